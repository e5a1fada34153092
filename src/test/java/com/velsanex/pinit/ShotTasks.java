package com.velsanex.pinit;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.widget.RecoveryDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

/**
 * Where the tests of the flows after shooting begin: a user signed in as login leaves it (session
 * in the preferences) and a shot task as CameraFragment stores it (pictures beside its first one,
 * the row in the task table, the screen size in the preferences).
 */
public final class ShotTasks {

    /** Picture i of a task is filled with COLORS[i % COLORS.length]. */
    public static final int[] COLORS = {0xFF806040, 0xFF408060, 0xFF604080, 0xFF707070};

    private ShotTasks() {
    }

    /** Registers an account and stores its session; the next launch opens Home. Returns the user. */
    public static JSONObject signIn() {
        return signIn(StudioClient.newMobile());
    }

    /** Registers this mobile with the password secret1 and stores the session, as signIn() does. */
    public static JSONObject signIn(String mobile) {
        JSONObject user = StudioClient.register(mobile, "secret1");
        PinitApplication.putString("sessionID", user.optString("sessionID"));
        PinitApplication.apply();
        return user;
    }

    /**
     * Writes pictures IMG_0 .. IMG_(pictures-1) of width x height where the camera puts a new
     * task's shots and stores the task as the camera leaves it: neutral brightness and colour, the
     * crop on the whole picture, upright, with the given status.
     */
    public static TaskBean save(Context context, String uid, int status, int pictures, int width, int height) {
        File first = FileUtil.getOutputMediaFile(context, uid, 0);
        for (int i = 0; i < pictures; i++) {
            writeJpeg(new File(FileUtil.getDisposeFilePath(first.getAbsolutePath(), i)), width, height, COLORS[i % COLORS.length]);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        PinitApplication.putInt("screenWidth", metrics.widthPixels);
        PinitApplication.putInt("screenHeight", metrics.heightPixels);
        PinitApplication.apply();
        TaskBean task = new TaskBean();
        task.setId(String.valueOf(System.nanoTime()));
        task.setUid(uid);
        task.setFirstPicPath(first.getAbsolutePath());
        task.setRotation(ExifInterface.ORIENTATION_NORMAL);
        task.setPicNumber(pictures);
        task.setBrightness(0);
        task.setRawBrightness(0);
        task.setColorTemperature(6000);
        task.setRawColorTemperature(6000);
        task.setCropLeft(0);
        task.setCropTop(0);
        task.setCropRight(width);
        task.setCropBottom(height);
        task.setTaskStatus(status);
        TaskRepository.INSTANCE.saveTask(task);
        return task;
    }

    public static void writeJpeg(File file, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored task of this id, or null when its row is gone. */
    public static TaskBean stored(TaskBean task) {
        for (TaskBean t : TaskRepository.INSTANCE.findTasksbyStatuses(task.getUid(), new int[]{0, 1, 2, 3, 4})) {
            if (t.getId().equals(task.getId())) {
                return t;
            }
        }
        return null;
    }

    /**
     * On Home: the shoot button, then "shoot" in the menu it pops up. Returns the recovery dialog
     * that offers the stored task.
     */
    public static RecoveryDialog shoot(AppHost host) {
        FragmentActivity home = (FragmentActivity) host.top();
        home.findViewById(R.id.img_shooting).performClick();
        host.advance(400);
        home.findViewById(R.id.view_shoot).performClick();
        host.advance(400);
        return recoveryDialog(host);
    }

    /** The recovery dialog the top activity shows, or null. */
    public static RecoveryDialog recoveryDialog(AppHost host) {
        return (RecoveryDialog) host.dialog(RecoveryDialog.class.getName());
    }

    /** Taps a button (R.id.tv_confirm or R.id.tv_cancel_dialog) of the recovery dialog. */
    public static void answer(AppHost host, RecoveryDialog dialog, int button) {
        dialog.getView().findViewById(button).performClick();
        host.settle();
    }

    /**
     * From Home, with a task in status 2 stored: opens its release page as the app resumes it,
     * names the product and releases it. Returns the new product's id.
     */
    public static String release(AppHost host, String sessionID, String name) {
        answer(host, shoot(host), R.id.tv_confirm);
        host.type(R.id.edit_product_name, name);
        host.tap(R.id.rl_release);
        return products(sessionID).optJSONObject(0).optString("id");
    }

    /** The user's products on the server, newest first, as any client of the server lists them. */
    public static JSONArray products(String sessionID) {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + AppHost.server().port() + "/api/product/list?sessionID=" + sessionID).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONArray("data");
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the home list holds the product of this id. */
    public static boolean onHome(String pid) {
        List<ProductBean> list = ProductRepository.INSTANCE.getProductList();
        return list != null && list.contains(new ProductBean(pid));
    }

    /** The first value of a JPEG's first quantization table: 2 at quality 95, 10 at quality 70. */
    public static int firstQuantizer(byte[] jpeg) {
        for (int i = 2; i + 5 < jpeg.length; i++) {
            if ((jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) == 0xdb) {
                return jpeg[i + 5] & 0xff;
            }
        }
        throw new AssertionError("no quantization table");
    }

    /** Lets app time and real time pass (the upload runs on threads of its own) until done() holds. */
    public static void waitFor(AppHost host, long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            host.advance(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
