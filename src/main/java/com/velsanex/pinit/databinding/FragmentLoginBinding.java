/*
 * Declares the view handles for the fragment_login layout and the static ways to obtain them. A
 * caller can inflate a new layout, with or without a parent, or bind a view already inflated from
 * that layout. The 21 view references are final fields, set once by a subclass constructor that
 * reads them from the layout's binding array. No bindable variable is declared, so only views are
 * exposed. Every factory goes through DataBindingUtil with R.layout.fragment_login and casts the
 * result to this type.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    // 登录
    @NonNull
    public final Button btnLogin;
    // 登录卡片
    @NonNull
    public final CardView cardView;
    // 记住密码
    @NonNull
    public final CheckBox checkbox;
    // 密码
    @NonNull
    public final EditText editPassword;
    // 手机号
    @NonNull
    public final EditText editPhoneNumber;
    // 密码
    @NonNull
    public final ImageView imgPassword;
    // 密码可见性
    @NonNull
    public final ImageView imgPasswordVisible;
    @NonNull
    public final ImageView imgPhoneNumber; @NonNull
    public final ImageView imgQqLogin; @NonNull
    public final ImageView imgWxLogin;
    @NonNull
    public final RelativeLayout llRegist;
    @NonNull
    public final LinearLayout llRemeberPassword;
    /**
     * A SpinKitView from the spinkit library, which is a loading indicator view.
     */
    @NonNull
    public final SpinKitView loading;
    // 忘记密码
    @NonNull
    public final TextView tvForgetPassword;
    // 登录
    @NonNull
    public final TextView tvLogin;
    // 密码
    @NonNull
    public final TextView tvPassword;
    // 手机号
    @NonNull
    public final TextView tvPhoneNumber;
    // 注册
    @NonNull
    public final TextView tvRegist;
    // 第三方登录
    @NonNull
    public final TextView tvThirdLogin;
    @NonNull
    public final View viewTopLeft; @NonNull
    public final View viewTopRight;
    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The view
     * arguments are matched to fields by position, not by name, so callers must pass them in
     * exactly this order.
     */
    protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , CardView cardView
        , CheckBox checkbox
        , EditText editPassword
        , EditText editPhoneNumber
        , ImageView imgPassword
        , ImageView imgPasswordVisible
        , ImageView imgPhoneNumber
        , ImageView imgQqLogin
        , ImageView imgWxLogin
        , RelativeLayout llRegist
        , LinearLayout llRemeberPassword
        , SpinKitView loading
        , TextView tvForgetPassword
        , TextView tvLogin
        , TextView tvPassword
        , TextView tvPhoneNumber
        , TextView tvRegist
        , TextView tvThirdLogin
        , View viewTopLeft
        , View viewTopRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cardView = cardView;
        this.checkbox = checkbox;
        this.editPassword = editPassword;
        this.editPhoneNumber = editPhoneNumber;
        this.imgPassword = imgPassword;
        this.imgPasswordVisible = imgPasswordVisible;
        this.imgPhoneNumber = imgPhoneNumber;
        this.imgQqLogin = imgQqLogin;
        this.imgWxLogin = imgWxLogin;
        this.llRegist = llRegist;
        this.llRemeberPassword = llRemeberPassword;
        this.loading = loading;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvPassword = tvPassword;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRegist = tvRegist;
        this.tvThirdLogin = tvThirdLogin;
        this.viewTopLeft = viewTopLeft;
        this.viewTopRight = viewTopRight;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new layout is added to root. The cast fails with
        // ClassCastException if the layout resource is bound to a different binding class.
        return (FragmentLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied and the caller
        // must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }
    public static FragmentLoginBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_login, such as one made by a plain
        // LayoutInflater call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class select the concrete binding for fragment_login.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
