/*
 * One factory class covering six constructors, selected by the type passed at construction. read
 * starts at the body, since no branch reads that type's own constructor id, and getConstructorId
 * reports the id the type stands for; the two switches must stay paired. Types 0 to 4 each have
 * their own branch, and every other value falls to the default branch, which builds a
 * VerifyPasswordRecovery. create, createPartial and readPartial behave the same for every type,
 * handing this factory to Serializer helpers.
 */
package com.mimezo.auth2;

import com.mimezo.schema.Company;
import com.mimezo.schema.InputObjectBase;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.TlFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SignUpTypeFactory implements BareFactory {
    // Selects which constructor this factory reads and reports
    public final int type;

    /**
     * Any value is accepted; values outside 0 to 4 behave as the default branch in every switch.
     */
    public SignUpTypeFactory(final int type) {
        this.type = type;
    }

    /**
     * Builds a VerificationFailed from three parts read in this order: a message string, one
     * object read through TYPE_22, and a boxed vector of entities read through TYPE_21. read uses
     * it for type 2.
     */
    public static VerificationFailed readAuthorization(final AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        final String message = stream.readString(true);
        final MessageTypeMarker media = (MessageTypeMarker)Serializer.readObject(TlFactory.TYPE_22, stream);
        final TlFactory entityFactory = TlFactory.TYPE_21;
        final int constructorId = stream.readInt32(true);
        // vector constructor
        if (constructorId != 481674261) {
            throw new UnknownConstructorException(constructorId, new int[]{481674261});
        }
        // The count sizes the list up front. Zero gives an empty list, and a negative count makes
        // the ArrayList constructor throw IllegalArgumentException.
        final int count = stream.readInt32(true);
        final ArrayList<TextEntity> list = new ArrayList<TextEntity>(count);
        for (int i = 0; i < count; ++i) {
            list.add((TextEntity)Serializer.readObject(entityFactory, stream));
        }
        // The null checks run only after the whole body has been read, so a failure here leaves
        // the stream past this object.
        Intrinsics.checkNotNull((Object)message);
        Intrinsics.checkNotNullParameter(media, "media");
        final VerificationFailed verificationFailed = new VerificationFailed();
        verificationFailed.message = message;
        verificationFailed.media = media;
        verificationFailed.entities = list;
        return verificationFailed;
    }

    @Override
    public TlObject read(final AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.type) {
            default: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The default branch and type 4 share the layout string, int64, string and differ
                // only in the class built.
                final String firstValue = tlStream.readString(true);
                final long longValue = tlStream.readInt64(true);
                final String lastValue = tlStream.readString(true);
                // Both strings are checked non-null only after all three fields are read.
                Intrinsics.checkNotNull((Object)firstValue);
                Intrinsics.checkNotNull((Object)lastValue);
                return new VerifyPasswordRecovery(firstValue, longValue, lastValue);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                final String firstValue = tlStream.readString(true);
                final long longValue = tlStream.readInt64(true);
                final String lastValue = tlStream.readString(true);
                Intrinsics.checkNotNull((Object)firstValue);
                Intrinsics.checkNotNull((Object)lastValue);
                return new VerifyEmail(firstValue, longValue, lastValue);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Type 3 reads one url string, the same body that
                // RequestVerification.parseResponse reads for this id.
                final String url = tlStream.readString(true);
                Intrinsics.checkNotNull((Object)url);
                final VerificationItem verificationItem = new VerificationItem();
                verificationItem.url = url;
                return verificationItem;
            }
            case 2: {
                // Type 2 delegates to readAuthorization, which also reads and checks a vector
                // header itself.
                return readAuthorization(tlStream);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                final TlFactory factory = TlFactory.TYPE_6;
                // Both objects come from TYPE_6. Java evaluates arguments left to right, so the
                // first object read becomes the first constructor argument.
                return new UpdatePassword((InputObjectBase)Serializer.readObject(factory, tlStream), (InputObjectBase)Serializer.readObject(factory, tlStream));
            }
            case 0: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Same flags layout as SignUpInviteAvailable.writeBody: bit value 1 is
                // approvalNeeded, and bit value 4 means a Company follows, which is read only
                // then.
                final int flags = tlStream.readInt32(true);
                final boolean approvalNeeded = (flags & 0x1) != 0x0;
                Company company;
                if ((flags & 0x4) != 0x0) {
                    company = (Company)Serializer.readWithCreator(Company.CREATOR, tlStream);
                }
                else {
                    company = null;
                }
                final SignUpInviteAvailable signUpInviteAvailable = new SignUpInviteAvailable();
                signUpInviteAvailable.approvalNeeded = approvalNeeded;
                signUpInviteAvailable.company = company;
                return signUpInviteAvailable;
            }
        }
    }

    @Override
    public int getConstructorId() {
        // Each id here matches the branch of the same type in read. Type 0 returns
        // SignUpInviteAvailable's id, and type 3 returns the VerificationItem id used in
        // RequestVerification.
        switch (this.type) {
            default: {
                return 980350530;
            }
            case 4: {
                return 962086687;
            }
            case 3: {
                return 360728800;
            }
            case 2: {
                return -98435264;
            }
            case 1: {
                return 906527478;
            }
            case 0: {
                return 484201186;
            }
        }
    }

    @Override
    public TlObject create(final int constructorId, final AbstractSerializedData tlStream, final boolean reducedBytes) {
        // Every branch makes the same call, so the result does not vary with type beyond what
        // Serializer does with this factory.
        switch (this.type) {
            default: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
            case 4: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
            case 3: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
            case 2: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
            case 1: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
            case 0: {
                return (TlObject)Serializer.createObject(this, constructorId, tlStream, reducedBytes);
            }
        }
    }

    @Override
    public TlObject createPartial(final int constructorId, final AbstractSerializedData tlStream) {
        // As in create, every branch makes the same call.
        switch (this.type) {
            default: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
            case 4: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
            case 3: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
            case 2: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
            case 1: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
            case 0: {
                return (TlObject)Serializer.createObjectPartial(this, constructorId, tlStream);
            }
        }
    }

    @Override
    public TlObject readPartial(final int constructorId, final AbstractSerializedData tlStream) {
        // Every type forwards to createPartial, so partial reads and partial creation share one
        // path.
        switch (this.type) {
            default: {
                return this.createPartial(constructorId, tlStream);
            }
            case 4: {
                return this.createPartial(constructorId, tlStream);
            }
            case 3: {
                return this.createPartial(constructorId, tlStream);
            }
            case 2: {
                return this.createPartial(constructorId, tlStream);
            }
            case 1: {
                return this.createPartial(constructorId, tlStream);
            }
            case 0: {
                return this.createPartial(constructorId, tlStream);
            }
        }
    }
}
