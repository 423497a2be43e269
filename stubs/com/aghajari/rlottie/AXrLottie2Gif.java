// Stands in for the AXrLottie library's Lottie-to-GIF converter (com.aghajari.rlottie), which no registry here
// serves: only the listener interface that the host's Java peer implements, with the library's signatures.
package com.aghajari.rlottie;

public class AXrLottie2Gif {

    public interface Lottie2GifListener {
        void onStarted();

        void onProgress(int frame, int totalFrame);

        void onFinished();
    }
}
