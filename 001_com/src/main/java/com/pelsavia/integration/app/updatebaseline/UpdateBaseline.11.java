package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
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

public class UpdateBaseline
{
    //***************************************************************************************************
    // Members.
    //***************************************************************************************************

    static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Maps each project WBS Note ObjectId to the baseline note it was matched to or created as.
     * The delete step keeps every baseline note found among these values.
     */
    static Map<ObjectId, ObjectId> wbsNoteObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    static boolean batchMode = false;
    /**
     * Only its length is read. Empty means every record is copied. Otherwise only records updated
     * on or after the baseline's last update date are copied.
     */
    static String timeStampFilter = "";

    /**
     * Shared by every update section. Each section resets them first, so its summary counts only
     * its own records.
     */
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;

    //***************************************************************************************************
    // Methods.
    //***************************************************************************************************

    //The WBS Notes map is indexed by a key composed of <baseline wbs obj id><separator><wbs note notebook topic obj id>.
    private static void buildWbsNoteObjectIdsMap(Project project, Map baselineWbsNotesMap)
    {
        try
        {
            BOIterator boiProjectNotes = null;
            ProjectNote projectNote = null;

            ObjectId baselineProjectNoteObjectId = null;
            ObjectId baselineWbsObjectId = null;

            //Build a map of project WBS Note ObjectIds to baseline WBS Note ObjectIds (based on a common key).
            boiProjectNotes = project.loadAllProjectNotes(FieldManager.getWbsNoteMatchingFields(), null, null);
            while(boiProjectNotes.hasNext())
            {
                projectNote = (ProjectNote)boiProjectNotes.next();

                //Skip notes whose WBS Element has no baseline counterpart.
                baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectNote.getWBSObjectId());
                if(baselineWbsObjectId == null)
                    continue;

                baselineProjectNoteObjectId = (ObjectId)baselineWbsNotesMap.get(baselineWbsObjectId + "\u2500" + projectNote.getNotebookTopicObjectId());
                if(baselineProjectNoteObjectId != null)
                    wbsNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectWbsNotes(Project project, BaselineProject baselineProject)
    {
        try
        {
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsNotes",  "Updating WBS Notes"));

            BOIterator boiWbsNotes = null, boiBaselineWbsNotes = null;
            List<ProjectNote> wbsNotesList = null, baselineWbsNotesList = null;
            Set<String> wbsNotesSet = null;
            Map<String, ObjectId> baselineWbsNotesMap = null;
            ProjectNote wbsNote = null, baselineWbsNote = null;

            ObjectId baselineWbsObjectId = null, baselineWbsNoteObjectId = null;
            List<BusinessObject> createList = null, updateList = null;
            List<ProjectNote> wbsNoteObjects = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] wbsNoteFields = null;

            resetLogCounters();

            //Get the project WBS Note fields.
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getWbsNoteUpdateFields(fieldSet);
            wbsNoteFields = fieldSet.toArray(new String[fieldSet.size()]);

            //Load all baseline WBS Notes.
            boiBaselineWbsNotes = baselineProject.loadAllProjectNotes(FieldManager.getWbsNoteMatchingFields(), null, null);

            baselineWbsNotesList = new ArrayList<ProjectNote>();
            while(boiBaselineWbsNotes.hasNext())
            {
                baselineWbsNotesList.add((ProjectNote)boiBaselineWbsNotes.next());
            }

            //Compile a map of existing baseline WBS Notes.  Index each note by
            //a key that is a combination of its baseline WBS Node ObjectId
            //with its Notebook Topic ObjectId.
            baselineWbsNotesMap = new HashMap<String, ObjectId>();
            for(int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = (ProjectNote)baselineWbsNotesList.get(i);

                // Only notes on a mapped baseline WBS are indexed. Notes on other baseline WBS
                // elements are never matched and never deleted.
                if(wbsObjectIdsMap.containsValue(baselineWbsNote.getWBSObjectId()))
                {
                    baselineWbsNotesMap.put(baselineWbsNote.getWBSObjectId() + "\u2500" + baselineWbsNote.getNotebookTopicObjectId(), baselineWbsNote.getObjectId());
                }
            }

            // This must run before the copy loop. The time-stamp filter can skip unchanged notes,
            // and this map is what keeps their baseline counterparts out of the delete step.
            buildWbsNoteObjectIdsMap(project, baselineWbsNotesMap);

            //Load all project WBS Notes.
            boiWbsNotes = project.loadAllProjectNotes(wbsNoteFields, null, null);

            //Compile a list of the project WBS Notes collection.
            wbsNotesList = new ArrayList<ProjectNote>();
            while(boiWbsNotes.hasNext())
            {
                wbsNotesList.add((ProjectNote)boiWbsNotes.next());
            }

            //Compile a set of the unique keys of each project WBS Note
            //in the collection.  Prepend the key with the baseline WBS Node ObjectId.
            wbsNotesSet = new HashSet<String>();
            for(int i=0; i<wbsNotesList.size(); i++)
            {
                wbsNote = (ProjectNote)wbsNotesList.get(i);

                baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(wbsNote.getWBSObjectId());
                // A WBS with no baseline counterpart yields a null id here, which concatenates as
                // the text "null".
                wbsNotesSet.add(baselineWbsObjectId + "\u2500" + wbsNote.getNotebookTopicObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            wbsNoteObjects = new ArrayList<ProjectNote>();
            updateList = new ArrayList<BusinessObject>();

            for(int i=0; i<wbsNotesList.size(); i++)
            {
                try
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsNotes",  "Updating WBS Notes") + " (" + (i+1) + "/" + wbsNotesList.size() + ")..." );

                    wbsNote = (ProjectNote)wbsNotesList.get(i);

                    // Equal dates count as changed, because the test is "not before".
                    if(timeStampFilter.length() == 0 || !wbsNote.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingNotesForWbs", "Updating Notes for WBS [{0}]", wbsNote.getWBSCode() + " - " + wbsNote.getWBSName()));

                        baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(wbsNote.getWBSObjectId());
                        if(baselineWbsObjectId != null)
                        {
                            baselineWbsNoteObjectId = (ObjectId)baselineWbsNotesMap.get(baselineWbsObjectId + "\u2500" + wbsNote.getNotebookTopicObjectId());
                            if(baselineWbsNoteObjectId == null)
                            {
                                //Create it.
                                created++;

                                baselineWbsNote = new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession());
                                baselineWbsNote.setProjectObjectId(baselineProject.getObjectId());

                                if(baselineWbsObjectId != null)
                                    baselineWbsNote.setWBSObjectId(baselineWbsObjectId);

                                baselineWbsNote.setNotebookTopicObjectId(wbsNote.getNotebookTopicObjectId());
                                baselineWbsNote.setNote(wbsNote.getNote());

                                if(batchMode)
                                {
                                    // In batch mode the source note is queued next to its new
                                    // baseline note. Both lists and wbsNoteObjectIdsMap are passed
                                    // to batchCreate. Outside batch mode the map is filled just
                                    // below from create().
                                    wbsNoteObjects.add(wbsNote);
                                    batchCreate((BusinessObject)baselineWbsNote, createList, "ProjectNote", 512, wbsNoteObjects, wbsNoteObjectIdsMap);
                                }
                                else
                                {
                                    baselineWbsNoteObjectId = baselineWbsNote.create();
                                    wbsNoteObjectIdsMap.put(wbsNote.getObjectId(), baselineWbsNoteObjectId);
                                }
                            }
                            else if(baselineWbsNoteObjectId != null)
                            {
                                //Update it.
                                updated++;

                                // Built from the ObjectId alone, so only the note text set below
                                // is written.
                                baselineWbsNote = new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession(), baselineWbsNoteObjectId);
                                baselineWbsNote.setNote(wbsNote.getNote());

                                if(batchMode)
                                    batchUpdate((BusinessObject)baselineWbsNote, updateList, "ProjectNote", 512);
                                else
                                    baselineWbsNote.update();
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    // Caught per note, so one failing note does not stop the rest.
                    handleException(e);
                }
            }

            // These flushes must come before the delete loop. Notes created in a batch must be in
            // wbsNoteObjectIdsMap before it is checked.
            if(batchMode)
            {
                //Create all remaining created objects.
                batchCreate(null, createList, "ProjectNote", 0, wbsNoteObjects, wbsNoteObjectIdsMap);
                //Update all remaining updated objects.
                batchUpdate(null, updateList, "ProjectNote", 0);
            }

            //Compile a list of the baseline WBS Notes which no longer exist in the project.
            boDeleteHelper = new BODeleteHelper();
            for(int i=0; i<baselineWbsNotesList.size(); i++)
            {
                baselineWbsNote = (ProjectNote)baselineWbsNotesList.get(i);

                // A note is deleted only when its WBS is mapped and no project note was matched to
                // it or created as it.
                if(wbsObjectIdsMap.containsValue(baselineWbsNote.getWBSObjectId()) && !wbsNoteObjectIdsMap.containsValue(baselineWbsNote.getObjectId()))
                {
                    //Delete it.
                    deleted++;
                    boDeleteHelper.add((BusinessObject)baselineWbsNote);
                }
            }
            //Delete all selected business objects.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbsNotes",  "WBS Notes"), created, updated, deleted);
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectBudgetChangeLog(ProjectBudgetChangeLog projectChangeLog, ProjectBudgetChangeLog baselineChangeLog)
    {
        try
        {
            // A null project amount leaves the baseline amount as it is. The other fields below
            // are copied even when null.
            if(projectChangeLog.getAmount() != null)
                baselineChangeLog.setAmount(projectChangeLog.getAmount());

            baselineChangeLog.setDate(projectChangeLog.getDate());
            baselineChangeLog.setReason(projectChangeLog.getReason());
            baselineChangeLog.setResponsible(projectChangeLog.getResponsible());
            baselineChangeLog.setStatus(projectChangeLog.getStatus());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectBudgetChangeLogs(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectChangeLogs = null, boiBaselineChangeLogs = null;
            List<ProjectBudgetChangeLog> projectChangeLogsList = null, baselineChangeLogsList = null;
            Set<String> projectChangeLogsSet = null;
            Map<String, ObjectId> baselineChangeLogsMap = null;
            ProjectBudgetChangeLog projectChangeLog = null, baselineChangeLog = null;

            ObjectId baselineWbsObjectId = null, baselineChangeLogObjectId = null;
            List<BusinessObject> createList = null, updateList = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] budgetChangeLogFields = null;
            boolean shouldLog = true;

            // The filter only silences messages and the summary. The records are still updated.
            shouldLog = UpdateBaselineLogFilter.shouldLog("BudgetChangeLogs");
            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingBudgetChangeLogs",  "Updating Budget Change Logs"));
            }

            resetLogCounters();

            //Get the project Budget Change Log fields.
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getBudgetChangeLogUpdateFields(fieldSet);
            budgetChangeLogFields = fieldSet.toArray(new String[fieldSet.size()]);

            boiProjectChangeLogs = project.loadAllProjectBudgetChangeLogs(budgetChangeLogFields, null, null);

            //Compile a list of the project Budget Change Logs collection.
            projectChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while(boiProjectChangeLogs.hasNext())
            {
                projectChangeLogsList.add((ProjectBudgetChangeLog)boiProjectChangeLogs.next());
            }

            // Only the ids and match-key fields are loaded. Updates go through fresh objects built
            // from the ObjectId.
            boiBaselineChangeLogs = baselineProject.loadAllProjectBudgetChangeLogs(new String[]{"ObjectId", "ProjectObjectId", "WBSObjectId", "WBSCode", "WBSName", "ChangeNumber"}, null, null);

            //Compile a list of the baseline Budget Change Logs collection.
            baselineChangeLogsList = new ArrayList<ProjectBudgetChangeLog>();
            while(boiBaselineChangeLogs.hasNext())
            {
                baselineChangeLogsList.add((ProjectBudgetChangeLog)boiBaselineChangeLogs.next());
            }

            // Holds a key for every project log, including those the time-stamp filter skips
            // later. The delete step reads it, so skipped logs keep their baseline copies.
            projectChangeLogsSet = new HashSet<String>();

            for(int i=0; i<projectChangeLogsList.size(); i++)
            {
                projectChangeLog = (ProjectBudgetChangeLog)projectChangeLogsList.get(i);

                baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectChangeLog.getWBSObjectId());
                // Change numbers are lower-cased so matching ignores case; for example "CN-7" and
                // "cn-7" give the same key. A null change number throws here. This loop has no
                // per-item catch, so that ends the whole section.
                projectChangeLogsSet.add(baselineWbsObjectId + "\u2500" + projectChangeLog.getChangeNumber().toLowerCase());
            }

            //Build an indexed list of baseline Budget Change Logs.
            baselineChangeLogsMap = new HashMap<String, ObjectId>();
            for(int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = (ProjectBudgetChangeLog)baselineChangeLogsList.get(i);

                if(wbsObjectIdsMap.containsValue(baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                // If two baseline logs share a key, the later one wins here. Both still stay in
                // the list the delete step scans.
                baselineChangeLogsMap.put(baselineWbsObjectId + "\u2500" + baselineChangeLog.getChangeNumber().toLowerCase(), baselineChangeLog.getObjectId());
            }

            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            for(int i=0; i<projectChangeLogsList.size(); i++)
            {
                try
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingBudgetChangeLogs",  "Updating Budget Change Logs") + " (" + (i+1) + "/" + projectChangeLogsList.size() + ")..." );

                    projectChangeLog = (ProjectBudgetChangeLog)projectChangeLogsList.get(i);

                    if(timeStampFilter.length() == 0 || !projectChangeLog.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        if (shouldLog)
                        {
                            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingBudgetChangeLogsForWbs", "Updating Budget Change Logs for WBS [{0}]", projectChangeLog.getWBSCode() + " - " + projectChangeLog.getWBSName()));
                        }

                        baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectChangeLog.getWBSObjectId());

                        // This key must be built the same way as at 322 and 336, or existing logs
                        // would be created again.
                        baselineChangeLogObjectId = (ObjectId)baselineChangeLogsMap.get(baselineWbsObjectId + "\u2500" + projectChangeLog.getChangeNumber().toLowerCase());
                        if(baselineChangeLogObjectId == null)
                        {
                            //Create it.
                            created++;

                            baselineChangeLog = new ProjectBudgetChangeLog(ApplicationContextFactory.getApplicationContext().getSession());
                            baselineChangeLog.setProjectObjectId(baselineProject.getObjectId());

                            // Without a mapped WBS the new log is left without a WBS.
                            if(baselineWbsObjectId != null)
                                baselineChangeLog.setWBSObjectId(baselineWbsObjectId);

                            baselineChangeLog.setChangeNumber(projectChangeLog.getChangeNumber());

                            updateProjectBudgetChangeLog(projectChangeLog, baselineChangeLog);

                            if(batchMode)
                                batchCreate((BusinessObject)baselineChangeLog, createList, "ProjectBudgetChangeLog", 512, null, null);
                            else
                                baselineChangeLogObjectId = baselineChangeLog.create();
                        }

                        // Reached for a matched log and, outside batch mode, right after a create.
                        // In that case create() has just set the id, so the same log is also
                        // updated and counted as updated.
                        if(baselineChangeLogObjectId != null)
                        {
                            //Update it.
                            updated++;

                            // Built from the ObjectId alone, so only the fields set by
                            // updateProjectBudgetChangeLog are written.
                            baselineChangeLog = new ProjectBudgetChangeLog(ApplicationContextFactory.getApplicationContext().getSession(), baselineChangeLogObjectId);

                            updateProjectBudgetChangeLog(projectChangeLog, baselineChangeLog);

                            if(batchMode)
                                batchUpdate((BusinessObject)baselineChangeLog, updateList, "ProjectBudgetChangeLog", 512);
                            else
                                baselineChangeLog.update();
                        }
                    }
                }
                catch(Exception e)
                {
                    handleException(e);
                }
            }

            // A null object with size 0 sends whatever is still queued. It must run before the
            // delete step below.
            if(batchMode)
            {
                //Create all remaining created objects.
                batchCreate(null, createList, "ProjectBudgetChangeLog", 0, null, null);
                //Update all remaining updated objects.
                batchUpdate(null, updateList, "ProjectBudgetChangeLog", 0);
            }

            //Compile a list of the baseline Budget Change Logs which no longer exist in the project.
            boDeleteHelper = new BODeleteHelper();

            for(int i=0; i<baselineChangeLogsList.size(); i++)
            {
                baselineChangeLog = (ProjectBudgetChangeLog)baselineChangeLogsList.get(i);

                if(wbsObjectIdsMap.containsValue(baselineChangeLog.getWBSObjectId()))
                    baselineWbsObjectId = baselineChangeLog.getWBSObjectId();
                else
                    baselineWbsObjectId = null;

                // Uses the same null-WBS rule as at 331. Unlike notes, baseline logs on unmapped
                // WBS elements are deleted unless a project log yields the same key.
                if(!projectChangeLogsSet.contains(baselineWbsObjectId + "\u2500" + baselineChangeLog.getChangeNumber().toLowerCase()))
                {
                    //Delete it.
                    deleted++;
                    boDeleteHelper.add((BusinessObject)baselineChangeLog);
                }
            }
            //Delete all selected business objects.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if(shouldLog)
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.budgetChangeLogs",  "Budget Change Logs"), created, updated, deleted);
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

    private static void updateProjectSpendingPlan(ProjectSpendingPlan projectSpendingPlan, ProjectSpendingPlan baselineSpendingPlan)
    {
        try
        {
            // A null plan on the project side leaves the baseline value as it is, for both the
            // spending and benefit plans.
            if (projectSpendingPlan.getSpendingPlan() != null)
                baselineSpendingPlan.setSpendingPlan(projectSpendingPlan.getSpendingPlan());

            if (projectSpendingPlan.getBenefitPlan() != null)
                baselineSpendingPlan.setBenefitPlan(projectSpendingPlan.getBenefitPlan());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }

}
