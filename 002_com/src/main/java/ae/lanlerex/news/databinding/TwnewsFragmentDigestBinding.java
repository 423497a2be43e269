/*
 * Wraps twnews_fragment_digest, a ConstraintLayout with a title, a RecyclerView, a RelativeLayout,
 * an open-app button and an included empty panel. bind resolves the plain children by id and turns
 * the emptyPanel view into a nested TwnewsDigestEmptyPanelBinding. Callers therefore reach the
 * panel's button, image and description through emptyPanel rather than through this class. The
 * whole tree, panel included, is checked before a binding is returned.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwnewsFragmentDigestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its getRoot gives the panel's LinearLayout.
   */
  @NonNull
  public final TwnewsDigestEmptyPanelBinding emptyPanel;

  @NonNull
  public final RecyclerView newsRecycleView;

  @NonNull
  public final MaterialButton openAppButton;

  @NonNull
  public final RelativeLayout recyclerViewMaxHeight;

  @NonNull
  public final TextView title;

  private TwnewsFragmentDigestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwnewsDigestEmptyPanelBinding emptyPanel,
      @NonNull RecyclerView newsRecycleView, @NonNull MaterialButton openAppButton,
      @NonNull RelativeLayout recyclerViewMaxHeight, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyPanel = emptyPanel;
    this.newsRecycleView = newsRecycleView;
    this.openAppButton = openAppButton;
    this.recyclerViewMaxHeight = recyclerViewMaxHeight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentDigestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twnews_fragment_digest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentDigestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyPanel;
      // Fetched as a plain View because only the nested bind needs its concrete type.
      View emptyPanel = rootView.findViewById(id);
      if (emptyPanel == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups. A child missing inside the panel throws from the
      // nested bind, naming that inner id, even if outer views are absent too, and the panel root
      // must also be a LinearLayout.
      TwnewsDigestEmptyPanelBinding binding_emptyPanel = TwnewsDigestEmptyPanelBinding.bind(emptyPanel);

      id = R.id.newsRecycleView;
      RecyclerView newsRecycleView = rootView.findViewById(id);
      if (newsRecycleView == null) {
        break missingId;
      }

      id = R.id.openAppButton;
      MaterialButton openAppButton = rootView.findViewById(id);
      if (openAppButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewMaxHeight;
      RelativeLayout recyclerViewMaxHeight = rootView.findViewById(id);
      if (recyclerViewMaxHeight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw panel view, which is why this field's type
      // differs from the others.
      return new TwnewsFragmentDigestBinding((ConstraintLayout) rootView, binding_emptyPanel,
          newsRecycleView, openAppButton, recyclerViewMaxHeight, title);
    }
    // Covers only the outer lookups; failures inside the panel throw from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
