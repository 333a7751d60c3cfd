/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tortetec.youyoujourney.presenter.user;

class UnusedPlaceholder {
}
