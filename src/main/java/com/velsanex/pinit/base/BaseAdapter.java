package com.velsanex.pinit.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list adapters. Each bind stores the row's position (an Integer) as the tag of the
 * row's root view, so a click handler reads it back with (int) v.getTag(). The adapters attach
 * this adapter as click listener to the rows that react to clicks (in onCreateViewHolder), and
 * onClick hands such a click on to the OnItemClickListener.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null && v.getTag() instanceof Integer) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Comma-joined ids of the selected rows; adapters with a selection override it. Without one
     * nothing is selected.
     */
    public String getSelectedIds() {
        return "";
    }
}
