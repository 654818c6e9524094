package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.NotebookTopic;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.pvapplets.gantt.SearchNotebookTopicDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Properties;
import java.util.Set;

import javax.swing.text.Document;

/**
 * Used for displaying Notebook topics. 
 */
public abstract class NotebookTopicPickDialog extends PickDialog
{
    /**
     * Abstract pick dialog for notebook topics. Subclasses supply the load filter, and the search
     * uses the condition passed to the constructor.
     */
    private static final long serialVersionUID = 1L;

    protected String[] m_notebookTopicLoadFields;

    protected String m_condition;

    /**
     * Constructor.
     *
     * @param parentComponent       Dialog containing this popup dialog.
     */
    public NotebookTopicPickDialog(Dialog parentComponent, String[] notebookTopicLoadFields, String condition)
    {
        super(parentComponent);
        m_notebookTopicLoadFields = notebookTopicLoadFields;
        m_condition = condition;
    }
    
    /**
     * Constructor.
     *
     * @param parentComponent       Frame containing this popup dialog.
     */
    public NotebookTopicPickDialog(Frame parentComponent, String[] notebookTopicLoadFields, String condition)
    {
        super(parentComponent);
        m_notebookTopicLoadFields = notebookTopicLoadFields;
        m_condition = condition;
    }

    /**
     * Constructor.
     *
     * @param parentComponent      Dialog containing this popup dialog.
     * @param forFieldType         Field type (ex, "ActivityStatus")
     * @param displayValue         Name to be displayed in title (and elsewhere)
     * @param properties           The property array to pass to the PickHandler
     * @param dataStore            Data store to load from
     * @param localizer               Translation string holder.
     */
    public NotebookTopicPickDialog(Dialog parentComponent, String forFieldType, String displayValue,
                     Properties properties, RemoteDataStore dataStore, StringLocalizer localizer,
                     String[] notebookTopicLoadFields, String condition)
    {
        // The super constructor is called before the load fields and condition are assigned. If it
        // runs init, initTree sees null values here.
        super(parentComponent, forFieldType, displayValue, properties, dataStore, localizer);
        m_notebookTopicLoadFields = notebookTopicLoadFields;
        m_condition = condition;
    }

    /**
     * Constructor.
     *
     * @param parentComponent      Frame containing this popup dialog.
     * @param forFieldType         Field type (ex, "ActivityStatus")
     * @param displayValue         Name to be displayed in title (and elsewhere)
     * @param properties           The property array to pass to the PickHandler
     * @param dataStore            Data store to load from
     * @param localizer               Translation string holder.
     */
    public NotebookTopicPickDialog(Frame parentComponent, String forFieldType, String displayValue,
            Properties properties, RemoteDataStore dataStore, StringLocalizer localizer,
            String[] notebookTopicLoadFields, String condition)
    {
        super(parentComponent, forFieldType, displayValue, properties, dataStore, localizer);
        m_notebookTopicLoadFields = notebookTopicLoadFields;
        m_condition = condition;
    }

    /**
     * method that initializes all elements of the dialog
     *
     * @param forFieldType
     *            Field type (ex, "ActivityStatus")
     * @param displayValue
     *            name to be displayed in title (and elsewhere)
     * @param properties
     *            the property array to pass to the PickHandler
     * @param dataStore
     *            data store to load from
     * @param localizer
     *            Translation string holder.
     */
    public void init(String forFieldType, String displayValue,
                     Properties properties,
                     RemoteDataStore dataStore,
                     StringLocalizer localizer)
    {
        m_localizer = localizer;
        m_properties = properties;
        // This keeps the dialog after OK so the selection can be read from it.
        m_disposeOnOk = false;
        m_dataStore = dataStore;

        // the descriptive name of the column is used as title.
        setTitle(displayValue);

        // displayValue is passed as info, but initTree does not use it.
        initTree(displayValue, m_dataStore);
        initGroupings();
        generateTreeList(m_supportMultipleSelection);

        initGUI();
    }

    /**
     * Loads the static notebook topic list.
     */
    public void initTree(String info, RemoteDataStore dataStore)
    {
        m_searchBOFields = new String[] { NotebookTopicDef.FLD_NotebookTopic };
        // Whatever array the constructor received is used as is, and it may be null.
        m_loadBOFields = m_notebookTopicLoadFields;

        m_typeIdField = "";
        m_idField = NotebookTopicDef.FLD_TopicId;
        m_parentField = "";
        m_valueField = NotebookTopicDef.FLD_NotebookTopic;
        m_seqField = "";
        m_rootValue = null;
        m_isFlatList = true;  // We do not have parentage in Notebook Topic
        
        // The initial load uses the subclass filter, while searches use m_condition. The two can
        // differ.
        m_staticBOS = loadBOWithParent(NotebookTopic.class, null, m_idField, m_parentField, m_loadBOFields, getNotebookFilter());
        
    }
    
    /**
     * @return the filter applied when loading the notebook topics
     */
    protected abstract String getNotebookFilter();

    /**
     * Search Handler.
     */
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        doc.addDocumentListener(new NotebookTopicSearchHandler(doc, m_loadBOFields, m_searchBOFields));
    }

    /**
     * The search handler.
     */
    public class NotebookTopicSearchHandler extends PickDialog.SearchHandler
    {
        public NotebookTopicSearchHandler(Document d, String[] loadFields, String[] searchFields)
        {
            super(d, loadFields, searchFields);
        }

        /**
         * All matching data will be loaded.
         */
        protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            RemoteDataStore tempds;
            SearchNotebookTopicDataLoader customLoader = new SearchNotebookTopicDataLoader(m_properties, m_loadFields, m_searchFields, searchText, m_condition);
            tempds = RemoteRequest.loadData(customLoader);

            // The result of loadData is used without a null check.
            return tempds.getBusinessObjects(NotebookTopic.class);
        }
    }

}
