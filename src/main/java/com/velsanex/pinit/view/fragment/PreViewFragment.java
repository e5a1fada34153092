/*
 * Shows one photo of a task on a GL surface and lets the user tune brightness, colour temperature,
 * a style filter and a crop frame before saving these values into the task and opening
 * ReleaseFragment. onCreate reads the task from the arguments, turns its EXIF orientation into a
 * Rotation, sizes the preview area and builds the filter list. onCreateView binds the views, and
 * init builds a filter group (brightness, white balance, optional style filter) on a GPUImage.
 * picRect holds the crop rectangle handed to the native JPEG reader, and setupGLsurfaceview
 * decodes that region, fits the surface to it and places the overlay. Seek bar, filter list and
 * crop buttons change the shared fields, and the next button writes them back to the task with
 * status 2.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.gpuimage.GPUImage;
import com.velsanex.pinit.gpuimage.GPUImageFilter;
import com.velsanex.pinit.gpuimage.GPUImageFilterGroup;
import com.velsanex.pinit.gpuimage.Rotation;
import com.velsanex.pinit.gpuimage.filter.GPUImageBrightnessFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageWhiteBalanceFilter;
import com.velsanex.pinit.gpuimage.utils.GPUImageFilterTools;
import com.velsanex.pinit.imagesupport.ImageNativeLibrary;
import com.velsanex.pinit.model.data.entity.FilterBean;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.viewmodel.TaskViewModel;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.adapter.FilterAdapter;
import com.velsanex.pinit.widget.CustomSeekBar;
import com.velsanex.pinit.widget.OverlayView;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class PreViewFragment extends BaseFragment implements CustomSeekBar.OnSeekBarChangeListener, BaseAdapter.OnItemClickListener, View.OnTouchListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_glsurfaceview)
    RelativeLayout rlGlsurfaceview;
    @BindView(R.id.seekbar)
    CustomSeekBar seekbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_turn_left)
    ImageView imgTurnLeft;
    @BindView(R.id.img_turn_right)
    ImageView imgTurnRight;

    @BindView(R.id.glsurfaceView)
    GLSurfaceView glsurfaceView;
    @BindView(R.id.overlayView)
    OverlayView overlayView;
    private FilterAdapter filterAdapter;
    private List<FilterBean> filterList;
    /**
     * Index into filterList of the selected style; item 0 is handled as "no style" by onItemClick
     * and by the next button.
     */
    private int filterPos = 0;

    private PreViewFragmentFunctionControl functionControl;
    private TaskViewModel taskViewModel;

    /**
     * Screen size read from application storage, 0 when never stored.
     */
    private int screenWidth, screenHeight;
    /**
     * Area the surface may fill: the screen less 20dp across and 210dp down.
     */
    private int width, height;
    private TaskBean task;
    /**
     * picRect is the current crop, narrowed by each crop-done; rawPicRect keeps the task's crop
     * from creation so crop-reset can restore it.
     */
    private Rect picRect, rawPicRect;
    private Rotation rotation;

    private GPUImage mGPUImage;
    /**
     * The style filter now inside filterGroup, or null when none is added.
     */
    private GPUImageFilter filter = null;
    private GPUImageFilterGroup filterGroup;
    /**
     * Current seek bar values for the two adjustments, copied into the task by the next button.
     */
    private int brightnessValue, colorTemperatureValue;
    private GPUImageFilterTools.FilterAdjuster mBrightnessFilterAdjuster;
    private GPUImageFilterTools.FilterAdjuster mWhiteBalanceFilterAdjuster;

    /**
     * Raw EXIF orientation value, kept because savaCropRectf maps crop edges per orientation.
     */
    private int tagOrientation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        functionControl = new PreViewFragmentFunctionControl();
        Bundle bundle = getArguments();
        // Without arguments the fragment backs out and returns before any other field is set.
        if (bundle != null) {
            task = bundle.getParcelable("task");
            // The picture count bounds the turn-right button in onViewClicked.
            functionControl.setPicNumber(task.getPicNumber());
        } else {
            ((FragmentActivity) mContext).onBackPressed();
            return;
        }
        picRect = new Rect();
        picRect.set(task.getCropLeft(), task.getCropTop(), task.getCropRight(), task.getCropBottom());
        rawPicRect = new Rect();
        // Separate copy, so later changes to picRect leave the original crop intact.
        rawPicRect.set(picRect);

        tagOrientation = task.getRotation();
        // Only the four plain rotations map to a Rotation; any other EXIF value, such as a flip,
        // falls to NORMAL.
        switch (tagOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotation = Rotation.NORMAL;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = Rotation.ROTATION_90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = Rotation.ROTATION_180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = Rotation.ROTATION_270;
                break;
            default:
                rotation = Rotation.NORMAL;
        }
        screenWidth = PinitApplication.getInt("screenWidth", 0);
        screenHeight = PinitApplication.getInt("screenHeight", 0);
        // For example a 1080px-wide screen at density 3 gives 1080 - 60 = 1020.
        width = screenWidth - DensityUtil.dp2px(mContext, 20);
        height = screenHeight - DensityUtil.dp2px(mContext, 210);
        filterList = new ArrayList<>();
        String[] styles = mContext.getResources().getStringArray(R.array.shader_style);
        TypedArray images = mContext.getResources().obtainTypedArray(R.array.shader_drawable);
        for (int i = 0; i < styles.length; i++) {
            // Each style entry is "name,type"; the type after the comma is parsed as an int and
            // the drawable at the same index is paired with it, so both arrays must line up.
            String[] s = styles[i].split(",");
            filterList.add(new FilterBean(s[0], images.getResourceId(i, 0), Integer.parseInt(s[1])));
        }
        // TypedArray must be recycled after the resource ids are read.
        images.recycle();
        filterAdapter = new FilterAdapter(mContext, filterList, filterPos);
        filterAdapter.setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false);
        // Variable id 1 of the layout binding receives functionControl, whose flags drive which
        // panels the layout shows.
        binding.setVariable(1, functionControl);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        // init uses the views bound on the previous line, so it must run after ButterKnife.bind.
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume marks the task with status 1 and persists it, unless it already has that
        // status.
        if (task.getTaskStatus() != 1) {
            task.setTaskStatus(1);
            taskViewModel.update(task);
        }
    }

    private void init() {

        // Type ids 1, 2 and 0 must yield brightness, white balance and group filters, or these
        // casts fail.
        GPUImageBrightnessFilter brightnessFilter = (GPUImageBrightnessFilter) GPUImageFilterTools.createFilterForType(mContext, 1);
        GPUImageWhiteBalanceFilter whiteBalanceFilter = (GPUImageWhiteBalanceFilter) GPUImageFilterTools.createFilterForType(mContext, 2);
        filterGroup = (GPUImageFilterGroup) GPUImageFilterTools.createFilterForType(mContext, 0);
        // The adjustments start from the values stored in the task, so a reopened task keeps its
        // earlier edits.
        brightnessValue = task.getBrightness();
        colorTemperatureValue = task.getColorTemperature();
        mBrightnessFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(brightnessFilter);
        mBrightnessFilterAdjuster.adjust(brightnessValue);
        mWhiteBalanceFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(whiteBalanceFilter);
        mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
        // Filters run in group order: brightness, then white balance, then any style filter.
        filterGroup.addFilter(brightnessFilter);
        filterGroup.addFilter(whiteBalanceFilter);
        // A filter type of -1 means the selected entry adds no style filter.
        if (filterList.get(filterPos).getFilterType() != -1) {
            filter = GPUImageFilterTools.createFilterForType(mContext, filterList.get(filterPos).getFilterType());
            filterGroup.addFilter(filter);
        }
        mGPUImage = new GPUImage(mContext);
        mGPUImage.setGLSurfaceView(glsurfaceView);
        mGPUImage.setRotation(rotation);
        // Runs after mGPUImage exists, since it hands the decoded buffer to it.
        setupGLsurfaceview(width, height, rotation, picRect);
        mGPUImage.setFilter(filterGroup);
        mGPUImage.setNeedTransform(true);

        seekbar.setmListener(this);
        recyclerView.setAdapter(filterAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        int dp_5 = DensityUtil.dp2px(mContext, 5);
        int dp_4 = DensityUtil.dp2px(mContext, 4);
        // First item gets 5dp left and 4dp right, last item 5dp right, others 4dp right.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int index = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (index == 0) {
                    outRect.set(dp_5, 0, dp_4, 0);
                } else if (index == --itemCount) {
                    outRect.set(0, 0, dp_5, 0);
                } else {
                    outRect.set(0, 0, dp_4, 0);
                }
            }
        });

        // A free-style change of the crop frame drops the selected aspect ratio
        overlayView.setOverlayViewChangeListener(value -> {
            if (overlayView.getFreestyleCropMode() == 1) {
                if (functionControl.getCropType() != -1) {
                    functionControl.setCropType(-1);
                }
            }
        });

        // The touch listener returns false, so these arrows still reach their click handlers.
        imgTurnLeft.setOnTouchListener(this);
        imgTurnRight.setOnTouchListener(this);
    }


    private void setLayoutParams(int viewWidth, int viewHeight, int picWidth, int picHeight) {
        int GLWidth = viewWidth;
        int GLHeight = viewHeight;
        // Fits the picture inside the view, keeping its aspect ratio. For a 1020x1500 view and a
        // 2000x1000 picture, 1.5 > 0.51, so the height becomes ceil(1020 * 0.5) = 510 and the
        // width stays 1020.
        if ((float) viewHeight / (float) picHeight > (float) viewWidth / (float) picWidth) {
            GLHeight = (int) Math.ceil((float) viewWidth * ((float) picHeight / (float) picWidth));
        } else {
            GLWidth = (int) Math.ceil((float) viewHeight * ((float) picWidth / (float) picHeight));
        }
        glsurfaceView.getLayoutParams().height = GLHeight;
        glsurfaceView.getLayoutParams().width = GLWidth;
        glsurfaceView.requestLayout();
        // The overlay is placed from the fitted size, so it tracks every relayout.
        initOverlayView(GLWidth, GLHeight);
    }

    private void initOverlayView(int imageW, int imageH) {
        Rect rect = new Rect();
        glsurfaceView.getHitRect(rect);
        // Centres the image across the screen and down the screen height less 190dp.
        int imageX = (screenWidth - imageW) / 2;
        int imageY = (screenHeight - DensityUtil.dp2px(mContext, 190) - imageH) / 2;
        overlayView.setmImageRect(imageX, imageY, imageX + imageW, imageY + imageH);
        // A fixed aspect ratio puts the overlay into mode 0, the fixed-ratio mode used by the
        // ratio buttons.
        if (functionControl.getAspectRatio() != -1) {
            overlayView.setFreestyleCropMode(0);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_finish, R.id.ll_crop, R.id.ll_filter, R.id.ll_brightness
            , R.id.ll_color_temperature, R.id.ll_next, R.id.ll_adjust_reset, R.id.ll_crop_done, R.id.ll_crop_reset, R.id.ll_1_1
            , R.id.ll_2_3, R.id.ll_3_2, R.id.ll_3_4, R.id.ll_4_3, R.id.ll_4_5, R.id.ll_5_4, R.id.img_turn_left, R.id.img_turn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                ((FragmentActivity) mContext).finish();
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.ll_next:

                // Copies the edited values into the task before it is persisted and passed on.
                task.setBrightness(brightnessValue);
                task.setColorTemperature(colorTemperatureValue);
                task.setCropLeft(picRect.left);
                task.setCropTop(picRect.top);
                task.setCropRight(picRect.right);
                task.setCropBottom(picRect.bottom);

                // Position 0 always stores render type -1, whatever type item 0 carries.
                if (filterPos > 0) {
                    task.setRenderType(filterList.get(filterPos).getFilterType());
                } else {
                    task.setRenderType(-1);
                }
                // Status 2 is saved before the next screen starts.
                task.setTaskStatus(2);
                taskViewModel.update(task);

                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("task", task);

                // ReleaseFragment is hosted in ContentActivity with the updated task and kept off
                // the back stack.
                Intent intent = FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(ReleaseFragment.class.getName())
                        .setArgs(bundle2).setAddToBackStack(false)
                        .setWithTransition(true)
                        .create();
                startActivity(intent);
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.ll_brightness:
                // Brightness and colour temperature share one seek bar; onProgressChanged picks
                // the target from this flag.
                functionControl.setPreviewBrightnessOn(true);
                // The seek bar is moved to the stored value of the control being opened.
                seekbar.setProgerss(brightnessValue);
                break;
            case R.id.ll_color_temperature:
                functionControl.setPreviewColorTemperatureOn(true);
                seekbar.setProgerss(colorTemperatureValue);
                break;
            case R.id.ll_filter:
                functionControl.setFilterOn(true);
                break;
            case R.id.ll_crop:
                functionControl.setCropOn(true);
                // Crop type -1 stands for no fixed ratio, so the overlay opens in free-style mode
                // 1.
                if (functionControl.getCropType() == -1) {
                    overlayView.setFreestyleCropMode(1);
                }
                break;
            case R.id.ll_adjust_reset:
                resetSeekbar();
                break;
            case R.id.ll_crop_done:
                // Turns the overlay frame, given in surface coordinates, into a new picRect.
                savaCropRectf(tagOrientation, mGPUImage.getCubeRectF(), overlayView.getmCropInImageRect());
                break;
            case R.id.ll_crop_reset:
                // Restores the original crop, resets the GPUImage and reloads the full region
                // before reapplying the ratio or free-style mode.
                picRect.set(rawPicRect);
                mGPUImage.reset();
                setupGLsurfaceview(width, height, rotation, picRect);
                if (overlayView.getFreestyleCropMode() == 0) {
                    overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                } else {
                    overlayView.setFreestyleCropMode(1);
                }
                break;
            case R.id.ll_1_1:
                // Each ratio button sets a crop type (1:1 is 3, 2:3 is 6, 3:2 is 0, 3:4 is 5, 4:3
                // is 1, 4:5 is 4, 5:4 is 2) and then reads the matching ratio back from
                // functionControl.
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(3);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_2_3:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(6);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_3_2:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(0);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_3_4:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(5);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_4_3:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(1);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_4_5:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(4);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.ll_5_4:
                overlayView.setFreestyleCropMode(0);
                functionControl.setCropType(2);
                overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
                break;
            case R.id.img_turn_left:
                // picPos stays within 0 to picNumber - 1; presses at either end are ignored.
                if (functionControl.getPicPos() == 0) {
                    return;
                }
                functionControl.setPicPos(functionControl.getPicPos() - 1);
                // Picture paths come from the first path with "IMG_0.jpg" replaced, so position 2
                // reads IMG_2.jpg; the current crop is reused.
                ChangePic(task.getFirstPicPath().replace("IMG_0.jpg", "IMG_" + functionControl.getPicPos() + ".jpg"), picRect);
                break;
            case R.id.img_turn_right:
                if (functionControl.getPicPos() == functionControl.getPicNumber() - 1) {
                    return;
                }
                functionControl.setPicPos(functionControl.getPicPos() + 1);
                ChangePic(task.getFirstPicPath().replace("IMG_0.jpg", "IMG_" + functionControl.getPicPos() + ".jpg"), picRect);
                break;
        }
    }

    // Maps the crop frame to fractions of the shown image, taking the EXIF orientation into account
    private void savaCropRectf(int orientation, RectF cubeRect, RectF cropRect) {
        // Each orientation yields left/top/right/bottom as fractions of the drawn image rect
        // cubeRect, with abs() keeping the divisor positive. For NORMAL, a cube left of 0, width
        // 1000 and crop left 250 give left = 0.25; vertical fractions are taken as cubeRect.top
        // minus the crop edge.
        float left, top, right, bottom;
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: {
                left = (cropRect.left - cubeRect.left) / Math.abs(cubeRect.width());
                top = (cubeRect.top - cropRect.top) / Math.abs(cubeRect.height());
                right = (cropRect.right - cubeRect.left) / Math.abs(cubeRect.width());
                bottom = (cubeRect.top - cropRect.bottom) / Math.abs(cubeRect.height());
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                // For 90 degrees the axes swap: left/right come from vertical distances and
                // top/bottom from distances to the cube's right edge.
                left = (cubeRect.top - cropRect.top) / Math.abs(cubeRect.height());
                top = (cubeRect.right - cropRect.right) / Math.abs(cubeRect.width());
                right = (cubeRect.top - cropRect.bottom) / Math.abs(cubeRect.height());
                bottom = (cubeRect.right - cropRect.left) / Math.abs(cubeRect.width());
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                left = (cubeRect.right - cropRect.right) / Math.abs(cubeRect.width());
                top = (cropRect.bottom - cubeRect.bottom) / Math.abs(cubeRect.height());
                right = (cubeRect.right - cropRect.left) / Math.abs(cubeRect.width());
                bottom = (cropRect.top - cubeRect.bottom) / Math.abs(cubeRect.height());
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                left = (cropRect.bottom - cubeRect.bottom) / Math.abs(cubeRect.height());
                top = (cropRect.left - cubeRect.left) / Math.abs(cubeRect.width());
                right = (cropRect.top - cubeRect.bottom) / Math.abs(cubeRect.height());
                bottom = (cropRect.right - cubeRect.left) / Math.abs(cubeRect.width());
                break;
            }
            default: {
                // Other orientations keep the full frame, so the crop rectangle stays the same.
                left = 0;
                top = 0;
                right = 1;
                bottom = 1;
                break;
            }
        }

        // Scales the fractions onto the current crop and floors them. With picRect left 100 and
        // width 2000, left 0.25 gives floor(500 + 100) = 600.
        float x1 = (float) Math.floor(left * Math.abs(picRect.width()) + picRect.left);
        float y1 = (float) Math.floor(top * Math.abs(picRect.height()) + picRect.top);
        float x2 = (float) Math.floor(right * Math.abs(picRect.width()) + picRect.left);
        float y2 = (float) Math.floor(bottom * Math.abs(picRect.height()) + picRect.top);
        // Repeated crops compound on picRect, while rawPicRect is untouched.
        picRect.set((int) x1, (int) y1, (int) x2, (int) y2);
        setupGLsurfaceview(width, height, rotation, picRect);
        // After the reload, the overlay is set back to the chosen ratio or to free-style.
        if (overlayView.getFreestyleCropMode() == 0) {
            overlayView.setTargetAspectRatio(functionControl.getAspectRatio());
        } else {
            overlayView.setFreestyleCropMode(1);
        }
    }

    private void setupGLsurfaceview(int width, int height, Rotation rotation, Rect rect) {
        // One int per pixel of the crop rectangle.
        IntBuffer rgbBuffer = IntBuffer.allocate(rect.width() * rect.height());
        // For 90 and 270 degrees the shown image is turned, so width and height are swapped when
        // fitting the surface.
        if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
            setLayoutParams(width, height, rect.height(), rect.width());
        } else {
            setLayoutParams(width, height, rect.width(), rect.height());
        }
        // Decodes only the crop region of the current picture into the buffer's backing array.
        ImageNativeLibrary.readJpeg(task.getFirstPicPath().replace("IMG_0.jpg", "IMG_" + functionControl.getPicPos() + ".jpg"), rect, rgbBuffer.array());
        mGPUImage.setImageBuffer(rgbBuffer, rect.width(), rect.height());
        // clear() only resets the buffer position; the pixel data stays.
        rgbBuffer.clear();
    }

    private void ChangePic(String path, Rect rect) {
        // Unlike setupGLsurfaceview it does not relayout, so it relies on rect keeping the size
        // already fitted; it is called with picRect.
        IntBuffer rgbBuffer2 = IntBuffer.allocate(rect.width() * rect.height());
        ImageNativeLibrary.readJpeg(path, rect, rgbBuffer2.array());
        mGPUImage.setImageBuffer(rgbBuffer2, rect.width(), rect.height());
        rgbBuffer2.clear();
    }


    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress) {
        // The brightness flag decides which adjustment the shared seek bar changes; otherwise
        // colour temperature.
        if (functionControl.isPreviewBrightnessOn()) {
            brightnessValue = progress;
            mBrightnessFilterAdjuster.adjust(brightnessValue);
        } else {
            colorTemperatureValue = progress;
            mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
        }
        // A new frame is requested so the changed filter value shows.
        mGPUImage.requestRender();
    }

    private void resetSeekbar() {
        if (functionControl.isPreviewBrightnessOn()) {
            // Restores the value the task calls raw for the open control and moves the seek bar to
            // match.
            brightnessValue = task.getRawBrightness();
            mBrightnessFilterAdjuster.adjust(brightnessValue);
            seekbar.setProgerss(brightnessValue);
        } else {
            colorTemperatureValue = task.getRawColorTemperature();
            mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
            seekbar.setProgerss(colorTemperatureValue);
        }
        mGPUImage.requestRender();
    }

    @Override
    public void onItemClick(View v, int pos) {
        filterPos = pos;
        // The old style filter leaves the group first; filter may be null here.
        filterGroup.removeFilter(filter);
        filter = null;
        // Item 0 adds no style filter and resets both adjustments to the task's raw values; the
        // seek bar is not moved.
        if (filterPos == 0) {
            brightnessValue = task.getRawBrightness();
            colorTemperatureValue = task.getRawColorTemperature();
            mBrightnessFilterAdjuster.adjust(brightnessValue);
            mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
            mGPUImage.requestRender();
        } else {
            filter = GPUImageFilterTools.createFilterForType(mContext, filterList.get(filterPos).getFilterType());
            filterGroup.addFilter(filter);
            // The group is set again so the GPUImage picks up the changed filter list.
            mGPUImage.setFilter(filterGroup);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
