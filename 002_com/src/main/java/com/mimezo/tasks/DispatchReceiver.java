/*
 * One BroadcastReceiver class serves many unrelated registrations. The type given at construction
 * selects a branch of onReceive, and payload is the object that branch works on, cast to whatever
 * that branch expects, such as an AudioSaver, a WifiScanManager, a CallHolderActivity or a
 * LaunchActivity. Most branches pass the work on instead of doing it inside onReceive: they call
 * the payload, post a message to a handler the payload owns, or run a Runnable built around this
 * receiver. The no-argument constructor fixes type 2 with a String payload, which getTag returns
 * as the log tag.
 */
package com.mimezo.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.calls.CallHolderActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DispatchReceiver extends BroadcastReceiver implements com.mimezo.logging.TaggedLogging {
    /**
     * Selects the branch: 0 to 14 each have a case in onReceive, and every other value takes the
     * default call-dismiss branch.
     */
    public final int type;
    /**
     * Each branch casts this to its own type, so a payload that does not match fails with
     * ClassCastException when a broadcast arrives.
     */
    public final Object payload;

    public DispatchReceiver(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * A public no-argument constructor lets the framework create the receiver itself. It fixes
     * type 2, the SMS branch, and a String tag.
     */
    public DispatchReceiver() {
        this.type = 2;
        this.payload = "HuaweiSmsReceiver";
    }

    @Override
    public com.mimezo.logging.BaseLogger asLogger() {
        return com.mimezo.util.LoggerFactory.forTagged(this);
    }

    @Override
    public String getTag() {
        // The cast to String holds for the tag set by the no-argument constructor.
        return (String) payload;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0: {
                // The runnable is built before the action test because both paths run it. On
                // ACTION_MEDIA_UNMOUNTED it waits 1000 ms on the AudioSaver's handler; for any
                // other action it runs at once inside onReceive.
                com.mimezo.util.DispatchRunnable dispatchRunnable = new com.mimezo.util.DispatchRunnable(11, this);
                Object object = this.payload;
                if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
                    ((AudioSaver) object).handler.postDelayed(dispatchRunnable, 1000L);
                    return;
                } else {
                    dispatchRunnable.run();
                    return;
                }
            }
            // Type 1 only tells the CallSettingsProvider to refresh and does not read the intent.
            case 1:
                ((com.mimezo.tasks2.CallSettingsProvider) payload).refresh();
                return;
            case 2:
                if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
                    asLogger().debug("onReceive");
                }
                try {
                    // A null intent, or an action other than the SMS-retrieved one, is ignored
                    // without logging.
                    if (intent != null) {
                        String action = intent.getAction();
                        if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
                            boolean waiting;
                            // Only the flag read happens under smsLock; parsing and preference
                            // writes run after the lock is released.
                            synchronized (com.mimezo.tasks2.AndroidUtilities.smsLock) {
                                waiting = com.mimezo.tasks2.AndroidUtilities.waitingForSms;
                            }
                            if (waiting) {
                                BaseBundle bundle = intent.getExtras();
                                String str = null;
                                if (bundle != null) {
                                    str = bundle.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE");
                                }
                                if (str != null) {
                                    // An empty message stops here, and a null one falls through to
                                    // the return below, so neither posts a code.
                                    if (str.length() == 0) {
                                        return;
                                    }
                                    Context context2 = com.mimezo.tasks2.AppContext.applicationContext;
                                    SharedPreferences prefs = com.mimezo.prefs.PrefsProvider.getDefault(context2);
                                    String string = prefs.getString("sms_hash", null);
                                    // Takes the first run of digits and hyphens, then strips the
                                    // hyphens. Code 12-345 yields 12345, length 5, which passes. A
                                    // lone 7, or a bare hyphen that is empty after stripping, is
                                    // shorter than 3 and is dropped.
                                    Matcher matcher = Pattern.compile("[0-9\\-]+").matcher(str);
                                    if (matcher.find()) {
                                        String code = matcher.group(0);
                                        if (code != null) {
                                            code = com.mimezo.regex.StringUtils.replace(code, "-", "");
                                        } else {
                                            code = null;
                                        }
                                        if (code != null && code.length() >= 3) {
                                            // Without a stored sms_hash nothing is written, but a
                                            // valid code is still posted below. With a hash, the
                                            // saved value is the hash, a pipe, then the code.
                                            if (string != null) {
                                                String fullCode = string + "|" + code;
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putString("sms_hash_code", fullCode);
                                                // apply writes the preference in the background
                                                // rather than blocking onReceive.
                                                editor.apply();
                                            }
                                            com.mimezo.support.AppUtils.post(new com.mimezo.tasks2.CodeRunnable(code, 0));
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                } catch (Throwable t) {
                    // Any failure in this branch is swallowed and only logged when LOGS_ENABLED is
                    // set.
                    if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
                        asLogger().error(t);
                    }
                }
                return;
            case 3: {
                if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
                    com.mimezo.tasks2.Logger2.debug("file system changed");
                }
                // Uses the same delay rule as type 0, but the delayed run goes through
                // runOnUIThreadDelayed rather than a handler owned by the payload.
                com.mimezo.groupcall.TaskRunnable taskRunnable = new com.mimezo.groupcall.TaskRunnable(22, this);

                if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
                    com.mimezo.tasks2.AndroidUtilities.runOnUIThreadDelayed(taskRunnable, 1000L);
                } else {
                    taskRunnable.run();
                }
                return;
            }
            case 4:
                // Posting to applicationHandler moves the work out of onReceive, so it runs later
                // on that handler's thread.
                com.mimezo.tasks2.AppContext.applicationHandler.post(new com.mimezo.groupcall.TaskRunnable(23, this));
                return;
            case 5: {
                // Decides whether the intent can be read at all before anything else touches it. A
                // null intent counts as bad, and a CheckedIntent answers for itself. A plain
                // Intent is probed by reading an extra, which makes it unpack its extras bundle,
                // so any failure to unpack shows up as a throw here.
                boolean hasIntentBomb;
                if (intent == null) {
                    com.mimezo.security.SecurityLog.error("IntentUtils", "intent is null");
                    hasIntentBomb = true;
                } else if (intent instanceof com.mimezo.intents.CheckedIntent) {
                    if (!TextUtils.isEmpty("safe intent")) {
                        Log.i("SecurityComp10200303: IntentUtils", com.mimezo.security.SecurityLog.format("safe intent", false));
                    }
                    hasIntentBomb = ((com.mimezo.intents.CheckedIntent) intent).hasIntentBomb();
                } else {
                    try {
                        intent.getStringExtra("ANYTHING");
                        hasIntentBomb = false;
                    } catch (Throwable ex) {
                        hasIntentBomb = true;
                    }
                }
                if (hasIntentBomb) {
                    com.mimezo.security.SecurityLog.error("IntentUtils", "hasIntentBomb");
                }
                if (hasIntentBomb) {
                    return;
                }
                com.mimezo.intents.CheckedIntent wrappedIntent = new com.mimezo.intents.CheckedIntent(intent);
                WifiScanManager wifiScanHandler = (WifiScanManager) this.payload;

                // onReceiveWifi logic
                if (wifiScanHandler.scanReceived) {
                    // Works as a one-shot guard: once a scan broadcast has been accepted, later
                    // ones return here, since nothing in this branch sets scanReceived back to
                    // false.
                    return;
                }
                // A missing listener leaves scanReceived false, so a later broadcast can still be
                // handled once a listener is set.
                if (((com.mimezo.wifi.WifiScanListener) wifiScanHandler.scanListener) == null) {
                    com.mimezo.logs.LocationLog.error("WifiScanManager", "onReceiveWifi, wifiScanLister is null");
                    return;
                }
                String action = wrappedIntent.getAction();
                // Rejected actions return before scanReceived is set, so they do not use up the
                // one-shot.
                if (TextUtils.isEmpty(action) || !"android.net.wifi.SCAN_RESULTS".equals(action)) {
                    com.mimezo.logs.LocationLog.error("WifiScanManager", "onReceiveWifi, action is invalid");
                    return;
                }
                // Set before the results are read, so a failed read also ends the wait, and the
                // listener is told once through onScanFailed.
                wifiScanHandler.scanReceived = true;
                WifiManager wifiManager = (WifiManager) wifiScanHandler.wifiManager;
                String errorMsg;
                if (wifiManager == null) {
                    errorMsg = "onReceiveWifi, WiFiManager is null";
                } else {
                    List<ScanResult> scanResults = null;
                    boolean scanFailed = false;
                    try {
                        scanResults = wifiManager.getScanResults();
                    } catch (Exception e) {
                        scanFailed = true;
                    }
                    // A throw from getScanResults and an empty result list both go to the failure
                    // path below, each with its own log text.
                    if (scanFailed) {
                        errorMsg = "onReceiveWifi, remoteException";
                    } else if (scanResults.isEmpty()) {
                        errorMsg = "onReceiveWifi, wifi scan result is null";
                    } else {
                        ((com.mimezo.wifi.WifiScanListener) wifiScanHandler.scanListener).onScanResult(scanResults);
                        return;
                    }
                }
                // All three failures end here: no WifiManager, a throw, or an empty list. Each
                // logs its message, records error code 10000, then calls onScanFailed.
                com.mimezo.logs.LocationLog.error("WifiScanManager", errorMsg);
                com.mimezo.wifi.WifiScanListener listener = (com.mimezo.wifi.WifiScanListener) wifiScanHandler.scanListener;
                com.mimezo.errors.ErrorCodes.record(10000);
                listener.onScanFailed();
                return;
            }
            // Type 6 ignores the intent and only notifies the ViewPagerController.
            case 6:
                ((com.mimezo.pager.ViewPagerController) payload).onBroadcast();
                return;
            case 7:
                com.mimezo.bluetooth.ConnectionCallback btConnection = (com.mimezo.bluetooth.ConnectionCallback) payload;
                if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
                    btConnection.refreshState();
                } else {
                    btConnection.refreshState();
                }
                return;
            case 8:
                // The work is posted to the host's own handler with the host as its argument, so
                // it runs on that handler's thread.
                com.mimezo.handlers.HandlerHost countryChanged = (com.mimezo.handlers.HandlerHost) payload;
                countryChanged.handler.post(new com.mimezo.tasks2.SwitchRunnable(23, countryChanged));
                return;
            case 9: {
                // Stays 0 when there is no ConnectivityManager or the query throws
                // SecurityException. A null or unconnected network gives 1.
                int networkType = 0;
                NetworkInfo networkInfo = null;
                boolean queried = false;
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm != null) {
                    try {
                        networkInfo = cm.getActiveNetworkInfo();
                        queried = true;
                    } catch (SecurityException ignored) {
                        // Without permission the network type stays unknown.
                    }
                }
                if (queried) {
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // ConnectivityManager types 0, 4 and 5 (mobile, mobile DUN, mobile HIPRI)
                        // are refined by their TelephonyManager subtype. For example, subtype 13
                        // (LTE) gives 5, 18 (IWLAN) gives 2, and an unlisted subtype gives 6.
                        switch (networkInfo.getType()) {
                            case 0:
                            case 4:
                            case 5:
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 (NR) gives 9 only on API level 29 or later,
                                        // and 0 before that.
                                        if (com.mimezo.tl.helper.DeviceInfo.sdkInt >= 29) {
                                            networkType = 9;
                                        } else {
                                            networkType = 0;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            // For the other types, Wi-Fi (1) gives 2, WiMAX (6) gives 5, Ethernet
                            // (9) gives 7, and any other type gives 8.
                            case 1:
                                networkType = 2;
                                break;
                            case 6:
                                networkType = 5;
                                break;
                            case 9:
                                networkType = 7;
                                break;
                            default:
                                networkType = 8;
                                break;
                        }
                    } else {
                        networkType = 1;
                    }
                }
                // On API level 31 and later, a result of 5, whether from LTE or WiMAX, is not
                // passed to updateNetworkType here. A display-info listener is started for the
                // handler instead.
                if (com.mimezo.tl.helper.DeviceInfo.sdkInt >= 31 && networkType == 5) {
                    com.mimezo.tl.helper.NetworkTypeMonitor.startDisplayInfoListener(context, (com.mimezo.tl.helper.CipherEncryptHandler) payload);
                    return;
                } else {
                    com.mimezo.tl.helper.CipherEncryptHandler.updateNetworkType((com.mimezo.tl.helper.CipherEncryptHandler) payload, networkType);
                    return;
                }
            }
            // The intent is handed over as received, not wrapped in CheckedIntent.
            case 10:
                ((com.mimezo.broadcast.IntentConsumer) payload).handleIntent(intent);
                return;
            case 11: {
                // Compares the action with the three action constants on CallHolderActivity. The
                // mute and camera toggles call updatePipParams even when there is no current call;
                // ending a call does not call it.
                CallHolderActivity holderActivity = (CallHolderActivity) this.payload;
                String action = intent.getAction();
                if (TextUtils.equals(action, CallHolderActivity.muteAction)) {
                    com.mimezo.voip.VoipCall currentCall = holderActivity.getCurrentCall();
                    if (currentCall != null) {
                        currentCall.toggleMute();
                    }
                    CallHolderActivity.updatePipParams(holderActivity);
                } else if (TextUtils.equals(action, CallHolderActivity.cameraAction)) {
                    com.mimezo.voip.VoipCall currentCall2 = holderActivity.getCurrentCall();
                    if (currentCall2 != null) {
                        currentCall2.toggleCamera();
                    }
                    CallHolderActivity.updatePipParams(holderActivity);
                } else if (TextUtils.equals(action, CallHolderActivity.endCallAction)) {
                    com.mimezo.voip.VoipCall currentCall3 = holderActivity.getCurrentCall();
                    if (currentCall3 != null) {
                        currentCall3.endCall(com.mimezo.voip.CallEndReason.ClickDeclineButton);
                    }
                }
                return;
            }
            case 12: {
                // Acts only on CONNECTIVITY_CHANGE with a connected network of ConnectivityManager
                // type 1 (Wi-Fi), sending message 0 to the payload's a_3 handler. Other connected
                // types and disconnections return silently.
                com.mimezo.intents.CheckedIntent safeIntentReceive = new com.mimezo.intents.CheckedIntent(intent);
                String receiveAction = safeIntentReceive.getAction();
                if (receiveAction == null) {
                    com.mimezo.logs.LocationLog.error("Recorder", "get null action");
                    return;
                }
                if (receiveAction.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    com.mimezo.logs.LocationLog.info("Recorder", "onReceive action=" + receiveAction);
                    // networkInfo is the extra the platform attaches to this broadcast; without it
                    // the branch logs and stops.
                    NetworkInfo netInfo = (NetworkInfo) safeIntentReceive.getParcelableExtra("networkInfo");
                    if (netInfo != null) {
                        if (netInfo.isConnected()) {
                            if (netInfo.getType() == 1) {
                                com.huawei.location.crowdsourcing.b recorder = (com.huawei.location.crowdsourcing.b) this.payload;
                                recorder.a_3.obtainMessage(0).sendToTarget();
                                return;
                            }
                        }
                        return;
                    } else {
                        com.mimezo.logs.LocationLog.error("Recorder", "no EXTRA_NETWORK_INFO");
                        return;
                    }
                } else {
                    com.mimezo.logs.LocationLog.error("Recorder", "receive unknown action,action:" + receiveAction);
                    return;
                }
            }
            case 13: {
                // As in types 12 and 14, the intent is wrapped in CheckedIntent before its action
                // is read, and a null action is logged and ignored.
                com.mimezo.intents.CheckedIntent intentInfo = new com.mimezo.intents.CheckedIntent(intent);
                String actionCrowd = intentInfo.getAction();
                if (actionCrowd == null) {
                    com.mimezo.logs.LocationLog.error("Crowdsourcing", "get null action");
                    return;
                }
                // A SIM state change becomes message 2 on the CrowdsourcingManager's handler; any
                // other action is logged as unknown.
                if (actionCrowd.equals("android.intent.action.SIM_STATE_CHANGED")) {
                    com.mimezo.logs.LocationLog.debug();
                    com.mimezo.crowdsourcing.CrowdsourcingManager manager = (com.mimezo.crowdsourcing.CrowdsourcingManager) this.payload;
                    manager.handler.obtainMessage(2).sendToTarget();
                    return;
                } else {
                    com.mimezo.logs.LocationLog.error("Crowdsourcing", "receive unknown action,action:" + actionCrowd);
                    return;
                }
            }
            case 14: {
                com.mimezo.intents.CheckedIntent intentInfo2 = new com.mimezo.intents.CheckedIntent(intent);
                String actionWifi = intentInfo2.getAction();
                if (actionWifi == null) {
                    com.mimezo.logs.LocationLog.error("WifiCollector", "get null action");
                    return;
                }
                if (actionWifi.equals("android.net.wifi.SCAN_RESULTS")) {
                    // resultsUpdated is false when the scan did not yield new results. Only a
                    // fresh scan sends message 0, with the current time in milliseconds as its
                    // object.
                    boolean resultsUpdated = intentInfo2.getBooleanExtra("resultsUpdated", false);
                    com.mimezo.logs.LocationLog.debug();
                    if (resultsUpdated) {
                        com.mimezo.crowdsourcing.WifiCollector collector = (com.mimezo.crowdsourcing.WifiCollector) this.payload;
                        collector.handler.obtainMessage(0, System.currentTimeMillis()).sendToTarget();
                    }
                    return;
                } else {
                    com.mimezo.logs.LocationLog.error("WifiCollector", "receive unknown action,action:" + actionWifi);
                    return;
                }
            }
            default: {
                // Defaults apply when an extra is missing: account 0, call id 0, and not a group
                // call. The account and call id are used only for logging.
                int account = intent.getIntExtra("currentAccount", 0);
                long callId = intent.getLongExtra("id", 0L);
                boolean isGroup = intent.getBooleanExtra("is_group", false);

                if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
                    com.mimezo.tasks2.Logger2.debug("RingingCallManager - dismiss receiver, account = " + account + "; callId = " + callId + "; isGroup = " + isGroup);
                }

                // Only group calls lead to any action. If the top screen of the LaunchActivity's
                // fragment stack is a VoipGroupCallSheet, its dialogs are dismissed; a null stack
                // or any other screen leaves things unchanged.
                if (isGroup) {
                    LaunchActivity launchActivity = (LaunchActivity) this.payload;
                    com.mimezo.navigation.FragmentStack drawerLayout = launchActivity.fragmentStack;
                    if (drawerLayout != null) {
                        com.mimezo.navigation.BaseScreen fragment = drawerLayout.getLastFragment();
                        if (fragment instanceof com.mimezo.groupcall5.VoipGroupCallSheet) {
                            fragment.dismissDialogs();
                        }
                    }
                    return;
                }
            }
        }
    }


}
