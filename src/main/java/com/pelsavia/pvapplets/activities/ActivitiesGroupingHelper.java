package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.guisupport.gantt.GanttUtil;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesGroupingHelper
    extends GroupingHelper
{
    public final static String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+";
    
    /**
     * Maps BO objectIds to its contained BO object
     */
    protected Map<String, BusinessObject> m_objectIdToBOMap = new HashMap<String, BusinessObject>();
    
    public ActivitiesGroupingHelper(PSessionCommands session,
                             GroupSortDef groupSortDef, String groupFieldTakenOut,
                             UDFFieldDefs udfFieldDefs, Set<? extends BusinessObject> boSet,
                             HoursPerPeriod rollupCalendarHrs)
    {
        super(session, groupSortDef, groupFieldTakenOut, udfFieldDefs, rollupCalendarHrs);
        // The set-based constructor turns off order fields and fills the id map right away; the
        // other constructor leaves the map empty until it is filled.
        this.m_needOrderFields = false;
        setHierarchyBOSet(boSet);

    }

    public ActivitiesGroupingHelper(PSessionCommands session,
                             GroupSortDef groupSortDef, String groupFieldTakenOut,
                             UDFFieldDefs udfFieldDefs, HoursPerPeriod rollupCalendarHrs)
    {
        super(session, groupSortDef, groupFieldTakenOut, udfFieldDefs, rollupCalendarHrs);
    }

    /**
     * Creates a GanttTreeNode given the business object and
     * node group
     * @param newBO BO of node
     * @param idValue ID value of node
     * @param groupSpec GroupSpec which created this node
     * @param groupLevel Level of grouping on which the node is located
     * @param isGroup True if a group, False otherwise
     * @return PmAppTreeNode for this node
     */
    @Override
    protected PmAppTreeNode createTreeNode(BusinessObject newBO,
                                               Object idValue,
                                               String groupTitle,
                                               GroupSpec groupSpec,
                                               int groupLevel,
                                               boolean isGroup)
    {
        GanttTreeNode treeNode =
            (GanttTreeNode)super.createTreeNode(newBO, idValue, groupTitle,
                                                groupSpec, groupLevel, isGroup);
        
        // Band order is set only for group nodes with a group spec and only once the id map holds
        // objects.
        if (isGroup && treeNode.getGroupSpec() != null)
        {
            if (m_objectIdToBOMap.isEmpty())
                return treeNode;
            
            try
            {
                String idField = treeNode.getGroupSpec().getIdField();
                
                //Are we trying to group with wbs or with activity code
                boolean wbsGroupField = idField.equals(ActivityDef.FLD_WbsId);
                if(!(idField.matches(ActivitiesGroupingHelper.ACTIVITY_CODE_FIELD_PATTERN) || wbsGroupField))
                {
                    return treeNode;
                }
                
                //The id is the part of the group value after the ':'
                if(idValue != null && idValue.toString().length() > 0)
                {
                    String groupingId = idValue.toString();
                    
                    // Keeps the text after the first ':'; with no ':' indexOf gives -1, so the
                    // whole value is kept.
                    groupingId = groupingId.substring(groupingId.indexOf( (int)':') + 1);
                    
                    if(groupingId == null || groupingId.length() == 0)
                    {
                        return treeNode;
                    }
                    
                    BusinessObject associatedBusinessObject = m_objectIdToBOMap.get(groupingId);
                    if(associatedBusinessObject != null)
                    {
                        // The band order comes from the WBS or activity code sequence number, so
                        // groups keep their defined order and not an alphabetical one.
                        treeNode.setBandOrderId(associatedBusinessObject.getRawInt(wbsGroupField ? ProjwbsDef.FLD_SequenceNum : ActivityCodeDef.FLD_SequenceNum));
                    }
                }
            }
            catch (PhoenixException px)
            {
                px.printStackTrace();
            }
        }
                
        return treeNode;
    }
    
    /**
     * Builds the map of BO object id's to the corresponding BO objects.
     * @param boSet Set of all BO objects.
     */
    public final void setHierarchyBOSet(Set<? extends BusinessObject> boSet)
    {
        // The map is rebuilt from scratch; objects whose id lookup throws are left out.
        m_objectIdToBOMap.clear();
        
        for (BusinessObject bo : boSet)
        {
            try
            {
                m_objectIdToBOMap.put(bo.getObjectId().toString(), bo);
            }
            catch (PhoenixException px)
            {
                //should not get invalid id exceptions here
            }
        }
    }
    
    public void addBusinessObjectToMap(BusinessObject objectToAdd, String objectId)
    {
        this.m_objectIdToBOMap.put(objectId, objectToAdd);
    }
    
    
    /**
     * Retrieves Id - Name of fields either included in the grouping hierarchy
     * or related to the fields in the grouping hierarchy.
     */
    protected void getParentIdAndNameInHierarchy(GroupSpec groupSpec,
                                                 BusinessObject boObj,
                                                 List<Object> groupFieldIdList,
                                                 List<String> groupFieldList)
        throws PhoenixException
    {
        int levelToGet = groupSpec.getToLevel();
        // A to-level of 0 means no parent path is wanted.
        if (levelToGet == 0) return;

        String field = groupSpec.getIdField();

        try
        {
            //WBS represent special case due to hierarchy path
            if(ActivityDef.FLD_WbsId.equals(field))
            {
                findBOPath(boObj.getRawString(field), levelToGet, groupFieldIdList, groupFieldList);
                return;
            }
            else if (field.matches(ACTIVITY_CODE_FIELD_PATTERN))
            {
                // An activity code group field such as "EPSActivityCodeType:7" becomes
                // "ActivityCodeTypeId_7" before the raw value is read.
                field = field.replace(':', '_');
                
                int position = field.indexOf('_');
                
                if(position >= 0)
                    field = "ActivityCodeTypeId_" + field.substring(position + 1);
                
                findBOPath(boObj.getRawString(field), levelToGet, groupFieldIdList, groupFieldList);
                return;
            }            
        }
        catch (PhoenixException px)
        {
            // A missing field or lookup failure leaves the lists as they were.
            ;
        }
    }
    
    /**
     * Finds the hierarchy path of a WBS or activity code
     *
     * @param currentObjectId BO object id
     * @param levelToGet Level to get; 0 = all
     * @param groupFieldIdList List of current hierarchy objectId.
     * @param groupFieldList List of current hierarchy names.
     */
    protected void findBOPath(String currentObjectId, int levelToGet, List<Object> groupFieldIdList, List<String> groupFieldList) throws PhoenixException
    {
        BusinessObject currentBO = m_objectIdToBOMap.get(currentObjectId);
        // Both lists are cleared first, so they only hold the path found here, root first.
        groupFieldIdList.clear();
        groupFieldList.clear();
        
        // Walks parent links through the map; the loop ends when a parent id is not in the map, so
        // the path only includes objects that were loaded.
        while(currentBO != null)
        {
            // Any other object type leaves the current id unchanged, so the same object is found
            // again and the loop never ends.
            if(currentBO instanceof Projwbs)
            {
                groupFieldIdList.add(0, currentBO.getRawValue(ProjwbsDef.FLD_WbsId));
                groupFieldList.add(0, currentBO.getRawString(ProjwbsDef.FLD_ShortName));
                //Get next parent
                currentObjectId = ((Projwbs)currentBO).getParentWbsId();
            }
            else if(currentBO instanceof ActivityCode)
            {
                groupFieldIdList.add(0, currentBO.getRawValue(ActivityCodeDef.FLD_ActivityCodeId));
                groupFieldList.add(0, currentBO.getRawString(ActivityCodeDef.FLD_ActivityCodeName));
                
                //Get next parent
                currentObjectId = ((ActivityCode)currentBO).getParentActivityCodeId();
            }
            
            //Get the next BO pointed by the parent
            currentBO = m_objectIdToBOMap.get(currentObjectId);
        }
        
        int numItems = groupFieldIdList.size();
        if (levelToGet > 0)
        {
            // numItems is capped at levelToGet, but the lists themselves are not trimmed; it is
            // only used to spot an empty path.
            numItems = (numItems < levelToGet) ? numItems : levelToGet;
        }        
        
        // An empty path gets one blank entry so callers always see at least one level.
        if (numItems <= 0)
        {
            groupFieldIdList.add(0, "");
            groupFieldList.add(0, "");
        }
    }
    
    /**
     * Converts a group id value; dates are rolled back to the start of the
     * group interval.
     */
    protected Object convertGroupIdValue(String groupIdFieldName, Object groupVal, GroupSpec gSpec)
    {
        if (groupVal == null)
        {
            groupVal = "";
        }
        else if (ProjwbsDef.FLD_WbsId.equals(groupIdFieldName))
        {
            // WBS ids are compared as strings, so values of other types and strings group
            // together.
            groupVal = groupVal.toString();
        }
        else if (groupVal instanceof Date)
        {
            String groupInterval = gSpec.getGroupInterval();
            // A date is moved to the start of its interval only when an interval is set; otherwise
            // the exact date is kept.
            if (groupInterval != null && groupInterval.length() > 0)
            {
                Date ts = (Date)groupVal;
                Calendar cal = new GregorianCalendar();
                cal.setTime(ts);
                // The first day of week must be set before rolling, so week grouping follows the
                // configured start day.
                cal.setFirstDayOfWeek(m_firstDayOfWeek);
                convertDateToInterval(cal, groupInterval);
                groupVal = cal.getTime();
            }
        }
        
        return groupVal;
    }
    
    protected void convertDateToInterval(Calendar cal, String groupInterval)
    {
        if ( groupInterval.equals("day") )
        {
            CalendarUtil.rollToBeginningOfDay(cal);
        }
        else if (groupInterval.equals("week") ||
            groupInterval.equals("weekOfYear"))
        {
            // set the time to midnight
            CalendarUtil.rollToBeginningOfDay(cal);
            // get the first day of week for this date
            int firstDayOfWeek = m_firstDayOfWeek;
            CalendarUtil.rollBackToBeginningOfWeek(cal, firstDayOfWeek);
        }
        else if (groupInterval.equals("month"))
        {
            CalendarUtil.rollBackToBeginningOfMonth(cal);
        }
        else if (groupInterval.equals("year"))
        {
            CalendarUtil.rollBackToBeginningOfYear(cal);
        }
        else if (groupInterval.equals("quarter"))
        {
            CalendarUtil.rollBackToBeginningOfQuarter(cal);
        }
        else if ( groupInterval.equals("financialPeriod") )
        {
            //Only perform this operation if a valid financial periods dictionary exists
            if (m_financialPeriodHelper != null &&
                    !m_financialPeriodHelper.isInvalid())
            {
                Date d = cal.getTime();
                if (m_financialPeriodHelper.isDateWithinAnyFinancialPeriod(d))
                {
                    Date startDate = m_financialPeriodHelper.getFinancialPeriodStartDate(d);
                    cal.setTime(startDate);
                }
                else
                {
                    //Out of bounds: use the day after the end of the
                    //financial period dictionary
                    Date newDate =
                        m_financialPeriodHelper.getFinancialPeriodDictionaryEndDate();
                    cal.setTime(newDate);
                    // Dates outside every period all share one group that starts the day after the
                    // dictionary ends.
                    cal.add(Calendar.DATE, 1);
                }
            }
        }
    }
    
    /**
     * This method has been overridden to apply the necessary fields to the
     * treeNode depending on the group
     */
    @Override
    protected PmAppTreeNode createFlatGroupNode(BusinessObject boParent, GroupSpec groupSpec, BusinessObject newBO, int groupLevel, Object idValue)
        throws PhoenixException
    {
        String groupIdField = groupSpec.getIdField();
        // Dual-field groups copy the id and its name fields from the parent, so the group node can
        // show both.
        if(GanttUtil.isDualFieldGroup(groupIdField))
        {
            newBO.setRawValue(groupIdField, boParent.getRawValue(groupIdField));
            
            if (ActivityDef.FLD_PrimaryResourceId.equals(groupIdField))
                {
                newBO.setRawValue(ActivityDef.FLD_PrimaryResourceShortName, boParent.getRawValue(ActivityDef.FLD_PrimaryResourceShortName));
                newBO.setRawValue(ActivityDef.FLD_PrimaryResourceName, boParent.getRawValue(ActivityDef.FLD_PrimaryResourceName));
                }
            else if (ActivityDef.FLD_ProjectId.equals(groupIdField))
            {
                newBO.setRawValue(ActivityDef.FLD_ProjectIdName, boParent.getRawValue(ActivityDef.FLD_ProjectIdName));
                newBO.setRawValue(ActivityDef.FLD_ProjectName, boParent.getRawValue(ActivityDef.FLD_ProjectName));
            }
        }
       
        return super.createFlatGroupNode(boParent, groupSpec, newBO, groupLevel, idValue);
    }
}
