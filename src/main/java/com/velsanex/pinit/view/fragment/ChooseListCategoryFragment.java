/*
 * Shows a refreshable, pageable list of categories to pick from and passes the picked ids and
 * names to the hosting ContentActivity. onCreate gets the CategoryViewModel and builds
 * categoryList from the view model's current list and the "selectIds" argument through
 * ProductAndCategoryUtils. If that yields nothing, it asks for a first query. It then observes the
 * view model's LiveData and diffs each new list into the adapter. onCreateView creates the adapter
 * from categoryList. Pull-to-refresh and load-more go through the view model, and both outcomes of
 * each end the indicator.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.diffutil.CategoryDiffCallBack;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.adapter.CategoryListAdapter;
import com.velsanex.pinit.widget.AddCategoryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance receives new-category names from the dialog and both pull gestures, so all three
 * reach the same view model.
 */
public class ChooseListCategoryFragment extends BaseFragment implements AddCategoryDialog.AddCategoryCallback,
        OnRefreshListener, OnLoadmoreListener {

    /**
     * Set in onCreateView and nulled by unbind in onDestroyView, so these are null while the
     * fragment has no view.
     */
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    Unbinder unbinder;

    private AddCategoryDialog addCategoryDialog;
    private CategoryViewModel categoryModel;
    private CategoryListAdapter categoryAdapter;
    /**
     * Holds what the adapter currently shows. It is the old side of every diff in the observer and
     * is replaced by a copy of the new list after each one.
     */
    private List<CategoryBean> categoryList;
    /**
     * The incoming ids, or empty. Once it is empty, the observer takes the selection from the
     * adapter instead.
     */
    private String cats;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryModel =  ViewModelProviders.of(this).get(CategoryViewModel.class);
        // getArguments must not be null here. A missing "selectIds" key falls back to the empty
        // string.
        cats = getArguments().getString("selectIds", "");
        categoryList = ProductAndCategoryUtils.getCategoryList(categoryModel.getCategoryList(),cats);
        // An empty result triggers a first query. Otherwise cats is cleared, so later updates keep
        // the adapter's own selection rather than the incoming ids.
        if (categoryList.isEmpty()){
            categoryModel.firstQuery(null);
        }else {
            cats = "";
        }
        // LiveData delivers to this lambda only while the fragment is at least started, which
        // comes after onCreateView.
        categoryModel.getListLiveData().observe(this,beans -> {
            if (beans != null){
                if (categoryAdapter != null) {
                    List<CategoryBean> subList;
                    // While the incoming ids are still in cats they decide the selection. Once
                    // cats is empty, the adapter's current selected ids are used, so choices the
                    // user made survive a refresh.
                    if (TextUtils.isEmpty(cats)){
                        subList = ProductAndCategoryUtils.getCategoryList(beans,categoryAdapter.getSelectedIds());
                    }else {
                        subList = ProductAndCategoryUtils.getCategoryList(beans,cats);
                    }
                    // Move detection is off (false), so a reordered item shows as a removal plus
                    // an insert rather than a move.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallBack(
                                    subList, categoryList),
                            false);
                    diffResult.dispatchUpdatesTo(categoryAdapter);
                    // A separate copy becomes both the adapter's data and the old side of the next
                    // diff.
                    categoryList = new ArrayList<>(subList);
                    categoryAdapter.setCategoryList(categoryList);
                    // Every row from 0 to size-1 is notified with a "needBind" payload, which
                    // reaches the adapter's payload overload of onBindViewHolder.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needBind",true);
                    categoryAdapter.notifyItemRangeChanged(0,categoryList.size(),bundle);
                }
                // INVISIBLE, not GONE, so the list keeps its layout space when it has no
                // categories.
                if (categoryList.isEmpty()){
                    recyclerview.setVisibility(View.INVISIBLE);
                }else {
                    recyclerview.setVisibility(View.VISIBLE);
                }
                // Any non-null list lets load-more fire even when the rows do not fill the screen.
                // A null value turns that off.
                if (refreshLayout != null){
                    refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
                }
            }else {
                refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new adapter is made for each view and starts from categoryList as built in onCreate or
        // as left by the last observer update.
        categoryAdapter = new CategoryListAdapter();
        categoryAdapter.setCategoryList(categoryList);
        //绑定RecyclerView展示数据
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(categoryAdapter);
        final int spacing = DensityUtil.dp2px(mContext,10);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds spacing above the first row and below the last; middle rows get none. With
                // 5 items, position 0 gets top spacing and position 4 (itemCount decremented to 4)
                // gets bottom spacing. With one item only the top branch runs, because position 0
                // matches first.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == 0){
                    outRect.set(0,spacing,0,0);
                }else if (position == --itemCount){
                    outRect.set(0,0,0,spacing);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind may run only once per bind; a second call throws IllegalStateException.
        unbinder.unbind();
        categoryAdapter.clearSelectedItem();
    }

    @OnClick({R.id.ll_back, R.id.ll_complete,R.id.ll_add_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ((FragmentActivity)mContext).onBackPressed();
                break;
            // Ids go to the host under index 0 and names under index 1 before going back.
            case R.id.ll_complete:
                ((ContentActivity) mContext).addObject(categoryAdapter.getSelectedIds(),0);
                ((ContentActivity) mContext).addObject(categoryAdapter.getSelectedName(),1);
                ((FragmentActivity)mContext).onBackPressed();
                break;
            case R.id.ll_add_category:
                // The dialog is created once and reused. The isVisible check stops a second show
                // while it is already on screen.
                if (addCategoryDialog == null){
                    addCategoryDialog = new AddCategoryDialog();
                    addCategoryDialog.setAddCategoryCallback(this);
                }
                if (!addCategoryDialog.isVisible()){
                    addCategoryDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(),"AddCategoryDialog");
                }
                break;
        }
    }

    @Override
    public void addCategory(String newCategoryName) {
        // Does nothing until onCreate has set the view model.
        if (categoryModel != null) {
            categoryModel.createCategory(1,newCategoryName,0,1,null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        categoryModel.refresh(new CategoryRepository.CategoryCallBack() {
            @Override
            public void onSuccess(String response) {
                refreshlayout.finishRefresh();
            }

            @Override
            public void onFailure(String errorMsg) {
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        categoryModel.loadMore(new CategoryRepository.CategoryCallBack() {
            @Override
            public void onSuccess(String response) {
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onFailure(String errorMsg) {
                refreshlayout.finishLoadmore();
            }
        });
    }
}
