package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
 * <p>Listens for notifications of import events while XMLImporter is importing
  * XML data into a database.</p>
  * <br><br>
 * 
 *
 */
public interface ImportEventsListener
{
    /**
     * <p>Notifies of an import event. The notification will fire when
     * <ul>
     * <li>global data import has started</li>
     * <li>global data import has completed</li>
     * <li>project import has started</li>
     * <li>project import has completed</li>
     * <li>in an import element hierarchy a top-most object has been successfully imported</li>
     * </ul>
     * </p>
     *
     * <p>The objectName is passed as a parameter along with an indication
     * whether the import event is respect to global or project-specific
     * objects. If the object name is null, it indicates that the event is
     * respect to global import in the case where isProjectSpecific is false,
     * or project import in the case where isProjectSpecific is true.
     * Otherwise, objectName will be the name of an object (such as Project,
     * UserDefinedFieldType, ResourceCode, Activity, etc.).</p>
     *
     * <p>Note that the functional behavior of an implementation of this method
     * should be fairly light as it may be called repeatedly during the course
     * of an import.</p>
     *
     * @param event the import event that occurred
     *
     * @param objectName the name of the object that has completed import.
     * Note that only top-most objects are notified, from which further data
     * will be processed through the elements hierarchy. Additionally, the
     * objectName parameter is null in the case of import started/completed
     * notification events.
     *
     * @param isProjectSpecific is true if import of project data is in
     * progress; false if global data import is in progress
     *
     * @throws XMLImporterException if a serious error occurs in the implementing class
     *
     * @throws XMLProcessingException an error occurred while processing XML data
     */
    public void importEventNotification(final ImportEvent event,
                                        final String objectName,
                                        final boolean isProjectSpecific)
            throws XMLImporterException,
                   XMLProcessingException;
}
