package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The app's base for dialogs that let touches through ("penetration") to the activity below:
 * the dialog's window is not touch-modal (FLAG_NOT_TOUCH_MODAL, so touches outside its bounds go
 * to the window behind), and a touch inside it that none of the dialog's views takes is handed to
 * the activity as if the dialog were not there. The activity's controls beside the dialog's
 * content (e.g. the edit-mode bottom bar under a function dialog) thus keep working while the
 * dialog is shown; whoever shows the dialog blocks what must not be touched meanwhile.
 * <p>
 * The class sits in the support package so that show() can reach DialogFragment's package-private
 * state and commit without the state-loss check: a dialog asked for from a late callback after the
 * activity saved its state is still shown instead of throwing.
 * Also offers showKeyboard / hideKeyboard for the dialog's own fields.
 */
public class PenetrationDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new PenetrationDialog(getActivity(), getTheme());
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        return dialog;
    }

    /**
     * Like DialogFragment.show, but committed allowing state loss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showKeyboard(EditText editText) {
        if (editText == null || getActivity() == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard opened for a field of this dialog (or of the activity).
     */
    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            focus = dialog.getCurrentFocus();
            if (focus == null && dialog.getWindow() != null) {
                focus = dialog.getWindow().getDecorView();
            }
        }
        if (focus == null) {
            focus = activity.getCurrentFocus();
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Dialog that hands the touches no view of it took to its activity.
     */
    private static class PenetrationDialog extends Dialog {
        private final Activity activity;

        PenetrationDialog(Activity activity, int theme) {
            super(activity, theme);
            this.activity = activity;
        }

        @Override
        public boolean onTouchEvent(@NonNull MotionEvent event) {
            if (activity != null && !activity.isFinishing()) {
                // The windows may lie at different places on screen, so the coordinates are moved
                // from the dialog's window into the activity's window.
                MotionEvent copy = MotionEvent.obtain(event);
                int[] loc = new int[2];
                activity.getWindow().getDecorView().getLocationOnScreen(loc);
                copy.offsetLocation(event.getRawX() - event.getX() - loc[0],
                        event.getRawY() - event.getY() - loc[1]);
                try {
                    return activity.dispatchTouchEvent(copy);
                } finally {
                    copy.recycle();
                }
            }
            return super.onTouchEvent(event);
        }
    }
}
