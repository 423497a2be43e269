/*
 * Shows storage figures in three stacked parts: a text for the cache size, a thin bar split into
 * three coloured segments, and a text for free of total. The constructor builds the segments with
 * zero weight. setUsage then sets each segment's weight to a byte count, so the segment widths
 * follow the ratios of the sizes.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The device storage row: the cache's size, then a bar of the volume's use (cache, other files,
 * free) and the free and total space under it.
 */
public class StorageUsageView extends LinearLayout {
    public final TextView cacheView;
    public final LinearLayout usageBar;
    public final TextView freeView;
    private final View cacheBar;
    private final View otherBar;
    private final View freeBar;

    public StorageUsageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = AndroidUtilities.dp(16);
        setPadding(pad, AndroidUtilities.dp(12), pad, AndroidUtilities.dp(12));
        cacheView = new TextView(context);
        cacheView.setTextSize(16);
        cacheView.setTextColor(Theme.getColor("app_onSurface"));
        addView(cacheView);
        usageBar = new LinearLayout(context);
        // usageBar must exist before these calls because bar adds each segment to it, and the
        // order of the calls sets the segments' order from left to right.
        cacheBar = bar(context, "app_primary");
        otherBar = bar(context, "app_onSurfaceVariant");
        freeBar = bar(context, "app_outline");
        addView(usageBar, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(6)));
        freeView = new TextView(context);
        freeView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
        addView(freeView);
    }

    private View bar(Context context, String colorKey) {
        View view = new View(context);
        view.setBackgroundColor(Theme.getColor(colorKey));
        // With weight 0 and width 0, a segment takes no space until setUsage weighs it.
        usageBar.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0f));
        return view;
    }

    /** While {@code calculating}, the sizes are not known yet; -1 stands for a size not measured. */
    public void setUsage(boolean calculating, long databaseSize, long cacheSize, long freeSize, long totalSize) {
        Context context = getContext();
        // A negative cacheSize is shown the same way as calculating. databaseSize is not read
        // here.
        if (calculating || cacheSize < 0) {
            cacheView.setText(context.getString(R.string.CalculatingSize));
        } else {
            cacheView.setText(context.getString(R.string.CacheSize, Formatter.formatFileSize(context, cacheSize)));
        }
        // Without a free size of 0 or more and a positive total, both the free text and the bar
        // keep whatever they showed before.
        if (freeSize >= 0 && totalSize > 0) {
            freeView.setText(context.getString(R.string.StorageFreeOfTotal, Formatter.formatFileSize(context, freeSize), Formatter.formatFileSize(context, totalSize)));
            long cache = Math.max(cacheSize, 0L);
            weigh(cacheBar, cache);
            // Other files are the used space minus the cache, clamped at 0. For example, total 64
            // GB, free 20 GB and cache 2 GB give weights of 2, 42 and 20.
            weigh(otherBar, Math.max(totalSize - freeSize - cache, 0L));
            weigh(freeBar, freeSize);
        }
    }

    private static void weigh(View view, long size) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        // The long becomes a float weight, and only the ratios between the three segments decide
        // their widths.
        params.weight = size;
        view.setLayoutParams(params);
    }
}
