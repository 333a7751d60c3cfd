// Stand-in for the xUtils 2 SDK (not served by any registry): the @ViewInject field annotation
// that ViewUtils.inject reads at run time.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在 Activity 的字段上，value 为布局中控件的 id。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
