/*
 * Binds the teams list screen, whose root is a SwipeRefreshLayout holding an empty placeholder
 * layout, an initial progress bar and the list. bind first resolves the placeholder and wraps it
 * in that layout's own binding. It then finds initialProgress and recyclerView, throwing on the
 * first id that is not found. The swipeRefresh field and getRoot refer to the same root view.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentTeamsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

    @NonNull
    public final ProgressBar initialProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private TwSportFragmentTeamsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder,
            @NonNull ProgressBar initialProgress, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyPlaceholder = emptyPlaceholder;
        this.initialProgress = initialProgress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwSportFragmentTeamsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If the placeholder is missing the inner block is
        // skipped entirely, and the throw reports empty_placeholder.
        int id;
        missingId: {
            View emptyPlaceholder;
            id = R.id.empty_placeholder;
            emptyPlaceholder = rootView.findViewById(id);
            if (emptyPlaceholder != null) {
                TwSportLayoutEmptyPlaceholderBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(emptyPlaceholder);
                id = R.id.initialProgress;
                ProgressBar initialProgress = rootView.findViewById(id);
                if (initialProgress == null) {
                    break missingId;
                }

                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    break missingId;
                }

                // No search is needed because the refresh layout is the root itself. The cast
                // throws ClassCastException if the root is some other type.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

                return new TwSportFragmentTeamsBinding((SwipeRefreshLayout) rootView, binding_emptyPlaceholder, initialProgress, recyclerView, swipeRefresh);
            }
        }
        // Converts the id into its resource name so the exception names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
