package com.mimezo.schema;

import com.mimezo.tl2.TlObject;

/**
 * The document type as the theme, wallpaper and sticker-set classes hold it (TlDocument, the type of
 * both document constructors, extends it).
 */
public interface Identifiable2 extends TlObject {
    long getId();
}
