/*
 * One callback class shared by many screens: the id chosen at construction picks a branch, and
 * target must be the type that branch casts to, or the call throws ClassCastException. Most
 * branches read the argument as an integer and finish or navigate back from the target only when
 * it is -1. Every branch then returns the same value from com.mimezo.hn.n.
 */
package com.mimezo.sessions;

import com.mimezo.autodownload.AutoDownloadSettingsFragment;
import com.mimezo.autodownload.CacheSettingsFragment;
import com.mimezo.autodownload.DataSettingsFragment;
import com.mimezo.createchat.BaseCreateFragment;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.debug.DebugMenuFragment;
import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.login.AudioPlayerFragment;
import com.mimezo.login.FillInProfileBaseFragment;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.prompt.PromptHolder;

public final class TargetExtractor implements com.mimezo.vn.l {

    /**
     * Id 0 serves SessionActivity's action bar menu; ids outside 0 to 13 fall to the default
     * branch.
     */
    public final int id;

    public final Object target;

    public TargetExtractor(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.id) {
            case 0:
                // -1 finishes the sessions screen; any other item id is ignored.
                int value = ((Number) obj).intValue();
                if (value == -1) {
                    ((SessionActivity) this.target).finishFragment();
                }
                break;
            case 1:
                // The argument is cast to Throwable, so passing anything else to id 1 fails the
                // cast.
                Throwable error = (Throwable) obj;
                ((com.mimezo.ho.g) this.target).g(com.mimezo.hn.n.a);
                break;
            case 2:
                if (((Number) obj).intValue() == -1) {
                    ((FillInProfileBaseFragment) this.target).navigateBack();
                }
                break;
            case 3:
                if (((Number) obj).intValue() == -1) {
                    ((CacheSettingsFragment) this.target).finishFragment();
                }
                break;
            case 4:
                if (((Number) obj).intValue() == -1) {
                    ((AutoDownloadSettingsFragment) this.target).finishFragment();
                }
                break;
            case 5:
                if (((Number) obj).intValue() == -1) {
                    ((DataSettingsFragment) this.target).finishFragment();
                }
                break;
            case 6:
                if (((Number) obj).intValue() == -1) {
                    ((BaseCreateFragment) this.target).finishFragment();
                }
                break;
            case 7:
                if (((Number) obj).intValue() == -1) {
                    ((ChannelSettingsFragment) this.target).finishFragment();
                }
                break;
            case 8:
                if (((Number) obj).intValue() == -1) {
                    ((DebugMenuFragment) this.target).finishFragment();
                }
                break;
            // Ids 9 and 10 finish the target for any value, but the intValue call still requires a
            // Number argument.
            case 9:
                ((Number) obj).intValue();
                ((AudioPlayerFragment) this.target).finishFragment();
                break;
            case 10:
                ((Number) obj).intValue();
                ((PasscodeScreen) this.target).finishFragment();
                break;
            case 11:
                // Id 11 finishes on -1 only when no prompt exists or its prompt is not showing, so
                // an open prompt keeps the passcode screen in place.
                if (((Number) obj).intValue() == -1) {
                    PasscodeScreen passcodeScreen = (PasscodeScreen) this.target;
                    PromptHolder promptHolder = (PromptHolder) passcodeScreen.promptHolder;
                    if (promptHolder == null || !promptHolder.prompt.isShowing()) {
                        passcodeScreen.finishFragment();
                    }
                }
                break;
            case 12:
                if (((Number) obj).intValue() == -1) {
                    ((FilterEditFragment) this.target).finishFragment();
                }
                break;
            // Ids 12 and 13 behave the same on FilterEditFragment.
            case 13:
                if (((Number) obj).intValue() == -1) {
                    ((FilterEditFragment) this.target).finishFragment();
                }
                break;
            // Every id not matched above, negatives included, expects a DialogFiltersSetupActivity
            // target.
            default:
                if (((Number) obj).intValue() == -1) {
                    ((DialogFiltersSetupActivity) this.target).finishFragment();
                }
                break;
        }
        // All branches break to this single return.
        return com.mimezo.hn.n.a;
    }
}
