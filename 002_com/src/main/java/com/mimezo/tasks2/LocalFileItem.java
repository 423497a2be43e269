/*
 * Holds a media item's metadata and resolves a file path from the first source present:
 * localLocation with its locationOwner, then document, then filePath. getId and getLocalPath share
 * the first two steps. For the last step, getId maps filePath through
 * ImageLoaderHelper.getCacheFile, while getLocalPath returns it as is.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.SchemaEntry;
import com.mimezo.schema.TypedObject3;

import java.util.HashMap;

public final class LocalFileItem extends ResettableItem {
    public CharSequence caption;
    public Identifiable2 document;
    public Identifiable3 locationOwner;
    public TypedObject3 localLocation;
    public TypedObject3 secondaryLocation;
    public SchemaEntry entry;
    public HashMap attributes;
    public String mimeType;
    public String filePath;
    public String url;
    public int width;
    public int height;
    public int duration;
    public int size;

    @Override
    public final String getId() {
        // localLocation takes priority over document when both are set.
        TypedObject3 typedObject3 = this.localLocation;
        if (typedObject3 != null) {
            return FileUtils.getPathForLocation(this.locationOwner, typedObject3, true).getAbsolutePath();
        }
        Identifiable2 identifiable2 = this.document;
        if (identifiable2 != null) {
            return FileUtils.getPathForDocument(identifiable2, true).getAbsolutePath();
        }
        return ImageLoaderHelper.getCacheFile(this.filePath).getAbsolutePath();
    }

    public final String getLocalPath() {
        TypedObject3 typedObject3 = this.localLocation;
        if (typedObject3 != null) {
            return FileUtils.getPathForLocation(this.locationOwner, typedObject3, true).getAbsolutePath();
        }
        Identifiable2 identifiable2 = this.document;
        if (identifiable2 != null) {
            return FileUtils.getPathForDocument(identifiable2, true).getAbsolutePath();
        }
        // Returned unchanged, so this is null whenever filePath was never set.
        return this.filePath;
    }
}
