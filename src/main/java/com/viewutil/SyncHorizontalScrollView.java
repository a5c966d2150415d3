package com.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A HorizontalScrollView that scrolls its partner views along with it; partners that are
 * SyncHorizontalScrollViews pass the scroll on to their own partners.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private final List<View> mPartners = new ArrayList<>();
    private boolean mSyncing;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a partner; each call adds one more.
     */
    public void setScrollView(View view) {
        // Links are one-way, so for two views to follow each other, each must add the other. A
        // view added twice is scrolled twice.
        mPartners.add(view);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A scroll caused by a sync does not start another sync.
        if (!mSyncing) {
            syncPartners(l);
        }
    }

    // Views already syncing are skipped, so a clamped partner never drags the source back.
    private void syncPartners(int x) {
        mSyncing = true;
        for (View view : mPartners) {
            if (view instanceof SyncHorizontalScrollView) {
                SyncHorizontalScrollView partner = (SyncHorizontalScrollView) view;
                if (!partner.mSyncing) {
                    // The flag is set before scrolling, so the partner's own onScrollChanged does
                    // not start a second sync.
                    partner.mSyncing = true;
                    // Every partner gets the source's x, not its own clamped value. If the source
                    // is at 500 and this partner stops at 300, its partners still get 500.
                    partner.scrollTo(x, partner.getScrollY());
                    partner.syncPartners(x);
                }
            } else {
                // Other views are moved on the x axis only; their y is kept.
                view.scrollTo(x, view.getScrollY());
            }
        }
        mSyncing = false;
    }
}
