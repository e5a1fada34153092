/*
 * Shows one device, taken from the "device" parcelable argument, through a data-bound layout with
 * back and disconnect actions. onCreate reads the argument and gets the DeviceViewModel before
 * onCreateView binds the device into the layout, so the argument must be set when the fragment is
 * created. Disconnect asks the view model to disconnect that same device, then leaves the screen.
 */
package com.velsanex.pinit.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.DeviceBean;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;

public class DeviceDetailFragment extends BaseFragment {

    Unbinder unbinder;

    private DeviceViewModel deviceModel;
    private DeviceBean device;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceModel =  ViewModelProviders.of(this).get(DeviceViewModel.class);
        // Throws if no arguments were set. A missing key leaves device null, and that null then
        // reaches both the layout and disconnectDevice.
        device = getArguments().getParcelable("device");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail,container, false);
        // 36 is the generated data-binding id of the "device" variable
        binding.setVariable(36,device);
        // ButterKnife only wires click handlers here; the displayed values come from the data
        // binding.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.tv_disconnect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ((FragmentActivity)mContext).onBackPressed();
                break;
            case R.id.tv_disconnect:
                // Disconnect is requested before going back, through the view model scoped to this
                // fragment.
                deviceModel.disconnectDevice(device);
                ((FragmentActivity)mContext).onBackPressed();
                break;
        }
    }
}
