/*
 * Abstract callback whose subclasses handle one boolean state per call.
 */
package com.mimezo.homecountry;

public abstract class BooleanCallback {
    public abstract void onToggled(boolean isChecked);
}
