package com.velsanex.pinit.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velsanex.pinit.event.NetWorkChangeEvent;
import com.velsanex.pinit.utils.NetWorkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's pages. mContext is the host activity, set in onAttach so it is there from
 * onCreate on; handler runs posted work on the main thread (server callbacks arrive on other
 * threads).
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Whether this page takes part in the slide animations of page switches. Pages that turn it
     * off in onCreate (the camera and remote-control pages) appear and leave at once.
     */
    protected boolean needAnimation = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!needAnimation) {
            // An empty animation of no length replaces the page's enter or exit slide.
            Animation none = new AlphaAnimation(1f, 1f);
            none.setDuration(0);
            return none;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * The network type last posted by NetWorkService (a sticky NetWorkChangeEvent). Before the
     * service has posted anything, the type is asked from the system directly.
     */
    protected NetWorkUtils.NetWorkType getNetWorkStatus() {
        NetWorkChangeEvent event = EventBus.getDefault().getStickyEvent(NetWorkChangeEvent.class);
        if (event != null && event.getmNetWorkType() != null) {
            return event.getmNetWorkType();
        }
        return NetWorkUtils.getNetWorkType(mContext);
    }

    /**
     * Hides the soft keyboard from whichever view of the activity has the focus (or this page's
     * view when none has).
     */
    protected void hideKeyboard() {
        if (mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = mContext instanceof Activity ? ((Activity) mContext).getCurrentFocus() : null;
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    protected void showKeyboard(EditText editText) {
        if (mContext == null || editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Leaves this page as the Back key would: the keyboard is closed and the host goes back one
     * page (or closes when this is its first page).
     */
    protected void out() {
        hideKeyboard();
        ((FragmentActivity) mContext).onBackPressed();
    }
}
