package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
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
 * Static state shared by the baseline update steps. The id maps built by earlier steps must be
 * filled before relationships, code assignments and steps are matched.
 */
public class UpdateBaseline
{
    // maps of project activity object ids to baseline activity object ids
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<>();
    /**
     * The reverse of activityObjectIdsMap: it is keyed by baseline activity id and gives the
     * project activity id, as read by getObjectIdFromBaselineObjectId.
     */
    static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<>();
    
    // maps of project step object ids to baseline step object ids
    static Map<ObjectId, ObjectId> stepObjectIdsMap = new LinkedHashMap<>();
    /**
     * The reverse of stepObjectIdsMap, filled from baseline step id to project step id.
     */
    static Map<ObjectId, ObjectId> baselineStepObjectIdsMap = new LinkedHashMap<>();
    
    // maps of project activity code type and activity code object ids to baseline ones
    static Map<ObjectId, ObjectId> activityCodeTypeObjectIdsMap = new LinkedHashMap<>();
    static Map<ObjectId, ObjectId> activityCodeObjectIdsMap = new LinkedHashMap<>();
    
    // map of step to parent activity object ids
    static Map<ObjectId, ObjectId> stepObjectIdToActivityObjectIdMap = new LinkedHashMap<>();
    
    // sets of newly added activity object ids
    static Set<ObjectId> newBaselineActivitiesSet = new HashSet<>();
    /**
     * Holds project-side activity ids, used to filter project queries. newBaselineActivitiesSet
     * holds baseline-side ids and is tested against baseline ids.
     */
    static Set<ObjectId> newProjectActivitiesSet = new HashSet<>();
    
    // set of baseline activity object ids which have been updated
    static Set<ObjectId> updatedActivitiesSet = new HashSet<>();
   
    // global option attributes
    static boolean addNewActivities;
    static boolean updateActivities;
    /**
     * With batchMode off, each object is created or updated individually.
     */
    static boolean batchMode = false;
    static boolean ignoreLastUpdateDate = false;
    
    // last updated date of the baseline
    static Date lastUpdateDate = null;
    
    // time stamp filter; empty if objects are not filtered by the last baseline update date
    static String timeStampFilter = "";
     
    // statistical counters
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;
    
    /**
     * Creates missing baseline relationships, updates the lag of matched ones and, when existing
     * activities are updated, deletes baseline relationships the project no longer has.
     */
    private static void updateActivityRelationships(Project project, BaselineProject baselineProject)
    {
        try
        {
            boolean updatingRelationships = UpdateBaselineOptions.getOptions().ActivityOptions.getRelationships();
                        
            if(addNewActivities || (updateActivities && updatingRelationships))
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityRelationships", "Updating Activity Relationships"));

                BOIterator boiRelationships = null;           
                BOIterator boiBaselineRelationships = null;           

                List<Relationship> relationshipsList = null;
                List<Relationship> baselineRelationshipsList = null;
                Map<String, Relationship> relationshipsMap = null;
                Map<String, ObjectId> baselineRelationshipsMap = null;
                
                Relationship relationship = null;
                Relationship baselineRelationship = null;
                ObjectId baselineActivityPredObjectId = null;
                ObjectId baselineActivitySuccObjectId = null;
                ObjectId baselineRelationshipObjectId = null;

                List<BusinessObject> createList = null;
                List<BusinessObject> updateList = null;
                                
                BODeleteHelper boDeleteHelper = null;
                
                boolean isNewPredActivity = false;
                boolean isNewSuccActivity = false;
                
                // The created, updated and deleted counters are static and shared by every update
                // step. They are reset before this step adds to them, so the summary covers this
                // step only.
                resetLogCounters();
                
                // read in all the relationships for the project             
                relationshipsList = new ArrayList<Relationship>();                      

                String relationshipFilter = null;
                
                if(updateActivities && updatingRelationships)
                {
                    // Both endpoints must be in the same project, so relationships to other
                    // projects are never loaded. With the update option on, every such
                    // relationship is loaded; otherwise only those touching a newly added
                    // activity.
                    relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId)";
                }
                else if(addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    String predClause = SQLStatementUtil.getORClause("PredecessorActivityObjectId", newProjectActivitiesSet.toArray());
                    String succClause = SQLStatementUtil.getORClause("SuccessorActivityObjectId", newProjectActivitiesSet.toArray());

                    relationshipFilter = "(SuccessorProjectObjectId = PredecessorProjectObjectId) AND ((" + predClause + ") OR (" + succClause + "))";
                }
                                                    
                // A null filter means no project relationships are loaded. That happens when only
                // new activities are added but there are none.
                if(relationshipFilter != null)
                {                        
                    boiRelationships = project.loadRelationships(Relationship.getAllFields(), relationshipFilter, null);
                    
                    while(boiRelationships.hasNext())
                        relationshipsList.add((Relationship) boiRelationships.next());
                }

                // read in all the baseline relationships
                baselineRelationshipsList = new ArrayList<Relationship>();
                
                if(updateActivities && updatingRelationships)
                {
                    // READ ALL ACTIVITY RELATIONSHIPS FOR BASELINE PROJECT IN ONE GO
                    boiBaselineRelationships = baselineProject.loadRelationships(Relationship.getAllFields(), null, null);
                    
                    while(boiBaselineRelationships.hasNext())
                        baselineRelationshipsList.add((Relationship) boiBaselineRelationships.next());
                }               

                // build a map of project relationship name paths
                relationshipsMap = new HashMap<String, Relationship>();

                for(int i = 0; i < relationshipsList.size(); i++)
                {
                    relationship = (Relationship) relationshipsList.get(i);
                
                    baselineActivityPredObjectId = (ObjectId) activityObjectIdsMap.get(relationship.getPredecessorActivityObjectId());
                    baselineActivitySuccObjectId = (ObjectId) activityObjectIdsMap.get(relationship.getSuccessorActivityObjectId());
                    
                    // Only relationships whose predecessor and successor both map to baseline
                    // activities get a key. The key uses the baseline ids joined by U+2500 plus
                    // the type, the same form as the baseline keys built below. Baseline
                    // relationships with no matching key here are deleted later, so an unmapped
                    // end leads to deletion of the baseline copy.
                    if(baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
                        relationshipsMap.put(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType(), relationship);
                }
                
                // build a map of baseline relationship name paths                
                baselineRelationshipsMap = new HashMap<String, ObjectId>();
                
                for(int i = 0; i < baselineRelationshipsList.size(); i++)
                {
                    baselineRelationship = (Relationship) baselineRelationshipsList.get(i);
                    
                    // Baseline keys use the baseline activity ids directly, with the same U+2500
                    // form and type as the project keys. Two baseline relationships with the same
                    // predecessor, successor and type share one key, and the later one in the list
                    // wins.
                    baselineRelationshipsMap.put(baselineRelationship.getPredecessorActivityObjectId() + "\u2500" + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType(), (ObjectId) baselineRelationship.getObjectId());
                }
                
                // initialize batches
                createList = new ArrayList<BusinessObject>();
                updateList = new ArrayList<BusinessObject>();

                // loop through relationships and create missing ones and update the lag of existing ones
                for(int i = 0; i < relationshipsList.size(); i++)
                {
                    // Each relationship has its own try, so an exception is handled for that item
                    // inside the loop rather than by the outer handler.
                    try
                    {
                        setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityRelationships", "Updating Activity Relationships") + " (" + (i+1) + "/" + relationshipsList.size() + ")...");

                        relationship = (Relationship) relationshipsList.get(i);
                        
                        // ONLY ADD/UPDATE ACTIVITIES WHICH HAVE CHANGED SINCE LAST UPDATE OF THIS BASELINE
                        if(timeStampFilter.length() == 0 || !relationship.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()))
                        {
                            // Either no timestamp filter is set, or the relationship changed on or
                            // after the baseline's last update date.
                            baselineActivityPredObjectId = (ObjectId) activityObjectIdsMap.get(relationship.getPredecessorActivityObjectId());
                            baselineActivitySuccObjectId = (ObjectId) activityObjectIdsMap.get(relationship.getSuccessorActivityObjectId());
                            
                            if(baselineActivityPredObjectId != null && baselineActivitySuccObjectId != null)
                            {
                                // Relationships touching a newly created baseline activity are
                                // always processed, even when the update option is off.
                                isNewPredActivity = newBaselineActivitiesSet.contains(baselineActivityPredObjectId);
                                isNewSuccActivity = newBaselineActivitiesSet.contains(baselineActivitySuccObjectId);
                                
                                // filter only activities against the select activities
                                if(isNewPredActivity ||
                                   isNewSuccActivity ||
                                   isFilteredActivity(relationship.getPredecessorActivityObjectId()) ||
                                   isFilteredActivity(relationship.getSuccessorActivityObjectId()))
                                {
                                    // IGNORE EXISTING RELATIONSHIPS IF "UPDATE EXISTING ACTIVITIES" OPTION NOT CHECKED
                                    if((updateActivities && updatingRelationships) || isNewPredActivity || isNewSuccActivity)
                                    {
                                        baselineRelationshipObjectId = (ObjectId) baselineRelationshipsMap.get(baselineActivityPredObjectId + "\u2500" + baselineActivitySuccObjectId + "\u2500" + relationship.getType());
                                        
                                        if(baselineRelationshipObjectId == null)
                                        {
                                            // add new relationship
                                            created++;
    
                                            // The lag is copied only when the project value is not
                                            // null. Otherwise the new relationship keeps whatever
                                            // lag it gets by default.
                                            baselineRelationship = new Relationship(ApplicationContextFactory.getApplicationContext().getSession());
                                            baselineRelationship.setPredecessorActivityObjectId(baselineActivityPredObjectId);
                                            baselineRelationship.setSuccessorActivityObjectId(baselineActivitySuccObjectId);
                                            baselineRelationship.setType(relationship.getType());
                                            
                                            if(relationship.getLag() != null)
                                                baselineRelationship.setLag(relationship.getLag());
                                            
                                            // create in batch mode
                                            if(batchMode)
                                                batchCreate(baselineRelationship, createList, "Relationship", 512, null, null);
                                            // create individually
                                            else
                                                baselineRelationshipObjectId = baselineRelationship.create();
                                        }
                                        else if(baselineRelationshipObjectId != null && 
                                            (ignoreLastUpdateDate || (lastUpdateDate == null) || !relationship.getLastUpdateDate().before(lastUpdateDate)))
                                       // only update those relationships which have changed since last baseline update
                                        {
                                            // update existing relationship
                                            updated++;
    
                                            // Only the lag is set on the existing relationship.
                                            // The predecessor, successor and type already match,
                                            // since they form the lookup key.
                                            baselineRelationship = new Relationship(ApplicationContextFactory.getApplicationContext().getSession(), baselineRelationshipObjectId);
                                            
                                            if(relationship.getLag() != null)
                                                baselineRelationship.setLag(relationship.getLag());
                                            
                                            // update in batch mode
                                            if(batchMode)
                                               batchUpdate(baselineRelationship, updateList, "Relationship", 512);
                                            // update individually
                                            else
                                               baselineRelationship.update();
                                        }
                                    }
                                }                   
                            }
                        }                    
                    }
                    catch(Exception e)
                    {
                        handleException(e);
                    }
                }

                // create/update any remaining relationships in the batches
                if(batchMode)
                {
                    // A null object with threshold 0 sends whatever is still queued below the 512
                    // batch size.
                    batchCreate(null, createList, "Relationship", 0, null, null);
                    batchUpdate(null, updateList, "Relationship", 0);
                }
                
                // build a 'delete' list of those baseline relationships which no longer exist in the project
                if(updateActivities && updatingRelationships)
                {
                    boDeleteHelper = new BODeleteHelper();
                    
                    for(int i = 0; i < baselineRelationshipsList.size(); i++)
                    {
                        baselineRelationship = (Relationship) baselineRelationshipsList.get(i);
                        
                        // The match runs against relationshipsMap, which holds every loaded
                        // project relationship, not just those that passed the change-date and
                        // activity filters. A relationship that is merely unchanged or outside the
                        // filter keeps its baseline copy.
                        if(!relationshipsMap.containsKey(baselineRelationship.getPredecessorActivityObjectId() + "\u2500" + baselineRelationship.getSuccessorActivityObjectId() + "\u2500" + baselineRelationship.getType()))
                        {
                            deleted++; 
                            boDeleteHelper.add(baselineRelationship);
                        }
                    }
                    
                    boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());                       
                }
                                                
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityRelationships", "Activity Relationships"), created, updated, deleted);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Keeps one assignment per baseline activity and code type, keyed by activity id and code type
     * id. Missing assignments are created and existing ones get the project's code. With the
     * update option on, assignments absent from the project are deleted.
     */
    private static void updateActivityCodeAssignments(Project project, BaselineProject baselineProject)
    {
        try
        {
            boolean updateActivityCodeAssignment = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityCodeAssignments();
            
            if(addNewActivities || (updateActivities && updateActivityCodeAssignment))
            {
                UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments", "Updating Activity Code Assignments"));

                BOIterator boiCodeAssignments = null; 
                BOIterator boiBaselineCodeAssignments = null;
                
                List<ActivityCodeAssignment> codeAssignmentsList = null;
                List<ActivityCodeAssignment> baselineCodeAssignmentsList = null;
                Set<String> codeAssignmentsSet = null;
                Map<String, ObjectId> baselineCodeAssignmentsMap = null;
                
                ActivityCodeAssignment codeAssignment = null;
                ActivityCodeAssignment baselineCodeAssignment = null;
                
                List<BusinessObject> createList = null;
                List<BusinessObject> updateList = null;
                                
                BODeleteHelper boDeleteHelper = null;
                
                Set<String> fieldSet = null;
                String[] codeAssignmentFields = null;
                
                ObjectId baselineCodeAssignmentObjectId = null;
                ObjectId baselineActivityObjectId = null;
                ObjectId baselineActivityCodeObjectId = null;
                ObjectId baselineActivityCodeTypeObjectId = null;
                
                boolean isNewActivity = false;
                
                resetLogCounters();
               
                // build an array of common fields plus those required to update the activity code assignments with
                fieldSet = new HashSet<String>();
                FieldManager.addCommonFields(fieldSet, false);
                FieldManager.getActivityCodeAssignmentUpdateFields(fieldSet);
                
                // The fetched fields are the common fields plus those this step writes. Fields
                // listed twice collapse in the set.
                codeAssignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
                
                // read all activity code assignments from the baseline project                             
                baselineCodeAssignmentsList = new ArrayList<ActivityCodeAssignment>();
                        
                if(updateActivities && updateActivityCodeAssignment)
                {
                    // READ ALL ACTIVITY CODE ASSIGNMENTS FOR BASELINE PROJECT IN ONE GO
                    boiBaselineCodeAssignments = baselineProject.loadAllActivityCodeAssignments(FieldManager.getActivityCodeAssignmentMatchingFields(), null, null);
                    
                    while(boiBaselineCodeAssignments.hasNext())
                        baselineCodeAssignmentsList.add((ActivityCodeAssignment) boiBaselineCodeAssignments.next());                    
                }
                            
                // build a map of baseline activity code assignments
                baselineCodeAssignmentsMap = new HashMap<String, ObjectId>();
                
                for(int i = 0; i < baselineCodeAssignmentsList.size(); i++)
                {
                    baselineCodeAssignment = (ActivityCodeAssignment) baselineCodeAssignmentsList.get(i);
                    baselineCodeAssignmentsMap.put(baselineCodeAssignment.getActivityObjectId() + "\u2500" + baselineCodeAssignment.getActivityCodeTypeObjectId(), (ObjectId) baselineCodeAssignment.getObjectId());
                }
                            
                // read all activity code assignments from the project
                codeAssignmentsList = new ArrayList<ActivityCodeAssignment>();
                            
                String activityCodeAssignmentFilter = null;
                
                if(updateActivityCodeAssignment && updateActivities)
                {
                    // A non-null filter so the load below runs for every assignment in the
                    // project.
                    activityCodeAssignmentFilter = "";
                }
                else if(addNewActivities && newProjectActivitiesSet.size() > 0)
                {
                    // Without the update option, only assignments of newly added activities are
                    // loaded.
                    activityCodeAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId", newProjectActivitiesSet.toArray());
                }
                                            
                if(activityCodeAssignmentFilter != null)
                {
                    boiCodeAssignments = project.loadAllActivityCodeAssignments(codeAssignmentFields, activityCodeAssignmentFilter, null);
                    
                    while(boiCodeAssignments.hasNext())
                        codeAssignmentsList.add((ActivityCodeAssignment) boiCodeAssignments.next());
                }
               
                // build a set of project activity code assignments
                codeAssignmentsSet = new HashSet<String>();
                
                for(int i = 0; i < codeAssignmentsList.size(); i++)
                {
                    codeAssignment = (ActivityCodeAssignment) codeAssignmentsList.get(i);
                    
                    baselineActivityObjectId = (ObjectId) activityObjectIdsMap.get(codeAssignment.getActivityObjectId());

                    // Codes of project-scoped types are translated through
                    // activityCodeTypeObjectIdsMap. Codes of other scopes keep the project's type
                    // id, so the key matches the baseline as is.
                    if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                    {
                        baselineActivityCodeTypeObjectId = (ObjectId) activityCodeTypeObjectIdsMap.get(codeAssignment.getActivityCodeTypeObjectId());
                        
                        // String concatenation turns a missing mapping into the text "null". An
                        // assignment on an unmapped activity or code type still adds a key, but
                        // one no baseline assignment can match.
                        codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
                    }
                    else
                        codeAssignmentsSet.add(baselineActivityObjectId + "\u2500" + codeAssignment.getActivityCodeTypeObjectId());
                }
                
                // initialize batches
                createList = new ArrayList<BusinessObject>();
                updateList = new ArrayList<BusinessObject>();
    
                // loop through activity code assignments and create missing ones and update any existing ones
                for(int i = 0; i < codeAssignmentsList.size(); i++)
                {
                    setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityCodeAssignments", "Updating Activity Code Assignments") + " (" + (i+1) + "/" + codeAssignmentsList.size() + ")...");

                    codeAssignment = (ActivityCodeAssignment) codeAssignmentsList.get(i);

                    baselineActivityObjectId = (ObjectId) activityObjectIdsMap.get(codeAssignment.getActivityObjectId());

                    if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                    {
                        baselineActivityCodeTypeObjectId = (ObjectId) activityCodeTypeObjectIdsMap.get(codeAssignment.getActivityCodeTypeObjectId());
                        // The code is translated only for project scope. For other scopes this
                        // variable is not read, and the project's code id is used directly.
                        baselineActivityCodeObjectId = (ObjectId) activityCodeObjectIdsMap.get(codeAssignment.getActivityCodeObjectId());
                    }
                    else
                        baselineActivityCodeTypeObjectId = codeAssignment.getActivityCodeTypeObjectId();
                
                    isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
                    
                    // filter only activities against the select activities
                    if(isNewActivity ||
                       isFilteredActivity(codeAssignment.getActivityObjectId()))
                    {               
                        // IGNORE EXISTING CODE ASSIGNMENTS IF "UPDATE EXISTING ACTIVITIES" OPTION NOT CHECKED
                        if(isNewActivity || (updateActivities && updateActivityCodeAssignment))
                        {                            
                            // Records the baseline id of an existing activity that had its
                            // assignments processed.
                            if(!isNewActivity && updateActivities)
                                updatedActivitiesSet.add((ObjectId) activityObjectIdsMap.get(codeAssignment.getActivityObjectId()));
                            
                            // A hit here means the activity already has a code of this type in the
                            // baseline, so its code is replaced rather than a second one added.
                            baselineCodeAssignmentObjectId = (ObjectId) baselineCodeAssignmentsMap.get(baselineActivityObjectId + "\u2500" + baselineActivityCodeTypeObjectId);
                
                            // if code assignment is missing, create it
                            if(baselineCodeAssignmentObjectId == null)
                            {
                                created++;
                                
                                baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession());
                                // No code type is set; the assignment gets it from the code that
                                // is set next.
                                baselineCodeAssignment.setActivityObjectId(baselineActivityObjectId);
    
                                if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                                    baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
                                else
                                    baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());
    
                                // create in batch mode
                                if(batchMode)
                                    batchCreate(baselineCodeAssignment, createList, "ActivityCodeAssignment", 512, null, null);
                                // create individually
                                else
                                    baselineCodeAssignment.create();
                            }
                            // otherwise update the assignment assuming it hasn't just been created
                            else if(ignoreLastUpdateDate || lastUpdateDate == null || !codeAssignment.getLastUpdateDate().before(lastUpdateDate))
                            {
                                // UPDATE EXISTING CODE ASSIGNMENT (IN CASE NEW CODE ASSIGNED TO ACTIVITY)
                                updated++;
                                baselineCodeAssignment = new ActivityCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(), baselineCodeAssignmentObjectId);
                        
                                if(codeAssignment.getActivityCodeTypeScope() == ActivityCodeTypeScope.PROJECT)
                                  baselineCodeAssignment.setActivityCodeObjectId(baselineActivityCodeObjectId);
                                else
                                  baselineCodeAssignment.setActivityCodeObjectId(codeAssignment.getActivityCodeObjectId());
    
                                // update in batch mode
                                if(batchMode)
                                    batchUpdate(baselineCodeAssignment, updateList, "ActivityCodeAssignment", 512);
                                // update individually
                                else
                                    baselineCodeAssignment.update();
                            }
                        }
                    }
                }
    
                // create/update any remaining code assignments in the batch
                if(batchMode)
                {
                    batchCreate(null, createList, "ActivityCodeAssignment", 0, null, null);
                    batchUpdate(null, updateList, "ActivityCodeAssignment", 0);
                }
                
                // build a list of baseline code assignments which no longer exist in the project
                if(updateActivities && updateActivityCodeAssignment)
                {
                    boDeleteHelper = new BODeleteHelper();
                    
                    for(int i = 0; i < baselineCodeAssignmentsList.size(); i++)
                    {
                        baselineCodeAssignment = (ActivityCodeAssignment) baselineCodeAssignmentsList.get(i);
                        
                        // determine if activity is in the filter
                        if(isFilteredActivity(getObjectIdFromBaselineObjectId(baselineCodeAssignment.getActivityObjectId(), baselineActivityObjectIdsMap)) && 
                            !codeAssignmentsSet.contains(baselineCodeAssignment.getActivityObjectId() + "\u2500" + baselineCodeAssignment.getActivityCodeTypeObjectId()))
                        {
                            deleted++; 
                            boDeleteHelper.add(baselineCodeAssignment);
                        }
                    }
                    
                    boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());                       
                }
                                
                logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityCodeAssignments", "Activity Code Assignments"), created, updated, deleted);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
        
    /**
     * Matches project steps to baseline steps by baseline activity id plus the lower-cased step
     * name, so matching ignores case. Two steps on one activity whose names differ only in case
     * share one baseline step. The try encloses the whole loop, so one failing step ends the scan
     * for all the remaining steps.
     */
    private static void buildStepObjectIdsMap(Project project, Map baselineStepsMap)
    {
        try
        {
            BOIterator boiActivitySteps = null;
    
            ActivityStep activityStep = null;
            ObjectId baselineActivityStepObjectId = null;
            
            boiActivitySteps = project.loadAllActivitySteps(FieldManager.getStepMatchingFields(), null, null);
            
            while(boiActivitySteps.hasNext())
            {
                activityStep = (ActivityStep) boiActivitySteps.next();
                
                // baselineStepsMap must be keyed the same way: baseline activity id, U+2500,
                // lower-case name.
                baselineActivityStepObjectId = (ObjectId) baselineStepsMap.get(activityObjectIdsMap.get(activityStep.getActivityObjectId()) + "\u2500" + activityStep.getName().toLowerCase());
                
                if(baselineActivityStepObjectId != null)
                {
                    stepObjectIdsMap.put(activityStep.getObjectId(), baselineActivityStepObjectId);
                    baselineStepObjectIdsMap.put(baselineActivityStepObjectId, activityStep.getObjectId());
                }
                
                // This is recorded for every step, including steps that have no baseline match.
                stepObjectIdToActivityObjectIdMap.put(activityStep.getObjectId(), activityStep.getActivityObjectId());
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
    
    /**
     * Returns null when the id has no entry in the given map.
     */
    private static ObjectId getObjectIdFromBaselineObjectId(ObjectId baselineObjectId, Map<ObjectId, ObjectId> objectIdMap)
    {
        return (ObjectId) objectIdMap.get(baselineObjectId);
    }
    
    /**
     * Copies the editable step values onto the baseline step. The name is not copied because it is
     * the key used to match the two steps.
     */
    private static void updateActivityStep(ActivityStep activityStep, ActivityStep baselineActivityStep)
    {
        try
        {
            baselineActivityStep.setDescription(activityStep.getDescription());
            baselineActivityStep.setWeight(activityStep.getWeight());

            // percent complete may be null
            if(activityStep.getPercentComplete() != null)
                baselineActivityStep.setPercentComplete(activityStep.getPercentComplete());

            baselineActivityStep.setIsCompleted(activityStep.getIsCompleted());
        }
        catch(Exception e)
        {
            handleException(e);
        }
    }
}
