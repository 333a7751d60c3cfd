// Stand-in for the xUtils 2 SDK (not served by any registry): the @OnClick method annotation
// that ViewUtils.inject wires to the listed views.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在 public void xxx(View v) 方法上，value 为要响应点击的控件 id。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
