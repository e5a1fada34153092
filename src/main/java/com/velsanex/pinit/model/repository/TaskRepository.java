/*
 * Stores tasks in a local Room database through one shared TaskDao. Saves act as insert-or-update
 * keyed on task id.
 */
package com.velsanex.pinit.model.repository;

import android.arch.persistence.room.Room;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.model.data.db.PinitDatebase;
import com.velsanex.pinit.model.data.db.TaskDao;
import com.velsanex.pinit.model.data.entity.TaskBean;

import java.util.List;

public enum TaskRepository {
    INSTANCE;
    TaskDao taskDao ;
    /**
     * Builds the database once, when the enum constant loads. allowMainThreadQueries lets every
     * method here run on the calling thread, including the UI thread.
     */
    TaskRepository(){
        PinitDatebase pinitDatebase = Room.databaseBuilder(PinitApplication.getAllFiledContext(),
                PinitDatebase.class, "pinit_dabase")
                .allowMainThreadQueries()
                .build();
        taskDao = pinitDatebase.taskDao();
    }

    public void saveTask(TaskBean taskBean){
        // Looks up existing rows by id first: any match updates, and no match inserts.
        List<TaskBean> taskBeanList = taskDao.findTasksbyId(taskBean.id);
        if(taskBeanList!=null && !taskBeanList.isEmpty()){
            taskDao.update(taskBean);
        }else{
            taskDao.saveTask(taskBean);
        }
    }

    public void deleteTasks(TaskBean ...taskBeans){
        taskDao.deleteTasks(taskBeans);
    }

    public List<TaskBean> findTasksbyStatuses(String userId, int[]statuses){
        return taskDao.findTasksbyStatuses(userId,statuses);
    }

    public void update(TaskBean ...taskBeans){
        taskDao.update(taskBeans);
    }
    public void update(TaskBean taskBeans){
        taskDao.update(taskBeans);
    }
}
