package com.mimezo.tasks2;

import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.Utilities;
import com.mimezo.net.schema.BoolTrue;
import com.mimezo.net.schema.InputFileItem;
import com.mimezo.net.schema.photos.UploadProfilePhoto;
import com.mimezo.net.schema.upload.SaveFilePart;
import com.mimezo.tgnet.ConnectionsManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.Unit;

/**
 * The account's message state; here the sign-out of the account.
 */
public class MessagesController {

    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static MessagesController getInstance(int account) {
        synchronized (instances) {
            MessagesController controller = instances[account];
            if (controller == null) {
                instances[account] = controller = new MessagesController(account);
            }
            return controller;
        }
    }

    private MessagesController(int account) {
        currentAccount = account;
    }

    /**
     * Signs the account out: its saved state is cleared and the screens are told.
     * @param type why the logout happens (1: asked by the user)
     */
    public void performLogout(int type) {
        UserConfig.getInstance(currentAccount).clearConfig();
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.appDidLogout, type);
    }

    /** The upload part size the server takes at most. */
    private static final int UPLOAD_PART_SIZE = 512 * 1024;

    /**
     * Makes the picture saved on this device under {@code location} the account's photo: the file
     * goes up part by part, then it is set as the profile photo. A failed part ends the upload.
     */
    public void uploadAndApplyUserAvatar(FileLocation location) {
        File file = ImageLocation.getLocalFile(location);
        byte[] bytes;
        String md5;
        try {
            bytes = Files.readAllBytes(file.toPath());
            md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger2.logException(e);
            return;
        }
        int parts = Math.max(1, (bytes.length + UPLOAD_PART_SIZE - 1) / UPLOAD_PART_SIZE);
        InputFileItem inputFile = new InputFileItem(Utilities.random.nextLong(), parts, file.getName(), md5);
        uploadAvatarPart(inputFile, bytes, 0);
    }

    private void uploadAvatarPart(InputFileItem inputFile, byte[] bytes, int part) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (part == inputFile.getParts()) {
            connectionsManager.sendRequest(new UploadProfilePhoto(inputFile, null, null), (response, error) -> Unit.INSTANCE);
            return;
        }
        byte[] chunk = Arrays.copyOfRange(bytes, part * UPLOAD_PART_SIZE, Math.min(bytes.length, (part + 1) * UPLOAD_PART_SIZE));
        connectionsManager.sendRequest(new SaveFilePart(inputFile.getId(), part, chunk), (response, error) -> {
            if (response instanceof BoolTrue) {
                uploadAvatarPart(inputFile, bytes, part + 1);
            }
            return Unit.INSTANCE;
        });
    }
}
