/*
 * Selection sheet whose item choice sends the keys of the layout's first selected set, with the
 * layout's selection source, to MessageDialogs.showSelection. The layout is then refreshed and its
 * adapter notified.
 */
package com.mimezo.chatui;

public final class SelectionListener extends com.mimezo.tasks.BaseSelectionSheet {
    public final com.mimezo.chatui.BottomSheetLayout fragment;

    public SelectionListener(com.mimezo.chatui.BottomSheetLayout fragment, android.app.Activity activity, int mode) {
        super(activity, mode);
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position, String text) {
        com.mimezo.chatui.BottomSheetLayout l = this.fragment;
        android.util.SparseArray[] sets = l.selectedSets;
        java.util.ArrayList<Integer> keys = new java.util.ArrayList<>();
        // Only selectedSets[0] is read. Its keys are copied in sparse-array order, which is
        // ascending key order.
        for (int i = 0; i < sets[0].size(); i++) {
            keys.add(sets[0].keyAt(i));
        }

        com.mimezo.schema.UserItem user = l.user;
        // The target peer comes from the user when the layout has one, and otherwise from its
        // chatId.
        com.mimezo.contacts2.MessageDialogs.showSelection(user != null ? com.mimezo.tasks2.MessagesController.getInputPeer(user) : com.mimezo.tasks2.MessagesController.getInputPeerById(l.chatId), l.selectionSource, keys);
        l.refresh();
        l.adapter.notifyChanged();
    }
}
