/*
 * Shows the chosen products in a horizontal strip and the categories in a tickable list fed by the
 * fragment's CategoryViewModel. Every list emission is merged with the current ticks and applied
 * to CategoryListAdapter through DiffUtil. The adapter therefore sees the outcome of the first
 * query, refresh and load-more only through that one observer. categoryList is both what the
 * adapter shows and the old side of the next diff. The right button sends the ticked category ids
 * and the product ids through moveProductToCategorys, guarded by inAdding, and leaves the page on
 * success. onDestroyView clears the ticks and drops the binding, while the observer keeps running
 * with the fragment.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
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
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.databinding.FragmentAddProductToCategoryBinding;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.utils.DensityUtil;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.utils.diffutil.CategoryDiffCallBack;
import com.velsanex.pinit.view.adapter.AddToCategortProductAdapter;
import com.velsanex.pinit.view.adapter.CategoryListAdapter;
import com.velsanex.pinit.widget.AddCategoryDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds the products chosen on the home page or in a category to one or more categories. The
 * arguments "pids", "pics" and "prefixs" are comma-joined strings aligned by index (ids, front
 * pictures, picture prefixes with "0" for none). The products are shown in a strip on top, the
 * categories in a refreshable, pageable list to tick below; a new category can be created on the
 * spot. The right button sends the ticked categories and the products to the server, the left one
 * leaves without change.
 */
public class AddProductToCategoryFragment extends BaseFragment implements View.OnClickListener,
        AddCategoryDialog.AddCategoryCallback, OnRefreshListener, OnLoadmoreListener {

    /**
     * Null between onDestroyView and the next onCreateView. The observer runs with the fragment's
     * lifecycle rather than the view's, so it and onClick check for null.
     */
    private FragmentAddProductToCategoryBinding binding;
    private CategoryViewModel categoryModel;
    /**
     * Created in onCreateView. While it is null, the observer leaves categoryList as it was.
     */
    private CategoryListAdapter categoryAdapter;
    /**
     * Replaced on each emission, never changed in place, so it stays the old side of the next
     * diff.
     */
    private List<CategoryBean> categoryList;
    private AddCategoryDialog addCategoryDialog;

    /**
     * The comma-joined ids as received, sent unchanged to the server. An empty value means no
     * product, and addToCategories refuses it.
     */
    private String pids = "";
    /**
     * Picture paths by index; prefixList is trimmed to this length in onCreate.
     */
    private final List<String> picList = new ArrayList<>();
    private final List<String> prefixList = new ArrayList<>();
    /**
     * True while the request runs, so a second tap does not send it again.
     */
    private boolean inAdding = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pids = args.getString("pids", "");
            String pics = args.getString("pics", "");
            String prefixs = args.getString("prefixs", "");
            if (!TextUtils.isEmpty(pics)) {
                // The empty check matters because "".split(",") gives one empty entry. split also
                // drops trailing empties, so "a,b," gives two pictures.
                picList.addAll(Arrays.asList(pics.split(",")));
            }
            if (!TextUtils.isEmpty(prefixs)) {
                prefixList.addAll(Arrays.asList(prefixs.split(",")));
            }
        }
        // The strip shows as many products as have both a picture and a prefix.
        while (prefixList.size() > picList.size()) {
            // For example, three prefixes and two pictures lose the last prefix, leaving two of
            // each. Extra pictures are left as they are.
            prefixList.remove(prefixList.size() - 1);
        }

        // Scoped to this fragment, so it outlives view re-creation and holds the list between
        // visits of the view.
        categoryModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // Nothing is ticked at the start.
        categoryList = ProductAndCategoryUtils.getCategoryList(categoryModel.getCategoryList(), "");
        // Only an empty starting list triggers the first query, with no callback. A list the view
        // model already holds is shown as it is.
        if (categoryList.isEmpty()) {
            categoryModel.firstQuery(null);
        }
        // A non-null list re-enables load-more on a partly filled screen; a null emission disables
        // it.
        categoryModel.getListLiveData().observe(this, beans -> {
            if (beans != null) {
                if (categoryAdapter != null) {
                    // What the user ticked so far stays ticked in the new list.
                    List<CategoryBean> subList = ProductAndCategoryUtils.getCategoryList(beans, categoryAdapter.getSelectedIds());
                    // detectMoves is false, so a category that changed place shows as a removal
                    // plus an insertion.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallBack(subList, categoryList), false);
                    diffResult.dispatchUpdatesTo(categoryAdapter);
                    // Copied so that the next diff compares against exactly what the adapter was
                    // given.
                    categoryList = new ArrayList<>(subList);
                    categoryAdapter.setCategoryList(categoryList);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needBind", true);
                    // Every row then gets the needBind payload, including rows the diff judged
                    // unchanged, so their tick state is bound again.
                    categoryAdapter.notifyItemRangeChanged(0, categoryList.size(), bundle);
                }
                if (binding != null) {
                    binding.categoryRecyclerview.setVisibility(categoryList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    // Lets load-more fire even when the rows do not fill the screen.
                    binding.refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
                }
            } else if (binding != null) {
                binding.refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_product_to_category, container, false);
        // variable id of chooseNumber: the tip names how many products are added
        binding.setVariable(13, countIds(pids));

        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.productRecyclerView.setAdapter(new AddToCategortProductAdapter(picList, prefixList));
        // 5 dp on each side of every product, so neighbours sit 10 dp apart.
        final int dp5 = DensityUtil.dp2px(mContext, 5);
        binding.productRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(dp5, 0, dp5, 0);
            }
        });

        categoryAdapter = new CategoryListAdapter();
        // The adapter starts with the list from onCreate; the observer swaps it out later.
        categoryAdapter.setCategoryList(categoryList);
        binding.categoryRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.categoryRecyclerview.setAdapter(categoryAdapter);
        final int spacing = DensityUtil.dp2px(mContext, 10);
        binding.categoryRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first row gets top space and the last row bottom space. A single row
                // (position 0, count 1) takes the first branch only, so it gets no bottom space.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position == 0) {
                    outRect.set(0, spacing, 0, 0);
                } else if (position == itemCount - 1) {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        // Set here too because the observer may already have run before the view existed.
        binding.categoryRecyclerview.setVisibility(categoryList.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.llCreateCategory.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Counts only non-empty ids: "3,,7" gives 2 and "" gives 0. This is the number shown in the
     * tip, which can differ from the number of pictures in the strip.
     */
    private static int countIds(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return 0;
        }
        int count = 0;
        for (String id : ids.split(",")) {
            if (!TextUtils.isEmpty(id)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The category beans are shared with the other screens, so no tick is left behind.
        categoryAdapter.clearSelectedItem();
        // The adapter is kept; a re-created view builds a new one in onCreateView.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        // Clicks after onDestroyView are ignored.
        if (binding == null) {
            return;
        }
        if (view == binding.tvLeft) {
            ((FragmentActivity) mContext).onBackPressed();
        } else if (view == binding.tvRight) {
            addToCategories();
        } else if (view == binding.llCreateCategory) {
            // Created once and reused; isVisible keeps a second tap from showing it twice.
            if (addCategoryDialog == null) {
                addCategoryDialog = new AddCategoryDialog();
                addCategoryDialog.setAddCategoryCallback(this);
            }
            if (!addCategoryDialog.isVisible()) {
                addCategoryDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "AddCategoryDialog");
            }
        }
    }

    private void addToCategories() {
        if (inAdding) {
            return;
        }
        // With no products or no ticks, a toast explains and nothing is sent; inAdding stays
        // false.
        if (TextUtils.isEmpty(pids)) {
            ToastUtil.INSTANCE.makeToast(mContext, getString(R.string.choose_product));
            return;
        }
        // The ticked ids as one string, empty when nothing is ticked.
        String cats = categoryAdapter.getSelectedIds();
        if (TextUtils.isEmpty(cats)) {
            ToastUtil.INSTANCE.makeToast(mContext, getString(R.string.choose_category_first));
            return;
        }
        // Set only after both checks pass, and reset in each callback.
        inAdding = true;
        // The view model hands its first argument on as the category ids ("cats") and its second
        // as the product ids ("pids") of CategoryRepository.moveProductToCategory.
        categoryModel.moveProductToCategorys(cats, pids, new CategoryRepository.CategoryCallBack() {
            @Override
            public void onSuccess(String info) {
                // Both outcomes post their work through the base fragment's handler before
                // touching the UI.
                handler.post(() -> {
                    inAdding = false;
                    // Uses mContext's string because the fragment may be detached by the time this
                    // runs.
                    ToastUtil.INSTANCE.makeToast(mContext, mContext.getString(R.string.add_to_category_success));
                    // Back is pressed only while attached, so a late reply after leaving does not
                    // pop another page.
                    if (isAdded()) {
                        ((FragmentActivity) mContext).onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                handler.post(() -> {
                    inAdding = false;
                    // The server's message is shown as it is. The ticks stay, so the user can send
                    // again.
                    ToastUtil.INSTANCE.makeToast(mContext, info, Toast.LENGTH_SHORT);
                });
            }
        });
    }

    @Override
    public void addCategory(String name) {
        // Only the name comes from the dialog; the other arguments are fixed. No callback is
        // passed, so nothing here reacts to the outcome directly.
        categoryModel.createCategory(1, name, 0, 1, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both outcomes only end the pull-to-refresh indicator.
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
        // Both outcomes only end the load-more indicator.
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
