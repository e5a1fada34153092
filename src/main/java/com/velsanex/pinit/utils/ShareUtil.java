/*
 * Sends a web link to a chosen platform through a third-party share library. It can also build a
 * small bitmap by drawing a resource onto a white square. The short share overload supplies a
 * default listener that toasts on result, error and cancel, then delegates to the full overload.
 */
package com.velsanex.pinit.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    public static void share(final Context context, SHARE_MEDIA platform,UMWeb web) {
        share(context, platform,web, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context,"成功了",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context,"失败:"+throwable.getMessage(),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context,"取消了",Toast.LENGTH_LONG).show();
            }

            // Start events are ignored, so only the three outcomes give feedback.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    public static void share(final Context context, SHARE_MEDIA platform, UMWeb web, UMShareListener listener) {

        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Draws the decoded resource unscaled at the top-left of a fixed 200 by 200 white bitmap:
     * transparent pixels show white, and parts beyond 200 pixels are cut off.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, int resId){
        Bitmap b = Bitmap.createBitmap(200,200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(context.getResources().getColor(android.R.color.white));
        Paint paint = new Paint();
        c.drawBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 0,0, paint);
        return b;
    }
}
