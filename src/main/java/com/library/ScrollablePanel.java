/*
 * Lays out a table from a PanelAdapter: cell (0,0) sits in a fixed frame, the header row's other
 * cells in one horizontal list, and each body row as a fixed first cell beside its own horizontal
 * list inside a vertical list. Every horizontal list is kept in mRowLists; a horizontal scroll of
 * one is replayed on the others, and its first visible column and offset are saved so rows bound
 * later start at the same place. Nothing shows until setPanelAdapter gives the lists adapters.
 */
package com.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A table whose first row and first column stay put while the rest scrolls. The header row is a
 * horizontal RecyclerView; the body is a vertical RecyclerView whose rows are a fixed first cell
 * plus a horizontal RecyclerView. All horizontal lists keep the same scroll position.
 */
public class ScrollablePanel extends LinearLayout {

    private final FrameLayout mCorner;
    private final RecyclerView mHeaderList;
    private final RecyclerView mBodyList;
    private final List<RecyclerView> mRowLists = new ArrayList<>();
    private PanelAdapter mAdapter;
    /**
     * Shared horizontal position: the first visible cell index of the last list scrolled and its
     * left edge in pixels, applied to each row as it is bound.
     */
    private int mFirstColumn;
    private int mFirstOffset;
    /**
     * True while the listener moves the other lists, so their own scroll callbacks return at once
     * instead of moving everyone again.
     */
    private boolean mSyncing;

    private final RecyclerView.OnScrollListener mSyncListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A call with no horizontal movement leaves the shared position and the other lists
            // alone.
            if (dx == 0 || mSyncing) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mFirstColumn = manager.findFirstVisibleItemPosition();
            View first = manager.findViewByPosition(mFirstColumn);
            // Example: if cell index 2 is first and scrolled 30px out to the left, the saved pair
            // is (2, -30).
            mFirstOffset = first == null ? 0 : first.getLeft();
            mSyncing = true;
            for (RecyclerView list : mRowLists) {
                if (list != recyclerView) {
                    // Every other list moves the same pixel distance, so rows stay aligned only
                    // while their columns have equal widths.
                    list.scrollBy(dx, 0);
                }
            }
            mSyncing = false;
        }
    };

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout headerRow = new LinearLayout(context);
        mCorner = new FrameLayout(context);
        // The corner frame wraps its content, so the header list starts right after cell (0,0),
        // whatever its width.
        headerRow.addView(mCorner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Made through newRowList so the header list is in mRowLists and takes part in syncing.
        mHeaderList = newRowList(context);
        headerRow.addView(mHeaderList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(headerRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBodyList = new RecyclerView(context);
        mBodyList.setLayoutManager(new LinearLayoutManager(context));
        addView(mBodyList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Replaces the whole table with the adapter's content.
     */
    public void setPanelAdapter(PanelAdapter adapter) {
        mAdapter = adapter;
        mFirstColumn = 0;
        mFirstOffset = 0;
        mCorner.removeAllViews();
        // The corner cell is created and bound once here, with the type of cell (0,0), and is
        // never recycled.
        RecyclerView.ViewHolder corner = adapter.onCreateViewHolder(mCorner, adapter.getItemViewType(0, 0));
        mCorner.addView(corner.itemView);
        adapter.onBindViewHolder(corner, 0, 0);
        // The old body rows are dropped with the old adapter; only the header list stays.
        mRowLists.clear();
        mRowLists.add(mHeaderList);
        mHeaderList.setAdapter(new CellAdapter(0));
        mBodyList.setAdapter(new RowAdapter());
    }

    private RecyclerView newRowList(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Every horizontal list made here shares mSyncListener and joins mRowLists, which
        // setPanelAdapter resets.
        list.addOnScrollListener(mSyncListener);
        mRowLists.add(list);
        return list;
    }

    /**
     * The cells of one row from column 1 on.
     */
    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Not final: a recycled row's cell adapter is pointed at a new row in
         * RowAdapter.onBindViewHolder.
         */
        int row;

        CellAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemCount() {
            // Column 0 is the frozen cell, so positions shift by one: with 5 columns this list has
            // 4 items, positions 0 to 3 for columns 1 to 4; 0 columns give 0 items.
            return Math.max(mAdapter.getColumnCount() - 1, 0);
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(row, position + 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            mAdapter.onBindViewHolder(holder, row, position + 1);
        }
    }

    /**
     * The body rows, rows 1 on: the frozen first cell and a horizontal list of the others.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            // Row 0 is the header list, so 10 rows give 9 body items, positions 0 to 8 for rows 1
            // to 9.
            return Math.max(mAdapter.getRowCount() - 1, 0);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout rowView = new LinearLayout(parent.getContext());
            rowView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FrameLayout firstCell = new FrameLayout(parent.getContext());
            rowView.addView(firstCell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RecyclerView cells = newRowList(parent.getContext());
            rowView.addView(cells, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return new RowHolder(rowView, firstCell, cells);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            int row = position + 1;
            int type = mAdapter.getItemViewType(row, 0);
            // The first cell's holder is kept across rebinds and rebuilt only when the row's
            // column-0 type differs from the one it holds.
            if (holder.firstHolder == null || holder.firstType != type) {
                holder.firstCell.removeAllViews();
                holder.firstHolder = mAdapter.onCreateViewHolder(holder.firstCell, type);
                holder.firstType = type;
                holder.firstCell.addView(holder.firstHolder.itemView);
            }
            mAdapter.onBindViewHolder(holder.firstHolder, row, 0);
            if (holder.cells.getAdapter() == null) {
                holder.cells.setAdapter(new CellAdapter(row));
            } else {
                ((CellAdapter) holder.cells.getAdapter()).row = row;
                holder.cells.getAdapter().notifyDataSetChanged();
            }
            // A row coming into view takes the shared horizontal position.
            ((LinearLayoutManager) holder.cells.getLayoutManager()).scrollToPositionWithOffset(mFirstColumn, mFirstOffset);
        }
    }

    /**
     * One body row's parts: the frame and list made in onCreateViewHolder, plus the first cell's
     * holder and type, set on first bind.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {

        final FrameLayout firstCell;
        final RecyclerView cells;
        RecyclerView.ViewHolder firstHolder;
        int firstType;

        RowHolder(View itemView, FrameLayout firstCell, RecyclerView cells) {
            super(itemView);
            this.firstCell = firstCell;
            this.cells = cells;
        }
    }
}
