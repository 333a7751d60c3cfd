/*
 * Parcel creator that rebuilds LazyPagerState objects with the given class loader, through the
 * support-library compat creator callbacks.
 */
package com.tortetec.youyoujourney.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

	SavedStateCreator() {
	}

	public LazyPagerState createState(Parcel in, ClassLoader loader) {
		return new LazyPagerState(in, loader);
	}

	public LazyPagerState[] createArray(int size) {
		return new LazyPagerState[size];
	}

	@Override
	public Object createFromParcel(Parcel in, ClassLoader loader) {
		// The untyped callbacks delegate to the typed helpers so that a LazyPagerState comes back.
		return createState(in, loader);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

}
