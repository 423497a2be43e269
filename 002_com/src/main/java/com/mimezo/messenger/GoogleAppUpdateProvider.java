/*
 * Wraps the Google Play in-app update API behind IAppUpdateProvider. checkAppUpdateInStore must
 * run first: it creates the AppUpdateManager and caches the AppUpdateInfo when the query succeeds.
 * The start and complete methods do nothing until both of those exist. The optional (flexible)
 * flow registers a single install-state listener that turns raw progress events into animated
 * segments before they reach the delegate. When the debug flag is on, a FakeAppUpdateManager
 * replaces the real one and the fake* methods simulate accepting, downloading and completing an
 * update on the UI thread.
 */
package com.mimezo.messenger;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Random;

public class GoogleAppUpdateProvider implements IAppUpdateProvider {
    /**
     * Read once when the class loads, so changing the config later does not switch between the
     * fake and real managers in this process.
     */
    private static final boolean FAKE_ENABLED = SharedConfig.debugFakeInAppUpdateMode;
    /**
     * 71 × 1024 × 1024 = 74,448,896 bytes. Only the fake paths use it, as the simulated download
     * size; it fits in an int.
     */
    private final int totalBytesToDownload = 71 * 1024 * 1024;
    /**
     * Replaced on every checkAppUpdateInStore call.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Set asynchronously by the success listener, so it stays null until a query has succeeded.
     */
    private AppUpdateInfo appUpdateInfo;

    /**
     * Kept so a repeated optional start can unregister the previous listener and progress is not
     * reported twice.
     */
    private InstallStateUpdatedListener currentListener;

    public GoogleAppUpdateProvider() { }

    /**
     * The real manager is built from the application context rather than the activity. The fake
     * one is created already reporting an available update.
     */
    public AppUpdateManager createAppUpdateManager(Activity context) {
        if (FAKE_ENABLED) {
            FakeAppUpdateManager fakeAppUpdateManager = new FakeAppUpdateManager(context);
            fakeAppUpdateManager.setUpdateAvailable(0);
            return fakeAppUpdateManager;
        } else {
            return AppUpdateManagerFactory.create(AppContext.applicationContext);
        }
    }

    @Override
    public void checkAppUpdateInStore(Activity activity, AppUpdateDelegate delegate) {
        FileLog.d("##InAppUpdate: check available update in Google Play Store");
        try {
            FileLog.d("##InAppUpdate: creating instance of AppUpdateManager");
            appUpdateManager = createAppUpdateManager(activity);
            // Returns a task that is used to check for an update.
            FileLog.d("##InAppUpdate: creating Task<AppUpdateInfo>");
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            // The delegate is called only when an update is available or one the app started
            // earlier is still in progress. In that case available(true) means it is already
            // downloaded. Any other availability leaves the delegate uncalled.
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                this.appUpdateInfo = appUpdateInfo;
                FileLog.d("##InAppUpdate: OnSuccessListener: AppUpdateInfo collected");
                int updateAvailability = this.appUpdateInfo.updateAvailability();
                FileLog.d("##InAppUpdate: updateAvailability: " + updateAvailability);

                int installStatus = this.appUpdateInfo.installStatus();
                FileLog.d("##InAppUpdate: installStatus: " + installStatus);
                if(updateAvailability == UpdateAvailability.UPDATE_AVAILABLE || updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    FileLog.d("##InAppUpdate: OnSuccessListener: update available");
                    if (installStatus == InstallStatus.DOWNLOADED) {
                        FileLog.d("##InAppUpdate: OnSuccessListener: update available and downloaded, call delegate.");
                        if (delegate != null) {
                            delegate.available(true);
                        }
                    } else {
                        FileLog.d("##InAppUpdate: OnSuccessListener: update available, call delegate.");
                        if (delegate != null) {
                            delegate.available(false);
                        }
                    }
                }
            });
            // The complete, cancel and failure listeners only log, so a failed query never reaches
            // the delegate.
            appUpdateInfoTask.addOnCompleteListener(task -> {
                FileLog.d("##InAppUpdate: OnCompleteListener: handled; isSuccessful: " + task.isSuccessful());
            });
            appUpdateInfoTask.addOnCanceledListener(() -> {
                FileLog.d("##InAppUpdate: OnCanceledListener: handled");
            });
            appUpdateInfoTask.addOnFailureListener(e -> {
                FileLog.d("##InAppUpdate: OnFailureListener: handled");
                FileLog.e("##InAppUpdate: addOnFailureListener exception", e);
            });
        } catch (Exception e) {
            FileLog.e("##InAppUpdate: checkAppUpdateInStoreImpl exception", e);
        }
    }

    @Override
    public void startMandatoryAppUpdate(Activity activity, int appUpdateType) {
        FileLog.d("##InAppUpdate: call startMandatoryAppUpdateImpl");
        // Returns silently when no check has completed successfully yet.
        if (appUpdateManager == null || appUpdateInfo == null) {
            return;
        }
        try {
            FileLog.d("##InAppUpdate: start IMMEDIATE app update flow");
            // The update type is always IMMEDIATE here. The appUpdateType argument is passed in
            // the request-code slot, so the activity's result callback sees that value as the
            // request code.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    appUpdateType);
        } catch (Exception e) {
            FileLog.e("##InAppUpdate: startMandatoryAppUpdateImpl exception", e);
            AndroidUtilities.appCenterLog(e);
        }
    }

    @Override
    public void startOptionalAppUpdate(Activity activity, int appUpdateType, OptionalAppUpdateDelegate delegate) {
        FileLog.d("##InAppUpdate: call startOptionalAppUpdateImpl");
        if (appUpdateManager == null || appUpdateInfo == null) {
            return;
        }
        try {

            if (delegate != null) {
                // An update that is already downloaded is reported at once, and no flow is
                // started.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    FileLog.d("##InAppUpdate: startOptionalAppUpdateImpl: already downloaded");
                    delegate.downloaded();
                    return;
                } else {
                    // register install state listener

                    FileLog.d("##InAppUpdate: startOptionalAppUpdateImpl: register listener");
                    // Single-element arrays let the lambda below change these values across its
                    // callbacks, because captured locals must be effectively final.
                    final long[] _prevBytesDownloaded =  {0};
                    // Time of the previous progress event. Each segment animates over the gap
                    // since that event, so with an event at 800 ms showing 10 MB, the bar moves
                    // from the old value to 10 MB over 800 ms.
                    final long[] _downloadDuration =  {System.currentTimeMillis()};
                    ValueAnimator[] _bytesDownloadedAnimator =  {null};

                    // Remove the previous listener
                    if (currentListener != null) {
                        appUpdateManager.unregisterListener(currentListener);
                    }

                    currentListener = state -> {
                        if (state.installStatus() == InstallStatus.DOWNLOADING) {
                            long bytesDownloaded = state.bytesDownloaded();
                            long totalBytesToDownload = state.totalBytesToDownload();

                            // Only forward progress is handled; repeated or smaller byte counts
                            // neither animate nor reset the timer.
                            if(bytesDownloaded > _prevBytesDownloaded[0]) {
                                if (_bytesDownloadedAnimator[0] != null && _bytesDownloadedAnimator[0].isRunning()) {
                                    // A running segment is cut short and the next one starts from
                                    // its current animated value, so the bar never jumps backward.
                                    _prevBytesDownloaded[0] = (int) _bytesDownloadedAnimator[0].getAnimatedValue();
                                    _bytesDownloadedAnimator[0].cancel();
                                }
                                // With a non-positive total nothing is animated, and neither the
                                // byte count nor the timer is updated.
                                if (totalBytesToDownload > 0) {
                                    if (bytesDownloaded > 0) {
                                        Log.d("##InAppUpdate", "download progress: " + _prevBytesDownloaded[0] + " / " + bytesDownloaded);
                                        // Both ends are narrowed from long to int before
                                        // animating.
                                        _bytesDownloadedAnimator[0] = ValueAnimator.ofInt((int) _prevBytesDownloaded[0], (int) bytesDownloaded);
                                        _prevBytesDownloaded[0] = bytesDownloaded;

                                        Log.d("##InAppUpdate", "duration: " + (System.currentTimeMillis() - _downloadDuration[0]) + " ms");
                                        _bytesDownloadedAnimator[0].setDuration(System.currentTimeMillis() - _downloadDuration[0]);

                                        _bytesDownloadedAnimator[0].addUpdateListener(animation -> {
                                            Log.d("##InAppUpdate", "download progress: " + animation.getAnimatedValue() + " / " + bytesDownloaded);
                                            // The delegate receives interpolated values, not the
                                            // raw counts from the event.
                                            delegate.downloading((int) animation.getAnimatedValue(), totalBytesToDownload);
                                        });
                                        _bytesDownloadedAnimator[0].addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Both values are captured for this event, so only a
                                                // segment that ends exactly at the total reports
                                                // completion.
                                                if (bytesDownloaded == totalBytesToDownload) {
                                                    delegate.downloaded();
                                                }
                                            }
                                        });

                                        _bytesDownloadedAnimator[0].start();
                                    }

                                    // Restarts the interval used as the next segment's duration.
                                    _downloadDuration[0] = System.currentTimeMillis();
                                }
                                FileLog.d("##InAppUpdate: startOptionalAppUpdateImpl: listener: downloading; downloadedBytes: " + state.bytesDownloaded() + "; totalBytes: " + state.totalBytesToDownload());
                            }
                        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            FileLog.d("##InAppUpdate: startOptionalAppUpdateImpl: listener: downloaded");
                            // While a segment is still animating, completion is reported when it
                            // ends, so downloaded() is not called before the bar stops moving.
                            if (_bytesDownloadedAnimator[0] == null || !_bytesDownloadedAnimator[0].isRunning()) {
                                delegate.downloaded();
                            } else if (_prevBytesDownloaded[0] != state.totalBytesToDownload()) {
                                _bytesDownloadedAnimator[0].addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        delegate.downloaded();
                                    }
                                });
                            }
                        }
                    };
                    // Registered before the flow starts so the earliest progress events are not
                    // missed.
                    appUpdateManager.registerListener(currentListener);
                }
            }
            FileLog.d("##InAppUpdate: start FLEXIBLE app update flow");
            // Fake mode runs on the UI thread: it launches the fake flow, then animates from 0 to
            // 1 over 10 s. On each frame there is a 1-in-50 chance of pushing progress, so updates
            // are sparse and irregular, and the end of the animation triggers completion.
            if (FAKE_ENABLED) {
                AndroidUtilities.runOnUIThread(() -> {
                    // Set the fake to FLEXIBLE update upon startUpdateFlowForResult(), simulating what the real
                    // AppUpdateManager would do.
                    fakeLaunch(activity, appUpdateType);

                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                    valueAnimator.setDuration(10000);
                    Random random = new Random();
                    valueAnimator.addUpdateListener(animation -> {
                        float progress = (float) animation.getAnimatedValue();
                        if (random.nextInt(50) == 1) {
                            AndroidUtilities.runOnUIThread(() -> fakeDownloading(progress));
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            fakeComplete();
                        }
                    });
                    valueAnimator.start();
                });
            } else {
                // As in the mandatory flow, appUpdateType is used as the request code, while the
                // update type is fixed to FLEXIBLE.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        appUpdateType
                );
            }
        } catch (Exception e) {
            FileLog.e("##InAppUpdate: startOptionalAppUpdateImpl exception", e);
            AndroidUtilities.appCenterLog(e);
        }
    }

    /**
     * Posts 101 progress steps (0.00 to 1.00) to the main looper. Each step's delay is the sum of
     * the earlier random gaps of 0–199 ms. Completion is posted at a fixed 10 s, while the last
     * step lands near 100 × 99.5 ≈ 9.95 s on average, so late steps can arrive after completion.
     */
    private void scheduleFakeUpdate(Activity activity, int appUpdateType) {
        // Set the fake to FLEXIBLE update upon startUpdateFlowForResult(), simulating what the real
        // AppUpdateManager would do.
        fakeLaunch(activity, appUpdateType);

        Random random = new Random();
        Handler handler = new Handler(Looper.getMainLooper());
        long delay = 0;
        for(int i = 0; i <= 100; i++) {
            float progress = (float) i / 100;
            long currentDelay = random.nextInt(200);
            handler.postDelayed(() -> fakeDownloading(progress), delay);

            delay += currentDelay;
        }

        handler.postDelayed(this::fakeComplete, 10000);
    }

    /**
     * Casts the manager to the fake type, so it needs the manager created in fake mode. The calls
     * mirror a user accepting the update and the download starting, which the registered listener
     * then observes. A SendIntentException is rethrown unchecked.
     */
    public void fakeLaunch(Activity activity, int appUpdateType) {
        FakeAppUpdateManager fakeAppUpdateManager = (FakeAppUpdateManager) appUpdateManager;
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    appUpdateType
            );
        } catch (IntentSender.SendIntentException e) {
            throw new RuntimeException(e);
        }
        fakeAppUpdateManager.userAcceptsUpdate();
        fakeAppUpdateManager.setBytesDownloaded(0L);
        fakeAppUpdateManager.setTotalBytesToDownload(totalBytesToDownload);
        fakeAppUpdateManager.downloadStarts();
    }

    public void fakeDownloading(float progress) {
        FakeAppUpdateManager fakeAppUpdateManager = (FakeAppUpdateManager) appUpdateManager;
        Log.d("##InAppUpdate", "fakeAppUpdateManager setBytesDownloaded");
        // For example, progress 0.5 gives (int)(74,448,896 × 0.5) = 37,224,448 bytes.
        fakeAppUpdateManager.setBytesDownloaded((int)(totalBytesToDownload * progress));
        Log.d("##InAppUpdate", "fakeAppUpdateManager setTotalBytesToDownload");
        fakeAppUpdateManager.setTotalBytesToDownload(totalBytesToDownload);
    }

    public void fakeComplete() {
        FakeAppUpdateManager fakeAppUpdateManager = (FakeAppUpdateManager) appUpdateManager;
        Log.d("##InAppUpdate", "fakeAppUpdateManager downloadCompletes");
        // Setting bytes equal to the total first means the last DOWNLOADING event can end a
        // segment at the total.
        fakeAppUpdateManager.setBytesDownloaded(totalBytesToDownload);
        fakeAppUpdateManager.setTotalBytesToDownload(totalBytesToDownload);
        // Posted to the UI thread so the DOWNLOADED state reaches listeners there.
        AndroidUtilities.runOnUIThread(fakeAppUpdateManager::downloadCompletes);
    }

    @Override
    public void completeOptionalAppUpdate() {
        FileLog.d("##InAppUpdate: call completeOptionalAppUpdateImpl");
        // Needs only the manager, not the cached info, unlike the start methods.
        if (appUpdateManager == null) {
            return;
        }
        try {
            FileLog.d("##InAppUpdate: complete FLEXIBLE app update flow");
            // Asks Play to install the downloaded flexible update; errors are logged rather than
            // propagated.
            appUpdateManager.completeUpdate();
        } catch (Exception e) {
            FileLog.e("##InAppUpdate: completeOptionalAppUpdateImpl exception", e);
            AndroidUtilities.appCenterLog(e);
        }
    }

    @Override
    public boolean isAppUpdateAvailableInStore() {
        // Only UPDATE_AVAILABLE counts. A developer-triggered update still in progress returns
        // false here, even though the check reports it to the delegate as available.
        return appUpdateManager != null && appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
