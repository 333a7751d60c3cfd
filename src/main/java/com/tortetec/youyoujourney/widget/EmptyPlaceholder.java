/*
 * Declares a package-private class that has no fields or methods.
 */
package com.tortetec.youyoujourney.widget;

class EmptyPlaceholder {
}
