/*
 * Base for exporters that write one kind of object to an XML stream and register referenced ids in
 * a shared ExportIdCollector. Subclasses receive the owning XMLExporter, the filter context, the
 * name paths and the collector through the constructor, may receive UDF value and activity code
 * maps through setters, and implement export. Helper methods copy id arrays and code-assignment
 * maps into the collector and ask the access provider whether a field is selected.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.XMLAccessProvider;
import com.pelsavia.integration.client.xml.xmlexporter.objects.CodeAssignmentMap;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseExporter
{
  XMLExporter exporter;
  XMLAccessProvider logger;
  ExportContext filter;
  NamePaths namePaths;
  ExportIdCollector idCollector;
  /**
   * UDF values grouped by subject area, then by owning object id; null until setUdfValues is
   * called.
   */
  Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> udfValues;
  Map<ObjectId, List<ActivityCodeAssignment>> activityCodes;


  BaseExporter(
    XMLExporter exporter,
    ExportContext filter,
    NamePaths namePaths,
    ExportIdCollector idCollector)
  {
    // The provider is looked up for BaseExporter, not for the concrete subclass.
    logger = XMLAccessProvider.getInstance(BaseExporter.class);

    this.exporter = exporter;
    this.filter = filter;
    this.namePaths = namePaths;
    this.idCollector = idCollector;
  }


  ExportContext getFilter()
  {
    return filter;
  }

  
  void setUdfValues(Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> map)
  {
    this.udfValues = map;
  }
  
  
  Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> getUdfValues()
  {
    return udfValues;
  }
  

  /**
   * Yields null both when no map was set and when the subject area has no entry.
   */
  Map<ObjectId, List<UDFValue>> getUdfValues(UDFSubjectArea subjectArea)
  {
    if (udfValues == null)
    {
      return null;
    }
    return udfValues.get(subjectArea);
  }
  
  
  void setActivityCodes(Map<ObjectId, List<ActivityCodeAssignment>> map)
  {
    activityCodes = map;
  }
  

  Map<ObjectId, List<ActivityCodeAssignment>> getActivityCodes()
  {
    return activityCodes;
  }
  

  /**
   * objectIds must be non-null; the collector's addId drops null elements.
   */
  void addIds(String id, ObjectId[] objectIds)
  {
    for (int i = 0; i < objectIds.length; i++)
    {
      idCollector.addId(id, objectIds[i]);
    }
  }


  void exportAssignments(CodeAssignmentMap acAccess, String id)
  {
    addAllEntries(idCollector,
      acAccess.getCodeObjectIdsByType(),
      id);
  }
  
  
  /**
   * Each map key is cast to a parent ObjectId and each value to a collection of ids, then stored
   * under the given type name; any other key or value type fails with ClassCastException.
   */
  static void addAllEntries(
    ExportIdCollector idCollector,
    Map map,
    String id)
  {
    for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)iter.next();
      idCollector.addRelatedIds(id,
        (ObjectId)entry.getKey(), (Collection)entry.getValue());
    }
  }
  
  
  /**
   * Delegates the decision to the access provider's checkFieldAccess for this template and field
   * name.
   */
  boolean isFieldSelected(
    BusinessObject boTemplate,
    String fieldName)
      throws InvalidFieldException, BusinessObjectException
  {
    return logger.checkFieldAccess(boTemplate, fieldName);
  }
  

  abstract void
    export(PrintStream ps,
           BusinessObject boTemplate,
           int level)
    throws ServerException, NetworkException, BusinessObjectException;
}
