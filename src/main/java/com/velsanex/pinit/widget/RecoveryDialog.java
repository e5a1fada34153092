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
import com.velsanex.pinit.databinding.LayoutDialogRecoveryBinding;

import java.util.Objects;

/**
 * Full-screen question dialog with a tip text and cancel / confirm buttons
 * (layout_dialog_recovery). A tap on either button is handed to the listener, which tells them
 * apart by their ids (R.id.tv_confirm, R.id.tv_cancel_dialog), and then closes the dialog. A tap
 * on the background or Back only closes it, without an answer. The setters return the dialog so
 * they can be chained up to show().
 */
public class RecoveryDialog extends BaseDialogFragment implements View.OnClickListener {

    private View.OnClickListener onClickListener;
    private String tip = "";
    private LayoutDialogRecoveryBinding binding;

    public RecoveryDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public RecoveryDialog setTip(String tip) {
        this.tip = tip;
        if (binding != null) {
            binding.setVariable(12, tip);
        }
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super installs the window content.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = LayoutDialogRecoveryBinding.inflate(inflater, container, false);
        binding.setVariable(12, tip);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancelDialog.setOnClickListener(this);
        binding.viewBackground.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spacer takes the status bar's height, so the content starts below the translucent
        // status bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        binding.viewStatusBar.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Closed first, so what the listener opens comes on top of a screen without the dialog.
        dismiss();
        if (v.getId() == R.id.tv_confirm || v.getId() == R.id.tv_cancel_dialog) {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
