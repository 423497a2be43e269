/*
 * Interface exposing getters for an attributes list, a url, a description and int flags.
 */
package com.mimezo.schema;

import com.mimezo.tl.TlType;
import java.util.ArrayList;

public interface WebPageInfo extends TlType {
    ArrayList getAttributes();

    String getUrl();

    String getDescription();

    int getFlags();
}
