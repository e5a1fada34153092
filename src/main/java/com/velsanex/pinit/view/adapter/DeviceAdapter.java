/*
 * Shows DeviceBean rows, each with two clickable parts: the whole row and a detail icon. Each
 * part's tag under R.id.customid holds the row position plus a suffix naming the part. onClick
 * recovers the position from that tag and then calls the item click listener with the tapped view.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.DeviceBean;

import java.util.List;

public class DeviceAdapter extends BaseAdapter<DeviceAdapter.DeviceViewHolder> {
    List<DeviceBean> deviceList;


    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.layout_item_device, parent, false);
        binding.getRoot().findViewById(R.id.cl_item).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.img_device_detail).setOnClickListener(this);
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        // Tags are set again on every bind, because recycled holders move between positions.
        holder.itemView.findViewById(R.id.cl_item).setTag(R.id.customid, position + "_cl");
        holder.itemView.findViewById(R.id.img_device_detail).setTag(R.id.customid, position + "_img");
        holder.bindData(position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        DeviceViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position) {
            binding.setVariable(36, deviceList.get(position));
            // The second variable is true only for the last row.
            binding.setVariable(38, position == deviceList.size() - 1);
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            String tag = (String) v.getTag(R.id.customid);
            // Takes the text before the first underscore, so a tag of "3_img" gives position 3.
            // The view passed along tells the listener which part was tapped.
            String substring = tag.substring(0, tag.indexOf("_"));
            onItemClickListener.onItemClick(v, Integer.parseInt(substring));
        }
    }

    /**
     * Only stores the reference. It must be set before the adapter is laid out, because
     * getItemCount reads its size.
     */
    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }
}
