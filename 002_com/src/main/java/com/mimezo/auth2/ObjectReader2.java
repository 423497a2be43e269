/*
 * Turns constructor ids read from a stream into auth objects, with one reader per result family
 * chosen by typeIndex. create passes the whole read to Serializer.deserialize with this reader and
 * casts the result to the family's type. createPartial is given an id already read and parses the
 * matching body field by field, in wire order. Unknown ids raise UnknownConstructorException
 * through sneakyThrow. Nested authorization fields are read back through ZERO, so the index-0
 * family is reused inside index 4, index 5 and the default family.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputLogin;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.api.TermsOfService;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ObjectReader2 implements Factory {
    /**
     * Shared readers, one per typeIndex. ZERO is also used for nested authorization fields inside
     * other cases.
     */
    public static final ObjectReader2 ZERO = new ObjectReader2(0);
    public static final ObjectReader2 ONE = new ObjectReader2(1);
    public static final ObjectReader2 TWO = new ObjectReader2(2);
    public static final ObjectReader2 THREE = new ObjectReader2(3);
    public static final ObjectReader2 FOUR = new ObjectReader2(4);
    public static final ObjectReader2 FIVE = new ObjectReader2(5);
    public static final ObjectReader2 SIX = new ObjectReader2(6);
    public static final ObjectReader2 SEVEN = new ObjectReader2(7);
    /**
     * Selects both the cast in create and the branch in createPartial; 7 and any value outside 0
     * to 6 use the default branch.
     */
    public final int typeIndex;

    public ObjectReader2(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData tlStream, boolean strict) {
        // Each cast checks that Serializer produced the family's type, so a mismatch fails with
        // ClassCastException.
        switch (this.typeIndex) {
            case 0:
                return (AuthorizationObject) Serializer.deserialize(this, constructor, tlStream, strict);
            case 1:
                return (InputSignInCredentials) Serializer.deserialize(this, constructor, tlStream, strict);
            case 2:
                return (InputSignUp) Serializer.deserialize(this, constructor, tlStream, strict);
            case 3:
                return (ExportAuthResult) Serializer.deserialize(this, constructor, tlStream, strict);
            case 4:
                return (AuthorizationVariant) Serializer.deserialize(this, constructor, tlStream, strict);
            case 5:
                return (PasswordRecoveryResult) Serializer.deserialize(this, constructor, tlStream, strict);
            case 6:
                return (SentCodeType) Serializer.deserialize(this, constructor, tlStream, strict);
            default:
                return (AuthObject) Serializer.deserialize(this, constructor, tlStream, strict);
        }
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        TlObject tlObject;
        // Stays null unless bit value 1 of the flags word is set in the 1148485274 branch.
        TermsOfService termsOfService = null;
        switch (this.typeIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // This is the same constructor id AuthorizationItem writes, so its body is read by
                // ObjectReader.readAuthorizationItem.
                if (constructor == 872119224) {
                    try {
                        return ObjectReader.readAuthorizationItem(tlStream);
                    } catch (UnknownConstructorException e) {
                        // Rethrown unchanged, though this method does not declare it.
                        throw Serializer.<RuntimeException>sneakyThrow(e);
                    }
                }
                // Each id that does not match falls through to the next test. tlObject stays null
                // for an unknown id, so the single check below can throw.
                if (constructor != 1148485274) {
                    if (constructor != 1219566700) {
                        tlObject = null;
                    } else {
                        tlObject = AuthorizationSignUpApprovalRequired.instance;
                    }
                } else {
                    AuthorizationSignUpRequired authorizationSignUpRequired = new AuthorizationSignUpRequired();
                    // A flags word precedes the optional terms; when bit value 1 is clear, nothing
                    // more is read and termsOfService stays null.
                    if ((tlStream.readInt32(true) & 1) != 0) {
                        termsOfService = (TermsOfService) Serializer.readNullable(TermsOfService.FACTORY, tlStream);
                    }
                    authorizationSignUpRequired.termsOfService = termsOfService;
                    tlObject = authorizationSignUpRequired;
                }
                if (tlObject != null) {
                    return tlObject;
                }
                throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
            case 1:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                if (constructor == -985896867) {
                    // The flags word comes first, but the optional long is read only after the
                    // three strings. Example: with flags 1, the three strings are read and then 8
                    // more bytes; with flags 0, the long is left null.
                    boolean hasValue = (tlStream.readInt32(true) & 1) != 0;
                    String firstText = tlStream.readString(true);
                    String secondText = tlStream.readString(true);
                    String thirdText = tlStream.readString(true);
                    Long optionalValue = hasValue ? Long.valueOf(tlStream.readInt64(true)) : null;
                    // Each string must be non-null, or checkNotNull throws; this check comes after
                    // the whole body has already been consumed.
                    Intrinsics.checkNotNull(firstText);
                    Intrinsics.checkNotNull(secondText);
                    Intrinsics.checkNotNull(thirdText);
                    return new InputSignInRegularCredentials(firstText, secondText, thirdText, optionalValue);
                }
                if (constructor == -960394971) {
                    // Nested objects are read with their own factories, the login first, then the
                    // algorithm, then the raw bytes.
                    InputLogin login = (InputLogin) Serializer.readObject(TlFactory.TYPE_3, tlStream);
                    PasswordKdfAlgo algo = (PasswordKdfAlgo) Serializer.readObject(TlFactory.TYPE_25, tlStream);
                    byte[] bytes = tlStream.readByteArray(true);
                    Intrinsics.checkNotNull(bytes);
                    return new InputSignInPasswordCredentials(login, algo, bytes);
                }
                // The last remaining id carries only a 64-bit value, and any other id is rejected
                // here.
                if (constructor != 568521922) {
                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                }
                return new InputSignInUaepassCredentials(tlStream.readInt64(true));
            case 2:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                if (constructor == 632128854) {
                    // Same layout as the sign-in case at index 1, but with four strings before the
                    // optional long.
                    boolean hasValue = (tlStream.readInt32(true) & 1) != 0;
                    String firstText = tlStream.readString(true);
                    String secondText = tlStream.readString(true);
                    String thirdText = tlStream.readString(true);
                    String fourthText = tlStream.readString(true);
                    Long optionalValue = hasValue ? Long.valueOf(tlStream.readInt64(true)) : null;
                    Intrinsics.checkNotNull(firstText);
                    Intrinsics.checkNotNull(secondText);
                    Intrinsics.checkNotNull(thirdText);
                    Intrinsics.checkNotNull(fourthText);
                    return new InputSignUpRegularInfo(firstText, secondText, thirdText, fourthText, optionalValue);
                }
                if (constructor != 764160144) {
                    if (constructor != 1055419033) {
                        if (constructor != 2088044581) {
                            throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                        }
                        String guestFirst = tlStream.readString(true);
                        String guestSecond = tlStream.readString(true);
                        String guestThird = tlStream.readString(true);
                        Intrinsics.checkNotNull(guestFirst);
                        Intrinsics.checkNotNull(guestSecond);
                        Intrinsics.checkNotNull(guestThird);
                        return new InputSignUpGroupCallGuestInfo(guestFirst, guestSecond, guestThird);
                    }
                    // The read order is string, string, long, but the constructor takes them as
                    // first string, long, second string, so keep that argument order when editing.
                    String uaepassFirst = tlStream.readString(true);
                    String uaepassSecond = tlStream.readString(true);
                    long uaepassValue = tlStream.readInt64(true);
                    Intrinsics.checkNotNull(uaepassFirst);
                    Intrinsics.checkNotNull(uaepassSecond);
                    return new InputSignUpUaepassInfo(uaepassFirst, uaepassValue, uaepassSecond);
                }
                // The body for this constructor is read entirely by ObjectReader.readSignUpInviteInfo.
                return ObjectReader.readSignUpInviteInfo(tlStream);
            case 3:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Two of the three results carry no body and return shared instances.
                if (constructor == -932394442) {
                    return LinkUaepassAccountResultSuccess.INSTANCE;
                }
                if (constructor == 1030895010) {
                    // The two strings are assigned to firstName and lastName in the order they are
                    // read.
                    String first = tlStream.readString(true);
                    String second = tlStream.readString(true);
                    Intrinsics.checkNotNull(first);
                    Intrinsics.checkNotNull(second);
                    LinkUaepassAccountResultManualLinkingRequired manualLinkingRequired = new LinkUaepassAccountResultManualLinkingRequired();
                    manualLinkingRequired.firstName = first;
                    manualLinkingRequired.lastName = second;
                    return manualLinkingRequired;
                }
                if (constructor != 1379003345) {
                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                }
                return LinkUaepassAccountResultSignInRequired.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                if (constructor == 110008598) {
                    // dcId is a 32-bit value read before the token bytes.
                    int dcId = tlStream.readInt32(true);
                    byte[] token = tlStream.readByteArray(true);
                    Intrinsics.checkNotNull(token);
                    LoginTokenMigrateTo loginTokenMigrateTo = new LoginTokenMigrateTo();
                    loginTokenMigrateTo.dcId = dcId;
                    loginTokenMigrateTo.token = token;
                    return loginTokenMigrateTo;
                }
                if (constructor == 957176926) {
                    // The nested authorization is read through ZERO, so it must be one of the
                    // index-0 constructors, including the id that AuthorizationItem writes.
                    AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ZERO, tlStream);
                    Intrinsics.checkNotNullParameter(authorization, "authorization");
                    LoginTokenSuccess loginTokenSuccess = new LoginTokenSuccess();
                    loginTokenSuccess.authorization = authorization;
                    return loginTokenSuccess;
                }
                if (constructor != 1654593920) {
                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                }
                // expires is a 32-bit value that comes first, followed by the token bytes.
                int expires = tlStream.readInt32(true);
                byte[] itemToken = tlStream.readByteArray(true);
                Intrinsics.checkNotNull(itemToken);
                LoginTokenItem loginTokenItem = new LoginTokenItem();
                loginTokenItem.expires = expires;
                loginTokenItem.token = itemToken;
                return loginTokenItem;
            case 5:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                if (constructor == -1529648447) {
                    // Same nested read through ZERO as at index 4.
                    AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ZERO, tlStream);
                    Intrinsics.checkNotNullParameter(authorization, "authorization");
                    PasswordRecoverySentCodeSuccess passwordRecoverySentCodeSuccess = new PasswordRecoverySentCodeSuccess();
                    passwordRecoverySentCodeSuccess.authorization = authorization;
                    return passwordRecoverySentCodeSuccess;
                }
                if (constructor != -829145504) {
                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                }
                // Fixed layout: a 64-bit value, then the code length and the timeout as 32-bit
                // values, 16 bytes in all.
                long txHash = tlStream.readInt64(true);
                int codeLength = tlStream.readInt32(true);
                int timeout = tlStream.readInt32(true);
                PasswordRecoverySentCodeItem passwordRecoverySentCodeItem = new PasswordRecoverySentCodeItem();
                passwordRecoverySentCodeItem.txHash = txHash;
                passwordRecoverySentCodeItem.length = codeLength;
                passwordRecoverySentCodeItem.timeout = timeout;
                return passwordRecoverySentCodeItem;
            case 6:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A missed-call body holds a string and then a 32-bit length, in that order.
                if (constructor == -2113903484) {
                    String missedCallPrefix = tlStream.readString(true);
                    int missedCallLength = tlStream.readInt32(true);
                    Intrinsics.checkNotNull(missedCallPrefix);
                    SentCodeTypeMissedCall sentCodeTypeMissedCall = new SentCodeTypeMissedCall();
                    sentCodeTypeMissedCall.prefix = missedCallPrefix;
                    sentCodeTypeMissedCall.length = missedCallLength;
                    return sentCodeTypeMissedCall;
                }
                // The SMS, app, call and WhatsApp bodies are each a single 32-bit length.
                // -1073693790 and 1925660820 are the ids that SentCodeTypeSms and
                // SentCodeTypeWhatsApp return, so the output of their writeBody is read back here.
                if (constructor != -1425815847) {
                    if (constructor != -1073693790) {
                        if (constructor != 1035688326) {
                            if (constructor != 1398007207) {
                                if (constructor != 1925660820) {
                                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                                }
                                int whatsAppLength = tlStream.readInt32(true);
                                SentCodeTypeWhatsApp sentCodeTypeWhatsApp = new SentCodeTypeWhatsApp();
                                sentCodeTypeWhatsApp.length = whatsAppLength;
                                return sentCodeTypeWhatsApp;
                            }
                            int callLength = tlStream.readInt32(true);
                            SentCodeTypeCall sentCodeTypeCall = new SentCodeTypeCall();
                            sentCodeTypeCall.length = callLength;
                            return sentCodeTypeCall;
                        }
                        int appLength = tlStream.readInt32(true);
                        SentCodeTypeApp sentCodeTypeApp = new SentCodeTypeApp();
                        sentCodeTypeApp.length = appLength;
                        return sentCodeTypeApp;
                    }
                    int smsLength = tlStream.readInt32(true);
                    SentCodeTypeSms sentCodeTypeSms = new SentCodeTypeSms();
                    sentCodeTypeSms.length = smsLength;
                    return sentCodeTypeSms;
                }
                // A flash-call body holds only a pattern string.
                String pattern = tlStream.readString(true);
                Intrinsics.checkNotNull(pattern);
                SentCodeTypeFlashCall sentCodeTypeFlashCall = new SentCodeTypeFlashCall();
                sentCodeTypeFlashCall.pattern = pattern;
                return sentCodeTypeFlashCall;
            default:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Revoked and pending results have no body, while the success result nests an
                // authorization read through ZERO.
                if (constructor == -1369353354) {
                    return SignUpApprovalRevoked.INSTANCE;
                }
                if (constructor == 303329285) {
                    AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ZERO, tlStream);
                    Intrinsics.checkNotNullParameter(authorization, "authorization");
                    SignUpApprovalSuccess signUpApprovalSuccess = new SignUpApprovalSuccess();
                    signUpApprovalSuccess.authorization = authorization;
                    return signUpApprovalSuccess;
                }
                if (constructor != 1064752723) {
                    throw sneakyThrow(new UnknownConstructorException(constructor, new int[0]));
                }
                return SignUpApprovalPending.INSTANCE;
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception propagates as it is. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler sees the branch end.
        throw (T) thrown;
    }
}
