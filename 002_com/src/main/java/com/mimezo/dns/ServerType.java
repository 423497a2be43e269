/*
 * Lists the four server environments that ServerInfo records in its type field.
 */
package com.mimezo.dns;

import com.mimezo.vision.AppHelper;

public enum ServerType {
    Prod,
    Stage,
    PreStage,
    Other;

    public static final AppHelper registry = new AppHelper(17);
}
