/*
 * Implements the single-method callback l in one class whose integer kind picks one of several
 * behaviours, all driven by the same long value. Kind 0 passes that value to d on a
 * com.mimezo.u0.b argument, together with ContactCheckTracker.TIMESTAMP_KEY. Kind 1 treats the
 * argument as a database connection: it queries workspec rows whose last_enqueue_time is at or
 * after the value and maps each row into an o object. Every other kind tests whether a Contact's
 * userId equals the value. Any throwable raised on these paths reaches the caller unchanged
 * through rethrow, checked exceptions included.
 */
package com.mimezo.work;

import com.mimezo.i2.b0;
import com.mimezo.i2.c0;
import com.mimezo.i2.x;
import com.mimezo.q2.o;
import com.mimezo.schema.Contact;
import com.mimezo.callbacks2.l;
import com.mimezo.homecountry.g5;
import com.mimezo.homecountry.s8;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.a1;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkSpecQueryLambda implements l {
    /**
     * Selects the branch in a: 0, 1 or 2, while any other value takes the default branch, which
     * behaves exactly like 2.
     */
    public final int kind;
    /**
     * Plays three roles: the value passed with TIMESTAMP_KEY for kind 0, the lower bound on
     * last_enqueue_time for kind 1, and the userId to match for every other kind.
     */
    public final long cutoffTime;

    /**
     * Parameters arrive as (value, kind), the reverse of field order, so callers pass the long
     * first; for example, new WorkSpecQueryLambda(1000L, 1) lists rows enqueued at or after 1000.
     */
    public WorkSpecQueryLambda(long j, int i) {
        this.kind = i;
        this.cutoffTime = j;
    }

    @Override // com.mimezo.vn.l
    public final Object a(Object obj) {
        // Catching Throwable around every branch lets checked exceptions from the database calls
        // propagate without a throws clause; the finally block below still closes the cursor
        // before that happens.
        try {
            switch (this.kind) {
                case 0:
                    ((com.mimezo.u0.b) obj).d(ContactCheckTracker.TIMESTAMP_KEY, this.cutoffTime);
                    return null;
                case 1:
                    com.mimezo.v1.a _connection = (com.mimezo.v1.a) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // The single placeholder holds the cutoff; rows come back newest first by
                    // last_enqueue_time and only for the listed state codes.
                    com.mimezo.v1.c cursor = _connection.l0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    long cutoff = this.cutoffTime;
                    try {
                        // Placeholder indices start at 1, so index 1 binds the only question mark
                        // in the query.
                        cursor.j(1, cutoff);
                        // Column positions are resolved once by name before the loop, so reading
                        // each row needs only indexed lookups.
                        int idIndex = a1.c(cursor, "id");
                        int stateIndex = a1.c(cursor, "state");
                        int workerClassNameIndex = a1.c(cursor, "worker_class_name");
                        int inputMergerClassNameIndex = a1.c(cursor, "input_merger_class_name");
                        int inputIndex = a1.c(cursor, "input");
                        int outputIndex = a1.c(cursor, "output");
                        int initialDelayIndex = a1.c(cursor, "initial_delay");
                        int intervalDurationIndex = a1.c(cursor, "interval_duration");
                        int flexDurationIndex = a1.c(cursor, "flex_duration");
                        int runAttemptCountIndex = a1.c(cursor, "run_attempt_count");
                        int backoffPolicyIndex = a1.c(cursor, "backoff_policy");
                        int backoffDelayDurationIndex = a1.c(cursor, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = a1.c(cursor, "last_enqueue_time");
                        int minimumRetentionDurationIndex = a1.c(cursor, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = a1.c(cursor, "schedule_requested_at");
                        int runInForegroundIndex = a1.c(cursor, "run_in_foreground");
                        int outOfQuotaPolicyIndex = a1.c(cursor, "out_of_quota_policy");
                        int periodCountIndex = a1.c(cursor, "period_count");
                        int generationIndex = a1.c(cursor, "generation");
                        int nextScheduleTimeOverrideIndex = a1.c(cursor, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = a1.c(cursor, "next_schedule_time_override_generation");
                        int stopReasonIndex = a1.c(cursor, "stop_reason");
                        int traceTagIndex = a1.c(cursor, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = a1.c(cursor, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = a1.c(cursor, "required_network_type");
                        int requiredNetworkRequestIndex = a1.c(cursor, "required_network_request");
                        int requiresChargingIndex = a1.c(cursor, "requires_charging");
                        int requiresDeviceIdleIndex = a1.c(cursor, "requires_device_idle");
                        int requiresBatteryNotLowIndex = a1.c(cursor, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = a1.c(cursor, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = a1.c(cursor, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = a1.c(cursor, "trigger_max_content_delay");
                        int contentUriTriggersIndex = a1.c(cursor, "content_uri_triggers");
                        // Rows are appended in cursor order, so the list keeps the descending
                        // last_enqueue_time order; with no matching rows the list is empty, not
                        // null.
                        ArrayList arrayList = new ArrayList();
                        while (cursor.h0()) {
                            String id = cursor.X(idIndex);
                            c0 state = s8.e((int) cursor.getLong(stateIndex));
                            String workerClassName = cursor.X(workerClassNameIndex);
                            String inputMergerClassName = cursor.X(inputMergerClassNameIndex);
                            byte[] blob = cursor.getBlob(inputIndex);
                            com.mimezo.i2.i defaultData = com.mimezo.i2.i.b;
                            com.mimezo.i2.i input = g5.a(blob);
                            com.mimezo.i2.i output = g5.a(cursor.getBlob(outputIndex));
                            long initialDelay = cursor.getLong(initialDelayIndex);
                            long intervalDuration = cursor.getLong(intervalDurationIndex);
                            long flexDuration = cursor.getLong(flexDurationIndex);
                            int runAttemptCount = (int) cursor.getLong(runAttemptCountIndex);
                            com.mimezo.i2.a backoffPolicy = s8.b((int) cursor.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = cursor.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = cursor.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = cursor.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = cursor.getLong(scheduleRequestedAtIndex);
                            // Integer flag columns become booleans by a nonzero test: 0 gives
                            // false, and 1 or any other stored number gives true.
                            boolean runInForeground = (int) cursor.getLong(runInForegroundIndex) != 0;
                            b0 outOfQuotaPolicy = s8.d((int) cursor.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) cursor.getLong(periodCountIndex);
                            int generation = (int) cursor.getLong(generationIndex);
                            long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) cursor.getLong(stopReasonIndex);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked for SQL NULL, and they keep null instead of a default value.
                            String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.X(traceTagIndex);
                            Integer backoffValue = cursor.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) cursor.getLong(backoffOnSystemInterruptionsIndex));
                            // Three-way result: a NULL column stays null, 0 becomes FALSE, and any
                            // other stored number becomes TRUE.
                            Boolean backoffOnSystemInterruptions = backoffValue != null ? Boolean.valueOf(backoffValue.intValue() != 0) : null;
                            x networkType = s8.c((int) cursor.getLong(requiredNetworkTypeIndex));
                            com.mimezo.r2.g networkRequest = s8.g(cursor.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int) cursor.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int) cursor.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int) cursor.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int) cursor.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = cursor.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = cursor.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = s8.a(cursor.getBlob(contentUriTriggersIndex));
                            // The constraint columns are grouped into one com.mimezo.i2.e, which
                            // is then passed into o alongside the per-row scheduling fields.
                            com.mimezo.i2.e constraints = new com.mimezo.i2.e(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList.add(new o(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        return arrayList;
                    } finally {
                        // Runs on normal return and on any exception while reading or mapping
                        // rows, so the cursor is closed on every exit from this branch.
                        cursor.close();
                    }
                // Kind 2 and the default branch share the same equality test; with cutoffTime 42,
                // a Contact whose userId is 42 yields TRUE and any other yields FALSE.
                case 2:
                    Contact it = (Contact) obj;
                    // A null Contact fails here with Kotlin's null-parameter NullPointerException
                    // before the comparison runs.
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Boolean.valueOf(it.userId == this.cutoffTime);
                default:
                    Contact it2 = (Contact) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    return Boolean.valueOf(it2.userId == this.cutoffTime);
            }
        } catch (Throwable thrown) {
            // The throw keyword here only satisfies the compiler; rethrow itself throws the
            // original throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at run time and the
        // original throwable, checked or not, leaves unwrapped; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
