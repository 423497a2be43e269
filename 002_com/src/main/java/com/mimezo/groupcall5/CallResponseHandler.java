/*
 * Callback for a JoinCallFragment whose kind decides how the argument is used. Kinds 0 and 1 take
 * a Mappable join result and post a JoinResultRunnable of the same kind. Kind 2 switches mode
 * using the invite string from the host's state, and kind 3 dismisses the host on -1. Any other
 * kind switches mode with the GroupCallInviteItem it receives.
 */
package com.mimezo.groupcall5;

import com.mimezo.groupcall3.GroupCallInviteItem;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.result3.Mappable;
import com.mimezo.support.AppUtils;

public final class CallResponseHandler implements com.mimezo.vn.l {
    public final int kind;
    public final JoinCallFragment host;

    public CallResponseHandler(JoinCallFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Mappable result = (Mappable) value;
                    JoinCallFragment host = this.host;
                    // The result is handled later through AppUtils.post, not inline in this
                    // callback.
                    AppUtils.post(new JoinResultRunnable(host, result, 0));
                    break;
                }
            case 1:
                {
                    Mappable result = (Mappable) value;
                    JoinCallFragment host = this.host;
                    AppUtils.post(new JoinResultRunnable(host, result, 1));
                    break;
                }
            case 2:
                {
                    JoinCallFragment host = this.host;
                    // The argument is ignored here. host.state must be a JoinRequestInvite, or the
                    // cast throws ClassCastException.
                    String invite = ((JoinRequestInvite) host.state).invite;
                    host.setMode(new ModeAction(host, invite));
                    break;
                }
            case 3:
                // Any value other than -1 leaves the fragment open.
                if (((Integer) value).intValue() == -1) {
                    this.host.dismiss();
                }
                return com.mimezo.hn.n.a;
            default:
                {
                    GroupCallInviteItem invite = (GroupCallInviteItem) value;
                    JoinCallFragment host = this.host;
                    host.setMode(new ModeAction(host, invite));
                    break;
                }
        }
        return com.mimezo.hn.n.a;
    }
}
