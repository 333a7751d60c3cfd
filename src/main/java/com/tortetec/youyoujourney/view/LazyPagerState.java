/*
 * Saved-state parcel for LazyViewPager that holds the current page and the adapter's own state;
 * the constructor reads the fields in the same order writeToParcel writes them.
 */
package com.tortetec.youyoujourney.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * LazyViewPager 保存的状态：当前页与适配器状态
 */
class LazyPagerState extends View.BaseSavedState {

    int position;
    Parcelable adapterState;
    ClassLoader loader;

    LazyPagerState(Parcel in, ClassLoader loader) {
        super(in);
        // Falls back to this class's loader when none is given, so readParcelable can still
        // resolve the class of the adapter state.
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        position = in.readInt();
        adapterState = in.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeParcelable(adapterState, flags);
    }
}
