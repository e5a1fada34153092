package com.velsanex.pinit.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.velsanex.pinit.view.fragment.CameraFragment;
import com.velsanex.pinit.view.fragment.RemoteControlFragment;

/**
 * Hosts the shooting pages and the product page: CameraFragment, PreViewFragment,
 * RemoteControlFragment and ShowProductFragment, as FragmentIntentBuilder names them.
 */
public class CameraActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        hostFragmentFromIntent(savedInstanceState);
    }

    /**
     * The shooting pages decide what Back does (stop a run, or go home); the others go back as usual.
     */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (page instanceof CameraFragment) {
            ((CameraFragment) page).onBacakPressed();
        } else if (page instanceof RemoteControlFragment) {
            ((RemoteControlFragment) page).onBacakPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShowProductFragment shares to QQ, WeChat, Weibo ... from this activity; the share SDK
        // finishes those shares with this result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
