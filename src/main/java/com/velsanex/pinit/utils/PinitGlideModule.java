package com.velsanex.pinit.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import java.io.InputStream;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (and GlideRequests,
 * GlideRequest) in this package from it; the app loads every image through GlideApp.with(...).
 * URL loads go through OkHttpUtils' client, so they follow the same server setting as the app's
 * other requests.
 */
@GlideModule
public final class PinitGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpUtils.getInstance()));
    }
}
