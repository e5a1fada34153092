package com.velsanex.pinit.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * Hosts the sign-in pages: LoginFragment first, then RegistFragment or BindPhoneFragment through
 * switchToFragment.
 */
public class LoginAndRegistActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        hostFragmentFromIntent(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and WeChat sign-in are started from this activity by LoginFragment; the share SDK
        // finishes them with this result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
