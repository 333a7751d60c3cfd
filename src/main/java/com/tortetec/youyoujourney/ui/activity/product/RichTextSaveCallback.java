/*
 * Returns the editor's content to the calling activity. It reads "content" from the JSON result,
 * hides the soft keyboard, sets RESULT_OK with a "content" extra, and finishes.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.richtext.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class RichTextSaveCallback implements Callback {
  final RichTextActivity2 activity;

  RichTextSaveCallback(RichTextActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void run(String result) {
    String content = "";
    // When parsing fails or the key is missing, an empty string is still returned with RESULT_OK.
    try {
      JSONObject json = new JSONObject(result);
      content = json.getString("content");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The keyboard is hidden before finishing, using parent_layout as the view it needs.
    CommonUtils.hideSoftKeyboard(activity, activity.parent_layout);
    Intent data = new Intent();
    data.putExtra("content", content);
    activity.setResult(Activity.RESULT_OK, data);
    activity.finish();
  }
}
