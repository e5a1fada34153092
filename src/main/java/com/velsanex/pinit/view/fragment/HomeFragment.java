/*
 * Drives a home screen with one grid that shows either the product list or the category list,
 * chosen by the flags in the shared HomeFragmentFunctionControl. onCreate gets both view models,
 * runs a first query for any cached list that is empty, and observes their LiveData; each observer
 * diffs new data into its adapter once onCreateView has built the adapters. The same flags pick
 * span sizes, padding, item offsets and which model serves pull-to-refresh and load-more, so each
 * switch changes a flag first and then re-applies padding or swaps the adapter. In edit mode the
 * adapters hold the selection, and the ProductInterface and CategoryInterface callbacks act on the
 * selected ids.
 */
package com.velsanex.pinit.view.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.presenter.CategoryInterface;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;
import com.velsanex.pinit.presenter.ProductInterface;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ShareUtil;
import com.velsanex.pinit.utils.diffutil.CategoryDiffCallBack;
import com.velsanex.pinit.utils.diffutil.ProductDiffCallBack;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.adapter.CategoryAdapter;
import com.velsanex.pinit.view.adapter.ProductAdapter;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, ProductInterface, CategoryInterface, OnLoadmoreListener, OnRefreshListener {

    /**
     * The three view fields below are injected by ButterKnife in onCreateView and released in
     * onDestroyView, so they are only usable while the view exists.
     */
    @BindView(R.id.recyclerView)
    ClickableRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout    refreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout        rlTop;

    @BindView(R.id.cl_manage_top)
    ConstraintLayout clManageTop;


    /**
     * Shared state object taken from HomeActivity: holds the display-all-products, large-mode,
     * edit-mode, select-all and selected-count flags that nearly every method here reads or
     * writes, and is also handed to the layout binding and both adapters.
     */
    private HomeFragmentFunctionControl functionControl;

    private GridLayoutManager gridLayoutManager;
    private ProductAdapter    productAdapter;
    private CategoryAdapter   categoryAdapter;
    /**
     * Current product and category lists held by the adapters; each observer replaces them with a
     * fresh copy after diffing, so the old reference stays the diff's baseline until then.
     */
    private List<ProductBean> productList;
    private List<CategoryBean> categoryList;


    private ProductViewModel  productModel;
    private CategoryViewModel categoryModel;

    /**
     * Created once in onCreate and added once in onCreateView; it reads functionControl on every
     * layout pass instead of being swapped when the mode changes.
     */
    private ProductItemDecoration productItemDecoration;

    /**
     * Set from outside through setAnimationRuning; while true, the manage and cancel buttons are
     * ignored so edit mode cannot toggle during the header animation.
     */
    private boolean isAnimationRuning = false;

    /**
     * Codes for the shareTo argument of shareProductsTo and shareCategoryTo; each maps to one
     * share platform in their switch, and any other value shares nothing.
     */
    public static final int SHARE_TYPE_WEIXIN   = 0;
    public static final int SHARE_TYPE_QQ       = 1;
    public static final int SHARE_TYPE_PYQ      = 2;
    public static final int SHARE_TYPE_WEIBO    = 3;
    public static final int SHARE_TYPE_QQ_ZONE  = 4;
    public static final int SHARE_TYPE_EMAIL    = 5;
    /**
     * Codes for the releaseTo argument of release.
     */
    public static final int RELEASE_TYPE_JD     = 0;
    public static final int RELEASE_TYPE_TAOBAO = 1;

    /**
     * Height passed to CategoryAdapter, computed once in onCreate from the screen width.
     */
    private float categoryItemHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored width of 0 means no width has been saved yet, so it is measured and saved by
        // computeSize.
        int screenWidth = PinitApplication.getInt("screenWidth", 0);
        if (screenWidth == 0) {
            screenWidth = computeSize();
        }
        // The subtraction and the division by 2 are int arithmetic, so an odd remainder is dropped
        // before the float factors apply; for example, a width of 1080 and a dimension of 40 give
        // 1040 / 2 = 520, then 520 * 1.4 = 728, then 728 / 1.775 ≈ 410.1.
        categoryItemHeight = (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp)) / 2 * 1.4f / 1.775f;
        // The host must be a HomeActivity; this cast fails otherwise.
        functionControl = ((HomeActivity) mContext).getHomeFragmentFunctionControl();
        // Six spans per row let the lookup below give full rows (6), thirds (2) or halves (3).
        gridLayoutManager = new GridLayoutManager(mContext, 6);
        // Both models are scoped to this fragment, so they and their cached lists last across
        // configuration changes.
        productModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        categoryModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        productList = ProductAndCategoryUtils.getProductionList(productModel.getProductList(), "");
        categoryList = categoryModel.getCategoryList();
        // A query is only started when the model has nothing cached, so returning to the fragment
        // reuses existing data.
        if (productList.isEmpty()) {
            productModel.firstQuery(null);
        }
        if (categoryList.isEmpty()) {
            categoryModel.firstQuery(null);
        }
        // Observing with the fragment as owner delivers updates only while the fragment is at
        // least started; a null list turns off load-more when content does not fill the screen.
        productModel.getListLiveData().observe(this, productBeans -> {
            if (productBeans != null) {
                // Before onCreateView the adapter is null, so the list update is skipped and
                // onCreateView later builds the adapter from productList.
                if (productAdapter != null) {
                    // Passing the adapter's selected ids keeps the current selection on the
                    // rebuilt list.
                    List<ProductBean> newBeanList = ProductAndCategoryUtils.getProductionList(productBeans, productAdapter.getSelectedIds());
                    // The diff compares the new list against the old productList, so productList
                    // must not be replaced before dispatchUpdatesTo; the false argument turns off
                    // move detection.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallBack(newBeanList, productList), false);
                    diffResult.dispatchUpdatesTo(productAdapter);
                    productList = new ArrayList<>(newBeanList);
                    productAdapter.setList(productList);
                    productAdapter.setmProductSize(productModel.getProductList().size());
                    Bundle payload = new Bundle();
                    payload.putBoolean("needBind", true);
                    // The "needBind" payload asks each visible row to rebind after the diff, so
                    // rows that the diff treats as unchanged still refresh.
                    productAdapter.notifyItemRangeChanged(0, productList.size(), payload);
                }
                // Edit mode is closed if the product list is the one shown and it has become
                // empty, for example after deleting every product.
                if (functionControl.isEditMode() && functionControl.isDisplayAllProduct() && productBeans.isEmpty()) {
                    closeEditMode();
                }
                // The grid shows one list at a time: only the shown list decides its visibility.
                if (!functionControl.isDisplayAllProduct()) {
                    // the category observer sets it
                } else if (productList.isEmpty()) {
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
                }
            } else {
                refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            }
        });

        // Mirrors the product observer for categories: diff against the old categoryList, replace
        // the list, rebind with the "needBind" payload, close edit mode if the shown category list
        // becomes empty, and set visibility only while categories are shown.
        categoryModel.getListLiveData().observe(this, categoryBeans -> {
            if (categoryBeans != null) {
                if (categoryAdapter != null) {
                    List<CategoryBean> newBeanList = ProductAndCategoryUtils.getCategoryList(categoryBeans, categoryAdapter.getSelectedIds());
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallBack(newBeanList, categoryList), false);
                    diffResult.dispatchUpdatesTo(categoryAdapter);
                    categoryList = new ArrayList<>(newBeanList);
                    categoryAdapter.setCategorysList(categoryList);
                    Bundle payload = new Bundle();
                    payload.putBoolean("needBind", true);
                    categoryAdapter.notifyItemRangeChanged(0, categoryList.size(), payload);
                }
                if (functionControl.isEditMode() && !functionControl.isDisplayAllProduct() && categoryBeans.isEmpty()) {
                    closeEditMode();
                }
                if (functionControl.isDisplayAllProduct()) {
                    // the product observer sets it
                } else if (categoryList.isEmpty()) {
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
                }
            } else {
                refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            }


        });

        // Product mode: large mode and header rows take the whole row (6 of 6 spans), other
        // products take 2, so three fit in a row. Category mode: each item takes 3, so two fit in
        // a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (functionControl.isDisplayAllProduct()) {
                    if (functionControl.isLargeMode() || productAdapter.isHeadr(i)) {
                        return 6;
                    } else {
                        return 2;
                    }
                } else {
                    return 3;
                }
            }
        });

        // Pixel paddings used by setRecyclerViewPadding, converted once here.
        dp5 = DensityUtil.dp2px(mContext, 5);
        dp7point5 = DensityUtil.dp2px(mContext, 7.5f);
        dp10 = DensityUtil.dp2px(mContext, 10);
        // Built after functionControl is set, since the decoration keeps that reference.
        productItemDecoration = new ProductItemDecoration(functionControl, mContext);
    }

    private int dp5;
    private int dp7point5;
    private int dp10;

    /**
     * Reads the default display's width in pixels and saves it to the application store with apply
     * so the next onCreate can skip measuring; the host must be an Activity for the cast.
     */
    private int computeSize() {
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        PinitApplication.putInt("screenWidth", displayMetrics.widthPixels);
        PinitApplication.apply();
        return displayMetrics.widthPixels;
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // data binding variable id of functionControl
        fragmentHomeBinding.setVariable(1, functionControl);
        unbinder = ButterKnife.bind(this, fragmentHomeBinding.getRoot());
        // Both adapters are created here from the lists loaded in onCreate, which is why the
        // observers skip adapter work until this has run.
        productAdapter = new ProductAdapter(productList, functionControl);
        categoryAdapter = new CategoryAdapter(categoryList, functionControl, categoryItemHeight);
        productAdapter.setOnItemClickListener(this);
        categoryAdapter.setOnItemClickListener(this);
        // Gives the adapter the full size of the model's product list, which the observer also
        // refreshes on every update.
        if (productModel.getProductList() != null) {
            productAdapter.setmProductSize(productModel.getProductList().size());
        }
        recyclerView.setAdapter(productAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(productItemDecoration);
        // Padding must match the current mode before the first layout; it is re-applied after
        // every mode change.
        setRecyclerViewPadding(functionControl, dp5, dp7point5, dp10);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        return fragmentHomeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references; the adapters and lists stay on the fragment
        // for the next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.img_switch, R.id.img_search, R.id.ll_all, R.id.tv_manage, R.id.ll_classify, R.id.tv_cancel, R.id.tv_choose_swith})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles between the large and the normal product grid; padding changes with the mode
            // and refresh makes the adapter redraw its rows, while span sizes follow on the next
            // layout through the lookup.
            case R.id.img_switch:
                functionControl.setLargeMode(!functionControl.isLargeMode());
                setRecyclerViewPadding(functionControl, dp5, dp7point5, dp10);
                productAdapter.refresh();
                break;
            case R.id.img_search:
                startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(SearchFragment.class.getName())
                        .setAddToBackStack(false)
                        .create());
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            // Any refresh or load-more in progress is finished first, since its callbacks belong
            // to the list being left; the adapter is only swapped when the mode really changes.
            case R.id.ll_all:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (!functionControl.isDisplayAllProduct()) {
                    functionControl.setDisplayAllProduct(true);
                    setRecyclerViewPadding(functionControl, dp5, dp7point5, dp10);
                    recyclerView.setAdapter(productAdapter);
                }
                if (productList.isEmpty()) {
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            // Same as the products case but switches to the category adapter and reflects the
            // category list's emptiness.
            case R.id.ll_classify:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (functionControl.isDisplayAllProduct()) {
                    functionControl.setDisplayAllProduct(false);
                    setRecyclerViewPadding(functionControl, dp5, dp7point5, dp10);
                    recyclerView.setAdapter(categoryAdapter);

                }
                if (categoryList.isEmpty()) {
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            // Both buttons toggle edit mode, and each toggle resets select-all and the selected
            // count to zero. Leaving edit mode clears the shown adapter's selection. Entering it
            // on the large product grid forces the normal grid so selection works on the smaller
            // rows.
            case R.id.tv_manage:
            case R.id.tv_cancel:
                if (isAnimationRuning) {
                    return;
                }
                functionControl.setEditMode(!functionControl.isEditMode());
                functionControl.setSelectAll(false);
                functionControl.setSelectedNumber(0);
                ((HomeActivity) mContext).performAnim();
                if (!functionControl.isEditMode()) {
                    if (functionControl.isDisplayAllProduct()) {
                        productAdapter.clearSelectedItem();
                    } else {
                        categoryAdapter.clearSelectedItem();
                    }
                } else {
                    if (functionControl.isDisplayAllProduct() && functionControl.isLargeMode()) {
                        functionControl.setLargeMode(false);
                        setRecyclerViewPadding(functionControl, dp5, dp7point5, dp10);
                        productAdapter.refresh();
                    }
                }
                break;
            // Flips select-all, lets the shown adapter apply it, then copies the adapter's
            // selected count back into the shared state.
            case R.id.tv_choose_swith:
                functionControl.setSelectAll(!functionControl.isSelectAll());
                if (functionControl.isDisplayAllProduct()) {
                    productAdapter.selectAllOrNot();
                    functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
                } else {
                    categoryAdapter.selectAllOrNot();
                    functionControl.setSelectedNumber(categoryAdapter.getSelectedSet().size());
                }
                break;

        }
    }

    /**
     * Sets only horizontal padding: 10dp per side for the normal product grid and 5dp for the
     * large product grid and the category grid. The parameters shadow the fields of the same
     * names.
     */
    private void setRecyclerViewPadding(HomeFragmentFunctionControl functionControl, int dp5, int dp7point5, int dp10) {
        if (functionControl.isDisplayAllProduct()) {
            if (functionControl.isLargeMode()) {
                recyclerView.setPadding(dp5, 0, dp5, 0);
            } else {
                recyclerView.setPadding(dp10, 0, dp10, 0);
            }
        } else {
            recyclerView.setPadding(dp5, 0, dp5, 0);
        }
    }

    /**
     * Called by both adapters. In edit mode only the shared count and select-all flag are synced
     * from the shown adapter after the click. Otherwise a product opens ShowProductFragment with
     * its "pid", and a category opens ProductInCategoryFragment with its grid position under
     * "pos".
     */
    @Override
    public void onItemClick(View view, int position) {
        if (functionControl.isDisplayAllProduct()) {
            if (functionControl.isEditMode()) {
                functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
                functionControl.setSelectAll(productAdapter.isSelectedAll());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("pid", productAdapter.getPidsByPosition(position));
                Intent start = FragmentIntentBuilder.from(mContext, CameraActivity.class)
                        .setFragmentname(ShowProductFragment.class.getName())
                        .setArgs(bundle)
                        .create();
                mContext.startActivity(start);
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
            }
        } else {
            if (functionControl.isEditMode()) {
                functionControl.setSelectedNumber(categoryAdapter.getSelectedSet().size());
                functionControl.setSelectAll(categoryAdapter.isSelectedAll());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                Intent start = FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(ProductInCategoryFragment.class.getName())
                        .setArgs(bundle)
                        .create();
                mContext.startActivity(start);
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
            }
        }
    }


    /**
     * Lets the host mark the header animation as running or finished; see isAnimationRuning.
     */
    public void setAnimationRuning(boolean animationRuning) {
        isAnimationRuning = animationRuning;
    }

    /**
     * Exposes the header views so the host can animate them when edit mode changes.
     */
    public RelativeLayout getRlTop() {
        return rlTop;
    }

    public ConstraintLayout getClManageTop() {
        return clManageTop;
    }


    /**
     * Works in both modes because it asks whichever adapter is attached to the grid.
     */
    public String getSelectedIds() {
        return ((BaseAdapter) recyclerView.getAdapter()).getSelectedIds();
    }

    /**
     * Casts the attached adapter to CategoryAdapter, so it may only be called while the category
     * list is shown.
     */
    public String getSelectedCatgoryNames() {
        return ((CategoryAdapter) recyclerView.getAdapter()).getCategoryNames();
    }

    /**
     * Always reads from the product adapter, whatever list is shown.
     */
    public String getProductFrontPaths() {
        return productAdapter.getProductFrontPaths();
    }

    public String getProductPrefixs() {
        return productAdapter.getProductPrefixs();
    }

    @Override
    public void release(int releaseTo, String ids) {
        switch (releaseTo) {
            case RELEASE_TYPE_TAOBAO:
                break;
            case RELEASE_TYPE_JD:
                break;
        }
    }

    @Override
    public void shareProductsTo(int shareTo, String ids) {
        UMWeb umWeb = null;
        if (!ids.contains(",")) {
            // Assumes the id exists in the model; the returned bean is used without a null check.
            ProductBean productBean = productModel.findProductById(ids, null);
            umWeb = new UMWeb("https://www.share-host.example/show.html?id=" + productBean.getId());
            if (TextUtils.isEmpty(productBean.getName())) {
                umWeb.setTitle("全新的3D产品展示");
            } else {
                umWeb.setTitle(productBean.getName());
            }
            umWeb.setThumb(new UMImage(mContext, ProductAndCategoryUtils.getPicpath(productBean)));
            umWeb.setDescription(productBean.getDescription());
        } else {
            umWeb = new UMWeb("https://www.share-host.example/share.html?ids=" + ids);
            umWeb.setTitle("拼易全拍");
            umWeb.setThumb(new UMImage(mContext, ShareUtil.drawableBitmapOnWhiteBg(mContext, R.drawable.logo)));
            umWeb.setDescription("一共分享了" + ids.split(",").length + "个作品");
        }
        switch (shareTo) {
            case SHARE_TYPE_WEIXIN:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN, umWeb);
                break;
            case SHARE_TYPE_QQ:
                ShareUtil.share(mContext, SHARE_MEDIA.QQ, umWeb);
                break;
            case SHARE_TYPE_PYQ:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, umWeb);
                break;
            case SHARE_TYPE_WEIBO:
                ShareUtil.share(mContext, SHARE_MEDIA.SINA, umWeb);
                break;
            case SHARE_TYPE_QQ_ZONE:
                ShareUtil.share(mContext, SHARE_MEDIA.QZONE, umWeb);
                break;
            case SHARE_TYPE_EMAIL:
                ShareUtil.share(mContext, SHARE_MEDIA.EMAIL, umWeb);
                break;
        }
    }

    @Override
    public void deleteProducts(String ids) {
        if (productModel != null) {
            productModel.deleteProducts(ids, null);
            productAdapter.clearSelectedItem();
            functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
        }
    }

    @Override
    public void renameCategory(String name, String id) {
        if (categoryModel != null) {
            Map<String, String> updatePair = new HashMap<>();
            updatePair.put("catID", id);
            updatePair.put("name", name);
            categoryModel.updateCategory(updatePair, null);
            categoryAdapter.clearSelectedItem();
            functionControl.setSelectedNumber(categoryAdapter.getSelectedSet().size());
        }
    }

    @Override
    public void shareCategoryTo(int shareTo, String ids, String name) {
        UMWeb umWeb = new UMWeb("https://www.share-host.example/share.html?cats=" + ids);
        if (!ids.contains(",")) {
            List<CategoryBean> categoryBeanList = categoryModel.findCategorysByIds(ids);
            CategoryBean categoryBean = categoryBeanList.get(0);
            if (TextUtils.isEmpty(categoryBean.getCategoryName())) {
                umWeb.setTitle("拼易全拍");
            } else {
                umWeb.setTitle(categoryBean.getCategoryName());
            }
            umWeb.setThumb(new UMImage(mContext, ShareUtil.drawableBitmapOnWhiteBg(mContext, R.drawable.logo)));
            umWeb.setDescription("全新的3D产品展示");
        } else {
            String[] idsSplit = ids.split(",");
            if (TextUtils.isEmpty(name)) {
                umWeb.setTitle("拼易全拍");
            } else {
                umWeb.setTitle(name);
            }
            umWeb.setThumb(new UMImage(mContext, ShareUtil.drawableBitmapOnWhiteBg(mContext, R.drawable.logo)));
            umWeb.setDescription("包含" + idsSplit.length + "个分类");
        }
        switch (shareTo) {
            case SHARE_TYPE_WEIXIN:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN, umWeb);
                break;
            case SHARE_TYPE_QQ:
                ShareUtil.share(mContext, SHARE_MEDIA.QQ, umWeb);
                break;
            case SHARE_TYPE_PYQ:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, umWeb);
                break;
            case SHARE_TYPE_WEIBO:
                ShareUtil.share(mContext, SHARE_MEDIA.SINA, umWeb);
                break;
            case SHARE_TYPE_QQ_ZONE:
                ShareUtil.share(mContext, SHARE_MEDIA.QZONE, umWeb);
                break;
            case SHARE_TYPE_EMAIL:
                ShareUtil.share(mContext, SHARE_MEDIA.EMAIL, umWeb);
                break;
        }
    }

    @Override
    public void addCategory(String name) {
        // Creates the category through the model with fixed extra arguments; no selection or count
        // changes here.
        if (categoryModel != null) {
            categoryModel.createCategory(1, name, 0, 1, null);
        }
    }

    @Override
    public void deleteCategorys(String ids) {
        if (categoryModel != null) {
            // Same pattern as deleteProducts: the observer updates the grid, and the selection is
            // cleared and its size written back.
            categoryModel.deleteCategory(ids, null);
            categoryAdapter.clearSelectedItem();
            functionControl.setSelectedNumber(categoryAdapter.getSelectedSet().size());
        }
    }

    /**
     * Forces edit mode off instead of toggling it, with the same resets and animation as the
     * cancel button but without the isAnimationRuning check; the observers call it when the shown
     * list empties while editing.
     */
    public void closeEditMode() {
        functionControl.setEditMode(false);
        functionControl.setSelectAll(false);
        functionControl.setSelectedNumber(0);
        ((HomeActivity) mContext).performAnim();
        if (functionControl.isDisplayAllProduct()) {
            productAdapter.clearSelectedItem();
        } else {
            categoryAdapter.clearSelectedItem();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (functionControl.isDisplayAllProduct()) {
            productModel.loadMore(new ProductRepository.ProductCallBack() {
                @Override
                public void onSuccess(String message) {
                    refreshlayout.finishLoadmore();
                }

                @Override
                public void onFailure() {
                    refreshlayout.finishLoadmore();
                }
            });
        } else {
            categoryModel.loadMore(new CategoryRepository.CategoryCallBack() {
                @Override
                public void onSuccess(String message) {
                    refreshlayout.finishLoadmore();
                }

                @Override
                public void onFailure(String message) {
                    refreshlayout.finishLoadmore();
                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (functionControl.isDisplayAllProduct()) {
            productModel.refresh(new ProductRepository.ProductCallBack() {
                @Override
                public void onSuccess(String message) {
                    refreshlayout.finishRefresh();
                }

                @Override
                public void onFailure() {
                    refreshlayout.finishRefresh();
                }
            });
        } else {
            categoryModel.refresh(new CategoryRepository.CategoryCallBack() {
                @Override
                public void onSuccess(String message) {
                    refreshlayout.finishRefresh();
                }

                @Override
                public void onFailure(String message) {
                    refreshlayout.finishRefresh();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to the UMeng share API so it can finish share flows that
        // returned to this fragment.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns clicks on the grid on or off, for the host to use.
     */
    public void setClickable(boolean clickable) {
        recyclerView.setClickable(clickable);
    }

    /**
     * Sets only top and bottom item offsets; left and right stay 0 because side spacing comes from
     * the grid's padding. The layout is read from functionControl on each pass, so it follows mode
     * changes once the adapter and flag agree.
     */
    private class ProductItemDecoration extends RecyclerView.ItemDecoration {

        private int dp5;
        private int dp10;
        private int dp12point5;
        private int dp15;

        HomeFragmentFunctionControl functionControl;

        /**
         * Converts its own offsets from the given context once; these fields are separate from the
         * fragment's fields of the same name.
         */
        public ProductItemDecoration(HomeFragmentFunctionControl functionControl, Context context) {
            this.functionControl = functionControl;
            dp5 = DensityUtil.dp2px(context, 5);
            dp10 = DensityUtil.dp2px(context, 10);
            dp12point5 = DensityUtil.dp2px(context, 12.5f);
            dp15 = DensityUtil.dp2px(context, 15);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The adapter is cast to BaseAdapter here and to ProductAdapter in product mode, so
            // the attached adapter must match the display flag.
            BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
            int itemIndex = parent.getChildAdapterPosition(view);
            // A position of -1 means the view is not bound to an adapter position, such as a row
            // being removed; the offsets from the super call are kept.
            if (itemIndex == -1) {
                return;
            }
            int top = 0;
            int bottom = 0;
            if (!functionControl.isDisplayAllProduct()) {
                // Category grid, two per row: items 0 and 1 form the first row and get a 10dp top.
                // The last row gets a 10dp bottom: the last two items when the count is even, only
                // the last when odd. With 5 items, item 4 gets 10dp and items 2 and 3 get 5dp;
                // with 6 items, items 4 and 5 get 10dp. With only 2 items both take the first-row
                // branch and keep a 5dp bottom.
                if (itemIndex == 0 || itemIndex == 1) {
                    top = dp10;
                    bottom = dp5;

                } else {
                    if (adapter.getItemCount() % 2 == 0) {
                        //偶数总个数
                        if (itemIndex == adapter.getItemCount() - 1 || itemIndex == adapter.getItemCount() - 2) {

                            bottom = dp10;

                        } else {

                            bottom = dp5;
                        }

                    } else {
                        //奇数总个数
                        if (itemIndex == adapter.getItemCount() - 1) {
                            bottom = dp10;

                        } else {
                            bottom = dp5;
                        }
                    }
                }
            } else {
                // Large product grid: the first header gets 12.5dp above and later headers 10dp,
                // each with 5dp below, and every product row gets 10dp below.
                if (functionControl.isLargeMode()) {
                    if (((ProductAdapter) adapter).isHeadr(itemIndex)) {
                        if (itemIndex == 0) {
                            top = dp12point5;
                            bottom = dp5;
                        } else {
                            top = dp10;
                            bottom = dp5;
                        }
                    } else {
                        bottom = dp10;

                    }
                } else {
                    // Normal product grid: headers get 15dp above and 5dp below, and only the very
                    // last item gets a 10dp bottom; other products get no vertical offset.
                    if (((ProductAdapter) adapter).isHeadr(itemIndex)) {
                        top = dp15;
                        bottom = dp5;
                    } else {
                        if (itemIndex == adapter.getItemCount() - 1) {
                            bottom = dp10;
                        }
                    }
                }
            }
            outRect.set(0, top, 0, bottom);
        }
    }
}
