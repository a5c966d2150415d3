/*
 * Builds a strip of text rows, each of which opens a web page whose title and address come from
 * one list entry. The constructor inflates the container layout and binds bottomLinear through
 * Butter Knife, and it must run before any setter because every setter writes into that container.
 * setValues, setBranchValues and setRoundValues do the same work for three different model types.
 * Each clears the container, inflates one row per entry and starts WebActivity with that entry's
 * name and value when the row is tapped.
 */
package com.melmetor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.model.FirstIndexModel;
import com.app.model.GroupIndexModel;
import com.app.model.IndexModel;
import com.bririlin.R;
import com.bririlin.WebActivity;

import java.util.List;

public class JoinTeamBottomUtil {

    /**
     * Rows and their title views from the most recent setter call; each call allocates new arrays
     * sized to its own list.
     */
    LinearLayout[] linear_list;
    TextView[] title_tv;
    View view;
    Context context;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;

    public JoinTeamBottomUtil(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_join_team_bottom_util, null);
        // Fills bottomLinear from the inflated view; the setters below depend on it.
        ButterKnife.bind(this, view);
        initView();
    }

    public View getView() {
        return view;
    }

    public void setValues(List<IndexModel.ExplainList> list) {
        linear_list = new LinearLayout[list.size()];

        title_tv = new TextView[list.size()];
        // Clearing first makes each call replace the rows from an earlier call instead of
        // appending to them; an empty list leaves the container empty.
        bottomLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_my_team_bottom_adapter, null);
            // the view id doubles as the list index for the click handler
            linear_list[i].setId(i);
            title_tv[i] = (TextView) linear_list[i].findViewById(R.id.title_tv);
            title_tv[i].setText(list.get(i).getName());
            linear_list[i].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, WebActivity.class);
                            // The row's id selects the entry from the list passed to this call, so
                            // with entries [A, B], tapping the row with id 1 opens WebActivity
                            // titled with B's name and loading B's value as the url.
                            intent.putExtra("title", list.get(view.getId()).getName());
                            intent.putExtra("url", list.get(view.getId()).getValue());
                            context.startActivity(intent);
                        }
                    }
            );
            // Each row sizes to its own content in both directions.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomLinear.addView(linear_list[i], layoutparams);
        }

    }

    /**
     * Same steps as setValues, applied to the group model's entries.
     */
    public void setBranchValues(List<GroupIndexModel.ExplainList> list) {
        linear_list = new LinearLayout[list.size()];

        title_tv = new TextView[list.size()];
        bottomLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_my_team_bottom_adapter, null);
            linear_list[i].setId(i);
            title_tv[i] = (TextView) linear_list[i].findViewById(R.id.title_tv);
            title_tv[i].setText(list.get(i).getName());
            linear_list[i].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", list.get(view.getId()).getName());
                            intent.putExtra("url", list.get(view.getId()).getValue());
                            context.startActivity(intent);
                        }
                    }
            );
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomLinear.addView(linear_list[i], layoutparams);
        }

    }

    /**
     * Same steps as setValues, applied to the first-index model's entries; the row layout, id
     * scheme and WebActivity extras are identical.
     */
    public void setRoundValues(List<FirstIndexModel.ExplainList> list) {
        linear_list = new LinearLayout[list.size()];

        title_tv = new TextView[list.size()];
        bottomLinear.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_my_team_bottom_adapter, null);
            linear_list[i].setId(i);
            title_tv[i] = (TextView) linear_list[i].findViewById(R.id.title_tv);
            title_tv[i].setText(list.get(i).getName());
            linear_list[i].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("title", list.get(view.getId()).getName());
                            intent.putExtra("url", list.get(view.getId()).getValue());
                            context.startActivity(intent);
                        }
                    }
            );
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomLinear.addView(linear_list[i], layoutparams);
        }

    }

    public void initView() {

    }
}
