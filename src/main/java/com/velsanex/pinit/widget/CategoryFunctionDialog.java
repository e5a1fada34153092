/*
 * Shows a full-screen, transparent dialog that handles four category actions, chosen by
 * displayType: create, rename, share and delete. Before showing it, the caller sets the dismiss
 * listener, the CategoryInterface, the selected pids and names, the delete count and the display
 * type. onCreateView binds the layout to this object and formats the delete tip from the count,
 * and onResume clears the name field and opens the keyboard when creating. Clicks reach
 * onViewClicked through the ButterKnife binding, which passes the chosen action to
 * CategoryInterface and then dismisses the dialog.
 */
package com.velsanex.pinit.widget;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.PenetrationDialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.CategoryInterface;

import java.util.Objects;

public class CategoryFunctionDialog extends PenetrationDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Values for displayType. onViewClicked switches on them to choose what confirm does; share
     * has no confirm branch and is handled only by the share buttons.
     */
    public static final int DISPLAY_TPYE_RENAME = 1;
    public static final int DISPLAY_TPYE_SHARE = 2;
    public static final int DISPLAY_TPYE_CREATE = 3;
    public static final int DISPLAY_TPYE_DELETE = 4;

    /**
     * Observable and exposed to the bound layout, so setDisplayType can change the mode through
     * data binding.
     */
    public ObservableInt displayType = new ObservableInt();
    /**
     * Filled once in onCreateView from the string resource and deleteNumber.
     */
    public ObservableField<String> deleteTip = new ObservableField<>();

    /**
     * Must be set before onCreateView, because the delete tip is formatted only there and is not
     * refreshed by the setter.
     */
    private int deleteNumber = 0;

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Height in pixels, cached in PinitApplication under "statusBarHeight", where -1 means no
     * value is stored yet; onResume sizes viewStatusBar to it.
     */
    public int statusBarHeight;

    private Unbinder unbinder;

    /**
     * Kept here until onActivityCreated hands it to the dialog, so the setter only takes effect if
     * it is called before that point.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    private CategoryInterface categoryInterface;

    /**
     * Passed unchanged, as one string, to CategoryInterface for delete, rename and share; both
     * fields default to the empty string.
     */
    private String seletedPids = "";
    private String selectedCategoryNames = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature must be requested before the superclass onActivityCreated installs
        // the content view, so it comes first.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // On the first run the cache returns -1, so the system dimension is looked up and stored;
        // later dialogs read the cached number instead.
        statusBarHeight = PinitApplication.getInt("statusBarHeight", -1);
        if(statusBarHeight == -1){
            statusBarHeight = getStatusBarHeight();
            PinitApplication.putInt("statusBarHeight",statusBarHeight);
            PinitApplication.apply();
        }
        // Translucent status lets the dialog draw under the status bar; onResume then sizes
        // viewStatusBar to statusBarHeight so the content starts below it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onActivityCreated(savedInstanceState);

        // These run after super, once the window has its content: dimming is removed, the
        // background is made transparent and the window fills the screen.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Applied here rather than in the setter, because the dialog object only exists from this
        // point.
        getDialog().setOnDismissListener(onDismissListener);
        getDialog().setOnKeyListener(this);
    }

    private int getStatusBarHeight() {
        // Looks up the platform dimension named status_bar_height. A missing resource gives id 0,
        // and the method then returns 0, which is also what gets cached.
        int resourceId = super.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through data binding so the layout variable can be set, and runs ButterKnife on
        // the same root to fill editName and viewStatusBar and attach the click handlers.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_dialog_category_function, container
                , false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        binding.setVariable(53, this);
        binding.getRoot().setClickable(false);

        // The tip resource is formatted with deleteNumber, so a count of 3 puts 3 into its
        // placeholder. requireNonNull throws if the fragment has no activity.
        String tip =  Objects.requireNonNull(getActivity()).getResources().getString(R.string.delete_category_tip);
        deleteTip.set(String.format(tip,deleteNumber));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears text left over from an earlier showing each time the dialog resumes.
        if(editName!=null){
            editName.setText("");
        }
        viewStatusBar.getLayoutParams().height = statusBarHeight;
        viewStatusBar.requestLayout();

        // Only in create mode is showKeyboard called, 200 ms later, on the main thread.
        if(displayType.get()==DISPLAY_TPYE_CREATE){
            new Handler(Looper.getMainLooper()).postDelayed(()-> {
                showKeyboard(editName);
            },200);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setCategoryInterface(CategoryInterface categoryInterface) {
        this.categoryInterface = categoryInterface;
    }

    public void setSeletedPids(String seletedPids) {
        this.seletedPids = seletedPids;
    }

    /**
     * Should be set before show, so that onResume and the bound layout see the right mode.
     */
    public void setDisplayType(int displayType) {
        this.displayType.set(displayType);
    }

    public void setDeleteNumber(int deleteNumber) {
        this.deleteNumber = deleteNumber;
    }

    public void setSelectedCategoryNames(String selectedCategoryNames) {
        this.selectedCategoryNames = selectedCategoryNames;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife views and listeners. The binding throws if unbind runs twice,
        // so this must pair with the single bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Every bound view ends up here. Background and cancel fall straight through to dismiss.
     * Confirm acts according to displayType, and each share button passes its own index, 0 to 5,
     * together with the selected pids and names.
     */
    @OnClick({R.id.view_background, R.id.tv_cancel_dialog, R.id.tv_confirm, R.id.cl_wx, R.id.cl_qq, R.id.cl_pyq,
            R.id.cl_weibo, R.id.cl_qq_zone, R.id.cl_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_background:
                break;
            case R.id.tv_cancel_dialog:
                break;
            case R.id.tv_confirm:
                switch (displayType.get()){
                    case DISPLAY_TPYE_CREATE:
                        // For create and rename, an empty trimmed name returns early, so the
                        // dialog stays open and the keyboard stays up.
                        String categoryName = editName.getText().toString().trim();
                        if (!TextUtils.isEmpty(categoryName)){
                            categoryInterface.addCategory(categoryName);
                        }else {
                            return;
                        }
                        break;
                    case DISPLAY_TPYE_DELETE:
                        // Delete passes the whole seletedPids string; rename passes the new name
                        // together with the same string.
                        categoryInterface.deleteCategorys(seletedPids);
                        break;
                    case DISPLAY_TPYE_RENAME:
                        String name = editName.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)){
                            categoryInterface.renameCategory(name,seletedPids);
                        }else {
                            return;
                        }
                        break;
                }
                break;
            case R.id.cl_wx:
                categoryInterface.shareCategoryTo(0,seletedPids,selectedCategoryNames);
                break;
            case R.id.cl_qq:
                categoryInterface.shareCategoryTo(1,seletedPids,selectedCategoryNames);
                break;
            case R.id.cl_pyq:
                categoryInterface.shareCategoryTo(2,seletedPids,selectedCategoryNames);
                break;
            case R.id.cl_weibo:
                categoryInterface.shareCategoryTo(3,seletedPids,selectedCategoryNames);
                break;
            case R.id.cl_qq_zone:
                categoryInterface.shareCategoryTo(4,seletedPids,selectedCategoryNames);
                break;
            case R.id.cl_email:
                categoryInterface.shareCategoryTo(5,seletedPids,selectedCategoryNames);
                break;
        }
        // Hides the keyboard opened in onResume before dismissing. It is reached in create mode by
        // any button except a confirm with an empty name.
        if(displayType.get()==DISPLAY_TPYE_CREATE){
            hideKeyboard();
        }
        dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog and consumes the event; any other key returns false and gets
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
