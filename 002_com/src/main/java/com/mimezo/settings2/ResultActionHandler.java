/*
 * Routes results delivered to the settings screen through one a(Object) callback, with the kind
 * fixed at construction deciding how the argument is read. Kind 0 reads it as a list of search
 * matches and switches the fragment to the no-results mode when the list is null or empty. Any
 * other kind reads it as an ErrorKind ordinal, finds that constant, maps it through
 * SwitchMaps.errorKindCase and runs one action on the fragment. These actions open a profile,
 * popup, name, login or chat settings screen, configure the search helper, or set, delete or open
 * the photo shown in the media pager. Both paths return the shared com.mimezo.hn.n.a value.
 */
package com.mimezo.settings2;

import com.mimezo.messenger.LocaleController;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimezo.bridge.PermissionDialogDismissListener;
import com.mimezo.chatui.ChatSettingsFragment;
import com.mimezo.chatui.UserProfileFragment;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.components.MediaPagerView;
import com.mimezo.h.h;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.R;
import com.mimezo.model.UserProfilePhoto;
import com.mimezo.kj.UpdateProfilePhoto;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.InputPhotoItem;
import com.mimezo.schema.PhotoItem;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.TypedObject3;
import com.mimezo.schema.UpdateBase;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserProfilePhotoItem;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.SelectionListener;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.ChatState;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.callbacks2.l;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds only its two final fields, so each call reads the fragment's state fresh at that moment
 * instead of caching it.
 */
public final class ResultActionHandler implements l {
    /**
     * Picks the branch in a: 0 for search-result lists, any other value for ErrorKind ordinals.
     */
    public final int kind;
    /**
     * Screen whose state is read and on which screens, dialogs and network requests are started.
     */
    public final SettingsFragment fragment;

    public ResultActionHandler(SettingsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                Collection matches = (ArrayList) obj;
                // Only an absent or empty list changes the mode; a non-empty list leaves the
                // fragment's current mode as it is.
                if (matches == null || matches.isEmpty()) {
                    fragment.setSearchMode(Mode.NoResults);
                }
                return com.mimezo.hn.n.a;
            default:
                // Unboxing throws NullPointerException if obj is null.
                int i = ((Integer) obj).intValue();
                // Find the entry whose ordinal was passed in
                ErrorKind errorKind = null;
                com.mimezo.eo.b it = new com.mimezo.eo.b(1, ErrorKind.reasons);
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((ErrorKind) next).ordinal() == i) {
                        errorKind = (ErrorKind) next;
                        break;
                    }
                }
                // An ordinal that matches no constant leaves errorKind null, which becomes -1 and
                // does nothing, the same as mapped case 3; an ordinal past the last constant is
                // therefore ignored rather than thrown.
                switch (errorKind == null ? -1 : SwitchMaps.errorKindCase[errorKind.ordinal()]) {
                    case -1:
                    case 3:
                        break;
                    case 1:
                        // Opens the profile of the user held by the fragment's user state, passing
                        // that id under the key user_id.
                        Bundle bundle = ThemeColors.createUserBundle(fragment.getUserState().userId, "user_id");
                        fragment.presentFragment(new UserProfileFragment(bundle));
                        break;
                    case 2:
                        fragment.presentFragment(new PopupController());
                        break;
                    case 4:
                        fragment.presentFragment(new EditNameFragment());
                        break;
                    case 5:
                        // The user comes from MessagesController by the client user id; if that
                        // lookup gives null, UserConfig's current user is used, and if both are
                        // null nothing happens.
                        int currentAccount = fragment.currentAccount;
                        MessagesController messagesController = MessagesController.getInstance(currentAccount);
                        int currentAccount2 = fragment.currentAccount;
                        UserItem currentUser = messagesController.getUser(UserConfig.getInstance(currentAccount2).getClientUserId());
                        if (currentUser == null) {
                            int currentAccount3 = fragment.currentAccount;
                            currentUser = UserConfig.getInstance(currentAccount3).getCurrentUser();
                        }
                        if (currentUser != null) {
                            UpdateBase updateBase = currentUser.photo;
                            // The first argument is true only when the photo is a
                            // UserProfilePhotoItem with a non-null big image location; the
                            // ResultCallback of kind 0 passed here refreshes this account's
                            // dialogs when it runs.
                            fragment.getSearchHelper().configure((updateBase instanceof UserProfilePhotoItem) && ((UserProfilePhotoItem) updateBase).imageSettings.photoBig != null, new ResultCallback(fragment, 0), new PermissionDialogDismissListener(1));
                            break;
                        } else {
                            break;
                        }
                    case 6:
                        // Nothing opens when no account is selected.
                        Number selectedAccount = UserConfig.getSelectedAccount();
                        if (selectedAccount != null) {
                            fragment.presentFragment(ScreenFactory.createLoginFlow(selectedAccount.intValue()));
                            break;
                        }
                        break;
                    case 7:
                        fragment.presentFragment(new ChatSettingsFragment());
                        break;
                    case 8:
                        // views is null until the fragment's views exist, and then each of the
                        // three pager actions does nothing.
                        ViewsHolder viewsHolder = (ViewsHolder) fragment.views;
                        if (viewsHolder != null) {
                            MediaPagerView mediaPagerView = viewsHolder.baseLayout.mediaPager;
                            // The request is sent only when the pager's currentIndex differs from
                            // the adapter index of the shown position, so the photo already at
                            // currentIndex sends nothing.
                            int position = mediaPagerView.adapter.indexOf(mediaPagerView.getCurrentPosition());
                            if (mediaPagerView.currentIndex != position) {
                                com.mimezo.components.PhotoItem item = mediaPagerView.getCurrentItem();
                                Identifiable3 identifiable3 = item != null ? item.big.photo : null;
                                PhotoItem photoItem = identifiable3 instanceof PhotoItem ? (PhotoItem) identifiable3 : null;
                                if (photoItem != null) {
                                    // Sizes are looked up for 800 and 90; either may be null,
                                    // which later leaves the matching big or small location null.
                                    TypedObject3 photoSize = FileUtils.getPhotoSize(photoItem, 800, false, false);
                                    TypedObject3 photoSize2 = FileUtils.getPhotoSize(photoItem, 90, false, false);
                                    // The request names the photo only by id, access hash and file
                                    // reference; the two sizes are used just for the local update
                                    // below.
                                    UpdateProfilePhoto req = new UpdateProfilePhoto();
                                    InputPhotoItem inputPhotoItem = new InputPhotoItem();
                                    inputPhotoItem.id = photoItem.id;
                                    inputPhotoItem.accessHash = photoItem.accessHash;
                                    inputPhotoItem.setFileReference(photoItem.fileReference);
                                    req.id = inputPhotoItem;
                                    // The local patch below runs right after sending, not in the
                                    // reply callback; ResultCallback 23 receives the pager along
                                    // with the fragment.
                                    fragment.getConnectionManager().sendRequest(req, new com.mimezo.tasks.ResultCallback(fragment, 23, mediaPagerView), 0);
                                    MessagesController messagesController2 = fragment.getMessagesController();
                                    UserItem user = messagesController2.getUser(fragment.getUserState().userId);
                                    if (user != null) {
                                        UpdateBase updateBase2 = user.photo;
                                        if (updateBase2 != null) {
                                            // A photo object that is not a UserProfilePhotoItem is
                                            // left unchanged, but the user is still stored and the
                                            // notification still posted.
                                            if (updateBase2 instanceof UserProfilePhotoItem) {
                                                UserProfilePhotoItem userProfilePhotoItem = (UserProfilePhotoItem) updateBase2;
                                                UserProfilePhoto userProfilePhoto = userProfilePhotoItem.imageSettings;
                                                // photoId and dcId are overwritten in place on the
                                                // cached user object.
                                                userProfilePhotoItem.photoId = photoItem.id;
                                                userProfilePhotoItem.dcId = photoItem.dcId;
                                                String smallType;
                                                FileLocation smallLocation;
                                                // A small location needs a non-empty size type,
                                                // whose first character becomes sizeType, and its id
                                                // is the negated photo id; photo id 42 with type "a"
                                                // gives id -42 and sizeType 'a'.
                                                if (photoSize2 != null && !TextUtils.isEmpty(smallType = photoSize2.getType())) {
                                                    smallLocation = new FileLocation(0);
                                                    smallLocation.dcId = photoItem.dcId;
                                                    smallLocation.fileReference = photoItem.fileReference;
                                                    smallLocation.id = -photoItem.id;
                                                    smallLocation.sizeType = smallType.charAt(0);
                                                } else {
                                                    smallLocation = null;
                                                }
                                                // Assigning null when no usable small size exists
                                                // clears the previous small location instead of
                                                // keeping it.
                                                userProfilePhoto.photoSmall = smallLocation;
                                                FileLocation fileLocation = null;
                                                // Built the same way as the small location, from the
                                                // 800 size.
                                                if (photoSize != null) {
                                                    String bigType = photoSize.getType();
                                                    if (!TextUtils.isEmpty(bigType)) {
                                                        fileLocation = new FileLocation(0);
                                                        fileLocation.dcId = photoItem.dcId;
                                                        fileLocation.fileReference = photoItem.fileReference;
                                                        fileLocation.id = -photoItem.id;
                                                        fileLocation.sizeType = bigType.charAt(0);
                                                    }
                                                }
                                                userProfilePhoto.photoBig = fileLocation;
                                            }
                                            // The user is stored and the state marked changed
                                            // before notification 38 is posted, so the state
                                            // already holds the patched user when it goes out.
                                            fragment.getUserState().setUser(user);
                                            fragment.getUserState().markChanged(true);
                                            NotificationCenter notificationCenterInstance = NotificationCenter.getInstance(fragment.currentAccount);
                                            notificationCenterInstance.postNotification(38);
                                        }
                                    }
                                    // Runs ActionRunnable 0 with the views 300 ms later; this is
                                    // reached whenever a PhotoItem was found, whether or not the
                                    // user was patched.
                                    AppUtils.postDelayed(new ActionRunnable(0, viewsHolder), 300L);
                                    break;
                                }
                            }
                        }
                        break;
                    case 9:
                        ViewsHolder viewsHolder2 = (ViewsHolder) fragment.views;
                        if (viewsHolder2 != null) {
                            MediaPagerView mediaPagerView2 = viewsHolder2.baseLayout.mediaPager;
                            // Nothing happens when the pager shows no item.
                            com.mimezo.components.PhotoItem photoItem2 = mediaPagerView2.getCurrentItem();
                            if (photoItem2 != null) {
                                ChatPayload photoEntry = photoItem2.big;
                                h parentActivity = fragment.getParentActivity();
                                Theme currentTheme = fragment.theme;
                                // Dialog type 0, built on the parent activity with the fragment's
                                // theme.
                                AlertDialog builder = new AlertDialog(0, parentActivity, currentTheme);
                                builder.title = LocaleController.getString("AreYouSureDeletePhotoTitle", R.string.AreYouSureDeletePhotoTitle);
                                builder.message = LocaleController.getString("AreYouSureDeletePhoto", R.string.AreYouSureDeletePhoto);
                                builder.negativeText = LocaleController.getString("Cancel", R.string.Cancel);
                                builder.negativeListener = null;
                                String deleteText = LocaleController.getString("Delete", R.string.Delete);
                                // The Delete button gets a SelectionListener of kind 4 holding the
                                // pager, the shown entry and the fragment; this method itself
                                // removes nothing.
                                SelectionListener selectionListener = new SelectionListener(mediaPagerView2, photoEntry, fragment, 4);
                                builder.positiveText = deleteText;
                                builder.positiveListener = selectionListener;
                                fragment.showDialog(builder);
                                break;
                            }
                        }
                        break;
                    case 10:
                        ViewsHolder viewsHolder3 = (ViewsHolder) fragment.views;
                        if (viewsHolder3 != null) {
                            MediaPagerView mediaPagerView3 = viewsHolder3.baseLayout.mediaPager;
                            // A null pager or a null parent activity ends the action.
                            if (mediaPagerView3 == null) {
                                break;
                            } else {
                                h context = fragment.getParentActivity();
                                // Above API 28 without BuildVars.NO_SCOPED_STORAGE, no storage
                                // permission is checked. Otherwise WRITE_EXTERNAL_STORAGE must be
                                // granted (0 means granted), or it is requested with code 4 and
                                // nothing opens.
                                if (context == null) {
                                    break;
                                } else if (Build.VERSION.SDK_INT > 28 && !BuildVars.NO_SCOPED_STORAGE || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                                    com.mimezo.components.PhotoItem photoEntry2 = mediaPagerView3.getCurrentItem();
                                    if (photoEntry2 != null) {
                                        // The path comes from the shown item's big document; a
                                        // path that does not exist opens nothing and shows no
                                        // message.
                                        File pathToFile = FileUtils.getPathToFile(photoEntry2.big.document, null, true);
                                        if (pathToFile.exists()) {
                                            // The ResultCallback of kind 1 passed here shows an
                                            // ActionRunner for the fragment when it runs.
                                            ChatState.openFile(pathToFile.toString(), context, 0, null, null, new ResultCallback(fragment, 1));
                                        }
                                    }
                                } else {
                                    // Request code 4 identifies this request in the permission
                                    // result; the file is not opened by this call even if
                                    // permission is granted later.
                                    context.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        // Any mapped value other than -1 through 10 throws, so a new ErrorKind
                        // mapping needs its own case here.
                        throw new com.mimezo.a7.b(6);
                }
                return com.mimezo.hn.n.a;
        }
    }
}
