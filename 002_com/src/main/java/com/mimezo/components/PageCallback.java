/*
 * Declares callbacks for page scroll state, scroll progress and page selection.
 */
package com.mimezo.components;

public interface PageCallback {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
