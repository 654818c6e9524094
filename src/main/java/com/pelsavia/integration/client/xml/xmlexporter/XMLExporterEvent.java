package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.EventObject;

/**
 * Contains information about an XMLExporter event.
 */
public class XMLExporterEvent extends EventObject
{
    /**
     * Create an event.
     *
     * @param xo         the exporter to which the event pertains
     * @param boParams   the params that contain the details about the event
     */
    XMLExporterEvent(XMLExporter xo, XMLExporterParams boParams)
    {
        super(xo);

        // Listeners read and change this same params object, so whatever they set on it is what
        // the code creating the event reads back afterwards.
        parameters = boParams;
    }

    /**
     * Retrieve the parameters that contain information about the
     * business object that is about to be exported.
     *
     * @return  the parameters that contain information about the
     *          business object that is about to be exported
     */
    public XMLExporterParams getParameters()
    {
        return parameters;
    }
    
    /**
     * Set once in the constructor and never replaced, though the object it refers to can still be
     * changed.
     */
    private XMLExporterParams parameters;
}
