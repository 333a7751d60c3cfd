/*
 * Empty interface that DefaultProgressListener implements and ProgressHolder stores.
 */
package com.tortetec.youyoujourney.progress;

public interface ProgressListenerBase{
	
}
