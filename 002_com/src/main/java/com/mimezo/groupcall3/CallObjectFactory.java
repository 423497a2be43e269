/*
 * One factory class reads fifteen call-related TL object shapes, and the integer given to its
 * constructor chooses which one. Each value from 0 to 13 has its own case, and every other value
 * uses the default case. read parses the body that follows a constructor id and builds the
 * matching object. getConstructorId reports that object's id. create, createPartial and
 * readPartial pass this factory to Serializer and cast the result to the same class read builds.
 * Classes such as LeaveGroupCall, LeaveGroupCallPresentation and PhoneCall keep an instance with
 * their own type number as READER, so the type numbers, ids and reading order must stay in step
 * with those classes.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CallObjectFactory implements BareFactory {
    /**
     * Chosen once at construction and read by every method, so an instance always handles one
     * shape. Values 0 to 13 select their own case, and any other value, negative or larger,
     * selects the default case.
     */
    public final int type;

    public CallObjectFactory(int type) {
        this.type = type;
    }

    /**
     * Reads the fields that follow the constructor id, in wire order, and returns a new object for
     * this factory's type. An unrecognized Bool or element id ends the read with
     * UnknownConstructorException, and any fields read before it stay consumed from the stream.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The call is read through readBoxed before the plain int32 source.
                // LeaveGroupCall.writeBody writes the two fields in this same order.
                InputGroupCall call = (InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream);
                return new LeaveGroupCall(call, stream.readInt32(true));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is only the boxed call, with no flags or trailing fields.
                return new LeaveGroupCallPresentation((InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The call comes from registry slot TYPE_28, so any type the registry maps there
                // can appear. A users vector must follow it.
                LongIdentified phoneCall = (LongIdentified) Serializer.readFromRegistry(TlFactory.TYPE_28, stream);
                int readInt32 = stream.readInt32(true);
                // vector constructor
                if (readInt32 != 481674261) {
                    throw new UnknownConstructorException(readInt32, new int[]{481674261});
                }
                // Element count. Zero gives an empty list, and a negative count also skips the
                // loop and gives an empty list.
                int count = stream.readInt32(true);
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < count; i++) {
                    // Each element carries its own id, so one vector can mix the four user forms
                    // below. Any other id throws, with an empty expected-ids array.
                    int constructor = stream.readInt32(true);
                    Object user;
                    switch (constructor) {
                        case -1102610904:
                            // The id has already been consumed here, so each parser reads only the
                            // body of its user form.
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            // This form holds only an int64 id, so it is built in place instead of
                            // through a parser.
                            long id = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(constructor, new int[0]);
                    }
                    arrayList.add(user);
                }
                Intrinsics.checkNotNullParameter(phoneCall, "phoneCall");
                // PhoneCall has no constructor that takes its fields, so they are assigned
                // directly. users keeps stream order.
                PhoneCall result = new PhoneCall();
                result.phoneCall = phoneCall;
                result.users = arrayList;
                return result;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flags word is kept, and every other bit is read and then
                // dropped.
                boolean flags = (stream.readInt32(true) & 1) != 0;
                InputPhoneCall peer = (InputPhoneCall) Serializer.readBoxed(InputPhoneCall.CREATOR, stream);
                return new ReceivedCall(flags, peer);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                boolean flags = (stream.readInt32(true) & 1) != 0;
                // The credentials come from registry slot TYPE_13, followed in fixed order by an
                // int32, a byte array and a boxed protocol.
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase) Serializer.readFromRegistry(TlFactory.TYPE_13, stream);
                int value = stream.readInt32(true);
                byte[] bytes = stream.readByteArray(true);
                PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readBoxed(PhoneCallProtocol.FACTORY, stream);
                // Throws if readByteArray returned null, so RequestCall never receives a null
                // array.
                Intrinsics.checkNotNull(bytes);
                return new RequestCall(flags, credentials, value, bytes, protocol);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The call and the JSON payload are both read boxed. The null checks that follow
                // reject a null from either reader before any field is set.
                InputPhoneCall call = (InputPhoneCall) Serializer.readBoxed(InputPhoneCall.CREATOR, stream);
                DataJSON debug = (DataJSON) Serializer.readBoxed(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNullParameter(call, "peer");
                Intrinsics.checkNotNullParameter(debug, "debug");
                SaveCallDebug callDebug = new SaveCallDebug();
                callDebug.peer = call;
                callDebug.debug = debug;
                return callDebug;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputPhoneCall call = (InputPhoneCall) Serializer.readBoxed(InputPhoneCall.CREATOR, stream);
                // The second argument is resolved through registry slot TYPE_0, and it is read
                // after the call.
                return new SaveCallLog(call, (ValueSetter) Serializer.readFromRegistry(TlFactory.TYPE_0, stream));
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Both peers come from the same registry slot TYPE_8. The first read fills peer
                // and the second fills joinAs, so swapping the two reads would swap the fields.
                Peer3 peer = (Peer3) Serializer.readFromRegistry(TlFactory.TYPE_8, stream);
                Peer3 joinAs = (Peer3) Serializer.readFromRegistry(TlFactory.TYPE_8, stream);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(joinAs, "joinAs");
                SaveDefaultGroupCallJoinAs joinRequest = new SaveDefaultGroupCallJoinAs();
                joinRequest.peer = peer;
                joinRequest.joinAs = joinAs;
                return joinRequest;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputPhoneCall call = (InputPhoneCall) Serializer.readBoxed(InputPhoneCall.CREATOR, stream);
                DataJSON report = (DataJSON) Serializer.readBoxed(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNullParameter(call, "peer");
                Intrinsics.checkNotNullParameter(report, "report");
                SendCallStatsReportRequest callReport = new SendCallStatsReportRequest();
                callReport.peer = call;
                callReport.report = report;
                return callReport;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputPhoneCall call = (InputPhoneCall) Serializer.readBoxed(InputPhoneCall.CREATOR, stream);
                // The byte array follows the boxed call directly, with no flags word, and a null
                // array is rejected just below.
                byte[] key = stream.readByteArray(true);
                Intrinsics.checkNotNull(key);
                return new SendSignalingDataRequest(call,
                        key);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 becomes the last constructor argument, and bit 2 decides whether a string
                // is present. When the string is present it sits after the int64 and the int32, so
                // those two are always read first. Example: flags 3 sets both bits, so the string
                // is read. Flags 1 skips the string and passes null.
                int flags = stream.readInt32(true);
                boolean canSelfUnmute = (flags & 1) != 0;
                boolean hasKey = (flags & 2) != 0;
                long callId = stream.readInt64(true);
                int keyIndex = stream.readInt32(true);
                return new SetCallRatingRequest(hasKey ? stream.readString(true) : null,
                        keyIndex,
                        callId,
                        canSelfUnmute);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputGroupCall call = (InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream);
                Intrinsics.checkNotNullParameter(call, "call");
                StartScheduledGroupCallRequest query = new StartScheduledGroupCallRequest();
                query.call = call;
                return query;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 1, 2 and 4 are decoded separately. The boxed call comes next, then the
                // string if bit 2 is set, then a Bool if bit 4 is set. Example: flags 6 reads the
                // call, a string and a Bool. Flags 0 reads only the call and leaves the string and
                // the Bool null.
                int flags = stream.readInt32(true);
                boolean hasReason = (flags & 4) != 0;
                boolean isVideo = (flags & 1) != 0;
                boolean hasKey = (flags & 2) != 0;
                InputGroupCall call = (InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream);
                Object reason = null;
                String key = hasKey ? stream.readString(true) : null;
                if (hasReason) {
                    // Bool constructors: true, false
                    int reasonId = stream.readInt32(true);
                    if (reasonId == -1720552011) {
                        reason = BoolTrue.INSTANCE;
                    } else if (reasonId != -1132882121) {
                        // Any id other than the two Bool ids throws, and the expected-ids array
                        // passed is empty.
                        throw new UnknownConstructorException(reasonId, new int[0]);
                    } else {
                        reason = BoolFalse.INSTANCE;
                    }
                }
                Intrinsics.checkNotNullParameter(call, "call");
                ToggleGroupCallRecordRequest update = new ToggleGroupCallRecordRequest();
                update.start = isVideo;
                update.video = hasReason;
                update.call = call;
                update.title = key;
                update.videoPortrait = reason;
                return update;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 2 is kept as the flag, and bit 1 decides whether a Bool follows the boxed
                // call. Without bit 1 the value stays null. Example: flags 3 reads the call and a
                // Bool, while flags 2 reads only the call.
                int flags = stream.readInt32(true);
                boolean enabled = (flags & 2) != 0;
                boolean hasJoinAs = (flags & 1) != 0;
                InputGroupCall call = (InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream);
                Object value;
                if (hasJoinAs) {
                    // Same Bool decoding as the previous case: one id gives BoolTrue, the other
                    // gives BoolFalse, and anything else throws.
                    int valueId = stream.readInt32(true);
                    if (valueId == -1720552011) {
                        value = BoolTrue.INSTANCE;
                    } else if (valueId != -1132882121) {
                        throw new UnknownConstructorException(valueId, new int[0]);
                    } else {
                        value = BoolFalse.INSTANCE;
                    }
                } else {
                    value = null;
                }
                Intrinsics.checkNotNullParameter(call, "call");
                GroupCallToggle toggle = new GroupCallToggle();
                toggle.flag = enabled;
                toggle.call = call;
                toggle.value = value;
                return toggle;
            }
            // Reached by type 14 and by every value outside 0 to 13. The body is a boxed call
            // followed by a mandatory Bool, with no flags word.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputGroupCall call = (InputGroupCall) Serializer.readBoxed(InputGroupCall.CREATOR, stream);
                // Despite its name, this int is the Bool's constructor id, not a flags word.
                int flags = stream.readInt32(true);
                Object value;
                if (flags == -1720552011) {
                    value = BoolTrue.INSTANCE;
                } else if (flags != -1132882121) {
                    throw new UnknownConstructorException(flags, new int[0]);
                } else {
                    value = BoolFalse.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(call, "call");
                GroupCallSetting setting = new GroupCallSetting();
                setting.call = call;
                setting.value = value;
                return setting;
            }
        }
    }

    /**
     * Returns the id of the object this type builds. For types 0, 1 and 2 these equal the ids
     * returned by LeaveGroupCall, LeaveGroupCallPresentation and PhoneCall, so changing only one
     * side breaks the match.
     */
    @Override
    public final int getConstructorId() {
        switch (this.type) {
            case 0:
                return 1342404601;
            case 1:
                return 475058500;
            case 2:
                return -326966976;
            case 3:
                return -1946525292;
            case 4:
                return 1124046573;
            case 5:
                return 662363518;
            case 6:
                return 1092913030;
            case 7:
                return 1465786252;
            case 8:
                return -1194493077;
            case 9:
                return -8744061;
            case 10:
                return 891512500;
            case 11:
                return 1451287362;
            case 12:
                return -248985848;
            case 13:
                return 1958458429;
            default:
                return 563885286;
        }
    }

    /**
     * Passes this factory and the given id to Serializer.deserialize, then casts the result to the
     * class that read builds for the same type. A non-null result of any other class fails the
     * cast with ClassCastException.
     */
    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean exception) {
        Object read;
        switch (this.type) {
            case 0:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (LeaveGroupCall) read;
            case 1:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (LeaveGroupCallPresentation) read;
            case 2:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (PhoneCall) read;
            case 3:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (ReceivedCall) read;
            case 4:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (RequestCall) read;
            case 5:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SaveCallDebug) read;
            case 6:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SaveCallLog) read;
            case 7:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SaveDefaultGroupCallJoinAs) read;
            case 8:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SendCallStatsReportRequest) read;
            case 9:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SendSignalingDataRequest) read;
            case 10:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (SetCallRatingRequest) read;
            case 11:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (StartScheduledGroupCallRequest) read;
            case 12:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (ToggleGroupCallRecordRequest) read;
            case 13:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (GroupCallToggle) read;
            default:
                read = Serializer.deserialize(this, i, tlStream, exception);
                return (GroupCallSetting) read;
        }
    }

    /**
     * Uses the same type-to-class casts as create, but goes through Serializer.deserializeById and
     * takes no exception flag.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        Object readPartial;
        switch (this.type) {
            case 0:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (LeaveGroupCall) readPartial;
            case 1:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (LeaveGroupCallPresentation) readPartial;
            case 2:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (PhoneCall) readPartial;
            case 3:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (ReceivedCall) readPartial;
            case 4:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (RequestCall) readPartial;
            case 5:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SaveCallDebug) readPartial;
            case 6:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SaveCallLog) readPartial;
            case 7:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SaveDefaultGroupCallJoinAs) readPartial;
            case 8:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SendCallStatsReportRequest) readPartial;
            case 9:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SendSignalingDataRequest) readPartial;
            case 10:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (SetCallRatingRequest) readPartial;
            case 11:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (StartScheduledGroupCallRequest) readPartial;
            case 12:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (ToggleGroupCallRecordRequest) readPartial;
            case 13:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (GroupCallToggle) readPartial;
            default:
                readPartial = Serializer.deserializeById(this, i, tlStream);
                return (GroupCallSetting) readPartial;
        }
    }

    /**
     * Same as createPartial: it calls deserializeById with this factory and casts to the same
     * class for each type.
     */
    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        Object m;
        switch (this.type) {
            case 0:
                m = Serializer.deserializeById(this, i, tlStream);
                return (LeaveGroupCall) m;
            case 1:
                m = Serializer.deserializeById(this, i, tlStream);
                return (LeaveGroupCallPresentation) m;
            case 2:
                m = Serializer.deserializeById(this, i, tlStream);
                return (PhoneCall) m;
            case 3:
                m = Serializer.deserializeById(this, i, tlStream);
                return (ReceivedCall) m;
            case 4:
                m = Serializer.deserializeById(this, i, tlStream);
                return (RequestCall) m;
            case 5:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SaveCallDebug) m;
            case 6:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SaveCallLog) m;
            case 7:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SaveDefaultGroupCallJoinAs) m;
            case 8:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SendCallStatsReportRequest) m;
            case 9:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SendSignalingDataRequest) m;
            case 10:
                m = Serializer.deserializeById(this, i, tlStream);
                return (SetCallRatingRequest) m;
            case 11:
                m = Serializer.deserializeById(this, i, tlStream);
                return (StartScheduledGroupCallRequest) m;
            case 12:
                m = Serializer.deserializeById(this, i, tlStream);
                return (ToggleGroupCallRecordRequest) m;
            case 13:
                m = Serializer.deserializeById(this, i, tlStream);
                return (GroupCallToggle) m;
            default:
                m = Serializer.deserializeById(this, i, tlStream);
                return (GroupCallSetting) m;
        }
    }
}
