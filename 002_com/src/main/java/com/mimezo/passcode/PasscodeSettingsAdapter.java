/*
 * Supplies the rows of the passcode settings list and their views. The constructor hands the base
 * adapter an ordered array of PasscodeItem rows, whose fingerprint slot is null unless the device
 * has a fingerprint sensor and a secure keyguard. It also hands over a LinkedHashMap filled from
 * every PasscodeItem entry. createItemHolder makes each row's view with its fixed text and reads
 * toggle states from SharedConfig when the view is created. onBindViewHolder refreshes only the
 * auto-lock row from SharedConfig.autoLockTimeout, and isItemAccepted picks the selectable rows by
 * enum ordinal.
 */
package com.mimezo.passcode;

import com.mimezo.messenger.SharedConfig;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.ResourcesProvider;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.CollectionSizes;
import com.mimezo.collections.MapSizing;
import com.mimezo.enums.ReasonCollection;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.host.Context2;
import com.mimezo.iterators.ReasonIterator;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.ActionRowView;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.placeholder2.SectionDivider;
import com.mimezo.placeholder2.TitleHeaderView;
import com.mimezo.placeholder2.ToggleRowView;
import com.mimezo.placeholder2.ValueRowView;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.Logger2;
import com.mimezo.widgets.FillerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PasscodeSettingsAdapter extends EnumListAdapter {
    /**
     * Source of strings, resourcesProvider and host context for every row view this adapter
     * creates.
     */
    public final PasscodeScreen fragment;

    public PasscodeSettingsAdapter(PasscodeScreen screen) {
        // Both arguments are built by static methods because the super call must come before
        // fragment is assigned; they read only AppContext and PasscodeItem.
        super(buildItems(), buildMap());
        fragment = screen;
    }

    private static ArrayList buildItems() {
        Context context = AppContext.applicationContext;
        boolean hardwareDetected;
        try {
            // Any exception from the service lookup or isHardwareDetected is logged and treated as
            // having no sensor, so building the list never fails on this check.
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService("fingerprint");
            if (fingerprintManager != null) {
                hardwareDetected = fingerprintManager.isHardwareDetected();
            } else {
                hardwareDetected = false;
            }
        } catch (Exception exception) {
            Logger2.logException(exception);
            hardwareDetected = false;
        }
        boolean fingerprintAvailable = false;
        if (hardwareDetected) {
            Context appContext = AppContext.applicationContext;
            if (appContext != null) {
                Object service = appContext.getSystemService("keyguard");
                // The instanceof test also covers a null service, leaving fingerprintAvailable
                // false in either case.
                KeyguardManager keyguardManager = service instanceof KeyguardManager ? (KeyguardManager) service : null;
                if (keyguardManager != null) {
                    fingerprintAvailable = keyguardManager.isKeyguardSecure();
                }
            }
        }
        // the fingerprint row is only offered when the device has a sensor and a secure lock screen
        PasscodeItem fingerprintItem = fingerprintAvailable ? PasscodeItem.EnableFingerprint : null;
        // fingerprintItem sits between the change-passcode and auto-lock rows; when it is null,
        // createItemHolder maps a null type to PasscodeItem.Unknown.
        return ArrayUtils.toArrayList(new PasscodeItem[]{PasscodeItem.EnablePasscode, PasscodeItem.PasscodeInfo, PasscodeItem.PasscodeInfoDivider,
                PasscodeItem.PasscodeSettingsHeader, PasscodeItem.PasscodeChangeAction, fingerprintItem, PasscodeItem.AutoLockAction, PasscodeItem.AutoLockInfo,
                PasscodeItem.AutoLockInfoDivider, PasscodeItem.AppContentHeader, PasscodeItem.AppContentAction, PasscodeItem.AppContentInfo});
    }

    private static LinkedHashMap buildMap() {
        ReasonCollection entries = PasscodeItem.entries;
        // The capacity comes from the sizing helper and is raised to at least 16: a result of 9
        // becomes 16, while 20 stays 20.
        int size = MapSizing.capacityFor(CollectionSizes.sizeOf(entries));
        int capacity = size;
        if (size < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        ReasonIterator iterator = new ReasonIterator(1, entries);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each entry goes into the map in iteration order, which the LinkedHashMap keeps.
            ByteArrayFormatter.putEntry((Enum) item, map, item);
        }
        return map;
    }

    public static final HintTextView createHintView(ViewGroup parent, PasscodeScreen passcodeScreen) {
        Context context = parent.getContext();
        ResourcesProvider resourcesProvider = passcodeScreen.resourcesProvider;
        HintTextView hintTextView = new HintTextView(context, resourcesProvider);
        // -1, -2 and 8388611 are Android's MATCH_PARENT, WRAP_CONTENT and Gravity.START; the
        // remaining values are 16 dp and 0 spacing.
        hintTextView.setLayoutParams(LayoutUtils.createLinear(-1, -2, 8388611, DensityUtils.dp(16), 0, DensityUtils.dp(16), DensityUtils.dp(16)));
        return hintTextView;
    }

    public static final ToggleRowView createToggleView(ViewGroup parent, PasscodeScreen passcodeScreen) {
        Context context = parent.getContext();
        ResourcesProvider resourcesProvider = passcodeScreen.resourcesProvider;
        ToggleRowView toggleRowView = new ToggleRowView(context, resourcesProvider, 0.0f, 12);
        // Toggle rows from this helper never draw their own divider; SectionDivider rows separate
        // the groups instead.
        toggleRowView.drawDivider = false;
        return toggleRowView;
    }

    @Override
    public final void onBindViewHolder(EmojiEntry holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        View view = itemHolder.itemView;
        // Only the auto-lock row needs binding; every other row gets its content in
        // createItemHolder. The instanceof check keeps a holder of another view class from being
        // cast.
        if (itemHolder.type == PasscodeItem.AutoLockAction && view instanceof ValueRowView) {
            int timeout = SharedConfig.autoLockTimeout;
            BaseFragment screen = this.fragment;
            String value;
            // The timeout is treated as seconds. 0 means disabled; 300 gives 5 minutes through
            // integer division, so 90 gives 1 minute. 5400 rounds up to 2 hours, and 86400 and
            // above count in days, so 90000 gives 2 days.
            if (timeout == 0) {
                value = screen.getStringRes(R.string.AutoLockDisabled);
            } else if (timeout < 3600) {
                String plural = LocaleController.formatPluralString("Minutes", timeout / 60);
                value = BaseFragment.formatArgs(R.string.AutoLockInTime, plural);
            } else if (timeout < 86400) {
                String plural = LocaleController.formatPluralString("Hours", (int) Math.ceil(timeout / 3600.0));
                value = BaseFragment.formatArgs(R.string.AutoLockInTime, plural);
            } else {
                String plural = LocaleController.formatPluralString("Days", (int) Math.ceil(timeout / 86400.0));
                value = BaseFragment.formatArgs(R.string.AutoLockInTime, plural);
            }
            ((ValueRowView) view).setTextAndValue(screen.getStringRes(R.string.AutoLock), value);
        }
    }

    @Override
    public final boolean isItemAccepted(ItemHolder holder) {
        int ordinal = ((PasscodeItem) holder.type).ordinal();
        // This tests ordinals rather than constants, so reordering PasscodeItem changes which rows
        // are accepted without any change here.
        return ordinal == 1 || ordinal == 11 || ordinal == 5 || ordinal == 6 || ordinal == 7;
    }

    @Override
    public final boolean isSelectable(EmojiEntry holder) {
        // Selectability is the same test as acceptance.
        return this.isItemAccepted((ItemHolder) holder);
    }

    @Override
    public final ItemHolder createItemHolder(ViewGroup parent, Enum type) {
        PasscodeItem item = (PasscodeItem) type;
        PasscodeScreen passcodeScreen = this.fragment;
        ResourcesProvider resourcesProvider = passcodeScreen.resourcesProvider;
        View view;
        // Switching on a null enum throws NullPointerException in Java, so a null type, such as an
        // absent fingerprint slot, is mapped to Unknown and reaches the default FillerView.
        switch (item == null ? PasscodeItem.Unknown : item) {
            case EnablePasscode: {
                ToggleRowView toggleRowView = PasscodeSettingsAdapter.createToggleView(parent, passcodeScreen);
                view = toggleRowView;
                toggleRowView.titleView.setText(passcodeScreen.getStringRes(R.string.EnablePasscodeLock));
                // This toggle is always drawn on, without reading any stored setting.
                toggleRowView.setToggled(true, false);
                break;
            }
            case PasscodeInfo: {
                HintTextView hintTextView = PasscodeSettingsAdapter.createHintView(parent, passcodeScreen);
                view = hintTextView;
                hintTextView.setText(passcodeScreen.getStringRes(R.string.PasscodeScreenHint));
                break;
            }
            case PasscodeInfoDivider: {
                Context2 hostContext = passcodeScreen.getHostContext();
                view = new SectionDivider(hostContext);
                break;
            }
            case PasscodeSettingsHeader: {
                Context context = parent.getContext();
                TitleHeaderView titleHeaderView = new TitleHeaderView(context, resourcesProvider);
                view = titleHeaderView;
                titleHeaderView.setText(passcodeScreen.getStringRes(R.string.PasscodeSettings));
                break;
            }
            case PasscodeChangeAction: {
                Context context = parent.getContext();
                ActionRowView actionRowView = new ActionRowView(context, resourcesProvider, 0.0f, 12);
                view = actionRowView;
                actionRowView.titleView.setText(passcodeScreen.getStringRes(R.string.ChangePasscode));
                actionRowView.drawDivider = false;
                break;
            }
            case EnableFingerprint: {
                ToggleRowView toggleRowView = PasscodeSettingsAdapter.createToggleView(parent, passcodeScreen);
                view = toggleRowView;
                toggleRowView.titleView.setText(passcodeScreen.getStringRes(R.string.UnlockFingerprint));
                toggleRowView.setToggled(SharedConfig.useFingerprint, false);
                break;
            }
            case AutoLockAction: {
                Context context = parent.getContext();
                ValueRowView valueRowView = new ValueRowView(context, resourcesProvider, 0.0f, 12);
                view = valueRowView;
                // The title and value text are left empty here; onBindViewHolder fills them from
                // the current timeout.
                valueRowView.drawDivider = false;
                break;
            }
            case AutoLockInfo: {
                HintTextView hintTextView = PasscodeSettingsAdapter.createHintView(parent, passcodeScreen);
                view = hintTextView;
                hintTextView.setText(passcodeScreen.getStringRes(R.string.AutoLockInfo));
                break;
            }
            case AutoLockInfoDivider: {
                Context2 hostContext = passcodeScreen.getHostContext();
                view = new SectionDivider(hostContext);
                break;
            }
            case AppContentHeader: {
                Context context = parent.getContext();
                TitleHeaderView titleHeaderView = new TitleHeaderView(context, resourcesProvider);
                view = titleHeaderView;
                titleHeaderView.setText(passcodeScreen.getStringRes(R.string.ScreenCaptureHeader));
                break;
            }
            case AppContentAction: {
                ToggleRowView toggleRowView = PasscodeSettingsAdapter.createToggleView(parent, passcodeScreen);
                view = toggleRowView;
                toggleRowView.titleView.setText(passcodeScreen.getStringRes(R.string.ScreenCaptureShowContent));
                // Like the fingerprint row, this reads SharedConfig.showScreenContent only when
                // the view is created.
                toggleRowView.setToggled(SharedConfig.showScreenContent, false);
                break;
            }
            case AppContentInfo: {
                HintTextView hintTextView = PasscodeSettingsAdapter.createHintView(parent, passcodeScreen);
                view = hintTextView;
                hintTextView.setText(passcodeScreen.getStringRes(R.string.ScreenCaptureInfo));
                break;
            }
            default: {
                Context context = parent.getContext();
                view = new FillerView(context, 8);
                break;
            }
        }
        // The same null-to-Unknown mapping is used here, so the holder's type matches the view
        // built for it.
        return new ItemHolder(view, item == null ? PasscodeItem.Unknown : item);
    }
}
