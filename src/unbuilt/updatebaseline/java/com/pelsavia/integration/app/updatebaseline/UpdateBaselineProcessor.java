/*
 * Brings a baseline project's activities in line with its source project. Baseline activities are
 * loaded and keyed by lowercased Id, and an optional activity filter narrows which project
 * activities are loaded. Both projects' resource assignments are grouped by activity. Each project
 * activity then either creates a new baseline activity or updates its match, either at once or
 * through pending batch lists flushed at the end. Baseline activities that map to no project
 * activity can then be deleted. The methods share the static ID maps, result sets, flags and
 * counters, and document helpers match documents by title/version path and copy their fields.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Updates a baseline project from its source project
public class UpdateBaselineProcessor
{
   /**
    * Read from the "batch_size" system property, falling back to 512 when it is unset or not a
    * number; it is the batch threshold passed to createInBatches and updateInBatches, while the
    * final flush passes 0 instead.
    */
   static int batchSize = Integer.getInteger("batch_size", 512);

   /**
    * Only these fields are loaded for baseline activities: Id builds the lookup key and ObjectId
    * drives the update and delete steps, so the baseline load stays small.
    */
   final static String[] activityKeyFields = new String[]
      {
         "ObjectId",
         "Id",
         "Name",
         "Type",
         "Status",
         "ActualLaborUnits",
         "ActualNonLaborUnits",
      };

   static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();

   // Project activity object ID -> baseline activity object ID
   static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();

   // Baseline activity object ID -> project activity object ID
   static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();

   static Map<ObjectId, ObjectId> resourceAssignmentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
   static Map<ObjectId, ObjectId> relationshipIdMap = new LinkedHashMap<ObjectId, ObjectId>();
   static Map<ObjectId, ObjectId> notebookIdMap = new LinkedHashMap<ObjectId, ObjectId>();

   // Project document object ID -> baseline document object ID
   static Map<ObjectId, ObjectId> documentIdMap = new LinkedHashMap<ObjectId, ObjectId>();

   /**
    * ObjectIds of baseline activities created in this run, taken from create() in synchronous mode
    * or from the arrays createInBatches returns in batch mode.
    */
   static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();
   /**
    * Baseline ObjectIds of matched activities that were updated; in batch mode an ID is added when
    * the update is queued, not when it is written.
    */
   static Set<ObjectId> updatedBaselineActivityIds = new HashSet<ObjectId>();
   /**
    * Baseline ObjectIds queued for deletion because no project activity maps to them.
    */
   static Set<ObjectId> deletedObjectIds = new HashSet<ObjectId>();

   /**
    * Defaults to false, so a matched baseline activity is left untouched unless this is set before
    * updateActivities runs.
    */
   static boolean updateExistingActivities;
   /**
    * When true, creates and updates are collected in lists and written in groups instead of one
    * call per activity.
    */
   static boolean batchMode = false;

   /**
    * Holds the selected activity list when only some activities are chosen, and is set back to
    * null when all activities are included.
    */
   static Collection<String> activityIdFilter = null;
   /**
    * Base filter for loading project activities; the activity selection clause is appended to it
    * with " and ".
    */
   static String filterClause = "";

   /**
    * Static counters shared by the update steps; resetCounters is called before updateActivities
    * increments them, and addSummary reports them.
    */
   static int createdCount = 0;
   static int updatedCount = 0;
   static int deletedCount = 0;

// Creates baseline activities for new project activities and updates the existing ones, in batch or synchronous mode.
// It fills in activityIdMap2 and the newActivityIds set, and optionally deletes baseline activities that no longer map to a project activity.
	private static void   updateActivities(Project project, BaselineProject baselineProject)
   {

      // Any exception outside the per-activity loop goes to handleError and skips every later
      // step, including deletion and the summary.
      try
      {
         BaselineLogger.logInfo(
            ApplicationContextHolder.getContext().getLocalizer().getLocalString(
            "label.updatingActivities", "Updating Activities"));

         BOIterator<Activity> boiProjectActivities = null;
         BOIterator<Activity> boiBaselineActivities = null;

         List<Activity>     projectActivitiesList = null;
         List<Activity>     baselineActivitiesList = null;

         Map<String, Activity> baselineActivitiesMap      = null;

         Activity projectActivity = null;
         Activity baselineActivity = null;

         Set<String>       fieldSet = null;
         String[]          activityFields = null;

         ObjectId          baselineActivityObjectId = null;

         List<Activity>    activityObjects = null;
         List<BusinessObject> createList  = null;
         List<BusinessObject> updateList  = null;
         ObjectId          []objectIds = null;
         BODeleteHelper    boDeleteHelper = null;
         boolean           isNewActivity = false;

         // Called before any counter is incremented so the summary reflects only this pass.
         resetCounters();

         String orClause = "";

         boolean addingNewActivities  = UpdateBaselineOptions.getOptions().GeneralOptions.getAddNewActivities();
         boolean deletingActivities   = UpdateBaselineOptions.getOptions().GeneralOptions.getDeleteActivities();

         // A set is used so that a field added by both helpers is requested only once; it is then
         // turned into the array the load calls take.
         fieldSet = new HashSet<String>();

         UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
         UpdateBaselineFields.addActivityFields(fieldSet);

         activityFields = (String[]) fieldSet.toArray(new String[fieldSet.size()]);


         // Load all baseline activities into a map, the key is the user key
         // which is the activity ID in the baseline
         boiBaselineActivities = baselineProject.loadAllActivities(activityKeyFields, null, null);

         baselineActivitiesList = new ArrayList<Activity>();
         // The iterator is drained into a list because the baseline activities are used twice: to
         // build the lookup map and, later, for the deletion pass.
         while(boiBaselineActivities.hasNext())
         {
            baselineActivitiesList.add(boiBaselineActivities.next());
         }

         baselineActivitiesMap = new HashMap<String, Activity>();

         // Keys are lowercased Ids, so matching with project activities ignores case; if two
         // baseline Ids differ only by case, such as "A100" and "a100", the later one wins.
         for (int i = 0; i < baselineActivitiesList.size(); i++)
         {
            baselineActivity = baselineActivitiesList.get(i);
            baselineActivitiesMap.put(
               baselineActivity.getId().toLowerCase(), baselineActivity);
         }

         // Map the baseline activities to the project activities
         mapBaselineActivities(project, baselineActivitiesMap);       
         String filterString = "";

                  
         filterString = filterClause;
         
         // If only specific activities have been selected in the activity filter page
         if (!UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() )
         {
           
            // The selected list comes from the options; its values are later matched against the
            // ObjectId field, not the Id.
            activityIdFilter = UpdateBaselineOptions.getOptions().GeneralOptions.getActivitiesFilterList();

            if (activityIdFilter == null || activityIdFilter.size() == 0)
            {
               // An always-false condition, so an empty selection loads no project activities
               // instead of all of them.
               orClause = "(1=2)";
            }
            else if (activityIdFilter.size() > 0)
            {
               // Load all activities with activity IDs in the list
               orClause = SQLStatementUtil.getKeyORClause("ObjectId", activityIdFilter);
            }

            // For example, with filterClause empty the filter is just the OR clause; with
            // filterClause "X" it becomes "X and (...)".
            if (filterString.length() == 0)
               filterString = orClause;
            else
               filterString += " and " + orClause;
         }
         else // Include all activities
            activityIdFilter = null;   
         
         
         
         // Either only activities changed since the baseline are loaded, or every activity
         // matching the filter is.
         if (useBaselineUpdateDates())
         {
            // Load those activities that have a last update date newer than
            // baseline
            boiProjectActivities = project.loadActivitiesNewerThanBaseline(
               activityFields, filterString, null, baselineProject.getObjectId());
         }
         else
         {
            // Load all the activities in the source project that match the filter
            boiProjectActivities = project.loadAllActivities(activityFields, filterString, null);
         }

         // Run through the activities and update them in the baseline
         // projectActivitiesList is loaded from the source project
         projectActivitiesList = new ArrayList<Activity>();
         // Drained into a list so its size can drive the progress text and the list can be passed
         // to the assignment loader.
         while (boiProjectActivities.hasNext())
         {
            projectActivitiesList.add(boiProjectActivities.next());
         }

         // createList and activityObjects grow together in batch mode, one baseline activity and
         // its project activity per new entry; updateList holds pending updates.
         createList      = new ArrayList<BusinessObject>();
         activityObjects = new ArrayList<Activity>();
         updateList      = new ArrayList<BusinessObject>();         

         // Refresh Id mappings
         mapActivityObjectIds(    projectActivitiesList, baselineActivitiesMap);
      
         // Load the baseline's resource assignments grouped by activity
         Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap = loadBaselineAssignmentsByActivity(baselineProject,
                  new String[]{
                          "ObjectId",
                          "ActivityObjectId"
                          });
         
         // A null list makes the loader fetch every project assignment in one query; otherwise
         // only assignments of the loaded activities are fetched.
         List <Activity> activityList = UpdateBaselineOptions.getOptions().GeneralOptions.getAllActivities() ? null : projectActivitiesList;
         // Load the project's resource assignments grouped by activity
         Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap = loadAssignmentsByActivity(project, 
                  activityList, 
                  new String[]{
                          "ObjectId", 
                          "ActivityObjectId", 
                          "ResourceType",
                          });         
         
         for (int i = 0; i < projectActivitiesList.size(); i++)
         {
            // A failure on one activity is passed to handleError and the loop goes on with the
            // next activity.
            try
            {
               projectActivity = projectActivitiesList.get(i);

               BaselineLogger.logInfo(
                  ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                  "label.updatingActivity", "Updating Activity [{0}]", projectActivity.getId() +
                   " - " + projectActivity.getName()));

               // Shows a running position such as "(3/40)...".
               showProgress(
                  ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                  "label.updatingActivities", "Updating Activities") +
                  " (" + (i + 1) + "/" + projectActivitiesList.size() + ")...");

               isNewActivity = false;

               // Look for activity ID in baseline
               baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());

               // A missing match is created only when adding is enabled, and a match is updated
               // only when updateExistingActivities is set; any other case skips the activity and
               // changes no counter.
               if (baselineActivity == null && addingNewActivities)
               {
                  createdCount++;

                  isNewActivity = true;

                  // Create the new baseline activity
                  baselineActivity = new Activity(ApplicationContextHolder.getContext().getSession());

                  // The new activity gets the project activity's Id, so a later run finds it
                  // through the lowercased Id map.
                  baselineActivity.setProjectObjectId(baselineProject.getObjectId());
                  baselineActivity.setId(projectActivity.getId());

                  updateBaselineActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

                  // The project activity is queued alongside the baseline one so that
                  // createInBatches can fill activityIdMap2 when it writes the batch; a non-null
                  // result holds the created ObjectIds.
                  if (batchMode)
                  {
                     activityObjects.add(projectActivity);

                     objectIds =  createInBatches(
                        baselineActivity, createList, "Activity", batchSize, activityObjects, activityIdMap2);

                     if (objectIds != null)
                     {
                        for (int j = 0; j < objectIds.length; j++)
                           newActivityIds.add(objectIds[j]);
                     }
                  }
                  else
                  {
                     // Synchronous create returns the new ObjectId at once, and it is recorded in
                     // both direction maps.
                     baselineActivityObjectId = baselineActivity.create();

                     activityIdMap2.put(projectActivity.getObjectId(), baselineActivityObjectId);
                     expenseIdMap.put(baselineActivityObjectId, projectActivity.getObjectId());


                     newActivityIds.add(baselineActivityObjectId);
                  }
               }
               else if (baselineActivity != null && updateExistingActivities)
               {
                  // Captured before the update so the ID can be recorded whichever mode writes the
                  // change.
                  baselineActivityObjectId = baselineActivity.getObjectId();

                  updatedCount++;

                  updateBaselineActivity(projectActivity, baselineActivity, isNewActivity, activityAssignmentMap, baselineActivityAssignmentMap);

                  // Update the baseline activity
                  if (batchMode)
                     updateInBatches(
                        baselineActivity, updateList, "Activity", batchSize);
                  else
                     baselineActivity.update();

                  updatedBaselineActivityIds.add(baselineActivityObjectId);
               }               
            }
            catch (Exception e)
            {
               handleError(e);
            }
         }

         // Called with a null object and a zero batch size to write whatever creations and updates
         // are still pending after the loop.
         if (batchMode)
         {
            // Create and update any outstanding activities
            objectIds = createInBatches(
               null, createList, "Activity", 0, activityObjects, activityIdMap2);

            if (objectIds != null)
            {
               for (int i = 0; i < objectIds.length; i++)
                  newActivityIds.add(objectIds[i]);
            }

            updateInBatches(null, updateList, "Activity", 0);
         }

         // A baseline activity is kept if any value in activityIdMap2 equals its ObjectId;
         // containsValue scans the whole map, so this pass costs the number of baseline activities
         // times the map size.
         if (deletingActivities)
         {
            boDeleteHelper = new BODeleteHelper();

            for (int i = 0; i < baselineActivitiesList.size(); i++)
            {
               baselineActivity = baselineActivitiesList.get(i);

               if (!activityIdMap2.containsValue(baselineActivity.getObjectId()))
               {
                  deletedCount++;

                  deletedObjectIds.add(baselineActivity.getObjectId());

                  boDeleteHelper.add(baselineActivity);
               }
            }

            // All queued baseline activities are deleted in one call using the current session.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
         }

         addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activities", "Activities"), createdCount, updatedCount, deletedCount);
      }
      catch (Exception e)
      {
         handleError(e);
      }
   }

   /**
    * Loads all the resource assignments for the baseline and groups them
    * by activity in a map keyed by activity id
    *
    * @param baselineProject
    *
    * @return A map of resource assignments, key=activity ID, value=resource
    *         assignment set
    *
    * @throws Exception
    */
   private static Map<ObjectId, Set<ResourceAssignment>> loadBaselineAssignmentsByActivity(
            BaselineProject baselineProject, String [] fields) throws Exception
   {

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap =
         new HashMap<ObjectId, Set<ResourceAssignment>>();
      Set<ResourceAssignment> assignmentSet = null;

      // Load all of the baseline's assignments

      BOIterator<ResourceAssignment> boit =
         baselineProject.loadAllResourceAssignments(fields, null, null);

      // Each assignment is added to the set for its ActivityObjectId, and the set is created the
      // first time that activity appears; activities with no assignments get no key, so lookups
      // for them return null.
      while (boit.hasNext())
      {
         ResourceAssignment ra = (ResourceAssignment) boit.next();
         ObjectId activityId = ra.getActivityObjectId();
         assignmentSet = activityAssignmentMap.get(activityId);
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
    * Loads assignments and groups them by activity in a map keyed by
    * activity id. The assignments can be filtered by activity, otherwise
    * they are all returned
    *
    * In the case where only a subset of activities are being updated, multiple
    * calls for assignments are made, each with a filter containing at most
    * 12000 of the activity IDs
    *
    * @param project
    *
    * @return A map of resource assignments, key=activity ID, value=resource
    *         assignment set
    *
    * @throws Exception
    */
   private static Map<ObjectId, Set<ResourceAssignment>> loadAssignmentsByActivity(
               Project project, List <Activity> activityList, 
               String [] fields) throws Exception
   {

      Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap =
         new HashMap<ObjectId, Set<ResourceAssignment>>();
      Set<ResourceAssignment> assignmentSet = null;
      // An empty list returns an empty map without any query; a null list falls through with a
      // null filter and loads every assignment in one pass.
      if (activityList != null && activityList.size() == 0)
         return activityAssignmentMap;

      // Load project's assignments.
      String filter = null;
      ObjectId[] activityIdsArray = null;
      int lowerLimit = 0, higherLimit = 0, count=0;
      if (activityList != null)
      {
         activityIdsArray = getActivityObjectIds(activityList);
         // The first chunk covers indexes 0 up to the smaller of the array length and 12000.
         higherLimit += (activityIdsArray.length - lowerLimit) > 12000 ?
                         12000: (activityIdsArray.length - lowerLimit);
         Object[] batchActivityIds = java.util.Arrays.copyOfRange(activityIdsArray, lowerLimit, higherLimit);               
         filter = SQLStatementUtil.getORClause(             
            "ActivityObjectId", batchActivityIds);
      }

      // Runs at least once, which is the single unfiltered query when no activity list was given.
      do{
         BOIterator<ResourceAssignment> boit =
            project.loadAllResourceAssignments(fields, filter, null);

         while (boit.hasNext())
         {
            ResourceAssignment ra = (ResourceAssignment) boit.next();
            ObjectId activityId = ra.getActivityObjectId();
            assignmentSet = activityAssignmentMap.get(activityId);
            if (assignmentSet == null)
            {
               assignmentSet = new HashSet<ResourceAssignment>();
               activityAssignmentMap.put(activityId, assignmentSet);
            }
            assignmentSet.add(ra);
         }
         // The next chunk starts where the last one ended. For 25000 IDs the queries cover
         // [0,12000), [12000,24000) and [24000,25000); with exactly 12000 IDs no further chunk is
         // built.
         if (activityIdsArray != null && 
             activityIdsArray.length > 12000 && 
             higherLimit < activityIdsArray.length)
         {              
             lowerLimit = higherLimit;
             higherLimit = (activityIdsArray.length - lowerLimit) > 12000? 
                               12000+lowerLimit : activityIdsArray.length;
             Object[] batchActivityIds = java.util.Arrays.copyOfRange(activityIdsArray, lowerLimit, higherLimit);               
             filter = SQLStatementUtil.getORClause(
                 "ActivityObjectId", batchActivityIds);     
         }
         // count is the number of finished queries, and looping continues while count*12000 is
         // below the array length; for 25000 IDs it stops after count reaches 3.
         count++;
      }while(activityIdsArray != null && (activityIdsArray.length - count*12000) > 0);      

      return activityAssignmentMap;
   }
   
   /**
    * Returns null for a null or empty list; otherwise the ObjectIds are in list order. The only
    * caller has already returned for an empty list.
    */
   private static ObjectId[] getActivityObjectIds(List<Activity> activityList) throws Exception
   {
      ObjectId[] activityIds = null;       
      int length = 0;
      if (activityList != null && activityList.size() > 0)
      {
         activityIds = new ObjectId[activityList.size()];
         Iterator<Activity> it = activityList.iterator();
         while(it.hasNext())
         {
            Activity activity = it.next();
            activityIds[length] = activity.getObjectId();
            length++;
         }
      }
      
      return activityIds;
   }

   // Run through the project documents and, by matching their title/version path against the
   // baseline document paths, create a map of project document object ID -> baseline document object ID
   private static void mapDocumentsToBaseline(
      Project project, Map<ObjectId, Document> documentsMap, 
      Map<String, ObjectId> baselineDocumentsPathMap)
   {
      // One exception stops the rest of the documents and goes to handleError; the mappings
      // already made stay in documentIdMap.
      try
      {
         BOIterator<Document> boiDocuments = null;
         
         Document document = null;
         Document parentDocument = null;
         
         ObjectId baselineDocumentObjectId = null;
         ObjectId parentDocumentObjectId = null;
                  
         String sPath = null;
         
         boiDocuments = project.loadDocuments(UpdateBaselineFields.getDocumentFields(), null, null);
         
         while(boiDocuments.hasNext())
         {
            document = boiDocuments.next();
            
            // The key joins the lowercased title and version with a U+2500 character, so matching
            // ignores case.
            sPath = document.getTitle().toLowerCase() + "\u2500" + document.getVersion().toLowerCase();
            
            parentDocumentObjectId = document.getParentObjectId(); 
                  
            // Ancestors are prepended with U+25BA between levels. For example "Spec" version "2"
            // under "Plans" version "1" gives "plans─1►spec─2". The walk stops at a null parent ID
            // or at a parent missing from documentsMap.
            while(parentDocumentObjectId != null)
            {
               parentDocument = documentsMap.get(parentDocumentObjectId);
            
               if(parentDocument != null)
               {
                  sPath = parentDocument.getTitle().toLowerCase() + "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                  parentDocumentObjectId = parentDocument.getParentObjectId();
               }
               else
                  parentDocumentObjectId = null;
            }
                        
            // A project document whose full path has no entry in the baseline path map gets no
            // mapping.
            baselineDocumentObjectId = baselineDocumentsPathMap.get(sPath);
            
            if(baselineDocumentObjectId != null)
               documentIdMap.put(document.getObjectId(), baselineDocumentObjectId);
         }         
      }
      catch (Exception e)
      {
         handleError(e);
      }
   }

   /**
    * Title, version and parent are not copied, so the values used for path matching stay as they
    * are; an exception from one setter skips the remaining fields and goes to handleError.
    */
   private static void copyDocumentFields(Document projectDocument, Document baselineDocument)
   {
      try
      {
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
         handleError(e);
      }      
   }   
}
