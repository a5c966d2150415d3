/*
 * Binds the activity's view fields to their layout ids, wires click handling for the back icon and
 * the three tab rows, and clears those fields on unbind. bind looks up each id under source
 * through the ButterKnife Finder, casts the view to the field's type and stores it on target. The
 * four clickable views each get a DebouncingOnClickListener that forwards to target.onViewClicked,
 * so one handler in the activity tells them apart by view id. unbind only nulls the fields and is
 * meant to follow a bind of the same target.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class EmployeeMarketingTaskActivity$$ViewBinder<T extends com.bririlin.EmployeeMarketingTaskActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the hierarchy, and the quoted text names the
   * field and method in the error message. A layout that lacks any of these ids therefore fails
   * here, not later through a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The local view is kept so the click listener is attached to the same instance that is stored
    // in backIv.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back does
    // not run finishActivity twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in a single expression. The lookup and
    // the cast both carry the field name for error reporting.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.topLinear = finder.castView(finder.findRequiredView(source, R.id.top_linear, "field 'topLinear'"), R.id.top_linear, "field 'topLinear'");
    target.rightLogoTv = finder.castView(finder.findRequiredView(source, R.id.right_logo_tv, "field 'rightLogoTv'"), R.id.right_logo_tv, "field 'rightLogoTv'");
    target.oneBacIv = finder.castView(finder.findRequiredView(source, R.id.one_bac_iv, "field 'oneBacIv'"), R.id.one_bac_iv, "field 'oneBacIv'");
    target.oneTv = finder.castView(finder.findRequiredView(source, R.id.one_tv, "field 'oneTv'"), R.id.one_tv, "field 'oneTv'");
    target.oneLineIv = finder.castView(finder.findRequiredView(source, R.id.one_line_iv, "field 'oneLineIv'"), R.id.one_line_iv, "field 'oneLineIv'");
    // The pattern is the same as for back_iv. All three tab rows route to the single
    // onViewClicked, which switches on getId().
    view = finder.findRequiredView(source, R.id.one_rl, "field 'oneRl' and method 'onViewClicked'");
    target.oneRl = finder.castView(view, R.id.one_rl, "field 'oneRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.twoBacIv = finder.castView(finder.findRequiredView(source, R.id.two_bac_iv, "field 'twoBacIv'"), R.id.two_bac_iv, "field 'twoBacIv'");
    target.twoTv = finder.castView(finder.findRequiredView(source, R.id.two_tv, "field 'twoTv'"), R.id.two_tv, "field 'twoTv'");
    target.twoLineIv = finder.castView(finder.findRequiredView(source, R.id.two_line_iv, "field 'twoLineIv'"), R.id.two_line_iv, "field 'twoLineIv'");
    view = finder.findRequiredView(source, R.id.two_rl, "field 'twoRl' and method 'onViewClicked'");
    target.twoRl = finder.castView(view, R.id.two_rl, "field 'twoRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.threeBacIv = finder.castView(finder.findRequiredView(source, R.id.three_bac_iv, "field 'threeBacIv'"), R.id.three_bac_iv, "field 'threeBacIv'");
    target.threeTv = finder.castView(finder.findRequiredView(source, R.id.three_tv, "field 'threeTv'"), R.id.three_tv, "field 'threeTv'");
    target.threeLineIv = finder.castView(finder.findRequiredView(source, R.id.three_line_iv, "field 'threeLineIv'"), R.id.three_line_iv, "field 'threeLineIv'");
    view = finder.findRequiredView(source, R.id.three_rl, "field 'threeRl' and method 'onViewClicked'");
    target.threeRl = finder.castView(view, R.id.three_rl, "field 'threeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // noEt is bound last and has no listener here. The activity uses it only for the window token
    // it passes when hiding the keyboard.
    target.lableLinear = finder.castView(finder.findRequiredView(source, R.id.lable_linear, "field 'lableLinear'"), R.id.lable_linear, "field 'lableLinear'");
    target.addLinear = finder.castView(finder.findRequiredView(source, R.id.add_linear, "field 'addLinear'"), R.id.add_linear, "field 'addLinear'");
    target.standardLinear = finder.castView(finder.findRequiredView(source, R.id.standard_linear, "field 'standardLinear'"), R.id.standard_linear, "field 'standardLinear'");
    target.closedLinear = finder.castView(finder.findRequiredView(source, R.id.closed_linear, "field 'closedLinear'"), R.id.closed_linear, "field 'closedLinear'");
    target.noEt = finder.castView(finder.findRequiredView(source, R.id.no_et, "field 'noEt'"), R.id.no_et, "field 'noEt'");
  }

  /**
   * Sets every field assigned in bind back to null so the target stops holding the views. The
   * click listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.topLinear = null;
    target.rightLogoTv = null;
    target.oneBacIv = null;
    target.oneTv = null;
    target.oneLineIv = null;
    target.oneRl = null;
    target.twoBacIv = null;
    target.twoTv = null;
    target.twoLineIv = null;
    target.twoRl = null;
    target.threeBacIv = null;
    target.threeTv = null;
    target.threeLineIv = null;
    target.threeRl = null;
    target.lableLinear = null;
    target.addLinear = null;
    target.standardLinear = null;
    target.closedLinear = null;
    target.noEt = null;
  }
}
