package com.tortetec.youyoujourney.uitls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

public class DialogUtils {
  static int defaultIndex = -1;

  /**
   * Resolves the message through the application context's resources, not paramContext's.
   */
  public static ProgressDialog createProgressDialog(Context paramContext, int paramInt) {
    return createMessageProgressDialog(paramContext, AppUtils.getStringRes(paramInt));
  }

  public static LoadingDialog showLoadingDialog(Context paramContext) {
    // Not cancelable, so it stays until code dismisses it.
    LoadingDialog localLoadingDialog = new LoadingDialog(paramContext, 5, R.layout.dialog_listen_on).setTitleText("");
    localLoadingDialog.show();
    localLoadingDialog.setCancelable(false);
    // Long.MAX_VALUE as the length means the timer never finishes by itself; it ticks every 500 ms
    // until cancelled.
    CountDownTimer localCountDownTimer = new DialogTipCountDownTimer(9223372036854775807L, 500L, localLoadingDialog, paramContext).start();
    runTimerWhileShown(localLoadingDialog, localCountDownTimer);
    return localLoadingDialog;
  }

  public static LoadingDialog showCountdownDialog(Context paramContext, String paramString) {
    LoadingDialog localLoadingDialog = new LoadingDialog(paramContext, 5).setTitleText(paramString);
    localLoadingDialog.show();
    localLoadingDialog.setCancelable(true);
    // CountDownTimer.start() returns the timer. The cancel listener keeps it so the cancel button
    // can reach it.
    CountDownTimer localCountDownTimer = new DialogCountDownTimer(9223372036854775807L, 500L, localLoadingDialog, paramContext).start();
    localLoadingDialog.setCancelClickListener(new TimerCancelListener(localCountDownTimer));
    runTimerWhileShown(localLoadingDialog, localCountDownTimer);
    return localLoadingDialog;
  }

  public static void showCallbackDialog(Context paramContext, String paramString, int paramInt, OkButtonCallback paramOkButtonCallback) {
    LoadingDialog localLoadingDialog = new LoadingDialog(paramContext, paramInt).setTitleText("").setContentText(paramString).setCancelText(R.string.cancel).setCancelClickListener(new DismissOnlyListenerAlt()).setConfirmClickListener(new ConfirmWithCallbackAlt(paramOkButtonCallback));
    // Touches outside the dialog do not dismiss it.
    localLoadingDialog.setCanceledOnTouchOutside(false);
    localLoadingDialog.show();
  }

  public static void showConfirmDialog(Context paramContext, String paramString, OkButtonCallback paramOkButtonCallback) {
    new LoadingDialog(paramContext, 3).setTitleText(paramString).setConfirmText(R.string.confirm).setCancelText(R.string.cancel).showCancelButton(true).setCancelClickListener(new DismissOnlyListener()).setConfirmClickListener(new ConfirmWithCallback(paramOkButtonCallback)).show();
  }

  public static ProgressDialog newProgressDialog(Context paramContext) {
    return new ProgressDialog(paramContext);
  }

  public static ProgressDialog createMessageProgressDialog(Context paramContext, String paramString) {
    ProgressDialog localProgressDialog = newProgressDialog(paramContext);
    localProgressDialog.setMessage(paramString);
    return localProgressDialog;
  }

  public static void showConfirmDialogDefault(Context paramContext, String paramString, OkButtonCallback paramOkButtonCallback) {
    // Same as showCallbackDialog with 3 as the LoadingDialog argument, the value showConfirmDialog
    // also passes.
    showCallbackDialog(paramContext, paramString, 3, paramOkButtonCallback);
  }

  /**
   * 旧界面使用的加载对话框：只显示等待文字，不可取消，调用方 create() 后自行 show/dismiss
   */
  public static AlertDialog.Builder loadingBuilder(Context paramContext, String paramString) {
    return new AlertDialog.Builder(paramContext).setMessage(paramString).setCancelable(false);
  }

  public static AlertDialog.Builder loadingDialogBuilder(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder getLoadingDialogBuilder(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder createLoadingBuilder(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder createLoadingDialog(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder buildLoadingDialog(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder dialogBuilder(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder createProgressBuilder(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder buildProgressDialog(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  public static AlertDialog.Builder createProgressDialog(Context paramContext, String paramString) {
    return loadingBuilder(paramContext, paramString);
  }

  private static void runTimerWhileShown(LoadingDialog paramDialog, final CountDownTimer paramTimer) {
    paramDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        paramTimer.cancel();
      }
    });
    // Callers that keep the dialog show it again later; the timer then ticks again, as one run.
    paramDialog.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        paramTimer.cancel();
        paramTimer.start();
      }
    });
  }
}
