/*
 * Shows a list of transfer tasks, handing each TaskBean to its row's data binding on bind. The
 * list is supplied later through setTaskList, not through a constructor.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.TaskBean;

import java.util.List;

public class TransferListAdapter extends BaseAdapter<TransferListAdapter.MyViewHolder> {
    /**
     * Null until setTaskList runs. getItemCount dereferences it, so the list must be set before
     * the adapter is attached.
     */
    private List<TaskBean> taskList;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_item_trabsfer, parent, false);
        return new MyViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(taskList.get(position));
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh
     * afterward.
     */
    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if called before setTaskList.
        return taskList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }

        public void bindData(TaskBean task) {
            // Generated binding variable id for the task bean
            binding.setVariable(32, task);
        }
    }
}
