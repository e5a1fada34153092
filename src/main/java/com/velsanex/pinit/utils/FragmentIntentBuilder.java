package com.velsanex.pinit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the Intent that opens a host activity (ContentActivity, CameraActivity,
 * LoginAndRegistActivity) showing one fragment. The host reads the extras below in
 * BaseActivity.hostFragmentFromIntent and instantiates the named fragment with the arguments.
 * Example: from(this, ContentActivity.class).setFragmentname(SearchFragment.class.getName()).create().
 */
public class FragmentIntentBuilder {

    /** Fully qualified class name of the fragment to show. */
    public static final String EXTRA_FRAGMENT_NAME = "fragment_intent_fragment_name";
    /** The fragment's arguments Bundle; absent when none were set. */
    public static final String EXTRA_FRAGMENT_ARGS = "fragment_intent_fragment_args";
    /** Whether the first fragment is put on the back stack (default false). */
    public static final String EXTRA_ADD_TO_BACK_STACK = "fragment_intent_add_to_back_stack";
    /** Whether the first fragment slides in (default false). */
    public static final String EXTRA_WITH_TRANSITION = "fragment_intent_with_transition";

    private final Context context;
    private final Class<? extends Activity> host;
    private String fragmentName;
    private Bundle args;
    private boolean addToBackStack = false;
    private boolean withTransition = false;

    private FragmentIntentBuilder(Context context, Class<? extends Activity> host) {
        this.context = context;
        this.host = host;
    }

    public static FragmentIntentBuilder from(Context context, Class<? extends Activity> host) {
        return new FragmentIntentBuilder(context, host);
    }

    public FragmentIntentBuilder setFragmentname(String fragmentName) {
        this.fragmentName = fragmentName;
        return this;
    }

    public FragmentIntentBuilder setArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public FragmentIntentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentIntentBuilder setWithTransition(boolean withTransition) {
        this.withTransition = withTransition;
        return this;
    }

    public Intent create() {
        if (fragmentName == null) {
            throw new IllegalStateException("setFragmentname must be called before create");
        }
        Intent intent = new Intent(context, host);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentName);
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
        intent.putExtra(EXTRA_ADD_TO_BACK_STACK, addToBackStack);
        intent.putExtra(EXTRA_WITH_TRANSITION, withTransition);
        return intent;
    }
}
