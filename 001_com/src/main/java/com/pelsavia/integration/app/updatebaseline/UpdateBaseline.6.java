package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Activity;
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
 * All state is static and shared across calls. The id maps and sets here are added to but never
 * cleared.
 */
public class UpdateBaseline
{
    /*
     * ID maps for projects
     */
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Reverse of activityObjectIdsMap, from baseline activity ObjectId to project activity
     * ObjectId.
     */
    static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Maps project assignment ObjectId to baseline assignment ObjectId. The delete step checks its
     * values.
     */
    static Map<ObjectId, ObjectId> assignmentObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * Reverse of assignmentObjectIdsMap.
     */
    static Map<ObjectId, ObjectId> baselineAssignmentObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    
    /*
     * State variables
     */
    static Set<ObjectId> newBaselineActivitiesSet = new HashSet<ObjectId>();
    /**
     * Holds baseline activity ObjectIds whose assignments were updated.
     */
    static Set<ObjectId> updatedActivitiesSet = new HashSet<ObjectId>();
    static boolean addNewActivities;
    static boolean updateActivities;
    static boolean updateAssignments;
    static boolean addNewAssignments;
    
    /*
     * Update options
     */
    static boolean batchMode = false;
    static boolean ignoreLastUpdateDate = false;
    /**
     * When null, no date check is applied to updates.
     */
    static Date lastUpdateDate = null;
    /**
     * Null means no filtering, and an empty set means no activity passes.
     */
    static Set<ObjectId> filteredActivitiesSet = null;
    
    /*
     * Summary statistics
     */
    static int created = 0;
    /**
     * These totals are added to by this class's update and delete steps and passed to
     * logSummaryStatistics.
     */
    static int updated = 0;
    static int deleted = 0;
    
    
    private static void updateActivityAssignments (
    		Project project,
    		BaselineProject baselineProject
    		)
    {
        try
        {
            // Nothing is done unless new activities are being added or both activities and
            // assignments are being updated.
            if (!addNewActivities && !(updateActivities && updateAssignments))
            {
                return;
            }
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Assignments"));
            setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Assignments"));
            BOIterator boiAssignments = null;
            BOIterator boiBaselineAssignments = null;
            
            List<ResourceAssignment> assignmentsList = null;
            List<ResourceAssignment> baselineAssignmentsList = null;
            Map<String, ResourceAssignment> assignmentsMap = null;
            Map<String,ObjectId> baselineAssignmentsMap = null;
            ResourceAssignment assignment = null;
            ResourceAssignment baselineAssignment = null;
            ResourceAssignment loopAheadAssignment = null;
            ObjectId baselineActivityObjectId = null;
            ObjectId baselineAssignmentObjectId = null;
            Set<String> fieldSet = null;
            String[] assignmentFields = null;
            
            List<ResourceAssignment> assignmentObjects = null;
            List<ResourceAssignment> secondaryAssignmentObjects = null;
            List<BusinessObject> createList = null;
            List<BusinessObject> updateList = null;
            List<BusinessObject> secondaryCreateList = null;
            List<BusinessObject> secondaryUpdateList = null;
            BODeleteHelper boDeleteHelper = null;
            boolean isNewActivity = false;
            boolean isNewAssignment = false;
            
            ObjectId currentActivityObjectId = null;
            int iTotalLaborCount = 0;
            int iTotalNonlaborCount = 0;
            int iTotalMaterialCount = 0;
            int iProcessedLaborCount = 0;
            int iProcessedNonlaborCount = 0;
            int iProcessedMaterialCount = 0;
            resetLogCounters();
            
            /*
             * Load assignment fields
             */
            fieldSet = new HashSet<String>();
            FieldManager.addCommonFields(fieldSet,true);
            FieldManager.getActivityAssignmentUpdateFields(fieldSet);
            // The fields loaded for project assignments: the common fields plus the assignment
            // update fields.
            assignmentFields = fieldSet.toArray(new String[fieldSet.size()]);
            
            /*
             * Load all baseline resource assignments
             */
            baselineAssignmentsList = new ArrayList<ResourceAssignment>();
            if (updateActivities && updateAssignments)
            {
                // Baseline assignments are loaded only when updating. When only new activities are
                // added, the baseline map stays empty and every loaded assignment becomes a
                // create.
                boiBaselineAssignments = baselineProject.loadAllResourceAssignments(FieldManager.getAssignmentMatchingFields(),null,null);
                while (boiBaselineAssignments.hasNext())
                {
                    baselineAssignmentsList.add((ResourceAssignment)boiBaselineAssignments.next());
                }
            }
            
            /*
             * Build a map of all baseline resource assignments
             */
            baselineAssignmentsMap = new HashMap<String, ObjectId>();
            for (int i=0; i<baselineAssignmentsList.size(); i++)
            {
                baselineAssignment = (ResourceAssignment)baselineAssignmentsList.get(i);
                // The match key joins activity, resource, role, cost account and price per unit
                // with "─". Null parts become the text "null". If two baseline assignments share a
                // key, the later one replaces the earlier.
                baselineAssignmentsMap.put(baselineAssignment.getActivityObjectId()+"─"+baselineAssignment.getResourceObjectId()+"─"+baselineAssignment.getRoleObjectId()+"─"+baselineAssignment.getCostAccountObjectId()+"─"+baselineAssignment.getPricePerUnit(),baselineAssignment.getObjectId());
            }
            
            /*
             * Add entries mapping the ObjectIds of the baseline resource assignments
             * to the ObjectIds of their corresponding source assignments
             */
            buildAssignmentObjectIdsMap(project,baselineAssignmentsMap);
            
            /*
             * Load all activity resource assignments
             */
            assignmentsList = new ArrayList<ResourceAssignment>();
            // A null filter means no project assignments are loaded. An empty filter loads all of
            // them. Otherwise only assignments of newly added baseline activities are loaded.
            String activityAssignmentFilter = null;
            if (updateAssignments && updateActivities)
            {
            	activityAssignmentFilter = "";
            }
            else if (addNewActivities && newBaselineActivitiesSet.size() > 0)
            {
            	activityAssignmentFilter = SQLStatementUtil.getORClause("ActivityObjectId",newBaselineActivitiesSet.toArray());
            }
            if (activityAssignmentFilter != null)
            {
            	// Sorting by ActivityObjectId keeps each activity's assignments contiguous. The
            	// per-activity counters and the loop-ahead count below depend on that order.
            	boiAssignments = project.loadAllResourceAssignments(assignmentFields,activityAssignmentFilter,"ActivityObjectId");
            	while (boiAssignments.hasNext())
            	{
            		assignmentsList.add((ResourceAssignment)boiAssignments.next());
            	}
            }

            /*
             * Build a map of all activity resource assignments
             */
            assignmentsMap = new HashMap<String, ResourceAssignment>();
            for (int i=0; i<assignmentsList.size(); i++)
            {
                assignment = (ResourceAssignment)assignmentsList.get(i);
                baselineActivityObjectId = (ObjectId)activityObjectIdsMap.get(assignment.getActivityObjectId());
                // The project side builds its key from the mapped baseline activity ObjectId, so
                // its keys line up with the baseline keys built above.
                assignmentsMap.put(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit(),assignment);
            }
            
            /*
             * Map project resource assignments to their existing baseline resource assignments
             */
            createList = new ArrayList<BusinessObject>();
            secondaryCreateList = new ArrayList<BusinessObject>();
            assignmentObjects = new ArrayList<ResourceAssignment>();
            secondaryAssignmentObjects = new ArrayList<ResourceAssignment>();
            updateList = new ArrayList<BusinessObject>();
            secondaryUpdateList = new ArrayList<BusinessObject>();
            // This first pass records every existing baseline match before anything is deleted.
            // The delete step keeps any baseline assignment that appears as a value here.
            for (int i=0; i<assignmentsList.size(); i++)
            {
                assignment = (ResourceAssignment)assignmentsList.get(i);
                
                /*
                 * Get corresponding baseline activity
                 */
                baselineActivityObjectId = (ObjectId)activityObjectIdsMap.get(assignment.getActivityObjectId());
                // Project assignments whose activity has no baseline counterpart are skipped.
                if (baselineActivityObjectId != null)
                {
                    /*
                     * See if the baseline activity is new
                     */
                	isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
                	
                	/*
                	 * See if activity is filtered
                	 */
                	if (isNewActivity || isFilteredActivity(assignment.getActivityObjectId()))
                	{
	                    /*
                         * Attempt to locate a corresponding baseline resource assignment for this project resource assignment
                         */
                        baselineAssignmentObjectId = (ObjectId)baselineAssignmentsMap.get(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit());
                        if (baselineAssignmentObjectId != null)
                        {
                            assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
                            baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId());                        
                        }
                    }
                }
            }
            
            if (updateActivities && updateAssignments)
            {
		        /*
		         * Delete baseline resource assignments that no longer exist in the project
		         */
		        boDeleteHelper = new BODeleteHelper();
		        for (int i=0; i<baselineAssignmentsList.size(); i++)
		        {
		            baselineAssignment = (ResourceAssignment)baselineAssignmentsList.get(i);
		            // A baseline assignment is deleted only when its activity passes the filter
		            // and no project assignment was matched to it. containsValue scans the whole
		            // map for each baseline assignment.
		            if (
		            		isFilteredActivity(
		            				getObjectIdFromBaselineObjectId(
		            						baselineAssignment.getActivityObjectId(),
		            						baselineActivityObjectIdsMap
		            						))
		            && (!assignmentObjectIdsMap.containsValue(baselineAssignment.getObjectId())))
		            {
		            	deleted++;
		            	boDeleteHelper.add(baselineAssignment);
		            }
		        }
		        // Deletes run before the update loop, so removed baseline assignments are never
		        // matched or updated below.
		        boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	        }

            /*
             * Get helper class that provides field update logic
             */
            ResourceAssignmentHelper assignmentHelper = (ResourceAssignmentHelper)BOHelperMap.getBOHelper(ResourceAssignment.class);

            /*
             * Update baseline resource assignments
             */
            for (int i=0; i<assignmentsList.size(); i++)
            {
            	// Errors are handled per assignment, so one failing assignment does not stop the
            	// rest.
            	try
                {
	                setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingActivityAssignments", "Updating Activity Resource/Rolw Assignments") + " (" + (i+1) + "/" + assignmentsList.size() +")...");
	                assignment = (ResourceAssignment)assignmentsList.get(i);
	                
	                /*
	                 * Get corresponding baseline activity
	                 */
	                baselineActivityObjectId = activityObjectIdsMap.get(assignment.getActivityObjectId());
	                if (baselineActivityObjectId != null)
	                {
	                    /*
	                     * See if the baseline activity is new
	                     */
	                	isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);
	                	
	                	/*
	                	 * See if activity is filtered
	                	 */
	                	if (isNewActivity || isFilteredActivity(assignment.getActivityObjectId()))
	                	{
	                		/*
		                     * Get corresponding baseline assignment. If it doesn't exist, add new one.
		                     */
		                    isNewAssignment = false;
		                    
		                    // Counters restart whenever the activity changes. If assignments of
		                    // one activity were split apart, that activity would be counted twice
		                    // with partial totals.
		                    if (!assignment.getActivityObjectId().equals(currentActivityObjectId))
		                    {
		                        /*
		                         * Reset for new activity
		                         */
		                        currentActivityObjectId = assignment.getActivityObjectId();
		                        iTotalLaborCount = 0;
		                        iTotalNonlaborCount = 0;
		                        iTotalMaterialCount = 0;
		                        iProcessedLaborCount = 0;
		                        iProcessedNonlaborCount = 0;
		                        iProcessedMaterialCount = 0;
		                        
		                        /*
		                         * Calculate total number of assignments for each type of resource
		                         */
		                        for (int j=i; j<assignmentsList.size(); j++)
		                        {
		                            loopAheadAssignment = (ResourceAssignment)assignmentsList.get(j);
		                            if (!loopAheadAssignment.getActivityObjectId().equals(currentActivityObjectId))
		                            {
		                                break;
		                            }
		                            if (loopAheadAssignment.getResourceType().intValue() == ResourceType.LABOR.intValue())
		                            {
		                                iTotalLaborCount++;
		                            }
		                            else if (loopAheadAssignment.getResourceType().intValue() == ResourceType.NONLABOR.intValue())
		                            {
		                                iTotalNonlaborCount++;
		                            }
		                            else if (loopAheadAssignment.getResourceType().intValue() == ResourceType.MATERIAL.intValue())
		                            {
		                                iTotalMaterialCount++;
		                            }
		                        }
		                    }
		                    
		                    /*
		                     * Increment number of processed assignments for this resource type
		                     */
		                    if (assignment.getResourceType().intValue() == ResourceType.LABOR.intValue())
		                    {
		                        iProcessedLaborCount++;
		                    }
		                    else if (assignment.getResourceType().intValue() == ResourceType.NONLABOR.intValue())
		                    {
		                        iProcessedNonlaborCount++;
		                    }
		                    else if (assignment.getResourceType().intValue() == ResourceType.MATERIAL.intValue())
		                    {
		                        iProcessedMaterialCount++;
		                    }
		                    
		                    /*
		                     * Attempt to locate a corresponding baseline resource assignment for this project resource assignment
		                     */
		                    baselineAssignmentObjectId = (ObjectId)baselineAssignmentsMap.get(baselineActivityObjectId+"─"+assignment.getResourceObjectId()+"─"+assignment.getRoleObjectId()+"─"+assignment.getCostAccountObjectId()+"─"+assignment.getPricePerUnit());
		                    // A new baseline assignment is created only when no match exists and
		                    // either new assignments are allowed or its activity was itself just
		                    // added.
		                    if (baselineAssignmentObjectId == null && (addNewAssignments || isNewActivity))
		                    {
		                        /*
		                         * Create new baseline assignments
		                         */
		                    	created++;
		                        isNewAssignment = true;
		                        baselineAssignment = new ResourceAssignment(ApplicationContextFactory.getApplicationContext().getSession());
		                        baselineAssignment.setActivityObjectId(baselineActivityObjectId);
		                        baselineAssignment.setResourceObjectId(assignment.getResourceObjectId());
		                        baselineAssignment.setRoleObjectId(assignment.getRoleObjectId());
		                        baselineAssignment.setCostAccountObjectId(assignment.getCostAccountObjectId());
		                        baselineAssignment.setIsPrimaryResource(assignment.getIsPrimaryResource());
		                        if (assignment.getPricePerUnit() != null)
		                        {
		                        	baselineAssignment.setPricePerUnit(assignment.getPricePerUnit());
		                        }
		                        
		                        updateActivityAssignment(assignment,baselineAssignment,assignmentHelper,isNewAssignment);
		                        // In batch mode, the last new assignment of each resource type on
		                        // an activity goes to the secondary list, and all others go to the
		                        // primary list. With two labor and one material, the first labor
		                        // goes to createList, and the second labor and the material go to
		                        // secondaryCreateList.
		                        if (batchMode)
		                        {
		                            if (iTotalLaborCount != 0 && iProcessedLaborCount == iTotalLaborCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                // Zeroing the processed count means later assignments of
		                                // this type on the same activity can no longer equal the
		                                // total, so they fall through to the primary list.
		                                iProcessedLaborCount = 0;
		                            }
		                            else if (iTotalNonlaborCount != 0 && iProcessedNonlaborCount == iTotalNonlaborCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                iProcessedNonlaborCount = 0;
		                            }
		                            else if (iTotalMaterialCount != 0 && iProcessedMaterialCount == iTotalMaterialCount)
		                            {
		                                secondaryAssignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,secondaryCreateList,"ResourceAssignment",512,secondaryAssignmentObjects,assignmentObjectIdsMap);
		                                iProcessedMaterialCount = 0;
		                            }
		                            else
		                            {
		                                assignmentObjects.add(assignment);
		                                batchCreate(baselineAssignment,createList,"ResourceAssignment",512,assignmentObjects,assignmentObjectIdsMap);
		                            }
		                        }
		                        else
		                        {
		                            /*
		                             * Create baseline resource assignment and save its ObjectId
		                             */
		                            baselineAssignmentObjectId = baselineAssignment.create();
		                            assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
		                            baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId()); 
		                        }
		                    }
		                    else if (baselineAssignmentObjectId != null && updateAssignments && (ignoreLastUpdateDate || lastUpdateDate == null || !assignment.getLastUpdateDate().before(lastUpdateDate)))
		                    {
		                        /*
		                         * Update existing baseline assignment
		                         */
		                    	updated++;
		                    	// Only pre-existing baseline activities are recorded as updated.
		                    	// Activities added in this run are tracked in
		                    	// newBaselineActivitiesSet instead.
		                    	if (!isNewActivity && updateActivities)
		                        {
		                            updatedActivitiesSet.add((ObjectId)activityObjectIdsMap.get(assignment.getActivityObjectId()));
		                        }
		                        // Building the object with the existing ObjectId lets update()
		                        // modify that baseline assignment instead of creating one.
		                        baselineAssignment = new ResourceAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineAssignmentObjectId);
		                        updateActivityAssignment(assignment,baselineAssignment,assignmentHelper,isNewAssignment);
		                        if (batchMode)
		                        {
		                            // Updates are split between the primary and secondary lists by
		                            // the same last-of-type rule used for creates.
		                            if (iTotalLaborCount != 0 && iProcessedLaborCount == iTotalLaborCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedLaborCount = 0;
		                            }
		                            else if (iTotalNonlaborCount != 0 && iProcessedNonlaborCount == iTotalNonlaborCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedNonlaborCount = 0;
		                            }
		                            else if (iTotalMaterialCount != 0 && iProcessedMaterialCount == iTotalMaterialCount)
		                            {
		                                batchUpdate(baselineAssignment,secondaryUpdateList,"ResourceAssignment",512);
		                                iProcessedMaterialCount = 0;
		                            }
		                            else
		                            {
		                                batchUpdate(baselineAssignment,updateList,"ResourceAssignment",512);
		                            }
		                        }
		                        else
		                        {
		                            baselineAssignment.update();
		                        }
		                        // The mapping is recorded again after the update so both maps hold
		                        // the pair even in batch mode.
		                        assignmentObjectIdsMap.put(assignment.getObjectId(),baselineAssignmentObjectId);
		                        baselineAssignmentObjectIdsMap.put(baselineAssignmentObjectId,assignment.getObjectId());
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
             * Provision for any records left in the batch create/update lists
             */
            if (batchMode)
            {
            	// A null object with a size of 0 sends whatever is left in each create and update
            	// list after the loop.
            	batchCreate(null,createList,"ResourceAssignment",0,assignmentObjects,assignmentObjectIdsMap);
            	batchCreate(null,secondaryCreateList,"ResourceAssignment",0,secondaryAssignmentObjects,assignmentObjectIdsMap);
            	batchUpdate(null,updateList,"ResourceAssignment",0);
            	batchUpdate(null,secondaryUpdateList,"ResourceAssignment",0);
            }
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityResourceAssignments", "Activity Resource Assignments"),created,updated,deleted);
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    
    /**
     * Project activities are matched to baseline activities by lower-cased Id, so
     * baselineActivitiesMap must be keyed by lower-cased Id. Unmatched activities get no map
     * entry.
     */
    private static void buildActivityObjectIdsMap (
			Project project,
			Map baselineActivitiesMap
			)
    {
        try
        {
            BOIterator boiProjectActivities = null;
            Activity projectActivity = null;
            Activity baselineActivity = null;
            ObjectId baselineActivityObjectId = null;
            
            /*
             * Load all activities for this project
             */
            boiProjectActivities = project.loadAllActivities(FieldManager.getActivityMatchingFields(),null,null);
            while (boiProjectActivities.hasNext())
            {
                projectActivity = (Activity)boiProjectActivities.next();
                
                /*
                 * Locate the corresponding activity in the baseline
                 */
                baselineActivity = (Activity)baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
                if (baselineActivity != null)
                {
                    /*
                     * Add an entry mapping the ObjectId of the baseline activity
                     * to the ObjectId of its corresponding source activity
                     */
                    activityObjectIdsMap.put(projectActivity.getObjectId(),baselineActivity.getObjectId());
                    baselineActivityObjectIdsMap.put(baselineActivity.getObjectId(),projectActivity.getObjectId());
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }
    
    
    /**
     * Decides whether a project activity passes the activity filter. A null filter set passes
     * every activity, and an empty set passes none. Otherwise the ObjectId's string form is looked
     * up. If an exception occurs, the default true is returned.
     */
    private static boolean isFilteredActivity (
    		ObjectId projectActivityObjectId
    		)
    {
    	boolean isFiltered = true;
    	try
    	{
    		if (filteredActivitiesSet != null)
    		{
	    		if (filteredActivitiesSet.size() == 0)
	    		{
	    			isFiltered = false;
	    		}
	    		else if (filteredActivitiesSet.size() > 0)
	    		{
	    			isFiltered = filteredActivitiesSet.contains(projectActivityObjectId.toString());
	    		}
    		}
    	}
    	catch (Exception e)
    	{
    		handleException(e);
    	}
    	return isFiltered;
    }
    
}
