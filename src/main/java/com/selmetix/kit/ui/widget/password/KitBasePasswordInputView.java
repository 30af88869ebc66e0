/*
 * Makes a View act as its own text editor: a click focuses it and opens the soft keyboard,
 * committed IME text and hardware digit keys go through input(), and the delete key through
 * deleteLast(). inputList holds the typed digits; input() stops at LENGTH and, on reaching it,
 * joins them into one string for numberCodeCallback. onDraw draws LENGTH boxes, a dot per typed
 * digit and the optional tips, sized by the subclass's boxSize().
 */
package com.selmetix.kit.ui.widget.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-digit pay password input: digits typed on the number keyboard fill the boxes as dots; the
 * sixth digit hands the whole code to the callback. Subclasses size the boxes.
 */
public abstract class KitBasePasswordInputView extends View {
    public static final int LENGTH = 6;

    /** The full code was typed. */
    public interface NumberCodeCallback {
        void onNumberCode(String code);
    }

    /** The same callback under the name of the wallet listeners. */
    public interface PasswordInputListener extends NumberCodeCallback {
        void onComplete(String code);

        /**
         * Lets a PasswordInputListener implement only onComplete and still be passed to
         * setNumberCodeCallback.
         */
        @Override
        default void onNumberCode(String code) {
            onComplete(code);
        }
    }

    /** The digits typed so far. */
    public final List<Integer> inputList = new ArrayList<>();
    protected final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected NumberCodeCallback numberCodeCallback;
    protected String tips;

    public KitBasePasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        boxPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.parseColor("#333333"));
        tipsPaint.setColor(Color.parseColor("#999999"));
        tipsPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> showKeyboard());
    }

    public void setNumberCodeCallback(NumberCodeCallback callback) {
        this.numberCodeCallback = callback;
    }

    public void setTips(String tips) {
        this.tips = tips;
        invalidate();
    }

    /** Redraws after inputList changed. */
    public void refreshDisplay() {
        invalidate();
    }

    /** Adds a digit (0-9); the sixth one reports the code. */
    public void input(int digit) {
        // A full list or a value outside 0-9 is ignored; the list stays full until deleteLast or a
        // caller clears inputList.
        if (inputList.size() >= LENGTH || digit < 0 || digit > 9) {
            return;
        }
        inputList.add(digit);
        refreshDisplay();
        // Fires once, when the sixth digit lands: digits 1,2,3,4,5,6 give "123456". Without a
        // callback the code goes unreported.
        if (inputList.size() == LENGTH && numberCodeCallback != null) {
            StringBuilder code = new StringBuilder();
            for (int d : inputList) {
                code.append(d);
            }
            numberCodeCallback.onNumberCode(code.toString());
        }
    }

    public void deleteLast() {
        if (!inputList.isEmpty()) {
            inputList.remove(inputList.size() - 1);
            refreshDisplay();
        }
    }

    public void showKeyboard() {
        // Focus comes first, as the input method connects to the focused view through
        // onCreateInputConnection.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // True tells the framework this view takes text, so an input method may attach to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        // Non-digits are skipped, so committed "12a3" adds 1, 2, 3; non-ASCII
                        // digits pass isDigit but their offset from '0' lies outside 0-9, so
                        // input() drops them.
                        input(text.charAt(i) - '0');
                    }
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_0 to KEYCODE_9 are consecutive, so the difference is the digit.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            input(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Height of the boxes in px. */
    protected abstract float boxSize();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Box size plus two text heights when tips are set: 40 dp boxes at density 2 (80 px) with
        // 12sp tips at 24 px give 128 px.
        int height = (int) (boxSize() + (tips != null ? tipsPaint.getTextSize() * 2 : 0));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Box side shrinks to width/6 so six boxes fit: width 420 px with 96 px boxes gives 70 px.
        float size = Math.min(boxSize(), getWidth() / (float) LENGTH);
        float left = (getWidth() - size * LENGTH) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * size;
            // The 1 px inset at top and bottom keeps the 2 px stroke, centred on the edge, inside
            // the view.
            canvas.drawRect(x, 1, x + size, size - 1, boxPaint);
            if (i < inputList.size()) {
                canvas.drawCircle(x + size / 2f, size / 2f, size / 8f, dotPaint);
            }
        }
        if (tips != null) {
            // Tips baseline sits 1.5 text sizes below the boxes, left-aligned with the first box.
            canvas.drawText(tips, left, size + tipsPaint.getTextSize() * 1.5f, tipsPaint);
        }
    }
}
