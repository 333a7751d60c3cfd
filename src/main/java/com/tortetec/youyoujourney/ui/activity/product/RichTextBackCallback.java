/*
 * Decides what happens when leaving the rich-text editor, given the editor's JSON output. An empty
 * result or an unchanged result closes the activity at once. Edited content first asks for
 * confirmation through a dialog whose OK button closes the activity.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.text.TextUtils;

import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.widget.richtext.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class RichTextBackCallback implements Callback {
  final RichTextActivity2 activity;

  RichTextBackCallback(RichTextActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void run(String result) {
    String content = "";
    // Bad JSON or a missing "content" key leaves content as "", which leads to finishing without a
    // prompt.
    try {
      JSONObject json = new JSONObject(result);
      content = json.getString("content");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(content)) {
      activity.finish();
    } else {
      // The editor's text is compared with the activity's content. When they match, there is
      // nothing to lose by leaving.
      if (content.equals(activity.content.toString())) {
        activity.finish();
      } else {
        DialogUtils.showConfirmDialog(activity, "您确定退出编辑吗？", new RichTextExitConfirmListener(this));
      }
    }
  }
}
