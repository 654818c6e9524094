package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.pvapplets.activities.ActivitiesGroupingHelper;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.tree.MutableTreeNode;

/**
 * <code>GroupingHelper</code> class that deals with grouping activity rows
 * into hierarchical bands
 */
public class HierarchicalGroupingHelper extends ActivitiesGroupingHelper
{
    protected Map<String, String> PARENT_FIELDS = new HashMap<String,String>();
    protected Map<String, String> ID_FIELDS     = new HashMap<String,String>();
    protected Map<String, String> SHORTNAME_FIELDS  = new HashMap<String,String>();
    
    protected Set<GanttTreeNode> m_strippedNodes;
    protected int m_toLevel = 0;
    protected int MAX_LEVELS = 50;
    
	/**
     * Constructor for GroupingHelper
     * @param   session          PSessionCommands instance
     * @param   groupSortDef     GroupSortDef object
     * @param firstColumnFieldName
     * @param   udfFieldDefs     UDFFieldDefs
     * @param   rollupCalendarHrs  HoursPerPeriod object, used to calculate rollups
     */
    public HierarchicalGroupingHelper(PSessionCommands session,
                                      GroupSortDef groupSortDef,
                                      String firstColumnFieldName,
                                      UDFFieldDefs udfFieldDefs,
                                      HoursPerPeriod rollupCalendarHrs)
    {
        super(session, groupSortDef, firstColumnFieldName, udfFieldDefs, rollupCalendarHrs);
        
        PARENT_FIELDS.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME, ActivityCodeDef.FLD_ParentActivityCodeId);
        PARENT_FIELDS.put(ProjwbsDef.PROJWBS_BO_NAME, ProjwbsDef.FLD_ParentWbsId);
        
        ID_FIELDS.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME, ActivityCodeDef.FLD_ActivityCodeId);
        ID_FIELDS.put(ProjwbsDef.PROJWBS_BO_NAME, ProjwbsDef.FLD_WbsId);
        
        SHORTNAME_FIELDS.put(ProjwbsDef.PROJWBS_BO_NAME, ProjwbsDef.FLD_ShortName);
        SHORTNAME_FIELDS.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME, ActivityCodeDef.FLD_ShortName);
        
        m_needOrderFields = false;

        m_strippedNodes = new HashSet<GanttTreeNode>();
    }
    
    /**
     * Initialize the data structure.
     * 
     * @param rootBos
     * @param bos
     * @param acts
     */
    public void initialize(Collection<? extends BusinessObject> rootBos, Set<? extends BusinessObject> bos,
    		                BusinessObject[] acts)
    {
    	try
    	{
    	  if (m_groupSpecs.length > 0)
    		{
    		// A to-level of ALL_LEVEL means no limit, so it is replaced by MAX_LEVELS (50); any band
    		// deeper than that level is still stripped later.
    		m_toLevel = m_groupSpecs[0].getToLevel() == GroupingHelper.ALL_LEVEL ? MAX_LEVELS : m_groupSpecs[0].getToLevel();
    		}
    	  else
    	    m_toLevel = 0;
    	  
    		// set the business object set first 
        setHierarchyBOSet(bos);
        
        // The shared row set is taken from the first activity only; with no activities it keeps
        // whatever value it had before.
        if (acts != null && acts.length > 0)
          m_sharedPrmRowSet = acts[0].getPrmRowSet();

        // The root node is created once and reused, so calling initialize again adds rows under
        // the existing root.
        if (m_rootNode == null)
          m_rootNode = createRootNode(false);
        
        Map<String, GanttTreeNode> idNodeMap = new HashMap<String, GanttTreeNode>();
        Set<GanttTreeNode> nodes = new HashSet<GanttTreeNode>();
        
        if (m_groupSpecs != null && m_groupSpecs.length > 0)
        {
          // Bands are built only when group specs exist; otherwise every activity falls through to
          // the root node.
          Map<BusinessObject, List<BusinessObject>> hierTree = buildBoTreeMap(bos);
          for (BusinessObject bo: rootBos)
          {
            GanttTreeNode rootBoNode = createGroupNode(bo, null);
            ((GanttTreeNode)m_rootNode).add(rootBoNode);
            rootBoNode.setGroupLevel(0); // set the group level
            rootBoNode.setGroupSpec(m_groupSpecs[0]); // set to the top level group spec
            // put in map
            idNodeMap.put(bo.getRawString(ID_FIELDS.get(bo.getBOName())), rootBoNode);
            buildBoTree(rootBoNode, bo, hierTree, idNodeMap);
            nodes.add(rootBoNode);
          }
        }
        
        // Activities must be placed after all bands exist, because their parent is found through
        // idNodeMap.
        buildActivityTree(acts, idNodeMap, (GanttTreeNode)m_rootNode);
        
        // Stripped nodes from an earlier run are cleared so they are not removed a second time.
        m_strippedNodes.clear();
        
        // Bands are trimmed only after activities are attached, so activities hang under a band
        // within the to-level and are not lost.
        removeInvalidBands(nodes);
        
    	}
    	catch (Exception e)
    	{
    		// Any failure is only printed, which can leave the tree partly built.
    		e.printStackTrace();
    	}

    }
    
    /*
     * find all bands beyond the level, first added to the stripped node list, removing
     * them at the end
     */
    private void findOrphanedBands(GanttTreeNode node)
    {
      List<MutableTreeNode> children = node.getChildren();
      for (MutableTreeNode mttn : children)
      {
        GanttTreeNode tmpNode = (GanttTreeNode)mttn;
        // Only group bands deeper than the to-level are collected; activity rows are kept, and the
        // walk goes on into every child.
        if (tmpNode.getLevel() > m_toLevel && tmpNode.isGroup())
        {
          m_strippedNodes.add(tmpNode);
        }
        findOrphanedBands(tmpNode);
      }
    }
    
    /*
     * need to remove levels that are beyond the 'To Level' restriction.
     */
    protected void removeInvalidBands(Set<GanttTreeNode> nodes)
    {
      for (GanttTreeNode gtn : nodes)
      {
        findOrphanedBands(gtn);
      }
      
      // remove them from the tree
      for (GanttTreeNode node : m_strippedNodes)
      {
        // Removal happens after the full walk so the child lists being iterated are not changed
        // during traversal.
        node.removeFromParent();
      }
    }
    
    /**
     * Build a Map of parent BO to list of child BO.
     * 
     * @param bos
     * @return
     */
    protected Map<BusinessObject, List<BusinessObject>> buildBoTreeMap(Collection<? extends BusinessObject> bos)
    {
    	try {
        // build the Wbs hierarchy
        Map<BusinessObject, List<BusinessObject>> parentToChildBos = new HashMap<BusinessObject, List<BusinessObject>>();
        
        for (BusinessObject bo : bos)
        {
          // A parent id with no matching object maps to a null parent key, so top-level objects
          // share the null entry in the map.
          String parentId = bo.getRawString(PARENT_FIELDS.get(bo.getBOName()));
          BusinessObject parent = m_objectIdToBOMap.get(parentId);
  
          List<BusinessObject> children = parentToChildBos.get(parent);
          if ( children == null )
          {
            children = new ArrayList<BusinessObject>();
            parentToChildBos.put(parent, children);
          }
          children.add(bo);
        }
        
        return parentToChildBos;
    	}
    	catch (PhoenixException pe)
    	{
    		pe.printStackTrace();
    	}
    	
    	// On a lookup failure an empty map is returned, so no child bands are built.
    	return new HashMap<BusinessObject, List<BusinessObject>>();
    }

    
    /**
     * Build the activity nodes under their matching band nodes.
     * 
     * @param businessObjects
     * @param idNodeMap
     * @param defaultParentNode
     * @throws PhoenixException
     */
    protected void buildActivityTree(BusinessObject[] businessObjects, Map<String, GanttTreeNode> idNodeMap,
                                   GanttTreeNode defaultParentNode)
    throws PhoenixException
    {
      String lookupField = getLookupField();
      
      for (BusinessObject act : businessObjects)
      {
        String idFieldValue = act.getFieldValue(lookupField);
        
        // Activities with no lookup value go to the empty-band hook instead of being matched by
        // id.
        if (idFieldValue == null || idFieldValue.length() <= 0)
        {
          addActivityToEmptyBand(act, idNodeMap);
        }
        else
        {
          GanttTreeNode parentNode = idNodeMap.get(idFieldValue);
          // if no band matches, fall back to the default parent node
          if (parentNode == null)
          {
          	parentNode = defaultParentNode;
          }
          // The default parent may itself be null, in which case the activity is skipped.
          if (parentNode != null)
          {
            createActivityNode(parentNode, act, idNodeMap);
          }
        }
      }
    }
    
    /**
     * Create an Actvity node under given parent node.
     * 
     * @param parentNode
     * @param activity
     * @param idNodeMap
     * @throws PhoenixException
     */
    protected void createActivityNode(GanttTreeNode parentNode, 
                                      BusinessObject activity,
                                      Map<String, GanttTreeNode> idNodeMap) throws PhoenixException
    {
        // Loop through the parent nodes, until we find a parent band less than the level
        // then add to that levels band.
        while (parentNode.getGroupLevel() >= m_toLevel && m_groupSpecs.length > 0)
        {
          GanttTreeNode tmp = (GanttTreeNode)parentNode.getParent();
          // The parent is looked up by its id value, so every ancestor band must be in idNodeMap.
          String parentId = tmp.getIdValue().toString();
          parentNode = idNodeMap.get(parentId);
        }
        // Clone parent project node
        GanttTreeNode childActNode = (GanttTreeNode)parentNode.cloneObject();

        // The clone is an activity row, not a group band.
        childActNode.setIsGroup(false);

        childActNode.setUserObject(activity);
        childActNode.setNodeValueField(m_firstColumnFieldName);
        childActNode.setName(((Activity)activity).getActivityName());
        childActNode.setGroupLevel(parentNode.getGroupLevel());
        
        parentNode.add(childActNode);
    }
    
    /*
     * Hook for activities without a lookup value; does nothing here.
     */
    protected void addActivityToEmptyBand(BusinessObject activity, Map<String, GanttTreeNode> idNodeMap) throws PhoenixException
    {}
    
    protected String getLookupField()
    {
    	// Activities are matched to bands by their WBS id.
    	return ActivityDef.FLD_WbsId;
    }
    
    /**
     * Build the entire wbs tree under given parent wbs
     * 
     * @param parentNode
     * @param parentBo
     * @param hierTree
     * @param idNodeMap
     * @throws PhoenixException 
     */
    protected void buildBoTree(GanttTreeNode parentNode, BusinessObject parentBo, 
              Map<BusinessObject, List<BusinessObject>> hierTree, Map<String, GanttTreeNode> idNodeMap) throws PhoenixException
    {
        // look for wbs-wbs ties
        List<BusinessObject> childSet = hierTree.get(parentBo);

        if (childSet == null)
            return;

        for (BusinessObject child : childSet)
        {
            // now create Projwbs node under the parent Wbs.
            // Projwbs includes Activity in the form of user object.
            GanttTreeNode childNode = createGroupNode(child, parentNode);

            // Child bands sit one group level below their parent; only levels that have a group
            // spec get one.
            int glevel = parentNode.getGroupLevel() + 1;
            childNode.setGroupLevel(glevel);
            
            if (glevel < m_groupSpecs.length)
              childNode.setGroupSpec(m_groupSpecs[glevel]);
            
            parentNode.add(childNode);
            // put in map
            idNodeMap.put(child.getRawString(ID_FIELDS.get(child.getBOName())), childNode);
            
            // Recursion follows the parent-to-child map, so a cycle in the parent ids would never
            // end.
            buildBoTree(childNode, child, hierTree, idNodeMap);
        }
    }
    
    /*
     * Hook for subclasses; does nothing here.
     */
    protected void setSequenceNumber(GanttTreeNode node, BusinessObject bo)
    {
      // does nothing
    }


    /**
     * Use only for Projwbs nodes.
     * 
     * @param bo
     * @param parentNode
     * @return
     * @throws PhoenixException
     */
    protected GanttTreeNode createGroupNode(BusinessObject bo, GanttTreeNode parentNode) throws PhoenixException
    {
      GanttTreeNode boNode = (GanttTreeNode)m_nodeFactory.createNode();
    	// A group row carries an Activity holding the band object id, so the Gantt can treat the
    	// band like an activity row.
    	Activity act = new Activity(bo.getPSessionCommands(), bo.getObjectId()); // create fake activity for Gantt row processing
    	
   		setGroupRowBOInfo(act);

    	Date startDate = null;
    	Date endDate = null;

      boNode.setAllowsChildren(true);

      if (bo instanceof Projwbs)
      {
        Projwbs wbs = (Projwbs)bo;
        boNode.setProjwbs(wbs);
        
		startDate = (Date)wbs.getRawValue(ProjwbsDef.FLD_StartDate);
		endDate = (Date)wbs.getRawValue(ProjwbsDef.FLD_FinishDate);
		
        act.setHoursPerPeriod(wbs.getHoursPerPeriod());
        // We need to set the WBS and Project ID for proper rollups with the
        // activity Tree table model
        act.setWbsId(wbs.getWbsId());
        act.setProjectId(wbs.getProjectId());
        act.setRawValue(ActivityDef.FLD_ProjectName, bo.getRawString(ProjwbsDef.FLD_Name));
        act.setRawValue(ActivityDef.FLD_ProjectIdName, bo.getRawString(ProjwbsDef.FLD_ShortName));
        
        // Activity.getCalendarHours() needs this
        act.setRawValue(ActivityDef.FLD_CalendarId, wbs.getProjectCalendarId());
      }
      
      // A band without its own start date takes its parent's start time; with no end date, the end
      // is set to the start.
      if (startDate == null && parentNode != null)
        startDate = parentNode.getStartTime();
      
      if (endDate == null)
        endDate = startDate;

    	// The id value set here is what createActivityNode reads back through getIdValue when
    	// walking up the tree.
    	boNode.setIdValue(bo.getRawValue(ID_FIELDS.get(bo.getBOName())));
    	boNode.setDisplayValue(bo.getRawString(SHORTNAME_FIELDS.get(bo.getBOName())));
      boNode.setName(bo.getRawString(SHORTNAME_FIELDS.get(bo.getBOName())));
      boNode.setNodeValueField(m_firstColumnFieldName);
      
      boNode.setIsGroup(true);
      
      // dummy method, does nothing
      setSequenceNumber(boNode, bo);
      
      act.setRawValue(ActivityDef.FLD_StartDate, startDate);
      act.setRawValue(ActivityDef.FLD_FinishDate, endDate);
      
      boNode.setUserObject(act);
      
      return boNode;
    }
}
