/*
 * Builds and shows dialogs: LoadingDialog variants with an attached CountDownTimer or with confirm
 * and cancel listeners, ProgressDialogs, and non-cancellable AlertDialog builders. Each timed
 * dialog gets a timer that starts at once. runTimerWhileShown then ties the timer to the dialog:
 * dismissing cancels it, and each later show restarts it. Confirm dialogs pass the confirm click
 * to the caller's OkButtonCallback through listener classes. The AlertDialog.Builder methods all
 * delegate to loadingBuilder and differ only in name.
 */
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
   * Resolves the message through the application context's resources, not the given context's.
   */
  public static ProgressDialog createProgressDialog(Context context, int messageResId) {
    return createMessageProgressDialog(context, AppUtils.getStringRes(messageResId));
  }

  /**
   * A Long.MAX_VALUE length with a 500 ms interval makes the timer tick twice a second without
   * finishing in practice. It is started here because the show listener from runTimerWhileShown is
   * attached only after this first show.
   */
  public static LoadingDialog showLoadingDialog(Context context) {
    LoadingDialog loadingDialog = new LoadingDialog(context, 5, R.layout.dialog_listen_on).setTitleText("");
    loadingDialog.show();
    // The back key cannot cancel it, so the dialog closes only when the caller dismisses it.
    loadingDialog.setCancelable(false);
    runTimerWhileShown(loadingDialog, new DialogTipCountDownTimer(Long.MAX_VALUE, 500L, loadingDialog, context).start());
    return loadingDialog;
  }

  public static LoadingDialog showCountdownDialog(Context context, String title) {
    LoadingDialog loadingDialog = new LoadingDialog(context, 5).setTitleText(title);
    loadingDialog.show();
    // Cancellable, and the cancel-button listener receives the timer; dismissal by any route still
    // cancels the timer through runTimerWhileShown.
    loadingDialog.setCancelable(true);
    CountDownTimer countDownTimer = new DialogCountDownTimer(Long.MAX_VALUE, 500L, loadingDialog, context).start();
    loadingDialog.setCancelClickListener(new TimerCancelListener(countDownTimer));
    runTimerWhileShown(loadingDialog, countDownTimer);
    return loadingDialog;
  }

  public static void showCallbackDialog(Context context, String message, int alertType, OkButtonCallback callback) {
    // The caller chooses alertType here, while showConfirmDialog fixes type 3. Touching outside
    // does not close the dialog.
    LoadingDialog loadingDialog = new LoadingDialog(context, alertType).setTitleText("").setContentText(message).setCancelText(R.string.cancel).setCancelClickListener(new DismissOnlyListenerAlt()).setConfirmClickListener(new ConfirmWithCallbackAlt(callback));
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.show();
  }

  public static void showConfirmDialog(Context context, String title, OkButtonCallback callback) {
    // Shows the cancel button explicitly and takes the confirm and cancel labels from string
    // resources.
    new LoadingDialog(context, 3).setTitleText(title).setConfirmText(R.string.confirm).setCancelText(R.string.cancel).showCancelButton(true).setCancelClickListener(new DismissOnlyListener()).setConfirmClickListener(new ConfirmWithCallback(callback)).show();
  }

  public static ProgressDialog newProgressDialog(Context context) {
    return new ProgressDialog(context);
  }

  public static ProgressDialog createMessageProgressDialog(Context context, String message) {
    ProgressDialog progressDialog = newProgressDialog(context);
    progressDialog.setMessage(message);
    return progressDialog;
  }

  public static void showConfirmDialogDefault(Context context, String message, OkButtonCallback callback) {
    // Same as showCallbackDialog with alert type 3.
    showCallbackDialog(context, message, 3, callback);
  }

  /**
   * 旧界面使用的加载对话框：只显示等待文字，不可取消，调用方 create() 后自行 show/dismiss
   */
  public static AlertDialog.Builder loadingBuilder(Context context, String message) {
    return new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
  }

  /**
   * Like the other aliases below, this returns loadingBuilder's result; the caller still has to
   * create and show the dialog.
   */
  public static AlertDialog.Builder loadingDialogBuilder(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder getLoadingDialogBuilder(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder createLoadingBuilder(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder createLoadingDialog(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder buildLoadingDialog(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder dialogBuilder(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder createProgressBuilder(Context context, String message) {
    return loadingBuilder(context, message);
  }

  public static AlertDialog.Builder buildProgressDialog(Context context, String message) {
    return loadingBuilder(context, message);
  }

  /**
   * Overload chosen by the message's static type: a String gives this builder, and an int resource
   * id gives the ProgressDialog from createProgressDialog(Context, int).
   */
  public static AlertDialog.Builder createProgressDialog(Context context, String message) {
    return loadingBuilder(context, message);
  }

  /**
   * The dismiss listener stops the timer, so a closed dialog gets no more ticks.
   */
  private static void runTimerWhileShown(LoadingDialog loadingDialog, final CountDownTimer timer) {
    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        timer.cancel();
      }
    });
    // Callers that keep the dialog show it again later; the timer then ticks again, as one run.
    loadingDialog.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        // Cancelling before start keeps the timer from running twice; start() begins again from
        // the full duration.
        timer.cancel();
        timer.start();
      }
    });
  }
}
