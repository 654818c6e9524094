package com.pelsavia.integration.client.xml.exporter;

import java.util.List;

/**
 *  Class which holds the data needed for each BO load by the exporter, and is
 *  obtained during the exporter event processing.
 *  <P>
 *  This class is only visible within this package.
 */
class LoadParam
{
    String[] fields;
    boolean included = true;
    
    /**
     *  Go get the parameter information.
     *
     *  @param  xmlExporter  Instance of exporter to be used.
     *  @param  listeners  List of possible listeners to notify.  This may be null
     *          if there were no listeners registered.
     *  @param  strClassName BO "class" for which parameters are needed.
     * 
     *  @return LoadParam object for the requested class name.  This object is never
     *          null.
     */
    static LoadParam getLoadParam(XMLExporter xmlExporter,
                                  List<XMLExporterListener> listeners,
                                  String strClassName)
    {
        LoadParam lp = new LoadParam();
        
        // With no listeners, the class is included and fields stay null; ExportData turns null
        // fields into an empty array.
        if(listeners == null)
            return lp;
        
        // Create the data object for the event.
        XMLExporterParams boParams = new XMLExporterParams(strClassName);
        XMLExporterEvent eLoad = new XMLExporterEvent(xmlExporter, boParams);
        
        
        // Send the notification to allow UDFs to be added to the list.
        for(XMLExporterListener listener : listeners)
            listener.businessObjectExporting(eLoad);
        
        // The return value will tell if this BO is to be included.
        lp.included = boParams.isIncluded();
        
        // Store the list of fields so that the code which actually does the
        // export can use it.
        lp.fields = boParams.getFields();
        
        return lp;
    }
    
    /**
     *  Get all the load parameter info for the given code type, plus the code and
     *  code assignments if the code type was included by the exporter listener
     *  event.  The load param info will only be kept in the given object tracker.
     *  
     *  @param  xmlExporter  Instance of exporter to be used.
     *  @param  listeners  List of possible listeners to notify.  This may be null
     *          if there were no listeners registered.
     *  @param  prefix  Prefix for the code-related entry, e.g. proj, activity,
     *          resource.
     *  @param  objectTracker  ObjectTracker instance where the code-related LoadParam
     *          instances will be stored.
     */
    static void getCodeLoadParams(XMLExporter xmlExporter, List<XMLExporterListener> listeners,
                                  String prefix, ObjectTracker objectTracker)
    {
        // Get the code type info first.
        String codeTypeName = prefix + "CodeType";
        // Each level is stored in the tracker even when excluded, so a later lookup finds the
        // exclusion rather than null.
        LoadParam lpCodeTypes = LoadParam.getLoadParam(xmlExporter, listeners, codeTypeName);
        objectTracker.setSpecialLoadParam(codeTypeName, lpCodeTypes);
        
        // Process the code entry only if the code type is included.
        if(lpCodeTypes.included)
        {
            // Now get the code fields to load.
            String codeName = prefix + "Code";
            LoadParam lpCodes = LoadParam.getLoadParam(xmlExporter, listeners, codeName);
            objectTracker.setSpecialLoadParam(codeName, lpCodes);
            
            // If this is included, then get the assignments.
            if(lpCodes.included)
            {
                // Now get the code assignment fields to load.
                String codeAssignmentName = prefix + "CodeAssignment";
                LoadParam lpCodeAssignments = LoadParam.getLoadParam(xmlExporter, listeners, codeAssignmentName);
                objectTracker.setSpecialLoadParam(codeAssignmentName, lpCodeAssignments);
            }
        }
    }
}
