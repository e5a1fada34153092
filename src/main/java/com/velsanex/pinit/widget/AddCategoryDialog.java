/*
 * Collects a category name in a dialog and passes it to a caller-supplied callback. The callback
 * is set on the instance before the dialog is shown; onCreate picks a title-less style,
 * onCreateView wires the buttons and the keyboard's Done key, onActivityCreated and onStart shape
 * the window, and onResume resets the field. Both confirm paths meet in confirm(), which checks
 * the name before handing it on.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velsanex.pinit.R;
import com.velsanex.pinit.utils.ToastUtil;

/**
 * Small dialog that asks for the name of a new category (layout_dialog_add_category). Confirm (or
 * Done on the keyboard) hands the trimmed name to the AddCategoryCallback and closes; an empty
 * name keeps the dialog open with a hint. Cancel only closes. The field starts empty with the
 * keyboard open each time the dialog is shown.
 */
public class AddCategoryDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the name only after it has been trimmed and found non-empty.
     */
    public interface AddCategoryCallback {
        void addCategory(String name);
    }

    /**
     * Held as a plain field; while it is null, confirming still closes the dialog but the name
     * goes nowhere.
     */
    private AddCategoryCallback addCategoryCallback;
    private EditText editName;

    public void setAddCategoryCallback(AddCategoryCallback addCategoryCallback) {
        this.addCategoryCallback = addCategoryCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme and drops only the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_add_category, container, false);
        editName = view.findViewById(R.id.edit_name);
        view.findViewById(R.id.tv_cancel_dialog).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Returning true for Done consumes the action, so the keyboard does nothing more of its
        // own.
        editName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirm();
                return true;
            }
            // Other editor actions return false and keep their normal keyboard behaviour.
            return false;
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window settings are applied here, after the dialog exists; the null check skips them if
        // the dialog has no window.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The keyboard comes up with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 80% of the screen width.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the app comes back to the foreground, so a half-typed name is
        // cleared then as well.
        editName.setText("");
        editName.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            confirm();
        } else {
            hideKeyboard();
            dismiss();
        }
    }

    private void confirm() {
        // For example, "  Trips " becomes "Trips", while a name of only spaces becomes empty and
        // is refused below.
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.INSTANCE.makeToast(getContext(), getString(R.string.input_category_name));
            return;
        }
        if (addCategoryCallback != null) {
            addCategoryCallback.addCategory(name);
        }
        hideKeyboard();
        dismiss();
    }

    private void hideKeyboard() {
        // Guards against a detached dialog or a view that has not been created yet, where there is
        // no window to hide the keyboard from.
        if (getContext() == null || editName == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
        }
    }
}
