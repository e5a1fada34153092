/*
 * Runs the first step of a phone-verified flow whose mode comes from the "displayType" argument: 2
 * and 3 lead on to a password reset, and 5 sets the account's mobile number. onCreate reads the
 * mode and gets the UserViewModel, and onCreateView picks the title and button text for that mode
 * and pushes them into the layout binding. Clicking the get-code view sends a code request and
 * starts a TimeCount whose ticks drive the label and the inGetting flag. The next button checks
 * the typed code and, on success, switches to ChangePasswordSecondFragment or SuccessFragment.
 */
package com.velsanex.pinit.view.fragment;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.utils.TimeCount;
import com.velsanex.pinit.utils.ToastUtil;

public class ChangePasswordFirstFragment extends BaseFragment {

    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Mode read from the arguments. Only 2, 3 and 5 have branches; any other value leaves title
     * and btnTip null and shows no keyboard.
     */
    int type;
    Unbinder unbinder;

    private String title;
    private String btnTip;
    private UserViewModel userModel;
    /**
     * Countdown for resending a code. It is replaced on each request and cancelled and nulled both
     * on finish and in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * True while a countdown is ticking, and it makes clicks on the get-code view do nothing. It
     * is set only inside onTick, so it stays false until the first tick arrives.
     */
    private boolean inGetting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // getArguments() must be non-null here. A missing key yields 0, which matches no mode.
        type = getArguments().getInt("displayType");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password_first, container, false);
        // ButterKnife binds against the data-binding root, so both tools share one view tree;
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewDataBinding.getRoot());
        switch (type) {
            case 2:// 找回密码
                title = mContext.getResources().getString(R.string.forget_password);
                btnTip = mContext.getResources().getString(R.string.next_step);
                break;
            case 3:// 修改密码
                title = mContext.getResources().getString(R.string.change_password);
                btnTip = mContext.getResources().getString(R.string.next_step);
                break;
            case 5:// 设置手机号
                title = mContext.getResources().getString(R.string.change_mobile);
                btnTip = mContext.getResources().getString(R.string.post);
                break;
        }
        // data-binding variable ids
        if (type == 3)
            viewDataBinding.setVariable(64, userModel.getUser().getMobile());
        viewDataBinding.setVariable(29, type);
        viewDataBinding.setVariable(43, title);
        viewDataBinding.setVariable(48, btnTip);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the phone field for modes 2 and 5, and to the code field for mode 3, whose
        // mobile is already supplied to the layout.
        switch (type) {
            case 2:// 找回密码
                handler.postDelayed(() -> showKeyboard(editPhoneNumber), 200);
                break;
            case 3:// 修改密码
                handler.postDelayed(() -> showKeyboard(editVerificationCode), 200);
                break;
            case 5:// 设置手机号
                handler.postDelayed(() -> showKeyboard(editPhoneNumber), 200);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is not stopped in onDestroyView, only here, so its callbacks can still
        // fire after the views are unbound. Their view updates are wrapped in try/catch.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_next, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hideKeyboard();
                ((FragmentActivity) mContext).onBackPressed();
                break;
            case R.id.btn_next:
                hideKeyboard();
                // Only the code is tested for emptiness; the phone is sent as typed, trimmed.
                String phone = editPhoneNumber.getText().toString().trim();
                String code = editVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "请输入验证码");
                    return;
                }
                switch (type) {
                    case 2:// 找回密码
                    case 3:// 修改密码
                        // Modes 2 and 3 verify with the int 2, the same value getCode sends for
                        // them. On success the code, the phone and the mode go into the bundle
                        // keys that ChangePasswordSecondFragment reads.
                        userModel.checkCode(phone, code, 2, new UserRepository.UserCallback() {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                // Both callbacks post their UI work through handler instead of
                                // touching views inside the callback.
                                handler.post(() -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("smsCode", code);
                                    bundle.putString("phone", phone);
                                    bundle.putInt("displayType", type);
                                    ((BaseActivity) mContext).switchToFragment(ChangePasswordSecondFragment.class.getName(), bundle, true, true);
                                });
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                super.onFailure(errorMsg);
                                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, errorMsg, Toast.LENGTH_SHORT));
                            }
                        });
                        break;
                    case 5:// 设置手机号
                        // Mode 5 submits the phone and code in one call and goes straight to
                        // SuccessFragment, with no second step.
                        userModel.setMobile(phone, code, new UserRepository.UserCallback() {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                handler.post(() -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("displayType", type);
                                    ((BaseActivity) mContext).switchToFragment(SuccessFragment.class.getName(), bundle, true, true);
                                });
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                super.onFailure(errorMsg);
                                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, errorMsg, Toast.LENGTH_SHORT));
                            }
                        });
                        break;
                }
                break;
            case R.id.tv_get_code:
                if (!inGetting) {
                    getCode();
                }
                break;
        }
    }

    private void getCode() {
        // Any earlier countdown is stopped first, so only one timer updates the label.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        String phone = editPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.INSTANCE.makeToast(mContext, "请先输入手机号");
            return;
        }
        // Mode 2 or 3 sends 2; mode 5 and any other value keep the default 1.
        int finalType = 1;
        switch (type) {
            case 2:
            case 3:
                finalType = 2;
                break;
            case 5:
                finalType = 1;
                break;
        }
        userModel.getCode(phone, finalType, new UserRepository.UserCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, "验证码发送成功", Toast.LENGTH_SHORT));
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, errorMsg, Toast.LENGTH_SHORT));
            }
        });
        // The countdown starts as soon as the request is issued, not when it succeeds, so the
        // label counts down even if onFailure follows.
        timeCount = new TimeCount(61100, 1000, new TimeCount.TimeCountListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    inGetting = true;
                    // The shown count is the whole seconds left minus one. With 61100 ms left it
                    // reads 61 − 1 = 60, and with 1999 ms left it reads 1 − 1 = 0.
                    tvGetCode.setText(String.format("(%d) 秒", (millisUntilFinished / 1000) - 1));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    inGetting = false;
                    tvGetCode.setText(mContext.getResources().getString(R.string.getCode));
                    // Clearing the reference lets the next click build a fresh TimeCount.
                    timeCount.cancel();
                    timeCount = null;
                } catch (Exception e) {
                }
            }
        });
        timeCount.start();
    }

}
