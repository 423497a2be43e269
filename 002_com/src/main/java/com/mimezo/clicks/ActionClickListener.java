/*
 * Routes one View.OnClickListener class to one of several behaviours chosen by actionId, casting
 * owner and extra to whatever types that branch needs. The behaviours include tab selection, the
 * animated expand and collapse of a popup, switching password visibility, forwarding content
 * actions, play and pause, click forwarding gated on alpha, saving or creating a dialog filter,
 * and closing a screen. All three fields are final, so an instance always runs the same branch. If
 * owner or extra does not match the types that actionId expects, the Java cast throws
 * ClassCastException when the click happens, not when the listener is built.
 */
package com.mimezo.clicks;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mimezo.api.ApiRequest;
import com.mimezo.callbacks.AvailabilityChecker;
import com.mimezo.chatui.ContentPanel;
import com.mimezo.chatui.PlayerBinding;
import com.mimezo.chip.ChipView;
import com.mimezo.content.ActionView;
import com.mimezo.content.PasswordField;
import com.mimezo.debug.DebugTracer;
import com.mimezo.delegates.TaggedDelegate;
import com.mimezo.dialogfilters.DialogFiltersSetupActivity;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FragmentViews;
import com.mimezo.dialogfilters.SaveMode;
import com.mimezo.filters.FiltersController;
import com.mimezo.groupcall5.ControllerHost;
import com.mimezo.login.AudioPlayerFragment;
import com.mimezo.messenger.R;
import com.mimezo.regex.StringMatcher;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.FilterFactory;
import com.mimezo.support.TabStripListener;
import com.mimezo.tabs.TabItem;
import com.mimezo.tasks.ActionHost;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.ui2.AdBannerView;
import com.mimezo.ui2.FadeGuardView;

/** Shared click listener; {@code actionId} selects which handler runs on {@code owner} and {@code extra}. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch: values 0 to 8 have their own cases, and every other value runs the
     * default branch.
     */
    public final int actionId;
    /**
     * The object the action works on; its required type depends on actionId, and nothing is
     * checked until onClick casts it.
     */
    public final Object owner;
    /**
     * The second argument, whose type also depends on actionId: a view, a listener, a Context or a
     * payload, depending on the branch.
     */
    public final Object extra;

    public ActionClickListener(Object owner, int actionId, Object extra) {
        this.actionId = actionId;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.extra;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // A click on a tab that is not selected only moves the selection. A second click
                // opens the tab, and a click on a selected tab that is already open notifies the
                // handlers. Example: with selectedIndex 2, tapping the tab at index 0 sets
                // selectedIndex to 0 and calls updateSelection, and nothing else runs.
                TabStripView tabStripView = (TabStripView) obj2;
                TabView tabView = (TabView) obj;
                // indexOf returns -1 when the tab's item is not in items; in that case the
                // selection becomes -1.
                int indexOf = tabStripView.items.indexOf(tabView.item);
                if (tabStripView.selectedIndex != indexOf) {
                    tabStripView.selectedIndex = indexOf;
                    tabStripView.updateSelection();
                } else {
                    if (!tabView.open) {
                        tabView.setOpen(true);
                    } else {
                        TabItem item = tabView.item;
                        tabStripView.handleItemClick(item);
                        TabStripListener listener = tabStripView.listener;
                        // The listener is optional. onStateChanged reads the listener field again
                        // instead of the local copy.
                        if (listener != null) {
                            listener.onItemClicked(item);
                            tabStripView.listener.onStateChanged(tabStripView.state);
                        }
                    }
                }
                return;
            case 1:
                // Switches the popup between expanded and collapsed. Each direction shows and
                // starts its own animated icon and refills a reusable AnimationSet with two size
                // animators and one translate animator that share one duration.
                PopupMenu popupMenu = (PopupMenu) obj2;
                ImageView imageButton = (ImageButton) obj;
                AnimatedVectorDrawable blueIcon = popupMenu.blueIconIcon;
                Interpolator decelerate = popupMenu.DECELERATE_INTERPOLATOR;
                View expandedContent = popupMenu.expandedContent;
                View collapsedContent = popupMenu.collapsedContent;
                SineOutInterpolator sineOut = popupMenu.SINE_OUT_INTERPOLATOR;
                Interpolator fastOutSlowIn = popupMenu.FAST_OUT_SLOW_IN_INTERPOLATOR;
                View iconContainer = popupMenu.iconContainer;
                View frame = popupMenu.expandedFrame;
                AnimatedVectorDrawable redIcon = popupMenu.redIconIcon;
                if (popupMenu.expanded) {
                    imageButton.setImageDrawable(redIcon);
                    redIcon.start();
                    // Collapsing animates the frame from its current size toward the size of
                    // collapsedSizeView.
                    int width = popupMenu.collapsedSizeView.getWidth();
                    int frameWidth = frame.getWidth();
                    float frameX = frame.getX();
                    float frameRight = frame.getWidth() + frameX;
                    Animation sizeAnimator = new SizeAnimator(popupMenu, width, frameWidth, frameX, frameRight, 2);
                    int height = popupMenu.collapsedSizeView.getHeight();
                    int frameHeight = frame.getHeight();
                    float frameBottom = frame.getY() + frame.getHeight();
                    Animation sizeAnimator2 = new SizeAnimator(popupMenu, height, frameHeight, frameBottom, 3);
                    float iconX = iconContainer.getX();
                    float iconTargetX = frameWidth + iconX - iconContainer.getWidth();
                    Animation translateAnimator = new TranslateAnimator(popupMenu, iconX, iconTargetX, frameWidth, 0);
                    sizeAnimator.setInterpolator(fastOutSlowIn);
                    sizeAnimator.setDuration(popupMenu.getAnimationDuration());
                    sizeAnimator2.setInterpolator(sineOut);
                    sizeAnimator2.setDuration(popupMenu.getAnimationDuration());
                    translateAnimator.setInterpolator(fastOutSlowIn);
                    translateAnimator.setDuration(popupMenu.getAnimationDuration());
                    AnimationSet collapseSet = popupMenu.collapseSet;
                    // The set is reused between clicks, so it is cleared first; without this,
                    // every toggle would pile three more animators onto the earlier ones.
                    collapseSet.getAnimations().clear();
                    collapseSet.addAnimation(sizeAnimator);
                    collapseSet.addAnimation(sizeAnimator2);
                    collapseSet.addAnimation(translateAnimator);
                    frame.startAnimation(collapseSet);
                    // The flag flips as soon as the animation starts. A tap during the animation
                    // therefore goes the other way, measuring from the frame's size at that
                    // moment.
                    popupMenu.expanded = false;
                    // On collapse, the collapsed content fades in over 100 ms while the expanded
                    // content fades out over 150 ms.
                    collapsedContent.animate().alpha(1.0f).withLayer().setInterpolator(popupMenu.LINEAR_INTERPOLATOR).setDuration(100L).start();
                    expandedContent.animate().alpha(0.0f).withLayer().setInterpolator(decelerate).setDuration(150L).start();
                } else {
                    imageButton.setImageDrawable(blueIcon);
                    blueIcon.start();
                    int width = popupMenu.expandedSizeView.getWidth();
                    int height = popupMenu.expandedSizeView.getHeight();
                    int frameWidth = frame.getWidth();
                    int frameHeight = frame.getHeight();
                    float frameY = frame.getY();
                    float frameX = frame.getX();
                    float frameRight = frameX + frame.getWidth();
                    Animation sizeAnimator3 = new SizeAnimator(popupMenu, width, frameWidth, frameX, frameRight, 0);
                    Animation sizeAnimator4 = new SizeAnimator(popupMenu, height, frameHeight, frameY, 1);
                    float iconX = iconContainer.getX();
                    // Example: iconX 260, target width 400 and icon width 40 give a target x of
                    // 260 - 400 + 40 = -100.
                    float iconTargetX = iconX - width + iconContainer.getWidth();
                    Animation translateAnimator2 = new TranslateAnimator(popupMenu, iconX, iconTargetX, frameWidth, 1);
                    sizeAnimator3.setInterpolator(sineOut);
                    sizeAnimator3.setDuration(popupMenu.getAnimationDuration());
                    sizeAnimator4.setInterpolator(fastOutSlowIn);
                    sizeAnimator4.setDuration(popupMenu.getAnimationDuration());
                    translateAnimator2.setInterpolator(fastOutSlowIn);
                    translateAnimator2.setDuration(popupMenu.getAnimationDuration());
                    AnimationSet expandSet = popupMenu.expandSet;
                    expandSet.getAnimations().clear();
                    expandSet.addAnimation(sizeAnimator3);
                    expandSet.addAnimation(sizeAnimator4);
                    expandSet.addAnimation(translateAnimator2);
                    frame.startAnimation(expandSet);
                    popupMenu.expanded = true;
                    collapsedContent.animate().alpha(0.0f).withLayer().setInterpolator(decelerate).setDuration(250L).start();
                    // On expand, the expanded content becomes fully opaque at once, while the
                    // collapsed content fades out over 250 ms.
                    expandedContent.setAlpha(1.0f);
                }
                return;
            case 2:
                // Flips the visible flag and picks one of two input types based on the old value,
                // combined with 1 before it is applied.
                PasswordField passwordField = (PasswordField) obj2;
                ImageView imageView = (ImageView) obj;
                boolean wasVisible = passwordField.visible;
                EditText passwordEdit = passwordField.editText;
                passwordField.visible = !wasVisible;
                int inputType = !wasVisible ? 144 : 128;
                // The selection is saved before the input type and text are reset, then restored
                // afterwards, so the cursor or selected range stays where the user left it.
                int selectionStart = passwordEdit.getSelectionStart();
                int selectionEnd = passwordEdit.getSelectionEnd();
                passwordEdit.setInputType(inputType | 1);
                passwordEdit.setText(passwordEdit.getText());
                passwordEdit.setSelection(selectionStart, selectionEnd);
                // The tint follows the new visibility state: primary when visible, outline when
                // hidden.
                imageView.setColorFilter(ThemeColors.getColor(passwordField, passwordField.visible ? "app_primary" : "app_outline"));
                return;
            case 3:
                // Does nothing when the host has no delegate or the panel's host state is not
                // interactive. The delegate's owner must be a ContentPanel.
                TaggedDelegate delegate = ((ActionHost) obj2).delegate;
                if (delegate != null) {
                    ContentPanel contentPanel = (ContentPanel) delegate.owner;
                    if (contentPanel.host.state.isInteractive()) {
                        contentPanel.onActionClicked(obj);
                    }
                }
                return;
            case 4:
                AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) obj2;
                PlayerBinding binding = (PlayerBinding) obj;
                // Without a player the click does nothing. Otherwise the icon shows the action the
                // next tap will take, so pausing shows the play icon.
                if (audioPlayerFragment.getPlayer() == null) {
                    return;
                }
                if (audioPlayerFragment.getPlayer().isPlaying()) {
                    audioPlayerFragment.getPlayer().pause();
                    ((ImageView) binding.playButton).setImageResource(R.drawable.ic_play);
                } else {
                    audioPlayerFragment.getPlayer().start();
                    ((ImageView) binding.playButton).setImageResource(R.drawable.ic_pause);
                }
                return;
            case 5:
                // The click is passed on only while the banner's alpha is above 0.5, so a banner
                // at exactly 0.5 or fainter ignores taps. A null listener is also ignored.
                View adBannerView = (AdBannerView) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                if (adBannerView.getAlpha() > 0.5f && onClickListener != null) {
                    onClickListener.onClick(view);
                }
                return;
            case 6:
                // Same gating as the previous case: the guarded listener runs only when alpha is
                // above 0.5 and the listener is not null.
                View fadeGuardView = (FadeGuardView) obj2;
                View.OnClickListener guardedListener = (View.OnClickListener) obj;
                if (fadeGuardView.getAlpha() > 0.5f && guardedListener != null) {
                    guardedListener.onClick(view);
                }
                return;
            case 7:
                // Saves the filter's name from the title field, then either sends a create request
                // or updates the filter in place and closes the screen.
                FilterEditFragment filterEditFragment = (FilterEditFragment) obj2;
                Context context = (Context) obj;
                DialogFilter dialogFilter = filterEditFragment.dialogFilter;
                FragmentViews viewProvider = (FragmentViews) filterEditFragment.viewProvider;
                String title;
                String name;
                // The checks short-circuit: a missing view provider, null text or a null
                // normalized result all leave the name as the empty string.
                if (viewProvider == null || (title = viewProvider.titleEditText.getText()) == null || (name = StringMatcher.normalize(title).toString()) == null) {
                    name = "";
                }
                // The name is written before the branch, so both the create path and the update
                // path carry it.
                dialogFilter.name = name;
                // Only the update path finishes the fragment here; the create path sends the
                // request with an AvailabilityChecker built from this fragment and Context.
                if ((SaveMode) filterEditFragment.dialogMode == SaveMode.Create) {
                    FiltersController controller = filterEditFragment.getFiltersController();
                    AvailabilityChecker checker = new AvailabilityChecker(filterEditFragment, context);
                    // A debug trace is written only when BuildVars.LOGS_ENABLED is set.
                    if (BuildVars.LOGS_ENABLED) {
                        DebugTracer.of(controller).trace("createDialogFilter");
                    }
                    ApiRequest request = controller.buildCreateRequest(dialogFilter);
                    ((AccountInstance) controller.account).getConnectionsManager().sendRequest(request, new ResultCallback(controller, 13, checker), 0);
                } else {
                    filterEditFragment.getFiltersController().updateFilter(dialogFilter);
                    filterEditFragment.finishFragment();
                }
                return;
            case 8:
                // Blocks new filters once the limit is reached. Example: with maxFilters 10,
                // having 10 filters shows the "too many" message, while having 9 opens a
                // FilterEditFragment in Create mode for an empty DialogFilter.
                BaseFragment setupActivity = (DialogFiltersSetupActivity) obj2;
                Context setupContext = (Context) obj;
                if (setupActivity.getConfig().filters.size() >= setupActivity.getConfig().maxFilters) {
                    FilterFactory.show(setupContext, setupActivity.rootView, "FILTER_TOO_MANY_FILTERS");
                } else {
                    DialogFilter newFilter = new DialogFilter();
                    SaveMode mode = SaveMode.Create;
                    setupActivity.presentFragment(new FilterEditFragment(mode, newFilter));
                }
                return;
            default:
                // The chip is disabled before its host fragment is finished.
                ActionView chipView = (ChipView) obj2;
                BaseFragment controllerHost = (ControllerHost) obj;
                chipView.setEnabled(false);
                controllerHost.finishFragment();
                return;
        }
    }
}
