/*
 * Shows the products of one category in a three-column grid, with pull-to-refresh, load-more, an
 * edit mode for selecting items, and a dialog that shares, releases or deletes the selection.
 * onCreate picks the category from the CategoryViewModel list by the "pos" argument and observes
 * its product LiveData, diffing each new list into the adapter. onCreateView then builds the
 * binding, adapter, grid and item spacing. Selection state lives in the adapter, while the
 * function control holds edit mode, select-all and the selected count that the layout shows.
 * Refresh, load-more and delete all go through the view model with the same position.
 */
package com.velsanex.pinit.view.fragment;

import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl;
import com.velsanex.pinit.presenter.ProductInterface;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ShareUtil;
import com.velsanex.pinit.utils.diffutil.ProductDiffCallBack;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.adapter.SmallProductAdapter;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.velsanex.pinit.widget.ProductFunctionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductInCategoryFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, ProductInterface, DialogInterface.OnDismissListener, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    ClickableRecyclerView recyclerView;
    @BindView(R.id.cl_manage_bottom)
    ConstraintLayout clManageBottom;

    private SmallProductAdapter productAdapter;
    private ProInCatFragmentFunctionControl functionControl;
    private CategoryViewModel categoryModel;
    private CategoryBean categoryBean;
    /**
     * The list the adapter currently shows; it is replaced by a fresh copy on each LiveData change
     * so the next diff compares against what is on screen.
     */
    private List<ProductBean> productsList;
    private ProductFunctionDialog productFunctionDialog;
    /**
     * Index of this fragment's category in the view model's list; the same index is passed to
     * every view model call.
     */
    private int pos;
    /**
     * 50dp in pixels, the full height of the bottom management bar while edit mode is on;
     * performAnim animates between 0 and this value.
     */
    private int dp50;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp50 = DensityUtil.dp2px(mContext, 50);
        categoryModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // requireNonNull throws if the fragment was created without arguments, and get(pos)
        // requires the index to fall inside the category list.
        pos = Objects.requireNonNull(getArguments()).getInt("pos");
        categoryBean = categoryModel.getCategoryList().get(pos);
        functionControl = new ProInCatFragmentFunctionControl(mContext, categoryBean.getName());
        productsList = ProductAndCategoryUtils.getSelectedProductionList(categoryBean.getProductionList(), "");

        // The observer is tied to the fragment's lifecycle, not its view. On each product list it
        // diffs the new list against the shown one and swaps in the result. A null list turns off
        // load-more when the content does not fill the screen.
        categoryBean.getProductionListLiveData().observe(this, list -> {
            if (list != null) {
                List<ProductBean> addList = ProductAndCategoryUtils.getSelectedProductionList(list, productAdapter.getSelectedIds());
                if (productAdapter != null) {
                    // With detectMoves set to false, DiffUtil reports reordered items as removals
                    // plus insertions instead of moves.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallBack(addList, productsList), false);
                    diffResult.dispatchUpdatesTo(productAdapter);

                    // The copy becomes both the adapter's list and the baseline for the next diff.
                    productsList = new ArrayList<>(addList);
                    productAdapter.setList(productsList);
                    productAdapter.setmProductSize(categoryBean.getProductionList().size());
                    Bundle payload = new Bundle();
                    payload.putBoolean("needBind", true);
                    // Passing a Bundle payload makes this a partial change, so the adapter can
                    // rebind with the "needBind" flag across positions 0 to size-1 of the new
                    // list.
                    productAdapter.notifyItemRangeChanged(0, productsList.size(), payload);
                }
                // When the list becomes empty while editing there is nothing left to select, so
                // edit mode is switched off.
                if (functionControl.isEditMode() && list.isEmpty()) {
                    functionControl.setEditMode(false);
                }
                // refreshLayout is null before onCreateView binds the views and after
                // onDestroyView unbinds them, but the observer can still fire in either state.
                if(refreshLayout != null)
                    refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
            } else {
                if(refreshLayout != null)
                    refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            }
        });

        // An empty cached list triggers the first query for this category position, and the result
        // comes back through the observer above.
        if (productsList.isEmpty()) {
            categoryModel.firstQueryInCategory(pos, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_in_category, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        // layout variable id of the function control
        binding.setVariable(1, functionControl);

        // The adapter outlives the view, so a recreated view reuses the existing list and
        // selection; only the click listener and the total product size are set again.
        if (productAdapter == null) {
            productAdapter = new SmallProductAdapter(productsList, functionControl);
        }
        productAdapter.setOnItemClickListener(this);
        if(categoryBean.getProductionList() != null) {
            productAdapter.setmProductSize(categoryBean.getProductionList().size());
        }
        recyclerView.setAdapter(productAdapter);

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // Header rows span all 3 columns and product rows take one cell each. For example, a
        // header at position 0 fills its own row, and positions 1 to 3 form the next row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (productAdapter.isHeadr(i)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        final int dp_5 = DensityUtil.dp2px(mContext, 5);
        final int dp_10 = DensityUtil.dp2px(mContext, 10);
        final int dp_15 = DensityUtil.dp2px(mContext, 15);
        // Adds 15dp above and 5dp below each header, and 10dp below the last item only; every
        // other item gets no offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
                int pos = parent.getChildAdapterPosition(view);
                // A view that is being removed has no adapter position, so it is left with an
                // empty offset.
                if (pos == RecyclerView.NO_POSITION)
                    return;
                if (((SmallProductAdapter) adapter).isHeadr(pos)) {
                    outRect.set(0, dp_15, 0, dp_5);
                } else if (pos == adapter.getItemCount() - 1) {
                    outRect.set(0, 0, 0, dp_10);
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings only; the adapter, the function control and the LiveData
        // observer stay with the fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_left, R.id.tv_right, R.id.rl_product_delete,
            R.id.rl_add_to, R.id.rl_release, R.id.rl_share, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ((FragmentActivity) mContext).finish();
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.tv_left:
                // The flag is flipped first, then the adapter flips its selection, and the count
                // is read back from the adapter's selected set.
                functionControl.setSelectAll(!functionControl.isSelectAll());
                productAdapter.selectAllOrNot();
                functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
                break;
            case R.id.tv_right:
                // Leaving edit mode clears the selection and resets the count before performAnim
                // collapses the bottom bar.
                functionControl.setEditMode(!functionControl.isEditMode());
                if (!functionControl.isEditMode()) {
                    productAdapter.clearSelectedItem();
                    functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
                }
                performAnim();
                break;
            // Share, release and delete open the same dialog with display type 1, 2 or 3. The list
            // stays unclickable until onDismiss restores it.
            case R.id.rl_share:
                showProductDialog(1);
                recyclerView.setClickable(false);
                break;
            case R.id.rl_release:
                showProductDialog(2);
                recyclerView.setClickable(false);
                break;
            case R.id.rl_product_delete:
                showProductDialog(3);
                recyclerView.setClickable(false);
                break;
            case R.id.rl_add_to:
                // Any held dialog is dismissed and dropped before AddProductToCategoryFragment
                // opens with the selected ids, front picture paths and prefixes.
                safeDialogDismiss();
                Bundle bundle = new Bundle();
                bundle.putString("pids", productAdapter.getSelectedIds());
                bundle.putString("pics", productAdapter.getProductFrontPaths());
                bundle.putString("prefixs", productAdapter.getProductPrefixs());
                ((BaseActivity) mContext).switchToFragment(AddProductToCategoryFragment.class.getName(), bundle, true, true);
                break;
            case R.id.img_search:
                // Search opens in a new ContentActivity, limited to this category through the
                // "catID" argument.
                bundle = new Bundle();
                bundle.putString("catID", categoryBean.getId());
                Intent intent = FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(SearchFragment.class.getName())
                        .setAddToBackStack(false)
                        .setArgs(bundle)
                        .create();
                startActivity(intent);
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (functionControl.isEditMode()) {
            functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
            functionControl.setSelectAll(productAdapter.isSelectedAll());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pid", productAdapter.getPidsByPosition(position));
            bundle.putString("cid", categoryBean.getId());
            Intent intent = FragmentIntentBuilder.from(mContext, CameraActivity.class)
                    .setFragmentname(ShowProductFragment.class.getName())
                    .setArgs(bundle)
                    .create();
            mContext.startActivity(intent);
            ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        }
    }

    /**
     * Animates the bottom bar's height between 0 and dp50 over 500 ms, with alpha set to height /
     * dp50. For example, with dp50 = 150 px, a value of 75 gives alpha 0.5. requestLayout is
     * needed because changing the LayoutParams height alone does not remeasure the bar.
     */
    public void performAnim() {
        ValueAnimator animator;
        if (functionControl.isEditMode())
            animator = ValueAnimator.ofInt(0, dp50);
        else
            animator = ValueAnimator.ofInt(dp50, 0);

        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            float alpha = (float) value / dp50;
            clManageBottom.getLayoutParams().height = value;
            clManageBottom.setAlpha(alpha);
            clManageBottom.requestLayout();
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Keeps one dialog instance and refreshes its type, selected ids and count on every call. show
     * is skipped while the dialog is visible so it is not added twice. The cast requires the host
     * to be a ContentActivity.
     */
    private void showProductDialog(int type) {
        if (productFunctionDialog == null) {
            productFunctionDialog = new ProductFunctionDialog();
            productFunctionDialog.setProductInterface(this);
            productFunctionDialog.setOnDismissListener(this);
        }
        productFunctionDialog.setDisplayType(type);
        productFunctionDialog.setSeletedPids(productAdapter.getSelectedIds());
        productFunctionDialog.setDeleteNumber(functionControl.getSelectedNumber());
        if (!productFunctionDialog.isVisible())
            productFunctionDialog.show(((ContentActivity) mContext).getSupportFragmentManager(), "ProductFunctionDialog");
    }

    /**
     * Dropping the reference means the next showProductDialog builds a fresh dialog and attaches
     * both listeners again.
     */
    private void safeDialogDismiss() {
        if (productFunctionDialog != null) {
            if (productFunctionDialog.isVisible())
                productFunctionDialog.dismiss();
            productFunctionDialog = null;
        }
    }

    @Override
    public void release(int platform, String phone) {
    }

    @Override
    public void shareProductsTo(int which_world, String phone) {
        String ids = productAdapter.getSelectedIds();
        UMWeb web;
        if (!ids.contains(",")) {
            ProductBean productBean = categoryBean.findProductById(ids);
            web = new UMWeb("https://www.showcase-site.example/Pinshow.html?id=" + productBean.getId());
            if (TextUtils.isEmpty(productBean.getName())) {
                web.setTitle("全新的3D产品展示");
            } else {
                web.setTitle(productBean.getName());
            }
            web.setThumb(new UMImage(mContext, ProductAndCategoryUtils.getPicpath(productBean)));
            web.setDescription(productBean.getDescription());
        } else {
            web = new UMWeb("https://www.showcase-site.example/share.html?ids=" + ids);
            web.setTitle("拼易全拍");
            web.setThumb(new UMImage(mContext, ShareUtil.drawableBitmapOnWhiteBg(mContext, R.drawable.logo)));
            web.setDescription("一共分享了" + ids.split(",").length + "个作品");
        }

        switch (which_world) {
            case 0:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN, web);
                break;
            case 1:
                ShareUtil.share(mContext, SHARE_MEDIA.QQ, web);
                break;
            case 2:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, web);
                break;
            case 3:
                ShareUtil.share(mContext, SHARE_MEDIA.SINA, web);
                break;
            case 4:
                ShareUtil.share(mContext, SHARE_MEDIA.QZONE, web);
                break;
            case 5:
                ShareUtil.share(mContext, SHARE_MEDIA.EMAIL, web);
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteProducts(String cilentIds) {
        // The removal reaches the shown list through the LiveData observer, while the selection
        // and count are cleared here at once.
        categoryModel.removeProductFromCategory(pos, cilentIds, null);
        productAdapter.clearSelectedItem();
        functionControl.setSelectedNumber(productAdapter.getSelectedSet().size());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Re-enables the item clicks that were disabled when the dialog opened.
        recyclerView.setClickable(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs on both success and failure so the indicator always stops; new data
        // arrives through the observer.
        categoryModel.refreshInCategory(pos, new CategoryRepository.CategoryCallBack() {
            @Override
            public void onSuccess(String msg) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore runs on both outcomes so the footer never stays in its loading state;
        // loaded items arrive through the observer.
        categoryModel.loadMoreInCategory(pos, new CategoryRepository.CategoryCallBack() {
            @Override
            public void onSuccess(String msg) {
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishLoadmore();
            }
        });
    }
}
