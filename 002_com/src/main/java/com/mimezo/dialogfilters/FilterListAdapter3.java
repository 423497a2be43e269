/*
 * Feeds the folder setup list: an animation at position 0, a hint at 1, a header at 2, and one
 * movable row per folder from 3 onward. filters holds the folders unwrapped from the controller's
 * FilterHolder list; the fragment replaces it on updates and reads it back on pause to save the
 * order. Each row wires its menu button to the fragment's showFilterMenu and its handle to the
 * fragment's ItemTouchHelper. Row types follow position alone, so indexes into filters are always
 * the position minus three.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.MotionEvent;

import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.tasks2.WallpaperType;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.ui.Components.RLottieDrawable;
import com.mimezo.ui.Components.RLottieImageView;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.messenger.R;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.Theme;
import com.mimezo.support.FilterFactory;
import com.mimezo.support.ColorMath;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.rows.MoveRowView;
import com.mimezo.views.SpacerView;
import kotlin.collections.CollectionsKt;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.placeholder2.TitleHeaderView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FilterListAdapter3 extends RecyclerListView.SelectionAdapter {
    public final DialogFiltersSetupActivity fragment;
    /**
     * Not final: the fragment swaps in a fresh list whenever OnDialogFiltersUpdated arrives.
     */
    public ArrayList filters;

    public FilterListAdapter3(DialogFiltersSetupActivity fragment) {
        this.fragment = fragment;
        // Only the filter of each holder is kept, in the controller's order.
        ArrayList filtersHolders = fragment.getMessagesController().dialogFilters;
        Intrinsics.checkNotNullExpressionValue(filtersHolders, "dialogFilters");
        ArrayList mapped = new ArrayList();
        for (Object filtersHolder : filtersHolders) {
            FilterHolder filterHolder = (FilterHolder) filtersHolder;
            mapped.add(filterHolder.filter);
        }
        this.filters = mapped;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        if (itemView instanceof MoveRowView) {
            MoveRowView row = (MoveRowView) itemView;
            // the first three rows are the animation, hint and header
            int index = position - 3;
            // getOrNull turns an index outside filters into null, so such a row is left unbound
            // instead of throwing.
            DialogFilter filter = (DialogFilter) CollectionsKt.getOrNull(filters, index);
            if (filter != null) {
                TextView title = row.title;
                title.setText(FilterFactory.getTitle(filter, false));

                View menu = row.menu;
                // The menu is hidden only for locked filters that are not WallpaperType;
                // every other row shows it.
                boolean isLocked = filter.isLocked() && !(filter instanceof WallpaperType);
                menu.setVisibility(isLocked ? View.GONE : View.VISIBLE);
                // The listener captures this filter, so a recycled row gets a new listener on each
                // bind.
                menu.setOnClickListener(v -> fragment.showFilterMenu(v, filter));

                WallpaperType dataFilter = filter instanceof WallpaperType ? (WallpaperType) filter : null;
                // Hidden app-kept folders are drawn dimmed: the title at 40% of the text colour,
                // on the surface1 background.
                boolean isSelected = dataFilter != null && dataFilter.isHide();
                if (isSelected) {
                    title.setTextColor(ColorMath.withAlpha(ThemeColors.getColor(row, "app_onBackground"), 0.4f));
                    row.setBackgroundColor(ThemeColors.getColor(row, "app_surface1"));
                } else {
                    title.setTextColor(ThemeColors.getColor(row, "app_onBackground"));
                    row.setBackgroundColor(ThemeColors.getColor(row, "app_background"));
                }

                // Example: with 2 folders the count is 5, so the row at position 4 has no divider
                // and the row at 3 does.
                row.needDivider = position != getItemCount() - 1;
                row.state = fragment;

                ImageView handle = row.icon;
                handle.setOnTouchListener((v, event) -> {
                    // A touch on the handle starts dragging the row.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        fragment.swipeHelper.startDrag(holder);
                    }
                    // Returning false leaves the touch unconsumed, so the view's other touch
                    // handling still runs.
                    return false;
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogFiltersSetupActivity activity = fragment;
        Theme theme = activity.theme;
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView;
        // viewType comes from getItemViewType, so types 0 to 3 map to the animation, hint, header
        // and folder row.
        if (viewType == 0) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            RLottieImageView lottie = new RLottieImageView(context);
            ViewGroup.LayoutParams lp = LayoutUtils.createFrame(-1, -2, 17);
            lottie.setLayoutParams(lp);
            lottie.setScaleType(ImageView.ScaleType.CENTER);
            // The animation is 126dp square and starts as soon as the view is made.
            lottie.setAnimation(new RLottieDrawable(R.raw.dialog_folders_lottie, "dialog_folders_lottie", DensityUtils.dpToPxInt(126), DensityUtils.dpToPxInt(126), true, null));
            lottie.playAnimation();
            itemView = lottie;
            // A tap plays the animation again unless it is playing.
            itemView.setOnClickListener(v -> {
                if (!lottie.isPlaying()) {
                    lottie.playAnimation();
                }
            });
        } else if (viewType == 1) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            HintTextView hint = new HintTextView(context, theme);
            ViewGroup.LayoutParams lp = LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0);
            hint.setLayoutParams(lp);
            hint.setText(activity.getStringRes(R.string.CreateNewFilterInfo));
            itemView = hint;
        } else if (viewType == 2) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            TitleHeaderView header = new TitleHeaderView(context, theme);
            ViewGroup.LayoutParams lp = LayoutUtils.createFrame(-1, -2, 8388611, 0, DensityUtils.dpToPxInt(16), 0, 0);
            header.setLayoutParams(lp);
            header.setText(activity.getStringRes(R.string.Filters));
            itemView = header;
        } else if (viewType == 3) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            itemView = new MoveRowView(context, theme);
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            itemView = new SpacerView(context, 8);
        }

        // All types share the plain Holder; binding work happens only for MoveRowView rows.
        return new RecyclerListView.Holder(itemView);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        // Only the animation, which a tap replays, and the folder rows react to touches; the hint
        // and header do not.
        return type == 0 || type == 3;
    }

    // Without filters only the animation and the hint are shown.
    @Override
    public int getItemCount() {
        // Example: 4 folders give 7 items, at positions 0 to 6.
        return filters.isEmpty() ? 2 : filters.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 keep their own type; every later position is a folder row of type
        // 3.
        return Math.min(position, 3);
    }
}
