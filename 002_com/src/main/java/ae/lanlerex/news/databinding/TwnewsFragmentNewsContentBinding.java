/*
 * Binds the article-content layout, whose ConstraintLayout root also serves as clContainer. It
 * holds title and subtitle text, two images, an inner layout and a TouchyWebView for the body.
 * bind casts the root first, then resolves the six children by id in a fixed order. It stops at
 * the first one not found and reports that id's resource name. inflate is a thin wrapper that
 * loads the layout and passes its root to bind.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.news.widget.TouchyWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsFragmentNewsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView twnewsImageview2;

  @NonNull
  public final TouchyWebView wvBody;

  private TwnewsFragmentNewsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivCollapse, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ImageView twnewsImageview2, @NonNull TouchyWebView wvBody) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clLayout = clLayout;
    this.ivCollapse = ivCollapse;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.twnewsImageview2 = twnewsImageview2;
    this.wvBody = wvBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.twnews_fragment_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentNewsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported. id is still unset here,
      // which is harmless because no break can happen before the first assignment below.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.clLayout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      ImageView ivCollapse = rootView.findViewById(id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout id is spelled twnews_imageview2 while the field is twnewsImageview2, so search
      // for both spellings when tracing its uses.
      id = R.id.twnews_imageview2;
      ImageView twnewsImageview2 = rootView.findViewById(id);
      if (twnewsImageview2 == null) {
        break missingId;
      }

      // Assigning the lookup to TouchyWebView casts it, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.wvBody;
      TouchyWebView wvBody = rootView.findViewById(id);
      if (wvBody == null) {
        break missingId;
      }

      return new TwnewsFragmentNewsContentBinding((ConstraintLayout) rootView, clContainer,
          clLayout, ivCollapse, tvSubTitle, tvTitle, twnewsImageview2, wvBody);
    }
    // For example, if the title resolves but twnews_imageview2 does not, id still holds that id
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
