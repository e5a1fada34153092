package com.velsanex.pinit.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (and GlideRequests,
 * GlideRequest) in this package from it; the app loads every image through GlideApp.with(...).
 */
@GlideModule
public final class PinitGlideModule extends AppGlideModule {
}
