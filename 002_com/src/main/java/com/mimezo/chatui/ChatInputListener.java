/*
 * Implements the compose callback for a ContentPanel, where every void event is a no-op except
 * onMentionQuery, which forwards to the panel's suggestion listener. The two boolean queries
 * return fixed answers: isLocked always false and isVisible always true.
 */
package com.mimezo.chatui;

import android.text.Editable;
import android.view.View;

import com.mimezo.tasks.ComposeCallback;

public final class ChatInputListener implements ComposeCallback {

    /**
     * The panel whose suggestion listener, stored query and flags onMentionQuery reads; set once
     * in the constructor.
     */
    public final ContentPanel owner;

    @Override
    public boolean isLocked() {
        // Never reports a locked state, whatever the panel is doing.
        return false;
    }

    @Override
    public void onBeforeSend() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onEnabledChanged(final boolean b) {
    }

    @Override
    public void onFocusChanged() {
    }

    @Override
    public void onIndexChanged(final int n) {
    }

    @Override
    public void onStateChanged(final int n) {
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onSend() {
    }

    @Override
    public boolean isVisible() {
        // Always reports visible, so callers that check this never treat the input as hidden.
        return true;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onStopTyping() {
    }

    @Override
    public void onEditableChanged(final Editable editable) {
    }

    @Override
    public void onKeyboardVisible(final boolean b) {
    }

    @Override
    public void onProgress(final float n) {
    }

    @Override
    public void onRecordEnd() {
    }

    @Override
    public void onVisibilityChanged(final boolean b) {
    }

    @Override
    public void onLayoutChanged(final int n, final int n2) {
    }

    @Override
    public void onMentionQuery(final int index, final CharSequence charSequence) {
        // The index argument is ignored; only the incoming text and the panel's own state are
        // used.
        final ContentPanel panel = this.owner;
        // Forwards only when a listener is attached and the panel's stored query is non-empty. The
        // listener receives the panel, that stored query, the incoming text and the panel's flags,
        // in that order.
        if (panel.suggestionListener != null && !panel.suggestionQuery.isEmpty()) {
            panel.suggestionListener.onSuggestion(panel, panel.suggestionQuery, charSequence, panel.suggestionFlags);
        }
    }

    @Override
    public void onMessage(final CharSequence charSequence, final boolean b) {
    }

    @Override
    public void onViewAction(final View view, final boolean b, final CharSequence charSequence) {
    }

    @Override
    public void onRangeChanged(final int n, final int n2) {
    }

    @Override
    public void onSlide(final int n, final float n2) {

    }

    public ChatInputListener(final ContentPanel owner) {
        this.owner = owner;
    }
}
