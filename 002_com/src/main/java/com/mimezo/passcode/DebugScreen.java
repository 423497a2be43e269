package com.mimezo.passcode;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.animation3.SlidingPager;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.chatui.ChatClickListener;
import com.mimezo.clicks.Theme;
import com.mimezo.components.ComponentsAdapter;
import com.mimezo.content.ChipView;
import com.mimezo.content.PlaceholderView;
import com.mimezo.createchat.FragmentImageViews;
import com.mimezo.debug.FragmentViewsPair;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall5.FragmentViews;
import com.mimezo.helpers.ByteArrayFormatter;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.layout.ListLayoutManager;
import com.mimezo.login.ActionClickListener;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.messenger.R;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ThemeColors;
import com.mimezo.searchheader.CallbackHandler;
import com.mimezo.searchheader.ChipViewHolder;
import com.mimezo.searchheader.FragmentViewWrapper;
import com.mimezo.searchheader.GridViewHolder;
import com.mimezo.searchheader.ListHolder;
import com.mimezo.searchheader.ListViewHolder;
import com.mimezo.searchheader.SwitchViewHolder;
import com.mimezo.sessions.SessionToggleClickListener;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.tasks.MenuCallback;
import com.mimezo.tasks.Refreshable;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui.widgets.ButtonVariant;

public final class DebugScreen extends ViewFragment {
    public final int screenType;

    public DebugScreen(int screenType) {
        this.screenType = screenType;
    }

    @Override
    public final ActionBar createDialog(Context context) {
        String title;
        switch (screenType) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView = super.createDialog(context);
                callRootView.showBackButton();
                callRootView.setTitle(getStringRes(R.string.PasscodeLock));
                callRootView.menuCallback = new MenuCallback(7, this);
                return callRootView;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView2 = super.createDialog(context);
                callRootView2.showBackButton();
                callRootView2.setTitle(getStringRes(R.string.NewBroadcast));
                callRootView2.menuCallback = new MenuCallback(9, this);
                return callRootView2;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView3 = super.createDialog(context);
                callRootView3.showBackButton();
                callRootView3.setTitle(getStringRes(R.string.DebugMenuPermissionDashboard));
                callRootView3.setActionBarMenuOnItemClick(new SwitchableAction(new SwitchCallback(26, this)));
                return callRootView3;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView4 = super.createDialog(context);
                callRootView4.showBackButton();
                callRootView4.setTitle("App Button");
                callRootView4.setActionBarMenuOnItemClick(new SwitchableAction(new SwitchCallback(27, this)));
                return callRootView4;
            case 4:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView5 = super.createDialog(context);
                callRootView5.showBackButton();
                callRootView5.setTitle("Checkbox");
                callRootView5.setActionBarMenuOnItemClick(new SwitchableAction(new SwitchCallback(28, this)));
                return callRootView5;
            case 5:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView6 = super.createDialog(context);
                callRootView6.showBackButton();
                callRootView6.setTitle("Chips");
                callRootView6.setActionBarMenuOnItemClick(new SwitchableAction(new SwitchCallback(29, this)));
                return callRootView6;
            case 6:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView7 = super.createDialog(context);
                callRootView7.showBackButton();
                callRootView7.setTitle("Icon Button");
                callRootView7.setActionBarMenuOnItemClick(new SwitchableAction(new CallbackHandler(0, this)));
                return callRootView7;
            case 7:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView8 = super.createDialog(context);
                callRootView8.showBackButton();
                callRootView8.setTitle(getStringRes(R.string.DebugMenuTestPages));
                callRootView8.setActionBarMenuOnItemClick(new SwitchableAction(new CallbackHandler(1, this)));
                return callRootView8;
            case 8:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView9 = super.createDialog(context);
                callRootView9.showBackButton();
                callRootView9.setTitle("Switch View");
                callRootView9.setActionBarMenuOnItemClick(new SwitchableAction(new CallbackHandler(2, this)));
                return callRootView9;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                ActionBar callRootView10 = super.createDialog(context);
                callRootView10.showBackButton();
                callRootView10.setActionBarMenuOnItemClick(new SwitchableAction(new CallbackHandler(9, this)));
                title = getStringRes(R.string.VoipChatJoin);
                callRootView10.setTitle(title);
                return callRootView10;
        }
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        switch (screenType) {
            case 2:
                FrameLayout linearLayout = ByteArrayFormatter.createFrameLayout(context, "context", context);
                PasscodeAdapter2 adapter = new PasscodeAdapter2(this, (byte) 0);
                RecyclerListView gridRecyclerView = new RecyclerListView(context);
                gridRecyclerView.enableItemClicks();
                gridRecyclerView.itemClickListener = new ItemClickListener(this, 15, adapter);
                gridRecyclerView.setVerticalScrollBarEnabled(false);
                gridRecyclerView.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView.setAdapter(adapter);
                Integer valueOf = LocaleController.isRTL ? 1 : null;
                gridRecyclerView.setVerticalScrollbarPosition(valueOf != null ? valueOf : 2);
                linearLayout.addView(gridRecyclerView, new FrameLayout.LayoutParams(-1, -1));
                return new FragmentViewsPair(linearLayout, adapter);
            case 7:
                FrameLayout linearLayout2 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                PasscodeAdapter2 adapter2 = new PasscodeAdapter2(this, '\0');
                RecyclerListView gridRecyclerView2 = new RecyclerListView(context);
                gridRecyclerView2.enableItemClicks();
                gridRecyclerView2.itemClickListener = new ItemClickListener(this, 16, adapter2);
                gridRecyclerView2.setVerticalScrollBarEnabled(false);
                gridRecyclerView2.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView2.setAdapter(adapter2);
                Integer valueOf2 = LocaleController.isRTL ? 1 : null;
                gridRecyclerView2.setVerticalScrollbarPosition(valueOf2 != null ? valueOf2 : 2);
                linearLayout2.addView(gridRecyclerView2, new FrameLayout.LayoutParams(-1, -1));
                return new FragmentViewWrapper(linearLayout2);
            case 8:
                FrameLayout linearLayout3 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                RecyclerListView gridRecyclerView3 = new RecyclerListView(context);
                gridRecyclerView3.setVerticalScrollBarEnabled(false);
                gridRecyclerView3.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView3.setAdapter(new ComponentsAdapter(this, (short) 0));
                Integer valueOf3 = LocaleController.isRTL ? 1 : null;
                gridRecyclerView3.setVerticalScrollbarPosition(valueOf3 != null ? valueOf3 : 2);
                linearLayout3.addView(gridRecyclerView3, new FrameLayout.LayoutParams(-1, -1));
                return new SwitchViewHolder(linearLayout3);
            case 5:
                FrameLayout linearLayout4 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                RecyclerListView gridRecyclerView4 = new RecyclerListView(context);
                gridRecyclerView4.setVerticalScrollBarEnabled(false);
                gridRecyclerView4.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView4.setAdapter(new ComponentsAdapter(this, '\u0000'));
                linearLayout4.addView(gridRecyclerView4, LayoutUtils.createFrame(-1, -2, 17));
                return new GridViewHolder(linearLayout4);
            case 0:
                FrameLayout linearLayout5 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                PasscodeListView passcodeListView = new PasscodeListView(context, 1);
                passcodeListView.setLayoutManager(new ListLayoutManager());
                passcodeListView.setAdapter(new PasscodeAdapter2(this));
                passcodeListView.setOverScrollMode(2);
                passcodeListView.setSelectorColor(-1);
                linearLayout5.addView(passcodeListView, LayoutUtils.createFrame(-1, -2, 16));
                return new PasscodeViews2(linearLayout5, passcodeListView);
            case 6:
                FrameLayout linearLayout6 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                RecyclerListView gridRecyclerView5 = new RecyclerListView(context);
                gridRecyclerView5.setVerticalScrollBarEnabled(false);
                gridRecyclerView5.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView5.setAdapter(new ComponentsAdapter(this, 0));
                Integer num = LocaleController.isRTL ? 1 : null;
                gridRecyclerView5.setVerticalScrollbarPosition(num != null ? num : 2);
                linearLayout6.addView(gridRecyclerView5, LayoutUtils.createFrame(-1, -2, 17));
                return new ChipViewHolder(linearLayout6);
            case 1:
                FrameLayout linearLayout7 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                LinearLayout linearLayout8 = new LinearLayout(context);
                PlaceholderView placeholderView = new PlaceholderView(context);
                placeholderView.setAnimation(new SlidingPager(R.raw.drowned_in_messages, "drowned_in_messages", DensityUtils.dpToPxInt(256), DensityUtils.dpToPxInt(256), true, null));
                placeholderView.setClickable(true);
                placeholderView.setOnClickListener(new SessionToggleClickListener(placeholderView, 2));
                ChipView imageView = new ChipView(context);
                imageView.setGravity(1);
                imageView.setText(getStringRes(R.string.CreateBroadcastTitle));
                imageView.setTypeface(TypefaceHelper.getTitleTypeface());
                imageView.setTextSize(1, 16.0f);
                imageView.setTextColor(ThemeColors.getColor(imageView, "app_onBackground"));
                ChipView imageView2 = new ChipView(context);
                imageView2.setGravity(1);
                imageView2.setText(getStringRes(R.string.CreateBroadcastSubtitle));
                imageView2.setTextColor(ThemeColors.getColor(imageView2, "app_outline"));
                imageView2.setTextSize(1, 14.0f);
                linearLayout8.setOrientation(1);
                com.mimezo.chip.ChipView button = new com.mimezo.chip.ChipView(context, this.theme);
                button.setVariant(ButtonVariant.Tonal);
                button.setLabel(getStringRes(R.string.CreateBroadcast));
                button.setClickable(true);
                button.setFocusable(true);
                button.setOnClickListener(new ActionClickListener(14, this));
                linearLayout8.addView(placeholderView, LayoutUtils.createLinear(DensityUtils.dpToPxInt(256), DensityUtils.dpToPxInt(256), 1, DensityUtils.dpToPxInt(36), 0, DensityUtils.dpToPxInt(36), 0));
                linearLayout8.addView(imageView, LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(36), 0));
                linearLayout8.addView(imageView2, LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(36), 0));
                linearLayout8.addView(button, LayoutUtils.createLinear(-2, -2, 1, DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(36), 0));
                linearLayout7.addView(linearLayout8, LayoutUtils.createFrame(-1, -2, 16));
                return new FragmentImageViews(linearLayout7, placeholderView);
            case 3:
                FrameLayout linearLayout9 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                RecyclerListView gridRecyclerView6 = new RecyclerListView(context);
                gridRecyclerView6.setVerticalScrollBarEnabled(false);
                gridRecyclerView6.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView6.setAdapter(new ComponentsAdapter(this));
                Integer num2 = LocaleController.isRTL ? 1 : null;
                gridRecyclerView6.setVerticalScrollbarPosition(num2 != null ? num2 : 2);
                linearLayout9.addView(gridRecyclerView6, LayoutUtils.createFrame(-1, -2, 17));
                return new ListViewHolder(linearLayout9);
            case 4:
                FrameLayout linearLayout10 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                RecyclerListView gridRecyclerView7 = new RecyclerListView(context);
                gridRecyclerView7.setVerticalScrollBarEnabled(false);
                gridRecyclerView7.setLayoutManager(new ListLayoutManager(1, false));
                gridRecyclerView7.setAdapter(new ComponentsAdapter(this, (byte) 0));
                Integer num3 = LocaleController.isRTL ? 1 : null;
                gridRecyclerView7.setVerticalScrollbarPosition(num3 != null ? num3 : 2);
                linearLayout10.addView(gridRecyclerView7, new FrameLayout.LayoutParams(-1, -1));
                return new ListHolder(linearLayout10);
            default:
                FrameLayout linearLayout11 = ByteArrayFormatter.createFrameLayout(context, "context", context);
                linearLayout11.setBackgroundColor(getThemeColor("app_background"));
                ViewGroup linearLayout12 = new LinearLayout(context);
                ((LinearLayout) linearLayout12).setOrientation(1);
                ChipView imageView3 = new ChipView(context, this.theme);
                imageView3.setTextColor(ThemeColors.getColor(imageView3, "app_onBackground"));
                imageView3.setTextSize(1, 34.0f);
                TextViewUtils.setLineHeight(imageView3, DensityUtils.dpToPxInt(36));
                imageView3.setGravity(1);
                imageView3.setText(getStringRes(R.string.CallLinkNotValidTitle));
                ChipView imageView4 = new ChipView(context, this.theme);
                imageView4.setTextColor(ThemeColors.getColor(imageView4, "app_outline"));
                imageView4.setTextSize(1, 16.0f);
                TextViewUtils.setLineHeight(imageView4, DensityUtils.dpToPxInt(24));
                imageView4.setGravity(1);
                imageView4.setText(getStringRes(R.string.CallLinkNotValidDesc));
                com.mimezo.chip.ChipView button2 = new com.mimezo.chip.ChipView(context, this.theme);
                button2.setVariant(ButtonVariant.Tonal);
                button2.setLabel("New meeting");
                button2.setOnClickListener(new ChatClickListener(29, this));
                linearLayout12.addView(imageView3, LayoutUtils.createLinear(-1, -2, 51, 0, 0, 0));
                linearLayout12.addView(imageView4, LayoutUtils.createLinear(-1, -2, 51, DensityUtils.dpToPxInt(16), 0, 0));
                FrameLayout.LayoutParams textParams = LayoutUtils.createFrame(-1, -2, 19);
                textParams.rightMargin = textParams.leftMargin = DensityUtils.dpToPxInt(36);
                linearLayout11.addView(linearLayout12, textParams);
                FrameLayout.LayoutParams buttonParams = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(40), 83, 0, 0, 0, DensityUtils.dpToPxInt(24));
                buttonParams.rightMargin = buttonParams.leftMargin = DensityUtils.dpToPxInt(24);
                linearLayout11.addView(button2, buttonParams);
                return new FragmentViews(linearLayout11);
        }
    }

    @Override
    public final ActionBar createHeader(Context context) {
        switch (screenType) {
            case 2:
                return createDialog(context);
            case 7:
                return createDialog(context);
            case 8:
                return createDialog(context);
            case 5:
                return createDialog(context);
            case 0:
                return createDialog(context);
            case 6:
                return createDialog(context);
            case 1:
                return createDialog(context);
            case 3:
                return createDialog(context);
            case 4:
                return createDialog(context);
            default:
                return createDialog(context);
        }
    }

    public DebugScreen(Bundle bundle, Theme theme) {
        super(bundle, theme);
        this.screenType = 9;
    }

    @Override
    public void onDestroyView() {
        switch (screenType) {
            case 1:
                super.onDestroyView();
                FragmentImageViews fragmentImageViews = (FragmentImageViews) this.viewProvider;
                if (fragmentImageViews != null) {
                    Refreshable refreshable = fragmentImageViews.imageView;
                    if (refreshable != null) {
                        refreshable.recycle();
                    }
                }
                return;
            default:
                super.onDestroyView();
                return;
        }
    }

    @Override
    public void onStop() {
        switch (screenType) {
            case 2:
                active = false;
                FragmentViewsPair fragmentViewsPair = (FragmentViewsPair) this.viewProvider;
                if (fragmentViewsPair != null) {
                    fragmentViewsPair.adapter.stop();
                }
                return;
            default:
                super.onStop();
                return;
        }
    }
}
