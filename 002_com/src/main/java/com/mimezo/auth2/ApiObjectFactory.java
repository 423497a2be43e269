/*
 * Decodes and identifies a fixed set of auth message types, with one factory instance per type
 * chosen by the integer passed to the constructor. read pulls the fields of the selected type from
 * a stream in wire order and builds the object. getConstructorId reports the 32-bit id for the
 * same index. create, createPartial and readPartial pass this factory to Serializer helpers and
 * cast the result to the expected class. Each of the four switches maps indexes 0 to 28 to named
 * cases and sends any other index to the SignUpApprovalSuccess branch, while readEnvelope holds
 * the flag-driven decoding of the sent-code item and can also be called directly.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.CodeSettings;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

/**
 * The only state is typeIndex, so one instance can be reused for many reads of its type. The same
 * index must pick matching branches in read, getConstructorId, create, createPartial and
 * readPartial, because each switch is keyed on it independently and nothing ties the branches
 * together.
 */
public final class ApiObjectFactory implements BareFactory {
    /**
     * Picks the message type: 0 to 28 select a named case in every switch, and any other value,
     * negative ones included, falls to default and behaves as SignUpApprovalSuccess. The
     * constructor does not range-check it, so an unexpected index acts as that last type rather
     * than failing.
     */
    public final int typeIndex;

    public ApiObjectFactory(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.typeIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 1 of the leading flags word says whether the trailing int64 is present, and
                // no other bit is examined. Example: flags 1 reads four strings then an int64,
                // while flags 0 reads only the four strings and leaves uaepassTxHash null.
                boolean hasValue = (tlStream.readInt32(true) & 1) != 0;
                String phoneNumber = tlStream.readString(true);
                String phoneCodeHash = tlStream.readString(true);
                String firstName = tlStream.readString(true);
                String lastName = tlStream.readString(true);
                // The optional value is read last even though its flag comes first, because it
                // sits at the end of the body.
                Long uaepassTxHash = hasValue ? Long.valueOf(tlStream.readInt64(true)) : null;
                // Each string must be non-null. checkNotNull throws if readString returned null,
                // and these checks run after all reads, so a failure leaves the stream already
                // past the whole body.
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNull(phoneCodeHash);
                Intrinsics.checkNotNull(firstName);
                Intrinsics.checkNotNull(lastName);
                return new InputSignUpRegularInfo(phoneNumber, phoneCodeHash, firstName, lastName, uaepassTxHash);
            case 1:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String uaepassFirstName = tlStream.readString(true);
                String uaepassLastName = tlStream.readString(true);
                // Unlike the optional value in case 0, txHash here has no flag and is always read.
                long txHash = tlStream.readInt64(true);
                Intrinsics.checkNotNull(uaepassFirstName);
                Intrinsics.checkNotNull(uaepassLastName);
                // The constructor takes the values in a different order from the reads: uaepassFirstName,
                // then txHash, then uaepassLastName.
                return new InputSignUpUaepassInfo(uaepassFirstName, txHash, uaepassLastName);
            case 2:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is a single int64, passed straight to the constructor.
                return new LinkUaepassAccount(tlStream.readInt64(true));
            case 3:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String linkFirstName = tlStream.readString(true);
                String linkLastName = tlStream.readString(true);
                Intrinsics.checkNotNull(linkFirstName);
                Intrinsics.checkNotNull(linkLastName);
                // This type and most below are built with a no-argument constructor and then
                // filled field by field. Every field read from the stream must be assigned before
                // returning, or it keeps whatever the class initializes it to.
                LinkUaepassAccountResultManualLinkingRequired linkUaepassAccountResultManualLinkingRequired = new LinkUaepassAccountResultManualLinkingRequired();
                linkUaepassAccountResultManualLinkingRequired.firstName = linkFirstName;
                linkUaepassAccountResultManualLinkingRequired.lastName = linkLastName;
                return linkUaepassAccountResultManualLinkingRequired;
            case 4:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Flags bit 1 decides whether a byte array follows. When the bit is clear,
                // futureAuthToken stays null and nothing more is read for this body.
                byte[] futureAuthToken = (tlStream.readInt32(true) & 1) != 0 ? tlStream.readByteArray(true) : null;
                LoggedOut loggedOut = new LoggedOut();
                loggedOut.futureAuthToken = futureAuthToken;
                return loggedOut;
            case 5:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The int32 comes before the token bytes on the wire. Only the byte array is
                // null-checked, because the int is a primitive.
                int expires = tlStream.readInt32(true);
                byte[] loginToken = tlStream.readByteArray(true);
                Intrinsics.checkNotNull(loginToken);
                LoginTokenItem loginTokenItem = new LoginTokenItem();
                loginTokenItem.expires = expires;
                loginTokenItem.token = loginToken;
                return loginTokenItem;
            case 6:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Same layout as case 5, except the leading int32 is stored as dcId instead of
                // expires.
                int dcId = tlStream.readInt32(true);
                byte[] migrateToken = tlStream.readByteArray(true);
                Intrinsics.checkNotNull(migrateToken);
                LoginTokenMigrateTo loginTokenMigrateTo = new LoginTokenMigrateTo();
                loginTokenMigrateTo.dcId = dcId;
                loginTokenMigrateTo.token = migrateToken;
                return loginTokenMigrateTo;
            case 7:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The nested authorization is a boxed object with its own constructor id, read
                // through ObjectReader2.ZERO and cast. Cases 10, 19 and default decode it the same
                // way and differ only in the wrapper class they fill.
                AuthorizationObject authorizationObject = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, tlStream);
                // Fails if the reader returned null, so a null authorization never reaches the
                // wrapper.
                Intrinsics.checkNotNullParameter(authorizationObject, "authorization");
                LoginTokenSuccess loginTokenSuccess = new LoginTokenSuccess();
                loginTokenSuccess.authorization = authorizationObject;
                return loginTokenSuccess;
            case 8:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A single string body, which must be non-null.
                String importUrl = tlStream.readString(true);
                Intrinsics.checkNotNull(importUrl);
                OauthLogin oauthLogin = new OauthLogin();
                oauthLogin.importUrl = importUrl;
                return oauthLogin;
            case 9:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The order is int64, then two int32s. Case 26 uses the identical layout for
                // SentEmailCode, so the two must change together if the wire format of either
                // changes.
                long recoveryTxHash = tlStream.readInt64(true);
                int recoveryLength = tlStream.readInt32(true);
                int recoveryTimeout = tlStream.readInt32(true);
                PasswordRecoverySentCodeItem passwordRecoverySentCodeItem = new PasswordRecoverySentCodeItem();
                passwordRecoverySentCodeItem.txHash = recoveryTxHash;
                passwordRecoverySentCodeItem.length = recoveryLength;
                passwordRecoverySentCodeItem.timeout = recoveryTimeout;
                return passwordRecoverySentCodeItem;
            case 10:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                AuthorizationObject authorizationObject2 = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, tlStream);
                Intrinsics.checkNotNullParameter(authorizationObject2, "authorization");
                PasswordRecoverySentCodeSuccess passwordRecoverySentCodeSuccess = new PasswordRecoverySentCodeSuccess();
                passwordRecoverySentCodeSuccess.authorization = authorizationObject2;
                return passwordRecoverySentCodeSuccess;
            case 11:
                // One reader, TlFactory.TYPE_25, decodes both salts, so both positions must hold
                // boxed objects that this reader can handle.
                TlFactory tlFactory = TlFactory.TYPE_25;
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Flags bit 1 gates only currentSalt, and newSalt is always present and read after
                // it. Example: flags 0 reads one object, leaves currentSalt null and assigns that
                // object to newSalt, while flags 1 reads two objects in the order current then
                // new.
                PasswordKdfAlgo currentSalt = (1 & tlStream.readInt32(true)) != 0 ? (PasswordKdfAlgo) Serializer.readObject(tlFactory, tlStream) : null;
                PasswordKdfAlgo newSalt = (PasswordKdfAlgo) Serializer.readObject(tlFactory, tlStream);
                // Only newSalt is null-checked, because currentSalt is null whenever the flag is
                // clear.
                Intrinsics.checkNotNullParameter(newSalt, "new");
                PasswordSalts passwordSalts = new PasswordSalts();
                passwordSalts.currentSalt = currentSalt;
                passwordSalts.newSalt = newSalt;
                return passwordSalts;
            case 12:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is a single int32, stored as iterations.
                int iterations = tlStream.readInt32(true);
                PuzzleAlgoMd5 puzzleAlgoMd5 = new PuzzleAlgoMd5();
                puzzleAlgoMd5.iterations = iterations;
                return puzzleAlgoMd5;
            case 13:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Two strings are read in order and passed positionally to ResendCode, so swapping
                // the reads would swap the fields.
                String resendPhoneNumber = tlStream.readString(true);
                String resendPhoneCodeHash = tlStream.readString(true);
                Intrinsics.checkNotNull(resendPhoneNumber);
                Intrinsics.checkNotNull(resendPhoneCodeHash);
                return new ResendCode(resendPhoneNumber, resendPhoneCodeHash);
            case 14:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // the leading flags word is read and ignored
                tlStream.readInt32(true);
                String sendPhoneNumber = tlStream.readString(true);
                // The int32 sits between the two strings, so its read must stay after the phone
                // number and before apiHash.
                int apiId = tlStream.readInt32(true);
                String apiHash = tlStream.readString(true);
                // codeSettings is parsed with CodeSettings.CREATOR through Serializer.parseObject,
                // after the strings. Unlike the strings, it is not null-checked before SendCode is
                // built.
                CodeSettings codeSettings = (CodeSettings) Serializer.parseObject(CodeSettings.CREATOR, tlStream);
                Intrinsics.checkNotNull(sendPhoneNumber);
                Intrinsics.checkNotNull(apiHash);
                return new SendCode(sendPhoneNumber, apiId, apiHash, codeSettings);
            case 15:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A single string body, passed to the constructor after a null check.
                String recoveryEmail = tlStream.readString(true);
                Intrinsics.checkNotNull(recoveryEmail);
                return new SendPasswordRecoveryCode(recoveryEmail);
            case 16:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Flags bit 1 decides whether one string follows. When the bit is clear,
                // SendVerification receives null and nothing further is read.
                return new SendVerification((tlStream.readInt32(true) & 1) != 0 ? tlStream.readString(true) : null);
            case 17:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Reads the single string that SendVerifyEmailCode.writeBody writes, so both sides
                // must keep that one-field layout.
                String email = tlStream.readString(true);
                Intrinsics.checkNotNull(email);
                SendVerifyEmailCode sendVerifyEmailCode = new SendVerifyEmailCode();
                sendVerifyEmailCode.email = email;
                return sendVerifyEmailCode;
            case 18:
                // readEnvelope performs its own stream check, so none is repeated here.
                return readEnvelope(tlStream);
            case 19:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                AuthorizationObject authorizationObject3 = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, tlStream);
                Intrinsics.checkNotNullParameter(authorizationObject3, "authorization");
                SentCodeSuccess sentCodeSuccess = new SentCodeSuccess();
                sentCodeSuccess.authorization = authorizationObject3;
                return sentCodeSuccess;
            case 20:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Cases 20, 21, 24 and 25 share one layout: a single int32 stored as length. Only
                // the class built differs.
                int appLength = tlStream.readInt32(true);
                SentCodeTypeApp sentCodeTypeApp = new SentCodeTypeApp();
                sentCodeTypeApp.length = appLength;
                return sentCodeTypeApp;
            case 21:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int callLength = tlStream.readInt32(true);
                SentCodeTypeCall sentCodeTypeCall = new SentCodeTypeCall();
                sentCodeTypeCall.length = callLength;
                return sentCodeTypeCall;
            case 22:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A single string stored as pattern, null-checked before use.
                String flashCallPattern = tlStream.readString(true);
                Intrinsics.checkNotNull(flashCallPattern);
                SentCodeTypeFlashCall sentCodeTypeFlashCall = new SentCodeTypeFlashCall();
                sentCodeTypeFlashCall.pattern = flashCallPattern;
                return sentCodeTypeFlashCall;
            case 23:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The string prefix comes first, then the int32 length. Only the string needs a
                // null check.
                String missedCallPrefix = tlStream.readString(true);
                int missedCallLength = tlStream.readInt32(true);
                Intrinsics.checkNotNull(missedCallPrefix);
                SentCodeTypeMissedCall sentCodeTypeMissedCall = new SentCodeTypeMissedCall();
                sentCodeTypeMissedCall.prefix = missedCallPrefix;
                sentCodeTypeMissedCall.length = missedCallLength;
                return sentCodeTypeMissedCall;
            case 24:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int smsLength = tlStream.readInt32(true);
                SentCodeTypeSms sentCodeTypeSms = new SentCodeTypeSms();
                sentCodeTypeSms.length = smsLength;
                return sentCodeTypeSms;
            case 25:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int whatsAppLength = tlStream.readInt32(true);
                SentCodeTypeWhatsApp sentCodeTypeWhatsApp = new SentCodeTypeWhatsApp();
                sentCodeTypeWhatsApp.length = whatsAppLength;
                return sentCodeTypeWhatsApp;
            case 26:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Same int64, int32, int32 order as case 9, assigned to txHash, length and
                // timeout.
                long emailTxHash = tlStream.readInt64(true);
                int emailLength = tlStream.readInt32(true);
                int emailTimeout = tlStream.readInt32(true);
                SentEmailCode sentEmailCode = new SentEmailCode();
                sentEmailCode.txHash = emailTxHash;
                sentEmailCode.length = emailLength;
                sentEmailCode.timeout = emailTimeout;
                return sentEmailCode;
            case 27:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The credentials are a boxed object with their own constructor id, read by
                // ObjectReader2.ONE. A result of any class other than InputSignInCredentials
                // throws ClassCastException at the cast.
                return new SignIn((InputSignInCredentials) Serializer.readObject(ObjectReader2.ONE, tlStream));
            case 28:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Same pattern as case 27, using ObjectReader2.TWO and a cast to InputSignUp.
                return new SignUp((InputSignUp) Serializer.readObject(ObjectReader2.TWO, tlStream));
            // Any typeIndex outside 0 to 28 lands here, not only the one intended for
            // SignUpApprovalSuccess. It decodes an authorization object exactly like case 7.
            default:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                AuthorizationObject authorizationObject4 = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, tlStream);
                Intrinsics.checkNotNullParameter(authorizationObject4, "authorization");
                SignUpApprovalSuccess signUpApprovalSuccess = new SignUpApprovalSuccess();
                signUpApprovalSuccess.authorization = authorizationObject4;
                return signUpApprovalSuccess;
        }
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeIndex) {
            case 0:
                return 632128854;
            case 1:
                return 1055419033;
            case 2:
                return -1189703870;
            case 3:
                return 1030895010;
            case 4:
                return -1012759713;
            case 5:
                return 1654593920;
            case 6:
                return 110008598;
            case 7:
                return 957176926;
            case 8:
                return -768434510;
            case 9:
                return -829145504;
            case 10:
                return -1529648447;
            case 11:
                return 1833332381;
            case 12:
                return -80059261;
            case 13:
                return 1056025023;
            case 14:
                return -77748357;
            case 15:
                return 1841443805;
            case 16:
                return -640689296;
            case 17:
                return 1931895303;
            case 18:
                return 1577067778;
            case 19:
                return 596704836;
            case 20:
                return 1035688326;
            case 21:
                return 1398007207;
            case 22:
                return -1425815847;
            case 23:
                return -2113903484;
            case 24:
                return -1073693790;
            case 25:
                return 1925660820;
            case 26:
                return 197512239;
            case 27:
                return -1867901573;
            case 28:
                return -1538901450;
            // This id pairs with the SignUpApprovalSuccess branch of the other switches, so every
            // unmatched index reports it.
            default:
                return 303329285;
        }
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean flag) {
        switch (this.typeIndex) {
            case 0:
                return (InputSignUpRegularInfo) Serializer.construct(this, i, tlStream, flag);
            case 1:
                return (InputSignUpUaepassInfo) Serializer.construct(this, i, tlStream, flag);
            case 2:
                return (LinkUaepassAccount) Serializer.construct(this, i, tlStream, flag);
            case 3:
                return (LinkUaepassAccountResultManualLinkingRequired) Serializer.construct(this, i, tlStream, flag);
            case 4:
                return (LoggedOut) Serializer.construct(this, i, tlStream, flag);
            case 5:
                return (LoginTokenItem) Serializer.construct(this, i, tlStream, flag);
            case 6:
                return (LoginTokenMigrateTo) Serializer.construct(this, i, tlStream, flag);
            case 7:
                return (LoginTokenSuccess) Serializer.construct(this, i, tlStream, flag);
            case 8:
                return (OauthLogin) Serializer.construct(this, i, tlStream, flag);
            case 9:
                return (PasswordRecoverySentCodeItem) Serializer.construct(this, i, tlStream, flag);
            case 10:
                return (PasswordRecoverySentCodeSuccess) Serializer.construct(this, i, tlStream, flag);
            case 11:
                return (PasswordSalts) Serializer.construct(this, i, tlStream, flag);
            case 12:
                return (PuzzleAlgoMd5) Serializer.construct(this, i, tlStream, flag);
            case 13:
                return (ResendCode) Serializer.construct(this, i, tlStream, flag);
            case 14:
                return (SendCode) Serializer.construct(this, i, tlStream, flag);
            case 15:
                return (SendPasswordRecoveryCode) Serializer.construct(this, i, tlStream, flag);
            case 16:
                return (SendVerification) Serializer.construct(this, i, tlStream, flag);
            case 17:
                return (SendVerifyEmailCode) Serializer.construct(this, i, tlStream, flag);
            case 18:
                return (SentCodeItem) Serializer.construct(this, i, tlStream, flag);
            case 19:
                return (SentCodeSuccess) Serializer.construct(this, i, tlStream, flag);
            case 20:
                return (SentCodeTypeApp) Serializer.construct(this, i, tlStream, flag);
            case 21:
                return (SentCodeTypeCall) Serializer.construct(this, i, tlStream, flag);
            case 22:
                return (SentCodeTypeFlashCall) Serializer.construct(this, i, tlStream, flag);
            case 23:
                return (SentCodeTypeMissedCall) Serializer.construct(this, i, tlStream, flag);
            case 24:
                return (SentCodeTypeSms) Serializer.construct(this, i, tlStream, flag);
            case 25:
                return (SentCodeTypeWhatsApp) Serializer.construct(this, i, tlStream, flag);
            case 26:
                return (SentEmailCode) Serializer.construct(this, i, tlStream, flag);
            case 27:
                return (SignIn) Serializer.construct(this, i, tlStream, flag);
            case 28:
                return (SignUp) Serializer.construct(this, i, tlStream, flag);
            default:
                return (SignUpApprovalSuccess) Serializer.construct(this, i, tlStream, flag);
        }
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.typeIndex) {
            case 0:
                return (InputSignUpRegularInfo) Serializer.constructById(this, i, tlStream);
            case 1:
                return (InputSignUpUaepassInfo) Serializer.constructById(this, i, tlStream);
            case 2:
                return (LinkUaepassAccount) Serializer.constructById(this, i, tlStream);
            case 3:
                return (LinkUaepassAccountResultManualLinkingRequired) Serializer.constructById(this, i, tlStream);
            case 4:
                return (LoggedOut) Serializer.constructById(this, i, tlStream);
            case 5:
                return (LoginTokenItem) Serializer.constructById(this, i, tlStream);
            case 6:
                return (LoginTokenMigrateTo) Serializer.constructById(this, i, tlStream);
            case 7:
                return (LoginTokenSuccess) Serializer.constructById(this, i, tlStream);
            case 8:
                return (OauthLogin) Serializer.constructById(this, i, tlStream);
            case 9:
                return (PasswordRecoverySentCodeItem) Serializer.constructById(this, i, tlStream);
            case 10:
                return (PasswordRecoverySentCodeSuccess) Serializer.constructById(this, i, tlStream);
            case 11:
                return (PasswordSalts) Serializer.constructById(this, i, tlStream);
            case 12:
                return (PuzzleAlgoMd5) Serializer.constructById(this, i, tlStream);
            case 13:
                return (ResendCode) Serializer.constructById(this, i, tlStream);
            case 14:
                return (SendCode) Serializer.constructById(this, i, tlStream);
            case 15:
                return (SendPasswordRecoveryCode) Serializer.constructById(this, i, tlStream);
            case 16:
                return (SendVerification) Serializer.constructById(this, i, tlStream);
            case 17:
                return (SendVerifyEmailCode) Serializer.constructById(this, i, tlStream);
            case 18:
                return (SentCodeItem) Serializer.constructById(this, i, tlStream);
            case 19:
                return (SentCodeSuccess) Serializer.constructById(this, i, tlStream);
            case 20:
                return (SentCodeTypeApp) Serializer.constructById(this, i, tlStream);
            case 21:
                return (SentCodeTypeCall) Serializer.constructById(this, i, tlStream);
            case 22:
                return (SentCodeTypeFlashCall) Serializer.constructById(this, i, tlStream);
            case 23:
                return (SentCodeTypeMissedCall) Serializer.constructById(this, i, tlStream);
            case 24:
                return (SentCodeTypeSms) Serializer.constructById(this, i, tlStream);
            case 25:
                return (SentCodeTypeWhatsApp) Serializer.constructById(this, i, tlStream);
            case 26:
                return (SentEmailCode) Serializer.constructById(this, i, tlStream);
            case 27:
                return (SignIn) Serializer.constructById(this, i, tlStream);
            case 28:
                return (SignUp) Serializer.constructById(this, i, tlStream);
            default:
                return (SignUpApprovalSuccess) Serializer.constructById(this, i, tlStream);
        }
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        switch (this.typeIndex) {
            case 0:
                return (InputSignUpRegularInfo) Serializer.constructById(this, i, tlStream);
            case 1:
                return (InputSignUpUaepassInfo) Serializer.constructById(this, i, tlStream);
            case 2:
                return (LinkUaepassAccount) Serializer.constructById(this, i, tlStream);
            case 3:
                return (LinkUaepassAccountResultManualLinkingRequired) Serializer.constructById(this, i, tlStream);
            case 4:
                return (LoggedOut) Serializer.constructById(this, i, tlStream);
            case 5:
                return (LoginTokenItem) Serializer.constructById(this, i, tlStream);
            case 6:
                return (LoginTokenMigrateTo) Serializer.constructById(this, i, tlStream);
            case 7:
                return (LoginTokenSuccess) Serializer.constructById(this, i, tlStream);
            case 8:
                return (OauthLogin) Serializer.constructById(this, i, tlStream);
            case 9:
                return (PasswordRecoverySentCodeItem) Serializer.constructById(this, i, tlStream);
            case 10:
                return (PasswordRecoverySentCodeSuccess) Serializer.constructById(this, i, tlStream);
            case 11:
                return (PasswordSalts) Serializer.constructById(this, i, tlStream);
            case 12:
                return (PuzzleAlgoMd5) Serializer.constructById(this, i, tlStream);
            case 13:
                return (ResendCode) Serializer.constructById(this, i, tlStream);
            case 14:
                return (SendCode) Serializer.constructById(this, i, tlStream);
            case 15:
                return (SendPasswordRecoveryCode) Serializer.constructById(this, i, tlStream);
            case 16:
                return (SendVerification) Serializer.constructById(this, i, tlStream);
            case 17:
                return (SendVerifyEmailCode) Serializer.constructById(this, i, tlStream);
            case 18:
                return (SentCodeItem) Serializer.constructById(this, i, tlStream);
            case 19:
                return (SentCodeSuccess) Serializer.constructById(this, i, tlStream);
            case 20:
                return (SentCodeTypeApp) Serializer.constructById(this, i, tlStream);
            case 21:
                return (SentCodeTypeCall) Serializer.constructById(this, i, tlStream);
            case 22:
                return (SentCodeTypeFlashCall) Serializer.constructById(this, i, tlStream);
            case 23:
                return (SentCodeTypeMissedCall) Serializer.constructById(this, i, tlStream);
            case 24:
                return (SentCodeTypeSms) Serializer.constructById(this, i, tlStream);
            case 25:
                return (SentCodeTypeWhatsApp) Serializer.constructById(this, i, tlStream);
            case 26:
                return (SentEmailCode) Serializer.constructById(this, i, tlStream);
            case 27:
                return (SignIn) Serializer.constructById(this, i, tlStream);
            case 28:
                return (SignUp) Serializer.constructById(this, i, tlStream);
            default:
                return (SignUpApprovalSuccess) Serializer.constructById(this, i, tlStream);
        }
    }

    /**
     * Decodes the body of index 18 in this order: a flags word, the boxed code type, the hash
     * string, an optional bare next-type id and an optional int32 timeout. It is static and needs
     * no factory instance, which lets read's case 18 delegate to it.
     */
    public static SentCodeItem readEnvelope(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int flags = tlStream.readInt32(true);
        // Flag value 2 marks a next type and value 4 marks a timeout, and bit 1 and all other bits
        // are not examined. Example: flags 6 reads both, while flags 4 skips the next-type id and
        // reads the timeout straight after the hash.
        boolean hasNextType = (flags & 2) != 0;
        boolean hasTimeout = (flags & 4) != 0;
        // The current type is a boxed object read through ObjectReader2.SIX, whereas the next type
        // below is a bare id matched by hand, so the two use different decoding paths.
        SentCodeType sentCodeType = (SentCodeType) Serializer.readObject(ObjectReader2.SIX, tlStream);
        String phoneCodeHash = tlStream.readString(true);
        Integer timeout = null;
        Object nextType;
        if (hasNextType) {
            // The next type has no body. Its id alone selects a singleton INSTANCE, so exactly
            // four bytes are consumed.
            int nextTypeId = tlStream.readInt32(true);
            switch (nextTypeId) {
                case -702884114:
                    nextType = CodeTypeMissedCall.INSTANCE;
                    break;
                case 492820153:
                    nextType = CodeTypeWhatsApp.INSTANCE;
                    break;
                case 577556219:
                    nextType = CodeTypeFlashCall.INSTANCE;
                    break;
                case 1923290508:
                    nextType = CodeTypeSms.INSTANCE;
                    break;
                case 1948046307:
                    nextType = CodeTypeCall.INSTANCE;
                    break;
                default:
                    // Any id other than the five listed aborts decoding with the id and an empty
                    // array. The timeout is then never read and no item is returned.
                    throw new UnknownConstructorException(nextTypeId, new int[0]);
            }
        } else {
            nextType = null;
        }
        // When bit 4 is clear, timeout stays null and no bytes are read for it.
        if (hasTimeout) {
            timeout = Integer.valueOf(tlStream.readInt32(true));
        }
        Intrinsics.checkNotNull(phoneCodeHash);
        // These null checks run only after every read, so a failure here leaves the stream already
        // advanced past the whole body.
        Intrinsics.checkNotNullParameter(sentCodeType, "type");
        SentCodeItem sentCodeItem = new SentCodeItem();
        sentCodeItem.type = sentCodeType;
        sentCodeItem.phoneCodeHash = phoneCodeHash;
        sentCodeItem.nextType = nextType;
        sentCodeItem.timeout = timeout;
        return sentCodeItem;
    }
}
