/*
 * Shows a full-screen, transparent dialog with cancel, camera and album buttons that all report to
 * one click listener supplied by the caller. setClickListener must be called before the view is
 * created, because onCreateView attaches whatever listener is stored at that moment; it returns
 * this so the call can be chained. onResume sizes the status bar spacer to the statusBarHeight
 * inherited from BaseDialogFragment.
 */
package com.velsanex.pinit.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseDialogFragment;

import java.util.Objects;

public class ChangeIconDialog extends BaseDialogFragment {
    private View.OnClickListener clickListener;
    private View viewStatusBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requested before super.onActivityCreated installs the content view. The window settings
        // after it remove dimming, clear the background and make the dialog fill the screen.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_change_icon, container, false);
        // If no listener was set beforehand, null is passed and the three buttons get no handler.
        view.findViewById(R.id.btn_cancle).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_camera).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_album).setOnClickListener(clickListener);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the spacer always matches the inherited height.
        viewStatusBar.getLayoutParams().height = statusBarHeight;
        viewStatusBar.requestLayout();
    }

    public ChangeIconDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
