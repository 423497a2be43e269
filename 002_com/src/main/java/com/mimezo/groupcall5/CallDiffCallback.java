/*
 * Compares an old and a new list of CallListItem entries for a list-diffing base class. d reports
 * the new list's size and e the old list's size. b treats two positions as the same content when
 * their data keys are equal and their states match with ==. a is true only when the new item's key
 * is absent from keyMap. Every switch on kind has identical branches, so kind never changes a
 * result, and the lists and map are kept as passed in.
 */
package com.mimezo.groupcall5;

import com.mimezo.callitems.CallListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallDiffCallback extends com.mimezo.k1.z {
    public final int kind;
    public final List oldList;
    public final ArrayList newList;
    public final Map keyMap;

    public CallDiffCallback(List list, ArrayList arrayList, Map map, int kind) {
        this.kind = kind;
        this.oldList = list;
        this.newList = arrayList;
        this.keyMap = map;
    }

    @Override
    public final int d() {
        switch (this.kind) {
            case 0:
                return this.newList.size();
            default:
                return this.newList.size();
        }
    }

    @Override
    public final boolean a(int i, int i2) {
        boolean uids;
        switch (this.kind) {
            case 0:
                // Only the new item at i2 is checked and the old position i is ignored. Example:
                // if the new item's key is "x" and keyMap contains "x", this is true and a returns
                // false.
                uids = this.keyMap.containsKey(((CallListItem) this.newList.get(i2)).getData().key);
                break;
            default:
                // For any kind other than 0 the map must be a LinkedHashMap, or this cast throws
                // ClassCastException.
                uids = ((LinkedHashMap) this.keyMap).containsKey(((CallListItem) this.newList.get(i2)).getData().key);
                break;
        }
        return !uids;
    }

    @Override
    public final int e() {
        switch (this.kind) {
            case 0:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }

    @Override
    public final boolean b(int i, int i2) {
        switch (this.kind) {
            case 0:
                {
                    CallListItem it1 = (CallListItem) this.newList.get(i2);
                    CallListItem it2 = (CallListItem) this.oldList.get(i);
                    // areEqual accepts null keys, so two null keys count as equal. States are
                    // compared with == rather than equals.
                    return kotlin.jvm.internal.Intrinsics.areEqual(it1.getData().key, it2.getData().key) && it1.getState() == it2.getState();
                }
            default:
                {
                    CallListItem it12 = (CallListItem) this.newList.get(i2);
                    CallListItem it22 = (CallListItem) this.oldList.get(i);
                    return kotlin.jvm.internal.Intrinsics.areEqual(it12.getData().key, it22.getData().key) && it12.getState() == it22.getState();
                }
        }
    }
}
