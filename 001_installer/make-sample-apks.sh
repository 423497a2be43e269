#!/bin/sh
# Makes the small manifest-only APKs that the offline catalog (src/main/assets/offline_catalog.json) ships:
# aapt2 links a manifest, jarsigner signs it with a fresh self-signed key. Prints each APK's SHA-256 and the
# signer certificate's SHA-256, which the catalog's apkSha256/signerSha256 must carry (a new run means new digests).
set -e
cd "$(dirname "$0")/src/main/assets"
work=$(mktemp -d)
keytool -genkeypair -keystore "$work/k.jks" -storepass samples -keypass samples -alias samples -keyalg RSA \
    -keysize 2048 -validity 36500 -dname "CN=Offline catalog samples" >/dev/null 2>&1
for app in notes:Notes:3:1.2 clock:Clock:5:2.0 timer:Timer:1:1.0; do
    IFS=: read id label code name <<END
$app
END
    cat > "$work/$id.xml" <<END
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.brasarel.sample.$id"
    android:versionCode="$code" android:versionName="$name">
    <uses-sdk android:minSdkVersion="26" android:targetSdkVersion="29" />
    <application android:label="$label" android:hasCode="false" />
</manifest>
END
    aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest "$work/$id.xml" -o "sample-$id.apk"
    jarsigner -keystore "$work/k.jks" -storepass samples -sigalg SHA256withRSA -digestalg SHA-256 "sample-$id.apk" samples >/dev/null
    echo "sample-$id.apk apkSha256 $(sha256sum "sample-$id.apk" | cut -d' ' -f1)"
done
echo "signerSha256 $(keytool -exportcert -keystore "$work/k.jks" -storepass samples -alias samples | sha256sum | cut -d' ' -f1)"
rm -rf "$work"
