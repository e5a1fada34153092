/*
 * Shows a success screen after an account flow, with a title, a message and a button label chosen
 * from the displayType argument. onCreate maps the type to the three strings. onCreateView puts
 * them into the data-bound layout and hides the back control for the mobile-binding case.
 * onViewClicked uses the same type to decide where the OK button leads, so the screen text and the
 * action always match.
 */
package com.velsanex.pinit.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;

public class SuccessFragment extends BaseFragment {

    Unbinder unbinder;

    private String btnTip;
    private String title;
    private String message;
    /**
     * Read once in onCreate and consulted again on each OK tap.
     */
    private int disPalyType;
    /**
     * Values a caller puts under "displayType" in the arguments; any other value reaches the
     * default branches.
     */
    public static final int DISPLAY_TPYE_REGIST = 1;
    public static final int DISPLAY_TPYE_FORGET_PASSWORD = 2;
    public static final int DISPLAY_TPYE_CHANGE_PASSWORD = 3;
    public static final int DISPLAY_TPYE_BIND_MOBILE = 4;
    public static final int DISPLAY_TPYE_CHANGE_MOBILE = 5;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 when the key is missing. Since 0 matches none of the constants,
        // title, message and btnTip then stay null.
        disPalyType = getArguments().getInt("displayType");
        switch (disPalyType) {
            case DISPLAY_TPYE_REGIST: {
                title = mContext.getResources().getString(R.string.regist);
                message = mContext.getResources().getString(R.string.regist_succcess);
                btnTip = mContext.getResources().getString(R.string.back_to_login);
            }
            break;
            case DISPLAY_TPYE_FORGET_PASSWORD: {
                title = mContext.getResources().getString(R.string.forget_password_question_mark);
                message = mContext.getResources().getString(R.string.post_succcess);
                btnTip = mContext.getResources().getString(R.string.back_to_login);
            }
            break;
            case DISPLAY_TPYE_CHANGE_PASSWORD: {
                title = mContext.getResources().getString(R.string.change_password);
                message = mContext.getResources().getString(R.string.post_succcess);
                btnTip = mContext.getResources().getString(R.string.back_to_personal);
            }
            break;
            case DISPLAY_TPYE_BIND_MOBILE: {
                title = mContext.getResources().getString(R.string.bind_phone_number);
                // This type shows no message, only a title and a button label.
                message = "";
                btnTip = mContext.getResources().getString(R.string.bind_success);
            }
            break;
            case DISPLAY_TPYE_CHANGE_MOBILE: {
                title = mContext.getResources().getString(R.string.change_mobile);
                message = getString(R.string.modify_success);
                btnTip = mContext.getResources().getString(R.string.back_to_personal);
            }
            break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every type shares one layout; only the three bound strings and the visibility of the
        // back control differ.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password_success, container, false);
        // Binds title, message and btnTip under numeric variable ids. For an unknown type these
        // values are null and are passed through as they are.
        binding.setVariable(43, title);
        binding.setVariable(67, message);
        binding.setVariable(48, btnTip);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        // Runs after ButterKnife.bind so that llBack is set. INVISIBLE hides the back control for
        // the bind-mobile flow but keeps its space in the layout.
        if (disPalyType == DISPLAY_TPYE_BIND_MOBILE) {
            llBack.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases llBack and both click listeners bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_ok, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The OK action depends on the flow. Registration and forgotten password close the
                // activity. Binding a mobile number starts HomeActivity and then closes this
                // activity. The two change flows call ContentActivity.popFragments with the class
                // name of AccountSettingsFragment.
                switch (disPalyType) {
                    case DISPLAY_TPYE_REGIST:
                        ((Activity) mContext).finish();
                        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        break;
                    case DISPLAY_TPYE_BIND_MOBILE://绑定手机
                        // HomeActivity is started before finish is called, so the home screen
                        // takes the place of this activity.
                        mContext.startActivity(new Intent(mContext, HomeActivity.class));
                        ((Activity) mContext).finish();
                        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        break;
                    case DISPLAY_TPYE_FORGET_PASSWORD:
                        ((Activity) mContext).finish();
                        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        break;
                    case DISPLAY_TPYE_CHANGE_MOBILE://更换手机
                        ((ContentActivity) mContext).popFragments(AccountSettingsFragment.class.getName());
                        break;
                    case DISPLAY_TPYE_CHANGE_PASSWORD://修改密码
                        ((ContentActivity) mContext).popFragments(AccountSettingsFragment.class.getName());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_back:
                ((FragmentActivity) mContext).onBackPressed();
                break;
        }
    }
}
