package com.tortetec.youyoujourney.h5;

import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;

/**
 * 通用网页（如身份认证），extras 为 "title" 与 "msgUrl"
 */
public class UserCommonWebActivity extends BaseH5WebActivity {
}
