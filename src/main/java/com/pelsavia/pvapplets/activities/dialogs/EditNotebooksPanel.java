/*
 * Shows the notebook notes of the selected Gantt activity as rows in an editable table, and lets
 * the user add notes by picking topics and delete them. loadData fetches the activity's notes into
 * a private data store. It then reconciles that store with the Gantt's shared data store, so
 * unsaved deletions, edits and new notes already made there stay visible. apply pushes pending
 * changes back to the Gantt and refreshes the activity's notebook list column. The state of the
 * assign and remove buttons depends on m_canEdit and m_picklistVisible, and is recomputed through
 * rowSelectionChanged whenever either of them may have changed.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.ActivityNote;
import com.pelsavia.bo.schema.client.NotebookTopic;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.guisupport.activities.data.ActivityNotebookDataLoader;
import com.pelsavia.guisupport.activities.data.ActivityNotebookTopicDataLoader;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.gantt.commands.AddActivityNotebookAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.ActivityNotebookTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityNotebookFieldList;
import com.pelsavia.pvapplets.activities.widgets.table.editors.NotebookPicklistEditor;
import com.pelsavia.pvapplets.activities.widgets.treetable.columns.NotebookColumn;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.NotebookCellRenderer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.table.TableColumnModel;

public class EditNotebooksPanel extends AbstractEasyEditPanel
{

    private static final long serialVersionUID = -5578001545127870255L;

    /**
     * Toolbar buttons created by initializeButtons, and shared as actions with the popup menu
     * built in createToolbar.
     */
    private AbstractButton m_assignButton;
    private AbstractButton m_removeButton;

    public EditNotebooksPanel(ActivityGanttTreeNode node,
            GanttContext context)
    {
        super(node, context);
        
        // m_canEdit is computed once here and recomputed by every reloadData, because the edit
        // rights can differ per activity.
        m_title = context.getGanttContainer().getLocalizer().getLocalString("lbl.activitynotebooks");
        m_canEdit = canEdit();
    }
           
    /**
     * The row index is only passed on to the superclass; the button rules ignore it, which is why
     * callers pass 0 just to refresh the buttons. Assign needs edit rights and no open pick
     * dialog, while remove needs only edit rights.
     */
    protected void rowSelectionChanged(int row){
        
        super.rowSelectionChanged(row);
        // Enabling goes through the shared Action, so the toolbar button and its menu item change
        // together.
        m_ComponentAssociationManager.setEnabled(m_assignButton.getAction(), 
                m_canEdit && !m_picklistVisible);
        m_ComponentAssociationManager.setEnabled(m_removeButton.getAction(), m_canEdit);
    }
    
    @Override
    public String getIcon()
    {
        return "Notebook.gif";
    }
    
    @Override 
    public void reloadData(ActivityGanttTreeNode node){
                
        //update our node and reload the data store
        m_node = node;
        // Clearing the store and the rows first means an invalid node leaves an empty table, and
        // apply does nothing until a load succeeds.
        m_dataStore = null;
        m_model.removeAllRows();
        m_canEdit = canEdit();      
        ( (ActivityNotebookTableModel) m_model ).setCanEditActivity( m_canEdit);
        
        //toggle the buttons, directly in case listeners aren't notified
        rowSelectionChanged(0);
        
        // For a node without valid data, the table stays empty after the reset above.
        if(isValidNode()){
            populateModel(loadData());        
        }
    }

    @Override
    public void apply(){
        
        // Nothing is written unless data was loaded and there is at least one deletion or a dirty
        // row.
        if(m_dataStore != null && 
                (m_deletedBOs.size() > 0 || isPanelDirty()) ){
            
           // The Gantt's notebook list column, showing note topics, is refreshed only when
           // applyToGantt reports success.
           if(applyToGantt(ActivityNote.class))
           {
               updateColumnInGantt(ActivityDef.FLD_NotebookList, 
                       ActivityNoteDef.FLD_Topic);
           }
          
          // Pending deletions are cleared even when applyToGantt returns false.
          m_deletedBOs.clear();
        }
        
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    protected List<BOTableRow> loadData()
    {
        // An empty list is returned for an invalid node or on any exception; on failure,
        // m_dataStore may already hold the partly reconciled load.
        List<BOTableRow> rows = new ArrayList<BOTableRow>();
        
        if(isValidNode()){
            
            try {
                String activityId = m_node.getBO().getValue(
                    ActivityDef.FLD_ActivityId);

                // The fresh remote load replaces m_dataStore before it is reconciled with the
                // Gantt store.
                m_dataStore = RemoteRequest.loadData(
                   new ActivityNotebookDataLoader(activityId, m_session));
                
                initBOFormatting();
                
                // Order matters: notes deleted in the Gantt store are removed first, then modified
                // or new Gantt notes are merged in, so the table reflects unsaved Gantt changes
                // rather than the server copy alone.
                removeDeletedTopicsFromDS();
                addNewOrModifiedTopicsFromDS();
                
                // The double cast through a raw Set only retypes the returned set's elements; it
                // does not check them.
                for (ActivityNote note : (Set<ActivityNote>) (Set) m_dataStore.getBusinessObjects(ActivityNote.class)) {
                    ActivityNotebookTableRowImpl row = new ActivityNotebookTableRowImpl();
                    row.setBusinessObject(note);
                    rows.add(row);
                }                         
            } catch (Exception e) {                
                e.printStackTrace();
            }
        }
        
        return rows;
    }
    

     @Override
     protected String getDeleteMessage()
     {
         return "editor.delete.notebook";
        
     }
     
     /**
      * Matches by object id; a deleted Gantt note with no loaded counterpart is ignored.
      */
     @SuppressWarnings("unchecked")
     private void removeDeletedTopicsFromDS() throws PhoenixException{
         
         for(ActivityNote note : (Set<ActivityNote>) (Set) getGanttDataStore().getDeletedBusinessObjects(ActivityNote.class)){          
             ActivityNote bo = m_dataStore.getBusinessObject(ActivityNote.class, note.getObjectId());
             
             if(bo != null){
                 m_dataStore.removeBusinessObject(bo);
             }
         }                  
         
     }
     
     /**
      * For each note in the Gantt store, a loaded note with the same object id is swapped for the
      * Gantt instance, so its unsaved edits show. Otherwise the note is added only if its primary
      * key is negative and its activity id matches the selected activity. For example, a note with
      * key -3 for this activity is added, the same key for another activity is skipped, and a note
      * with key 12 that was not loaded is also skipped.
      */
     @SuppressWarnings("unchecked")
     private void addNewOrModifiedTopicsFromDS() throws PhoenixException, MultipartObjectIdException{
                  
         for(ActivityNote note : (Set<ActivityNote>) (Set) getGanttDataStore().getBusinessObjects(ActivityNote.class)){                
            ActivityNote bo = m_dataStore.getBusinessObject(ActivityNote.class, note.getObjectId());
            
            //this note is modified, re-add it to our table model datastore
            if(bo != null){
                m_dataStore.removeBusinessObject(bo);
                m_dataStore.addBusinessObject(note);
            }else if( note.getObjectId().getPrimaryKeyValue() < 0
                    && note.getActivityId().equals(
                            m_node.getBO().getRawString(ActivityDef.FLD_ActivityId) )){

                //this is a new note, provided it is for the selected activity, add it to the currently displayed data
                m_dataStore.addBusinessObject(note);
            }
        }                  
         
     }
   
     /**
      * Button text is emptied and the initial enabled state comes from m_canEdit; createToolbar
      * must call this before using the buttons.
      */
     private void initializeButtons(){
        
        m_assignButton = ButtonFactory.getToolbarButton( new AddActivityNotebookAction(m_context, this));   
        m_assignButton.setText("");
        m_assignButton.setEnabled(m_canEdit);

        m_removeButton = ButtonFactory.getToolbarButton( new DeleteEasyEditRowAction(this,  m_context));   
        m_removeButton.setText("");
        m_removeButton.setEnabled(m_canEdit);
        
     }
     
  /**
   * Opens the topic pick dialog. While it is visible, m_picklistVisible keeps rowSelectionChanged
   * from re-enabling the assign button. Both the closing and closed listeners reset the flag and
   * refresh the buttons, so either event restores the assign button.
   */
  public void showAddPickDialog(){
        
        String title = m_context.getGanttContainer().getLocalizer().getLocalString("gantt.easyedit.notebook.title");
              
        PickDialog dialog = 
            PickDialogFactory.getDialogForType(this, 
                    ActivityNoteDef.ACTIVITYNOTE_BO_NAME, title, m_context.getGanttContainer().getGanttProperties(), 
                    m_dataStore, m_context.getGanttContainer().getLocalizer(),m_toolbar);

            dialog.setVisible(true);
            dialog.setModal(true);
            
            m_assignButton.setEnabled(false);
            m_picklistVisible = true;
            
            dialog.addWindowListener( new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                    m_picklistVisible = false;
                    rowSelectionChanged(0);
                }

                @Override
                public void windowClosed(WindowEvent e)
                {
                    m_picklistVisible = false;
                    rowSelectionChanged(0);
                }
                               
            });
            // Every single assignment in the dialog adds the picked topic immediately through
            // addNotebookTopic.
            dialog.addSingleAssignmentListener( new SingleAssignmentListener()
            {

                @Override
                public void assignObject(ObjectIdType objIdType,
                        Map<String, Serializable> properties)
                {
                    addNotebookTopic(objIdType.getId());
                    
                }});
        
    }
  
  /**
   * Loads the topics for the given id remotely. For each topic it scans the current rows linearly
   * and adds a new note row only if no row already has that topic id. The model is re-sorted by
   * topic afterwards. An exception is printed, and rows added before it remain.
   */
  @SuppressWarnings("unchecked")
  public void addNotebookTopic( String topicId){
      
      try {
        for(NotebookTopic topic : (Set<NotebookTopic>) (Set) RemoteRequest.loadData(
                new ActivityNotebookTopicDataLoader(topicId, m_session)).getBusinessObjects(NotebookTopic.class)){
            
            boolean topicExists = false;
            for(BOTableRow row : (List<BOTableRow>) (List) m_model.getAllRows()){
                if( ((ActivityNote) row.getBusinessObject()).getTopicId().equals(topic.getTopicId())){
                    topicExists = true;
                    break;
                }
            }

            if(!topicExists){                 
                 m_model.addTableRow(createNotebookFromTopic(topic));               
             }
        }
        
        m_model.sortList();
        
      } catch (Exception e) {
          e.printStackTrace();
      }
      
      
      
  }
  
  /**
   * Builds an unsaved note for the selected activity, taking its project and activity ids from the
   * node's business object and starting with an empty note text.
   */
  private BOTableRowImpl createNotebookFromTopic(NotebookTopic topic) throws PhoenixException
  {        

      ActivityNote note = new ActivityNote(m_session);
      // The topic text is HTML-decoded, and its modified mark is then cleared, so setting it does
      // not count as a change to that field.
      note.setRawValue(ActivityNoteDef.FLD_Topic, EncodingUtil.decodeHTML(topic.getNotebookTopic()));
      note.clearModifiedField(ActivityNoteDef.FLD_Topic);
      note.setProjectId(m_node.getBO().getRawString(ActivityDef.FLD_ProjectId));
      note.setTopicId(topic.getTopicId());
      note.setActivityId(m_node.getBO().getRawString(ActivityDef.FLD_ActivityId));
      // The object id comes from the shared Gantt store, not from the panel's own m_dataStore.
      note.setObjectId(getGanttDataStore().getNewObjectId());
      note.setNote("");
     
      
      ActivityNotebookTableRowImpl row = new ActivityNotebookTableRowImpl();
      row.setBusinessObject(note);
      return row;
  }
  
    /**
     * The default fields set here decide which columns initializeModel builds through
     * getDisplayColumns.
     */
    @Override
    protected void initializeColumns()
    {
        m_fieldList = new ActivityNotebookFieldList(m_context.getGanttContainer().getLocalizer());
        //populate the field list
        m_fieldList.initDefaultFields();
    }

    /**
     * The model sorts its rows with ActivityNotebookComparator and receives m_canEdit, so it knows
     * whether the activity may be edited.
     */
    @Override
    protected void initializeModel(List<BOTableRow> rows)
    {
        m_model = new ActivityNotebookTableModel(
                getDisplayColumns(m_fieldList.getDefaultFields(), m_fieldList), 
                new ActivityNotebookComparator(), 
                m_canEdit);
        
        populateModel(rows);

        m_table.setModel(m_model);
        
        //column 1 is @cell -- needs special rendering and editing
        TableColumnModel colModel = m_table.getColumnModel();
        
        // The column object is cast through Object because the model's column type is not
        // statically a FieldTableColumn; its own renderer is then reused for the table column.
        colModel.getColumn(0).setCellRenderer(((FieldTableColumn) (Object) m_model.getColumn(0)).getRenderer());
        
        //explanation: NotebookPicklistEditor actually edits the notebook @ cell, and makes
        // use of the note fields as necessary strictly when picked from a popup picklist.
        //However, the table model needs to handle the topic as our column
        //remembering this column will be used by the layout, we want the topic, 
        //not the @cell
        colModel.getColumn(1).setCellEditor(new NotebookPicklistEditor(
                m_context.getGanttContainer().getLocalizer(),
                m_context.getGanttContainer().getGanttProperties(), ActivityNoteDef.FLD_Note, ActivityNoteDef.FLD_Topic));
        colModel.getColumn(1).setCellRenderer(new NotebookCellRenderer());
        
    }



    /**
     * The panel is keyed by the activity's notebook list field, the same field apply refreshes in
     * the Gantt.
     */
    @Override
    protected String getPanelKey(){
        return ActivityDef.FLD_NotebookList;
    }
    
    /**
     * initializeButtons must run first, because the toolbar and the menu both use the buttons'
     * actions; the menu items bind to those same Action objects.
     */
    @Override
    protected void createToolbar()
    {
         
        initializeButtons();

        //populate the toolbar
        m_toolbar = new GradientToolbar(
                UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                UIConstants.TOOLBAR_GRADIENT_END_COLOR);

        // Navigation buttons m_prevNode and m_nextNode are expected to exist already, since they
        // are used without being created here.
        m_toolbar.add(m_assignButton);
        m_toolbar.add(m_removeButton);
        m_toolbar.add(m_prevNode);
        m_toolbar.add(m_nextNode);
        
        UIConstants.adjustToolbarMargin(m_toolbar, true);


        m_JMenu = new JMenu();
        m_JMenu.add(new JMenuItem(m_assignButton.getAction()));
        m_JMenu.add(new JMenuItem(m_removeButton.getAction()));
        m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
        m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
        
        initKeyStroke();
    }
    
    /**
     * Builds one column per field name, in the order given, choosing a creator by the field's type
     * from the field list.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected List<FieldColumn> getDisplayColumns(List<String> fieldNames, FieldList fieldList)
    {
        // A raw list is used because the factory returns Object, and the result is handed back as
        // FieldColumn values.
        List columns = new ArrayList();
        
        //initialize the factory, defaulting to String type
        TreeTableColumnFactory factory = new TreeTableColumnFactory();
        
        // Fields of type STRING get a string column and LONGSTRING a notebook picklist column. Any other
        // type falls back to the default string creator.
        factory.setColumnForType(FieldType.STRING,
                new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));  
        
        factory.setColumnForType(FieldType.LONGSTRING,
                new TreeTableColumnFactory.PicklistColumnCreator(
                        m_context.getGanttContainer().getLocalizer(),
                        m_context.getGanttContainer().getGanttProperties(), 
                        NotebookColumn.class));        

        // Types other than STRING and LONGSTRING get a plain string column.
        factory.setDefaultColumnCreator(new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
  
        for (String fieldName : fieldNames)
        {
            String titleKey = fieldList.getLocalizedFieldName(fieldName);

            Object column = factory.getColumnForType(fieldName, 
                    fieldList.getFieldType(fieldName), titleKey);

            columns.add(column);
        }

        return columns;
    }   
    
    
    @Override
    protected Class<? extends BusinessObject> getBOType(){
        return ActivityNote.class;
    }
    
    /**
     * Returns null; this panel loads its notes in loadData through ActivityNotebookDataLoader
     * instead.
     */
    @Override
    public AbstractRemoteDataLoader getDataLoader()
    {
        return null;
    }
    
    @Override
    protected String getColumnsType()
    {
        return null;
    }
    
    /**
     * Orders rows by comparing note topic strings with String.compareTo, which is lexicographic
     * and case-sensitive.
     */
    private class ActivityNotebookComparator implements Serializable,
            Comparator<BOTableRow>
    {
        private static final long serialVersionUID = 5862918108054350345L;

        public int compare(BOTableRow o1, BOTableRow o2)
        {
 
            try
            {
                ActivityNote note1 = (ActivityNote) o1.getBusinessObject();
                ActivityNote note2 = (ActivityNote) o2.getBusinessObject();

                return note1.getTopic().compareTo(note2.getTopic());

            } catch (PhoenixException pe)
            {
                // If either topic cannot be read, 1 is returned, placing o1 after o2.
                return 1;
            }
        }
    }
    
    /**
     * Reads and writes fields as raw values on the business object, not through any formatted
     * form.
     */
    private class ActivityNotebookTableRowImpl extends BOTableRowImpl{
        
        @Override
        protected void updateValue(Object newValue, String fieldName)
                throws PhoenixException
        {
          m_businessObject.setRawValue(fieldName, newValue); 
            
        }
        
        @Override
        public Object getValue(String name)
        {
            // If reading the raw string throws, the error is printed and an empty string is
            // returned, so the cell shows blank.
            Object objectValue = ""; // Default value

        try
        {
            objectValue = m_businessObject.getRawString(name);
        } catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        return objectValue;

        }
        
    }
    
}
