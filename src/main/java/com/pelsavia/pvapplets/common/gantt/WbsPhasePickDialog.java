/*
 * Lets the user pick a WBS phase from a flat list ordered by sequence. initTree sets the inherited
 * field names, the title and the root, then loads Phase objects once through loadBOWithParent.
 * initSearchHandler swaps in WbsPhaseSearchHandler, whose loadOnDemand sends the search text, the
 * dialog's properties and the field lists to the remote data loader and returns the Phase objects
 * it gets back.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Phase;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.guisupport.activities.WbsPhaseSearchDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import javax.swing.text.Document;

public class WbsPhasePickDialog extends PickDialog
{
    private static final long serialVersionUID = -7742194637389425565L;
    
    /**
     * Sequence number and id are loaded along with the category name so rows can be ordered by
     * m_seqField and keyed by m_idField.
     */
    private static final String[] s_categoryLoadFields = { PhaseDef.FLD_SequenceNumber, PhaseDef.FLD_PhaseId, PhaseDef.FLD_WBSCategoryName };

    

    /**
     * 
     * @param parentComponent the parent component
     */
    public WbsPhasePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }
    /**
     * 
     * @param parentComponent the parent component
     */
    public WbsPhasePickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    @Override
    public void initTree(String rootValue, RemoteDataStore store)
    {
        setTitle(m_localizer.getLocalString("fld.Projwbs.PhaseName"));
        // Only the category name is searched; a new one-element array is created on each initTree
        // call.
        m_searchBOFields = new String[]{ 
                    PhaseDef.FLD_WBSCategoryName};
        m_loadBOFields = s_categoryLoadFields;
        m_typeIdField = "";
        m_idField = PhaseDef.FLD_PhaseId;
        m_parentField = "";
        m_valueField = PhaseDef.FLD_WBSCategoryName;
        m_seqField = PhaseDef.FLD_SequenceNumber;
        // A null root and an empty parent field mean the phases carry no hierarchy here.
        m_rootValue = null;
        m_isFlatList = true;

        m_staticBOS = loadBOWithParent(Phase.class,  null, m_idField, m_parentField, m_loadBOFields, null);

    }
    
    
    @Override
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // This uses m_loadBOFields and m_searchBOFields as set in initTree, so initTree must run
        // first for the handler to receive those field lists.
        doc.addDocumentListener(new WbsPhaseSearchHandler(doc, m_loadBOFields, m_searchBOFields));
    }
    
    protected class WbsPhaseSearchHandler extends SearchHandler
    {

        public WbsPhaseSearchHandler(Document d, String[] loadFields, String[] searchFields)
        {
            super(d, loadFields, searchFields);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            Set<? extends BusinessObject> searchedPhases = null;
            
            WbsPhaseSearchDataLoader loader = new WbsPhaseSearchDataLoader(WbsPhasePickDialog.this.m_properties, 
                                                                    m_loadFields, 
                                                                    m_searchFields,
                                                                    searchText);
            // Any RemoteDataException from the remote load is not caught here and passes to the
            // caller.
            searchedPhases = RemoteRequest.loadData(loader).getBusinessObjects(Phase.class);
            
            return searchedPhases;
    
        }

    }
}
