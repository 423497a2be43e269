/*
 * Serves many unrelated views with one View.OnClickListener: the type given at construction
 * selects a switch branch, and that branch casts target to the object it works on, then reads and
 * changes that object's fields and calls its methods directly. Any type without a case falls to
 * the default branch, which treats target as a ShareMenu. Handlers include clearing text fields,
 * opening sheets and dialogs, removing list entries, debouncing passcode input and switching
 * camera sessions. No state is shared apart from the two final fields, so one instance serves one
 * kind of click.
 */
package com.mimezo.tasks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.actionbar.BoundedFrameLayout;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.animation.AnimatorManager;
import com.mimezo.webview.BannerLayout;
import com.mimezo.bridge.PayloadHolder;
import com.mimezo.callbacks.BannerListener;
import com.mimezo.camera.CameraController;
import com.mimezo.cells.ItemView;
import com.mimezo.cells.OptionCell;
import com.mimezo.cells.SetCell;
import com.mimezo.components.HostFragment;
import com.mimezo.components.InfoSheet;
import com.mimezo.components.InfoSheetViews;
import com.mimezo.components.MiniAppLauncher;
import com.mimezo.components.SheetOwner;
import com.mimezo.connection.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.core.DispatchThread;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.core.TaskRunnable;
import com.mimezo.bridge.DiscoverRecentAppsSheet;
import com.mimezo.events.ListenerList;
import com.mimezo.logging.AppLog;
import com.mimezo.login2.CodeInput;
import com.mimezo.messenger.R;
import com.mimezo.miniappdata.MiniApp;
import com.mimezo.miniapps.AppProfileView;
import com.mimezo.miniapps.LaunchSource;
import com.mimezo.observers.ObserverBinding;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.passcode.InputMode;
import com.mimezo.passcode.PasscodeAction;
import com.mimezo.passcode.PasscodeAdapter;
import com.mimezo.passcode.PasscodeFragment;
import com.mimezo.passcode.PasscodeVariant;
import com.mimezo.passcode2.PasscodeErrorLayout;
import com.mimezo.platform.Fonts;
import com.mimezo.platform.MainThread;
import com.mimezo.schema.AppInfo;
import com.mimezo.schema.BotApp;
import com.mimezo.schema.BotAppBase;
import com.mimezo.schema.ContentHolder;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.ReplyKeyboardForceReply;
import com.mimezo.schema.ReplyKeyboardMarkup;
import com.mimezo.schema.ReplyMarkup;
import com.mimezo.schema.TlKeyboardButton;
import com.mimezo.sessions.SessionActivity;
import com.mimezo.sharing.ShareDialog;
import com.mimezo.sharing.ShareMenu;
import com.mimezo.spans.AccentSpan;
import com.mimezo.spans.FontSpan;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.groupcall5.StateTransitionRunnable;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.content.EditTextField;
import com.mimezo.widgets.TextLabel;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Shared click listener; {@code type} selects which handler runs for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector for onClick, fixed at construction; a value without a case runs the default
     * branch.
     */
    public final int type;
    /**
     * Object the chosen branch works on; each branch casts it to its own expected type, so a
     * mismatched type and target pair only fails with a ClassCastException when the view is
     * clicked.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {


            case 19: {
                Context context = (Context) target;
                if (BuildVars.LOGS_ENABLED) {
                    AppLog.logger.debug("Click on miniapp dock view");
                }
                // Each link from LaunchActivity.instance down to the last fragment is checked, and
                // the click does nothing if any of them is null; the context in target is only
                // used to build the sheet.
                LaunchActivity li = LaunchActivity.instance;
                if (li != null) {
                    ActionBarLayout layout = li.actionBarLayout;
                    if (layout != null) {
                        BaseFragment lastFragment = layout.getLastFragment();
                        if (lastFragment != null) {
                            DiscoverRecentAppsSheet sheet = new DiscoverRecentAppsSheet(context, lastFragment);
                            lastFragment.showDialog(sheet);
                        }
                    }
                }
                break; 
            }
            case 27: 
                // switcher may be null, in which case the click is ignored.
                PasscodeAction aV = ((PasscodeErrorLayout) target).switcher;
                if (aV != null) {
                    aV.perform();
                }
                break;
            case 24: 
                AnimatorManager jzVar = (AnimatorManager) target;
                // stop() is called only while running is set, so a click on an idle manager has no
                // effect.
                if (jzVar.running) {
                    jzVar.stop();
                }
                break; 
            case 3: {
            	 HighlightView kjVar=(HighlightView) target;
            	// The guard keeps a second click during the dismissal from calling dismiss and
            	// reset again.
            	if (!kjVar.isDismissing()) {
                    kjVar.dismiss();
                    kjVar.reset();
                }
            		break;
            }
            case 22: {
            	ColorPopupWindow bzVar = (ColorPopupWindow) target;
                bzVar.close(true);
            	break;
            }
            case 23: {
                AppProfileView profileView = (AppProfileView) target;
                LaunchActivity activity = LaunchActivity.instance;
                if (activity != null) {
                    // botApp ends up null when either info or its field is null; only a BotApp
                    // carries details.app, so any other BotAppBase leaves app null and nothing is
                    // launched.
                    AppInfo info = profileView.info;
                    BotAppBase botApp;
                    if (info != null) {
                        botApp = info.botApp;
                    } else {
                        botApp = null;
                    }
                    MiniApp app = null;
                    if (botApp instanceof BotApp) {
                        app = ((BotApp) botApp).details.app;
                    }
                    if (app != null) {
                        MiniAppLauncher launcher = MiniAppLauncher.getInstance();
                        launcher.setActivity(activity);
                        // Most arguments are null or zero; the launch source comes from
                        // profileView.launchParams, cast to LaunchSource.
                        launcher.launch(null, app, null, null, null, null, 0,
                                (LaunchSource) profileView.launchParams.getValue(), null, 0L, 0L, true, null);
                    }
                }
                break;
            }
            case 17:
                ((OverlayPanel) target).toggle.setActive(true);
                break; 

            case 20:
                BannerLayout s4 = (BannerLayout) target;
                BannerListener listener = s4.listener;
                // The banner is passed to the listener only when one is set; otherwise the click
                // is dropped.
                if (listener != null) {
                    listener.onBannerClick(s4.banner);
                }
                break;
            case 11:
            	ContentOpener.open(((ItemPanel) target).content);
            	break;
            case 18:
            	// Cases 18, 15, 6 and 12 share one pattern: empty the text field, then pass it to
            	// AndroidUtilities.resetInput.
            	TextView finalView = (ClearableEditText) ((FieldBinding) target).field;
                finalView.setText("");
                AndroidUtilities.resetInput(finalView);
            	break;
            case 15:
            	TextView finalInput = (ClearableEditText) ((HeaderView) target).titleView;
                finalInput.setText("");
                AndroidUtilities.resetInput(finalInput);
            		break;
            case 6:
                TextView d = ((SearchBar) target).textField;
                d.setText("");
                AndroidUtilities.resetInput(d);
                break;
            case 12:
                TextView finalInput1 = (ClearableEditText) ((SearchHeader) target).searchField;
                finalInput1.setText("");
                AndroidUtilities.resetInput(finalInput1);
            	break;
            case 16:  {
                 ConfirmDialog as = (ConfirmDialog) ((AnimationEndListener) target).owner;
                ConfirmDelegate delegate = as.delegate;
                if (delegate != null) {
                    // The delegate receives the dialog's items, text and options, with true and 0
                    // for the remaining arguments; the dialog is dismissed afterwards whether or
                    // not a delegate is set.
                    delegate.onConfirm(as.items, null, as.text, null, as.options, true, 0);
                }
                as.dismiss();
                break;
            }
            
            case 1: {
                TaskHandle attachedTaskHandle = (TaskHandle) target;
                // Without a cancelable the click does nothing; otherwise cancelled is set before
                // onCancel runs, so onCancel already sees the handle as cancelled.
                if (attachedTaskHandle.cancelable != null) {
                     attachedTaskHandle.cancelled = true;
                    if (attachedTaskHandle.onCancel != null) {
                        attachedTaskHandle.onCancel.run();
                    }
                     attachedTaskHandle.cancelable.cancel();
                }
                break;
            }
            case 0: {
                ComposeController z0 = ((ChatHost) target).screen.compose;
                // The pressed keyboard button is read from the clicked view's tag.
                TlKeyboardButton TlKeyboardButton = (TlKeyboardButton) v.getTag();
                // msgObj2 falls back to replyItem only when Logger2.isPrivateChat(dialogId) holds,
                // while msgObj1 always does; with no selection in a dialog where that check fails,
                // msgObj2 is null but msgObj1 is the reply item.
                ChatItem msgObj2 = z0.selectedItem != null ? z0.selectedItem : ( Logger2.isPrivateChat(z0.dialogId) ? z0.replyItem : null);
                 ChatItem msgObj1 = z0.selectedItem != null ? z0.selectedItem : z0.replyItem;
                boolean dismiss = z0.applySelection(TlKeyboardButton, msgObj2, msgObj1);
                // An active selection takes precedence: it is cleared, the pending answer state is
                // updated, and the reply-keyboard handling below is skipped.
                if (z0.selectedItem != null) {
                    z0.clearSelection();
                    z0.updateAnswerState(z0.pendingAnswer, false);
                } else if (z0.replyItem != null) {
                    MessageBase base = z0.replyItem.base;
                    if (base instanceof MessageItem) {
                        ReplyMarkup markup = ((MessageItem) base).replyMarkup;
                        // Only a single-use ReplyKeyboardMarkup or ReplyKeyboardForceReply
                        // triggers this; other markup, or a base that is not a MessageItem, leaves
                        // the keyboard alone.
                        if (markup instanceof ReplyKeyboardMarkup ? ((ReplyKeyboardMarkup) markup).singleUse
                                : markup instanceof ReplyKeyboardForceReply && ((ReplyKeyboardForceReply) markup).singleUse) {
                            // The value returned by applySelection decides whether the selection
                            // is cleared or the view scrolls to (0, 0).
                            if (dismiss) {
                                z0.clearSelection();
                            } else {
                                z0.scrollToItem(0, 0);
                            }
                            // Records the reply message id under "answered_" plus the dialog id in
                            // the account's preferences; commit writes synchronously, before the
                            // listener below is notified.
                            MessagesController.forAccount(z0.accountId).preferences.edit()
                                    .putInt("answered_" + z0.dialogId, z0.replyItem.base.getId()).commit();
                        }
                    }
                }
                // Runs on every path through this case, including when neither a selected nor a
                // reply item exists.
                if (z0.listener != null) {
                    z0.listener.onChanged(0, null);
                }

            	break;
            }
            case 26: {
                ((DebugScreen)target).presentFragment(new PasscodeFragment(InputMode.PinCode, PasscodeVariant.Create), true);
            	break;
            }
            case 4: {
            	LinkQrSheet bsbr=(LinkQrSheet) target;
                 ((HostFragment) ((SheetOwner) ((PayloadHolder) bsbr.owner).payload).sheet).setExpanded(false);
                 bsbr.dismiss();
            	break;
            }
            case 2: {
            	StateHolder owner=(StateHolder) target;
                RowState state = (RowState) owner.state;
                Object t = v.getTag();
                // The null tag acts as a once-only latch: the first click sets it to 1, so later
                // clicks on the same view are ignored.
                if(t==null) {
                	v.setTag(1);
                    ItemView cell = (ItemView) v.getParent();
                    com.mimezo.k1.m1 list = state.recyclerView;
                    boolean[] enabled = state.checked;
                    String[] texts = state.values;
                    com.mimezo.k1.w0 adapter =  state.adapter;
                    com.mimezo.k1.l1 holder = list.C(cell);
                    // Stops without changing the arrays when no holder is found for the cell or
                    // its position is -1; the tag stays set in that case.
                    if (holder == null) break;
                    int pos = holder.b();
                    if (pos == -1) break;
                    list.t0(state.anchor);
                    // The array index is the list position minus baseOffset, the list position of
                    // index 0.
                    int adapterIndex = pos - state.baseOffset;
                    adapter.F(pos);
                    // Removes the entry at adapterIndex by shifting each later slot one place left
                    // in both parallel arrays and clearing the freed last slot; for length 4 and
                    // adapterIndex 1, slots 2 and 3 move to 1 and 2, then slot 3 becomes null and
                    // false.
                    System.arraycopy(texts, adapterIndex + 1, texts, adapterIndex, texts.length - 1 - adapterIndex);
                    System.arraycopy(enabled, adapterIndex + 1, enabled, adapterIndex, enabled.length - 1 - adapterIndex);
                    texts[texts.length - 1] = null;
                     enabled[enabled.length - 1] = false;
                    state.count = state.count - 1;
                    // True only when the list was full before this removal, e.g. count going from
                    // 4 to 3 with length 4; position baseOffset + length - 1 is then passed to
                    // adapter.x.
                    if (state.count == texts.length - 1) {
                        adapter.x(state.baseOffset + texts.length - 1);
                    }
                    com.mimezo.k1.l1 previous = list.G(pos - 1);
                    View cellField = cell.content;
                    // Focus moves to the preceding entry's content when that row is an ItemView;
                    // otherwise the keyboard is hidden only if the removed field held focus.
                    if (previous != null && (previous.a instanceof ItemView)) {
                        ((ItemView) previous.a).content.requestFocus();
                    } else if (cellField.isFocused()) {
                        AndroidUtilities.hideKeyboard(cellField);
                    }
                    cellField.clearFocus();
                    // Positions and headers are recomputed from the new count before header and
                    // footer are passed to adapter.t.
                    state.rebuildPositions();
                    state.refreshHeaders();
                    adapter.t(state.header);
                    adapter.t(state.footer);
                }
            	break;
            }
            case 5: {
            		SlidingPanel lz=(SlidingPanel) target;
                    SearchField query = lz.input;
                    // Ignored while the container is disabled, or while the menu exists and is
                    // open.
                    if (lz.container.isEnabled()) {
                        BoundedFrameLayout bz = lz.menu;
                        if (bz == null || !bz.open) {
                            // A collapsed panel moves to state 1, reports whether the query
                            // already has text, and focuses the query field; an expanded one
                            // collapses.
                            if (!lz.expanded) {
                                lz.setState(1);
                                lz.callbacks.onExpandChanged(query.length() > 0);
                                query.requestFocus();
                            }
                            else{
                                lz.collapse();
                            }

                        }
                    }
            	break;
            }
            case 7: {
            	SetListAdapter oha=(SetListAdapter) target;
                SetCell frameLayout = (SetCell) v.getParent();
                ContentHolder messageObject = frameLayout.item;
                SetsActivity chatActivityEnterView = oha.owner;
                LongSparseArray chatActivityEnterView2 = chatActivityEnterView.pendingAdd;
                LongSparseArray chatActivityEnterView1 = chatActivityEnterView.pendingRemove;
                 
                // A set whose id is already pending in either map is ignored, so repeated clicks
                // cannot record the same id in both maps.
                if (!(chatActivityEnterView2.indexOfKey(messageObject.getInfo().id) >= 0 || chatActivityEnterView1.indexOfKey(messageObject.getInfo().id) >= 0)) {
                    // An added set is queued for removal; otherwise the cell is marked added at
                    // once and the set is queued for adding, each then passed to the controller.
                    if (frameLayout.added) {
                        chatActivityEnterView1.put(messageObject.getInfo().id, messageObject);
                        chatActivityEnterView.controller.remove(frameLayout.item);
                    } else {
                        frameLayout.setAdded(true, true);
                        chatActivityEnterView2.put(messageObject.getInfo().id, messageObject);
                         chatActivityEnterView.controller.add(frameLayout.item);
                    }                }
            	break;
            }
            case 28: {
                SessionActivity activity = (SessionActivity) target;
                InfoSheet sheet = new InfoSheet();
                ListenerList listeners = sheet.listeners;
                int account = sheet.currentAccount;
                // Registers the activity on the sheet's listener list with ids 5 and 3 for the
                // sheet's account before the sheet is shown.
                listeners.add(new ObserverBinding(account, activity, 5, false));
                int account1 = sheet.currentAccount;
                listeners.add(new ObserverBinding(account1, activity, 3, false));
                String format = activity.getLocalizedString(R.string.AuthAnotherClientInfo5);
                ConnectionsManagerJni.nativeIsTestBackend(AccountInstance.getInstance(activity.currentAccount).nativeHandle);
                String host = "https://web.app.example";
                // host starts as the full address and is replaced only if URI parsing and the call
                // that follows succeed.
                try {
                    String schemeSpecificPart = new URI("https://web.app.example").getSchemeSpecificPart();
                    host = com.mimezo.fo.m.y(schemeSpecificPart, "//");
                } catch (Exception e) {
                    // keeps the full address when it cannot be parsed
                }
                // The localized format is filled with host as its single argument.
                String text = String.format(format, Arrays.copyOf(new Object[]{host}, 1));
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int start = com.mimezo.fo.m.r(builder, '*', 0, 6);
                int afterStart = start + 1;
                int end = com.mimezo.fo.m.r(builder, '*', afterStart, 4);
                // The character at end is deleted before the one at start so start stays valid;
                // afterwards the text that lay between them sits from start to end - 1, e.g. start
                // 2 and end 5 move the characters at 3 and 4 to 2 and 3, spanned by [2, 4).
                builder.delete(end, end + 1);
                builder.delete(start, afterStart);
                AccentSpan accentSpan = new AccentSpan();
                int spanEnd = end - 1;
                // Both spans cover the same range; the font span uses the typeface from
                // Fonts.get().
                builder.setSpan(accentSpan, start, spanEnd, 33);
                Typeface typeface = Fonts.get();
                FontSpan fontSpan = new FontSpan();
                fontSpan.typeface = typeface;
                builder.setSpan(fontSpan, start, spanEnd, 33);
                sheet.message = builder;
                InfoSheetViews views = (InfoSheetViews) sheet.views;
                // When views is null only message is stored on the sheet.
                if (views != null) {
                    TextLabel label = views.messageView;
                    // The label is shown when the text is non-empty and hidden otherwise, then the
                    // root is asked to lay out again.
                    if (builder.length() > 0) {
                        label.setText(builder);
                        label.setVisibility(0);
                    } else {
                        label.setVisibility(8);
                    }
                    views.root.requestLayout();
                }
                activity.showSheet(sheet);
            	break;
            }
            case 13: {
                EditFragment bvVar = (EditFragment) ((FieldBinding)target).owner;
                 
                // Unlike the other clearing cases, this also marks the owning EditFragment as
                // edited by the user.
                bvVar.userEdited = true;
                TextView textView1 = (NameEditText) ((FieldBinding)target).field;
                textView1.setText("");
                         AndroidUtilities.resetInput(textView1);
                 break; 
            }
            case 9: {
                StateHolder holder = (StateHolder) target;
                OptionCell d6Var = (OptionCell)v;
                // The clicked OptionCell's tag holds its row number; a match with startRow sets
                // startValue, any other row sets endValue.
                int tag = (Integer) d6Var.getTag();
                RangeSettings xt2 = (RangeSettings) holder.state;
                 if (tag == xt2.startRow) {
                    xt2.startValue = d6Var.value;
                } else {
                     xt2.endValue = d6Var.value;
                }
                ListUpdater r0Var = xt2.updater;
                // When an updater is present it is refreshed with all three flags false.
                if (r0Var != null) {
                    r0Var.refresh(false, false, false);
                    break;
                } else {
                    break;
                }
            }
            case 10: {
                ExpandableRowView ypVar = (ExpandableRowView) target;
                RowData tag = (RowData)ypVar.getTag(R.id.object_tag);
                // Only rows with more than 15 items toggle; expanding resets visibleCount to 10,
                // collapsing leaves it, and the owning fragment's adapter is notified either way.
                if (tag.items.size() > 15) {
                    tag.expanded = !tag.expanded;
                    if (tag.expanded) {
                        tag.visibleCount = 10;
                    }
                    ((RowListFragment) ypVar.host.owner).adapter.notifyChanged();
                }
                 break;
            }
            case 21: {
            	((StateTransitionRunnable) target).run();
            	break;
            }

            case 25: {
                 PasscodeFragment passcodeFragment = (PasscodeFragment)target;
                PasscodeAdapter passcodeAdapter = passcodeFragment.getPresenter();
                Object code = null;
                // The code comes from the PIN input in PinCode mode and from the passcode field's
                // text otherwise; it stays null when the matching view is absent, and then nothing
                // happens.
                if (passcodeAdapter.fragment.viewModel.type == InputMode.PinCode) {
                    PinInputView epVar = passcodeAdapter.pinCodeView;
                    if (epVar != null) {
                        code = ((CodeInput) epVar.input).getCode();
                    }
                } else {
                    EditTextField codeEditTextView = passcodeAdapter.passcodePanel;
                    if (codeEditTextView != null) {
                        code = codeEditTextView.getText();
                    }
                }
                if (code != null) {
                    DebounceContext localVar = passcodeFragment.delayTimer;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    AtomicLong atomicLong = localVar.lastTime;
                    long j = atomicLong.get();
                    // Proceeds only if at least interval has passed since lastTime, and
                    // compareAndSet lets a single caller win for that timestamp; with interval 500
                    // and lastTime 1000, a click at 1300 is dropped and one at 1600 stores 1600
                    // and goes on.
                    if (elapsedRealtime - j >= localVar.interval && atomicLong.compareAndSet(j, elapsedRealtime)) {
                        // The code is handed to the fragment on the main thread through a
                        // TaskRunnable with id 15.
                        MainThread.run(new TaskRunnable(passcodeFragment, 15, code));
                    }
                }
                 break;
            }
            case 8: {

                ChatInfo chatInfo = (ChatInfo) target;
                // A switch runs only when canSwitch is set, the session exists and is initialized,
                // and a camera thread is present.
                if (chatInfo.canSwitch && chatInfo.session != null && chatInfo.session.initialized && chatInfo.cameraThread != null) {
                    // The captured frame, when there is one, is shown fully opaque in the
                    // placeholder before the old session is torn down.
                    chatInfo.captureFrame();
                    if (chatInfo.lastBitmap != null) {
                        chatInfo.placeholderHidden = false;
                        chatInfo.placeholder.setBitmap(chatInfo.lastBitmap);
                        chatInfo.placeholder.setAlpha(1.0f);
                    }
                    if (chatInfo.session != null) {
                        chatInfo.session.destroy();
                        CameraController.getInstance().closeSession(chatInfo.session, null);
                        chatInfo.session = null;
                    }
                    // The facing flag flips before initCamera runs; canSwitch is then cleared, so
                    // further clicks are ignored while it stays false.
                    chatInfo.frontFace = !(chatInfo.frontFace);
                    chatInfo.initCamera();
                    chatInfo.canSwitch = false;
                    DispatchThread raf = chatInfo.cameraThread;
                     Handler handler1 = raf.handler;
                    if (handler1 != null) {
                        // Message 2 is sent only when the thread has a handler.
                        raf.sendMessage(handler1.obtainMessage(2));
                    }
                     // The switch button shrinks horizontally to 0 over 100 ms, with a
                     // CameraAnimatorListener created for chatInfo with 1.
                     ObjectAnimator animator = ObjectAnimator.ofFloat(chatInfo.switchButton, View.SCALE_X, 0f).setDuration(100);
                    animator.addListener(new CameraAnimatorListener(chatInfo, 1));
                    animator.start();
                 }
                break; 
            }
            case 14: {
                DocumentCell xVar = (DocumentCell) target;
                xVar.target.owner.refresh();
                break;
            }
            default: {
                ShareMenu menu = (ShareMenu) target;
                HostFragment fragment = menu.fragment;
                // The ShareDialog is built once per menu for the item's id and reused on later
                // clicks.
                if (menu.dialog == null) {
                    long id = menu.item.getId();
                    menu.dialog = new ShareDialog(menu, fragment, id);
                }
                fragment.showDialog(menu.dialog);
                break;
            }
        }
    }
}
