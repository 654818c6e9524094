package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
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
   * Read once from the "batch_size" system property when the class loads; if it is missing or not
   * a number, the default of 512 is used.
   */
  static int batchSize = Integer.getInteger("batch_size", 512);

  /**
   * These maps and sets are static, so their contents carry over from one update step to the next
   * and from one call to the next within the JVM.
   */
  static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Map of source Activity IDs to baseline IDs
  static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();

  static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Map of source ActivityNote IDs to baseline IDs
  static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Map of source ResourceAssignment IDs to baseline IDs
  static Map<ObjectId, ObjectId> resourceAssignmentIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Map of baseline ResourceAssignment IDs to source IDs
  static Map<ObjectId, ObjectId> calendarIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Map of source ResourceAssignment IDs to source Activity IDs
  static Map<ObjectId, ObjectId> assignmentActivityIdMap = new LinkedHashMap<ObjectId, ObjectId>();

  // Keeps track of activities created in the baseline
  static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();

  // Keeps track of baseline activities that have been updated
  static Set<ObjectId> updatedBaselineActivityIds = new HashSet<ObjectId>();

  // Flag indicating if new activities are added to the baseline
  static boolean addNewActivities;

  // Flag indicating if changes in source need to be reflected in existing baseline activities
  static boolean updateExistingActivities;

  /**
   * batchMode sends creates and updates through the batch helpers instead of one call per object.
   * forceUpdate ignores lastUpdateCutoff.
   */
  static boolean batchMode = false, forceUpdate = false;

  // The update cutoff
  static Date lastUpdateCutoff = null;

  // The counts for the log
  static int createdCount = 0, updatedCount = 0, deletedCount = 0;

  //-----------------------------------------------

  private static void updateActivityNotes( Project project, BaselineProject baseProject )
  {
    try
    {
      boolean updateNotes = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityNoteBooks();

      // Notes are synced only when new activities are being added, or when existing activities are
      // updated together with the notebook option.
      if (!(addNewActivities || (updateExistingActivities && updateNotes)))
      {
        // Not updating ActivityNote objects...
        return;
      }

      // Update notes for activities in the baseline
      BaselineLogger.logInfo(
            ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes"));

      BOIterator<ActivityNote> boiActivityNotes          = null,
                               boiBaselineActivityNotes  = null;
      List<ActivityNote>       activityNotesList         = null,
                               baseActivityNotesList     = null;
      Map<String, ObjectId>    baseActivityNotesMap      = null;
      Set<String>              activityNotesSet          = null;
      ActivityNote             activityNote              = null,
                               baseActivityNote          = null;
      ObjectId                 baseActivityObjectId      = null,
                               baseActivityNoteObjectId  = null;
      List<BusinessObject>     createList                = null,
                               updateList                = null;
      List<ActivityNote>       activityNoteObjects       = null;
      BODeleteHelper           boDeleteHelper            = null;
      Set<String>              fieldSet                  = null;
      String[]                 noteFields                = null;
      boolean                  isNewActivity             = false;

      // The counters are shared by every step, so they are zeroed here so that the summary at the
      // end counts only notes.
      resetCounters();

      fieldSet = new HashSet<String>();

      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addActivityNotebookFields(fieldSet);

      // This field list includes the last update date, which the cutoff test on source notes
      // reads. The baseline load below does not need it.
      noteFields = fieldSet.toArray(new String[fieldSet.size()]);

      // Read current ActivityNote objects into a list
      baseActivityNotesList = new ArrayList<ActivityNote>();
      // If existing activities are not being updated, the baseline list stays empty. The key map
      // is then empty too, so every eligible source note is treated as new and nothing is deleted.
      if (updateExistingActivities && updateNotes)
      {
        boiBaselineActivityNotes = baseProject.loadAllActivityNotes(UpdateBaselineFields.getActivityNotebookFields(), null, null);

        while (boiBaselineActivityNotes.hasNext())
        {
          baseActivityNotesList.add(boiBaselineActivityNotes.next());
        }
      }

      // Create a map of current ActivityNote objects keyed on ActivityObjectId + "\u2500" + NotebookTopicObjectId
      baseActivityNotesMap = new HashMap<String, ObjectId>();

      for (int i = 0; i < baseActivityNotesList.size(); i++)
      {
        baseActivityNote = baseActivityNotesList.get(i);

        // The key is "<activity>─<topic>", joined with U+2500. A null part becomes the text
        // "null". A second baseline note with the same key replaces the earlier one in the map.
        baseActivityNotesMap.put(baseActivityNote.getActivityObjectId() + "\u2500" + baseActivityNote.getNotebookTopicObjectId(), baseActivityNote.getObjectId());
      }

      // This call is given the key map, so it must run after the map is filled.
      mapActivityNoteIds(project, baseActivityNotesMap);

      activityNotesList = new ArrayList<ActivityNote>();

      // Read source ActivityNote objects into a list
      String activityNoteFilter = null;

      // An empty filter loads every source note. A null filter, used when neither branch applies
      // or no new activities exist, loads nothing.
      if (updateNotes && updateExistingActivities)
      {
        // Load all source notes if updating existing activity notes
        activityNoteFilter = "";
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        // Load all notes for new activities if updating existing activities is disabled but notes can be added for new activities
        activityNoteFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray());
      }

      if (activityNoteFilter != null)
      {
        boiActivityNotes = project.loadAllActivityNotes(noteFields, activityNoteFilter, null);

        while (boiActivityNotes.hasNext())
        {
          activityNotesList.add(boiActivityNotes.next());
        }
      }

      // Create a set of source ActivityNote keys (baseline ActivityObjectId + "\u2500" + NotebookTopicObjectId)
      activityNotesSet = new HashSet<String>();

      for (int i = 0; i < activityNotesList.size(); i++)
      {
        activityNote = activityNotesList.get(i);

        // A source activity with no baseline counterpart gives null here, which produces a
        // "null─<topic>" key.
        baseActivityObjectId = activityIdMap2.get(activityNote.getActivityObjectId());
        activityNotesSet.add(baseActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
      }

      // Loop thru the activity note books in source, creating/updating the same notebook in baseline
      createList        = new ArrayList<BusinessObject>();
      activityNoteObjects = new ArrayList<ActivityNote>();
      updateList        = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityNotesList.size(); i++)
      {
        try
        {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes") + " (" + (i + 1) + "/" + activityNotesList.size() + ")...");

          activityNote = activityNotesList.get(i);

          BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
              "label.updatingNotesForActivity",
              "Updating Notes for Activity [{0}]",
              activityNote.getActivityId() + " - " + activityNote.getActivityName()));

          // The source activity ID is turned into its baseline ID before looking anything up,
          // because both newActivityIds and the key map here are checked with the baseline ID.
          baseActivityObjectId = activityIdMap2.get(activityNote.getActivityObjectId());
          isNewActivity   = newActivityIds.contains(baseActivityObjectId);

          // Determine if the activity for this note maps to an activity in baseline
          // NOTE: The mapped activity may be new or existing depending on the option of adding new activities to the baseline or not
          if (isNewActivity || isActivityFiltered(activityNote.getActivityObjectId()))
          {
            // A null baseline ID means the activity has no place in the baseline, so its notes are
            // skipped.
            if (baseActivityObjectId != null)
            {
              // Synch notes if adding new activities to the baseline or updating existing activities when updating their notes
              if (isNewActivity || (updateExistingActivities && updateNotes))
              {
                // Keep track of the updated baseline activities
                if (!isNewActivity && updateExistingActivities)
                {
                  updatedBaselineActivityIds.add(activityIdMap2.get(activityNote.getActivityObjectId()));
                }

                // The lookup uses the same "<activity>─<topic>" form as the map built above. A
                // match means an update, no match means a create.
                baseActivityNoteObjectId = baseActivityNotesMap.get(baseActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());

                if (baseActivityNoteObjectId == null)
                {
                  // The note doesn't exist in the baseline and will be created
                  createdCount++;

                  baseActivityNote = new ActivityNote(ApplicationContextHolder.getContext().getSession());

                  if (baseActivityObjectId != null)
                  {
                    baseActivityNote.setActivityObjectId(baseActivityObjectId);
                  }

                  baseActivityNote.setNotebookTopicObjectId(activityNote.getNotebookTopicObjectId());

                  baseActivityNote.setNote(activityNote.getNote());

                  if (batchMode)
                  {
                    // The source note is added in the same step as its baseline copy, so the two
                    // lists stay in step for the batch call that fills activityNoteIdMap.
                    activityNoteObjects.add(activityNote);

                    createInBatches(baseActivityNote, createList, "ActivityNote", batchSize, activityNoteObjects, activityNoteIdMap);
                  }
                  else
                  {
                    baseActivityNoteObjectId = baseActivityNote.create();

                    // This records the source-to-baseline pairing. The delete pass below keeps any
                    // baseline note found among these values.
                    activityNoteIdMap.put(activityNote.getObjectId(), baseActivityNoteObjectId);
                  }
                }
                else if (baseActivityNoteObjectId != null)
                {
                  // Don't update the activity note if updates per last update date cutoff are enabled and the activity note was not updated since the given date
                  if (forceUpdate || lastUpdateCutoff == null || !(activityNote.getLastUpdateDate().before(lastUpdateCutoff)))
                  {
                    // The note already exists in the baseline and will be updated
                    updatedCount++;

                    // Built on the existing ObjectId and given only the note text, so only the
                    // text is written. A note last updated exactly at the cutoff still counts as
                    // changed, because the test is "not before".
                    baseActivityNote = new ActivityNote(ApplicationContextHolder.getContext().getSession(), baseActivityNoteObjectId);

                    baseActivityNote.setNote(activityNote.getNote());

                    if (batchMode)
                    {
                      updateInBatches(baseActivityNote, updateList, "ActivityNote", batchSize);
                    }
                    else
                    {
                      baseActivityNote.update();
                    }
                  }
                }
              }
            }
          }
        }
        catch (Exception e)
        {
          // A failure on one note is handled here, and the loop moves on to the next note.
          handleError(e);
        }
      }

      // Flush the remaining batched creates and updates
      if (batchMode)
      {
        // A batch size of 0 flushes whatever is still queued. This has to happen before the delete
        // pass, because that call is what gives batch-created notes their entries in
        // activityNoteIdMap.
        createInBatches(null, createList, "ActivityNote", 0, activityNoteObjects, activityNoteIdMap);
        updateInBatches(null, updateList, "ActivityNote", 0);
      }

      // If updating existing activities, delete baseline notes that were not matched from source
      if (updateExistingActivities && updateNotes)
      {
        boDeleteHelper = new BODeleteHelper();

        // Delete activity notes that exist in baseline but not in source
        for (int i = 0; i < baseActivityNotesList.size(); i++)
        {
          baseActivityNote = baseActivityNotesList.get(i);

          // A baseline note is deleted only if its activity passes the filter and no source note
          // was mapped to it. containsValue scans the whole map for every baseline note.
          if (isActivityFiltered(findMappedId(baseActivityNote.getActivityObjectId(), expenseIdMap)) && !(activityNoteIdMap.containsValue(baseActivityNote.getObjectId())))
          {
            deletedCount++;

            boDeleteHelper.add(baseActivityNote);
          }
        }

        // Deletes are collected first and then run in one call, after all creates and updates.
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      // Reports the counts gathered since resetCounters at the start of this method.
      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityNotes", "Activity Notes"), createdCount, updatedCount, deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * This fills three maps: source to baseline assignment, the reverse of that in calendarIdMap,
   * and source assignment to source activity. Only the last map is filled for assignments with no
   * baseline match.
   */
  private static void mapAssignmentIds( Project project, Map<String, ObjectId> baseAssignmentsMap, List<ResourceAssignment> assignmentsList )
  {
    try
    {
      BOIterator<ResourceAssignment> boiAssignments    = null;
      ResourceAssignment             assignment        = null;
      ObjectId                       baseAssignmentObjectId = null;

      // Load all assignments in source project
      boiAssignments = project.loadAllResourceAssignments(UpdateBaselineFields.getResourceAssignmentFields(), null, null);

      int i = 0;
      while (boiAssignments.hasNext())
      {
        assignment = boiAssignments.next();

        // The key is "<baseline activity>─<resource>─<role>─<cost account>─<price per
        // unit>─<source assignment>". A role-only assignment has the text "null" in the resource
        // slot. All six parts must match a key built the same way for the baseline assignment.
        baseAssignmentObjectId = baseAssignmentsMap.get( activityIdMap2.get(  assignment.getActivityObjectId() ) + "\u2500" +
                                                         // If role assign, generate null
                                                         assignment.getResourceObjectId() + "\u2500" +
                                                         assignment.getRoleObjectId() + "\u2500" +
                                                         assignment.getCostAccountObjectId() + "\u2500" +
                                                         assignment.getPricePerUnit() + "\u2500" +
                                                         assignment.getObjectId()
                                                      );
        if (baseAssignmentObjectId != null)
        {
          resourceAssignmentIdMap.put(assignment.getObjectId(), baseAssignmentObjectId);

          calendarIdMap.put(baseAssignmentObjectId, assignment.getObjectId());
        }

        // This is recorded for every source assignment, whether or not a baseline match was found.
        assignmentActivityIdMap.put(assignment.getObjectId(), assignment.getActivityObjectId());
        i++;
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * This copies source values onto a baseline assignment. Budget values are copied for a new
   * assignment, a new activity, or when the budget option is set. Actual values are copied only
   * for a new assignment or when the actuals option is set; a new activity alone is not enough.
   * Remaining values, dates, lag and rates are always copied.
   */
  private static void copyAssignmentValues(ResourceAssignment                 assignment,
                                           ResourceAssignment                 baseAssignment,
                                           ResourceAssignmentHelper           assignmentHelper,
                                           boolean                            isNewAssignment,
                                           boolean                            isNewActivity)
  {
    try
    {
      boolean updatingResourceBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcBUAndCosts();
      boolean updatingResourceActualUnitsAndCost = UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcAUAndCosts();

      // Only copy the resource curve when the assignment has no future bucket data
      if (!assignment.getHasFutureBucketData())
      {
        // When the source has future bucket data, the baseline keeps its own resource curve.
        baseAssignment.setResourceCurveObjectId(assignment.getResourceCurveObjectId());
      }

      // A role-only assignment has no resource, so overtime units, overtime cost and the overtime
      // factor are left unchanged for it.
      boolean isRoleOnly = assignment.getResourceObjectId() == null;

      // Resource Budget/Unit/Costs
      // Copy the resource plan ("budget") only if new assignment or Activity OR copy budget from current (i.e. source) assignment is set to true
      if (isNewAssignment || updatingResourceBudgetUnitsAndCost || isNewActivity)
      {
        // A null source value leaves the baseline value as it is, in this block and the numeric
        // blocks below. The curves and dates, however, are copied even when null.
        if (assignment.getPlannedUnitsPerTime() != null)
        {
          baseAssignment.setPlannedUnitsPerTime( assignment.getPlannedUnitsPerTime() );
        }

        if (assignment.getPlannedUnits() != null)
        {
          baseAssignment.setPlannedUnits( assignment.getPlannedUnits() );
        }

        if (assignment.getPlannedCost() != null)
        {
          baseAssignment.setPlannedCost( assignment.getPlannedCost() );
        }

        // The curve is copied through the helper's internal accessors, with no null check.
        assignmentHelper.internalSetValue( baseAssignment, "PlannedCurve", assignmentHelper.internalGetValue(assignment, "PlannedCurve") );
      }

      // Resource Actual Units/Costs
      // Copy the resource actual if the assignment is a new one OR copy actuals from the current (source) assignment is set to true
      if (isNewAssignment || updatingResourceActualUnitsAndCost)
      {
        if (assignment.getActualUnits() != null)
        {
          baseAssignment.setActualUnits( assignment.getActualUnits() );
        }

        if ( (!isRoleOnly) && (assignment.getActualOvertimeUnits() != null) )
        {
          baseAssignment.setActualOvertimeUnits( assignment.getActualOvertimeUnits() );
        }

        if (assignment.getActualRegularUnits() != null)
        {
          baseAssignment.setActualRegularUnits( assignment.getActualRegularUnits() );
        }

        if (assignment.getActualThisPeriodUnits() != null)
        {
          baseAssignment.setActualThisPeriodUnits( assignment.getActualThisPeriodUnits() );
        }

        if (assignment.getActualCost() != null)
        {
          baseAssignment.setActualCost( assignment.getActualCost() );
        }

        if ( (!isRoleOnly) && (assignment.getActualOvertimeCost() != null) )
        {
          baseAssignment.setActualOvertimeCost( assignment.getActualOvertimeCost() );
        }

        if (assignment.getActualRegularCost() != null)
        {
          baseAssignment.setActualRegularCost( assignment.getActualRegularCost() );
        }

        if (assignment.getActualThisPeriodCost() != null)
        {
          baseAssignment.setActualThisPeriodCost( assignment.getActualThisPeriodCost() );
        }

        // The actual curve is copied only under the same condition as the actual units and costs.
        assignmentHelper.internalSetValue( baseAssignment, "ActualCurve", assignmentHelper.internalGetValue(assignment, "ActualCurve") );
      }

      // Resource Remaining/At Completion Units/Costs
      if (assignment.getRemainingUnitsPerTime() != null)
      {
        baseAssignment.setRemainingUnitsPerTime( assignment.getRemainingUnitsPerTime() );
      }

      if (assignment.getRemainingUnits() != null)
      {
        baseAssignment.setRemainingUnits( assignment.getRemainingUnits() );
      }

      if (assignment.getAtCompletionUnits() != null)
      {
        baseAssignment.setAtCompletionUnits( assignment.getAtCompletionUnits() );
      }

      if (assignment.getPendingRemainingUnits() != null)
      {
        baseAssignment.setPendingRemainingUnits( assignment.getPendingRemainingUnits() );
      }

      if (assignment.getAtCompletionCost() != null)
      {
        baseAssignment.setAtCompletionCost( assignment.getAtCompletionCost() );
      }

      if (assignment.getRemainingCost() != null)
      {
        baseAssignment.setRemainingCost( assignment.getRemainingCost() );
      }

      // Dates
      // Planned Start/Finish
      baseAssignment.setPlannedStartDate( assignment.getPlannedStartDate() );

      baseAssignment.setPlannedFinishDate( assignment.getPlannedFinishDate() );

      // Start/Finish
      baseAssignment.setStartDate( assignment.getStartDate() );

      baseAssignment.setFinishDate( assignment.getFinishDate() );

      // Remaining Start/Finish
      baseAssignment.setRemainingStartDate( assignment.getRemainingStartDate() );

      baseAssignment.setRemainingFinishDate( assignment.getRemainingFinishDate() );

      // Actual Start/Finish
      baseAssignment.setActualStartDate( assignment.getActualStartDate() );

      baseAssignment.setActualFinishDate( assignment.getActualFinishDate() );

      // Duration
      baseAssignment.setPlannedDuration( assignment.getPlannedDuration() );
      baseAssignment.setRemainingDuration( assignment.getRemainingDuration() );

      // Lag
      baseAssignment.setPlannedLag( assignment.getPlannedLag() );
      baseAssignment.setRemainingLag( assignment.getRemainingLag() );

      if (assignment.getPendingPercentComplete() != null)
      {
        baseAssignment.setPendingPercentComplete( assignment.getPendingPercentComplete() );
      }

      baseAssignment.setRateSource( assignment.getRateSource() );
      baseAssignment.setRateType( assignment.getRateType() );

      if (!isRoleOnly)
      {
        baseAssignment.setOvertimeFactor( assignment.getOvertimeFactor() );
      }

      Proficiency assignmentProficiency = assignment.getProficiency();

      // Proficiency.NULL is treated the same as no value and does not overwrite the baseline.
      if (assignmentProficiency != null && assignmentProficiency != Proficiency.NULL)
      {
        baseAssignment.setProficiency(assignmentProficiency);
      }

      baseAssignment.setIsCostUnitsLinked( assignment.getIsCostUnitsLinked() );
      baseAssignment.setDrivingActivityDatesFlag( assignment.getDrivingActivityDatesFlag() );

      // Remaining curve
      assignmentHelper.internalSetValue( baseAssignment, "RemainingCurve", assignmentHelper.internalGetValue(assignment, "RemainingCurve") );
    }
    catch (Exception e)
    {
      // Any failure part way through is handled here, so the fields set before it keep their new
      // values.
      handleError(e);
    }
  }
}
