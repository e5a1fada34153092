/*
 * Shows a row of filter thumbnails, each an image with a name, and keeps one of them marked as
 * selected by the index pos. A click moves the mark by refreshing the old item and the new item
 * through notifyItemChanged with a Boolean payload. For such a payload, the payload overload of
 * onBindViewHolder only changes the border and text colour through setClick and does not reload
 * the image. A full bind loads the picture and name with setContent, then marks the item if its
 * position equals pos.
 */
package com.velsanex.pinit.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.FilterBean;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.GlideApp;
import com.velsanex.pinit.widget.CircleImageView;

import java.util.List;

public class FilterAdapter extends BaseAdapter<FilterAdapter.FilterViewHolder> {

    private Context context;
    private List<FilterBean> filterList;
    /**
     * Index of the marked item, compared with each position during a full bind.
     */
    private volatile int pos;

    public FilterAdapter(Context context, List<FilterBean> filterList, int pos) {
        this.context = context;
        this.filterList = filterList;
        this.pos = pos;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_filter, parent, false);
        // The adapter itself handles clicks for every item view. onClick reads the view's tag as
        // the item position.
        itemView.setOnClickListener(this);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setContent(filterList.get(position));

        if (position == pos) {
            holder.setClick(true);
        } else {
            holder.setClick(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read and cast to Boolean, so notifyItemChanged must be given
        // true or false here. An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.setClick((Boolean) payloads.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public void setFilterList(List<FilterBean> filterList) {
        // Replaces the list without notifying RecyclerView and without changing pos, so the caller
        // must call a notify method afterward.
        this.filterList = filterList;
    }

    @Override
    public void onClick(View view) {
        // Clicking the already marked item returns at once, so the base handler is not reached
        // either.
        if (pos == (int) view.getTag()) {
            return;
        }
        super.onClick(view);
        // Example: the mark moves from 2 to 5. Item 2 is notified with payload false and loses its
        // border, then pos becomes 5 and item 5 is notified with payload true.
        int lastPos = pos;
        pos = -1;
        notifyItemChanged(lastPos, false);

        pos = (int) view.getTag();
        notifyItemChanged(pos, true);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imgFlite;
        private TextView tvFliter;

        FilterViewHolder(View itemView) {
            super(itemView);
            imgFlite = itemView.findViewById(R.id.img_filter);
            tvFliter = itemView.findViewById(R.id.tv_filter);
        }

        void setClick(boolean isClick) {
            if (isClick) {
                // The marked look is a 1.13 dp border converted to pixels plus the white text
                // colour. The unmarked look removes the border and uses gray text.
                imgFlite.setBorderWidth(DensityUtil.dp2px(context, 1.13f));
                tvFliter.setTextColor(context.getResources().getColor(R.color.white_text_color));
            } else {
                imgFlite.setBorderWidth(0);
                tvFliter.setTextColor(context.getResources().getColor(R.color.gray_text_color));
            }
        }

        void setContent(FilterBean filterBean) {

            // The drawable is resolved from the bean's resource id and handed to Glide, which
            // shows a flat gray placeholder while it loads.
            GlideApp.with(context)
                    .load(context.getResources().getDrawable(filterBean.getDrawableId()))
                    .placeholder(new ColorDrawable(Color.parseColor("#e3e3e3")))
                    .into(imgFlite);

            tvFliter.setText(filterBean.getFilterName());
        }
    }
}
