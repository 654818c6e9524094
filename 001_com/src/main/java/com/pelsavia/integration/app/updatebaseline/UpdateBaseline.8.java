package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateBaseline
{
  /**
   * Fields loaded for baseline activities. Id is used for matching and Type is restored before
   * each update, so neither can be removed.
   */
  static final String[] ACTIVITY_UPDATE_FIELDS =
  { "ObjectId",
    "Id",
    "Name",
    "Type",
    "Status",
    "ActualLaborUnits",
    "ActualNonLaborUnits"
  };


  /**
   * Project activity ObjectId to baseline activity ObjectId. These maps and sets are static, so
   * their contents persist across calls.
   */
  static Map<ObjectId, ObjectId>        activityObjectIdsMap          = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>        baselineActivityObjectIdsMap  = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>        documentObjectIdsMap          = new LinkedHashMap<ObjectId, ObjectId>();

  /**
   * ObjectIds of baseline activities created in this class, by either the single or the batch
   * path.
   */
  static Set<ObjectId>                  newBaselineActivitiesSet      = new HashSet<ObjectId>();
  static Set<ObjectId>                  newProjectActivitiesSet       = new HashSet<ObjectId>();
  static Set<ObjectId>                  updatedActivitiesSet          = new HashSet<ObjectId>();
  static Set<ObjectId>                  deletedActivitiesSet          = new HashSet<ObjectId>();

  static boolean                        updateActivities;

  static boolean                        batchMode                      = false;

  // Activities selected by the user; null when all activities are processed.
  static Set<ObjectId>                  filteredActivitiesSet         = null;

  static String                         timeStampFilter                = "";


  // Counters
  static int                            created                        = 0;
  static int                            updated                        = 0;
  static int                            deleted                        = 0;




  /**
   * Brings the baseline's activities in line with the project. It creates missing ones if adding
   * is on, updates matched ones if updateActivities is set, and deletes unmatched ones if deleting
   * is on. Errors go to handleException and are not thrown.
   */
  private static void updateActivities(
    Project          project,
    BaselineProject  baselineProject)
  {
    try
    {
      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivities", "Updating Activities"));

      BOIterator                boiProjectActivities          = null;
      BOIterator                boiBaselineActivities         = null;

      List<Activity>            projectActivitiesList         = null;
      List<Activity>            baselineActivitiesList        = null;
      Map<String, Activity>     baselineActivitiesMap         = null;
      Map<ObjectId, ActivityType> baselineActivityTypeMap     = null;

      Activity                  projectActivity               = null;
      Activity                  baselineActivity              = null;

      Set<String>               fieldSet                      = null;
      String[]                  activityFields                = null;

      ObjectId                  baselineActivityObjectId      = null;

      List<Activity>            activityObjects               = null;  // Project activities queued for batch creation
      List<BusinessObject>      createList                    = null;
      List<BusinessObject>      updateList                    = null;
      ObjectId[]            objectIds                     = null;

      BODeleteHelper            boDeleteHelper                = null;

      boolean                   isNewActivity                 = false;


      resetLogCounters();

      String orClause = "";

      boolean addingNewActivities = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
      boolean deletingActivities  = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();

      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getActivityUpdateFields(fieldSet);

      // The field set removes duplicates between the common fields and the update fields. The
      // resulting order is unspecified.
      activityFields = (String[])(String[])fieldSet.toArray(new String[fieldSet.size()]);



      boiBaselineActivities = baselineProject.loadAllActivities(ACTIVITY_UPDATE_FIELDS, null, null);
      baselineActivitiesList = new ArrayList<Activity>();
      while (boiBaselineActivities.hasNext())
      {
        baselineActivitiesList.add((Activity)boiBaselineActivities.next());
      }



      baselineActivitiesMap = new HashMap<String, Activity>();
      baselineActivityTypeMap = new HashMap<ObjectId, ActivityType>();

      for (int i = 0; i < baselineActivitiesList.size(); i++)
      {
        baselineActivity = (Activity)baselineActivitiesList.get(i);
        // Matching is by Id with case ignored. If two baseline Ids differ only in case, the later
        // one replaces the earlier in this map.
        baselineActivitiesMap.put(baselineActivity.getId().toLowerCase(), baselineActivity);
        baselineActivityTypeMap.put(baselineActivity.getObjectId(), baselineActivity.getType());
      }

      buildActivityObjectIdsMap(project, baselineActivitiesMap);

      String filterString = "";

      filterString = timeStampFilter;



      if (!UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities())
      {
        // The user's selection replaces any earlier one. It stays set after this method returns.
        filteredActivitiesSet = (Set)UpdateBaselineOptions.getOptions().GeneralOptions.getActivitiesFilterList();
        // Only take into the project those activities
        // in the user list.
        if (filteredActivitiesSet.size() == 0)
        {
          orClause = "(1=2)"; // cause select to return nothing.
        }
        else if (filteredActivitiesSet.size() > 0)
        {
          orClause = SQLStatementUtil.getKeyORClause("ObjectId", filteredActivitiesSet);
        }
        if (filterString.length() == 0)
        {
          filterString = orClause;
        }
        else
        {
          // The selection is ANDed with the timestamp filter, so an activity must pass both.
          filterString = filterString + " and " + orClause;
        }
      }
      else
      {
        // All activities selected for update
        filteredActivitiesSet = null;
      }


      // With all activities selected and no timestamp filter, the filter is an empty string.
      boiProjectActivities = project.loadAllActivities(activityFields, filterString, null);


      projectActivitiesList = new ArrayList<Activity>();
      while (boiProjectActivities.hasNext())
      {
        projectActivitiesList.add((Activity)boiProjectActivities.next());
      }



      createList      = new ArrayList<BusinessObject>();
      activityObjects = new ArrayList<Activity>();
      updateList      = new ArrayList<BusinessObject>();

      updateActivityStatus(projectActivitiesList, baselineActivitiesMap);

      // Build resource assignment lookup maps
      Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap
        = buildBaselineActivityAssignmentMap(baselineProject, new String[]{"ObjectId", "ActivityObjectId"});

      // A null list means all activities are processed, so assignments for the whole project are
      // loaded. Otherwise the assignments are limited to the activities that were loaded.
      List<Activity> activityList = (UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() ? null : projectActivitiesList);

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap
        = buildActivityAssignmentMap(project, activityList, new String[]{"ObjectId", "ActivityObjectId", "ResourceType"});

      for (int i = 0; i < projectActivitiesList.size(); i++)
      {
        // A failure on one activity is handled here and the loop moves on to the next one.
        try
        {
          projectActivity = (Activity)projectActivitiesList.get(i);
          UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingActivity", "Updating Activity [{0}]", projectActivity.getId() + " - " + projectActivity.getName()));

          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivities", "Updating Activities") + " (" + (i + 1) + "/" + projectActivitiesList.size() + ")...");
          isNewActivity = false;
          baselineActivity = (Activity)baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
          // A project activity with no baseline match is skipped when adding is off. A matched one
          // is skipped when updateActivities is false.
          if ((baselineActivity == null)
            && addingNewActivities)
          { // not present in baseline - create it
            created++;
            isNewActivity = true;
            baselineActivity = new Activity(ApplicationContextFactory.getApplicationContext().getSession()); // a new instance
            baselineActivity.setProjectObjectId(baselineProject.getObjectId());
            baselineActivity.setId(projectActivity.getId());
            updateActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);
            newProjectActivitiesSet.add(projectActivity.getObjectId());
            if (batchMode)
            {
              activityObjects.add(projectActivity);
              // The new baseline activity and its project activity are queued together with a size
              // of 512. Any ids returned are recorded as new baseline activities.
              objectIds = batchCreate(baselineActivity, createList, "Activity", 512, activityObjects, activityObjectIdsMap);
              if (objectIds != null)
              {
                for (int j = 0; j < objectIds.length; j++)
                {
                  newBaselineActivitiesSet.add(objectIds[j]);
                }
              }
            }
            else
            {
              baselineActivityObjectId = baselineActivity.create();

              // Add the new activity object Ids to the activities object Ids map.
              activityObjectIdsMap.put(projectActivity.getObjectId(), baselineActivityObjectId);
              // Reverse lookup, from baseline activity ObjectId to project activity ObjectId.
              baselineActivityObjectIdsMap.put(baselineActivityObjectId, projectActivity.getObjectId());

              newBaselineActivitiesSet.add(baselineActivityObjectId);
            }
          }
          else
            if ((baselineActivity != null)
            && updateActivities)
          { // already exists in baseline - update it
            baselineActivityObjectId = baselineActivity.getObjectId();

            updated++;
            // Re-set the type loaded from the baseline before updating the activity.
            baselineActivity.setType((ActivityType)baselineActivityTypeMap.get(baselineActivityObjectId));
            updateActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

            if (batchMode)
            {
              // Do not update activities yet - update in batch later.
              batchUpdate(baselineActivity, updateList, "Activity", 512);
            }
            else
            {
              baselineActivity.update();
            }

            updatedActivitiesSet.add(baselineActivityObjectId);
          }
        }
        catch (Exception e)
        {
          handleException(e);
        }
      }


      if (batchMode)
      {
        // After the loop this is called again with no new object and a size of 0, so whatever is
        // still queued is handled. Returned ids are recorded the same way.
        objectIds = batchCreate(null, createList, "Activity", 0, activityObjects, activityObjectIdsMap);
        if (objectIds != null)
        {
          for (int j = 0; j < objectIds.length; j++)
          {
            newBaselineActivitiesSet.add(objectIds[j]);
          }
        }

        // Same call pattern as the create above, for the queued updates.
        batchUpdate(null, updateList, "Activity", 0);
      }


      // Delete
      if (deletingActivities)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineActivitiesList.size(); i++)
        {
          baselineActivity = (Activity)baselineActivitiesList.get(i);
          // This deletes every loaded baseline activity that no project activity maps to.
          // Activities created in this run were not loaded into baselineActivitiesList, so they
          // are never candidates.
          if (!activityObjectIdsMap.containsValue(baselineActivity.getObjectId()))
          { // no project activity maps to it - delete it
            deleted++;
            deletedActivitiesSet.add(baselineActivity.getObjectId());
            boDeleteHelper.add(baselineActivity);

          }
        }

        // Deletion runs once, after every candidate has been collected.
        boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
      }


      logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activities", "Activities"), created, updated, deleted);
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }



  /**
   * Groups every baseline resource assignment by its activity ObjectId. Activities without
   * assignments have no entry.
   */
  private static Map<ObjectId, Set<ResourceAssignment>> buildBaselineActivityAssignmentMap(
    BaselineProject    baselineProject,
    String[]           fields
  ) throws Exception
  {
    Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = new HashMap<ObjectId, Set<ResourceAssignment>>();
    BOIterator<ResourceAssignment> boit = baselineProject.loadAllResourceAssignments(fields, null, null);
    while (boit.hasNext())
    {
      ResourceAssignment ra = boit.next();
      ObjectId activityId = ra.getActivityObjectId();
      Set<ResourceAssignment> assignmentSet = activityAssignmentMap.get(activityId);
      if (assignmentSet == null)
      {
        assignmentSet = new HashSet<ResourceAssignment>();
        activityAssignmentMap.put(activityId, assignmentSet);
      }
      assignmentSet.add(ra);
    }
    return activityAssignmentMap;
  }


  /**
   * Groups project resource assignments by activity ObjectId. Only activities in activityList are
   * included, or all of them when the list is null.
   */
  private static Map<ObjectId, Set<ResourceAssignment>> buildActivityAssignmentMap(
    Project            project,
    List<Activity>     activityList,
    String[]           fields
  ) throws Exception
  {
    Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = new HashMap<ObjectId, Set<ResourceAssignment>>();
    // An empty list returns an empty map without querying. This check is needed because
    // getActivityIds returns null for an empty list, and calling toArray on that would fail.
    if (activityList != null && activityList.size() == 0)
    {
      return activityAssignmentMap;
    }
    String filter = null;
    if (activityList != null)
    {
      Set<ObjectId> activityIds = getActivityIds(activityList);
      filter = SQLStatementUtil.getORClause("ActivityObjectId", activityIds.toArray(
        new ObjectId[activityIds.size()]));
    }
    BOIterator<ResourceAssignment> boit = project.loadAllResourceAssignments(fields, filter, null);
    while (boit.hasNext())
    {
      ResourceAssignment ra = boit.next();
      ObjectId activityId = ra.getActivityObjectId();
      Set<ResourceAssignment> assignmentSet = activityAssignmentMap.get(activityId);
      if (assignmentSet == null)
      {
        assignmentSet = new HashSet<ResourceAssignment>();
        activityAssignmentMap.put(activityId, assignmentSet);
      }
      assignmentSet.add(ra);
    }
    return activityAssignmentMap;
  }

  private static Set<ObjectId> getActivityIds(List<Activity> activityList) throws Exception
  {
    HashSet<ObjectId> activityIds = null;
    if (activityList != null && activityList.size() > 0)
    {
      activityIds = new HashSet<ObjectId>();
      Iterator<Activity> it = activityList.iterator();
      while (it.hasNext())
      {
        Activity activity = it.next();
        activityIds.add(activity.getObjectId());
      }
    }
    // Returns null, not an empty set, when the list is null or empty.
    return activityIds;
  }


  /**
   * Fills documentObjectIdsMap from project document ObjectId to baseline document ObjectId,
   * matched by path. documentsMap must contain the parent documents for the paths to be built.
   */
  private static void buildDocumentObjectIdsMap(
    Project   project,
    Map       documentsMap,
    Map       baselineDocumentsPathMap)
  {
    try
    {
      BOIterator boiDocuments               = null;

      Document document                 = null;
      Document parentDocument           = null;
      ObjectId baselineDocumentObjectId = null;
      ObjectId parentDocumentObjectId   = null;
      String sPath                      = null;

      boiDocuments = project.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

      while (boiDocuments.hasNext())
      {
        document = (Document)boiDocuments.next();
        // Documents match on a lowercased path key. Each level is title, separator, version, and
        // parent levels are prepended with a second separator. For example, "Spec" version "A"
        // under "Plans" version "1" gives "plans─1►spec─a".
        sPath = document.getTitle().toLowerCase() + "\u2500" + document.getVersion().toLowerCase();

        // Build the path of the document
        parentDocumentObjectId = document.getParentObjectId();
        while (parentDocumentObjectId != null)
        {
          parentDocument = (Document)documentsMap.get(parentDocumentObjectId);
          // A parent missing from documentsMap ends the walk, so the key then starts at the last
          // parent that was found.
          if (parentDocument != null)
          {
            sPath = parentDocument.getTitle().toLowerCase() + "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
            parentDocumentObjectId = parentDocument.getParentObjectId();
          }
          else
          {
            parentDocumentObjectId = null;
          }
        }

        baselineDocumentObjectId = (ObjectId)baselineDocumentsPathMap.get(sPath);
        // Project documents with no baseline document at the same path are left out of
        // documentObjectIdsMap.
        if (baselineDocumentObjectId != null)
        {
          documentObjectIdsMap.put(document.getObjectId(), baselineDocumentObjectId);
        }
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }


  /**
   * Copies the descriptive fields only. Title and version form the matching path and are not
   * copied.
   */
  private static void updateWorkProductAndDocument(
    Document projectDocument,
    Document baselineDocument)
  {
    try
    {
      // Copy the document fields from the project document.

      baselineDocument.setAuthor(projectDocument.getAuthor());
      baselineDocument.setDeliverable(projectDocument.getDeliverable());
      baselineDocument.setDescription(projectDocument.getDescription());

      baselineDocument.setDocumentCategoryObjectId(projectDocument.getDocumentCategoryObjectId());

      baselineDocument.setDocumentStatusCodeObjectId(projectDocument.getDocumentStatusCodeObjectId());

      baselineDocument.setPrivateLocation(projectDocument.getPrivateLocation());
      baselineDocument.setPublicLocation(projectDocument.getPublicLocation());


      baselineDocument.setReferenceNumber(projectDocument.getReferenceNumber());
      baselineDocument.setRevisionDate(projectDocument.getRevisionDate());
    }
    catch (Exception e)
    {
      handleException(e);
    }
  }


}
