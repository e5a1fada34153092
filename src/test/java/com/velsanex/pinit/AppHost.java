package com.velsanex.pinit;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.arch.persistence.room.Room;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.velsanex.pinit.model.data.db.PinitDatebase;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.repository.DeviceRepository;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import android.arch.lifecycle.MutableLiveData;
import device.PhoneKeyStore;
import okhttp3.Dispatcher;
import studio.StudioServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host's part for the app under Robolectric: starts the activities and services
 * the app asks for, delivers finishes, bindings and the single-task launch mode, waits for the
 * app's network calls, and keeps the studio server stand-in running on a free port with
 * pinit.server pointing at it. It takes no steps of the app's own.
 */
public class AppHost {

    private static StudioServer server;

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    /** Folder for screenshots of each screen reached, or null for none. */
    public File screens;
    private final List<String> seen = new ArrayList<>();
    private final List<Intent> external = new ArrayList<>();

    /** The host of the running test, which RunningServices asks to start the services. */
    private static AppHost current;

    public AppHost() {
        server();
        PhoneKeyStore.install();
        resetSingletons();
        current = this;
    }

    /**
     * Android lists a service as running from the moment the app asks to start it, and connects a
     * binding asked for then once the service is created. So when the app asks which services run,
     * the host first starts those the app asked for (robolectric.properties installs this shadow).
     */
    @Implements(ActivityManager.class)
    public static class RunningServices extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            for (Intent intent; current != null && (intent = shadowOf(current.app).getNextStartedService()) != null; ) {
                current.startService(intent);
            }
            return super.getRunningServices(maxNum);
        }
    }

    public static synchronized StudioServer server() {
        if (server == null) {
            try {
                server = StudioServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // Each Robolectric sandbox (e.g. one per graphics mode) loads this class, and so starts a
        // server, of its own; the property is the JVM's, so it is pointed at this sandbox's server.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * The app keeps state in enum singletons and EventBus for the life of the process; Robolectric
     * gives every test a new application, so each starts as a new process would.
     */
    private static void resetSingletons() {
        try {
            Context context = RuntimeEnvironment.getApplication();
            set(EventBus.class, null, "defaultInstance", null);
            set(ToastUtil.class, ToastUtil.INSTANCE, "toast", null);
            set(UserRepository.class, UserRepository.INSTANCE, "user", new UserBean());
            set(UserRepository.class, UserRepository.INSTANCE, "userLiveData", new MutableLiveData<>());
            set(ProductRepository.class, ProductRepository.INSTANCE, "listLiveData", new MutableLiveData<>());
            set(CategoryRepository.class, CategoryRepository.INSTANCE, "listLiveData", new MutableLiveData<>());
            PinitDatebase database = Room.databaseBuilder(context, PinitDatebase.class, "pinit_dabase")
                    .allowMainThreadQueries().build();
            set(TaskRepository.class, TaskRepository.INSTANCE, "taskDao", database.taskDao());
            DeviceRepository device = DeviceRepository.INSTANCE;
            set(DeviceRepository.class, device, "deviceDao", database.deviceDao());
            set(DeviceRepository.class, device, "mBluetoothAdapter", BluetoothAdapter.getDefaultAdapter());
            set(DeviceRepository.class, device, "mDeviceBluetoothGatt", null);
            set(DeviceRepository.class, device, "mControlBluetoothGatt", null);
            set(DeviceRepository.class, device, "bluetoothControlCallback", null);
            set(DeviceRepository.class, device, "connectedDevice", null);
            set(DeviceRepository.class, device, "deviceSet", new LinkedHashSet<>());
            set(DeviceRepository.class, device, "listLiveData", new MutableLiveData<>());
            set(DeviceRepository.class, device, "statusLiveData", new MutableLiveData<>());
            set(DeviceRepository.class, device, "timeCount", null);
            set(DeviceRepository.class, device, "verificationCode", "liming");
            Glide.tearDown();
            // FileProvider keeps the folders of the first application it served.
            set(FileProvider.class, null, "sCache", new HashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        startActivity(new Intent(main).setClassName(app, info.name));
        settle();
        return top();
    }

    /**
     * The oldest intent the app started for another app (one with no component), which the test
     * answers as that app would (shadowOf(activity).receiveResult); null if none is left.
     */
    public Intent nextExternal() {
        return external.isEmpty() ? null : external.remove(0);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The fragment shown last in the top activity. */
    public Fragment fragment() {
        List<Fragment> fragments = ((FragmentActivity) top()).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible() && fragments.get(i).getUserVisibleHint()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

    /** Types into a view of the shown fragment, as the user does. */
    public void type(int id, String text) {
        ((android.widget.EditText) fragment().getView().findViewById(id)).setText(text);
    }

    /** Taps a view of the shown fragment, then settles. */
    public void tap(int id) {
        fragment().getView().findViewById(id).performClick();
        settle();
    }

    /** The text a view of the shown fragment shows, as the user reads it. */
    public String text(int id) {
        return ((android.widget.TextView) fragment().getView().findViewById(id)).getText().toString();
    }

    /** The dialog fragment the top activity shows under this tag, or null. */
    public DialogFragment dialog(String tag) {
        return (DialogFragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the app's clock run for the given time, then settles. */
    public void advance(long millis) {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - t)));
            settle();
        }
    }

    /**
     * Runs what the main thread has queued, waits for the app's network calls, and carries out
     * the activity and service starts, stops and finishes the app asked for, until nothing is left.
     */
    public void settle() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = waitForNetwork() | waitForWork();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                busy = true;
            }
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null) {
                stopService(stopped);
                busy = true;
            }
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) {
                if (activity.getComponent() == null) {
                    // For another app (camera, gallery, the permission screen, settings): the test answers it.
                    external.add(activity);
                } else {
                    startActivity(activity);
                }
                busy = true;
            }
            busy |= removeFinished();
            if (!busy) {
                report();
                return;
            }
        }
        throw new AssertionError("the app never settled");
    }

    private boolean waitForNetwork() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().dispatcher();
        if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
            return false;
        }
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** Waits, as a user would, for the work of the app's own background threads to finish. */
    private boolean waitForWork() {
        boolean waited = false;
        long end = System.currentTimeMillis() + 10000;
        while (working() && System.currentTimeMillis() < end) {
            waited = true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return waited;
    }

    /**
     * A thread the app started on its own (not a pool's) that is at work: starting (no frames
     * past Thread's own yet), running, or waiting on a lock or a query, but not sleeping out one
     * of the app's delays.
     */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = entry.getValue();
            if (!entry.getKey().getName().matches("Thread-\\d+")) {
                continue;
            }
            boolean app = false;
            boolean starting = entry.getKey().getState() == Thread.State.RUNNABLE;
            for (StackTraceElement frame : stack) {
                app |= frame.getClassName().startsWith("com.velsanex.pinit.");
                starting &= frame.getClassName().equals("java.lang.Thread");
            }
            if (starting || app && !sleeping(stack)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sleeping(StackTraceElement[] stack) {
        for (int i = 0; i < Math.min(3, stack.length); i++) {
            if (stack[i].getClassName().equals("java.lang.Thread") && stack[i].getMethodName().startsWith("sleep")) {
                return true;
            }
        }
        return false;
    }

    private void startActivity(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass().getName().equals(name)) {
                        while (stack.size() > i + 1) {
                            destroy(stack.remove(stack.size() - 1));
                        }
                        ActivityController<? extends Activity> existing = stack.get(i);
                        existing.newIntent(intent);
                        existing.restart().resume();
                        return;
                    }
                }
            }
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError("not an activity of the manifest: " + name, e);
        }
    }

    private boolean removeFinished() {
        boolean removed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                destroy(stack.remove(i));
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                removed = true;
            }
        }
        return removed;
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        ServiceController<? extends Service> controller = services.get(component.getClassName());
        if (controller == null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                controller = Robolectric.buildService(type, intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(component.getClassName(), controller);
            shadowOf(app).setComponentNameAndServiceForBindService(component, controller.get().onBind(intent));
            updateRunningServices();
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(Intent intent) {
        ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
        if (controller != null) {
            controller.destroy();
            updateRunningServices();
        }
    }

    private void updateRunningServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /** Prints each screen reached (activity and fragment), with a screenshot when screens is set. */
    private void report() {
        Activity top = top();
        if (top == null) {
            return;
        }
        Fragment fragment = top instanceof FragmentActivity ? fragment() : null;
        String screen = top.getClass().getSimpleName() + (fragment == null ? "" : " / " + fragment.getClass().getSimpleName());
        if (!seen.isEmpty() && seen.get(seen.size() - 1).equals(screen)) {
            return;
        }
        seen.add(screen);
        System.out.println("screen: " + screen);
        if (screens != null) {
            screenshot(new File(screens, String.format("%02d-%s.png", seen.size(), screen.replace(" / ", "-"))));
        }
    }

    public void screenshot(File file) {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Whether the view, drawn as a screenshot draws it, shows this colour at its centre; pictures
     * come from Glide's threads, so this is what a test waits for.
     */
    public static boolean shows(View view, int color) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 12 && Math.abs(Color.green(pixel) - Color.green(color)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 12;
    }

    /** Ends every activity and service, as the process would end, once the app's own threads are done. */
    public void shutdown() {
        waitForWork();
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
        current = null;
    }
}
