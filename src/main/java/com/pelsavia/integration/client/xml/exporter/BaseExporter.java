package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.exporter.objects.IdRelationSource;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base for exporters of one object type; subclasses share the tracker, so references found while
 * writing one type are gathered for later types.
 */
public
abstract class BaseExporter
{
  /**
   * Container for export information.
   *
   * @exclude
   */
  XMLExporter    xmlExporter;
  /**
   * Stores the spacing cache.
   *
   * @exclude
   */
  SpacingCache spacingCache;
  /**
   * Contains all the exported data.
   *
   * @exclude
   */
  BOExportData exportData;
  /**
   * Keeps track of all the tracked objects.
   *
   * @exclude
   */
  ObjectTracker       objectTracker;

  /**
   * UDF assignments.
   *
   * @exclude
   */
  Map<UDFSubjectArea,Map<ObjectId,List<UDFValue>>> udfAssignments;
  
  /**
   * Activity Code assignments.
   *
   * @exclude
   */
  Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments;

  XMLClientAccessor accessor;
  

  BaseExporter(
    XMLExporter    xmlExporter,
    SpacingCache   spacingCache,
    BOExportData   exportData,
    ObjectTracker  objectTracker)
  {
    // BaseExporter.class is passed so the accessor's caller check passes for every subclass.
    this.accessor      = XMLClientAccessor.getInstance(BaseExporter.class);
    this.xmlExporter   = xmlExporter;
    this.spacingCache  = spacingCache;
    this.exportData    = exportData;
    this.objectTracker = objectTracker;
  }

  SpacingCache getSpacingCache()
  {
    return this.spacingCache;
  }


  void setUdfAssignments(
    Map<UDFSubjectArea,Map<ObjectId,List<UDFValue>>> hmUDFAssignments)
  {
    this.udfAssignments = hmUDFAssignments;
  }



  Map<UDFSubjectArea,Map<ObjectId,List<UDFValue>>> getUdfAssignments()
  {
    return this.udfAssignments;
  }



  Map<ObjectId,List<UDFValue>> getUdfAssignmentsFor(
    UDFSubjectArea subjectArea)
  {
    // Null when no UDF assignments were loaded, so callers treat it as "no UDFs for any area".
    if (this.udfAssignments == null)
      return null;
    
    return this.udfAssignments.get(subjectArea);
  }



  void setActCodeAssignments(
    Map<ObjectId,List<ActivityCodeAssignment>> hmActCodeAssignments)
  {
    this.actCodeAssignments = hmActCodeAssignments;
  }



  Map<ObjectId,List<ActivityCodeAssignment>> getActCodeAssignments()
  {
    return this.actCodeAssignments;
  }



  void trackObjects(
    String     sClassName,
    ObjectId[] objIds)
  {
    // A null array throws NullPointerException; null elements are skipped by track.
    for (int i = 0; i < objIds.length; i++)
      {
        this.objectTracker.track(sClassName, objIds[i]);
      }
  }



  void trackCodeValues(
    IdRelationSource ct,
    String            sValueBusinessObjectName)
  {
    trackCodes(this.objectTracker, ct.getRelatedIds(),
      sValueBusinessObjectName);
  }



  /**
   * Static so it can fill any tracker, not only this exporter's; each code type's ids are merged,
   * not replaced.
   */
  static void trackCodes(
    ObjectTracker                   objectTracker,
    Map<ObjectId,Set<ObjectId>> codes,
    String                           sValueBusinessObjectName)
  {
    for (Iterator<Map.Entry<ObjectId,Set<ObjectId>>> itCodes =
        codes.entrySet().iterator();
        itCodes.hasNext();)
      {
        Map.Entry<ObjectId,Set<ObjectId>> entry =
          itCodes.next();
        
        objectTracker.trackCategoryAll(
          sValueBusinessObjectName, entry.getKey(),
          entry.getValue());
      }
  }



  /**
   * Returns a Boolean value that tells us if the specified field is
   * supported by the given Business Object instance.
   * The field must be one that is supported by the {@link
   * com.pelsavia.integration.client.bo.BusinessObject BusinessObject}
   * (including any custom fields, such as a UDF that has been created
   * for it).
   * 
   *
   * @param  bo         Object for which to check field.
   * @param  sFieldName Field name to check.
   *
   * @return True if the field is supported, false if it is not.
   *
   * @throws InvalidFieldException   if an invalid field is requested.
   * @throws BusinessObjectException if some other error occurred while
   *                                 loading objects.
   */
  boolean hasField(
    BusinessObject bo,
    String         sFieldName)
    throws InvalidFieldException,
	   BusinessObjectException

  {
    // Lets exporters skip getters for fields not loaded, which would otherwise throw.
    return this.accessor.hasField(bo, sFieldName);
  }



  /**
   * Does the actual export.
   * 
   *
   * @param psCE              The stream to export to.
   * @param bo                The {@link
   *                          com.pelsavia.integration.client.bo.BusinessObject
   *                          com.pelsavia.integration.client.bo.BusinessObject}
   *                          to export.
   * @param iSpacingMultiple  The current location in the hierarchical
   *                          structure.
   *
   * @throws ServerException  if a generic error occurred on the
   *                          server.
   * @throws NetworkException if a network error occurred.
   * @throws BusinessObjectException if a Business Object error occurred.
   */
  abstract void exportObject(
    PrintStream   psCE,
    BusinessObject bo,
    int            iSpacingMultiple)
    throws ServerException,
	   NetworkException,
	   BusinessObjectException;
}
