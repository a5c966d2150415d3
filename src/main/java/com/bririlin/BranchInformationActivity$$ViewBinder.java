/*
 * Connects BranchInformationActivity's views to its fields using ButterKnife. bind looks up each
 * required view by id in source, casts it into the matching field, and gives five of those views a
 * debouncing click listener that forwards to the target's single onViewClicked. unbind clears the
 * same twelve fields, so the activity stops holding view references. bind has to run after the
 * layout is set, because findRequiredView needs every id to exist; a missing id or a wrong type
 * fails with the quoted field description.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.NoScrollGridView;

public class BranchInformationActivity$$ViewBinder<T extends com.bririlin.BranchInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are looked up in source. The single local view is reused for each
   * lookup, so each setOnClickListener call attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = finder.castView(view, R.id.join_tv, "field 'joinTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ditu_iv, "field 'dituIv'");
    target.dituIv = finder.castView(view, R.id.ditu_iv, "field 'dituIv'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.qr_iv, "field 'qrIv'");
    target.qrIv = finder.castView(view, R.id.qr_iv, "field 'qrIv'");
    view = finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear'");
    target.contentLinear = finder.castView(view, R.id.content_linear, "field 'contentLinear'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.right_logo_tv, "field 'rightLogoTv' and method 'onViewClicked'");
    target.rightLogoTv = finder.castView(view, R.id.right_logo_tv, "field 'rightLogoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dsh_tv, "field 'dshTv' and method 'onViewClicked'");
    target.dshTv = finder.castView(view, R.id.dsh_tv, "field 'dshTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dsh_rl, "field 'dshRl'");
    target.dshRl = finder.castView(view, R.id.dsh_rl, "field 'dshRl'");
    view = finder.findRequiredView(source, R.id.entre_tv, "field 'entreTv' and method 'onViewClicked'");
    target.entreTv = finder.castView(view, R.id.entre_tv, "field 'entreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.joinTv = null;
    target.dituIv = null;
    target.gridView = null;
    target.qrIv = null;
    target.contentLinear = null;
    target.scrollView = null;
    target.rightLogoTv = null;
    target.dshTv = null;
    target.dshRl = null;
    target.entreTv = null;
  }
}
