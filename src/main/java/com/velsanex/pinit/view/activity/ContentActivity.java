package com.velsanex.pinit.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;

/**
 * Hosts the app's secondary pages (search, settings, device management, release, editing ...),
 * one fragment at a time, as FragmentIntentBuilder names it. It also keeps a few numbered slots
 * through which one page hands a result to the page below it: ChooseListCategoryFragment stores
 * the chosen category ids in slot 0 and their names in slot 1, and ReleaseFragment or
 * EditProductFragment read them back when they show again.
 */
public class ContentActivity extends BaseActivity {

    private final SparseArray<Object> objects = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        hostFragmentFromIntent(savedInstanceState);
    }

    /**
     * Stores value in the given slot, replacing what was there.
     */
    public void addObject(Object value, int index) {
        objects.put(index, value);
    }

    /**
     * The value of the slot, or null when nothing was stored there (or after cleanObject).
     */
    public Object getObjectAt(int index) {
        return objects.get(index);
    }

    /**
     * Empties every slot.
     */
    public void cleanObject() {
        objects.clear();
    }

    /**
     * Goes back to the page of the given fragment class, dropping every page above it. The page
     * may be a back-stack step or the activity's first page, which was shown without a back-stack
     * entry; then every step is popped. If this activity never showed that page, it was opened in
     * the activity below this one: this activity closes, which goes back to it.
     */
    public void popFragments(String fragmentClassName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (fragmentClassName.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                // Flag 0 keeps the named step itself, so its page is the one on top afterwards.
                fragmentManager.popBackStack(fragmentClassName, 0);
                return;
            }
        }
        if (fragmentClassName.equals(getHostedFragmentName())) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
        finish();
        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }
}
