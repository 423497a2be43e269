/*
 * Runs one of five image-cache actions against a shared ImageLoaderHelper, chosen by action.
 * Action 0 re-queues a cached entry's download, 1 completes an entry with null results, and 2
 * creates and queues a fetch for a key whose file is not yet in directory 4. Action 3 drops the
 * key from pendingKeys, and any other value re-queues a cached entry's fetch. The re-queue actions
 * look the entry up in imageCache by key and swap its task for a fresh one built from the old
 * task's data. They add it to the queue, then run the queue.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.ToStringAndHash;

import java.io.File;

public final class CacheTask implements Runnable {
    public final ImageLoaderHelper loader;
    public final String key;
    public final int action;

    public CacheTask(ImageLoaderHelper imageLoaderHelper, String str, int i) {
        this.action = i;
        this.loader = imageLoaderHelper;
        this.key = str;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                String str = this.key;
                ImageLoaderHelper imageLoaderHelper = this.loader;
                CacheImage cacheImage = (CacheImage) imageLoaderHelper.imageCache.get(str);
                // A key with no cache entry does nothing; the queue is not run.
                if (cacheImage != null) {
                    TileDownloadTask tileDownloadTask = cacheImage.downloadTask;
                    if (tileDownloadTask != null) {
                        // The entry's reference is replaced so that it points at the instance
                        // actually placed in the queue.
                        cacheImage.downloadTask = new TileDownloadTask(imageLoaderHelper, tileDownloadTask.request, tileDownloadTask.contentLength);
                        imageLoaderHelper.downloadQueue.add(cacheImage.downloadTask);
                    }
                    // The queue runs even when the entry had no download task to re-add.
                    imageLoaderHelper.runDownloadQueue(false);
                    break;
                }
                break;
            case 1:
                CacheImage cacheImage2 = (CacheImage) this.loader.imageCache.get(this.key);
                if (cacheImage2 != null) {
                    // Both results are null; what that means is up to onComplete.
                    cacheImage2.onComplete(null, null);
                    break;
                }
                break;
            case 2:
                ImageLoaderHelper imageLoaderHelper2 = this.loader;
                String str2 = this.key;
                // The file name is the key's hash plus its extension, with jpg passed as the
                // fallback; a hash h with extension png gives h.png.
                String extension = ImageLoaderHelper.getExtension(str2, "jpg");
                String hashedKey = SecureRandoms.hash(str2);
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder(hashedKey);
                sb2.append(".");
                sb2.append(extension);
                sb.append(sb2.toString());
                File file = new File(FileUtils.getDirectory(4), sb.toString());
                // An existing final file means the image is already on disk, so nothing is created
                // or queued.
                if (!file.exists()) {
                    ChatPayload payload = ChatPayload.fromString(str2);
                    CacheImage cacheImage3 = new CacheImage(imageLoaderHelper2);
                    cacheImage3.imageType = 1;
                    cacheImage3.key = SecureRandoms.hash(str2);
                    cacheImage3.location = null;
                    cacheImage3.payload = payload;
                    cacheImage3.extension = extension;
                    cacheImage3.filter = null;
                    int i = payload.size;
                    // A payload size of zero leaves the entry's size at whatever CacheImage starts
                    // with.
                    if (i != 0) {
                        cacheImage3.size = i;
                    }
                    cacheImage3.fileName = sb.toString();
                    // The entry is stored under the file name, hash plus extension, not under the
                    // raw key.
                    imageLoaderHelper2.imageCache.put(sb.toString(), cacheImage3);
                    String sourceHash = SecureRandoms.hash(payload.source);
                    File directory = FileUtils.getDirectory(4);
                    // Downloads go to a temp file named from the hash of the payload source, in
                    // the same directory; finalFile is the target name checked above.
                    cacheImage3.tempFile = new File(directory, ToStringAndHash.concat(sourceHash, "_temp.jpg"));
                    cacheImage3.finalFile = file;
                    cacheImage3.fetchTask = new ImageFetchTask(imageLoaderHelper2, cacheImage3);
                    imageLoaderHelper2.fetchQueue.add(cacheImage3.fetchTask);
                    // The entry's fetch task must be queued before the queue is run, or this run
                    // will not pick it up.
                    imageLoaderHelper2.runFetchQueue(false);
                    break;
                }
                break;
            case 3:
                String str3 = this.key;
                this.loader.pendingKeys.remove(str3);
                break;
            default:
                String str4 = this.key;
                ImageLoaderHelper imageLoaderHelper3 = this.loader;
                CacheImage cacheImage4 = (CacheImage) imageLoaderHelper3.imageCache.get(str4);
                if (cacheImage4 != null) {
                    ImageFetchTask fetchTask = cacheImage4.fetchTask;
                    if (fetchTask != null) {
                        // The new fetch task is built for the same cache image that the old one
                        // held.
                        cacheImage4.fetchTask = new ImageFetchTask(imageLoaderHelper3, fetchTask.cacheImage);
                        imageLoaderHelper3.fetchQueue.add(cacheImage4.fetchTask);
                    }
                    // As in action 0, the queue runs even when no task was re-added.
                    imageLoaderHelper3.runFetchQueue(false);
                    break;
                }
                break;
        }
    }
}
