package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for reading data.
 * 
 */
public class ReadProcessorBase
{

  /**
   * Collect the ObjectId from each WBS.
   * 
   * @param wbsList The WBS list.
   * @return A set of WBS ObjectIds.
   * @throws BusinessObjectException 
   */
  protected static Set<ObjectId> collectObjectIds(
    List<WBS> wbsList)
    throws BusinessObjectException
  {
    // Duplicate ObjectIds collapse into one entry. The set serves only as a membership lookup for
    // parent ids in extractRootWBSList.
    Set<ObjectId> objectIdSet = new HashSet<ObjectId>();
    for (WBS wbs : wbsList)
    {
      ObjectId objectId = wbs.getObjectId();
      if (objectId == null)
      {
        // This is an unchecked exception, so a single WBS without an ObjectId aborts the whole
        // collection and not just that entry.
        throw new SyncRuntimeException("ObjectId field not found in WBS.");
      }
      
      objectIdSet.add(objectId);
    }
    return objectIdSet;
  }

  /**
   * Extract the root WBSs.
   * 
   * @param wbsList The WBS list.
   * @param objectIdSet The set of object ids used to lookup parent
   * ObjectIds. WBSs are removed from this set as they processed.
   * @return List of root WBSs.
   * @throws BusinessObjectException 
   */
  protected static List<WBS> extractRootWBSList(
    List<WBS> wbsList,
    Set<ObjectId> objectIdSet)
    throws BusinessObjectException
  {
    List<WBS> rootWBSList = new ArrayList<WBS>();
    
    // Root WBSs are WBSs that *don't* have a parent object id, or are
    // WBSs that do have a parent object id but are *not* a member of
    // this WBS list.
    Iterator<WBS> iterWBS = wbsList.iterator();
    while (iterWBS.hasNext())
    {
      WBS wbs = iterWBS.next();
      
      ObjectId parentObjectId = wbs.getParentObjectId();
      // A parent that is absent from the set counts as outside this batch, so that WBS is treated
      // as a root. Because the set shrinks after each call, repeated calls peel off one level at a
      // time. For example, with A, B (parent A) and C (parent B), the first call returns [A] and
      // the second returns [B].
      if (parentObjectId != null && objectIdSet.contains(parentObjectId))
      {
        // This is a non-root WBS.
        continue;
      }
      
      rootWBSList.add(wbs);
      // This mutates the caller's list, so the list must support Iterator.remove. Whatever is left
      // in it are the WBSs still waiting for a later level.
      iterWBS.remove();
    }

    // Remove the root WBS object ids from the object id cache.
    for (WBS wbs : rootWBSList)
    {
      // Removal is deferred until after the scan. Removing ids inside the loop would let a child
      // that appears later in the same list see its parent gone and be returned in the same level.
      objectIdSet.remove(wbs.getObjectId());
    }
    
    return rootWBSList;
  }

  /**
   * ForeignObjectId must stay in this list, because loadUDFAssignments keys its map by it.
   */
  private static String[] udfFieldNames = 
    { "UDFTypeObjectId",
      "ForeignObjectId",
      "UDFTypeSubjectArea",
      "UDFTypeDataType",
      "UDFCodeObjectId",
      "CodeValue",
      "Cost",
      "Double",
      "FinishDate",
      "Indicator",
      "Integer",
      "StartDate",
      "Text" };
  
  /**
   * Loads User DefinedValues
   * 
   * @param session The Session object representing a connection to the
   * PrimaveraTM Enterprise Project Management application.
   * @param projectObjectId The ProjectObjectId to which the UDFs are assigned.
   * @param subjectArea The UDF subject area.
   * @return Map<ObjectId,List> The map of UDFs, keyed by foreign obejct id.
   * @throws BusinessObjectException When data access problems are encountered.
   * @throws NetworkException When client-server communication error occurs.
   * @throws ServerException When server-side error occurs.
   */
  protected static Map<ObjectId, List<UDFValue>> loadUDFAssignments(
    Session session,
    ObjectId projectObjectId,
    UDFSubjectArea subjectArea)
    throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = session.getEnterpriseLoadManager();

    // Create the map of assignments.
    Map<ObjectId, List<UDFValue>> hmUDFAssignments =
      new HashMap<ObjectId, List<UDFValue>>();

    // The project id is inserted through its string form without quotes, while the subject area
    // value is quoted as a string literal.
    String whereClause =
      "ProjectObjectId = " + projectObjectId + " and " +
      "UDFTypeSubjectArea = '" + subjectArea.getValue() + "'";
    BOIterator<UDFValue> boiUDFValue = elm.loadUDFValues(udfFieldNames,
                                                         whereClause,
                                                         null);

    // Iterate through the list of UDF values.
    while (boiUDFValue.hasNext())
    {
      // Get the Value.
      UDFValue uv = boiUDFValue.next();

      // Get the foreign object id.
      ObjectId foreignOid = uv.getForeignObjectId();
      
      // Get the list of values for the object id (or if there is not one
      // then create it).
      List<UDFValue> listValue = hmUDFAssignments.get(foreignOid);
      // The first value seen for an object creates its list, and each list keeps the iterator's
      // order.
      if (listValue == null)
      {
        listValue = new ArrayList<UDFValue>();
        hmUDFAssignments.put(foreignOid, listValue);
      }

      // Add the value.
      listValue.add(uv);
    }
    
    // Objects with no UDF values have no key, so get() returns null for them rather than an empty
    // list.
    return hmUDFAssignments;
  }

  /**
   * Map the project codes to projects.
   * 
   * @param session The Session object representing a connection to the
   * PrimaveraTM Enterprise Project Management application.
   * @return Map<ObjectId,List> The map of project codes, keyed by project
   * object id.
   * @throws BusinessObjectException When data access problems are encountered.
   * @throws NetworkException When client-server communication error occurs.
   * @throws ServerException When server-side error occurs.
   */
  protected static Map<ObjectId, List<BusinessObject>>
    mapProjectCodeAssignments(Session session,
                              ObjectId projectId)
      throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = session.getEnterpriseLoadManager();

    String[] fields = { "ProjectCodeObjectId",
                        "ProjectCodeTypeObjectId",
                        "ProjectCodeTypeName",
                        "ProjectCodeValue",
                        "ProjectObjectId" };
    
    // Create the map of assignments.
    Map<ObjectId, List<BusinessObject>> codeAssignments =
      new HashMap<ObjectId, List<BusinessObject>>();

    String whereClause = "ProjectObjectId = " + projectId;
    BOIterator<ProjectCodeAssignment> boiCodeAssignment =
      elm.loadProjectCodeAssignments(fields, whereClause, null);
    while (boiCodeAssignment.hasNext())
    {
      // Get the Value.
      ProjectCodeAssignment asgn = boiCodeAssignment.next();
      ObjectId projectObjId = asgn.getProjectObjectId();
      List<BusinessObject> listValue = codeAssignments.get(projectObjId);
      if (listValue == null)
      {
        listValue = new ArrayList<BusinessObject>();
        codeAssignments.put(projectObjId, listValue);
      }
      listValue.add(asgn);
    }
    
    return codeAssignments;
  }

  /**
   * Map the activity codes to activities.
   * 
   * @param session The Session object representing a connection to the
   * PrimaveraTM Enterprise Project Management application.
   * @return Map<ObjectId,List> The map of activity codes, keyed by activity
   * object id.
   * @throws BusinessObjectException When data access problems are encountered.
   * @throws NetworkException When client-server communication error occurs.
   * @throws ServerException When server-side error occurs.
   */
  protected static Map<ObjectId, List<BusinessObject>>
    mapActivityCodeAssignments(Session session,
                               ObjectId projectId)
      throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = session.getEnterpriseLoadManager();

    // ActivityObjectId is required because every assignment is grouped by it below.
    String[] fields = { "ActivityCodeObjectId",
                        "ActivityCodeTypeObjectId",
                        "ActivityCodeTypeName",
                        "ActivityCodeValue",
                        "ActivityObjectId"};

    // Create the map of assignments.
    Map<ObjectId, List<BusinessObject>> codeAssignments =
      new HashMap<ObjectId, List<BusinessObject>>();

    String whereClause = "ProjectObjectId = " + projectId;
    BOIterator<ActivityCodeAssignment> boiCodeAssignment =
      elm.loadActivityCodeAssignments(fields, whereClause, null);
    while (boiCodeAssignment.hasNext())
    {
      // Get the Value.
      ActivityCodeAssignment asgn = boiCodeAssignment.next();
      
      ObjectId activityObjId = asgn.getActivityObjectId();
      List<BusinessObject> listValue = codeAssignments.get(activityObjId);
      if (listValue == null)
      {
        listValue = new ArrayList<BusinessObject>();
        codeAssignments.put(activityObjId, listValue);
      }
      listValue.add(asgn);
    }

    return codeAssignments;
  }
  
  /**
   * Methods to attach a new ChildDOMReporter to a chain of child
   * reporters.
   * 
   * @param childReporter The current ChildDOMReporter. This value may be
   * null.
   * @param newChildReporter The ChildDOMReporter to add to the chain.
   * @return The head of the chain.
   */
  protected static ChildDOMReporter chainChildReporter(
    ChildDOMReporter childReporter,
    ChildDOMReporter newChildReporter)
  {
    // A null head means the chain is empty, so the new reporter becomes the head. Otherwise it is
    // appended and the head is unchanged, which is why callers must keep the returned value.
    if (childReporter == null)
    {
      return newChildReporter;
    }
    
    childReporter.addNext(newChildReporter);
    return childReporter;
  }
}
