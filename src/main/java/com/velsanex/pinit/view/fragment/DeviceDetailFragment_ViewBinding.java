/*
 * Wires DeviceDetailFragment's back and disconnect views to its onViewClicked through debounced
 * click listeners. It keeps both views so unbind can remove the listeners. It sets no fragment
 * fields, since the fragment declares no bound views.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
    private DeviceDetailFragment target;

    private View view2131231003;
    private View view2131231196;

    @UiThread
    public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
        this.target = target;

        View view;
        // A missing id fails here at bind time, and the error names onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disconnect, "method 'onViewClicked'");
        view2131231196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailFragment target = this.target;
        // target is cleared first, so a repeated unbind throws rather than touching views it has
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231196.setOnClickListener(null);
        view2131231196 = null;
    }
}
