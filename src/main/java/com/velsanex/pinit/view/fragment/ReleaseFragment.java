/*
 * Shows a preview of a cropped, filtered photo from the TaskBean passed in the fragment arguments,
 * and lets the user name it, pick categories and a quality before releasing it. onCreate reads the
 * task and maps its orientation code to a Rotation. After views are bound, init builds a filter
 * chain, decodes the crop region of the JPEG into a pixel buffer for GPUImage and sizes the
 * preview card to fit it. onResume reads category ids and labels from the hosting
 * ContentActivity's object slots 0 and 1. On release a product is created through
 * ProductViewModel; on success the task gets the product id, name, quality and status, is saved,
 * and is handed to UploadService before HomeActivity opens.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.gpuimage.GPUImage;
import com.velsanex.pinit.gpuimage.GPUImageFilter;
import com.velsanex.pinit.gpuimage.GPUImageFilterGroup;
import com.velsanex.pinit.gpuimage.Rotation;
import com.velsanex.pinit.gpuimage.filter.GPUImageBrightnessFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageWhiteBalanceFilter;
import com.velsanex.pinit.gpuimage.utils.GPUImageFilterTools;
import com.velsanex.pinit.imagesupport.ImageNativeLibrary;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.model.viewmodel.TaskViewModel;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.SoftKeyInputHidWidget;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.widget.KeyboardLayout;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Objects;

public class ReleaseFragment extends BaseFragment {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.keylayout)
    KeyboardLayout keylayout;
    @BindView(R.id.glsurfaceView)
    GLSurfaceView glsurfaceView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.edit_product_name)
    EditText editProductName;
    @BindView(R.id.edit_describe)
    EditText editDescribe;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_high_quality)
    TextView tvHighQuality;
    @BindView(R.id.tv_low_quality)
    TextView tvLowQuality;


    /*————————————————————————Base————————————————————————*/

    private GPUImage mGPUImage;
    /**
     * Copied from the task in init and passed unchanged to the brightness and white balance
     * FilterAdjusters.
     */
    private int brightnessValue;
    private int colorTemperatureValue;

    /**
     * Runs brightness, then white balance, then the task's render filter if it has one; set on
     * mGPUImage as its only filter.
     */
    private GPUImageFilterGroup filterGroup;

    /**
     * Read from the "task" argument; every later step assumes it is non-null, and a successful
     * release mutates and saves it.
     */
    TaskBean task;
    private Rotation rotation;

    /**
     * Selected category ids, refreshed from ContentActivity slot 0 on each resume, sent with
     * createProduct and handed to the category picker as selectIds.
     */
    private String cats = "";
    private ProductViewModel productViewModel;
    TaskViewModel taskViewModel;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments task stays null and the requireNonNull below throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        if (bundle != null) {
            task = bundle.getParcelable("task");
        }
        // EXIF orientation values mapped to the render rotation
        switch (Objects.requireNonNull(task).getRotation()) {
            case 1: {
                rotation = Rotation.NORMAL;
                break;
            }
            case 3: {
                rotation = Rotation.ROTATION_180;
                break;
            }
            case 6: {
                rotation = Rotation.ROTATION_90;
                break;
            }
            case 8: {
                rotation = Rotation.ROTATION_270;
                break;
            }
            // Any other code, including the mirrored EXIF orientations, falls back to NORMAL.
            default:
                rotation = Rotation.NORMAL;
        }
        ((ContentActivity) mContext).cleanObject();
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release, container, false);
        // Binding must come before init, which touches glsurfaceView, cardView and both quality
        // TextViews; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and cleared in onPause, so keyboard events never reach a
        // paused fragment; a shown keyboard scrolls the form to the bottom.
        keylayout.setKeyboardListener((isShow, height) -> {
            if (isShow) {
                scrollToBottom();
            }
        });
        // Re-read on every resume, including after returning from the category picker opened in
        // onViewClicked; slot 1 holds the label text shown in tvCategory.
        cats = (String) ((ContentActivity) mContext).getObjectAt(0);
        setCategoryWithComma(tvCategory, (String) ((ContentActivity) mContext).getObjectAt(1));
    }

    @Override
    public void onPause() {
        super.onPause();
        keylayout.setKeyboardListener(null);
    }

    /**
     * Starts as high quality; drives the toggle styling in setQuality and the image quality
     * written to the task on release (95 high, 70 low).
     */
    boolean isHighQuality = true;

    private void init() {
        // The casts assume createFilterForType returns these exact classes for codes 1, 2 and 0;
        // any other type throws ClassCastException here.
        GPUImageBrightnessFilter brightnessFilter = (GPUImageBrightnessFilter) GPUImageFilterTools.createFilterForType(mContext, 1);
        GPUImageWhiteBalanceFilter whiteBalanceFilter = (GPUImageWhiteBalanceFilter) GPUImageFilterTools.createFilterForType(mContext, 2);
        filterGroup = (GPUImageFilterGroup) GPUImageFilterTools.createFilterForType(mContext, 0);
        brightnessValue = task.getBrightness();
        colorTemperatureValue = task.getColorTemperature();
        new GPUImageFilterTools.FilterAdjuster(brightnessFilter).adjust(brightnessValue);
        new GPUImageFilterTools.FilterAdjuster(whiteBalanceFilter).adjust(colorTemperatureValue);
        filterGroup.addFilter(brightnessFilter);
        filterGroup.addFilter(whiteBalanceFilter);
        // -1 marks a task with no extra render filter; otherwise the render type is itself a
        // createFilterForType code, added last in the chain.
        if (task.getRenderType() != -1) {
            GPUImageFilter filter = GPUImageFilterTools.createFilterForType(mContext, task.getRenderType());
            filterGroup.addFilter(filter);
        }
        mGPUImage = new GPUImage(mContext);
        mGPUImage.setGLSurfaceView(glsurfaceView);

        // The preview box is the stored screen width less 20dp wide and a fixed 202dp high.
        int screenWidth = PinitApplication.getInt("screenWidth", 0);
        int target_width = screenWidth - DensityUtil.dp2px(mContext, 20);
        int target_height = DensityUtil.dp2px(mContext, 202);
        // Crop rectangle in source pixels; its width and height size both the pixel buffer and the
        // preview aspect ratio.
        final Rect ImageBounds = new Rect(task.getCropLeft(), task.getCropTop(),
                task.getCropRight(), task.getCropBottom());
        setupGLsurfaceview(target_width, target_height, rotation, ImageBounds);
        // The buffer stays in source orientation and GPUImage applies the rotation, which is why
        // setupGLsurfaceview swaps sides only when sizing the card.
        mGPUImage.setRotation(rotation);
        mGPUImage.setFilter(filterGroup);
        mGPUImage.setNeedTransform(false);

        setQuality();
    }

    private void setupGLsurfaceview(int target_width, int target_height, Rotation rotation, Rect rect) {
        // One int per pixel of the crop, so a 400x300 crop allocates 120000 ints; readJpeg fills
        // that region into the backing array.
        IntBuffer buf = IntBuffer.allocate(rect.width() * rect.height());
        // A quarter turn shows the crop on its side, so the on-screen width is the crop height.
        if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
            setLayoutParams(target_width, target_height, rect.height(), rect.width());
        } else {
            setLayoutParams(target_width, target_height, rect.width(), rect.height());
        }
        ImageNativeLibrary.readJpeg(task.getFirstPicPath(), rect, buf.array());
        mGPUImage.setImageBuffer(buf, rect.width(), rect.height());
        buf.clear();
    }

    /**
     * Fits a width x height image inside the target box, keeping its aspect ratio by shrinking the
     * side with slack. Example: box 340x202 and image 400x300 give scale_source 0.673 and
     * scale_target 0.85, so height limits and width becomes ceil(202*400/300) = 270; the card ends
     * up 270x202.
     */
    private void setLayoutParams(int target_width, int target_height, int width, int height) {
        float scale_source = (float) target_height / height;
        float scale_target = (float) target_width / width;
        // Height has more room than width, so width limits and height is recomputed from it.
        if (scale_source > scale_target) {
            target_height = (int) Math.ceil(target_width * ((float) height / width));
        } else {
            target_width = (int) Math.ceil(target_height * ((float) width / height));
        }
        cardView.getLayoutParams().height = target_height;
        cardView.getLayoutParams().width = target_width;
        // Changed layout params take effect only in the next layout pass, which requestLayout
        // schedules.
        cardView.requestLayout();
    }

    private void scrollToBottom() {
        // The 150ms delay gives the layout time to react to the keyboard before scrolling; the
        // target y is the scroll view's bottom edge plus the status bar height.
        scrollView.postDelayed(() -> {
            scrollView.smoothScrollTo(0, scrollView.getBottom() + SoftKeyInputHidWidget.getStatusBarHeight((FragmentActivity) mContext));
        }, 150);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound views and click listeners; no bound view may be touched after this.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.rl_release, R.id.tv_high_quality, R.id.tv_low_quality, R.id.rl_choose_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                ((FragmentActivity) mContext).onBackPressed();
                break;
            }
            case R.id.rl_choose_category: {
                Bundle bundle = new Bundle();
                // The picker receives the current ids so it starts from the existing selection.
                bundle.putString("selectIds", cats);
                ((BaseActivity) mContext).switchToFragment(ChooseListCategoryFragment.class.getName(), bundle, true, true);
                break;
            }
            case R.id.rl_release: {
                String name = editProductName.getText().toString().trim();
                String description = editDescribe.getText().toString().trim();
                // An empty or whitespace-only name stops the release with a toast before
                // createProduct is called.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "\u8bf7\u5148\u8f93\u5165\u4f5c\u54c1\u540d\u79f0");
                    return;
                }
                // onSuccess does all its work through handler.post, so the task update, service
                // start and navigation run on the handler's thread.
                productViewModel.createProduct(name, description, 0, "shanghai", "121.443312,21.0000", cats, new ProductRepository.ProductCallBack() {
                    @Override
                    public void onSuccess(String pid) {
                        handler.post(() -> {
                            ArrayList<TaskBean> list = new ArrayList<>();
                            list.add(task);

                            // The task is changed in place after being added to list, so the copy
                            // parcelled into the service intent carries the pid, name, quality and
                            // status set here.
                            task.setPid(pid);
                            task.setProductName(name);
                            if (isHighQuality)
                                task.setImageQuality(95);
                            else
                                task.setImageQuality(70);
                            task.setTaskStatus(3);
                            // The updated task is saved before the upload service starts with it.
                            taskViewModel.update(task);

                            Intent service = new Intent(mContext, UploadService.class);
                            service.putParcelableArrayListExtra("tasklist", list);
                            mContext.startService(service);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        });
                    }

                    @Override
                    public void onFailure() {
                        // Only a toast is shown; the task is left unchanged and the user can press
                        // release again.
                        ToastUtil.INSTANCE.makeToast(mContext, "\u521b\u5efa\u4f5c\u54c1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
                break;
            }
            case R.id.tv_high_quality: {
                isHighQuality = true;
                setQuality();
                break;
            }
            case R.id.tv_low_quality: {
                isHighQuality = false;
                setQuality();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills the chosen option with white text and leaves the other plain with dark text; init
     * calls it for the default, and each toggle click calls it again.
     */
    private void setQuality() {
        if (isHighQuality) {
            tvHighQuality.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_quality_choosed));
            tvHighQuality.setTextColor(Color.parseColor("#FFFFFF"));
            tvLowQuality.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_quality_not_choosed));
            tvLowQuality.setTextColor(Color.parseColor("#333333"));
        } else {
            tvHighQuality.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_quality_not_choosed));
            tvHighQuality.setTextColor(Color.parseColor("#333333"));
            tvLowQuality.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tv_quality_choosed));
            tvLowQuality.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * A non-empty label shows in blue; a null or empty one shows the placeholder text in grey.
     */
    private void setCategoryWithComma(TextView textView, String s) {
        if (!TextUtils.isEmpty(s)) {
            textView.setText(s);
            textView.setTextColor(Color.parseColor("#2962FF"));
        } else {
            textView.setText("\u7f16\u8f91\u5206\u7c7b");
            textView.setTextColor(Color.parseColor("#989FA4"));
        }
    }
}
