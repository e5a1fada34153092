/*
 * Relative layout whose constructors all lead to the three-argument one. That constructor inflates
 * R.layout.layout_item_pin into this view, so its children come from that layout.
 */
package com.velsanex.pinit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velsanex.pinit.R;

public class PinLayout extends RelativeLayout {


    public PinLayout(Context context) {
        this(context, null);
    }

    public PinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLayout(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_item_pin, this, true);

    }


}
