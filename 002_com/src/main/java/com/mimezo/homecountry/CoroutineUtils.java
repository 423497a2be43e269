/*
 * Runs a suspendable block inline for a coroutine and yields the suspension marker, a converted
 * final state, or a thrown failure, rethrowing any throwable unwrapped.
 */
package com.mimezo.homecountry;

public abstract class CoroutineUtils {
    // Runs the block directly; unless it suspended, completes the coroutine with its result.
    public static final Object runCoroutineSafely(final com.mimezo.mo.q coroutine, final com.mimezo.mo.q receiver, final com.mimezo.vn.p block) {
        try {
            Object combine;
            try {
                com.mimezo.wn.s.a(2, block);
                combine = block.i(receiver, coroutine);
            } catch (Throwable t) {
                // Block failures become a value here, so they pass through the same completion
                // step as normal results.
                combine = new com.mimezo.ho.o(t, false);
            }
            Object outcome = com.mimezo.mn.a.COROUTINE_SUSPENDED;
            if (combine != outcome) {
                final Object state = coroutine.N(combine);
                if (state != com.mimezo.ho.w.e) {
                    if (state instanceof com.mimezo.ho.o) {
                        throw ((com.mimezo.ho.o) state).a;
                    }
                    outcome = com.mimezo.ho.w.t(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable passes unchanged; the return type only
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
