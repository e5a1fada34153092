package com.velsanex.pinit.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.velsanex.pinit.view.adapter.NumberAdapter;

/**
 * A horizontal wheel of VISIBLE_COUNT cells. When a scroll settles it reports the centred item as
 * an index into the adapter's number list. The snap helper is attached by the callers.
 */
public class WheelRecyclerView extends RecyclerView {

    private static final int VISIBLE_COUNT = 5;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Fades the cells towards both ends of the wheel.
     */
    public void setGradient(boolean gradient) {
        setHorizontalFadingEdgeEnabled(gradient);
        setFadingEdgeLength(gradient ? getWidth() / VISIBLE_COUNT : 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The cell size must be known before the first cells are made, which may happen while
        // measuring.
        int width = MeasureSpec.getSize(widthSpec);
        if (getAdapter() instanceof NumberAdapter && width > 0) {
            ((NumberAdapter) getAdapter()).setItemSize(width / VISIBLE_COUNT);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || onItemSelectedListener == null || !(getAdapter() instanceof NumberAdapter)) {
            return;
        }
        View center = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        if (position != NO_POSITION && getAdapter().getItemViewType(position) != NumberAdapter.EMPTY_TYPE) {
            onItemSelectedListener.onItemSelected(((NumberAdapter) getAdapter()).getListPosition(position));
        }
    }
}
