/*
 * Handles taps in an emoticon grid for the comment box. A normal item name is looked up by
 * reflection as a public static field of SmileUtils; that field's string is converted by
 * getSmiledText and appended to mEtCommentContent. The item "delete_expression" acts as backspace
 * instead, removing either a whole emoticon code or one character before the cursor.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tortetec.youyoujourney.hx.yychatroom.adapter.FaceAdapter;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;

import java.lang.reflect.Field;

class SmileGridItemClickListener implements AdapterView.OnItemClickListener
{
    final JourneySceneryActivity activity;
    final FaceAdapter adapter;

    SmileGridItemClickListener(JourneySceneryActivity activity, FaceAdapter adapter)
    {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        String item = this.adapter.getItem(position);
        try {
            if (!item.equals("delete_expression")) {
                // The item name must match a public static field exactly. If no field matches,
                // getField throws, the catch below swallows it, and the text is left unchanged.
                Field field = Class.forName("com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils").getField(item);
                this.activity.mEtCommentContent.append(SmileUtils.getSmiledText(this.activity, ((String)field.get(null))));
            } else if (!TextUtils.isEmpty(this.activity.mEtCommentContent.getText())) {
                int selectionStart = this.activity.mEtCommentContent.getSelectionStart();
                // With the cursor at position 0 there is nothing before it, so nothing is deleted.
                if (selectionStart > 0) {
                    // Example: with text "hi/abc" and the cursor at 6, the slice from the last
                    // slash is "/abc". It is deleted whole if SmileUtils.containsKey accepts it;
                    // otherwise only "c" is removed.
                    String text = this.activity.mEtCommentContent.getText().toString().substring(0, selectionStart);
                    int lastIndexOf = text.lastIndexOf("/");
                    // Remove a whole emoticon code before the cursor, otherwise a single character
                    if (lastIndexOf != -1) {
                        if (SmileUtils.containsKey(text.substring(lastIndexOf, selectionStart).toString())) {
                            this.activity.mEtCommentContent.getEditableText().delete(lastIndexOf, selectionStart);
                        } else {
                            this.activity.mEtCommentContent.getEditableText().delete((selectionStart - 1), selectionStart);
                        }
                    } else {
                        this.activity.mEtCommentContent.getEditableText().delete((selectionStart - 1), selectionStart);
                    }
                }
            }
        } catch (Exception e) {
        }
        return;
    }
}
