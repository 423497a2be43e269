/*
 * A Callable whose behavior is chosen by kind. Kind 0 passes three strings to StringTasks.run.
 * Kind 1 appends the results of an id query for a name to a list supplied by the caller, then
 * returns the result of a lookup on the work database. Any other kind submits a TaskRunnable to an
 * executor and returns whatever submit returns. The three Object fields have no fixed type and
 * each kind casts them differently, so the constructor arguments must match the kind or call
 * throws ClassCastException.
 */
package com.mimezo.work2;

import androidx.work.impl.WorkDatabase;

import com.mimezo.work.WorkManagerHolder;
import com.mimezo.pe.TaggedHolder;
import com.mimezo.workdb.WorkSpecDao;
import com.mimezo.regex.IdQuery;
import com.mimezo.support.DbTransactions;
import com.mimezo.executor.ExecutorHolder;
import com.mimezo.threading.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs one of several deferred tasks, selected by kind.
public final class WorkTaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The general constructor takes first, second and third, then kind last.
     */
    public WorkTaskCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind at 1 and puts name in first, holder in second and ids in third, matching the
     * casts in call.
     */
    public WorkTaskCallable(WorkManagerHolder holder, ArrayList ids, String name) {
        this.kind = 1;
        this.second = holder;
        this.third = ids;
        this.first = name;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return StringTasks.run((String) this.first, (String) this.second, (String) this.third);
            case 1:
                WorkManagerHolder holder = (WorkManagerHolder) this.second;
                ArrayList ids = (ArrayList) this.third;
                String name = (String) this.first;
                WorkDatabase workDatabase = holder.workDatabase;
                WorkSpecDao workSpecDao = workDatabase.w();
                workSpecDao.getClass();
                Intrinsics.checkNotNullParameter(name, "id");
                // The query runs through DbTransactions.perform on the DAO's database, and its
                // list is appended to ids, so the caller sees the ids through its own list after
                // call returns.
                ids.addAll((List) DbTransactions.perform(workSpecDao.database, true, false, new IdQuery(name, 18)));
                return workDatabase.v().b(name);
            default:
                Callable callable = (Callable) this.second;
                TaggedHolder observer = (TaggedHolder) this.third;
                ExecutorHolder executorHolder = (ExecutorHolder) this.first;
                // Wraps callable together with the observer and hands it to the executor, so call
                // returns the result of submit, not the callable's own value.
                return executorHolder.executor.submit(new TaskRunnable(callable, 1, observer));
        }
    }
}
