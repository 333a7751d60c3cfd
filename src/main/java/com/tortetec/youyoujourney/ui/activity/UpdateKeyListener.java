/*
 * Key filter for the update dialog. The action is not checked, so both the down and up events of
 * back return true, and every other key returns false.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateKeyListener implements DialogInterface.OnKeyListener {
   final UpdateCheckCallback owner;

   UpdateKeyListener(UpdateCheckCallback owner) {
      this.owner = owner;
   }

   // consumes the back key so the dialog stays open
   @Override
   public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      return keyCode == KeyEvent.KEYCODE_BACK;
   }
}
