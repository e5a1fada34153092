/*
 * Shows a product search screen with a persisted history of recent search terms. onCreate sets up
 * the view model, a history queue built with 10 and a LiveData whose observer switches between the
 * result list and the history panel. onCreateView rebuilds the history rows from the comma-joined
 * "history" preference and installs the search action, the list adapter and the load-more
 * listener. A search action updates both llHistory and historyQueue, then queries products for
 * catID and kw into liveData. onStop writes the queue back as one comma-joined string, and
 * onResume repeats the last query when results exist.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.LimitQueue;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.adapter.BigProductAdapter;
import com.velsanex.pinit.widget.AutoCompleteEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchFragment extends BaseFragment
    implements BaseAdapter.OnItemClickListener, OnLoadmoreListener {
  @BindView(R.id.edit_search)
  AutoCompleteEditText editSearch;
  @BindView(R.id.tv_history_tip)
  TextView tvHistoryTip;
  @BindView(R.id.tv_clean_history)
  TextView tvCleanHistory;
  @BindView(R.id.ll_history)
  LinearLayout llHistory;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  /**
   * Set in onCreateView and released in onDestroyView, so the bound views above are valid only
   * between those two calls.
   */
  Unbinder unbinder;

  @Override @Nullable public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search, container, false);
    unbinder = ButterKnife.bind(this, view);

    // History is stored as one comma-joined string. An empty or missing value skips the loop,
    // which leaves the panel empty and the queue untouched.
    String searchHistories = PinitApplication.getString("history", "");
    llHistory.removeAllViews();

    if (!TextUtils.isEmpty(searchHistories)) {
      // split returns the terms in stored order. Walking them from the end and inserting each row
      // at index 0 shows them in that same order. For "a,b,c", c is added, then b above it, then
      // a, giving a,b,c from top to bottom while the queue receives c, b, a.
      List<String> searchHistoryList = Arrays.asList(searchHistories.split(","));
      for (int i = searchHistoryList.size() - 1; i >= 0; i--) {
        TextView textView = new TextView(mContext);
        textView.setText(searchHistoryList.get(i));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            mContext.getResources().getDimensionPixelSize(R.dimen.xh_15_sp));
        textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
            mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp),
            mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
            mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp));
        textView.setTextColor(Color.parseColor("#394B56"));
        textView.setSingleLine(true);
        // -2 is WRAP_CONTENT for both width and height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // Tapping a history row copies its text into the search box and moves the cursor to the
        // end; it does not start a search.
        textView.setOnClickListener(v -> {
          editSearch.setText(((TextView) v).getText().toString());
          editSearch.setSelection(editSearch.getText().length());
        });
        llHistory.addView(textView, 0);

        historyQueue.offer(searchHistoryList.get(i));
      }
    }

    // The autocomplete suggestions come from the history queue's list.
    editSearch.setResultsValues(historyQueue.getList());

    editSearch.setOnEditorActionListener((v, actionId, event) -> {
      // Only the keyboard's search action is handled. Returning false for other actions, or for
      // text that is blank after trimming, lets the default editor behaviour run.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String searchText = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
          return false;
        }
        // When the text equals the previous kw, history is left alone but the query below still
        // runs, so pressing search again refreshes the results.
        if (!TextUtils.isEmpty(kw)) {
          if (!kw.equals(searchText)) {
            kw = searchText;
            // The history update is posted through handler, so it runs later rather than inline,
            // separate from the query issued below.
            handler.post(() -> {
              // A term already in history has its old row removed first, using its queue index as
              // the child index, so it appears only once, at the top.
              if (historyQueue.index(kw) != -1) {
                llHistory.removeViewAt(historyQueue.index(kw));
              }

              TextView textView = new TextView(mContext);
              textView.setText(kw);
              textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  mContext.getResources().getDimensionPixelSize(R.dimen.xh_15_sp));
              textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
                  mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp),
                  mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
                  mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp));
              textView.setTextColor(Color.parseColor("#394B56"));
              textView.setSingleLine(true);
              textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
              textView.setOnClickListener(vv -> {
                editSearch.setText(((TextView) vv).getText().toString());
                editSearch.setSelection(editSearch.getText().length());
              });
              llHistory.addView(textView, 0);
              // Caps the panel at 10 rows, the same number the queue was built with, by dropping
              // the bottom row once an eleventh is inserted at the top.
              if (llHistory.getChildCount() > 10) {
                llHistory.removeViewAt(10);
              }
              historyQueue.offer(kw);
            });
          }
        } else {
          // kw has no value here, either because no search has run yet or because history was
          // cleared, so the term is always recorded.
          kw = searchText;
          handler.post(() -> {
            if (historyQueue.index(kw) != -1) {
              llHistory.removeViewAt(historyQueue.index(kw));
            }

            TextView textView = new TextView(mContext);
            textView.setText(kw);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.xh_15_sp));
            textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
                mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp),
                mContext.getResources().getDimensionPixelSize(R.dimen.xh_20_dp),
                mContext.getResources().getDimensionPixelSize(R.dimen.xh_7_dp));
            textView.setTextColor(Color.parseColor("#394B56"));
            textView.setSingleLine(true);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            textView.setOnClickListener(vv -> {
              editSearch.setText(((TextView) vv).getText().toString());
              editSearch.setSelection(editSearch.getText().length());
            });
            llHistory.addView(textView, 0);
            if (llHistory.getChildCount() > 10) {
              llHistory.removeViewAt(10);
            }
            historyQueue.offer(kw);
          });
        }
        editSearch.setResultsValues(historyQueue.getList());
        editSearch.setSelection(kw.length());
        hideKeyboard();
        // A new search starts from the first page, whatever an earlier load-more reached.
        start = 0;
        // Each new search requests 30 items, the same page size that load-more uses.
        size = 30;
        // Results arrive through the liveData observer set up in onCreate. No callback is passed,
        // so nothing here reacts to a failed query.
        productModel.queryProductInCategory(catID, kw, start, size, liveData, null);
        return true;
      }
      return false;
    });

    productAdapter = new BigProductAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(productAdapter);
    productAdapter.setOnItemClickListener(this);
    // Spacing depends on whether a position is a header. The first header gets 12.5dp above and
    // 5dp below, later headers get 10dp above and 5dp below, and product rows get 10dp below only.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
        int pos = parent.getChildAdapterPosition(view);

        // A view not yet tied to an adapter position gets no offsets.
        if (pos == RecyclerView.NO_POSITION) {
          return;
        }

        boolean isHeader = ((BigProductAdapter) adapter).isHeadr(pos);
        if (isHeader) {
          if (pos == 0) {
            outRect.top = mContext.getResources().getDimensionPixelSize(R.dimen.xh_12point5_dp);
            outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.xh_5_dp);
          } else {
            outRect.top = mContext.getResources().getDimensionPixelSize(R.dimen.xh_10_dp);
            outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.xh_5_dp);
          }
        } else {
          outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.xh_10_dp);
        }
      }
    });

    // Pull-to-refresh is turned off, so only the load-more gesture is active, and onLoadmore
    // handles it.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadmoreListener(this);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({ R.id.tv_clean_history, R.id.tv_cancel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        ((FragmentActivity) mContext).onBackPressed();
        break;
      // Clearing history empties the rows, the queue and the suggestions, and removes the stored
      // preference. kw is reset so the next search takes the first-search path and is recorded
      // even if it repeats the last term.
      case R.id.tv_clean_history:
        llHistory.removeAllViews();
        historyQueue.getList().clear();
        editSearch.setResultsValues(new ArrayList<>());
        kw = null;
        PinitApplication.remove("history");
        PinitApplication.apply();
        break;
    }
  }

  /**
   * Opens the tapped product: its pid is passed as an argument to a ShowProductFragment hosted in
   * CameraActivity, with custom enter and exit animations.
   */
  @Override public void onItemClick(View view, int position) {
    Bundle args = new Bundle();
    args.putString("pid", productAdapter.getPidByPosition(position));

    Intent intent = FragmentIntentBuilder.from(mContext, CameraActivity.class)
        .setFragmentname(ShowProductFragment.class.getName())
        .setArgs(args)
        .create();
    mContext.startActivity(intent);
    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in,
        R.anim.anim_activity_out);
  }

  /**
   * productsList holds the last non-empty result given to the adapter, and onResume and onLoadmore
   * size their requests from it.
   */
  private ProductViewModel productModel;
  private LimitQueue<String> historyQueue;
  private MutableLiveData<List<ProductBean>> liveData;
  /**
   * Stays empty when no catID argument is given, and is passed as is to every query.
   */
  private String catID = "";
  private String kw;
  private int start = 0;
  /**
   * start and size are passed to queryProductInCategory; onResume and onLoadmore each derive them
   * differently.
   */
  private int size = 30;
  private BigProductAdapter productAdapter;
  private List<ProductBean> productsList;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    productModel = ViewModelProviders.of(this).get(ProductViewModel.class);
    // The 10 matches the 10-row cap enforced on llHistory.
    historyQueue = new LimitQueue<>(10);
    Bundle bundle = getArguments();
    if (bundle != null) {
      catID = bundle.getString("catID", "");
    }

    liveData = new MutableLiveData<>();
    // Each emission is handled through handler. A null or empty list brings back the history
    // panel, shows a toast and reopens the keyboard. A non-empty list hides the history and
    // replaces the adapter's list.
    liveData.observe(this, list -> handler.post(() -> {
      if (list == null || list.isEmpty()) {
        refreshLayout.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
        tvHistoryTip.setVisibility(View.VISIBLE);
        tvCleanHistory.setVisibility(View.VISIBLE);
        ToastUtil.INSTANCE.makeToast(mContext, "没有符合条件的作品");
        showKeyboard(editSearch);
      } else {
        refreshLayout.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);
        tvHistoryTip.setVisibility(View.GONE);
        tvCleanHistory.setVisibility(View.GONE);
        // productsList is replaced only on non-empty results, so an empty reply keeps the previous
        // list in memory even though it is hidden.
        productsList = ProductAndCategoryUtils.getProductionList(list, "");
        productAdapter.setList(productsList);
        productAdapter.notifyDataSetChanged();
      }
    }));
  }

  @Override public void onResume() {
    super.onResume();

    // Repeats the last query when results are loaded, asking for as many items as are held but
    // keeping the count within 30 to 90. With 12 loaded it requests 30, with 45 it requests 45,
    // and with 120 it requests 90.
    if (null != productsList && productsList.size() > 0) {
      start = 0;
      size = productsList.size();
      if (size < 30) {
        size = 30;
      } else if (size > 90) {
        size = 90;
      }
      productModel.queryProductInCategory(catID, kw, start, size, liveData, null);
    }
  }

  @Override public void onStop() {
    super.onStop();

    // Joins the queue in index order with commas and drops the trailing comma, so [a, b, c]
    // becomes "a,b,c," and is saved as "a,b,c". An empty queue writes nothing, which leaves the
    // stored value as it was.
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < historyQueue.getList().size(); i++) {
      builder.append(historyQueue.get(i)).append(",");
    }
    if (builder.length() > 0) {
      PinitApplication.putString("history", builder.toString().substring(0, builder.length() - 1));
      PinitApplication.apply();
    }
  }

  /**
   * Expects productsList to have been filled by an earlier result. start becomes the number of
   * full 30-item pages already held: 60 products give 60 / 30 = 2, and 45 give 1.
   */
  @Override public void onLoadmore(RefreshLayout refreshlayout) {
    size = 30;
    start = productsList.size() / size;
    // The callback finishes the load-more animation on both success and failure, so the footer
    // does not keep spinning.
    productModel.queryProductInCategory(catID, kw, start, size, liveData,
        new ProductRepository.ProductCallBack() {
          @Override public void onSuccess(String info) {
            super.onSuccess(info);
            refreshlayout.finishLoadmore();
          }

          @Override public void onFailure() {
            super.onFailure();
            refreshlayout.finishLoadmore();
          }
        });
  }
}
