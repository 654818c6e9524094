/*
 * Groups activity rows under project bands rather than WBS bands, reusing the hierarchical band
 * building of the parent class. Group nodes for Projwbs objects are keyed in idNodeMap by project
 * ID, and activities are matched on their project ID. Each activity is then placed directly under
 * the matched band.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.Map;

public class ProjectGroupingHelper extends HierarchicalGroupingHelper
{
  public ProjectGroupingHelper(PSessionCommands session,
                               GroupSortDef groupSortDef,
                               String firstColumnFieldName,
                               UDFFieldDefs udfFieldDefs,
                               HoursPerPeriod rollupCalendarHrs)
  {
    super(session, groupSortDef, firstColumnFieldName, udfFieldDefs, rollupCalendarHrs);

    // Overwrites the WBS ID entry the superclass constructor just stored. createGroupNode and
    // buildBoTree then set each Projwbs node's ID value and idNodeMap key from the project ID
    // field.
    ID_FIELDS.put(ProjwbsDef.PROJWBS_BO_NAME, ActivityDef.FLD_ProjectId);
  }
  
  protected String getLookupField()
  {
  	return ActivityDef.FLD_ProjectId;
  }
  
  /**
   * Unlike the superclass, this does not climb to an ancestor band when the band's group level
   * reaches the to-level limit; the activity goes under the band it matched.
   */
  protected void createActivityNode(GanttTreeNode parentNode, 
                                    BusinessObject activity,
                                    Map<String, GanttTreeNode> idNodeMap) throws PhoenixException
  {
      // Clone parent project node
      GanttTreeNode childActNode = (GanttTreeNode)parentNode.cloneObject();

      // The clone is an activity row, not a group band.
      childActNode.setIsGroup(false);

      // The clone carries the band's other settings, so only the user object, value field, name
      // and level are reset for the activity row.
      childActNode.setUserObject(activity);
      childActNode.setNodeValueField(m_firstColumnFieldName);
      childActNode.setName(((Activity)activity).getActivityName());
      // The activity row takes the same group level as its band, for example 2 under a band at
      // level 2.
      childActNode.setGroupLevel(parentNode.getGroupLevel());
            
      parentNode.add(childActNode);
  }
}
