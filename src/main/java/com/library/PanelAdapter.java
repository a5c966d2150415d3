/*
 * Supplies a ScrollablePanel's cells by absolute row and column; every cell, headers included,
 * goes through the same create and bind methods, and all share one view type unless
 * getItemViewType is overridden.
 */
package com.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Feeds a ScrollablePanel: row 0 and column 0 are the frozen headers.
 */
public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
