/*
 * Decodes company-management requests and their results from a serialized stream, with one factory
 * instance per object type picked by the integer given to the constructor. Every method switches
 * on that same stored value. getConstructorId reports the type's wire identifier, and create,
 * createPartial and readPartial hand the stream to Serializer.deserialize with this factory. read
 * decodes the type's fields itself, strictly in wire order, and most types begin with a shared
 * company reference. Values 0 to 16 select specific types, and any other value, negatives
 * included, selects UserList in every method.
 */
package com.mimezo.company;

import com.mimezo.schema.CompanyUser;
import com.mimezo.schema.InputBotInlineType;
import com.mimezo.schema.InputCompanyEmpty;
import com.mimezo.schema.InputCompanyItem;
import com.mimezo.schema.InputCompanySelf;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One class stands in for eighteen object types instead of one factory class per type. Every
 * switch below must map each kind value to the same type, so adding or moving a type means editing
 * all five switches together. Otherwise the identifier reported and the object decoded would
 * disagree.
 */
public final class TlObjectFactory implements BareFactory {
    /**
     * Set once in the constructor and never changed. It is the only state, so a single instance
     * can be shared and always yields the same type.
     */
    public final int kind;

    /**
     * Passes i, the stream and z through unchanged and casts the result to the type this kind
     * selects. If Serializer.deserialize returns some other type, the cast throws
     * ClassCastException.
     */
    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        switch (this.kind) {
            case 0:
                return (CheckShortName) Serializer.deserialize(this, i, tlStream, z);
            case 1:
                return (ContactsItem) Serializer.deserialize(this, i, tlStream, z);
            case 2:
                return (CreateCompany) Serializer.deserialize(this, i, tlStream, z);
            case 3:
                return (CreateUser) Serializer.deserialize(this, i, tlStream, z);
            case 4:
                return (DeleteUser) Serializer.deserialize(this, i, tlStream, z);
            case 5:
                return (EditCompany) Serializer.deserialize(this, i, tlStream, z);
            case 6:
                return (EditBanned) Serializer.deserialize(this, i, tlStream, z);
            case 7:
                return (EditPhoto) Serializer.deserialize(this, i, tlStream, z);
            case 8:
                return (EditUser) Serializer.deserialize(this, i, tlStream, z);
            case 9:
                return (ExportSignUpInvite) Serializer.deserialize(this, i, tlStream, z);
            case 10:
                return (GetCompany) Serializer.deserialize(this, i, tlStream, z);
            case 11:
                return (GetContacts) Serializer.deserialize(this, i, tlStream, z);
            case 12:
                return (GetUsers) Serializer.deserialize(this, i, tlStream, z);
            case 13:
                return (LogOutUser) Serializer.deserialize(this, i, tlStream, z);
            case 14:
                return (ResendInvite) Serializer.deserialize(this, i, tlStream, z);
            case 15:
                return (ResetUserPassword) Serializer.deserialize(this, i, tlStream, z);
            case 16:
                return (UpdateShortName) Serializer.deserialize(this, i, tlStream, z);
            // Reached for every kind outside 0 to 16, so kind 17 and kind -1 both produce UserList
            // here. This matches the default branches of the other methods.
            default:
                return (UserList) Serializer.deserialize(this, i, tlStream, z);
        }
    }

    /**
     * Has the same kind-to-type mapping as create, but uses the two-argument
     * Serializer.deserialize overload with no boolean.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                return (CheckShortName) Serializer.deserialize(this, i, tlStream);
            case 1:
                return (ContactsItem) Serializer.deserialize(this, i, tlStream);
            case 2:
                return (CreateCompany) Serializer.deserialize(this, i, tlStream);
            case 3:
                return (CreateUser) Serializer.deserialize(this, i, tlStream);
            case 4:
                return (DeleteUser) Serializer.deserialize(this, i, tlStream);
            case 5:
                return (EditCompany) Serializer.deserialize(this, i, tlStream);
            case 6:
                return (EditBanned) Serializer.deserialize(this, i, tlStream);
            case 7:
                return (EditPhoto) Serializer.deserialize(this, i, tlStream);
            case 8:
                return (EditUser) Serializer.deserialize(this, i, tlStream);
            case 9:
                return (ExportSignUpInvite) Serializer.deserialize(this, i, tlStream);
            case 10:
                return (GetCompany) Serializer.deserialize(this, i, tlStream);
            case 11:
                return (GetContacts) Serializer.deserialize(this, i, tlStream);
            case 12:
                return (GetUsers) Serializer.deserialize(this, i, tlStream);
            case 13:
                return (LogOutUser) Serializer.deserialize(this, i, tlStream);
            case 14:
                return (ResendInvite) Serializer.deserialize(this, i, tlStream);
            case 15:
                return (ResetUserPassword) Serializer.deserialize(this, i, tlStream);
            case 16:
                return (UpdateShortName) Serializer.deserialize(this, i, tlStream);
            default:
                return (UserList) Serializer.deserialize(this, i, tlStream);
        }
    }

    /**
     * Returns the fixed wire identifier for this kind's type, and no stream is read. Each constant
     * must stay paired with the read branch of the same kind.
     */
    @Override
    public final int getConstructorId() {
        switch (this.kind) {
            case 0:
                return -459214135;
            case 1:
                return -1363172495;
            case 2:
                return -996832788;
            case 3:
                return -1592202030;
            case 4:
                return -525832860;
            case 5:
                return 1960538552;
            case 6:
                return -565416806;
            case 7:
                return -1021377919;
            case 8:
                return 506805836;
            case 9:
                return -1621755540;
            case 10:
                return 1951792961;
            case 11:
                return -1086646854;
            case 12:
                return -1035070595;
            case 13:
                return -1881712439;
            case 14:
                return -1706090695;
            case 15:
                return -794877563;
            case 16:
                return 1191555667;
            // Any kind not matched above, including negatives, reports the UserList identifier.
            // This keeps it consistent with read's default branch.
            default:
                return 1048527097;
        }
    }

    /**
     * Each branch consumes the stream strictly in wire order and then fills a new object. Reading
     * a field early or late shifts every later read and corrupts the rest of the object. An
     * unexpected constructor identifier throws UnknownConstructorException and aborts the whole
     * decode.
     */
    @Override
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.kind) {
            // The company reference starts with its own constructor identifier. Only one of the
            // three known forms carries a payload, and the other two map to shared singletons.
            case 0: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    // Java evaluates arguments left to right, so the int32 is consumed before the
                    // int64, matching their wire order.
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    // An unknown company form throws here, before shortName is read. The empty
                    // array means no single expected identifier is reported.
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                String shortName = tlStream.readString(true);
                // The check comes after the read, so the string's bytes are consumed whether or
                // not it is null. A null result fails the decode.
                Intrinsics.checkNotNull(shortName);
                CheckShortName checkShortName = new CheckShortName();
                checkShortName.company = company;
                checkShortName.shortName = shortName;
                return checkShortName;
            }
            // ContactsItem is a hash followed by a boxed vector of users. Each element carries its
            // own constructor identifier and is one of four user forms.
            case 1: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int hash = tlStream.readInt32(true);
                // boxed vector header
                int vectorId = tlStream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                // The count read from the wire sets both the loop bound and the initial list
                // capacity. A zero yields an empty list. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int count = tlStream.readInt32(true);
                ArrayList users = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    // Each element is dispatched on its own identifier, so one vector can mix user
                    // forms.
                    int userId = tlStream.readInt32(true);
                    Object user;
                    switch (userId) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                            break;
                        // The empty user form carries only a 64-bit id, and every other field of
                        // UserEmpty stays at its default.
                        case -742634630: {
                            long id = tlStream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        // The last two forms are delegated to dedicated parser singletons, which
                        // consume the rest of the element themselves.
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(tlStream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(tlStream);
                            break;
                        default:
                            throw new UnknownConstructorException(userId, new int[0]);
                    }
                    // Elements are appended in wire order, so list position matches stream
                    // position.
                    users.add(user);
                }
                ContactsItem contactsItem = new ContactsItem();
                contactsItem.hash = hash;
                contactsItem.users = users;
                return contactsItem;
            }
            // CreateCompany has no company reference. It is just two mandatory strings, title then
            // shortName.
            case 2: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String title = tlStream.readString(true);
                String shortName = tlStream.readString(true);
                // Both strings are read before either is checked. A null title still fails the
                // decode, but only after shortName has been consumed.
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(shortName);
                CreateCompany createCompany = new CreateCompany();
                createCompany.title = title;
                createCompany.shortName = shortName;
                return createCompany;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bits as CreateUser writes them: 1 lastName, 2 username, 4 phone, 8 email, 16
                // password. These differ from EditUser, so masks cannot be copied between the two
                // cases.
                int flags = tlStream.readInt32(true);
                boolean hasLastName = (flags & 1) != 0;
                boolean hasUsername = (flags & 2) != 0;
                boolean hasPhone = (flags & 4) != 0;
                boolean hasEmail = (flags & 8) != 0;
                boolean hasPassword = (flags & 16) != 0;
                // The company reference follows the flags word and comes before any string. This
                // is unlike EditUser, where a user object also sits between them.
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The first name is mandatory and comes before the optional strings. Each optional
                // string is on the wire only when its bit is set, in bit order, and absent ones
                // stay null. For flags 0x18 (24) only email and password are read.
                String firstName = tlStream.readString(true);
                String lastName = hasLastName ? tlStream.readString(true) : null;
                String username = hasUsername ? tlStream.readString(true) : null;
                String phone = hasPhone ? tlStream.readString(true) : null;
                String email = hasEmail ? tlStream.readString(true) : null;
                String password = hasPassword ? tlStream.readString(true) : null;
                // firstName is checked only after all optional strings are read. The optional
                // fields may legitimately stay null.
                Intrinsics.checkNotNull(firstName);
                CreateUser createUser = new CreateUser();
                createUser.company = company;
                createUser.username = username;
                createUser.firstName = firstName;
                createUser.lastName = lastName;
                createUser.email = email;
                // Wire fields are renamed on assignment: phone goes to phoneNumber and password to
                // tmpPassword.
                createUser.phoneNumber = phone;
                createUser.tmpPassword = password;
                return createUser;
            }
            // DeleteUser is a company reference followed by a user reference. It carries no flags
            // word.
            case 4: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The user reference is decoded by the TYPE_13 reader. The cast assumes that
                // reader only yields InputPaymentCredentialsBase, and any other type throws
                // ClassCastException.
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                // A null user fails the decode here, before the object is built.
                Intrinsics.checkNotNullParameter(user, "user");
                DeleteUser deleteUser = new DeleteUser();
                deleteUser.company = company;
                deleteUser.user = user;
                return deleteUser;
            }
            // EditCompany is a company reference followed by one mandatory title string.
            case 5: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                String title = tlStream.readString(true);
                Intrinsics.checkNotNull(title);
                EditCompany editCompany = new EditCompany();
                editCompany.company = company;
                editCompany.title = title;
                return editCompany;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Only bit 1 of the flags word is inspected, and no other bit changes what is
                // read. Flags 1 sets inactive to true and flags 0 sets it to false.
                boolean banned = (tlStream.readInt32(true) & 1) != 0;
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                Intrinsics.checkNotNullParameter(user, "user");
                EditBanned editBanned = new EditBanned();
                editBanned.company = company;
                editBanned.user = user;
                // The wire bit read as banned is stored in the inactive field.
                editBanned.inactive = banned;
                return editBanned;
            }
            // EditPhoto is a company reference followed by a photo object, with no flags.
            case 7: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The photo is decoded by the file-location reader and cast to InputBotInlineType.
                // Another result type throws ClassCastException.
                InputBotInlineType photo = (InputBotInlineType) Serializer.readObject(ObjectDecoder2.fileLocationReader, tlStream);
                Intrinsics.checkNotNullParameter(photo, "photo");
                EditPhoto editPhoto = new EditPhoto();
                editPhoto.company = company;
                editPhoto.photo = photo;
                return editPhoto;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bits 1 to 32 mark optional strings (firstName, lastName, username, phone, email,
                // plan, as EditUser writes them). Bits 64 and 128 are pure booleans with no
                // payload. For example, flags 65 reads a first name and sets reactivate, leaving
                // the other strings null and deactivate false.
                int flags = tlStream.readInt32(true);
                boolean hasFirstName = (flags & 1) != 0;
                boolean hasLastName = (flags & 2) != 0;
                boolean hasUsername = (flags & 4) != 0;
                boolean hasPhone = (flags & 8) != 0;
                boolean hasEmail = (flags & 16) != 0;
                boolean hasPlan = (flags & 32) != 0;
                boolean reactivate = (flags & 64) != 0;
                boolean deactivate = (flags & 128) != 0;
                // The company reference follows the flags word. The user object is read next, and
                // only then the optional strings.
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The user object sits between the company and the optional strings. Moving this
                // read would misalign every string that follows.
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                String firstName = hasFirstName ? tlStream.readString(true) : null;
                String lastName = hasLastName ? tlStream.readString(true) : null;
                String username = hasUsername ? tlStream.readString(true) : null;
                String phone = hasPhone ? tlStream.readString(true) : null;
                String email = hasEmail ? tlStream.readString(true) : null;
                String plan = hasPlan ? tlStream.readString(true) : null;
                // The user null check comes after all the strings are read, so a null user still
                // consumes the whole object before failing.
                Intrinsics.checkNotNullParameter(user, "user");
                EditUser editUser = new EditUser();
                editUser.company = company;
                editUser.user = user;
                editUser.username = username;
                editUser.firstName = firstName;
                editUser.lastName = lastName;
                editUser.email = email;
                editUser.phoneNumber = phone;
                editUser.plan = plan;
                // The reactivate and deactivate bits are copied independently. Nothing here
                // rejects flags with both bits set, such as 192.
                editUser.reactivate = reactivate;
                editUser.deactivate = deactivate;
                return editUser;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Only bits 2, 4 and 8 are inspected, and none of them adds a payload. After the
                // flags word comes just the company reference.
                int flags = tlStream.readInt32(true);
                boolean admin = (flags & 2) != 0;
                boolean reusable = (flags & 4) != 0;
                boolean permanent = (flags & 8) != 0;
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                ExportSignUpInvite exportSignUpInvite = new ExportSignUpInvite();
                // Bit 2 goes to disable, bit 4 to revoke and bit 8 to approvalNeeded. For example,
                // flags 6 sets disable and revoke and leaves approvalNeeded false.
                exportSignUpInvite.disable = admin;
                exportSignUpInvite.revoke = reusable;
                exportSignUpInvite.approvalNeeded = permanent;
                exportSignUpInvite.company = company;
                return exportSignUpInvite;
            }
            // GetCompany is just a company reference.
            case 10: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                GetCompany getCompany = new GetCompany();
                getCompany.company = company;
                return getCompany;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // flags, not used
                tlStream.readInt32(true);
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The hash comes after the company reference. It is copied as is without being
                // interpreted.
                int hash = tlStream.readInt32(true);
                GetContacts getContacts = new GetContacts();
                getContacts.company = company;
                getContacts.hash = hash;
                return getContacts;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int flags = tlStream.readInt32(true);
                // Bit 2 marks the query and bit 1 the offset. On the wire, though, the query comes
                // before the offset, so read order does not follow bit order.
                boolean hasQuery = (flags & 2) != 0;
                boolean hasOffset = (flags & 1) != 0;
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                // The filter is mandatory and follows the company reference. Its four known forms
                // are payload-free singletons, and any other identifier throws.
                int filterId = tlStream.readInt32(true);
                Object filter;
                switch (filterId) {
                    case -1309744812:
                        filter = InputUsersFilterEmpty.INSTANCE;
                        break;
                    case -1040349507:
                        filter = InputUsersFilterPendingSignUp.INSTANCE;
                        break;
                    case -482830981:
                        filter = InputUsersFilterActive.INSTANCE;
                        break;
                    case 1235941336:
                        filter = InputUsersFilterInactive.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(filterId, new int[0]);
                }
                // For flags 3 the order is query string, offset int32, then limit. For flags 1 it
                // is offset then limit. For flags 0 only the limit follows the filter.
                String query = hasQuery ? tlStream.readString(true) : null;
                // The offset is boxed so that an absent offset stays null instead of becoming 0.
                Integer offset = hasOffset ? Integer.valueOf(tlStream.readInt32(true)) : null;
                // The limit is always present, whatever the flags.
                int limit = tlStream.readInt32(true);
                GetUsers getUsers = new GetUsers();
                getUsers.company = company;
                getUsers.filter = filter;
                getUsers.query = query;
                getUsers.offsetId = offset;
                getUsers.limit = limit;
                return getUsers;
            }
            // LogOutUser has the same layout as DeleteUser: a company reference, then a user
            // reference.
            case 13: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                Intrinsics.checkNotNullParameter(user, "user");
                LogOutUser logOutUser = new LogOutUser();
                logOutUser.company = company;
                logOutUser.user = user;
                return logOutUser;
            }
            // ResendInvite also has that layout: a company reference, then a user reference.
            case 14: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                Intrinsics.checkNotNullParameter(user, "user");
                ResendInvite resendInvite = new ResendInvite();
                resendInvite.company = company;
                resendInvite.user = user;
                return resendInvite;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Only bit 1 matters. It adds one string, tmpPassword, after the user object.
                boolean hasPassword = (tlStream.readInt32(true) & 1) != 0;
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, tlStream);
                // With flags 0 nothing follows the user object and tmpPassword stays null.
                String password = hasPassword ? tlStream.readString(true) : null;
                Intrinsics.checkNotNullParameter(user, "user");
                ResetUserPassword resetUserPassword = new ResetUserPassword();
                resetUserPassword.company = company;
                resetUserPassword.user = user;
                resetUserPassword.tmpPassword = password;
                return resetUserPassword;
            }
            // UpdateShortName has the same layout as CheckShortName: a company reference, then one
            // mandatory short name.
            case 16: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int companyId = tlStream.readInt32(true);
                UpdateMarker company;
                if (companyId == -1908896049) {
                    company = new InputCompanyItem(tlStream.readInt32(true), tlStream.readInt64(true));
                } else if (companyId == 555282230) {
                    company = InputCompanyEmpty.INSTANCE;
                } else if (companyId == 2051544282) {
                    company = InputCompanySelf.INSTANCE;
                } else {
                    throw new UnknownConstructorException(companyId, new int[0]);
                }
                String shortName = tlStream.readString(true);
                Intrinsics.checkNotNull(shortName);
                UpdateShortName updateShortName = new UpdateShortName();
                updateShortName.company = company;
                updateShortName.shortName = shortName;
                return updateShortName;
            }
            // UserList is the result object. It holds a total count, an optional next offset, a
            // vector of members and a vector of users.
            default: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 1 of the leading flags word marks the optional next offset. No other bit is
                // inspected.
                boolean hasNextOffset = (tlStream.readInt32(true) & 1) != 0;
                // The total count is read before the optional offset, even though the flag comes
                // first. For flags 1 the order is count, offset, then the members vector. For
                // flags 0 the members vector follows the count directly.
                int totalCount = tlStream.readInt32(true);
                Integer nextOffset = hasNextOffset ? Integer.valueOf(tlStream.readInt32(true)) : null;
                // Each member element is decoded by this shared reader and cast to CompanyUser.
                // Unlike the user elements below, no identifier is read here first.
                ObjectDecoder2 companyUserReader = ObjectDecoder2.eventStatsReader;
                // boxed vector header
                int chatsVectorId = tlStream.readInt32(true);
                if (chatsVectorId != 481674261) {
                    throw new UnknownConstructorException(chatsVectorId, new int[]{481674261});
                }
                int chatsCount = tlStream.readInt32(true);
                ArrayList chats = new ArrayList(chatsCount);
                // A zero member count gives an empty list. A negative count makes the ArrayList
                // constructor throw before any element is read.
                for (int index = 0; index < chatsCount; index++) {
                    chats.add((CompanyUser) Serializer.readObject(companyUserReader, tlStream));
                }
                // boxed vector header
                int usersVectorId = tlStream.readInt32(true);
                if (usersVectorId != 481674261) {
                    throw new UnknownConstructorException(usersVectorId, new int[]{481674261});
                }
                // The users vector follows the members vector immediately. It has its own header
                // check and count, and decodes each element exactly as in the ContactsItem branch.
                int usersCount = tlStream.readInt32(true);
                ArrayList users = new ArrayList(usersCount);
                for (int index = 0; index < usersCount; index++) {
                    int userId = tlStream.readInt32(true);
                    Object user;
                    switch (userId) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                            break;
                        case -742634630: {
                            long id = tlStream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = id;
                            user = userEmpty;
                            break;
                        }
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(tlStream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(tlStream);
                            break;
                        default:
                            throw new UnknownConstructorException(userId, new int[0]);
                    }
                    users.add(user);
                }
                // The list read into chats is stored as members, and the totalCount read from the
                // wire is stored in count.
                UserList userList = new UserList();
                userList.count = totalCount;
                userList.offsetId = nextOffset;
                userList.members = chats;
                userList.users = users;
                return userList;
            }
        }
    }

    /**
     * Uses the same dispatch as createPartial. It casts the result of Serializer.deserialize to
     * the type this kind selects.
     */
    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                return (CheckShortName) Serializer.deserialize(this, i, tlStream);
            case 1:
                return (ContactsItem) Serializer.deserialize(this, i, tlStream);
            case 2:
                return (CreateCompany) Serializer.deserialize(this, i, tlStream);
            case 3:
                return (CreateUser) Serializer.deserialize(this, i, tlStream);
            case 4:
                return (DeleteUser) Serializer.deserialize(this, i, tlStream);
            case 5:
                return (EditCompany) Serializer.deserialize(this, i, tlStream);
            case 6:
                return (EditBanned) Serializer.deserialize(this, i, tlStream);
            case 7:
                return (EditPhoto) Serializer.deserialize(this, i, tlStream);
            case 8:
                return (EditUser) Serializer.deserialize(this, i, tlStream);
            case 9:
                return (ExportSignUpInvite) Serializer.deserialize(this, i, tlStream);
            case 10:
                return (GetCompany) Serializer.deserialize(this, i, tlStream);
            case 11:
                return (GetContacts) Serializer.deserialize(this, i, tlStream);
            case 12:
                return (GetUsers) Serializer.deserialize(this, i, tlStream);
            case 13:
                return (LogOutUser) Serializer.deserialize(this, i, tlStream);
            case 14:
                return (ResendInvite) Serializer.deserialize(this, i, tlStream);
            case 15:
                return (ResetUserPassword) Serializer.deserialize(this, i, tlStream);
            case 16:
                return (UpdateShortName) Serializer.deserialize(this, i, tlStream);
            default:
                return (UserList) Serializer.deserialize(this, i, tlStream);
        }
    }

    /**
     * The value stored here fixes the type for the life of the instance. Values outside 0 to 16
     * all behave as UserList.
     */
    public TlObjectFactory(int i) {
        this.kind = i;
    }
}
