/*
 * A Swing panel that lists, edits and applies the dependencies on one side of the activity
 * selected in a Gantt chart: its predecessors when the type string is
 * ActivityDef.FLD_PreviousActivities, otherwise its successors. loadData fetches dependencies
 * through getDataLoader, merges in pending deletions and edits from the Gantt data store, and
 * turns them into table rows. loadConstraintsFromGantt records the chart constraints that touch
 * the node. assignDependency and createDependency add rows, and deleteRow queues removals. Nothing
 * reaches the Gantt until apply runs applyDependencyChanges. m_dataStore, m_model, m_constraints
 * and m_deletedConstraints are shared across these steps, and reloadData resets them when the node
 * changes.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.DependencyDataLoader;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.gantt.GoToActivityAction;
import com.pelsavia.pvapplets.activities.gantt.commands.AssignDepedencyAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.DependencyTableModel;
import com.pelsavia.pvapplets.activities.rules.DependencyChecker;
import com.pelsavia.pvapplets.activities.widgets.table.columns.DependencyFieldList;
import com.pelsavia.pvapplets.activities.widgets.table.columns.DependencyTypeColumn;
import com.pelsavia.pvapplets.activities.widgets.treetable.columns.NotebookColumn;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.SortableTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.DateColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttModel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * This class represents a panel that lists the predecessor
 * or successor relationships of an activity.  It is
 * updated when a different activity is selected.
 *
 */
public class DependencyPanel extends AbstractEasyEditPanel
{
    private static final long serialVersionUID = -2834187761056194842L;
    
    /**
     * Sorts the table rows by project name and then by activity code of the activity on the other
     * end of each dependency; handed to the table model in initializeModel.
     */
    protected DependencyComparator m_comparator;
    private JButton m_addRelationship;
    private JButton m_deleteRelationship;
    private JButton m_goToActivity;
    /**
     * Side shown by this panel. Most branches compare it only with
     * ActivityDef.FLD_PreviousActivities and treat any other value as the successor side; loadData
     * also tests ActivityDef.FLD_NextActivities explicitly.
     */
    private final String m_assignType;
    
    protected SortableTableHeaderCellRenderer m_dependencyHeader = null;
    
    /**
     * Gantt constraints that end at the node (predecessor side) or start from it (successor side).
     * Rebuilt by loadConstraintsFromGantt after every load and apply, and matched to table rows by
     * dependency id.
     */
    protected List<ActivitiesConstraint> m_constraints;
    /**
     * Constraints picked in deleteRow that are still waiting for apply; applyDependencyChanges
     * removes them from the chart and then clears this list.
     */
    protected List<ActivitiesConstraint> m_deletedConstraints = new ArrayList<ActivitiesConstraint>();
    private DropDownButton m_columnsBtn;
    
    /**
     * canEdit reads m_node and the Gantt data store, so it can run only after super has stored the
     * node and context; the field list is built per side so its column names match m_assignType.
     */
    public DependencyPanel(ActivityGanttTreeNode node,
    		GanttContext ganttContext,
    		String type)
    {
        super(node,
        		ganttContext);
        m_assignType = type;       
        m_comparator = new DependencyComparator();
        m_canEdit= canEdit();
        m_hasUdfFields=false;
        m_fieldList=new DependencyFieldList(m_context.getGanttContainer().getLocalizer(),m_assignType);
     }
    
    /**
     * Picks the localization key for the side shown and returns the localized panel title.
     */
    public String getTitle()
    {
    	String title;
        if(m_assignType.equals(ActivityDef.FLD_PreviousActivities))
            title = "fld.Activity.PreviousActivities";
        else
            title = "fld.Activity.NextActivities";
        return m_context.getGanttContainer().getLocalizer().getLocalString(title);
    }

    
    /**
     * The access-control object is read only when a data store exists, so the model may start with
     * a null UAC; reloadData later passes the loaded one through updateUAC.
     */
    protected void initializeModel(List<BOTableRow> rows)
    {    	
    	UserAccessControl uac=null;
    	if(m_dataStore!=null)
    		uac = (UserAccessControl)m_dataStore.getProperty("user_privileges");
    	// Columns come from the current column selection resolved against the side-specific field
    	// list, so initializeColumns must have filled m_currentColumns before this point.
    	m_model = new DependencyTableModel(getDisplayColumns(m_currentColumns,m_fieldList), m_comparator,uac,m_canEdit);
        populateModel(rows);
        m_table.setModel(m_model); 
    }

    /**
     * Icon file name for the side shown: predecessors for FLD_PreviousActivities, successors for
     * anything else.
     */
    public String getIcon()
    {
        return  (m_assignType.equals(ActivityDef.FLD_PreviousActivities) ?
                "predecessors.gif" : "successors.gif");
    }
    
    /**
     * Using the side string as the key keeps the predecessor and successor panels apart wherever
     * the panel key is used.
     */
    protected String getPanelKey()
    {
    	return m_assignType;
    }  
    
    
    /**
     * Switches the panel to another node. The old data store is dropped first, so a failed load
     * leaves it null and the UAC update below is skipped; rows are cleared before anything
     * reloads.
     */
    public void reloadData(ActivityGanttTreeNode node)
    {
    	m_node=node;
        m_dataStore=null;  
        m_model.removeAllRows();       
        // Edit rights depend on the node's project and WBS, so they are recomputed for the new
        // node before the toolbar is refreshed.
        m_canEdit=canEdit();
        // With the table just emptied, the selected-row count is 0, so this disables delete and
        // go-to and sets add from the new edit rights.
        rowSelectionChanged(0);
        if(!m_node.isGroup())
        {
	        List<BOTableRow> rows = loadData();
	        // loadData creates m_dataStore, unless the load fails
	        if (m_dataStore != null)
	        	((DependencyTableModel)m_model).updateUAC((UserAccessControl)m_dataStore.getProperty("user_privileges"));
	        // A group node skips this branch and keeps an empty table.
	        populateModel(rows);
        }
     
    }
    /**
     * The buttons have to exist before the toolbar is filled. The popup menu reuses each button's
     * Action, so enabling or disabling an action affects the toolbar and the menu together.
     */
    protected void createToolbar()
    {
    	 initializeButtons();

         m_toolbar = new GradientToolbar
         (UIConstants.TOOLBAR_GRADIENT_START_COLOR,
          UIConstants.TOOLBAR_GRADIENT_END_COLOR);

         m_toolbar.add(m_addRelationship);
         m_toolbar.add(m_deleteRelationship);
         m_toolbar.add(m_columnsBtn);
         m_toolbar.add(m_prevNode);
         m_toolbar.add(m_nextNode);
         m_toolbar.add(m_goToActivity);
     
         // Adjust the look of the toolbar split buttons
         UIConstants.adjustToolbarMargin(m_toolbar, true); 
    
         m_JMenu = new JMenu();
         m_JMenu.add(new JMenuItem(m_addRelationship.getAction()));
         m_JMenu.add(new JMenuItem(m_deleteRelationship.getAction()));
         m_JMenu.add(new JMenuItem(m_columnsBtn.getAction()));
         m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
         m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
         m_JMenu.add(new JMenuItem(m_goToActivity.getAction()));
        
         initKeyStroke();
    }
     
    /**
     * Add starts enabled only when the node is editable; delete and go-to start disabled until
     * rowSelectionChanged sees a selection. The column button opens the column menu built by the
     * base panel.
     */
    private void initializeButtons()
    {
        m_addRelationship = (JButton)ButtonFactory.getButton
            (new AssignDepedencyAction(this,m_assignType,m_context));
        m_addRelationship.setText("");
        m_addRelationship.getAction().setEnabled(m_canEdit);
        
        m_deleteRelationship = (JButton)ButtonFactory.getButton
        					(new DeleteEasyEditRowAction(this,m_context)); 
        m_deleteRelationship.setText("");
        m_deleteRelationship.getAction().setEnabled(false);

        m_goToActivity = (JButton) ButtonFactory.getButton(new GoToActivityAction(this,m_context));
        m_goToActivity.setText("");
        m_goToActivity.getAction().setEnabled(false);
        Icon columnIcon = ImageIconFactory.getInstance().getImageIcon("columns_menu.gif");
        m_columnsBtn = new DropDownButton (m_menu, columnIcon, columnIcon);        
        m_columnsBtn.setText("");
        m_columnsBtn.setEnabled(true);     
        
    }
    
    /**
     * Updates the toolbar actions after a row selection change.
     * @param row
     */
      protected void rowSelectionChanged(int row)
      {
      	super.rowSelectionChanged(row);
      	m_ComponentAssociationManager.setEnabled (m_deleteRelationship.getAction(), 
      			(m_table.getSelectedRowCount() > 0) && m_canEdit);
        m_ComponentAssociationManager.setEnabled (m_addRelationship.getAction(), m_canEdit && !m_picklistVisible);
        m_ComponentAssociationManager.setEnabled (m_goToActivity.getAction(), (m_table.getSelectedRowCount() == 1) && !m_picklistVisible);
      }    
    
    /*
     * Note that m_dataStore is created here
     */
    protected List<BOTableRow> loadData()
    {        
        List<BOTableRow> list = new ArrayList<BOTableRow>();
        
        if (!m_node.isGroup())
        {
            try
            {       
            	// Load the Dependency data store
                m_dataStore = RemoteRequest.loadData(getDataLoader());
                // Formatting is set up right after the store is loaded, before any rows are made
                // from it.
                initBOFormatting();
              
                // Delete all the relationships that are in the deleted store from the dataStore
				for (Dependency dep : getGanttDataStore().getDeletedBusinessObjects(Dependency.class))
				{
					// Only objects that both exist in the loaded store and are marked deleted in
					// the Gantt store are removed; deletions of other dependencies are ignored.
					Dependency boDep = m_dataStore.getBusinessObject(Dependency.class, dep.getObjectId() );
					if (boDep != null) {
						m_dataStore.removeBusinessObject(boDep);
					}
				}
                
				// Add the new relationships that are in the modified store into the dataStore
            	Set<Dependency> depRelImpls = getGanttDataStore().getModifiedDataStore(Dependency.class).getBusinessObjects(Dependency.class);
                String actid = m_node.getID();
                // update the m_dataStore with relationships that are still left over in the modified store
            	for (Dependency drelImpl : depRelImpls)
            	{
            		// A modified object already present in the loaded store replaces that copy, so
            		// the table shows the unapplied edit rather than the saved values.
            		Dependency boDrel = m_dataStore.getBusinessObject(Dependency.class, drelImpl.getObjectId());
            		if (boDrel != null) {
            			m_dataStore.removeBusinessObject(boDrel);
            			m_dataStore.addBusinessObject(drelImpl);
            		} else {
            			// Relationship not yet in the data store
            			if (drelImpl.getObjectId().getPrimaryKeyValue() < 0 && 
            					m_assignType.equals(ActivityDef.FLD_NextActivities) && drelImpl.getPredecessorActivityId().equals(actid) ||
            					m_assignType.equals(ActivityDef.FLD_PreviousActivities) && drelImpl.getSuccessorActivityId().equals(actid))
            				m_dataStore.addBusinessObject(drelImpl);
            		}
            	}
            	
            	// Create table rows matching the objects now stored in the dataStore
				for ( Dependency dep : m_dataStore.getBusinessObjects(Dependency.class))
				{
					BOTableRowImpl row = new BOTableRowImpl();
					row.setBusinessObject(dep);
					list.add(row);
				}
				// Runs only after a successful merge, so m_constraints is not refreshed when the
				// load throws first.
				loadConstraintsFromGantt();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }
    
    /**
     * Collects into a fresh list the constraints that end at the node (predecessor panel) or start
     * from it (successor panel). Each constraint in the chart model is cast to
     * ActivitiesConstraint.
     */
    private void loadConstraintsFromGantt()
    {
    	m_constraints = new ArrayList<ActivitiesConstraint>();
    	 IlvGanttModel ganttModel =
    	        m_context.getGanttContainer().getChart().getGanttModel();
		Iterator<IlvConstraint> i;
		if (m_assignType.equals(ActivityDef.FLD_PreviousActivities))
			i = ganttModel.constraintIteratorToActivity(m_node);
		else
			i = ganttModel.constraintIteratorFromActivity(m_node);
		while (i.hasNext())
		{
			ActivitiesConstraint constraint = (ActivitiesConstraint)i.next();
			m_constraints.add(constraint);
		}
    }
    
    /**
     * Gets the list of the columns to be displayed.
     *
     * @return    A list of table columns to be displayed.
     */
    protected List<FieldColumn> getDisplayColumns(List<String> fields,FieldList tmpFieldList)
    {
        List<FieldColumn> columns = new ArrayList<FieldColumn>();
      
        // Create the default column factory and add the column generation
        // overrides (keyed by field type id) for the columns that need special renderers
        TreeTableColumnFactory factory = new TreeTableColumnFactory();
        factory.setColumnForType(FieldType.STRING, new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));
        factory.setColumnForType(FieldType.LONGSTRING, new TreeTableColumnFactory.PicklistColumnCreator(m_context.getGanttContainer().getLocalizer(), m_context.getGanttContainer().getGanttProperties(),
  				NotebookColumn.class));
        factory.setColumnForType(FieldType.ENUM, new TreeTableColumnFactory.ReflectiveColumnCreator(DependencyTypeColumn.class, new Class[] {StringLocalizer.class} ,new Object[] {m_context.getGanttContainer().getLocalizer()}));
        factory.setDefaultColumnCreator(new TreeTableColumnFactory.StringColumnCreator(m_context.getGanttContainer().getLocalizer()));

        factory.setColumnForType(FieldType.ENDDATE, new TreeTableColumnFactory.ColumnCreator()
        {
            public FieldTableColumn getColumnForType(String uuid, String localizedName)
            {
                DateColumn dateColumn = new DateColumn(uuid, localizedName);
        		// The date columns take the first User found in the Gantt data store; with no User
        		// loaded, next() throws NoSuchElementException when a date column is created.
        		dateColumn.setUser(getGanttDataStore().getBusinessObjects(User.class).iterator().next());
        		dateColumn.setLocale(m_context.getLocale());
        		dateColumn.setLocalizer(m_context.getLocalizer());
                return dateColumn;
            }
        });

        factory.setColumnForType(FieldType.BEGINDATE, new TreeTableColumnFactory.ColumnCreator()
        {
            public FieldTableColumn getColumnForType(String uuid, String localizedName)
            {
                DateColumn dateColumn = new DateColumn(uuid, localizedName);
        		dateColumn.setUser(getGanttDataStore().getBusinessObjects(User.class).iterator().next());
        		dateColumn.setLocale(m_context.getLocale());
        		dateColumn.setLocalizer(m_context.getLocalizer());
                return dateColumn;
            }
        });

        // add the columns
        FieldTableColumn fldTableCol;

        for (String field : fields)
        {
        	// Field names are trimmed before lookup, so padded entries in a saved column list
        	// still resolve.
        	String fld=field.trim();    	
            String localizedFieldName = tmpFieldList.getLocalizedFieldName(fld);
            fldTableCol = factory.getColumnForType(fld, tmpFieldList.getFieldType(fld),localizedFieldName);
            columns.add(fldTableCol);
            // Renderers and editors are registered per column class on the shared table, so when
            // two columns share a class, the one added later wins.
            m_table.setDefaultRenderer(fldTableCol.getColumnClass(), fldTableCol.getRenderer());
            m_table.setDefaultEditor(fldTableCol.getColumnClass(), fldTableCol.getEditor());     
        }
        return columns;
    }
    
    
    /**
     * The column drop-down is built after the base data setup, which is where the columns it lists
     * come from.
     */
    protected void initData()
    {
        super.initData();    
        createColumnDropDown();
    }
    /**
     * Default fields are set up every time, but saved columns are loaded only when no column
     * selection exists yet, so an existing selection is kept.
     */
    protected void initializeColumns()
    { 	
    	m_fieldList.initDefaultFields();
        if(m_currentColumns==null || m_currentColumns.isEmpty())
    			loadSavedColumns(getColumnsType());
    } 
    
    /**
     * Names the view field that stores the chosen columns for this side. getDataLoader also uses
     * it to decide which fields to fetch.
     */
    protected String getColumnsType()
    {
    	 if(m_assignType.equals(ActivityDef.FLD_PreviousActivities))
    		 return ActivityViewDef.FLD_SelectedPredecessorColumns;
    	 else
    		 return ActivityViewDef.FLD_SelectedSuccessorColumns;
    }
  
    
    /**
     * Reads the id of the activity at the other end of the selected dependency: its predecessor on
     * a predecessor panel, its successor otherwise. It then selects that activity's node in the
     * tree, or shows an information message when the chart has no node for it.
     */
    public void goToSelectedActivity()
    {
    	try 
    	{
	        // Relies on a row being selected, which the go-to action's enabling in
	        // rowSelectionChanged guarantees (exactly one row).
	        BOTableRow tr = m_model.getTableRow(m_table.getSelectedRow());
	        Dependency d = (Dependency) tr.getBusinessObject();
	        String actId = d.getValue(getLookupField(m_assignType));
	        ActivitiesContainer activitiesContainer = (ActivitiesContainer) m_context.getGanttContainer();
	        ActivityGanttTreeNode node = activitiesContainer.getNodeForObjectId(ObjectId.fromString(actId), false);

	        if (node != null)
		        m_navigationHelper.selectRowInTree(node, activitiesContainer);
	        else
	        	JOptionPane.showMessageDialog(this, m_context.getLocalizer().
	                    getLocalString("gantt.activities.noactivity"),m_context.getLocalizer().getLocalString("title.primavera"),JOptionPane.INFORMATION_MESSAGE);
    	} catch( PhoenixException pe ) {
    		pe.printStackTrace();
    	}
    }
    
    /**
     * Business object type managed by this panel's data store.
     */
    protected Class<? extends BusinessObject> getBOType()
    {
    	return Dependency.class;  
    }
  
    /**
     *  Method to show the Pick Dialog for relationship assignment.
     */
    public void assignDependency(String assignType)
    {
    	if (assignType != null)
    	{
	        try
	        {
	            // The assignment type is copied into a final local so the anonymous listener below
	            // can read it.
	            final String assignId = assignType;
	            final PickDialog pd = PickDialogFactory.getDialogForType(
	            		this,
	                assignType,
	                (m_assignType),
	                m_context.getGanttContainer().getGanttProperties(),
	                getGanttDataStore(),
	                m_context.getGanttContainer().getLocalizer(),
	                m_toolbar);
	            pd.setVisible(true);
	            m_addRelationship.setEnabled(false);
	         
	            // Set before the window listener is added; both closing and closed events reset it
	            // and call rowSelectionChanged(0), which re-enables add when editing is allowed.
	            m_picklistVisible=true;
	            pd.addWindowListener(new WindowAdapter() {
	               public void windowClosing(WindowEvent e) {
	            	   m_picklistVisible=false;
		               rowSelectionChanged(0);	                    
	               }
	               public void windowClosed(WindowEvent e) {
	            	   m_picklistVisible=false;
	            	   rowSelectionChanged(0);
	               }
	            });
	            
	            pd.addSingleAssignmentListener(new SingleAssignmentListener()
	            {
	                public void assignObject(ObjectIdType type, Map<String, Serializable> properties)
	                {
	                    try
	                    {
	                       createDependency(type, assignId, properties);
	                    }
	                    catch (PhoenixException pe)
	                    {
	                        JOptionPane.showMessageDialog(pd, pe.getMessage());
	                    }
	                }
	            });
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
    	}
    }
    
    /**
     * Adds a new dependency row for the activity picked in the dialog.
     * @param type
     * @param assignType
     * @param properties
     * @throws PhoenixException
     */
    protected void createDependency(ObjectIdType type, String assignType, Map<String, Serializable> properties)
    	throws PhoenixException
    {
	  	String lookupField = getLookupField(assignType);
	  	
        // Make sure we don't add duplicates
       if (checkForDuplicateDependency(type.getId(), lookupField))
        	throw new PhoenixException(m_context.getGanttContainer().getLocalizer().getLocalString("txt.circrel"));

        //Check for circular relationships
        if(m_node.getBO().getObjectId().toString().equals(type.getId()))
        	throw new PhoenixException(m_context.getGanttContainer().getLocalizer().getLocalString("txt.circrel"));
             
        Dependency dependency = new Dependency(getGanttDataStore().getSession());
        String actName = (String) properties.get(ActivityDef.FLD_ActivityName);
		String actCode = (String) properties.get(ActivityDef.FLD_ActivityCode);
		String projShortName = (String) properties.get(ActivityDef.FLD_ProjectIdName);
		String projName = (String) properties.get(ActivityDef.FLD_ProjectName);
		String actType = (String) properties.get(ActivityDef.FLD_ActivityType);
		UDFFieldDefs udfDefs = (UDFFieldDefs) properties.get(UDFFieldDefs.class.getName());
		String actTypePred;
		String actTypeSucc;
		
		String name = m_node.getBO().getRawString(ActivityDef.FLD_ActivityName);
		// On the predecessor side the picked activity becomes the predecessor and the current node
		// the successor, and hours per period come from the picked activity's properties.
		if(assignType.equals(ActivityDef.FLD_PreviousActivities))
		{
			dependency.setPredecessorActivityId(type.getId());
			dependency.setSuccessorActivityId(m_node.getID());
			dependency.setRawValue(DependencyDef.FLD_PredecessorProjectName, projName);
			dependency.setRawValue(DependencyDef.FLD_PredecessorProjectShortName, projShortName);
			dependency.setRawValue(DependencyDef.FLD_PredecessorActivityName, actName);
			dependency.setRawValue(DependencyDef.FLD_PredecessorActivityCode, actCode);
			dependency.setRawValue(DependencyDef.FLD_PredecessorActivityType, actType);

			actTypePred = actType;
			actTypeSucc = m_node.getBO().getRawString(ActivityDef.FLD_ActivityType);
			dependency.setRawValue(DependencyDef.FLD_SuccessorActivityType, actTypeSucc );
			dependency.setRawValue(DependencyDef.FLD_SuccessorActivityName, name);
			// set the hours per period 
			dependency.setHoursPerPeriod( (HoursPerPeriod) properties.get(BOCalendarDef.FLD_HoursPerDay));
	
		}
		else
		{
			// On the successor side the current node is the predecessor and the picked activity
			// the successor, and hours per period come from the node's own business object.
			dependency.setSuccessorActivityId(type.getId());
			dependency.setPredecessorActivityId(m_node.getID());
			dependency.setRawValue(DependencyDef.FLD_SuccessorProjectName, projName);
			dependency.setRawValue(DependencyDef.FLD_SuccessorProjectShortName, projShortName);
			dependency.setRawValue(DependencyDef.FLD_SuccessorActivityName, actName);
			dependency.setRawValue(DependencyDef.FLD_SuccessorActivityCode, actCode);
			dependency.setRawValue(DependencyDef.FLD_SuccessorActivityType, actType);
			
			actTypePred = m_node.getBO().getRawString(ActivityDef.FLD_ActivityType);
			actTypeSucc = actType;
			dependency.setRawValue(DependencyDef.FLD_PredecessorActivityType, actTypePred);
			dependency.setRawValue(DependencyDef.FLD_PredecessorActivityName, name);
			// set the hours per period 
			dependency.setHoursPerPeriod( m_node.getBO().getHoursPerPeriod());
		}	
		// Set the dependency type
		dependency.setDependencyType(DependencyChecker.getValidDepTypesFromActType(actTypePred, actTypeSucc).iterator().next().toString());
		
		// A new dependency always starts with zero lag.
		dependency.setValue(DependencyDef.FLD_Lag, "0");
		
		// The picked activity's UDF definitions are attached to both the business object
		// definition and its row set, so UDF columns can be read on the new row.
		dependency.getBODef().importUDFFieldDefs(udfDefs);		
		dependency.getPrmRowSet().setUDFFieldDefs(udfDefs); 

        BOTableRowImpl row  = new BOTableRowImpl();
    	row.setBusinessObject(dependency);

        // add the dependency to the model
        m_model.addTableRow(row);
    }

	/**
	 * Field holding the other activity's id. For example, a predecessor panel returns
	 * DependencyDef.FLD_PredecessorActivityId, because the current node is the successor there.
	 */
	private String getLookupField(String assignType)
	{
		return assignType.equals(ActivityDef.FLD_PreviousActivities) ? DependencyDef.FLD_PredecessorActivityId : DependencyDef.FLD_SuccessorActivityId;
	}
    
    /**
     * Linear scan of every row in the model, comparing the raw value of lookupField with the given
     * id string exactly.
     */
    private boolean checkForDuplicateDependency(String objectId, String lookupField) throws PhoenixException
    {
        List<BOTableRow> rows = m_model.getAllRows();

        for (BOTableRow r : rows)
        {
            if (r.getBusinessObject().getRawString(lookupField).equals(objectId))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Deletes the selected rows from the table.
     */
    public void deleteRow()
    {
        int rows[] = m_table.getSelectedRows();
        int counter = 0;
        int option = 0;
        if (!shouldHideErrorMessage()) {
            option = JOptionPane.showConfirmDialog(
                this, 
                m_context.getGanttContainer().getLocalizer().getLocalString("gantt.message.confirm.deleterelationship"),
                m_context.getGanttContainer().getLocalizer().getLocalString("global.primavera"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        }
        if (option == JOptionPane.YES_OPTION) {
	        	
	        for (int i : rows) 
	        {
	            // Each removal shifts later rows up by one, so the index is reduced by the number
	            // already removed. For example, selected rows 2 and 5 become removals at 2 and
	            // then 5 - 1 = 4; this relies on getSelectedRows returning indices in ascending
	            // order.
	            int currRow = i - counter;
	            boolean found = false;
	            Integer id = m_model.getIdForRow(currRow); 
	            try
	            {	            
		            if (id != null) 
		        	{
			        	for (Iterator<ActivitiesConstraint> it = m_constraints.iterator(); it.hasNext(); ) 
			        	{
			        		ActivitiesConstraint c = it.next();
			        		// A row counts as a Gantt constraint when its id, as a string, equals
			        		// the dependency id of a loaded constraint; only the first match is
			        		// queued.
			        		if (c.getDependency().getDependencyId().equals(String.valueOf(id)))
			        		{
			        			m_deletedConstraints.add(c);
			        			found = true;
			        			break;
			        		}
			        	}
		        	}
		        	
	        		// A positive id with no chart constraint is a saved dependency, so it is
	        		// marked deleted and applyDependencyChanges later deletes it from the Gantt
	        		// data store.
	        		if (!found && id != null && id > 0)
	        		{
		                // saved dependency that is not in the gantt: mark it for deletion
	        			m_dataStore.deleteBusinessObject(m_model.getTableRow(currRow).getBusinessObject());
	                }
	        		else
	        			// constraint in the gantt or unsaved dependency:
	        			// only drop it from the data store
	        			m_dataStore.removeBusinessObject((m_model.getTableRow(currRow).getBusinessObject()));
	        		// The counter only advances after a successful removal; a row whose handling
	        		// throws stays in the table and does not shift later indices.
	        		m_model.removeTableRow(currRow);
	                counter++;
	            } catch( Exception e ) {
	                e.printStackTrace();
	            }
	        }
        }
    }


    /**
     * Stops any active cell edit first so the typed value is in the model before the dirty check.
     * Changes are applied only when a data store exists and there are deletions, queued
     * constraints or panel edits.
     */
    public void apply()
    {     	 
        if (m_table.isEditing())
        {
            m_table.getCellEditor().stopCellEditing();
        }

	    if(m_dataStore != null && (m_dataStore.getDeletedBusinessObjects(Dependency.class).size() > 0 || 
        		m_deletedConstraints.size() > 0 || isPanelDirty())) 
        {
        	applyDependencyChanges();
        }
        
    }

    /**
     * Reports pending deletions from either source: queued chart constraints or objects marked
     * deleted in this panel's data store.
     */
    protected boolean hasDeletedObjects()
    {
    	if( m_deletedConstraints != null &&
    			m_deletedConstraints.size() > 0)
    		return true;
    	else if (m_dataStore != null)
    	{
    		Set deleted = m_dataStore.getDeletedBusinessObjects(Dependency.class);
    		if (deleted != null && deleted.size() > 0) 
    			return true;
    	}
    	return false;
        
    }
    
    /**
     * Pushes the panel's changes to the Gantt in order: queued constraint deletions, store-only
     * deletions, edits to existing dependencies, then new dependencies. Finally it refreshes the
     * chart column and the node's dirty state, and reloads m_constraints. Any exception is
     * printed, and the remaining steps are skipped.
     */
    protected void applyDependencyChanges()
    {    	
    	 List<BOTableRow> rows = m_model.getAllRows();

    	 List<ActivitiesConstraint> newConstraints = new ArrayList<ActivitiesConstraint>();
    	 boolean needToUpdateGantt = false;
         try
         {
        	 ActivitiesContainer activitiesContainer = (ActivitiesContainer) m_context.getGanttContainer();
        	 // The container's error window stays suppressed only while the deletions run and is
        	 // switched back on before edits are processed.
        	 m_context.getGanttContainer().setHideErrorMessageWindow(true);
        	// this first loop only deletes things in the gantt modeler dataStore
        	for (Iterator<ActivitiesConstraint> it = m_deletedConstraints.iterator(); it.hasNext(); ) 
        	{
        		ActivitiesConstraint cd = it.next();
        		// Each queued constraint is deleted through the container and also dropped from
        		// m_constraints, so the edit loop below cannot match it.
        		activitiesContainer.deleteRelationship(cd); 
        		m_constraints.remove(cd);
        	}
        	// second delete things that exist in db only
        	Iterator<Dependency> prIterator = m_dataStore.getDeletedBusinessObjects(
				Dependency.class).iterator();		
        	while (prIterator.hasNext())
        	{
	            Dependency del = prIterator.next();
	            // These objects were marked deleted in deleteRow because the chart had no
	            // constraint for them; deleting them in the Gantt data store is what later forces
	            // the column update.
	            getGanttDataStore().deleteBusinessObject(del);

            	// Need to update parent and/or affected relationships
                needToUpdateGantt = true;
            }
        	m_context.getGanttContainer().setHideErrorMessageWindow(false);    	
        	//Now loop through the rows to see if any objects have been modified
        	for (BOTableRow row : m_model.getAllRows())
        	{
        		boolean found = false;
        		// Only modified rows that already have an object id are edits; rows without an id
        		// are handled as new relationships further down.
        		if (row.getBusinessObject().isModified() && row.getBusinessObject().getObjectId() != null)
        		{
	        		String existingType = row.getBusinessObject().getRawString(DependencyDef.FLD_DependencyType);
	        		String existingLag = row.getBusinessObject().getValue(DependencyDef.FLD_Lag);

	        		Iterator<ActivitiesConstraint> it = m_constraints.iterator();
	        		while (it.hasNext())
	        		{
	        			ActivitiesConstraint constraint = it.next();	 
	        			if (constraint.getDependency().getDependencyId().equals(row.getBusinessObject().getRawString(DependencyDef.FLD_DependencyId)))
	        			{
	        				// Copies the project and activity names and codes into the chart's
	        				// dependency, then lets the container apply the row's type and lag to
	        				// the constraint.
	        				setDependencyFields((Dependency)row.getBusinessObject(), constraint.getDependency());
	        				activitiesContainer.modifyRelationship(constraint, existingType, existingLag); 
	        				found = true;   				
	        				break;
	        			}
	        			
	        		}
	        		if (!found)
	        		{
	        			// This may be a relationship that is already in the gantt modeler dataStore
	        			Dependency gprimary = getDependencyFromGanttDS((Dependency)row.getBusinessObject());
	        			if (gprimary != null)
	        			{
		        			// remove dep
	        				getGanttDataStore().removeBusinessObject(gprimary);	
	        			}
        				// add dep with changes
	                    getGanttDataStore().addBusinessObject(row.getBusinessObject());
		                needToUpdateGantt = true;
	        		}
        		}
        	}
        	
        	
        	for (BOTableRow row : rows)
        	{
        		// Need to check rows so we can add any new relationships
        		if (row.getBusinessObject().getObjectId() == null)
        		{
        			if (m_assignType.equals(ActivityDef.FLD_PreviousActivities)) 
        				newConstraints.add(createPredecessorConstraint(row.getBusinessObject())); 
        			else
        				newConstraints.add(createSuccessorConstraint(row.getBusinessObject())); 
        		}
        	}
        	for (Iterator<ActivitiesConstraint> it = newConstraints.iterator(); it.hasNext(); ) 
        	{
        		 activitiesContainer.createRelationshipFromDialog(it.next(), m_node);
        	}
        	// The chart column holding the other activity's names is refreshed, and the node
        	// marked dirty, only when something was deleted, re-added or created.
        	if (needToUpdateGantt || newConstraints.size() > 0) 
        	{
        		String gColName = m_assignType.equals(ActivityDef.FLD_PreviousActivities) ? 
        				DependencyDef.FLD_PredecessorActivityName : DependencyDef.FLD_SuccessorActivityName;
        		updateColumnInGantt(m_assignType, gColName);
        		
        		((ActivitiesContainer) m_context.getGanttContainer()).setNodeDirty(m_node);
        	}
        	m_deletedConstraints.clear();
        	// Reloading after the queue is cleared makes m_constraints include the constraints
        	// just created, so later deletes and edits can match them.
        	loadConstraintsFromGantt();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	/**
	 * Copies only the project and activity name/code fields from the edited row to the chart's
	 * dependency; type and lag are applied separately by modifyRelationship.
	 */
	private void setDependencyFields(Dependency dependency,
			Dependency gDep) throws PhoenixException
	{
	    gDep.setRawValue(DependencyDef.FLD_PredecessorProjectName, dependency.getRawString(DependencyDef.FLD_PredecessorProjectName));
	    gDep.setRawValue(DependencyDef.FLD_PredecessorProjectShortName, dependency.getRawString(DependencyDef.FLD_PredecessorProjectShortName));
	    gDep.setRawValue(DependencyDef.FLD_PredecessorActivityName, dependency.getRawString(DependencyDef.FLD_PredecessorActivityName));
	    gDep.setRawValue(DependencyDef.FLD_PredecessorActivityCode, dependency.getRawString(DependencyDef.FLD_PredecessorActivityCode));
	    gDep.setRawValue(DependencyDef.FLD_SuccessorProjectName, dependency.getRawString(DependencyDef.FLD_SuccessorProjectName));
	    gDep.setRawValue(DependencyDef.FLD_SuccessorProjectShortName, dependency.getRawString(DependencyDef.FLD_SuccessorProjectShortName));
	    gDep.setRawValue(DependencyDef.FLD_SuccessorActivityName, dependency.getRawString(DependencyDef.FLD_SuccessorActivityName));
	    gDep.setRawValue(DependencyDef.FLD_SuccessorActivityCode, dependency.getRawString(DependencyDef.FLD_SuccessorActivityCode));		
	}
	
	/**
	 * Looks up the Gantt data store's copy of a dependency by its object id.
	 */
	private Dependency getDependencyFromGanttDS(Dependency dependency) throws PhoenixException
	{
		ObjectId id = dependency.getObjectId();
		return getGanttDataStore().getBusinessObject(Dependency.class, id);
	}
	
	/**
	 * Builds a constraint from the predecessor named in the dependency to the current node.
	 * Anything other than a Dependency is rejected with a PhoenixException.
	 */
	private ActivitiesConstraint createPredecessorConstraint(
			BusinessObject businessObject) throws PhoenixException
	{
		if (businessObject instanceof Dependency) 
		{
			ActivityGanttTreeNode node = 
				((ActivitiesContainer) m_context.getGanttContainer()).getNodeForObjectId(
						ObjectId.fromString(businessObject.getValue(DependencyDef.FLD_PredecessorActivityId)), false);
			return new ActivitiesConstraint((Dependency) businessObject, node, m_node);
		}
		else
			throw new PhoenixException("Business object must be of type Dependency");
	}
	
	/**
	 * Builds a constraint from the current node to the successor named in the dependency; like the
	 * predecessor variant, it accepts only a Dependency.
	 */
	private ActivitiesConstraint createSuccessorConstraint(
			BusinessObject businessObject) throws PhoenixException
	{
		if (businessObject instanceof Dependency) 
		{
			ActivityGanttTreeNode node = 
				((ActivitiesContainer) m_context.getGanttContainer()).getNodeForObjectId(
						ObjectId.fromString(businessObject.getValue(DependencyDef.FLD_SuccessorActivityId)), false);
			return new ActivitiesConstraint((Dependency) businessObject, m_node, node);
		}
		else
			throw new PhoenixException("Business object must be of type Dependency");
	}


    /**
     * Filter on the current node's own end of the dependency: a predecessor panel filters on the
     * successor id, because the node is the successor there. The result is the field name followed
     * by " = ?", a single placeholder; getDataLoader passes the activity id alongside it to the
     * loader.
     */
    private String getActvityFilterBy()
    {
    	String s;
    	if(m_assignType.equals(ActivityDef.FLD_PreviousActivities))
    		s=  DependencyDef.FLD_SuccessorActivityId;
    	else
    		s= DependencyDef.FLD_PredecessorActivityId;
    	StringBuilder fb= new StringBuilder();
	    fb.append(s);
	    fb.append(" = ");
	    fb.append("?");
	    return fb.toString();
    }
       
    /**
     * Returns true if the user can modify the form and no project is locked.
     *
     * @return   <code>true</code> if the user can edit values.
     */
    protected final boolean canEdit()
    {
        try
        {        		
           if (m_node.isGroup())
        	   return false;
           UserAccessControl uac = (UserAccessControl)getGanttDataStore().getProperty("user_privileges");
	       Activity act = (Activity)m_node.getBO();
	       boolean isProjectLocked = uac.isMSProjectManaged(act.getProjectId()) || uac.isProjectLocked(act.getProjectId());
	       return !isProjectLocked && uac.canEditAddActivityRelationship(act.getWbsId());
        }
        catch (Exception e)
        {
        	 e.printStackTrace();
        	 return false;
        }
    }
    
    /**
     * Get the loader constructed using parameters that are specific to this panel
     * so that the dependency data can be loaded.
     *
     * @return    The loader for loading the dependencies of the current activity.
     */
    public AbstractRemoteDataLoader getDataLoader()
    {
        try
        {
        	String actId, projId;
            actId = m_node.getBO().getRawString(ActivityDef.FLD_ActivityId);
            projId = m_node.getBO().getRawString(ActivityDef.FLD_ProjectId);
            return new DependencyDataLoader(m_session,getActvityFilterBy(),actId,
                    	projId,getLoadFields(getColumnsType()));
        }
        catch (PhoenixException pe)
        {
           pe.printStackTrace();
           return null;
        }
    }
    
    
     /**
     * A Comparator to order dependencies in the table.
     */
    private class DependencyComparator
        implements Serializable, Comparator<BOTableRow>
    {
    	    private static final long serialVersionUID = 3625895231570629275L;
    
            /**
             * Compares the two dependencies.
             *
             * @param   tr1  The first object in the compare.
             * @param   tr2  The second object in the compare.
             *
             * @return  &lt;0 if one, ==0 if the same, &gt;0 if two.
             */
            public int compare(BOTableRow tr1, BOTableRow tr2)
            {
                try
                {                   
                	String projectName1;
                	String projectName2;
                	String activityCode1;
                	String activityCode2;
                	
                	if (m_assignType.equals(ActivityDef.FLD_PreviousActivities))
                	{
                		projectName1 = tr1.getBusinessObject().getRawString(
                				DependencyDef.FLD_PredecessorProjectName);
                		projectName2 = tr2.getBusinessObject().getRawString(
                				DependencyDef.FLD_PredecessorProjectName);
                		activityCode1 = tr1.getBusinessObject().getRawString(
                				DependencyDef.FLD_PredecessorActivityCode);
                		activityCode2 = tr2.getBusinessObject().getRawString(
                				DependencyDef.FLD_PredecessorActivityCode);
                	}
                	else
                	{
                 		projectName1 = tr1.getBusinessObject().getRawString(
                				DependencyDef.FLD_SuccessorProjectName);
                		projectName2 = tr2.getBusinessObject().getRawString(
                				DependencyDef.FLD_SuccessorProjectName);
                		activityCode1 = tr1.getBusinessObject().getRawString(
                				DependencyDef.FLD_SuccessorActivityCode);
                		activityCode2 = tr2.getBusinessObject().getRawString(
                				DependencyDef.FLD_SuccessorActivityCode);
                	}
        			
                	int res = projectName1.toUpperCase().compareTo(projectName2.toUpperCase());

                	if (res != 0)
                	{
                		return res;
                	}
                	else
                	{
                		return activityCode1.toUpperCase().compareTo(activityCode2.toUpperCase());
                	}


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                return 0;
            }
    }
    
    
}
