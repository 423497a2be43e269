package com.mimezo.tl2;

import com.mimezo.serialization.TlStream;

public interface TlObject {
    void writeBody(TlStream stream);

    int getConstructorId();

    void write(TlStream stream);

    int getSize();
}
