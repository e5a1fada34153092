// Stand-in for SmartRefreshLayout (not served by any registry): a small pull-to-refresh / load-more layout around one content child.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content child (usually a RecyclerView). Dragging down while the content is at its top
 * moves it down; released past the header height, onRefresh runs and the content stays shifted
 * until finishRefresh. Dragging up while the content is at its end does the same for onLoadmore;
 * scrolling the content to its end also starts a load-more. The gap shows a short status text.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** Offset at which a release refreshes or loads, and at which the content rests meanwhile. */
    private final int triggerHeight;
    private final int maxDrag;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmoreWhenContentNotFull = false;

    private boolean refreshing;
    private boolean loadingMore;
    private int dragMode = NONE;
    private float downY;
    private float offset;
    private ValueAnimator animator;
    /** Whether the content was last seen scrolled to its end, so a load starts once per arrival. */
    private boolean contentAtEnd;

    /** The contents here are RecyclerViews: their scrolls are reported here. */
    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadmore();
        }
    };
    private RecyclerView watchedRecycler;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which configures itself from its srl XML attributes, this stub reads
        // none of them: attrs go only to FrameLayout, and the trigger and maximum drag distances
        // are fixed at 60 and 150 dp (for example 60 × 3.0 density = 180 px).
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * density);
        maxDrag = (int) (150 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout finishRefresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    refreshing = false;
                    animateOffsetTo(0);
                }
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingMore) {
                    loadingMore = false;
                    animateOffsetTo(0);
                }
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragMode != NONE || startDragIfPulled(ev.getY() - downY);
            default:
                return dragMode != NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch (an empty or hidden list): keep the gesture.
                downY = ev.getY();
                dragMode = NONE;
                return isEnabled();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragMode == NONE && !startDragIfPulled(dy)) {
                    return true;
                }
                float pulled = (Math.abs(dy) - touchSlop) * 0.5f;
                pulled = Math.max(0, Math.min(maxDrag, pulled));
                setOffset(dragMode == PULL_DOWN ? pulled : -pulled);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int mode = dragMode;
                dragMode = NONE;
                if (mode == PULL_DOWN && offset >= triggerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (mode == PULL_UP && -offset >= triggerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadmore(true);
                } else if (mode != NONE) {
                    animateOffsetTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Decides from the drag distance whether this layout takes over the gesture. */
    private boolean startDragIfPulled(float dy) {
        View content = getContent();
        if (!isEnabled() || refreshing || loadingMore || Math.abs(dy) <= touchSlop) {
            return false;
        }
        boolean canScrollUp = content != null && content.getVisibility() == VISIBLE && content.canScrollVertically(-1);
        boolean canScrollDown = content != null && content.getVisibility() == VISIBLE && content.canScrollVertically(1);
        if (dy > 0 && enableRefresh && !canScrollUp) {
            dragMode = PULL_DOWN;
        } else if (dy < 0 && loadmoreListener != null && !canScrollDown
                && (canScrollUp || enableLoadmoreWhenContentNotFull)) {
            dragMode = PULL_UP;
        }
        return dragMode != NONE;
    }

    // ---- states ----

    private void startRefresh() {
        refreshing = true;
        animateOffsetTo(triggerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore(boolean shift) {
        loadingMore = true;
        if (shift) {
            animateOffsetTo(-triggerHeight);
        }
        loadmoreListener.onLoadmore(this);
    }

    /** Starts a load-more when the content has just been scrolled to its end. */
    private void checkAutoLoadmore() {
        View content = getContent();
        if (content == null || !content.isShown()) {
            return;
        }
        boolean atEnd = content.canScrollVertically(-1) && !content.canScrollVertically(1);
        boolean arrived = atEnd && !contentAtEnd;
        contentAtEnd = atEnd;
        if (arrived && loadmoreListener != null && !refreshing && !loadingMore && dragMode == NONE) {
            startLoadmore(false);
        }
    }

    // ---- offset and drawing ----

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Unlike the library, which places header and footer views in the gap left by the shifted
        // content, this stub adds no such views and draws only a status string there, so the first
        // child is always taken as the content.
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        float baseline;
        if (offset > 0) {
            text = refreshing ? "正在刷新..." : offset >= triggerHeight ? "释放立即刷新" : "下拉可以刷新";
            baseline = offset / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        } else {
            text = loadingMore ? "正在加载..." : -offset >= triggerHeight ? "释放立即加载" : "上拉加载更多";
            baseline = getHeight() + offset / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        }
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContent();
        if (content instanceof RecyclerView) {
            watchedRecycler = (RecyclerView) content;
            watchedRecycler.addOnScrollListener(recyclerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watchedRecycler != null) {
            watchedRecycler.removeOnScrollListener(recyclerScrollListener);
            watchedRecycler = null;
        }
        if (animator != null) {
            // Jumps to the animation's end, so a detached layout is not left half shifted.
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    /** Callers finish from network threads; view state is only touched on the main thread. */
    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
