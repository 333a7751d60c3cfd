package com.tortetec.youyoujourney.widget;

/**
 * Supplies the items shown by a wheel
 * 
 */
public interface WheelAdapter {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getCount();

	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);
}
