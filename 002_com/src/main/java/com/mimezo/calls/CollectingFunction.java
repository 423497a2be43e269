/*
 * A Kotlin one-argument function whose behaviour is chosen by mode; every mode works against the
 * list passed in. Modes 0 and 1 add to the list and return Unit. Mode 2, and every other mode,
 * tests whether a long is in the list and returns a boolean.
 */
package com.mimezo.calls;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CollectingFunction implements Function1 {

    public final int mode;
    public final ArrayList list;

    public CollectingFunction(int mode, ArrayList list) {
        super();

        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean contains;

        switch (this.mode) {
            case 0: {
                String line = (String) arg;

                Intrinsics.checkNotNullParameter(line, "line");

                // With limit 0 there is no split limit. Example: "home|42" gives two parts and
                // adds Pair("home", 42L). "a|b|c" (three parts) and "x|abc" (not a number) are
                // dropped silently.
                List parts = StringsKt.split(line, new char[]{'|'}, false, 0);

                if (parts.size() == 2) {
                    String name = (String) parts.get(0);
                    String numberString = (String) parts.get(1);

                    Long number = StringsKt.toLongOrNull(numberString);

                    if (number != null) {
                        this.list.add(new Pair(name, number));
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) arg;

                Intrinsics.checkNotNullParameter(it, "it");

                this.list.add(it);

                return Unit.INSTANCE;
            }
            case 2: {
                long number = ((Long) arg).longValue();
                // The long is boxed to a Long for contains, so only Long elements can match; an
                // Integer 5 in the list never equals Long 5.
                contains = this.list.contains(number);

                return contains;
            }
            default: {
                long myId = ((Long) arg).longValue();
                contains = this.list.contains(myId);

                return contains;
            }
        }
    }
}
