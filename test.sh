#!/bin/bash
# Builds, then feeds groups of /ptool lines to the console server in target/server.
cd "$(dirname "$0")"
PORT=8765
python3 stubs/bukget.py $PORT 2>/dev/null & trap "kill $!" EXIT
mvn -q -f stubs install && mvn -q package || exit 1
S=target/server
rm -rf $S && mkdir -p $S/plugins && cp target/PluginTools.jar $S/plugins
pass=0 fail=0
check() { # each glob PATTERN given must be in what the console prints for standard input
	out=$(cd $S && java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$PORT -cp ../../stubs/target/classes org.bukkit.Server 2>&1)
	for p; do if [[ $out == *$p* ]]; then ((pass++)); else ((fail++)); echo "FAIL: $p in: $out"; fi; done
}
PORT=1 check "Use the following commands:" "Failed update check." <<<"ptool help"
check "Plugin Nope not found." "Could not load Nope." "Loaded Hi." "Hello 0.3, enabled - Greets players*disabled*enabled" < <(sleep 1
	cp stubs/files/Hello.jar $S/plugins/Hi.jar
	printf '%s\n' "ptool info Nope" "ptool load Nope.jar" "ptool load Hi.jar" "ptool info Hello" "ptool disable Hello" "ptool enable Hello")
check "BlockLog - blocklog" "Hello - hello" "No results found" "Update found, not downloading." <<<"ptool fastfind LOG
ptool find greets
ptool fastfind zzz"
check "Installed Hello." "Installed BlockLog." "Could not download*nosuchplugin" <<<"ptool install Hello
ptool install BlockLog
ptool install nosuchplugin"
check "Installed Hello." "BlockLog 2.0, enabled" <<<"ptool installurl http://dev.bukkit.org/media/files/Hello.jar
ptool info BlockLog"
printf "\n%s passed, %s failed\n" $pass $fail
((fail == 0))
