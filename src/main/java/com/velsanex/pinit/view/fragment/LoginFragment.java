/*
 * Drives the sign-in screen. It restores the saved mobile number, the remember-password flag and
 * the decrypted saved password into the form, then logs in either with phone and password through
 * UserViewModel or with a third-party profile fetched by UMShareAPI. Both paths put the login
 * button into a busy state while the request runs. On success they store the session ID in
 * PinitApplication's preferences, start HomeActivity and finish the host activity. Views are bound
 * in onCreateView and released in onDestroyView, so callbacks that arrive later check btnLogin for
 * null before touching views.
 */
package com.velsanex.pinit.view.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.utils.PasswordCipher;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.loading)
    SpinKitView loading;
    @BindView(R.id.img_password_visible)
    ImageView imgPasswordVisible;

    /**
     * Obtained in onCreate, scoped to this fragment, and shared by the phone login and the
     * third-party login.
     */
    UserViewModel userModel;

    Unbinder unbinder;

    /**
     * Never written to preferences; onCreateView reapplies its current value, and the eye icon
     * flips it.
     */
    private boolean isPasswordVisible = false;

    /**
     * Mirrors the "rember_password" preference. It is read in onCreateView and updated by the
     * checkbox listener, and it decides whether a successful phone login stores the encrypted
     * password.
     */
    boolean needRemeberPassword = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // Binds the annotated fields and the click handler against the inflated root; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        String phoneNumber = PinitApplication.getString("mobile", "");
        needRemeberPassword = PinitApplication.getBoolean("rember_password", false);
        // Saved passwords are stored encrypted by PasswordCipher, so the stored value is decrypted
        // before it fills the field.
        String password = PasswordCipher.decrypt(PinitApplication.getString("password", ""));
        if (!TextUtils.isEmpty(password)) {
            editPassword.setText(password);
        }
        // Focus goes to the first empty field: the phone field when no number is saved, otherwise
        // the password field if no password was restored; with both filled, focus is left alone.
        if (!TextUtils.isEmpty(phoneNumber)) {
            editPhoneNumber.setText(phoneNumber);
            if (TextUtils.isEmpty(password)) {
                editPassword.requestFocus();
            }
        } else {
            editPhoneNumber.requestFocus();
        }
        // Set before the listener is attached, so restoring the saved state does not run the
        // listener and rewrite preferences.
        checkbox.setChecked(needRemeberPassword);
        setPasswordEditView(isPasswordVisible);
        // Each toggle saves the flag at once. Unchecking also deletes the stored password, so
        // turning the option off forgets it immediately rather than at the next login.
        checkbox.setOnCheckedChangeListener((checkb, isChecked) -> {
            needRemeberPassword = isChecked;
            PinitApplication.putBoolean("rember_password", needRemeberPassword);
            if (!needRemeberPassword) {
                PinitApplication.remove("password");
            }
            PinitApplication.apply();
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the idle button state, undoing a busy state left by login() or a third-party
        // login, for example after returning from the phone-binding screen.
        btnLogin.setText(mContext.getResources().getText(R.string.login));
        loading.setVisibility(View.GONE);
        btnLogin.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, btnLogin and the other view fields are null, which the failure
        // callbacks test for.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_login, R.id.img_qq_login, R.id.img_wx_login, R.id.ll_regist, R.id.tv_forget_password,
            R.id.img_password_visible, R.id.ll_remeber_password})
    public void onViewClicked(View view) {
        // One handler serves all seven clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed before the empty check, so input made only of spaces
                // counts as empty, and the trimmed values are what is sent.
                String phoneNumber = editPhoneNumber.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
                    ToastUtil.INSTANCE.makeToast(mContext, "请输入账号和密码后重试");
                    return;
                }
                // Runs after validation, so missing input is reported before missing connectivity.
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_NO) {
                    ToastUtil.INSTANCE.makeToast(mContext, "无法访问服务器，请检查网络");
                    return;
                }
                login(phoneNumber, password);
                break;
            case R.id.img_password_visible:
                // Flips the flag and reapplies the input type and icon.
                isPasswordVisible = !isPasswordVisible;
                setPasswordEditView(isPasswordVisible);
                break;
            case R.id.img_qq_login:
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_NO) {
                    ToastUtil.INSTANCE.makeToast(mContext, "无法访问服务器，请检查网络");
                    return;
                }
                // Fetches the user's profile from the QQ platform; the result arrives in
                // authListener, which turns it into thirdLogin parameters.
                UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_wx_login:
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_NO) {
                    ToastUtil.INSTANCE.makeToast(mContext, "无法访问服务器，请检查网络");
                    return;
                }
                UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.ll_regist:
                ((BaseActivity) mContext).switchToFragment(RegistFragment.class.getName(), null, true, true);
                break;
            case R.id.ll_remeber_password:
                // The whole row toggles the checkbox, and setChecked runs the checkbox listener,
                // so the preference is saved exactly as for a direct tap.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.tv_forget_password:
                Bundle bundle = new Bundle();
                // Passes displayType 2 to ChangePasswordFirstFragment, which is hosted in a new
                // ContentActivity without a back-stack entry.
                bundle.putInt("displayType", 2);
                startActivity(
                        FragmentIntentBuilder.from(mContext, ContentActivity.class)
                                .setFragmentname(ChangePasswordFirstFragment.class.getName())
                                .setAddToBackStack(false)
                                .setArgs(bundle)
                                .setWithTransition(true)
                                .create()
                );
                break;
        }
    }

    /**
     * Sets the busy state (blank text, not clickable, spinner visible) and calls
     * UserViewModel.login. Both callback branches hand their UI work to handler or runOnUiThread
     * instead of touching views directly.
     */
    private void login(final String phoneNumber, final String password) {
        btnLogin.setText("");
        btnLogin.setClickable(false);
        loading.setVisibility(View.VISIBLE);
        userModel.login(phoneNumber, password, new UserRepository.UserCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                handler.post(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, "登录成功");
                    // The number and session ID are always saved, the password only when the
                    // remember option is on and only in encrypted form; one apply() writes the
                    // whole batch.
                    PinitApplication.putString("mobile", phoneNumber);
                    PinitApplication.putString("sessionID", userBean.getSessionID());
                    if (needRemeberPassword)
                        PinitApplication.putString("password", PasswordCipher.encrypt(password));
                    PinitApplication.apply();
                    // Finishing the host activity after starting HomeActivity keeps Back from
                    // returning to the login screen.
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                    ((Activity) mContext).finish();
                    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);

                });
            }

            @Override
            public void onFailure(String msg) {
                ((Activity) mContext).runOnUiThread(() -> {
                    ToastUtil.INSTANCE.makeToast(mContext, msg);
                    // The view may have been destroyed while the request ran; unbind sets btnLogin
                    // to null, and the reset is skipped in that case.
                    if (btnLogin == null) {
                        return;
                    }
                    btnLogin.setText(mContext.getResources().getText(R.string.login));
                    loading.setVisibility(View.GONE);
                    btnLogin.setClickable(true);
                });
            }
        });

    }

    /**
     * Receives the third-party profile for both QQ and WEIXIN. Only onComplete with a non-null map
     * goes on to a server login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                Map<String, String> params = new HashMap<>();
                String platform = null;
                // Platform codes sent to the server are 1 for WEIXIN and 2 for QQ; any other
                // platform leaves the key out of params.
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    platform = "1";
                } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                    platform = "2";
                }
                // Each value is copied only when the provider returned it, so params holds just
                // the keys present. The provider's "name" and "iconurl" are renamed to nickname
                // and avatar.
                if (map.get("uid") != null) {
                    params.put("uid", map.get("uid"));
                }
                if (platform != null) {
                    params.put("platform", platform);
                }
                if (map.get("openid") != null) {
                    params.put("openid", map.get("openid"));
                }
                if (map.get("name") != null) {
                    params.put("nickname", map.get("name"));
                }
                if (map.get("gender") != null) {
                    // The four gender labels map to codes 1, 0, 2 and 3; any other label adds no
                    // gender key.
                    switch (map.get("gender")) {
                        case "男":
                            params.put("gender", "1");
                            break;
                        case "女":
                            params.put("gender", "0");
                            break;
                        case "保密":
                            params.put("gender", "2");
                            break;
                        case "没设置":
                            params.put("gender", "3");
                            break;
                        default:
                            break;
                    }
                }
                if (map.get("iconurl") != null) {
                    params.put("avatar", map.get("iconurl"));
                }
                // Same busy state as login(); it is undone by onFailure or by onResume.
                btnLogin.setText("");
                btnLogin.setClickable(false);
                loading.setVisibility(View.VISIBLE);
                userModel.thirdLogin(params, new UserRepository.UserCallback() {
                    @Override
                    public void onSuccess(final UserBean userBean) {
                        // Shows the success text first and acts 500 ms later, so the message is
                        // visible before the screen changes.
                        handler.post(() -> {
                            btnLogin.setText("登录成功");
                            loading.setVisibility(View.GONE);
                        });
                        handler.postDelayed(() -> {
                            // An account with no mobile number goes to BindPhoneFragment and does
                            // not start HomeActivity. Otherwise, if its number differs from the
                            // saved one, the saved password is removed so the next login screen
                            // does not prefill it for a different number.
                            if (TextUtils.isEmpty(userBean.getMobile())) {
                                ((BaseActivity) mContext).switchToFragment(BindPhoneFragment.class.getName(), null, true, true);
                            } else {
                                if (!userBean.getMobile().equals(PinitApplication.getString("mobile", "")))
                                    PinitApplication.remove("password");
                                PinitApplication.putString("sessionID", userBean.getSessionID());
                                PinitApplication.apply();
                                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                                ((Activity) mContext).finish();
                                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure(final String msg) {
                        handler.post(() -> {
                            ToastUtil.INSTANCE.makeToast(mContext, msg);
                            PinitApplication.apply();
                            // Same guard as in login(): the view may be gone by the time the
                            // failure arrives.
                            if (btnLogin == null) {
                                return;
                            }
                            btnLogin.setText(mContext.getResources().getText(R.string.login));
                            loading.setVisibility(View.GONE);
                            btnLogin.setClickable(true);
                        });
                    }
                });

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The busy state is set only after onComplete, so an error here leaves nothing to
            // reset.
            Toast.makeText(mContext, "第三方登录失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "已取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 设置密码输入框
     *
     * @param visible 是否可见密码
     */
    private void setPasswordEditView(boolean visible) {
        if (visible) {
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmyc));
        } else {
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgPasswordVisible.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_mmxs));
        }
        // Puts the cursor after the last character, for example at position 8 for an 8-character
        // password, so typing continues at the end after a toggle.
        editPassword.setSelection(editPassword.getText().length());
    }
}
