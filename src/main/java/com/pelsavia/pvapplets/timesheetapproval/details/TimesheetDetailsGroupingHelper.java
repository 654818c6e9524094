package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOGroupTreeTableNodeComparator;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableGroupingHelper;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimesheetDetailsGroupingHelper extends BOTreeTableGroupingHelper
{
  public TimesheetDetailsGroupingHelper(PSessionCommands session)
  {
    setSession(session);
  }

  /**
   * Groups the nodes by their Role
   * 
   * @param nodes the collection of nodes
   * @return the root of a hierarchical grouping of the nodes
   * @throws PhoenixException
   */
  public BOTreeTableNode groupByRole(Set<TimesheetDetailsNode> nodes) throws PhoenixException
  {
    String groupField = AssignmentDef.FLD_RoleId;
    String groupDisplayField = AssignmentDef.FLD_RoleName;
    String localizedGroupField = m_session.getStringLocalizer().getLocalString("obj.Roles");
    // OBJECTID is passed as the field type to the grouping routine, the same value used for project
    // grouping.
    int fieldType = FieldType.OBJECTID;
    
    // Label for nodes with no role assigned
    String noValueGroupLabel = m_session.getStringLocalizer().getLocalString("timesheetapproval.detail.grouping.norole");

    return groupNodes(nodes, groupField, groupDisplayField, fieldType, localizedGroupField,
            noValueGroupLabel);
  }

  /**
   * Groups the nodes by their Status
   * 
   * @param nodes The set of TimesheetDetailsNodes representing the actual time rows
   * @return the root of a hierarchical grouping of the nodes
   * @throws PhoenixException
   */
  public BOTreeTableNode groupByStatus(Set<TimesheetDetailsNode> nodes) throws PhoenixException
  {
    String field = ResourceHourDef.FLD_ResourceHourStatus;
    String localizedField = m_session.getStringLocalizer().getLocalString("fld.ResourceHour." + field);
    
    // Insertion order is kept so the status groups appear in the order created below, not in hash
    // order.
    Map<Object, BOGroupTreeTableNode> groups =
        new LinkedHashMap<Object, BOGroupTreeTableNode>();
    
    // Every status group is created up front, so groups appear in this fixed order whether or not
    // any row has that status.
    createStatusGroup(groups, ResourceHourStatus.ACTIVE, localizedField);
    createStatusGroup(groups, ResourceHourStatus.SUBMITTED, localizedField);
    createStatusGroup(groups, ResourceHourStatus.RESUBMITTED, localizedField);
    createStatusGroup(groups, ResourceHourStatus.PM_APPROVED, localizedField);
    createStatusGroup(groups, ResourceHourStatus.RM_APPROVED, localizedField);
    createStatusGroup(groups, ResourceHourStatus.APPROVED, localizedField);
    createStatusGroup(groups, ResourceHourStatus.REJECTED, localizedField);
    
    // ENUM is passed as the field type for the status field.
    return groupNodes(nodes, groups, null, field, FieldType.ENUM, field, localizedField);
  }

  private void createStatusGroup(Map<Object, BOGroupTreeTableNode> groupMap,
          ResourceHourStatus rhstatus, String localizedField) throws PhoenixException
  {
    String groupValue = rhstatus.toString();
    
    String displayValue = getGroupDisplayValue(localizedField, rhstatus.getDescription(
            m_session.getStringLocalizer()));
    
    BOGroupTreeTableNode group =
        createGroupNode(ResourceHourDef.FLD_ResourceHourStatus, groupValue, displayValue, 0);
    
    // Keyed by the status string, which must match what getNodeGroupValue returns for each node.
    groupMap.put(groupValue, group);
  }
  
  @Override
  protected Object getNodeGroupValue(BOTreeTableNode node, String groupFieldName, int fieldType)
  {
    if (ResourceHourDef.FLD_ResourceHourStatus.equals(groupFieldName))
    {
     String status = ((TimesheetDetailsNode)node).getStatus();
      
      // The reactive, submitted-to-RM and resubmitted-to-RM variants fold into the base status
      // groups, because only the base groups are created.
      if (ResourceHourStatus.REACTIVE.toString().equals(status))
      {
        return ResourceHourStatus.ACTIVE.toString();
      }
      else if (ResourceHourStatus.SUBMITTEDRM.toString().equals(status))
      {
        return ResourceHourStatus.SUBMITTED.toString();
      }
      else if (ResourceHourStatus.RESUBMITTEDRM.toString().equals(status))
      {
        return ResourceHourStatus.RESUBMITTED.toString();
      }
      else
      {
        return status;
      }
    }
    else
    {
      return super.getNodeGroupValue(node, groupFieldName, fieldType);
    }
  }
  
  /**
   * Group color follows the tree level; status groups use level 0.
   */
  protected BOGroupTreeTableNode createGroupNode(String groupFieldName, Object groupFieldValue,
          String groupDisplayFieldValue, int level)
  {
    return new TimesheetDetailsGroupNode(groupFieldName, groupFieldValue, groupDisplayFieldValue, 
            getGroupColor(level));
  }

  /**
   * Groups the nodes by their project, which is the lowest possible WBS level
   * 
   * @param nodes the collection of nodes
   * @return the root of a hierarchical grouping of the nodes
   * @throws PhoenixException
   */
  public BOTreeTableNode groupByProject(Set<TimesheetDetailsNode> nodes)
    throws PhoenixException
  {
    String groupField = AssignmentDef.FLD_ProjectId;
    String groupDisplayField = AssignmentDef.FLD_ProjectName;
    String localizedGroupField = null;
    int fieldType = FieldType.OBJECTID;
      
    // If no project assigned, make it an 'OVH Overhead' by default
    StringBuilder noValueGroupLabel = 
      new StringBuilder("OVH ").
      append(m_session.getStringLocalizer().getLocalString("tsa.details.overhead"));
    
    return groupNodes(nodes,
                      groupField,
                      groupDisplayField,
                      fieldType,
                      localizedGroupField,
                      noValueGroupLabel.toString());
  }
  
  /**
   * Groups TimesheetDetailNodes by WBS
   * 
   * @param nodes the nodes to group
   * @param wbsMap A WBS/Node ID map used to determine each node's WBS.
   * This map is not modified.
   * @return the root of a hierarchical grouping of the nodes
   * @throws PhoenixException
   */
  public BOTreeTableNode groupByWBS(Set<TimesheetDetailsNode> nodes,
                                    Map<String, Projwbs> wbsMap)
    throws PhoenixException
  {
    // Create a group node for each WBS in the given node map
    Map<Object, BOGroupTreeTableNode> wbsGroups = createWBSGroups(wbsMap);               
    
    List<BOGroupTreeTableNode> projects = new ArrayList<BOGroupTreeTableNode>();
    
    // Identify project nodes.  These will be added to the return root after all other
    // WBS groups are added
    for (Map.Entry<Object, BOGroupTreeTableNode> group : wbsGroups.entrySet())
    {
      // Every group key comes from wbsMap, so this lookup always finds its WBS.
      Projwbs wbs = wbsMap.get(group.getKey());
      
      // Project-type WBS entries become top-level groups; all others are attached under their
      // parent.
      if (ProjwbsType.PROJECT.toString().equals(wbs.getRawString(ProjwbsDef.FLD_ProjwbsType)))
      {
        projects.add(group.getValue());
      }
      else
      {
        // Everything must fit inside a project, so add each group node to its
        // parent WBS.
        BOGroupTreeTableNode parentGroup = wbsGroups.get(wbs.getParentWbsId());
        parentGroup.insertChild(group.getValue(), parentGroup.getChildCount());
      }
    }
    
    // Track all groups in use, so that unused groups can be later removed
    Map<Object, BOGroupTreeTableNode> groupsToKeep = new HashMap<Object, BOGroupTreeTableNode>();
    
    // Create the overhead group
    StringBuilder noValueGroupLabel = 
      new StringBuilder("OVH ").
      append(m_session.getStringLocalizer().getLocalString("tsa.details.overhead"));
    
    // Overhead group has a null group value and is always added to the root, even when it has no
    // rows.
    BOGroupTreeTableNode overheadGroup = createGroupNode(AssignmentDef.FLD_WbsId, null,
                                                         noValueGroupLabel.toString(), 0);
    
    // Insert nodes into the WBS group to which they are assigned
    for (TimesheetDetailsNode node : nodes)
    {
      // The node's WBS id must be a key in wbsMap; an unknown id gives a null group below.
      Object wbsId = node.getValue(AssignmentDef.FLD_WbsId);
      
      if (wbsId != null)
      {
        BOGroupTreeTableNode parentGroup = wbsGroups.get(wbsId);
        
        parentGroup.insertChild(node, parentGroup.getChildCount());
        
        // Keep every group in the path back up the hierarchy to the
        // root, so that ancestor groups of a used group are not removed
        while (parentGroup != null)
        {
          groupsToKeep.put(parentGroup.getGroupValue(), parentGroup);
          parentGroup = (BOGroupTreeTableNode)parentGroup.getParent();
        }
      }
      else
      {
        overheadGroup.insertChild(node, overheadGroup.getChildCount());
      }
    }
    
    // Remove unused groups from the hierarchy
    for (Map.Entry<Object, BOGroupTreeTableNode> group : wbsGroups.entrySet())
    {
      BOGroupTreeTableNode groupNode = group.getValue();
      
      // Groups without a parent are projects; an unused project is skipped here, but it is also
      // never marked as kept.
      if (!groupsToKeep.containsKey(group.getKey()) && groupNode.getParent() != null)
      {
        groupNode.getParent().removeChild(groupNode);
      }
    }
    
    BOTreeTableNode root = new BOTreeTableNodeImpl();
    
    // Sort projects
    Collections.sort(projects, new BOGroupTreeTableNodeComparator());
    
    // Add projects to the root
    for (BOGroupTreeTableNode project : projects)
    {
      addGroup(root, project);
    }
    
    // Add overhead to the root
    addGroup(root, overheadGroup);
    
    return root;
  }
  
  /**
   * @param wbsMap WBS/Node ID map used to determine each node's WBS
   * @return a map of Projwbs object IDs to newly-created BOGroupTreeTableNodes
   */
  private Map<Object, BOGroupTreeTableNode> createWBSGroups(Map<String, Projwbs> wbsMap)
    throws PhoenixException
  {
    Map<Object, BOGroupTreeTableNode> wbsGroups = new HashMap<Object, BOGroupTreeTableNode>();
    
    for (Map.Entry<String, Projwbs> wbs : wbsMap.entrySet())
    {
      Projwbs projwbs = wbs.getValue();
      
      // Display text is the short name, a space, then the name.
      wbsGroups.put(wbs.getKey(),
                    createGroupNode(AssignmentDef.FLD_WbsId,
                                    wbs.getKey(),
                                    projwbs.getRawString(ProjwbsDef.FLD_ShortName) +
                                    " " + projwbs.getRawString(ProjwbsDef.FLD_Name),
                                    calculateWBSLevel(projwbs, wbsMap)));
    }
    
    return wbsGroups;
  }
  
  /**
   * Calculates the WBS level, where 0 is the top level
   * 
   * @param projwbs WBS object for which to calculate WBS level
   * @param wbsMap WBS through which the projwbs object's parent can be retrieved,
   * if applicable.
   * @return the calculated WBS level
   */
  protected int calculateWBSLevel(Projwbs projwbs, Map<String, Projwbs> wbsMap) throws PhoenixException
  {
    return calculateWBSLevel(projwbs, wbsMap, 0);
  }
  
  private int calculateWBSLevel(Projwbs projwbs, Map<String, Projwbs> wbsMap, int level)
    throws PhoenixException
  {
    // Recursion ends at the first WBS whose parent is not in the map, so levels are relative to
    // the map's contents; a cycle in parent ids would recurse without end.
    Projwbs parentWbs = wbsMap.get(projwbs.getParentWbsId());
    
    if (parentWbs == null)
    {
      return level;
    }
    else
    {
      return calculateWBSLevel(parentWbs, wbsMap, level + 1);
    }
  }
  
  /**
   * Override.  If the localized field value is null, the Group value is
   * returned with no label prepended.
   */
  protected String getGroupDisplayValue(String localizedGroupField, Object displayValue)
  {
    // With no localized field label, the value is shown alone; otherwise the superclass adds the
    // label.
    if (localizedGroupField == null && displayValue != null)
    {
      return displayValue.toString();
    }
    else
    {
      return super.getGroupDisplayValue(localizedGroupField, displayValue);
    }
  }
}
