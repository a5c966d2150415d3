/*
 * Butter Knife binder for JoinTeamUtil: bind looks up four required views in the source, casts
 * each into its matching target field and sends clicks on the create-team text to onViewClicked;
 * unbind sets all four fields back to null.
 */
package com.melmetor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;
import com.viewutil.NoScrollGridView;

public class JoinTeamUtil$$ViewBinder<T extends JoinTeamUtil> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, so the layout must contain
        // every view bound here.
        view = finder.findRequiredView(source, R.id.creat_myteam_tv, "field 'creatMyteamTv' and method 'onViewClicked'");
        target.creatMyteamTv = finder.castView(view, R.id.creat_myteam_tv, "field 'creatMyteamTv'");
        // The debouncing listener ignores further taps until the main thread re-enables clicks, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.add_team_tv, "field 'addTeamTv'");
        target.addTeamTv = finder.castView(view, R.id.add_team_tv, "field 'addTeamTv'");
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    }

    @Override
    public void unbind(T target) {
        target.creatMyteamTv = null;
        target.gridView = null;
        target.addTeamTv = null;
        target.relative = null;
    }
}
