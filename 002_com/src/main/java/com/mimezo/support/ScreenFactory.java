/*
 * Static factory methods build app screens, most of them by filling an Android Bundle and passing
 * it to a screen constructor. Several choose between screen classes from global state: the active
 * account and tablet check, SharedConfig's passcode and destination settings, and the selected
 * account's sign-up and password flags. putFlowId is the shared helper for the optional flow id.
 * createDialogScreen falls back to createAuthFragment in two of its branches.
 */
package com.mimezo.support;

import com.mimezo.messenger.SharedConfig;
import android.os.Bundle;

import com.mimezo.auth.PasswordFragment;
import com.mimezo.bridge.DiscoverFragment;
import com.mimezo.chatui.BottomBar;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatStepFragment;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.chatui.TargetFragment;
import com.mimezo.clicks.ClickOptions;
import com.mimezo.clicks.ClickScreen;
import com.mimezo.clicks.Theme;
import com.mimezo.createchat.ChannelCreateFragment;
import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.SaveMode;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall5.VoipGroupCallSheet;
import com.mimezo.homecountry.HomeCountryFlow;
import com.mimezo.sessions.SessionActivity;
import com.mimezo.login.AdditionalAccount;
import com.mimezo.login.AuthResult;
import com.mimezo.login.AuthSubmitter;
import com.mimezo.login.LoginMethod;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.login.ProfileSetupMode;
import com.mimezo.login.SignUpConfirmPhoneFragment;
import com.mimezo.nav.Destination;
import com.mimezo.nav.DestinationFragment;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.passcode.InputMode;
import com.mimezo.passcode.PasscodeFragment;
import com.mimezo.passcode.PasscodeVariant;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;
import com.mimezo.settings2.SettingsFragment;
import com.mimezo.t.m;
import com.mimezo.tabbar.SlideFragment;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.UserConfig;

import java.util.ArrayList;

public abstract class ScreenFactory {
    /**
     * DiscoverFragment only with an active account on a non-tablet; otherwise DialogsActivity.
     */
    public static final SlideFragment createAuthFragment(boolean afterSignup, Integer flowId){
        Bundle args = new Bundle();
        args.putBoolean("afterSignup", afterSignup);
        putFlowId(args, flowId);
        if (UserConfig.hasActiveAccount() && !AndroidUtilities.isTablet()) {
            return new DiscoverFragment(args);
        }
        return new DialogsActivity(args);
    }

    public static final PhoneLoginFragment createLoginFlow(int flowId){
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        // The flowId argument goes only into AdditionalAccount; the Bundle's flow_id comes from
        // HomeCountryFlow.getFlowId() through createWrappedScreen.
        return createWrappedScreen(new AdditionalAccount(flowId), HomeCountryFlow.getFlowId());
    }

    public static final VoipGroupCallSheet createFilterFragment(GroupCallManager chat,  boolean isCall){
        return new VoipGroupCallSheet(chat, isCall);
    }

    public static final ChatStepFragment createChatStepFragment(int chatType, long chatId){
        Bundle args = new Bundle();
        args.putInt("step", 2);
        args.putLong("chatId", chatId);
        args.putInt("chatType", chatType);
        return new ChatStepFragment(args, null);
    }

    public static final ChannelCreateFragment createPrivacyFragment(){
        return new ChannelCreateFragment(null);
    }

    /**
     * Decision order for the selected account: a missing UserConfig goes to createAuthFragment.
     * For a named user, signUpPending is checked before passwordPending, so with both flags set
     * SignUpConfirmPhoneFragment wins. A named user with neither flag gets createAuthFragment.
     */
    public static final BaseFragment createDialogScreen(final boolean afterSignup, final Integer flowId){
        UserConfig config = UserConfig.instances[UserConfig.selectedAccount];
        if (config == null) {
            return createAuthFragment(afterSignup, flowId);
        }
        UserItem user = config.getCurrentUser();
        String name;
        if (user != null) {
            name = user.name;
        } else {
            name = null;
        }

        // A missing current user or an empty name always leads to AuthSubmitter profile setup,
        // whatever the pending flags say.
        if (name != null && name.length() != 0) {
            if (config.signUpPending) {
                Bundle args = new Bundle();
                putFlowId(args, flowId);
                return new SignUpConfirmPhoneFragment(args);
            }
            if (config.passwordPending) {
                int passwordStep = config.passwordStep;
                Bundle args = new Bundle();
                putFlowId(args, flowId);
                return new PasswordFragment(passwordStep, args);
            }
            return createAuthFragment(afterSignup, flowId);
        }
        ProfileSetupMode mode = ProfileSetupMode.INSTANCE;
        Bundle args = new Bundle();
        putFlowId(args, flowId);
        return new AuthSubmitter(mode, args, null, null, 0);
    }

    public static final ViewFragment createPasscodeCheckFragment(){
        String passcodeHash = SharedConfig.passcodeHash;
        // A non-empty passcodeHash gives a Check-variant PasscodeFragment, where passcodeType 0
        // selects PinCode and any other value selects Passcode; an empty hash returns
        // DebugScreen(0).
        if (passcodeHash.length() > 0) {
            return new PasscodeFragment(SharedConfig.passcodeType == 0 ? InputMode.PinCode : InputMode.Passcode, PasscodeVariant.Check);
        }
        return new DebugScreen(0);
    }

    public static final DebugScreen createPasscodeFragment(){
        return new DebugScreen(null, ClickOptions.create(false));
    }

    public static final SettingsFragment createProfileFragment(){
        return new SettingsFragment();
    }

    public static final SessionActivity createSecurityFragment(){
        return new SessionActivity();
    }

    public static BottomBar createDialogPickerFragment(int flags, Theme themeDelegate) {
        // Bit 4 set turns destroyAfterSelect off, and bit 8 set drops themeDelegate. For example,
        // flags 12 gives destroyAfterSelect false and a null theme, while flags 0 gives true and
        // keeps the given theme.
        boolean destroyAfterSelect = (flags & 4) == 0;
        Theme theme = (flags & 8) != 0 ? null : themeDelegate;
        Bundle args = new Bundle();
        args.putBoolean("expandableActionBar", true);
        args.putBoolean("needPhonebook", true);
        args.putBoolean("destroyAfterSelect", destroyAfterSelect);
        return new BottomBar(args, theme);
    }

    public static final BottomSheetLayout createUserInfoFragment(long userId){
        Bundle args = ThemeColors.bundleOf(userId, "user_id");
        return new BottomSheetLayout(args);
    }

    public static final ClickScreen createDestinationScreen(Destination destination){
        // When the SharedConfig switch is on, the whole destination goes to DestinationFragment;
        // otherwise only destination.target is passed on.
        if (SharedConfig.useDestinationScreen) {
            return new DestinationFragment(destination);
        }
        return new TargetFragment(destination.target);
    }

    /**
     * Returns an Update-mode edit screen over a rebuilt FilterData whose pinned map and dialog
     * lists are new objects filled from dialogFilter; id, title, color, flags, order and
     * unreadCount are carried over.
     */
    public static final FilterEditFragment copyDialogFilter(FilterData dialogFilter){
        SaveMode saveMode = SaveMode.Update;
        m pinned = dialogFilter.pinnedDialogs;
        m copy = new m();
        long[] values = pinned.b_3;
        int[] keys = pinned.c;
        long[] metadata = pinned.a;
        // Nothing is copied when metadata has fewer than two entries. For example, length 3 gives
        // lastIndex 1, so group 0 covers slots 0 to 7 and group 1 covers slots 8 to 14.
        int lastIndex = metadata.length - 2;
        // Walk the map's metadata groups and copy every occupied slot.
        if (lastIndex >= 0) {
            int index = 0;

            while (true) {
                long group = metadata[index];
                // The masked value equals the constant only when all eight bytes have the high bit
                // set and the lowest bit clear; such a group is skipped without reading any slot.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 for each group before lastIndex and 7 at lastIndex: there index -
                    // lastIndex is 0, its complement is -1, and the unsigned shift yields 1.
                    int slotCount = 8 - (~(index - lastIndex) >>> 31);

                    for (int i = 0; i < slotCount; ++i) {
                        // The lowest byte of group belongs to slot i, and a byte below 128 marks a
                        // slot to copy; the shift below brings the next slot's byte down. For
                        // example, index 1 and i 2 give slot 10.
                        if ((0xffL & group) < 128L) {
                            int slot = (index << 3) + i;
                            long value = values[slot];
                            copy.i(keys[slot], value);
                        }

                        group >>= 8;
                    }

                    // Only lastIndex has a short group, so this ends the walk after its last slot.
                    if (slotCount != 8) {
                        break;
                    }
                }

                if (index == lastIndex) {
                    break;
                }

                ++index;
            }
        }

        ArrayList included = new ArrayList<>(dialogFilter.includedDialogs);
        ArrayList excluded = new ArrayList<>(dialogFilter.excludedDialogs);
        FilterData result = new FilterData(dialogFilter.id, copy, dialogFilter.title, dialogFilter.color, included, excluded);
        result.flags = dialogFilter.flags;
        result.order = dialogFilter.order;
        result.unreadCount = dialogFilter.unreadCount;
        // Clearing first makes result.dialogs hold exactly the original's entries, whatever the
        // constructor put there.
        result.dialogs.clear();
        result.dialogs.addAll(dialogFilter.dialogs);
        return new FilterEditFragment(saveMode, result);
    }

    public static final DialogFiltersSetupActivity createNewFolderFragment(){
        return new DialogFiltersSetupActivity();
    }

    public static final PhoneLoginFragment createWrappedScreen(final AuthResult loginScreen, final Integer flowId){
        Bundle args = new Bundle();
        putFlowId(args, flowId);
        LoginMethod method = LoginMethod.Uaepass;
        return new PhoneLoginFragment(loginScreen, method, args);
    }

    /**
     * A null flowId adds nothing, so no flow_id key appears in the bundle; a non-null value is
     * unboxed and stored as an int.
     */
    public static final void putFlowId(Bundle bundle, Integer flowId) {
        if (flowId != null) {
            int value = flowId;
            bundle.putInt("flow_id", value);
        }

    }
}
