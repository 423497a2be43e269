// Stands in for the AXrLottie library's drawable (com.aghajari.rlottie, native rlottie renderer), which no registry
// here serves: only the listener interfaces that the host's Java peers implement, with the library's signatures.
package com.aghajari.rlottie;

import android.graphics.Bitmap;

public class AXrLottieDrawable {

    public interface OnFrameChangedListener {
        void onFrameChanged(AXrLottieDrawable drawable, int frame);

        void onRepeat(int repeatedCount, boolean lastFrame);

        void onStart();

        void onStop();

        void onRecycle();
    }

    public interface OnFrameRenderListener {
        void onUpdate(AXrLottieDrawable drawable, int frame, long timeDiff, boolean force);

        Bitmap renderFrame(AXrLottieDrawable drawable, Bitmap bitmap, int frame);
    }

    public interface OnLottieLoaderListener {
        void onLoaded(AXrLottieDrawable drawable);
    }
}
