package com.velsanex.pinit.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.velsanex.pinit.model.data.entity.TaskBean;

import java.io.File;
import java.io.IOException;

/**
 * Where the app keeps its files, and the file chores around them.
 * <pre>
 * &lt;app files&gt;/pinit/&lt;uid&gt;/&lt;task folder&gt;/IMG_&lt;i&gt;.jpg          raw shots of one task, IMG_0.jpg first
 * &lt;app files&gt;/pinit/&lt;uid&gt;/&lt;task folder&gt;/upload/IMG_&lt;i&gt;.jpg   processed pictures that are uploaded
 * &lt;app files&gt;/pinit/icon/icon.jpg                             the avatar being taken or cropped
 * </pre>
 * &lt;app files&gt; is the app's folder on external storage, or its internal files folder when
 * there is no external storage. A task's folder is made for its first shot; every other path of
 * the task is derived from that first picture's path (TaskBean.firstPicPath).
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    private static final String ROOT_FOLDER = "pinit";
    private static final String ICON_FOLDER = "icon";
    private static final String ICON_FILE = "icon.jpg";
    private static final String UPLOAD_FOLDER = "upload";
    private static final String PIC_PREFIX = "IMG_";
    private static final String PIC_SUFFIX = ".jpg";

    /**
     * Exif tags carried over from a raw shot to its processed copy. Sizes and thumbnails are left
     * out: the copy is cropped and has its own.
     */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_SOFTWARE,
            ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_ISO_SPEED_RATINGS,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM,
            ExifInterface.TAG_APERTURE_VALUE,
            ExifInterface.TAG_EXPOSURE_BIAS_VALUE,
            ExifInterface.TAG_METERING_MODE,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    private FileUtil() {
    }

    /**
     * The app's root folder for pictures, made if missing.
     */
    static File getRootDir(Context context) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, ROOT_FOLDER);
        if (!root.exists() && !root.mkdirs()) {
            Log.e(TAG, "cannot create " + root);
        }
        return root;
    }

    /**
     * The folder that holds the task folders of one user.
     */
    static File getUserDir(Context context, String uid) {
        return new File(getRootDir(context), TextUtils.isEmpty(uid) ? "anonymous" : uid);
    }

    /**
     * The file for shot number of a new task of user uid: a new task folder (named after the time)
     * is made, and the file inside it is IMG_&lt;number&gt;.jpg. The file itself is not created.
     */
    public static File getOutputMediaFile(Context context, String uid, int number) {
        File userDir = getUserDir(context, uid);
        File taskDir = new File(userDir, String.valueOf(System.currentTimeMillis()));
        // Two tasks begun within the same millisecond still get folders of their own.
        int suffix = 1;
        while (taskDir.exists()) {
            taskDir = new File(userDir, System.currentTimeMillis() + "_" + suffix++);
        }
        if (!taskDir.mkdirs()) {
            Log.e(TAG, "cannot create " + taskDir);
        }
        return new File(taskDir, PIC_PREFIX + number + PIC_SUFFIX);
    }

    /**
     * The raw shot number i of the task whose first shot is firstPicPath: IMG_&lt;i&gt;.jpg beside it.
     */
    public static String getDisposeFilePath(String firstPicPath, int i) {
        File taskDir = new File(firstPicPath).getParentFile();
        return new File(taskDir, PIC_PREFIX + i + PIC_SUFFIX).getAbsolutePath();
    }

    /**
     * The processed copy of shot number i, in the task's upload folder (made if missing).
     */
    public static String getUploadFilePath(String firstPicPath, int i) {
        File uploadDir = new File(new File(firstPicPath).getParentFile(), UPLOAD_FOLDER);
        if (!uploadDir.exists() && !uploadDir.mkdirs()) {
            Log.e(TAG, "cannot create " + uploadDir);
        }
        return new File(uploadDir, PIC_PREFIX + i + PIC_SUFFIX).getAbsolutePath();
    }

    /**
     * Copies the shooting data (orientation, time, camera, exposure, location) from the Exif of
     * srcPath into the JPEG at dstPath. Failures are logged; the picture itself stays as it is.
     */
    public static void copyExif(String srcPath, String dstPath) {
        try {
            ExifInterface src = new ExifInterface(srcPath);
            ExifInterface dst = new ExifInterface(dstPath);
            for (String tag : EXIF_TAGS) {
                String value = src.getAttribute(tag);
                if (value != null) {
                    dst.setAttribute(tag, value);
                }
            }
            dst.saveAttributes();
        } catch (IOException e) {
            Log.e(TAG, "copyExif " + srcPath + " -> " + dstPath + " failed: " + e.getMessage());
        }
    }

    /**
     * Deletes the picture files of the tasks: the raw shots, the processed copies and then the
     * task folder once it is empty. Tasks without a first picture have no files.
     */
    public static void clear(TaskBean... tasks) {
        if (tasks == null) {
            return;
        }
        for (TaskBean task : tasks) {
            if (task == null || TextUtils.isEmpty(task.getFirstPicPath())) {
                continue;
            }
            File taskDir = new File(task.getFirstPicPath()).getParentFile();
            if (taskDir == null || !taskDir.isDirectory()) {
                continue;
            }
            File uploadDir = new File(taskDir, UPLOAD_FOLDER);
            deletePictures(uploadDir);
            uploadDir.delete();
            deletePictures(taskDir);
            // Only removed when nothing but the task's own pictures was in it.
            taskDir.delete();
        }
    }

    private static void deletePictures(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.startsWith(PIC_PREFIX) && name.endsWith(PIC_SUFFIX)) {
                if (!file.delete()) {
                    Log.e(TAG, "cannot delete " + file);
                }
            }
        }
    }

    /**
     * Where the avatar taken by the camera or cropped goes (the folder is made if missing); null
     * when no folder can be made.
     */
    @Nullable
    public static String getIconSavePath(Context context) {
        File iconDir = getIconDir(context);
        if (!iconDir.exists() && !iconDir.mkdirs()) {
            Log.e(TAG, "cannot create " + iconDir);
            return null;
        }
        return new File(iconDir, ICON_FILE).getAbsolutePath();
    }

    /**
     * Deletes the avatar files left in the icon folder.
     */
    public static void cleanIConSavePath(Context context) {
        File[] files = getIconDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                Log.e(TAG, "cannot delete " + file);
            }
        }
    }

    static File getIconDir(Context context) {
        return new File(getRootDir(context), ICON_FOLDER);
    }

    /**
     * The file system path of an image Uri: a file Uri's path (the crop screen's output), or null
     * when the Uri has no file behind it.
     */
    @Nullable
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (imageUri != null && "file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }
}
