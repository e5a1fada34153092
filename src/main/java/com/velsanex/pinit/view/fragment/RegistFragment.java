/*
 * Drives a registration screen where the user enters a phone number, password and verification
 * code, toggles password visibility, requests a code and submits. Clicks on the four bound views
 * route through onViewClicked, which checks input and network state before regist passes the data
 * to the fragment-scoped UserViewModel. Requesting a code starts a countdown that blocks further
 * requests until it ends. Results come back through a callback whose UI work is posted to the base
 * class handler: success stores the mobile number and session ID and opens HomeActivity, while
 * failure restores the button. onDestroyView cancels the countdown so no timer callback writes to
 * unbound views.
 */
package com.velsanex.pinit.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.utils.TimeCount;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.HomeActivity;

/**
 * Relies on mContext, handler and getNetWorkStatus from BaseFragment.
 */
public class RegistFragment extends BaseFragment {

    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_password_visible)
    ImageView imgPasswordVisible;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.loading)
    SpinKitView loading;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;

    /**
     * Scoped to this fragment in onCreate, so the same instance outlives view recreation.
     */
    private UserViewModel userModel;

    private boolean inGetting = false;  //发送验证码
    private boolean isPasswordVisible = false; //密码是否可见

    /**
     * Holds the running code countdown, or null when none runs; getCode, onFinish and
     * onDestroyView each cancel it and set it to null.
     */
    private TimeCount timeCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regist, container, false);
        unbinder = ButterKnife.bind(this, view);

        SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.agreement));
        // Characters 7 through 18 of the agreement string become clickable, so that resource must
        // be at least 19 characters long or setSpan throws.
        spannableString.setSpan(new MyClickSpan(), 7, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        // Applies the remembered flag so a recreated view shows the same visibility state.
        setPasswordEditView(isPasswordVisible);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the timer must stop too: its callbacks
        // write to tvSendcode.
        unbinder.unbind();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Reset here so a later view can request a code again even if the countdown never
        // finished.
        inGetting = false;
    }

    @OnClick({R.id.ll_back, R.id.img_password_visible, R.id.tv_sendcode, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                out();
                break;
            case R.id.img_password_visible:
                isPasswordVisible = !isPasswordVisible;
                setPasswordEditView(isPasswordVisible);
                break;
            case R.id.tv_sendcode:
                // While the countdown is showing, taps on the send-code text are ignored.
                if (!inGetting) {
                    getCode();
                }
                break;
            case R.id.btn_regist:
                String phone = editPhoneNumber.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                String code = editVerificationCode.getText().toString().trim();

                // Fields are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "请确认信息填写完整后重试");
                    return;
                }

                // Only a complete lack of network is rejected; every other network type proceeds.
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_NO) {
                    ToastUtil.INSTANCE.makeToast(mContext, "无法访问服务器，请检查网络");
                    return;
                }

                regist(phone, password, code);
                break;
        }
    }

    private void regist(String phone, String password, String code) {
        // Blanking and disabling the button while the spinner shows prevents a second submission
        // until onFailure restores it.
        btnRegist.setText("");
        btnRegist.setClickable(false);
        loading.setVisibility(View.VISIBLE);

        userModel.regist(phone, password, code, new UserRepository.UserCallback() {
            @Override
            public void onSuccess(UserBean bean) {
                // The UI work is posted through the base class handler before it touches views or
                // starts the next screen.
                handler.post(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, "注册成功");
                    // Both values are staged with putString and committed together by the apply
                    // call.
                    PinitApplication.putString("mobile", phone);
                    PinitApplication.putString("sessionID", bean.getSessionID());
                    PinitApplication.apply();
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                    ((Activity) mContext).finish();
                    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                });
            }

            @Override
            public void onFailure(String message) {
                handler.post(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, message);
                    // The view may be destroyed before the failure arrives, leaving the bound
                    // fields null; the toast is still shown.
                    if (btnRegist == null) {
                        return;
                    }
                    btnRegist.setText(mContext.getResources().getText(R.string.regist));
                    loading.setVisibility(View.GONE);
                    btnRegist.setClickable(true);
                });
            }
        });
    }

    private void setPasswordEditView(boolean isPasswordVisible) {
        if (isPasswordVisible) {
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmyc));
        } else {
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmxs));
        }

        //切换密码可见性后，光标移到文本末尾
        editPassword.setSelection(editPassword.getText().length());
    }

    private void getCode() {
        // Cancelling any earlier timer first means a repeated call restarts the countdown instead
        // of running two timers.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        String phoneNumber = editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.INSTANCE.makeToast(mContext, "请先输入手机号");
            return;
        }

        // No callback is passed, so the countdown below starts whether or not sending succeeds.
        userModel.getCode(phoneNumber, 0, null);

        timeCount = new TimeCount(61100, 1000, new TimeCount.TimeCountListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // inGetting becomes true at the first tick, not when the request is sent.
                    inGetting = true;
                    // With 61100 ms left this prints 61100 / 1000 - 1 = 60, so the label starts at
                    // (60) 秒; integer division drops the remainder.
                    tvSendcode.setText(String.format("(%d) 秒", millisUntilFinished / 1000 - 1));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    // Restoring the label and clearing the flag make the send-code text clickable
                    // for a new request.
                    inGetting = false;
                    tvSendcode.setText(mContext.getResources().getString(R.string.getCode));
                    timeCount.cancel();
                    timeCount = null;
                } catch (Exception e) {
                }
            }
        });
        timeCount.start();
    }

    /**
     * Styles the agreement span and handles taps on it.
     */
    class MyClickSpan extends ClickableSpan {

        /**
         * A tap only makes the TextView's selection highlight transparent; nothing else happens
         * here.
         */
        @Override
        public void onClick(View widget) {
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        /**
         * Because super is not called, ClickableSpan's default link styling, such as the
         * underline, is dropped and only the fixed blue color applies.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#2962FF"));
        }
    }
}
