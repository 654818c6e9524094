package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class updates a selected baseline to reflect its associated project.
 */
public class BaselineUpdater
{
    /**
     * The value is read from the system property batch_size. Integer.getInteger falls back to 512
     * when the property is missing or not a valid integer. It is only used when batchMode is true.
     */
    static int batchSize =
        Integer.getInteger("batch_size", 512).intValue();

    /**
     * Keys are project WBS ObjectIds and values are the matching baseline WBS ObjectIds, as the
     * lookups below use them. The map must be filled before these update methods run, since they
     * only read it.
     */
    static Map<ObjectId, ObjectId>
        wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        activityIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        milestoneIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        activityIdMap3 = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId>
        budgetChangeLogIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    static boolean batchMode = false;

    /**
     * An empty string turns off the date filter, so every project item is written to the baseline.
     */
    static String filterClause = "";

    static int createdCount = 0;
    static int updatedCount = 0;
    static int deletedCount = 0;



/******************************************************************************
                               Private Methods
******************************************************************************/



    /**
     * This method creates a mapping of the ProjectNote <code>ObjectId</code>s
     * from the specified project to their corresponding ProjectNote
     * <code>ObjectId</code>s in the specified Baseline.
     *
     * @param   project                 The project containing the WBS Notes to
     *                                  be mapped.
     * @param   baselineWbsNotesMap     A map containing the baseline's WBS
     *                                  Notes.
     */
    private static void mapProjectNoteIds(Project project,
                                          Map<String, ObjectId>
                                          baselineWbsNotesMap)
    {
        try
        {
            BOIterator<ProjectNote> boiProjectNotes = null;

            ProjectNote projectNote = null;

            ObjectId baselineProjectNoteObjectId = null;
            ObjectId baselineWbsObjectId = null;

            boiProjectNotes =
                project.loadAllProjectNotes(
                    UpdateBaselineFields.getWbsNotebookFields(),
                    null,
                    null);

            // Project notes on a WBS with no baseline counterpart, or with no baseline note for
            // the same topic, are left out of activityIdMap.
            while (boiProjectNotes.hasNext())
            {
                projectNote = (ProjectNote)boiProjectNotes.next();

                baselineWbsObjectId =
                    wbsIdMap.get(projectNote.getWBSObjectId());

                if (baselineWbsObjectId == null)
                    continue;   // No corresponding WBS in the Baseline.

                // The key is the baseline WBS ObjectId and the notebook topic ObjectId joined by
                // U+2500. It must be built the same way as the keys in updateWbsNotes, or no note
                // will match.
                baselineProjectNoteObjectId =
                    baselineWbsNotesMap.get(baselineWbsObjectId +
                                            "\u2500" +
                                            projectNote.getNotebookTopicObjectId());

                if (baselineProjectNoteObjectId != null)
                    activityIdMap.put(projectNote.getObjectId(),
                                      baselineProjectNoteObjectId);
            }
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method updates the baseline's WBS Notes, adding/modifying/deleting
     * notes as required.
     *
     * @param   project             The project whose WBS notes are to be
     *                              replicated in the baseline.
     * @param   baselineProject     The baseline project containing WBS
     *                              notes to be updated.
     *
     * @see     #mapProjectNoteIds(Project,Map)
     */
    private static void updateWbsNotes(Project project,
                                       BaselineProject baselineProject)
    {
        try
        {
            BaselineLogger.logInfo(
                ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "label.updatingWbsNotes",
                    "Updating WBS Notes"));

            BOIterator<ProjectNote>
                boiWbsNotes = null,
                boiBaselineWbsNotes = null;

            List<ProjectNote>
                wbsNotesList = null,
                baselineWbsNotesList = null;

            Set<String> wbsNotesSet = null;

            Map<String, ObjectId> baselineWbsNotesMap = null;

            ProjectNote
                wbsNote = null,
                baselineWbsNote = null;

            ObjectId
                baselineWbsObjectId = null,
                baselineWbsNoteObjectId = null;

            List<BusinessObject>
                createList = null,
                updateList = null;
            List<ProjectNote> wbsNoteObjects = null;

            BODeleteHelper boDeleteHelper = null;

            Set<String> fieldSet = null;
            String[] wbsNoteFields = null;

            // The counters are static and shared by all sections, so they are reset here to give
            // per-section totals to addSummary.
            resetCounters();

            // The second load of project notes uses these fields because the date filter below
            // reads the last update date. The HashSet drops any field name that both helpers add.
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addWbsNotebookFields(fieldSet);

            wbsNoteFields =
                fieldSet.toArray(new String[fieldSet.size()]);

            // Create a mapping of the Baseline's WBS Notes ObjectId's.

            boiBaselineWbsNotes =
                baselineProject.loadAllProjectNotes(
                    UpdateBaselineFields.getWbsNotebookFields(),
                    null,
                    null);

            baselineWbsNotesList = new ArrayList<ProjectNote>();
            // The baseline notes are kept in a list because they are walked twice, once to build
            // the key map and once for deletion.
            while (boiBaselineWbsNotes.hasNext())
                baselineWbsNotesList.add((ProjectNote)boiBaselineWbsNotes.next());

            baselineWbsNotesMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = (ProjectNote)baselineWbsNotesList.get(i);

                // Ignore any WBS Notes not originating from our project.

                if (wbsIdMap.containsValue(baselineWbsNote.getWBSObjectId()) == false)
                    continue;

                // Two baseline notes with the same WBS and topic share one key, and the later one
                // overwrites the earlier one here.
                baselineWbsNotesMap.put(baselineWbsNote.getWBSObjectId() +
                                        "\u2500" +
                                        baselineWbsNote.getNotebookTopicObjectId(),
                                         baselineWbsNote.getObjectId());
            }

            // Must run after baselineWbsNotesMap is built and before the create/update loop and
            // the delete step. It seeds activityIdMap with project note to baseline note pairs,
            // and the delete step reads those pairs.
            mapProjectNoteIds(project, baselineWbsNotesMap);

            // Load all the project's WBS Notes.

            boiWbsNotes = project.loadAllProjectNotes(wbsNoteFields, null, null);

            wbsNotesList = new ArrayList<ProjectNote>();
            while (boiWbsNotes.hasNext())
                wbsNotesList.add((ProjectNote)boiWbsNotes.next());

            wbsNotesSet = new HashSet<String>();
            for (int i=0; i<wbsNotesList.size(); i++)
            {
                wbsNote = (ProjectNote)wbsNotesList.get(i);

                baselineWbsObjectId = wbsIdMap.get(wbsNote.getWBSObjectId());

                wbsNotesSet.add(baselineWbsObjectId +
                                "\u2500" +
                                wbsNote.getNotebookTopicObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            wbsNoteObjects = new ArrayList<ProjectNote>();
            updateList = new ArrayList<BusinessObject>();

            for (int i=0; i<wbsNotesList.size(); i++)
            {
                // A note that fails is reported through handleError while the remaining notes
                // continue. A failure while loading goes to the outer catch and ends the method.
                try
                {
                    // This shows the 1-based position, for example "(3/10)..." for the third of
                    // ten notes.
                    showProgress(
                        ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                            "label.updatingWbsNotes",
                            "Updating WBS Notes") + " (" + (i + 1) + "/" +
                            wbsNotesList.size() + ")...");

                    wbsNote = (ProjectNote)wbsNotesList.get(i);

                    // Only update WBS Notes that need to be updated.

                    if (filterClause.length() != 0)
                    {
                        // With a filter set, notes last updated before the baseline's last update
                        // date are skipped. A note updated at exactly that date is still
                        // processed, because before() is strict. Skipped notes keep their baseline
                        // copy, since mapProjectNoteIds already recorded them.
                        if (wbsNote.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                           continue;    // WBS Note up to date...
                    }

                    BaselineLogger.logInfo(
                            ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                                "label.updatingNotesForWbs",
                                "Updating Notes for WBS [{0}]",
                                wbsNote.getWBSCode() + " - " + wbsNote.getWBSName()));

                    baselineWbsObjectId = wbsIdMap.get(wbsNote.getWBSObjectId());

                    if (baselineWbsObjectId == null)
                        continue;   // No corresponding WBS in the Baseline.

                    baselineWbsNoteObjectId = baselineWbsNotesMap.get(baselineWbsObjectId +
                                                                      "\u2500" +
                                                                      wbsNote.getNotebookTopicObjectId());

                    // Add new WBS Notes to the Baseline.

                    if (baselineWbsNoteObjectId == null)
                    {
                        createdCount++;

                        baselineWbsNote =
                            new ProjectNote(
                                    ApplicationContextHolder.getContext().getSession());
                        baselineWbsNote.setProjectObjectId(baselineProject.getObjectId());
                        if (baselineWbsObjectId != null)
                            baselineWbsNote.setWBSObjectId(baselineWbsObjectId);
                        baselineWbsNote.setNotebookTopicObjectId(wbsNote.getNotebookTopicObjectId());
                        baselineWbsNote.setNote(wbsNote.getNote());

                        if (batchMode)
                        {
                            // The source note is queued beside its new baseline copy, which keeps
                            // wbsNoteObjects in the same order as createList. activityIdMap is
                            // passed along with them.
                            wbsNoteObjects.add(wbsNote);
                            createInBatches(
                                baselineWbsNote,
                                createList,
                                ProjectNote.class.getSimpleName(),
                                batchSize,
                                wbsNoteObjects,
                                activityIdMap);
                        }
                        else
                        {
                            baselineWbsNoteObjectId = baselineWbsNote.create();
                            activityIdMap.put(wbsNote.getObjectId(), baselineWbsNoteObjectId);
                        }
                    }

                    // Update existing WBS Notes in the Baseline.

                    else
                    if (baselineWbsNoteObjectId != null)
                    {
                        updatedCount++;

                        // The object is built from the ObjectId alone, so only the note text is
                        // written on update.
                        baselineWbsNote =
                            new ProjectNote(
                                    ApplicationContextHolder.getContext().getSession(),
                                    baselineWbsNoteObjectId);
                        baselineWbsNote.setNote(wbsNote.getNote());

                        if (batchMode)
                            updateInBatches(
                                baselineWbsNote,
                                updateList,
                                ProjectNote.class.getSimpleName(),
                                batchSize);
                        else
                            baselineWbsNote.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                // After the loop, these are called with no object and a size of 0 for whatever is
                // still queued in createList and updateList. Both calls must come before the
                // delete step.
                createInBatches(
                    null,
                    createList,
                    ProjectNote.class.getSimpleName(),
                    0,
                    wbsNoteObjects,
                    activityIdMap);

                updateInBatches(
                    null,
                    updateList,
                    ProjectNote.class.getSimpleName(),
                    0);
            }

            // Delete all stale WBS Notes from the baseline.

            boDeleteHelper = new BODeleteHelper();

            for (int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = (ProjectNote)baselineWbsNotesList.get(i);

                // Ignore any WBS Notes not originating from our project.

                if (wbsIdMap.containsValue(baselineWbsNote.getWBSObjectId()) == false)
                    continue;

                // A baseline note is kept only when its ObjectId is a value in activityIdMap.
                // mapProjectNoteIds puts every matched note there before the date filter runs, so
                // notes skipped as up to date keep their baseline copy. Notes created without
                // batching are recorded right after create(). In batch mode the map goes to
                // createInBatches, so the final flush above must run before this scan.
                if (activityIdMap.containsValue(baselineWbsNote.getObjectId()) == false)
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineWbsNote);
                }
            }

            // All stale notes are deleted in one call after the scan is complete.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            addSummary(
                ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "txt.wbsNotes",
                    "WBS Notes"),
                createdCount,
                updatedCount,
                deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method copies the amount, date, reason, responsible and status
     * fields from the project's ProjectBudgetChangeLog instance to the
     * baseline's instance.
     *
     * @param   projectChangeLog    The project's change log.
     * @param   baselineChangeLog   The baseline's change log.
     */
    private static void copyBudgetChangeLog(
        ProjectBudgetChangeLog projectChangeLog,
        ProjectBudgetChangeLog baselineChangeLog)
    {
        try
        {
            // A null amount leaves the baseline's amount unchanged, while date, reason,
            // responsible and status are copied even when null.
            if (projectChangeLog.getAmount() != null)
                baselineChangeLog.setAmount(projectChangeLog.getAmount());

            baselineChangeLog.setDate(projectChangeLog.getDate());
            baselineChangeLog.setReason(projectChangeLog.getReason());
            baselineChangeLog.setResponsible(projectChangeLog.getResponsible());
            baselineChangeLog.setStatus(projectChangeLog.getStatus());
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method updates the baseline's associated budget change logs,
     * adding/modifying/deleting budget change logs as required.
     *
     * @param   project             The project whose budget change logs are to be
     *                              replicated in the baseline.
     * @param   baselineProject     The baseline project containing budget
     *                              change logs to be updated.
     *
     * @see     #copyBudgetChangeLog(ProjectBudgetChangeLog,ProjectBudgetChangeLog)
     */
    private static void updateBudgetChangeLogs(Project project,
                                               BaselineProject baselineProject)
    {
        try
        {
            BOIterator<ProjectBudgetChangeLog>
                boiProjectChangeLogs = null,
                boiBaselineChangeLogs = null;

            List<ProjectBudgetChangeLog>
                projectChangeLogsList = null,
                baselineChangeLogsList = null;

            Set<String> projectChangeLogsSet = null;

            Map<String, ObjectId> baselineChangeLogsMap = null;

            ProjectBudgetChangeLog
                projectChangeLog = null,
                baselineChangeLog = null;

            ObjectId
                baselineWbsObjectId = null,
                baselineChangeLogObjectId = null;

            List<BusinessObject>
                createList = null,
                updateList = null;

            BODeleteHelper boDeleteHelper = null;

            Set<String> fieldSet = null;
            String[] budgetChangeLogFields = null;

            boolean shouldLog = true;

            // This flag only controls logging and the summary. Logs are still created, updated and
            // deleted when it is false.
            shouldLog = BaselineBoFilter.isSupported("BudgetChangeLogs");
            if (shouldLog)
                BaselineLogger.logInfo(
                    ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "label.updatingBudgetChangeLogs",
                        "Updating Budget Change Logs"));

            resetCounters();

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addChangeOrderFields(fieldSet);

            budgetChangeLogFields =
                fieldSet.toArray(new String[fieldSet.size()]);

            // Load all the project's budget change logs.

            boiProjectChangeLogs =
                project.loadAllProjectBudgetChangeLogs(
                    budgetChangeLogFields,
                    null,
                    null);

            projectChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while (boiProjectChangeLogs.hasNext())
                projectChangeLogsList.add((ProjectBudgetChangeLog)boiProjectChangeLogs.next());

            // Load all the baseline's budget change logs.

            boiBaselineChangeLogs =
                baselineProject.loadAllProjectBudgetChangeLogs(
                    new String[] {
                        "ObjectId",
                        "ProjectObjectId",
                        "WBSObjectId",
                        "WBSCode",
                        "WBSName",
                        "ChangeNumber" },
                    null,
                    null);

            // The baseline logs were loaded with only key and identity fields, since they are
            // matched and deleted here but never copied from.
            baselineChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while (boiBaselineChangeLogs.hasNext())
                baselineChangeLogsList.add((ProjectBudgetChangeLog)boiBaselineChangeLogs.next());

            // Map all of the project's WBS budget change logs for updating.

            projectChangeLogsSet = new HashSet<String>();

            for (int i=0; i<projectChangeLogsList.size(); i++)
            {
                projectChangeLog = (ProjectBudgetChangeLog)projectChangeLogsList.get(i);

                baselineWbsObjectId = wbsIdMap.get(projectChangeLog.getWBSObjectId());

                // This set is built from every project log, including those the date filter skips
                // later, so the delete step keeps their baseline copies. A log whose WBS is not a
                // key of wbsIdMap gets the prefix "null".
                projectChangeLogsSet.add(baselineWbsObjectId +
                                         "\u2500" +
                                         projectChangeLog.getChangeNumber().toLowerCase());
            }

            baselineChangeLogsMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = (ProjectBudgetChangeLog)baselineChangeLogsList.get(i);

                // A baseline log on a WBS that is not a value of wbsIdMap gets the prefix "null".
                // A project log whose WBS has no baseline counterpart gets the same prefix, so
                // such logs are matched by change number alone. Example: change number "CO-7" on
                // an unmapped WBS gives the key "null─co-7" on both sides.
                if (wbsIdMap.containsValue(
                        baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                baselineChangeLogsMap.put(
                    baselineWbsObjectId +
                    "\u2500" +
                    baselineChangeLog.getChangeNumber().toLowerCase(),
                    baselineChangeLog.getObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            for (int i=0; i<projectChangeLogsList.size(); i++)
            {
                try
                {
                    showProgress(
                        ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                            "label.updatingBudgetChangeLogs",
                            "Updating Budget Change Logs") + " (" + (i + 1) + "/" +
                            projectChangeLogsList.size() + ")...");

                    projectChangeLog = (ProjectBudgetChangeLog)projectChangeLogsList.get(i);

                    // Only update budget change logs that need to be updated.

                    if (filterClause.length() != 0)
                    {
                        // This follows the same rule as for WBS notes. Skipped logs stay in
                        // projectChangeLogsSet, so their baseline copies are not deleted.
                        if (projectChangeLog.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                           continue;    // Change log up to date...
                    }

                    if (shouldLog)
                        BaselineLogger.logInfo(
                                ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString(
                                    "label.updatingBudgetChangeLogsForWbs",
                                    "Updating Budget Change Logs for WBS [{0}]",
                                    projectChangeLog.getWBSCode() +
                                    " - " + projectChangeLog.getWBSName()));

                    baselineWbsObjectId = wbsIdMap.get(projectChangeLog.getWBSObjectId());

                    baselineChangeLogObjectId = baselineChangeLogsMap.get(baselineWbsObjectId +
                                                                          "\u2500" +
                                                                          projectChangeLog.getChangeNumber().toLowerCase());

                    // Add a new budget change log to the baseline.

                    if (baselineChangeLogObjectId == null)
                    {
                        createdCount++;

                        baselineChangeLog =
                            new ProjectBudgetChangeLog(
                                    ApplicationContextHolder.getContext().getSession());
                        baselineChangeLog.setProjectObjectId(baselineProject.getObjectId());
                        // When the project log's WBS has no baseline counterpart, the new log is
                        // created without a WBS.
                        if (baselineWbsObjectId != null)
                            baselineChangeLog.setWBSObjectId(baselineWbsObjectId);
                        baselineChangeLog.setChangeNumber(projectChangeLog.getChangeNumber());

                        copyBudgetChangeLog(projectChangeLog, baselineChangeLog);

                        if (batchMode)
                            createInBatches(
                                baselineChangeLog,
                                createList,
                                ProjectBudgetChangeLog.class.getSimpleName(),
                                batchSize,
                                null,
                                null);
                        else
                            baselineChangeLogObjectId = baselineChangeLog.create();
                    }

                    // Update an existing budget change logs in the baseline.

                    if (baselineChangeLogObjectId != null)
                    {
                        updatedCount++;

                        baselineChangeLog =
                            new ProjectBudgetChangeLog(
                                ApplicationContextHolder.getContext().getSession(),
                                baselineChangeLogObjectId);

                        copyBudgetChangeLog(projectChangeLog, baselineChangeLog);

                        if (batchMode)
                            updateInBatches(
                                baselineChangeLog,
                                updateList,
                                ProjectBudgetChangeLog.class.getSimpleName(),
                                batchSize);
                        else
                            baselineChangeLog.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                createInBatches(
                    null,
                    createList,
                    ProjectBudgetChangeLog.class.getSimpleName(),
                    0,
                    null,
                    null);

                updateInBatches(
                    null,
                    updateList,
                    ProjectBudgetChangeLog.class.getSimpleName(),
                    0);
            }

            // Delete all stale budget change logs from the baseline.

            boDeleteHelper = new BODeleteHelper();

            for (int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = (ProjectBudgetChangeLog)baselineChangeLogsList.get(i);

                if (wbsIdMap.containsValue(
                        baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                if (projectChangeLogsSet.contains(
                        baselineWbsObjectId +
                        "\u2500" +
                        baselineChangeLog.getChangeNumber().toLowerCase()) == false)
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineChangeLog);
                }
            }

            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());

            if (shouldLog)
                addSummary(
                    ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "txt.budgetChangeLogs",
                        "Budget Change Logs"),
                    createdCount,
                    updatedCount,
                    deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }



    /**
     * This method copies the spending plan and benefit plan fields from the
     * project's ProjectSpendingPlan instance to the baseline's instance.
     *
     * @param   projectSpendingPlan     The project's spending plan.
     * @param   baselineSpendingPlan    The baseline's spending plan.
     */
    private static void copySpendingPlan(
        ProjectSpendingPlan projectSpendingPlan,
        ProjectSpendingPlan baselineSpendingPlan)
    {
        try
        {
            // Each plan is copied only when present, so a null plan leaves the baseline value as
            // it is.
            if (projectSpendingPlan.getSpendingPlan() != null)
                baselineSpendingPlan.setSpendingPlan(
                    projectSpendingPlan.getSpendingPlan());

            if (projectSpendingPlan.getBenefitPlan() != null)
                baselineSpendingPlan.setBenefitPlan(
                    projectSpendingPlan.getBenefitPlan());
        }
        catch (Exception e)
        {
            handleError(e);
        }
    }


}
