/*
 * Gathers many unrelated callback and helper roles into one object whose int type picks a branch
 * in each switch, though every branch shown behaves the same: the chat and cell callbacks do
 * nothing, and the boolean and lookup methods return fixed values. The real work is a root-key
 * flow over a static KeyStoreHandler that all instances share. setKeyStoreProvider must install
 * that handler before getCertificateChain or createRootKeyIfMissing is called. The rest are
 * helpers that read no instance state: logging, hex decoding, digest lookup, signature reading and
 * task combining.
 */
package com.mimezo.mlkit.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Log;

import com.google.mlkit.vision.barcode.internal.zzh;
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider;
import com.mimezo.chatui.Renderer;
import com.mimezo.chatui.Session;
import com.mimezo.coroutines.CoroutineKey;
import com.mimezo.counter.CounterHolder;
import com.mimezo.credential.RootKeyException;
import com.mimezo.errors.HexFormatException;
import com.mimezo.errors.KeyStoreAccessException;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.ResultCombiner;
import com.mimezo.homecountry.SecurityLog;
import com.mimezo.keygen.KeyGenSpec;
import com.mimezo.keystore.KeyStoreHandler;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.log.Logger2;
import com.mimezo.logging.LogRecord;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.ReactionCount;
import com.mimezo.schema.TlKeyboardButton;
import com.mimezo.schema.UserItem;
import com.mimezo.support.Strings;
import com.mimezo.tasks.Task2;
import com.mimezo.tasks.TaskHandle;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.text.StringBuilders;
import com.mimezo.ui.calls.CallHolderActivity;
import com.mimezo.ui2.CellListener;
import com.mimezo.ui2.RecycleCell;
import com.mimezo.vision.BitmapDecoder;
import com.mimezo.vision.LoggingOptions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementations switch on type with cases 1 and 19, yet each case returns what the default
 * returns, so instances with types 14, 16 and 17 behave exactly like types 1 or 19.
 */
public class ModelHolder implements CellListener,
        com.mimezo.scroll.ScrollListener, com.mimezo.idle.IdleCallbacks,
        com.mimezo.tasks.FailureListener, com.mimezo.modules.ModuleVersionProvider, com.mimezo.crypto.DigestProvider,
        com.mimezo.chat.ChatItemPolicy, CoroutineKey, com.mimezo.tasks.ResultMapper,
        com.mimezo.tasks.ResultContinuation, com.mimezo.hex.HexDecoder {
    /**
     * Shared instances with types 16 and 17; neither matches case 1 or 19, so every switch sends
     * them to its default branch.
     */
    public static final ModelHolder FIRST_MODEL = new ModelHolder(16);
    public static final ModelHolder SECOND_MODEL = new ModelHolder(17);
    public static final Object LOCK = new Object();
    /**
     * Static and shared by every ModelHolder; it stays null until setKeyStoreProvider runs, and
     * getCertificateChain and createRootKeyIfMissing dereference it without a check, so that call
     * must come first.
     */
    public static KeyStoreHandler keyStore;
    /**
     * Selector read by each switch below; it is final, so an instance never changes branch after
     * construction.
     */
    public final int type;

    public ModelHolder(int type) {
        this.type = type;
    }

    /**
     * The three arguments are neither stored nor read; every instance made this way gets type 14
     * and so takes the default branches.
     */
    public ModelHolder(zzh barcodeSource, int i, int i1) {
        this.type = 14;
    }

    // Unused per-type variants of the callbacks below; all of them are empty.
    private final void onReactionToggledForTypeOne(RecycleCell cell, ReactionCount reactionCount, boolean z) {}

    private final void onReactionToggledForTypeNineteen(RecycleCell cell, ReactionCount reactionCount, boolean z) {}

    private final void onReactionToggledForOtherTypes(RecycleCell cell, ReactionCount reactionCount, boolean z) {}

    private final void onCellStateChangedForTypeOne(RecycleCell cell, int position) {}

    private final void onCellStateChangedForTypeNineteen(RecycleCell cell, int position) {}

    private final void onCellStateChangedForOtherTypes(RecycleCell cell, int position) {}

    private final void onCellTypeChangedForTypeOne(RecycleCell cell, int type) {}

    private final void onCellTypeChangedForTypeNineteen(RecycleCell cell, int type) {}

    private final void onCellTypeChangedForOtherTypes(RecycleCell cell, int type) {}

    private final void onCellActionSelectedForTypeOne(RecycleCell cell, int type) {}

    private final void onCellActionSelectedForTypeNineteen(RecycleCell cell, int type) {}

    private final void onCellActionSelectedForOtherTypes(RecycleCell cell, int type) {}

    private final void onCellTouchDownForTypeOne(RecycleCell cell, float x, float y) {}

    private final void onCellTouchDownForTypeNineteen(RecycleCell cell, float x, float y) {}

    private final void onCellTouchDownForOtherTypes(RecycleCell cell, float x, float y) {}

    private final void onCellTouchMoveForTypeOne(RecycleCell cell, float x, float y) {}

    private final void onCellTouchMoveForTypeNineteen(RecycleCell cell, float x, float y) {}

    private final void onCellTouchMoveForOtherTypes(RecycleCell cell, float x, float y) {}

    private final void onCellTouchUpForTypeOne(RecycleCell cell, float x, float y) {}

    private final void onCellTouchUpForTypeNineteen(RecycleCell cell, float x, float y) {}

    private final void onCellTouchUpForOtherTypes(RecycleCell cell, float x, float y) {}

    private final void onCellBoundForTypeOne(RecycleCell cell) {}

    private final void onCellBoundForTypeNineteen(RecycleCell cell) {}

    private final void onCellBoundForOtherTypes(RecycleCell cell) {}

    private final void onCellRecycledForTypeOne(RecycleCell cell) {}

    private final void onCellRecycledForTypeNineteen(RecycleCell cell) {}

    private final void onCellRecycledForOtherTypes(RecycleCell cell) {}

    private final void onCellLongPressedForTypeOne(RecycleCell cell) {}

    private final void onCellLongPressedForTypeNineteen(RecycleCell cell) {}

    private final void onCellLongPressedForOtherTypes(RecycleCell cell) {}

    private final void onKeyboardButtonClickedForTypeOne(RecycleCell cell, TlKeyboardButton tlKeyboardButton) {}

    private final void onKeyboardButtonClickedForTypeNineteen(RecycleCell cell, TlKeyboardButton tlKeyboardButton) {}

    private final void onKeyboardButtonClickedForOtherTypes(RecycleCell cell, TlKeyboardButton tlKeyboardButton) {}

    private final void onAttachedForTypeOne() {}

    private final void onAttachedForTypeNineteen() {}

    private final void onAttachedForOtherTypes() {}

    private final void onDetachedForTypeOne() {}

    private final void onDetachedForTypeNineteen() {}

    private final void onDetachedForOtherTypes() {}

    private final void onRefreshForTypeOne() {}

    private final void onRefreshForTypeNineteen() {}

    private final void onRefreshForOtherTypes() {}

    private final void onResetForTypeOne() {}

    private final void onResetForTypeNineteen() {}

    private final void onResetForOtherTypes() {}

    private final void onClearedForTypeOne() {}

    private final void onClearedForTypeNineteen() {}

    private final void onClearedForOtherTypes() {}

    private final void onSpanClickedForTypeOne(RecycleCell cell, CharacterStyle characterStyle, boolean atBotton) {}

    private final void onSpanClickedForTypeNineteen(RecycleCell cell, CharacterStyle characterStyle, boolean atBotton) {}

    private final void onSpanClickedForOtherTypes(RecycleCell cell, CharacterStyle characterStyle, boolean atBotton) {}

    private final void onUserClickedForTypeOne(RecycleCell cell, UserItem tlUser, float f, float screenWidth) {}

    private final void onUserClickedForTypeNineteen(RecycleCell cell, UserItem tlUser, float f, float screenWidth) {}

    private final void onUserClickedForOtherTypes(RecycleCell cell, UserItem tlUser, float f, float screenWidth) {}

    private final void onTextChangedForTypeOne(String str) {}

    private final void onTextChangedForTypeNineteen(String str) {}

    private final void onTextChangedForOtherTypes(String str) {}

    private final void onItemsChangedForTypeOne(RecycleCell cell, ArrayList arrayList, int i, int i2, int i3) {}

    private final void onItemsChangedForTypeNineteen(RecycleCell cell, ArrayList arrayList, int i, int i2, int i3) {}

    private final void onItemsChangedForOtherTypes(RecycleCell cell, ArrayList arrayList, int i, int i2, int i3) {}

    private final void onChatOpenedForTypeOne(ChatItem chatItem) {}

    private final void onChatOpenedForTypeNineteen(ChatItem chatItem) {}

    private final void onChatOpenedForOtherTypes(ChatItem chatItem) {}

    private final void onChatClosedForTypeOne(ChatItem chatItem) {}

    private final void onChatClosedForTypeNineteen(ChatItem chatItem) {}

    private final void onChatClosedForOtherTypes(ChatItem chatItem) {}

    private final void onLinkSharedForTypeOne(ChatItem currentUser, String username, String link, String source, String from_, int date, int order) {}

    private final void onLinkSharedForTypeNineteen(ChatItem currentUser, String username, String link, String source, String from_, int date, int order) {}

    private final void onLinkSharedForOtherTypes(ChatItem currentUser, String username, String link, String source, String from_, int date, int order) {}

    private final void onItemClickedForTypeOne(RecycleCell cell, Identifiable identifiable, int position, float f1, float f2) {}

    private final void onItemClickedForTypeNineteen(RecycleCell cell, Identifiable identifiable, int position, float f1, float f2) {}

    private final void onItemClickedForOtherTypes(RecycleCell cell, Identifiable identifiable, int position, float f1, float f2) {}

    /**
     * Builds the record under the tag prefixed with LITE_SDK-, then appends msg, a newline and the
     * exception's stack trace to the body, which must be a StringBuilder; for a null exception
     * Log.getStackTraceString yields an empty string, so the body ends with the newline.
     */
    public static LogRecord buildLogMessage(int level, String tag, String msg, RuntimeException exception) {
        LogRecord message = new LogRecord(level, ByteArrayFormatter.join("LITE_SDK-", tag));
        ((StringBuilder) message.body).append((CharSequence) msg).append('\n').append((CharSequence) Log.getStackTraceString(exception));
        return message;
    }

    /**
     * Picks kind 1 when the provider is named AndroidKeyStore and kind 2 for any other name, and
     * builds a new handler only when none exists or its kind differs: calling twice with
     * AndroidKeyStore keeps the first handler, while a later call with another provider name
     * replaces it with a kind-2 handler.
     */
    public static void setKeyStoreProvider(UcsKeyStoreProvider ucsKeyStoreProvider) {
        if (keyStore == null || keyStore.type != (TextUtils.equals(ucsKeyStoreProvider.getName(), "AndroidKeyStore") ? 1 : 2)) {
            keyStore = new KeyStoreHandler(TextUtils.equals(ucsKeyStoreProvider.getName(), "AndroidKeyStore") ? 1 : 2, 3);
        }
    }

    /**
     * Returns instanceRef's current value cast to CallHolderActivity.
     */
    public static CallHolderActivity getCallHolderActivity() {
        return (CallHolderActivity) CallHolderActivity.instanceRef.get();
    }

    /**
     * Writes one line to the platform log: the record's header, a space, then the body built by
     * buildLogMessage with no exception. The prefixed tag exists only inside the record;
     * Log.println receives the caller's tag unchanged.
     */
    public static void logMessage(int level, String tag, String msg) {
        LogRecord message = buildLogMessage(level, tag, msg, null);
        StringBuilder header = new StringBuilder();
        message.appendHeader(header);
        String headerText = header.toString();
        // The body already ends with the newline appended by buildLogMessage, so the logged text
        // keeps a trailing line break.
        String bodyText = " " + ((StringBuilder) message.body).toString();
        String text = headerText + bodyText;
        // NFKC folds compatibility forms, for example a full-width A becomes a plain A; the
        // replace calls match the two-character sequences backslash-n and backslash-r, so real
        // newline characters pass through.
        Log.println(level, tag,
                text != null ? Normalizer.normalize(text, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "") : "");
    }

    @Override
    public boolean isEnabledFor(ChatItem chatItem) {
        // Every branch returns true, so neither the chat item nor the type changes the answer.
        switch (this.type) {
            case 1:
                return true;
            case 19:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isDisabledFor(ChatItem chatItem) {
        // Mirror of isEnabledFor: false for every type and every chat item.
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    /**
     * Reads the chain stored under the root-key alias that createRootKeyIfMissing creates; a
     * key-store failure is logged under KeyStoreManager and rethrown as RootKeyException carrying
     * only the original message text.
     */
    public Certificate[] getCertificateChain() throws RootKeyException {
        try {
            // The concatenation gives ucs_ec_alias_rootKey, the same alias that
            // createRootKeyIfMissing checks and generates; changing one without the other would
            // look up a different entry.
            return keyStore.getCertificateChain("ucs_ec_alias" + "_rootKey");
        } catch (KeyStoreAccessException e) {
            SecurityLog.error("KeyStoreManager", StringBuilders.startWith("getCertificateChain failed, ").append(e.getMessage()).toString());
            throw new RootKeyException(StringBuilders.startWith("getCertificateChain failed , exception ").append(e.getMessage())
                    .toString());
        }
    }

    @Override
    public void onCellTouchDown(RecycleCell r, float f, float f2) {
        // Empty switch: this callback does nothing for any type, and so do the other void cell and
        // chat callbacks below.
        switch (this.type) {
        }
    }

    @Override
    public void onCellStateChanged(RecycleCell cell, int position) {
        switch (this.type) {
        }
    }

    @Override
    public void onAttached() {
        switch (this.type) {
        }
    }

    @Override
    public void onUserClicked(RecycleCell cell, UserItem tlUser, float f, float screenWidth) {
        switch (this.type) {
        }
    }

    @Override
    public boolean isActive() {
        // Constant false regardless of type, as are isPaused, isReady, isLoaded, isSelectable and
        // isVisibleFor below.
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onItemClicked(RecycleCell cell, Identifiable identifiable, int position, float f1, float f2) {
        switch (this.type) {
        }
    }

    @Override
    public void onCellBound(RecycleCell cell) {
        switch (this.type) {
        }
    }

    @Override
    public boolean isPaused() {
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onCellTypeChanged(RecycleCell cell, int type) {
        switch (this.type) {
        }
    }

    @Override
    public void onKeyboardButtonClicked(RecycleCell cell, TlKeyboardButton tlKeyboardButton) {
        switch (this.type) {
        }
    }

    @Override
    public void onReactionToggled(RecycleCell cell, ReactionCount reactionCount, boolean z) {
        switch (this.type) {
        }
    }

    @Override
    public Session getSession() {
        // Returns null for every type, so callers receive no session; getRenderer, getLabelForTime
        // and getTextForTime below behave the same way.
        switch (this.type) {
            case 1:
                return null;
            case 19:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onItemsChanged(RecycleCell r, ArrayList arrayList, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override
    public void onLinkShared(ChatItem currentUser, String username, String link, String source, String from_, int date, int order) {
        switch (this.type) {
        }
    }

    @Override
    public boolean isRunning() {
        // Unlike the other state checks, this one reports true for every type.
        switch (this.type) {
            case 1:
                return true;
            case 19:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isSelectable(RecycleCell r, UserItem tlUser) {
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void logIdle() {
        // Logs the same fixed message as logIdleTime and logIdleState; no state is read or
        // changed.
        Logger2.info("IdleModel".toString(), "current model is idle,do nothing");
    }

    @Override
    public String getLabelForTime(long time) {
        switch (this.type) {
            case 1:
                return null;
            case 19:
                return null;
            default:
                return null;
        }
    }

    @Override
    public int getModuleVersion(Context context, String str, boolean z) {
        // Passes the same arguments straight to ModuleVersions; nothing is cached here.
        return com.mimezo.modules.ModuleVersions.getModuleVersion(context, str, z);
    }

    @Override
    public void onDetached() {
        switch (this.type) {
        }
    }

    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which asks the platform to fill the signatures
        // field; a package name that is not installed raises NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * With a null provider the JCA lookup takes the first installed provider that supports the
     * algorithm; otherwise only the given provider is asked, and either path throws
     * NoSuchAlgorithmException when the algorithm is unavailable.
     */
    @Override
    public Object getMessageDigest(String algorithm, Provider Provider) throws NoSuchAlgorithmException {
        if (Provider == null) {
            return MessageDigest.getInstance(algorithm);
        }
        return MessageDigest.getInstance(algorithm, Provider);
    }

    @Override
    public void logIdleTime(long idleTimeMillis) {
        // The idle time argument is ignored; the message is identical to the one logIdle writes.
        Logger2.info("IdleModel", "current model is idle,do nothing");
    }

    @Override
    public void onCellTouchMove(RecycleCell cell, float x, float y) {
        switch (this.type) {
        }
    }

    @Override
    public boolean isReady() {
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onChatOpened(ChatItem currentUser) {
        switch (this.type) {
        }
    }

    @Override
    public int getModuleLocalVersion(Context context, String str) {
        // Delegates to ModuleVersions for the locally installed version, passing the arguments
        // through unchanged.
        return com.mimezo.modules.ModuleVersions.getLocalModuleVersion(context, str);
    }

    @Override
    public Renderer getRenderer() {
        switch (this.type) {
            case 1:
                return null;
            case 19:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onCellTouchUp(RecycleCell cell, float x, float y) {
        switch (this.type) {
        }
    }

    @Override
    public void logIdleState() {
        Logger2.info("IdleModel".toString(), "current model is idle,do nothing");
    }

    @Override
    public void onChatClosed(ChatItem tlUser) {
        switch (this.type) {
        }
    }

    @Override
    public void onRefresh() {
        switch (this.type) {
        }
    }

    /**
     * Idempotent root-key setup: an existing alias is only logged and left untouched, and
     * otherwise a key pair is generated under that alias. Each key-store failure is logged and
     * rethrown as RootKeyException, with the failing step named in the message.
     */
    public void createRootKeyIfMissing() throws RootKeyException {
        boolean exists;
        try {
            exists = keyStore.containsAlias("ucs_ec_alias_rootKey");
        } catch (KeyStoreAccessException e) {
            SecurityLog.error("KeyStoreManager", StringBuilders.startWith("containsAlias failed, ").append(e.getMessage()).toString());
            throw new RootKeyException(StringBuilders.startWith("containsAlias failed , exception ").append(e.getMessage()).toString());
        }
        // Returning here means a second call generates no new key pair.
        if (exists) {
            SecurityLog.info("KeyStoreManager", "the alias exists");
            return;
        }
        try {
            // The spec's values are passed to KeyStoreHandler as given; the alias matches the one
            // getCertificateChain reads.
            keyStore.generateKeyPair(new KeyGenSpec("ucs_ec_alias_rootKey", 256, 2));
            return;
        } catch (KeyStoreAccessException e) {
            SecurityLog.error("KeyStoreManager", StringBuilders.startWith("generateKeyPair failed, ").append(e.getMessage()).toString());
            throw new RootKeyException(StringBuilders.startWith("generateKeyPair failed , exception ").append(e.getMessage()).toString());
        }
    }

    @Override
    public void onReset() {
        switch (this.type) {
        }
    }

    @Override
    public String getTextForTime(long time) {
        switch (this.type) {
            case 1:
                return null;
            case 19:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Task2 wrapResult(Object list) {
        // Casts the argument to List before combining, so a value that is not a List fails with
        // ClassCastException here rather than inside ResultCombiner.
        return ResultCombiner.combine((List) list);
    }

    @Override
    public boolean isLoaded() {
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs the failure, with the throwable attached, under the OptionalModuleUtils tag;
        // it is neither rethrown nor recorded elsewhere here.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
    }

    /**
     * Scroll callbacks are no-ops for every type.
     */
    @Override
    public void onScrollLimit(int i, int i2, int firstVisibleItem, boolean z) {

    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {

    }

    @Override
    public void onCellRecycled(RecycleCell cell) {
        switch (this.type) {
        }
    }

    /**
     * Runs BitmapDecoder.create while holding the BitmapDecoder class monitor, so it cannot
     * interleave with other code synchronized on that class, then returns a fresh CounterHolder(0)
     * whatever the layout helper contains.
     */
    @Override
    public Object buildComponent(LayoutHelper layoutHelper) {
        Object shared = CounterHolder.SHARED;
        ComponentDependency dependency = (ComponentDependency) layoutHelper.get(ComponentDependency.class);
        synchronized (BitmapDecoder.class) {
            // Both required logging properties are always set here
            byte setProperties = (byte) ((byte) 1 | 2);
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType; a value of 1 would
            // throw with the message Missing required properties: firelogEventType, while 3 skips
            // the block.
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(missing.toString());
                throw new IllegalStateException(message);
            }
            BitmapDecoder.create(new LoggingOptions());
        }
        return new CounterHolder(0);
    }

    @Override
    public void onTextChanged(String str) {
        switch (this.type) {
        }
    }

    @Override
    public void onCellActionSelected(RecycleCell cell, int type) {
        switch (this.type) {
        }
    }

    @Override
    public boolean isVisibleFor(RecycleCell r, Identifiable identifiable) {
        switch (this.type) {
            case 1:
                return false;
            case 19:
                return false;
            default:
                return false;
        }
    }

    @Override
    public Object getDefaultValue(TaskHandle setting) {
        // Returns null for any setting, so callers get no default value from here.
        return null;
    }

    @Override
    public void onSpanClicked(RecycleCell r, CharacterStyle characterStyle, boolean atBotton) {
        switch (this.type) {
        }
    }

    @Override
    public void onCleared() {
        switch (this.type) {
        }
    }

    @Override
    public void onCellLongPressed(RecycleCell cell) {
        switch (this.type) {
        }
    }

    /**
     * Decodes two characters per byte, high nibble first, accepting upper or lower case; for
     * example 0aFf gives 0x0A and 0xFF, stored as 10 and -1. An empty string yields an empty
     * array.
     */
    @Override
    public byte[] hexToBytes(String str) throws HexFormatException {
        char[] charArray = str.toCharArray();
        int length = charArray.length;
        // Odd length is rejected before any decoding, so a partial array is never returned.
        if ((length & 1) != 0) {
            throw new HexFormatException("Odd number of characters.");
        }
        // Half the character count, e.g. 4 characters give 2 bytes.
        byte[] bArr = new byte[(length >> 1)];
        int i = 0;
        int i2 = 0;
        while (i < length) {
            // Character.digit returns -1 for anything that is not a digit in radix 16, and the
            // index in the error points at the offending character.
            int high = Character.digit(charArray[i], 16);
            if (high == -1) {
                throw new HexFormatException(Strings.concatIndex(i, "Illegal hexadecimal character at index "));
            }
            int next = i + 1;
            // next stays inside the array because length is even and i only takes even values.
            int digit = Character.digit(charArray[next], 16);
            if (digit == -1) {
                throw new HexFormatException(Strings.concatIndex(next, "Illegal hexadecimal character at index "));
            }
            i += 2;
            // Shifting the high digit left by 4 and OR-ing in the low one gives 0 to 255; the byte
            // cast maps values above 127 to negatives, e.g. 255 to -1.
            bArr[i2] = (byte) (((high << 4) | digit) & 0xff);
            i2++;
        }
        return bArr;
    }

}
