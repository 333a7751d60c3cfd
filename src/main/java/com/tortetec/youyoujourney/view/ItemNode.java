/*
 * Holds one entry's data, its sort order and its selection flag.
 */
package com.tortetec.youyoujourney.view;

class ItemNode {

    Object data;
    int order;
    boolean selected;

    ItemNode() {}

}
