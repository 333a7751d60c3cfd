/*
 * Orders CityItems by their initial string, treating null as empty. Items whose first character is
 * a Latin letter A–Z in either case come before all others. Letters compare case-insensitively by
 * first character, and any remaining tie falls back to String.compareTo on the whole initial.
 */
package com.tortetec.youyoujourney.user.location;

import java.util.Comparator;

/**
 * 按首字母排序，字母开头的在前，"#" 等其它的排在最后；首字母相同的保持原顺序。
 */
public class CityComparator implements Comparator<CityItem> {

    @Override
    public int compare(CityItem o1, CityItem o2) {
        String l1 = o1.getInitial() == null ? "" : o1.getInitial();
        String l2 = o2.getInitial() == null ? "" : o2.getInitial();
        boolean letter1 = isLetter(l1);
        boolean letter2 = isLetter(l2);
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        // Letters compare by uppercase code, e.g. 'b' against 'D' gives 66 − 68 = −2, so b comes
        // first. The same letter in different case falls through, and there "a" against "A" gives
        // 97 − 65 = 32, so "A" comes first.
        if (letter1 && Character.toUpperCase(l1.charAt(0)) != Character.toUpperCase(l2.charAt(0))) {
            return Character.toUpperCase(l1.charAt(0)) - Character.toUpperCase(l2.charAt(0));
        }
        // Callers group by the whole initial, so equal initials must stay next to each other.
        return l1.compareTo(l2);
    }

    /**
     * An empty initial, which includes a null one, counts as not a letter, so such items sort with
     * "#" after all letters.
     */
    private static boolean isLetter(String s) {
        if (s.length() == 0) {
            return false;
        }
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
