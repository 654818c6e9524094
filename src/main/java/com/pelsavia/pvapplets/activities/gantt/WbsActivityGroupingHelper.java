/*
 * Builds a gantt tree in which activities are grouped under their WBS elements, with one top-level
 * node per project. initialize drives the whole build. buildWBSTreeMap indexes WBS elements by
 * parent, and buildWbsTree walks that index depth-first from each project, creating group nodes
 * through createGroupWbsNode and recording each one by WBS id. buildActivityTree then attaches
 * each activity under the node for its WBS id. The id-to-node map is the only link between the WBS
 * pass and the activity pass, so the WBS pass must finish first.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.pvapplets.activities.ActivitiesGroupingHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WbsActivityGroupingHelper extends ActivitiesGroupingHelper
{
    public WbsActivityGroupingHelper(PSessionCommands session, GroupSortDef groupSortDef,
            String firstColumnFieldName, UDFFieldDefs udfFieldDefs)
    {
        super(session, groupSortDef, firstColumnFieldName, udfFieldDefs, null);
        m_needOrderFields = false;
    }

    public void initialize(
            Collection<Projwbs> projects,
            Set<? extends BusinessObject> wbses,
            BusinessObject[] acts
    )
    {
        try
        {
            setHierarchyBOSet(wbses);

            if (acts != null && acts.length > 0)
            {
                // Only the first activity's row set is kept, and with no activities the field
                // keeps whatever value it already had.
                m_sharedPrmRowSet = acts[0].getPrmRowSet();
            }

            // The root is created lazily, so a second call to initialize adds to the existing root
            // instead of replacing it.
            if (m_rootNode == null)
            {
                m_rootNode = createRootNode(false);
            }

            Map<String, GanttTreeNode> wbsIdNodeMap = new HashMap<String, GanttTreeNode>();

            // Without group specs no WBS nodes are made and the id map stays empty, so every
            // activity with a WBS id lands directly under the root.
            if (m_groupSpecs != null && m_groupSpecs.length > 0)
            {
                Map<Projwbs, List<Projwbs>> wbsTree = buildWBSTreeMap(wbses);

                for (Projwbs project : projects)
                {
                    GanttTreeNode projectWbsNode = createGroupWbsNode(project, null);
                    ((GanttTreeNode) m_rootNode).add(projectWbsNode);
                    // Projects sit at level 0 and take the first group spec, and buildWbsTree
                    // gives each deeper WBS one level more.
                    projectWbsNode.setGroupLevel(0);
                    projectWbsNode.setGroupSpec(m_groupSpecs[0]);                    
                    wbsIdNodeMap.put(project.getWbsId(), projectWbsNode);
                    // Children are found with wbsTree.get(project), so each project object must
                    // equal, under Projwbs equals and hashCode, a parent key stored by
                    // buildWBSTreeMap.
                    buildWbsTree(projectWbsNode, project, wbsTree, wbsIdNodeMap);
                }
            }

            buildActivityTree(acts, wbsIdNodeMap, (GanttTreeNode) m_rootNode);
        }
        catch (Exception e)
        {
            // Any failure, even partway through the build, is only printed, and the nodes added
            // before it stay in the tree.
            e.printStackTrace();
        }

    }

    protected Map<Projwbs, List<Projwbs>> buildWBSTreeMap(
            Collection<? extends BusinessObject> wbses
    )
    {
        try
        {
            Map<Projwbs, List<Projwbs>> parentToChildWbses = new HashMap<Projwbs, List<Projwbs>>();

            for (BusinessObject bo : wbses)
            {
                Projwbs child = (Projwbs) bo;
                String parentWbsId = child.getParentWbsId();
                // A parent id missing from the map yields a null parent, so all such WBS elements
                // collect under the null key, which HashMap allows; buildWbsTree is only ever
                // called with real parents and never reaches them.
                Projwbs parent = (Projwbs) m_objectIdToBOMap.get(parentWbsId);
                List<Projwbs> children = parentToChildWbses.get(parent);
                if (children == null)
                {
                    children = new ArrayList<Projwbs>();
                    parentToChildWbses.put(parent, children);
                }

                // Children keep the iteration order of wbses, and that becomes their order in the
                // tree.
                children.add(child);
            }
            
            return parentToChildWbses;
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            // An empty map means only the project nodes are built, with no WBS children beneath
            // them.
            return new HashMap<Projwbs, List<Projwbs>>();
        }
    }

    protected void buildActivityTree(
            BusinessObject[] businessObjects, Map<String, GanttTreeNode> wbsIdNodeMap,
            GanttTreeNode defaultParentNode
    ) throws PhoenixException
    {
        for (BusinessObject act : businessObjects)
        {
            String wbsId = act.getFieldValue(ActivityDef.FLD_WbsId);
            // Activities with a null or empty WBS id are skipped and never appear in the tree.
            if (wbsId != null && wbsId.length() > 0)
            {
                GanttTreeNode parentNode = wbsIdNodeMap.get(wbsId);
                if (parentNode == null)
                {
                    // An activity whose WBS has no node, for example because no group specs were
                    // set, falls back to the default parent.
                    parentNode = defaultParentNode;
                }

                if (parentNode != null)
                {
                    // The activity node starts as a copy of its parent node and then has its group
                    // flag, user object, value field, name and level overwritten; it takes the
                    // parent's group level rather than one deeper. The cast below requires every
                    // element to be an Activity.
                    GanttTreeNode childActNode = (GanttTreeNode) parentNode.cloneObject();
                    childActNode.setIsGroup(false);
                    childActNode.setUserObject(act);
                    childActNode.setNodeValueField(m_firstColumnFieldName);
                    childActNode.setName(((Activity) act).getActivityName());
                    childActNode.setGroupLevel(parentNode.getGroupLevel());
                    parentNode.add(childActNode);
                }
            }
        }
    }

    protected void buildWbsTree(
            GanttTreeNode parentNode,
            Projwbs parentWbs,
            Map<Projwbs, List<Projwbs>> wbsTree,
            Map<String, GanttTreeNode> wbsIdNodeMap
    ) throws PhoenixException
    {
        List<Projwbs> childWbsSet = wbsTree.get(parentWbs);
        
        // No entry means this WBS has no children, which ends the recursion for this branch.
        if (childWbsSet == null)
        {
            return;
        }

        for (Projwbs childwbs : childWbsSet)
        {
            GanttTreeNode childWbsNode = createGroupWbsNode(childwbs, parentNode);
            int glevel = parentNode.getGroupLevel() + 1;
            childWbsNode.setGroupLevel(glevel);
            // Levels past the last spec get no group spec: with three specs, levels 0 to 2 get
            // one, and level 3 and deeper do not.
            if (glevel < m_groupSpecs.length)
                childWbsNode.setGroupSpec(m_groupSpecs[glevel]);
            parentNode.add(childWbsNode);
            // The node is registered before recursing, so every WBS node is in the map by the time
            // activities are placed.
            wbsIdNodeMap.put(childwbs.getWbsId(), childWbsNode);
            buildWbsTree(childWbsNode, childwbs, wbsTree, wbsIdNodeMap);
        }
    }
    
    protected GanttTreeNode createGroupWbsNode(Projwbs wbs, GanttTreeNode parentNode) throws PhoenixException
    {
        // The node factory is assumed to produce ActivityGanttTreeNode instances.
        ActivityGanttTreeNode wbsNode = (ActivityGanttTreeNode)m_nodeFactory.createNode();          
        wbsNode.setAllowsChildren(true);
        wbsNode.setProjwbs(wbs);
        wbsNode.setIdValue(wbs.getRawValue(ProjwbsDef.FLD_WbsId));
        wbsNode.setDisplayValue(wbs.getShortName());
        wbsNode.setNodeValueField(m_firstColumnFieldName);
        wbsNode.setName(wbs.getName());
        wbsNode.setIsGroup(true);

        Date startDate = (Date)wbs.getRawValue(ProjwbsDef.FLD_StartDate);
        Date endDate = (Date)wbs.getRawValue(ProjwbsDef.FLD_FinishDate);

        // Top-level project nodes have no parent to inherit a start date from
        if (startDate == null && parentNode != null)
        {
            startDate = parentNode.getStartTime();
        }

        if (endDate == null)
        {
            // A missing finish collapses the span to the start. A dateless WBS under a parent
            // starting on day D therefore gets a zero-length span at D, while a project with no
            // start keeps both dates null.
            endDate = startDate;
        }

        // The node's user object is a synthetic Activity carrying the WBS object id, the WBS and
        // project ids, the dates, the formatter and the project calendar. The Projwbs itself is
        // kept separately through setProjwbs.
        Activity act = new Activity(wbs.getPSessionCommands(), wbs.getObjectId());
        setGroupRowBOInfo(act);
        
        act.setWbsId(wbs.getWbsId());
        act.setProjectId(wbs.getProjectId());
        act.setRawValue(ActivityDef.FLD_StartDate, startDate);
        act.setRawValue(ActivityDef.FLD_FinishDate, endDate);
        act.setFormatter(wbs.getFormatter());
        act.setRawValue(ActivityDef.FLD_CalendarId, wbs.getProjectCalendarId());
        
        wbsNode.setUserObject(act);
        return wbsNode;
    }
}
