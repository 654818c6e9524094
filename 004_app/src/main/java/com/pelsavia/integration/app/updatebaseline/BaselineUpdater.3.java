package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaselineUpdater
{

  /**
   * Reads the JVM system property batch_size and falls back to 512 when it is absent or not a
   * valid integer. The value is passed as the batch size to createInBatches and updateInBatches.
   */
  static int batchSize = Integer.getInteger("batch_size", 512); //$NON-NLS-1$


  /**
   * Fields loaded for both the current and the baseline relationships. The loops below read the
   * predecessor, successor, type, lag and last update date, so those names must stay in this list.
   */
  static final String[] relationshipFieldNames  =
  {"Lag", "LastUpdateDate", "ObjectId", "PredecessorActivityObjectId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      "PredecessorProjectObjectId", "SuccessorActivityObjectId", "SuccessorProjectObjectId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      "Type"}; //$NON-NLS-1$

  /*
   * Wbs, Activity and other IDs maintained between methods.
   */

  static Map<ObjectId, ObjectId>      wbsIdMap               = new LinkedHashMap<ObjectId, ObjectId>();
  /**
   * activityIdMap2 turns a current activity ObjectId into its baseline activity ObjectId. The
   * relationship, code assignment and step passes all depend on it, so it must be filled before
   * they run.
   */
  static Map<ObjectId, ObjectId>      activityIdMap          = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityIdMap2         = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      expenseIdMap           = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityNoteIdMap      = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityStepIdMap      = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityStepIdMap2     = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityCodeTypeIdMap  = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId>      activityCodeIds        = new LinkedHashMap<ObjectId, ObjectId>();
  /**
   * Filled by updateActivitySteps for every current step, whether or not a baseline step matched.
   */
  static Map<ObjectId, ObjectId>      activityStepToActivityMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Sets used to keep track of which activities were added/updated
  static Set<ObjectId>                newActivityIds         = new HashSet<ObjectId>();
  /**
   * Gets a baseline activity id each time an existing, non-new activity has a code assignment
   * created or updated.
   */
  static Set<ObjectId>                updatedBaselineActivityIds = new HashSet<ObjectId>();

  /**
   * These two flags gate every pass. When both are false, the relationship and code assignment
   * passes return without doing anything.
   */
  static boolean                      addNewEnabled;
  static boolean                      updateExistingEnabled;

  // Batch mode is turned off by default.
  static boolean                      batchMode              = false;
  /**
   * forceUpdate, or a null lastUpdateCutoff, lets every matched existing record be updated.
   * Otherwise only records last updated on or after the cutoff are updated.
   */
  static boolean                      forceUpdate            = false;
  static Date                         lastUpdateCutoff       = null;

  /**
   * A null filter means no activity filter is in effect. In the code assignment pass, a non-null
   * filter replaces the new-activity list as the load filter.
   */
  static Collection<String>           activityIdFilter       = null;
  static String                       filterClause           = ""; //$NON-NLS-1$

  // Variables for logging summary counts
  static int                          createdCount           = 0;
  static int                          updatedCount           = 0;
  static int                          deletedCount           = 0;

  /**
   * Updates relationships and deletes removed relationships for the specified project.
   * @param   baseCEProject         The current project
   * @param   baseProject           The Baseline project
   */
  private static void updateRelationships(Project baseCEProject, BaselineProject baseProject) 
  {
    try
    {
      boolean updatingRelationships = UpdateBaselineOptions.getOptions().ActivityOptions.getRelationships();

      // Runs only when new records may be added, or when existing ones are updated and the
      // relationships option is on.
      if (!addNewEnabled && (!updateExistingEnabled || !updatingRelationships))
        return;

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityRelationships", //$NON-NLS-1$
          "Updating Activity Relationships")); //$NON-NLS-1$

      BOIterator<Relationship> boiRelationships = null;
      BOIterator<Relationship> boiBaselineRelationships = null;

      List<Relationship> relationshipsList = null;
      List<Relationship> baselineRelationshipsList = null;
      Map<String, Relationship> relationshipsMap = null;
      Map<String, ObjectId> baselineRelationshipsMap = null;
      Relationship relationship = null;
      Relationship baselineRelationship = null;

      ObjectId baselineActivityPredObjectId = null;
      ObjectId baselineActivitySuccObjectId = null;
      ObjectId baselineRelationshipObjectId = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;

      BODeleteHelper boDeleteHelper = null;

      boolean isNewPredActivity = false;
      boolean isNewSuccActivity = false;

      // Clears the counts left behind by the previous pass before this pass starts counting.
      resetCounters();

      baselineRelationshipsList = new ArrayList<Relationship>();

      // Load existing baseline relationships, only if updating existing relationships.
      if (updateExistingEnabled && updatingRelationships)
      {
        showProgress(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityRelationships-loadingBaseline", //$NON-NLS-1$
            "Updating Activity Relationships - loading from baseline...")); //$NON-NLS-1$

        // Loaded only when updating. In add-only mode the baseline list stays empty, so every
        // qualifying relationship has no match and is created.
        boiBaselineRelationships = baseProject.loadRelationships(relationshipFieldNames, null, null);

        while (boiBaselineRelationships.hasNext())
          baselineRelationshipsList.add((Relationship)boiBaselineRelationships.next());
      }

      // Create hash map, using a key of predecessor activity|successor activity|type, for easy lookups of potential
      // matches
      baselineRelationshipsMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baselineRelationshipsList.size(); i++)
      {
        baselineRelationship = baselineRelationshipsList.get(i);
        baselineRelationshipsMap.put(baselineRelationship.getPredecessorActivityObjectId() + "\u2500"
            + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType(),
            baselineRelationship.getObjectId());
      }

      relationshipsList = new ArrayList<Relationship>();

      // Create filter, and execute, to load only those relationships related to the list of newly created activities,
      // or all relationships if the update option is selected
      String relationshipFilter = null;

      if (updateExistingEnabled && updatingRelationships)
      {
        // Only load project relationships if updating existing activities.
        relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId)";
      }
      else if (addNewEnabled && newActivityIds.size() > 0)
      {
        // If new activities exist, and we're not updating existing, then load relationships for the new activities
        String predClause = SQLStatementUtil.getORClause("PredecessorActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
        String succClause = SQLStatementUtil.getORClause("SuccessorActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$

        relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId) AND ((" + predClause + ") OR (" + succClause + "))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }

      // The filter stays null when adding only and there are no new activities. Nothing is loaded
      // then, and the loops below run zero times.
      if (relationshipFilter != null)
      {
        showProgress(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityRelationships-loadingCurrent", //$NON-NLS-1$
            "Updating Activity Relationships - loading current......")); //$NON-NLS-1$

        // Relationships should always be within the same project
        boiRelationships = baseCEProject.loadRelationships(relationshipFieldNames, relationshipFilter, null);

        while (boiRelationships.hasNext())
          relationshipsList.add(boiRelationships.next());
      }

      // Create hash map, using a key of predecessor activity|successor activity|type, for easy lookups of potential
      // matches
      relationshipsMap = new HashMap<String, Relationship>();

      for (int i = 0; i < relationshipsList.size(); i++)
      {
        relationship = relationshipsList.get(i);

        // Find related baseline Activity ids
        baselineActivityPredObjectId = activityIdMap2.get(relationship.getPredecessorActivityObjectId());
        baselineActivitySuccObjectId = activityIdMap2.get(relationship.getSuccessorActivityObjectId());

        if (baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
        {
          relationshipsMap.put(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500"
              + relationship.getType(), relationship);
        }
      }

      // Now create or update the baseline relationships as required.
      createList = new ArrayList<BusinessObject>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < relationshipsList.size(); i++)
      {
        try
        {
          showProgress(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityRelationships", //$NON-NLS-1$
              "Updating Activity Relationships") //$NON-NLS-1$
              + " (" + (i + 1) + "/" + relationshipsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

          relationship = relationshipsList.get(i);

          // if the relationship's lastupdate date is before baseline's current project's lastbaseline date, skip it
          // since, relationship has not been updated since last baseline update!
          if (filterClause.length() == 0
              || !relationship.getLastUpdateDate().before(baseProject.getLastBaselineUpdateDate()))
          {
            // Find related baseline Activity ids
            baselineActivityPredObjectId = activityIdMap2.get(relationship.getPredecessorActivityObjectId());
            baselineActivitySuccObjectId = activityIdMap2.get(relationship.getSuccessorActivityObjectId());

            if (baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
            {
              // Check whether the predecessor or successor activity that owns this relationship was newly added
              isNewPredActivity = newActivityIds.contains(baselineActivityPredObjectId);
              isNewSuccActivity = newActivityIds.contains(baselineActivitySuccObjectId);

              // A relationship is processed when either end is new or passes the activity filter.
              // An existing relationship between existing activities is processed only when
              // updating with the relationships option on. In add-only mode, only relationships
              // touching new activities are processed.
              if ((isNewPredActivity || isNewSuccActivity || isActivityFiltered(relationship
                  .getPredecessorActivityObjectId())
                  || isActivityFiltered(relationship.getSuccessorActivityObjectId()))
                  && ((updateExistingEnabled && updatingRelationships) || isNewPredActivity || isNewSuccActivity))
              { // Look to see if the same relationship alredy exists between the related baseline activities.
                baselineRelationshipObjectId = baselineRelationshipsMap.get(baselineActivityPredObjectId
                    + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType());

                if (baselineRelationshipObjectId == null)
                {
                  // No relationship exists, just add a new one.
                  createdCount++;
                  baselineRelationship = new Relationship(ApplicationContextHolder.getContext().getSession());
                  baselineRelationship.setPredecessorActivityObjectId(baselineActivityPredObjectId);
                  baselineRelationship.setSuccessorActivityObjectId(baselineActivitySuccObjectId);
                  baselineRelationship.setType(relationship.getType());

                  if (relationship.getLag() != null)
                    baselineRelationship.setLag(relationship.getLag());

                  if (batchMode)
                    createInBatches(baselineRelationship, createList, "Relationship", batchSize, null, null); //$NON-NLS-1$
                  else
                    baselineRelationshipObjectId = baselineRelationship.create();
                }

                else if (baselineRelationshipObjectId != null
                    && (forceUpdate || lastUpdateCutoff == null || !relationship.getLastUpdateDate().before(
                        lastUpdateCutoff)))
                {
                  // Activity relationship exists already so update the lag value.
                  updatedCount++;
                  baselineRelationship = new Relationship(ApplicationContextHolder.getContext().getSession(),
                      baselineRelationshipObjectId);

                  if (relationship.getLag() != null)
                    baselineRelationship.setLag(relationship.getLag());

                  if (batchMode)
                    updateInBatches(baselineRelationship, updateList, "Relationship", batchSize); //$NON-NLS-1$
                  else
                    baselineRelationship.update();
                }
              }
            }
          }
        }
        catch (Exception error)
        {
          handleError(error);
        }
      }

      if (batchMode) // flush any remaining batches...after updating relationships.
      {
        createInBatches(null, createList, "Relationship", 0, null, null); //$NON-NLS-1$
        updateInBatches(null, updateList, "Relationship", 0); //$NON-NLS-1$
      }

      // If we are doing updates to existing relationships, then check for deleted relationships.
      if (updateExistingEnabled && updatingRelationships)
      {
        // Deletions are collected first and removed in one deleteAll call after the scan.
        boDeleteHelper = new BODeleteHelper();

        // Find all the relationships we need to delete from baseline, i.e. deleted from the current schedule
        for (int i = 0; i < baselineRelationshipsList.size(); i++)
        {
          baselineRelationship = baselineRelationshipsList.get(i);

          if (!relationshipsMap.containsKey(baselineRelationship.getPredecessorActivityObjectId() + "\u2500"
              + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType()))
          {
            // With an activity filter, an unmatched baseline relationship is deleted only when a
            // mapped end passes isActivityFiltered. Without a filter, every unmatched one is
            // deleted.
            if (activityIdFilter != null)
            {
              ObjectId projectObjectIdForPred = findMappedId(baselineRelationship.getPredecessorActivityObjectId(),
                  expenseIdMap);
              ObjectId projectObjectIdForSucc = findMappedId(baselineRelationship.getSuccessorActivityObjectId(),
                  expenseIdMap);
              if ((projectObjectIdForPred != null && isActivityFiltered(projectObjectIdForPred))
                  || (projectObjectIdForSucc != null && isActivityFiltered(projectObjectIdForSucc)))
              {
                deletedCount++;
                boDeleteHelper.add(baselineRelationship);
              }
            }
            else
            {
              deletedCount++;
              boDeleteHelper.add(baselineRelationship);
            }
          }
        }

        // delete deleted relationships ...
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getResources().getLocalString("txt.activityRelationships", //$NON-NLS-1$
          "Activity Relationships"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$
    }
    catch (Exception error)
    {
      // A failure outside the per-relationship loop skips the remaining steps, including deletions
      // and the summary.
      handleError(error);
    }
  } // End updateRelationships method


  /**
   * Creates and updates the activity code assignments for the specified project.
   * @param   baseCEProject           The current project
   * @param   baseProject             The Baseline project
   */
  private static void updateActivityCodeAssignments(Project baseCEProject, BaselineProject baseProject)
  {
    try
    {
      boolean updateActivityCodeAssignment = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityCodeAssignments();

      // Same gate as the relationship pass, using the activity code assignment option.
      if (!addNewEnabled && (!updateExistingEnabled || !updateActivityCodeAssignment))
        return;

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityCodeAssignments", //$NON-NLS-1$
          "Updating Activity Code Assignments")); //$NON-NLS-1$

      BOIterator<ActivityCodeAssignment> boiCodeAssignments = null;
      BOIterator<ActivityCodeAssignment> boiBaselineCodeAssignments = null;

      List<ActivityCodeAssignment> codeAssignmentsList = null;
      List<ActivityCodeAssignment> baselineCodeAssignmentsList = null;
      Set<String> codeAssignmentsSet = null;
      Map<String, ObjectId> baselineCodeAssignmentsMap = null;
      ActivityCodeAssignment codeAssignment = null;
      ActivityCodeAssignment baselineCodeAssignment = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;

      Set<String> fieldSet = null;
      String[] codeAssignmentFields = null;

      ObjectId baselineCodeAssignmentObjectId = null;
      ObjectId baselineActivityObjectId = null;
      ObjectId baselineActivityCodeObjectId = null;
      ObjectId baselineActivityCodeTypeObjectId = null;

      boolean isNewActivity = false;

      resetCounters();

      // Get the required fields
      fieldSet = new HashSet<String>();
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
      UpdateBaselineFields.addActivityCodeFields(fieldSet);
      // The field set removes duplicate names, and the resulting array has no set order.
      codeAssignmentFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);

      baselineCodeAssignmentsList = new ArrayList<ActivityCodeAssignment>();

      // Load existing baseline codes, only if updating existing code assignments.
      if (updateExistingEnabled && updateActivityCodeAssignment)
      {
        showProgress(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityCodeAssignments-baselineLoad", //$NON-NLS-1$
            "Updating Activity Code Assignments - loading from baseline...")); //$NON-NLS-1$

        boiBaselineCodeAssignments = baseProject.loadAllActivityCodeAssignments(UpdateBaselineFields
            .getActivityCodeAssignmentFields(), null, null);

        while (boiBaselineCodeAssignments.hasNext())
          baselineCodeAssignmentsList.add((ActivityCodeAssignment)boiBaselineCodeAssignments.next());
      }

      // Create hash map, using a key of activity|codeType, for easy lookups of potential matches
      baselineCodeAssignmentsMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++)
      {
        baselineCodeAssignment = baselineCodeAssignmentsList.get(i);
        // The key is activity and code type, so the match is per code type and not per code. An
        // update then replaces the code assigned for that type. Duplicate keys keep the later
        // ObjectId.
        baselineCodeAssignmentsMap.put(baselineCodeAssignment.getActivityObjectId() + "\u2500"
            + baselineCodeAssignment.getActivityCodeTypeObjectId(), baselineCodeAssignment.getObjectId());
      }

      codeAssignmentsList = new ArrayList<ActivityCodeAssignment>();

      // Create filter, and execute, to load only those activity codes related to the list of newly created activities,
      // or all activity codes if the update option is selected
      String activityCodeAssignmentFilter = null;

      // A non-null filter is what triggers the load below, so the empty string here still causes a
      // load in update mode.
      if ((updateActivityCodeAssignment && updateExistingEnabled))
      {
        // Load all the current activity codes if updating existing activity codes.
        activityCodeAssignmentFilter = "";
      }
      else if (addNewEnabled && newActivityIds.size() > 0)
      {
        if (activityIdFilter != null)
        {
          // When an activity filter exists, it selects the assignments to load instead of the
          // new-activity ids.
          activityCodeAssignmentFilter = SQLStatementUtil.getKeyORClause("ActivityObjectId", activityIdFilter);
        }
        else if (newActivityIds != null && newActivityIds.size() > 0
            && !((updateActivityCodeAssignment && updateExistingEnabled)))
        {
          activityCodeAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray());
        }
      }

      if (activityCodeAssignmentFilter != null)
      {
        showProgress(ApplicationContextHolder.getContext().getResources().getLocalString("label.updatingActivityCodeAssignments-currentLoad", //$NON-NLS-1$
            "Updating Activity Code Assignments - loading current......")); //$NON-NLS-1$

        // This picks between the loadActivityCodesNewerThanBaseline call, which takes the baseline
        // project's ObjectId, and a full load.
        if (useBaselineUpdateDates())
        {
          boiCodeAssignments = baseCEProject.loadActivityCodesNewerThanBaseline(codeAssignmentFields,
              activityCodeAssignmentFilter, null, baseProject.getObjectId());
        }
        else
        {
          boiCodeAssignments = baseCEProject.loadAllActivityCodeAssignments(codeAssignmentFields,
              activityCodeAssignmentFilter, null);
        }

        while (boiCodeAssignments.hasNext())
          codeAssignmentsList.add((ActivityCodeAssignment)boiCodeAssignments.next());
      }

      codeAssignmentsSet = new HashSet<String>();

      for (int i = 0; i < codeAssignmentsList.size(); i++)
      {
        codeAssignment = codeAssignmentsList.get(i);

        // Find related baseline Activity id
        baselineActivityObjectId = activityIdMap2.get(codeAssignment.getActivityObjectId());

        if (baselineActivityObjectId != null)
        {
          // Code types with project scope have their own baseline copies, so both the type and the
          // code are translated through the id maps. Types with any other scope keep their ids. If
          // the translation is missing, the key contains "null" and matches nothing.
          if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
          {
            baselineActivityCodeTypeObjectId = activityCodeTypeIdMap.get(codeAssignment
                .getActivityCodeTypeObjectId());
            codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
          }
          else
          {
            codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + codeAssignment.getActivityCodeTypeObjectId());
          }
        }
      }

      createList = new ArrayList<BusinessObject>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < codeAssignmentsList.size(); i++)
      {
        showProgress(ApplicationContextHolder.getContext().getResources().getLocalString(
            "label.updatingActivityCodeAssignments", "Updating Activity Code Assignments") //$NON-NLS-1$ //$NON-NLS-2$
            + " (" + (i + 1) + "/" + codeAssignmentsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        codeAssignment = codeAssignmentsList.get(i);

        // Find related baseline Activity id
        baselineActivityObjectId = activityIdMap2.get(codeAssignment.getActivityObjectId());

        if (baselineActivityObjectId != null)
        {
          if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
          {
            baselineActivityCodeTypeObjectId = activityCodeTypeIdMap.get(codeAssignment
                .getActivityCodeTypeObjectId());
            // baselineActivityCodeObjectId is set only for project-scoped types. The later reads
            // check the same scope condition, so they never see a value left from an earlier item.
            baselineActivityCodeObjectId = activityCodeIds.get(codeAssignment.getActivityCodeObjectId());
          }
          else
          {
            baselineActivityCodeTypeObjectId = codeAssignment.getActivityCodeTypeObjectId();
          }

          // Check related activity is either new, or update required.
          isNewActivity = newActivityIds.contains(baselineActivityObjectId);

          // Same rule as for relationships: the activity must be new or pass the filter. An
          // existing activity is touched only when updating with the code assignment option on.
          if ((isNewActivity || isActivityFiltered(codeAssignment.getActivityObjectId()))
              && (isNewActivity || (updateExistingEnabled && updateActivityCodeAssignment)))
          {
            // Records the baseline activity so later work can tell it was changed.
            if (!isNewActivity && updateExistingEnabled)
              updatedBaselineActivityIds.add(activityIdMap2.get(codeAssignment.getActivityObjectId()));

            // Use code from current project to find related code in baseline project
            baselineCodeAssignmentObjectId = baselineCodeAssignmentsMap.get(baselineActivityObjectId
                + "\u2500" + baselineActivityCodeTypeObjectId);

            if (baselineCodeAssignmentObjectId == null)
            {
              // If no such code exists in the baseline, then assign it
              createdCount++;
              baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextHolder.getContext().getSession());
              baselineCodeAssignment.setActivityObjectId(baselineActivityObjectId);

              if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
              else
                baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());

              if (batchMode)
                createInBatches(baselineCodeAssignment, createList, "ActivityCodeAssignment", //$NON-NLS-1$
                    batchSize, null, null);
              else
                baselineCodeAssignment.create();
            }
            else if (forceUpdate || lastUpdateCutoff == null || !codeAssignment.getLastUpdateDate().before(lastUpdateCutoff))
            {
              // Update the existing assignment for the code type with the current code
              updatedCount++;
              baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextHolder.getContext().getSession(),
                  baselineCodeAssignmentObjectId);

              if (codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
              else
                baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());

              if (batchMode)
                updateInBatches(baselineCodeAssignment, updateList, "ActivityCodeAssignment", //$NON-NLS-1$
                    batchSize);
              else
                baselineCodeAssignment.update();
            }
          }
        }
      }

      if (batchMode) // flush any remaining batches...
      {
        createInBatches(null, createList, "ActivityCodeAssignment", 0, null, null); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityCodeAssignment", 0); //$NON-NLS-1$
      }

      // If we are doing updates to existing, then check for removal of activity code assignments.
      if (updateExistingEnabled && updateActivityCodeAssignment)
      {
        // Removes activity code assignments in the baseline that are not in the current schedule.
        Session apiSession = ApplicationContextHolder.getContext().getSession();
        // Deletion is left to the session, and its returned count replaces deletedCount.
        // activityIdFilter is passed as is and may be null.
        deletedCount = apiSession.removeDeletedObjectsFromBaseline("ActivityCodeAssignment", //$NON-NLS-1$
            baseCEProject.getObjectId(), baseProject.getObjectId(), activityIdFilter);
      }

      addSummary(ApplicationContextHolder.getContext().getResources().getLocalString("txt.activityCodeAssignments", //$NON-NLS-1$
          "Activity Code Assignments"), createdCount, updatedCount, deletedCount);
    }
    catch (Exception error)
    {
      handleError(error);
    }
  } // End updateActivityCodeAssignments method


  /**
   * Builds the step id maps and changes nothing in either project. A current step matches a
   * baseline step by baseline activity id plus the step name in lower case, so matching ignores
   * case. baselineStepsMap must use the same key. When a step's activity has no mapping, the key
   * starts with "null". Two steps with the same name on one activity both map to one baseline
   * step, and activityStepIdMap2 keeps the later one.
   */
  private static void updateActivitySteps(Project project, Map<String, ObjectId> baselineStepsMap)
  {
    try
    {

      BOIterator<ActivityStep> boiActivitySteps = null;
      ActivityStep activityStep = null;
      ObjectId baselineActivityStepObjectId = null;

      // Get the current steps & build map
      boiActivitySteps = project.loadAllActivitySteps(UpdateBaselineFields.getActivityStepFields(), null, null);

      while (boiActivitySteps.hasNext())
      {
        activityStep = (ActivityStep)boiActivitySteps.next();

        // A step with a null name throws here. The catch below then ends the whole loop, and later
        // steps are not mapped.
        baselineActivityStepObjectId = baselineStepsMap.get(activityIdMap2.get(activityStep.getActivityObjectId())
            + "\u2500" + activityStep.getName().toLowerCase());

        if (baselineActivityStepObjectId != null)
        {
          activityStepIdMap.put(activityStep.getObjectId(), baselineActivityStepObjectId);
          activityStepIdMap2.put(baselineActivityStepObjectId, activityStep.getObjectId());
        }

        // Map activity step object id to activity object id.
        activityStepToActivityMap.put(activityStep.getObjectId(), activityStep.getActivityObjectId());
      }

    }
    catch (Exception error)
    {
      handleError(error);
    }

  } // End updateActivitySteps method


  /**
   * Returns the ObjectId from the specified map.
   * @param   baselineObjectId      The Baseline ObjectId to find
   * @param   objectIdMap           The map to search
   * @return        The ObjectId from the specified map, or null if it does not exist
   */
  private static ObjectId findMappedId(ObjectId baselineObjectId, Map<ObjectId, ObjectId> objectIdMap)
  {
    // Returns null when the id is not a key of the map.
    return objectIdMap.get(baselineObjectId);

  } // End findMappedId method


  /**
   * Copies the required fields from the source activity step to the baseline activity step.
   * Note: The baseline activity object, and baseline activity step object have already been created, or found, before
   * calling this method.
   * @param   activityStep        The business object with the activity step fields to create (from current)
   * @param   baselineActivityStep   The baseline project activity step created/updated with required source fields
   */
  private static void copyStepFields(ActivityStep activityStep, ActivityStep baselineActivityStep)
  {

    // Setters run in order, so a failure partway leaves the earlier fields set and the later ones
    // unset.
    try
    {
      baselineActivityStep.setDescription(activityStep.getDescription());
      baselineActivityStep.setWeight(activityStep.getWeight());

      // A null percent complete leaves the baseline value unchanged. Description, weight and the
      // completed flag are copied even when null.
      if (activityStep.getPercentComplete() != null)
        baselineActivityStep.setPercentComplete(activityStep.getPercentComplete());

      baselineActivityStep.setIsCompleted(activityStep.getIsCompleted());

    }
    catch (Exception error)
    {
      handleError(error);
    }

  } // End copyStepFields method

} // End BaselineUpdater class
