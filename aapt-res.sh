#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar: their classes go into target/classes, their
# resources are compiled with the app's by Debian's aapt, which writes R and target/app.ap_.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes generated-sources/r
res=""
pkgs=""
for aar in aar/*.aar; do
	dir=aar-x/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
	if [ -d "$dir/res" ]; then
		# aapt v1 doesn't know aapt2's <id name="x"/>
		grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
		res="$res -S $dir/res"
	fi
	pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
	pkgs="$pkgs${pkgs:+:}$pkg"
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -J generated-sources/r \
	-M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
	-I /usr/share/android-framework-res/framework-res.apk -F app.ap_
