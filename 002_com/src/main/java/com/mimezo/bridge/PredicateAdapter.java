/*
 * Predicate that delegates its test to an Extractor, with kind choosing the class the delegate is
 * cast to. The extractor's result is the predicate's answer. The and, or and negate combinators
 * ignore kind and use the default implementations from Predicate$_CC.
 */
package com.mimezo.bridge;

import j$.util.function.Predicate$_CC;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.contacts4.ContactMatcher;
import com.mimezo.tasks.RequestMatcher;
import com.mimezo.work.WorkSpecQueryLambda;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Extractor delegate;

    /**
     * kind must match the delegate's class: 0 and 1 need a ViewFunction, 2 a WebPermissionAction,
     * 3 a RequestMatcher, 4 and 5 a WorkSpecQueryLambda, 6 and 7 a ContactMatcher, and any other
     * value a SwitchCallback. A mismatch throws ClassCastException in test.
     */
    public PredicateAdapter(int i, Extractor extractor) {
        this.kind = i;
        this.delegate = extractor;
    }

    @Override
    public Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            case 4:
                return Predicate$_CC.$default$negate(this);
            case 5:
                return Predicate$_CC.$default$negate(this);
            case 6:
                return Predicate$_CC.$default$negate(this);
            case 7:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The extracted object is cast to Boolean and unboxed, so a null or non-Boolean result
        // throws instead of counting as false.
        switch (this.kind) {
            case 0:
                return (Boolean) ((ViewFunction) this.delegate).extract(obj);
            case 1:
                return (Boolean) ((ViewFunction) this.delegate).extract(obj);
            case 2:
                return (Boolean) ((WebPermissionAction) this.delegate).extract(obj);
            case 3:
                return (Boolean) ((RequestMatcher) this.delegate).extract(obj);
            case 4:
                return (Boolean) ((WorkSpecQueryLambda) this.delegate).extract(obj);
            case 5:
                return (Boolean) ((WorkSpecQueryLambda) this.delegate).extract(obj);
            case 6:
                return (Boolean) ((ContactMatcher) this.delegate).extract(obj);
            case 7:
                return (Boolean) ((ContactMatcher) this.delegate).extract(obj);
            default:
                return (Boolean) ((SwitchCallback) this.delegate).extract(obj);
        }
    }
}
