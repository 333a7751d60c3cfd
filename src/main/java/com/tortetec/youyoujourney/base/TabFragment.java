package com.tortetec.youyoujourney.base;

import android.support.v4.app.Fragment;

/**
 * 主页面底部各个标签页的基类
 */
public abstract class TabFragment extends Fragment {
}
