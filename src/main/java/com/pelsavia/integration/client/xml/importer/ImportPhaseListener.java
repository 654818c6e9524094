package com.pelsavia.integration.client.xml.importer;

/**
  * A call-back that receives notifications of the import phases.
  */
public interface ImportPhaseListener
{
    /**
     * Callback function for receiving phase event notifications.
     *
     * @param phase  the import phase whose callback is being invoked.
     */
    void onPhase(ImportPhase phase) throws XMLImporterException;
}
