/*
 * Supplies static data-binding adapters that map custom layout attributes onto views: Glide image
 * loading with optional URL prefixing, visibility, alpha, typeface and height toggles, widget
 * setters and an upload-status label. The binding framework calls each method when its attributes
 * change, and the class holds no fields, so every call works only from its arguments.
 */
package com.velsanex.pinit.presenter;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.GlideApp;
import com.velsanex.pinit.widget.CircleImageView;
import com.velsanex.pinit.widget.CustomSeekBar;

import java.io.File;

public class DatabindingAdapter {

    @BindingAdapter("show_prefix")
    public static void setShowPrefix(CustomSeekBar seekBar, boolean showPrefix) {
        seekBar.setShowPrefix(showPrefix);
    }

    @BindingAdapter("text_suffix")
    public static void setTextSuffix(CustomSeekBar seekBar, String suffix) {
        seekBar.setTextSuffix (suffix);
    }

    @BindingAdapter("border_width")
    public static void setBorderWidth(CircleImageView imageView, float diameter) {
        // The float attribute is truncated to whole pixels, e.g. 2.9 becomes 2.
        imageView.setBorderWidth((int) diameter);
    }

    /**
     * With requireAll false, the adapter also runs when only some of the three attributes are set;
     * the missing ones arrive as null.
     */
    @BindingAdapter(value = {"imageurl", "placeHolder", "prefix"}, requireAll = false)
    public static void loadImage(ImageView view, String imageUrl, Drawable drawable, String prefix){
        // A relative path gets a prefix: the caller's prefix when it is non-empty, otherwise a
        // fixed default host. The check is contains, so any string holding "http" anywhere stays
        // unchanged. A null URL skips prefixing and reaches Glide as null.
        if(imageUrl != null && !imageUrl.contains("http")) {
            if (TextUtils.isEmpty(prefix))
                imageUrl = "http://r.photohost.example/" + imageUrl;
            else
                imageUrl = prefix + imageUrl;
        }
        GlideApp.with(view.getContext()).load(imageUrl).placeholder(drawable).into(view);
    }

    @BindingAdapter(value = {"avatar", "placeHolder", "prefix"}, requireAll = false)
    public static void loadUserIcon(ImageView view, String imageUrl, Drawable drawable, String prefix){
        // For a null or empty avatar, the placeholder drawable itself is loaded and circle-cropped
        // like a real avatar, and the method returns before any prefixing.
        if(TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(view.getContext()).load(drawable).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
            return;
        }
        if(!imageUrl.contains("http")) {
            if (TextUtils.isEmpty(prefix))
                imageUrl = "http://r.photohost.example/" + imageUrl;
            else
                imageUrl = prefix  + imageUrl;
        }

        // Same prefix rule as loadImage, but the result is circle-cropped and the placeholder is
        // shown while loading.
        GlideApp.with(view.getContext()).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(drawable).into(view);
    }

    @BindingAdapter(value = {"imageurl_crop", "placeHolder", "prefix"}, requireAll = false)
    public static void loadImageCrop(ImageView view, String imageUrl, Drawable drawable, String prefix){
        // Same prefix rule as loadImage; the bitmap is center-cropped to fill the view.
        if(imageUrl != null && !imageUrl.contains("http")) {
            if (TextUtils.isEmpty(prefix))
                imageUrl = "http://r.photohost.example/" + imageUrl;
            else
                imageUrl = prefix  + imageUrl;
        }
        GlideApp.with(view.getContext()).load(imageUrl).apply(RequestOptions.bitmapTransform(new CenterCrop())).placeholder(drawable).into(view);
    }


    /**
     * Sizes the view to the image's aspect ratio once it loads. The view's layout params must be
     * FrameLayout.LayoutParams, or the cast throws. A null path (the editor's product has not
     * arrived yet) loads nothing.
     */
    @BindingAdapter(value = {"imageurl_adaptive", "placeHolder", "prefix"}, requireAll = false)
    public static void loadImageAdaptive(ImageView imageView, String imageUrl, Drawable drawable, String prefix){
        if(imageUrl != null && !imageUrl.contains("http")) {
            if (TextUtils.isEmpty(prefix))
                imageUrl = "http://r.photohost.example/" + imageUrl;
            else
                imageUrl = prefix  + imageUrl;
        }
        // Loads into a custom target instead of the view, so the view gets the drawable only when
        // onResourceReady sets it. skipMemoryCache makes Glide bypass its memory cache for this
        // request.
        GlideApp.with(imageView.getContext()).load(imageUrl).placeholder(drawable).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                int nH = resource.getIntrinsicHeight();
                int nW = resource.getIntrinsicWidth();
                // The width is scaled so the view keeps the image's aspect ratio: with a measured
                // height of 300 and a 400x200 image, the width becomes 300*400/200 = 600. The
                // height stays as laid out. If the view has not been measured yet, its height is
                // 0, and so is the new width.
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)imageView.getLayoutParams() ;
                //////////////这里是根据宽高比率对控件进行缩放/////////////////////////////////

                params.width=(int) ((float) (imageView.getMeasuredHeight() * nW) / nH);
                imageView.setLayoutParams(params);
                imageView.setImageDrawable(resource);
            }
        });

    }

    @BindingAdapter(value = "text_style")
    public static void setTextStyle(TextView view, boolean bold) {
        // Typeface.defaultFromStyle returns the default font family, so any custom font already on
        // the view is replaced.
        if(bold)
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        else
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @BindingAdapter(value = "seleted")
    public static void setSeleted(View view, boolean seleted) {
        // INVISIBLE keeps the view's layout space, so siblings do not shift when the flag changes.
        if(seleted)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

    @BindingAdapter(value = "gray")
    public static void setGray(View view, boolean gray) {
        // Dims the view to 30% opacity. Alpha does not affect input, so the view still receives
        // touches.
        if(gray)
            view.setAlpha(0.3f);
        else
            view.setAlpha(1.0f);
    }

    @BindingAdapter(value = "alphe_to_visible")
    public static void setAlhaToVisible(View view, boolean visible) {
        // Alpha 0 hides the view without changing its visibility, so it keeps its space and can
        // still take touches.
        if(visible)
            view.setAlpha(1.0f);
        else
            view.setAlpha(0.0f);
    }

    @BindingAdapter(value = "layout_height")
    public static void setHeight(View view, float height) {
        // The view must already have layout params. The float is truncated, e.g. 48.7 becomes 48.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "imagepath", requireAll = false)
    public static void loadLocalImage(ImageView view, String path){
        // A null path is passed on as a null model instead of being wrapped in a File.
        GlideApp.with(view.getContext()).load(path == null ? null : new File(path)).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(view);
    }

    /**
     * requireAll true means this adapter runs only when all three attributes are bound.
     */
    @BindingAdapter(value = {"uploadNumber", "picNumber", "status"}, requireAll = true)
    public static void setTvProgress(TextView tvProgress, int uploadNumber, int picNumber, int status){
        // Statuses 1 and 4 win over the counts. Any other status shows the processing text once
        // uploadNumber equals picNumber; otherwise it shows the progress format with both numbers
        // as strings, e.g. 3 and 10 become "3" and "10".
        if(status == 1){//暂停
            tvProgress.setText(tvProgress.getContext().getResources().getString(R.string.status_pause));
        } else if(status == 4) {//等待
            tvProgress.setText(tvProgress.getContext().getResources().getString(R.string.status_wait));
        } else {
            if(uploadNumber == picNumber){//处理
                tvProgress.setText(tvProgress.getContext().getResources().getString(R.string.status_dispose));
            } else {//上传
                tvProgress.setText(String.format(tvProgress.getContext().getResources().getString(R.string.progress_count), "" + uploadNumber, "" + picNumber));
            }
        }
    }

    @BindingAdapter(value = {"isAuto", "isChoosed"}, requireAll = true)
    public static void setDelayTimeChoosed(CircleImageView view, boolean isAuto, boolean isChoosed){
        // The gradient is on only when both flags are true; either one false clears it.
        view.setGradient(isAuto && isChoosed);
    }
}
