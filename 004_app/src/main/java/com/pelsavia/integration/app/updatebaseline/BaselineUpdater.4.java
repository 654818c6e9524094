package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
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
 * Utility for updating baseline with the data from a primary project.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class BaselineUpdater
{

  // Read from the batch_size system property, for example -Dbatch_size=100. Integer.getInteger
  // falls back to 512 when the property is absent or not a valid integer.
  static int batchSize = Integer.getInteger("batch_size", 512); //$NON-NLS-1$

  // These maps and sets are static, so their contents last across calls in the same JVM.
  // LinkedHashMap keeps entries in insertion order.
  static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap();

  static Map<ObjectId, ObjectId> activityIdMap = new LinkedHashMap();

  static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap(); // mapping from original activity ID to a baseline activity ID

  static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap();

  static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap(); // mapping from original activity notebook entry ID to a baseline activity notebook entry ID

  static Map<ObjectId, ObjectId> activityStepIdMap = new LinkedHashMap(); // mapping from original activity step ID to a copied activity step ID

  static Map<ObjectId, ObjectId> activityStepIdMap2 = new LinkedHashMap(); // mapping from copied activity step ID to an original activity step ID

  static Map<ObjectId, ObjectId> activityCodeIdMap = new LinkedHashMap(); // mapping from original activity expense ID to a baseline activity expense ID

  static Map<ObjectId, ObjectId> activityExpenseIdMap = new LinkedHashMap(); // mapping from baseline activity expense ID to an original activity expense ID

  static Map<ObjectId, ObjectId> activityExpenseToActivityMap = new LinkedHashMap(); // mapping from original activity expense ids to their activity ids

  static Set<ObjectId> newActivityIds = new HashSet(); // ids of baseline activities that were created

  static Set<ObjectId> updatedBaselineActivityIds = new HashSet(); // ids of baseline activities that were updated

  static boolean addNewActivities;

  static boolean updateExistingActivities;

  static boolean updateActivitySteps;

  static boolean updateActivityExpenses;

  static boolean batchMode = false;

  static boolean forceUpdate = false;

  static Date lastUpdateCutoff = null;

  static int createdCount = 0;

  static int updatedCount = 0;

  static int deletedCount = 0;

  /**
   * Update activity steps in baseline.
   */
  private static void updateBaselineActivitySteps(Project project, BaselineProject baselineProject)
  {
    // One outer try covers the whole method. Any exception, including one from a single step, ends
    // all remaining step work and skips the delete and summary.
    try
    {
      // Proceeds only when new activities are being added, or when both existing-activity updates
      // and step updates are on.
      if (!addNewActivities && (!updateExistingActivities || !updateActivitySteps))
      {
        return;
      }

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivitySteps", "Updating Activity Steps")); //$NON-NLS-1$ //$NON-NLS-2$

      BOIterator<ActivityStep> boiActivitySteps = null;
      BOIterator<ActivityStep> boiBaselineSteps = null;
      List<ActivityStep> activityStepsList = null;
      List<ActivityStep> baselineStepsList = null;
      Map<String, ActivityStep> activityStepsMap = null;
      Map<String, ObjectId> baselineStepsMap = null;
      ActivityStep activityStep = null;
      ActivityStep baselineActivityStep = null;
      Set<String> fieldSet = null;
      String[] stepFields = null;
      ObjectId baselineStepObjectId = null;
      ObjectId baselineActivityObjectId = null;
      List<ActivityStep> activityStepObjects = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      BODeleteHelper boDeleteHelper = null;
      boolean isNewActivity = false;

      // Counters are shared, so they are cleared here to make the summary cover steps alone.
      resetCounters();

      fieldSet = new HashSet<String>();
      // Adds the last update date to the fields loaded for primary steps, for the cutoff check
      // below.
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addActivityStepFields(fieldSet);
      stepFields = fieldSet.toArray(new String[fieldSet.size()]);

      baselineStepsList = new ArrayList<ActivityStep>();

      // When existing activities are not updated, the baseline map stays empty and every matched
      // step is created.
      if (updateExistingActivities && updateActivitySteps)
      {
        boiBaselineSteps = baselineProject.loadAllActivitySteps(UpdateBaselineFields.getActivityStepFields(), null, null);

        while (boiBaselineSteps.hasNext())
        {
          baselineStepsList.add(boiBaselineSteps.next());
        }
      }

      // create a map of baseline steps so we can check if they exist before adding a new one
      baselineStepsMap = new HashMap();

      for (int i = 0; i < baselineStepsList.size(); i++)
      {
        baselineActivityStep = baselineStepsList.get(i);
        // Key is the baseline activity id, the U+2500 separator, then the lowercased step name.
        // Steps whose names differ only in case therefore match. If two steps under one activity
        // share a name, the later one replaces the earlier.
        baselineStepsMap.put(baselineActivityStep.getActivityObjectId() + "\u2500" + baselineActivityStep.getName().toLowerCase(), baselineActivityStep.getObjectId()); //$NON-NLS-1$
      }

      // Must run after baselineStepsMap is filled, since it receives that map.
      mapActivityStepIds(project, baselineStepsMap);

      activityStepsList = new ArrayList<ActivityStep>();

      String activityStepFilter = null;

      if (updateActivitySteps && updateExistingActivities)
      {
        // An empty filter, unlike null, means steps are loaded. Null leaves the list empty.
        activityStepFilter = ""; //$NON-NLS-1$
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        // Without the update flags, only steps whose ActivityObjectId is in newActivityIds are
        // loaded.
        activityStepFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
      }

      if (activityStepFilter != null)
      {
        boiActivitySteps = project.loadAllActivitySteps(stepFields, activityStepFilter, null);

        while (boiActivitySteps.hasNext())
        {
          activityStepsList.add(boiActivitySteps.next());
        }
      }

      activityStepsMap = new HashMap();

      // map of activity steps keyed by baseline activity ID and step name
      for (int i = 0; i < activityStepsList.size(); i++)
      {
        activityStep = activityStepsList.get(i);
        baselineActivityObjectId = activityIdMap2.get(activityStep.getActivityObjectId());
        // An activity with no baseline counterpart maps to null, so its key starts with the text
        // "null" and matches no baseline step.
        activityStepsMap.put(baselineActivityObjectId + "\u2500" + activityStep.getName().toLowerCase(), activityStep); //$NON-NLS-1$
      }

      createList = new ArrayList<BusinessObject>();
      activityStepObjects = new ArrayList<ActivityStep>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityStepsList.size(); i++)
      {
        showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivitySteps", "Updating Activity Steps") + " (" + (i + 1) + "/" + activityStepsList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        activityStep = activityStepsList.get(i);

        baselineActivityObjectId = activityIdMap2.get(activityStep.getActivityObjectId());
        // if this is a new baseline activity then add this step if includes filters
        // else add or update this step if new activities add/update flag is set
        isNewActivity = newActivityIds.contains(baselineActivityObjectId);

        // Steps of newly created baseline activities bypass isActivityFiltered.
        if (isNewActivity || isActivityFiltered(activityStep.getActivityObjectId()))
        {
          // Steps whose activity has no baseline counterpart are skipped, because there is no
          // parent to attach them to.
          if (baselineActivityObjectId != null && (isNewActivity || (updateExistingActivities && updateActivitySteps)))
          {
            if (!isNewActivity && updateExistingActivities)
            {
              // Records that this existing baseline activity had its children touched.
              updatedBaselineActivityIds.add(activityIdMap2.get(activityStep.getActivityObjectId()));
            }

            baselineStepObjectId = baselineStepsMap.get(baselineActivityObjectId + "\u2500" + activityStep.getName().toLowerCase()); //$NON-NLS-1$

            if (baselineStepObjectId == null)
            {
              // if selected, create activity step
              createdCount++;
              baselineActivityStep = new ActivityStep(ApplicationContextHolder.getContext().getSession());
              baselineActivityStep.setActivityObjectId(baselineActivityObjectId);
              baselineActivityStep.setName(activityStep.getName());
              copyStepFields(activityStep, baselineActivityStep);

              if (batchMode)
              {
                // The source step is kept in activityStepObjects next to the queued copy. Both
                // lists and activityStepIdMap go to createInBatches.
                activityStepObjects.add(activityStep);
                createInBatches(baselineActivityStep, createList, "ActivityStep", batchSize, activityStepObjects, activityStepIdMap); //$NON-NLS-1$
              }
              else
              {
                baselineStepObjectId = baselineActivityStep.create();
                activityStepIdMap.put(activityStep.getObjectId(), baselineStepObjectId);
                activityStepIdMap2.put(baselineStepObjectId, activityStep.getObjectId());
              }
            }
            else if (baselineStepObjectId != null)
            {
              // A step is updated when forced, when there is no cutoff, or when it last changed at
              // or after the cutoff. A date equal to the cutoff counts as changed. Only the
              // primary step's date is read here; the baseline load above does not request it.
              if (forceUpdate || (lastUpdateCutoff == null || !activityStep.getLastUpdateDate().before(lastUpdateCutoff)))
              {
                // if selected, update activity step
                updatedCount++;
                baselineActivityStep = new ActivityStep(ApplicationContextHolder.getContext().getSession(), baselineStepObjectId);
                copyStepFields(activityStep, baselineActivityStep);

                if (batchMode)
                {
                  updateInBatches(baselineActivityStep, updateList, "ActivityStep", batchSize); //$NON-NLS-1$                
                }
                else
                {
                  baselineActivityStep.update();
                }
              }
            }
          }
        }
      }

      if (batchMode)
      {
        // After the loop, copies still queued below batchSize are handed over with a null object
        // and a size of 0.
        createInBatches(null, createList, "ActivityStep", 0, activityStepObjects, activityStepIdMap); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityStep", 0); //$NON-NLS-1$
      }

      // remove any activity steps belonging to existing baseline activities and steps that don't exist in primary project
      if (updateExistingActivities && updateActivitySteps)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineStepsList.size(); i++)
        {
          baselineActivityStep = baselineStepsList.get(i);

          // containsValue scans the whole map, so this check costs time in proportion to the map
          // size for each baseline step.
          if (isActivityFiltered(findMappedId(baselineActivityStep.getActivityObjectId(), expenseIdMap)) && !activityStepIdMap.containsValue(baselineActivityStep.getObjectId()))
          {
            deletedCount++;
            boDeleteHelper.add(baselineActivityStep);
          }
        }

        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$ //$NON-NLS-2$
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Keep track of IDs of existing expenses.
   */
  private static void mapActivityExpenseIds(Project project, Map<String, ObjectId> baselineExpensesMap)
  {
    try
    {
      BOIterator<ActivityExpense> boiActivityExpenses = null;
      ActivityExpense activityExpense = null;
      ObjectId baselineActivityExpenseObjectId = null;

      // Loads every expense of the project with no filter, whatever the flags.
      boiActivityExpenses = project.loadAllActivityExpenses(UpdateBaselineFields.getExpenseFields(), null, null);

      while (boiActivityExpenses.hasNext())
      {
        activityExpense = boiActivityExpenses.next();

        // store mapping of primary expense ID to baseline expense ID
        baselineActivityExpenseObjectId = baselineExpensesMap.get(activityIdMap2.get(activityExpense.getActivityObjectId()) + "\u2500" + activityExpense.getExpenseItem().toLowerCase()); //$NON-NLS-1$

        if (baselineActivityExpenseObjectId != null)
        {
          activityCodeIdMap.put(activityExpense.getObjectId(), baselineActivityExpenseObjectId);
          activityExpenseIdMap.put(baselineActivityExpenseObjectId, activityExpense.getObjectId());
        }

        // Recorded for every primary expense, whether or not a baseline match was found.
        activityExpenseToActivityMap.put(activityExpense.getObjectId(), activityExpense.getActivityObjectId());
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Copy expense fields from one expense to another.
   */
  private static void copyExpenseFields(ActivityExpense activityExpense, ActivityExpense baselineExpense)
  {
    try
    {
      // ExpenseItem and ActivityObjectId are not copied. The caller sets them only on create, so
      // an update never changes the item used for matching.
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
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Update activity expenses in baseline.
   */
  private static void updateBaselineActivityExpenses(Project project, BaselineProject baselineProject)
  {
    try
    {
      // Same gate as for steps, using the expense flag.
      if (!addNewActivities && (!updateExistingActivities || !updateActivityExpenses))
      {
        return;
      }

      BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses")); //$NON-NLS-1$ //$NON-NLS-2$

      BOIterator<ActivityExpense> boiActivityExpenses = null;
      BOIterator<ActivityExpense> boiBaselineExpenses = null;
      List<ActivityExpense> activityExpensesList = null;
      List<ActivityExpense> baselineExpensesList = null;
      Map<String, ActivityExpense> activityExpensesMap = null;
      Map<String, ObjectId> baselineExpensesMap = null;
      ActivityExpense activityExpense = null;
      ActivityExpense baselineExpense = null;
      Set<String> fieldSet = null;
      String[] expenseFields = null;
      ObjectId baselineExpenseObjectId = null;
      ObjectId baselineActivityObjectId = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      List<ActivityExpense> expenseObjects = null;
      BODeleteHelper boDeleteHelper = null;
      boolean isNewActivity = false;

      resetCounters();

      fieldSet = new HashSet<String>();
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
      UpdateBaselineFields.addExpenseFields(fieldSet);
      expenseFields = fieldSet.toArray(new String[fieldSet.size()]);
      baselineExpensesList = new ArrayList<ActivityExpense>();

      if (updateExistingActivities && updateActivityExpenses)
      {
        boiBaselineExpenses = baselineProject.loadAllActivityExpenses(UpdateBaselineFields.getExpenseFields(), null, null);

        while (boiBaselineExpenses.hasNext())
        {
          baselineExpensesList.add(boiBaselineExpenses.next());
        }
      }

      // create a map of baseline expenses so we can check if they exist before adding a new one
      baselineExpensesMap = new HashMap();

      for (int i = 0; i < baselineExpensesList.size(); i++)
      {
        baselineExpense = baselineExpensesList.get(i);
        baselineExpensesMap.put(baselineExpense.getActivityObjectId() + "\u2500" + baselineExpense.getExpenseItem().toLowerCase(), baselineExpense.getObjectId()); //$NON-NLS-1$
      }

      // Must run after baselineExpensesMap is filled. The matches it stores in activityCodeIdMap
      // keep those baseline expenses from deletion even when they are skipped below.
      mapActivityExpenseIds(project, baselineExpensesMap);

      activityExpensesList = new ArrayList<ActivityExpense>();

      String activityExpenseFilter = null;

      if (updateActivityExpenses && updateExistingActivities)
      {
        activityExpenseFilter = ""; //$NON-NLS-1$
      }
      else if (addNewActivities && newActivityIds.size() > 0)
      {
        activityExpenseFilter = SQLStatementUtil.getORClause("ActivityObjectId", newActivityIds.toArray()); //$NON-NLS-1$
      }

      if (activityExpenseFilter != null)
      {
        boiActivityExpenses = project.loadAllActivityExpenses(expenseFields, activityExpenseFilter, null);

        while (boiActivityExpenses.hasNext())
        {
          activityExpensesList.add(boiActivityExpenses.next());
        }
      }

      activityExpensesMap = new HashMap();

      // map of activity expenses keyed by baseline activity ID and expense item
      for (int i = 0; i < activityExpensesList.size(); i++)
      {
        activityExpense = activityExpensesList.get(i);
        baselineActivityObjectId = activityIdMap2.get(activityExpense.getActivityObjectId());
        activityExpensesMap.put(baselineActivityObjectId + "\u2500" + activityExpense.getExpenseItem().toLowerCase(), activityExpense); //$NON-NLS-1$
      }

      createList = new ArrayList<BusinessObject>();
      expenseObjects = new ArrayList<ActivityExpense>();
      updateList = new ArrayList<BusinessObject>();

      for (int i = 0; i < activityExpensesList.size(); i++)
      {
        // A failure on one expense goes to handleError inside the loop, so the loop can go on with
        // the next expense, unlike the step loop.
        try
        {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingActivityExpenses", "Updating Activity Expenses") + " (" + (i + 1) + "/" + activityExpensesList.size() + ")..."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
          activityExpense = activityExpensesList.get(i);

          baselineActivityObjectId = activityIdMap2.get(activityExpense.getActivityObjectId());
          // if this is a new baseline activity then add this expense if includes filters
          // else add or update this expense if new activities add/update flag is set
          isNewActivity = newActivityIds.contains(baselineActivityObjectId);

          // Expenses of newly created baseline activities bypass isActivityFiltered.
          if (isNewActivity || isActivityFiltered(activityExpense.getActivityObjectId()))
          {
            // Expenses whose activity has no baseline counterpart are skipped.
            if (baselineActivityObjectId != null && (isNewActivity || (updateExistingActivities && updateActivityExpenses)))
            {
              if (!isNewActivity && updateExistingActivities)
              {
                updatedBaselineActivityIds.add(activityIdMap2.get(activityExpense.getActivityObjectId()));
              }

              baselineExpenseObjectId = baselineExpensesMap.get(baselineActivityObjectId + "\u2500" + activityExpense.getExpenseItem().toLowerCase()); //$NON-NLS-1$

              if (baselineExpenseObjectId == null)
              {
                // if selected, create activity expense
                createdCount++;
                baselineExpense = new ActivityExpense(ApplicationContextHolder.getContext().getSession());
                baselineExpense.setActivityObjectId(baselineActivityObjectId);
                baselineExpense.setExpenseItem(activityExpense.getExpenseItem());
                copyExpenseFields(activityExpense, baselineExpense);

                if (batchMode)
                {
                  // The source expense is kept in expenseObjects next to the queued copy. Both
                  // lists and activityCodeIdMap go to createInBatches.
                  expenseObjects.add(activityExpense);
                  createInBatches(baselineExpense, createList, "ActivityExpense", batchSize, expenseObjects, activityCodeIdMap); //$NON-NLS-1$
                }
                else
                {
                  baselineExpenseObjectId = baselineExpense.create();
                  activityCodeIdMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
                  activityExpenseIdMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
                }
              }
              else if (baselineExpenseObjectId != null)
              {
                // expenses unchanged since the cutoff are skipped unless the update is forced
                if (!forceUpdate && lastUpdateCutoff != null && activityExpense.getLastUpdateDate().before(lastUpdateCutoff))
                {
                  // Skipping here also skips the map updates after this branch.
                  continue;
                }

                // if selected, update activity expense
                updatedCount++;
                baselineExpense = new ActivityExpense(ApplicationContextHolder.getContext().getSession(), baselineExpenseObjectId);
                copyExpenseFields(activityExpense, baselineExpense);

                if (batchMode)
                {
                  updateInBatches(baselineExpense, updateList, "ActivityExpense", batchSize); //$NON-NLS-1$                
                }
                else
                {
                  baselineExpense.update();
                }
              }

              // Records the pairing for both created and updated expenses. The delete pass below
              // reads it.
              activityCodeIdMap.put(activityExpense.getObjectId(), baselineExpenseObjectId);
              activityExpenseIdMap.put(baselineExpenseObjectId, activityExpense.getObjectId());
            }
          }
        }
        catch (Exception e)
        {
          handleError(e);
        }
      }

      if (batchMode)
      {
        // After the loop, copies still queued below batchSize are handed over with a null object
        // and a size of 0.
        createInBatches(null, createList, "ActivityExpense", 0, expenseObjects, activityCodeIdMap); //$NON-NLS-1$
        updateInBatches(null, updateList, "ActivityExpense", 0); //$NON-NLS-1$
      }

      // remove any activity expenses belonging to existing baseline activities and expenses that don't exist in primary project
      if (updateExistingActivities && updateActivityExpenses)
      {
        boDeleteHelper = new BODeleteHelper();

        for (int i = 0; i < baselineExpensesList.size(); i++)
        {
          baselineExpense = baselineExpensesList.get(i);

          // Baseline expenses whose id is not a value in activityCodeIdMap are deleted.
          // containsValue scans the whole map for each one.
          if (isActivityFiltered(findMappedId(baselineExpense.getActivityObjectId(), expenseIdMap)) && !activityCodeIdMap.containsValue(baselineExpense.getObjectId()))
          {
            deletedCount++;
            boDeleteHelper.add(baselineExpense);
          }
        }

        // deleteAll is called even when nothing was added.
        boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
      }

      addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.activityExpenses", "Activity Expenses"), createdCount, updatedCount, deletedCount); //$NON-NLS-1$ //$NON-NLS-2$
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Keep track of IDs of existing activity notes.
   */
  private static void mapActivityNoteIds(Project project, Map<String, ObjectId> baselineActivityNotesMap)
  {
    try
    {
      BOIterator<ActivityNote> boiActivityNotes = null;
      ActivityNote activityNote = null;
      ObjectId baselineActivityNoteObjectId = null;

      boiActivityNotes = project.loadAllActivityNotes(UpdateBaselineFields.getActivityNotebookFields(), null, null);

      while (boiActivityNotes.hasNext())
      {
        activityNote = boiActivityNotes.next();

        // store mapping of primary activity note ID to baseline activity note ID
        baselineActivityNoteObjectId = baselineActivityNotesMap.get(activityIdMap2.get(activityNote.getActivityObjectId()) + "\u2500" + activityNote.getNotebookTopicObjectId()); //$NON-NLS-1$

        if (baselineActivityNoteObjectId != null)
        {
          // Only matched notes are recorded, and no reverse map is kept.
          activityNoteIdMap.put(activityNote.getObjectId(), baselineActivityNoteObjectId);
        }
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

}
