/*
 * Turns one catalog JSON object into fixed fields, trimming each string and filling defaults for
 * missing keys. The two digests are normalized to bare lowercase hex so they compare directly with
 * computed hashes. isValid and hasVerificationMetadata let callers filter entries before
 * inspecting or installing them.
 */
package com.brasarel.installer;

import java.util.Locale;

import org.json.JSONObject;

final class AppEntry {
    final String name;
    final String packageName;
    final String apk;
    final String category;
    final String description;
    final String source;
    final boolean recommended;
    final String apkSha256;
    final String signerSha256;
    final long versionCode;
    final String versionName;
    final String searchText;

    AppEntry(JSONObject object) {
        name = object.optString("name", "").trim();
        packageName = object.optString("package", "").trim();
        apk = object.optString("apk", "").trim();
        category = object.optString("category", "Recommended").trim();
        description = object.optString("description", "").trim();
        source = object.optString("source", "Tavimo offline catalog").trim();
        recommended = object.optBoolean("recommended", true);
        apkSha256 = normalizeDigest(object.optString("apkSha256", ""));
        signerSha256 = normalizeDigest(object.optString("signerSha256", ""));
        // -1 marks an absent version code; hasVerificationMetadata rejects it, and inspect skips
        // the version comparison.
        versionCode = object.optLong("versionCode", -1L);
        versionName = object.optString("versionName", "").trim();
        // Lowercased with Locale.ROOT so matching does not change with the device locale.
        searchText = (name + " " + packageName + " " + category + " " + description).toLowerCase(Locale.ROOT);
    }

    boolean isValid() {
        return !name.isEmpty() && !packageName.isEmpty() && !apk.isEmpty();
    }

    boolean hasVerificationMetadata() {
        return versionCode >= 0L && !apkSha256.isEmpty() && !signerSha256.isEmpty();
    }

    private static String normalizeDigest(String value) {
        if (value == null) return "";
        // A fingerprint written as "AB:CD EF" becomes "abcdef", the same form that hex() in
        // AppInstaller produces.
        return value.replace(":", "").replace(" ", "").trim().toLowerCase(Locale.ROOT);
    }
}
