package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.databinding.FragmentAccountSettingsBinding;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.viewmodel.UserViewModel;

/**
 * Account settings, opened from the personal page in ContentActivity. Shows the account's mobile
 * and leads to the account flows of ChangePasswordFirstFragment: the phone-number row to changing
 * the mobile (display type 5), the change-password row to changing the password (display type 3).
 * Both flows end on SuccessFragment, which pops back to this page; the mobile shown follows the
 * stored user, so a changed number appears on return.
 */
public class AccountSettingsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAccountSettingsBinding binding;
    private UserBean user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        user = userViewModel.getUser();
        // A null emission (after logout) keeps the last known user on screen.
        userViewModel.getUserLiveData().observe(this, newUser -> {
            if (newUser == null) {
                return;
            }
            user = newUser;
            if (binding != null) {
                // binding variable id of the user
                binding.setVariable(78, user);
                binding.executePendingBindings();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false);
        binding.setVariable(78, user);
        binding.llBack.setOnClickListener(this);
        binding.rlPhoneNumber.setOnClickListener(this);
        binding.rlChangePassword.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        if (binding == null) {
            return;
        }
        if (view == binding.llBack) {
            ((FragmentActivity) mContext).onBackPressed();
        } else if (view == binding.rlPhoneNumber) {
            openAccountFlow(SuccessFragment.DISPLAY_TPYE_CHANGE_MOBILE);
        } else if (view == binding.rlChangePassword) {
            openAccountFlow(SuccessFragment.DISPLAY_TPYE_CHANGE_PASSWORD);
        }
    }

    /**
     * Step one of the flow replaces this page in the same activity, on the back stack, so Back and
     * SuccessFragment's popFragments return here.
     */
    private void openAccountFlow(int displayType) {
        Bundle bundle = new Bundle();
        bundle.putInt("displayType", displayType);
        ((BaseActivity) mContext).switchToFragment(ChangePasswordFirstFragment.class.getName(), bundle, true, true);
    }
}
