/*
 * Holds a progress listener, which starts as a DefaultProgressListener instance.
 */
package com.tortetec.youyoujourney.progress;

public class ProgressHolder{
	
	public ProgressHolder(int position){
	}
	
	ProgressListenerBase listener = new DefaultProgressListener();
		
}
