/*
 * Callback receiving the paths to use, in the order of the source list.
 */
package com.tortetec.youyoujourney.uitls;

import java.util.List;

public interface OnCompressListener {
    void onCompressFinish(List<String> compressPaths);
}
