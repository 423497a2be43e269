/*
 * Continues call setup once encryption keys exist. It moves the CallManager2 into a
 * RequestingState that holds the keys. It then sends a RequestCall built from the two stored
 * options, a random int, a digest of the public key and the protocol config.
 */
package com.mimezo.call;

import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.RequestCall;
import kotlin.Unit;
import com.mimezo.schema.InputUserItem;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.callbacks2.Extractor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class KeyExchangeFunction implements Extractor {
    public final CallManager2 callManager;
    public final boolean enabled;
    public final InputUserItem options;

    public KeyExchangeFunction(CallManager2 callManager2, boolean z, InputUserItem inputUserItem) {
        this.callManager = callManager2;
        this.enabled = z;
        this.options = inputUserItem;
    }

    @Override // com.mimezo.callbacks2.Extractor
    public final Object extract(Object obj) {
        EncryptionKeys encryptionKeys = (EncryptionKeys) obj;
        Intrinsics.checkNotNullParameter(encryptionKeys, "keys");
        RequestingState requestingState = new RequestingState(encryptionKeys);
        CallManager2 callManager2 = this.callManager;
        // The state must change before sending, because the reply handler only accepts the result
        // while the manager is in RequestingState.
        callManager2.setState(requestingState, true);
        ConnectionsManager accounts = ConnectionsManager.getInstance(callManager2.accountId);
        int intValue = Random.Default.nextInt();
        byte[] bArr = encryptionKeys.publicKey;
        byte[] computeSHA256 = ByteUtils.sha256(bArr.length, bArr);
        Intrinsics.checkNotNullExpressionValue(computeSHA256, "computeSHA256(...)");
        PhoneCallProtocol buildCallConfig = CallManager2.buildCallConfig();
        // Kind 4 routes the reply through ResponseCallback's default branch to CallResponseTask
        // kind 0.
        ResponseCallback responseCallback = new ResponseCallback(callManager2, 4);
        // The value that sendRequest returns is stored through setBandwidth.
        callManager2.setBandwidth(accounts.sendRequest(new RequestCall(this.enabled, this.options, intValue, computeSHA256, buildCallConfig), responseCallback, 2));
        return Unit.INSTANCE;
    }
}
