package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.List;

/**
 * Class holding information identifying which fields are to be included in a load.
 */
public class LoadParam
{
    /**
     * The fields
     */
    String[] fields;

    /**
     * True if included
     */
    boolean included = true;

    /**
     * Get the fields
     *
     * @return the fields
     */
    public String[] getFields()
    {
        return fields;
    }

    /**
     * Determine if this class is included
     *
     * @return true if included
     */
    public boolean isIncluded()
    {
        return included;
    }

    /**
     * Get the load param for the specified class name
     *
     * @param xmlExporter the xml exporter
     * @param listeners listeners
     * @param strClassName class name
     * @return load param
     */
    public static LoadParam getLoadParam(XMLExporter xmlExporter, List<XMLExporterListener> listeners, String strClassName)
    {
        // Defaults are included = true and fields = null. With no listeners, that is what is
        // returned.
        LoadParam lp = new LoadParam();

        if (listeners == null)
            return lp;

        XMLExporterParams boParams = new XMLExporterParams(strClassName);
        XMLExporterEvent eLoad = new XMLExporterEvent(xmlExporter, boParams);

        // Every listener gets the same params object and may change it. Inclusion and fields are
        // read only after all listeners have run.
        for (XMLExporterListener listener : listeners)
            listener.businessObjectExporting(eLoad);

        lp.included = boParams.isIncluded();

        lp.fields = boParams.getFields();

        return lp;
    }

    /**
     * Get the load param details for the code type, code and code assignment objects with the given prefix
     *
     * @param xmlExporter the xml exporter
     * @param listeners listeners
     * @param prefix code type prefix name
     * @param objectTracker the object tracker
     */
    public static void getCodeLoadParams(XMLExporter xmlExporter, List<XMLExporterListener> listeners, String prefix, ObjectTracker objectTracker)
    {
        // Names are built by suffix. E.g. prefix "Activity" gives "ActivityCodeType",
        // "ActivityCode" and "ActivityCodeAssignment".
        String codeTypeName = prefix + "CodeType";
        LoadParam lpCodeTypes = LoadParam.getLoadParam(xmlExporter, listeners, codeTypeName);
        objectTracker.setSpecialLoadParam(codeTypeName, lpCodeTypes);

        // Codes are queried only when code types are included, and assignments only when codes
        // are. Skipped levels get no special load param in the tracker.
        if (lpCodeTypes.included)
        {
            String codeName = prefix + "Code";
            LoadParam lpCodes = LoadParam.getLoadParam(xmlExporter, listeners, codeName);
            objectTracker.setSpecialLoadParam(codeName, lpCodes);

            if (lpCodes.included)
            {
                String codeAssignmentName = prefix + "CodeAssignment";
                LoadParam lpCodeAssignments = LoadParam.getLoadParam(xmlExporter, listeners, codeAssignmentName);
                objectTracker.setSpecialLoadParam(codeAssignmentName, lpCodeAssignments);
            }
        }
    }
}
