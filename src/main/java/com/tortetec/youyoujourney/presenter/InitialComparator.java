/*
 * Orders strings by the UTF-16 value of their first character only. For example, "B" against "D"
 * gives -2.
 */
package com.tortetec.youyoujourney.presenter;

import java.util.Comparator;

/** 首字母比较器 */
class InitialComparator implements Comparator<String> {
    /**
     * Both strings must be non-empty, or charAt(0) throws.
     */
    public int compareInitials(String initial1, String initial2) {
        return initial1.charAt(0) - initial2.charAt(0);
    }

    @Override
    public int compare(String o1, String o2) {
        return compareInitials(o1, o2);
    }

}
