package com.pelsavia.integration.client.xml.xmlimporter.event;

/**
 * <p>Import events, for which ImportEventsListener objects can be notified.</p>
 * <br><br>
 * 
 *
 */
public enum ImportEvent
{
    /**
     * <p>Notifies that the importing of global data has started.</p>
     * <br><br>
     * 
     */
    GLOBAL_STARTED,

    /**
     * <p>Notifies that the importing of global data has completed.</p>
     * <br><br>
     * 
     */
    GLOBAL_COMPLETED,

    /**
     * <p>Notifies that the importing of a project is about to start.</p>
     * <br><br>
     * 
     */
    PROJECT_STARTED,

    /**
     * <p>Notifies that the importing of a project has completed.</p>
     * <br><br>
     * 
     */
    PROJECT_COMPLETED,

    /**
     * <p>Notifies that the importing of an object (and its child objects in the
     * element hierarchy) is completed.</p>
     * <br><br>
     */
    OBJECT_COMPLETED
}
