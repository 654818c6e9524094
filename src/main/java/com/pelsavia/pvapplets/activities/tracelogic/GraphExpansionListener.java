package com.pelsavia.pvapplets.activities.tracelogic;

/**
 * Declares a pair of callbacks, startExpansion and endExpansion, around a graph expansion.
 */
public interface GraphExpansionListener {
	public void startExpansion();
	public void endExpansion();

}
