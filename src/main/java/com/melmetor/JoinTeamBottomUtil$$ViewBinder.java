/*
 * Butter Knife binder that finds the required bottom_linear view in the source, casts it and
 * stores it in the target's bottomLinear field; unbind clears that field again.
 */
package com.melmetor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bririlin.R;

public class JoinTeamBottomUtil$$ViewBinder<T extends JoinTeamBottomUtil> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
  }

  @Override public void unbind(T target) {
    target.bottomLinear = null;
  }
}
