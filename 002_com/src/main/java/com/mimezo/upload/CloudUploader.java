/*
 * Static helpers for a chunked file upload over HTTP: asking a server for the domain to use,
 * writing each chunk of a stream to a numbered local file and uploading it, reporting the finished
 * upload, and deleting a directory tree. The domain lookup and the success notice carry the
 * server's siteId, an appID header and caller-supplied parameters. uploadChunks reads the stream
 * in sequence, so the chunk list must follow stream order and its sizes must match the data.
 */
package com.mimezo.upload;

import com.mimezo.callsupport.CallUtils;
import com.mimezo.http.BaseResponse;
import com.mimezo.http.HttpRequest;
import com.mimezo.http.UploadRequest;
import com.mimezo.logging.Logger2;
import com.mimezo.servers.ServerAddress;
import com.mimezo.transfer.FileChunk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class CloudUploader {
    /**
     * Returns null when the request yields no response. Otherwise it returns a ServerAddress built
     * from the domain and siteId in that response.
     */
    public static ServerAddress fetchServerDomain(ServerAddress serverAddress, TreeMap<String, String> params) {
        Logger2.info("GetServerDomain", "getDomainFromCloud start");
        HttpRequest request = new HttpRequest(serverAddress.baseUrl, "/v2/getServerDomain");
        request.addParams(params);
        request.siteId = serverAddress.siteId;
        request.appId = "YOUR_APP_ID";
        request.addHeader("appID", "YOUR_APP_ID");
        DomainResponse domainResponse = (DomainResponse) request.execute(DomainResponse.class);
        if (domainResponse != null) {
            return new ServerAddress(domainResponse.getDomain(), domainResponse.getSiteId(), false);
        }
        Logger2.info("GetServerDomain", "resp is null:");
        return null;
    }

    /**
     * Depth-first: each child is deleted before its directory, and the first failure stops the
     * walk and returns false, leaving the remaining entries in place. A null listing from
     * File.list skips straight to deleting the directory itself.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String name : list) {
                    if (!deleteRecursively(new File(file, name))) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    // Copies each chunk of the input into a numbered file next to the given path and uploads it.
    public static boolean uploadChunks(List<FileChunk> chunks, String path, FileInputStream inputStream) {
        boolean uploaded = false;
        for (int i = 0; i < chunks.size(); i++) {
            FileChunk chunk = chunks.get(i);
            // The suffix is the index in at least two digits, so chunk 3 of /tmp/a is written to
            // /tmp/a.03 and chunk 12 to /tmp/a.12.
            String chunkPath = CallUtils.newBuilder(path).append(String.format(Locale.ENGLISH, ".%02d", Integer.valueOf(i))).toString();
            byte[] buffer = new byte[8192];
            try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(chunkPath))) {
                long size = chunk.size;
                long bufferSize = 8192;
                int read;
                // A chunk larger than the buffer is copied as whole 8192-byte reads plus one read
                // for the remainder. For example, 20000 bytes take 2 full reads (16384 bytes) and
                // then one read of 3616 bytes.
                if (size > bufferSize) {
                    long fullBlocks = size / bufferSize;
                    long remainder = size % bufferSize;
                    for (int block = 0; block < fullBlocks; block++) {
                        int blockRead = inputStream.read(buffer, 0, (int) bufferSize);
                        if (blockRead != -1) {
                            outputStream.write(buffer, 0, blockRead);
                        }
                    }
                    if (remainder > 0L) {
                        read = inputStream.read(buffer, 0, (int) remainder);
                        if (read != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                } else {
                    // A chunk no larger than the buffer takes a single read, and a size of zero
                    // writes nothing.
                    read = inputStream.read(buffer, 0, (int) size);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                }
                outputStream.flush();
            } catch (FileNotFoundException e) {
                Logger2.error("UploadFile", "FileNotFoundException");
                return false;
            } catch (IOException e) {
                Logger2.error("UploadFile", "IOException");
                return false;
            }
            UploadRequest request = new UploadRequest(chunk.url);
            request.file = new File("");
            request.file = new File(chunkPath);
            for (Map.Entry entry : (Set<Map.Entry>) chunk.headers.entrySet()) {
                request.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            // A null response stops at this chunk and returns false. The method returns true only
            // if every chunk uploads, and false for an empty list.
            if (request.execute(BaseResponse.class) == null) {
                return false;
            }
            uploaded = true;
        }
        return uploaded;
    }

    /**
     * Returns true only when a response arrives and reports success, which for ServerResponse
     * means a resCode of 0.
     */
    public static boolean notifyUploadSuccess(TreeMap<String, String> params, ServerAddress serverAddress, String fileUniqueFlag, String uploadTime) {
        Logger2.info("NotifySuccess", "doNotifySuccess start");
        HttpRequest request = new HttpRequest(serverAddress.baseUrl, "/v2/notifyUploadSucc");
        request.addParams(params);
        request.addParam("fileUniqueFlag", fileUniqueFlag);
        request.addParam("uploadTime", uploadTime);
        request.siteId = serverAddress.siteId;
        request.appId = "YOUR_APP_ID";
        request.addHeader("appID", "YOUR_APP_ID");
        ServerResponse response = (ServerResponse) request.execute(ServerResponse.class);
        return response != null && response.isSuccess();
    }
}
