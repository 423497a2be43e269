package com.mimezo.components;

/**
 * Receives a pager's scroll-state changes, scroll progress and page selection.
 */
public interface PageCallback {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f);

    void onPageSelected(int i);
}
