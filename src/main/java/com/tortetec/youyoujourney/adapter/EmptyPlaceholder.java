/*
 * Empty package-private class with no fields or methods.
 */
package com.tortetec.youyoujourney.adapter;

class EmptyPlaceholder {
}
