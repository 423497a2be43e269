/*
 * Wraps a Bitmap with its width and height, read once at construction, and a rotation fixed at -1.
 * The static track method builds the wrapper and times that step together with obtaining the
 * encoder under a lock on oa.class. Then, at most once per 30 seconds for the encoder's map, it
 * assembles a telemetry record of the bitmap's byte count, dimensions and that duration. The
 * record is handed to l.INSTANCE inside an h6, and the wrapper is returned once that hand-off is
 * made.
 */
package com.mimezo.imagetrack;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.mimezo.tasks.h6;
import com.mimezo.mlkit.support.l;
import com.mimezo.l7.p;
import com.mimezo.n.l2;
import com.mimezo.chatui.si;
import com.mimezo.homecountry.b7;
import com.mimezo.homecountry.d8;
import com.mimezo.x5.i;
import com.mimezo.encoding2.e7;
import com.mimezo.encoding2.f7;
import com.mimezo.encoding2.ja;
import com.mimezo.encoding2.k7;
import com.mimezo.encoding2.ma;
import com.mimezo.encoding2.oa;
import com.mimezo.encoding2.qa;
import com.mimezo.encoding2.z6;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ImageInputTracker {

    public final int width;

    public final int height;

    public final int rotationDegrees;

    public volatile Bitmap bitmap;

    public ImageInputTracker(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // Always -1 for trackers built here; no rotation is read from the Bitmap.
        this.rotationDegrees = -1;
    }

    public static ImageInputTracker track(Bitmap bitmap) {
        long elapsed = SystemClock.elapsedRealtime();
        ImageInputTracker inputTracker = new ImageInputTracker(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int bytes = bitmap.getAllocationByteCount();
        ma encoder;
        synchronized (oa.class) {
            // Both required properties are always set, so this check never fails
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            encoder = oa.a(new ja());
        }
        // Covers tracker construction plus the locked encoder lookup, so the time includes any
        // wait for the oa.class lock.
        long constructionTime = SystemClock.elapsedRealtime() - elapsed;
        HashMap<k7, Long> map = encoder.i;
        p appIdTask = encoder.e_2;
        long now = SystemClock.elapsedRealtime();
        // Throttles logging: with a stored time of 10,000 ms and now at 35,000 ms the gap of
        // 25,000 is within 30,000 and the method returns early; at 45,000 ms the gap exceeds the
        // limit and logging proceeds.
        boolean isConstructionTimeLogged =
                map.get(k7.INPUT_IMAGE_CONSTRUCTION) != null
                        && now - map.get(k7.INPUT_IMAGE_CONSTRUCTION) <= TimeUnit.SECONDS.toMillis(30L);
        if (isConstructionTimeLogged) {
            return inputTracker;
        }
        // Stamps the new time before the record is built, so calls in the next 30 seconds skip
        // logging.
        map.put(k7.INPUT_IMAGE_CONSTRUCTION, now);
        l2 inputImage = new l2(9, false);
        inputImage.d_2 = z6.BITMAP;
        inputImage.c_2 = e7.BITMAP;
        // Masking clears the sign bit so each value is non-negative, e.g. -1 becomes 2147483647.
        inputImage.e_2 = bytes & 0x7fffffff;
        inputImage.g = height & 0x7fffffff;
        inputImage.f = width & 0x7fffffff;
        inputImage.b_3 = constructionTime & 0x7fffffffffffffffL;
        inputImage.h_2 = 0;

        f7 inputImageEntity = (new f7(inputImage));

        b7 imageTelemetryEntity = (new b7(13, false));
        imageTelemetryEntity.d_2 = inputImageEntity;

        si current = (new si());
        current.b_3 = (new d8());
        current.a = imageTelemetryEntity;

        qa.b();
        String appId;
        if (appIdTask.i()) {
            appId = (String) appIdTask.f();
        } else {
            appId = i.c.a(encoder.g);
        }

        l.INSTANCE.execute(
                new h6(encoder, current, appId,
                        false, 8));
        return inputTracker;
    }
}
