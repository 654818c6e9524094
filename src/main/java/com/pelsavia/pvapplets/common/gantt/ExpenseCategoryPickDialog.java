/*
 * Lets a user pick an expense category from a flat list keyed by category id and labelled by
 * category name. initTree sets the inherited PickDialog field configuration and loads the static
 * list through the inherited loadBOWithParent. Text typed into the search field reaches
 * ExpenseCategorySearchHandler, which fetches matching categories on demand with
 * SearchExpCategoryDataLoader and returns them to the base search handler.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ExpenseCategory;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.guisupport.activities.SearchExpCategoryDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import javax.swing.text.Document;

public class ExpenseCategoryPickDialog extends PickDialog
{
    private static final long serialVersionUID = 2619802579649758964L;

    /**
     * Contains the fields to load.
     */
    private final String[] m_expenseLoadFields =
    {
        ExpenseCategoryDef.FLD_ExpenseCategoryId,
        ExpenseCategoryDef.FLD_ExpenseCategoryName
    }; 
    
    /**
     * Constructor.
     *
     * @param parentComponent       Dialog containing this popup dialog.
     */
    public ExpenseCategoryPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        // Assigned after super() returns, so this value replaces whatever the PickDialog
        // constructor set.
        m_disposeOnOk = false;
    }

    /**
     * Constructor.
     *
     * @param parentComponent       Frame containing this popup dialog.
     */
    public ExpenseCategoryPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
        m_disposeOnOk = false;
    }
    
    /**
     * documented in com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog.
     */
    public void initTree(String info, RemoteDataStore dataStore)
    {
        // m_localizer is read here and must be set before initTree is called.
        setTitle(m_localizer.getLocalString("gantt.easyedit.expense.title"));

        // Search text is matched against the category name only; the id is loaded but not
        // searched.
        m_searchBOFields = new String[] { ExpenseCategoryDef.FLD_ExpenseCategoryName };
        m_loadBOFields = m_expenseLoadFields;

        m_typeIdField = "";
        m_idField = ExpenseCategoryDef.FLD_ExpenseCategoryId;
        m_parentField = "";
        m_valueField = ExpenseCategoryDef.FLD_ExpenseCategoryName;
        m_seqField = "";
        m_rootValue = null;
        m_isFlatList = true;  // We do not have parentage in Expense Category
        
        // Uses the inherited loader with no type id field and no auxiliary filter, and keeps the
        // result as the list shown before any search.
        m_staticBOS = loadBOWithParent(ExpenseCategory.class, null, m_idField, m_parentField, m_loadBOFields, null);        
    }

    /**
     * Search Handler.
     */
   protected void initSearchHandler()
   {
       // The handler listens on the search field's document, so each edit to the search text
       // reaches it.
       Document doc = m_search.getDocument();
       doc.addDocumentListener(new ExpenseCategorySearchHandler(doc, m_loadBOFields, m_searchBOFields));
   }   
   
   protected class ExpenseCategorySearchHandler extends PickDialog.SearchHandler 
   {      
       public ExpenseCategorySearchHandler(Document d, String[] loadFields, String[] searchFields)
       {
           super(d, loadFields, searchFields);
       }
       
       /**
        * All matching data will be loaded.
        */
       protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
       {
           // The search is not limited to a project; it uses only the dialog's m_properties, the
           // load and search fields, and the typed text.
           SearchExpCategoryDataLoader customLoader = new SearchExpCategoryDataLoader (
               	m_properties, m_loadFields, m_searchFields, searchText);
           RemoteDataStore tempds = RemoteRequest. loadData(customLoader);
           // Only ExpenseCategory objects from the temporary store are returned to the base search
           // handler.
           return tempds.getBusinessObjects(ExpenseCategory.class);
       }
    }
}
