/*
 * Builds one of two key-holding objects from the key id and key pair kept in KeyPairBase, with
 * variant choosing both the key algorithm and the type built. Variant 0 uses EC keys and a
 * CipherEncryptHandler, variant 1 uses RSA keys and a MessengerIpcClient2, and any other variant
 * uses EC keys and a MessengerIpcClient2.
 */
package com.mimezo.keys;

import com.mimezo.crypto.SignAlgorithm;
import com.mimezo.messenger2.MessengerIpcClient2;
import com.mimezo.support.KeyPairBase;
import com.mimezo.tl.helper.CipherEncryptHandler;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class KeyPairFactory extends KeyPairBase {
    public final int variant;
    public SignAlgorithm keyFactory;

    public KeyPairFactory(int initialCapacity, int variant) {
        super(initialCapacity);
        this.variant = variant;
        // Variant 1 works with RSA keys, every other variant with EC keys.
        switch (variant) {
            case 1:
                this.keyFactory = SignAlgorithm.forName("RSA");
                break;
            default:
                this.keyFactory = SignAlgorithm.forName("EC");
                break;
        }
    }

    public final Object build() {
        switch (this.variant) {
            case 0:
                // privateKey and publicKey come from KeyPairBase; a non-null key of another type
                // makes these casts throw ClassCastException.
                return new CipherEncryptHandler(this.keyId, this.keyFactory, (PrivateKey) this.privateKey, (PublicKey) this.publicKey);
            default:
                return new MessengerIpcClient2(this.keyId, this.keyFactory, (PrivateKey) this.privateKey, (PublicKey) this.publicKey);
        }
    }
}
