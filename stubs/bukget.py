# BukGet and dev.bukkit.org stand-in, reached as the JVM's http proxy: python3 bukget.py PORT
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

PLUGINS = [("PluginTools", "Installs plugins", "1.1", "PluginTools.jar"), ("Hello", "Greets players", "0.3", "Hello.jar"),
           ("BlockLog", "Logs who broke a block", "2.0", "BlockLog.zip")]


def search(wanted):
    found = [{"slug": p[0].lower(), "plugin_name": p[0], "description": p[1]} for p in PLUGINS]
    return [f for f in found if any(text.lower() in f[field].lower() for field, text in wanted)]


class BukGet(BaseHTTPRequestHandler):
    def reply(self, code, body, location=None):
        self.send_response(code)
        if location:
            self.send_header("Location", location)
        self.end_headers()
        self.wfile.write(body if type(body) is bytes else json.dumps(body).encode())

    def do_GET(self):
        words = urlsplit(self.path).path.split("/")
        if words[1] == "media":
            return self.reply(200, open(os.path.join(os.path.dirname(__file__), "files", words[3]), "rb").read())
        if words[2] == "search":
            return self.reply(200, search([(words[3], words[5])]))
        found = [p for p in PLUGINS if p[0].lower() == words[4].lower()]
        if not found:
            return self.reply(404, {"error": "Plugin Does Not Exist"})
        download = "http://dev.bukkit.org/media/files/" + found[0][3]
        if words[-1] == "download":
            return self.reply(302, b"", download)
        self.reply(200, {"versions": [{"version": found[0][2], "download": download}]})

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers["Content-Length"])).decode())
        self.reply(200, search([pair for wanted in json.loads(form["filters"][0])[0]["value"] for pair in wanted.items()]))


HTTPServer(("127.0.0.1", int(sys.argv[1])), BukGet).serve_forever()
