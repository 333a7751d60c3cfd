/*
 * Draws a vertical column of letters, each in an equal-height slot, and maps a touch's Y position
 * to the slot under it. When a press or drag enters a new slot, the bar highlights that letter,
 * shows it in an optional hint TextView and calls both listeners. Lifting or cancelling clears the
 * highlight and hides the hint. The letter list starts as A to Z plus #, and can be replaced with
 * the distinct initials of a city list, which also clears the selection.
 */
package com.tortetec.youyoujourney.user.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母条：按下或滑动到某个字母时，在提示框里显示该字母并通知监听者。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * 27 entries in display order: A to Z, then #.
     */
    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Letters currently drawn, top to bottom; setCityList replaces the whole list.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * Index into letters of the highlighted slot, or -1 while nothing is touched; it also stops
     * repeated callbacks while the finger stays in one slot.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView textDialog;
    private OnTouchingLetterChangedListener touchingListener;
    private LetterSelectListener letterListener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        for (String letter : ALL_LETTERS) {
            letters.add(letter);
        }
        paint.setAntiAlias(true);
        // 12sp converted to pixels for this screen, so the letters follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 触摸时显示当前字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
        if (textDialog != null) {
            // Hidden at once, so the hint only appears during a touch.
            textDialog.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 字母条只列出城市里出现的首字母；allLetters 为 true 时列出 A-Z 和 #。
     */
    public void setCityList(List<CityItem> cities, boolean allLetters) {
        List<String> list = new ArrayList<>();
        // A null city list falls back to the full alphabet instead of an empty bar.
        if (allLetters || cities == null) {
            for (String letter : ALL_LETTERS) {
                list.add(letter);
            }
        } else {
            for (CityItem item : cities) {
                String initial = item.getInitial();
                // Only the first character counts, upper-cased, so an initial starting with "s"
                // gives "S"; a null or empty initial gives "#".
                String letter = initial == null || initial.length() == 0 ? "#"
                        : initial.substring(0, 1).toUpperCase();
                // Keeps first-seen order, so the bar follows the order of the cities, not
                // alphabetical order.
                if (!list.contains(letter)) {
                    list.add(letter);
                }
            }
        }
        letters = list;
        // The old index may point past the new, possibly shorter list, so the highlight is
        // cleared.
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setCities(List<CityItem> cities) {
        setCityList(cities, false);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchingListener = listener;
    }

    public void setOnLetterChangedListener(LetterSelectListener listener) {
        this.letterListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Each letter gets an equal share of the height: 27 letters on a 540px view give 20px
        // slots.
        float singleHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            String letter = letters.get(i);
            float x = width / 2f - paint.measureText(letter) / 2f;
            // The text baseline sits at the bottom of slot i, so in the example above slot 0 draws
            // at y=20 and slot 1 at y=40.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Guards the division below against a zero height, but still consumes the event.
        if (letters.isEmpty() || getHeight() == 0) {
            return true;
        }
        // Maps Y to a slot: y=250 on a 540px view with 27 letters gives 250/540*27 = 12.5,
        // truncated to 12, which is "M". Y outside the view can give an index outside 0..size-1,
        // which the default branch ignores.
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Fires only on entering a new slot, so dragging within one letter does not repeat
                // the callbacks.
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    String letter = letters.get(index);
                    if (textDialog != null) {
                        textDialog.setText(letter);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    if (touchingListener != null) {
                        touchingListener.onTouchingLetterChanged(letter);
                    }
                    if (letterListener != null) {
                        letterListener.onLetterChosen(letter);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so the move and up events of the gesture keep arriving here.
        return true;
    }
}
