/*
 * Orders Pair<Long, EMConversation> entries by their Long key, largest first. Equal keys compare
 * as 0.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final ConversationPresenter presenter;

    ConversationComparator(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    public int compareByTime(Pair<Long, EMConversation> p1, Pair<Long, EMConversation> p2) {
        if (p1.first == p2.first || (p1.first != null && p1.first.equals(p2.first))) return 0;
        // Example: keys 5 and 9. p2 is larger, so the result is 1 and the pair keyed 9 sorts
        // ahead.
        if (p2.first > p1.first) return 1; else return -1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((Pair<Long, EMConversation>)o1,(Pair<Long, EMConversation>)o2);
    }
}
