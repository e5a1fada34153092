package com.velsanex.pinit.model.data.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.velsanex.pinit.model.data.entity.TaskBean;

import java.util.List;

/**
 * Shooting and upload tasks in the "tasks" table. TaskDao_Impl implements it.
 */
@Dao
public interface TaskDao {
    /**
     * Inserts a new task; a task whose id is already stored makes it throw (OR ABORT).
     */
    @Insert
    void saveTask(TaskBean task);

    @Delete
    void deleteTasks(TaskBean... tasks);

    @Delete
    void deleteTask(TaskBean task);

    /**
     * Rewrites the stored rows with the same ids.
     */
    @Update
    void update(TaskBean... tasks);

    @Update
    void update(TaskBean task);

    /**
     * The tasks of one user whose status is one of the given ones.
     */
    @Query("SELECT * FROM tasks WHERE uid LIKE :uid AND taskStatus IN (:status)")
    List<TaskBean> findTasksbyStatuses(String uid, int[] status);

    @Query("SELECT * FROM tasks WHERE id LIKE :id")
    List<TaskBean> findTasksbyId(String id);
}
