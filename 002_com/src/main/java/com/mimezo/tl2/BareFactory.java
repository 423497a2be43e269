package com.mimezo.tl2;

import com.mimezo.serialization.TlStream;

import java.io.IOException;

public interface BareFactory extends Factory {
    TlObject readPartial(int constructorId, TlStream stream);
    TlObject read(TlStream stream) throws UnknownConstructorException, IOException;

    int getConstructorId();
}
