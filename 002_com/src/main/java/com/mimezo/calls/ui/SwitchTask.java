/*
 * Groups many unrelated small actions behind one Function0. invoke switches on type, casts target
 * to the class that branch expects, and then does one of three things: changes the target, builds
 * and returns a new adapter or helper for it, or computes a value. The result varies by branch
 * (Unit.INSTANCE, a new object, a Boolean or null), so a caller must know which type it built. The
 * branches touch view state, adapter creation, a keystore master key, enqueuing and cancelling
 * queued work, rotation math, sign-up navigation and finishing screens. Every throwable is
 * rethrown unwrapped.
 */
package com.mimezo.calls.ui;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.animation2.ThreeDotsAnimator;
import com.mimezo.audio2.AudioDeviceManager;
import com.mimezo.audio2.SilentTrackKeepAlive;
import com.mimezo.autodownload.AutoDownloadAdapter;
import com.mimezo.call2.CallFragment;
import com.mimezo.calls.OrientationTracker;
import com.mimezo.calls.RingingCall;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.calls.RotatedCapturerObserver;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.BaseDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.common.Loggers;
import com.mimezo.createchat.BaseCreateFragment;
import com.mimezo.createchat.ChannelCreateFragment;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.DescriptionAdapter;
import com.mimezo.createchat.UsernameAdapter;
import com.mimezo.credential.CanvasListener;
import com.mimezo.datastore.DatabaseHolder;
import com.mimezo.datastore.SqlDatabase;
import com.mimezo.fragments.ScreenFragment;
import com.mimezo.groupcall.GroupCallLayout;
import com.mimezo.groupcall.TaskRunnable;
import com.mimezo.core2.Unit;
import com.mimezo.login.AuthResult;
import com.mimezo.login.LoginParams;
import com.mimezo.login.PhoneInfo;
import com.mimezo.login.SignUpCodeScreen;
import com.mimezo.login.SignUpPhoneEditScreen;
import com.mimezo.login.UaepassAuth;
import com.mimezo.overlay.TitleOverlayView;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.passcode.PasscodeSettingsAdapter;
import com.mimezo.schema.UserItem;
import com.mimezo.sessions.SessionDetailsAdapter;
import com.mimezo.sessions.SessionDetailsFragment;
import com.mimezo.settings2.EditNameFragment;
import com.mimezo.settings2.EditProfileAdapter;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.StatementBlock;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.ui.RateCallActivity;
import com.mimezo.ui.calls.CallHolderActivity;
import com.mimezo.updates.RemoveUpdatesTask;
import com.mimezo.callbacks2.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.x0;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.KeyGenerator;

public final class SwitchTask implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * finishes a RateCallActivity.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen branch casts to, otherwise a ClassCastException
     * escapes invoke.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                // Hides the avatar container completely (GONE, not merely invisible).
                case 0:
                    ((ParticipantView) this.target).avatarContainer.setVisibility(8);
                    return Unit.INSTANCE;
                // Returns null rather than Unit after reporting that the activity is fully drawn.
                case 1:
                    ((FragmentActivity) this.target).reportFullyDrawn();
                    return null;
                case 2:
                    ((GroupCallLayout) this.target).isAnimating = false;
                    return Unit.INSTANCE;
                // Shows the chip as pressed immediately and posts a TaskRunnable on the view's own
                // queue 100 ms later.
                case 3: {
                    ChipView view = (ChipView) this.target;
                    view.setPressed(true);
                    view.postDelayed(new TaskRunnable(0, view), 100L);
                    return Unit.INSTANCE;
                }
                case 4:
                    ComponentAdapter.rebuildModes((ComponentAdapter) this.target);
                    return Unit.INSTANCE;
                case 5: {
                    // Runs only on API levels above 23. Older devices get null instead of a
                    // KeyStore.
                    if (Build.VERSION.SDK_INT > 23) {
                        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance has to be loaded before aliases can be
                        // queried.
                        ks.load(null);
                        // The key is created only once. Later calls find the alias and simply
                        // return the loaded store.
                        if (!ks.containsAlias("messenger_master_key")) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            // The spec fixes GCM block mode with no padding, so any cipher that
                            // uses this key must match both settings.
                            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("messenger_master_key", 3)
                                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
                            generator.init(spec);
                            generator.generateKey();
                        }
                        return ks;
                    }
                    return null;
                }
                // Cases 6, 7, 15, 18, 20, 21, 24, 25, 26 and 28 each build a fresh object on every
                // call. Nothing is cached here.
                case 6: {
                    PasscodeScreen screen = (PasscodeScreen) this.target;
                    return new PasscodeSettingsAdapter(screen);
                }
                case 7: {
                    SessionDetailsFragment fragment = (SessionDetailsFragment) this.target;
                    return new SessionDetailsAdapter(fragment);
                }
                case 8: {
                    com.mimezo.j2.n continuation = (com.mimezo.j2.n) this.target;
                    String str = com.mimezo.r2.b.a;
                    com.mimezo.j2.v environment = continuation.a;
                    WorkDatabase workDatabase = environment.c;
                    // Copies the continuation's e set and checks it against the set returned by
                    // n.b. Any shared entry is treated as a cycle and throws
                    // IllegalStateException. With no shared entry, the loop ends by removing those
                    // entries again.
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(continuation.e);
                    HashSet prerequisitesFor = com.mimezo.j2.n.b(continuation);
                    boolean hasCycles = false;
                    Iterator it = hashSet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            hashSet.removeAll(continuation.e);
                            break;
                        } else if (prerequisitesFor.contains((String) it.next())) {
                            hasCycles = true;
                            break;
                        }
                    }
                    if (hasCycles) {
                        throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                    }
                    com.mimezo.i2.b configuration = environment.b;
                    // Both helper calls and the success mark run in one transaction.
                    // endTransaction in the finally block commits only if setTransactionSuccessful
                    // was reached, so an exception in either helper rolls back both.
                    workDatabase.beginTransaction();
                    boolean isEnqueued;
                    try {
                        com.mimezo.r2.h.b(workDatabase, configuration, continuation);
                        isEnqueued = com.mimezo.r2.b.a(continuation);
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    // The follow-up call runs only when the flag from r2.b.a is true, and only
                    // after the transaction has closed.
                    if (isEnqueued) {
                        com.mimezo.j2.h.b(configuration, workDatabase, environment.e);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    com.mimezo.j2.v environment2 = (com.mimezo.j2.v) this.target;
                    WorkDatabase workDatabase2 = environment2.c;
                    Context context = environment2.a_3;
                    String str2 = com.mimezo.l2.c.f;
                    // On API 34 and above, an extra cancelAll runs before the JobScheduler sweep.
                    if (Build.VERSION.SDK_INT >= 34) {
                        com.mimezo.l2.a.b(context).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    ArrayList<JobInfo> jobInfos = com.mimezo.l2.c.f(context, jobScheduler);
                    // A null or empty job list skips the per-job loop.
                    if (jobInfos != null && !jobInfos.isEmpty()) {
                        for (JobInfo jobInfo : jobInfos) {
                            com.mimezo.l2.c.a(jobScheduler, jobInfo.getId());
                        }
                    }
                    ((Number) x0.b(workDatabase2.v().a, false, true, new StatementBlock(22))).intValue();
                    // Runs last, after the job loop and the database statement.
                    com.mimezo.j2.h.b(environment2.b, workDatabase2, environment2.e);
                    return Unit.INSTANCE;
                }
                case 10: {
                    RingingCall ringingCall = (RingingCall) this.target;
                    RingingCallManager ringingCallManager = RingingCallManager.instance;
                    // The log line appears only when LOGS_ENABLED is set. showPushWithoutService
                    // runs either way.
                    if (BuildVars.LOGS_ENABLED) {
                        Loggers.of(ringingCallManager).log("failed to start service, show as notification");
                    }
                    ringingCallManager.showPushWithoutService(ringingCall);
                    return Unit.INSTANCE;
                }
                case 11: {
                    RotatedCapturerObserver session = (RotatedCapturerObserver) this.target;
                    int orientationDegree = session.orientationMonitor.orientation;
                    // Inverts the device orientation into the range 0 to 359, subtracts the
                    // display rotation, and adds 360 before the final modulo so the result stays
                    // non-negative for display rotations up to 360. Example: orientation 0 with
                    // display 90 gives (0 - 90 + 360) % 360 = 270; orientation 90 with display 180
                    // gives (270 - 180 + 360) % 360 = 90.
                    session.pendingRotation = ((((360 - orientationDegree) % 360) - session.displayRotation) + 360) % 360;
                    return Unit.INSTANCE;
                }
                case 12: {
                    OrientationTracker tracker = (OrientationTracker) this.target;
                    // Java's % keeps the sign of the left operand, so a negative angle is moved
                    // up: -90 stays -90 after the modulo and then becomes 270.
                    int degree = tracker.source.angle % 360;
                    if (degree < 0) {
                        degree += 360;
                    }
                    // Nothing happens when the normalized angle is unchanged. A change calls
                    // onRotationChanged, but scheduleUpdate is skipped while suspended. Every path
                    // returns null.
                    if (tracker.rotation != degree) {
                        tracker.rotation = degree;
                        tracker.onRotationChanged();
                        if (!tracker.suspended) {
                            tracker.scheduleUpdate();
                            return null;
                        }
                    }
                    return null;
                }
                case 13: {
                    SqlDatabase db = ((DatabaseHolder) this.target).database;
                    // Returns false only when the database is open and not inside a transaction. A
                    // closed database, or an open one in a transaction, gives true.
                    if (db.isOpen() && !db.isInTransaction()) {
                        return false;
                    }
                    return true;
                }
                case 14: {
                    SignUpCodeScreen screen = (SignUpCodeScreen) this.target;
                    BaseDialog dlg = screen.dialog;
                    AuthResult atr = screen.variant;
                    Long txHash = null;
                    // Any open dialog is dismissed first. txHash is passed on only for a
                    // UaepassAuth variant, and other variants pass null.
                    if (dlg != null) {
                        dlg.dismiss();
                    }
                    if (atr instanceof UaepassAuth) {
                        txHash = ((UaepassAuth) atr).txHash;
                    }
                    PhoneInfo params = screen.params;
                    String phone = params.phone;
                    String codeHash = params.codeHash;
                    boolean syncContacts = params.syncContacts;
                    Integer flowId = screen.getFlowId();
                    // variant and phone must be non-null, or these checks throw before any screen
                    // is pushed.
                    Intrinsics.checkNotNullParameter(atr, "variant");
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    LoginParams loginParams = new LoginParams(phone, codeHash, syncContacts, txHash);
                    Bundle bundle = new Bundle();
                    // Copies this screen's flow id into the new screen's arguments.
                    ScreenFactory.putFlowId(bundle, flowId);
                    screen.pushScreen(new SignUpPhoneEditScreen(atr, loginParams, bundle), true);
                    return Unit.INSTANCE;
                }
                case 15: {
                    EditNameFragment fragment2 = (EditNameFragment) this.target;
                    UserItem user = fragment2.getUsers().getUser(fragment2.getUserConfig().getUserId());
                    // Falls back to the config's self user when the users store has no entry for
                    // the current user id.
                    if (user == null) {
                        user = fragment2.getUserConfig().getSelf();
                    }
                    Theme theme = fragment2.theme;
                    SwitchRunnable switchRunnable = new SwitchRunnable(29, fragment2);
                    return new EditProfileAdapter(user, theme, switchRunnable);
                }
                case 16: {
                    EditProfileAdapter adapter = (EditProfileAdapter) this.target;
                    View lastNameField = adapter.lastNameField;
                    // The focus request is skipped while the last name field does not exist.
                    if (lastNameField != null) {
                        lastNameField.requestFocus();
                    }
                    return Unit.INSTANCE;
                }
                case 17:
                    // Passes SQLite's name for an in-memory database.
                    return ((CanvasListener) this.target).openDatabase(":memory:");
                case 18:
                    // Only checks that the manager's audioManager is non-null. The new
                    // SilentTrackKeepAlive is built without using it.
                    Intrinsics.checkNotNullParameter(((AudioDeviceManager) this.target).audioManager, "audioManager");
                    return new SilentTrackKeepAlive();
                case 19:
                    // getClass() returns the runtime subclass, so each fragment type reports its
                    // own simple name.
                    return ((ScreenFragment) this.target).getClass().getSimpleName();
                case 20: {
                    com.mimezo.autodownload.AutoDownloadSettingsFragment fragment3 = (com.mimezo.autodownload.AutoDownloadSettingsFragment) this.target;
                    return new AutoDownloadAdapter(fragment3);
                }
                case 21: {
                    com.mimezo.autodownload.DataSettingsFragment fragment4 = (com.mimezo.autodownload.DataSettingsFragment) this.target;
                    return new com.mimezo.autodownload.AutoDownloadAdapter2(fragment4);
                }
                case 22: {
                    CallFragment fragment5 = (CallFragment) this.target;
                    fragment5.updateUiState();
                    return Unit.INSTANCE;
                }
                case 23: {
                    CallHolderActivity activity = (CallHolderActivity) this.target;
                    String str3 = CallHolderActivity.TAG;
                    // Finishes the activity when entering picture-in-picture fails.
                    if (!activity.enterPip()) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
                // Cases 24 and 25 build their adapter from the fragment's theme, a new
                // RemoveUpdatesTask for that fragment, and the fragment itself.
                case 24: {
                    BaseCreateFragment fragment6 = (BaseCreateFragment) this.target;
                    Theme session2 = fragment6.theme;
                    RemoveUpdatesTask updatesTask = new RemoveUpdatesTask(fragment6);
                    return new UsernameAdapter(session2, updatesTask, fragment6);
                }
                case 25: {
                    ChannelCreateFragment fragment7 = (ChannelCreateFragment) this.target;
                    Theme session3 = fragment7.theme;
                    RemoveUpdatesTask updatesTask2 = new RemoveUpdatesTask(fragment7);
                    return new DescriptionAdapter(session3, updatesTask2, fragment7);
                }
                case 26: {
                    ChannelSettingsFragment fragment8 = (ChannelSettingsFragment) this.target;
                    return new ChannelLinkAdapter(fragment8);
                }
                case 27:
                    // Returns the target itself, only cast to List.
                    return (List) this.target;
                case 28: {
                    TitleOverlayView titleOverlayView = (TitleOverlayView) this.target;
                    return new ThreeDotsAnimator(titleOverlayView);
                }
                // Reached by type 29 and by any other value outside 0 to 28.
                default: {
                    RateCallActivity activity2 = (RateCallActivity) this.target;
                    int i = RateCallActivity.noTransition;
                    activity2.finish();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // Rethrows the original throwable as it is, including checked KeyStore and
            // key-generation exceptions, rather than wrapping it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }

    public SwitchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
