/*
 * On each get(), asks the dependency for an object under the fixed name FIREBASE_ML_SDK, picking a
 * json or proto format label and a third argument by type.
 */
package com.mimezo.homecountry;

import com.mimezo.support.vg;
import com.mimezo.encoding2.qa;

public final class TransportFactoryProvider implements com.mimezo.h9.a {

    public final int type;
    public final com.mimezo.a3.s dependency;

    public TransportFactoryProvider(com.mimezo.a3.s dependency, int type) {
        this.type = type;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Types 0, 2 and 4 use json and types 1 and 3 use proto; any other value, negative ones
        // included, falls to the proto default.
        switch (this.type) {
            case 0:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("json"), d9.e);
            case 1:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("proto"), d9.d);
            case 2:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("json"), new vg(3));
            case 3:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("proto"), new vg(2));
            case 4:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("json"), qa.e);
            default:
                return this.dependency.a("FIREBASE_ML_SDK", new com.mimezo.x2.c("proto"), qa.d);
        }
    }
}
