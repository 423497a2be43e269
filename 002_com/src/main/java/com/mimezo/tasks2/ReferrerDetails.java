/*
 * Immutable value holding a referrer URL and three time strings, with field-by-field equality, a
 * hash that is consistent with it, and a fixed text form.
 */
package com.mimezo.tasks2;

import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

public final class ReferrerDetails {
    public final String enterTime;
    public final String downloadTime;
    public final String installTime;
    public final String referrerUrl;

    public ReferrerDetails(String referrerUrl, String enterTime, String downloadTime, String installTime) {
        this.referrerUrl = referrerUrl;
        this.enterTime = enterTime;
        this.downloadTime = downloadTime;
        this.installTime = installTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferrerDetails)) {
            return false;
        }
        ReferrerDetails referrerDetails = (ReferrerDetails) obj;
        // Objects.equals treats two null fields as equal, so instances with the same null fields
        // compare equal.
        return Objects.equals(this.referrerUrl, referrerDetails.referrerUrl) && Objects.equals(this.enterTime, referrerDetails.enterTime) && Objects.equals(this.downloadTime, referrerDetails.downloadTime) && Objects.equals(this.installTime, referrerDetails.installTime);
    }

    @Override
    public final int hashCode() {
        String referrerUrl = this.referrerUrl;
        int installTimeHash = 0;
        // Hash example: with all fields null the result is 0. With only installTime set it equals
        // installTime.hashCode(). The referrer hash is scaled by 28629151 and each following step
        // multiplies by 31.
        int hashCode = (referrerUrl == null ? 0 : referrerUrl.hashCode()) * 28629151;
        String enterTime = this.enterTime;
        int hashCode2 = (hashCode + (enterTime == null ? 0 : enterTime.hashCode())) * 31;
        String downloadTime = this.downloadTime;
        int hashCode3 = (hashCode2 + (downloadTime == null ? 0 : downloadTime.hashCode())) * 31;
        String installTime = this.installTime;
        if (installTime != null) {
            installTimeHash = installTime.hashCode();
        }
        return hashCode3 + installTimeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Referrer(referrer=");
        sb.append(this.referrerUrl);
        // These four names are printed as literal "null" text; they are not fields of this class.
        sb.append(", installBeginTimestampSeconds=null, installBeginTimestampServerSeconds=null, referrerClickTimestampSeconds=null, referrerClickTimestampServerSeconds=null, agEnterTime=");
        sb.append(this.enterTime);
        sb.append(", agDownloadTime=");
        sb.append(this.downloadTime);
        sb.append(", agInstallTime=");
        return Serializer.finish(sb, this.installTime, ')');
    }
}
