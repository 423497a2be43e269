/*
 * Wraps the twnews_digest_empty_panel layout. The inflate overloads build its view tree and pass
 * it to bind, which finds the six required child views by id and stores them in public final
 * fields next to the LinearLayout root. A caller either inflates a fresh tree or binds an existing
 * one. In both cases the caller then reads views straight from the fields with no further lookups,
 * and bind throws rather than return a partly filled binding.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwnewsDigestEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and is never null.
   */
  private TwnewsDigestEmptyPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout card,
      @NonNull Barrier contentBarrier, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull ImageView image) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.contentBarrier = contentBarrier;
    this.description = description;
    this.guideline = guideline;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsDigestEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsDigestEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so that bind always gets the layout's own root rather than the parent, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.twnews_digest_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsDigestEmptyPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = rootView.findViewById(id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException even after all six lookups succeed.
      return new TwnewsDigestEmptyPanelBinding((LinearLayout) rootView, actionButton, card,
          contentBarrier, description, guideline, image);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; if card
    // is absent, id is R.id.card and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
