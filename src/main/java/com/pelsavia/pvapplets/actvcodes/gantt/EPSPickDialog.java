/*
 * Builds a single-select pick tree of EPS nodes from the Projwbs objects in a RemoteDataStore.
 * initTree parses the tree spec, points the inherited PickDialog fields at the WBS id, parent id
 * and name fields, and adds one root group. That root and every node below it is an EPSItemList,
 * which finds its children on first expansion by scanning the store for objects whose parent id
 * equals its own WBS id.
 */
package com.pelsavia.pvapplets.actvcodes.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.actvcodes.EPSHierarchyLoader;
import com.pelsavia.pvapplets.actvcodes.EPSItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a pick dialog with EPS panel.
 */
public class EPSPickDialog  extends PickDialog 
{
  
  private static final long serialVersionUID = 3795828296712120942L;
  private static final String[] epsSearchFields = {ProjwbsDef.FLD_Name};
  /**
   * Constructor.
   */
  public EPSPickDialog(Dialog parentComponent) 
  {
    super(parentComponent);
  }
  
  /**
   * Constructor.
   */
  public EPSPickDialog(Frame parentComponent) 
  {
    super(parentComponent);
  }


  /**
   * Initializes the tree for EPS panel.
   */
  protected void initTree(
    String treeSpec,
    RemoteDataStore store)
  {
    String typeId = null;
    // A spec of "EPS:12" gives tree type "EPS" and type id "12"; without a colon the type id stays
    // null.
    String[] parts = treeSpec.split(":");

    m_boTreeType = parts[0];

    if (parts.length > 1)
      typeId = parts[1];

    m_searchBOFields = epsSearchFields;
    m_staticBOS = new HashSet();
    
  
	m_staticBOS = store.getBusinessObjects(Projwbs.class);
	
    m_typeIdField = ProjwbsDef.FLD_WbsId;
    m_idField = ProjwbsDef.FLD_WbsId;
    m_parentField = ProjwbsDef.FLD_ParentWbsId;
    m_valueField = ProjwbsDef.FLD_Name;
    m_seqField = "";
    m_rootValue = "";
    m_isFlatList = false;
    m_loadOnDemand = false;
    m_typeId = typeId;
    m_supportMultipleSelection = false;

    Projwbs rootWbs =
      EPSHierarchyLoader.getRootBusinessObjects(store);

    // When the store has no root WBS, no group is added and the tree shows nothing.
    if (null != rootWbs)
      m_groups.add(new EPSItemList(rootWbs, store));
  }
  

  class EPSItemList extends EPSItemGroup 
  {
	  private static final long serialVersionUID = -4736485819909788849L;

	  EPSItemList(Projwbs projwbs,
			  RemoteDataStore store) {
		  super(projwbs, store);
		  
	  }

	  /**
	   * {@inheritDoc}
	   */
	  public List<Item> loadChildren()
	  {
		  try {
			  // Children are built once and cached, so later store changes are not reflected in
			  // this node.
			  if(m_children == null) {
				  m_children = new ArrayList();
				  
				  // Each node scans every Projwbs in the store, so expanding n nodes costs n full
				  // passes.
				  for (Projwbs projwbs : (Set<Projwbs>) (Set) m_store.getBusinessObjects(Projwbs.class))
				  {
					  if (projwbs.getParentWbsId().equals(m_projwbs.getWbsId()))
						  m_children.add(new EPSItemList(projwbs, m_store));
				  }
			  }
			  
			  return m_children;
		  }
		  catch(PhoenixException e) {
			  // Unchecked wrapping lets loadChildren keep the inherited signature.
			  throw new RuntimeException(e.getMessage(), e);
		  }
	  }
	  
	  /**
	   * {@inheritDoc}
	   */
	  public boolean isSelectable()
	  {
		  // Every EPS level, root included, can be picked.
		  return true;
	  }

  }
}
