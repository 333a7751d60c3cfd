/*
 * Sorts ItemNode objects in ascending order of their order field.
 */
package com.tortetec.youyoujourney.view;

import java.util.Comparator;

final class NodeOrderComparator implements Comparator {

    NodeOrderComparator() {}

    public int compareOrder(ItemNode left, ItemNode right) {
        // Example: orders 3 and 5 give -2, so the node with order 3 comes first.
        return left.order - right.order;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts its arguments, so every element must be an ItemNode.
        return compareOrder((ItemNode) o1, (ItemNode) o2);
    }

}
