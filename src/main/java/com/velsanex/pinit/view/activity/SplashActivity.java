/*
 * Shows a fullscreen splash, starts NetWorkService, then routes the user after a one-second delay.
 * A stored non-empty sessionID is checked through UserViewModel.getCurrent: success opens
 * HomeActivity, and failure opens LoginAndRegistActivity with LoginFragment and no back-stack
 * entry. The same login route is taken when no session is stored. Every route ends the same way:
 * an upgrade check gated by push_reminders (true by default), then finish, then a custom
 * transition. All delays go through one main-looper Handler, which onDestroy empties.
 */
package com.velsanex.pinit.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.service.NetWorkService;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.view.fragment.LoginFragment;
import com.tencent.bugly.beta.Beta;

public class SplashActivity extends AppCompatActivity {


    private UserViewModel userModel;
    /**
     * Every delayed navigation post goes through this handler, so onDestroy can cancel them all
     * with one call.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window
        // starts without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SplashActivity mContext = this;
        //开启后台服务
        Intent intent = new Intent(mContext, NetWorkService.class);
        startService(intent);
        userModel = ViewModelProviders.of(SplashActivity.this).get(UserViewModel.class);
        String sessionID = PinitApplication.getString("sessionID", "");
        // TextUtils.isEmpty treats both null and the empty default as no session.
        if (!TextUtils.isEmpty(sessionID)) {
            getCurrent(sessionID);
        } else {
            handler.postDelayed(() -> {
                Intent passwordLoginIntent = FragmentIntentBuilder.from(mContext, LoginAndRegistActivity.class)
                        .setFragmentname(LoginFragment.class.getName())
                        .setAddToBackStack(false)
                        .setWithTransition(true)
                        .create();
                mContext.startActivity(passwordLoginIntent);
                if (PinitApplication.getBoolean("push_reminders", true)) {
                    Beta.checkUpgrade(false, false);
                }
                // finish comes after startActivity so the splash leaves the task and Back cannot
                // return to it. overridePendingTransition is called right after finish so the
                // custom animations replace the default exit.
                finish();
                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
            }, 1000);
        }
    }

    /**
     * Asks the view model to validate the session. Either callback schedules the next screen on
     * the handler with the same one-second delay used by the no-session path.
     */
    private void getCurrent(String sessionID) {
        userModel.getCurrent(sessionID, new UserRepository.UserCallback() {
            @Override
            public void onSuccess() {
                handler.postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    if (PinitApplication.getBoolean("push_reminders", true)) {
                        Beta.checkUpgrade(false, false);
                    }
                    finish();
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }, 1000);

            }

            @Override
            public void onFailure(String message) {
                handler.postDelayed(() -> {
                    Intent passwordLoginIntent = FragmentIntentBuilder.from(SplashActivity.this, LoginAndRegistActivity.class)
                            .setFragmentname(LoginFragment.class.getName())
                            .setAddToBackStack(false)
                            .setWithTransition(true)
                            .create();
                    startActivity(passwordLoginIntent);
                    if (PinitApplication.getBoolean("push_reminders", true)) {
                        Beta.checkUpgrade(false, false);
                    }
                    finish();
                    overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops a delayed navigation from starting a screen after
        // this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
