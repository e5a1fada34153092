/*
 * Shows one product in an embedded web view and lets the user share it or open an editor for it.
 * onCreate reads pid and an optional cid from the arguments, asks the category or product view
 * model for the product, and builds a share payload from its name, picture and description. A
 * product that the lookup does not return at once is taken later from liveData. onResume builds a
 * fresh web view inside rlWebview and loads the product page with the user's session id, and
 * onPause tears it down again, so a live web view exists only between those two calls. A property
 * callback on the product keeps the share payload in step with later changes.
 */
package com.velsanex.pinit.view.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ShareUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.widget.PopMenu;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Objects;

public class ShowProductFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ProductBean product;
    private UserViewModel userModel;
    private ViewDataBinding dataBinding;
    private ProductViewModel productModel;
    @BindView(R.id.rl_webview)
    RelativeLayout rlWebview;
    @BindView(R.id.pop_menu)
    PopMenu popMenu;
    private WebView webView;
    private String cid;
    /**
     * Share payload handed to every share button; it stays null until a product is known.
     */
    private UMWeb web;
    /**
     * Carries a product that the lookup in onCreate could not return directly. It is observed with
     * the fragment as lifecycle owner, so it delivers only while the fragment is started.
     */
    private MutableLiveData<ProductBean> liveData;

    /**
     * True only between onResume and onPause. The liveData observer reads it to decide whether to
     * build the web view itself or to leave that to onResume.
     */
    private boolean isResumed = false;
    private String pid;
    private CategoryViewModel categoryModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveData = new MutableLiveData<>();
        liveData.observe(this, productBean->{
            if (productBean != null) {
                // Both the assignment of product and the isResumed check run inside the posted
                // task, so the check sees the lifecycle state at the time the task runs.
                handler.post(()->{
                    product = productBean;
                    product.addOnPropertyChangedCallback(callback);
                    web=new UMWeb("https://www.product-viewer.example/show.html?id=" + product.getId());
                    // An empty or null name falls back to a fixed title string.
                    if (TextUtils.isEmpty(product.getName())) {
                        web.setTitle("\u5168\u65b0\u76843D\u4ea7\u54c1\u5c55\u793a");
                    } else {
                        web.setTitle(product.getName());
                    }
                    web.setThumb(new UMImage(mContext, ProductAndCategoryUtils.getPicpath(product)));
                    web.setDescription(product.getDescription());

                    // Build the WebView here only while resumed. Otherwise, the next onResume
                    // builds it once product is set.
                    if (isResumed) {
                        // Binds the product to the layout under the same numeric variable id that
                        // onResume uses.
                        dataBinding.setVariable(59, product);
                        webView = new WebView(mContext);
                        rlWebview.addView(webView);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        webView.setLayoutParams(layoutParams);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                        // The page URL carries the product id and the session id of userModel's
                        // current user.
                        webView.loadUrl("https://www.product-viewer.example/show.html?id=" + product.getId() + "&sessionID=" + userModel.getUser().getSessionID());
                    }
                });
            }
        });
        categoryModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        userModel = ViewModelProviders.of(this).get(UserViewModel.class);
        productModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        // requireNonNull makes a fragment created without arguments fail at once with a
        // NullPointerException; pid itself may still be null.
        pid = Objects.requireNonNull(getArguments()).getString("pid");
        // A missing cid yields an empty string, which selects the lookup by pid alone below.
        cid = Objects.requireNonNull(getArguments()).getString("cid", "");
        if (TextUtils.isEmpty(cid)) {
            // Returns the product if it is available now. A null return leaves product unset until
            // the liveData observer supplies one.
            product = productModel.findProductById(pid, liveData);
        } else {
            product = categoryModel.findProductById(cid, pid, liveData);
        }
        // This is the same share setup as in the liveData observer, done here for a product that
        // was returned at once.
        if (product != null) {
            product.addOnPropertyChangedCallback(callback);
            web=new UMWeb("https://www.product-viewer.example/show.html?id=" + product.getId());
            if (TextUtils.isEmpty(product.getName())) {
                web.setTitle("\u5168\u65b0\u76843D\u4ea7\u54c1\u5c55\u793a");
            } else {
                web.setTitle(product.getName());
            }
            web.setThumb(new UMImage(mContext, ProductAndCategoryUtils.getPicpath(product)));
            web.setDescription(product.getDescription());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset because a recreated view starts out unresumed. The web view is added only from
        // onResume, or from the observer while resumed.
        isResumed = false;
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_product, container, false);
        // ButterKnife binds rlWebview, popMenu and the click handlers against the data-binding
        // root, so both tools work on one view tree.
        unbinder = ButterKnife.bind(this, dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        // With no product yet, nothing is built here. The liveData observer builds the web view
        // when the product arrives, because isResumed is true by then.
        if (product != null) {
            dataBinding.setVariable(59, product);
            // A new WebView is created on every resume because onPause destroys the previous one.
            webView = new WebView(mContext);
            rlWebview.addView(webView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
            webView.getSettings().setJavaScriptEnabled(true);
            // Returning true after loadUrl keeps every navigation inside this same web view.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl("https://www.product-viewer.example/show.html?id=" + product.getId() + "&sessionID=" + userModel.getUser().getSessionID());
        }
        // Set after the build, so an observer task that runs later sees the fragment as resumed
        // and builds the web view itself.
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so an observer task still pending after pause finds isResumed false and
        // builds no web view.
        isResumed = false;
        if (null != webView) {
            if (null != rlWebview) {
                // The web view is detached from its container before it is stopped and destroyed.
                rlWebview.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rlWebview, popMenu and the click listeners bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * Fires on any property change of the product. It refreshes the share title, thumbnail and
     * description the same way onCreate does, and does nothing before web exists.
     */
    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int id) {
            if (web!=null) {
                if (TextUtils.isEmpty(product.getName())) {
                    web.setTitle("\u5168\u65b0\u76843D\u4ea7\u54c1\u5c55\u793a");
                } else {
                    web.setTitle(product.getName());
                }
                web.setThumb(new UMImage(mContext, ProductAndCategoryUtils.getPicpath(product)));
                web.setDescription(product.getDescription());
            }
        }
    };

    /**
     * Each share button passes the same web payload with a different share target. img_share only
     * opens or closes popMenu.
     */
    @OnClick({R.id.img_close, R.id.img_qq, R.id.img_weibo, R.id.img_pengyouquan, R.id.img_weixin, R.id.img_qq_zone, R.id.img_email, R.id.img_share, R.id.ll_release_pc, R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the hosting activity with the same transition animations that are used when
            // the editor is opened.
            case R.id.img_close:
                ((FragmentActivity) mContext).finish();
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.img_qq:
                ShareUtil.share(mContext, SHARE_MEDIA.QQ, web);
                break;
            case R.id.img_weibo:
                ShareUtil.share(mContext, SHARE_MEDIA.SINA, web);
                break;
            case R.id.img_pengyouquan:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, web);
                break;
            case R.id.img_weixin:
                ShareUtil.share(mContext, SHARE_MEDIA.WEIXIN, web);
                break;
            case R.id.img_qq_zone:
                ShareUtil.share(mContext, SHARE_MEDIA.QZONE, web);
                break;
            case R.id.img_email:
                ShareUtil.share(mContext, SHARE_MEDIA.EMAIL, web);
                break;
            case R.id.img_share:
                popMenu.toggle();
                break;
            // Opens the editor in ContentActivity with the same pid and, only when it is
            // non-empty, the cid, so the editor receives the same keys this fragment used for its
            // lookup.
            case R.id.ll_edit: {
                popMenu.hide();
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                if (!TextUtils.isEmpty(cid)) {
                    bundle.putString("cid", cid);
                }
                Intent intent = FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(EditProductFragment.class.getName())
                        .setArgs(bundle)
                        .setAddToBackStack(false)
                        .setWithTransition(true)
                        .create();
                startActivity(intent);
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            }
        }
    }
}
