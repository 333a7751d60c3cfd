/*
 * A vertical index strip that draws each label from setLetters centred in equal-height cells and
 * maps the touch position to a label. Every touch event is consumed. While the finger moves,
 * entering a new cell reports that cell's label to the TitleCallback and shows it in the hint
 * view; lifting the finger clears the selection and hides the hint. Until setHintView supplies a
 * visible TextView, the hint goes to an unattached TextView created in the constructor.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** 边侧栏 */
public class CommonSidebar extends View {

    private int sidebarWidth;
    private int sidebarHeight;
    /**
     * -1 means no cell is selected. Comparing against this value lets dispatchTouchEvent report a
     * label only when the finger enters a different cell.
     */
    private int selectedIndex = -1;
    
    private List<String> letters = new ArrayList<String>();
    private Paint paint = new Paint();
    private Context context;
    
    private TitleCallback listener;
    private TextView hintView;

    public CommonSidebar(Context context) {
        this(context, null);
    }


    public CommonSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSidebar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.hintView = new TextView(context);
    }

    public void setHintView(TextView hint){
        this.hintView = hint;
    }

    public void setListener(TitleCallback listener){
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so later changes made by the caller appear on the next
     * redraw.
     */
    public void setLetters(List<String> labels) {
        this.letters = labels;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int previous = this.selectedIndex;
        TitleCallback listener = this.listener;
        // Maps the touch y over the full view height onto the list. For example, height 520, 26
        // labels and y 130 give index 6. An index outside the list is skipped by the range check
        // below.
        final int index = (int)(y/getHeight()*letters.size());

        switch (action) {
            case MotionEvent.ACTION_UP:
                this.selectedIndex = -1;
               invalidate();
               if (this.hintView != null) {
                this.hintView.setVisibility(View.INVISIBLE);
               }
               break;
            default:
                // Further moves inside the same cell do nothing, so the callback fires once per
                // cell entered.
                if (previous != index) {
                if (index >= 0 && index < letters.size()) {
                    if (listener != null) {
                        listener.onTitleChanged(letters.get(index));
                    }

                    if (this.hintView != null) {
                        this.hintView.setText(letters.get(index));
                        this.hintView.setVisibility(VISIBLE);
                    }

                    this.selectedIndex = index;
                    this.invalidate();
                }
            }
            break;
        }

        return true;
    }

/*
 * 重写onDraw方法	
 *
 */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
/*
 * 判断列表长度是否为0
 *
 */	
        if (letters.size() == 0) {
            return;
        }
        
        sidebarHeight = getHeight()-getPaddingTop()-getPaddingBottom();
        sidebarWidth = getWidth();
        
/*
 * 按列表长度等分高度，每项文字水平居中绘制在各自格子的中线上
 *
 */			
        int itemHeight = sidebarHeight/letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(Color.parseColor("#0ac3bc"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(AppUtils.dpToPx(11));
    
            float xPos = sidebarWidth / 2 - paint.measureText(letters.get(i)) / 2;
            float yPos = (itemHeight * i) + itemHeight*0.5f + getPaddingTop();
    
            
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // reset clears the colour, typeface and size, which is why they are set again on every
            // pass.
            paint.reset();
        }

    }
}
