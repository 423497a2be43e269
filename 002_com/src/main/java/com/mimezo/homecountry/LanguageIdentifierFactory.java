/*
 * Creates a language identifier from the options that ServiceLocator holds, schedules a creation
 * log event, and raises the model's reference count before returning it. The options supply the
 * model, logger and executor for the constructor, and the identifier's f_2 and m() values become
 * the metadata attached to the event.
 */
package com.mimezo.homecountry;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.mimezo.events.LogTask;
import com.mimezo.languageid.LanguageIdentifierOptions;
import com.mimezo.languageid.LocalModel;
import com.mimezo.logging.EventSupplier;
import com.mimezo.mlkit.support.ResultHolder;
import com.mimezo.mlkit.support.ServiceLocator;
import com.mimezo.mlkit.support.TaskExecutor;
import com.mimezo.tasks.Task2;
import com.mimezo.versioning.VersionLookup;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LanguageIdentifierFactory {
    public static LanguageIdentifierImpl createLanguageIdentifier() {
        LanguageIdentifierOptions options = (LanguageIdentifierOptions) ServiceLocator.getInstance().get(LanguageIdentifierOptions.class);
        LocalModel local_model = options.model;
        // getClass() on a null model throws NullPointerException here, before anything is built.
        local_model.getClass();
        EventLogger schema = options.logger;
        ResultHolder result_holder = options.executorHolder;
        Executor executor = (Executor) result_holder.result.get();

        LanguageIdentifierImpl impl = new LanguageIdentifierImpl(local_model, schema, executor);

        MetadataRepo repo = new MetadataRepo(0);
        repo.options = impl.f_2;

        SignHandlerParams params = new SignHandlerParams(0, false);
        params.value = LanguageIdentifierImpl.m();
        repo.details = new BuiltParams(params);

        EventSupplier b = new EventSupplier(repo, 1);
        Task2 task = schema.versionTask;
        // Uses the version task's result when it succeeded, and otherwise looks the version up by
        // libraryName.
        String str = task.isSuccessful() ? (String) task.getResult() : VersionLookup.INSTANCE.getVersion(schema.libraryName);
        LogTask logTask = new LogTask(schema, b, LogEventType.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE, str, 2);

        TaskExecutor.INSTANCE.execute(logTask);
        ((AtomicInteger) ((LocalModel) impl.d.get()).refCount).incrementAndGet();
        return impl;
    }
}
