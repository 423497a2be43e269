/*
 * Reads fields shared by the update variants behind UpdateMarker2 by testing the concrete type in
 * turn. Counters and dates fall back to 0 when a variant lacks the field or holds null, and list
 * getters fall back to the shared EmptyList, except getUpdatesList, which returns null. The lists
 * returned are the variants' own fields, not copies, so changes made through them reach the update
 * itself.
 */
package com.mimezo.support;

import com.mimezo.collections.EmptyList;
import com.mimezo.core.ParcelRuntimeException;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyValue2;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.UpdateShort;
import com.mimezo.schema.UpdateShortChatMessage;
import com.mimezo.schema.UpdateShortMessage;
import com.mimezo.schema.UpdateShortSentMessage;
import com.mimezo.schema.UpdatesCombined;
import com.mimezo.schema.UpdatesEmpty;
import com.mimezo.schema.UpdatesItem;
import com.mimezo.schema.UpdatesTooLong;
import com.mimezo.schema.UserActionUpdatesPts;
import com.mimezo.schema.TlAbstractObject;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdateAccessors {
    public static final List getChats(UpdateMarker2 updateMarker2) {
        // Throws at once on a null argument; only UpdatesCombined and UpdatesItem carry chats.
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        if (updateMarker2 instanceof UpdatesCombined) {
            return ((UpdatesCombined) updateMarker2).chats;
        }
        if (updateMarker2 instanceof UpdatesItem) {
            return ((UpdatesItem) updateMarker2).chats;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Unlike the other getters, this one rejects types it does not know: the listed date-less ones
     * (EmptyValue2, UpdatesTooLong, UserActionUpdatesPts, TlAbstractObject) give 0, and any other
     * type throws ParcelRuntimeException.
     */
    public static final int getDate(UpdateMarker2 updateMarker2) {
        Integer num;
        if (updateMarker2 instanceof UpdateShortMessage) {
            num = ((UpdateShortMessage) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdateShortChatMessage) {
            num = ((UpdateShortChatMessage) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdateShort) {
            num = ((UpdateShort) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdatesCombined) {
            num = ((UpdatesCombined) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdatesItem) {
            num = ((UpdatesItem) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdateShortSentMessage) {
            num = ((UpdateShortSentMessage) updateMarker2).date;
        } else if (updateMarker2 instanceof UpdatesEmpty) {
            num = ((UpdatesEmpty) updateMarker2).date;
        } else if (updateMarker2.equals(EmptyValue2.INSTANCE) || updateMarker2.equals(UpdatesTooLong.INSTANCE) || (updateMarker2 instanceof UserActionUpdatesPts) || (updateMarker2 instanceof TlAbstractObject)) {
            num = null;
        } else {
            throw new ParcelRuntimeException(6);
        }
        // A null boxed date unboxes to 0, so an UpdatesEmpty whose date is null returns 0.
        return num != null ? num.intValue() : 0;
    }

    /**
     * Only the three short message variants record direction; every other type, and null, gives
     * false.
     */
    public static final boolean isOut(UpdateMarker2 updateMarker2) {
        if (updateMarker2 instanceof UpdateShortMessage) {
            return ((UpdateShortMessage) updateMarker2).out;
        }
        if (updateMarker2 instanceof UpdateShortChatMessage) {
            return ((UpdateShortChatMessage) updateMarker2).out;
        }
        if (updateMarker2 instanceof UpdateShortSentMessage) {
            return ((UpdateShortSentMessage) updateMarker2).out;
        }
        return false;
    }

    /**
     * Unlike getPts there is no null check, so a null argument falls through every test and yields
     * 0.
     */
    public static final int getPtsCount(UpdateMarker2 updateMarker2) {
        Integer num;
        if (updateMarker2 instanceof UpdateShortMessage) {
            num = ((UpdateShortMessage) updateMarker2).ptsCount;
        } else if (updateMarker2 instanceof UpdateShortChatMessage) {
            num = ((UpdateShortChatMessage) updateMarker2).ptsCount;
        } else if (updateMarker2 instanceof UpdateShortSentMessage) {
            num = ((UpdateShortSentMessage) updateMarker2).ptsCount;
        } else if (updateMarker2 instanceof UpdatesItem) {
            // UpdatesItem keeps its counters in a nested state object, which must be non-null
            // here.
            num = ((UpdatesItem) updateMarker2).state.ptsCount;
        } else if (updateMarker2 instanceof UserActionUpdatesPts) {
            num = ((UserActionUpdatesPts) updateMarker2).ptsCount;
        } else {
            num = null;
        }
        return num != null ? num.intValue() : 0;
    }

    /**
     * Tests the same variants as getPtsCount but reads pts, again through state for UpdatesItem;
     * any other type yields 0.
     */
    public static final int getPts(UpdateMarker2 updateMarker2) {
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        Integer num;
        if (updateMarker2 instanceof UpdateShortMessage) {
            num = ((UpdateShortMessage) updateMarker2).pts;
        } else if (updateMarker2 instanceof UpdateShortChatMessage) {
            num = ((UpdateShortChatMessage) updateMarker2).pts;
        } else if (updateMarker2 instanceof UpdateShortSentMessage) {
            num = ((UpdateShortSentMessage) updateMarker2).pts;
        } else if (updateMarker2 instanceof UpdatesItem) {
            num = ((UpdatesItem) updateMarker2).state.pts;
        } else if (updateMarker2 instanceof UserActionUpdatesPts) {
            num = ((UserActionUpdatesPts) updateMarker2).pts;
        } else {
            num = null;
        }
        return num != null ? num.intValue() : 0;
    }

    public static final int getSeq(UpdateMarker2 updateMarker2) {
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        Integer num;
        if (updateMarker2 instanceof UpdatesCombined) {
            num = ((UpdatesCombined) updateMarker2).seq;
        } else if (updateMarker2 instanceof UpdatesItem) {
            num = ((UpdatesItem) updateMarker2).seq;
        } else {
            // TlAbstractObject reports -1, which is returned as is, while any other type gives
            // null and therefore 0.
            num = updateMarker2 instanceof TlAbstractObject ? -1 : null;
        }
        return num != null ? num.intValue() : 0;
    }

    /**
     * Other variants get the shared empty list, so callers can iterate over the result without a
     * null check.
     */
    public static final List getUpdates(UpdateMarker2 updateMarker2) {
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        if (updateMarker2 instanceof UpdatesCombined) {
            return ((UpdatesCombined) updateMarker2).updates;
        }
        if (updateMarker2 instanceof UpdatesItem) {
            return ((UpdatesItem) updateMarker2).updates;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Same lookup as getUpdates, but other variants give null, and the result is typed ArrayList,
     * which the updates fields of both variants must be for this to compile.
     */
    public static final ArrayList getUpdatesList(UpdateMarker2 updateMarker2) {
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        if (updateMarker2 instanceof UpdatesCombined) {
            return ((UpdatesCombined) updateMarker2).updates;
        }
        if (updateMarker2 instanceof UpdatesItem) {
            return ((UpdatesItem) updateMarker2).updates;
        }
        return null;
    }

    /**
     * Mirrors getChats for users: the users field of UpdatesCombined or UpdatesItem, the shared
     * empty list otherwise.
     */
    public static final List getUsers(UpdateMarker2 updateMarker2) {
        Intrinsics.checkNotNullParameter(updateMarker2, "<this>");
        if (updateMarker2 instanceof UpdatesCombined) {
            return ((UpdatesCombined) updateMarker2).users;
        }
        if (updateMarker2 instanceof UpdatesItem) {
            return ((UpdatesItem) updateMarker2).users;
        }
        return EmptyList.INSTANCE;
    }
}
