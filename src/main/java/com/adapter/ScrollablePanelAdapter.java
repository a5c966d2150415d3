/*
 * Supplies cells to a two-dimensional scrolling panel built on PanelAdapter: a grid with one
 * header row and one header column. Row 0 shows product names from fieldlists, and column 0 shows
 * a member's name and job from valuelist. Each inner cell shows one value from a performlist in
 * sale_value_list. getItemViewType classifies a cell by its position, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder dispatches to a set*View method that subtracts
 * one from row and column to index the data lists. The three setters only swap list references.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.SalePerformModel;
import com.library.PanelAdapter;
import com.bririlin.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any distinct
     * ints work as long as both sides use these constants.
     */
    private static final int ORDER_TYPE = 2;
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int TITLE_TYPE = 4;

    /**
     * Header-column data, one entry per body row. It starts empty, so a fresh adapter reports a
     * 1×1 grid holding only the title cell.
     */
    private List<SalePerformModel.Valuelist> valuelist = new ArrayList<>();
    /**
     * Header-row data, one entry per body column.
     */
    private List<SalePerformModel.Fieldlist> fieldlists = new ArrayList<>();
    /**
     * Body cell data read by setOrderView. It is indexed with the same row offset as valuelist, so
     * it needs at least as many entries, each with a performlist at least as long as fieldlists.
     */
    private List<SalePerformModel.Valuelist> sale_value_list = new ArrayList<>();
    @Override
    public int getRowCount() {
        // One extra row for the header: for example, 5 members give 6 rows.
        return valuelist.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the header column: for example, 3 products give 4 columns.
        return fieldlists.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {

        // The corner is checked first so it is not classed as a header-column cell. For example,
        // (0,0) is TITLE, (2,0) ROOM, (0,3) DATE and (2,3) ORDER.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }
        if (column == 0) {
            return ROOM_TYPE;
        }

        if (row == 0) {
            return DATE_TYPE;
        }

        return ORDER_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Each type inflates its own layout against the parent without attaching it, as
        // RecyclerView requires.
        switch (viewType) {
            case ROOM_TYPE:
                viewHolder = new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
                break;
            case DATE_TYPE:
                viewHolder = new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
                break;
            case ORDER_TYPE:
                viewHolder = new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
                break;
            case TITLE_TYPE:
                viewHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
                break;
            default:
                viewHolder = new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        // The title cell has no case here, so it keeps whatever its inflated layout shows.
        switch (getItemViewType(row, column)) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    private void setDateView(int column, DateViewHolder dateHolder) {
        // Column c of the header row reads product c-1, so column 1 shows the first product.
        if (column > 0){
            dateHolder.dateTextView.setText(fieldlists.get(column - 1).getProduct_name());

        }
    }

    private void setRoomView(int row, RoomViewHolder roomHolder) {
        if (row > 0){
            roomHolder.roomTypeTextView.setText(valuelist.get(row - 1).getMember_name());
            roomHolder.roomNameTextView.setText(valuelist.get(row - 1).getJob_name());

            // Even rows get black_b and odd rows black_bac, the same striping as setOrderView, so
            // a row's header cell and body cells share one color. For example, row 2 uses black_b.
            if (row%2==0){
                roomHolder.linear.setBackgroundResource(R.color.black_b);
            }else{
                roomHolder.linear.setBackgroundResource(R.color.black_bac);
            }
        }
    }

    private void setOrderView(int row,int column, OrderViewHolder orderHolder) {
        // Cell (row, column) maps to performlist entry column-1 of member row-1; for example, cell
        // (1,1) reads the first value of the first member.
        List<SalePerformModel.Valuelist.Performlist> performlist = sale_value_list.get(row-1).getPerformlist();

        // Only a value of exactly "0" is shown as an empty cell; any other text, such as "0.0", is
        // shown as given. The value must not be null.
        if (!performlist.get(column-1).getValue().equals("0")){

            orderHolder.nameTextView.setText(sale_value_list.get(row-1).getPerformlist().get(column-1).getValue());
        }else{
            orderHolder.nameTextView.setText("");
        }

        if (row%2==0){

            orderHolder.linear_infor.setBackgroundResource(R.color.black_b);
        }else{

            orderHolder.linear_infor.setBackgroundResource(R.color.black_bac);
        }
    }

    /**
     * Sets header-column data without requesting a refresh.
     */
    public void setRoomInfoList(List<SalePerformModel.Valuelist> roomInfoList) {
        this.valuelist = roomInfoList;
    }

    public void setDateInfoList(List<SalePerformModel.Fieldlist> dateInfoList) {
        this.fieldlists = dateInfoList;
    }

    /**
     * Sets the body data read by setOrderView; it is indexed in step with the list given to
     * setRoomInfoList.
     */
    public void setOrdersList(List<SalePerformModel.Valuelist> ordersList) {
        this.sale_value_list = ordersList;
    }

    /**
     * Holder for the top-left corner cell, which onBindViewHolder leaves as inflated.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linear;
        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = itemView.findViewById(R.id.room_type);
            roomNameTextView = itemView.findViewById(R.id.room_name);
            linear=itemView.findViewById(R.id.linear);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linear_title;
        public TextView dateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            linear_title=itemView.findViewById(R.id.linear_title);
        }
    }

    /**
     * Holder for body cells; linear_infor carries the stripe color.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView nameTextView;
        public LinearLayout linear_infor;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            nameTextView = itemView.findViewById(R.id.guest_name);
            linear_infor=itemView.findViewById(R.id.linear_infor);
        }
    }
}
