/*
 * Builds one StateConfiguration at construction from the scan fragment's crop rectangle at 1.5,
 * and getAnimation returns that same instance every time.
 */
package com.mimezo.chatui;

public final class PanelAnimationHolder implements AnimationSource {
    public final StateConfiguration animation;

    public PanelAnimationHolder(PasscodeScanFragment passcodeScanFragment) {
        this.animation = new StateConfiguration(passcodeScanFragment.computeCropRect(1.5f), 1.0f, 0.5f, 0.0f, 0, 56);
    }

    @Override
    public final StateConfiguration getAnimation() {
        return this.animation;
    }
}
