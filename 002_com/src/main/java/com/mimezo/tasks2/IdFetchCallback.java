/*
 * Receives a new fetch state and takes the fetched id from it when the state is a FetchedResult.
 * When logging is on, it logs that id with the time elapsed since startTime, then hands the state
 * to the holder. Kind 0 reports the app id and any other kind the installation id. Each call
 * returns Unit.INSTANCE.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.core2.Unit;

public final class IdFetchCallback implements Extractor {

    // Selects which id the callback reports: 0 for the app id, otherwise the installation id.
    public final int kind;

    public final io.sentry.internal.debugmeta.c holder;

    public final long startTime;

    public IdFetchCallback(io.sentry.internal.debugmeta.c debugMetaHolder, long j, int i) {
        this.kind = i;
        this.holder = debugMetaHolder;
        this.startTime = j;
    }

    @Override // com.mimezo.callbacks2.Extractor
    public final Object invoke(Object obj) {
        // The id stays null for any other state type, so the log then shows id = null.
        String str = null;
        FetchState newState = (FetchState) obj;
        switch (this.kind) {
            case 0:
                FetchedResult result = newState instanceof FetchedResult ? (FetchedResult) newState : null;
                if (result != null) {
                    str = result.value;
                }
                if (BuildVars.LOGS_ENABLED) {
                    // Elapsed time is wall-clock milliseconds since startTime. For example,
                    // startTime 1,000 and now 1,250 logs 250ms.
                    this.holder.Q().b("App id fetched in " + (System.currentTimeMillis() - this.startTime) + "ms (id = " + str + ")");
                }
                // The state is forwarded whether or not it carried an id.
                this.holder.b0(newState);
                break;
            default:
                FetchedResult result2 = newState instanceof FetchedResult ? (FetchedResult) newState : null;
                if (result2 != null) {
                    str = result2.value;
                }
                if (BuildVars.LOGS_ENABLED) {
                    this.holder.Q().b("Installation id fetched in " + (System.currentTimeMillis() - this.startTime) + "ms (id = " + str + ")");
                }
                this.holder.g0(newState);
                break;
        }
        return Unit.INSTANCE;
    }
}
