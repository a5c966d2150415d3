/*
 * Binds the views of CultureWallActivity's layout to its fields and wires their click handling,
 * doing at runtime what the activity's @Bind and @OnClick annotations declare.
 * ButterKnife.bind(this) in the activity runs bind, which looks up each id in the source, casts
 * the view to the field's type and stores it. Eight of those views also get a listener that
 * forwards to onViewClicked. unbind is the reverse step and only clears the field references.
 */
package com.bririlin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CultureWallActivity$$ViewBinder<T extends CultureWallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an error naming the field from the description string, rather than leaving a null field.
   * The same local view variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on back or save yields one onViewClicked call. Every listener
    // here forwards the clicked view to that one method, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title and the two text inputs are bound as fields only, with no listener, matching the
    // ids left out of the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.slogan_et, "field 'sloganEt'");
    target.sloganEt = finder.castView(view, R.id.slogan_et, "field 'sloganEt'");
    view = finder.findRequiredView(source, R.id.pic_one_iv, "field 'picOneIv' and method 'onViewClicked'");
    target.picOneIv = finder.castView(view, R.id.pic_one_iv, "field 'picOneIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.close_one_iv, "field 'closeOneIv' and method 'onViewClicked'");
    target.closeOneIv = finder.castView(view, R.id.close_one_iv, "field 'closeOneIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_two_iv, "field 'picTwoIv' and method 'onViewClicked'");
    target.picTwoIv = finder.castView(view, R.id.pic_two_iv, "field 'picTwoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.close_two_iv, "field 'closeTwoIv' and method 'onViewClicked'");
    target.closeTwoIv = finder.castView(view, R.id.close_two_iv, "field 'closeTwoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_three_iv, "field 'picThreeIv' and method 'onViewClicked'");
    target.picThreeIv = finder.castView(view, R.id.pic_three_iv, "field 'picThreeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.close_three_iv, "field 'closeThreeIv' and method 'onViewClicked'");
    target.closeThreeIv = finder.castView(view, R.id.close_three_iv, "field 'closeThreeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // linear is bound but not clickable; the activity only switches it to visible once group data
    // arrives in getGroupInfo.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * Only the twelve field references are nulled; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.nameEt = null;
    target.sloganEt = null;
    target.picOneIv = null;
    target.closeOneIv = null;
    target.picTwoIv = null;
    target.closeTwoIv = null;
    target.picThreeIv = null;
    target.closeThreeIv = null;
    target.saveTv = null;
    target.linear = null;
  }
}
