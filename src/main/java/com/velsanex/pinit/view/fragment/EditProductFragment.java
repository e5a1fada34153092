/*
 * Loads one product for editing, shows its name, description, categories and pins, and sends
 * edited fields back through ProductViewModel. onCreate looks the product up, either directly or
 * inside a category. It starts a server refresh and registers liveData for a product that arrives
 * later, while onCreateView inflates the data-bound layout. The flags refreshSuccess and
 * initSuccess gate setUI, so the screen is filled only once the refresh has answered and the views
 * exist. Category choices reach this screen as cats and categorysName from the hosting
 * ContentActivity, and the release button sends only the fields that changed.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.ProductRepository;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.widget.PinLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditProductFragment extends BaseFragment {

    @BindView(R.id.edit_product_name)
    EditText editProductName;
    @BindView(R.id.edit_describe)
    EditText editDescribe;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_pins)
    LinearLayout llPins;
    @BindView(R.id.rl_pins)
    RelativeLayout rlPins;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    private ViewDataBinding dataBinding;
    /**
     * Passed to both lookups in onCreate, so a product fetched later reaches the observer
     * registered there.
     */
    private MutableLiveData<ProductBean> liveData;
    private ProductViewModel productModel;
    /**
     * Null until a lookup finds the product; while it is null the release button does nothing.
     */
    ProductBean product;
    /**
     * Set once the refresh has answered, whether it succeeded or failed, or once liveData has
     * delivered a product.
     */
    boolean refreshSuccess;
    /**
     * True only between onCreateView and onDestroyView, so callbacks that finish late skip view
     * work once the views are gone.
     */
    private boolean initSuccess;

    /**
     * Selected category ids from the activity's object slot 0; null means no new choice, and the
     * product's own categories are used instead.
     */
    private String cats;

    /**
     * Category names from slot 1; null falls back to the product's comma-joined categories.
     */
    private String categorysName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveData = new MutableLiveData<>();
        // This observer may fire before the view exists. It only stores the product then. The
        // binding and pins are updated only once onCreateView has set initSuccess. The product
        // comes here fetched from the server, so it needs no refresh of its own.
        liveData.observe(this, new Observer<ProductBean>() {
            @Override
            public void onChanged(@Nullable ProductBean productBean) {
                if (productBean != null) {
                    product = productBean;
                    refreshSuccess = true;
                    if (initSuccess) {
                        handler.post(() -> {
                            // binding variable: product
                            dataBinding.setVariable(59, product);
                            setUI(product);
                        });
                    }
                }
            }
        });
        productModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        CategoryViewModel categoryModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // Without arguments no lookup runs, product stays null and no refresh starts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String pId = bundle.getString("pid");
            // A missing cid defaults to empty, which selects the direct lookup by product id
            // alone.
            String cId = bundle.getString("cid", "");
            if (TextUtils.isEmpty(cId)) {
                // Either lookup may return the product at once, or return null and deliver it
                // later through liveData.
                product = productModel.findProductById(pId,liveData);
            } else {
                product = categoryModel.findProductById(cId, pId, liveData);
            }
        }

        // setUI draws only when both flags are true. The refresh callback and onCreateView can
        // finish in either order, and each calls setUI, so whichever finishes last draws the
        // screen. A product not found in the lists arrives through liveData instead.
        refreshSuccess = false;
        initSuccess = false;
        // The refresh runs only for a product already found; with no braces, the if covers just
        // the single call below.
        if (product != null)
        productModel.refreshProduct(product, new ProductRepository.ProductCallBack() {
            @Override
            public void onSuccess(String msg) {
                // Success and failure both mark the refresh as answered, so a failed refresh still
                // shows the locally found product.
                super.onSuccess(msg);
                handler.post(() -> {
                    refreshSuccess = true;
                    setUI(product);
                });
            }

            @Override
            public void onFailure() {
                super.onFailure();
                handler.post(() -> {
                    refreshSuccess = true;
                    setUI(product);
                });
            }

            @Override
            public void onFailure(String err) {
                // The message form of failure goes through the plain onFailure, so both kinds of
                // failure behave alike.
                onFailure();
            }
        });
        ((ContentActivity) mContext).cleanObject();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read on every view creation rather than once in onCreate; slot 0 is cast to the id
        // string and slot 1 to the names, and either may be null.
        cats = (String) ((ContentActivity) mContext).getObjectAt(0);
        categorysName = (String) ((ContentActivity) mContext).getObjectAt(1);
        // attachToRoot is false because the fragment's container attaches the returned root.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_product, container, false);
        // Fills the @BindView fields and wires the @OnClick handler through
        // EditProductFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, dataBinding.getRoot());
        if (product != null) {
            dataBinding.setVariable(59, product);
        }
        // Set before setUI, so that if the refresh has already answered, the screen is drawn now.
        initSuccess = true;
        setUI(product);
        return dataBinding.getRoot();
    }

    /**
     * Returns early unless both flags are set, so onCreateView and every callback can call it. It
     * then sets the category text and adds one PinLayout row per pin.
     */
    final void setUI(ProductBean product) {
        if (!refreshSuccess) return;
        if (!initSuccess) return;


        // binding variable: category names
        if (categorysName == null) {
            // No choice came from the activity, so the product's own categories joined by commas
            // are shown.
            dataBinding.setVariable(76, product.getProductCategoryWithComma());
        } else {
            // An empty name shows a fixed default label instead of a blank.
            if(TextUtils.isEmpty(categorysName)){
                dataBinding.setVariable(76, "默认相册");
            }else{
                dataBinding.setVariable(76, categorysName);
            }

        }
        List<ProductBean.PinsBean> pinList = product.getPins();
        if (pinList == null || pinList.isEmpty()) {
            // INVISIBLE hides the pin section but keeps its space in the layout.
            rlPins.setVisibility(View.INVISIBLE);
        } else {
            rlPins.setVisibility(View.VISIBLE);
            for (int i = 0; i < pinList.size(); i++) {
                PinLayout pinLayout = new PinLayout(mContext);

                String pinId = pinList.get(i).getId();
                // The icon's tag is the pin id plus "_delete", e.g. "p7_delete".
                pinLayout.findViewById(R.id.img_delete).setTag(pinId + "_delete");
                pinLayout.findViewById(R.id.img_delete).setOnClickListener(view -> {

                    String deleteId = ((String) view.getTag());
                    // Recovers the id as the text before the first underscore, so "p7_delete"
                    // gives "p7", the tag set on the row below.
                    final String s = deleteId.substring(0, deleteId.indexOf("_"));
                    productModel.deletePin(product, s, new ProductRepository.ProductCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            super.onSuccess(msg);
                            handler.post(() -> {
                                // The delete may finish after the view is destroyed; the row is
                                // then left alone.
                                if (!initSuccess) return;
                                // findViewWithTag matches the row tagged with the bare pin id, not
                                // the delete icon.
                                llPins.removeView(llPins.findViewWithTag(s));
                                // The product's pin list is checked after the delete, and the
                                // section is hidden once no pin is left.
                                if (product.getPins().isEmpty()) {
                                    rlPins.setVisibility(View.INVISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            handler.post(() -> {
                                // Failure only shows a toast; the row stays in place.
                                ToastUtil.INSTANCE.makeToast(mContext, "移除标签失败，请稍后重试");
                            });
                        }

                        @Override
                        public void onFailure(String err) {
                            onFailure();
                        }
                    });
                });
                ((TextView) pinLayout.findViewById(R.id.tv_pin_title)).setText(pinList.get(i).getTitle());
                // The row's tag is the bare pin id, the key the delete callback searches for.
                pinLayout.setTag(pinList.get(i).getId());
                llPins.addView(pinLayout);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so callbacks still queued see the view as gone.
        initSuccess = false;
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.rl_release, R.id.rl_choose_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hideKeyboard();
                ((FragmentActivity) mContext).onBackPressed();
                break;
            case R.id.rl_choose_category:
                hideKeyboard();
                Bundle bundle = new Bundle();
                // The chooser receives the current selection: the product's own categories when
                // there is no new choice, otherwise cats.
                if (cats == null) {
                    bundle.putString("selectIds", ProductAndCategoryUtils.getProductCategorys(product));
                } else {
                    bundle.putString("selectIds", cats);
                }
                ((BaseActivity) mContext).switchToFragment(ChooseListCategoryFragment.class.getName(), bundle, true, true);
                break;
            case R.id.rl_release:
                hideKeyboard();
                // Nothing is sent while the product is still loading.
                if (product == null) {
                    return;
                }
                String name = editProductName.getText().toString().trim();
                String describe = editDescribe.getText().toString().trim();
                // The name is required after trimming, so a name made only of spaces is rejected
                // with a toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "作品名称不可为空");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Only edited fields are sent. With the name unchanged and the description changed
                // from "old" to "new", params holds only description.
                if (!name.equals(product.getName())) {
                    params.put("name", name);
                }
                if (!describe.equals(product.getDescription())) {
                    params.put("description", describe);
                }
                // A category choice, when present, is always sent, even if it matches the current
                // categories.
                if (cats != null) {
                    params.put("cats", cats);
                }
                // When nothing has changed, a toast says so and no request is made.
                if (params.values().isEmpty()) {
                    ToastUtil.INSTANCE.makeToast(mContext, "未修改作品");
                    return;
                }
                // On success a toast is shown and the screen goes back; on failure a toast asks to
                // retry and the edits stay on screen.
                productModel.updateProduct(product, params, new ProductRepository.ProductCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        handler.post(() -> {
                            ToastUtil.INSTANCE.makeToast(mContext, "修改成功");
                            ((ContentActivity) mContext).onBackPressed();
                        });
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        handler.post(() -> {
                            ToastUtil.INSTANCE.makeToast(mContext, "修改失败，请稍后重试");
                        });
                    }

                    @Override
                    public void onFailure(String err) {
                        onFailure();
                    }
                });

                break;

            default:
                break;
        }
    }

}
