/*
 * Forwards saving, updating, deleting and status-filtered lookup of tasks to the shared
 * TaskRepository.INSTANCE singleton and holds no state of its own.
 */
package com.velsanex.pinit.model.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;

import java.util.List;

public class TaskViewModel extends ViewModel {

    public void saveTask(TaskBean taskBean) {
        TaskRepository.INSTANCE.saveTask(taskBean);
    }

    /**
     * Accepts zero or more tasks and passes the varargs array straight through.
     */
    public void deleteTasks(TaskBean... tasks) {
        TaskRepository.INSTANCE.deleteTasks(tasks);
    }

    public List<TaskBean> findTasksbyStatuses(String userId, int[] taskTypes) {
        return TaskRepository.INSTANCE.findTasksbyStatuses(userId, taskTypes);
    }

    public void update(TaskBean taskBean) {
        TaskRepository.INSTANCE.update(taskBean);
    }
}
