/*
 * Re-applies the current theme colors to one UI target chosen by an integer code, as a task whose
 * run method does all the work. The constructor only stores the code and the target. run switches
 * on the code, casts the target to the matching screen, layout or holder type, and then recolors
 * it. Some branches set colors directly from theme keys. Others walk the direct children of a list
 * or container and ask each recognised row type to refresh itself. Codes 0 to 23 each have their
 * own branch, and every other value, negative ones included, falls to the default branch, which
 * expects a choice screen.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.Task2;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.CallScreen;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.chatui.ChatPermissions;
import com.mimezo.chatui.ChatSettingsScreen;
import com.mimezo.chatui.ChoiceScreen;
import com.mimezo.chatui.ComposeFooter;
import com.mimezo.chatui.DraftScreen;
import com.mimezo.chatui.LinkScreen;
import com.mimezo.chatui.LockedChatFragment;
import com.mimezo.chatui.MessageRequest;
import com.mimezo.chatui.OptionsRequest;
import com.mimezo.chatui.PlayerScreen;
import com.mimezo.chatui.ProfileScreen;
import com.mimezo.chatui.QrScreen;
import com.mimezo.chatui.RowItem;
import com.mimezo.chatui.SearchScreen;
import com.mimezo.chatui.SettingsScreen;
import com.mimezo.chatui.ShareSheet;
import com.mimezo.chatui.TagEditor;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.ui2.ActionRow;
import com.mimezo.ui2.ChatCell;
import com.mimezo.ui2.ContactItemView;
import com.mimezo.ui2.GroupRow;
import com.mimezo.ui2.IconRow;
import com.mimezo.ui2.ListRow;
import com.mimezo.ui2.RecycleCell;
import com.mimezo.ui2.RedTextRow;
import com.mimezo.ui2.ScrollRow;
import com.mimezo.ui2.TagView;
import com.mimezo.ui2.ThemedItemView;
import com.mimezo.ui2.ToggleRow;

import com.mimezo.messenger.R;

import java.util.ArrayList;

/**
 * Re-applies theme colors to a screen or view; {@code type} selects which kind of target is updated.
 */
public final class ThemeUpdater implements Task2 {
    /**
     * Branch selector read by run. Each value from 0 to 23 expects its own target class, and any
     * other value means a choice screen. Nothing checks this pairing when the task is built.
     */
    public final int type;
    /**
     * The object to recolor. run casts it to the class its type code expects, so a mismatched pair
     * fails with a ClassCastException only when run executes, not when the task is constructed.
     */
    public final Object target;

    /**
     * Stores both values as given, without checking them, so a task can be built and queued before
     * its target is ever touched.
     */
    public ThemeUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case works only with its own cast target and ends in a break, so exactly one branch
        // runs per call.
        switch (type) {
            case 0: {
                ChatFragmentHost host = (ChatFragmentHost) target;
                // The title color comes from the player action bar key, not the default title key,
                // so this host keeps the player palette.
                host.toolbarHost.titleHolder.setTitle(ThemeColors.getColor(host.context, "player_actionBarTitle"));
                ActionItem titleItem = host.titleItem;
                // The title item's tag serves as its color key. It is cast to String here, so the
                // tag must hold a key string before this runs.
                titleItem.setIconColor(ThemeColors.getColor(host.context, (String)titleItem.getTag()));
                // Both action items get the same list selector ripple color. The shared flag value
                // true is passed on to ThemeColors unchanged.
                ThemeColors.setRippleColor(ThemeColors.getColor(host.context, "listSelectorSDK21"), titleItem.getBackground(), true);
                ActionItem actionItem = host.actionItem;
                actionItem.setIconColor(ThemeColors.getColor(host.context, "player_button"));
                ThemeColors.setRippleColor(ThemeColors.getColor(host.context, "listSelectorSDK21"), actionItem.getBackground(), true);
                ConstructorDescriptorE progress = host.progress;
                progress.setBackgroundColor(ThemeColors.getColor(host.context, "player_progressBackground"));
                // The bar background and its progressColor field are set separately, from two
                // different keys.
                progress.progressColor = ThemeColors.getColor(host.context, "player_progress");

                // The host refreshes its own colors after the toolbar, item and progress colors
                // above are set, and before the popup and submenu colors below.
                host.refreshColors();

                titleItem.setPopupBackgroundColor(ThemeColors.getColor(host.context, "actionBarDefaultSubmenuBackground"));
                // setSubmenuItem is called once with each flag value, so both variants it
                // separates end up with the same submenu item color.
                actionItem.setSubmenuItem(ThemeColors.getColor(host.context, "actionBarDefaultSubmenuItem"), false);
                actionItem.setSubmenuItem(ThemeColors.getColor(host.context, "actionBarDefaultSubmenuItem"), true);
                actionItem.setPopupBackgroundColor(ThemeColors.getColor(host.context, "actionBarDefaultSubmenuBackground"));
                break;
            }
            case 1: {
                ThemeHolder holder = (ThemeHolder) target;
                ViewGroup container = holder.container;
                // A holder with no container is skipped, which leaves the task harmless before the
                // views exist.
                if (container != null) {
                    int childCount = container.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = container.getChildAt(i);
                        // Only direct children that implement ThemeChild are refreshed. Views
                        // nested deeper are reached only if those children pass the refresh on
                        // themselves.
                        if (childAt instanceof ThemeChild) {
                            ((ThemeChild)childAt).refresh();
                        }
                    }
                }
                break;
            }
            case 2: {
                BottomSheetPanel panel = (BottomSheetPanel) target;
                // Colors come from the panel's own getColor rather than ThemeColors, so any color
                // lookup the panel applies is used for its action bar.
                panel.actionBar.setIconColor(panel.getColor("location_actionIcon"));
                panel.actionBar.setPopupBackgroundColor(panel.getColor("actionBarDefaultSubmenuBackground"));
                panel.actionBar.setSubmenuItem(panel.getColor("actionBarDefaultSubmenuItemIcon"), true);
                panel.actionBar.setSubmenuItem(panel.getColor("actionBarDefaultSubmenuItem"), false);
                if(panel.map != null){
                    // The map turns dark when the dark theme is active, or when the white window
                    // background is dim enough. For example, a luminance of 0.5 is below 0.721 and
                    // selects the dark style even in a light theme, while 0.9 keeps the light one.
                    if (ThemeColors.isDark.isActive() || AndroidUtilities.luminance(panel.getColor("windowBackgroundWhite")) < 0.721F) {
                        // The mapDark flag makes the style switch happen only on a real change.
                        // Repeated runs in the same mode do not call setStyle again.
                        if (!panel.mapDark) {
                            panel.mapDark = true;
                            // The night style object comes from the shared app context, using the
                            // nightStyle key.
                            com.mimezo.tasks2.ColorFilterHolder q = AppContext.get().getStyle(AppContext.nightStyle);
                            panel.map.setStyle(q);
                        }
                    } else if (panel.mapDark) {
                        panel.mapDark = false;
                        // A null style puts the map back on its default style.
                        panel.map.setStyle(null);
                    }
                }
                break;
            }
            case 3: {
                ((ThemedScreen) target).updateColors();
                break;
            }
            case 4: {
                DrawerHost host = ((DrawerHost) target);
                host.updateColors();
                break;
            }
            case 5: {
                PanelController controller = ((PanelController) target);
                // The false argument is passed unchanged to applyTheme.
                controller.applyTheme(false);
                break;
            }
            case 6: {
                ((PresenterHolder) target).updateColors();
                break;
            }
            case 7: {
                BottomSheetLayout layout = (BottomSheetLayout) target;
                // The layout and its background view share the app background color, looked up
                // through the layout's own getColor.
                layout.setBackgroundColor(layout.getColor("app_background"));
                layout.backgroundView.setBackgroundColor(layout.getColor("app_background"));

                // The top view gets a square ripple (radius 0) over the plain background color.
                // Both pressed colors are the background blended toward the primary container
                // color.
                int topColor = ThemeColors.getColorInt("app_background", false);
                int topPressedColor = ColorSchemeUtils.blendOnPrimaryContainer(null, "app_background");
                layout.topView.setBackground(ThemeColors.createRipple(0, topColor, topPressedColor, topPressedColor));
                // The bottom view gets a rounded ripple with a 16 dp radius and a base color of 0
                // (transparent), so only its pressed states show a color.
                int bottomRadius = AndroidUtilities.dp(16.0F);
                int bottomPressedColor = ColorSchemeUtils.blendOnPrimaryContainer(null, "app_background");
                layout.bottomView.setBackground(ThemeColors.createRipple(bottomRadius, 0, bottomPressedColor, bottomPressedColor));
                // The composer is optional. It is recolored only when present, and the call runs
                // before ThemeColors.reloadColors.
                if(layout.composer != null) layout.composer.updateColors();
                ThemeColors.reloadColors();
                // The whole settings block below is skipped when no settings screen is attached.
                // Inside it, every step depends on the item list g being non-null.
                ChatSettingsScreen settings = layout.settings;
                if (settings != null) {
                    RippleDrawable rippleDrawable = settings.rippleDrawable;
                    ActionItem itemA = settings.actionItemA;
                    ActionItem itemB = settings.actionItemB;
                    ActionBar holderList = settings.holderList;
                    ItemList g = settings.itemList;

                    if (g != null) {
                        int childCount = g.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            // First pass: each current child row of the item list is recolored by
                            // the settings screen itself.
                            settings.updateRowColors(g.getChildAt(i));
                        }
                        settings.subtitleView.setTextColor(ThemeColors.getColor(settings.context, "app_onSurfaceVariant"));
                        settings.summaryView.setTextColor(ThemeColors.getColor(settings.context, "app_onSurfaceVariant"));
                        settings.headerView.titleText.setTextColor(ThemeColors.getColor(settings.context, "windowBackgroundWhiteBlueHeader"));
                        itemB.setPopupBackgroundColor(ThemeColors.getColor(settings.context, "app_surface2"));
                        itemB.setIconColor(ThemeColors.getColor(settings.context, "app_onSurfaceVariant"));
                        itemA.setIconColor(ThemeColors.getColor(settings.context, "app_onSurfaceVariant"));
                        ThemeColors.setTint(ThemeColors.getColor(settings.context, "app_onSurfaceVariant"), itemA.getBackground());
                        settings.pager.updateColors();
                        // Visibility 0 is View.VISIBLE. While the status view is shown, the status
                        // color follows the app background, and otherwise it follows surface2.
                        settings.statusText = settings.statusView.getVisibility() == 0 ? ThemeColors.getColor(settings.context, "app_background") : ThemeColors.getColor(settings.context, "app_surface2");
                        View footerView = settings.footerView;
                        if (footerView != null) footerView.invalidate();
                        // The same ripple drawable gets two colors: the plain secondary container
                        // color with flag false, and a blend toward the primary container with
                        // flag true.
                        ThemeColors.setRippleColor(ThemeColors.getColor(settings.context, "app_secondaryContainer"), rippleDrawable, false);
                        ThemeColors.setRippleColor(ColorSchemeUtils.blendOnPrimaryContainer(null, "app_secondaryContainer"), rippleDrawable, true);
                        // MULTIPLY tints the icon's existing pixels with the secondary color
                        // instead of replacing its shape.
                        settings.iconView.setColorFilter(new PorterDuffColorFilter(ThemeColors.getColor(settings.context, "app_secondary"), PorterDuff.Mode.MULTIPLY));
                        g.setTextColor(ThemeColors.getColor(settings.context, "app_onSurface"));
                        g.setBackgroundColor(ThemeColors.getColor(settings.context, "app_surface2"));
                        g.setDividerColor(ColorSchemeUtils.primaryTint(null));

                        // Second pass: only the first ItemCell whose position equals the selected
                        // index is invalidated, then the loop stops. Non-ItemCell children are
                        // skipped.
                        for (int i = 0; i < g.getChildCount(); i++) {
                            if (g.getChildAt(i) instanceof ItemCell && ((ItemCell) g.getChildAt(i)).position == settings.selectedIndex) {
                                g.getChildAt(i).invalidate();
                                break;
                            }
                        }
                        settings.bottomBar.setBackgroundColor(ThemeColors.getColor(settings.context, "app_background"));
                        settings.bottomView.invalidate();
                        // The holder list background is the surface color passed through
                        // blendColors with a factor of 0.98, rather than the raw surface color.
                        holderList.setBackgroundColor(AndroidUtilities.blendColors(ThemeColors.getColor(settings.context, "app_surface"), 0.98F));
                        holderList.setItemsColor(ThemeColors.getColor(settings.context, "app_onSurface"), false, true);
                        holderList.setItemsBackgroundColor(ThemeColors.getColor(settings.context, "app_surface2"), false);
                        holderList.setTitleColor(ThemeColors.getColor(settings.context, "app_onSurface"));
                        holderList.setSubmenuBackgroundColor(ThemeColors.getColor(settings.context, "app_surface2"));
                        // As with the action items above, both submenu variants get the same
                        // on-surface color.
                        itemB.setSubmenuItem(ThemeColors.getColor(settings.context, "app_onSurface"), true);
                        itemB.setSubmenuItem(ThemeColors.getColor(settings.context, "app_onSurface"), false);
                        ThemeColors.setTint(ThemeColors.getColor(settings.context, "app_background"), settings.divider);
                        settings.listView.invalidate();

                        // Empty slots in the tasks array are allowed and skipped. Each non-null
                        // task refreshes its own colors.
                        for (int i = 0; i < settings.tasks.length; ++i) {
                            MediaScanTask task = settings.tasks[i];
                            if (task != null) {
                                task.updateColors();
                            }
                        }

                        PanelHost panelHost = settings.panelHost;
                        if (panelHost != null) {
                            panelHost.updateColors();
                        }
                    }
                }
                ViewGroup rowContainer = layout.rowContainer;
                if (rowContainer != null) {
                    int childCount = rowContainer.getChildCount();
                    // Each child is checked as a RecycleCell first. Only children that are not
                    // RecycleCells are then tested as ListRow, so a view matching both is
                    // refreshed once.
                    for (int i = 0; i < childCount; ++i) {
                        View childAt = layout.rowContainer.getChildAt(i);
                        if (childAt instanceof RecycleCell) {
                            ((RecycleCell) childAt).updateColors();
                        } else if (childAt instanceof ListRow) {
                            ((ListRow) childAt).updateColors();
                        }
                    }
                }
                ViewGroup groupContainer = layout.groupContainer;
                if (groupContainer != null) {
                    int count = groupContainer.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View childAt = layout.groupContainer.getChildAt(i);
                        // Each group row is updated with the fixed arguments 0 and true. Other
                        // child types are left alone.
                        if (childAt instanceof GroupRow) {
                            ((GroupRow) childAt).update(0, true);
                        }
                    }
                }
                if (layout.sections != null) {
                    // Every entry of sections is used directly, so the array must not contain
                    // nulls. Each section gets foreground colors and a tint blended against the
                    // layout's colorOwner.
                    for (int i = 0; i < layout.sections.length; ++i) {
                        layout.sections[i].setColors(layout.getColor("app_onSurface"), layout.getColor("app_onSurfaceVariant"));
                        layout.sections[i].setBackgroundTint(ColorSchemeUtils.blendOnPrimaryContainer(layout.colorOwner, "app_surface2"));
                    }
                }
                PopupWindow popup = layout.popup;
                if (popup != null) {
                    View contentView = popup.getContentView();
                    // When the popup content is a ViewGroup with children, its first child is
                    // recolored instead of the wrapper. An empty group, or a content view that is
                    // not a group, is recolored itself.
                    if (contentView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) contentView;
                        if (group.getChildCount() > 0) {
                            contentView = group.getChildAt(0);
                        }
                    }
                    Drawable background = contentView.getBackground();
                    // An existing background keeps its shape and is tinted with a MULTIPLY filter.
                    // Only a view without a background gets a flat surface2 color.
                    if (background != null) {
                        background.setColorFilter(new PorterDuffColorFilter(layout.getColor("app_surface2"), PorterDuff.Mode.MULTIPLY));
                    } else {
                        contentView.setBackgroundColor(layout.getColor("app_surface2"));
                    }
                    contentView.invalidate();
                }
                ChatInfo info = layout.info;
                if (info != null) {
                    DoubleBufferBitmaps buffers = info.buffers;
                    if (buffers != null) {
                        // The dirty flag is set before the buffer view is invalidated, so that
                        // redraw happens with the flag already set.
                        buffers.dirty = true;
                        View view = buffers.view;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                }
                MenuPresenter menu = layout.menu;
                if (menu != null) {
                    menu.updateColors();
                }
                ModeFrameLayout modeLayout = layout.modeLayout;
                if (modeLayout != null) {
                    ItemHolder holder = (ItemHolder) modeLayout.secondary;
                    if (holder != null) {
                        // Each row of the secondary holder is recolored. The holder's items are
                        // cast to a RowItem array, so they must be stored as one.
                        for (RowItem item : (RowItem[]) holder.items) {
                            item.updateColors();
                        }
                    }
                }

                ActionItem menuItem = layout.menuItem;
                if (menuItem != null) {
                    menuItem.updateColors();
                }
                TextView infoText = layout.infoText;
                if (infoText != null) {
                    infoText.updateColors();
                }
                Updatable bottomPanel = layout.bottomPanel;
                if (bottomPanel != null) {
                    StrokeView strokeView = bottomPanel.strokeView;
                    if (strokeView != null) {
                        // The stroke uses the on-background text color at an alpha factor of 0.48,
                        // and it is set before the bottom panel refreshes its own colors.
                        strokeView.setColor(AndroidUtilities.textColorAlpha("app_onBackground", 0.48F));
                    }
                    bottomPanel.updateColors();
                }
                if (layout.topPanel != null) {
                    layout.topPanel.setBackgroundColor(layout.getColor("chat_topPanelBackground"));
                }

                if (layout.backgroundView != null) {
                    layout.getColor("app_background");
                }
                Group group = layout.group;
                if (group != null) {
                    // The group's views list is raw, so each element is cast to View when it is
                    // invalidated.
                    ArrayList views = group.views;
                    for (int i = 0; i < views.size(); ++i)
                        ((View) views.get(i)).invalidate();
                }
                HeaderController header = layout.header;
                if (header != null) {
                    header.updateColors();
                }
                // The two popup presenters are optional and independent. Each is refreshed only if
                // it is set.
                PopupPresenter firstPopup = layout.firstPopup;
                if (firstPopup != null) {
                    firstPopup.updateColors();
                }
                PopupPresenter secondPopup = layout.secondPopup;
                if (secondPopup != null) {
                    secondPopup.updateColors();
                }

                break;
            }
            case 8: {
                ChatHost host = (ChatHost) target;
                ChatList chatList = host.chatList;
                // This branch only invalidates the host's chat list, if there is one.
                if (chatList != null) {
                    chatList.invalidate();
                }
                break;
            }
            case 9: {
                MessageRequest screen = (MessageRequest) target;
                ViewGroup container = screen.container;
                if (container != null) {
                    int childCount = container.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.container.getChildAt(i);
                        // Each chat cell reapplies its stored color key to its color holder, then
                        // invalidates its inner view.
                        if (childAt instanceof ChatCell) {
                            ChatCell cell = (ChatCell) childAt;
                            cell.colorHolder.setColor(cell.colorKey);
                            cell.view.invalidate();
                        }
                    }
                }
                // The header gets a fresh selector drawable from ThemeColors, built with the flag
                // true.
                screen.headerView.setBackgroundDrawable(ThemeColors.getSelectorDrawable(true));
                PhoneCallAcceptedType acceptedType = screen.acceptedType;
                if (acceptedType != null) {
                    acceptedType.refresh();
                }
                CopyableItem copyableItem = screen.copyableItem;
                if (copyableItem != null) {
                    copyableItem.updateColors();
                }
                // Both mode layouts are optional and are refreshed independently.
                ModeFrameLayout firstLayout = screen.firstLayout;
                if (firstLayout != null) {
                    firstLayout.updateColors();
                }
                ModeFrameLayout secondLayout = screen.secondLayout;
                if (secondLayout != null) {
                    secondLayout.updateColors();
                }
                break;
            }
            case 10: {
                ProfileScreen screen = (ProfileScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        // Only ScrollRow children are recolored. Other row types in this list are
                        // left unchanged.
                        if (childAt instanceof ScrollRow) {
                            ((ScrollRow) childAt).updateColors();
                        }
                    }
                }
                break;
            }
            case 11: {
                ChatInfoScreen screen = (ChatInfoScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        // Toggle rows are refreshed with the argument 0. No other child type is
                        // touched here.
                        if (childAt instanceof ToggleRow) {
                            ((ToggleRow) childAt).updateColors(0);
                        }
                    }
                }
                break;
            }
            case 12: {
                ShareSheet screen = (ShareSheet) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    // Same walk as the other list branches, with the child count read once when
                    // the loop starts.
                    for (int childCount = listView.getChildCount(), i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        if (childAt instanceof ContactItemView) {
                            ((ContactItemView) childAt).updateColors();
                        }
                    }
                }
                break;
            }

            case 13:{
                ComposeFooter screen = (ComposeFooter) target;
                View bottomShadow = screen.bottomShadow;
                // Every recolor in this branch depends on bottomShadow being set. The other views
                // are then used without their own checks, except the error row.
                if (bottomShadow != null) {
                    Context context = bottomShadow.getContext();

                    // The top and bottom shadows use different drawables, both tinted with the
                    // same gray shadow key.
                    screen.bottomShadow.setBackgroundDrawable(ThemeColors.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
                    screen.topShadow.setBackgroundDrawable(ThemeColors.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    View addButton = screen.addButton;
                    // The add button gets a ripple with a 6 dp corner radius. Its pressed and
                    // second pressed colors are both the pressed key.
                    int radius = AndroidUtilities.dp(6.0F);
                    int buttonColor = ThemeColors.getColorInt("featuredStickers_addButton", false);
                    int pressedColor = ThemeColors.getColorInt("featuredStickers_addButtonPressed", false);
                    addButton.setBackgroundDrawable(ThemeColors.createRipple(radius, buttonColor, pressedColor, pressedColor));
                    screen.firstInput.setTextColor(ThemeColors.getColorInt("windowBackgroundWhiteBlackText", false));
                    screen.firstInput.setHintTextColor(ThemeColors.getColorInt("windowBackgroundWhiteGrayText", false));
                    screen.secondInput.setTextColor(ThemeColors.getColorInt("windowBackgroundWhiteBlackText", false));
                    screen.secondInput.setHintTextColor(ThemeColors.getColorInt("windowBackgroundWhiteGrayText", false));
                    screen.addButton.setTextColor(ThemeColors.getColorInt("featuredStickers_buttonText", false));

                    RedTextRow errorRow = screen.errorRow;
                    // The error row is optional and is recolored only when present.
                    if (errorRow != null) {
                        errorRow.setColor(ThemeColors.getColorInt("windowBackgroundWhiteRedText5", false));
                    }

                    screen.titleView.setTextColor(ThemeColors.getColorInt("actionBarDefaultTitle", false));
                    screen.footerShadow.setBackground(ThemeColors.getThemedDrawable(context, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
                    screen.thirdInput.setTextColor(ThemeColors.getColorInt("windowBackgroundWhiteBlackText", false));
                    screen.thirdInput.setHintTextColor(ThemeColors.getColorInt("windowBackgroundWhiteGrayText", false));
                }
                break;
            }

            case 14: {
                OptionsRequest screen = (OptionsRequest) target;
                screen.actionItem.setIconColor(ThemeColors.getColorInt("location_actionIcon", false));
                screen.actionItem.setPopupBackgroundColor(ThemeColors.getColorInt("actionBarDefaultSubmenuBackground", false));
                screen.actionItem.setSubmenuItem(ThemeColors.getColorInt("actionBarDefaultSubmenuItemIcon", false), true);
                screen.actionItem.setSubmenuItem(ThemeColors.getColorInt("actionBarDefaultSubmenuItem", false), false);
                if (screen.map != null) {
                    // Unlike the luminance test in case 2, this screen asks its own isDarkMap for
                    // the mode. The mapDark flag again keeps repeated runs from reapplying the
                    // same style.
                    if (OptionsRequest.isDarkMap()) {
                        if (!screen.mapDark) {
                            screen.mapDark = true;
                            com.mimezo.tasks2.ColorFilterHolder q = AppContext.get().getStyle(AppContext.nightStyle);
                            screen.map.setStyle(q);
                            // The accuracy circle is optional. Its stroke and fill are switched
                            // together with the map style, one fixed pair for each mode.
                            if (screen.accuracyCircle != null) {
                                screen.accuracyCircle.setStrokeColor(-1);
                                screen.accuracyCircle.setFillColor(553648127);
                            }
                        }
                    } else if (screen.mapDark) {
                        screen.mapDark = false;
                        screen.map.setStyle(null);
                        if (screen.accuracyCircle != null) {
                            screen.accuracyCircle.setStrokeColor(-16777216);
                            screen.accuracyCircle.setFillColor(536870912);
                        }
                    }
                }
                break;
            }

            case 15: {
                TagEditor screen = (TagEditor) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        if (childAt instanceof TagView) {
                            TagView tag = (TagView) childAt;
                            // The child index i, counted among the list's current children, is
                            // compared to the two row indices. If both indices are equal, the
                            // primary color wins because it is checked first. Tags at other
                            // indices keep their colors.
                            if (i == screen.primaryRow) {
                                tag.setColor(screen.getColor("app_primary"));
                                // The key is stored together with the color, so the tag keeps
                                // which key it was colored from.
                                tag.setColorKey("app_primary");
                            } else if (i == screen.errorRow) {
                                tag.setColor(screen.getColor("app_error"));
                                tag.setColorKey("app_error");
                            }
                        }
                    }
                }
                PreviewView preview = screen.preview;
                // The preview is optional and is refreshed after the tag rows.
                if (preview != null) {
                    preview.updateColors();
                }
                break;
            }

            case 16: {
                ChatPermissions screen = (ChatPermissions) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        // These two checks are separate if statements, not else-if. A child that
                        // is both a ToggleRow and a CopyableItem is recolored by both.
                        if (childAt instanceof ToggleRow) {
                            ((ToggleRow) childAt).updateColors(0);
                        }
                        if (childAt instanceof CopyableItem) {
                            ((CopyableItem) childAt).updateColors();
                            // Copyable rows also get a solid app background color after refreshing
                            // themselves.
                            childAt.setBackgroundColor(screen.getColor("app_background"));
                        }
                    }
                }
                PhoneCallAcceptedType acceptedType = screen.acceptedType;
                if (acceptedType != null) {
                    acceptedType.refresh();
                }
                break;
            }

            case 17: {
                DraftScreen screen = (DraftScreen) target;
                // The screen recolors itself only when its content view exists.
                if (screen.contentView != null) {
                    screen.updateColors();
                }
                break;
            }

            case 18: {
                CallScreen screen = (CallScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        // Only ThemedItemView children are refreshed. Other rows are left alone.
                        if (childAt instanceof ThemedItemView) {
                            ((ThemedItemView) childAt).updateColors();
                        }
                    }
                }
                break;
            }

            case 19: {
                SearchScreen screen = (SearchScreen) target;
                screen.tabs.updateColors();
                // The tabs are relaid out after their colors change.
                screen.tabs.requestLayout();
                // The ripple gets a plain color with flag false and a blended color with flag
                // true, the same pattern used for the settings ripple in case 7.
                ThemeColors.setRippleColor(screen.getColor("app_secondaryContainer"), screen.rippleDrawable, false);
                ThemeColors.setRippleColor(ColorSchemeUtils.blendOnPrimaryContainer(null, "app_secondaryContainer"), screen.rippleDrawable, true);
                screen.iconView.setColorFilter(new PorterDuffColorFilter(screen.getColor("app_secondary"), PorterDuff.Mode.MULTIPLY));
                // The background and indicator colors come from keys stored on the screen itself,
                // not from fixed keys.
                screen.backgroundView.setBackgroundColor(screen.getColor(screen.backgroundColorKey));
                screen.listView.invalidate();
                screen.indicator.setColor(screen.getColor(screen.indicatorColorKey));
                break;
            }
            case 20: {
                SettingsScreen screen = (SettingsScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        // ToggleRow is checked first. IconRow children are refreshed through their
                        // content rather than directly.
                        if (childAt instanceof ToggleRow) {
                            ((ToggleRow) childAt).updateColors(0);
                        } else if (childAt instanceof IconRow) {
                            ((IconRow) childAt).content.updateColors();
                        }
                    }
                }
                break;
            }
            case 21: {
                QrScreen screen = (QrScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    // Same ScrollRow-only walk as the profile branch, applied to this screen's
                    // list.
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        if (childAt instanceof ScrollRow) {
                            ((ScrollRow) childAt).updateColors();
                        }
                    }
                }
                break;
            }
            case 22: {
                PlayerScreen screen = (PlayerScreen) target;
                screen.setBackgroundColor(screen.getColor("app_background"));
                // The screen sets animationMode to 10 and invalidates its content view. It then
                // resets the state holder and clears its cache before calling updateColors.
                screen.animationMode = 10;
                screen.contentView.invalidate();
                StateViewHolder holder = screen.stateHolder;
                int state = StateViewHolder.defaultState;
                holder.reset();
                screen.cache = null;
                screen.updateColors();
                break;
            }
            case 23: {
                LinkScreen screen = (LinkScreen) target;
                ViewGroup listView = screen.listView;
                if (listView != null) {
                    int childCount = listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.listView.getChildAt(i);
                        if (childAt instanceof ActionRow) {
                            ((ActionRow) childAt).updateColors(0);
                        }
                    }
                }
                // The second list gets the same ActionRow treatment as the first, and each list is
                // skipped on its own when null.
                ViewGroup secondListView = screen.secondListView;
                if (secondListView != null) {
                    int childCount = secondListView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = screen.secondListView.getChildAt(i);
                        if (childAt instanceof ActionRow) {
                            ((ActionRow) childAt).updateColors(0);
                        }
                    }
                }
                View linkButton = screen.linkButton;
                // The link button gets a ripple with a 4 dp radius in the add-button colors, and
                // the progress view gets the progress circle color.
                int radius = AndroidUtilities.dp(4.0F);
                int buttonColor = ThemeColors.getColorInt("featuredStickers_addButton", false);
                int pressedColor = ThemeColors.getColorInt("featuredStickers_addButtonPressed", false);
                linkButton.setBackground(ThemeColors.createRipple(radius, buttonColor, pressedColor, pressedColor));
                screen.progressView.setProgressColor(ThemeColors.getColorInt("progressCircle", false));
                break;
            }
            default: {
                // Any code outside 0 to 23 lands here, so the target must be a choice screen.
                ChoiceScreen screen = (ChoiceScreen) target;
                ArrayList items = screen.items;
                // The item list is rebuilt only in mode 1. Other modes keep their items and just
                // refresh the list.
                if (screen.mode == 1) {
                    items.clear();
                    int[][] presets;
                    // The preset table follows the active dark or light state, so a theme switch
                    // swaps the whole set of items.
                    if (ThemeColors.isDark.isActive()) {
                        presets = ChoiceScreen.darkPresets;
                    } else {
                        presets = ChoiceScreen.lightPresets;
                    }

                    for (int i = 0; i < presets.length; ++i) {
                        int[] preset = presets[i];
                        // A one-value preset becomes a fragment built from that value with 0 and
                        // 45. Any other preset uses indices 0 to 3, so it needs at least four
                        // values. For example, {a, b, c, d} builds a fragment from a, b, c and d
                        // with the key "c".
                        if (preset.length == 1) {
                            items.add(new LockedChatFragment("c", preset[0], 0, 45));
                        } else {
                            items.add(new LockedChatFragment(preset[0], preset[1], preset[2], preset[3], "c"));
                        }
                    }
                }
                // The list is updated in every case, after any rebuild, so it always reflects the
                // current items.
                screen.updateList();
                break;
            }
        }
    }
}
