/*
 * Lays out image views in one of several irregular grid patterns, picked by how many images the
 * adapter holds. setAdapter has to come first: it adds one child per image and sets rows and
 * columns through updateGridShape. onMeasure then works out the cell sizes from whichever
 * dimension is exact and keeps them in shared fields. onLayout reads those same fields to place
 * each child and attach its click listener. Counts 5 and 8 put two larger cells above rows of
 * three smaller cells, 6 puts a double-size cell at the top left, and 7 puts four cells in a 2×2
 * block above a row of three.
 */
package com.tortetec.youyoujourney.widget.freestyleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;

public class FreeStyleGridlayout extends ViewGroup {
    /**
     * Width that onMeasure uses when neither width nor height is EXACTLY; it stays 0 until
     * setDefaultSize is called.
     */
    private int defaultWidth;//默认宽度
    private int defaultHeight;//默认高度
    private Context context;
    /**
     * Inner width after the horizontal padding, set in onMeasure and passed to calculateHeight.
     */
    private int availableWidth = 0;//减去内边距的宽度
    private int availableHeight = 0;
    /**
     * Side of a standard square cell, set while measuring and read by every layout method, so
     * positions are only right after a measure pass.
     */
    private int cellWidth;//单元格宽度
    private int cellHeight;
    /**
     * Side of a cell in a row of three, one third of the inner size less two gaps, used by the
     * lower rows for counts 5, 7 and 8.
     */
    private int bigCellWidth;//垂直或水平行单元格宽度
    private int bigCellHeight;
    /**
     * Gap in pixels between cells, replaced in the constructor by styled attribute index 0.
     */
    private int spacing = 10;
    /**
     * rows and columns are set by updateGridShape and feed the default size formulas and
     * getGridPosition.
     */
    private int columns = 3;//列数
    private int rows = 3;//行数
    private FreeStyleImageAdapter adapter;
    /**
     * Height of the lone child when there is one image, replaced in the constructor by styled
     * attribute index 1.
     */
    private int singleImageHeight = 250;
    /**
     * Package-private so FreeStyleChildClickListener can read it when a click happens, which means
     * a listener set later also works for children that are already bound.
     */
    OnFreeStyleChildClickListener clickListener;//监听器

    public FreeStyleGridlayout(Context context) {
        this(context, null);
    }

    public FreeStyleGridlayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FreeStyleGridlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Index 0 is read as the spacing and index 1 as the single-image height, with 10 and 250
        // pixels as defaults when an attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FreeStyleGridlayout);
        spacing = (int) typedArray.getDimension(0, 10);
        singleImageHeight = (int) typedArray.getDimension(1, 250);
        // The TypedArray must not be read after recycle, so both reads come first.
        typedArray.recycle();
    }

    /**
     * 计算一共有几行几列
     *
     * @param imageCount 图片张数
     */
    private void updateGridShape(int imageCount) {

    /*
    这里需要确定所有显示灵活的模式
   单张图片:固定高度,居中显示
   两张图片无特殊样式，横向平分屏幕宽度显示
   三张图片无特殊样式，横向平分屏幕宽度显示
   四张图片:2*2样式显示
   五张图片:上两张下三张
   六张图片:左上一张大图,右侧两张,下方三张
   七张图片:上四下三显示
   八张图片:上两张,下面两行各三张
   九张图片:3*3模式显示
     */
        switch (imageCount) {
            // Count 4 is a plain 2×2 grid. For 7 the 2×2 shape only sizes the upper four cells;
            // the row of three below uses bigCell sizes.
            case 4:
            case 7:
                rows = 2;
                columns = 2;
                break;
            // One row with one column per image, so each cell is the inner width divided by the
            // count; for a single image the cell spans the full inner width.
            case 1:
            case 2:
            case 3:
                rows = 1;
                columns = imageCount;
                break;
            // Two columns size the top pair; the row of three under them is added separately in
            // calculateHeight from bigCellHeight.
            case 5:
                rows = 1;
                columns = 2;
                break;
            // Two columns size the top pair. Count 8 has its own height formula in calculateHeight
            // and its own layout, so the row value is not read for it.
            case 8:
                rows = 3;
                columns = 2;
                break;
            // Covers 6, 9 and any other count, including 0 and counts above 9, as a 3×3 grid. For
            // 6 the default height of three rows matches the big image's two rows plus the row
            // below it.
            default:
                rows = 3;
                columns = 3;
                break;
        }
    }

    /**
     * 设置缩放模式
     *
     * @param view
     */
    private void applyScaleType(View view) {
        // Children that are not ImageView are left alone. A lone image is shown whole with
        // CENTER_INSIDE, while several images are cropped to fill their square cells. adapter must
        // already be set.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (adapter.getCount() == 1) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * 单击事件
     *
     * @param view     点击的视图
     * @param position 点击的位置
     */
    private void bindClick(View view, int position) {
        // Each layout pass replaces the child's previous listener with a new one whose index is
        // fixed at creation.
        view.setOnClickListener(new FreeStyleChildClickListener(this, view, position));
    }

    /**
     * 计算布局高度
     * 宽度基本上无需改变
     *
     * @param width 由宽度计算得到
     * @return 正确的高度值
     */
    private int calculateHeight(int width) {
        // Besides returning the height, this sets the four cell-size fields, so it must run before
        // calculateWidth and before layout.
        int finalHeight = 0;
        // Integer division truncates. For example, width 321 with spacing 10 and 3 columns gives
        // (321-20)/3 = 100, which leaves 1 pixel unused.
        cellWidth = cellHeight = (width - spacing * (columns - 1)) / columns;
        // Always divides by 3, whatever the column count, because every lower row (counts 5, 7, 8)
        // holds three cells. Width 320 with spacing 10 gives 100.
        bigCellWidth = bigCellHeight = (width - spacing * 2) / 3;
        switch (adapter.getCount()) {
            case 7://带有大单元格的高度计算规则,没有统一的除法规则
                // Worked example with width 320 and spacing 10: two columns give a cell of 155, so
                // the height is 155*2 + 20 + 100 = 430 plus padding.
                finalHeight = cellHeight * 2 + spacing + spacing + bigCellHeight + getPaddingTop() + getPaddingBottom();
                break;
            case 8:
                // With the same numbers this is 155 + 10 + 100 + 10 + 100 = 375 plus padding.
                finalHeight = cellHeight + spacing + bigCellHeight + spacing + bigCellHeight + getPaddingTop() + getPaddingBottom();
                break;
            case 5:
                // With the same numbers this is 155 + 10 + 100 = 265 plus padding.
                finalHeight = cellHeight + spacing + bigCellHeight + getPaddingTop() + getPaddingBottom();
                break;
            // The height is singleImageHeight plus the vertical padding.
            case 1:
                finalHeight = singleImageHeight + getPaddingTop() + getPaddingBottom();
                break;
            default:
                // For 9 images at width 320 this gives 100*3 + 20 = 320, a square.
                finalHeight = cellHeight * rows + spacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
                break;
        }
        return finalHeight;
    }

    /**
     * 计算布局宽度
     */
    private int calculateWidth() {
        // Only called when the height is exact. It reads the cell fields that were just set from
        // the inner height.
        int finalWidth = 0;
        switch (adapter.getCount()) {
            case 7:
                // Takes the wider of the two-cell top block and the three-cell bottom row.
                finalWidth = Math.max(cellWidth * 2 + spacing, bigCellWidth * 3 + spacing * 2) + getPaddingLeft() + getPaddingRight();
                break;
            case 8:
                // The rows of three set the width: three bigCells and two gaps.
                finalWidth = bigCellWidth + spacing + bigCellWidth + spacing + bigCellWidth + getPaddingLeft() + getPaddingRight();
                break;
            case 5:
                finalWidth = cellWidth * 2 + spacing + getPaddingLeft() + getPaddingRight();
                break;
            default:
                // Gives columns cells and the gaps between them, plus horizontal padding.
                finalWidth = cellWidth * columns + spacing * (columns - 1) + getPaddingLeft() + getPaddingRight();
                break;
        }
        return finalWidth;
    }

    /**
     * 子view定位
     */
    private void layoutChildren() {
        if (adapter == null) return;
        // Counts 1–4, 9 and any other count go to layoutGrid.
        switch (adapter.getCount()) {
            case 5:
            case 8://上两张
                layoutTopTwo();
                break;
            case 6://左上大图
                layoutLeftBigThree();
                break;
            case 7://上四
                layoutTopFour();
                break;
            default:
                layoutGrid();
        }
    }

    /**
     * 创建宫子格布局
     */
    private void layoutGrid() {
        if (adapter == null || adapter.getCount() == 0) return;
        // A single child sits at the padding origin. Its width is cellWidth, which is the whole
        // inner width because columns is 1, and its height is singleImageHeight.
        if (adapter.getCount() == 1) {//单张图片其高度固定为 新的大小预设高度,宽度不变
            View child = getChildAt(0);
            bindClick(child, 0);//绑定点击事件
            int[] position = getGridPosition(0);
            int top, left, right, bottom;//定位上下左右逻辑
            left = getPaddingLeft();
            top = getPaddingTop();
            right = left + cellWidth;
            bottom = top + singleImageHeight;
            applyScaleType(child);//设置缩放模式
            child.layout(left, top, right, bottom);//直接定位了事,无需通过测量也说不过去啊
        } else {
            // Relies on setAdapter having added one child per adapter item, in the same order.
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = getChildAt(i);
                bindClick(child, i);//绑定点击事件
                // Worked example: with 3 columns, index 4 maps to row 1, column 1. With cell 100
                // and spacing 10 the child starts 110 pixels right of and below the padding
                // origin.
                int[] position = getGridPosition(i);
                int top, left, right, bottom;//定位上下左右逻辑
                left = getPaddingLeft() + (cellWidth + spacing) * position[1];
                top = getPaddingTop() + (cellHeight + spacing) * position[0];
                right = left + cellWidth;
                bottom = top + cellHeight;
                applyScaleType(child);//设置缩放模式
                child.layout(left, top, right, bottom);//直接定位了事,无需通过测量也说不过去啊
            }
        }
    }

    /**
     * 根据网格行数列数获取该索引的位置
     *
     * @param index
     * @return
     */
    private int[] getGridPosition(int index) {
        // Scans the rows×columns grid for the cell whose row-major index j + i*columns equals
        // index and returns {row, column}. With 2 columns, index 3 gives {1, 1}. An index at or
        // past rows*columns matches nothing, so {0, 0} is returned.
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((j + i * columns) == index) {
                    position[0] = i;
                    position[1] = j;
                    // break only leaves the inner loop. The outer loop keeps scanning, but no
                    // further cell can match.
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 上两张
     */
    private void layoutTopTwo() {
        // Used for counts 5 and 8. Children 0–1 form a top row of cellWidth squares, 2–4 a row of
        // bigCells below it, and 5–7 a third row.
        if (adapter == null) return;
        if (adapter.getCount() == 0) return;
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        int firstRowBottom = 0;//上面两张图片的底部
        for (int childIndex = 0; childIndex < adapter.getCount(); childIndex++) {
            View child = getChildAt(childIndex);
            bindClick(child, childIndex);
            if (childIndex < 2) {//上面两个图片
                left = getPaddingLeft() + (cellWidth + spacing) * childIndex;
                // childIndex/3 is 0 for indices 0 and 1, so both top cells start at the top
                // padding.
                top = getPaddingTop() + (cellHeight + spacing) * (childIndex / 3);//初始肯定是0
                right = left + cellWidth;
                bottom = top + cellHeight;
                // Bottom of the top row, which both lower rows measure from.
                firstRowBottom = bottom;
            } else {
                if (childIndex < 5) {//中间一行3张
                    // Worked example: cell 155, bigCell 100, spacing 10 and no padding put
                    // children 2–4 at top 165 with lefts 0, 110 and 220.
                    left = getPaddingLeft() + (bigCellWidth + spacing) * (childIndex - 2);
                    top = firstRowBottom + spacing;
                } else {//最下面一行
                    left = getPaddingLeft() + (bigCellWidth + spacing) * (childIndex - 5);
                    // With the same numbers, children 5–7 start at top 165 + 100 + 10 = 275.
                    top = firstRowBottom + spacing + bigCellHeight + spacing;
                }
                right = left + bigCellWidth;
                bottom = top + bigCellHeight;
            }
            applyScaleType(child);//设置缩放模式
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * 左上大图布局
     */
    private void layoutLeftBigThree() {
        // Used for count 6. Child 0 fills a 2×2 block, children 1 and 2 stack to its right, and
        // later children form a row beneath it.
        if (adapter == null) return;
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        int bigRight = 0;//大图右边界
        int bigBottom = 0;//大图下边界
        for (int childIndex = 0; childIndex < adapter.getCount(); childIndex++) {
            View child = getChildAt(childIndex);
            bindClick(child, childIndex);
            if (childIndex == 0) {//带有大单元格的高度计算规则,大图占用空间
                left = getPaddingLeft();
                top = getPaddingTop();
                // The big image spans two cells plus the gap between them in each direction. With
                // cell 100 and spacing 10 that is 210×210.
                right = left + cellWidth * 2 + spacing;
                bottom = top + cellHeight * 2 + spacing;
                bigRight = right;
                bigBottom = bottom;
            } else if (childIndex == 1) {
                left = bigRight + spacing;
                top = getPaddingTop();
                right = left + cellWidth;
                bottom = top + cellHeight;
            } else if (childIndex == 2) {
                left = bigRight + spacing;
                // bottom still holds child 1's bottom from the previous iteration, so this depends
                // on children being placed in index order.
                top = bottom + spacing;
                right = left + cellWidth;
                bottom = top + cellHeight;
            } else {
                // Children from index 3 fill the bottom row from the left in cellWidth steps; for
                // count 6 that is indices 3–5.
                left = getPaddingLeft() + (cellWidth + spacing) * (childIndex - 3);
                top = bigBottom + spacing;
                right = left + cellWidth;
                bottom = top + cellHeight;
            }
            applyScaleType(child);//设置缩放模式
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * 上四布局
     */
    private void layoutTopFour() {
        // Used for count 7. Children 0–3 fill a 2×2 block of cellWidth squares, and children from
        // 4 form a row of bigCells below it.
        if (adapter == null) return;
        if (adapter.getCount() == 0) return;
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        int upperBottom = 0;//上面四个子view的底部
        for (int childIndex = 0; childIndex < adapter.getCount(); childIndex++) {
            View child = getChildAt(childIndex);
            bindClick(child, childIndex);
            if (childIndex < 4) {//上面四个字view
                // childIndex % 2 picks the column and childIndex / 2 the row, so index 3 lands at
                // row 1, column 1.
                left = getPaddingLeft() + (cellWidth + spacing) * (childIndex % 2);
                top = getPaddingTop() + (cellHeight + spacing) * (childIndex / 2);//初始肯定是0
                right = left + cellWidth;
                bottom = top + cellHeight;
                // Ends up as child 3's bottom. With cell 155 and spacing 10 that is 155 + 10 + 155
                // = 320, so the lower row starts at 330.
                upperBottom = bottom;
            } else {//大图布局一致
                left = getPaddingLeft() + (bigCellWidth + spacing) * (childIndex - 4);
                top = upperBottom + spacing;
                right = left + bigCellWidth;
                bottom = top + bigCellHeight;
            }
            applyScaleType(child);//设置缩放模式
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * 设置默认宽高,宽高均未限定为确定值时使用默认宽度
     *
     * @param width  宽度
     * @param height 高度
     */
    public void setDefaultSize(int width, int height) {
        // Only read in onMeasure, so the new size applies at the next measure pass.
        this.defaultWidth = width;
        this.defaultHeight = height;
    }

    /**
     * adapter1 must not be null. Clearing the adapter's cached views means getView makes fresh
     * ImageViews rather than handing back ones that belonged to the children just removed. The
     * grid shape must be set before the next measure, because the size formulas read rows and
     * columns.
     */
    public void setAdapter(FreeStyleImageAdapter adapter1) {
        this.adapter = adapter1;
        removeAllViews();
        adapter.clearImageViews();
        updateGridShape(adapter.getCount());
        for (int index = 0; index < adapter.getCount(); index++) {
            addView(adapter.getView(index), generateDefaultLayoutParams());
        }//添加view,定位等逻辑都有onLayout()搞定
    }

    public void setOnChildClickListener(OnFreeStyleChildClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Same as setOnChildClickListener.
     */
    public void setOnItemClickListener(OnFreeStyleChildClickListener listener) {
        setOnChildClickListener(listener);
    }

    /**
     * The bounds arguments are ignored; positions come only from the cell fields set during
     * measuring.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no adapter the default ViewGroup measuring is used.
        if (adapter == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measureWidth = 0;
            int measureHeight = 0;
            //假设宽或高限制为确定值,则以之为标准确定另外值
            if (MeasureSpec.EXACTLY == widthMode) {
                measureWidth = MeasureSpec.getSize(widthMeasureSpec);
                availableWidth = measureWidth - getPaddingLeft() - getPaddingRight();
                measureHeight = calculateHeight(availableWidth);
            } else if (MeasureSpec.EXACTLY == heightMode) {
                measureHeight = MeasureSpec.getSize(heightMeasureSpec);
                availableHeight = measureHeight - getPaddingTop() - getPaddingBottom();
                // Cells are sized from the inner height as if it were the inner width, so the
                // grid's width then follows from the height.
                cellWidth = cellHeight = (availableHeight - (columns - 1) * spacing) / columns;
                bigCellWidth = bigCellHeight = (availableHeight - spacing * 2) / 3;
                // Called here for the cell fields it sets; its return value is not used because
                // the height is already fixed.
                calculateHeight(availableHeight);
                measureWidth = calculateWidth();
            } else {
                // Neither side is exact, so the width comes from setDefaultSize and is 0 if that
                // was never called.
                measureWidth = defaultWidth;
                availableWidth = measureWidth - getPaddingLeft() - getPaddingRight();
                measureHeight = calculateHeight(availableWidth);
            }
            // Falls back to super only when both computed values are 0; any other result is
            // applied as is, without being checked against the spec size.
            if (measureHeight == 0 && measureWidth == 0) {//如果高宽度都为0,相当于没有给出高宽度的显示,用默认的测量模式
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {//计算出来的均为实际宽度
                setMeasuredDimension(measureWidth, measureHeight);
            }
        }
    }
}
