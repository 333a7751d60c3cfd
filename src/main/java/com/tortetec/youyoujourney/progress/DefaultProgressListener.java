/*
 * Empty ProgressListenerBase implementation that ProgressHolder uses as its default listener.
 */
package com.tortetec.youyoujourney.progress;

public class DefaultProgressListener implements ProgressListenerBase{

}
