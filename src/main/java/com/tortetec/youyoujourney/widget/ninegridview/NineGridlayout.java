/*
 * Lays out adapter.getCount() ImageView children in a row-major grid of rows×columns cells
 * separated by a 1 dp gap. onMeasure sizes the cells into cellWidth and cellHeight. onLayout reads
 * those fields to place each child, set its scale type and attach a NineGridChildClickListener
 * carrying its index, so measuring must happen before layout. A single item takes presetSize as
 * its width and a 250 dp default height, while several items get square cells that split the inner
 * width.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.uitls.CommonUtils;

public class NineGridlayout extends ViewGroup {
    private final int unitGap = 1;//dp
    private final int defaultImageSize = 250;//默认图片尺寸,dp
    private int gap;
    private Context context;
    private NineGridAdapter adapter;
    /**
     * Pixel value of the 250 dp default, used as the height of a lone item's cell.
     */
    private int defaultCellSize;//单张显示时的高度
    private int cellSize;
    int cellWidth=0;
    int cellHeight=0;
    private int availableWidth;
    private int measuredWidth;
    /**
     * Width given to a lone item's cell.
     */
    private int presetSize;
    private int rows;
    private int columns;
    /**
     * Package-private so NineGridChildClickListener reads it when a click happens.
     */
    OnNineGridItemClickListener itemClickListener;//监听器

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // gap and defaultCellSize hold pixel values computed once, here, from the dp constants.
        gap = CommonUtils.dipToPx(context, unitGap);
        defaultCellSize = CommonUtils.dipToPx(context, defaultImageSize);
        cellSize = defaultCellSize;
    }

    /**
     * 子view定位
     */
    private void layoutChildren() {
        if (adapter == null) return;
        if (adapter.getCount() == 0) return;
        // Read once, for both the loop bound and the single-item check.
        int count = adapter.getCount();//提前赋值
        for (int index = 0; index < count; index++) {
            // Worked example: with 3 columns, index 7 is row 2, column 1. With cell 100 and gap 3
            // the child starts 103 pixels right of and 206 below the padding origin.
            int[] position = getGridPosition(index);
            int top, left, right, bottom;
            left = getPaddingLeft() + (cellWidth + gap) * position[1];
            top = getPaddingTop() + (cellHeight + gap) * position[0];
            right = left + cellWidth;
            bottom = top + cellHeight;
            ImageView view = (ImageView) getChildAt(index);
            // A lone image is shown whole with FIT_CENTER, while several images are cropped to
            // fill their squares.
            if (count == 1) {
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // A new listener replaces the old one on every layout pass.
            view.setOnClickListener(new NineGridChildClickListener(this, index));
            view.layout(left, top, right, bottom);
        }
    }

    /**
     * 根据网格行数列数获取该索引的位置
     *
     * @param index
     * @return
     */
    private int[] getGridPosition(int index) {
        // Same row-major search as in FreeStyleGridlayout: an index at or past rows*columns
        // returns {0, 0}.
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((j + i * columns) == index) {
                    position[0] = i;
                    position[1] = j;
                    break;
                }
            }
        }
        return position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a default measured size first, and that size stays in effect when the method
        // returns early because the adapter is null or empty.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        availableWidth = width - getPaddingLeft() - getPaddingRight();
        if (adapter == null) return;
        if (adapter.getCount() <= 0) return;

        if (adapter.getCount() == 1) {//单张图片其高度固定为 新的大小预设高度,宽度不变
            measuredWidth = cellWidth = presetSize;
            cellHeight = defaultCellSize;
        } else {
            // Worked example: inner width 320, gap 3 and 3 columns give (320-6)/3 = 104 for both
            // sides.
            cellHeight = cellWidth = (availableWidth - gap * (columns - 1)) / columns;//宽高为可用宽度减去间距后除以列数
            measuredWidth = cellWidth;
        }//确定宽高后确定高度或宽度
        // With the same numbers the width is 104*3 + 6 = 318 plus padding, narrower than the 320
        // inner width because of the truncated remainder.
        setMeasuredDimension(measuredWidth * columns + gap * (columns - 1) + getPaddingLeft() + getPaddingRight(), cellHeight * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom());
    }


}
