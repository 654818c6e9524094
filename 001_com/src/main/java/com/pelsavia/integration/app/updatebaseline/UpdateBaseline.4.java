package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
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
 * Copies activity steps, expenses and note pairings from a project into its baseline. All state is
 * static and shared between the methods below, so they must run in order: activityObjectIdsMap has
 * to be filled before any step, expense or note key is built.
 */
public class UpdateBaseline
{
    /**
     * Maps a project activity ObjectId to the matching baseline activity ObjectId. Every
     * project-side lookup key is translated through it so it can be compared with baseline keys.
     */
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Maps a baseline activity ObjectId back to its project activity ObjectId, which the delete
     * passes need before calling isFilteredActivity.
     */
    static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Maps a project ActivityNote ObjectId to the matching baseline note ObjectId. Only this
     * direction is kept.
     */
    static Map<ObjectId, ObjectId> notesObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps a project step ObjectId to a baseline step ObjectId. The delete pass keeps only
     * baseline steps that appear as values here.
     */
    static Map<ObjectId, ObjectId> stepObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Reverse of stepObjectIdsMap, written at the same points.
     */
    static Map<ObjectId, ObjectId> baselineStepObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps a project expense ObjectId to a baseline expense ObjectId. The delete pass keeps only
     * baseline expenses that appear as values here.
     */
    static Map<ObjectId, ObjectId> expenseObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> baselineExpenseObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps every project expense to its project activity ObjectId, whether or not a baseline match
     * was found.
     */
    static Map<ObjectId, ObjectId> expenseObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Holds baseline activity ObjectIds, as tested with a value taken from activityObjectIdsMap.
     */
    static Set<ObjectId> newBaselineActivitiesSet = new HashSet<ObjectId>();
    /**
     * Holds project activity ObjectIds. They are used to build the ActivityObjectId filter when
     * only new activities are processed.
     */
    static Set<ObjectId> newProjectActivitiesSet = new HashSet<ObjectId>();
    /**
     * Collects baseline activity ObjectIds whose steps or expenses were processed under
     * updateActivities.
     */
    static Set<ObjectId> updatedActivitiesSet = new HashSet<ObjectId>();

    /**
     * Steps and expenses of new activities are processed only when this is set. The updateSteps
     * and updateExpenses flags take effect only together with updateActivities.
     */
    static boolean addNewActivities;
    static boolean updateActivities;
    static boolean updateSteps;
    static boolean updateExpenses;

    /**
     * In batch mode, created ids are recorded by batchCreate, not by the loops that create the
     * objects.
     */
    static boolean batchMode = false; // true if performing batch updates
    
    //if ignoreLastUpdateDate is not set and lastUpdateDate is set, only entries that have last_update_date >= lastUpdateDate will be imported.
    static boolean ignoreLastUpdateDate = false;
    static Date lastUpdateDate = null;

    // summary statistics
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;

    /**
     * Synchronizes and updates all of the ActivitySteps that belong to
     * activities in the project. If "Add new activities to baseline" = false,
     * then this just updates ActivitySteps that already belong to activities in
     * the baseline. If "Add new activities to baseline" = true, then this also
     * includes all ActivitySteps that belong to new activities added to the
     * baseline.
     * 
     * @param project
     *            Project
     * @param baselineProject
     *            BaselineProject
     */
    private static void updateActivitySteps(Project project, BaselineProject baselineProject)
    {
        // The whole step pass sits in one try block. A step with a null name or a null last update
        // date throws, and the rest of the pass is abandoned, including the delete pass.
        try
        {
        	// There is nothing to do unless new activities are added or existing steps are
        	// updated. On this early return no heading is logged and the counters are left as they
        	// were.
        	if (!addNewActivities && !(updateActivities && updateSteps))
        		return;
        	
            // ***NOTE***
            // The code in this method is similar to the code in the
            // updateActivityExpenses() method.
            // The same programming pattern is used in both methods.

            // log step processing heading
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("label.updatingActivitySteps", "Updating Activity Steps"));

            // variable declarations
            BOIterator boiActivitySteps = null;
            BOIterator boiBaselineSteps = null;
            List<ActivityStep> activityStepsList = null; // ActivityStepObjects
            // from
            // the
            // project
            List<ActivityStep> baselineStepsList = null; // ActivityStepObjects
            // from
            // the
            // baseline
            Map<String, ActivityStep> activityStepsMap = null;
            Map<String, ObjectId> baselineStepsMap = null;
            ActivityStep activityStep = null;
            ActivityStep baselineActivityStep = null;
            Set<String> fieldSet = null;
            String[] stepFields = null;
            ObjectId baselineStepObjectId = null;
            ObjectId baselineActivityObjectId = null;
            List<ActivityStep> activityStepObjects = null;

            // batch processing lists
            List<BusinessObject> createList = null; // will contain the
            // BusinessObjects that need to
            // be created in the batchCreate
            // method
            List<BusinessObject> updateList = null; // will contain the
            // BusinessObjects that need to
            // be updated in the
            // batchUpdate method

            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;

            // reset summary statistics
            resetLogCounters();

            // add step fields to a Set collection
            fieldSet = new HashSet<String>();
            // A Set is used so that fields named by both FieldManager calls are requested only
            // once.
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getActivityStepUpdateFields(fieldSet);

            // read the fields from the Set collection into a String array
            stepFields = fieldSet.toArray(new String[fieldSet.size()]);

            // load all the ActivitySteps belonging to activities in the
            // baseline
            baselineStepsList = new ArrayList<ActivityStep>();
            if (updateActivities && updateSteps)
            {
                // The baseline is read only when existing steps are updated. Otherwise the list
                // stays empty, every step of a new activity finds no match and is created, and the
                // delete pass below is skipped.
                boiBaselineSteps = baselineProject.loadAllActivitySteps(FieldManager.getStepMatchingFields(), null, null);
                while (boiBaselineSteps.hasNext())
                {
                    baselineStepsList.add((ActivityStep) boiBaselineSteps.next());
                }
            }

            // put the ActivitySteps into a Map for faster lookup later when
            // processing Activity Steps
            baselineStepsMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineStepsList.size(); i++)
            {
                baselineActivityStep = baselineStepsList.get(i);

                // The key is the baseline activity ObjectId, the separator and the lower-cased
                // name, so names that differ only in case match. If two baseline steps of one
                // activity share a name this way, the later one wins. The earlier one then never
                // appears in stepObjectIdsMap and is deleted below.
                baselineStepsMap.put(baselineActivityStep.getActivityObjectId() + "─" + baselineActivityStep.getName().toLowerCase(), baselineActivityStep.getObjectId());
            }

            // build step dictionary
            buildStepObjectIdsMap(project, baselineStepsMap);
            
            // load all the ActivitySteps belonging to activities in the
            // project
            activityStepsList = new ArrayList<ActivityStep>();
            {
                String activityStepFilter = null;
                
                // The empty string means load steps for every activity. null means load nothing
                // and leave the list empty.
                if (updateSteps && updateActivities)
                {
            		activityStepFilter = "";
                }
                else if (addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    // When only new activities are added, the load is restricted to the steps of
                    // those project activities.
                    activityStepFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
                }
                	
                if (activityStepFilter != null)
                {
	            	boiActivitySteps = project.loadAllActivitySteps(stepFields, activityStepFilter, null);
	
	            	while (boiActivitySteps.hasNext())
	            	{
	            		activityStepsList.add((ActivityStep) boiActivitySteps.next());
	            	}
                }
            }
            
            // put the ActivitySteps into a Map for faster lookup later when
            // processing Activity Steps
            activityStepsMap = new HashMap<String, ActivityStep>();
            for (int i = 0; i < activityStepsList.size(); i++)
            {
                activityStep = activityStepsList.get(i);

                // Project keys use the baseline activity ObjectId so they line up with
                // baselineStepsMap. A project activity with no baseline counterpart yields a key
                // that starts with "null".
                baselineActivityObjectId = activityObjectIdsMap.get(activityStep.getActivityObjectId());
                activityStepsMap.put(baselineActivityObjectId + "─" + activityStep.getName().toLowerCase(), activityStep);
            }

            // initialize batch processing lists
            createList = new ArrayList<BusinessObject>();
            activityStepObjects = new ArrayList<ActivityStep>();
            updateList = new ArrayList<BusinessObject>();

            // iterate through the list of ActivitySteps belonging to activities
            // in the project
            for (int i = 0; i < activityStepsList.size(); i++)
            {
            	setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("label.updatingActivitySteps", "Updating Activity Steps") + " (" + (i + 1) + "/" + activityStepsList.size() + ")...");

                activityStep = activityStepsList.get(i);
                baselineActivityObjectId = activityObjectIdsMap.get(activityStep.getActivityObjectId());

                // A step counts as new when its activity was newly added to the baseline in this
                // run.
                isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                // only steps of new or filtered activities are processed
                if ((isNewActivity || isFilteredActivity(activityStep.getActivityObjectId())))
                {
                	// A filtered activity that is not new is processed only when both
                	// updateActivities and updateSteps are set.
                	if (!(isNewActivity || (updateActivities && updateSteps)))
                		continue;

                    // if the activity is in the updated list, then update
                    // the fields of the matching activity step in the
                    // baseline
                    if (!isNewActivity && updateActivities)
                    {
                        // The baseline activity ObjectId is recorded here, not the project one.
                        updatedActivitiesSet.add(activityObjectIdsMap.get(activityStep.getActivityObjectId()));
                    }

                    // try to find a matching activity step in the baseline
                    //find by activity and step name
                    baselineStepObjectId = baselineStepsMap.get(baselineActivityObjectId + "─" + activityStep.getName().toLowerCase());

                    // With no baseline steps loaded, this branch is taken for every step.
                    if (baselineStepObjectId == null)
                    {
                        // if the activity step was not found in the baseline,
                        // then create a copy of it in the baseline
                        created++;

                        baselineActivityStep = new ActivityStep(ApplicationContextFactory.getApplicationContext().getSession());
                        baselineActivityStep.setActivityObjectId(baselineActivityObjectId);
                        baselineActivityStep.setName(activityStep.getName());
                        updateActivityStep(activityStep, baselineActivityStep);

                        if (batchMode)
                        {
                            // The project step is appended alongside the pending baseline step,
                            // and both are passed to batchCreate together with stepObjectIdsMap.
                            // In batch mode this loop never writes the map itself.
                            activityStepObjects.add(activityStep);
                            batchCreate(baselineActivityStep, createList, "ActivityStep", 512, activityStepObjects,
                                    stepObjectIdsMap);
                        }
                        else
                        {
                            // create() returns the new ObjectId. It is recorded at once so the
                            // delete pass does not treat the new step as stale.
                            baselineStepObjectId = baselineActivityStep.create();

                            stepObjectIdsMap.put(activityStep.getObjectId(), baselineStepObjectId);
                            baselineStepObjectIdsMap.put(baselineStepObjectId, activityStep.getObjectId());
                        }
                    }
                    else if (baselineStepObjectId != null)
                    {
                        // if activity step was found, then update it if it
                        // has been modified since the last update date
                        if (ignoreLastUpdateDate || (lastUpdateDate == null) || ((lastUpdateDate != null && !activityStep.getLastUpdateDate().before(lastUpdateDate))))
                        {
                            // Reached when no cutoff applies or the step changed at or after
                            // lastUpdateDate. A step stamped exactly at the cutoff is updated.
                            // Matched steps are not added to stepObjectIdsMap here, so they
                            // survive the delete pass only if buildStepObjectIdsMap paired them.
                            updated++;

                            baselineActivityStep = new ActivityStep(ApplicationContextFactory.getApplicationContext().getSession(), baselineStepObjectId);
                            updateActivityStep(activityStep, baselineActivityStep);

                            if (batchMode)
                            {
                                batchUpdate(baselineActivityStep, updateList, "ActivityStep", 512);
                            }
                            else
                            {
                                baselineActivityStep.update();
                            }
                        }
                    }
                }
            }

            // Calling with a null object and 0 sends what is left in the lists after the loop.
            if (batchMode)
            {
                // batch create all the steps that still remain in the
                // createList
                batchCreate(null, createList, "ActivityStep", 0, activityStepObjects, stepObjectIdsMap);

                // batch update all the steps that still remain in the
                // updateList
                batchUpdate(null, updateList, "ActivityStep", 0);
            }

            // delete all the remaining ActivitySteps in the baseline that were
            // not found in the
            // project
            if (updateActivities && updateSteps)
            {
	            // use the BODeleteHelper object to delete multiple ActivityStep
	            // objects from the
	            // baseline in one shot
	            boDeleteHelper = new BODeleteHelper();
	
	            for (int i = 0; i < baselineStepsList.size(); i++)
	            {
	                baselineActivityStep = baselineStepsList.get(i);
	
	                // Baseline steps of activities outside the filter are left alone.
	                // containsValue scans the whole map, so the cost grows with baseline steps
	                // times mapped steps.
	                if (isFilteredActivity(getObjectIdFromBaselineObjectId(baselineActivityStep.getActivityObjectId(), baselineActivityObjectIdsMap)) && !stepObjectIdsMap.containsValue(baselineActivityStep.getObjectId()))
	                {
	                    deleted++;
	                    boDeleteHelper.add(baselineActivityStep);
	                }
	            }
	
	            // delete all the activity steps in the baseline that no longer
	            // exist in the project
	            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }
            // log summary statistics
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps"), created, updated, deleted);
        }
        catch (Exception e)
        {
            // Exceptions are passed to handleException, not rethrown, so the caller goes on with
            // the next pass.
            handleException(e);
        }
    }

    /**
     * Creates a dictionary of all ActivityExpense objectIds in the project
     * versus all ActivityExpense objectIds in the baseline.
     * 
     * @param project
     *            Project
     * @param baselineExpensesMap
     *            A Map object from the "ActivityObjectId─ExpenseItem" key of
     *            each baseline expense to its ObjectId
     */
    private static void buildExpenseObjectIds(Project project, Map baselineExpensesMap)
    {
        try
        {
            // variable declarations
            BOIterator boiActivityExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            ActivityExpense activityExpense = null; // ActivityExpenseObject
            // from the project
            ObjectId baselineActivityExpenseObjectId = null; // ActivityExpenseObject
            // ObjectId in
            // the baseline

            // load all the ActivityExpense objects in the project in one shot
            // using the BusinessObject.loadAll() method
            boiActivityExpenses = project.loadAllActivityExpenses(FieldManager.getExpenseMatchingFields(), null, null);

            // iterate through each expense in the project
            while (boiActivityExpenses.hasNext())
            {
                // get the next ActivityExpenseObject from the list
                activityExpense = (ActivityExpense) boiActivityExpenses.next();

                // find the corresponding ActivityExpense in the baseline
                baselineActivityExpenseObjectId = (ObjectId) baselineExpensesMap.get(activityObjectIdsMap.get(activityExpense.getActivityObjectId()) + "─"
                        + activityExpense.getExpenseItem().toLowerCase());

                // set the ObjectId of the corresponding ActivityExpense in the
                // baseline and add it to the dictionary of ActivityExpenses
                // that need
                // to be updated
                if (baselineActivityExpenseObjectId != null)
                {
                    // Only matched expenses get an entry here. An unmatched one stays out of both
                    // maps until it is created.
                    expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineActivityExpenseObjectId);
                    baselineExpenseObjectIdsMap.put(baselineActivityExpenseObjectId, activityExpense.getObjectId());
                }

                // This is recorded for every project expense, matched or not.
                expenseObjectIdToActivityObjectIdMap.put(activityExpense.getObjectId(), activityExpense.getActivityObjectId());
            }
        }
        catch (Exception e)
        {
            // log the exception
            handleException(e);
        }
    }

    /**
     * This method copies fields from the activity expense in the project to
     * the baseline activity expense.
     * 
     * @param activityExpense
     *            The ActivityExpense object in the project
     * @param baselineExpense
     *            The ActivityExpense object in the baseline
     */
    private static void updateActivityExpense(ActivityExpense activityExpense, ActivityExpense baselineExpense) {
        // All setters share one try block. A failure on one field leaves the later fields
        // uncopied, and the caller still creates or updates the object.
        try {
            // ActivityObjectId and ExpenseItem are not copied here. On update the baseline keeps
            // its own ExpenseItem, so a change in case only is not carried over.
            baselineExpense.setExpenseCategoryObjectId(activityExpense.getExpenseCategoryObjectId());
            baselineExpense.setCostAccountObjectId(activityExpense.getCostAccountObjectId());
            baselineExpense.setExpenseDescription(activityExpense.getExpenseDescription());
            baselineExpense.setAutoComputeActuals(activityExpense.getAutoComputeActuals());
            baselineExpense.setDocumentNumber(activityExpense.getDocumentNumber());
            baselineExpense.setAccrualType(activityExpense.getAccrualType());
            baselineExpense.setPricePerUnit(activityExpense.getPricePerUnit());
            baselineExpense.setUnitOfMeasure(activityExpense.getUnitOfMeasure());
            baselineExpense.setVendor(activityExpense.getVendor());
            baselineExpense.setPlannedCost(activityExpense.getPlannedCost());
            baselineExpense.setRemainingCost(activityExpense.getRemainingCost());
            baselineExpense.setActualCost(activityExpense.getActualCost());
            baselineExpense.setPlannedUnits(activityExpense.getPlannedUnits());
            baselineExpense.setRemainingUnits(activityExpense.getRemainingUnits());
            baselineExpense.setActualUnits(activityExpense.getActualUnits());
            baselineExpense.setExpensePercentComplete(activityExpense.getExpensePercentComplete());
        } catch (Exception e) {
            // log the exception
            handleException(e);
        }
    }

    /**
     * Synchronizes and updates all of the ActivityExpenses that belong to
     * activities in the project. If "Add new activities to baseline" = false,
     * then this just updates ActivityExpenses that already belong to activities
     * in the baseline. If "Add new activities to baseline" = true, then this
     * also includes all ActivityExpenses that belong to new activities added to
     * the baseline.
     * 
     * @param project
     *            Project
     * @param baselineProject
     *            BaselineProject
     */
    private static void updateActivityExpenses(Project project, BaselineProject baselineProject) {
        try {
        	// Same gate as for steps, using updateExpenses.
        	if (!addNewActivities && !(updateActivities && updateExpenses))
        		return;
        	
            // log expense processing heading
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses"));

            // variable declarations
            BOIterator boiActivityExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            BOIterator boiBaselineExpenses = null; // BOIterator for iterating
            // through ActivityExpenseObjects
            List<ActivityExpense> activityExpensesList = null; // ActivityExpenseObjects
            // from
            // activities
            // in
            // the
            // project
            List<ActivityExpense> baselineExpensesList = null; // ActivityExpenseObjects
            // from
            // activities
            // in
            // the
            // baseline
            Map<String, ActivityExpense> activityExpensesMap = null;
            Map<String, ObjectId> baselineExpensesMap = null;
            ActivityExpense activityExpense = null; // a single
            // ActivityExpenseObject
            // from the project
            ActivityExpense baselineExpense = null; // a single
            // ActivityExpenseObject
            // from the baseline
            Set<String> fieldSet = null; // used to collect unique fields during
            // the creation of fieldSet array
            String[] expenseFields = null;
            ObjectId baselineExpenseObjectId = null;
            ObjectId baselineActivityObjectId = null;

            // batch processing lists
            List<BusinessObject> createList = null; // will contain the
            // BusinessObjects that need to
            // be created in the batchCreate
            // method
            List<BusinessObject> updateList = null; // will contain the
            // BusinessObjects that need to
            // be updated in the
            // batchUpdate method
            List<ActivityExpense> expenseObjects = null;

            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;

            // reset summary statistics
            resetLogCounters();

            // build a superset of all the fields that we need to
            // load for the Activity Expense objects in the project. We start
            // first by
            // adding the fields that are common to all BusinessObjects. These
            // fields will
            // be used to uniquely match the expenses in the project with the
            // expenses in the baseline. The second step is to add fields for
            // the
            // Activity Expense Update operation. The fields in this second step
            // are
            // for copying over the fields from the Activity Expense objects in
            // the project
            // to matching Activity Expense objects in the baseline.

            // add expense fields to a Set collection
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getExpenseUpdateFields(fieldSet);

            // read the fields from the Set collection into a String array
            expenseFields = fieldSet.toArray(new String[fieldSet.size()]);

            // load all the expenses in the baseline in one shot using
            // BusinessObject.loadAll()
            baselineExpensesList = new ArrayList<ActivityExpense>();
            // The baseline is read only when existing expenses are updated. Otherwise every
            // expense of a new activity is created and nothing is deleted.
            if (updateActivities && updateExpenses) {
                boiBaselineExpenses = baselineProject.loadAllActivityExpenses(FieldManager.getExpenseMatchingFields(),
                        null, null);
                while (boiBaselineExpenses.hasNext()) {
                    baselineExpensesList.add((ActivityExpense) boiBaselineExpenses.next());
                }
            }

            // convert the baselineExpensesList ArrayList into a Map object for
            // faster
            // lookups later. The Map object uses
            // "ActivityObjectId─ExpenseItem" (ExpenseItem lower-cased) as
            // the lookup key.
            baselineExpensesMap = new HashMap<String, ObjectId>();
            for (int i = 0; i < baselineExpensesList.size(); i++) {
                baselineExpense = baselineExpensesList.get(i);

                // Key example: a baseline expense "Travel" on a given activity yields that
                // activity ObjectId, the separator and "travel". Duplicate keys keep the later
                // expense, and the earlier one is left for deletion.
                baselineExpensesMap.put(
                        baselineExpense.getActivityObjectId() + "─" + baselineExpense.getExpenseItem().toLowerCase(),
                        baselineExpense.getObjectId());
            }

            // build a dictionary that matches each ActivityExpense ObjectId in
            // the project with a corresponding ActivityExpense ObjectId in the
            // baseline
            buildExpenseObjectIds(project, baselineExpensesMap);

            // load all the expenses for all the activities in the project in
            // one shot using
            // BusinessObject.loadAll()
            activityExpensesList = new ArrayList<ActivityExpense>();
            {
                String activityExpenseFilter = null;
            	if (updateExpenses && updateActivities)
            	{
            		activityExpenseFilter = "";
            	}
            	else if (addNewActivities && newProjectActivitiesSet.size() > 0)
            	{
            		// When only new activities are added, expenses are loaded for those project
            		// activities only. An empty set with no update flags leaves the list empty.
            		activityExpenseFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
            	}
            	
            	if (activityExpenseFilter != null)
            	{
	            	boiActivityExpenses = project.loadAllActivityExpenses(expenseFields, activityExpenseFilter, null);
	
	            	while (boiActivityExpenses.hasNext())
	            	{
	            		activityExpensesList.add((ActivityExpense) boiActivityExpenses.next());
	            	}
            	}
            }

            // convert the activityExpensesList ArrayList into a Map object for
            // faster
            // lookups later. The Map object uses
            // "ActivityObjectId─ExpenseItem" (ExpenseItem lower-cased) as
            // the lookup key.
            activityExpensesMap = new HashMap<String, ActivityExpense>();
            for (int i = 0; i < activityExpensesList.size(); i++)
            {
            	activityExpense = activityExpensesList.get(i);

            	// The project activity is translated to the baseline activity first, so keys match
            	// baselineExpensesMap.
            	baselineActivityObjectId = activityObjectIdsMap.get(activityExpense.getActivityObjectId());
            	activityExpensesMap.put(baselineActivityObjectId + "─" + activityExpense.getExpenseItem().toLowerCase(),
            			activityExpense);
            }

            // initialize the batch processing lists
            createList = new ArrayList<BusinessObject>();
            expenseObjects = new ArrayList<ActivityExpense>();
            updateList = new ArrayList<BusinessObject>();

            // iterate through each expense in the project
            for (int i = 0; i < activityExpensesList.size(); i++) {
                // Unlike steps, each expense has its own try block. One failing expense is logged
                // and the loop goes on to the next.
                try {

                    // update the progress dialog
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer()
                                    .getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses")
                                    + " (" + (i + 1) + "/" + activityExpensesList.size() + ")...");

                    // get the next ActivityExpenseObject expense from the list
                    activityExpense = activityExpensesList.get(i);

                    // get the ObjectId of the activity that the activity
                    // expense belongs to in the baseline
                    baselineActivityObjectId = activityObjectIdsMap.get(activityExpense.getActivityObjectId());

                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                    // if the expense belongs to an Activity that needs to be
                    // updated or is a new activity, then we need to update the
                    // fields of the corresponding ActivityExpense object in the
                    // baseline
                    if ((isNewActivity || isFilteredActivity(activityExpense.getActivityObjectId()))) {
			        	// A filtered activity that is not new is processed only when both
			        	// updateActivities and updateExpenses are set.
			        	if (!(isNewActivity || (updateActivities && updateExpenses)))
			        		continue;

                        // if the activity is in the updated list, then update
                        // the fields of the matching ActivityExpense in the
                        // baseline
                        if (!isNewActivity && updateActivities) {
                            updatedActivitiesSet.add(activityObjectIdsMap.get(activityExpense.getActivityObjectId()));
                        }

                        // find a corresponding ActivityExpense in the baseline
                        // (if it exists)
                        baselineExpenseObjectId = baselineExpensesMap
                                .get(baselineActivityObjectId + "─" + activityExpense.getExpenseItem().toLowerCase());

                        // A null result means either no baseline match or that the baseline was
                        // not loaded.
                        if (baselineExpenseObjectId == null) {
                            // if the ActivityExpense object was not found in
                            // the baseline, then create a new ActivityExpense
                            // object in the baseline and copy all the fields
                            // except for the excluded
                            // fields
                            created++;

                            baselineExpense = new ActivityExpense(
                                    ApplicationContextFactory.getApplicationContext().getSession());
                            baselineExpense.setActivityObjectId(baselineActivityObjectId); // set
                            // the
                            // required
                            // Activity
                            // ObjectId
                            // of
                            // the
                            // matching
                            // activity
                            // in
                            // the
                            // baseline
                            baselineExpense.setExpenseItem(activityExpense.getExpenseItem()); // set
                            // the
                            // ExpenseItem
                            // field
                            // of
                            // the
                            // original
                            // expense
                            updateActivityExpense(activityExpense, baselineExpense); // set
                            // the
                            // matching
                            // fields

                            if (batchMode) {
                                // The project expense goes in beside the pending baseline expense
                                // so batchCreate can pair them in expenseObjectIdsMap.
                                expenseObjects.add(activityExpense);
                                batchCreate(baselineExpense, createList, "ActivityExpense",
                                        512, expenseObjects, expenseObjectIdsMap);
                            } else {
                                baselineExpenseObjectId = baselineExpense.create();

                                expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                                baselineExpenseObjectIdsMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                            }
                        } else if (baselineExpenseObjectId != null) {
                            // if activity expense was found, then update it if
                            // it has been modified since the last update date
                            if (!ignoreLastUpdateDate && lastUpdateDate != null
                                    && activityExpense.getLastUpdateDate().before(lastUpdateDate))
								continue;
							
                            // An expense older than lastUpdateDate is skipped by the continue
                            // above. It still survives deletion because buildExpenseObjectIds
                            // already paired it. One stamped exactly at the cutoff is updated.
                            updated++;

                            baselineExpense = new ActivityExpense(
                                    ApplicationContextFactory.getApplicationContext().getSession(),
                                    baselineExpenseObjectId);
                            updateActivityExpense(activityExpense, baselineExpense);

                            if (batchMode) {
                                batchUpdate(baselineExpense, updateList, "ActivityExpense",
                                        512);
                            } else {
                                baselineExpense.update();
                            }
                        }
                        // This pairing is written in both directions after a create or an update.
                        // The delete pass keeps only baseline expenses found among these values.
                        expenseObjectIdsMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                        baselineExpenseObjectIdsMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                    }
                } catch (Exception e) {
                    // log the exception
                    handleException(e);
                }
            }

            if (batchMode) {
                // batch create all the expenses that still remain in the
                // createList
                batchCreate(null, createList, "ActivityExpense", 0, expenseObjects, expenseObjectIdsMap);

                // batch update all the expenses that still remain in the
                // updateList
                batchUpdate(null, updateList, "ActivityExpense", 0);
            }

            // delete all the remaining expenses in the baseline that were not
            // found in the
            // project
            if (updateActivities && updateExpenses)
            {
	            // use the BODeleteHelper object to delete multiple
	            // ActivityExpense objects from the
	            // baseline in one shot
	            boDeleteHelper = new BODeleteHelper();
	
	            for (int i = 0; i < baselineExpensesList.size(); i++)
	            {
	                baselineExpense = baselineExpensesList.get(i);
	
	                // The baseline activity is mapped back to its project activity because
	                // isFilteredActivity is given project ObjectIds. Expenses of unfiltered
	                // activities are kept.
	                if (isFilteredActivity(getObjectIdFromBaselineObjectId(baselineExpense.getActivityObjectId(), baselineActivityObjectIdsMap)) && !expenseObjectIdsMap.containsValue(baselineExpense.getObjectId()))
	                {
	                    deleted++;
	
	                    boDeleteHelper.add(baselineExpense);
	                }
	            }
	
	            // delete all the activity expenses in the baseline that no longer
	            // exist in the project
	            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
            }
            // log summary statistics
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                    .getLocalString("txt.activityExpenses", "Activity Expenses"), created, updated, deleted);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Creates a dictionary of all ActivityNote objectIds in the project versus
     * all ActivityNote objectIds in the baseline.
     * 
     * @param project
     *            Project
     * @param baselineActivityNotesMap
     *            A Map object from the "ActivityObjectId─NotebookTopicObjectId"
     *            key of each baseline note to its ObjectId
     */
    private static void buildActivityNotesObjectIdsMap(Project project, Map baselineActivityNotesMap)
    {
        try
        {
            // variable declarations
            BOIterator boiActivityNotes = null; // BOIterator for iterating
            // through ActivityNoteObjects
            ActivityNote activityNote = null; // ActivityNoteObject from the
            // project
            ObjectId baselineActivityNoteObjectId = null; // ActivityNoteObject
            // ObjectId in the
            // baseline
            
            // load all the ActivityNote objects in the project in one shot
            // using the BusinessObject.loadAll() method
            boiActivityNotes = project.loadAllActivityNotes(FieldManager.getActivityNoteMatchingFields(), null, null);
            
            // iterate through each note in the project
            while (boiActivityNotes.hasNext())
            {
                // get the next ActivityNoteObject from the list
                activityNote = (ActivityNote) boiActivityNotes.next();
                
                // find the corresponding ActivityNote in the baseline
                baselineActivityNoteObjectId = (ObjectId) baselineActivityNotesMap.get(activityObjectIdsMap.get(activityNote.getActivityObjectId()) + "─" + activityNote.getNotebookTopicObjectId());
                
                // set the ObjectId of the corresponding ActivityNote in the
                // baseline and add it to the dictionary of ActivityNotes that
                // need to be updated
                if (baselineActivityNoteObjectId != null)
                {
                    // Notes are matched on activity and NotebookTopicObjectId with no case
                    // folding, so each activity holds at most one note per topic. A later
                    // duplicate replaces an earlier one.
                    notesObjectIdsMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
                }
            }
        }
        catch (Exception e)
        {
            // log the exception
            handleException(e);
        }
    }
}
