package com.velsanex.pinit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row (or column) of menu items that pops out on toggle() and folds away on hide(). It starts
 * folded away (invisible). Opening fades and slides the items out one after the other from the
 * menu's end, closing runs the other way and makes the menu invisible at the end, so a folded menu
 * takes no touches. The items are the children given in the layout.
 */
public class PopMenu extends LinearLayout {

    private static final long ITEM_DURATION = 200;
    private static final long ITEM_DELAY = 40;

    private boolean opened = false;
    private AnimatorSet running;

    public PopMenu(Context context) {
        this(context, null);
    }

    public PopMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
    }

    /**
     * Opens a folded menu and folds an open one.
     */
    public void toggle() {
        if (opened) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        if (opened) {
            return;
        }
        opened = true;
        cancelRunning();
        setVisibility(VISIBLE);
        animateItems(true);
    }

    /**
     * Folds the menu away; does nothing when it is already folded.
     */
    public void hide() {
        if (!opened) {
            return;
        }
        opened = false;
        cancelRunning();
        animateItems(false);
    }

    private void cancelRunning() {
        if (running != null) {
            AnimatorSet set = running;
            running = null;
            set.cancel();
        }
    }

    private void animateItems(final boolean open) {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                items.add(getChildAt(i));
            }
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Items start (or end) at the menu's far end and move to their own place; the item
        // nearest that end moves first when opening and last when closing.
        int end = horizontal ? getWidth() : getHeight();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            float offset = end - (horizontal ? item.getLeft() : item.getTop());
            String property = horizontal ? "translationX" : "translationY";
            ObjectAnimator move = open
                    ? ObjectAnimator.ofFloat(item, property, offset, 0f)
                    : ObjectAnimator.ofFloat(item, property, 0f, offset);
            ObjectAnimator fade = open
                    ? ObjectAnimator.ofFloat(item, "alpha", 0f, 1f)
                    : ObjectAnimator.ofFloat(item, "alpha", 1f, 0f);
            int order = open ? items.size() - 1 - i : i;
            move.setStartDelay(order * ITEM_DELAY);
            fade.setStartDelay(order * ITEM_DELAY);
            move.setDuration(ITEM_DURATION);
            fade.setDuration(ITEM_DURATION);
            animators.add(move);
            animators.add(fade);
        }
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (running != set) {
                    return;
                }
                running = null;
                for (View item : items) {
                    item.setTranslationX(0f);
                    item.setTranslationY(0f);
                    item.setAlpha(1f);
                }
                if (!open) {
                    setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (View item : items) {
                    item.setTranslationX(0f);
                    item.setTranslationY(0f);
                    item.setAlpha(1f);
                }
            }
        });
        running = set;
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelRunning();
        // A cut-off animation leaves the menu in its final state.
        setVisibility(opened ? VISIBLE : INVISIBLE);
        super.onDetachedFromWindow();
    }
}
