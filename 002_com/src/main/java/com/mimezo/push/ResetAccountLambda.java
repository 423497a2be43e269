/*
 * Suspend lambda bound to one account number that clears that account's user configuration and
 * messaging state when a user id is set. invoke makes a fresh copy through k and runs its body at
 * once with Unit, returning Unit.
 */
package com.mimezo.push;

import com.mimezo.core2.Unit;
import com.mimezo.ho.t;
import com.mimezo.homecountry.ResultChecks;
import com.mimezo.coroutines.Continuation;
import com.mimezo.nn.SuspendLambda;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.callbacks2.Function2;

public final class ResetAccountLambda extends SuspendLambda implements Function2 {

    public final int account;

    public ResetAccountLambda(int account, Continuation completion) {
        // Arity 2 matches the two-argument invoke.
        super(2, completion);
        this.account = account;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetAccountLambda resetAccountLambda = (ResetAccountLambda) k((Continuation) continuation, (t) scope);
        Unit unit = Unit.INSTANCE;
        resetAccountLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        // Only account is copied into the new instance; the value argument is ignored.
        return new ResetAccountLambda(this.account, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        int account = this.account;
        // A user id of 0 skips both resets; otherwise the user config is reset before the messages
        // controller state, which is reset with 0.
        if (UserConfig.getInstance(account).getUserId() != 0L) {
            UserConfig.getInstance(account).resetAccount();
            MessagesController.getInstance(account).resetState(0);
        }
        return Unit.INSTANCE;
    }
}
