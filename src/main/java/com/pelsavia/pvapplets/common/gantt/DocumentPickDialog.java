/*
 * Lets a user pick a document that belongs to the project whose WBS id is stored under the
 * "ProjectWbsId" property, shown as a flat list keyed by document id and labelled by title.
 * initTree sets the inherited PickDialog field configuration and fills the static list through
 * loadBOWithParent, which fetches the project's documents in one remote request. Typed search text
 * goes to DocumentSearchHandler, which queries within the same project and wraps each hit in a
 * DocumentItemGroup. Each DocumentItemGroup copies its document's id, title, repository id,
 * location, status and version into m_properties when it is built.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.ProjectDocumentDataLoader;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.SearchDocumentsDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.ObjectIdItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.text.Document;

public class DocumentPickDialog extends PickDialog
{
    private static final long serialVersionUID = -4873778680090341072L;
    
    /**
     * Contains the fields to load.
     */
    private final String[] m_searchLoadFields =
    {
        WPDocumentDef.FLD_DocumentTitle,
        WPDocumentDef.FLD_DocumentId,
        WPDocumentDef.FLD_ManagementType,
        WPDocumentDef.FLD_ContentRepositoryDocumentId,
        WPDocumentDef.FLD_DocumentStatusName,
        WPDocumentDef.FLD_PublicLocation,
        WPDocumentDef.FLD_Version
    }; 

    /**
     * Constructor.
     *
     * @param parentComponent Dialog containing this popup dialog.
     */
    public DocumentPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        // Centers the dialog over the owning dialog or frame, which is the standard Swing behavior
        // for a non-null component.
        setLocationRelativeTo(parentComponent);
        // Assigned after super() returns, so this value replaces whatever the PickDialog
        // constructor left in the inherited flag.
        m_disposeOnOk = false;
    }

    /**
     * Constructor.
     *
     * @param parentComponent Frame containing this popup dialog.
     */
    public DocumentPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_disposeOnOk = false;
    }
    
    /**
     * documented in com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog.
     * Loads the documents associated with a Project
     */
    public void initTree(String info, RemoteDataStore dataStore)
    {
        // m_localizer is read here, so it must be set before initTree runs.
        setTitle(m_localizer.getLocalString("gantt.easyedit.document.title"));
    
        // Search text is matched against the title only, although the load fields also include id,
        // status, version and other columns.
        m_searchBOFields = new String[] { WPDocumentDef.FLD_DocumentTitle };
        // This assigns the same array instance, so any change to m_loadBOFields also changes
        // m_searchLoadFields.
        m_loadBOFields = m_searchLoadFields;

        // Type id, parent and sequence fields stay empty because documents have no hierarchy and
        // are shown as a flat list.
        m_typeIdField = "";
        m_idField = WPDocumentDef.FLD_DocumentId;
        m_parentField = "";
        m_valueField = WPDocumentDef.FLD_DocumentTitle;
        m_seqField = "";
        m_rootValue = null;
        m_isFlatList = true;  // We do not have parentage in Document
        m_auxFilter = "";
        
        // The returned set becomes the static list that is shown before any search.
        m_staticBOS = loadBOWithParent(WPDocument.class, null, m_idField, m_parentField, m_loadBOFields, null);     
    }

    /**
     * Loads the documents of the project in a flat list.
     */ 
    protected <T extends BusinessObject> Set<T> loadBOWithParent(Class<T> boClass, String typeIdField, 
                                                String idField, String parentField, 
                                                 String[] loadFields, String auxFilter)
    {
        try
        {
            // If the project id is missing or empty, nothing is fetched and the method falls
            // through to the empty set.
            String pwbsId = m_properties.getProperty("ProjectWbsId");
            if (pwbsId != null && pwbsId.length() > 0)
            {
                // The project object is resolved from the dialog's data store, not from the
                // dataStore argument passed to initTree.
                Projwbs projwbs = m_dataStore.getBusinessObject(Projwbs.class, 
                                                                          ObjectId.fromString(pwbsId));
                // Loads only the columns in loadFields for the documents of this project, using a
                // temporary store separate from m_dataStore.
                RemoteDataStore tempds = RemoteRequest.loadData(
                        new ProjectDocumentDataLoader(projwbs, loadFields, m_properties));

                Set s = null;
                if (tempds != null)
                {
                    s = tempds.getBusinessObjects(boClass);                      
                }
                return s;
            }
        }
        catch(Exception e)
        {
            // A malformed id or a failed remote load is printed here and then yields the empty set
            // below.
            e.printStackTrace();
        }
        // Collections.EMPTY_SET is immutable, so callers must not add to the set returned on this
        // path.
        return Collections.EMPTY_SET;
    }
    
    protected ObjectIdItemGroup getItemGroup(PickDialog pdialog, Set<? extends BusinessObject> bos, BusinessObject o, 
                                             String idField, String parentField, String valueField, 
                                             String shortValueField, String[] loadFields, String seqField, String auxFilter)
    {
        // Overriding the factory makes every item in the static list a DocumentItemGroup, so
        // selecting one carries the document fields in its properties.
        return new DocumentItemGroup (pdialog, bos, o, idField, parentField, valueField, shortValueField, 
                loadFields, seqField, auxFilter);
    }
    
    /**
     * Search Handler.
     */
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        String pwbsId = m_properties.getProperty("ProjectWbsId");
        // The project is resolved once, when the search handler is installed, and reused for every
        // later search.
        Projwbs projwbs = m_dataStore.getBusinessObject(Projwbs.class, 
                ObjectId.fromString(pwbsId));
        doc.addDocumentListener(new DocumentSearchHandler(doc, m_loadBOFields, m_searchBOFields, projwbs));
    }
    
    private class DocumentItemGroup extends ObjectIdItemGroup
    {
        private static final long serialVersionUID = -2794011008528149548L;
        
        public DocumentItemGroup(PickDialog pdialog, Set<? extends BusinessObject> bos, BusinessObject o, 
                String idField, String parentField, String valueField, 
                String shortValueField, String[] loadFields, String seqField, String auxFilter)
        {
            super(pdialog, bos, o, idField, parentField, valueField, shortValueField, loadFields, seqField, auxFilter);
            // Called after super() so that m_bo already holds the document this item represents.
            setItemProperties();
        }
        
        private final void setItemProperties()
        {
            // All six reads come before any put, so a PhoenixException from any read leaves none
            // of these entries in m_properties.
            try {
            String crdId = m_bo.getRawString(WPDocumentDef.FLD_ContentRepositoryDocumentId);
            String docId = m_bo.getRawString(WPDocumentDef.FLD_DocumentId);
            String value = m_bo.getRawString(WPDocumentDef.FLD_DocumentTitle);
            String publicLocation = m_bo.getRawString(WPDocumentDef.FLD_PublicLocation);
            String status = m_bo.getRawString(WPDocumentDef.FLD_DocumentStatusName);
            String version = m_bo.getRawString(WPDocumentDef.FLD_Version);
            m_properties.put(WPDocumentDef.FLD_ContentRepositoryDocumentId, crdId);
            m_properties.put(WPDocumentDef.FLD_DocumentId, docId);
            m_properties.put(WPDocumentDef.FLD_DocumentTitle, value);
            m_properties.put(WPDocumentDef.FLD_PublicLocation, publicLocation);
            m_properties.put(WPDocumentDef.FLD_DocumentStatusName, status);
            m_properties.put(WPDocumentDef.FLD_Version, version);
            }catch(PhoenixException pe) { pe.printStackTrace(); }
        }
    }
    
     protected class DocumentSearchHandler extends PickDialog.SearchHandler 
     {
         /**
          * Every search this handler runs is limited to this project.
          */
         private final Projwbs m_project;
         
         public DocumentSearchHandler(Document d, String[] loadFields, String[] searchFields, Projwbs projwbs)
         {
             super(d, loadFields, searchFields);
             m_project = projwbs;
         }
         
         /**
          * All matching data will be loaded.
          */
         protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
         {
             // Passes the project along with the search text, so results are limited to that
             // project's documents.
             SearchDocumentsDataLoader customLoader = new SearchDocumentsDataLoader (
                 	m_properties, m_loadFields, m_searchFields, searchText,
                 	m_project);
             RemoteDataStore tempds = RemoteRequest. loadData(customLoader);
             return tempds.getBusinessObjects(WPDocument.class);
         }
         
         /**
          * Creates a flat list.
          */
         protected List<ItemGroup> createSearchGroup(Set<BusinessObject> boSet)
         {
             // A null set produces an empty list.
             List<ItemGroup> items = new ArrayList<ItemGroup>();
             if (boSet != null)
             {
                 List<ItemGroup> temp = new ArrayList<ItemGroup>();
                 BusinessObject bo2 = null;
                 // Items are added in the set's iteration order, one DocumentItemGroup per
                 // matching document.
                 for (BusinessObject bo1 : boSet)
                 {
                     bo2 = bo1;
                     
                     // Each item receives the whole result set and an empty auxiliary filter.
                     ItemGroup ig = new DocumentItemGroup(DocumentPickDialog.this, boSet, bo2, 
                             m_idField, m_parentField, m_shortValueField, m_valueField,
                             m_loadBOFields, m_seqField, "");
                         items.add(ig);
                 }
                 items.addAll(temp);              
             }
             return items;
        }
    }
}
