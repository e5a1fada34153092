/*
 * Connects ChooseListCategoryFragment to its inflated layout. The constructor looks up the refresh
 * layout and the RecyclerView into the fragment's fields. It also wires the back, complete and
 * add-category views to the fragment's onViewClicked. unbind reverses all of this, nulling the
 * fields and removing the listeners, and may run only once.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseListCategoryFragment_ViewBinding implements Unbinder {
    private ChooseListCategoryFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners later.
     */
    private View view2131231003;
    private View view2131231012;
    private View view2131230998;

    @UiThread
    public ChooseListCategoryFragment_ViewBinding(final ChooseListCategoryFragment target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent or the view is of another type; the quoted text names the
        // field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131231003 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // posted, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
        view2131231012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_category, "method 'onViewClicked'");
        view2131230998 = view;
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
        // target is nulled first, so a second unbind throws instead of running twice.
        ChooseListCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;

        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231012.setOnClickListener(null);
        view2131231012 = null;
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
    }
}
