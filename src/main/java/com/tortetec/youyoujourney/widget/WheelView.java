/*
 * Vertical picker wheel that draws adapter items as stacked text, lets the user drag or fling it,
 * and settles on one selected index. Measuring builds StaticLayouts for the surrounding items, the
 * selected item and an optional label. onDraw paints these shifted by scrollOffset, under a centre
 * highlight and edge shadows. Touches feed a GestureDetector and a Scroller; scrollOffsetBy turns
 * pixel travel into item changes, and finishScrolling snaps to a row. Change listeners hear about
 * new indexes, and scroll listeners hear when a scroll session starts and finishes.
 */
package com.tortetec.youyoujourney.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {
	private static final int[] SHADOW_COLORS = new int[] { 0xFFFFFFFF,
			0x96FFFFFF, 0x00FFFFFF };
	private static final int textSize = AppUtils.spToPx(16.0F);
	private static final int itemPadding = AppUtils.pxToDp(20);
	private StaticLayout itemsLayout;
	private StaticLayout labelLayout;
	private StaticLayout selectedLayout;

	private TextPaint itemPaint, labelPaint;
	private Drawable centerDrawable;
	private GradientDrawable topShadow, bottomShadow;
	/**
	 * True from startScrolling until stopScrolling. While it is set, the current item is drawn
	 * inside itemsLayout rather than selectedLayout, and scrollOffsetBy clamps non-cyclic edges
	 * differently.
	 */
	boolean scrolling;
	WheelAdapter adapter = null;
	/**
	 * scrollOffset is the pixel shift of the drawn text from its rest row; resetLayouts sets it
	 * back to 0.
	 */
	int scrollOffset, currentItem = 0;
	private String label;

	private int itemWidth = 0, labelWidth= 0, visibleItems = 5, itemHeight = 0;

	boolean isCyclic = false;

	private GestureDetector gestureDetector;
	boolean touchEnabled = true;

	/**
	 * Listeners are kept in the order they were added, with no duplicate check, so a listener
	 * added twice is called twice.
	 */
	private List<OnWheelChangedListener> changeListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		initView(context);
	}

	public WheelView(Context context,AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}

	public WheelView(Context context,AttributeSet  attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Field initializers run before each constructor body, so this is already set when initView
	 * hands it to the GestureDetector.
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
	Scroller scroller;

	private int calculateHeight(Layout layout) {
		if (layout != null) {
			// Visible rows times item height, minus 5 px; for example, item height 60 and 5
			// visible rows give 295.
			int height = getItemHeight() * visibleItems + 30 - 35; // 计算控件显示的高度
			height = Math.max(height, getSuggestedMinimumHeight());
			return height;
		}
		return 0;
	}

	int scrollStartOffset;
	private void initView(Context context) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	private void drawShadows(Canvas canvas) {
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);// 绘制上方阴影区域,高度为控件高度的1/visibleItems
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());// 绘制下方阴影区域,高度为控件高度的1/visibleItems
		bottomShadow.draw(canvas);
	}

	private String buildItemsText(boolean drawtext) {
		StringBuilder itemsText = new StringBuilder();
		int addItems = visibleItems / 2 + 1;

		for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
			if (drawtext || i != currentItem) {
				String text = getItemText(i);
				if (text != null)
					// 将元素一个个添加到StringBuilder中
					itemsText.append(text);
			}
			if (i < currentItem + addItems) {
				itemsText.append("\n");
			}
		}
		return itemsText.toString();
	}

	/**
	 * 绘制滚轮标签
	 *
	 */
	private void drawLabels(Canvas canvas) {
		labelPaint.setColor(Color.parseColor(""));
		labelPaint.drawableState = getDrawableState();

		Rect bounds = new Rect();
		itemsLayout.getLineBounds(visibleItems / 2, bounds);
		// 绘制标签文本
		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemsLayout.getWidth() + 8, bounds.top);// 在text的基础上继续移动canvas
			labelLayout.draw(canvas);
			canvas.restore();
		}

		if (selectedLayout != null) {
			canvas.save();
			canvas.translate(0, bounds.top + scrollOffset); // 上下移动scrollOffset距离，及实现了滚动效过。如果scrollOffset > 0 项目向下滚动，反之向上滚动
			selectedLayout.draw(canvas);
			canvas.restore();
		}

	}

	/**
	 * 计算布局宽度。如果宽度绰过给定的宽度，说明布局一行显示不下，采用折行显示。如布局宽度超过控件宽度，则需要重新调整宽度。
	 *
	 * @param widthSize 建议宽度
	 * @param mode 布局方式
	 */
	private int measureWidth(int widthSize, int mode) {
		int width;
		boolean recalculate;//是否需要重新计算布局
		initPaints();

		int maxLength = getTextCount();//有适配器时固定为5，并非显示长度的取值
		if (maxLength > 0) {
			itemWidth = (int) (maxLength * (float) Math.ceil(Layout.getDesiredWidth("", itemPaint)));
		} else
			itemWidth = 0;
		itemWidth += 30; // 给每个项目加大一点宽度，不然文本会展示不全

		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) Math.ceil(Layout.getDesiredWidth(label, labelPaint));
		}

		// 计算控件宽度
		recalculate = false;
		// In EXACTLY mode, or in AT_MOST mode when the natural width is too wide, the given width
		// is split between items and label below.
		if (mode == MeasureSpec.EXACTLY) {// 针对限定控件宽度的处理方法
			width = widthSize;
			recalculate = true;
		} else {
			width = itemWidth + labelWidth + 2 * itemPadding;// 宽度为条目宽度 + 标签布局宽度 + 2*itemPadding
			if (labelWidth > 0) {
				width += 8;
			}
			width = Math.max(width, getSuggestedMinimumWidth());// 控件的总宽度

			if (mode == MeasureSpec.AT_MOST && widthSize < width) {//控件宽度大于建议宽度，需要重新计算控件显示的宽度，以防应用控件造成的显示不全
				width = widthSize;
				recalculate = true;//是否需要重新计算
			}
		}

		// 根据控件的宽度，重新计算布局显示的宽度
		if (recalculate) {
			int widthForItems = width - 8 - 2 * itemPadding;

			if (widthForItems <= 0) {// 证明建议宽度不够用
				itemWidth = labelWidth = 0;
			}

			if (labelWidth > 0) {// 按比例分配条目与标签的宽度
				// Proportional split: itemWidth 130, labelWidth 40 and widthForItems 100 give
				// itemWidth 76 and labelWidth 24.
				itemWidth = (int) ((double) itemWidth * widthForItems / (itemWidth + labelWidth));
				labelWidth = widthForItems - itemWidth;
			} else {
				// Without a label, the 8 px label gap is given back to the items.
				itemWidth = widthForItems + 8;
			}
		}

		// A width of 0 or less builds no layouts, and onDraw then skips the text.
		if (itemWidth > 0) {
			createLayouts(itemWidth, labelWidth);// 重新创建布局
		}

		return width;
	}

	/**
	 * 获取展示文本的条数
	 *
	 */
	private int getTextCount() {
		if (getAdapter() == null) {
			return 0;
		}
		return 5;
	}

	/**
	 * 获取给定索引处的文本
	 *
	 * @param item 想要返回的类型的索引
	 * @return 返回给定索引处的文本。如果索引处没有元素，则为null
	 */
	private String getItemText(int item) {
		String itemString = null;
		if (adapter != null && adapter.getCount() != 0) {
			int adapterCount = adapter.getCount();
			// Cyclic wrap: with 12 items, -1 maps to 11 and 13 maps to 1. A non-cyclic
			// out-of-range index returns null, which buildItemsText shows as an empty line.
			if ((item < 0 || item >= adapterCount)) {
				if (isCyclic) { // 对循环显示的处理
					while (item < 0) {
						item += adapterCount;
					}
					item %= adapterCount;
				} else {
					return null;
				}
			}

			if (adapter.getItem(item).length() > 5) {
				itemString = adapter.getItem(item).substring(0,5);
			} else {
				itemString = adapter.getItem(item);
			}
		}
		return itemString;
	}


	/**
	 * 绘制该项目
	 */
	private void drawItems(Canvas canvas) {
		canvas.save();
		// itemsLayout.getLineTop(1):返回给定索引文本台上边y的坐标;
		// -itemsLayout.getLineTop(1):负向移动画图的高度，移动后可以看作一个方框，绘制的范围在控件内显示
		// scrollOffset，用来记录当前滚动了多少距离，0表示没有滚动
		canvas.translate(0, -itemsLayout.getLineTop(1) + scrollOffset); // - itemsLayout.getLineTop(1)向负方向移动画布，scrollOffset滚动的距离，控制滚动动画的
		itemPaint.setColor(Color.rgb(136,136,136));
		itemPaint.drawableState = getDrawableState();
		itemsLayout.draw(canvas);
		canvas.restore();
	}

	void scrollOffsetBy(int offset) {
		scrollOffset += offset;
		// Every branch below calls adapter.getCount(), so an adapter must be set, and the row
		// height must be nonzero for the division.
		int itemHeight = getItemHeight();

		// Division truncates toward zero, and a positive offset moves to earlier items. For
		// example, row 60, currentItem 5 and scrollOffset 130 give count 2 and pos 3.
		int count = scrollOffset / itemHeight; // 滚动了几个离散值
		int pos = currentItem - count; // 下一个选中项目

		if (isCyclic && adapter.getCount() > 0) { // 对循环滚动的处理
			while (pos < 0) {
				pos += adapter.getCount();
			}
			pos %= adapter.getCount();
		} else if (scrolling) { // 非循环滚动，当移动到尽头时作特殊处理
			// At a non-cyclic edge while scrolling, count is cut to the rows actually available,
			// so the rest of the travel stays in scrollOffset. For example, currentItem 1 with
			// offset 130 gives pos 0, count 1 and a remaining offset of 70.
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= adapter.getCount()) {
				count = currentItem - adapter.getCount() + 1;
				pos = adapter.getCount() - 1;
			} 
		} else {
			pos = Math.min(Math.max(pos, 0), adapter.getCount() - 1);
		}

		// Saved because setCurrentItem(pos, false) calls resetLayouts, which sets scrollOffset to
		// 0.
		int offset1 = scrollOffset;
		if (pos != currentItem) { // 活动项目改变时，通知变化
			setCurrentItem(pos, false);
		} else { // 否则刷新界面
			invalidate(); 
		}

		// Keeps only the part of a row not yet turned into an item change: 130 - 2*60 = 10 in the
		// example above.
		scrollOffset = offset1 - count * getItemHeight();
		// An offset above the view height is folded into the band just above it; height 300 and
		// offset 700 give 400.
		if (scrollOffset > getHeight()) // 非正常值，对滚动距离加以矫正
			scrollOffset = scrollOffset % getHeight() + getHeight(); 
	}

	/**
	 * 创建布局，用于显示可滚动文本，并为选中的文本创建布局
	 *
	 * @param wItems  条目布局的宽度
	 * @param hLabel 标签布局的宽度
	 */
	private void createLayouts(int wItems, int hLabel) {
		// Rebuilt when missing or wider than wItems; otherwise it is only widened, since
		// increaseWidthTo can only grow a layout. The 35 px extra spacing becomes part of the row
		// height that getItemHeight measures.
		if (itemsLayout == null || itemsLayout.getWidth() > wItems) { // 条目内容的布局，随宽度变化
			itemsLayout = new StaticLayout(buildItemsText(scrolling), // 要展示的文本
					itemPaint, // 绘制的画笔
					wItems, // 布局的宽度
					hLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, // 绘制完成后的对齐方式
					1.0f, //行距倍数
					35, //额外行距
					false);// 是否把字体高度计算在内
		} else {// 加宽已有的布局
			itemsLayout.increaseWidthTo(wItems);
		}

		// Outside scrolling, the current item gets its own layout drawn with labelPaint rather
		// than itemPaint. During scrolling this layout is null and the current item appears in
		// itemsLayout instead.
		if (!scrolling && (selectedLayout == null || selectedLayout.getWidth() > wItems)) { // 当前项目的布局，布局宽度随内容变化而变化
			String text;
			if (getAdapter() == null) {
				text = null;
			}else if(getAdapter().getItem(currentItem) == null){
				text = null;
			}else if (getAdapter().getItem(currentItem).length() > 5) {
				text = getAdapter().getItem(currentItem).substring(0, 5);
			} else{
				text = getAdapter().getItem(currentItem);
			}
			selectedLayout = new StaticLayout(text == null ? ""
					: text, labelPaint, wItems,
					hLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER,
					1.0f, 35, false);
		} else if (scrolling) {
			selectedLayout = null; // 如正在滚动，则不展示
		} else {// 当前项目显示不全时，调整宽度
			selectedLayout.increaseWidthTo(wItems);
		}

		if (hLabel > 0) {// 标签的布局
			if (labelLayout == null || labelLayout.getWidth() > hLabel) {
				labelLayout = new StaticLayout(label, labelPaint, hLabel, Layout.Alignment.ALIGN_NORMAL, 1.0f, 35, false);
			}else {
				labelLayout.increaseWidthTo(hLabel);
			}
		}
	}

	private void drawCenterHighlight(Canvas canvas) {
		// The highlight band is one row tall around the vertical centre; height 300 and row 60
		// give y 120 to 180.
		int centerY = getHeight() / 2;
		int offset = getItemHeight() / 2;
		centerDrawable.setBounds(0, centerY - offset, getWidth(), centerY + offset);
		centerDrawable.draw(canvas);
	}

	private final int idleMessage = 0;
	private final int scrollMessage = 1;


	@SuppressLint("HandlerLeak")
	Handler handler = new WheelScrollHandler(this);

	/**
	 * 发送给定种类的消息
	 *
	 */
	final void sendScrollMessage(int message) {
		// A new request replaces any pending idle or scroll message.
		removeMessages();
		handler.sendEmptyMessage(message);
	}

	final void removeMessages() {
		handler.removeMessages(idleMessage);
		handler.removeMessages(scrollMessage);
	}

	private void resetLayouts() {
		itemsLayout = null;
		selectedLayout = null;
		scrollOffset = 0;
	}

	private void initPaints() {
		// Each object is created once and reused; only the background resource is set again on
		// every call, and measureWidth calls this on every measure.
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			itemPaint.setTextSize(textSize);
		}

		if (labelPaint == null) {
			labelPaint = new TextPaint(
					Paint.ANTI_ALIAS_FLAG
							| Paint.DITHER_FLAG);
			labelPaint.setTextSize(AppUtils.spToPx(18.0F));
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
		}

		if (centerDrawable == null)
			centerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.wheel_center_background);

		if (topShadow == null)
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					SHADOW_COLORS);

		if (bottomShadow == null)
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					SHADOW_COLORS);

		setBackgroundResource(R.drawable.wheel_background);
	}

	//item的高度
	final int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		} else if (itemsLayout != null
				&& itemsLayout.getLineCount() > 2) {
			itemHeight = itemsLayout.getLineTop(2)
					- itemsLayout.getLineTop(1);
			return itemHeight;
		}
		//控件高度除以能展示的个数，得出展示文字的高度
		return getHeight() / visibleItems;
	}


	/**
	 * 滚动结束
	 */
	final void finishScrolling() {
		if (adapter != null) {
			scrollStartOffset = 0;
			int itemHeight = scrollOffset;
			int needToScroll = getItemHeight();// 单个条目的高度
			boolean condition = itemHeight > 0 ? currentItem < adapter
					.getCount() : currentItem > 0;
			// Past half a row, the distance is pushed one row plus 1 px the other way so the wheel
			// moves on to the next row. With row 60, a leftover of 40 exceeds 30 and becomes 40 -
			// 61 = -21, while a leftover of 20 stays 20. A non-cyclic wheel at currentItem 0 skips
			// this for a leftover of zero or less.
			if ((isCyclic || condition)
					&& Math.abs((float) (itemHeight)) > (float) (needToScroll) / 2) { // Math.abs((float) (itemHeight))求得是滚动的距离，绝对值。
				if (itemHeight < 0) { // 判断a.需要滚动多少个项目  b.滚动赋予的方向
					itemHeight += needToScroll + 1;
				} else {
					itemHeight -= needToScroll + 1;
				}
			}
			if (Math.abs(itemHeight) > 1) { // 滚动距离不大于1则直接结束并重新绘制
				scroller.startScroll(0, 0, 0, itemHeight, 400); // 每次滚动的距离
				sendScrollMessage(scrollMessage); // 发送滚动消息
			} else {
				stopScrolling();
			}
		}
	}

	final void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			notifyScrollingStarted();
		}
	}


	public WheelAdapter getAdapter() {
		return adapter;
	}

	/**
	 * 设置能展示的视图的个数
	 *
	 * @param count 能展示的视图的个数
	 */
	public void setVisibleItems(int count){
		visibleItems = count;
		invalidate();
	}

	protected void notifyChangeListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changeListeners) {
			listener.onWheelChanged(this, oldValue, newValue);
		}
	}

	protected void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingFinished(this);
		}
	}


	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItemInstant(int index) {
		setCurrentItem(index, false);
	}
	/**
	 * 设置当前项目
	 *
	 * @param index 项目的索引
	 * @param animated 设置为true，表示逐步滚动到新项目，否则直接设置
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}

		// Out-of-range indexes wrap when cyclic (with 12 items, -1 becomes 11 and 14 becomes 2)
		// and are ignored otherwise.
		if (index < 0 || index >= adapter.getCount()) {
			if (isCyclic) {// 处理循环显示
				while (index < 0) {
					index += adapter.getCount();
				}
				index %= adapter.getCount();
			} else {// 无法正常显示
				return;
			}
		}
		if (index != currentItem) {
			if (animated) {// 带动画效果的滚动
				// An animated change starts a smooth scroll of index - currentItem rows and leaves
				// currentItem unchanged here.
				smoothScrollBy(index - currentItem,
						400);
			} else {
				resetLayouts();// 没有滚动的变化，需要通知监听器当前项目改变的消息
				int old = currentItem;
				// currentItem is updated before the listeners run, so getCurrentItem inside a
				// callback already returns the new index.
				currentItem = index;
				notifyChangeListeners(old, currentItem);
				invalidate();
			}
		}
	}

	public void smoothScrollBy(int offset, int time) {
		// Any running scroll is stopped, and the new one starts from the current scrollOffset. For
		// example, 2 rows of 60 with offset 10 give start 10 and distance 110.
		scroller.forceFinished(true);
		scrollStartOffset = scrollOffset;
		offset = offset * getItemHeight();
		scroller.startScroll(0, scrollStartOffset, 0 , offset
				- scrollStartOffset, time);
		sendScrollMessage(idleMessage);
		startScrolling();
	}

	/**
	 * 停止滚动
	 *
	 */
	void stopScrolling() {
		if (scrolling) {
			notifyScrollingFinished();
			scrolling = false;
		}
		resetLayouts();
		invalidate();
	}

	public void addChangeListener(OnWheelChangedListener listener) {
		changeListeners.add(listener);
	}

	public void addScrollListener(OnWheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	public void setAdapter(WheelAdapter adapter) {
		// currentItem is kept, so callers must keep it in range of the new adapter.
		this.adapter = adapter;
		resetLayouts();
		invalidate();
	}

	/**
	 * show the label text on the right of the wheel view
	 *
	 */
	public void setLabel(String label) {
		// Setting the same non-null text does nothing; any other change, including null over a
		// text label, clears labelLayout.
		if (this.label == null || !this.label.equals(label)) {
			this.label = label;
			labelLayout = null;
			invalidate();
		}
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
		resetLayouts();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Layouts are built lazily. A view not yet given an item width measures itself against its
		// current width; otherwise the stored widths are reused.
		if (itemsLayout == null) {
			if (itemWidth == 0) {
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			} else {
				createLayouts(itemWidth, labelWidth);
			}
		}

		if (itemWidth > 0) {
			canvas.save();
			canvas.translate(itemPadding, 15);
			drawItems(canvas);
			drawLabels(canvas);// 用作item的右侧依附内容
			canvas.restore();
		}
		drawCenterHighlight(canvas);// 中间的高亮背景
		drawShadows(canvas);// 上下的阴影
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 可通过重写onMeasure()设计特殊控件的大小
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = measureWidth(widthSize, widthMode);
		int height;

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = calculateHeight(itemsLayout);
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are always consumed, even when touch is off or there is no adapter. An ACTION_UP
		// that the detector leaves unhandled snaps the wheel to a row.
		if (touchEnabled && getAdapter() != null) {
			if (!gestureDetector.onTouchEvent(event)
					&& event.getAction() == MotionEvent.ACTION_UP) {
				finishScrolling();
			}
		}
		return true;
	}

}
