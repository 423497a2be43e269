// Stands in for the loader of the messenger's native libraries (network engine, crypto, media), which can't be
// had: there is no library to load, and the parts that need one run on their Java stand-ins, so whatever waits
// for the libraries may go on.
package com.mimezo.messenger;

public class NativeLoader {

    public static boolean getNativeLoaded() {
        return true;
    }
}
