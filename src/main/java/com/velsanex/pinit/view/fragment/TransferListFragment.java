package com.velsanex.pinit.view.fragment;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.utils.ServiceUtils;
import com.velsanex.pinit.view.adapter.TransferListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer list, opened from the upload badge on the home page: every task of the running
 * UploadService with its first picture, name and upload progress (layout_item_trabsfer). The page
 * binds to the service and follows its task list; the tasks' own progress changes reach the rows
 * through their bindings. The top-right button pauses or resumes all uploads through the service's
 * binder. Without a running service the list is empty.
 */
public class TransferListFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView tvNoTask;
    private TextView tvPauseAll;

    private final TransferListAdapter adapter = new TransferListAdapter();
    private final List<TaskBean> taskList = new ArrayList<>();
    private UploadService.UploadBinder uploadBinder;
    private boolean isBound = false;
    /**
     * Whether the uploads were paused, as last set here or read from the tasks' states.
     */
    private boolean paused = false;
    private boolean pauseStateKnown = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            uploadBinder = (UploadService.UploadBinder) service;
            // The service posts its live task list on every change; the page follows it while it
            // exists.
            uploadBinder.getTaskLiveData().observe(TransferListFragment.this, tasks -> {
                taskList.clear();
                if (tasks != null) {
                    // A copy, because the service changes its list from its worker threads.
                    taskList.addAll(tasks);
                }
                // The tasks tell the state only until the button is used here; from then on the
                // page keeps what it asked for.
                if (!pauseStateKnown) {
                    paused = anyPaused(taskList);
                }
                refreshViews();
            });
            refreshViews();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            uploadBinder = null;
            refreshViews();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setTaskList(taskList);
        // Only an upload already under way is joined; the page does not start the service.
        if (ServiceUtils.isServiceRunning(mContext)) {
            isBound = mContext.bindService(new Intent(mContext, UploadService.class), connection, Service.BIND_AUTO_CREATE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvNoTask = view.findViewById(R.id.tv_no_task);
        tvPauseAll = view.findViewById(R.id.tv_pause_all);
        view.findViewById(R.id.ll_back).setOnClickListener(this);
        tvPauseAll.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        tvNoTask = null;
        tvPauseAll = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBound) {
            mContext.unbindService(connection);
            isBound = false;
        }
        uploadBinder = null;
    }

    private static boolean anyPaused(List<TaskBean> tasks) {
        for (TaskBean task : tasks) {
            if (task.getUploadStatus() == UploadService.STATUS_PAUSE) {
                return true;
            }
        }
        return false;
    }

    private void refreshViews() {
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean empty = taskList.isEmpty();
        recyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        tvNoTask.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        // Pausing needs the service and something to pause.
        tvPauseAll.setVisibility(uploadBinder == null || empty ? View.INVISIBLE : View.VISIBLE);
        tvPauseAll.setText(paused ? R.string.resume_all : R.string.pause_all);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            ((FragmentActivity) mContext).onBackPressed();
        } else if (id == R.id.tv_pause_all) {
            if (uploadBinder == null) {
                return;
            }
            if (paused) {
                uploadBinder.resume();
            } else {
                uploadBinder.pause();
            }
            paused = !paused;
            pauseStateKnown = true;
            refreshViews();
        }
    }
}
