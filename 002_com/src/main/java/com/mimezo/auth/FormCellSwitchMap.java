/*
 * Holds one table, filled once when the class loads, in which entry i is i + 1, so ordinal 0
 * selects createHolder's case 1 and ordinal 7 its case 8. If FormCell had more than eight
 * constants, the extra entries would stay 0 and createHolder would throw for them.
 */
package com.mimezo.auth;

// Maps FormCell ordinals to the case numbers used by SignUpAdapter.createHolder.
public abstract class FormCellSwitchMap {
    public static final int[] WhenMappings;

    static {
        int[] cases = new int[FormCell.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        WhenMappings = cases;
    }
}
