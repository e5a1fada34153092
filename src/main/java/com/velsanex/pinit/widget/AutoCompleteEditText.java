package com.velsanex.pinit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-line EditText that completes the typed text inline from a list of earlier values (the
 * search history): when the text is the start of a value, the rest of that value is drawn after
 * the text in the hint colour. A tap on that greyed rest, or the DPAD-right / TAB key with the
 * cursor at the end, takes the value over. The first value in the list that fits wins, so the most
 * recent history entry is offered first. The greyed rest is never part of getText().
 */
public class AutoCompleteEditText extends EditText {

    private List<String> resultsValues = new ArrayList<>();
    private String completion = "";
    private final Paint completionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AutoCompleteEditText(Context context) {
        this(context, null);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCompletion();
            }
        });
    }

    /**
     * The values to complete from. The list is kept, not copied, so later changes to it count
     * from the next edit on; null means none.
     */
    public void setResultsValues(List<String> resultsValues) {
        this.resultsValues = resultsValues == null ? new ArrayList<>() : resultsValues;
        updateCompletion();
    }

    private void updateCompletion() {
        String found = "";
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            String typed = text.toString();
            for (String value : new ArrayList<>(resultsValues)) {
                if (!TextUtils.isEmpty(value) && value.length() > typed.length() && value.startsWith(typed)) {
                    found = value.substring(typed.length());
                    break;
                }
            }
        }
        if (!found.equals(completion)) {
            completion = found;
            invalidate();
        }
    }

    /**
     * Puts the offered value into the field with the cursor at its end. Returns false when nothing
     * is offered.
     */
    public boolean acceptCompletion() {
        if (TextUtils.isEmpty(completion)) {
            return false;
        }
        String value = getText().toString() + completion;
        setText(value);
        setSelection(value.length());
        return true;
    }

    private boolean cursorAtEnd() {
        return getSelectionStart() == getSelectionEnd() && getSelectionEnd() == length();
    }

    /**
     * x in view coordinates where the typed text ends on the first line.
     */
    private float textEndX() {
        Layout layout = getLayout();
        float lineRight = layout == null ? getPaint().measureText(getText().toString()) : layout.getLineRight(0);
        return getCompoundPaddingLeft() + lineRight - getScrollX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(completion) || getLayout() == null || getLayout().getLineCount() != 1) {
            return;
        }
        completionPaint.set(getPaint());
        completionPaint.setColor(getCurrentHintTextColor());
        // onDraw's canvas already follows the scroll, so the scroll offset is added back.
        float x = textEndX() + getScrollX();
        float y = getExtendedPaddingTop() + getLayout().getLineBaseline(0);
        int save = canvas.save();
        canvas.clipRect(getScrollX() + getCompoundPaddingLeft(), getScrollY(),
                getScrollX() + getWidth() - getCompoundPaddingRight(), getScrollY() + getHeight());
        canvas.drawText(completion, x, y, completionPaint);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Decided before the field handles the tap, which may move the cursor or scroll.
        boolean onCompletion = event.getAction() == MotionEvent.ACTION_UP && isFocused()
                && !TextUtils.isEmpty(completion) && event.getX() > textEndX();
        boolean handled = super.onTouchEvent(event);
        if (onCompletion) {
            acceptCompletion();
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_TAB)
                && cursorAtEnd() && acceptCompletion()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
