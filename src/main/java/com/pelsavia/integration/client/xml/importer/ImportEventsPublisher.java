/*
 * Lets an ImportPhaseListener register through addListener.
 */
package com.pelsavia.integration.client.xml.importer;

public interface ImportEventsPublisher {

    public void addListener(ImportPhaseListener listener);
}
