/*
 * Lets the user pick a cost account. initTree names the parent account id as the parent field, the
 * sequence number as the sequence field and the account code as the short value, leaving
 * m_isFlatList false. It then loads all accounts through the inherited loadBOWithParent. Typed
 * search text is matched against account code and name through CostAccountSearchHandler and
 * SearchCostAccountDL.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Account;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.guisupport.activities.SearchCostAccountDL;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import javax.swing.text.Document;

public class CostAccountPickDialog extends PickDialog
{

    private static final long serialVersionUID = 7273458251456196701L;
    
    private final String []  m_costAccountLoadFields = 
        new String[] {AccountDef.FLD_AccountId,
                      AccountDef.FLD_AccountCode,
                      AccountDef.FLD_AccountName,
                      AccountDef.FLD_ParentAccountId, 
                      AccountDef.FLD_SequenceNumber}; 

    /**
     * Constructs a new CostAccountPickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public CostAccountPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        // Set after the base constructor runs, so it replaces whatever value PickDialog gives
        // m_disposeOnOk; both constructors do this.
        m_disposeOnOk = false;
    }

    /**
     * Constructs a new CostAccountPickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public CostAccountPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_disposeOnOk = false;
    }

    @Override
    public void initTree(String s, RemoteDataStore store)
    {
        setTitle( m_localizer.getLocalString("fld.Assignment.AccountName") );

        // Search covers the account code and name, while loads also fetch the id, parent id and
        // sequence number.
        m_searchBOFields = new String []{ AccountDef.FLD_AccountCode,AccountDef.FLD_AccountName};
        m_loadBOFields = m_costAccountLoadFields;
        m_typeIdField = "";
        m_idField = AccountDef.FLD_AccountId;
        m_parentField = AccountDef.FLD_ParentAccountId;
        m_valueField = AccountDef.FLD_AccountName;
        m_seqField = AccountDef.FLD_SequenceNumber;
        m_shortValueField = AccountDef.FLD_AccountCode;
        m_rootValue = null;
        m_isFlatList = false;
       
        // Passes null for both the parent id and the extra filter, so no condition beyond the
        // field list is supplied; the result is kept in m_staticBOS.
        m_staticBOS = loadBOWithParent(com.pelsavia.bo.schema.client.Account.class, 
                                           null, 
                                           m_idField, 
                                           m_parentField, 
                                           m_loadBOFields, 
                                           null);        
    }
    
    @Override
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // Registers a document listener so each edit of the search field reaches
        // CostAccountSearchHandler, which hands its load and search field arrays to the
        // superclass.
        doc.addDocumentListener(new CostAccountSearchHandler(doc, m_loadBOFields, m_searchBOFields));
    }    
    
    protected class CostAccountSearchHandler extends PickDialog.SearchHandler
    {
   
        public CostAccountSearchHandler(Document d, String[] loadFields, String[] searchFields)
        {
            super(d, loadFields, searchFields);
        }

        @Override
        protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            BusinessObject obj = null;

            // Each search sends a new SearchCostAccountDL request with the typed text and returns
            // only the Account objects from the reply store.
            SearchCostAccountDL loader = new SearchCostAccountDL(m_properties, m_loadFields, 
                                                           m_searchFields, searchText);         

            RemoteDataStore dataStore = RemoteRequest.loadData(loader);

            return dataStore.getBusinessObjects(Account.class);
        }
    }
}
