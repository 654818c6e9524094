package com.pelsavia.integration.client.xml.exporter;

import java.util.EventObject;

/** 
 * The event propagated by the {@link XMLExporter
 * com.pelsavia.integration.client.xml.exporter.XMLExporter} to notify listeners that a new Business
 * Object in the hierarchy is about to be exported. Listeners can then
 * include or exclude the Business Object from the export, or can specify
 * which fields to export. {@link XMLExporter
 * com.pelsavia.integration.client.xml.exporter.XMLExporter} allows clients to
 * register a listener class for receiving notifications of when new
 * Business Objects are about to be exported by implementing {@link
 * XMLExporterListener com.pelsavia.integration.client.xml.exporter.XMLExporterListener}.
 *
 */
public class XMLExporterEvent
extends  EventObject
{
  /**
   * Contains the information about the parameters specified by entity
   * listeners during XML export.
   */
  private XMLExporterParams parameters;


  /**
   * Constructs an object to hold the properties of a {@link EventObject
   * java.util.EventObject}.
   * 
   *
   * @param object The {@link XMLExporter
   * com.pelsavia.integration.client.xml.exporter.XMLExporter} instance.
   * @param boParams The {@link XMLExporterParams
   * com.pelsavia.integration.client.xml.exporter.XMLExporterParams} instance.
   */
  XMLExporterEvent(
    XMLExporter    object,
    XMLExporterParams boParams)
  {
    // The exporter becomes the event source, so listeners can call getSource to tell which export
    // raised it.
    super(object);
    // The same params object is handed to every listener, so each sees edits made by the listeners
    // before it.
    this.parameters = boParams;
  }


  /**
   * Returns the container that lets you specify what fields to export
   * in the Business Object to be exported. See {@link XMLExporterParams
   * com.pelsavia.integration.client.xml.exporter.XMLExporterParams} for a full
   * description of what can be modified.
   * 
   *
   * @return The object that contains the parameters specified by the
   *  listener.
   */
  public XMLExporterParams getParameters()
  {
    // Returns the live holder, not a copy; listener changes are read back by the exporter after
    // notification.
    return this.parameters;
  }
}
