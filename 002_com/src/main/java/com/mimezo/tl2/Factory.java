package com.mimezo.tl2;

import com.mimezo.serialization.TlStream;

public interface Factory {
    TlObject create(int constructorId, TlStream stream, boolean parseCallbacks);
    TlObject createPartial(int constructorId, TlStream stream);
}
