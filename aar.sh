# AARs into target/classes; aapt makes R and the APK that Robolectric reads.
set -e
cd target
mkdir -p r x
res=""
for a in dependency/*.aar; do
	d=x/$(basename $a .aar)
	unzip -qo $a -d $d
	unzip -qo $d/classes.jar -d classes
	[ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
	-I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
	--extra-packages android.support.v7.appcompat:android.support.design:android.support.compat
