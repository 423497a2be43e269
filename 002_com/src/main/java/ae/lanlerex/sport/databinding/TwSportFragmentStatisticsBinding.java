/*
 * Wraps a statistics screen whose root is a ConstraintLayout and gives typed references to its
 * empty placeholder, progress bar, list and horizontal scroller. The constructor is private, so
 * bind is the only way to get an instance. bind resolves each child by id in a fixed order and
 * stops at the first one it cannot find. Callers then use the public fields, and getRoot hands
 * back the same root for attaching to a host.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of the included placeholder layout, built by passing the view found under
     * empty_placeholder to that layout's own bind.
     */
    @NonNull
    public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalScrollView scrollView;

    private TwSportFragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.emptyPlaceholder = emptyPlaceholder;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwSportFragmentStatisticsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a break out of the labeled block leaves the id
        // of the first missing view; for example, an absent progressBar leaves id equal to
        // R.id.progressBar.
        int id;
        missingId: {
            View emptyPlaceholder;
            id = R.id.empty_placeholder;
            emptyPlaceholder = rootView.findViewById(id);
            // When the placeholder is absent the whole inner block is skipped, and the throw below
            // still reports empty_placeholder.
            if (emptyPlaceholder != null) {
                TwSportLayoutEmptyPlaceholderBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(emptyPlaceholder);
                id = R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar == null) {
                    break missingId;
                }

                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.scrollView;
                HorizontalScrollView scrollView = rootView.findViewById(id);
                if (scrollView == null) {
                    break missingId;
                }

                // The cast throws ClassCastException if the view passed in is not a
                // ConstraintLayout.
                return new TwSportFragmentStatisticsBinding((ConstraintLayout) rootView, binding_emptyPlaceholder, progressBar, recyclerView, scrollView);
            }
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message, and throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
