/*
 * Zips a call's log files into the app cache and sends the archive to the server as that call's
 * log. run takes the call id from the CallManager2, prepares a "webrtc_zip" cache directory, and
 * writes one zip named after that id, naming each entry by its source file's suffix. Once the zip
 * is closed without error, MessagesController uploads it and the upload goes, with the call's id
 * and access hash, in a SaveCallLog request whose reply is ignored. Without a context, or after a
 * failed write, nothing is uploaded.
 */
package com.mimezo.tl.helper;

import android.content.Context;

import com.mimezo.call.CallManager2;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.filelog.FileLogger;
import com.mimezo.messenger.BuildVars;
import com.mimezo.net.schema.phone.SaveCallLog;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tgnet.ConnectionsManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * When the server asks for a call's debug logs (needDebug), the call's log files are zipped and
 * uploaded, and the upload is handed to the server as the call's log (phone.saveCallLog).
 */
public final class CallLogsUploadTask implements Runnable {

    /**
     * Supplies the call id that names the files and the account that uploads and sends.
     */
    private final CallManager2 target;
    /**
     * Supplies the id and access hash copied into the request's InputPhoneCall.
     */
    private final InputPhoneCall argument;

    public CallLogsUploadTask(CallManager2 target, InputPhoneCall argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Zips the call's log files and uploads the archive.
        CallManager2 manager1 = target;
        InputPhoneCall call = argument;
        long callId = manager1.getCallId();
        String logPath = null;
        Context context = AppContext.applicationContext;
        // With no application context, path stays null, logPath stays null and run ends in the
        // debug branch.
        File path = context == null ? null : new File(context.getCacheDir(), "webrtc_zip");
        if (path != null) {
            if (!path.exists()) {
                path.mkdirs();
            }
            FileLogger.deleteOldFiles(path, 2);
            // For call id 42 the archive is "42_webrtc.zip"; an existing file of that name is
            // deleted before writing.
            File file = new File(path, callId + "_webrtc.zip");
            archive:
            {
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    // The call's log path and its two data paths, the second with false and the
                    // third with true.
                    ArrayList filelist = CollectionsKt.arrayListOf(new String[]{
                            FileLogger.getCallLogPath(callId),
                            FileLogger.getCallDataPath(callId, false),
                            FileLogger.getCallDataPath(callId, true)
                    });
                    Iterable<String> iterable = filelist;
                    ArrayList<File> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (String item : iterable) {
                        result.add(new File(item));
                    }
                    List frozenList = (List) result;
                    if (frozenList.isEmpty()) {
                        break archive;
                    }
                    ZipOutputStream output = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                    try {
                        byte[] data = new byte[65536];
                        List files = new ArrayList<>();
                        // Only files that exist are zipped; if none do, the closed zip has no
                        // entries yet is still uploaded.
                        for (Object o : frozenList) {
                            if (((File) o).exists()) files.add(o);
                        }
                        Iterator iterator = files.iterator();
                        while (iterator.hasNext()) {
                            File f = (File) iterator.next();
                            String name;
                            // Entries get fixed names by suffix, so "42.json" becomes
                            // "stats.json"; two files with the same suffix would give a duplicate
                            // entry, which ZipOutputStream rejects, and the archive is dropped.
                            if (StringsKt.endsWith(f.getName(), ".json", false)) {
                                name = "stats.json";
                            } else if (StringsKt.endsWith(f.getName(), ".pb.bin", false)) {
                                name = "eventlogs.pb.bin";
                            } else if (StringsKt.endsWith(f.getName(), ".log", false)) {
                                name = "logs.txt";
                            } else {
                                name = f.getName();
                            }
                            FileInputStream inputStream = new FileInputStream(f);
                            try {
                                BufferedInputStream inputStream1 = new BufferedInputStream(inputStream);
                                try {
                                    ZipEntry entry = new ZipEntry(name);
                                    output.putNextEntry(entry);
                                    // Copies in 64 KiB chunks until read returns -1.
                                    while (true) {
                                        int bytesRead = inputStream1.read(data);
                                        if (bytesRead == -1) break;
                                        output.write(data, 0, bytesRead);
                                    }
                                } catch (Throwable throwable1) {
                                    // closeFinally closes the stream without losing the first
                                    // throwable, which is rethrown so each outer stream is closed
                                    // in turn.
                                    CloseableKt.closeFinally(inputStream1, throwable1);
                                    throw throwable1;
                                }
                                inputStream1.close();
                            } catch (Throwable throwable3) {
                                CloseableKt.closeFinally(inputStream, throwable3);
                                throw throwable3;
                            }
                            inputStream.close();
                        }
                    } catch (Throwable throwable4) {
                        CloseableKt.closeFinally(output, throwable4);
                        throw throwable4;
                    }
                    output.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break archive;
                }
                // Reached only after the zip has been closed without an exception.
                logPath = file.getAbsolutePath();
            }
        }
        // The upload callback receives the uploaded file and sends it in SaveCallLog; the
        // request's callback returns Unit and ignores both response and error.
        if (logPath != null) {
            File logFile = new File(logPath);
            // The uploaded archive is handed to the server as the call's log.
            MessagesController.getInstance(manager1.accountId).uploadFile(logFile, uploaded -> ConnectionsManager.getInstance(manager1.accountId).sendRequest(
                    new SaveCallLog(new com.mimezo.net.schema.InputPhoneCall(call.id, call.accessHash), uploaded), (response, error) -> Unit.INSTANCE));
        } else if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(manager1).debug("There is no logs archive file");
        }
    }
}
