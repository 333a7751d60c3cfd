/*
 * Carries toast text to the main thread for AppUtils.showToastSafely, and run hands it to
 * AppUtils.showToastInActivity.
 */
package com.tortetec.youyoujourney.uitls;

final class ToastRunnable
  implements Runnable
{
  final String text;
  
  ToastRunnable(String text)
  {
    this.text = text;
  }
  
  public void run()
  {
    AppUtils.showToastInActivity(this.text);
  }
}
