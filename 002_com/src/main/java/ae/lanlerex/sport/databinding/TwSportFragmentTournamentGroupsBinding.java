/*
 * Gives typed access to the tournament groups screen's progress bar, list and horizontal scroller,
 * all found once under a ConstraintLayout root. Because the constructor is private, bind is the
 * only way to build an instance. bind searches progressBar, recyclerView and scrollView in that
 * order and throws on the first one missing. After that the fields and getRoot serve the caller
 * directly.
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

public final class TwSportFragmentTournamentGroupsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalScrollView scrollView;

    private TwSportFragmentTournamentGroupsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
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
    public static TwSportFragmentTournamentGroupsBinding bind(@NonNull View rootView) {
        // Updated before each search, so leaving the labeled block by break keeps the id of the
        // first view that was not found.
        int id;
        missingId: {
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

            // Casting throws ClassCastException when the top view of the layout is not a
            // ConstraintLayout.
            return new TwSportFragmentTournamentGroupsBinding((ConstraintLayout) rootView,
                    progressBar, recyclerView, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
