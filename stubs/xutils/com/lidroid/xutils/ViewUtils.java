// Stand-in for the xUtils 2 SDK (not served by any registry): ViewUtils.inject(Activity), which
// fills @ViewInject fields with findViewById and wires @OnClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    /**
     * 在 setContentView 之后调用：从 Activity 的类一直向上到框架类，
     * 给带 @ViewInject 的字段赋值，给带 @OnClick 的方法设置点击监听。
     */
    public static void inject(Activity activity) {
        // This stub handles only @ViewInject fields and @OnClick methods, whereas xUtils also
        // injects resources and preferences and wires other events such as long clicks.
        Class<?> clazz = activity.getClass();
        while (clazz != null && !isFrameworkClass(clazz)) {
            injectFields(activity, clazz);
            injectClicks(activity, clazz);
            clazz = clazz.getSuperclass();
        }
    }

    private static boolean isFrameworkClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private static void injectFields(Activity activity, Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) {
                continue;
            }
            View view = activity.findViewById(inject.value());
            if (view == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(activity, view);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "inject field " + field.getName() + " failed", e);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "inject field " + field.getName() + " failed", e);
            }
        }
    }

    private static void injectClicks(final Activity activity, Class<?> clazz) {
        for (final Method method : clazz.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = activity.findViewById(id);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invoke(activity, method, v);
                    }
                });
            }
        }
    }

    private static void invoke(Object target, Method method, View v) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
