package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Copies a source project's notes, issues, funding sources and activity code types into its
 * baseline. The state is static, so one copy run at a time shares these maps and counters.
 */
public class UpdateBaseline
{
    /**
     * Each map pairs a source-project ObjectId with the matching baseline ObjectId. The delete
     * passes keep only baseline objects that appear as a value here.
     */
    static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> issueObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> projectNoteObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityCodeTypeObjectIdsMap = new LinkedHashMap<>();
    static boolean batchMode = false;
    static String timeStampFilter = "";
    /**
     * Shared counters that each section resets at its start and reports in its summary line.
     */
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;

    /**
     * Matches notes on NotebookTopicObjectId, so a project has at most one note per topic. New
     * topics are created, existing ones get their Note text overwritten, and baseline notes that
     * end up unmatched are deleted.
     */
    private static void updateProjectNotes(Project project, BaselineProject baselineProject)
    {
        try
        {
            ProjectNote projectNote = null;
            ProjectNote baselineProjectNote = null;
            Map<ObjectId, ProjectNote> projectNotesMap = null;
            Map<ObjectId, ObjectId> baselineProjectNotesMap = null;
            List<ProjectNote> projectNotesList = null;
            List<ProjectNote> baselineProjectNotesList = null;
            ObjectId baselineProjectNoteObjectId = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<ProjectNote> noteObjects = null;
            Set<String> fieldSet = null;
            String[] projectNoteFields = null;
            BODeleteHelper boDeleteHelper = null;
            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectNotes");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingProjectNotes", "Updating Project Notes"));
            }
            // The counters are shared across sections, so without this reset the summary would
            // include counts from the previous section.
            resetLogCounters();

            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getProjectNoteUpdateFields(fieldSet);
            // The update fields are loaded for the source notes. The baseline side only needs the
            // matching fields.
            projectNoteFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Load the list of project notes for the baseline project into a Map by NotebookTopicObjectId.
            BOIterator boiBaselineProjectNotes =
                    baselineProject.loadProjectLevelNotes(FieldManager.getProjectNoteMatchingFields(), null, null);
            baselineProjectNotesList = new ArrayList();
            while (boiBaselineProjectNotes.hasNext())
            {
                baselineProjectNotesList.add((ProjectNote) boiBaselineProjectNotes.next());
            }

            baselineProjectNotesMap = new HashMap();
            for (int i = 0; i < baselineProjectNotesList.size(); i++)
            {
                baselineProjectNote = baselineProjectNotesList.get(i);
                // If two baseline notes share a topic, the later one wins and the earlier one can
                // only be removed by the delete pass.
                baselineProjectNotesMap.put(baselineProjectNote.getNotebookTopicObjectId(), baselineProjectNote.getObjectId());
            }

            // This has to run before the delete pass below, which keeps a baseline note only if
            // its ObjectId is a value in projectNoteObjectIdsMap. It gets the full baseline map,
            // not the time-stamp-filtered source list.
            buildProjectNoteObjectIdsMap(project, baselineProjectNotesMap);

            // timeStampFilter limits which source notes are written. Matching for the delete pass
            // does not depend on it.
            BOIterator boiProjectNotes = project.loadProjectLevelNotes(projectNoteFields, timeStampFilter, null);

            // Load the source project notes into a Map by NotebookTopicObjectId.
            projectNotesList = new ArrayList();
            while (boiProjectNotes.hasNext())
            {
                projectNotesList.add((ProjectNote)boiProjectNotes.next());
            }
            projectNotesMap = new HashMap();
            for (int i = 0; i < projectNotesList.size(); i++)
            {
                projectNote = projectNotesList.get(i);
                // This map is filled here, but the loop below reads projectNotesList directly.
                projectNotesMap.put(projectNote.getNotebookTopicObjectId(), projectNote);
            }

            createList = new ArrayList();
            noteObjects = new ArrayList();
            updateList = new ArrayList();

            for (int i = 0; i < projectNotesList.size(); i++)
            {
                try
                {
                    // For example, the third of 10 notes shows "(3/10)...".
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                    "label.updatingProjectNotes", "Updating Project Notes") +
                            " (" + (i+1) + "/" + projectNotesList.size() + ")...");

                    // Check to see if the ProjectNote already exists in the baseline project.
                    projectNote = projectNotesList.get(i);
                    baselineProjectNoteObjectId = baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());
                    // A topic missing from the baseline means a new baseline note. Otherwise the
                    // existing one is updated in place.
                    if (baselineProjectNoteObjectId == null)
                    {
                        created++;

                        // Project note doesn't exist, so create it.
                        baselineProjectNote =
                                new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession());

                        baselineProjectNote.setProjectObjectId(baselineProject.getObjectId());
                        baselineProjectNote.setNotebookTopicObjectId(
                                projectNote.getNotebookTopicObjectId());
                        baselineProjectNote.setNote(projectNote.getNote());

                        if (batchMode)
                        {
                            // noteObjects grows in step with createList, one source note per
                            // queued baseline note. Both are passed to batchCreate with the ID
                            // map.
                            noteObjects.add(projectNote);
                            batchCreate(
                                    baselineProjectNote,
                                    createList,
                                    "ProjectNote",
                                    512,
                                    noteObjects,
                                    projectNoteObjectIdsMap);
                        }
                        else
                        {
                            baselineProjectNoteObjectId = baselineProjectNote.create();
                            // Recording the pair here keeps the new note out of the delete pass.
                            projectNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
                        }
                    }
                    else if (baselineProjectNoteObjectId != null)
                    {
                        updated++;

                        // ProjectNote exists, so update the note..
                        baselineProjectNote =
                                new ProjectNote(ApplicationContextFactory.getApplicationContext().getSession(),
                                baselineProjectNoteObjectId);

                        baselineProjectNote.setNote(projectNote.getNote());

                        if (batchMode)
                        {
                            batchUpdate(
                                    baselineProjectNote,
                                    updateList,
                                    "ProjectNote",
                                    512);
                        }
                        else
                        {
                            baselineProjectNote.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    // A failure on one note is passed to handleException and the loop moves on to
                    // the next note.
                    handleException(e);
                }
            }

            // Passing null with a threshold of 0 sends whatever is still queued below the 512
            // limit. This must happen before the delete pass.
            if (batchMode)
            {
                // Create the remaining notes...
                batchCreate(
                        null,
                        createList,
                        "ProjectNote",
                        0,
                        noteObjects,
                        projectNoteObjectIdsMap);

                // Update the remaining notes...
                batchUpdate(null, updateList, "ProjectNote", 0);
            }

            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineProjectNotesList.size(); i++)
            {
                try
                {
                    // Project note does not exist in source project so it was deleted.
                    baselineProjectNote = baselineProjectNotesList.get(i);
                    // baselineProjectNotesList was loaded before any creates, so only notes that
                    // already existed can be deleted here.
                    if (!projectNoteObjectIdsMap.containsValue(baselineProjectNote.getObjectId()))
                    {
                        deleted++;
                        boDeleteHelper.add(baselineProjectNote);
                    }

                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            // Deletions are collected and sent together once all notes have been checked.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projectNotes", "Project Notes"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Fills issueObjectIdsMap for every source issue, with no time-stamp filter. Issues that have
     * not changed still count as matched and survive the delete pass.
     */
    private static void buildIssueObjectIdsMap(Project project, Map baselineProjectIssuesMap)
    {
        try
        {
            BOIterator boiProjectIssues = null;
            ProjectIssue projectIssue = null;
            ObjectId baselineProjectIssueObjectId = null;
            ObjectId wbsObjectId = null;

            boiProjectIssues = project.loadAllProjectIssues(FieldManager.getIssueMatchingFields(), null, null);

            while (boiProjectIssues.hasNext())
            {
                projectIssue = (ProjectIssue)boiProjectIssues.next();
                wbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());
                // The key is the baseline WBS ObjectId, a separator character and the lower-cased
                // name. An unmapped WBS gives "null" as the first part, so such issues match on
                // name alone among other unmapped ones.
                baselineProjectIssueObjectId = (ObjectId) baselineProjectIssuesMap.get(
                        wbsObjectId+"\u2500"+projectIssue.getName().toLowerCase());
                if (baselineProjectIssueObjectId != null)
                {
                    issueObjectIdsMap.put(projectIssue.getObjectId(), baselineProjectIssueObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the issue's detail fields. Name, WBS and project are set by the caller. If one setter
     * throws, the remaining setters are skipped and the error goes only to handleException.
     */
    private static void updateProjectIssue(
            ProjectIssue projectIssue,
            ProjectIssue baselineProjectIssue)
    {
        try
        {
            baselineProjectIssue.setNotes(projectIssue.getNotes());
            baselineProjectIssue.setActualValue(projectIssue.getActualValue());
            baselineProjectIssue.setDateIdentified(projectIssue.getDateIdentified());
            baselineProjectIssue.setIdentifiedBy(projectIssue.getIdentifiedBy());
            baselineProjectIssue.setLowerThreshold(projectIssue.getLowerThreshold());
            baselineProjectIssue.setUpperThreshold(projectIssue.getUpperThreshold());
            baselineProjectIssue.setOBSObjectId(projectIssue.getOBSObjectId());
            baselineProjectIssue.setPriority(projectIssue.getPriority());
            baselineProjectIssue.setResolutionDate(projectIssue.getResolutionDate());
            baselineProjectIssue.setResourceObjectId(projectIssue.getResourceObjectId());
            baselineProjectIssue.setStatus(projectIssue.getStatus());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Matches issues on baseline WBS plus case-insensitive name. New ones are created, matched
     * ones are updated, and unmatched baseline issues are deleted.
     */
    private static void updateProjectIssues(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectIssues = null;
            BOIterator boiBaselineProjectIssues = null;
            List<ProjectIssue> projectIssuesList = null;
            List<ProjectIssue> baselineProjectIssuesList = null;
            Map<String, ProjectIssue> projectIssuesMap = null;
            Map<String, ObjectId> baselineProjectIssuesMap = null;
            ProjectIssue projectIssue = null;
            ProjectIssue baselineProjectIssue = null;
            Set<String> fieldSet = null;
            String[] issueFields = null;
            ObjectId baselineIssueObjectId = null;
            ObjectId baselineWbsObjectId = null;
            ObjectId baselineActivityObjectId = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<ProjectIssue> issueObjects = null;
            BODeleteHelper boDeleteHelper = null;
            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("Issues");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                        "label.updatingIssues", "Updating Issues"));
            }
            resetLogCounters();

            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getIssueUpdateFields(fieldSet);
            issueFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Load the baseline project issues into a Map keyed by baseline WBSObjectId and name.
            boiBaselineProjectIssues = baselineProject.loadAllProjectIssues(
                    FieldManager.getIssueMatchingFields(), null, null);

            baselineProjectIssuesList = new ArrayList();
            while (boiBaselineProjectIssues.hasNext())
            {
                baselineProjectIssuesList.add((ProjectIssue) boiBaselineProjectIssues.next());
            }

            baselineProjectIssuesMap = new HashMap();
            for (int i = 0; i < baselineProjectIssuesList.size(); i++)
            {
                baselineProjectIssue = baselineProjectIssuesList.get(i);
                // A baseline issue whose WBS is not a mapped baseline WBS is keyed with a null WBS
                // part, the same key a source issue with an unmapped WBS produces.
                if (wbsObjectIdsMap.containsValue(baselineProjectIssue.getWBSObjectId()))
                {
                    baselineWbsObjectId = baselineProjectIssue.getWBSObjectId();
                }
                else
                {
                    baselineWbsObjectId = null;
                }

                // Names differing only in case under the same WBS give the same key, so the later
                // issue overwrites the earlier one.
                baselineProjectIssuesMap.put(baselineWbsObjectId + "\u2500" + baselineProjectIssue.getName().toLowerCase(),
                        baselineProjectIssue.getObjectId());
            }

            // This must run before the delete pass, for the same reason as the notes.
            buildIssueObjectIdsMap(project, baselineProjectIssuesMap);

            boiProjectIssues = project.loadAllProjectIssues(issueFields, timeStampFilter, null);

            // Load the list of project issues for the source project into a Map by name.

            projectIssuesList = new ArrayList();
            while (boiProjectIssues.hasNext())
            {
                projectIssuesList.add((ProjectIssue) boiProjectIssues.next());
            }

            projectIssuesMap = new HashMap();
            for (int i = 0; i < projectIssuesList.size(); i++)
            {
                projectIssue = projectIssuesList.get(i);
                // wbsObjectIdsMap must already hold the WBS pairs. Otherwise every key gets a null
                // WBS part.
                baselineWbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());
                projectIssuesMap.put(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase(), projectIssue);
            }

            createList = new ArrayList();
            issueObjects = new ArrayList();
            updateList = new ArrayList();

            for (int i = 0; i < projectIssuesList.size(); i++)
            {
                try
                {
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingIssues", "Updating Issues") +
                            " (" + (i+1) + "/" + projectIssuesList.size() + ")...");

                    projectIssue = projectIssuesList.get(i);

                    if (shouldLog)
                    {
                        UpdateBaselineLogger.logMessage(
                                ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString(
                                        "label.updatingIssue", "Updating Issue [{0}]",
                                        projectIssue.getName()));
                    }

                    // Get UID of the ProjectIssue in the baseline.
                    baselineWbsObjectId = wbsObjectIdsMap.get(projectIssue.getWBSObjectId());

                    // The key has to be built exactly as for baselineProjectIssuesMap, otherwise
                    // every issue would be treated as new.
                    baselineIssueObjectId = baselineProjectIssuesMap.get(
                            baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());

                    if (baselineIssueObjectId == null)
                    {
                        created++;

                        // Issue doesn't exist in baseline so we need to create it.
                        baselineProjectIssue = new ProjectIssue(
                                ApplicationContextFactory.getApplicationContext().getSession());

                        baselineProjectIssue.setProjectObjectId(baselineProject.getObjectId());
                        // This may be null when the source WBS has no baseline counterpart.
                        baselineProjectIssue.setWBSObjectId(baselineWbsObjectId);
                        baselineProjectIssue.setName(projectIssue.getName());

                        updateProjectIssue(projectIssue, baselineProjectIssue);

                        if (batchMode)
                        {
                            issueObjects.add(projectIssue);

                            batchCreate(
                                    baselineProjectIssue,
                                    createList,
                                    "ProjectIssue",
                                    512,
                                    issueObjects,
                                    issueObjectIdsMap);
                        }
                        else
                        {
                            baselineIssueObjectId = baselineProjectIssue.create();
                            issueObjectIdsMap.put(
                                    projectIssue.getObjectId(), baselineIssueObjectId);
                        }
                    }
                    else if (baselineIssueObjectId != null)
                    {
                        updated++;

                        // Issue exists.
                        baselineProjectIssue =
                            new ProjectIssue(ApplicationContextFactory.getApplicationContext().getSession(), baselineIssueObjectId);

                        // The activity link is only copied when the source activity has a baseline
                        // counterpart in activityObjectIdsMap. Otherwise a warning is logged and
                        // the baseline link is left as it was.
                        if (projectIssue.getActivityObjectId() != null)
                        {
                            baselineActivityObjectId =
                                    activityObjectIdsMap.get(projectIssue.getActivityObjectId());
                            if (baselineActivityObjectId != null)
                            {
                                baselineProjectIssue.setActivityObjectId(baselineActivityObjectId);
                            }
                            else
                            {
                                UpdateBaselineLogger.logWarning(
                                        ApplicationContextFactory.getApplicationContext().getLocalizer().
                                                getFormattedLocalString("warning.ActivityNotFound",
                                                        "Activity reference not found. [{0}]",
                                                        projectIssue.getName()));
                            }
                        }

                        updateProjectIssue(projectIssue, baselineProjectIssue);

                        if (batchMode)
                        {
                            batchUpdate(
                                    baselineProjectIssue,
                                    updateList,
                                    "ProjectIssue",
                                    512);
                        }
                        else
                        {
                            baselineProjectIssue.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            // Flushes the queued creates and updates before the delete pass reads
            // issueObjectIdsMap.
            if (batchMode)
            {
                // Create the remaining issues...
                batchCreate(
                        null,
                        createList,
                        "ProjectIssue",
                        0,
                        issueObjects,
                        issueObjectIdsMap);

                // Update the remaining issues...
                batchUpdate(null, updateList, "ProjectIssue", 0);
            }

            // Remove any issues from baseline that aren't in source project.
            boDeleteHelper = new BODeleteHelper();
            for (int i = 0; i < baselineProjectIssuesList.size(); i++)
            {
                baselineProjectIssue = baselineProjectIssuesList.get(i);
                // Only issues that existed before this run are in the list, so issues created
                // above are never deleted here.
                if (!issueObjectIdsMap.containsValue(baselineProjectIssue.getObjectId()))
                {
                    deleted++;

                    // Issue does not exist in source project so it was deleted.
                    boDeleteHelper.add(baselineProjectIssue);
                }
            }
            // All unmatched issues are deleted in one call after the loop.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projeectIssues", "Project Issues"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Replaces the baseline's funding sources wholesale. All existing ones are deleted and every
     * source funding is recreated, so only the created counter moves.
     */
    private static void updateProjectFundingSources(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiFundingSources = null;
            BOIterator boiBaselineFundingSources = null;
            List<ProjectFunding> projectFundingSourcesList = null;
            ProjectFunding projectFunding = null;
            ProjectFunding newFunding = null;
            Set<String> fieldSet = null;
            String[] fundingSourceFields = null;
            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectFundingSource");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingProjectFundingSources", "Updating Project Funding Sources"));
            }
            resetLogCounters();

            // Add the specified fields to be returned
            fieldSet = new HashSet();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getFundingSourceUpdateFields(fieldSet);

            fundingSourceFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);

            // This load has no time-stamp filter. It has to return every funding, because the
            // baseline copies are all deleted below.
            boiFundingSources = project.loadProjectFundings(fundingSourceFields, null, null);

            projectFundingSourcesList = new ArrayList();
            while (boiFundingSources.hasNext())
            {
                projectFundingSourcesList.add((ProjectFunding)boiFundingSources.next());
            }

            // Retrieve baseline funding source object ids and delete all the project
            // funding sources from the baseline project.
            boiBaselineFundingSources = baselineProject.loadProjectFundings(
                    new String[] {"ObjectId"}, null, null);

            // The source fundings are already in memory at this point, so deleting first does not
            // affect what gets recreated.
            baselineProject.deleteProjectFundings(
                    (ProjectFunding[])boiBaselineFundingSources.getAll());

            // Re-create the funding sources
            for (int i = 0; i < projectFundingSourcesList.size(); i++)
            {
                try
                {
                    setProgressDescription(
                            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                    "label.updatingProjectFundingSources", "Updating Project Funding Sources") +
                            " (" + (i+1) + "/" + projectFundingSourcesList.size() + ")...");

                    projectFunding = (ProjectFunding)projectFundingSourcesList.get(i);

                    // Counted before create(), so a failed create is still included in the total.
                    created++;

                    newFunding = new ProjectFunding(ApplicationContextFactory.getApplicationContext().getSession());

                    newFunding.setProjectObjectId(baselineProject.getObjectId());
                    newFunding.setFundingSourceObjectId(projectFunding.getFundingSourceObjectId());
                    newFunding.setAmount(projectFunding.getAmount());

                    // FundShare is copied only when set, so the new record keeps its default when
                    // the source has none.
                    if (projectFunding.getFundShare() != null)
                    {
                        newFunding.setFundShare(projectFunding.getFundShare());
                    }

                    newFunding.setObjectId(newFunding.create());
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (shouldLog)
            {
                logSummaryStatistics(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "txt.projectFundingSources", "Project Funding Sources"),
                        created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies security, length and scope. The name is the matching key and is not copied.
     */
    private static void updateProjectActivityCodeType(
            ActivityCodeType projectActivityCodeType,
            ActivityCodeType baselineProjectActivityCodeType)
    {
        try
        {
            baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
            baselineProjectActivityCodeType.setLength(projectActivityCodeType.getLength());
            baselineProjectActivityCodeType.setScope(projectActivityCodeType.getScope());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Pairs source and baseline activity code types by case-insensitive name alone. Source types
     * with no baseline name match are left out of activityCodeTypeObjectIdsMap.
     */
    private static void buildCodeTypeObjectIdsMap(Project project, Map baselineProjectActivityCodeTypesMap)
    {
        try
        {
            BOIterator boiProjectActivityCodeTypes = null;
            ActivityCodeType projectActivityCodeType = null;
            ObjectId baselineActivityCodeTypeObjectId = null;

            boiProjectActivityCodeTypes =
                    project.loadActivityCodeTypes(FieldManager.getActivityCodeTypeMatchingFields(), null, null);

            while (boiProjectActivityCodeTypes.hasNext())
            {
                projectActivityCodeType = (ActivityCodeType)boiProjectActivityCodeTypes.next();
                // If two baseline types share a lower-cased name, the map passed in holds only one
                // of them, so only that one can be paired.
                baselineActivityCodeTypeObjectId = (ObjectId) baselineProjectActivityCodeTypesMap.get(
                        projectActivityCodeType.getName().toLowerCase());
                if (baselineActivityCodeTypeObjectId != null)
                {
                    activityCodeTypeObjectIdsMap.put(
                            projectActivityCodeType.getObjectId(), baselineActivityCodeTypeObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

}
