/*
 * Holds three shared static instances and a positivity check. checkPositive(0, "count") throws
 * IllegalArgumentException with the message "count > 0 required but it was 0".
 */
package com.mimezo.result4;

import com.mimezo.mlkit.support.j;
import com.mimezo.vision.AppHelper;

public abstract class Preconditions {
    public static final j sharedDispatcher = new j(4);
    public static final AppHelper sharedVersion = new AppHelper(21);
    public static final io.sentry.hints.j sharedHint = new io.sentry.hints.j(21);

    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
