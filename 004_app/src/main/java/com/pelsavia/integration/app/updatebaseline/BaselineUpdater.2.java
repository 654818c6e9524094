package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaselineUpdater
{    
    static boolean batchFailed = false;

    // remember newly created ids by mapping them with the corresponding id
    // for the baseline
    
    static Map<ObjectId,ObjectId> wbsIdMap = new LinkedHashMap<ObjectId,ObjectId>();

    /**
     * Like wbsIdMap, these map a primary object id to its baseline counterpart. They are static
     * and shared by every update step, so their contents persist between calls.
     */
    static Map<ObjectId,ObjectId> activityIdMap2 = new LinkedHashMap<ObjectId,ObjectId>(); 
    static Map<ObjectId,ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId,ObjectId>();
    static Map<ObjectId,ObjectId> documentIdMap = new LinkedHashMap<ObjectId,ObjectId>();
    static Map<ObjectId,ObjectId> budgetChangeLogIdMap = new LinkedHashMap<ObjectId,ObjectId>();

    /**
     * Holds baseline-side activity ids. It is tested against ids already mapped through
     * activityIdMap2, not against primary ids.
     */
    static Set<ObjectId> newActivityIds = new HashSet<ObjectId>();
    
    // whether the "update existing activities" option is selected
    static boolean updateExistingActivities;
    
    // filter clause to be applied to filtered business objects 
    
    static String filterClause = "";

    // fields for tracking counts of various types of changes for logging
    static int createdCount = 0;
    /**
     * These counters accumulate across a step and are cleared by resetCounters() before each step
     * reports its summary.
     */
    static int updatedCount = 0;
    static int deletedCount = 0;

    /**
     * Return a description of the UDF value specified.
     */
    private static String describeUdfValue(UDFValue udfValue)
    {
        // Stays empty when a load fails with one of the handled exceptions, so the caller then
        // receives an empty description.
        String message = "";
        try
        {
            // Each call loads the UDF type and then the owning object, which is two server round
            // trips per described value.
            UDFType udfType = UDFType.load(ApplicationContextHolder.getContext().getSession(), 
                    new String[]{"Title"}, udfValue.getUDFTypeObjectId());           
            String udfTitle = udfType.getTitle();            
            
            // Subject areas are matched by comparing their string forms. Each branch loads only
            // the fields it puts into the message.
            if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY.toString()))
            {
                Activity activity = Activity.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ObjectId","Id", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity with Activity Id : " + activity.getId() + " Activity Name : " + activity.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_EXPENSE.toString()))
            {
                ActivityExpense activityExpense = ActivityExpense.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityName", "ExpenseItem", "ExpenseCategoryName"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Expense with Activity Id : " + activityExpense.getActivityId() + 
                    " Activity Name : " + activityExpense.getActivityName() + " Activity Expense Name : " + activityExpense.getExpenseItem() + 
                " Expense Category Name : " + activityExpense.getExpenseCategoryName(); 
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_STEP.toString()))
            {
                ActivityStep activityStep = ActivityStep.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityName", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Step with Activity Id : " + activityStep.getActivityId() + " Activity Name : " + activityStep.getActivityName() +
                " Step Name : " +  activityStep.getName();  
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT.toString()))
            {
                Project project = Project.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ObjectId","Id", "Name"}, 
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Project with Project Id : " + project.getId() + " Project Name : " + project.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT_ISSUE.toString()))
            {
                ProjectIssue projectIssue = ProjectIssue.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Name","ProjectId", "ProjectThresholdObjectId", "ActivityId", "ActivityName"},
                        udfValue.getForeignObjectId());
                if(projectIssue.getThresholdParameterObjectId() != null ){
                    message = "Updating UDF : " + udfTitle + " for Issue with Thresold for Project Id : " + projectIssue.getProjectId() +
                        " Issue Name : "+ projectIssue.getName();            
                    
                }
                else{
                    message = "Updating UDF : " + udfTitle + " For Activity with Actity Id : " + projectIssue.getActivityId() + " Activity Name : " 
                    + projectIssue.getActivityName() + " Issue Name : "+ projectIssue.getName();    
                }
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.PROJECT_RISK.toString()))
            {
                Risk risk = Risk.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ProjectId", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Risk with Project Id : " + risk.getProjectId() + " Risk Name : " + risk.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.RESOURCE.toString()))
            {
                Resource resource = Resource.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Id", "Name"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Resource with Resource Id : " + resource.getId() + " Resource Name : " + resource.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.RESOURCE_ASSIGNMENT.toString()))
            {
                ResourceAssignment resourceAssignemnt = ResourceAssignment.load(ApplicationContextHolder.getContext().getSession(), new String[]{"ActivityId", "ActivityId", "ResourceId", "ResourceName"},
                        udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Resource Assignment on Activity with Activity Id : " + resourceAssignemnt.getActivityId() +
                    " Activity Name : " + resourceAssignemnt.getActivityName() + " with Resource Id : " + resourceAssignemnt.getResourceId() +
                " Resource Name : " + resourceAssignemnt.getResourceName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.WBS.toString()))
            {
                WBS wbs = WBS.load(ApplicationContextHolder.getContext().getSession(),  new String[]{"Code", "Name"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For WBS with WBS Id : " + wbs.getCode() + " WBS Name : " + wbs.getName();
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS.toString()))
            {
                Document document = Document.load(ApplicationContextHolder.getContext().getSession(), new String[]{"DocumentCategoryName", "Title"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Document with Document Title : " + document.getTitle() 
                    + " With Document Category : " +  document.getDocumentCategoryName(); 
            }
            else if (udfValue.getUDFTypeSubjectArea().toString().equals(UDFSubjectArea.ACTIVITY_STEP_TEMPLATE_ITEM.toString()))
            {
                ActivityStepTemplateItem activityStepTemplateItem = ActivityStepTemplateItem.load(ApplicationContextHolder.getContext().getSession(), new String[]{"Name"}, udfValue.getForeignObjectId());
                message = "Updating UDF : " + udfTitle + " For Activity Step Template Item  With Name : " + activityStepTemplateItem.getName();
            }
            else 
            {
                // Subject areas not listed above are described only by their raw foreign and
                // object ids.
                message = "Updating object with fk_id (DB level id) : " + udfValue.getForeignObjectId() + " and object _id (DB Level Id)" +  udfValue.getObjectId();
            }
        }
        
        // unable to describe, fail gracefully
        catch (BusinessObjectException e)
        {
            BaselineLogger.logError(e);
        }
        catch (ServerException e) 
        {
            BaselineLogger.logError(e);
        }
        catch (NetworkException e) 
        {
            BaselineLogger.logError(e);
        }
        // if any other unknown exceptions, handle them as usual
        
        catch (Exception e)
        {
            // Exceptions other than the three logged above go through the common error handling.
            handleError(e);
        }

        return message;        
    }

    // process the exceptions for a batch failure

    private static void logBatchExceptions(BatchException e, List<BusinessObject> boList)
    {
        // remember that a batch error occurred
        
        batchFailed = true;
        
        Map<Integer,List<Exception>> exceptions = e.getExceptionsByIndex();
        
        // Each index refers to a position in boList. boList must be in the order the objects were
        // sent in the failed batch, or errors are attributed to the wrong object.
        for (int i : exceptions.keySet()) 
        {
            List<Exception> exceptionsForBO = exceptions.get(i);
            BusinessObject bo = boList.get(i);
    
            // try to describe the business object that caused this error, 
            // e.g., Activity [A-1010 - Excavate Footings]
            // if that's not feasible, the description is empty
            
            String name = describeBusinessObject(bo);
                    
            // log each exception individually
            
            for (Exception boe : exceptionsForBO)
            {
                // make sure object name is appended before each exception message
                BaselineLogger.logError(new Exception(name + ": " + boe.getMessage()));
            }
        }
    }

    /**
     * Returns a description of the business object passed.
     * 
     * @param bo Business object to be described.
     * @return Description of the business object.
     */
    private static String describeBusinessObject(BusinessObject bo)
    {
        // Only activities get a description. Any other object, or any failure while formatting,
        // yields an empty string.
        String name = "";

        try
        {
            if (bo instanceof Activity)
            {
                StringLocalizer localizer = ApplicationContextHolder.getContext().getLocalizer();
                name = localizer.getFormattedLocalString("txt.activityidentifierforbatch",
                        "Activity [{0} - {1}]", new String[] {((Activity)bo).getId(), ((Activity)bo).getName()});
            }
        }

        // unable to describe, fail gracefully                

        catch (Exception e)
        {
        }

        return name;        
    }

    /**
     *  Update General Project data
     * 
     * @param project             primary project
     * @param baselineProject     baseline project
     */
    private static void updateGeneralProjectData(Project project, BaselineProject baselineProject)
    {
        // update the baseline general project data

        try
        {
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                    "label.updatingGeneralProjectData", "Updating General Project Data"));

            // load the data needed
            
            Set<String> fieldSet = null;
            String[] projectFields = null;

            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addProjectFields(fieldSet);
            
            // The HashSet removes duplicate field names. The order of fields in the array is
            // unspecified.
            projectFields = fieldSet.toArray(new String[fieldSet.size()]);        
            
            // The project is reloaded with the full field list because the one passed in may not
            // carry these fields. Reassigning the parameter does not change the caller's
            // reference.
            project = Project.load(ApplicationContextHolder.getContext().getSession(), projectFields, project.getObjectId());
            
            // These values are copied as they are, even when null. The nillable values below are
            // copied only when present, so a null there leaves the baseline's existing value.
            baselineProject.setAnticipatedStartDate(project.getAnticipatedStartDate());
            baselineProject.setAnticipatedFinishDate(project.getAnticipatedFinishDate());
            baselineProject.setDataDate(project.getDataDate());
            
            // nillable values are only copied when present
            
            if (project.getIndependentETCLaborUnits() != null)
                baselineProject.setIndependentETCLaborUnits(project.getIndependentETCLaborUnits());
                
            if (project.getIndependentETCTotalCost() != null)
                baselineProject.setIndependentETCTotalCost(project.getIndependentETCTotalCost());
                
            baselineProject.setMustFinishByDate(project.getMustFinishByDate());
            baselineProject.setOBSObjectId(project.getOBSObjectId());

            if (project.getOriginalBudget() != null)
                baselineProject.setOriginalBudget(project.getOriginalBudget());

            baselineProject.setParentEPSObjectId(project.getParentEPSObjectId());
            baselineProject.setPlannedStartDate(project.getPlannedStartDate());
            baselineProject.setProjectForecastStartDate(project.getProjectForecastStartDate());
            baselineProject.setScheduledFinishDate(project.getScheduledFinishDate());
            baselineProject.setStatus(project.getStatus());

            baselineProject.setResourceCanBeAssignedToSameActivityMoreThanOnce(
                    project.getResourceCanBeAssignedToSameActivityMoreThanOnce());

            if (project.getActivityDefaultPricePerUnit() != null)
                baselineProject.setActivityDefaultPricePerUnit(project.getActivityDefaultPricePerUnit());

            baselineProject.setAddActualToRemaining(project.getAddActualToRemaining());
            baselineProject.setLinkActualToActualThisPeriod(project.getLinkActualToActualThisPeriod());
            baselineProject.setResetPlannedToRemainingFlag(project.getResetPlannedToRemainingFlag());

            // finally update
            
            baselineProject.update();
        }

        // handle any server or network errors

        catch (Exception e)
        {
            // Any failure, including one from update(), skips the rest of this step and goes to
            // the common handler.
            handleError(e);
        }
    }
    
    /**
     * Update Document Assignments
     * 
     * @param project             primary project
     * @param baselineProject     baseline project
     */
    private static void updateDocumentAssignments(Project project, BaselineProject baselineProject)
    {
        // load the primary assignments and the baseline assignments to find
        // missing assignments
   
        try
        {
            BOIterator<ProjectDocument> boiDocuments = null;
            BOIterator<ProjectDocument> boiBaselineDocuments = null;
    
            List<ProjectDocument> documentsList = null;
            List<ProjectDocument> baselineDocumentsList = null;
    
            Map<String, ProjectDocument> documentsMap = null;
            Map<String, ObjectId> baselineDocumentsMap = null;
    
            ProjectDocument document = null;
            ProjectDocument baselineDocument = null;
            ProjectDocument newDocument = null;
    
            ObjectId baselineProjectDocumentObjectId = null;
            ObjectId baselineDocumentObjectId = null;
            ObjectId baselineWbsObjectId = null;
            ObjectId baselineActivityObjectId = null;
    
            BODeleteHelper boDeleteHelper = null;
    
            Set<String> fieldSet = null;
            String[] documentAssignmentFields = null;
    
            boolean isNewActivity = false;
            boolean shouldLog = true;
   
            // shouldLog only controls the heading and summary. Assignments are created, updated
            // and deleted either way.
            shouldLog = BaselineBoFilter.isSupported("DocumentAssignments");
   
            if (shouldLog)
            {
                BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString(
                        "label.updatingDocumentAssignments", "Updating Document Assignments"));
            }
   
            // reset counters that will accumulated for this filter
   
            resetCounters();
   
            // build field list
   
            fieldSet = new HashSet<String>();
            UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
            UpdateBaselineFields.addWorkProductFields(fieldSet);
   
            documentAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
   
            // load both the document assignments from the primary and the baseline associated with the project
   
            boiDocuments = project.loadProjectDocuments(documentAssignmentFields, null, null);
   
            // Both iterators are drained into lists because the lists are walked more than once.
            documentsList = new ArrayList<ProjectDocument>();
   
            while (boiDocuments.hasNext())
            {
                documentsList.add(boiDocuments.next());
            }
   
            // load the baseline document assignments
   
            boiBaselineDocuments = baselineProject.loadProjectDocuments(documentAssignmentFields, null, null);
   
            baselineDocumentsList = new ArrayList<ProjectDocument>();
   
            while (boiBaselineDocuments.hasNext())
            {
                baselineDocumentsList.add(boiBaselineDocuments.next());
            }
   
            // iterate thru the original and then the baselined
            // create map using the baseline object ids
   
            documentsMap = new HashMap<String, ProjectDocument>();
   
            for (int i = 0; i < documentsList.size(); i++)
            {
                document = documentsList.get(i);
   
                // get the baseline primary key for the document, wbs and
                // activity this assignment is assigned to
   
                baselineDocumentObjectId = documentIdMap.get(document.getDocumentObjectId());
                baselineWbsObjectId = wbsIdMap.get(document.getWBSObjectId());
                baselineActivityObjectId = activityIdMap2.get(document.getActivityObjectId());
   
                // Keys join the baseline document, WBS and activity ids with a box-drawing
                // character that ids cannot contain. A null id becomes the text "null", so a
                // WBS-only assignment gets a key ending in "null". If two primary assignments map
                // to the same key, the later one replaces the earlier.
                documentsMap.put(baselineDocumentObjectId + "\u2500" + baselineWbsObjectId + "\u2500" + baselineActivityObjectId, document);
            }
   
            baselineDocumentsMap = new HashMap<String, ObjectId>();
   
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
   
                // A baseline WBS id that is not a value in wbsIdMap is treated as null. Its key
                // then matches a primary assignment whose WBS had no mapping. containsValue scans
                // the whole map, so each call is linear in the number of WBS mappings.
                if (wbsIdMap.containsValue(baselineDocument.getWBSObjectId()))
                    baselineWbsObjectId = baselineDocument.getWBSObjectId();
                else
                    baselineWbsObjectId = null;
   
                // Unlike documentsMap, this map is keyed by the baseline's own ids. Its value is
                // the assignment's ObjectId, used for the update-or-create decision below.
                baselineDocumentsMap.put(baselineDocument.getDocumentObjectId() + "\u2500" + baselineWbsObjectId + "\u2500"
                        + baselineDocument.getActivityObjectId(), baselineDocument.getObjectId());
            }
   
            for (int i = 0; i < documentsList.size(); i++)
            {
                // Each assignment has its own try block, so one failed create or update does not
                // stop the rest. The counters are incremented before create() or update(), so a
                // failed call is still counted.
                try
                {
                    document = documentsList.get(i);
   
                    // only process if filterClause is empty
                    // or the document assignment was updated since the last
                    // baseline update
   
                    if (filterClause.length() == 0 || !document.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                    {
                        baselineDocumentObjectId = documentIdMap.get(document.getDocumentObjectId());
                        baselineWbsObjectId = wbsIdMap.get(document.getWBSObjectId());
                        // This must be reset to null for assignments linked only to a WBS.
                        // Otherwise the value left from the previous iteration would go into the
                        // lookup key.
                        baselineActivityObjectId = null;
   
                        if (document.getActivityObjectId() != null)
                        {
                            baselineActivityObjectId = activityIdMap2.get(document.getActivityObjectId());
   
                            // skip assignments whose activity has no
                            // baseline counterpart
   
                            if (baselineActivityObjectId == null)
                                continue;
   
                            // also check if this is linked to an activity that
                            // is to be filtered out; this check is not relevant
                            // for assignments linked directly to WBS
   
                            isNewActivity = newActivityIds.contains(baselineActivityObjectId);
   
                            // skip existing activities that are not selected
                            // or when existing activities are not to be updated
   
                            if (!isNewActivity && !isActivityFiltered(document.getActivityObjectId())
                                    || ((!isNewActivity) && !updateExistingActivities))
                            {
                                // ignore this activity, jump to next
                                continue;
                            }
                        }
   
                        // get the baseline document for this document;
   
                        baselineProjectDocumentObjectId = baselineDocumentsMap.get(baselineDocumentObjectId + "\u2500" + baselineWbsObjectId + "\u2500" + baselineActivityObjectId);
   
                        // No baseline assignment has the same document, WBS and activity, so a new
                        // one is created under the baseline project.
                        if (baselineProjectDocumentObjectId == null)
                        {
                            // create a new baseline document assignment
   
                            createdCount += 1;
   
                            // create baseline document assignment
   
                            newDocument = new ProjectDocument(ApplicationContextHolder.getContext()
                                    .getSession());
                            newDocument.setDocumentObjectId(baselineDocumentObjectId);
                            newDocument.setProjectObjectId(baselineProject.getObjectId());
                            newDocument.setIsWorkProduct(document.getIsWorkProduct());
   
                            // save both WBS and activity if they are set
   
                            if (baselineWbsObjectId != null)
                                newDocument.setWBSObjectId(baselineWbsObjectId);
   
                            if (baselineActivityObjectId != null)
                                newDocument.setActivityObjectId(baselineActivityObjectId);
   
                            newDocument.create();
                        }
                        else
                        {
                            // a document assignment for this baseline document
                            // assignment was found
   
                            updatedCount += 1;
   
                            // need to update the custom fields
   
                            baselineDocument = new ProjectDocument(ApplicationContextHolder.getContext().getSession(), baselineProjectDocumentObjectId);
   
                            baselineDocument.setIsWorkProduct(document.getIsWorkProduct());
   
                            baselineDocument.update();
                        }
                    }
                }
                catch (Exception e)
                {
                    handleError(e);
                }
            }
   
            // iterate thru the baseline document assignments and delete any
            // that are not in the primary
   
            boDeleteHelper = new BODeleteHelper();
   
            // baselineDocumentsList was loaded before the create loop, so assignments created
            // above are never candidates for deletion.
            for (int i = 0; i < baselineDocumentsList.size(); i++)
            {
                baselineDocument = baselineDocumentsList.get(i);
   
                // only keep the WBS reference if it maps to a baseline WBS
   
                if (wbsIdMap.containsValue(baselineDocument.getWBSObjectId()))
                    baselineWbsObjectId = baselineDocument.getWBSObjectId();
                else
                    baselineWbsObjectId = null;
   
                // documentsMap holds every primary assignment, including those skipped by the
                // filter or by the activity checks. A baseline assignment is therefore deleted
                // only when no primary assignment maps onto it, never just because it was skipped
                // this run.
                if (!documentsMap.containsKey(baselineDocument.getDocumentObjectId() + "\u2500" + baselineWbsObjectId + "\u2500" + baselineDocument.getActivityObjectId()))
                {
                    deletedCount += 1;
   
                    boDeleteHelper.add(baselineDocument);
                }
            }
   
            // Deletions are collected first and issued in one call after the create and update
            // pass. A failure here goes to the outer handler, and the summary is then not
            // reported.
            boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
   
            // report the changes for this filter - if supported
   
            if (shouldLog)
            {
                addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.documentAssignments", "Document Assignments"), createdCount, updatedCount, deletedCount);
            }
        }
        
        // handle any server or network error
        catch (Exception e)
        {
            handleError(e);
        }
    }
}
