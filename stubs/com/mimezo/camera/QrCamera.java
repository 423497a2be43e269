// Stands in for the device's camera and the barcode reader that watches its frames (what the QR
// scanner, ui.CameraScanActivity, sees): what is held in front of the camera is handed in as an image
// with show(Bitmap), the reader decodes it with zxing (com.google.zxing:core) and passes the QR
// code's text to the screen that has the camera open. An image with no QR code in it gives nothing.
package com.mimezo.camera;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mimezo.tasks2.AndroidUtilities;

public final class QrCamera {

    /** The screen that has the camera open: told each text read, on the UI thread. */
    public interface Listener {
        void onQrRead(String text);
    }

    private static Listener listener;

    private QrCamera() {
    }

    public static synchronized void open(Listener screen) {
        listener = screen;
    }

    public static synchronized void close(Listener screen) {
        if (listener == screen) {
            listener = null;
        }
    }

    /** The image is in front of the camera: its QR code's text, or null when it holds none. */
    public static String show(Bitmap image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
        Listener screen;
        synchronized (QrCamera.class) {
            screen = listener;
        }
        if (screen != null) {
            AndroidUtilities.runOnUIThread(() -> screen.onQrRead(text));
        }
        return text;
    }
}
