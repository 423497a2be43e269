/*
 * Decodes account-related requests and results from an AbstractSerializedData stream, with one
 * TypeReaderFactory instance per object type chosen by the integer kind given to the constructor.
 * The kind selects both the constant that getConstructorId reports and the branch of read() that
 * pulls fields in sequence and fills in a new object. The create, createPartial and readPartial
 * methods pass the work to Serializer, handing this factory along. Nested values are read through
 * Serializer with their own factories or readers, and unrecognized constructor ids end in
 * UnknownConstructorException.
 */
package com.mimezo.account;

import com.mimezo.schema.AccountDaysTTL;
import com.mimezo.schema.AutoDownloadSettings;
import com.mimezo.schema.Bool;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.CodeSettings;
import com.mimezo.schema.GlobalPrivacySettings;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocumentItem;
import com.mimezo.schema.InputFileLocation;
import com.mimezo.schema.InputNotifyBroadcasts;
import com.mimezo.schema.InputNotifyChats;
import com.mimezo.schema.ObjectBaseD;
import com.mimezo.schema.InputNotifyPeerItem;
import com.mimezo.schema.InputNotifyUsers;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.InputPeerNotifySettings;
import com.mimezo.schema.InputPrivacyKeyAddedByPhone;
import com.mimezo.schema.InputPrivacyKeyChatInvite;
import com.mimezo.schema.InputPrivacyKeyEmail;
import com.mimezo.schema.InputPrivacyKeyForwards;
import com.mimezo.schema.InputPrivacyKeyPhoneCall;
import com.mimezo.schema.InputPrivacyKeyPhoneNumber;
import com.mimezo.schema.InputPrivacyKeyPhoneP2P;
import com.mimezo.schema.InputPrivacyKeyProfilePhoto;
import com.mimezo.schema.InputPrivacyKeyStatusTimestamp;
import com.mimezo.schema.InputPrivacyKeyTimezone;
import com.mimezo.schema.InputPrivacyRule;
import com.mimezo.schema.InputReportReason;
import com.mimezo.schema.InputThemeSettings;
import com.mimezo.schema.PrivacyKeyType;
import com.mimezo.schema.Theme;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.ValueSetter;
import com.mimezo.schema.WallPaper;
import com.mimezo.schema.WallPaperSettings;
import com.mimezo.schema.WebAuthorization;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class TypeReaderFactory implements BareFactory {
    /**
     * Selects the object type for every method. Values 0 to 26 each have their own branch, and any
     * other value, negative ones included, takes the default branches. It is final and set only in
     * the constructor, so one instance always reads and reports the same type.
     */
    public final int kind;

    /**
     * Hands the decode to Serializer.createObject with this factory, the constructor id the caller
     * already read, the stream and the boxed flag. Every case, default included, makes the same
     * call, so the value of kind does not change which method is called here.
     */
    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        switch (this.kind) {
            case 0:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 1:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 2:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 3:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 4:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 5:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 6:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 7:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 8:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 9:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 10:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 11:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 12:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 13:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 14:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 15:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 16:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 17:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 18:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 19:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 20:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 21:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 22:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 23:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 24:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 25:
                return Serializer.createObject(this, constructorId, stream, boxed);
            case 26:
                return Serializer.createObject(this, constructorId, stream, boxed);
            default:
                return Serializer.createObject(this, constructorId, stream, boxed);
        }
    }

    /**
     * Passes this factory, the constructor id and the stream to Serializer.readWithConstructor.
     * Every case makes the identical call, so no kind gets special handling here.
     */
    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 1:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 2:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 3:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 4:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 5:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 6:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 7:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 8:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 9:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 10:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 11:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 12:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 13:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 14:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 15:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 16:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 17:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 18:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 19:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 20:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 21:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 22:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 23:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 24:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 25:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 26:
                return Serializer.readWithConstructor(this, constructorId, stream);
            default:
                return Serializer.readWithConstructor(this, constructorId, stream);
        }
    }

    /**
     * Has the same body as createPartial for every kind, so both entry points reach
     * Serializer.readWithConstructor with the same arguments and behave the same way.
     */
    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 1:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 2:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 3:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 4:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 5:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 6:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 7:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 8:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 9:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 10:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 11:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 12:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 13:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 14:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 15:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 16:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 17:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 18:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 19:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 20:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 21:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 22:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 23:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 24:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 25:
                return Serializer.readWithConstructor(this, constructorId, stream);
            case 26:
                return Serializer.readWithConstructor(this, constructorId, stream);
            default:
                return Serializer.readWithConstructor(this, constructorId, stream);
        }
    }

    /**
     * Returns the fixed constant for this kind, and every kind outside 0 to 26 shares the default
     * -313079300. This switch is keyed on the same kind values as read(): kind 0 reports
     * 755087855, and read() builds a ResetWebAuthorization for kind 0. Adding or renumbering a
     * kind therefore means changing both switches together, or an id would be paired with the
     * wrong reader.
     */
    @Override
    public int getConstructorId() {
        switch (this.kind) {
            case 0:
                return 755087855;
            case 1:
                return 1995661875;
            case 2:
                return -229175188;
            case 3:
                return 1817860919;
            case 4:
                return -2108208411;
            case 5:
                return 457157256;
            case 6:
                return -1516022023;
            case 7:
                return 608323678;
            case 8:
                return -1081501024;
            case 9:
                return -806076575;
            case 10:
                return -1250643605;
            case 11:
                return 517647042;
            case 12:
                return -906486552;
            case 13:
                return 1304052993;
            case 14:
                return -1707242387;
            case 15:
                return 1779249670;
            case 16:
                return 954152242;
            case 17:
                return -2067899501;
            case 18:
                return 2018596725;
            case 19:
                return 1713919532;
            case 20:
                return 737414348;
            case 21:
                return 951933352;
            case 22:
                return 1040964988;
            case 23:
                return 473805619;
            case 24:
                return -578472351;
            case 25:
                return 1305716726;
            case 26:
                return -842824308;
            default:
                return -313079300;
        }
    }

    // Reads the fields of the object type selected by kind.
    @Override
    public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Throws at once when stream is null, before any branch has consumed bytes. This check
        // runs for every kind.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each case reads exactly the fields of one type in the order they sit in the stream and
        // leaves the position just past the last one. Swapping two reads in a branch would shift
        // every later field and misread the rest of the message.
        switch (this.kind) {
            case 0: {
                // The whole body is a single 64-bit value. Nothing else is read for this kind.
                long hash = stream.readInt64(true);
                ResetWebAuthorization resetWebAuthorization = new ResetWebAuthorization();
                resetWebAuthorization.hash = hash;
                return resetWebAuthorization;
            }
            case 1: {
                // Bits 0 and 1 of flags become the two booleans, and every other bit is ignored.
                // For example, flags = 2 gives firstFlag false and secondFlag true. The flags do
                // not guard the settings, which are always read next.
                int flags = stream.readInt32(true);
                boolean firstFlag = (flags & 1) != 0;
                boolean secondFlag = (flags & 2) != 0;
                AutoDownloadSettings settings = (AutoDownloadSettings) Serializer.readObject(AutoDownloadSettings.FACTORY, stream);
                return new SaveAutoDownloadSettings(firstFlag, secondFlag, settings);
            }
            case 2: {
                // The theme comes first and a boolean constructor id follows it, so this branch
                // reads them in that order.
                InputReportReason theme = (InputReportReason) Serializer.readTyped(TlFactory.INPUT_THEME, stream);
                // A Bool arrives as a constructor id. BOOL_TRUE maps to BoolTrue.INSTANCE and
                // BOOL_FALSE maps to BoolFalse.INSTANCE. Any other value throws
                // UnknownConstructorException with an empty expected list, after the id has
                // already been consumed.
                int boolId = stream.readInt32(true);
                Bool unsave;
                if (boolId != AbstractSerializedData.BOOL_TRUE) {
                    if (boolId != AbstractSerializedData.BOOL_FALSE) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(boolId, expected);
                    }
                    unsave = BoolFalse.INSTANCE;
                } else {
                    unsave = BoolTrue.INSTANCE;
                }
                // Throws if the theme read came back null, so a SaveTheme is only built with a
                // theme.
                Intrinsics.checkNotNullParameter(theme, "theme");
                SaveTheme saveTheme = new SaveTheme();
                saveTheme.theme = theme;
                saveTheme.unsave = unsave;
                return saveTheme;
            }
            case 3: {
                // Uses the same Bool decoding as kind 2, but here the Bool sits between the
                // wallpaper and the settings. The settings therefore start right after the Bool
                // id.
                InputFileLocation wallpaper = (InputFileLocation) Serializer.readTyped(TlFactory.INPUT_WALL_PAPER, stream);
                int boolId = stream.readInt32(true);
                Bool unsave;
                if (boolId != AbstractSerializedData.BOOL_TRUE) {
                    if (boolId != AbstractSerializedData.BOOL_FALSE) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(boolId, expected);
                    }
                    unsave = BoolFalse.INSTANCE;
                } else {
                    unsave = BoolTrue.INSTANCE;
                }
                WallPaperSettings settings = (WallPaperSettings) Serializer.readObject(WallPaperSettings.FACTORY, stream);
                // Both null checks run only after all three values have been read, so a null
                // wallpaper still consumes the Bool and the settings before the method throws.
                Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
                Intrinsics.checkNotNullParameter(settings, "settings");
                SaveWallPaper saveWallPaper = new SaveWallPaper();
                saveWallPaper.wallpaper = wallpaper;
                saveWallPaper.unsave = unsave;
                saveWallPaper.settings = settings;
                return saveWallPaper;
            }
            case 4: {
                // The phone number is read before the settings but checked for null only after
                // both reads. A null string therefore still consumes the settings before the
                // method throws.
                String phoneNumber = stream.readString(true);
                CodeSettings settings = (CodeSettings) Serializer.readObject(CodeSettings.CREATOR, stream);
                Intrinsics.checkNotNull(phoneNumber);
                return new SendChangePhoneCodeRequest(phoneNumber, settings);
            }
            case 5: {
                // This kind has the same layout as kind 4, a string and then CodeSettings. Here
                // both values are null-checked before SendConfirmPhoneCodeRequest is filled in.
                String hash = stream.readString(true);
                CodeSettings settings = (CodeSettings) Serializer.readObject(CodeSettings.CREATOR, stream);
                Intrinsics.checkNotNull(hash);
                Intrinsics.checkNotNullParameter(settings, "settings");
                SendConfirmPhoneCodeRequest sendConfirmPhoneCodeRequest = new SendConfirmPhoneCodeRequest();
                sendConfirmPhoneCodeRequest.hash = hash;
                sendConfirmPhoneCodeRequest.settings = settings;
                return sendConfirmPhoneCodeRequest;
            }
            case 6: {
                // Reads a phone number string and then CodeSettings, in the same order as kinds 4
                // and 5, and checks both for null after reading.
                String phoneNumber = stream.readString(true);
                CodeSettings settings = (CodeSettings) Serializer.readObject(CodeSettings.CREATOR, stream);
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNullParameter(settings, "settings");
                SendVerifyPhoneCodeRequest sendVerifyPhoneCodeRequest = new SendVerifyPhoneCodeRequest();
                sendVerifyPhoneCodeRequest.phoneNumber = phoneNumber;
                sendVerifyPhoneCodeRequest.settings = settings;
                return sendVerifyPhoneCodeRequest;
            }
            case 7: {
                // The TTL body is decoded through AccountDaysTTL.ADAPTER. A null result throws
                // before SetAccountTtl is created.
                AccountDaysTTL ttl = (AccountDaysTTL) Serializer.readObject(AccountDaysTTL.ADAPTER, stream);
                Intrinsics.checkNotNullParameter(ttl, "ttl");
                SetAccountTtl setAccountTtl = new SetAccountTtl();
                setAccountTtl.ttl = ttl;
                return setAccountTtl;
            }
            case 8: {
                // The day count is a raw 32-bit value stored without range checks, so zero or
                // negative counts pass through unchanged.
                int days = stream.readInt32(true);
                SetAuthorizationTtl setAuthorizationTtl = new SetAuthorizationTtl();
                setAuthorizationTtl.authorizationTtlDays = days;
                return setAuthorizationTtl;
            }
            case 9: {
                // Decodes a Bool the same way as kind 2. An id that is neither BOOL_TRUE nor
                // BOOL_FALSE throws before any object is created.
                int boolId = stream.readInt32(true);
                Bool silent;
                if (boolId != AbstractSerializedData.BOOL_TRUE) {
                    if (boolId != AbstractSerializedData.BOOL_FALSE) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(boolId, expected);
                    }
                    silent = BoolFalse.INSTANCE;
                } else {
                    silent = BoolTrue.INSTANCE;
                }
                SetContactSignUpNotification setContactSignUpNotification = new SetContactSignUpNotification();
                setContactSignUpNotification.silent = silent;
                return setContactSignUpNotification;
            }
            case 10: {
                // Only bit 0 of the flags word matters: flags = 5 gives true, and flags = 4 gives
                // false. No further bytes belong to this kind.
                boolean sensitiveEnabled = (stream.readInt32(true) & 1) != 0;
                SetContentSettings setContentSettings = new SetContentSettings();
                setContentSettings.sensitiveEnabled = sensitiveEnabled;
                return setContentSettings;
            }
            case 11: {
                // The settings object is decoded through GlobalPrivacySettings.CREATOR and must
                // not be null.
                GlobalPrivacySettings settings = (GlobalPrivacySettings) Serializer.readObject(GlobalPrivacySettings.CREATOR, stream);
                Intrinsics.checkNotNullParameter(settings, "settings");
                SetGlobalPrivacySettings setGlobalPrivacySettings = new SetGlobalPrivacySettings();
                setGlobalPrivacySettings.settings = settings;
                return setGlobalPrivacySettings;
            }
            case 12: {
                // The privacy key arrives as a bare constructor id and maps to one of ten
                // singleton key objects, with no further bytes for the key. An id outside those
                // ten throws before the rule vector is touched.
                int keyId = stream.readInt32(true);
                PrivacyKeyType key;
                switch (keyId) {
                    case -1529000952:
                        key = InputPrivacyKeyForwards.INSTANCE;
                        break;
                    case -1107622874:
                        key = InputPrivacyKeyChatInvite.INSTANCE;
                        break;
                    case -786326563:
                        key = InputPrivacyKeyAddedByPhone.INSTANCE;
                        break;
                    case -610373422:
                        key = InputPrivacyKeyPhoneP2P.INSTANCE;
                        break;
                    case -88417185:
                        key = InputPrivacyKeyPhoneCall.INSTANCE;
                        break;
                    case 55761658:
                        key = InputPrivacyKeyPhoneNumber.INSTANCE;
                        break;
                    case 334945393:
                        key = InputPrivacyKeyTimezone.INSTANCE;
                        break;
                    case 507103586:
                        key = InputPrivacyKeyEmail.INSTANCE;
                        break;
                    case 1335282456:
                        key = InputPrivacyKeyStatusTimestamp.INSTANCE;
                        break;
                    case 1461304012:
                        key = InputPrivacyKeyProfilePhoto.INSTANCE;
                        break;
                    default: {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(keyId, expected);
                    }
                }
                // The rules must arrive as a vector: a header equal to 481674261, then a count,
                // then that many typed rules read through INPUT_PRIVACY_VALUE. Any other header
                // throws with 481674261 listed as the expected value.
                TlFactory ruleReader = TlFactory.INPUT_PRIVACY_VALUE;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                ArrayList rules = new ArrayList<>();
                // A count of zero or a negative count leaves rules empty, because the loop body
                // never runs.
                for (int i = 0; i < count; i++) {
                    rules.add((InputPrivacyRule) Serializer.readTyped(ruleReader, stream));
                }
                // The key and the rule list are assigned after construction, from the values
                // decoded above.
                SetPrivacy setPrivacy = new SetPrivacy(0);
                setPrivacy.key = key;
                setPrivacy.rules = rules;
                return setPrivacy;
            }
            case 13: {
                // The body is one 64-bit takeout id and nothing more.
                long takeoutId = stream.readInt64(true);
                Takeout takeout = new Takeout();
                takeout.takeoutId = takeoutId;
                return takeout;
            }
            case 14: {
                // The hash comes before the vector header, so it must be read first.
                long hash = stream.readInt64(true);
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                ArrayList themes = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // Each theme is decoded through Theme.ADAPTER, in the order the elements
                    // arrive.
                    themes.add((Theme) Serializer.readObject(Theme.ADAPTER, stream));
                }
                ThemesItem themesItem = new ThemesItem();
                themesItem.hash = hash;
                themesItem.themes = themes;
                return themesItem;
            }
            case 15: {
                // type and value come before the vector. value is read here but checked for null
                // only after the whole vector has been consumed.
                int type = stream.readInt32(true);
                String value = stream.readString(true);
                int vectorId = stream.readInt32(true);
                // A wrong vector header throws here with an empty expected list.
                if (vectorId != 481674261) {
                    int[] expected = new int[0];
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                ArrayList items = new ArrayList<>();
                // The loop body is empty. Serializer.readNextInto receives the current index, and
                // its return value becomes the next index, so the loop ends only when that value
                // is no longer below count.
                for (int i = 0; i < count; i = Serializer.readNextInto(stream, true, items, i, 1)) {}
                Intrinsics.checkNotNull(value);
                return new UnregisterDevice(type, value, items);
            }
            case 16: {
                // The period is a raw 32-bit value stored as is.
                int period = stream.readInt32(true);
                UpdateDeviceLocked updateDeviceLocked = new UpdateDeviceLocked();
                updateDeviceLocked.period = period;
                return updateDeviceLocked;
            }
            case 17: {
                // The notify target has several shapes, and its leading constructor id picks which
                // of four shapes follows.
                int peerId = stream.readInt32(true);
                ObjectBaseD notifyPeer;
                switch (peerId) {
                    case -1311015810:
                        notifyPeer = InputNotifyBroadcasts.INSTANCE;
                        break;
                    case -1195615476: {
                        // Only this shape carries a payload: a Peer3 read through TlFactory.PEER
                        // and wrapped in an InputNotifyPeerItem. The other three shapes are
                        // singletons that consume nothing past the id.
                        Peer3 peer = (Peer3) Serializer.readTyped(TlFactory.PEER, stream);
                        notifyPeer = new InputNotifyPeerItem(peer);
                        break;
                    }
                    case 423314455:
                        notifyPeer = InputNotifyUsers.INSTANCE;
                        break;
                    case 1251338318:
                        notifyPeer = InputNotifyChats.INSTANCE;
                        break;
                    default: {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(peerId, expected);
                    }
                }
                // The settings follow the target, so they start right after the peer payload when
                // there is one, or right after the id otherwise.
                InputPeerNotifySettings settings = (InputPeerNotifySettings) Serializer.readObject(InputPeerNotifySettings.CREATOR, stream);
                return new UpdateNotifySettings(notifyPeer, settings);
            }
            case 18: {
                // Bits 0, 1 and 2 each mark one optional string, read in bit order, and a clear
                // bit leaves that value null and reads nothing. For example, flags = 5 reads the
                // first and third strings back to back and leaves the second null.
                int flags = stream.readInt32(true);
                String firstValue = (flags & 1) != 0 ? stream.readString(true) : null;
                String secondValue = (flags & 2) != 0 ? stream.readString(true) : null;
                String thirdValue = (flags & 4) != 0 ? stream.readString(true) : null;
                return new UpdateProfile(firstValue, secondValue, thirdValue);
            }
            case 19: {
                // Decodes a Bool as in kind 2 and stores the singleton as offline.
                int boolId = stream.readInt32(true);
                ObjectBaseA offline;
                if (boolId != AbstractSerializedData.BOOL_TRUE) {
                    if (boolId != AbstractSerializedData.BOOL_FALSE) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(boolId, expected);
                    }
                    offline = BoolFalse.INSTANCE;
                } else {
                    offline = BoolTrue.INSTANCE;
                }
                // offline is assigned after construction, from the decoded Bool.
                UpdateStatus updateStatus = new UpdateStatus(0);
                updateStatus.offline = offline;
                return updateStatus;
            }
            case 20: {
                // All four presence bits are decoded first, but the optional fields they guard
                // come after the mandatory format string and theme.
                int flags = stream.readInt32(true);
                boolean hasSlug = (flags & 1) != 0;
                boolean hasTitle = (flags & 2) != 0;
                boolean hasDocument = (flags & 4) != 0;
                boolean hasSettings = (flags & 8) != 0;
                String format = stream.readString(true);
                // The theme is always present and is read right after format, before any of the
                // optional fields.
                InputReportReason theme = (InputReportReason) Serializer.readTyped(TlFactory.INPUT_THEME, stream);
                // settings stays null when bit 3 is clear and becomes a list, possibly empty, when
                // bit 3 is set, so an absent vector can be told apart from an empty one.
                ArrayList settings = null;
                // For example, with flags = 6 the slug is skipped, the title and the document are
                // read, and settings stays null.
                String slug = hasSlug ? stream.readString(true) : null;
                String title = hasTitle ? stream.readString(true) : null;
                InputDocument document;
                if (hasDocument) {
                    // The document id picks the layout. 448771445 is followed by a 64-bit id, a
                    // 64-bit hash and a byte array. 1928391342 is the empty form and carries
                    // nothing more. Any other id throws.
                    int documentId = stream.readInt32(true);
                    if (documentId != 448771445) {
                        if (documentId != 1928391342) {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(documentId, expected);
                        }
                        document = InputDocumentEmpty.INSTANCE;
                    } else {
                        long id = stream.readInt64(true);
                        long hash = stream.readInt64(true);
                        byte[] reference = stream.readByteArray(true);
                        // A null reference array throws instead of producing an InputDocumentItem
                        // without one.
                        Intrinsics.checkNotNull(reference);
                        document = new InputDocumentItem(id, hash, reference);
                    }
                } else {
                    document = null;
                }
                if (hasSettings) {
                    // Uses the same vector header check as the other list reads, with 481674261
                    // reported as expected on a mismatch.
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int count = stream.readInt32(true);
                    settings = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        // Each element is decoded through InputThemeSettings.constructorInfo, and
                        // a negative count leaves the list empty.
                        settings.add((InputThemeSettings) Serializer.readObject(InputThemeSettings.constructorInfo, stream));
                    }
                }
                // The null checks on format and theme run only after every optional field has been
                // read.
                Intrinsics.checkNotNull(format);
                Intrinsics.checkNotNullParameter(theme, "theme");
                UpdateTheme updateTheme = new UpdateTheme();
                updateTheme.format = format;
                updateTheme.theme = theme;
                updateTheme.slug = slug;
                updateTheme.title = title;
                updateTheme.document = document;
                updateTheme.settings = settings;
                return updateTheme;
            }
            case 21: {
                // The flags word is read first. Only when bit 0 is set does the ternary read a
                // second 32-bit value, so otherwise timezoneId is null and nothing more is
                // consumed.
                Integer timezoneId = (stream.readInt32(true) & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateTimezone updateTimezone = new UpdateTimezone();
                updateTimezone.timezoneId = timezoneId;
                return updateTimezone;
            }
            case 22: {
                // A null username throws before UpdateUsername is created.
                String username = stream.readString(true);
                Intrinsics.checkNotNull(username);
                UpdateUsername updateUsername = new UpdateUsername();
                updateUsername.username = username;
                return updateUsername;
            }
            case 23: {
                // Bit 0 of the flags says whether a thumbnail follows the main file. Both are read
                // with the same TlFactory.FILE reader.
                boolean hasThumb = (stream.readInt32(true) & 1) != 0;
                TlFactory fileReader = TlFactory.FILE;
                ValueSetter file = (ValueSetter) Serializer.readTyped(fileReader, stream);
                // When present, the thumbnail sits between the file and the two strings, so it has
                // to be read before fileName.
                ValueSetter thumb = hasThumb ? (ValueSetter) Serializer.readTyped(fileReader, stream) : null;
                String fileName = stream.readString(true);
                String mimeType = stream.readString(true);
                // fileName, mimeType and file must be non-null. thumb may legitimately be null and
                // is not checked.
                Intrinsics.checkNotNull(fileName);
                Intrinsics.checkNotNull(mimeType);
                Intrinsics.checkNotNullParameter(file, "file");
                UploadTheme uploadTheme = new UploadTheme();
                uploadTheme.file = file;
                uploadTheme.thumb = thumb;
                uploadTheme.fileName = fileName;
                uploadTheme.mimeType = mimeType;
                return uploadTheme;
            }
            case 24: {
                // The fields arrive in the order file, MIME type, wallpaper settings, and are
                // null-checked only after all three have been read.
                ValueSetter file = (ValueSetter) Serializer.readTyped(TlFactory.FILE, stream);
                String mimeType = stream.readString(true);
                WallPaperSettings settings = (WallPaperSettings) Serializer.readObject(WallPaperSettings.FACTORY, stream);
                Intrinsics.checkNotNull(mimeType);
                Intrinsics.checkNotNullParameter(file, "file");
                Intrinsics.checkNotNullParameter(settings, "settings");
                UploadWallPaper uploadWallPaper = new UploadWallPaper();
                uploadWallPaper.file = file;
                uploadWallPaper.mimeType = mimeType;
                uploadWallPaper.settings = settings;
                return uploadWallPaper;
            }
            case 25: {
                // Three strings arrive in fixed order: number, code hash, code. Each must be
                // non-null, and any null throws only after all three have been read.
                String phoneNumber = stream.readString(true);
                String phoneCodeHash = stream.readString(true);
                String phoneCode = stream.readString(true);
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNull(phoneCodeHash);
                Intrinsics.checkNotNull(phoneCode);
                VerifyPhone verifyPhone = new VerifyPhone();
                verifyPhone.phoneNumber = phoneNumber;
                verifyPhone.phoneCodeHash = phoneCodeHash;
                verifyPhone.phoneCode = phoneCode;
                return verifyPhone;
            }
            case 26: {
                // The hash comes before the vector header. The wallpapers are then read through
                // TlReader.triggerReader.
                long hash = stream.readInt64(true);
                TlReader wallPaperReader = TlReader.triggerReader;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                ArrayList wallpapers = new ArrayList<>();
                // A count of zero or less leaves wallpapers empty.
                for (int i = 0; i < count; i++) {
                    wallpapers.add((WallPaper) Serializer.readTyped(wallPaperReader, stream));
                }
                WallPapersItem wallPapersItem = new WallPapersItem();
                wallPapersItem.hash = hash;
                wallPapersItem.wallpapers = wallpapers;
                return wallPapersItem;
            }
            default: {
                // Any kind outside 0 to 26 lands here and reads two vectors back to back, web
                // authorizations and then users. Each vector has its own 481674261 header and its
                // own count.
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                ArrayList authorizations = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // Each authorization is decoded through WebAuthorization.FACTORY.
                    authorizations.add((WebAuthorization) Serializer.readObject(WebAuthorization.FACTORY, stream));
                }
                int usersVectorId = stream.readInt32(true);
                if (usersVectorId != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(usersVectorId, expected);
                }
                int usersCount = stream.readInt32(true);
                ArrayList users = new ArrayList<>();
                for (int i = 0; i < usersCount; i++) {
                    // Each user carries its own leading constructor id, which picks how the rest
                    // is parsed. An unknown id throws partway through the list, after earlier
                    // users have already been read, and nothing is returned.
                    int userConstructorId = stream.readInt32(true);
                    Object user;
                    switch (userConstructorId) {
                        case -1102610904:
                            // This id is read by UserItem.DEFAULT_INSTANCE from the stream
                            // position just after the id.
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            // The empty user form carries only a 64-bit id.
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            // The last two ids each go to their own parser singleton. user is
                            // typed Object because the four branches yield different types.
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(userConstructorId, expected);
                        }
                    }
                    users.add(user);
                }
                // Both lists are assigned after construction. Either list may be empty when its
                // count is zero or negative.
                WebAuthorizations webAuthorizations = new WebAuthorizations();
                webAuthorizations.authorizations = authorizations;
                webAuthorizations.users = users;
                return webAuthorizations;
            }
        }
    }

    /**
     * Stores kind without checking its range. Any int is accepted, and values outside 0 to 26 make
     * every method take its default branch.
     */
    public TypeReaderFactory(int kind) {
        this.kind = kind;
    }
}
