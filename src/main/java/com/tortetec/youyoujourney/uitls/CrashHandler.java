/*
 * Records uncaught exceptions to files before the app goes down. init stores the context,
 * remembers whichever default handler was installed and puts the single instance in its place.
 * uncaughtException then writes device and app details plus the stack trace to a timestamped
 * .crash file in AppPaths.crashDir. Afterwards it passes the exception on to the remembered
 * handler, or kills the process if there was none. init has to run before any crash, since
 * writeDeviceInfo reads the stored context.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * File names carry the time only to the second, so two crashes in the same second share a
     * name; the append mode in saveCrashLog adds the second report after the first.
     */
    private static SimpleDateFormat dateFormat
            = new SimpleDateFormat("yyyy-MM-dd-HH_mm_ss");

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * get some info about current environment
     *
     * @throws android.content.pm.PackageManager.NameNotFoundException
     */
    private void writeDeviceInfo(PrintWriter writer) throws PackageManager.NameNotFoundException {
        // Version name and code come from the app's own PackageInfo. A NameNotFoundException
        // propagates so that uncaughtException can catch it.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);

        writer.print("android version:");
        writer.print(Build.VERSION.RELEASE);    // android system version
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);
        writer.print("app versionName:");
        writer.println(packageInfo.versionName);
        writer.print("app versionCode:");
        writer.println(packageInfo.versionCode);
        writer.print("Vendor:");
        writer.println(Build.MANUFACTURER);
        writer.print("model:");
        writer.println(Build.MODEL);
        writer.print("CPU ABI:");
        writer.println(Build.CPU_ABI);
    }

    /**
     * Writes nothing, and logs an error instead, when external storage is not mounted or
     * StorageUtils.createAppDir returns false.
     */
    private void saveCrashLog(Throwable throwable) throws PackageManager.NameNotFoundException, IOException {
        // no sdcard
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppLog.logError("sd card doesn't exist!!");

        } else if (StorageUtils.createAppDir()) {

            String time = dateFormat.format(new Date());
            String path = AppPaths.crashDir
                    + File.separator + time + ".crash";

            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opens the file in append mode; the separator lines mark where each report starts and
            // ends.
            PrintWriter writer = new PrintWriter(new FileOutputStream(file, true));
            writer.println("======================================================");
            writeDeviceInfo(writer);
            writer.println();
            throwable.printStackTrace(writer);
            writer.println("======================================================");
            writer.close();
        } else {
            AppLog.logError("can not create crashFile");
        }

    }

    public void init(Context context) {
        this.context = context;
        // The previous handler is captured before this one is installed, so it can still be called
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        AppLog.debug("exception occurred....");

        // Logging failures of these two kinds are printed and ignored, so the exception still
        // reaches the delegation below.
        try {
            saveCrashLog(ex);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Handing the exception on lets the earlier handler finish the crash. Without one, killing
        // the process stops the app from running on after the failure.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
