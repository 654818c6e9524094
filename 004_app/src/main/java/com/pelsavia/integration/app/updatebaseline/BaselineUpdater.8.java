package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Risk;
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

public class BaselineUpdater 
{
    /**
     * Maps a project WBS object id to its baseline WBS object id. mapThresholdIds reads it to
     * express a project threshold's WBS in baseline terms.
     */
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps a project activity object id to its baseline activity object id. updateActivityRisks
     * reads it, so it must be filled before that method runs.
     */
    static Map<ObjectId, ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityStepIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    static Map<ObjectId, ObjectId> activityStepIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();

    static Map<ObjectId, ObjectId> activityCodeIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project document object id to a baseline document object id. At the end of
     * updateDocuments, an original baseline document survives only if its id is a value here.
     */
    static Map<ObjectId, ObjectId> documentIdMap = new LinkedHashMap<ObjectId, ObjectId>();
       
    static Map<ObjectId, ObjectId> thresholdIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * Maps a project risk object id to a baseline risk object id. It is filled by mapRiskIds and
     * by risk creation. Its values decide which baseline risks survive, and updateActivityRisks
     * uses it to find the baseline end of each risk link.
     */
    static Map<ObjectId, ObjectId> riskIdMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /**
     * When true, updates are queued through updateInBatches. After the loop, a final call with a
     * null object and size 0 sends whatever is still queued.
     */
    static boolean batchMode = false;
    
    /**
     * Taken from the system property batch_size. Integer.getInteger falls back to 512 when the
     * property is missing or is not a valid integer.
     */
    static int batchSize 
        = Integer.getInteger("batch_size", 512).intValue();

    /**
     * Applied only to the second, filtered project load in each section. The loads used for
     * mapping pass null, so matching sees every object.
     */
    static String filterClause = "";
    
    /**
     * These three counters are reset at the start of each section by resetCounters and reported
     * through addSummary.
     */
    static int createdCount = 0;
    
    static int updatedCount = 0;
    
    static int deletedCount = 0;

    /**
     * Brings the baseline's documents in line with the project's. Documents are matched by their
     * lower-cased title/version path through their parents. Matches are updated, unmatched project
     * documents are created, and original baseline documents left without a mapping are deleted.
     */
    private static void updateDocuments(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<Document> boiProjectDocuments = null;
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
            Iterator<Map.Entry<String, Document>> iterator = null;
            Map.Entry<String, Document> entry = null;
            Object entryKey = null;
            String entryKeyAsString = null;
            String parentKeyAsString = null;
            List<BusinessObject> updateList = null;
            BODeleteHelper boDeleteHelper = null;
            boolean shouldLog = true;
            
            // shouldLog only gates the log lines and the summary; documents are processed either
            // way.
            shouldLog = BaselineBoFilter.isSupported("WorkProductDocuments");

            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents"));

            resetCounters();
            
            // docFields is used only for the filtered load. The path and mapping loads use
            // getDocumentFields.
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addDocumentFields(fieldSet);
            docFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            BOIterator<Document> boiBaselineDocuments = baselineProject.loadDocuments(
                UpdateBaselineFields.getDocumentFields(), null, null);

            baselineDocumentsList = new ArrayList<Document>();
 
            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add(boiBaselineDocuments.next());
            }

            baselineDocumentsMap = new HashMap<ObjectId, Document>();
            
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = (Document) baselineDocumentsList.get(i);

                baselineDocumentsMap.put(baselineDocument.getObjectId(), baselineDocument);
            }
  
            // Key each document by its lower-cased title/version path through its parents
            baselineDocumentsPathMap = new TreeMap<String, ObjectId>();

            // Example: a parent titled "Specs" with version "1.0" and a child "Design" with
            // version "A" give the key "specs─1.0►design─a". Matching ignores case, and two
            // siblings with the same title and version share one key, so the last one put wins.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                sPath = "";
                baselineDocument = (Document) baselineDocumentsList.get(i);

                sPath = baselineDocument.getTitle().toLowerCase() + "\u2500" + 
                    baselineDocument.getVersion().toLowerCase();
                
                parentDocumentObjectId = baselineDocument.getParentObjectId();

                // A parent missing from the baseline map ends the walk, so the path starts at the
                // nearest loaded ancestor.
                while (parentDocumentObjectId != null)
                {
                    parentDocument = baselineDocumentsMap.get(parentDocumentObjectId);
                    
                    if (parentDocument != null)
                    {
                        sPath = parentDocument.getTitle().toLowerCase() + 
                            "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                        
                        parentDocumentObjectId = parentDocument.getParentObjectId();
                    }
                    else
                        parentDocumentObjectId = null;
                }
                
                baselineDocumentsPathMap.put(sPath, baselineDocument.getObjectId());
            }

            // This load is unfiltered, so projectDocumentsMap holds every project document and the
            // path walk below can reach parents outside the filtered set.
            boiProjectDocuments = project.loadDocuments(UpdateBaselineFields.getDocumentFields(), null, null);  

            projectDocumentsList = new ArrayList<Document>();
 
            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add(boiProjectDocuments.next());
            }

            projectDocumentsMap = new HashMap<ObjectId, Document>();
            
            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                projectDocument = (Document) projectDocumentsList.get(i);

                projectDocumentsMap.put(projectDocument.getObjectId(), projectDocument);
            }
            
            // Mapping runs over all project documents, before the filtered load narrows the set.
            mapDocumentsToBaseline(project, projectDocumentsMap, baselineDocumentsPathMap);
            
            // Only documents passing filterClause are created or updated.
            boiProjectDocuments = project.loadDocuments(docFields, filterClause, null);  

            projectDocumentsList = new ArrayList<Document>();
 
            while (boiProjectDocuments.hasNext())
            {
                projectDocumentsList.add(boiProjectDocuments.next());
            }

            // A parent's key is a proper prefix of its child's key, so TreeMap order visits the
            // parent before its descendants. Creation below relies on this to find a parent's
            // baseline id.
            projectDocumentsPathMap = new TreeMap<String, Document>();

            for (int i = 0; i < projectDocumentsList.size(); i++)
            {
                sPath = "";
                projectDocument = (Document) projectDocumentsList.get(i);
               
                sPath = projectDocument.getTitle().toLowerCase() + "\u2500" + 
                    projectDocument.getVersion().toLowerCase();

                parentDocumentObjectId = projectDocument.getParentObjectId();

                // Parents are looked up in the unfiltered map, so a filtered-in document still
                // gets its full path even when its parent was filtered out.
                while (parentDocumentObjectId != null)
                {
                    parentDocument = projectDocumentsMap.get(parentDocumentObjectId);
                    
                    sPath = parentDocument.getTitle().toLowerCase() + 
                        "\u2500" + parentDocument.getVersion().toLowerCase() + "\u25ba" + sPath;
                    
                    parentDocumentObjectId = parentDocument.getParentObjectId();
                }
                
                projectDocumentsPathMap.put(sPath, projectDocument);
            }
            
            updateList = new ArrayList<BusinessObject>();

            iterator = projectDocumentsPathMap.entrySet().iterator();

            int iCount = 0;
            int index = -1;

            while (iterator.hasNext()) 
            {
                try
                {                
                    iCount++;

                    showProgress(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("label.updatingWPsAndDocs", "Updating Work Products and Documents") + 
                        " (" + iCount + "/" + projectDocumentsPathMap.entrySet().size() + ")...");
                    
                    entry = iterator.next();
    
                    entryKey = entry.getKey();
                    entryKeyAsString = (String) entryKey;
                    
                    // Collaboration documents are skipped with a warning.
                    
                    projectDocument = entry.getValue();

                    // Collaboration documents are neither created nor updated here.
                    if (projectDocument.getDocumentType() == DocumentType.COLLABORATION)
                    {
                        BaselineLogger.logWarning(ApplicationContextHolder.getInstance().getLocalizer().getFormattedLocalString("warning.CollaborationDocument", "Collaboration document cannot be updated. [{0}]", projectDocument.getTitle()));
                        continue;    
                    }
                    
                    if (shouldLog)
                        BaselineLogger.logInfo(ApplicationContextHolder.getInstance().getLocalizer().getFormattedLocalString("label.updatingDocument", "Updating Work Product/Document [{0}]", projectDocument.getTitle()));
                     
                    // The lookup uses the full path, so a document whose title, version or parent
                    // changed finds no match and is created as a new baseline document.
                    baselineDocumentObjectId = (ObjectId) baselineDocumentsPathMap.get(entryKey);
    
                    if (baselineDocumentObjectId == null)
                    {
                        createdCount++;
                                
                        baselineDocument = new Document(ApplicationContextHolder.getInstance().getSession());
    
                        baselineDocument.setProjectObjectId(baselineProject.getObjectId());
    
                        // Everything before the last ► is the parent's path. Because of TreeMap
                        // order, a parent that exists or was created earlier in this loop is
                        // already in the path map. If the parent was skipped or failed, the lookup
                        // returns null.
                        index = entryKeyAsString.lastIndexOf("\u25ba");
    
                        if (index != -1)
                        {
                            parentKeyAsString = entryKeyAsString.substring(0, index);
                            baselineParentDocumentObjectId = baselineDocumentsPathMap.get(parentKeyAsString);
                            baselineDocument.setParentObjectId(baselineParentDocumentObjectId);
                        }
    
                        // A new baseline document receives only its project, parent and title
                        // here; copyDocumentFields runs only on the update path.
                        baselineDocument.setTitle(projectDocument.getTitle());
                        
                        baselineDocumentObjectId = baselineDocument.create();
    
                        // Recording the new id lets children processed later in this loop resolve
                        // this document as their parent.
                        baselineDocumentsPathMap.put(entryKeyAsString, baselineDocumentObjectId);
                        baselineDocumentsMap.put(baselineDocumentObjectId, baselineDocument);
                        documentIdMap.put(projectDocument.getObjectId(), 
                            baselineDocumentObjectId);
                    }
                    else if (baselineDocumentObjectId != null)
                    {
                        updatedCount++;
                    
                        baselineDocument = new Document(ApplicationContextHolder.getInstance().getSession(), 
                            baselineDocumentObjectId);
                        
                        copyDocumentFields(projectDocument, baselineDocument);
                    
                        if (batchMode)
                            updateInBatches(baselineDocument, updateList, "Document", 
                                batchSize);
                        else
                            baselineDocument.update();
                    }
                }
                catch (Exception e)
                {
                    // A failure on one document is handled and the loop moves on to the next.
                    handleError(e);
                }
            }
            
            // Size 0 sends the remaining queued updates.
            if (batchMode)
                updateInBatches(null, updateList, "Document", 0);

            boDeleteHelper = new BODeleteHelper();

            // iterate through baseline documents to delete
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = (Document) baselineDocumentsList.get(i);
              
                if (!documentIdMap.containsValue(baselineDocument.getObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineDocument);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getInstance().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("txt.workProductsAndDocuments", "Work Products and Documents"), createdCount, updatedCount, deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);      
        }
    }
    
    /**
     * Map the project risks to the existing baseline risks with the same id.
     * 
     * @param project
     *            The project containing the risks.
     * @param baselineRisksMap
     *            The baseline risk object ids keyed by lower-cased risk id.
     */
    private static void mapRiskIds(Project project, 
        Map<String, ObjectId> baselineRisksMap)
    {
        try
        {
            BOIterator<Risk> boiRisks = null;
            Risk projectRisk = null;
            ObjectId baselineRiskObjectId = null;
       
            // This load is unfiltered and fetches only ids, so a project risk outside filterClause
            // still maps, and its baseline risk is kept. Ids are compared lower-cased, so "R1"
            // matches "r1".
            boiRisks = project.loadRisks(UpdateBaselineFields.getIdFields(),
                    null, null);

            while (boiRisks.hasNext())
            {
                projectRisk = boiRisks.next();

                baselineRiskObjectId = baselineRisksMap.get(
                    projectRisk.getId().toLowerCase());

                if (baselineRiskObjectId != null)
                {
                    riskIdMap.put(projectRisk.getObjectId(),
                        baselineRiskObjectId);
                }
            }                  
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }    
    
    /**
     * The Id is not copied; callers set it only on create. Errors are handled here, so the caller
     * continues with whatever fields were set before the failure.
     */
    private static void copyRiskFields(Risk projectRisk, Risk baselineRisk)
    {
        try
        {                       
            baselineRisk.setName(projectRisk.getName());
            baselineRisk.setCause(projectRisk.getCause());
            baselineRisk.setDescription(projectRisk.getDescription());
            baselineRisk.setEffect(projectRisk.getEffect());
            baselineRisk.setResourceObjectId(projectRisk.getResourceObjectId());
            baselineRisk.setRiskCategoryObjectId(projectRisk.getRiskCategoryObjectId());
            baselineRisk.setStatus(projectRisk.getStatus());
            baselineRisk.setType(projectRisk.getType());
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }
    
    private static void updateRisks(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<Risk> boiProjectRisks = null;
            BOIterator<Risk> boiBaselineRisks = null;
            List<Risk> projectRisksList = null;
            List<Risk> baselineRisksList = null;
            Map<String, Risk> projectRisksMap = null;
            Map<String, ObjectId> baselineRisksMap = null;
            Risk projectRisk = null;
            Risk baselineRisk = null;
            Set<String> fieldSet = null;
            String[] riskFields = null;
            Iterator<Map.Entry<String, Risk>> iterator = null;
            Map.Entry<String, Risk> entry = null;
            Object entryKey = null;
            ObjectId baselineRiskObjectId = null;
            BODeleteHelper boDeleteHelper = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<Risk> riskObjects = null;    
            boolean shouldLog = true;
            
            shouldLog = BaselineBoFilter.isSupported("Risk");
            
            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("label.updatingRisks", "Updating Risks"));

            resetCounters();
            
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addRiskFields(fieldSet);
            riskFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            // Baseline risks are loaded with id fields only, because they are used just for
            // matching and deletion.
            boiBaselineRisks = baselineProject.loadRisks(
                UpdateBaselineFields.getIdFields(), null, null);

            baselineRisksList = new ArrayList<Risk>();
 
            while (boiBaselineRisks.hasNext())
                baselineRisksList.add(boiBaselineRisks.next());

            baselineRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);
  
                // Ids that differ only in case collide here, and the last one put wins.
                baselineRisksMap.put(baselineRisk.getId().toLowerCase(), 
                    baselineRisk.getObjectId());
            }

            // Must run before the deletion below, which keeps only baseline risks whose object id
            // is a riskIdMap value.
            mapRiskIds(project, baselineRisksMap);
            
            // Only risks passing filterClause are created or updated.
            boiProjectRisks = project.loadRisks(riskFields, filterClause, null);  

            projectRisksList = new ArrayList<Risk>();
 
            while (boiProjectRisks.hasNext())
                projectRisksList.add(boiProjectRisks.next());

            projectRisksMap = new HashMap<String, Risk>();
            
            for (int i = 0; i < projectRisksList.size(); i++)
            {
                projectRisk = (Risk) projectRisksList.get(i);

                projectRisksMap.put(projectRisk.getId().toLowerCase(),
                    projectRisk);
            }

            createList = new ArrayList<BusinessObject>();
            riskObjects = new ArrayList<Risk>();
            updateList = new ArrayList<BusinessObject>();

            iterator = projectRisksMap.entrySet().iterator();


            int iCount = 0;

            while (iterator.hasNext()) 
            {
                try
                {                
                    iCount++;

                    showProgress(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("label.updatingRisks", "Updating Risks") + 
                        " (" + iCount + "/" + projectRisksMap.entrySet().size() + ")...");

                    entry = iterator.next();
    
                    entryKey = entry.getKey();
                    projectRisk = entry.getValue();
                    
                    if (shouldLog)
                        BaselineLogger.logInfo(ApplicationContextHolder.getInstance().getLocalizer().getFormattedLocalString("label.updatingRisk", " Updating Risk [{0}]", projectRisk.getName()));
                    
                    baselineRiskObjectId = (ObjectId) baselineRisksMap.get(entryKey);
                            
                    if (baselineRiskObjectId == null)
                    {
                        createdCount++;
                                
                        baselineRisk = new Risk(ApplicationContextHolder.getInstance().getSession());
    
                        baselineRisk.setProjectObjectId(baselineProject.getObjectId());

                        // The Id is set only on create, because existing risks were matched by it.
                        baselineRisk.setId(projectRisk.getId());
                        copyRiskFields(projectRisk, baselineRisk);
                            
                        if (batchMode)
                        {
                            // riskObjects grows in step with each create request and is passed to
                            // createInBatches together with riskIdMap.
                            riskObjects.add(projectRisk);

                            createInBatches(baselineRisk, createList, "Risk", batchSize, riskObjects, riskIdMap);            
                        }
                        else
                        {
                            baselineRiskObjectId = baselineRisk.create();

                            // updateActivityRisks finds this new risk through this entry.
                            riskIdMap.put(projectRisk.getObjectId(), baselineRiskObjectId);
                        }
                    }
                    else if (baselineRiskObjectId != null)
                    {
                        updatedCount++;

                        baselineRisk = new Risk(ApplicationContextHolder.getInstance().getSession(),
                            baselineRiskObjectId);

                        copyRiskFields(projectRisk, baselineRisk);
                    
                        if (batchMode)
                            updateInBatches(baselineRisk, updateList, "Risk", batchSize);
                        else
                            baselineRisk.update();
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }

            if (batchMode)
            {
                // Size 0 sends the remaining queued creates and updates.
                createInBatches(null, createList, "Risk", 0, riskObjects, riskIdMap);

                updateInBatches(null, updateList, "Risk", 0);
            }
     
            boDeleteHelper = new BODeleteHelper();
            
            // Only risks loaded before this run's creations are checked, so new risks are never
            // deleted here.
            for (int i = 0; i < baselineRisksList.size(); i++)
            {
                baselineRisk = baselineRisksList.get(i);
              
                if (!riskIdMap.containsValue(baselineRisk.getObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineRisk);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getInstance().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("txt.projectRisks", "Project Risks"), createdCount, updatedCount, deletedCount);
        }
        catch (Exception e)
        {
            handleError(e);      
        }
    }    
    
    /**
     * Links baseline activities to baseline risks so they match the project's activity risks. It
     * needs activityIdMap2 and riskIdMap filled first. Links are created or deleted but never
     * updated, so updatedCount stays 0.
     */
    private static void updateActivityRisks(Project project, 
        BaselineProject baselineProject)
    {
        try
        {
            BOIterator<ActivityRisk> boiActivityRisks = null;
            BOIterator<ActivityRisk> boiBaselineActivityRisks = null;
            List<ActivityRisk> activityRisksList = null;
            List<ActivityRisk> baselineActivityRisksList = null;
            Map<String, ActivityRisk> activityRisksMap = null;
            Map<String, ObjectId> baselineActivityRisksMap = null;
            ActivityRisk activityRisk = null;
            ActivityRisk baselineActivityRisk = null;
            ActivityRisk newActivityRisk = null;
            ObjectId baselineActivityRiskObjectId = null;
            ObjectId baselineActivityObjectId = null;
            ObjectId baselineRiskObjectId = null;
            BODeleteHelper boDeleteHelper = null;
            Set<String> fieldSet = null;
            String[] activityRiskFields = null;
            boolean shouldLog = true;
            
            // Gated by the same "Risk" filter as updateRisks.
            shouldLog = BaselineBoFilter.isSupported("Risk");
            
            if (shouldLog)
                BaselineLogger.logInfo(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("label.updatingActivityRisks", "Updating Activity Risks"));
            
            resetCounters();
            
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, false);
            UpdateBaselineFields.addRiskLinkFields(fieldSet);
            activityRiskFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            // This load is unfiltered, so every project link counts when deciding which baseline
            // links to keep.
            boiActivityRisks = project.loadAllActivityRisks(activityRiskFields, null, null);

            activityRisksList = new ArrayList<ActivityRisk>();
 
            while (boiActivityRisks.hasNext())
                activityRisksList.add((ActivityRisk) boiActivityRisks.next());

            boiBaselineActivityRisks = baselineProject.loadAllActivityRisks(
                activityRiskFields, null, null);

            baselineActivityRisksList = new ArrayList<ActivityRisk>();
 
            while (boiBaselineActivityRisks.hasNext())
                baselineActivityRisksList.add(boiBaselineActivityRisks.next());

            activityRisksMap = new HashMap<String, ActivityRisk>();
    
            for (int i = 0; i < activityRisksList.size(); i++)
            {
                activityRisk = activityRisksList.get(i);
   
                baselineActivityObjectId =  
                    (ObjectId) activityIdMap2.get(activityRisk.getActivityObjectId());

                baselineRiskObjectId = (ObjectId) riskIdMap.get(
                    activityRisk.getRiskObjectId());
                
                // The key is built from translated baseline ids, so it can be compared with
                // baseline link keys. If either side is unmapped, string concatenation puts the
                // text "null" into the key.
                activityRisksMap.put(baselineActivityObjectId + 
                    "\u2500" + baselineRiskObjectId, activityRisk);
            }
            
            baselineActivityRisksMap = new HashMap<String, ObjectId>();

            for (int i = 0; i < baselineActivityRisksList.size(); i++)
            {
                baselineActivityRisk = (ActivityRisk) baselineActivityRisksList.get(i);

                // Baseline links already carry baseline ids, so they are keyed as they are.
                baselineActivityRisksMap.put(baselineActivityRisk.getActivityObjectId() + 
                    "\u2500" + baselineActivityRisk.getRiskObjectId(), baselineActivityRisk.getObjectId());
            }

            for (int i = 0; i < activityRisksList.size(); i++)
            {
                try
                {
                    activityRisk = (ActivityRisk) activityRisksList.get(i);
                       
                    baselineActivityObjectId =  
                        (ObjectId) activityIdMap2.get(activityRisk.getActivityObjectId());

                    baselineRiskObjectId = (ObjectId) riskIdMap.get(
                        activityRisk.getRiskObjectId());
 
                    baselineActivityRiskObjectId = (ObjectId) baselineActivityRisksMap.get(
                        baselineActivityObjectId + "\u2500" + baselineRiskObjectId);
 
                    // A link is created only when both ends exist in the baseline and no such link
                    // is there yet.
                    if ((baselineActivityRiskObjectId == null) && 
                        (baselineActivityObjectId != null) &&
                        (baselineRiskObjectId != null))
                    {
                        createdCount++;     
                        newActivityRisk = new ActivityRisk(ApplicationContextHolder.getInstance().getSession());
 
                        newActivityRisk.setActivityObjectId(baselineActivityObjectId);
                        newActivityRisk.setRiskObjectId(baselineRiskObjectId);
                 
                        newActivityRisk.create();
                    }
                }
                catch (Exception e)
                {
                	handleError(e);      
                }         
            }

            boDeleteHelper = new BODeleteHelper();
            
            // Baseline links with no project counterpart are deleted. Links created above are not
            // in this list.
            for (int i = 0; i < baselineActivityRisksList.size(); i++)
            {
                baselineActivityRisk = (ActivityRisk) baselineActivityRisksList.get(i);
              
                if (!activityRisksMap.containsKey(
                    baselineActivityRisk.getActivityObjectId() + 
                    "\u2500" + baselineActivityRisk.getRiskObjectId()))    
                {
                    deletedCount++;
                    boDeleteHelper.add(baselineActivityRisk);
                }
            }
            
            boDeleteHelper.deleteAll(ApplicationContextHolder.getInstance().getSession());
            
            if (shouldLog)
                addSummary(ApplicationContextHolder.getInstance().getLocalizer().getLocalString("txt.activityRisks", "Project Activity Risks"), createdCount, updatedCount, deletedCount);
                
        }
        catch (Exception e)
        {
        	handleError(e);      
        }
    }

    /**
     * Map the project thresholds to the existing baseline thresholds.
     * 
     * @param project
     *            The project containing the thresholds.
     * @param baselineThresholdsMap
     *            The baseline threshold object ids keyed by WBS, parameter, detail and limits.
     */
    private static void mapThresholdIds(Project project, 
        Map<String, ObjectId> baselineThresholdsMap)
    {
        try
        {
            BOIterator<ProjectThreshold> boiThresholds = null;
            ProjectThreshold projectThreshold = null;
            ObjectId baselineThresholdObjectId = null;
            ObjectId wbsObjectId = null;
            String thresholdKey = null;
            
            // This load is unfiltered. A project threshold maps only when all five key parts match
            // a baseline threshold exactly.
            boiThresholds = project.loadAllProjectThresholds(UpdateBaselineFields.getThresholdFields(),
                    null, null);

            while (boiThresholds.hasNext())
            {
                projectThreshold = boiThresholds.next();
                // Only the WBS id is translated; the threshold parameter id is used as it is. If
                // the WBS is unmapped, the key begins with "null".
                wbsObjectId = (ObjectId) wbsIdMap.get(projectThreshold.getWBSObjectId());

                // A change to the detail or to either limit in the project produces a different
                // key, so that threshold finds no baseline match.
                thresholdKey = wbsObjectId + 
                    "\u2500" + projectThreshold.getThresholdParameterObjectId() + 
                    "\u2500" + projectThreshold.getDetailToMonitor() + 
                    "\u2500" + projectThreshold.getLowerThreshold() + 
                    "\u2500" + projectThreshold.getUpperThreshold();

                baselineThresholdObjectId = baselineThresholdsMap.get(thresholdKey);

                if (baselineThresholdObjectId != null)
                {
                    thresholdIdMap.put(projectThreshold.getObjectId(), baselineThresholdObjectId);
                }
            }
        }
        catch (Exception e)
        {
        	handleError(e);
        }
    }
    
}
