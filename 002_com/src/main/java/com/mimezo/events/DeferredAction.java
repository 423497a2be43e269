/*
 * A Runnable whose int type, fixed at construction, picks one branch of run(). The branches
 * refresh shared config, unsubscribe the ringing call manager, refresh group calls, log an install
 * event, post notifications, set a settings toggle, mark the app inactive or update theme colors.
 * A constructor taking a TaskOwner builds an instance that does nothing when run.
 */
package com.mimezo.events;

import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.voip.group.service.GroupCallService;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.chatui.ChatScreen;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.AppContext;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnRingingServiceStarted;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.groupcall.GroupCallHelper;
import com.mimezo.settings.SettingsToggle;
import com.mimezo.scheduling.TaskOwner;

/** Runs one of several small deferred tasks, picked by {@link #type}. */
public final class DeferredAction implements Runnable {
    /**
     * Codes 0 to 13 pick a branch, though 10 does nothing. 14 and 15 return at once, and any other
     * value takes the default branch.
     */
    public final int type;

    public DeferredAction(int type) {
        this.type = type;
    }

    private final void noop() {}

    private final void skip() {}

    private final void idle() {}

    public final void run() {
        switch (this.type) {
            case 0:
                SharedConfig.refresh();
                return;

            case 1:
                SharedConfig.refresh();
                return;

            case 2:
                EventBus.GLOBAL.unsubscribe(RingingCallManager.instance, OnRingingServiceStarted.INSTANCE);
                return;

            case 3:
                {
                    GroupCallService instance = GroupCallService.instance;
                    GroupCallHelper.refresh();
                    return;
                }

            case 4:
                // Logs an Install AppEvent with no extra data for the current user config.
                Logger2.log(new AppEvent(AppEventType.Install, null), UserConfig.current);
                AppContext.getInstance().getClass();
                return;

            case 5:
                throw null;

            case 6:
                // Posts notification id 59 with the single argument 3. Observers of that id decide
                // what follows.
                NotificationCenter.getInstance().postNotification(59, Integer.valueOf(3));
                return;

            case 7:
                SettingsToggle.set(true);
                return;

            case 8:
                {
                    int i = ChatScreen.mode;
                    return;
                }

            case 9:
                {
                    int count = LaunchActivity.counter;
                    // Marks the app inactive and stamps the moment it happened, in milliseconds
                    // since the epoch.
                    AppContext.active = false;
                    AppContext.lastActiveTime = System.currentTimeMillis();
                    return;
                }

            case 10:
                break;

            case 11:
                // Clears ThemeColors.pending first, then runs the same update that type 12 runs.
                ThemeColors.pending = false;
                ThemeColors.update(false);
                break;

            case 12:
                ThemeColors.update(false);
                return;

            case 13:
                NotificationCenter.getInstance().postNotification(130, Boolean.FALSE, Boolean.TRUE);
                return;

            default:
                // Unknown types store the current thread id in a Sentry field, then fall through
                // to the shared return with 14 and 15.
                io.sentry.android.core.internal.util.e.b = android.os.Process.myTid();
            case 14:
            case 15:
                return;
        }
    }

    /**
     * The owner is not stored. Type 14 makes run() return at once with no side effects.
     */
    public DeferredAction(TaskOwner owner) {
        this.type = 14;
    }
}
