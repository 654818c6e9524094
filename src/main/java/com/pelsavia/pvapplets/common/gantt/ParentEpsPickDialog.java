/*
 * Configures the generic pick dialog to show Projwbs records as a tree linked by WbsId and
 * ParentWbsId, labelled by Name and ShortName and filtered by a fixed aux filter on the project
 * flag. initTree loads the records through the inherited loadBOWithParent and keeps them as static
 * tree data. findRootBOs promotes every loaded record to a root, and getItemGroup wraps each
 * record in a ParentEpsItemGroup. Typing in the search box drives ParentEpsSearchHandler, which
 * runs a server search through SearchParentEpsDataLoader. initTree must run before
 * initSearchHandler because the handler is built from the field arrays it sets.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.SearchParentEpsDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.ParentEpsItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.text.Document;

/**
 * Dialog to display Eps hierarchy.
 * 
 */
public class ParentEpsPickDialog extends PickDialog
{
    private static final long serialVersionUID = 6240833814351597468L;

    /**
     * Constructor.
     * 
     * @param parentComponent  Dialog's parent component.
     */
    public ParentEpsPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructor.
     * 
     * @param parentComponent  Dialog's parent component.
     */
    public ParentEpsPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Initialize this dialog.
     * 
     * @param searchTitle  Title of the search dialog.
     * @param store        Store containing the data used to populate tree.
     */
    public void initTree(String searchTitle, RemoteDataStore store)
    {
        // Search text is matched against both the long name and the short name.
        m_searchBOFields = new String[] { ProjwbsDef.FLD_Name,
            ProjwbsDef.FLD_ShortName };
        m_typeIdField = "";
        m_idField = ProjwbsDef.FLD_WbsId;
        m_parentField = ProjwbsDef.FLD_ParentWbsId;
        m_shortValueField = ProjwbsDef.FLD_ShortName;

        m_loadBOFields = new String[] { ProjwbsDef.FLD_Name,
            ProjwbsDef.FLD_ShortName, ProjwbsDef.FLD_ParentWbsId,
            ProjwbsDef.FLD_WbsId };
        m_valueField = ProjwbsDef.FLD_Name;
        m_seqField = ProjwbsDef.FLD_SequenceNum;
        // This filter string travels with the load request, so only Projwbs rows whose
        // ProjectProjectFlag is 'N' reach the tree.
        m_auxFilter = "ProjectProjectFlag = 'N'";

        // The parent id is null, so loading starts from the top of the hierarchy and applies the
        // filter set just above.
        m_staticBOS = loadBOWithParent(Projwbs.class, null, m_idField,
                m_parentField, m_loadBOFields, m_auxFilter);
    }

    /**
     * Returns the root business objects.
     * 
     * @param  bos        Business objects loaded on the tree.
     * @param  parentField
     * @param  idField
     * @param  typeIdField
     * @param  typeId
     * @param  rootValue
     * @throws PhoenixException
     * @return the Set of root business objects.
     */
    protected Set<? extends BusinessObject> findRootBOs(
        Set<? extends BusinessObject> bos, String parentField, String idField,
        String typeIdField, String typeId, String rootValue)
            throws PhoenixException
    {
        // A LinkedHashSet keeps the roots in the order the input set iterates, and it drops
        // duplicates.
        Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();
        if (bos != null)
        {
            Iterator<? extends BusinessObject> i = bos.iterator();
            while (i.hasNext())
            {
                BusinessObject bo = i.next();
                // With an empty typeIdField the check succeeds before getValue is called. Because
                // initTree sets m_typeIdField to "", every loaded object becomes a root. For
                // example, five loaded rows give five roots. When a type field is given, only
                // objects whose value in that field equals typeId pass.
                boolean isCorrectTypeId = typeIdField.length() == 0 ||
                    bo.getValue(typeIdField).equals(typeId);
                if (!isCorrectTypeId)
                    continue;
                roots.add(bo);
            }
        }

        return roots;
    }
    
    /**
     * Creates and returns a tree item group for ParentEps.
     * 
     * @param  pickDialog
     * @param  bos
     * @param  bo
     * @param  idField
     * @param  parentField
     * @param  shortValueField
     * @param  valueField
     * @param  loadFields
     * @param  seqField
     * @param  auxFilter
     * @return a tree item group for ParentEps.
     */
    protected ObjectIdItemGroup getItemGroup(PickDialog pickDialog,
        Set<? extends BusinessObject> bos, BusinessObject bo, String idField,
        String parentField, String shortValueField, String valueField,
        String[] loadFields, String seqField, String auxFilter)
    {
        // Every tree node is a ParentEpsItemGroup, so whatever that class does for display and
        // selection applies to the whole hierarchy.
        return new ParentEpsItemGroup(pickDialog, bos, bo, idField, parentField,
            shortValueField, valueField, loadFields, seqField, auxFilter);
    }

    /**
     * Initialize search handler.
     */
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // The handler listens to the search field's document, so each text change triggers a
        // search.
        doc.addDocumentListener(new ParentEpsSearchHandler(
            doc, m_loadBOFields, m_searchBOFields));
    }
    
    /**
     * Extends PickDialog.SearchHandler for handling ParentEps searches.
     */
    protected class ParentEpsSearchHandler
        extends PickDialog.SearchHandler
    {
        /**
         * The handler keeps its own copies of the arrays it was given, and loadOnDemand builds the
         * server request from these copies.
         */
        private final String[] m_loadFields;
        private final String[] m_searchFields;

        public ParentEpsSearchHandler(Document d, String[] loadFields,
            String[] searchFields)
        {
            super(d, loadFields, searchFields);
            m_loadFields = loadFields;
            m_searchFields = searchFields;
        }
        
        protected Set<? extends BusinessObject> loadOnDemand(String searchText)
            throws RemoteDataException
        {
            Object rd = null;
            // The server does the matching. Only the Projwbs objects in the reply are returned,
            // and a RemoteDataException goes to the base handler.
            SearchParentEpsDataLoader loader = new SearchParentEpsDataLoader(
                    m_properties, m_loadFields, m_searchFields, searchText);

            Class boClass = Projwbs.class;
            return RemoteRequest.loadData(loader).getBusinessObjects(boClass);
        }
        
        protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet)
        {
            List<ItemGroup> searchGroups = new ArrayList<ItemGroup>();

            if (boSet != null)
            {
                List<ItemGroup> searchGroups2 = new ArrayList<ItemGroup>();
                
                for (BusinessObject bo : boSet)
                {
                    // Each hit becomes its own ParentEpsItemGroup, which gets the whole hit set as
                    // its pool and an empty aux filter. A null set yields an empty list.
                    ItemGroup ig = new ParentEpsItemGroup(ParentEpsPickDialog.this, boSet,
                            bo, m_idField, m_parentField, m_shortValueField,
                            m_valueField, m_loadBOFields, m_seqField, "");
                    searchGroups.add(ig);
                }
                searchGroups.addAll(searchGroups2);
            }

            return searchGroups;
        }
    }

}
