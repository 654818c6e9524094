package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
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

/**
 * All state is static, so one run's steps share it and call order matters. For example,
 * activityObjectIdsMap must be filled before notes or assignments are matched.
 */
public class UpdateBaseline
{
	/*
	 * These maps are used to link various related BO ObjectIds between a baseline and its 
	 * underlying project. The ObjectId map keys will represent the corresponding ObjectId
	 * of the BO matching a given record in the baseline or project.
	 */
	static Map<ObjectId, ObjectId> activityObjectIdsMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	/**
	 * This is the reverse of activityObjectIdsMap, from baseline activity to project activity.
	 */
	static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> notesObjectIdsMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> assignmentObjectIdsMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> baselineAssignmentObjectIdsMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	/**
	 * This maps a project assignment ObjectId to its project activity ObjectId.
	 */
	static Map<ObjectId, ObjectId> assignmentObjectIdToActivityObjectIdMap = 
		new LinkedHashMap<ObjectId, ObjectId>();
	/**
	 * Holds baseline activity ObjectIds.
	 */
	static Set<ObjectId> newBaselineActivitiesSet = new HashSet<ObjectId>();
	/**
	 * Holds project activity ObjectIds.
	 */
	static Set<ObjectId> newProjectActivitiesSet = new HashSet<ObjectId>();
	/**
	 * Holds baseline activity ObjectIds.
	 */
	static Set<ObjectId> updatedActivitiesSet = new HashSet<ObjectId>();

	static boolean addNewActivities;
	static boolean updateActivities;

	static boolean batchMode = false;
	static boolean ignoreLastUpdateDate = false;
	/**
	 * A null value means no date cutoff, so every matched note is updated.
	 */
	static Date lastUpdateDate = null;

	static int created = 0;
	static int updated = 0;
	static int deleted = 0;

    /**
     * Copies the activity notes from the project to the baseline. The update
     * baseline options determine whether or not activity notes are copied
     * from the project.
     *
     * @param   project              The source project object.
     * @param   baselineProject      The target baseline project.
     */
    private static void updateActivityNotes(Project project,
                                            BaselineProject baselineProject)
    {
        // A failure outside the per-note loop, such as a failed load, ends the note update, and
        // the error goes to handleException instead of the caller.
        try
        {
        	boolean updateNotes = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityNoteBooks();

        	// The method runs if new activities are being added, even when the notebook option is
        	// off, because those activities need their notes. Existing activities are touched only
        	// when both updateActivities and the notebook option are set.
        	if(!addNewActivities && !(updateActivities && updateNotes))
            {
                // Updating activity notes is disabled.  Don't do anything.
                return;
            }

            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes"));

            BOIterator        boiActivityNotes       = null;
            BOIterator        boiBaselineActivityNotes = null;
            List<ActivityNote> activityNotesList      = null;
            List<ActivityNote> baselineActivityNotesList      = null;
            Map<String, ObjectId>         baselineActivityNotesMap = null;
            Set<String>                             activityNotesSet       = null;

            ActivityNote   activityNote                    = null;
            ActivityNote   baselineActivityNote            = null;

            ObjectId         baselineActivityObjectId     = null;
            ObjectId         baselineActivityNoteObjectId = null;
            
            List<BusinessObject>  createList                   = null;
            List<BusinessObject>  updateList                   = null;
            List<ActivityNote>    activityNoteObjects          = null;  // Used to Map ObjectIds when using batch creation
            BODeleteHelper       boDeleteHelper              = null;
            
            Set<String>          fieldSet                    = null;
            String[]             noteFields                  = null;
            String               activityNoteFilter          = null;

            boolean              isNewActivity               = false;
            
            resetLogCounters();
            
            // Get field names for loading the BO
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getActivityNoteUpdateFields(fieldSet);
            noteFields = (String[])(fieldSet.toArray(new String[fieldSet.size()]));

            baselineActivityNotesList = new ArrayList();

            /*
             * Get the set of all baseline activity notes
             */
            
            if(updateNotes && updateActivities)
            {
            	// Baseline notes are loaded only when existing notes may change. Otherwise the
            	// list and key map stay empty, every copied note is created, and the delete pass
            	// below is skipped.
            	boiBaselineActivityNotes = baselineProject.loadAllActivityNotes(
            		FieldManager.getActivityNoteMatchingFields(), null, null);
            
            	while (boiBaselineActivityNotes.hasNext())
            	{
            		baselineActivityNotesList.add((ActivityNote)(boiBaselineActivityNotes.next()));
            	}
            }
            
            // Generate the matching HashMap keys
            baselineActivityNotesMap = new HashMap<String, ObjectId>();            

            for (int i = 0; i < baselineActivityNotesList.size(); i++)
            {
            	baselineActivityNote = baselineActivityNotesList.get(i);
            	
            	baselineActivityNotesMap.put(
            		baselineActivityNote.getActivityObjectId()
            		+ "\u2500"
            		+ baselineActivityNote.getNotebookTopicObjectId(), 
            		baselineActivityNote.getObjectId());
            }
            
            // Build the ObjectId Maps between baseline and project notes
            buildActivityNotesObjectIdsMap(project, baselineActivityNotesMap);
            
            /* 
             * Get the list of all project activity notes whose corresponding baseline activities will be added
             */
            activityNotesList = new ArrayList();
            // A null filter means no project notes are loaded. In add-only mode the load is
            // limited to notes of activities in newProjectActivitiesSet, and an empty set leaves
            // the filter null.
            activityNoteFilter = null;
            if(updateNotes &&  updateActivities)
            {
               activityNoteFilter = "";
            }
            else if(addNewActivities && newProjectActivitiesSet.size() > 0)
            {
               activityNoteFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
            }

            if (activityNoteFilter != null)
            {
                boiActivityNotes = project.loadAllActivityNotes(noteFields, activityNoteFilter, null);
                
                while (boiActivityNotes.hasNext())
                {
                    activityNotesList.add((ActivityNote)(boiActivityNotes.next()));
                }
            }
            
            // Generate a HashSet of project activity notes
            activityNotesSet = new HashSet<String>();

            for (int i = 0; i < activityNotesList.size(); i++)
            {
            	activityNote = activityNotesList.get(i);
            	baselineActivityObjectId = activityObjectIdsMap.get(activityNote.getActivityObjectId());
            	
            	activityNotesSet.add(baselineActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
            }
            
            // Create arrays to perform the activity notes actions
            		createList                   = new ArrayList<BusinessObject>();    
            		activityNoteObjects          = new ArrayList<ActivityNote>();    
            		updateList                   = new ArrayList<BusinessObject>();
            
            // Process the Activity Notes list
            for (int i = 0; i < activityNotesList.size(); i++)
            {
               	// Each note has its own try, so a failure is handled and the remaining notes are
               	// still processed.
               	try
               	{
               		setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityNotes", "Updating Activity Notes") + " (" + (i + 1) + "/" + activityNotesList.size() + ")...");
                    
               		activityNote = activityNotesList.get(i);
               		
               		// Log the start of processing the current Activity Note
                    UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingNotesForActivity", "Updating Notes for Activity [{0}]", activityNote.getActivityId()+" - "+activityNote.getActivityName()));
                    
                    // Get the associated Activity ObjectId from the baseline activity
                    baselineActivityObjectId = activityObjectIdsMap.get(activityNote.getActivityObjectId());

                    // newBaselineActivitiesSet holds baseline ObjectIds, so membership is tested
                    // with the mapped id, not the project id.
                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                    // Notes of activities newly added to the baseline are always copied. Notes of
                    // existing activities are copied only when notes and activities are both being
                    // updated and isFilteredActivity accepts the project activity.
                    if((isNewActivity || isFilteredActivity(activityNote.getActivityObjectId())) && (isNewActivity || (updateNotes && updateActivities)))
                    {

                     if (!isNewActivity &&  updateActivities)
                     {
                        updatedActivitiesSet.add(activityObjectIdsMap.get(activityNote.getActivityObjectId()));
                     }

               		// Get the BO ObjectId of the current Activity Note
                       
                       baselineActivityNoteObjectId
                    		= baselineActivityNotesMap.get(baselineActivityObjectId + "\u2500" + activityNote.getNotebookTopicObjectId());
            
                    if (baselineActivityNoteObjectId == null)
                    	{ // Activity Note not in the baseline - add it
                        	// Counted before create or batching, so a create that fails is still
                        	// counted.
                        	created++;
                        
                            // Create a new baseline activity note
                            baselineActivityNote = new ActivityNote(ApplicationContextFactory.getApplicationContext().getSession());
                            
                            if(baselineActivityObjectId != null)
                            {
                               baselineActivityNote.setActivityObjectId(baselineActivityObjectId);
                            }
                            baselineActivityNote.setNotebookTopicObjectId(activityNote.getNotebookTopicObjectId());
                            baselineActivityNote.setNote(activityNote.getNote());
                            
                            if (batchMode)
                            {
                                // In batch mode save for a call to create later
                            	activityNoteObjects.add(activityNote);
                            	batchCreate(baselineActivityNote, createList, "ActivityNote", 512, activityNoteObjects, notesObjectIdsMap);
                            }
                            else
                            {
	                            // Not in batch mode - immediately Create the new activity note
                                baselineActivityNoteObjectId = baselineActivityNote.create();
                                 notesObjectIdsMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
                            }
                    	}
                        else if ((baselineActivityNoteObjectId != null)
                        		 && (ignoreLastUpdateDate 
                        		     || (lastUpdateDate == null) 
                        		     || !activityNote.getLastUpdateDate().before(lastUpdateDate)))
            			{ // The Activity Note is in the baseline - update it
            			    updated++;
            			    
                            // Get the existing activity note
                            baselineActivityNote = new ActivityNote(ApplicationContextFactory.getApplicationContext().getSession(), baselineActivityNoteObjectId);

                            // Perform the update
                            baselineActivityNote.setNote(activityNote.getNote());
                            
                            if (batchMode)
                            {
                            	batchUpdate(baselineActivityNote, updateList, "ActivityNote", 512);
                            }
                            else
                            {
	                            // Not in batch mode - immediately update the activity note
                            	baselineActivityNote.update();
                            }               		
                    	}
                   	}
               	}
               	catch (Exception e)
               	{
               		handleException(e);
               	}
            }
            
            /* 
             * Call Create and Update using the batch interface
             */
            if (batchMode)
            {
            	// Flush any remaining Creates and Updates in the arrays to the batch interface
            	batchCreate((ActivityNote)null, createList, "ActivityNote", 0, activityNoteObjects, notesObjectIdsMap);
            	batchUpdate((ActivityNote)null, updateList, "ActivityNote", 0);
            }
            
            /*
             * Delete any activity notes in the baseline which are not in the project
             */
            if (updateActivities && updateNotes)
            {
               boDeleteHelper = new BODeleteHelper();
               
               for (int i = 0; i < baselineActivityNotesList.size(); i++)
               {
                  baselineActivityNote = baselineActivityNotesList.get(i);
                  // isFilteredActivity takes project activity ObjectIds, so the baseline activity
                  // is first mapped back through baselineActivityObjectIdsMap.
                  if(isFilteredActivity(getObjectIdFromBaselineObjectId(baselineActivityNote.getActivityObjectId(),baselineActivityObjectIdsMap)))
                  {
                     // A baseline note is kept if it is a value in notesObjectIdsMap, either
                     // matched by buildActivityNotesObjectIdsMap or created above. containsValue
                     // scans the whole map for each note.
                     if (!notesObjectIdsMap.containsValue(baselineActivityNote.getObjectId()))
                     {
                        deleted++;
                        boDeleteHelper.add(baselineActivityNote);
                     }
                  }
               }
               // Deletions are gathered during the scan and sent in one call afterwards.
               boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }

            // created, updated and deleted are shared static counters.
            logSummaryStatistics(
               ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityNotes", "Activity Notes"), created, updated, deleted);

        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Builds the ObjectId maps between the project resource assignments and the
     * matching baseline resource assignments, and records the activity of each
     * project assignment.
     *
     * @param   project                 The source project object.
     * @param   baselineAssignmentsMap  Baseline assignment ObjectIds keyed by their matching fields.
     */
    private static void buildAssignmentObjectIdsMap(Project project,
                                                    Map     baselineAssignmentsMap)
    {
        // Errors are handled here, and any entries added before the failure remain in the static
        // maps.
        try
        {
            BOIterator       boiAssignments              = null;
            ResourceAssignment assignment                  = null;

            ObjectId             baselineAssignmentObjectId = null;

            boiAssignments = project.loadAllResourceAssignments(
                FieldManager.getAssignmentMatchingFields(), null, null);

            while (boiAssignments.hasNext())
            {
                assignment = (ResourceAssignment)(boiAssignments.next());

                // Map the baseline assignment and the project assignment
                baselineAssignmentObjectId = 
                	(ObjectId)baselineAssignmentsMap.get(
                		activityObjectIdsMap.get(
                			assignment.getActivityObjectId())
                				+ "\u2500" 
                				+ assignment.getResourceObjectId() 
                				+ "\u2500" 
                				+ assignment.getRoleObjectId()
                				+ "\u2500" 
                				+ assignment.getCostAccountObjectId() 
                				+ "\u2500" 
                				+ assignment.getPricePerUnit());

                if (baselineAssignmentObjectId != null)
                {
                    // These two maps are inverses of each other. If two project assignments yield
                    // the same key, both map to one baseline assignment, and the reverse map keeps
                    // the last.
                    assignmentObjectIdsMap.put(
                    	assignment.getObjectId(), baselineAssignmentObjectId);
                    baselineAssignmentObjectIdsMap.put(
                        baselineAssignmentObjectId, assignment.getObjectId());                    
                }
                
                // This is recorded for every project assignment, matched or not.
                assignmentObjectIdToActivityObjectIdMap.put(
                    assignment.getObjectId(), assignment.getActivityObjectId());
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Update an existing resource assignment. The project resource assignment record
     * provides the input values for the update, the baseline resource assignment is
     * the object to be updated, and isNewAssignment and assignmentHelper are provided
     * for convenience.
     *
     * @param   assignment          The project resource assignment
     * @param   baselineAssignment  The baseline resource assignment to be updated
     * @param   assignmentHelper    The ResourceAssignmentHelper object used in the calling routine
     * @param   isNewAssignment     A boolean indicating whether the baseline
     *                              assignment is a new record, or an existing record,
     *                              modified from the project resource assignment
     */
    private static void updateActivityAssignment(ResourceAssignment assignment,
                                                 ResourceAssignment baselineAssignment,
                                                 ResourceAssignmentHelper assignmentHelper,
                                                 boolean isNewAssignment)
    {
        // A failure partway leaves the setters already applied on baselineAssignment in place.
        try
        {
            boolean updatingResourceBudgetUnitsAndCost =
                UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcBUAndCosts();
            boolean updatingResourceActualUnitsAndCost =
                UpdateBaselineOptions.getOptions().ResourceOptions.getRsrcAUAndCosts();
            boolean updatingDatesAndDurations = 
                UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();

            // Only copy the resource curve when the assignment has no future bucket data
            if (!assignment.getHasFutureBucketData())
            {
                    baselineAssignment.setResourceCurveObjectId(
                        assignment.getResourceCurveObjectId());
            }
            
            // Budget values are always copied to a new assignment, but copied to an existing one
            // only when the budget option is set.
            if (isNewAssignment || updatingResourceBudgetUnitsAndCost)
            {
	            // A null source value leaves the baseline value as it is. Fields set without a
	            // null check below can be overwritten with null.
	            if (assignment.getPlannedUnitsPerTime() != null)
	            {
	            	baselineAssignment.setPlannedUnitsPerTime(
	                assignment.getPlannedUnitsPerTime());
	            }
	            
	            if (assignment.getPlannedUnits() != null)
	            {
	                baselineAssignment.setPlannedUnits(
	                    assignment.getPlannedUnits());
	            }
	            
	            if (assignment.getPlannedCost() != null)
	            {
	                baselineAssignment.setPlannedCost(
	                    assignment.getPlannedCost());
	            }
	            
	            // Copy the PlannedCurve
	            assignmentHelper.internalSetValue(baselineAssignment, 
	            	"PlannedCurve", 
	            	assignmentHelper.internalGetValue(assignment, "PlannedCurve"));
            }
            
            // Actual values follow the same rule as budget values, under the actuals option.
            if (isNewAssignment || updatingResourceActualUnitsAndCost)
            {
	            if (assignment.getActualUnits() != null)
	            {
	            	baselineAssignment.setActualUnits(
	            		assignment.getActualUnits());
	            }
	            
	            if (assignment.getActualOvertimeUnits() != null)
	            {
	            	baselineAssignment.setActualOvertimeUnits(
	            		assignment.getActualOvertimeUnits());	            			
	            }
	            
	            if (assignment.getActualRegularUnits() != null)
	            {
	            	baselineAssignment.setActualRegularUnits(
	            		assignment.getActualRegularUnits());	            			
	            }
	            
	            if (assignment.getActualThisPeriodUnits() != null)
	            {
	            	baselineAssignment.setActualThisPeriodUnits(
	            		assignment.getActualThisPeriodUnits());	            			
	            }
	            	
	            if (assignment.getActualCost() != null)
	            {
            		baselineAssignment.setActualCost(
            			assignment.getActualCost());	            			
	            }
	            
	            if (assignment.getActualOvertimeCost() != null)
	            {
		            baselineAssignment.setActualOvertimeCost(
		            	assignment.getActualOvertimeCost());		            			
	            }
	            
	            if (assignment.getActualRegularCost() != null)
	            {
		            baselineAssignment.setActualRegularCost(
		            	assignment.getActualRegularCost());		            			
	            }
	            
	            if (assignment.getActualThisPeriodCost() != null)
	            {
		            baselineAssignment.setActualThisPeriodCost(
		            	assignment.getActualThisPeriodCost());
	            }
	            
	            // Copy the ActualCurve
	            assignmentHelper.internalSetValue(baselineAssignment, "ActualCurve", 
	                assignmentHelper.internalGetValue(assignment, "ActualCurve"));
            }

            // Remaining and at-completion values are copied whatever the options are.
            if (assignment.getRemainingUnitsPerTime() != null)
            {
            	baselineAssignment.setRemainingUnitsPerTime(
                assignment.getRemainingUnitsPerTime());
            }
            
            if (assignment.getRemainingUnits() != null)
            {
	            baselineAssignment.setRemainingUnits(
	                assignment.getRemainingUnits());
            }
            
            if (assignment.getAtCompletionUnits() != null)
            {
                baselineAssignment.setAtCompletionUnits(
                    assignment.getAtCompletionUnits());
            }
            
            baselineAssignment.setPendingRemainingUnits(
               assignment.getPendingRemainingUnits());
            
            if (assignment.getAtCompletionCost() != null)
            {
	            baselineAssignment.setAtCompletionCost(
	                assignment.getAtCompletionCost());
            }
            
            if (assignment.getRemainingCost() != null)
            {
	            baselineAssignment.setRemainingCost(
	                assignment.getRemainingCost());
            }

            // Unlike budget and actual values, dates, durations and lags are copied only under
            // this option, even for a new assignment.
            if (updatingDatesAndDurations)
            {
                baselineAssignment.setPlannedStartDate(
                    assignment.getPlannedStartDate());
                baselineAssignment.setPlannedFinishDate(
                    assignment.getPlannedFinishDate());
                
                baselineAssignment.setStartDate(
                    assignment.getStartDate());
                baselineAssignment.setFinishDate(
                    assignment.getFinishDate());
                baselineAssignment.setRemainingStartDate(
                    assignment.getRemainingStartDate());
                baselineAssignment.setRemainingFinishDate(
                    assignment.getRemainingFinishDate());
                baselineAssignment.setActualStartDate(
                    assignment.getActualStartDate());
                baselineAssignment.setActualFinishDate(
                    assignment.getActualFinishDate());

	            baselineAssignment.setPlannedDuration(
	                assignment.getPlannedDuration());
	            baselineAssignment.setRemainingDuration(
	                assignment.getRemainingDuration());

	            baselineAssignment.setPlannedLag(
	                assignment.getPlannedLag());
	            baselineAssignment.setRemainingLag(
	                assignment.getRemainingLag());
            }
            
            if (assignment.getPendingPercentComplete() != null)
            {
            	baselineAssignment.setPendingPercentComplete(
                assignment.getPendingPercentComplete());
            }
            
            baselineAssignment.setRateSource(
                assignment.getRateSource());

            baselineAssignment.setRateType(
                assignment.getRateType());

            baselineAssignment.setOvertimeFactor(
                assignment.getOvertimeFactor());

            if (assignment.getProficiency() != null)
            {
            	baselineAssignment.setProficiency(
            		assignment.getProficiency());
            }
            
            baselineAssignment.setIsCostUnitsLinked(
                assignment.getIsCostUnitsLinked());

            baselineAssignment.setDrivingActivityDatesFlag(
                assignment.getDrivingActivityDatesFlag());

	        // Copy the RemainingCurve
	        assignmentHelper.internalSetValue(baselineAssignment, "RemainingCurve", 
	            assignmentHelper.internalGetValue(assignment, "RemainingCurve"));

        }
        catch (Exception e)
        {
            handleException(e);
        }
    }
}
