/*
 * Configures the generic pick dialog to show Obs records as a tree linked by ObsId and
 * ParentObsId, with ObsName as the label and SequenceNum as the ordering field. initTree fetches
 * the records from the server through an ObsDataLoader and keeps them as the static tree data.
 * Typing in the search box drives ObsSearchHandler, which runs a separate server-side name search
 * and turns each hit into an ObsItemGroup. The handler copies the field arrays when it is built,
 * so initTree must set them before initSearchHandler runs.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Obs;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.SearchObsDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObsDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObsItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.text.Document;

public class ObsPickDialog
    extends PickDialog
{
	private static final long serialVersionUID = 2558691651425023998L;


    public ObsPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    public ObsPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Fills the inherited configuration fields that the base dialog and the search handler read,
     * then loads the whole tree at once; neither argument is read here.
     */
    public void initTree(String searchTitle, RemoteDataStore store)
    {
        m_searchBOFields = new String[] { ObsDef.FLD_ObsName };
        m_typeIdField = "";
        m_idField = ObsDef.FLD_ObsId;
        m_parentField = ObsDef.FLD_ParentObsId;
        // With no short-value field, nodes are labelled by ObsName alone.
        m_shortValueField = null;

        m_loadBOFields = new String[] { ObsDef.FLD_ObsId,
            ObsDef.FLD_ParentObsId, ObsDef.FLD_SequenceNum,
            ObsDef.FLD_ObsName };
        m_valueField = ObsDef.FLD_ObsName;
        m_seqField = ObsDef.FLD_SequenceNum;

        // A null parent id and a null aux filter ask the loader for records from the top of the
        // hierarchy, with no extra restriction.
        m_staticBOS = loadBOWithParent(Obs.class, null, m_idField,
            m_parentField, m_loadBOFields, null);
    }

    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        doc.addDocumentListener(new ObsSearchHandler(
            doc, m_loadBOFields, m_searchBOFields));
    }
    
    /**
     * Fetches one remote batch of business objects of the given type and also copies two
     * server-side flags into the dialog's data store, so callers get the objects and the access
     * context together.
     */
    protected <T extends BusinessObject> Set<T> loadBOWithParent(
        Class<T> type, String parentId, String idField, String parentIdField,
        String[] loadFields, String auxFilter)
    {
        try
        {
            HashMap<String, Set<T>> allBos = new HashMap<String, Set<T>>();
            Set<T> bos = new HashSet<T>();
            
            // With no parent field nothing is requested, and the caller gets an empty, modifiable
            // set.
            if (parentIdField != null)
            {
                ObsDataLoader dl = new ObsDataLoader(m_properties, type,
                    idField, parentIdField, loadFields, parentId);
                RemoteDataStore pds = RemoteRequest.loadData(dl);
                // A null store means no request was answered, so the empty set from above is
                // returned.
                if (pds != null)
                {
                    bos = pds.getBusinessObjects(type);
                    allBos.put(parentId, bos);
                    // The "accessible_obs" and "super_user" properties travel back with the loaded
                    // data and are kept on the dialog's store for code that reads them later.
                    m_dataStore.setProperty(
                    		"accessible_obs", pds.getProperty("accessible_obs"));
                    m_dataStore.setProperty(
                    		"super_user", pds.getProperty("super_user"));
                }
            }

            return bos;
        }
        catch (Exception e)
        {
            // Any failure, including a remote error, gives the caller an immutable empty set, so
            // the tree shows no nodes instead of throwing.
            return Collections.emptySet();
        }
   
    }

    protected ObjectIdItemGroup getItemGroup(PickDialog pickDialog,
        Set<? extends BusinessObject> bos, BusinessObject bo, String idField,
        String parentField, String shortValueField, String valueField,
        String[] loadFields, String seqField, String auxFilter)
    {
        return new ObsItemGroup(pickDialog, bos, bo, idField, parentField,
            shortValueField, valueField, loadFields, seqField, auxFilter);
    }

    protected class ObsSearchHandler
        extends PickDialog.SearchHandler
    {
        public ObsSearchHandler(Document d, String[] loadFields,
            String[] searchFields)
        {
            super(d, loadFields, searchFields);
        }
        
        /**
         * Each keystroke-driven search goes to the server. The typed text, the load fields and the
         * search fields are passed to SearchObsDataLoader, and only the Obs objects in the reply
         * are returned. A RemoteDataException is left for the base handler to deal with.
         */
        protected Set<? extends BusinessObject> loadOnDemand(String searchText)
            throws RemoteDataException
        {
            Object rd = null;
            SearchObsDataLoader loader = new SearchObsDataLoader(m_properties,
                m_loadFields, m_searchFields, searchText);

            Class boClass = Obs.class;
            return RemoteRequest.loadData(loader).getBusinessObjects(boClass);
        }
        
        /**
         * Builds one flat group per search hit, so a result of three Obs rows yields three
         * top-level entries. A null result set yields an empty list.
         */
        protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet)
        {
            List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();

            if (boSet != null)
            {
                List<ItemGroup> searchGroups2 = new ArrayList<ItemGroup>();
                
                for (BusinessObject bo : boSet)
                {
                    // Each group gets the full hit set as its object pool and an empty aux filter,
                    // so any child lookup is limited to the search results.
                    ItemGroup ig = new ObsItemGroup(ObsPickDialog.this, boSet, bo,
                        m_idField, m_parentField, m_shortValueField, m_valueField,
                        m_loadBOFields, m_seqField, "");
                    searchGroups.add(ig);
                }
                searchGroups.addAll(searchGroups2);
            }

            return searchGroups;
        }
    }

}
