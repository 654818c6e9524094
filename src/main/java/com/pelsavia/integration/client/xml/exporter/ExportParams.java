/*
 * Asks registered listeners, through one shared XMLExporterParams per class name, whether a
 * Business Object class is exported and with which fields. The answers are stored in the
 * ObjectTracker, and code parameters are loaded as a chain: code type, then code, then code
 * assignment.
 */
package com.pelsavia.integration.client.xml.exporter;

import java.util.List;

class ExportParams
{
  String[] fields;
  boolean included = true;

  static ExportParams load(
    XMLExporter           xmlExporter,
    List<XMLExporterListener> listeners,
    String                  strClassName)
  {
    ExportParams lp = new ExportParams();

    // With no listener list the defaults stand: included is true and fields stays null.
    if (listeners == null)
      return lp;

    XMLExporterParams boParams =
      new XMLExporterParams(strClassName);

    XMLExporterEvent eLoad = new XMLExporterEvent(xmlExporter, boParams);
    // Every listener gets the same params object, so a later listener can overwrite what an
    // earlier one set.
    for (XMLExporterListener listener : listeners)
      listener.businessObjectExporting(eLoad);

    lp.included = boParams.isIncluded();
    lp.fields   = boParams.getFields();

    return lp;
  }
  
  
  static void loadCodeParams(
    XMLExporter               xmlExporter,
    List<XMLExporterListener> listeners,
    String                  prefix,
    ObjectTracker           objectTracker)
  {
    String     codeTypeName   = prefix + "CodeType";
    ExportParams lpCodeTypes = load(xmlExporter, listeners, codeTypeName);
    objectTracker.setParams(codeTypeName, lpCodeTypes);

    // A level's params are loaded and stored only when the level above it is included.
    if (lpCodeTypes.included)
    {
      String     codeName = prefix + "Code";
      ExportParams lpCodes  = load(xmlExporter, listeners, codeName);
      objectTracker.setParams(codeName, lpCodes);

      if (lpCodes.included)
      {
        String     codeAssignmentName   = prefix + "CodeAssignment";
        ExportParams lpCodeAssignments =
          load(xmlExporter, listeners, codeAssignmentName);

        objectTracker.setParams(codeAssignmentName, lpCodeAssignments);
      }
    }
  }
}
