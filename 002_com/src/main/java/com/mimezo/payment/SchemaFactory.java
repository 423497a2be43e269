package com.mimezo.payment;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BankCardOpenUrl;
import com.mimezo.schema.ChatInvitePeer;
import com.mimezo.schema.ChatInvitePeerReader;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.Invoice;
import com.mimezo.schema.MessagesFilter2;
import com.mimezo.schema.PaymentRequestedInfo;
import com.mimezo.schema.PaymentSavedCredentialsCard;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ShippingOption;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Factory for the payment schema objects; {@code kind} selects the type.
 */
public final class SchemaFactory implements BareFactory {
    /**
     * kind is fixed at construction and picks the same type in every method: 0 to 11 follow the
     * case order, and any other value falls to ValidatedRequestedInfo.
     */
    public final int kind;

    public SchemaFactory(int i) {
        this.kind = i;
    }

    @Override
    public final int getConstructorId() {
        // Each id must equal getConstructorId of the type built for the same kind; BankCardData
        // returns 1042605427 and ClearSavedInfo -667062079, matching kinds 0 and 1.
        switch (this.kind) {
            case 0:
                return 1042605427;
            case 1:
                return -667062079;
            case 2:
                return 779736953;
            case 3:
                return -1976353651;
            case 4:
                return 611897804;
            case 5:
                return 378828315;
            case 6:
                return 1891958275;
            case 7:
                return 1314881805;
            case 8:
                return -666824391;
            case 9:
                return -74456004;
            case 10:
                return 818134173;
            case 11:
                return -619695760;
            default:
                return -784000893;
        }
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        // Fields are read strictly in wire order, so reordering any read shifts every later field.
        // Kind 0 mirrors BankCardData.writeBody and kind 1 mirrors ClearSavedInfo.writeBody.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The title comes first, then a list header that must be 481674261, then a count
                // and that many entries.
                String title = tlStream.readString(true);
                int vectorId = tlStream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                // count is used as read. Zero gives an empty list, and a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                int count = tlStream.readInt32(true);
                ArrayList openUrls = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    openUrls.add((BankCardOpenUrl) Serializer.readObject(BankCardOpenUrl.CONSTRUCTOR, tlStream));
                }
                Intrinsics.checkNotNull(title);
                BankCardData bankCardData = new BankCardData();
                bankCardData.title = title;
                bankCardData.openUrls = openUrls;
                return bankCardData;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 0 is credentials and bit 1 is info, the same bits ClearSavedInfo.writeBody
                // sets; other bits are ignored.
                int flags = tlStream.readInt32(true);
                boolean credentials = (flags & 1) != 0;
                boolean info = (flags & 2) != 0;
                ClearSavedInfo clearSavedInfo = new ClearSavedInfo();
                clearSavedInfo.credentials = credentials;
                clearSavedInfo.info = info;
                return clearSavedInfo;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String number = tlStream.readString(true);
                Intrinsics.checkNotNull(number);
                GetBankCardData getBankCardData = new GetBankCardData();
                getBankCardData.number = number;
                return getBankCardData;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Only bit 0 is used. When it is set, themeParams follows msgId; otherwise
                // themeParams is null.
                boolean hasThemeParams = (tlStream.readInt32(true) & 1) != 0;
                Peer3 peer = (Peer3) Serializer.readAbstract(TlFactory.INPUT_PEER, tlStream);
                int msgId = tlStream.readInt32(true);
                DataJSON themeParams = hasThemeParams ? (DataJSON) Serializer.readObject(DataJSON.FACTORY, tlStream) : null;
                Intrinsics.checkNotNullParameter(peer, "peer");
                GetPaymentForm getPaymentForm = new GetPaymentForm();
                getPaymentForm.peer = peer;
                getPaymentForm.msgId = msgId;
                getPaymentForm.themeParams = themeParams;
                return getPaymentForm;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                Peer3 peer = (Peer3) Serializer.readAbstract(TlFactory.INPUT_PEER, tlStream);
                int msgId = tlStream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                GetPaymentReceipt getPaymentReceipt = new GetPaymentReceipt();
                getPaymentReceipt.peer = peer;
                getPaymentReceipt.msgId = msgId;
                return getPaymentReceipt;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bits 0 and 1 gate savedInfo and savedCredentials, and bit 4 gates
                // nativeProvider. Bits 2 and 3 are plain booleans with no data behind them.
                int flags = tlStream.readInt32(true);
                boolean hasNativeProvider = (flags & 0x10) != 0;
                boolean canSaveCredentials = (flags & 4) != 0;
                boolean passwordMissing = (flags & 8) != 0;
                boolean hasSavedInfo = (flags & 1) != 0;
                boolean hasSavedCredentials = (flags & 2) != 0;
                long formId = tlStream.readInt64(true);
                long botId = tlStream.readInt64(true);
                Invoice invoice = (Invoice) Serializer.readObject(Invoice.DESERIALIZER, tlStream);
                long providerId = tlStream.readInt64(true);
                String url = tlStream.readString(true);
                // nativeProvider and nativeParams share bit 4, so both are present, string first,
                // or both are null.
                String nativeProvider = hasNativeProvider ? tlStream.readString(true) : null;
                DataJSON nativeParams;
                if (hasNativeProvider) {
                    nativeParams = (DataJSON) Serializer.readObject(DataJSON.FACTORY, tlStream);
                } else {
                    nativeParams = null;
                }
                PaymentRequestedInfo savedInfo = hasSavedInfo ? (PaymentRequestedInfo) Serializer.readObject(PaymentRequestedInfo.CREATOR, tlStream) : null;
                PaymentSavedCredentialsCard savedCredentials;
                if (hasSavedCredentials) {
                    // The saved card is read inline. Its id must be -842892769, and the exception
                    // lists no expected ids. Then credentialId and title are read in that order.
                    int cardConstructor = tlStream.readInt32(true);
                    if (cardConstructor != -842892769) {
                        throw new UnknownConstructorException(cardConstructor, new int[0]);
                    }
                    String credentialId = tlStream.readString(true);
                    String cardTitle = tlStream.readString(true);
                    Intrinsics.checkNotNull(credentialId);
                    Intrinsics.checkNotNull(cardTitle);
                    savedCredentials = new PaymentSavedCredentialsCard();
                    savedCredentials.credentialId = credentialId;
                    savedCredentials.title = cardTitle;
                } else {
                    savedCredentials = null;
                }
                // The user list header is read even when no flag bit is set, so it is mandatory.
                int vectorId = tlStream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int userCount = tlStream.readInt32(true);
                ArrayList users = new ArrayList<>(userCount);
                for (int index = 0; index < userCount; index++) {
                    // Each user carries its own id. Only these four are accepted, and any other id
                    // aborts the whole read. The empty variant keeps only its long id.
                    int userConstructor = tlStream.readInt32(true);
                    Object user;
                    switch (userConstructor) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                            break;
                        case -742634630: {
                            long userId = tlStream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            user = userEmpty;
                            userEmpty.id = userId;
                            break;
                        }
                        case -526645546:
                            user = UserItemL139Parser.INSTANCE.read(tlStream);
                            break;
                        case 1073147056:
                            user = UserItemL141Parser.INSTANCE.read(tlStream);
                            break;
                        default:
                            throw new UnknownConstructorException(userConstructor, new int[0]);
                    }
                    users.add(user);
                }
                Intrinsics.checkNotNull(url);
                Intrinsics.checkNotNullParameter(invoice, "invoice");
                PaymentForm paymentForm = new PaymentForm();
                paymentForm.canSaveCredentials = canSaveCredentials;
                paymentForm.passwordMissing = passwordMissing;
                paymentForm.formId = formId;
                paymentForm.botId = botId;
                paymentForm.invoice = invoice;
                paymentForm.providerId = providerId;
                paymentForm.url = url;
                paymentForm.nativeProvider = nativeProvider;
                paymentForm.nativeParams = nativeParams;
                paymentForm.savedInfo = savedInfo;
                paymentForm.savedCredentials = savedCredentials;
                paymentForm.users = users;
                return paymentForm;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int flags = tlStream.readInt32(true);
                // Bit 0 is info, bit 1 shipping, bit 2 photo and bit 3 tipAmount. date, botId,
                // providerId, title and description always come before any optional part.
                boolean hasPhoto = (flags & 4) != 0;
                boolean hasInfo = (flags & 1) != 0;
                boolean hasShipping = (flags & 2) != 0;
                boolean hasTipAmount = (flags & 8) != 0;
                int date = tlStream.readInt32(true);
                long botId = tlStream.readInt64(true);
                long providerId = tlStream.readInt64(true);
                String title = tlStream.readString(true);
                String description = tlStream.readString(true);
                ChatInvitePeer photo;
                if (hasPhoto) {
                    // The photo accepts two ids: 475467473 goes to read and -104284986 goes to
                    // readAlternate; anything else throws.
                    int photoConstructor = tlStream.readInt32(true);
                    if (photoConstructor != -104284986) {
                        if (photoConstructor != 475467473) {
                            throw new UnknownConstructorException(photoConstructor, new int[0]);
                        }
                        photo = ChatInvitePeerReader.read(tlStream);
                    } else {
                        photo = ChatInvitePeerReader.readAlternate(tlStream);
                    }
                } else {
                    photo = null;
                }
                Invoice invoice = (Invoice) Serializer.readObject(Invoice.DESERIALIZER, tlStream);
                PaymentRequestedInfo info = hasInfo ? (PaymentRequestedInfo) Serializer.readObject(PaymentRequestedInfo.CREATOR, tlStream) : null;
                ShippingOption shippingOption = hasShipping ? (ShippingOption) Serializer.readObject(ShippingOption.TYPE, tlStream) : null;
                // tipAmount stays a boxed Long, so null marks it absent, distinct from a zero tip.
                Long tipAmount = hasTipAmount ? Long.valueOf(tlStream.readInt64(true)) : null;
                String currency = tlStream.readString(true);
                long totalAmount = tlStream.readInt64(true);
                String credentialsTitle = tlStream.readString(true);
                // Receipt users go through readAbstract with hashSetReader, not through the inline
                // id switch used for PaymentForm.
                TlReader tlReader = TlReader.hashSetReader;
                int vectorId = tlStream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int userCount = tlStream.readInt32(true);
                ArrayList users = new ArrayList<>(userCount);
                for (int index = 0; index < userCount; index++) {
                    users.add((Identifiable6) Serializer.readAbstract(tlReader, tlStream));
                }
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(description);
                Intrinsics.checkNotNull(currency);
                Intrinsics.checkNotNull(credentialsTitle);
                Intrinsics.checkNotNullParameter(invoice, "invoice");
                PaymentReceipt paymentReceipt = new PaymentReceipt();
                paymentReceipt.date = date;
                paymentReceipt.botId = botId;
                paymentReceipt.providerId = providerId;
                paymentReceipt.title = title;
                paymentReceipt.description = description;
                paymentReceipt.photo = photo;
                paymentReceipt.invoice = invoice;
                paymentReceipt.info = info;
                paymentReceipt.shipping = shippingOption;
                paymentReceipt.tipAmount = tipAmount;
                paymentReceipt.currency = currency;
                paymentReceipt.totalAmount = totalAmount;
                paymentReceipt.credentialsTitle = credentialsTitle;
                paymentReceipt.users = users;
                return paymentReceipt;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                UpdateMarker2 updates = (UpdateMarker2) Serializer.readAbstract(TlReader.listReader, tlStream);
                Intrinsics.checkNotNullParameter(updates, "updates");
                PaymentResultItem paymentResultItem = new PaymentResultItem();
                paymentResultItem.updates = updates;
                return paymentResultItem;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String url = tlStream.readString(true);
                Intrinsics.checkNotNull(url);
                PaymentVerificationNeeded paymentVerificationNeeded = new PaymentVerificationNeeded();
                paymentVerificationNeeded.url = url;
                return paymentVerificationNeeded;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 1 is only stored. Bit 0 alone decides whether savedInfo follows in the
                // stream.
                int flags = tlStream.readInt32(true);
                boolean hasSavedCredentials = (flags & 2) != 0;
                PaymentRequestedInfo savedInfoValue = (1 & flags) != 0 ? (PaymentRequestedInfo) Serializer.readObject(PaymentRequestedInfo.CREATOR, tlStream) : null;
                SavedInfo savedInfo = new SavedInfo();
                savedInfo.hasSavedCredentials = hasSavedCredentials;
                savedInfo.savedInfo = savedInfoValue;
                return savedInfo;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bits 0, 1 and 2 gate requestedInfoId, shippingOptionId and tipAmount.
                // credentials is always present and sits between the ids and the tip, so the tip
                // is read last.
                int flags = tlStream.readInt32(true);
                boolean hasRequestedInfoId = (flags & 1) != 0;
                boolean hasShippingOptionId = (flags & 2) != 0;
                boolean hasTipAmount = (flags & 4) != 0;
                long formId = tlStream.readInt64(true);
                Peer3 peer = (Peer3) Serializer.readAbstract(TlFactory.INPUT_PEER, tlStream);
                int msgId = tlStream.readInt32(true);
                String requestedInfoId = hasRequestedInfoId ? tlStream.readString(true) : null;
                String shippingOptionId = hasShippingOptionId ? tlStream.readString(true) : null;
                MessagesFilter2 credentials = (MessagesFilter2) Serializer.readAbstract(TlFactory.INPUT_PAYMENT_CREDENTIALS, tlStream);
                Long tipAmount = hasTipAmount ? Long.valueOf(tlStream.readInt64(true)) : null;
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(credentials, "credentials");
                SendPaymentForm sendPaymentForm = new SendPaymentForm();
                sendPaymentForm.formId = formId;
                sendPaymentForm.peer = peer;
                sendPaymentForm.msgId = msgId;
                sendPaymentForm.requestedInfoId = requestedInfoId;
                sendPaymentForm.shippingOptionId = shippingOptionId;
                sendPaymentForm.credentials = credentials;
                sendPaymentForm.tipAmount = tipAmount;
                return sendPaymentForm;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Only bit 0 of the flags word is kept, as save; info is read unconditionally.
                boolean save = (tlStream.readInt32(true) & 1) != 0;
                Peer3 peer = (Peer3) Serializer.readAbstract(TlFactory.INPUT_PEER, tlStream);
                int msgId = tlStream.readInt32(true);
                PaymentRequestedInfo paymentRequestedInfo = (PaymentRequestedInfo) Serializer.readObject(PaymentRequestedInfo.CREATOR, tlStream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(paymentRequestedInfo, "info");
                ValidateRequestedInfo validateRequestedInfo = new ValidateRequestedInfo();
                validateRequestedInfo.save = save;
                validateRequestedInfo.peer = peer;
                validateRequestedInfo.msgId = msgId;
                validateRequestedInfo.info = paymentRequestedInfo;
                return validateRequestedInfo;
            }
            default: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 0 gates id and bit 1 the shipping list. When bit 1 is clear, shippingOptions
                // stays null rather than an empty list.
                int flags = tlStream.readInt32(true);
                int index = 0;
                boolean hasShippingOptions = (flags & 2) != 0;
                ArrayList shippingOptions = null;
                String id = (flags & 1) != 0 ? tlStream.readString(true) : null;
                if (hasShippingOptions) {
                    int vectorId = tlStream.readInt32(true);
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[]{481674261});
                    }
                    int count = tlStream.readInt32(true);
                    shippingOptions = new ArrayList<>(count);
                    for (; index < count; index++) {
                        shippingOptions.add((ShippingOption) Serializer.readObject(ShippingOption.TYPE, tlStream));
                    }
                }
                ValidatedRequestedInfo validatedRequestedInfo = new ValidatedRequestedInfo();
                validatedRequestedInfo.id = id;
                validatedRequestedInfo.shippingOptions = shippingOptions;
                return validatedRequestedInfo;
            }
        }
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // Each cast must name the type built for the same kind, or a ClassCastException is thrown
        // at runtime.
        switch (this.kind) {
            case 0:
                return (BankCardData) Serializer.deserialize(this, i, tlStream, z);
            case 1:
                return (ClearSavedInfo) Serializer.deserialize(this, i, tlStream, z);
            case 2:
                return (GetBankCardData) Serializer.deserialize(this, i, tlStream, z);
            case 3:
                return (GetPaymentForm) Serializer.deserialize(this, i, tlStream, z);
            case 4:
                return (GetPaymentReceipt) Serializer.deserialize(this, i, tlStream, z);
            case 5:
                return (PaymentForm) Serializer.deserialize(this, i, tlStream, z);
            case 6:
                return (PaymentReceipt) Serializer.deserialize(this, i, tlStream, z);
            case 7:
                return (PaymentResultItem) Serializer.deserialize(this, i, tlStream, z);
            case 8:
                return (PaymentVerificationNeeded) Serializer.deserialize(this, i, tlStream, z);
            case 9:
                return (SavedInfo) Serializer.deserialize(this, i, tlStream, z);
            case 10:
                return (SendPaymentForm) Serializer.deserialize(this, i, tlStream, z);
            case 11:
                return (ValidateRequestedInfo) Serializer.deserialize(this, i, tlStream, z);
            default:
                return (ValidatedRequestedInfo) Serializer.deserialize(this, i, tlStream, z);
        }
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        // readPartial and parse are identical, and both delegate to Serializer.construct.
        switch (this.kind) {
            case 0:
                return (BankCardData) Serializer.construct(this, i, tlStream);
            case 1:
                return (ClearSavedInfo) Serializer.construct(this, i, tlStream);
            case 2:
                return (GetBankCardData) Serializer.construct(this, i, tlStream);
            case 3:
                return (GetPaymentForm) Serializer.construct(this, i, tlStream);
            case 4:
                return (GetPaymentReceipt) Serializer.construct(this, i, tlStream);
            case 5:
                return (PaymentForm) Serializer.construct(this, i, tlStream);
            case 6:
                return (PaymentReceipt) Serializer.construct(this, i, tlStream);
            case 7:
                return (PaymentResultItem) Serializer.construct(this, i, tlStream);
            case 8:
                return (PaymentVerificationNeeded) Serializer.construct(this, i, tlStream);
            case 9:
                return (SavedInfo) Serializer.construct(this, i, tlStream);
            case 10:
                return (SendPaymentForm) Serializer.construct(this, i, tlStream);
            case 11:
                return (ValidateRequestedInfo) Serializer.construct(this, i, tlStream);
            default:
                return (ValidatedRequestedInfo) Serializer.construct(this, i, tlStream);
        }
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                return (BankCardData) Serializer.construct(this, i, tlStream);
            case 1:
                return (ClearSavedInfo) Serializer.construct(this, i, tlStream);
            case 2:
                return (GetBankCardData) Serializer.construct(this, i, tlStream);
            case 3:
                return (GetPaymentForm) Serializer.construct(this, i, tlStream);
            case 4:
                return (GetPaymentReceipt) Serializer.construct(this, i, tlStream);
            case 5:
                return (PaymentForm) Serializer.construct(this, i, tlStream);
            case 6:
                return (PaymentReceipt) Serializer.construct(this, i, tlStream);
            case 7:
                return (PaymentResultItem) Serializer.construct(this, i, tlStream);
            case 8:
                return (PaymentVerificationNeeded) Serializer.construct(this, i, tlStream);
            case 9:
                return (SavedInfo) Serializer.construct(this, i, tlStream);
            case 10:
                return (SendPaymentForm) Serializer.construct(this, i, tlStream);
            case 11:
                return (ValidateRequestedInfo) Serializer.construct(this, i, tlStream);
            default:
                return (ValidatedRequestedInfo) Serializer.construct(this, i, tlStream);
        }
    }
}
