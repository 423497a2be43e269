/*
 * Binds the views of the twnews_fragment_start_tags layout to typed fields: a footer with its
 * button, a progress bar, a RecyclerView, a toolbar and two text views. inflate builds the tree
 * and delegates to bind, which looks up all seven children by ID before calling the private
 * constructor, so no partial binding is ever returned. bind can also wrap a root inflated
 * elsewhere, as long as it is a ConstraintLayout holding every required ID.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwnewsFragmentStartTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView twnewsTextview4;

  @NonNull
  public final TextView twnewsTextview5;

  /**
   * Only bind calls this, after checking each view, which is why the fields can be final and
   * marked non-null.
   */
  private TwnewsFragmentStartTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clFooter,
      @NonNull ContentLoadingProgressBar progress, @NonNull RecyclerView rvMedia,
      @NonNull MaterialToolbar toolbar, @NonNull TextView twnewsTextview4,
      @NonNull TextView twnewsTextview5) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clFooter = clFooter;
    this.progress = progress;
    this.rvMedia = rvMedia;
    this.toolbar = toolbar;
    this.twnewsTextview4 = twnewsTextview4;
    this.twnewsTextview5 = twnewsTextview5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentStartTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: the root is created without a parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentStartTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying the parent lets the parent build the root's layout
    // params without attaching it; the attach step is done separately right after.
    View root = inflater.inflate(R.layout.twnews_fragment_start_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentStartTagsBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that was
    // missing; for example, a layout lacking rvMedia stops after progress is found.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = rootView.findViewById(id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = rootView.findViewById(id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twnews_textview4;
      TextView twnewsTextview4 = rootView.findViewById(id);
      if (twnewsTextview4 == null) {
        break missingId;
      }

      id = R.id.twnews_textview5;
      TextView twnewsTextview5 = rootView.findViewById(id);
      if (twnewsTextview5 == null) {
        break missingId;
      }

      // getRoot returns this same cast rootView, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new TwnewsFragmentStartTagsBinding((ConstraintLayout) rootView, btnNext, clFooter,
          progress, rvMedia, toolbar, twnewsTextview4, twnewsTextview5);
    }
    // The failure is reported as a NullPointerException carrying the full resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
