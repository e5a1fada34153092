package com.velsanex.pinit.widget;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.PenetrationDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.databinding.LayoutDialogProductFunctionBinding;
import com.velsanex.pinit.presenter.ProductInterface;

import java.util.Objects;

/**
 * Full-screen dialog over the product lists whose content depends on displayType: share the
 * selected products (1), release them to a shop (2) or confirm their deletion (3). Touches that
 * none of its views takes reach the screen below (PenetrationDialogFragment). The host keeps one
 * instance and calls the setters before each show; type, selection and delete count may also
 * change while it is shown, and the layout follows the observable fields at once.
 */
public class ProductFunctionDialog extends PenetrationDialogFragment implements DialogInterface.OnKeyListener,
        View.OnClickListener {

    public static final int DISPLAY_TPYE_SHARE = 1;
    public static final int DISPLAY_TPYE_RELEASE = 2;
    public static final int DISPLAY_TPYE_DELETE = 3;

    /**
     * Read by layout_dialog_product_function's binding: share rows for 1, shop rows for 2, the
     * delete confirmation for 3.
     */
    public ObservableInt displayType = new ObservableInt();
    /**
     * The text of the delete confirmation, built from the delete count.
     */
    public ObservableField<String> deleteTip = new ObservableField<>();

    public int statusBarHeight;

    private int deleteNumber = 0;
    private String seletedPids = "";

    private LayoutDialogProductFunctionBinding binding;
    private DialogInterface.OnDismissListener onDismissListener;
    private ProductInterface productInterface;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature only works before the window content is installed by super.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Cached in application storage under "statusBarHeight", -1 meaning not measured yet.
        statusBarHeight = PinitApplication.getInt("statusBarHeight", -1);
        if (statusBarHeight == -1) {
            statusBarHeight = getStatusBarHeight();
            PinitApplication.putInt("statusBarHeight", statusBarHeight);
            PinitApplication.apply();
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onActivityCreated(savedInstanceState);

        // No dim, a transparent background and full-screen size: the layout draws its own
        // backdrop and status-bar spacer.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().setOnKeyListener(this);
    }

    /**
     * Returns 0 when the platform has no status_bar_height dimen.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dialog_product_function, container, false);
        binding.setVariable(53, this);
        binding.getRoot().setClickable(false);
        binding.viewBackground.setOnClickListener(this);
        binding.tvCancelDialog.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.clWx.setOnClickListener(this);
        binding.clQq.setOnClickListener(this);
        binding.clPyq.setOnClickListener(this);
        binding.clWeibo.setOnClickListener(this);
        binding.clQqZone.setOnClickListener(this);
        binding.clEmail.setOnClickListener(this);
        binding.clTaobao.setOnClickListener(this);
        binding.clJd.setOnClickListener(this);
        updateDeleteTip();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spacer takes the status bar's height so the content starts below the translucent
        // status bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        binding.viewStatusBar.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Receives the share, release and delete actions.
     */
    public void setProductInterface(ProductInterface productInterface) {
        this.productInterface = productInterface;
    }

    /**
     * 1 share, 2 release, 3 delete.
     */
    public void setDisplayType(int displayType) {
        this.displayType.set(displayType);
    }

    /**
     * The selected product ids, comma-separated, handed unchanged to every action.
     */
    public void setSeletedPids(String seletedPids) {
        this.seletedPids = seletedPids == null ? "" : seletedPids;
    }

    /**
     * The number of selected products named in the delete confirmation.
     */
    public void setDeleteNumber(int deleteNumber) {
        this.deleteNumber = deleteNumber;
        updateDeleteTip();
    }

    private void updateDeleteTip() {
        // Needs the resources, so it waits for the view when the dialog is not attached yet.
        if (getContext() != null) {
            deleteTip.set(String.format(getContext().getResources().getString(R.string.delete_product_tip), deleteNumber));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Background and cancel only close the dialog. Confirm deletes in delete mode. The share rows
     * go to shareProductsTo with the codes 0 to 5 of ProductInterface, the shop rows to release.
     * Every action closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (binding == null) {
            return;
        }
        if (view == binding.tvConfirm) {
            if (displayType.get() == DISPLAY_TPYE_DELETE && productInterface != null) {
                productInterface.deleteProducts(seletedPids);
            }
        } else if (view == binding.clWx) {
            shareTo(ProductInterface.SHARE_TYPE_WEIXIN);
        } else if (view == binding.clQq) {
            shareTo(ProductInterface.SHARE_TYPE_QQ);
        } else if (view == binding.clPyq) {
            shareTo(ProductInterface.SHARE_TYPE_PYQ);
        } else if (view == binding.clWeibo) {
            shareTo(ProductInterface.SHARE_TYPE_WEIBO);
        } else if (view == binding.clQqZone) {
            shareTo(ProductInterface.SHARE_TYPE_QQ_ZONE);
        } else if (view == binding.clEmail) {
            shareTo(ProductInterface.SHARE_TYPE_EMAIL);
        } else if (view == binding.clTaobao) {
            releaseTo(ProductInterface.RELEASE_TYPE_TAOBAO);
        } else if (view == binding.clJd) {
            releaseTo(ProductInterface.RELEASE_TYPE_JD);
        }
        // view_background and tv_cancel_dialog only close.
        dismiss();
    }

    private void shareTo(int type) {
        if (productInterface != null) {
            productInterface.shareProductsTo(type, seletedPids);
        }
    }

    private void releaseTo(int type) {
        if (productInterface != null) {
            productInterface.release(type, seletedPids);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the dialog and is consumed; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return false;
    }
}
