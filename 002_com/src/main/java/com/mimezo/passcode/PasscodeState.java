/*
 * Immutable snapshot of the passcode screen: the input mode, the variant (which step is shown) and
 * a passcode string that may be null. Equality covers all three fields, and the hash combines them
 * as (variant + 31·mode)·31 + passcode hash. copy builds the next state, keeping fields whose mask
 * bit is set.
 */
package com.mimezo.passcode;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class PasscodeState {
    public final InputMode mode;
    public final PasscodeVariant variant;
    public final String passcode;

    public PasscodeState(InputMode inputMode, PasscodeVariant passcodeVariant, String passcode) {
        this.mode = inputMode;
        this.variant = passcodeVariant;
        this.passcode = passcode;
    }

    // Each set bit of the mask keeps the value of the given state for that field.
    public static PasscodeState copy(PasscodeState passcodeState, InputMode inputMode, String passcode, int mask) {
        if ((mask & 1) != 0) {
            inputMode = passcodeState.mode;
        }
        // Unlike the other two fields, a clear bit 2 takes no parameter: the variant becomes
        // Confirm. For example, mask 5 keeps the mode and passcode and moves to Confirm, while
        // mask 0 uses the given mode and passcode with Confirm.
        PasscodeVariant passcodeVariant = (mask & 2) != 0 ? passcodeState.variant : PasscodeVariant.Confirm;
        if ((mask & 4) != 0) {
            passcode = passcodeState.passcode;
        }
        // Dereferences the source state, so a null state throws even when no mask bit reads from
        // it.
        passcodeState.getClass();
        return new PasscodeState(inputMode, passcodeVariant, passcode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasscodeState)) {
            return false;
        }
        PasscodeState passcodeState = (PasscodeState) obj;
        return this.mode == passcodeState.mode && this.variant == passcodeState.variant && Intrinsics.areEqual(this.passcode, passcodeState.passcode);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.variant.hashCode() + (this.mode.hashCode() * 31)) * 31;
        String str = this.passcode;
        // A null passcode contributes 0 to the hash, matching the null-safe comparison in equals.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(mode=");
        sb.append(this.mode);
        sb.append(", variant=");
        sb.append(this.variant);
        sb.append(", passcode=");
        return Serializer.appendAndClose(sb, this.passcode, ')');
    }
}
