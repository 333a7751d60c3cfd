package com.tortetec.youyoujourney.widget;

public class ArrayWheelAdapter<T> implements WheelAdapter {

	private int currentIndex;


	private T[] items;
	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 * @param length
	 *            the stored length value
	 */
	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
		this.currentIndex = length;
	}

	/**
	 * Constructor, stores a length of -1
	 * 
	 * @param items
	 *            the items
	 */
	public ArrayWheelAdapter(T[] items) {
		this(items, -1);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		} else {
			return null;
		}
	}

}
