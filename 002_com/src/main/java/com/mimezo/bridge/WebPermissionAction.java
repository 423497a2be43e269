/*
 * Packs many small callbacks into one Function1. The kind chosen at construction picks a branch of
 * invoke, and that branch casts the two captured objects to the types it needs before applying the
 * invoke argument. The branches cover completing a matching web permission request, storing a
 * preference value, list, set and handler bookkeeping, view updates for dialogs, a QR scan result
 * handler, a filter editor, and database writes on a connection passed in. Most branches return
 * Unit; kind 0 returns a Boolean, kind 1 returns null and kind 14 returns a row count. Any kind
 * outside 0 to 19 posts a join-call task.
 */
package com.mimezo.bridge;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;

import com.mimezo.chatui.FoundState;
import com.mimezo.chatui.InvalidState;
import com.mimezo.chatui.PanelAnimationHolder;
import com.mimezo.chatui.ProcessingState;
import com.mimezo.chatui.QrResultCallback;
import com.mimezo.chatui.ResultState;
import com.mimezo.chatui.ScanQrFragment;
import com.mimezo.chatui.SwitchRunnable2;
import com.mimezo.chips.ChipsScrollView;
import com.mimezo.chips.SelectedChipView;
import com.mimezo.content.CheckView;
import com.mimezo.content.DisableableButton;
import com.mimezo.dialogfilters.Change;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FlagChange;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.dialogfilters.PeerChange;
import com.mimezo.dispatch.TaskRunnable;
import com.mimezo.filters.FilterSnapshot;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.SettingUpdateCallback;
import com.mimezo.groupcall5.CallResponseHandler;
import com.mimezo.groupcall5.JoinCallFragment;
import com.mimezo.i2.c0;
import com.mimezo.invitelink.LoginConfirmDialog;
import com.mimezo.invitelink.NeedConfirmation;
import com.mimezo.invitelink.NeedProcess;
import com.mimezo.invitelink.ParseResult;
import com.mimezo.invitelink.Success;
import com.mimezo.io.TaskScheduler;
import com.mimezo.core2.Unit;
import com.mimezo.kotlin.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.preferences.PreferenceEditor;
import com.mimezo.result3.Mappable;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.ThemeColors;
import com.mimezo.settings2.EditNameFragment;
import com.mimezo.settings2.PopupController;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.JoinCallRunnable;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.homecountry.g5;
import com.mimezo.homecountry.s8;
import com.mimezo.webview.DiscoverWebView;
import com.mimezo.work.PreferenceStore;
import com.mimezo.support.z0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WebPermissionAction implements Function1 {

    /**
     * Chooses the branch of invoke. It is not checked at construction, so the captured objects
     * must have the types that branch casts to, or invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Captured values that each branch reads as target and extra. Their meaning differs per kind.
     */
    public final Object first;
    public final Object second;

    public WebPermissionAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.mimezo.kotlin.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.second;
        Object target = this.first;
        switch (this.kind) {
            case 0:
                DiscoverWebView discoverWebView = (DiscoverWebView) target;
                PermissionRequest permissionRequest = (PermissionRequest) extra;
                PermissionHolder permissionHolder = (PermissionHolder) value;
                Intrinsics.checkNotNullParameter(permissionHolder, "it");
                boolean matched = false;
                // A holder matches only when it is a PermissionRequestHolder for this exact view
                // and platform request; geolocation holders and other requests are left alone. The
                // matching holder is completed here, and the returned Boolean reports whether that
                // happened.
                if ((permissionHolder instanceof PermissionRequestHolder) && Intrinsics.areEqual(((PermissionRequestHolder) permissionHolder).view, discoverWebView) && Intrinsics.areEqual(((PermissionRequestHolder) permissionHolder).request, permissionRequest)) {
                    ((PermissionRequestHolder) permissionHolder).complete();
                    matched = true;
                }
                return Boolean.valueOf(matched);
            case 1:
                PreferenceStore preferenceStore = (PreferenceStore) target;
                String newValue = (String) extra;
                PreferenceEditor preferenceEditor = (PreferenceEditor) value;
                // The new value is put under VALUE_KEY on the editor first, and then the same
                // editor and value are passed to applyValue. This branch returns null rather than
                // Unit.
                preferenceEditor.put(PreferenceStore.VALUE_KEY, newValue);
                preferenceStore.applyValue(preferenceEditor, newValue);
                return null;
            // Looks up the Long id in the controller and appends whatever findById returns to the
            // captured list, in the order the ids arrive.
            case 2:
                ((ArrayList) extra).add(((MessagesController) target).findById(((Long) value).longValue()));
                return unit;
            case 3:
                // Moves an id between two sets: it is added to the target set and removed from the
                // extra set. Calling it twice with the same id changes nothing more.
                Long id = (Long) value;
                ((HashSet) target).add(id);
                ((HashSet) extra).remove(id);
                return unit;
            // Calls removeCallbacks on the scheduler's handler for the captured runnable; the
            // invoke argument is not used.
            case 4:
                ((TaskScheduler) target).handler.removeCallbacks((TaskRunnable) extra);
                return unit;
            case 5:
                CallResponseHandler callResponseHandler = (CallResponseHandler) target;
                GroupCallManager groupCallManager = (GroupCallManager) extra;
                Mappable mappable = (Mappable) value;
                Intrinsics.checkNotNullParameter(mappable, "it");
                // The result is mapped through a SettingUpdateCallback built with the call manager
                // and the value 4, and then handed to the response handler.
                callResponseHandler.handle(mappable.map(new SettingUpdateCallback(groupCallManager, 4)));
                return unit;
            case 6:
                ActionBar callRootView = (ActionBar) target;
                EditNameFragment editNameFragment = (EditNameFragment) extra;
                ((Integer) value).intValue();
                // The integer argument is unboxed, but its value is not used. The fragment is
                // finished only when the action bar's id equals -1.
                if (callRootView.getId() == -1) {
                    editNameFragment.finishFragment();
                }
                return unit;
            case 7:
                ActionBar callRootView2 = (ActionBar) target;
                PopupController popupController = (PopupController) extra;
                ((Integer) value).intValue();
                // Same as kind 6, but the popup controller is finished instead.
                if (callRootView2.getId() == -1) {
                    popupController.finishFragment();
                }
                return unit;
            case 8:
                com.mimezo.ho.a1 job = (com.mimezo.ho.g1) target;
                job.f(null);
                ((com.mimezo.jo.r) ((com.mimezo.jo.s) extra)).l((com.mimezo.m2.c) value);
                return unit;
            case 9:
                LoginConfirmDialog loginConfirmDialog = (LoginConfirmDialog) target;
                CheckView checkView = (CheckView) extra;
                boolean isChecked = ((Boolean) value).booleanValue();
                // The checkbox state drives the dialog. The value is stored on the dialog, an
                // expanded check view is collapsed and redrawn, the title colour is reset from the
                // theme key app_onBackground, and the check change is animated.
                loginConfirmDialog.checked = isChecked;
                if (checkView.expanded) {
                    checkView.expanded = false;
                    checkView.invalidate();
                }
                checkView.titleView.setTextColor(ThemeColors.getColor(checkView, "app_onBackground"));
                checkView.setChecked(isChecked, true);
                DisableableButton disableableButton = loginConfirmDialog.confirmButton;
                // The confirm button may not exist yet; when it does, it is enabled exactly when
                // the box is checked.
                if (disableableButton != null) {
                    disableableButton.setEnabled(isChecked);
                }
                return unit;
            case 10:
                com.mimezo.q2.c daoOwner = (com.mimezo.q2.c) target;
                com.mimezo.q2.a daoEntity = (com.mimezo.q2.a) extra;
                com.mimezo.v1.a connection = (com.mimezo.v1.a) value;
                // The branches for kinds 10 to 13, 16 and 17 share one shape: the connection
                // argument is null-checked, then passed with the captured entity to the owner's
                // b.c call.
                Intrinsics.checkNotNullParameter(connection, "_connection");
                daoOwner.b.c(connection, daoEntity);
                return unit;
            case 11:
                com.mimezo.q2.e daoOwner2 = (com.mimezo.q2.e) target;
                com.mimezo.q2.d daoEntity2 = (com.mimezo.q2.d) extra;
                com.mimezo.v1.a connection2 = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                daoOwner2.b.c(connection2, daoEntity2);
                return unit;
            case 12:
                com.mimezo.q2.i daoOwner3 = (com.mimezo.q2.i) target;
                com.mimezo.q2.g daoEntity3 = (com.mimezo.q2.g) extra;
                com.mimezo.v1.a connection3 = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(connection3, "_connection");
                daoOwner3.b.c(connection3, daoEntity3);
                return unit;
            case 13:
                com.mimezo.q2.l daoOwner4 = (com.mimezo.q2.l) target;
                com.mimezo.q2.k daoEntity4 = (com.mimezo.q2.k) extra;
                com.mimezo.v1.a connection4 = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(connection4, "_connection");
                daoOwner4.b.c(connection4, daoEntity4);
                return unit;
            case 14:
                c0 state = (c0) target;
                String workId = (String) extra;
                com.mimezo.v1.a stateConnection = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(stateConnection, "_connection");
                // The statement has two placeholders. Index 1 gets the result of s8.f(state) and
                // index 2 gets the work id. The finally block closes the statement even if a call
                // throws. The branch returns the int from z0.a, boxed as an Integer.
                com.mimezo.v1.c stateStatement = stateConnection.l0("UPDATE workspec SET state=? WHERE id=?");
                int changedRows;
                try {
                    stateStatement.j(1, s8.f(state));
                    stateStatement.E(2, workId);
                    stateStatement.h0();
                    changedRows = z0.a(stateConnection);
                } finally {
                    stateStatement.close();
                }
                return changedRows;
            case 15:
                com.mimezo.i2.i output = (com.mimezo.i2.i) target;
                String outputWorkId = (String) extra;
                com.mimezo.v1.a outputConnection = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(outputConnection, "_connection");
                // Same pattern as kind 14, but for the output column, with index 1 set from
                // g5.c(output). No row count is read, and Unit is returned.
                com.mimezo.v1.c outputStatement = outputConnection.l0("UPDATE workspec SET output=? WHERE id=?");
                try {
                    outputStatement.k(1, g5.c(output));
                    outputStatement.E(2, outputWorkId);
                    outputStatement.h0();
                } finally {
                    outputStatement.close();
                }
                return unit;
            case 16:
                com.mimezo.q2.r daoOwner5 = (com.mimezo.q2.r) target;
                com.mimezo.q2.o daoEntity5 = (com.mimezo.q2.o) extra;
                com.mimezo.v1.a connection5 = (com.mimezo.v1.a) value;
                // Same shape as kind 10, with a different owner type and entity type.
                Intrinsics.checkNotNullParameter(connection5, "_connection");
                daoOwner5.b.c(connection5, daoEntity5);
                return unit;
            case 17:
                com.mimezo.q2.t daoOwner6 = (com.mimezo.q2.t) target;
                com.mimezo.q2.s daoEntity6 = (com.mimezo.q2.s) extra;
                com.mimezo.v1.a connection6 = (com.mimezo.v1.a) value;
                Intrinsics.checkNotNullParameter(connection6, "_connection");
                daoOwner6.b.c(connection6, daoEntity6);
                return unit;
            case 18:
                ScanQrFragment scanQrFragment = (ScanQrFragment) target;
                Bitmap bitmap = (Bitmap) extra;
                List list = (List) value;
                // An empty result list counts as a miss. A non-empty list uses only its first
                // barcode.
                if (list.size() > 0) {
                    com.mimezo.na.a barcode = (com.mimezo.na.a) list.get(0);
                    Point[] cornerPoints = barcode.b;
                    RectF boundingBox;
                    // The bounding box comes from the corner points. Without corner points,
                    // boundingBox stays null and the panel state is shown instead of a found
                    // state.
                    if (cornerPoints != null) {
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        float minX = Float.MAX_VALUE;
                        float maxX = Float.MIN_VALUE;
                        float maxY = Float.MIN_VALUE;
                        float minY = Float.MAX_VALUE;
                        for (Point point : cornerPoints) {
                            minX = Math.min(minX, point.x);
                            maxX = Math.max(maxX, point.x);
                            minY = Math.min(minY, point.y);
                            maxY = Math.max(maxY, point.y);
                        }
                        boundingBox = new RectF();
                        boundingBox.set(minX, minY, maxX, maxY);
                        // The box is grown by dp(16) on every side and then divided by the bitmap
                        // size. Example: corners spanning x 100 to 300 and y 50 to 250 in a 1000
                        // by 500 bitmap, with dp(16) returning 32, give 68,18 to 332,282, which
                        // becomes 0.068,0.036 to 0.332,0.564.
                        int paddingX = DensityUtils.dp(16);
                        int paddingY = DensityUtils.dp(16);
                        float left = boundingBox.left;
                        float horizontalPadding = paddingX;
                        float top = boundingBox.top;
                        float verticalPadding = paddingY;
                        boundingBox.set(left - horizontalPadding, top - verticalPadding, boundingBox.right + horizontalPadding, boundingBox.bottom + verticalPadding);
                        // Normalize to fractions of the bitmap size
                        boundingBox.set(boundingBox.left / width, boundingBox.top / height, boundingBox.right / width, boundingBox.bottom / height);
                    } else {
                        boundingBox = null;
                    }
                    String rawValue = barcode.a.m();
                    if (boundingBox == null) {
                        scanQrFragment.transitionTo(new PanelAnimationHolder(scanQrFragment), false);
                    } else {
                        // A located code with a box resets the miss counter to 0 before any
                        // parsing.
                        scanQrFragment.retryCount = 0;
                        scanQrFragment.transitionTo(new FoundState(boundingBox), false);
                        if (rawValue != null) {
                            // While cropped is true, the text from later frames is discarded,
                            // although those frames still show the found state. Empty text is
                            // discarded the same way.
                            if (TextUtils.isEmpty(rawValue) || scanQrFragment.cropped) {
                                rawValue = null;
                            }
                            if (rawValue != null) {
                                // The parse result picks the next step. Success shows the
                                // processing state and then the result at once. NeedProcess shows
                                // the processing state and hands the text to its processor with a
                                // QrResultCallback built with 0. NeedConfirmation hands the text
                                // over with 1 and shows no processing state. Anything else shows
                                // the invalid state. All three recognised results set cropped, and
                                // only the two that show processing record startTime.
                                ParseResult parseResult = scanQrFragment.throttle.parse(rawValue);
                                if (parseResult instanceof Success) {
                                    scanQrFragment.cropped = true;
                                    scanQrFragment.startTime = System.currentTimeMillis();
                                    scanQrFragment.transitionTo(new ProcessingState(scanQrFragment), false);
                                    scanQrFragment.transitionTo(new ResultState(scanQrFragment, true, parseResult), false);
                                } else if (parseResult instanceof NeedProcess) {
                                    NeedProcess needProcess = (NeedProcess) parseResult;
                                    scanQrFragment.cropped = true;
                                    scanQrFragment.startTime = System.currentTimeMillis();
                                    scanQrFragment.transitionTo(new ProcessingState(scanQrFragment), false);
                                    needProcess.processor.process(rawValue, new QrResultCallback(scanQrFragment, 0));
                                } else if (parseResult instanceof NeedConfirmation) {
                                    NeedConfirmation needConfirmation = (NeedConfirmation) parseResult;
                                    scanQrFragment.cropped = true;
                                    needConfirmation.processor.process(rawValue, new QrResultCallback(scanQrFragment, 1));
                                } else {
                                    scanQrFragment.transitionTo(new InvalidState(scanQrFragment), false);
                                    scanQrFragment.cropped = false;
                                }
                            }
                        }
                    }
                } else {
                    // Misses add up. From the fourth counted miss on, each miss switches to the
                    // panel state; for example, counts 1, 2 and 3 change nothing, while 4, 5 and
                    // later each cause the switch.
                    int retries = scanQrFragment.retryCount + 1;
                    scanQrFragment.retryCount = retries;
                    if (retries >= 4) {
                        scanQrFragment.transitionTo(new PanelAnimationHolder(scanQrFragment), false);
                    }
                }
                // Posted on every path of this branch: found, missed or parsed.
                AppUtils.post(scanQrFragment.updateAction);
                return unit;
            case 19:
                ChipsScrollView chipsScrollView = (ChipsScrollView) target;
                FilterEditFragment filterEditFragment = (FilterEditFragment) extra;
                Change change = (Change) value;
                Intrinsics.checkNotNullParameter(change, "change");
                ListItem listItem;
                // Only FlagChange and PeerChange carry an item; any other Change type throws.
                if (change instanceof FlagChange) {
                    listItem = ((FlagChange) change).item;
                } else {
                    if (!(change instanceof PeerChange)) {
                        throw new com.mimezo.a7.b(6);
                    }
                    listItem = ((PeerChange) change).item;
                }
                if (change.isAdded()) {
                    chipsScrollView.addChip(listItem, true);
                } else {
                    Intrinsics.checkNotNullParameter(listItem, "item");
                    // The chip view is first taken out of the selected map. If it was there, it
                    // shrinks to 0.01 scale and fades out over 150 ms before the end action runs.
                    // An item with no chip is ignored.
                    SelectedChipView selectedChipView = (SelectedChipView) chipsScrollView.selectedChips.remove(listItem);
                    if (selectedChipView != null) {
                        selectedChipView.animate().scaleX(0.01f).scaleY(0.01f).alpha(0.0f).setDuration(150).withEndAction(new SwitchRunnable2(25, new PayloadTask(chipsScrollView, 16, selectedChipView))).start();
                    }
                }
                FilterData filterData = filterEditFragment.dialogFilter;
                FilterSnapshot filterSnapshot = (FilterSnapshot) filterEditFragment.secondaryLazy;
                int savedFlags = filterSnapshot.flags;
                ArrayList savedItems = (ArrayList) filterSnapshot.items;
                // The save button is enabled when the flags differ from the saved snapshot or when
                // the current list differs from it. The list counts as unchanged when the sizes
                // match and it contains every saved item. So [A, B] against a saved [B, A] leaves
                // the button depending on the flags alone.
                boolean flagsChanged = filterData.flags != savedFlags;
                // Ordinal 0 compares the included items and ordinal 1 the excluded items; any
                // other filter value throws.
                int ordinal = filterEditFragment.currentFilter.ordinal();
                ArrayList currentItems;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new com.mimezo.a7.b(6);
                    }
                    currentItems = filterData.excludedItems;
                } else {
                    currentItems = filterData.includedItems;
                }
                boolean enabled = true;
                if (currentItems.size() == savedItems.size() && currentItems.containsAll(savedItems)) {
                    enabled = flagsChanged;
                }
                View saveButton = filterEditFragment.saveButton;
                if (saveButton != null) {
                    saveButton.setEnabled(enabled);
                }
                return unit;
            default:
                // Every kind without its own case ends up here. The Boolean argument, the join
                // fragment and the input call are wrapped in a JoinCallRunnable and posted.
                AppUtils.post(new JoinCallRunnable(((Boolean) value).booleanValue(), (JoinCallFragment) target, (InputGroupCall) extra));
                return unit;
        }
    }
}
