package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
 * <p>Defines basic properties and behaviors of an object that notifies
 * ImportEventsListener objects of import event occurrences.</p>
 *
 */
public interface ImportEventNotifier
{
    /**
     * <p> Notifies ImportEventsListeners of an ImportEvent that has occurred.
     * Global or project-specific data can trigger an ImportEvent.
     *
     * @param importEvent import event that triggers this notification
     *
     * @param objectName name of the object considered for notification. This
     * is the name of an object, such as Project, UserDefinedFieldType,
     * ResourceCode, Activity, etc. Note that only top-most objects are
     * notified, from which further data is processed through the elements
     * hierarchy.
     *
     * @param isGlobalData true, if the object type queued for notification is
     * global data; false if project-specific data
     *
     * @throws XMLImporterException if a serious error occurs in the implementing class
     *
     * @throws XMLProcessingException an error occurred while processing XML data
     */
    public void notifyListener(final ImportEvent importEvent,
                               final String objectName,
                               final boolean isGlobalData)
            throws XMLImporterException,
                   XMLProcessingException;
}
