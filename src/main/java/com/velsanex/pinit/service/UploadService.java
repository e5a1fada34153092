/*
 * Runs a background upload pipeline: each start command adds tasks, a single dispose thread
 * filters and re-encodes each task's cropped pictures, and a one-worker priority executor uploads
 * them and then reports the product as uploaded. A shared status field guarded by STATUS_LOCK lets
 * binder clients or network events pause, resume or cancel uploads. taskList, guarded by OBJ_LOCK,
 * keeps each task until a once-per-second polling thread sees the server mark its product
 * completed. Progress lives in each TaskBean's dispose and upload counters, persisted through
 * TaskRepository after every picture, so a redelivered task resumes where it stopped.
 */
package com.velsanex.pinit.service;

import android.app.Service;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.velsanex.pinit.event.UploadStatusEvent;
import com.velsanex.pinit.gpuimage.GPUImageFilterGroup;
import com.velsanex.pinit.gpuimage.GPUImageRenderer;
import com.velsanex.pinit.gpuimage.PixelBuffer;
import com.velsanex.pinit.gpuimage.Rotation;
import com.velsanex.pinit.gpuimage.filter.GPUImageBrightnessFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageWhiteBalanceFilter;
import com.velsanex.pinit.gpuimage.utils.GPUImageFilterTools;
import com.velsanex.pinit.imagesupport.ImageNativeLibrary;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.repository.TaskRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The executors exist only after the first onStartCommand; onCreate builds only the client and the
 * task list and registers with EventBus.
 */
public class UploadService extends Service {

    private OkHttpClient client;

    /**
     * Values of status and of each task's upload status; STATUS_WAIT is also the task status set
     * once the completion request succeeds, and it is what the poller looks for.
     */
    public static final int STATUS_CANCLE = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_RESUME = 2;
    public static final int STATUS_ABNORMAL = 3;
    public static final int STATUS_WAIT = 4;

    /**
     * OBJ_LOCK guards taskList, taskCount and the progress posts; STATUS_LOCK guards status and is
     * the monitor that a paused upload waits on.
     */
    private static final Object OBJ_LOCK = new Object();
    private static final Object STATUS_LOCK = new Object();

    private int status = STATUS_RESUME;

    /**
     * Upload and completion runnables go to uploadThreadPool, picture processing to
     * disposeThreadPool.
     */
    private ExecutorService uploadThreadPool;
    private ExecutorService disposeThreadPool;

    private Context mContext;
    private List<TaskBean> taskList;
    /**
     * Size of taskList at the last start command; getTaskPercent counts every task missing from
     * the list since then as finished.
     */
    private int taskCount;

    /**
     * Rising counter that orders queued runnables; only the single dispose thread increments it,
     * so pictures and the completion request run in the order they were queued.
     */
    private int mPriority = 0;
    private UploadBinder uploadBinder = new UploadBinder();
    /**
     * Both values are posted rather than set, so they may be updated from worker threads.
     */
    private MutableLiveData<List<TaskBean>> taskLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> taskPrecentData = new MutableLiveData<>();

    /**
     * Tag put on every picture upload request so that pause can find and cancel just those calls.
     */
    private String TAG = UploadService.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // OkHttp's newBuilder keeps the dispatcher and connection pool of the OkHttpUtils client,
        // so cancelTag and the IOException handler act on the same shared calls.
        client = OkHttpUtils.getInstance().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        taskList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Core size 1 with an unbounded PriorityBlockingQueue means offers never fail, so the pool
        // never grows past one thread: uploads run one at a time, lowest priority number first.
        if(uploadThreadPool == null) {
            uploadThreadPool = new ThreadPoolExecutor(
                    1,
                    Integer.MAX_VALUE,
                    10,
                    TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>()
            );
        }

        if (disposeThreadPool == null) {
            disposeThreadPool = Executors.newSingleThreadExecutor();
        }

        // Tasks arrive in the "tasklist" extra; with START_REDELIVER_INTENT the same intent is
        // delivered again if the service is restarted.
        List<TaskBean> tasks = intent.getParcelableArrayListExtra("tasklist");
        String sessionID = UserRepository.INSTANCE.getUser().getSessionID();
        // The list object itself is posted, not a copy, and taskCount is reset to the whole
        // current list, so percentages restart from this call's total.
        synchronized (OBJ_LOCK) {
            if (tasks != null) {
                taskList.addAll(tasks);
            }
            taskLiveData.postValue(taskList);
            taskCount = taskList.size();
            taskPrecentData.postValue(getTaskPercent());
        }

        // Each start command launches another polling thread, and each one stops only when status
        // becomes cancel.
        new Thread(new CheckCompletedRunnable()).start();

        if (tasks != null && !tasks.isEmpty()) {
            for (int i = 0; i < tasks.size(); i++) {
                try {
                    // Only the newly added tasks are queued, and they are processed one after
                    // another on the single dispose thread, all with axis 0.
                    disposeThreadPool.execute(new DisposeRunnable(0, sessionID, tasks.get(i)));
                } catch (RejectedExecutionException ignored) {
                }
            }
        }

        return START_REDELIVER_INTENT;
    }

    /**
     * Delivered on the main thread; any event status other than pause resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChanged(UploadStatusEvent event) {
        if (uploadBinder != null) {
            if (event.getStatus() == UploadStatusEvent.Status.STATUS_PAUSE) {
                uploadBinder.pause();
            } else {
                uploadBinder.resume();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return uploadBinder;
    }

    public class UploadBinder extends Binder {
        public LiveData<List<TaskBean>> getTaskLiveData() {
            return taskLiveData;
        }

        public LiveData<Integer> getTaskPercentData() {
            return taskPrecentData;
        }

        /**
         * True when taskList is empty or every task reached STATUS_WAIT, that is, its completion
         * request succeeded; such tasks leave the list only later, once the server reports them
         * completed.
         */
        public boolean isUploadDone() {
            if(taskList == null) {
                return true;
            }

            synchronized (OBJ_LOCK) {
                for (int i = 0; i < taskList.size(); i++) {
                    if(taskList.get(i).getTaskStatus() != STATUS_WAIT) {
                        return false;
                    }
                }
            }

            return true;
        }

        /**
         * notifyAll wakes a paused upload, which then returns; dispose runnables and pollers see
         * the change at their next status check.
         */
        public void cancle() {
            synchronized (STATUS_LOCK) {
                if (status != STATUS_CANCLE) {
                    status = STATUS_CANCLE;
                    STATUS_LOCK.notifyAll();
                }
            }
        }

        /**
         * The cancelled upload call fails with IOException, its runnable re-queues itself, and on
         * the next run it waits on STATUS_LOCK until resume or cancel.
         */
        public void pause() {
            synchronized (STATUS_LOCK) {
                if (status != STATUS_PAUSE) {
                    status = STATUS_PAUSE;
                    cancelTag(TAG);
                }
            }
        }

        /**
         * notify wakes one waiter, which suffices because the single upload thread is the only one
         * that waits.
         */
        public void resume() {
            synchronized (STATUS_LOCK) {
                if (status != STATUS_RESUME) {
                    status = STATUS_RESUME;
                    STATUS_LOCK.notify();
                }
            }
        }
    }

    /**
     * Queued upload runnables still run after shutdown but return at their status check; later
     * execute calls are rejected, and every rejection is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        uploadBinder.cancle();
        uploadThreadPool.shutdown();
        disposeThreadPool.shutdown();
    }

    /**
     * The dispatcher reports waiting and running calls in separate lists, so both are scanned;
     * only calls whose request tag equals the given object are cancelled.
     */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Comparable so the priority queue can order it: the smaller priority runs first, and since
     * compareTo never returns 0, of two equal priorities the one being compared is put first.
     */
    public class PriorityRunnable implements Runnable, Comparable{
        private int priority;

        @Override
        public int compareTo(Object o) {
            return getPriority() > ((PriorityRunnable) o).getPriority() ? 1 : -1;
        }

        private int getPriority() {
            return priority;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Uploads one processed picture; picPosition is zero-based and is sent as a one-based
     * sequence, so picPosition 4 goes out as sequence 5.
     */
    public class UploadRunnable extends PriorityRunnable {
        private TaskBean task;
        private String sessionID;

        private String filePath;
        private int picPosition;

        private int axis;

        public UploadRunnable(int axis, int picPosition, String filePath, String sessionID, int priority, TaskBean task) {
            this.axis = axis;
            this.picPosition = picPosition;
            this.filePath = filePath;
            this.sessionID = sessionID;
            super.priority = priority;
            this.task = task;
        }

        @Override
        public void run() {
            uploadProduct(axis, picPosition, filePath, sessionID);
        }

        void uploadProduct(int axis, int picPosition, String filePath, String sessionID) {
            // A paused upload records PAUSE on its task and waits once, releasing the lock; after
            // waking, a cancel ends the run and anything else continues as resumed. An interrupt
            // only prints the trace, and the upload proceeds.
            synchronized (STATUS_LOCK) {
                try {
                    if (status == STATUS_RESUME) {
                        task.setUploadStatus(STATUS_RESUME);
                    } else if (status == STATUS_PAUSE) {
                        task.setUploadStatus(STATUS_PAUSE);
                        STATUS_LOCK.wait();
                        if (status == STATUS_CANCLE) {
                            return;
                        }
                        task.setUploadStatus(STATUS_RESUME);
                    } else if (status == STATUS_CANCLE) {
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                File file = new File(filePath);

                // A missing processed file marks the task abnormal and is not retried.
                if (!file.exists()) {
                    task.setUploadStatus(STATUS_ABNORMAL);
                    return;
                }

                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("resType", "0")
                        .addFormDataPart("pid", task.getPid())
                        .addFormDataPart("sequence", picPosition + 1 + "")
                        .addFormDataPart("axis", axis + "")
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/*"), file))
                        .addFormDataPart("sessionID", sessionID)
                        .build();

                Request request = new Request.Builder().url("https://pinit.example/api/resource/upload?")
                        .post(requestBody)
                        .tag(TAG)
                        .build();

                Call call = client.newCall(request);
                Response response = call.execute();

                JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()).string());
                boolean result = jsonObject.getBoolean("result");
                // uploadNumber becomes picPosition + 1, so it counts uploads correctly only if
                // pictures succeed in order; retries keep that order because a re-queued runnable
                // keeps its small priority number and goes back ahead of later pictures.
                if (result) {
                    Log.d("kaiwen", "filePath,priority---" + filePath + "---" + super.priority);
                    task.setUploadNumber(picPosition + 1);

                    TaskRepository.INSTANCE.update(task);
                    synchronized (OBJ_LOCK) {
                        taskPrecentData.postValue(getTaskPercent());
                    }
                } else {
                    // A false result is retried at once, with no delay and no limit.
                    try {
                        uploadThreadPool.execute(this);
                    } catch (RejectedExecutionException ignored) {
                    }
                }

            } catch (IOException e) {
                // Cancels every call and drops every pooled connection of the shared client, not
                // just uploads, before retrying; a pause reaches this path after cancelTag.
                OkHttpUtils.getInstance().dispatcher().cancelAll();
                OkHttpUtils.getInstance().connectionPool().evictAll();
                try {
                    uploadThreadPool.execute(this);
                } catch (RejectedExecutionException ignored) {
                }
            } catch (JSONException e) {
                try {
                    uploadThreadPool.execute(this);
                } catch (RejectedExecutionException ignored) {
                }
            }
        }

    }

    /**
     * Tells the server that all of a product's pictures are uploaded. It never reads status and
     * its request has no tag, so pause neither holds nor cancels it.
     */
    public class UploadCompletedRunnable extends PriorityRunnable {

        private String sessionID;
        private TaskBean task;

        public UploadCompletedRunnable(String sessionID, int priority, TaskBean task) {
            this.sessionID = sessionID;
            super.priority = priority;
            this.task = task;
        }

        @Override
        public void run() {
            uploadCompleted(task, sessionID);
        }

        void uploadCompleted(TaskBean task, String sessionID) {
            RequestBody requestBody = new FormBody.Builder()
                    .add("id", task.getPid())
                    .add("sessionID", sessionID)
                    .add("uploadDone", "1")
                    .build();

            Request request = new Request.Builder().url("https://pinit.example/api/product/update?")
                    .post(requestBody)
                    .build();

            Call call = OkHttpUtils.getInstance().newCall(request);
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                try {
                    uploadThreadPool.execute(this);
                } catch (RejectedExecutionException ignored) {
                }
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                boolean result = jsonObject.getBoolean("result");
                if (result) {
                    Log.d("kaiwen", "uploadCompleted---" + super.priority);
                    // The task stays in taskList with STATUS_WAIT until the poller sees its
                    // product completed, even though its stored record and files are removed here.
                    task.setTaskStatus(STATUS_WAIT);
                    task.setUploadStatus(STATUS_WAIT);
                    TaskRepository.INSTANCE.deleteTasks(task);
                    FileUtil.clear(task);
                } else {
                    // Every kind of failure re-queues this runnable with its priority unchanged
                    // and without delay.
                    try {
                        uploadThreadPool.execute(this);
                        Log.d("kaiwen", "uploadCompleted try again---result = false");
                    } catch (RejectedExecutionException ignored) {
                    }
                }
            } catch (JSONException e) {
                try {
                    uploadThreadPool.execute(this);
                } catch (RejectedExecutionException ignored) {
                }
            } catch (IOException e) {
                try {
                    uploadThreadPool.execute(this);
                    Log.d("kaiwen", "uploadCompleted try again---IOException");
                } catch (RejectedExecutionException ignored) {
                }
            }
        }
    }

    /**
     * Polls once per second until status is cancel.
     */
    public class CheckCompletedRunnable implements Runnable {
        @Override
        public void run() {
            while (true) {
                synchronized (STATUS_LOCK) {
                    if (status == STATUS_CANCLE) {
                        return;
                    }
                }
                // The emptiness check reads taskList without the lock, but the walk uses a copy
                // taken under OBJ_LOCK, so removals in getTreatmentSchedule don't disturb the
                // iteration.
                if (!taskList.isEmpty()) {
                    List<ProductBean> productList = new ArrayList<>();
                    try {
                        Iterator<TaskBean> iterator;
                        synchronized (OBJ_LOCK) {
                            iterator = new ArrayList<>(taskList).iterator();
                        }
                        while (iterator.hasNext()) {
                            getTreatmentSchedule(iterator, productList);
                        }
                        // New products are merged with the repository's list in a HashSet, so
                        // duplicates by ProductBean equality drop out, then sorted newest
                        // createdDate first by negating the comparison.
                        if (!productList.isEmpty()) {
                            Set<ProductBean> productSet = new HashSet<>();
                            productSet.addAll(productList);
                            productSet.addAll(ProductRepository.INSTANCE.getProductList());
                            List<ProductBean> list = new ArrayList<>(productSet);
                            Collections.sort(list, (p1, p2) -> -p1.getCreatedDate().compareTo(p2.getCreatedDate()));
                            ProductRepository.INSTANCE.getListLiveData().postValue(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 检查上传是否完结
     */
    private void getTreatmentSchedule(Iterator<TaskBean> iterator, List<ProductBean> productList) {
        // Advances the caller's iterator by one task; only tasks whose completion request
        // succeeded are queried.
        TaskBean task = iterator.next();
        if (task.getTaskStatus() != STATUS_WAIT) {
            return;
        }

        RequestBody formBody = new FormBody.Builder()
                .add("id", task.getPid())
                .add("sessionID", UserRepository.INSTANCE.getUser().getSessionID())
                .build();

        Request request = new Request.Builder().url("https://pinit.example/api/product/get?")
                .post(formBody)
                .build();

        // The request uses the current user's session, not the one captured at start; a network
        // failure skips the task until the next round.
        Call call = OkHttpUtils.getInstance().newCall(request);
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            boolean result = jsonObject.getBoolean("result");
            if (result) {
                Gson gson = new Gson();
                ProductBean product = gson.fromJson(jsonObject.getString("data"), ProductBean.class);
                // Removing a completed task lowers taskList.size(), which getTaskPercent then
                // counts as one finished task.
                if (product.getCompleted() == 1) {
                    productList.add(product);
                    synchronized (OBJ_LOCK) {
                        taskList.remove(task);
                        taskLiveData.postValue(taskList);
                        taskPrecentData.postValue(getTaskPercent());
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Callers hold OBJ_LOCK. Each listed task adds 90% of its uploaded fraction and each removed
     * task adds 1, so a task's last 10% arrives only when the server reports it completed.
     * Example: taskCount 2, one removed, the other 5 of 10 uploaded gives 0.45 + 1 = 1.45, so 145
     * / 2 = 72.5, truncated to 72.
     */
    private int getTaskPercent() {
        if(taskList.isEmpty()) {
            return -1;
        }

        float total = 0;
        for (int i = 0; i < taskList.size(); i++) {
            total += (float) taskList.get(i).getUploadNumber() / (float) taskList.get(i).getPicNumber() * 0.9;
        }
        total += taskCount - taskList.size();
        return (int) (total * 100 / (float) taskCount);
    }

    /**
     * Works through one task in stages recorded on it: uploadNumber counts uploaded pictures and
     * disposeNumber counts processed ones.
     */
    public class DisposeRunnable implements Runnable {
        private String sessionID;
        private TaskBean task;
        private int axis;

        DisposeRunnable(int axis, String sessionID, TaskBean task) {
            this.axis = axis;
            this.sessionID = sessionID;
            this.task = task;
        }

        @Override
        public void run() {
            synchronized (STATUS_LOCK) {
                if (status == STATUS_CANCLE) {
                    return;
                }
            }

            // Queues uploads for pictures already processed but not uploaded. Example:
            // uploadNumber 3 and disposeNumber 6 queue pictures 3, 4 and 5, sent as sequences 4 to
            // 6.
            for (int i = task.getUploadNumber(); i < task.getDisposeNumber(); i++) {
                try {
                    uploadThreadPool.execute(new UploadRunnable(
                            axis,
                            i,
                            FileUtil.getUploadFilePath(task.getFirstPicPath(), i),
                            sessionID,
                            ++mPriority,
                            task
                    ));
                } catch (RejectedExecutionException ignored) {
                }
            }

            // All pictures are already uploaded, so only the completion request is queued and no
            // rendering is set up.
            if (task.getUploadNumber() == task.getPicNumber()) {
                try {
                    uploadThreadPool.execute(new UploadCompletedRunnable(sessionID, ++mPriority, task));
                } catch (RejectedExecutionException ignored) {
                }
                return;
            }

            // Every picture is already processed: after the uploads queued above, only the
            // completion request remains.
            if (task.getDisposeNumber() == task.getPicNumber()) {
                try {
                    uploadThreadPool.execute(new UploadCompletedRunnable(sessionID, ++mPriority, task));
                } catch (RejectedExecutionException ignored) {
                }
                return;
            }

            // Crop edges may come in either order, hence abs; each buffer holds one int per pixel,
            // so a 400 by 300 crop needs 120000 ints.
            int width = Math.abs(task.getCropRight() - task.getCropLeft());
            int height = Math.abs(task.getCropBottom() - task.getCropTop());
            int pixelTotal = width * height;

            IntBuffer inputBuffer = IntBuffer.allocate(pixelTotal);

            // filter types: 1 brightness, 2 white balance, 0 group
            GPUImageBrightnessFilter brightnessFilter = (GPUImageBrightnessFilter)
                    GPUImageFilterTools.createFilterForType(mContext, 1);
            GPUImageWhiteBalanceFilter whiteBalanceFilter = (GPUImageWhiteBalanceFilter)
                    GPUImageFilterTools.createFilterForType(mContext, 2);
            GPUImageFilterGroup filterGroup = (GPUImageFilterGroup)
                    GPUImageFilterTools.createFilterForType(mContext, 0);

            int brightness = task.getBrightness();
            int whitebalance = task.getColorTemperature();
            int renderMode = task.getRenderType();

            new GPUImageFilterTools.FilterAdjuster(brightnessFilter).adjust(brightness);
            new GPUImageFilterTools.FilterAdjuster(whiteBalanceFilter).adjust(whitebalance);

            // Brightness and white balance always apply, in that order, followed by the filter of
            // type renderType when it is positive.
            filterGroup.addFilter(brightnessFilter);
            filterGroup.addFilter(whiteBalanceFilter);

            if (renderMode > 0) {
                filterGroup.addFilter(GPUImageFilterTools.createFilterForType(mContext, renderMode));
            }

            IntBuffer outputBuffer = IntBuffer.allocate(pixelTotal);
            GPUImageRenderer renderer = new GPUImageRenderer(filterGroup);
            // One PixelBuffer of the crop size is reused for every remaining picture of the task.
            PixelBuffer buffer = new PixelBuffer(width, height);
            buffer.setRenderer(renderer);
            renderer.setRotation(Rotation.NORMAL,
                    false, true);

            boolean sourceMissing = false;
            // Processes the rest from disposeNumber on; a missing source marks the task abnormal
            // and stops the loop, so no completion request is queued.
            for (int i = task.getDisposeNumber(); i < task.getPicNumber(); i++) {
                String rawPath = FileUtil.getDisposeFilePath(task.getFirstPicPath(), i);
                File file = new File(rawPath);

                if (!file.exists()) {
                    task.setUploadStatus(STATUS_ABNORMAL);
                    sourceMissing = true;
                    break;
                }

                String uploadPath = FileUtil.getUploadFilePath(task.getFirstPicPath(), i);

                inputBuffer.clear();
                // The native reader fills the input buffer's backing array directly with the
                // cropped pixels.
                ImageNativeLibrary.readJpegFile(
                        rawPath,
                        task.getCropLeft(),
                        task.getCropTop(),
                        task.getCropRight(),
                        task.getCropBottom(),
                        inputBuffer.array()
                );

                renderer.setImageData(inputBuffer, width, height);
                outputBuffer.put(buffer.getBitmapBuffer());
                // Resetting the position makes the next picture's put start at index 0 again;
                // otherwise the second put into the full buffer would overflow.
                outputBuffer.position(0);

                ImageNativeLibrary.writeJpegFile(
                        width,
                        height,
                        task.getImageQuality(), uploadPath, outputBuffer.array()
                );

                FileUtil.copyExif(task.getFirstPicPath(), uploadPath);

                // The count is persisted before the upload is queued, so after a restart this
                // picture is uploaded by the first loop instead of being rendered again.
                task.setDisposeNumber(i + 1);

                TaskRepository.INSTANCE.update(task);

                String filePath = FileUtil.getUploadFilePath(task.getFirstPicPath(), i);

                try {
                    uploadThreadPool.execute(new UploadRunnable(
                            axis,
                            i,
                            filePath,
                            sessionID,
                            ++mPriority,
                            task
                    ));
                } catch (RejectedExecutionException ignored) {
                }
            }

            // Queued after the last upload, so its higher priority number makes it run after all
            // of them.
            if (!sourceMissing) {
                try {
                    uploadThreadPool.execute(new UploadCompletedRunnable(sessionID, ++mPriority, task));
                } catch (RejectedExecutionException ignored) {
                }
            }

            // Renderer image and pixel buffer are released even when a missing source ended the
            // loop early.
            renderer.deleteImage();
            buffer.destroy();

            outputBuffer.clear();
        }
    }
}
