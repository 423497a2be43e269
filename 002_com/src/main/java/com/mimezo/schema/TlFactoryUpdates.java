/*
 * Turns the body bytes of seven update- and media-related schema types into objects, one type per
 * instance chosen by typeId. getConstructorId and read switch over the same typeIds, so a typeId
 * added to one switch must be added to the other, and any other typeId makes either method throw
 * IllegalStateException. read consumes the stream strictly in sequence, so each arm must read
 * exactly the bytes its type writes, or every later read on the stream is misaligned.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Reads the bodies of the types whose classes hold a TlFactoryUpdates (user and sign-up updates, a
 * video size, wallpaper settings); typeId picks the type. Each arm reads the fields in the order that
 * type's writeBody writes them; nested objects are boxed on the wire and are read through TlReader.
 * The types for the other typeIds are not in the build yet; their arms come with them.
 */
public final class TlFactoryUpdates implements BareFactory {
    /**
     * Fixed at construction. The constructor does not check it, so an unmapped value only fails
     * when getConstructorId or read is called.
     */
    public final int typeId;

    public TlFactoryUpdates(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 1:
                return -1369631351;
            case 4:
                return -862740576;
            case 8:
                return -1007549728;
            case 9:
                return 88680979;
            case 11:
                return -440534818;
            case 26:
                return -567037804;
            case 29:
                return 499236004;
            default:
                throw new IllegalStateException("No type for TlFactoryUpdates " + this.typeId);
        }
    }

    /**
     * create, createPartial and readPartial pass this factory itself, with their arguments
     * unchanged, to Serializer.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Fails fast on a null stream before anything is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 1: {
                UpdateSignUpApproval update = new UpdateSignUpApproval();
                // Only bit 1 of this word is kept. For example, 3 gives revoke = true and 2 gives
                // false.
                update.revoke = (stream.readInt32(true) & 1) != 0;
                return update;
            }
            case 4: {
                UpdateSubscriptionPlan update = new UpdateSubscriptionPlan();
                update.plan = stream.readString(true);
                return update;
            }
            case 8: {
                UpdateUserName update = new UpdateUserName();
                update.userId = stream.readInt64(true);
                update.firstName = stream.readString(true);
                update.lastName = stream.readString(true);
                update.username = stream.readString(true);
                return update;
            }
            case 9: {
                UpdateUserPhone update = new UpdateUserPhone();
                update.userId = stream.readInt64(true);
                update.phone = stream.readString(true);
                return update;
            }
            case 11: {
                UpdateUserStatus update = new UpdateUserStatus();
                update.userId = stream.readInt64(true);
                // The boxed object is cast to UpdateBase2, so an object of another class read here
                // throws ClassCastException.
                update.status = (UpdateBase2) TlReader.readObject(stream);
                return update;
            }
            case 26: {
                // Read first because it precedes the fixed fields on the wire; only bit 1 is
                // tested, after the four fixed ints.
                int flags = stream.readInt32(true);
                VideoSize size = new VideoSize();
                size.type = stream.readString(true);
                size.width = stream.readInt32(true);
                size.height = stream.readInt32(true);
                size.size = stream.readInt32(true);
                // With bit 1 clear, no double follows and videoStartTs keeps its default. With it
                // set, the double is the last eight bytes of the body.
                if ((flags & 1) != 0) {
                    size.videoStartTs = stream.readDouble(true);
                }
                return size;
            }
            case 29: {
                int flags = stream.readInt32(true);
                WallPaperSettings settings = new WallPaperSettings();
                // blur and motion live only in the flags and consume no bytes. Example: flags 11
                // (1+2+8) sets blur, leaves motion false, then reads backgroundColor and intensity
                // in that order.
                settings.blur = (flags & 2) != 0;
                settings.motion = (flags & 4) != 0;
                // The optional ints follow in this fixed order regardless of bit value. A clear
                // bit means no bytes are read and the field keeps its default.
                if ((flags & 1) != 0) {
                    settings.backgroundColor = stream.readInt32(true);
                }
                if ((flags & 16) != 0) {
                    settings.secondBackgroundColor = stream.readInt32(true);
                }
                if ((flags & 32) != 0) {
                    settings.thirdBackgroundColor = stream.readInt32(true);
                }
                if ((flags & 64) != 0) {
                    settings.fourthBackgroundColor = stream.readInt32(true);
                }
                if ((flags & 8) != 0) {
                    settings.intensity = stream.readInt32(true);
                }
                if ((flags & 16) != 0) {
                    settings.rotation = stream.readInt32(true);
                }
                return settings;
            }
            default:
                throw new IllegalStateException("No type for TlFactoryUpdates " + this.typeId);
        }
    }
}
