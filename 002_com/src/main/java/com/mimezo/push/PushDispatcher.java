package com.mimezo.push;

import android.content.Context;
import android.util.Base64;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.push.AwaitForegroundWorker;
import com.mimezo.messenger.push.SyncWorker;
import com.mimezo.net.schema.BoolFalse;
import com.mimezo.net.schema.PushKindPhoneCallRequest;
import com.mimezo.net.schema.PushNotification;
import com.mimezo.net.schema.account.RegisterDevice;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.tgnet.NativeByteBuffer;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Where the push services' messages and tokens go. A message's payload ("p": the server's PushNotification, TL in
 * URL-safe base64) is for the signed-in account of the user it names, else the selected one: a call coming in keeps
 * that account's network up until the app is opened (AwaitForegroundWorker), anything else has the account synced
 * with the server (SyncWorker), which fetches what the push tells of. A new token is registered with the server for
 * every signed-in account (account.registerDevice).
 */
public final class PushDispatcher implements TaggedLogging {

    public static final PushDispatcher instance = new PushDispatcher();
    public static final TaggedLogging logger = instance;

    /** When (System.currentTimeMillis) the last high-priority push came, and the last push of a call coming in. */
    public static volatile long highPriorityPushTime;
    public static volatile long phoneCallRequestPushTime;

    public static void processPush(PushProvider provider, String data, long sentTime, int priority) {
        if (priority == 1) {
            highPriorityPushTime = System.currentTimeMillis();
        }
        PushNotification push;
        try {
            push = PushNotification.Companion.unsafeDecodeFull(new NativeByteBuffer(Base64.decode(data, Base64.URL_SAFE)));
        } catch (Exception e) {
            logger.asLogger().errorWithCause("push payload not read", e);
            return;
        }
        int account = UserConfig.selectedAccount;
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig config = UserConfig.getInstance(a);
            if (push.userId != null && config.isClientActivated() && config.getClientUserId() == push.userId) {
                account = a;
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            logger.asLogger().debug(provider + " push for account " + account + ", sent " + sentTime + ": " + push.locKey);
        }
        boolean call = push.locKey instanceof PushKindPhoneCallRequest;
        if (call) {
            phoneCallRequestPushTime = System.currentTimeMillis();
        }
        Class<? extends ListenableWorker> worker = call ? AwaitForegroundWorker.class : SyncWorker.class;
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setInputData(new Data.Builder().putInt("ACCOUNT", account).build())
                .build();
        Context context = AppContext.applicationContext;
        WorkManager.getInstance(context).enqueueUniqueWork(worker.getSimpleName() + account, ExistingWorkPolicy.KEEP, request);
    }

    /** The push service's token for this device (null: none): each signed-in account registers it with the server. */
    public void setToken(PushProvider provider, String token) {
        if (token == null || token.isEmpty()) {
            return;
        }
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            if (UserConfig.getInstance(a).isClientActivated()) {
                RegisterDevice request = new RegisterDevice(false, false, false, false, provider.pushType, token, BoolFalse.INSTANCE, new byte[0], new ArrayList<>());
                ConnectionsManager.getInstance(a).sendRequest(request, (response, error) -> Unit.INSTANCE);
            }
        }
    }

    @Override
    public BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public String getTag() {
        return "PushDispatcher";
    }
}
