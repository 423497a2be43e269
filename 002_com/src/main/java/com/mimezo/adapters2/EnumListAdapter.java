/*
 * A RecyclerView adapter whose rows are enum constants: each position's view type is the
 * constant's ordinal, and itemTypes maps that number back to a constant so onCreateViewHolder can
 * pass it to a subclass factory. The map-only constructor sets mode 0 and fills items by calling
 * createItems, while the list constructor sets mode 1 and keeps the list it is given. Mode 0
 * builds holders through createTypedHolder and enables every row. Mode 1 builds them through
 * createItemHolder and lets isItemAccepted decide which rows are enabled.
 */
package com.mimezo.adapters2;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.ui.Components.RecyclerListView;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class EnumListAdapter extends RecyclerView.Adapter implements RecyclerListView.ISelectionAdapter {
    // 0 builds holders with createTypedHolder, 1 with createItemHolder
    public final int mode;
    /**
     * The rows of the adapter; getItemCount, getItemViewType and indexOfItem all read this list
     * directly.
     */
    public List items;
    /**
     * Keyed by the view type numbers that getItemViewType returns, so each ordinal in use needs an
     * entry.
     */
    public final LinkedHashMap itemTypes;

    public EnumListAdapter(LinkedHashMap linkedHashMap) {
        this.mode = 0;
        this.itemTypes = linkedHashMap;
        // createItems runs inside the superclass constructor, before any subclass field
        // initialisers, so a mode 0 subclass must override it without relying on its own fields.
        this.items = createItems();
    }

    /** The items of an adapter of the first constructor (mode 0); the list constructor is handed its items. */
    public ArrayList createItems() {
        throw new UnsupportedOperationException("createItems: an adapter of the list constructor");
    }

    @Override // com.mimezo.recycler.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // A view type with no entry in itemTypes yields a null constant, which is passed
                // on to the factory unchanged.
                return createTypedHolder(parent, (Enum) this.itemTypes.get(Integer.valueOf(i)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return createItemHolder(parent, (Enum) this.itemTypes.get(Integer.valueOf(i)));
        }
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder emojiEntry) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                // The cast holds because mode 1 holders come from createItemHolder, which returns
                // ItemHolder.
                return isItemAccepted((ItemHolder) emojiEntry);
        }
    }

    @Override // com.mimezo.recycler.Adapter
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // com.mimezo.recycler.Adapter
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                // getOrNull returns null for an index outside the list; with three items, position
                // 5 gives view type -1, as does a null element.
                Enum first = (Enum) CollectionsKt.getOrNull(this.items, i);
                if (first == null) {
                    return -1;
                }
                // The third constant of an enum has ordinal 2, so its row's view type is 2 and
                // onCreateViewHolder looks up key 2.
                return first.ordinal();
            default:
                Enum second = (Enum) CollectionsKt.getOrNull(this.items, i);
                if (second == null) {
                    return -1;
                }
                return second.ordinal();
        }
    }

    /**
     * Returns null rather than -1 when the item is absent; with duplicates, indexOf gives the
     * first match by equals.
     */
    public final Integer indexOfItem(Enum item) {
        int indexOf;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                indexOf = this.items.indexOf(item);
                if (indexOf < 0) {
                    return null;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                indexOf = this.items.indexOf(item);
                if (indexOf < 0) {
                    return null;
                }
                break;
        }
        return Integer.valueOf(indexOf);
    }

    /** The holders of an adapter of the first constructor (mode 0); the other kind never asks. */
    public TypedHolder createTypedHolder(ViewGroup viewGroup, Enum type) {
        throw new UnsupportedOperationException("createTypedHolder: an adapter of the list constructor");
    }

    /** The holders of an adapter of the list constructor (mode 1); the other kind never asks. */
    public ItemHolder createItemHolder(ViewGroup viewGroup, Enum type) {
        throw new UnsupportedOperationException("createItemHolder: an adapter of the map constructor");
    }

    /**
     * The default enables every row; only mode 1 consults it.
     */
    public boolean isItemAccepted(ItemHolder item) {
        return true;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * the adapter; createItems is never called here.
     */
    public EnumListAdapter(List defaultItems, LinkedHashMap linkedHashMap) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(defaultItems, "defaultItems");
        this.itemTypes = linkedHashMap;
        this.items = defaultItems;
    }
}
