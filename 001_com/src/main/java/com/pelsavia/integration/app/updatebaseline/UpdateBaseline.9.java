package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Brings a baseline project in line with its source project, section by section. Each section
 * matches project records to baseline records by a derived text key, then creates, updates or
 * deletes baseline records.
 */
public class UpdateBaseline
{
    /**
     * Maps a project WBS ObjectId to the matching baseline WBS ObjectId. It must be filled before
     * risks or thresholds are processed, because their matching keys are built from its values.
     */
    static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Maps a project Document ObjectId to its baseline Document ObjectId. A baseline Document
     * whose ObjectId is not among the values is deleted at the end of the document pass.
     */
    static Map<ObjectId, ObjectId> documentObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> riskObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> thresholdObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    static boolean updateWorkProductsAndDocuments;
    static boolean batchMode = false;
    /**
     * Passed as the filter on the second, full-field loads, so it limits which records are created
     * or updated. The ObjectId matching loads use a null filter and always see every record.
     */
    static String timeStampFilter = "";

    static int created = 0;
    static int updated = 0;
    static int deleted = 0;

    /**
     * Creates, updates and deletes baseline Documents so they follow the project's Documents.
     * Documents are matched by their lowercased title and version path through all their
     * ancestors.
     */
    private static void updateWorkProductsAndDocuments(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectDocuments = null;

            Document projectDocument = null;
            Document baselineDocument = null;

            Map<ObjectId, Document> projectDocumentsMap = null;
            Map<ObjectId, Document> baselineDocumentsMap = null;

            Map<String, Document> projectDocumentsPathMap = null;
            Map<String, ObjectId> baselineDocumentsPathMap = null;

            List<Document> projectDocumentsList = null;
            List<Document> baselineDocumentsList = null;

            String[] docFields = null;
            Set<String> fieldSet = null;

            String sPath = null;

            ObjectId baselineDocumentObjectId = null;

			ObjectId parentDocumentObjectId = null;
			ObjectId baselineParentDocumentObjectId = null;
			Document parentDocument = null;

            Iterator iterator = null;
            Map.Entry entry = null;
            Object entryKey = null;
            String entryKeyAsString = null;
            String parentKeyAsString = null;

            List<BusinessObject> updateList = null;

            BODeleteHelper boDeleteHelper = null;

            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("WorkProductDocuments");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(
                        ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                                "label.updatingWPsAndDocs", "Updating Work Products and Documents"));
            }

            resetLogCounters();

            // Get the set of project Document fields that we will update on the
            // baseline.

            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getWorkProductAndDocumentUpdateFields(fieldSet);
            // These fields are requested only on the second project load. The matching loads use
            // FieldManager.getDocumentMatchingFields().
            docFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Cache the baseline's Documents (to minimize Integration API
            // calls).

            BOIterator boiBaselineDocuments =
                    baselineProject.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

            baselineDocumentsList = new ArrayList<Document>();

            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add((Document)boiBaselineDocuments.next());
            }

            // Create a map of the baseline Documents with the ObjectId as the
            // key.

            baselineDocumentsMap = new HashMap<ObjectId, Document>();

            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = (Document)baselineDocumentsList.get(i);
                baselineDocumentsMap.put(baselineDocument.getObjectId(), baselineDocument);
            }

            // For the baseline Documents we're going to create a TreeMap with a
            // key consisting of the parent path, the title and the version. The
            // value is the Document's ObjectId.

            baselineDocumentsPathMap = new TreeMap<String, ObjectId>();

            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                sPath = "";
                baselineDocument = (Document)baselineDocumentsList.get(i);
                sPath = baselineDocument.getTitle().toLowerCase() + "\u2500"
                        + baselineDocument.getVersion().toLowerCase();

                parentDocumentObjectId = baselineDocument.getParentObjectId();

                while (parentDocumentObjectId != null)
                {
                    parentDocument = (Document)baselineDocumentsMap.get(parentDocumentObjectId);

                    // A parent that is not among the loaded baseline Documents ends the walk. The
                    // key then starts at the last ancestor that was found.
                    if (parentDocument != null)
                    {
                        sPath =
                                parentDocument.getTitle().toLowerCase() + "\u2500"
                                        + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;

                        parentDocumentObjectId = parentDocument.getParentObjectId();
                    }
                    else
                    {
                        parentDocumentObjectId = null;
                    }
                }

                // Keys compare in lowercase, so two Documents at the same level whose titles and
                // versions differ only in case share one key, and the later one overwrites the
                // earlier.
                baselineDocumentsPathMap.put(sPath, baselineDocument.getObjectId());
            }

            // Load the project Documents (with minimal field set).

            boiProjectDocuments = project.loadDocuments(FieldManager.getDocumentMatchingFields(), null, null);

            // This first load has no filter. The parent lookups below and the ObjectId map use
            // this complete list, even when timeStampFilter excludes some Documents from the
            // second load.
            projectDocumentsList = new ArrayList<Document>();

            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add((Document)boiProjectDocuments.next());
            }

            // Create a map of the project Documents with the ObjectId as the
            // key.

            projectDocumentsMap = new HashMap<ObjectId, Document>();

            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                projectDocument = (Document)projectDocumentsList.get(i);
                projectDocumentsMap.put(projectDocument.getObjectId(), projectDocument);
            }

            // Create a map between the project Document ObjectIds and the
            // baseline ones using our key [parent path, title and version].

            buildDocumentObjectIdsMap(project, projectDocumentsMap, baselineDocumentsPathMap);

            // Load the project Documents again (this time with the necessary
            // fields).

            boiProjectDocuments = project.loadDocuments(docFields, timeStampFilter, null);

            // Only Documents that pass timeStampFilter are created or updated below.
            projectDocumentsList = new ArrayList<Document>();

            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add((Document)boiProjectDocuments.next());
            }

            // Update Documents.
            // Create a map of the Documents with the key consisting of the
            // parent path, the title and the version. The value is the
            // Document itself.

            projectDocumentsPathMap = new TreeMap<String, Document>();

            // A TreeMap is used because a parent's key is a prefix of each child's key, so the
            // parent always sorts first. This keeps parents ahead of their children when new
            // baseline Documents are created.
            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                sPath = "";
                projectDocument = (Document)projectDocumentsList.get(i);
                sPath = projectDocument.getTitle().toLowerCase() + "\u2500"
                        + projectDocument.getVersion().toLowerCase();

                parentDocumentObjectId = projectDocument.getParentObjectId();

                while (parentDocumentObjectId != null)
                {
                    // The lookup uses the unfiltered project map, so an ancestor skipped by
                    // timeStampFilter still adds its title and version to the path. Unlike the
                    // baseline walk, there is no null check here.
                    parentDocument = projectDocumentsMap.get(parentDocumentObjectId);

                    sPath =
                            parentDocument.getTitle().toLowerCase() + "\u2500"
                                    + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                    parentDocumentObjectId = parentDocument.getParentObjectId();
                }

                // Project Documents with equal keys collapse into one entry, and only the last one
                // read is processed.
                projectDocumentsPathMap.put(sPath, projectDocument);
            }

            updateList = new ArrayList<BusinessObject>();

            int index = -1;
            iterator = projectDocumentsPathMap.entrySet().iterator();
            int iCount = 0;

            while (iterator.hasNext())
            {
                try
                {
                    iCount++;

                    // Update the progress dialog with a description of what
                    // we're doing.

                    setProgressDescription(ApplicationContextFactory
                            .getApplicationContext()
                            .getLocalizer()
                            .getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents") + " ("
                            + iCount + "/" + projectDocumentsPathMap.entrySet().size() + ")...");

                    // The count shown is against all filtered entries, e.g. "(3/10)" for the third
                    // of ten.
                    entry = (Map.Entry)iterator.next();
                    entryKey = entry.getKey();
                    entryKeyAsString = (String)entryKey;
                    projectDocument = (Document)entry.getValue();

                    // Ignore Collaboration-type Documents.

                    if (projectDocument.getDocumentType() == DocumentType.COLLABORATION)
                    {
                        // A Collaboration Document is neither created nor updated here, and this
                        // loop adds no entry for it to documentObjectIdsMap.
                        UpdateBaselineLogger.logWarning(
                                ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString(
                                        "warning.CollaborationDocument",
                                        "Collaboration document cannot be updated. [{0}]", projectDocument.getTitle()));
                    }
                    else
                    {
                        if (shouldLog)
                        {
                            UpdateBaselineLogger
                                    .logMessage(ApplicationContextFactory
                                            .getApplicationContext()
                                            .getLocalizer()
                                            .getFormattedLocalString("label.updatingDocument",
                                                    "Updating Work Product/Document [{0}]", projectDocument.getTitle()));
                        }

                        // The same lowercased path key finds the baseline counterpart. The
                        // matching rule is the same for project and baseline Documents.
                        baselineDocumentObjectId = (ObjectId)baselineDocumentsPathMap.get(entryKey);

                        // If the baseline Document doesn't exist then create
                        // it, otherwise update it.

                        if (baselineDocumentObjectId == null)
                        {
                            // The count rises before create() is called, so a create that throws
                            // is still counted.
                            created++;
                            baselineDocument =
                                    new Document(ApplicationContextFactory.getApplicationContext().getSession());
                            baselineDocument.setProjectObjectId(baselineProject.getObjectId());

                            /*
                             * Find the parent document's ObjectId using the
                             * key. This assumes that the parent documents have
							 * already been created as they require a specific
                             * order when creating documents to assign the
                             * correct parent ObjectId, the parent document Id
                             * in the hash map is read and the corresponding id
                             * for the parent document is read from the baseline
                             * document hash map
                             */

                            index = entryKeyAsString.lastIndexOf("\u25ba");

                            if (index != -1)
                            {
                                parentKeyAsString = entryKeyAsString.substring(0, index);
								// Because of the TreeMap order, the parent has already been
								// handled, and a parent created in this loop was put into
								// baselineDocumentsPathMap just after its create(). If the
								// parent's key is absent, null is passed as the parent ObjectId.
								baselineParentDocumentObjectId = (ObjectId) baselineDocumentsPathMap.get(parentKeyAsString);
                                baselineDocument.setParentObjectId(baselineParentDocumentObjectId);
							}

                            // Set the minimal set of fields.

                            baselineDocument.setTitle(projectDocument.getTitle());

                            // Create the baseline Document.

                            baselineDocumentObjectId = baselineDocument.create();

                            // Add the new Document and ObjectId to our TreeMap.

                            baselineDocumentsPathMap.put(entryKeyAsString, baselineDocumentObjectId);
                            // Add the new Document and ObjectId to our map.

                            baselineDocumentsMap.put(baselineDocumentObjectId, baselineDocument);
							// Add the project Document and baseline Document
							// ObjectIds to our map.

                            documentObjectIdsMap.put(projectDocument.getObjectId(), baselineDocumentObjectId);
						}
                        else
                        {
                            if (baselineDocumentObjectId != null)
                            {
                                updated++;
                                baselineDocument =
                                        new Document(ApplicationContextFactory.getApplicationContext().getSession(),
                                                baselineDocumentObjectId);
                                updateWorkProductAndDocument(projectDocument, baselineDocument);

                                if (batchMode)
                                {
                                    // Updates are queued in updateList and sent in groups, with
                                    // 512 as the batch limit.
                                    batchUpdate(baselineDocument, updateList, "Document", 512);
                                }
                                else
                                {
                                    baselineDocument.update();
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (batchMode)
            {
                // Called after the loop with no object and a limit of 0, for the updates still
                // queued in updateList.
                batchUpdate(null, updateList, "Document", 0);
            }

            // Delete the baseline Documents that do not exist in the project.

            boDeleteHelper = new BODeleteHelper();

            // Only baseline Documents loaded at the start are candidates for deletion. Those
            // created in this pass are not in baselineDocumentsList.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = (Document)baselineDocumentsList.get(i);

                // Keeping a baseline Document depends on its ObjectId being a value in
                // documentObjectIdsMap, which buildDocumentObjectIdsMap and the create branch
                // fill.
                if (!documentObjectIdsMap.containsValue(baselineDocument.getObjectId()))
                {
                    deleted++;
                    boDeleteHelper.add(baselineDocument);
                }
            }

            // Do the deletes.

            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("txt.workProductsAndDocuments", "Work Products and Documents"), created, updated,
                        deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Create a map between the project risk ObjectId and the baseline one.
     */
    private static void buildRiskObjectIdsMap(Project project, Map baselineRisksMap)
    {
        try
        {
            BOIterator boiRisks = null;

            ProjectRisk projectRisk = null;

            ObjectId baselineRiskObjectId = null;
            ObjectId wbsObjectId = null;

            // Get the set of project Risk fields that we will use for matching.
            boiRisks = project.loadAllProjectRisks(FieldManager.getRiskMatchingFields(), null, null);

            while (boiRisks.hasNext())
            {
                // Match on the name and the corresponding baseline WBS ObjectId.

                projectRisk = (ProjectRisk)boiRisks.next();
                // Gives null when the risk's project WBS has no baseline counterpart. The key then
                // ends in "null", the same as the baseline side uses for an unmapped WBS.
                wbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                baselineRiskObjectId =
                        (ObjectId)baselineRisksMap.get(projectRisk.getName().toLowerCase() + "\u2500"
                                + wbsObjectId);

                if (baselineRiskObjectId != null)
                {
                    riskObjectIdsMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the editable risk fields onto baselineRisk. It does not save; the caller runs
     * create(), update() or a batch call.
     */
    private static void updateProjectRisk(ProjectRisk projectRisk, ProjectRisk baselineRisk)
    {
        try
        {
            /*
             * ProjectRisk.ProjectObjectId, ProjectRisk.WBSObjectId and
             * ProjectRisk.ProjectName are not copied here.
             */

            baselineRisk.setOBSObjectId(projectRisk.getOBSObjectId());

            baselineRisk.setRiskTypeObjectId(projectRisk.getRiskTypeObjectId());

            baselineRisk.setResourceObjectId(projectRisk.getResourceObjectId());

            baselineRisk.setRiskControlPlan(projectRisk.getRiskControlPlan());

            baselineRisk.setStatus(projectRisk.getStatus());

            baselineRisk.setPriority(projectRisk.getPriority());

            baselineRisk.setDateIdentified(projectRisk.getDateIdentified());

            baselineRisk.setDescription(projectRisk.getDescription());

            baselineRisk.setImpactDate(projectRisk.getImpactDate());

            baselineRisk.setImpactExpenses(projectRisk.getImpactExpenses());

            // The unit impacts are copied only when the project risk has them.

            if (projectRisk.getImpactLaborUnits() != null)
            {
                // A null unit impact on the project risk leaves the baseline's existing value in
                // place when the baseline risk is updated.
                baselineRisk.setImpactLaborUnits(projectRisk.getImpactLaborUnits());
            }

            if (projectRisk.getImpactMaterialUnits() != null)
            {
                baselineRisk.setImpactMaterialUnits(projectRisk.getImpactMaterialUnits());

            }

            if (projectRisk.getImpactNonLaborUnits() != null)
            {
                baselineRisk.setImpactNonLaborUnits(projectRisk.getImpactNonLaborUnits());
            }

            baselineRisk.setImpactProbability(projectRisk.getImpactProbability());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Creates, updates and deletes baseline risks so they follow the project's risks. Risks are
     * matched on lowercased name and baseline WBS ObjectId, so wbsObjectIdsMap must already be
     * filled.
     */
    private static void updateProjectRisks(Project project, BaselineProject baselineProject)
    {
        try
        {
            BOIterator boiProjectRisks = null;
            BOIterator boiBaselineRisks = null;

            List<ProjectRisk> projectRisksList = null;
            List<ProjectRisk> baselineRisksList = null;

            Map<String, ProjectRisk> projectRisksMap = null;
            Map<String, ObjectId> baselineRisksMap = null;

            ProjectRisk projectRisk = null;
            ProjectRisk baselineRisk = null;

            Set<String> fieldSet = null;

            String[] riskFields = null;

            Iterator iterator = null;
            Map.Entry entry = null;
            Object entryKey = null;

            ObjectId baselineWbsObjectId = null;
            ObjectId baselineRiskObjectId = null;

            BODeleteHelper boDeleteHelper = null;

            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<ProjectRisk> riskObjects = null;

            boolean shouldLog = true;

            shouldLog = UpdateBaselineLogFilter.shouldLog("Risk");

            if (shouldLog)
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("label.updatingRisks", "Updating Risks"));
            }

            resetLogCounters();

            // Get the set of project Risk fields that we will update on the
            // baseline.

            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet, true);
            FieldManager.getRiskUpdateFields(fieldSet);
            riskFields = fieldSet.toArray(new String[fieldSet.size()]);

            // Cache the baseline's risks (to minimize Integration API calls).
            // Get the set of project Risk fields that we will use for matching.

            boiBaselineRisks = baselineProject.loadAllProjectRisks(FieldManager.getRiskMatchingFields(), null, null);

            baselineRisksList = new ArrayList<ProjectRisk>();

            while (boiBaselineRisks.hasNext())
            {
                baselineRisksList.add((ProjectRisk)boiBaselineRisks.next());
            }

            // Create a map of the baseline risks with the following key. NamexWbsObjectId

            baselineRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = (ProjectRisk)baselineRisksList.get(i);

                // A baseline WBS ObjectId that is not a mapped target is treated as null. This way
                // both sides produce the same "name─null" key when the WBS has no counterpart.
                if (wbsObjectIdsMap.containsValue(baselineRisk.getWBSObjectId()))
                {
                    baselineWbsObjectId = baselineRisk.getWBSObjectId();
                }
                else
                {
                    baselineWbsObjectId = null;
                }

                // Baseline risks with the same name under the same WBS, ignoring case, share one
                // key, and only the last ObjectId is kept.
                baselineRisksMap.put(baselineRisk.getName().toLowerCase() + "\u2500"
                        + baselineWbsObjectId, baselineRisk.getObjectId());
            }

            // Build a map of the Risk ObjectIds and the corresponding baseline
            // ObjectId based on the following key. Name and the WBSObjectId

            buildRiskObjectIdsMap(project, baselineRisksMap);

            // Load the project risks (this time with the necessary fields).

            boiProjectRisks = project.loadAllProjectRisks(riskFields, timeStampFilter, null);

            projectRisksList = new ArrayList<ProjectRisk>();

            while (boiProjectRisks.hasNext())
            {
                projectRisksList.add((ProjectRisk)boiProjectRisks.next());
            }

            // Create a map of ProjectRisks with the following key.
            // Name x WBSObjectId

            projectRisksMap = new HashMap<String, ProjectRisk>();

            for (int i = 0; i < projectRisksList.size(); i++)
            {
                projectRisk = (ProjectRisk)projectRisksList.get(i);

                // The project's WBS is translated to the baseline's, so this key lines up with the
                // baseline keys built above.
                baselineWbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                // Project risks with equal keys collapse into one entry, and only the last one
                // read is processed.
                projectRisksMap.put(
                        projectRisk.getName().toLowerCase() + "\u2500" + baselineWbsObjectId,
                        projectRisk);
            }

            // Update Project Risks.

            createList = new ArrayList<BusinessObject>();
            riskObjects = new ArrayList<ProjectRisk>();
            updateList = new ArrayList<BusinessObject>();

            iterator = projectRisksMap.entrySet().iterator();
            int iCount = 0;

            while (iterator.hasNext())
            {
                try
                {
                    iCount++;

                    // Update the progress dialog with a description of what
                    // we're doing.

                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer()
                            .getLocalString("label.updatingRisks", "Updating Risks")
                            + " (" + iCount + "/" + projectRisksMap.entrySet().size() + ")...");

                    entry = (Map.Entry)iterator.next();
                    entryKey = entry.getKey();
                    projectRisk = (ProjectRisk)entry.getValue();

                    if (shouldLog)
                    {
                        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer()
                                .getFormattedLocalString("label.updatingRisk", " Updating Risk [{0}]",
                                        projectRisk.getName()));
                    }

                    baselineRiskObjectId = (ObjectId)baselineRisksMap.get(entryKey);

                    // If the baseline risk doesn't exist then create it,
                    // otherwise update it.

                    if (baselineRiskObjectId == null)
                    {
                        created++;

                        baselineRisk =
                                new ProjectRisk(ApplicationContextFactory.getApplicationContext().getSession());
                        baselineRisk.setProjectObjectId(baselineProject.getObjectId());

                        baselineRisk.setOBSObjectId(projectRisk.getOBSObjectId());

                        // Set the name.

                        baselineRisk.setName(projectRisk.getName());

                        // Set the WBS ID.

                        baselineWbsObjectId = wbsObjectIdsMap.get(projectRisk.getWBSObjectId());

                        // With no mapped WBS, the new risk's WBS is left unset, which matches the
                        // "null" key it was looked up by.
                        if (baselineWbsObjectId != null)
                        {
                            baselineRisk.setWBSObjectId(baselineWbsObjectId);
                        }

                        updateProjectRisk(projectRisk, baselineRisk);

                        // Create the risk.

                        if (batchMode)
                        {
                            // In batch mode the new baseline ObjectId is not known here. The
                            // project risk is queued next to its baseline risk, and
                            // riskObjectIdsMap is handed to batchCreate.
                            riskObjects.add(projectRisk);
                            batchCreate(baselineRisk, createList, "ProjectRisk", 512, riskObjects, riskObjectIdsMap);
                        }
                        else
                        {
                            // Add the risk and ObjectId to our map.

                            baselineRiskObjectId = baselineRisk.create();
                            // Recording the mapping right away keeps riskObjectIdsMap complete in
                            // non-batch mode.
                            riskObjectIdsMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                        }
                    }
                    else
                    {
                        if (baselineRiskObjectId != null)
                        {
                            updated++;
                            baselineRisk =
                                    new ProjectRisk(ApplicationContextFactory.getApplicationContext().getSession(),
                                            baselineRiskObjectId);
                            updateProjectRisk(projectRisk, baselineRisk);

                            if (batchMode)
                            {
                                batchUpdate(baselineRisk, updateList, "ProjectRisk", 512);
                            }
                            else
                            {
                                baselineRisk.update();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    handleException(e);
                }
            }

            if (batchMode)
            {
                // Called with no object and a limit of 0 for the creates and updates still queued.
                // The creates are sent before the updates.
                batchCreate(null, createList, "ProjectRisk", 0, riskObjects, riskObjectIdsMap);
                batchUpdate(null, updateList, "ProjectRisk", 0);
            }

            // Delete the baseline Risks that do not exist in the project.

            boDeleteHelper = new BODeleteHelper();

            // Only baseline risks loaded at the start are candidates for deletion. Any without an
            // ObjectId among the riskObjectIdsMap values are removed.
            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = (ProjectRisk)baselineRisksList.get(i);

                if (!riskObjectIdsMap.containsValue(baselineRisk.getObjectId()))
                {
                    deleted++;
                    boDeleteHelper.add(baselineRisk);
                }
            }

            // Do the deletes.

            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            if (shouldLog)
            {
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer()
                        .getLocalString("txt.projectRisks", "Project Risks"), created, updated, deleted);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Create a map between the project thresholds ObjectId and the baseline one.
     */
    private static void buildThresholdObjectIdsMap(Project project, Map baselineThresholdsMap)
    {
        try
        {
            BOIterator boiThresholds = null;

            ProjectThreshold projectThreshold = null;

            ObjectId baselineThresholdObjectId = null;
            ObjectId wbsObjectId = null;

            String thresholdKey = null;

            // Get the set of project Threshold fields that we will use for matching.
            boiThresholds = project.loadAllProjectThresholds(FieldManager.getThresholdMatchingFields(), null, null);

            while (boiThresholds.hasNext())
            {
                // Build the matching key from the baseline WBS ObjectId and the
                // threshold's parameter, detail and limits.

                projectThreshold = (ProjectThreshold)boiThresholds.next();
                wbsObjectId = wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());

                thresholdKey = 
                        wbsObjectId + "\u2500" + 
                        projectThreshold.getThresholdParameterObjectId() + "\u2500" +
                        projectThreshold.getDetailToMonitor() + "\u2500" +
                        projectThreshold.getLowerThreshold() + "\u2500" +
                        projectThreshold.getUpperThreshold();

                baselineThresholdObjectId = (ObjectId)baselineThresholdsMap.get(thresholdKey);

                if (baselineThresholdObjectId != null)
                {
                    thresholdObjectIdsMap.put(projectThreshold.getObjectId(), baselineThresholdObjectId);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Copies the editable threshold fields onto baselineThreshold without saving.
     */
    private static void updateProjectThreshold(ProjectThreshold projectThreshold, ProjectThreshold baselineThreshold)
    {
        try
        {
            // Only the fields set below are copied from the project threshold.

            baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());

            // An empty expression means a fixed date is copied. Any other value, including null,
            // is copied as the expression instead, so only one of the two is set on the baseline.
            if ("".equals(projectThreshold.getFromDateExpression())) {
                baselineThreshold.setFromDate(projectThreshold.getFromDate());
            } else {
                baselineThreshold.setFromDateExpression(projectThreshold.getFromDateExpression());
            }

            if ("".equals(projectThreshold.getToDateExpression())) {
                baselineThreshold.setToDate(projectThreshold.getToDate());
            } else {
                baselineThreshold.setToDateExpression(projectThreshold.getToDateExpression());
            }

            baselineThreshold.setIssuePriority(projectThreshold.getIssuePriority());

            baselineThreshold.setStatus(projectThreshold.getStatus());
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

}
