/*
 * Binds the team info layout, whose ConstraintLayout root holds one required list. bind looks up
 * recyclerView once and throws an exception naming that id if it is missing. Otherwise it casts
 * the root and returns the wrapper, whose getRoot gives back the same view.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentTeamInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private TwSportFragmentTeamInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwSportFragmentTeamInfoBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root passed in is not a ConstraintLayout.
        return new TwSportFragmentTeamInfoBinding((ConstraintLayout) rootView, recyclerView);
    }
}
