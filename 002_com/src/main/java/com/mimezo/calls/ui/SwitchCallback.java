package com.mimezo.calls.ui;

import android.os.Bundle;

import com.mimezo.content.EditTextField;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.ChannelVisibility;
import com.mimezo.createchat.PublicState;
import com.mimezo.createchat.RowType;
import com.mimezo.createchat.State;
import com.mimezo.createchat.NoneState;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.AndroidUtilities;

import java.util.List;

/**
 * One listener class serves many call sites. kind selects the branch in invoke, and target holds
 * the object that branch acts on, so the kind given at construction must match the target's type
 * or the cast in invoke throws ClassCastException. Only the kinds whose targets are in the build
 * are here.
 */
public final class SwitchCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each branch casts obj to the type its caller supplies. Most branches return unit, kinds 7
     * and 22 return a computed value.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj2;
                Boolean bool = (Boolean) obj;
                if (callback != null) {
                    callback.invoke(bool);
                }
                return unit;
            case 7:
                // An element that is the collection itself is printed as a marker, so a
                // self-containing collection does not format itself endlessly.
                return obj == obj2 ? "(this Collection)" : String.valueOf(obj);
            case 16:
                ChannelLinkAdapter channelLinkAdapter = (ChannelLinkAdapter) obj2;
                ChannelVisibility mode = (ChannelVisibility) obj;
                ChannelSettingsFragment channelSettingsFragment = channelLinkAdapter.owner;
                State linkState = channelSettingsFragment.settings;
                ChannelVisibility channelVisibility = linkState.mode;
                PublicState linkState2 = linkState.publicState;
                // An unchanged mode does nothing, so picking the same mode again never rebuilds
                // rows.
                if (channelVisibility != mode) {
                    linkState.mode = mode;
                    // These rows stay in place but are redrawn for the new mode. A row type not
                    // currently present is skipped.
                    for (RowType rowType : (List<RowType>) kotlin.collections.CollectionsKt.listOf(new RowType[]{RowType.TypeHint, RowType.LinkSection, RowType.LinkHint})) {
                        Number index = channelLinkAdapter.indexOfItem(rowType);
                        if (index != null) {
                            channelLinkAdapter.notifyItemChanged(index.intValue());
                        }
                    }
                    ChannelVisibility channelVisibility2 = ChannelVisibility.Public;
                    RowType rowType2 = RowType.UsernameEditText;
                    RowType rowType3 = RowType.LinkActions;
                    // Going Public swaps the LinkActions row for the username field at the same
                    // position, then adds UsernameState directly below it unless the username
                    // state is NoneState. Every list change is paired with its notify call so
                    // adapter positions stay in step.
                    if (mode == channelVisibility2) {
                        Number index2 = channelLinkAdapter.indexOfItem(rowType3);
                        if (index2 != null) {
                            int intValue = index2.intValue();
                            channelLinkAdapter.items.remove(intValue);
                            channelLinkAdapter.notifyItemRemoved(intValue);
                            channelLinkAdapter.items.add(intValue, rowType2);
                            channelLinkAdapter.notifyItemInserted(intValue);
                            if (!(linkState2.usernameState instanceof NoneState)) {
                                int i3 = intValue + 1;
                                channelLinkAdapter.items.add(i3, RowType.UsernameState);
                                channelLinkAdapter.notifyItemInserted(i3);
                            }
                        }
                        AppUtils.postDelayed(new com.mimezo.settings2.ActionRunnable(15, channelLinkAdapter), 150L);
                    } else {
                        EditTextField editTextField = channelLinkAdapter.usernameField;
                        // The keyboard is hidden before the username field row is removed. A
                        // missing field passes null.
                        AndroidUtilities.hideKeyboard(editTextField != null ? editTextField.editText : null);
                        Number index3 = channelLinkAdapter.indexOfItem(rowType2);
                        if (index3 != null) {
                            int intValue2 = index3.intValue();
                            // The state row sits one below the username field, so it must be
                            // removed first. Removing the field first would shift the state row up
                            // to intValue2, and index intValue2 + 1 would hit a different row.
                            if (!(linkState2.usernameState instanceof NoneState)) {
                                int i4 = intValue2 + 1;
                                channelLinkAdapter.items.remove(i4);
                                channelLinkAdapter.notifyItemRemoved(i4);
                            }
                            channelLinkAdapter.items.remove(intValue2);
                            channelLinkAdapter.notifyItemRemoved(intValue2);
                            channelLinkAdapter.items.add(intValue2, rowType3);
                            channelLinkAdapter.notifyItemInserted(intValue2);
                        }
                    }
                    ChannelSettingsFragment.refreshLinkState(channelSettingsFragment);
                }
                return unit;
            case 22:
                Bundle bundle = (Bundle) obj2;
                String key3 = (String) obj;
                // A key missing from the bundle formats as "key=null".
                return key3 + '=' + bundle.get(key3);
            case 25:
                EditTextField editTextField2 = (EditTextField) obj2;
                if (!((Boolean) obj).booleanValue()) {
                    editTextField2.setText(kotlin.text.StringsKt.trim((CharSequence) editTextField2.getText()).toString());
                }
                return unit;
            default:
                // The kinds whose targets are not in the build have no branch here.
                throw new IllegalStateException("SwitchCallback kind " + i + " is not in the build");
        }
    }
}
