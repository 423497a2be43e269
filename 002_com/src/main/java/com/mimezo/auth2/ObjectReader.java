/*
 * Decodes authentication requests and results from a TL byte stream, with one reader class serving
 * 29 numbered kinds plus a default, chosen by the integer passed to its constructor. The type
 * field drives every switch. getConstructorId reports the id for that kind, read parses its body
 * field by field, and create, createPartial and readPartial hand this reader to Serializer.
 * Optional fields are gated by bits of a leading flags word, and vectors are checked against a
 * fixed marker before their count. Unknown nested constructors raise UnknownConstructorException.
 * Three static helpers handle longer layouts and are reached from read's cases 3 and 21 and its
 * default branch.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.InputLogin;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.api.TermsOfService;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds no state but type, so a single instance such as ExportLoginToken.FACTORY can be shared and
 * reused for any number of reads.
 */
public final class ObjectReader implements BareFactory {
    // Selects which object this factory reads and which constructor id it reports.
    public final int type;

    public ObjectReader(int type) {
        this.type = type;
    }

    @Override
    public final int getConstructorId() {
        // Types 0 to 28 each return their own id. Any other value, negative ones included, falls
        // to the default id, which pairs with the readSignUpInviteInfo branch in read. Type 14's
        // id is the same value ExportLoginToken.getConstructorId returns.
        switch (this.type) {
            case 0:
                return -392909491;
            case 1:
                return -665977109;
            case 2:
                return -813948296;
            case 3:
                return 872119224;
            case 4:
                return 1148485274;
            case 5:
                return -841733627;
            case 6:
                return 520357240;
            case 7:
                return 79804583;
            case 8:
                return 1452486650;
            case 9:
                return -230943498;
            case 10:
                return 1364534886;
            case 11:
                return -1907842680;
            case 12:
                return -469966358;
            case 13:
                return -440401971;
            case 14:
                return -1210022402;
            case 15:
                return 1056411940;
            case 16:
                return -1472260975;
            case 17:
                return -1940894777;
            case 18:
                return -1271602504;
            case 19:
                return 142153053;
            case 20:
                return -299539516;
            case 21:
                return 2098636299;
            case 22:
                return -1518699091;
            case 23:
                return 1738800940;
            case 24:
                return -1783866140;
            case 25:
                return -960394971;
            case 26:
                return -985896867;
            case 27:
                return 568521922;
            case 28:
                return 2088044581;
            default:
                return 764160144;
        }
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        TlObject result;
        // Each branch starts reading right after the object's own constructor id, which this
        // method does not read. It must consume the fields in exactly the wire order, because any
        // extra or missing read shifts every later value in the stream.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The byte array is read first and only then null-checked. A null result makes
                // Intrinsics.checkNotNull throw NullPointerException before any object is built,
                // and the same pattern guards every required string and array below.
                byte[] loginToken = stream.readByteArray(true);
                Intrinsics.checkNotNull(loginToken);
                AcceptLoginToken acceptLoginToken = new AcceptLoginToken();
                acceptLoginToken.token = loginToken;
                result = acceptLoginToken;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same layout as case 0, a single length-prefixed byte array, but it builds the
                // OAuth variant.
                byte[] oauthToken = stream.readByteArray(true);
                Intrinsics.checkNotNull(oauthToken);
                AcceptOauthLoginToken acceptOauthLoginToken = new AcceptOauthLoginToken();
                acceptOauthLoginToken.token = oauthToken;
                result = acceptOauthLoginToken;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The string comes before the 32-bit expiry on the wire. Both are read before the
                // null check, so the check cannot change how many bytes are consumed.
                String deviceTokenValue = stream.readString(true);
                int expiresAt = stream.readInt32(true);
                Intrinsics.checkNotNull(deviceTokenValue);
                AppDeviceToken appDeviceToken = new AppDeviceToken();
                appDeviceToken.token = deviceTokenValue;
                appDeviceToken.expiresAt = expiresAt;
                result = appDeviceToken;
                break;
            case 3:
                // The authorization body has flag-gated fields and a polymorphic user, so it is
                // parsed in the helper below.
                result = readAuthorizationItem(stream);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the leading flags word matters here. Flags 0 yields a null
                // termsOfService and reads nothing more, while flags 1 reads a nested
                // TermsOfService through its factory.
                TermsOfService termsOfService = (1 & stream.readInt32(true)) != 0 ? (TermsOfService) Serializer.readTypedObject(TermsOfService.FACTORY, stream) : null;
                AuthorizationSignUpRequired authorizationSignUpRequired = new AuthorizationSignUpRequired();
                authorizationSignUpRequired.termsOfService = termsOfService;
                result = authorizationSignUpRequired;
                break;
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Reads two 64-bit values, a 32-bit expiry and a byte array in that fixed order,
                // with no flags word.
                long permAuthKeyId = stream.readInt64(true);
                long nonce = stream.readInt64(true);
                int tempExpiresAt = stream.readInt32(true);
                byte[] encryptedMessage = stream.readByteArray(true);
                Intrinsics.checkNotNull(encryptedMessage);
                BindTempAuthKey bindTempAuthKey = new BindTempAuthKey();
                bindTempAuthKey.permAuthKeyId = permAuthKeyId;
                bindTempAuthKey.nonce = nonce;
                bindTempAuthKey.expiresAt = tempExpiresAt;
                bindTempAuthKey.encryptedMessage = encryptedMessage;
                result = bindTempAuthKey;
                break;
            case 6:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String cancelCodeFirst = stream.readString(true);
                String cancelCodeSecond = stream.readString(true);
                Intrinsics.checkNotNull(cancelCodeFirst);
                Intrinsics.checkNotNull(cancelCodeSecond);
                // Both strings are required and passed to the constructor in wire order.
                result = new CancelCode(cancelCodeFirst, cancelCodeSecond);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String recoveryText = stream.readString(true);
                long recoveryValue = stream.readInt64(true);
                Intrinsics.checkNotNull(recoveryText);
                // A string followed by a 64-bit value; case 8 uses the identical layout for a
                // different class.
                result = new CancelPasswordRecovery(recoveryText, recoveryValue);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String emailText = stream.readString(true);
                long emailValue = stream.readInt64(true);
                Intrinsics.checkNotNull(emailText);
                result = new CancelVerifyEmail(emailText, emailValue);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is a single 32-bit answer with no flags or optional parts.
                int puzzleAnswer = stream.readInt32(true);
                CheckAuthPuzzle checkAuthPuzzle = new CheckAuthPuzzle();
                checkAuthPuzzle.puzzleAnswer = puzzleAnswer;
                result = checkAuthPuzzle;
                break;
            case 10:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One required string and nothing else.
                String invite = stream.readString(true);
                Intrinsics.checkNotNull(invite);
                CheckSignUpInvite checkSignUpInvite = new CheckSignUpInvite();
                checkSignUpInvite.invite = invite;
                result = checkSignUpInvite;
                break;
            case 11:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A vector must begin with the marker that ExportLoginToken.writeBody also emits
                // through Serializer.beginVector. Any other value is treated as an unknown
                // constructor.
                int vectorId = stream.readInt32(true);
                if (vectorId == 481674261) {
                    // The count is followed by that many 64-bit values. For example, a count of 2
                    // consumes 16 more bytes. A negative count makes the ArrayList constructor
                    // throw IllegalArgumentException.
                    int count = stream.readInt32(true);
                    ArrayList exceptAuthKeys = new ArrayList(count);
                    int index = 0;
                    while (index < count) {
                        exceptAuthKeys.add(stream.readInt64(true));
                        index++;
                    }
                    DropTempAuthKeys dropTempAuthKeys = new DropTempAuthKeys();
                    dropTempAuthKeys.exceptAuthKeys = exceptAuthKeys;
                    result = dropTempAuthKeys;
                    break;
                } else {
                    // The exception carries the unexpected marker value and an empty array of
                    // expected ids.
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
            case 12:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One required string naming the app, and no other fields.
                String app = stream.readString(true);
                Intrinsics.checkNotNull(app);
                ExportAppToken exportAppToken = new ExportAppToken();
                exportAppToken.app = app;
                result = exportAppToken;
                break;
            case 13:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is a single 32-bit data-center id.
                int dcId = stream.readInt32(true);
                ExportAuthorization exportAuthorization = new ExportAuthorization();
                exportAuthorization.dcId = dcId;
                result = exportAuthorization;
                break;
            case 14:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Mirrors ExportLoginToken.writeBody: apiId, then apiHash, then the vector marker,
                // count and 64-bit ids.
                int apiId = stream.readInt32(true);
                String apiHash = stream.readString(true);
                int idVectorId = stream.readInt32(true);
                if (idVectorId == 481674261) {
                    int idCount = stream.readInt32(true);
                    ArrayList exceptIds = new ArrayList(idCount);
                    int idIndex = 0;
                    while (idIndex < idCount) {
                        exceptIds.add(stream.readInt64(true));
                        idIndex++;
                    }
                    // apiHash is checked only after the whole vector has been read. A null hash
                    // therefore fails after the stream has advanced past this object.
                    Intrinsics.checkNotNull(apiHash);
                    ExportLoginToken exportLoginToken = new ExportLoginToken(apiId, apiHash, exceptIds);
                    result = exportLoginToken;
                    break;
                } else {
                    throw new UnknownConstructorException(idVectorId, new int[0]);
                }
            case 15:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flags word decides whether a redirect URI string follows. Without
                // it the value is null and no string is read.
                String redirectUri = (stream.readInt32(true) & 1) != 0 ? stream.readString(true) : null;
                result = new ExportOauthLogin(redirectUri);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The object's only content is bit 1 of the flags word: flags 3 gives true and
                // flags 2 gives false, with no further reads.
                boolean uaepassFlag = (stream.readInt32(true) & 1) != 0;
                result = new ExportUaepassAuthLink(uaepassFlag);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The nested device token is read as a typed object through
                // AppDeviceToken.CONSTRUCTOR before the hash and signature. checkNotNullParameter
                // then rejects a null token.
                AppDeviceToken exportedDeviceToken = (AppDeviceToken) Serializer.readTypedObject(AppDeviceToken.CONSTRUCTOR, stream);
                long pushAccessHash = stream.readInt64(true);
                String signature = stream.readString(true);
                Intrinsics.checkNotNull(signature);
                Intrinsics.checkNotNullParameter(exportedDeviceToken, "deviceToken");
                ExportedAppToken exportedAppToken = new ExportedAppToken();
                exportedAppToken.deviceToken = exportedDeviceToken;
                exportedAppToken.pushAccessHash = pushAccessHash;
                exportedAppToken.signature = signature;
                result = exportedAppToken;
                break;
            case 18:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A 64-bit id followed by a byte array. Case 22 reads the same shape into
                // ImportAuthorization.
                long authorizationId = stream.readInt64(true);
                byte[] authorizationBytes = stream.readByteArray(true);
                Intrinsics.checkNotNull(authorizationBytes);
                ExportedAuthorization exportedAuthorization = new ExportedAuthorization();
                exportedAuthorization.id = authorizationId;
                exportedAuthorization.bytes = authorizationBytes;
                result = exportedAuthorization;
                break;
            case 19:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // The URL string comes before the 64-bit transaction hash.
                long txHash = stream.readInt64(true);
                Intrinsics.checkNotNull(url);
                ExportedUaepassAuthLink exportedUaepassAuthLink = new ExportedUaepassAuthLink();
                exportedUaepassAuthLink.url = url;
                exportedUaepassAuthLink.txHash = txHash;
                result = exportedUaepassAuthLink;
                break;
            case 20:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flags word gates an optional InputLogin decoded by
                // TlFactory.TYPE_3. When the bit is clear the login is null.
                InputLogin userLogin = (1 & stream.readInt32(true)) != 0 ? (InputLogin) Serializer.readObject(TlFactory.TYPE_3, stream) : null;
                result = new GetPasswordSalt(userLogin);
                break;
            case 21:
                // The puzzle carries a nested algorithm object, so it is parsed in the helper
                // below.
                result = readHashPuzzle(stream);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Shares the layout of case 18: a 64-bit id, then a byte array.
                long importId = stream.readInt64(true);
                byte[] importBytes = stream.readByteArray(true);
                Intrinsics.checkNotNull(importBytes);
                ImportAuthorization importAuthorization = new ImportAuthorization();
                importAuthorization.id = importId;
                importAuthorization.bytes = importBytes;
                result = importAuthorization;
                break;
            case 23:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The flags word is stored as read, and no bit in it gates a field. Both strings
                // are therefore always present after apiId.
                int botFlags = stream.readInt32(true);
                int botApiId = stream.readInt32(true);
                String botApiHash = stream.readString(true);
                String botAuthToken = stream.readString(true);
                Intrinsics.checkNotNull(botApiHash);
                Intrinsics.checkNotNull(botAuthToken);
                ImportBotAuthorization importBotAuthorization = new ImportBotAuthorization();
                importBotAuthorization.flags = botFlags;
                importBotAuthorization.apiId = botApiId;
                importBotAuthorization.apiHash = botApiHash;
                importBotAuthorization.botAuthToken = botAuthToken;
                result = importBotAuthorization;
                break;
            case 24:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One required byte array holding the token.
                byte[] importToken = stream.readByteArray(true);
                Intrinsics.checkNotNull(importToken);
                ImportLoginToken importLoginToken = new ImportLoginToken();
                importLoginToken.token = importToken;
                result = importLoginToken;
                break;
            case 25:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Two nested objects are decoded by their own factories, login first and then the
                // key-derivation algorithm, followed by the password bytes.
                InputLogin passwordUserLogin = (InputLogin) Serializer.readObject(TlFactory.TYPE_3, stream);
                PasswordKdfAlgo passwordAlgo = (PasswordKdfAlgo) Serializer.readObject(TlFactory.TYPE_25, stream);
                byte[] passwordBytes = stream.readByteArray(true);
                Intrinsics.checkNotNull(passwordBytes);
                result = new InputSignInPasswordCredentials(passwordUserLogin, passwordAlgo, passwordBytes);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int regularFlags = stream.readInt32(true);
                String phoneNumber = stream.readString(true);
                String phoneCodeHash = stream.readString(true);
                String phoneCode = stream.readString(true);
                // Unlike most branches, the flag-gated field comes after the required strings.
                // With bit 1 set, 8 more bytes are read for the hash; otherwise the value is null.
                Long uaepassTxHash = (regularFlags & 1) != 0 ? Long.valueOf(stream.readInt64(true)) : null;
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNull(phoneCodeHash);
                Intrinsics.checkNotNull(phoneCode);
                result = new InputSignInRegularCredentials(phoneNumber, phoneCodeHash, phoneCode, uaepassTxHash);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single 64-bit value and no flags.
                long uaepassCredentialsHash = stream.readInt64(true);
                result = new InputSignInUaepassCredentials(uaepassCredentialsHash);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Three required strings in order: first name, last name, invite.
                String firstName = stream.readString(true);
                String lastName = stream.readString(true);
                String guestInvite = stream.readString(true);
                Intrinsics.checkNotNull(firstName);
                Intrinsics.checkNotNull(lastName);
                Intrinsics.checkNotNull(guestInvite);
                result = new InputSignUpGroupCallGuestInfo(firstName, lastName, guestInvite);
                break;
            default:
                // Every type outside 0 to 28 lands here, matching the default id from
                // getConstructorId.
                result = readSignUpInviteInfo(stream);
                break;
        }
        return result;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        TlObject result;
        // Every branch, default included, makes the same Serializer.deserialize call, passing this
        // reader along with constructor, stream and exception unchanged.
        switch (this.type) {
            case 0:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 1:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 2:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 3:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 4:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 5:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 6:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 7:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 8:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 9:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 10:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 11:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 12:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 13:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 14:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 15:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 16:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 17:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 18:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 19:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 20:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 21:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 22:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 23:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 24:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 25:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 26:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 27:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            case 28:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
            default:
                result = Serializer.deserialize(this, constructor, stream, exception);
                break;
        }
        return result;
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
        TlObject result;
        // All branches make the same Serializer.deserializePartial call with this reader, so the
        // result does not vary by branch within this method.
        switch (this.type) {
            case 0:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 1:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 2:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 3:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 4:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 5:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 6:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 7:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 8:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 9:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 10:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 11:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 12:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 13:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 14:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 15:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 16:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 17:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 18:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 19:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 20:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 21:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 22:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 23:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 24:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 25:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 26:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 27:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 28:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            default:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
        }
        return result;
    }

    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
        TlObject result;
        // Identical to createPartial: every branch forwards to Serializer.deserializePartial with
        // the same arguments.
        switch (this.type) {
            case 0:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 1:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 2:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 3:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 4:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 5:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 6:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 7:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 8:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 9:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 10:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 11:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 12:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 13:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 14:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 15:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 16:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 17:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 18:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 19:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 20:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 21:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 22:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 23:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 24:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 25:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 26:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 27:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            case 28:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
            default:
                result = Serializer.deserializePartial(this, constructor, stream);
                break;
        }
        return result;
    }

    /**
     * Parses the body for type 3. It reads one flags word, then up to two optional 32-bit values,
     * then a user whose shape depends on its own constructor id.
     */
    public static AuthorizationItem readAuthorizationItem(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 2 marks setupPasswordRequired and also gates otherwiseReloginDays, while bits 1, 4,
        // 8 and 16 set the other flags. Bits 4, 8 and 16 read no extra data.
        boolean setupPasswordRequired = (flags & 2) != 0;
        boolean hasTmpSessions = (flags & 1) != 0;
        boolean accountRestored = (flags & 4) != 0;
        boolean passwordUpdate = (flags & 8) != 0;
        boolean phoneRequire = (flags & 16) != 0;
        // Bit 2's value is read before bit 1's, regardless of bit value. For example, flags 3
        // reads two ints, reloginDays then tmpSessions, flags 1 reads only tmpSessions, and flags
        // 0 reads neither.
        Integer otherwiseReloginDays = setupPasswordRequired ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer tmpSessions = hasTmpSessions ? Integer.valueOf(stream.readInt32(true)) : null;
        // The user is polymorphic, so its constructor id is read here and dispatched to one of
        // four parsers.
        int userConstructor = stream.readInt32(true);
        Identifiable6 user;
        switch (userConstructor) {
            case -1102610904:
                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                break;
            case -742634630:
                // The empty-user form carries only a 64-bit id.
                long userId = stream.readInt64(true);
                UserEmpty userEmpty = new UserEmpty();
                user = userEmpty;
                userEmpty.id = userId;
                break;
            case -526645546:
                user = UserItemL141Parser.INSTANCE.read(stream);
                break;
            case 1073147056:
                user = UserItemL139Parser.INSTANCE.read(stream);
                break;
            default:
                // Any other id aborts the whole authorization read, so nothing partial is
                // returned.
                throw new UnknownConstructorException(userConstructor, new int[0]);
        }
        AuthorizationItem authorizationItem = new AuthorizationItem();
        authorizationItem.setupPasswordRequired = setupPasswordRequired;
        authorizationItem.otherwiseReloginDays = otherwiseReloginDays;
        authorizationItem.tmpSessions = tmpSessions;
        authorizationItem.user = user;
        authorizationItem.accountRestored = accountRestored;
        authorizationItem.passwordUpdate = passwordUpdate;
        authorizationItem.phoneRequire = phoneRequire;
        return authorizationItem;
    }

    /**
     * Parses the body for type 21: prefix, postfix, offset and hash, then a nested algorithm
     * object.
     */
    public static HashPuzzle readHashPuzzle(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String prefix = stream.readString(true);
        String postfix = stream.readString(true);
        int offset = stream.readInt32(true);
        String hash = stream.readString(true);
        int algoConstructor = stream.readInt32(true);
        // Only one algorithm constructor is accepted. Any other id throws before the iteration
        // count is read.
        if (algoConstructor != -80059261) {
            throw new UnknownConstructorException(algoConstructor, new int[0]);
        }
        // The accepted algorithm body is just a 32-bit iteration count.
        int iterations = stream.readInt32(true);
        PuzzleAlgoMd5 puzzleAlgoMd5 = new PuzzleAlgoMd5();
        puzzleAlgoMd5.iterations = iterations;
        Intrinsics.checkNotNull(prefix);
        Intrinsics.checkNotNull(postfix);
        Intrinsics.checkNotNull(hash);
        HashPuzzle hashPuzzle = new HashPuzzle();
        hashPuzzle.prefix = prefix;
        hashPuzzle.postfix = postfix;
        hashPuzzle.offset = offset;
        hashPuzzle.hash = hash;
        hashPuzzle.algo = puzzleAlgoMd5;
        return hashPuzzle;
    }

    /**
     * Parses the body for the default type. A flags word gates four optional strings, followed by
     * a required value string, a key-derivation algorithm and a byte array.
     */
    public static InputSignUpInviteInfo readSignUpInviteInfo(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasFourth = true;
        // Bits 1, 2, 4 and 8 each gate one optional string. hasFourth starts true and is cleared
        // only when bit 8 is absent.
        boolean hasSecond = (flags & 2) != 0;
        boolean hasThird = (flags & 4) != 0;
        if ((flags & 8) == 0) {
            hasFourth = false;
        }
        // Optional strings are read in bit order. For example, flags 5 reads first and third and
        // leaves second and fourth null.
        String first = (flags & 1) != 0 ? stream.readString(true) : null;
        String second = hasSecond ? stream.readString(true) : null;
        String third = hasThird ? stream.readString(true) : null;
        String fourth = hasFourth ? stream.readString(true) : null;
        // The required fields always follow the optional ones, so they can be located only after
        // the flags have been honoured.
        String value = stream.readString(true);
        // The algorithm is decoded by TlFactory.TYPE_25, the same factory used for the password
        // credentials in case 25.
        PasswordKdfAlgo algo = (PasswordKdfAlgo) Serializer.readObject(TlFactory.TYPE_25, stream);
        byte[] bytes = stream.readByteArray(true);
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNull(bytes);
        return new InputSignUpInviteInfo(first, second, third, fourth, value, algo, bytes);
    }
}
