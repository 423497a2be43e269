/*
 * Wraps a CharacterStyle as a Function0 whose invoke hands the stored style back.
 */
package com.mimezo.login;

import android.text.style.CharacterStyle;

import com.mimezo.callbacks2.Function0;

public final class CharacterStyleHolder implements Function0 {
    public final int value;
    public final CharacterStyle style;

    public CharacterStyleHolder(CharacterStyle characterStyle, int value) {
        this.value = value;
        this.style = characterStyle;
    }

    @Override
    public final Object invoke() {
        // Every value gives the same style, so value does not change the result.
        switch (this.value) {
            case 0:
                return this.style;
            default:
                return this.style;
        }
    }
}
