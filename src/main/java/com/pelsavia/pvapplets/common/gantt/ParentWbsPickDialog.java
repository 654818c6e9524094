package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.util.WbsHierarchyUtil;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.text.Document;

/**
 * Parent-WBS picker built from data already in the caller's store, with the current WBS and its
 * descendants made unselectable.
 */
public class ParentWbsPickDialog extends PickDialog
{
	private static final long serialVersionUID = -8472124222700191215L;

    /**
     * Despite its name, this holds the map from buildChildToParentMap, i.e. child to parent.
     */
    private Map<String, String> m_parentToChildrenMap;
    
    private String m_currWbsId;
	
    public ParentWbsPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    public ParentWbsPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Initialize the dialog prior using it 
     * @param searchTitle The title of the search dialog
     * @param store The store used to build the tree
     */
	public void initTree(String searchTitle, RemoteDataStore store)
	{
        // The title is set from the localizer, so m_localizer must be assigned before initTree
        // runs.
        setTitle(m_localizer.getLocalString("fld.Projwbs.ParentWbsName"));

    	m_searchBOFields = new String[]{ProjwbsDef.FLD_Name, ProjwbsDef.FLD_ShortName };
		m_typeIdField = "";
        m_idField = ProjwbsDef.FLD_WbsId;
		m_parentField = ProjwbsDef.FLD_ParentWbsId;
		m_shortValueField = ProjwbsDef.FLD_ShortName;
		
		m_loadBOFields = new String[]{
	            ProjwbsDef.FLD_WbsId,
	            ProjwbsDef.FLD_ShortName,
	            ProjwbsDef.FLD_Name,
	            ProjwbsDef.FLD_ParentWbsId,
	            ProjwbsDef.FLD_ProjectId,
	            ProjwbsDef.FLD_ProjectFlag,
	            ProjwbsDef.FLD_SequenceNum
	          };
		m_valueField = ProjwbsDef.FLD_Name;
		m_seqField = ProjwbsDef.FLD_SequenceNum;
		
		// data already loaded
		m_loadOnDemand = false;
		
		//to prevent selection of itself or any of its descendant wbs
		m_currWbsId = (String)store.getProperty(ProjwbsDef.FLD_WbsId);

		m_staticBOS = store.getBusinessObjects(Projwbs.class);

		// Must be built after m_staticBOS is set; isSelectable depends on it.
		m_parentToChildrenMap = 
		    WbsHierarchyUtil.buildChildToParentMap(m_staticBOS);
	}

	/**
	 * Returns the project-level WBS nodes of the given set as the roots.
	 * @param bos The set of BO to search for roots
	 * @throws PhoenixException 
	 */
	protected Set<? extends BusinessObject> findRootBOs(Set<? extends BusinessObject> bos, 
			String parentField, String idField, String typeIdField, String typeId, 
			String rootValue) throws PhoenixException
	{
	    // Project-level WBS rows (ProjectFlag true) are the roots, so each project heads its own
	    // subtree.
	    Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();
        if (bos != null)
        {
            Iterator<? extends BusinessObject> i = bos.iterator();
            while (i.hasNext())
            {
                BusinessObject bo = i.next();
                if (bo.getRawBoolean(ProjwbsDef.FLD_ProjectFlag))
                    roots.add(bo);
            }
        }
        return roots;
	}
	
    protected ObjectIdItemGroup getItemGroup(PickDialog pickDialog,
	    Set<? extends BusinessObject> bos, BusinessObject bo, 
	    String idField, String parentField, 
	    String shortValueField, String valueField, String[] loadFields, 
	    String seqField, String auxFilter)
	{
	    return new WbsItemGroup(pickDialog, bos, bo, idField, parentField, 
	        shortValueField, valueField, loadFields, seqField, auxFilter);
	}

	protected void initSearchHandler()
	{
	    Document doc = m_search.getDocument();
	    doc.addDocumentListener(new WbsSearchHandler(
	        doc, m_loadBOFields, m_searchBOFields));
	}
	
    private class WbsItemGroup
        extends ObjectIdItemGroup
    {
        private static final long serialVersionUID = 4819159520910606112L;

        public WbsItemGroup(
            PickDialog pickDialog, Set<? extends BusinessObject> bos, 
            BusinessObject bo, String idField, String parentField, 
            String shortValueField, String valueField, String[] properties, 
            String seqField, String auxFilter)
        {
            super(pickDialog, bos, bo, idField, parentField, 
                shortValueField, valueField, properties, seqField, auxFilter);
        }

        /**
         * Determines if this item group is selectable by examining the 
         * parent-to-children mapping stored in the containing class.
         *
         * @return true if this item group is selectable, false otherwise.
         */
        public boolean isSelectable()
        {
            try
            {
                String wbsId = m_bo.getRawString(ProjwbsDef.FLD_WbsId);
                // This also excludes the current node itself, if isDescendentWbsNode counts a node
                // as its own descendant.
                return !WbsHierarchyUtil.isDescendentWbsNode(
                    m_parentToChildrenMap, wbsId, m_currWbsId);
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();
            }

            return false;
        }

        protected ObjectIdItemGroup createSubItemGroup(
    		Set<? extends BusinessObject> bos, BusinessObject bo)
        {
            // Sub-groups must also be WbsItemGroup so the descendant check applies at every depth,
            // not just at the roots.
            return new WbsItemGroup(pickDialog, bos, bo, m_idField, m_parentField,
                m_shortValueField, m_valueField, m_loadBOFields, m_seqField, 
                m_auxFilter);
        }
    }
    
	protected class WbsSearchHandler extends PickDialog.SearchHandler
	{	
		public WbsSearchHandler(Document d, String[] loadFields,
				String[] searchFields)
		{
			super(d, loadFields, searchFields);
		}

		/**
		 * Loads the Set of BO based on the Document data
		 * @return set of BO based on the document data
		 */
		protected Set<? extends BusinessObject> loadOnDemand(String searchText)
				throws RemoteDataException
 		{
 			Set businessObjects = m_dataStore.getBusinessObjects(Projwbs.class);
 			Set set = new HashSet();
         	try
         	{
         		Iterator iter = businessObjects.iterator();
 				while (iter.hasNext())
                {
 					Projwbs projwbs = (Projwbs) iter.next();
 					String[] m_searchFields = this.m_searchFields;
                 	for (String searchField : m_searchFields)
                 	{
        			 	String value = projwbs.getValue(searchField);

                 		if( value != null && value
                 				.toUpperCase().startsWith(searchText) )
                 		{
                 			set.add(projwbs);
                 			// Stops after the first matching field; the set would dedupe anyway,
                 			// so this only skips work.
                 			break;
                 		}
                 	}
                }
             }
             catch (PhoenixException e)
             {
                 e.printStackTrace();
             }
 			return set;
 		}
		
		 /**
         * Returns the item group for a business object.
         * 
         * @param  boSet      the Set of business objects upon which to create 
         *                    the group.
         * @param  bo         the business object to create the item group for.
         * @return the item group for a business object.
         */
         protected ItemGroup createItemGroup(Set<BusinessObject> boSet,
            BusinessObject bo)
         {
             // Search results use WbsItemGroup so the descendant restriction still holds for
             // matches.
             ItemGroup ig = new WbsItemGroup(ParentWbsPickDialog.this, boSet,
                     bo, m_idField, m_parentField, m_shortValueField,
                     m_valueField, m_loadBOFields, m_seqField, "");
             return ig;
         }
	}
}
