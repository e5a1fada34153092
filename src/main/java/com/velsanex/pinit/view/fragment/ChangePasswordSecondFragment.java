/*
 * Second step of the password reset. It takes the verified code, the phone and the mode from the
 * bundle built by ChangePasswordFirstFragment and collects a new password typed twice. It then
 * submits them through UserViewModel.resetPassword. On success it switches to SuccessFragment with
 * the same mode; on failure it shows the error as a toast and stays on this screen.
 */
package com.velsanex.pinit.view.fragment;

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
import com.velsanex.pinit.utils.ToastUtil;

public class ChangePasswordSecondFragment extends BaseFragment {
  @BindView(R.id.edit_new_password)
  EditText editNewPassword;
  @BindView(R.id.edit_password_again)
  EditText editPasswordAgain;

  int type;
  Unbinder unbinder;

  private UserViewModel userModel;
  /**
   * These defaults are overwritten in onCreate by getString, which returns null if the key is
   * absent.
   */
  private String smsCode = "";
  private String phoneNumber = "";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    smsCode = getArguments().getString("smsCode");
    phoneNumber = getArguments().getString("phone");
    type = getArguments().getInt("displayType");
    userModel = ViewModelProviders.of(this).get(UserViewModel.class);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password_second, container, false);
    unbinder = ButterKnife.bind(this, viewDataBinding.getRoot());
    // The new-password field gets focus here, and onResume shows the keyboard on it after 200 ms.
    editNewPassword.requestFocus();
    return viewDataBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    handler.postDelayed(() -> showKeyboard(editNewPassword), 200);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.ll_back, R.id.btn_post})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        hideKeyboard();
        ((FragmentActivity) mContext).onBackPressed();
        break;
      case R.id.btn_post:
        hideKeyboard();
        String newPassword = editNewPassword.getText().toString().trim();
        String password = editPasswordAgain.getText().toString().trim();
        // Both fields are trimmed before checking, so input made only of spaces counts as empty
        // and leading or trailing spaces never reach the password.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(password)) {
          ToastUtil.INSTANCE.makeToast(mContext, "请确认密码填写完整", Toast.LENGTH_SHORT);
          return;
        }
        // The comparison is exact and case-sensitive; only matching entries reach the request.
        if (!newPassword.equals(password)) {
          ToastUtil.INSTANCE.makeToast(mContext, "密码不一致", Toast.LENGTH_SHORT);
          return;
        }

        // Arguments are passed in the order phone, new password, code.
        userModel.resetPassword(phoneNumber, newPassword, smsCode, new UserRepository.UserCallback() {
          @Override
          public void onSuccess() {
            super.onSuccess();
            handler.post(() -> {
              Bundle bundle = new Bundle();
              // The mode is passed on unchanged, so SuccessFragment gets the displayType the flow
              // started with.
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
  }
}
