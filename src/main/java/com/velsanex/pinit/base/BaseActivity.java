package com.velsanex.pinit.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.FragmentIntentBuilder;

/**
 * Base of every activity but the splash. It offers the status bar colour, the "back moves the task
 * to the background" switch, and the fragment hosting shared by ContentActivity, CameraActivity
 * and LoginAndRegistActivity: the fragment named in the FragmentIntentBuilder intent goes into the
 * host's container (R.id.fl_content), and switchToFragment replaces it with the next page.
 * It does not register with EventBus; subclasses that subscribe register themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    private boolean moveTaskToBack = false;

    /**
     * Colours the status bar with a colour resource. Call it before setContentView. Below Android
     * 5.0 the status bar cannot be coloured and the theme's look stays.
     */
    protected void setStatusBarColor(@ColorRes int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorResId));
        }
    }

    /**
     * When true, Back on this activity with no fragment left to pop sends the whole task to the
     * background instead of finishing, so the activity is still there when the app is reopened.
     */
    protected void setMoveTaskToBack(boolean moveTaskToBack) {
        this.moveTaskToBack = moveTaskToBack;
    }

    @Override
    public void onBackPressed() {
        if (moveTaskToBack && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The view that hosted fragments are placed in. The host layouts (activity_content,
     * activity_camera) all use R.id.fl_content.
     */
    protected int getFragmentContainerId() {
        return R.id.fl_content;
    }

    /**
     * Shows the fragment the starting intent names (see FragmentIntentBuilder) with its arguments
     * and flags. Call it from onCreate after setContentView. After a recreation the fragment
     * manager restores the pages itself, so nothing is added then.
     */
    protected void hostFragmentFromIntent(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        String fragmentName = getHostedFragmentName();
        if (TextUtils.isEmpty(fragmentName)) {
            // Started without FragmentIntentBuilder: there is no page to show.
            Log.e(TAG, getClass().getSimpleName() + " started without a fragment name");
            finish();
            return;
        }
        Intent intent = getIntent();
        switchToFragment(fragmentName,
                intent.getBundleExtra(FragmentIntentBuilder.EXTRA_FRAGMENT_ARGS),
                intent.getBooleanExtra(FragmentIntentBuilder.EXTRA_ADD_TO_BACK_STACK, false),
                intent.getBooleanExtra(FragmentIntentBuilder.EXTRA_WITH_TRANSITION, false));
    }

    /**
     * Class name of the first page, as the starting intent names it; null if there is none.
     */
    @Nullable
    protected String getHostedFragmentName() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra(FragmentIntentBuilder.EXTRA_FRAGMENT_NAME);
    }

    /**
     * Replaces the page in the container with a new instance of the named fragment, which gets
     * args (may be null) as its arguments. With addToBackStack the step is recorded under the
     * fragment's class name, so Back returns to the page shown before (and that page's view and
     * onResume run again). withTransition slides the new page in from the right, and out again to
     * the right on Back.
     */
    public void switchToFragment(String fragmentClassName, @Nullable Bundle args, boolean addToBackStack, boolean withTransition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = Fragment.instantiate(this, fragmentClassName, args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (withTransition) {
            transaction.setCustomAnimations(R.anim.anim_activity_in, R.anim.anim_activity_out,
                    R.anim.anim_base_pop_in, R.anim.anim_base_pop_out);
        }
        transaction.replace(getFragmentContainerId(), fragment, fragmentClassName);
        if (addToBackStack) {
            transaction.addToBackStack(fragmentClassName);
        }
        // Pages are switched from server callbacks too, which may arrive after the activity saved
        // its state; the switch still happens then, it is only not part of the saved state.
        transaction.commitAllowingStateLoss();
    }
}
