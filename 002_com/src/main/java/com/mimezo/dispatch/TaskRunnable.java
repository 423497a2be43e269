/*
 * Packs many small jobs into one Runnable: the constructor stores a numeric type and two untyped
 * objects, and run() switches on the type, casts target and payload to the classes that case
 * expects, and does the job. The jobs span work-constraint tracking, serial queue hand-off,
 * messenger connection and timeouts, task continuations and listener delivery, loader completion,
 * model reference counting, drag recovery polling, batched dispatch, and share-target file saving
 * and loading. Each caller must pair the type with objects of the matching classes, because a
 * mismatch only surfaces as a ClassCastException when run() executes. Two cases keep state on the
 * instance itself: type 22 replaces payload with the next task, and type 13 posts the same
 * instance again.
 */
package com.mimezo.dispatch;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import com.mimezo.async.Dispatcher;
import com.mimezo.async.ErrorHandling;
import com.mimezo.async.HandlerDispatcher;
import com.mimezo.async.SuspendedContinuation;
import com.mimezo.cleanup.TrackedReference;
import com.mimezo.collections.CompactMap;
import com.mimezo.connectivity.ConstraintListeners;
import com.mimezo.coroutines.EmptyCoroutineContext;
import com.mimezo.datastore.SerialTaskQueue;
import com.mimezo.dispatchers.BoundedDispatcher;
import com.mimezo.errors.RequestException;
import com.mimezo.exec.Scheduler;
import com.mimezo.fonts.FontCallback;
import com.mimezo.functional.ValueConsumer;
import com.mimezo.futures.ResolvableFuture;
import com.mimezo.futures.SettableFutureBase;
import com.mimezo.homecountry.WorkIds;
import com.mimezo.io.ScheduledDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.loaders.AsyncDataLoader;
import com.mimezo.loading.LoadTask;
import com.mimezo.logging.Logger2;
import com.mimezo.messenger2.ConnectionRunnable;
import com.mimezo.messenger2.IpcRequest;
import com.mimezo.messenger2.MessengerIpcClient;
import com.mimezo.mlkit.MlTaskException;
import com.mimezo.models.ModelResource;
import com.mimezo.observable.ObservableValue;
import com.mimezo.preconditions.Checks;
import com.mimezo.recycler.DragHelper;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.recycler.ItemAnimation;
import com.mimezo.recycler.RecoverAnimation;
import com.mimezo.recycler.RecyclerView;
import com.mimezo.vision.SharedMapHolder;
import com.mimezo.vision.SharedMapRegistry;
import com.mimezo.shortcuts.ShareTargetEntry;
import com.mimezo.shortcuts.ShareTargetXml;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.dispatch3.TypedDispatcher;
import com.mimezo.tasks.CompleteListener;
import com.mimezo.tasks.ContinuationStep;
import com.mimezo.tasks.FailureListener;
import com.mimezo.tasks.ListenerCompletion;
import com.mimezo.tasks.MapMarker;
import com.mimezo.tasks.SuccessListener;
import com.mimezo.tasks.SuccessStep;
import com.mimezo.tasks.Task2;
import com.mimezo.tasks.TaskExecutionException;
import com.mimezo.tasks.TaskExecutors;
import com.mimezo.tasks.TaskResult;
import com.mimezo.transition.TransitionHelper;
import com.mimezo.transition.TransitionInfo;
import com.mimezo.work.WorkConstraints;
import com.mimezo.work.WorkLogger;
import com.mimezo.workbackground.DelayedWorkScheduler;
import com.mimezo.workmodel.WorkSpecRecord;
import com.mimezo.workscheduling.ConstraintScheduler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlSerializer;

/**
 * Runnable whose work is selected by {@link #type}; {@link #target} and {@link #payload}
 * carry the objects it acts on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch of run() and is fixed at construction; any value outside 0 to 28 falls
     * through to the share-target loading default.
     */
    public final int type;
    /**
     * Not final because type 22 overwrites it with the next queued task, so a re-dispatched
     * instance resumes from that task.
     */
    public Object payload;
    public final Object target;

    /**
     * Takes payload before target, the reverse of the three-argument constructor below, so callers
     * must pass objects in the order this signature expects for the chosen type.
     */
    public TaskRunnable(Object payload, Object target, boolean swap, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Looks up the work spec whose id is in payload and, if its constraints differ from NONE,
     * records it together with a constraint-listening job under the same key; a missing spec or
     * one with no constraints is ignored.
     */
    private final void fetchAndCache() {
        ConstraintScheduler scheduler = (ConstraintScheduler) this.target;
        String workSpecId = (String) this.payload;
        WorkSpecRecord workSpec = scheduler.workManager.workStore.findWorkSpec(workSpecId);
        if (workSpec == null || Intrinsics.areEqual(WorkConstraints.NONE, workSpec.constraints)) {
            return;
        }
        // Both maps are updated inside one lock, so another holder of scheduler.lock never sees a
        // spec without its job or a job without its spec.
        synchronized (scheduler.lock) {
            scheduler.workSpecs.put(WorkIds.idOf(workSpec), workSpec);
            scheduler.jobs.put(WorkIds.idOf(workSpec), ConstraintListeners.listen(scheduler.constraintsTracker, workSpec, (Dispatcher) scheduler.taskExecutor.dispatcher, scheduler));
        }
    }

    /**
     * Runs the wrapped task and then advances the serial queue.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            // Sits in the finally block, so the queue still moves on to its next task when the
            // wrapped task throws; scheduleNext runs while the queue's lock is held.
            synchronized (((SerialTaskQueue) this.payload).lock) {
                ((SerialTaskQueue) this.payload).scheduleNext();
            }
        }
    }

    /**
     * Completes a binder connection under the client's monitor: a null binder or a RemoteException
     * inside the try block fails the connection, and otherwise state becomes 2 and a
     * ConnectionRunnable is queued on the owner's executor.
     */
    private final void onServiceConnected() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
        IBinder iBinder = (IBinder) this.target;
        synchronized (messengerIpcClient) {
            if (iBinder != null) {
                try {
                    messengerIpcClient.messenger = new io.sentry.internal.debugmeta.c(iBinder);
                    // State is updated before the ConnectionRunnable is handed to the executor.
                    messengerIpcClient.state = 2;
                    ((ScheduledExecutorService) messengerIpcClient.owner.executor).execute(new ConnectionRunnable(messengerIpcClient, 0));
                } catch (RemoteException e) {
                    messengerIpcClient.failConnection(e.getMessage());
                }
            } else {
                messengerIpcClient.failConnection("Null service connection");
            }
        }
    }

    /**
     * Times out one request by id while holding the client's monitor, the same lock
     * onServiceConnected takes.
     */
    private final void onRequestTimeout() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
        int requestId = ((IpcRequest) this.target).requestId;
        synchronized (messengerIpcClient) {
            IpcRequest ipcRequest = (IpcRequest) messengerIpcClient.pendingRequests.get(requestId);
            // A request no longer in pendingRequests makes the timeout a no-op, so a timer firing
            // after removal fails nothing.
            if (ipcRequest == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            // The entry is removed before the request is failed, so a later lookup cannot fail it
            // again, and unbindIfIdle then sees the reduced map.
            messengerIpcClient.pendingRequests.remove(requestId);
            ipcRequest.fail(new RequestException("Timed out waiting for response", null, 0));
            messengerIpcClient.unbindIfIdle();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shared by the branches below: type 7 uses it as a flag, type 13 as a list index and type
        // 22 as a batch count; it starts at zero on every call to run().
        int i = 0;
        switch (this.type) {
            case 0:
                // Clears everything tied to one package: both mapping tables on the service, the
                // timer schedule, the pending entry and the handler's looper.
                UninstallCallback uninstallCallback = (UninstallCallback) this.target;
                String packageName = (String) this.payload;
                try {
                    Logger2.debug("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT request start");
                    uninstallCallback.manager.service.getRecognitionRequestMapping().removeActivityUpdatesMappingInfoByPackageName(packageName);
                    uninstallCallback.manager.service.getTransitionMappingManager().removeActivityTransitionMappingInfoByPackageName(packageName);
                    // Called after both removals, so the timer is rescheduled with this package's
                    // mappings already gone.
                    uninstallCallback.manager.service.scheduleTimer();
                    uninstallCallback.manager.pendingRequests.remove(packageName);
                    // quitSafely lets messages that are already due be handled before the looper
                    // stops.
                    uninstallCallback.manager.handler.getLooper().quitSafely();
                    Logger2.info("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT request success!");
                    return;
                } catch (Exception e) {
                    Logger2.error("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT exception");
                    return;
                }
            case 1:
                // Built by the TransitionHelper constructor, which stores the view as payload and
                // the rect as target.
                TransitionHelper.computeBounds((View) this.payload, (Rect) this.target);
                return;
            case 2:
                ((TransitionInfo) this.payload).complete();
                if (androidx.fragment.app.o.F(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((androidx.fragment.app.t) this.target) + "has completed");
                    return;
                }
                return;
            case 3:
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.target;
                Object operation = this.payload;
                controller.b_3.remove((androidx.fragment.app.t) operation);
                controller.c.remove((androidx.fragment.app.t) operation);
                return;
            case 4:
                // Drains the reference queue for as long as the target set is non-empty; remove()
                // blocks until a reference is enqueued, and because interrupts are swallowed, only
                // an empty set ends the loop.
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                while (!((Set) this.target).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        // A reference is cleared only if it was still in its references
                        // collection, so one seen twice is handled once.
                        if (reference.references.remove(reference)) {
                            reference.clear();
                            reference.target.getClass();
                        }
                    } catch (InterruptedException e) {
                        // keep draining while references remain
                    }
                }
                return;
            case 5:
                // Runs the callable and settles the marker: an MlTaskException is passed through
                // unchanged, any other Exception is wrapped with a generic message, setValue is
                // reached only on success, and a non-Exception Throwable escapes run().
                Callable callable = (Callable) this.payload;
                MapMarker mapMarker = (MapMarker) this.target;
                Object result;
                try {
                    result = callable.call();
                } catch (MlTaskException e) {
                    mapMarker.setError(e);
                    return;
                } catch (Exception e) {
                    mapMarker.setError(new MlTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                mapMarker.setValue(result);
                return;
            case 6:
                ModelResource modelResource = (ModelResource) this.payload;
                MapMarker completion = (MapMarker) this.target;
                // Releases one reference; for example, a count of 2 drops to 1 and the model stays
                // loaded, while a count of 1 drops to 0 and the model is released and marked
                // unloaded.
                int decrementAndGet = ((AtomicInteger) modelResource.refCount).decrementAndGet();
                // Fails if releases outnumber acquisitions, which would push the count below zero.
                Checks.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    modelResource.release();
                    ((AtomicBoolean) modelResource.loaded).set(false);
                }
                // Both shared maps are cleared on every release, not only the last one, and the
                // completion receives null in either case.
                SharedMapRegistry.entries.clear();
                SharedMapHolder.entries.clear();
                completion.setValue(null);
                return;
            case 7:
                LocationHelper locationHelper = (LocationHelper) this.payload;
                // getAndSet claims the running slot; if another thread is already stored there,
                // the flag is set and checkState fails, so two tasks never run through one helper
                // at once.
                if (((AtomicReference) locationHelper.runningThread).getAndSet(Thread.currentThread()) != null) {
                    i = 1;
                }
                Checks.checkState(i == 0);
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable th) {
                    try {
                        ((AtomicReference) locationHelper.runningThread).set(null);
                        locationHelper.onTaskFinished();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                ((AtomicReference) locationHelper.runningThread).set(null);
                locationHelper.onTaskFinished();
                return;
            case 8:
                TypedDispatcher typedDispatcher = (TypedDispatcher) this.payload;
                Typeface typeface = (Typeface) this.target;
                // When no callback is registered, the loaded typeface is dropped.
                FontCallback fontCallback = (FontCallback) typedDispatcher.callback;
                if (fontCallback != null) {
                    fontCallback.onFontLoaded(typeface);
                    return;
                }
                return;
            case 9:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 10:
                ((SuspendedContinuation) this.target).resumeOn((HandlerDispatcher) this.payload);
                return;
            case 11:
                // Finishes a load: a cancelled task only matters if it is the loader's
                // cancellingTask, which is then cleared so the pending task can start; a live task
                // delivers its result only if it is still currentTask and the loader is not
                // abandoned.
                LoadTask loadTask = (LoadTask) this.target;
                Object loadResult = this.payload;
                if (loadTask.cancelled.get()) {
                    AsyncDataLoader loader = loadTask.loader;
                    if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    AsyncDataLoader loader = loadTask.loader;
                    // A task that finished after being replaced is handled like a cancelled one,
                    // and its result is discarded.
                    if (loader.currentTask != loadTask) {
                        if (loader.cancellingTask == loadTask) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.currentTask = null;
                        ObservableValue observer = loader.observer;
                        if (observer != null) {
                            // The observer is updated directly only on the main looper; from any
                            // other thread the value is posted.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                observer.setValue(loadResult);
                            } else {
                                observer.postValue(loadResult);
                            }
                        }
                    }
                }
                // Set on every path, whether the result was delivered, discarded or used to start
                // the pending task.
                loadTask.status = 3;
                return;
            case 12:
                ((SuspendedContinuation) this.payload).resumeOn((ScheduledDispatcher) this.target);
                return;
            case 13:
                // Polls until the swiped item can be reported: nothing happens if the view is
                // missing or detached, the animation was overridden, or the item has no position;
                // otherwise it waits for the item animator and every recover animation to finish.
                DragHelper dragHelper = (DragHelper) this.target;
                RecoverAnimation recoverAnimation = (RecoverAnimation) this.payload;
                EmojiEntry entry = recoverAnimation.viewHolder;
                RecyclerView recyclerView = dragHelper.recyclerView;
                if (recyclerView != null && recyclerView.attached && !recoverAnimation.overridden && entry.getPosition() != -1) {
                    ItemAnimation itemAnimation = dragHelper.recyclerView.itemAnimator;
                    if (itemAnimation == null || !itemAnimation.isRunning()) {
                        ArrayList animations = dragHelper.recoverAnimations;
                        int size = animations.size();
                        // For example, with three animations where the second has not ended, the
                        // scan breaks at index 1 and the runnable posts itself again to check
                        // later.
                        while (true) {
                            if (i >= size) {
                                // every recover animation has ended
                                dragHelper.callback.onSwiped(entry);
                                return;
                            }
                            if (!((RecoverAnimation) animations.get(i)).ended) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Reposting this same instance keeps target and payload, so the next attempt
                    // checks the same animation and item.
                    dragHelper.recyclerView.post(this);
                }
                return;
            case 14:
                // Logs first, then hands the payload spec to the scheduler held by the target.
                WorkLogger.get().debug(DelayedWorkScheduler.TAG, "Scheduling work " + ((WorkSpecRecord) this.payload).id);
                ((DelayedWorkScheduler) this.target).scheduler.schedule((WorkSpecRecord) this.payload);
                return;
            case 15:
                // Applies a value-returning continuation to the finished task and stores the
                // outcome in the step's result task.
                ContinuationStep continuationStep = (ContinuationStep) this.target;
                // A canceled source task cancels the result without calling the continuation.
                if (((Task2) this.payload).canceled) {
                    continuationStep.result.cancel();
                    return;
                }
                Object value;
                try {
                    value = continuationStep.continuation.apply((TaskResult) this.payload);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped to its cause when that cause is an
                    // Exception; otherwise the wrapper itself becomes the error.
                    if (e.getCause() instanceof Exception) {
                        continuationStep.result.setError((Exception) e.getCause());
                        return;
                    } else {
                        continuationStep.result.setError(e);
                        return;
                    }
                } catch (Exception e) {
                    continuationStep.result.setError(e);
                    return;
                }
                // Reached only when apply returned normally; a null value is stored as a valid
                // result.
                continuationStep.result.setValue(value);
                return;
            case 16:
                // Applies a continuation that returns another task; unlike type 15, it does not
                // check whether the source task was canceled.
                ContinuationStep chainStep = (ContinuationStep) this.target;
                Task2 task2 = chainStep.result;
                TaskResult nextResult;
                try {
                    nextResult = (TaskResult) chainStep.continuation.apply((TaskResult) this.payload);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        task2.setError((Exception) e.getCause());
                        return;
                    } else {
                        task2.setError(e);
                        return;
                    }
                } catch (Exception e) {
                    task2.setError(e);
                    return;
                }
                // A null task cannot be chained, so it is reported through the step's own
                // onFailure instead of by setting the error directly.
                if (nextResult == null) {
                    chainStep.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    // Registers the step for all three outcomes, so it is called back whichever
                    // way the returned task settles.
                    nextResult.addSuccessListener(TaskExecutors.DIRECT, chainStep);
                    nextResult.addFailureListener(TaskExecutors.DIRECT, chainStep);
                    nextResult.addCanceledListener(TaskExecutors.DIRECT, chainStep);
                    return;
                }
            case 17:
                ListenerCompletion listenerCompletion = (ListenerCompletion) this.target;
                // Locks on the completion's callback object, the same lock types 18 and 19 use, so
                // listener calls through one completion never overlap.
                synchronized (listenerCompletion.callback) {
                    ((CompleteListener) listenerCompletion.listener).onComplete((TaskResult) this.payload);
                }
                return;
            case 18:
                deliverFailure();
                return;
            case 19:
                deliverSuccess();
                return;
            case 20:
                // Runs the success continuation on the task's value and chains the returned task
                // to this completion, so the completion ends the same way that task does.
                ListenerCompletion successCompletion = (ListenerCompletion) this.target;
                Task2 nextTask;
                try {
                    nextTask = ((SuccessStep) successCompletion.callback).then(((TaskResult) this.payload).getValue());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        successCompletion.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        successCompletion.onFailure(e);
                        return;
                    }
                } catch (CancellationException e) {
                    successCompletion.onCanceled();
                    return;
                } catch (Exception e) {
                    successCompletion.onFailure(e);
                    return;
                }
                // A null task is reported as a NullPointerException failure.
                if (nextTask == null) {
                    successCompletion.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                Scheduler direct = TaskExecutors.DIRECT;
                nextTask.addSuccessListener(direct, successCompletion);
                nextTask.addFailureListener(direct, successCompletion);
                nextTask.addCanceledListener(direct, successCompletion);
                return;
            case 21:
                // Runs the callable and settles the task; an Error or other non-Exception
                // Throwable is wrapped in a RuntimeException so it can be stored as the task's
                // error.
                Task2 pendingTask = (Task2) this.payload;
                try {
                    pendingTask.setValue(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    pendingTask.setError(e);
                    return;
                } catch (Throwable th) {
                    pendingTask.setError(new RuntimeException(th));
                    return;
                }
            case 22:
                // Runs queued tasks in a loop on one thread instead of dispatching each one
                // separately.
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.target;
                Dispatcher delegate = boundedDispatcher.delegate;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A throwing task is passed to ErrorHandling with an empty context, so it
                        // does not stop the tasks queued after it.
                        ErrorHandling.handle(EmptyCoroutineContext.INSTANCE, th);
                    }
                    Runnable next = boundedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Stored in payload so that if this instance is re-dispatched below, the next
                    // run() starts from this task.
                    this.payload = next;
                    i++;
                    // after 16 tasks, hand back to the delegate if it wants to dispatch
                    if (i >= 16 && delegate.isDispatchNeeded(boundedDispatcher)) {
                        delegate.dispatch(boundedDispatcher, this);
                        return;
                    }
                }
            case 23:
                fetchAndCache();
                return;
            case 24:
                runAndRelease();
                return;
            case 25:
                onServiceConnected();
                return;
            case 26:
                onRequestTimeout();
                return;
            case 27:
                // Writes the given share targets as XML into the new file from ActionRunner; the
                // file is flushed, synced and closed before commitWrite receives both files.
                ShortcutInfoCompatSaverImpl shortcutInfoCompatSaverImpl = (ShortcutInfoCompatSaverImpl) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                shortcutInfoCompatSaverImpl.e(arrayList);
                File file = shortcutInfoCompatSaverImpl.f;
                ActionRunner actionRunner = new ActionRunner(file);
                File newFile = (File) actionRunner.newFile;
                FileOutputStream stream = null;
                try {
                    stream = actionRunner.startWrite();
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(stream);
                    XmlSerializer newSerializer = Xml.newSerializer();
                    newSerializer.setOutput(bufferedOutputStream, "UTF_8");
                    newSerializer.startDocument(null, Boolean.TRUE);
                    newSerializer.startTag(null, "share_targets");
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ShareTargetXml.writeTarget(newSerializer, (ShareTargetEntry) it.next());
                    }
                    newSerializer.endTag(null, "share_targets");
                    newSerializer.endDocument();
                    bufferedOutputStream.flush();
                    stream.flush();
                    // A failed sync is only logged, and the write still closes the stream and
                    // commits.
                    boolean synced = false;
                    try {
                        stream.getFD().sync();
                        synced = true;
                    } catch (IOException e) {
                        // reported below
                    }
                    if (!synced) {
                        Log.e("AtomicFile", "Failed to sync file output stream");
                    }
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.e("AtomicFile", "Failed to close file output stream", e);
                    }
                    // Reached only after every target was serialized without an exception.
                    ActionRunner.commitWrite(newFile, file);
                    return;
                } catch (Exception e) {
                    Log.e("ShortcutInfoCompatSaver", "Failed to write to file " + file, e);
                    // The stream is null when startWrite itself threw, and in that case the sync,
                    // close and delete steps are all skipped.
                    if (stream != null) {
                        try {
                            stream.getFD().sync();
                        } catch (IOException syncError) {
                            Log.e("AtomicFile", "Failed to sync file output stream");
                        }
                        try {
                            stream.close();
                        } catch (IOException closeError) {
                            Log.e("AtomicFile", "Failed to close file output stream", closeError);
                        }
                        if (!newFile.delete()) {
                            Log.e("AtomicFile", "Failed to delete new file " + newFile);
                        }
                    }
                    // Rethrown wrapped after cleanup, so the failure still reaches whatever runs
                    // this task.
                    throw new RuntimeException("Failed to write to file " + file, e);
                }
            case 28:
                // Waits for the payload future and copies its outcome into the target: success
                // sets null, and any exception from get(), including an interruption or the
                // payload's own failure, becomes the target's exception.
                SettableFutureBase future = (ResolvableFuture) this.target;
                try {
                    ((ResolvableFuture) this.payload).get();
                    future.set(null);
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            default:
                // Any type not listed above loads saved share targets into the saver's map and
                // calls e with a new list copied from the map's values; failures are logged as a
                // warning, not thrown.
                ShortcutInfoCompatSaverImpl loadingSaver = (ShortcutInfoCompatSaverImpl) this.target;
                CompactMap shortcutsMap = loadingSaver.b;
                try {
                    ShortcutInfoCompatSaverImpl.f((File) this.payload);
                    ShortcutInfoCompatSaverImpl.f(loadingSaver.g);
                    shortcutsMap.putAll(ShareTargetXml.loadTargets(loadingSaver.a, loadingSaver.f));
                    loadingSaver.e(new ArrayList(shortcutsMap.values()));
                    return;
                } catch (Exception e) {
                    Log.w("ShortcutInfoCompatSaver", "ShortcutInfoCompatSaver started with an exceptions ", e);
                    return;
                }
        }
    }

    /**
     * Builds the type 13 drag-recovery poller, with the helper as target and the recover animation
     * as payload.
     */
    public TaskRunnable(DragHelper dragHelper, RecoverAnimation recoverAnimation, int swipeDirection) {
        this.type = 13;
        this.target = dragHelper;
        this.payload = recoverAnimation;
    }

    /**
     * Builds a type 1 bounds job, storing the view as payload and the rect as target.
     */
    public TaskRunnable(TransitionHelper transitionHelper, View view, Rect rect) {
        this.type = 1;
        this.payload = view;
        this.target = rect;
    }

    /**
     * Hands the finished task's error to the failure listener under the callback lock;
     * checkNotNull requires a non-null error before the listener sees it.
     */
    private final void deliverFailure() {
        ListenerCompletion listenerCompletion = (ListenerCompletion) this.target;
        synchronized (listenerCompletion.callback) {
            FailureListener failureListener = (FailureListener) listenerCompletion.listener;
            Exception error = ((TaskResult) this.payload).getError();
            Checks.checkNotNull(error);
            failureListener.onFailure(error);
        }
    }

    /**
     * Passes the task's value to the success listener under the same lock; unlike the failure
     * path, a null value is passed through without a check.
     */
    private final void deliverSuccess() {
        ListenerCompletion listenerCompletion = (ListenerCompletion) this.target;
        synchronized (listenerCompletion.callback) {
            SuccessListener successListener = (SuccessListener) listenerCompletion.listener;
            Object value = ((TaskResult) this.payload).getValue();
            successListener.onSuccess(value);
        }
    }
}
