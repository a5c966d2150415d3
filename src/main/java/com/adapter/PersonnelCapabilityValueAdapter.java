/*
 * Shows an ability table in which the first rows are managers and the later rows are team members,
 * both read from one AbilityModel. The string list only decides how many rows there are. getView
 * maps row i to manager i when i is below the manager count, and otherwise to member entry i minus
 * that count. Manager rows fill four ability slots with one icon set and hide the fifth slot.
 * Member rows fill all five slots with another icon set. Views are sized once on inflation, and
 * setData replaces the list and the model together before redrawing.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.model.AbilityModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.util.List;

public class PersonnelCapabilityValueAdapter extends BaseAdapter {

    /**
     * Only its size is used, as the row count, and its entries are never read. Its length has to
     * equal the manager count plus the member count so that every row index maps to an entry.
     */
    private List<String> list;
    private LayoutInflater inflater;
    Context context;
    ViewHolder holder;
    /**
     * Holds all row content: the manager list comes first and the member list follows it in row
     * order.
     */
    private AbilityModel abilityModel;

    public PersonnelCapabilityValueAdapter(AbilityModel abilityModel, Context context, List<String> list) {
        this.abilityModel = abilityModel;
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_rynlz_item, null);
            holder = new ViewHolder();

            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);
            holder.bac_linear = (LinearLayout) view.findViewById(R.id.bac_linear);
            holder.logo_iv = (ImageView) view.findViewById(R.id.logo_iv);
            holder.user_logo_iv = (CircleImageView) view.findViewById(R.id.user_logo_iv);
            holder.lable_tv = (TextView) view.findViewById(R.id.lable_tv);

            holder.name_tv = (TextView) view.findViewById(R.id.name_tv);
            holder.line_iv = (ImageView) view.findViewById(R.id.line_iv);

            holder.one_rl = (LinearLayout) view.findViewById(R.id.one_rl);
            holder.one_iv = (ImageView) view.findViewById(R.id.one_iv);
            // Sets a starting icon when the row is inflated. Each bind below replaces the icons in
            // slots one to four for both kinds of row.
            holder.one_iv.setBackgroundResource(R.mipmap.gthy_z_pic);
            holder.one_et = (TextView) view.findViewById(R.id.one_et);

            holder.two_rl = (LinearLayout) view.findViewById(R.id.two_rl);
            holder.two_iv = (ImageView) view.findViewById(R.id.two_iv);
            holder.two_iv.setBackgroundResource(R.mipmap.gthy_z_pic);
            holder.two_et = (TextView) view.findViewById(R.id.two_et);

            holder.three_rl = (LinearLayout) view.findViewById(R.id.three_rl);
            holder.three_iv = (ImageView) view.findViewById(R.id.three_iv);
            holder.three_iv.setBackgroundResource(R.mipmap.gthy_z_pic);
            holder.three_et = (TextView) view.findViewById(R.id.three_et);

            holder.four_rl = (LinearLayout) view.findViewById(R.id.four_rl);
            holder.four_iv = (ImageView) view.findViewById(R.id.four_iv);
            holder.four_iv.setBackgroundResource(R.mipmap.gthy_z_pic);
            holder.four_et = (TextView) view.findViewById(R.id.four_et);

            holder.five_et = (TextView) view.findViewById(R.id.five_et);
            holder.five_iv = (ImageView) view.findViewById(R.id.five_iv);
            holder.five_rl = (LinearLayout) view.findViewById(R.id.five_rl);

            holder.lable_rl = (RelativeLayout) view.findViewById(R.id.lable_rl);

            // All size adjustments are made only here, on inflation. A recycled row keeps these
            // dimensions for whichever kind of entry it shows next.
            DensityUtil.setXML(context, 120, holder.relative, 135);
            DensityUtil.setXML(context, 120, holder.logo_iv, 1);
            DensityUtil.setXML(context, 105, holder.user_logo_iv, 1);
            DensityUtil.setXML(context, 105, holder.lable_tv, 34);
            DensityUtil.setXML(context, 120, holder.lable_rl, 34);
            DensityUtil.setXML(context, 120, holder.name_tv, 45);
            DensityUtil.setXMLLINE(context, 120, holder.line_iv);
            DensityUtil.setXML(context, 70, holder.one_iv, 1);
            DensityUtil.setXML(context, 70, holder.two_iv, 1);
            DensityUtil.setXML(context, 70, holder.three_iv, 1);
            DensityUtil.setXML(context, 70, holder.four_iv, 1);
            DensityUtil.setXML(context, 70, holder.five_iv, 1);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.lable_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The label text shrinks uniformly from a maximum taken from content_txt_mixsmallest
            // (pixels converted to sp) down to 8 sp, in 1 sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    holder.lable_tv, 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1, TypedValue.COMPLEX_UNIT_SP);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.name_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name uses the same uniform auto-size, from 8 sp up to the size of the
            // content_txt_smallest dimension.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    holder.name_tv, 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Example: with 3 managers and a list of 8, rows 0 to 2 are managers, row 5 reads member
        // index 2, and row 7 reads member index 4.
        if (i < abilityModel.getManager().size()) {

            // Your own row gets the rounded background. Every other row has its background
            // cleared, so a view reused from your own row does not keep it.
            if (abilityModel.getManager().get(i).getIs_self().equals("1")) {
                holder.bac_linear.setBackgroundResource(R.mipmap.round_list_bac_pic);
            } else {
                holder.bac_linear.setBackground(null);
            }

            //设置管理者的数据
            holder.one_iv.setBackgroundResource(R.mipmap.gthy_z_pic);
            holder.two_iv.setBackgroundResource(R.mipmap.nbgl_z_pic);
            holder.three_iv.setBackgroundResource(R.mipmap.jxgl_z_pic);
            holder.four_iv.setBackgroundResource(R.mipmap.wtyx_z_pic);
            // Manager rows hide the fifth icon, text and container with GONE. The member branch
            // sets all three back to VISIBLE, so a reused row switches correctly in both
            // directions.
            holder.five_iv.setVisibility(View.GONE);

            // Slots one to four hold, in order, the super_com, internal_control, team_leader and
            // extent_market ability values of this manager.
            holder.one_et.setText(abilityModel.getManager().get(i).getSuper_com_ability());
            holder.two_et.setText(abilityModel.getManager().get(i).getInternal_control_ability());
            holder.three_et.setText(abilityModel.getManager().get(i).getTeam_leader_ability());
            holder.four_et.setText(abilityModel.getManager().get(i).getExtent_market_ability());
            holder.five_et.setVisibility(View.GONE);
            holder.five_rl.setVisibility(View.GONE);

            // The avatar path is added to a fixed prefix and loaded with the application's logo
            // display options, the same as for member rows.
            ImageLoader.getInstance().displayImage("https://images.example" + abilityModel.getManager().get(i).getPic_url(), holder.user_logo_iv, BaseApplication.getInstance().getOptionsLogo());

            // Labels other than "1" to "4" get the layout's own label background.
            if (abilityModel.getManager().get(i).getJob_label().equals("1")) {
                holder.lable_rl.setBackgroundResource(R.mipmap.zhihangzhang_pic);
            }else if (abilityModel.getManager().get(i).getJob_label().equals("2")){
                holder.lable_rl.setBackgroundResource(R.mipmap.yyzg_pic);
            }else if (abilityModel.getManager().get(i).getJob_label().equals("3") || abilityModel.getManager().get(i).getJob_label().equals("4")){
                holder.lable_rl.setBackgroundResource(R.mipmap.vice_president_pic);
            }else {
                holder.lable_rl.setBackgroundResource(R.mipmap.gwgp_pic);
            }

            // The label shows the job name and the name field shows the user name, for both kinds
            // of row.
            holder.lable_tv.setText(abilityModel.getManager().get(i).getJob_name());
            holder.name_tv.setText(abilityModel.getManager().get(i).getUser_name());

        } else {
            // The member index is the row index minus the manager count, and it is worked out
            // again for each value read below.
            if (abilityModel.getHuman().get(i - abilityModel.getManager().size()).getIs_self().equals("1")) {
                holder.bac_linear.setBackgroundResource(R.mipmap.round_list_bac_pic);
            } else {
                holder.bac_linear.setBackground(null);
            }
            //设置成员的数据
            ImageLoader.getInstance().displayImage("https://images.example" + abilityModel.getHuman().get(i - abilityModel.getManager().size()).getPic_url(), holder.user_logo_iv, BaseApplication.getInstance().getOptionsLogo());

            // Member rows replace all five slot icons with the member icon set and make the fifth
            // icon visible again after any earlier manager binding.
            holder.one_iv.setBackgroundResource(R.mipmap.dsfw_z_pic);
            holder.two_iv.setBackgroundResource(R.mipmap.dsyx_z_pic);
            holder.three_iv.setBackgroundResource(R.mipmap.dgfw_z_pic);
            holder.four_iv.setBackgroundResource(R.mipmap.dgyx_z_pic);
            holder.five_iv.setBackgroundResource(R.mipmap.wtyx_z_pic);
            holder.five_iv.setVisibility(View.VISIBLE);

            // Slot one shows maintain_service, two private_product_ability, three
            // public_product_maintain, four public_product_ability, and five extension_ability.
            // Slot four is assigned before slot three; they are separate views, so the order does
            // not change the result.
            holder.one_et.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getMaintain_service());
            holder.two_et.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getPrivate_product_ability());
            holder.four_et.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getPublic_product_ability());
            holder.three_et.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getPublic_product_maintain());
            holder.five_et.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getExtension_ability());
            holder.five_et.setVisibility(View.VISIBLE);
            holder.five_rl.setVisibility(View.VISIBLE);

            // Every member row gets the gwgp_pic label background, whatever its job label is.
            holder.lable_rl.setBackgroundResource(R.mipmap.gwgp_pic);

            holder.lable_tv.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getJob_name());
            holder.name_tv.setText(abilityModel.getHuman().get(i - abilityModel.getManager().size()).getUser_name());
        }


        return view;

    }

    class ViewHolder {
        RelativeLayout relative;
        LinearLayout bac_linear;
        ImageView logo_iv;
        CircleImageView user_logo_iv;
        TextView lable_tv;
        RelativeLayout lable_rl;
        TextView name_tv;
        ImageView line_iv;
        LinearLayout one_rl;
        ImageView one_iv;
        TextView one_et;
        LinearLayout two_rl;
        ImageView two_iv;
        TextView two_et;
        LinearLayout three_rl;
        ImageView three_iv;
        TextView three_et;
        LinearLayout four_rl;
        ImageView four_iv;
        TextView four_et;
        TextView five_et;
        ImageView five_iv;
        LinearLayout five_rl;
    }

    /**
     * The count list and the model are replaced together before one redraw, so the row count and
     * the content stay matched.
     */
    public void setData(List<String> list, AbilityModel abilityModel) {
        this.list = list;
        this.abilityModel = abilityModel;
        notifyDataSetChanged();
    }

}
