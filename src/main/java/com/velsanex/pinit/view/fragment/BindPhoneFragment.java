/*
 * Runs the screen for binding a phone number to an account: it checks the entered phone, password
 * and verification code, sends the bind request through the fragment's UserViewModel and, on
 * success, saves the returned session and opens the success screen. A separate button requests a
 * code for the entered phone and starts a countdown that blocks repeat requests until it finishes.
 * Request results are posted through handler before views are touched. The view fields exist only
 * between binding in onCreateView and unbinding in onDestroyView, so late callbacks must expect
 * them to be null.
 */
package com.velsanex.pinit.view.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.utils.TimeCount;
import com.velsanex.pinit.utils.ToastUtil;

public class BindPhoneFragment extends BaseFragment {
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_password_visible)
    ImageView imgPasswordVisible;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.loading)
    SpinKitView loading;
    Unbinder unbinder;

    /**
     * Countdown for the send-code button, or null when none is running; it is cancelled and
     * cleared in getCode before a new one starts, in onFinish and in onDestroy.
     */
    private TimeCount timeCount;
    private UserViewModel userModel;

    private boolean isPasswordVisible = false;
    /**
     * Set true on every countdown tick and false on finish, so tv_sendcode clicks are ignored
     * while a countdown is showing.
     */
    private boolean inGetting = false;//是否正在发送验证码

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so bindMobile and getCode share one view model instance.
        userModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_bind_phone, container, false);
        // The returned Unbinder is kept so onDestroyView can null the view fields and drop their
        // click listeners.
        unbinder = ButterKnife.bind(this, convertView);
        // Must run after binding because it touches editPassword; with isPasswordVisible false
        // this starts the field in its hidden style.
        setPasswordEditView(isPasswordVisible);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown lives past the view, so it is stopped here to keep ticks from firing after
        // the fragment is gone.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @OnClick({R.id.ll_back, R.id.img_password_visible, R.id.btn_bind, R.id.tv_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ((FragmentActivity) mContext).onBackPressed();
                break;
            case R.id.img_password_visible:
                isPasswordVisible = !isPasswordVisible;
                setPasswordEditView(isPasswordVisible);
                break;
            case R.id.btn_bind:
                String s_phoneNumber = editPhoneNumber.getText().toString().trim();
                String s_password = editPassword.getText().toString().trim();
                String s_verification_code = editVerificationCode.getText().toString().trim();
                // Values are trimmed first, so a field holding only spaces counts as empty and the
                // request is not sent.
                if (TextUtils.isEmpty(s_phoneNumber) || TextUtils.isEmpty(s_password) || TextUtils.isEmpty(s_verification_code)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "请确认信息填写完整后重试");

                    return;
                }
                // No request is made when the device reports no network; the user only sees a
                // toast.
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_NO) {
                    ToastUtil.INSTANCE.makeToast(mContext, "无法访问服务器，请检查网络");

                    return;
                }
                String phone = s_phoneNumber;
                String password = s_password;
                String code = s_verification_code;
                bindMobile(phone, password, code);
                break;
            case R.id.tv_sendcode:
                if (!inGetting) {
                    getCode();
                }
                break;

            default:
                break;
        }
    }

    private void bindMobile(final String phone, final String password, String code) {
        // The button is blanked, made unclickable and the spinner shown until the request ends;
        // only onFailure restores them, since success leaves this screen.
        btnBind.setText("");
        btnBind.setClickable(false);
        loading.setVisibility(View.VISIBLE);
        // The view model takes the code before the password, the reverse of this method's
        // parameter order.
        userModel.bindMobile(phone, code, password, new UserRepository.UserCallback() {
            @Override
            public void onSuccess(UserBean bean) {
                handler.post(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, "绑定成功");
                    // The phone number and new session ID are stored, the saved password entries
                    // are removed, and apply() then persists all of these changes together.
                    PinitApplication.putString("mobile", phone);
                    PinitApplication.putString("sessionID", bean.getSessionID());
                    PinitApplication.remove("password");
                    PinitApplication.remove("rember_password");
                    PinitApplication.apply();
                    Bundle bundle = new Bundle();
                    bundle.putInt("displayType", 4);
                    ((BaseActivity) mContext).switchToFragment(
                            SuccessFragment.class.getName(), bundle, true, true);
                });
            }

            @Override
            public void onFailure(String message) {
                handler.post(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, message);
                    // The view may have been destroyed while the request was pending, leaving the
                    // bound fields null; the toast still shows but button and spinner updates are
                    // skipped.
                    if (btnBind == null) {
                        return;
                    }
                    btnBind.setText(mContext.getResources().getText(R.string.bind));
                    loading.setVisibility(View.GONE);
                    btnBind.setClickable(true);
                });
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Any running countdown is cancelled first so two timers never update tvSendcode at once.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
        String s_phoneNumber = editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(s_phoneNumber)) {
            ToastUtil.INSTANCE.makeToast(mContext, "请先输入手机号");

            return;
        }
        userModel.getCode(s_phoneNumber, 1, new UserRepository.UserCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, "验证码发送成功", 0));
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, message, 0));
            }
        });
        //开启定时
        timeCount = new TimeCount(61100, 1000, new TimeCount.TimeCountListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long l) {
                // Any exception, such as tvSendcode being null after the view is unbound, is
                // swallowed so a late tick does not crash.
                try {
                    inGetting = true;
                    // One is subtracted from the whole seconds left, so a tick reporting 61000 ms
                    // shows "(60) 秒" and one reporting 1500 ms shows "(0) 秒".
                    tvSendcode.setText(String.format("(%d) 秒", l / 1000 - 1));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    inGetting = false;
                    // The field is cleared so the next send-code click starts a fresh countdown.
                    timeCount.cancel();
                    timeCount = null;
                    tvSendcode.setText(mContext.getResources().getString(R.string.getCode));
                } catch (Exception e) {
                }
            }
        });
        timeCount.start();
    }

    /**
     * 根据密码可见与否改变密码输入框样式
     */
    private void setPasswordEditView(boolean flag) {
        if (flag) {
            // A flag of true selects the visible input type and the icon for hiding; false selects
            // the masked type and the icon for showing.
            editPassword.setInputType(0x00000090);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmyc));
        } else {
            editPassword.setInputType(0x00000081);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmxs));
        }
        // Changing the input type can move the cursor, so it is put back after the last character
        // of the existing text.
        editPassword.setSelection(editPassword.getText().length());
    }

}
