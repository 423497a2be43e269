/*
 * Holds six booleans plus an optional list of byte-array tokens. writeBody emits a flags word
 * whose bits record the booleans and whether the list exists, then writes a vector of the tokens
 * only when the list exists. getSize must mirror that layout byte for byte. A null list and an
 * empty list are distinct: the empty one still sets its flag, writes an empty vector, adds to
 * getSize, and compares unequal to null in equals. equals and hashCode both treat tokens by array
 * content.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CodeSettings implements TlSerializable, TlObject {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(2);
    public boolean allowAppHash;
    public final boolean allowFlashcall;
    public final boolean allowMissedCall;
    public boolean allowWhatsapp;
    public final boolean currentNumber;
    /**
     * writeBody, equals and getSize all cast elements to byte[]. Null means the list is absent,
     * which is not the same as empty.
     */
    public final ArrayList logoutTokens;
    public final boolean stageTestMode;

    /**
     * The defaults leave every flag off and the token list null, so the body is just a zero flags
     * word.
     */
    public CodeSettings() {
        this(false, false, false, false, null, false, false);
    }

    public CodeSettings(boolean allowFlashcall, boolean currentNumber, boolean allowAppHash, boolean allowMissedCall, ArrayList logoutTokens, boolean stageTestMode, boolean allowWhatsapp) {
        this.allowFlashcall = allowFlashcall;
        this.currentNumber = currentNumber;
        this.allowAppHash = allowAppHash;
        this.allowMissedCall = allowMissedCall;
        this.logoutTokens = logoutTokens;
        this.stageTestMode = stageTestMode;
        this.allowWhatsapp = allowWhatsapp;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ArrayList tokens = this.logoutTokens;
        boolean hasLogoutTokens = tokens != null;
        // Bits are allowFlashcall 1, currentNumber 2, allowAppHash 16, allowMissedCall 32, list
        // present 64, stageTestMode 1<<30 and allowWhatsapp the sign bit; 4 and 8 are never set.
        // For example, currentNumber with a non-null list gives 2|64 = 66.
        stream.writeInt32((this.allowAppHash ? 16 : 0) | ((this.currentNumber ? 2 : 0) | (this.allowFlashcall ? 1 : 0)) | (this.allowMissedCall ? 32 : 0) | (hasLogoutTokens ? 64 : 0) | (this.stageTestMode ? 1073741824 : 0) | (this.allowWhatsapp ? Integer.MIN_VALUE : 0));
        if (hasLogoutTokens) {
            // Only a present list writes anything after the flags. startVector is handed the list,
            // the stream and a fixed id, and returns the iterator; each token is then written as a
            // byte array in list order.
            Iterator iterator = Serializer.startVector(tokens, stream, 481674261);
            while (iterator.hasNext()) {
                stream.writeByteArray((byte[]) iterator.next());
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -1973130814;
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayList thisTokens;
        ArrayList otherTokens;
        // There is no identity shortcut, so even comparing an object with itself walks the whole
        // token list.
        if (!(obj instanceof CodeSettings)) {
            return false;
        }
        CodeSettings codeSettings = (CodeSettings) obj;
        if (this.allowFlashcall != codeSettings.allowFlashcall || this.currentNumber != codeSettings.currentNumber || this.allowAppHash != codeSettings.allowAppHash || this.allowMissedCall != codeSettings.allowMissedCall) {
            return false;
        }
        // This block is skipped when both lists are null. If only one is null, its size is null
        // while the other's is a number, so areEqual fails and the method returns false. Sizes
        // must match before any element is read.
        if (this.logoutTokens != null || codeSettings.logoutTokens != null) {
            thisTokens = this.logoutTokens;
            Integer otherSize = null;
            Integer thisSize = thisTokens != null ? Integer.valueOf(thisTokens.size()) : null;
            otherTokens = codeSettings.logoutTokens;
            if (otherTokens != null) {
                otherSize = Integer.valueOf(otherTokens.size());
            }
            if (!Intrinsics.areEqual(thisSize, otherSize)) {
                return false;
            }
            Intrinsics.checkNotNull(thisTokens);
            // tokens are byte arrays, so they are compared by content
            int lastIndex = thisTokens.size() - 1;
            // An empty list gives lastIndex -1 and skips the loop, so two empty lists compare
            // equal here.
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    byte[] token = (byte[]) thisTokens.get(i);
                    Intrinsics.checkNotNull(otherTokens);
                    if (!Arrays.equals(token, (byte[]) otherTokens.get(i))) {
                        return false;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        // The last two flags are checked only after the tokens, but any mismatch still yields
        // false.
        if (this.stageTestMode == codeSettings.stageTestMode && this.allowWhatsapp == codeSettings.allowWhatsapp) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Tokens are hashed through Arrays.deepHashCode, which hashes byte[] elements by content
        // and so matches the Arrays.equals test in equals. A null list enters Objects.hash as null
        // and contributes 0.
        return Objects.hash(new Object[]{Boolean.valueOf(this.allowFlashcall), Boolean.valueOf(this.currentNumber), Boolean.valueOf(this.allowAppHash), Boolean.valueOf(this.allowMissedCall), this.logoutTokens != null ? Integer.valueOf(Arrays.deepHashCode(this.logoutTokens.toArray())) : null, Boolean.valueOf(this.stageTestMode), Boolean.valueOf(this.allowWhatsapp)});
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CodeSettings(allowFlashcall=");
        sb.append(this.allowFlashcall);
        sb.append(", currentNumber=");
        sb.append(this.currentNumber);
        sb.append(", allowAppHash=");
        sb.append(this.allowAppHash);
        sb.append(", allowMissedCall=");
        sb.append(this.allowMissedCall);
        sb.append(", logoutTokens=");
        sb.append(this.logoutTokens);
        sb.append(", stageTestMode=");
        sb.append(this.stageTestMode);
        sb.append(", allowWhatsapp=");
        return ToStringAndHash.appendAndClose(sb, this.allowWhatsapp, ')');
    }

    @Override
    public final int getSize() {
        // A null list adds nothing. A present list adds 8 before its tokens, so an empty list
        // gives 8 + 8 = 16 overall.
        int tokensSize = 0;
        ArrayList tokens = this.logoutTokens;
        if (tokens != null) {
            tokensSize = 8;
            Iterator iterator = tokens.iterator();
            while (iterator.hasNext()) {
                byte[] token = (byte[]) iterator.next();
                int tokenSize;
                if (token == null) {
                    tokenSize = 0;
                } else {
                    // length prefix, then padding up to a multiple of 4
                    int length = token.length;
                    // For example, a 10-byte token gives 1 + 10 = 11, remainder 3, padding 1, size
                    // 12. A 300-byte token gives 4 + 300 = 304, remainder 0, size 304. A null
                    // element counts 0.
                    int prefixed = (length < 254 ? 1 : 4) + length;
                    int remainder = prefixed & 3;
                    int padding = 0;
                    if (remainder != 0) {
                        padding = 4 - remainder;
                    }
                    tokenSize = padding + prefixed;
                }
                tokensSize += tokenSize;
            }
        }
        // The base 8 is the flags word plus 4 bytes, the same fixed size that ChatAdminRights
        // reports for its one-word layout.
        return 8 + tokensSize;
    }
}
