/*
 * Returns how many grid spans a position takes in two ProgressHost lists: header, loading and
 * non-Identifiable2 rows take a full row, and everything else takes one span. Kind 0 serves the
 * search list and any other kind serves the files list, each first checking which adapter is
 * attached.
 */
package com.mimezo.tasks;

import android.util.SparseIntArray;

import com.mimezo.schema.Identifiable2;
import com.mimezo.grid.SpanLookup;
import com.mimezo.recycler.GridManager;
import com.mimezo.recycler.ItemAdapter;

public final class GridSpanSizeLookup extends SpanLookup {
    public final int kind;
    public final ProgressHost owner;

    public GridSpanSizeLookup(ProgressHost progressHost, int i) {
        super(2);
        this.kind = i;
        this.owner = progressHost;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.kind) {
            case 0:
                ProgressHost progressHost = this.owner;
                SearchAdapter searchAdapter = progressHost.searchAdapter;
                ItemAdapter currentAdapter = progressHost.searchListView.adapter;
                MediaAdapter mediaAdapter = progressHost.mediaAdapter;
                // Position 0 of the media adapter is also full width; a null item falls through to
                // one span.
                if (currentAdapter == mediaAdapter) {
                    if (i == 0) {
                        return mediaAdapter.spanCount;
                    }
                    if (i == mediaAdapter.loadingPosition || (mediaAdapter.items.get(i) != null && !(mediaAdapter.items.get(i) instanceof Identifiable2))) {
                        return mediaAdapter.spanCount;
                    }
                } else if (i == searchAdapter.headerPosition || (searchAdapter.items.get(i) != null && !(searchAdapter.items.get(i) instanceof Identifiable2))) {
                    return mediaAdapter.spanCount;
                }
                return 1;
            default:
                ProgressHost progressHost2 = this.owner;
                GridManager gridManager = progressHost2.gridManager;
                ItemAdapter currentAdapter2 = progressHost2.listView.adapter;
                FilesAdapter filesAdapter = progressHost2.filesAdapter;
                if (currentAdapter2 != filesAdapter) {
                    // Other adapters give full width to position 0 when showsHeader is set, and to
                    // any position keyed in sections.positions.
                    if ((!progressHost2.showsHeader || i != 0) && ((SparseIntArray) progressHost2.sections.positions).indexOfKey(i) < 0) {
                        return 1;
                    }
                } else if (i != 0 && (i != 1 || !filesAdapter.endReached || !filesAdapter.items.isEmpty())) {
                    return 1;
                }
                return gridManager.spanCount;
        }
    }
}
