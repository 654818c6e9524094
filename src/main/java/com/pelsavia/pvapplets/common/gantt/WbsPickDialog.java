/*
 * Lets the user pick a WBS element from the hierarchy already held in the data store. initTree
 * reuses those Projwbs objects, sets the id, parent and display fields, and picks the root from a
 * one-shot ProjectWbsId property. findRootBOs returns either every project-level WBS node or the
 * single node named by the root value, and records that node's project id. initSearchHandler hands
 * that id to WbsSearchHandler, so remote searches ask SearchWbsDataLoader only for WBS within that
 * project.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.common.SearchWbsDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.text.Document;

public class WbsPickDialog extends PickDialog
{

    private static final long serialVersionUID = -4814861876180792141L;
	/**
	 * The parent WBS id is loaded with the id and names so each node can be linked to its parent.
	 */
	protected static final String[] WBS_HIERARCHY_LOAD_FIELDS = { ProjwbsDef.FLD_WbsId,
		                                                        ProjwbsDef.FLD_ShortName,
		                                                        ProjwbsDef.FLD_Name,
		                                                        ProjwbsDef.FLD_ParentWbsId };
    private String m_projectWbsId;
    /**
     * Set only in findRootBOs when a root value is given, and read when the search handler is
     * created; it is null until then.
     */
    private String m_projectId;
    private final String[] wbsSearchFields = {ProjwbsDef.FLD_ShortName,
                                  ProjwbsDef.FLD_Name};


    /**
     * 
     * @param parentComponent the parent component
     */
    public WbsPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * 
     * @param parentComponent the parent component
     */
    public WbsPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    @Override
    public void initTree(String rootValue, RemoteDataStore store)
    {
        this.m_searchBOFields = wbsSearchFields;
    	/*
    	 * use the whole WBS hierarchy already held in the data store
    	 */
         m_staticBOS = store.getBusinessObjects(Projwbs.class);
         
         m_typeIdField = "";
         m_idField = ProjwbsDef.FLD_WbsId;
         m_parentField = ProjwbsDef.FLD_ParentWbsId;
         m_shortValueField = ProjwbsDef.FLD_ShortName;
         m_loadBOFields = WBS_HIERARCHY_LOAD_FIELDS;
         m_valueField = ProjwbsDef.FLD_Name;
         m_seqField = ProjwbsDef.FLD_SequenceNum;
         
         // The property is consumed: it is read here and removed at the end of this branch. A
         // later initTree call without a fresh property leaves m_rootValue as it was.
         m_projectWbsId = m_properties.getProperty("ProjectWbsId");
         if (m_projectWbsId != null && m_projectWbsId.length() > 0)
         {
        	 /*
        	  * show the project WBS node as the root of the view when WBS elements are loaded
        	  */
        	if (m_staticBOS.size() > 0)
        		this.m_rootValue = m_projectWbsId;
        	else
        		this.m_rootValue = rootValue;
            
            m_properties.remove("ProjectWbsId");
         }
    }

    @Override
    /*
     * Without a root value the project WBS nodes are the roots; otherwise the given WBS node is the
     * root and its project is remembered for searching.
     */
    protected Set<? extends BusinessObject> findRootBOs(Set<? extends BusinessObject> businessObjects,
                                                        String idField,
                                                        String parentField,
                                                        String typeIdField,
                                                        String valueField,
                                                        String rootValue) throws PhoenixException
    {

        // LinkedHashSet keeps roots in the order they are met in businessObjects; a null input
        // yields an empty set.
        Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();

        if (businessObjects != null)
        {
            if (rootValue == null)
            {
                for (BusinessObject object : businessObjects)
                {
                    // Every node whose project flag is true is a root, so several projects give
                    // several roots.
                    if (object.getRawBoolean(ProjwbsDef.FLD_ProjectFlag))
                    {
                        roots.add(object);
                    }
                }
            }
            else
            {
            	/*
            	 * when we get the project WBS ID, we need get the proj ID so we can query only wbs
            	 * belonging to that project
            	 */
            	roots.add(m_dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(rootValue)));
                // Reads back the one node just added, keeping its project id so the search handler
                // can limit its query to that project.
                m_projectId = ((Projwbs) roots.iterator().next()).getProjectId();
            }
        }
        return roots;
    }
    

    @Override
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // m_projectId is copied into the handler at this point. findRootBOs must already have run
        // with a root value for searches to be limited to one project; otherwise the handler gets
        // null.
        doc.addDocumentListener(new WbsSearchHandler(doc, m_loadBOFields, m_searchBOFields, m_projectId));
    }
    
    protected class WbsSearchHandler extends SearchHandler
    {
    	private final String m_projId;
        public WbsSearchHandler(Document d, String[] loadFields, String[] searchFields, String projectId)
        {
            super(d, loadFields, searchFields);
            m_projId = projectId;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            Set<? extends BusinessObject> searchedBOS = null;
            
            SearchWbsDataLoader loader = new SearchWbsDataLoader(WbsPickDialog.this.m_properties, 
                                                                    m_loadFields, 
                                                                    m_searchFields,
                                                                    searchText,
                                                                    m_projId);
            // Results are returned as Projwbs objects; a RemoteDataException is not caught and
            // passes to the caller.
            searchedBOS = RemoteRequest.loadData(loader).getBusinessObjects(Projwbs.class);
            
            return searchedBOS;
    
        }
    	
    }
}
