/*
 * Sorts elements by their index in a given order list, with kind choosing the element type and the
 * tie-breaks. Kind 0 also puts type 0 entries first, and kind 1 looks up each request's dialog id.
 * The default kind pushes unknown keys last and breaks ties by text length.
 */
package com.mimezo.tasks;

import com.mimezo.core.NamedEntry;
import com.mimezo.core.OrderedEntry;
import com.mimezo.api2.MessageRequest;
import com.mimezo.support.ChatSettingsStore;

import java.util.ArrayList;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int kind;
    public final ArrayList order;

    public OrderComparator(int kind, ArrayList order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                OrderedEntry first = (OrderedEntry) obj;
                OrderedEntry second = (OrderedEntry) obj2;
                int firstType = first.type;
                // Type 0 sorts before any other type. Two entries on the same side compare by
                // index, and one missing from order gets -1 and sorts first.
                if (firstType != 0 || second.type == 0) {
                    if (firstType == 0 || second.type != 0) {
                        int indexOf = this.order.indexOf(first);
                        int indexOf2 = this.order.indexOf(second);
                        if (indexOf <= indexOf2) {
                            return indexOf < indexOf2 ? -1 : 0;
                        }
                    }
                    return 1;
                }
                return -1;
            case 1:
                Long dialogId = ChatSettingsStore.getSettings((MessageRequest) obj).dialogId;
                // A dialog id absent from order gets -1, so such requests sort ahead of listed
                // ones.
                int position = this.order.indexOf(dialogId);
                int otherPosition = this.order.indexOf(ChatSettingsStore.getSettings((MessageRequest) obj2).dialogId);
                return position > otherPosition ? 1 : position < otherPosition ? -1 : 0;
            default:
                NamedEntry firstEntry = (NamedEntry) obj;
                NamedEntry secondEntry = (NamedEntry) obj2;
                ArrayList arrayList = this.order;
                int indexOf3 = arrayList.indexOf(firstEntry.key);
                // Missing keys become Integer.MAX_VALUE so they sort after listed ones: with order
                // [a, b], key b (index 1) precedes key c. Two missing keys compare by text length,
                // shorter first.
                if (indexOf3 < 0) {
                    indexOf3 = Integer.MAX_VALUE;
                }
                int indexOf4 = arrayList.indexOf(secondEntry.key);
                if (indexOf4 < 0) {
                    indexOf4 = Integer.MAX_VALUE;
                }
                if (indexOf3 >= indexOf4) {
                    if (indexOf3 <= indexOf4) {
                        int length = firstEntry.text.length();
                        int length2 = secondEntry.text.length();
                        if (length < length2) {
                            return -1;
                        }
                        if (length <= length2) {
                            return 0;
                        }
                    }
                    return 1;
                }
                return -1;
        }
    }
}
