/*
 * Shows a wheel-style list of six fixed numbers. The list feeds a NumberAdapter, and a
 * LinearSnapHelper settles scrolling so one item rests at the snap point. The WheelRecyclerView
 * reports the centered position to a listener that only logs it.
 */
package com.velsanex.pinit.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanex.pinit.R;
import com.velsanex.pinit.view.adapter.NumberAdapter;
import com.velsanex.pinit.widget.WheelRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class MainActivity extends Activity {


    private int lastSelectedPosition;
    private int selectedPosition;
    @BindView(R.id.recyclerView)
    WheelRecyclerView mRecyclerView;
    public static final int IDLE_POSITION = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        // This must run after setContentView, so that the layout holding R.id.recyclerView exists
        // when mRecyclerView is looked up.
        ButterKnife.bind(this);
        List list = new LinkedList();
        list.add(12);
        list.add(24);
        list.add(36);
        list.add(45);
        list.add(60);
        list.add(90);
        NumberAdapter adapter = new NumberAdapter(list, 0, 2);
        mRecyclerView.setAdapter(adapter);
        // Disables the edge glow, so the wheel shows no overscroll effect at either end.
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.scrollToPosition(300004);
        mRecyclerView.setOnItemSelectedListener(centerViewPosition ->
                Log.d("huangfei", "dasdhjaskda----" + centerViewPosition));

    }
}
