#!/bin/bash
# Builds the plug-in, then runs the console server in target/server on each group of /ptool lines and looks for what they print.
cd "$(dirname "$0")"
mvn -q -f stubs install && mvn -q package || exit 1
S=target/server
rm -rf $S && mkdir -p $S/plugins && cp target/PluginTools.jar $S/plugins
pass=0 fail=0
check() { # PATTERN...: feeds standard input to the console, then looks for each glob PATTERN in what it prints
	out=$(cd $S && java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$PORT -cp ../../stubs/target/classes org.bukkit.Server 2>&1)
	for p; do if [[ $out == *$p* ]]; then ((pass++)); else ((fail++)); echo "FAIL: $p in: $out"; fi; done
}
PORT=1 check "Use the following commands:" "Failed update check." <<<"ptool help"
check "Plugin Nope not found." "Could not load Nope." "Loaded Hello." "Hello 0.3, disabled - Greets players*Enabled Hello.*Hello 0.3, enabled" < <(sleep 1
	cp stubs/files/Hello.jar $S/plugins
	printf '%s\n' "ptool info Nope" "ptool load Nope.jar" "ptool load Hello.jar" "ptool disable Hello" "ptool info Hello" "ptool enable Hello" "ptool info Hello")
printf "\n%s passed, %s failed\n" $pass $fail
((fail == 0))
