package com.pelsavia.integration.app.schedcomp.hierarchy;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.ScheduleDataLoader;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loads the data of a project (left) and a project or baseline (right) for comparison
 */
public final class ScheduleComparison
{
    /**
     * The objects compared by this instance.
     */
    BusinessObject leftObject;
    BusinessObject rightObject;
    /**
     * Each compare call appends one entry, so an entry's index depends on the order of the calls.
     */
    List leftResults = new ArrayList();
    List rightResults = new ArrayList();

    /**
     * Constructor
     * @param left project
     * @param right project or baseline project
     */
    public ScheduleComparison(BusinessObject left, BusinessObject right)
    {
        leftObject = left;
        rightObject = right;
    }

    /**
     * Based on the given type, use the appropriate method to load the data
     * of both sides
     * @param type String
     * @param selectFields String[]
     * @param groupByFields String[]
     * @return boolean false if the type is unknown or cannot be compared
     */
    public boolean compareType(String type, String[] selectFields, String[] groupByFields)
    {
        // Type names match regardless of case. An unknown type adds nothing and returns false.
        if (type.equalsIgnoreCase("Project"))
        {
            compareProject(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("Activity"))
        {
            compareActivities(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("WBS"))
        {
            compareWbs(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("ActivityExpense"))
        {
            compareActivityExpenses(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("PredecessorRelationship"))
        {
            comparePredecessors(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("SuccessorRelationship"))
        {
            compareSuccessors(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("Relationship"))
        {
            compareRelationships(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("ResourceAssignment"))
        {
            compareResourceAssignments(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("ActivityStep"))
        {
            compareActivitySteps(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("ScheduleOptions"))
        {
            // Returns false when the right side is a baseline. In that case only the left list
            // gets an entry.
            return compareScheduleOptions(selectFields, groupByFields);
        }
        else if (type.equalsIgnoreCase("ActivityNote"))
        {
            compareActivityNotes(selectFields, groupByFields);
            return true;
        }
        else if (type.equalsIgnoreCase("ActivityCode"))
        {
            compareActivityCodes(selectFields, groupByFields);
            return true;
        }
        return false;
    }

    /**
     * Query and retrieve values for activity codes of the activities
     * held in the second entry of each result list
     *
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareActivityCodes(String[] selectFields, String[] groupByFields)
    {
        Map rightActivityCodes;
        Map leftActivityCodes;

        ScheduleDataLoader queryHelper = new ScheduleDataLoader();

        //left result hierarchy
        Map leftMap = new HashMap();
        // Requires an activity map at index 1 of both result lists. For example, compareProject
        // followed by compareActivities leaves the project at index 0 and the activity map at
        // index 1.
        Map map = (Map)leftResults.get(1);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext())
        {
             Object key = iter.next();
             Activity activity = (Activity)map.get(key);
             leftActivityCodes = queryHelper.getActivityCodeMap(selectFields, null, null, activity, groupByFields);
             // Each activity's code map is stored under the same key the activity had, so both
             // sides line up by key.
             leftMap.put(key, leftActivityCodes);
        }
        leftResults.add(leftMap);

        //right result hierarchy
        Map rightMap = new HashMap();
        map = (Map)rightResults.get(1);
        iter = map.keySet().iterator();
        while (iter.hasNext())
        {
            Object key = iter.next();
            Activity activity = (Activity)map.get(key);
            rightActivityCodes = queryHelper.getActivityCodeMap(selectFields, null, null, activity, groupByFields);
            rightMap.put(key, rightActivityCodes);
        }
        rightResults.add(rightMap);
    }

    /**
     * Load the WBS of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareWbs(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectWbsMap(selectFields, null, null, (Project)leftObject, groupByFields));

        // The right side is cast to BaselineProject whenever it is not a Project.
        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectWbsMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineWbsMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Reload both sides with the selected fields
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareProject(String[] selectFields, String[] groupByFields)
    {
        try
        {
            ScheduleDataLoader queryHelper = new ScheduleDataLoader();

            //LEFT DATA RESULTS
            leftObject = queryHelper.loadProject(selectFields, leftObject.getObjectId());
            leftResults.add(leftObject);

            //RIGHT DATA RESULTS
            //right side is either a project or a baseline
            if (rightObject instanceof Project)
            {
                rightObject = queryHelper.loadProject(selectFields, ((Project)rightObject).getObjectId());
                rightResults.add(rightObject);
            }
            else
            {
                rightObject = queryHelper.loadBaselineProject(selectFields, ((BaselineProject)rightObject).getObjectId());
                rightResults.add(rightObject);
            }
        }
        catch (PrimaveraException e)
        {
            // If loading fails, one side may have no entry while the other does.
            AppContextHolder.getInstance().log(e);
        }
    }

    /**
     * Load the activities of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareActivities(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectActivityMap(selectFields, null, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectActivityMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineActivityMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the resource assignments of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareResourceAssignments(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectResourceMap(selectFields, null, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectResourceMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineResourceMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the activity expenses of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareActivityExpenses(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectExpenseMap(selectFields, null, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectExpenseMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineExpenseMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the relationships having a successor activity on both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareSuccessors(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        // Keeps only relationships that have a successor activity. The same clause is applied to
        // both sides.
        String whereClause = "SuccessorActivityObjectId is not null";
        leftResults.add(queryHelper.getProjectRelationshipMap(selectFields, whereClause, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectRelationshipMap(selectFields, whereClause, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineRelationshipMap(selectFields, whereClause, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load all relationships of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareRelationships(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectRelationshipMap(selectFields, null, null,(Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectRelationshipMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineRelationshipMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the relationships having a predecessor activity on both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void comparePredecessors(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        // Keeps only relationships that have a predecessor activity. The same clause is applied to
        // both sides.
        String whereClause = "PredecessorActivityObjectId is not null";
        leftResults.add(queryHelper.getProjectRelationshipMap(selectFields, whereClause, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectRelationshipMap(selectFields, whereClause, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineRelationshipMap(selectFields, whereClause, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the activity notes of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareActivityNotes(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectNoteMap(selectFields, null, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectNoteMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineNoteMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the activity steps of both sides
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private void compareActivitySteps(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.getProjectStepMap(selectFields, null, null, (Project)leftObject, groupByFields));

        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.getProjectStepMap(selectFields, null, null, (Project)rightObject, groupByFields));
        }
        else
        {
            rightResults.add(queryHelper.getBaselineStepMap(selectFields, null, null, (BaselineProject)rightObject, groupByFields));
        }
    }

    /**
     * Load the schedule options of both sides, only possible when the right side is a project
     * @param selectFields String[]
     * @param groupByFields String[]
     */
    private boolean compareScheduleOptions(String[] selectFields, String[] groupByFields)
    {
        ScheduleDataLoader queryHelper = new ScheduleDataLoader();
        leftResults.add(queryHelper.loadScheduleOptions(selectFields, (Project)leftObject));
        if (rightObject instanceof Project)
        {
            rightResults.add(queryHelper.loadScheduleOptions(selectFields, (Project)rightObject));
            return true;
        }
        return false;
    }

    public List getLeftResults()
    {
        return leftResults;
    }

    public List getRightResults()
    {
        return rightResults;
    }
}
