package com.velsanex.pinit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velsanex.pinit.base.ConstantValue;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.TaskRepository;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Measures and clears what the personal page calls the cache: the app's cache folders (internal
 * and external, where the image loader keeps its downloads), the avatar files left in the icon
 * folder, and the picture folders of user uid that no stored task uses any more. The folders of
 * tasks still stored (being shot, edited, released or uploaded) are kept, so clearing never takes
 * pictures away from an unfinished task. Both calls do disk and database work: run them off the
 * main thread.
 */
public class DataCleanManager {

    /** Every task status, from taking the shots to uploaded. */
    private static final int[] STATUS_ALL = {
            ConstantValue.STATUS_TACK_START,
            ConstantValue.STATUS_TACK_COMPLETED,
            ConstantValue.STATUS_EDIT_COMPLETED,
            ConstantValue.STATUS_UPLOADING,
            ConstantValue.STATUS_COMPLETED
    };

    private DataCleanManager() {
    }

    /**
     * The size of the cache, formatted for display, e.g. "0 KB", "356.20 KB", "12.05 MB".
     */
    public static String getAllCacheSize(Context context, String uid) {
        long size = 0;
        for (File file : getCacheFiles(context, uid)) {
            size += getFolderSize(file);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes the cache.
     */
    public static void cleanAllCacheSize(Context context, String uid) {
        for (File file : getCacheFiles(context, uid)) {
            deleteContents(file);
            // The app's own cache folders stay; unused task folders go with their contents.
            if (isTaskFolder(context, uid, file)) {
                file.delete();
            }
        }
    }

    private static Set<File> getCacheFiles(Context context, String uid) {
        Set<File> files = new HashSet<>();
        if (context.getCacheDir() != null) {
            files.add(context.getCacheDir());
        }
        if (context.getExternalCacheDir() != null) {
            files.add(context.getExternalCacheDir());
        }
        files.add(FileUtil.getIconDir(context));

        File[] taskDirs = FileUtil.getUserDir(context, uid).listFiles();
        if (taskDirs != null) {
            Set<String> usedDirs = getUsedTaskDirs(uid);
            for (File taskDir : taskDirs) {
                if (taskDir.isDirectory() && !usedDirs.contains(canonical(taskDir))) {
                    files.add(taskDir);
                }
            }
        }
        return files;
    }

    /**
     * The canonical paths of the folders of every task of the user still stored.
     */
    private static Set<String> getUsedTaskDirs(String uid) {
        Set<String> used = new HashSet<>();
        List<TaskBean> tasks = TaskRepository.INSTANCE.findTasksbyStatuses(uid, STATUS_ALL);
        if (tasks != null) {
            for (TaskBean task : tasks) {
                if (!TextUtils.isEmpty(task.getFirstPicPath())) {
                    File taskDir = new File(task.getFirstPicPath()).getParentFile();
                    if (taskDir != null) {
                        used.add(canonical(taskDir));
                    }
                }
            }
        }
        return used;
    }

    private static boolean isTaskFolder(Context context, String uid, File file) {
        File parent = file.getParentFile();
        return parent != null && canonical(parent).equals(canonical(FileUtil.getUserDir(context, uid)));
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as KB, MB, GB or TB with two decimals; under one KB it reads "0 KB".
     */
    static String getFormatSize(long bytes) {
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0 KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + " KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + " MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return format(gigaByte) + " GB";
        }
        return format(teraByte) + " TB";
    }

    private static String format(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
