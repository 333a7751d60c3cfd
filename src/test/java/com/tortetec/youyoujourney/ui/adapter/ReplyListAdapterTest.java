/*
 * Builds one reply row from ReplyListAdapter, fires the ReplyTargetClickSpan in its text and
 * checks which user the started activity is for. The replier ("traveller", 小林) and the replied-to
 * user ("guide", 阿海) have different ids, so the assertions tell them apart.
 */
package com.tortetec.youyoujourney.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity;
import com.tortetec.youyoujourney.testutil.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** In a reply line the replied-to name opens that user's page, not the replier's. */
@RunWith(RobolectricTestRunner.class)
public class ReplyListAdapterTest {

    @Test
    public void repliedToNameOpensThatUsersPage() {
        // No screen of an earlier test is current, so the page is started from the application.
        AppRunner.forgetCurrentScreen();
        ReplysEntity reply = new ReplysEntity();
        reply.uid = "traveller";
        reply.username = "小林";
        reply.content = "老街口那家";
        List<ReplysEntity> replies = new ArrayList<>();
        replies.add(reply);
        ReplyListAdapter adapter = new ReplyListAdapter(null, null, "阿海", "guide", replies);
        // A null convertView makes getView inflate a fresh row. The reply text is the TextView
        // found under weekdayFormatText.
        TextView line = (TextView) adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.weekdayFormatText);
        ((Spanned) line.getText()).getSpans(0, line.length(), ReplyTargetClickSpan.class)[0].onClick(line);
        // Because no screen is current, the intent is recorded on the application, where this
        // shadow reads it back.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Expecting "guide" rather than the reply's own uid "traveller" is what shows the span
        // opens the replied-to user's page.
        assertEquals("guide", opened.getStringExtra("uid"));
        assertEquals("阿海", opened.getStringExtra("username"));
    }
}
