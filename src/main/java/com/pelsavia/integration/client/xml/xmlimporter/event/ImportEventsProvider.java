/*
 * Declares a source of import events: ImportEventsListener instances are added and removed, and
 * notifyListener passes on an event, a business object name and a batch flag, and may fail with
 * importer or XML exceptions.
 */
package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public interface ImportEventsProvider extends ImportEventNotifier
{
  public void registerListener(ImportEventsListener importEventListener);
  public void unregisterListener(ImportEventsListener importEventListener);

  public void notifyListener(ImportEvent event, String boName, boolean isBOBatch) throws XMLImporterException, XMLProcessingException;

}
