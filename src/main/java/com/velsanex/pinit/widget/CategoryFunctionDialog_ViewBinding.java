/*
 * Connects the views of CategoryFunctionDialog's layout to the dialog in the form ButterKnife
 * generates. The constructor finds the two field views and sets them on the target. It then
 * attaches a debounced click listener to each of the nine clickable views, and each listener
 * forwards to onViewClicked. Each of those views is kept in a field so that unbind can detach its
 * listener and drop it. unbind clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.velsanex.pinit.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class CategoryFunctionDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a repeated unbind is detected.
     */
    private CategoryFunctionDialog target;

    /**
     * These views are held only so that unbind can remove their listeners later.
     */
    private View viewBackground;
    private View tvCancelDialog;
    private View tvConfirm;
    private View clWx;
    private View clQq;
    private View clPyq;
    private View clWeibo;
    private View clQqZone;
    private View clEmail;

    @UiThread
    public CategoryFunctionDialog_ViewBinding(CategoryFunctionDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing from source, naming the quoted field
        // or method in the message, so a layout without any of these views fails at bind time
        // rather than on a click.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        view = Utils.findRequiredView(source, R.id.view_background, "method 'onViewClicked'");
        viewBackground = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on confirm reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_dialog, "method 'onViewClicked'");
        tvCancelDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_wx, "method 'onViewClicked'");
        clWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_qq, "method 'onViewClicked'");
        clQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_pyq, "method 'onViewClicked'");
        clPyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_weibo, "method 'onViewClicked'");
        clWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_qq_zone, "method 'onViewClicked'");
        clQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_email, "method 'onViewClicked'");
        clEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the views on it can still be
        // cleared.
        CategoryFunctionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the dialog's references to its views.
        target.editName = null;
        target.viewStatusBar = null;

        // Detaches each listener so the views no longer call into the dialog, then releases the
        // view reference.
        viewBackground.setOnClickListener(null);
        viewBackground = null;
        tvCancelDialog.setOnClickListener(null);
        tvCancelDialog = null;
        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
        clWx.setOnClickListener(null);
        clWx = null;
        clQq.setOnClickListener(null);
        clQq = null;
        clPyq.setOnClickListener(null);
        clPyq = null;
        clWeibo.setOnClickListener(null);
        clWeibo = null;
        clQqZone.setOnClickListener(null);
        clQqZone = null;
        clEmail.setOnClickListener(null);
        clEmail = null;
    }
}
