/*
 * Lets import phase listeners be registered with and removed from a handler.
 */
package com.pelsavia.integration.client.xml.importer;

public interface ImportHandler {
	public abstract void addListener(ImportPhaseListener listener);

	public abstract void removeListener(ImportPhaseListener listener);
}
