/*
 * Supplies the ViewGroup a bulletin is added to; null means none.
 */
package com.mimezo.bulletin;

import android.view.ViewGroup;

public interface ContainerProvider {
    ViewGroup getContainer();
}
