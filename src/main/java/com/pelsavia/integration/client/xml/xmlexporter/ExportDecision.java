package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.List;

/**
 * Contains the export parameters that were applied to a given class name.
 */
public class ExportDecision
{
    String[] fields;

    /**
     * Matches the params default, so a decision made with no listeners means "export".
     */
    boolean included = true;

    public String[] getFields() { return fields; }

    public boolean isIncluded() { return included;}

    /**
     * Decide the details surrounding a class name.
     *
     * In other words, should the class be exported? Should only specific fields of that class be exported? If so, which fields?
     *
     * The decisions made by an ExportDecision instance are used by exporters
     * to decide whether to export a businessobject, and if so which fields.
     */
    public static ExportDecision decide(XMLExporter xlExporter, List<XMLExporterListener> listeners, String strClassName)
    {
        ExportDecision ret = new ExportDecision();

        // With no listeners there is nothing to ask, so the result is included with fields left
        // null rather than empty.
        if (listeners == null){ return ret; }

        XMLExporterParams boParams = new XMLExporterParams(strClassName);
        XMLExporterEvent eLoad = new XMLExporterEvent(xlExporter, boParams);
        // Every listener sees the same params in list order, so a later listener can override an
        // earlier one.
        for (com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener listener : listeners) { listener.businessObjectExporting(eLoad); }
        ret.included = boParams.isIncluded();
        // getFields returns a copy, so nothing that changes the params later can alter this
        // decision.
        ret.fields = boParams.getFields();

        return ret;
    }

    /**
     * Convenience method to pre-determine the export details for the related code classes.
     *
     * @param xlExporter Exporter issuing the request
     * @param listeners known listeners for export events
     * @param prefix prefix for the related code class names
     * @param objectTracker tracker to which the decisions will be attached
     */
    public static void trackCodeHierarchy(XMLExporter xlExporter, List<XMLExporterListener> listeners, String prefix, ObjectTracker objectTracker)
    {
        // parent class
        String strClassName = prefix + "CodeType";
        // Each level is decided only if the level above it was included. For example, if CodeType
        // is excluded, no decision is stored for Code or CodeAssignment, and getDecision returns
        // null for them.
        ExportDecision ex = ExportDecision.decide(xlExporter, listeners, strClassName);
        objectTracker.putDecision(strClassName, ex);

        // if included do it again for the child
        if (ex.isIncluded())
        {
            strClassName =  prefix + "Code";
            ex = ExportDecision.decide(xlExporter, listeners, strClassName);
            objectTracker.putDecision(strClassName, ex);

            if (ex.isIncluded())
            {
                // again for the "assignments" ...
                strClassName = prefix + "CodeAssignment";
                ex = ExportDecision.decide(xlExporter, listeners, strClassName);
                objectTracker.putDecision(strClassName, ex);
            }
        }
    }
}
