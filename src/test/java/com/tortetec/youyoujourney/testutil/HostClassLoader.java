package com.tortetec.youyoujourney.testutil;

/**
 * The test JVM's system class loader. Code inside Robolectric's sandbox sometimes asks the system class loader for
 * Android classes by name: RxJava looks up android.os.Build to learn whether it runs on Android, and Resources
 * inflates framework drawables through it. The plain android-all classes on the class path cannot serve them (their
 * native methods exist only inside the sandbox), so while a thread runs in the sandbox, Android classes come from
 * the sandbox; everything else comes from the class path as usual.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null && context != this && context.getClass().getName().startsWith("org.robolectric.")
                && (name.startsWith("android.") || name.startsWith("com.android."))) {
            return context.loadClass(name);
        }
        return super.loadClass(name, resolve);
    }
}
