/*
 * Feeds the debug menu list. Each row is a DebugMenuItem, and onCreateHolder picks a cell class
 * for it through DebugMenuItemSwitchMap; G then fills that cell according to the item's ordinal.
 * The row list comes from DebugMenuFragment.buildItems through createItems. Text, the theme and
 * the selected backend are all read from the owning fragment, so rebinding after the fragment's
 * backend changes shows the new radio state. isEnabled keeps header and divider rows from being
 * clicked. The bind helpers and G check each cell's class before casting, so a holder of an
 * unexpected kind is left unchanged instead of failing.
 */
package com.mimezo.debug;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.dns.ServerInfo;
import com.mimezo.dns.ServerType;
import com.mimezo.cells.DividerCell;
import com.mimezo.cells.HeaderCell;
import com.mimezo.cells.IconSwitchCell;
import com.mimezo.cells.IconTextCell;
import com.mimezo.cells.ShadowSectionCell;
import com.mimezo.cells.TextActionCell;
import com.mimezo.components.EmptyCell;
import com.mimezo.components.ServerOptionCell;
import com.mimezo.k1.l1;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.TypedHolder;
import com.mimezo.messenger.R;
import com.mimezo.clicks.Theme;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DebugMenuAdapter extends EnumListAdapter {
    /**
     * Owning screen. It supplies strings through getStringRes, the theme for new cells, the
     * current backend for radio state, and the item list.
     */
    public final DebugMenuFragment fragment;

    public DebugMenuAdapter(DebugMenuFragment fragment) {
        // createViewTypes must be static because it runs as the super constructor's argument,
        // before this.fragment is assigned.
        super(createViewTypes());
        this.fragment = fragment;
    }

    // Maps every item type to itself.
    private static LinkedHashMap createViewTypes() {
        com.mimezo.on.a entries = DebugMenuItem.entries;
        int capacity = com.mimezo.in.u.a(com.mimezo.in.l.k(entries));
        // The capacity derived from the entries is raised to at least 16, the usual HashMap
        // default, so a short enum never gets a smaller table.
        int i = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps insertion order, so the view types keep the iteration order of
        // DebugMenuItem.entries.
        LinkedHashMap map = new LinkedHashMap<>(i);
        com.mimezo.eo.b iterator = new com.mimezo.eo.b(1, entries);
        while (iterator.hasNext()) {
            Object key;
            Object value = key = iterator.next();
            com.mimezo.wb.a.y((Enum) key, map, value);
        }
        return map;
    }

    /**
     * Sets the icon and label only when the holder's view is an IconTextCell. Any other view is
     * ignored, so a mismatched row keeps its old content instead of throwing.
     */
    public static final void bindIconText(TypedHolder holder, int icon, String text) {
        View itemView = holder.a;
        IconTextCell cell;
        if (itemView instanceof IconTextCell) {
            cell = (IconTextCell) itemView;
        } else {
            cell = null;
        }
        if (cell != null) {
            cell.setIconAndText(icon, text);
        }
    }

    /**
     * Uses the same guarded bind for headers. HeaderCell is held as a TextView here, which the
     * assignment shows it extends.
     */
    public static final void bindHeader(TypedHolder holder, String text) {
        View itemView = holder.a;
        TextView view;
        if (itemView instanceof HeaderCell) {
            view = (HeaderCell) itemView;
        } else {
            view = null;
        }
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Writes into the cell's textView field rather than the cell itself. Views that are not a
     * TextActionCell are skipped.
     */
    public static final void bindTextAction(TypedHolder holder, String text) {
        View itemView = holder.a;
        TextActionCell cell;
        if (itemView instanceof TextActionCell) {
            cell = (TextActionCell) itemView;
        } else {
            cell = null;
        }
        if (cell != null) {
            cell.textView.setText(text);
        }
    }

    @Override
    public final void G(l1 viewHolder, int position) {
        // The try is needed because InetAddress.getByName declares UnknownHostException. rethrow
        // passes that exception on unchecked rather than wrapping it.
        try {
            TypedHolder holder = (TypedHolder) viewHolder;
            View itemView = holder.a;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            boolean isDividerCell = itemView instanceof DividerCell;
            // This flag is never changed. It is the unchecked state for server rows whose type
            // does not match the backend's type.
            boolean defaultChecked = false;
            if (isDividerCell) {
                // No divider above a section divider or after the last row.
                DebugMenuItem next = (DebugMenuItem) com.mimezo.in.j.s(position + 1, items);
                ((DividerCell) itemView).needDivider = next != null && next != DebugMenuItem.ServerSectionDivider
                        && next != DebugMenuItem.DebuggingSectionDivider && next != DebugMenuItem.ConfigureSectionDivider;
            }
            // The switch uses the holder's stored item ordinal, not its position, so the bound
            // content always matches the cell class created for that type. Position is used only
            // to find the next item for the divider flag.
            int ordinal = ((DebugMenuItem) holder.type).ordinal();
            IconSwitchCell switchCell = null;
            ServerOptionCell optionCell = null;
            DebugMenuFragment fragment = this.fragment;
            switch (ordinal) {
                case 0:
                    bindHeader(holder, fragment.getStringRes(R.string.UseProxyAddress));
                    return;
                case 1:
                    {
                        // Parsing a literal IP does no name lookup. getHostAddress gives back its
                        // text form, which is joined with the port to make the displayed address.
                        InetAddress byName = InetAddress.getByName("203.0.113.10");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
                        String address = byName.getHostAddress() + ":443";
                        if (itemView instanceof ServerOptionCell) {
                            optionCell = (ServerOptionCell) itemView;
                        }
                        if (optionCell != null) {
                            // This row is checked only when the fragment's backend type is Prod.
                            // For example, with Stage selected this row shows unchecked and the
                            // case 2 row shows checked.
                            optionCell.bind("Prod", address, fragment.backend.type == ServerType.Prod ? true : defaultChecked, true);
                        }
                        break;
                    }
                case 2:
                    {
                        InetAddress byName = InetAddress.getByName("203.0.113.20");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
                        String address = byName.getHostAddress() + ":9009";
                        if (itemView instanceof ServerOptionCell) {
                            optionCell = (ServerOptionCell) itemView;
                        }
                        if (optionCell != null) {
                            optionCell.bind("Stage", address, fragment.backend.type == ServerType.Stage ? true : defaultChecked, true);
                            return;
                        }
                        break;
                    }
                case 3:
                    {
                        InetAddress byName = InetAddress.getByName("203.0.113.20");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
                        // PreStage uses the same host as Stage and differs only by port, 19009
                        // instead of 9009.
                        String address = byName.getHostAddress() + ":19009";
                        if (itemView instanceof ServerOptionCell) {
                            optionCell = (ServerOptionCell) itemView;
                        }
                        if (optionCell != null) {
                            optionCell.bind("PreStage", address, fragment.backend.type == ServerType.PreStage ? true : defaultChecked, true);
                            return;
                        }
                        break;
                    }
                case 4:
                    // The custom row shows the stored endpoint, bound as checked, only when the
                    // backend type is Other.
                    if (itemView instanceof ServerOptionCell) {
                        optionCell = (ServerOptionCell) itemView;
                    }
                    if (optionCell != null) {
                        ServerInfo backend = fragment.backend;
                        if (backend.type == ServerType.Other) {
                            optionCell.bind("Custom", backend.endpoint, true, false);
                            return;
                        }
                        // Otherwise the cell is reshaped by hand. Only the title shows, the radio
                        // is unchecked and there is no divider. The address is hidden with GONE
                        // (8), and the title is stretched to full height (-1, MATCH_PARENT) with
                        // no top margin so it sits alone in the row.
                        TextView titleView = optionCell.titleView;
                        titleView.setText("Custom");
                        optionCell.radioButton.setChecked(false, false);
                        optionCell.needDivider = false;
                        optionCell.addressView.setVisibility(8);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                        layoutParams.height = -1;
                        layoutParams.topMargin = 0;
                        titleView.setLayoutParams(layoutParams);
                        // setWillNotDraw(true) tells the framework this view does no drawing of
                        // its own, so its onDraw is skipped in this state.
                        optionCell.setWillNotDraw(true);
                        return;
                    }
                    break;
                case 6:
                    bindHeader(holder, fragment.getStringRes(R.string.DebugMenuSectionDebugging));
                    return;
                case 7:
                    bindIconText(holder, R.drawable.ic_support_default_24, fragment.getStringRes(R.string.DebugMenuCopyReportDetails));
                    return;
                case 8:
                    bindIconText(holder, R.drawable.lanlerex_innovation, fragment.getStringRes(R.string.DebugMenuFastActions));
                    return;
                case 9:
                    bindIconText(holder, R.drawable.lanlerex_flag, fragment.getStringRes(R.string.DebugMenuFeatureFlags));
                    return;
                case 10:
                    bindIconText(holder, R.drawable.permissions_icon, fragment.getStringRes(R.string.DebugMenuPermissionDashboard));
                    return;
                case 11:
                    {
                        String text = fragment.getStringRes(R.string.DebugMenuShowDebugView);
                        // The switch shows SharedConfig.debugOverlayEnabled as it was at bind
                        // time. A change to that flag made elsewhere appears only after this row
                        // is rebound.
                        boolean debugOverlayEnabled = SharedConfig.debugOverlayEnabled;
                        if (itemView instanceof IconSwitchCell) {
                            switchCell = (IconSwitchCell) itemView;
                        }
                        if (switchCell != null) {
                            switchCell.iconView.setImageResource(R.drawable.lanlerex_bug);
                            switchCell.textView.setText(text);
                            switchCell.switchView.setChecked(debugOverlayEnabled, true);
                            return;
                        }
                        break;
                    }
                case 12:
                    // Both crash rows share one icon; only their labels tell them apart.
                    bindIconText(holder, R.drawable.lanlerex_ghost, fragment.getStringRes(R.string.DebugMenuCrashApp));
                    return;
                case 13:
                    bindIconText(holder, R.drawable.lanlerex_ghost, fragment.getStringRes(R.string.DebugMenuNativeCrash));
                    return;
                case 14:
                    bindIconText(holder, R.drawable.lanlerex_image_rounded, fragment.getStringRes(R.string.DebugMenuTestPages));
                    return;
                case 16:
                    bindHeader(holder, fragment.getStringRes(R.string.DebugMenuSectionConfiguration));
                    return;
                case 17:
                    bindIconText(holder, R.drawable.lanlerex_setting, fragment.getStringRes(R.string.DebugMenuConfigureLogs));
                    return;
                case 18:
                    bindIconText(holder, R.drawable.lanlerex_setting, fragment.getStringRes(R.string.DebugMenuConfigureCalls));
                    return;
                case 20:
                    bindHeader(holder, fragment.getStringRes(R.string.DebugLogsSection));
                    return;
                case 21:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugSendLogs));
                    return;
                case 22:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugSendLastLogs));
                    return;
                case 23:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugSendVoipLogs));
                    return;
                case 24:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugSendNetworkLogs));
                    return;
                case 25:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugSendLastNetworkLogs));
                    return;
                case 26:
                    bindTextAction(holder, fragment.getStringRes(R.string.DebugClearLogs));
                    return;
                // Ordinals with no case, such as 5, 15 and 19, which get shadow cells, bind
                // nothing beyond the divider flag set above.
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final ArrayList createItems() {
        return DebugMenuFragment.buildItems(fragment);
    }

    @Override
    public final TypedHolder onCreateHolder(ViewGroup group, Enum type) {
        // The item's slot in DebugMenuItemSwitchMap picks the cell class: 1-4 headers, 5-7 shadow
        // dividers, 8-11 server options, 12-20 icon rows, 21 the overlay switch and 22-27 text
        // actions. A null type becomes -1, and an ordinal never written into the map reads 0. Both
        // fall to the default branch and get an EmptyCell.
        DebugMenuItem item = (DebugMenuItem) type;
        Theme theme = fragment.theme;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "parent");
        View view;
        switch (item == null ? -1 : DebugMenuItemSwitchMap.$SwitchMap$com$mimezo$debugmenu$DebugMenuItem[item.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new HeaderCell(context, theme);
                    break;
                }
            case 5:
            case 6:
            case 7:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new ShadowSectionCell(context);
                    break;
                }
            case 8:
            case 9:
            case 10:
            case 11:
                {
                    Context context = group.getContext();
                    // ServerOptionCell takes no theme, unlike the header, icon, switch and text
                    // cells.
                    view = new ServerOptionCell(context);
                    break;
                }
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new IconTextCell(context, theme);
                    break;
                }
            case 21:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new IconSwitchCell(context, theme);
                    break;
                }
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new TextActionCell(context, theme, 0.0F, 12);
                    break;
                }
            default:
                {
                    Context context = group.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view = new EmptyCell(context);
                    break;
                }
        }
        // A null type is stored as Unknown, so G and isEnabled still have an ordinal to read.
        return new TypedHolder(view, item == null ? DebugMenuItem.Unknown : item);
    }

    @Override
    public final boolean isEnabled(l1 viewHolder) {
        // Ordinals 0, 6, 16 and 20 are the header cases and 5, 15 and 19 the shadow-divider cases
        // in DebugMenuItemSwitchMap, so only those seven types are not clickable. For example, the
        // row bound as DebugSendLogs (ordinal 21) returns true.
        int ordinal = ((DebugMenuItem) ((TypedHolder) viewHolder).type).ordinal();
        return ordinal != 0 && ordinal != 5 && ordinal != 6 && ordinal != 15 && ordinal != 16 && ordinal != 19
                && ordinal != 20;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
