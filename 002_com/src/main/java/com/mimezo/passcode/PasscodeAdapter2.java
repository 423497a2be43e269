/*
 * Builds the rows for three enum-driven lists: a passcode intro screen, a debug list and a search
 * header list. The constructor picks which of the three modes the adapter runs in, and that mode
 * is stored in viewType. The item list and the enum lookup map both go to EnumListAdapter.
 * createItemHolder then builds a view for each enum item, and onBindViewHolder fills in the data
 * for each mode. The owner fragment is always cast to DebugScreen to get its context and theme, so
 * it must be one.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.animation.AnimationView;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.collections.ListUtils;
import com.mimezo.collections.MapUtils;
import com.mimezo.content.PlaceholderView;
import com.mimezo.content.StyledTextView;
import com.mimezo.content.TextStyle;
import com.mimezo.context.Context2;
import com.mimezo.debug.DebugItem;
import com.mimezo.enums.ReasonCollection;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.iterators.ReasonIterator;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.IconRow;
import com.mimezo.placeholder2.TextRow;
import com.mimezo.placeholder2.ToggleRowBase;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.searchheader.SearchHeaderItem;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

import java.util.LinkedHashMap;

public final class PasscodeAdapter2 extends EnumListAdapter {
    /**
     * Fragment that supplies the theme, strings and context for the rows, and receives the chip
     * clicks; every mode casts it to DebugScreen.
     */
    public final ViewFragment owner;
    /**
     * Fixed by the constructor: 0 is the passcode intro, 1 is the debug list and 2 is the search
     * header list. Every override switches on it.
     */
    public final int viewType;

    public PasscodeAdapter2(DebugScreen debugScreen) {
        // The intro list is fixed to three rows in this order: animation, description, then the
        // action button. The lookup map still covers every PasscodeItem entry.
        super(ArrayUtils.asArrayList(new PasscodeItem[]{
                PasscodeItem.Animation, PasscodeItem.Description, PasscodeItem.Action
        }), PasscodeAdapter2.buildMap(PasscodeItem.ENTRIES));
        this.viewType = 0;
        this.owner = debugScreen;
    }

    public PasscodeAdapter2(DebugScreen debugScreen,char c) {
        // The item list is the values of a map built from SearchHeaderItem.ENTRIES, so the rows
        // keep that map's insertion order. buildMap runs twice here, so the list and the lookup
        // map come from two separate map instances.
        super(ListUtils.toList((Iterable) PasscodeAdapter2.buildMap(SearchHeaderItem.ENTRIES).values()), PasscodeAdapter2.buildMap(SearchHeaderItem.ENTRIES));
        this.viewType = 2;
        this.owner = debugScreen;
    }

    public PasscodeAdapter2(DebugScreen debugScreen,byte c) {
        // Same pattern as the search header mode, but over DebugItem.ENTRIES, with viewType 1.
        super(ListUtils.toList((Iterable) PasscodeAdapter2.buildMap(DebugItem.ENTRIES).values()), PasscodeAdapter2.buildMap(DebugItem.ENTRIES));
        this.viewType = 1;
        this.owner = debugScreen;
    }

    private static LinkedHashMap buildMap(ReasonCollection collection) {
        // The capacity is sized from the collection, but never less than 16. For example, if
        // capacityFor returns 4, the map still starts with room for 16.
        final int capacity = MapUtils.capacityFor(CollectionUtils.size(collection));
        final LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        final ReasonIterator reasonIterator = new ReasonIterator(1, collection);
        while (reasonIterator.hasNext()) {
            final Object next = reasonIterator.next();
            // Each element is cast to Enum and passed, together with the map and the element
            // itself, to putEntry. Because LinkedHashMap keeps insertion order, values() later
            // follows the iteration order here.
            ByteArrayFormatter.putEntry((Enum) next, map, next);
        }
        return map;
    }

    @Override
    public final ItemHolder createItemHolder(final ViewGroup viewGroup, final Enum anEnum) {
        ToggleRowBase itemView;
        int i = this.viewType;
        ViewFragment viewFragment;
        View view;
        switch (i) {
            case 2:
                DebugScreen baseFragment = (DebugScreen) this.owner;
                // In search header mode, every item gets a TextRow. Its text is set later in
                // onBindViewHolder.
                return new ItemHolder(new TextRow(baseFragment.getContext2(), baseFragment.theme, 0.0F, 12), (SearchHeaderItem) anEnum);
            case 1:
                DebugScreen baseFragment2 = (DebugScreen) this.owner;
                // In debug mode, only INFO shows text; every other debug item gets an IconRow,
                // whose check or cross icon is chosen at bind time.
                if (anEnum == DebugItem.INFO) {
                    itemView = new TextRow(baseFragment2.getContext2(), baseFragment2.theme, 0.0F, 12);
                } else {
                    itemView = new IconRow(baseFragment2.getContext2(), baseFragment2.theme);
                }
                return new ItemHolder(itemView, (DebugItem) anEnum);
            default:
                // Any viewType other than 1 or 2 lands here, and the views are built completely
                // now, because onBindViewHolder binds nothing for these rows.
                viewFragment = this.owner;
                final PasscodeItem item = (PasscodeItem) anEnum;
                final Theme theme = ((DebugScreen) viewFragment).theme;
                final Context context = viewGroup.getContext();
                // A null item is treated as Unknown, so it falls through to the default
                // placeholder view and does not fail in the switch.
                switch (item == null ? PasscodeItem.Unknown : item) {
                    case Description:
                        view = new StyledTextView(context, theme);
                        // The side values are dpToPxInt(16) doubled, which is twice the pixel size
                        // of 16dp.
                        view.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16) * 2, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16) * 2, 0));
                        ((StyledTextView) view).setText(BaseFragment.formatArgs(R.string.ChangePasscodeInfoShort, BaseFragment.getShortAppName()));
                        ((StyledTextView) view).setTextStyle(TextStyle.Subtitle3);
                        ((StyledTextView) view).setGravity(1);
                        return new ItemHolder(view, item);
                    case Action:
                        view = new FrameLayout(context);
                        view.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, 0, DensityUtils.dpToPxInt(16) * 2, 0, DensityUtils.dpToPxInt(16) * 3));
                        final ChipView chipView = new ChipView(context, theme);
                        chipView.setLayoutParams(LayoutUtils.createFrame(-2, -2, 17));
                        chipView.setVariant(ButtonVariant.Tonal);
                        chipView.setText(((DebugScreen) viewFragment).getStringRes(R.string.CreatePasscode));
                        // A click on the chip goes through ClickDispatcher with code 26 to the
                        // owner fragment.
                        chipView.setOnClickListener(new ClickDispatcher(26, viewFragment));
                        ((FrameLayout) view).addView((View) chipView);
                        return new ItemHolder(view, item);
                    case Animation:
                        final PlaceholderView placeHolderView = new PlaceholderView(context);
                        placeHolderView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17));
                        // Auto-play is turned off so that playback starts only from the code
                        // below, once the view has a size.
                        placeHolderView.autoPlay = false;
                        placeHolderView.setScaleType(ImageView.ScaleType.CENTER);
                        // The animation is given the raw resource, a name, and two sizes of 256dp
                        // converted to pixels.
                        placeHolderView.setAnimation(new SlidingPager(R.raw.passcode_intro_lottie, "passcode_intro", DensityUtils.dpToPxInt(256), DensityUtils.dpToPxInt(256), true, null));
                        // If the view is already laid out with no layout pending, it plays now and
                        // gets its click listener. Otherwise an OneShotLayoutListener is added as
                        // a layout change listener, so nothing plays here before layout.
                        if (placeHolderView.isLaidOut() && !placeHolderView.isLayoutRequested()) {
                            placeHolderView.playAnimation();
                            placeHolderView.setOnClickListener(new ViewClickListener(
                                    placeHolderView,
                                    1
                            ));
                        } else {
                            placeHolderView.addOnLayoutChangeListener(new OneShotLayoutListener(placeHolderView, 1));
                        }
                        return new ItemHolder((View) placeHolderView, item);

                    default:
                        // The fallback for Unknown or unmatched items is an AnimationView, and the
                        // holder always stores a non-null item.
                        view = new AnimationView(context, 8);
                        return new ItemHolder(view, item == null ? PasscodeItem.Unknown : item);
                }
        }
    }

    @Override
    public final void onBindViewHolder(final EmojiEntry emojiEntry, final int n) {
        // Mode 0 has no case here, because its rows were filled when they were created.
        switch (this.viewType) {
            case 2:
                final ItemHolder itemHolder = (ItemHolder) emojiEntry;
                final View view = itemHolder.view;
                TextRow textView;
                // The view may not be a TextRow, so the cast is checked and a mismatch is skipped
                // without throwing.
                if (view instanceof TextRow) {
                    textView = (TextRow) view;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    final String text = ((SearchHeaderItem) itemHolder.type).text;
                    textView.textView.setText((CharSequence) text);
                }
                break;
            case 1:
                final ItemHolder itemHolder2 = (ItemHolder) emojiEntry;
                final DebugScreen baseFragment = (DebugScreen) this.owner;
                final View view2 = itemHolder2.view;
                final Enum type = itemHolder2.type;
                if (type == DebugItem.INFO) {
                    TextRow textRow;
                    if (view2 instanceof TextRow) {
                        textRow = (TextRow) view2;
                    } else {
                        textRow = null;
                    }
                    final DebugItem item = (DebugItem) type;
                    final Context2 context2 = baseFragment.getContext2();
                    // resolveValue is read fresh from the owner's context on each bind. Only a
                    // String result is shown; any other result, or a view that is not a TextRow,
                    // leaves the row unchanged.
                    final Object resolveValue = item.resolveValue(context2);
                    final String s = resolveValue instanceof String ? (String) resolveValue : null;
                    if (s != null && textRow != null) {
                        textRow.textView.setText((CharSequence) s);
                    }
                } else {
                    IconRow row;
                    if (view2 instanceof IconRow) {
                        row = (IconRow) view2;
                    } else {
                        row = null;
                    }
                    final DebugItem item2 = (DebugItem) type;
                    final Context2 context3 = baseFragment.getContext2();
                    final Object resolveValue2 = item2.resolveValue(context3);
                    Object o3;
                    if (resolveValue2 instanceof Boolean) {
                        o3 = resolveValue2;
                    } else {
                        o3 = null;
                    }
                    int n2;
                    // Only Boolean.TRUE gives the check icon; false, null or a non-Boolean value
                    // all give the close icon.
                    if (Boolean.TRUE.equals(o3)) {
                        n2 = R.drawable.ic_check_default_24;
                    } else {
                        n2 = R.drawable.ic_close_default_24;
                    }
                    if (row != null) {
                        row.setIcon(n2, item2.contentDescription);
                    }
                }
                break;
        }
    }

    @Override
    public boolean isItemAccepted(final ItemHolder itemHolder) {
        switch (this.viewType) {
            default:
                return super.isItemAccepted(itemHolder);
            // In intro mode, every holder is accepted without asking the base class.
            case 0:
                return true;
        }
    }

    @Override
    public boolean onViewRecycled(final EmojiEntry emojiEntry) {
        final int viewType = this.viewType;
        switch (viewType) {
            default:
                return super.onViewRecycled(emojiEntry);
            // In intro mode, recycling returns true without calling the base class. Other modes
            // use the base class's handling.
            case 0: {
                final ItemHolder itemHolder = (ItemHolder) emojiEntry;
                return true;
            }
        }
    }
}
