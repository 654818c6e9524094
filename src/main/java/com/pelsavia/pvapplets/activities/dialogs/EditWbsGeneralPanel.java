/*
 * Shows and edits the general fields of one WBS node from the Gantt view as a single table row.
 * loadData fetches the WBS through GenericWbsDataLoader into a fresh data store. If the fetch
 * returns no WBS, it uses a clone of the Gantt copy. It then pulls Gantt values into that object.
 * apply and parentChanged push edited values back to the Gantt WBS. treeChanged and obsChanged ask
 * the user first, then copy an id and name pair down the whole subtree, using a parent-to-children
 * map built from the Gantt's remote data store.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.activities.data.GenericWbsDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.util.WbsHierarchyUtil;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.assignment.WbsTableRowImpl;
import com.pelsavia.pvapplets.activities.gantt.NextWbsAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousWbsAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.WbsTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ParentWbsColumn;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ProjectStatusColumn;
import com.pelsavia.pvapplets.activities.widgets.table.columns.WbsGeneralFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.listeners.WbsChangedListener;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Implementing WbsChangedListener lets this panel receive treeChanged, which can cascade a new id
 * and name to the descendants of the current WBS.
 */
public class EditWbsGeneralPanel extends AbstractWbsEasyEditPanel implements WbsChangedListener{

	private static final long serialVersionUID = -2783253859520380765L;

	/**
	 * Fields passed to the loader together with the user's selected columns. The id fields are
	 * needed later: WbsId is used for the data store lookup and child lookup, and ParentWbsId is
	 * passed to the loader.
	 */
	private static final String[] m_defaultLoadFields =
		{ 
		ProjwbsDef.FLD_ShortName,
		ProjwbsDef.FLD_Name,
		ProjwbsDef.FLD_ShortNamePath,
	    ProjwbsDef.FLD_ParentWbsName,
	    // dates
	    ProjwbsDef.FLD_AnticipatedStart, 
	    ProjwbsDef.FLD_AnticipatedFinish,
	    ProjwbsDef.FLD_ForecastStartDate, 
	    ProjwbsDef.FLD_ForecastFinishDate, 
	    // costs
	    ProjwbsDef.FLD_OriginalBudget,
	    ProjwbsDef.FLD_CurrentBudget,
	    ProjwbsDef.FLD_DistributedCurrentBudget,
	    ProjwbsDef.FLD_ProposedBudget,
	    ProjwbsDef.FLD_UnallocatedBudget,
	    // extra columns
	    ProjwbsDef.FLD_ObsName,
	    ProjwbsDef.FLD_StatusCode,
	    ProjwbsDef.FLD_WbsId,
	    ProjwbsDef.FLD_ObsId,
	    ProjwbsDef.FLD_ParentWbsId,
	    ProjwbsDef.FLD_ProjectId,
	    ProjwbsDef.FLD_PhaseId, 
	    ProjwbsDef.FLD_PhaseName
	};
	
	/**
	 * Drop-down over m_menu, placed first in the toolbar, for choosing which columns are shown.
	 */
	private AbstractButton m_columnsBtn;
	
	public EditWbsGeneralPanel(ActivityGanttTreeNode node, GanttContext context) {
		super(node, context);
		// Permissions are computed here for the first node, and reloadData recomputes them each
		// time the node changes.
		m_canEdit = canEdit();
		m_canEditCost = canEditCost();
		m_title = getLocalizer().getLocalString("title.wbsgeneral");
		m_fieldList = new WbsGeneralFieldList(m_context.getGanttContainer().getLocalizer());
	}

	@Override
	public void apply() {
		try {
			// An open cell editor is stopped first so the value being typed reaches the business
			// object before the dirty check; otherwise that last edit would not be pushed.
			if (m_table.isEditing()){
				m_table.getCellEditor().stopCellEditing();
			}
			if (isPanelDirty()){
				// Only fields named in the data store's comma-separated loaded-field list are
				// copied from the edited WBS to the Gantt WBS.
				SyncWbsHelper.pushWbsToGantt(m_dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(getWbsId())), getWbsFromGantt(), m_dataStore.getLoadedFields(Projwbs.class).split(","));
			}
			
		} catch (PhoenixException e) {
			// Failures are only printed, and apply returns normally, so callers cannot tell that
			// the push did not happen.
			e.printStackTrace();
		}
	}

	
	protected void createToolbar() {
		m_toolbar = new GradientToolbar(
				UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);

		m_nextNode = (JButton) ButtonFactory.getButton(new NextWbsAction(this,
				m_context));
		m_nextNode.setText("");

		m_prevNode = (JButton) ButtonFactory.getButton(new PreviousWbsAction(
				this, m_context));
		m_prevNode.setText("");

		Icon columnIcon = ImageIconFactory.getInstance().getImageIcon("columns_menu.gif");
		// The same icon is passed for both icon arguments of the drop-down.
		m_columnsBtn = new DropDownButton(m_menu,
				columnIcon, columnIcon);

		m_columnsBtn.setText("");
		m_columnsBtn.setEnabled(true);

		m_toolbar.add(m_columnsBtn);
		m_toolbar.add(m_prevNode);
		m_toolbar.add(m_nextNode);

		UIConstants.adjustToolbarMargin(m_toolbar, true);

		// The menu items are built from the buttons' own Action objects, so menu and toolbar share
		// each action's enabled state and behaviour.
		m_JMenu = new JMenu();
		m_JMenu.add( new JMenuItem(m_prevNode.getAction())
		);
		m_JMenu.add(new JMenuItem(m_nextNode.getAction())
		);
		// Key bindings are set up last, after the next and previous buttons and their actions
		// exist.
		initKeyStroke();
	}

	@Override
	protected Class<? extends BusinessObject> getBOType() {
		return Projwbs.class;
	}

	@Override
	protected void initData() {
		super.initData();
		// The column drop-down is built after the base initialisation, and reloadData builds it
		// again for each new node.
		createColumnDropDown();
	}

	@Override
	protected String getColumnsType() {
		return ActivityViewDef.FLD_SelectedWbsColumns;
	}
	
	@Override
	public AbstractRemoteDataLoader getDataLoader() {
		try {
			Projwbs wbs = (Projwbs)getBO();
			// The loader is given the selected columns, the default fields, the session, this
			// WBS's id and its parent WBS id.
			return new GenericWbsDataLoader(getLoadFields(getColumnsType()), m_defaultLoadFields, m_context.getSession(), wbs.getWbsId(), true, wbs.getParentWbsId());
		} catch(PhoenixException pe){
			pe.printStackTrace();
		}
		// A null loader goes into RemoteRequest.loadData inside loadData, whose catch-all then
		// returns an empty row list.
		return null;
	}

	@Override
	public String getIcon() {
		return "wbs.gif";
	}

	@Override
	protected String getPanelKey() {
		return "generalKey";
	}

	protected void initializeColumns(){
		// Besides the default fields, the OBS, parent WBS and phase name columns are registered as
		// picklist columns.
		m_fieldList.initDefaultFields();
		// add custom columns to m_picklistColumns
		m_picklistColumns.add(ProjwbsDef.FLD_ObsName);
		m_picklistColumns.add(ProjwbsDef.FLD_ParentWbsName);
		m_picklistColumns.add(ProjwbsDef.FLD_PhaseName);
		// Saved columns are read only when no column list exists yet, so an existing selection is
		// kept when columns are initialised again.
		if (m_currentColumns == null || m_currentColumns.isEmpty()){
			loadSavedColumns(getColumnsType());
		}
	}
	
	public String getWbsName() throws PhoenixException {
		Projwbs wbs = m_node.getProjwbs();
		return wbs.getValue(ProjwbsDef.FLD_Name);
	}

	@Override
	public void treeChanged(String modelId, String modelName,
		Object[] messageArgs, String noValueMessageKey, String messageKey,
		String viewId, String viewName) {
		try {
			// The hierarchy map comes from every Projwbs in the Gantt's remote data store, not
			// from this panel's own m_dataStore, which holds only the loaded WBS.
			Map<String, Set<Projwbs>> parentToChildMap = WbsHierarchyUtil.buildParentToChildMap(m_context.getRemoteDataStore().getBusinessObjects(Projwbs.class));
			// Looks up the children of this WBS by its raw id. A WBS with no entry in the map
			// skips the prompt.
			Set<Projwbs> children = parentToChildMap.get(
					getBO().getRawString(ProjwbsDef.FLD_WbsId)
			);
			if (children != null && !children.isEmpty()){
				StringLocalizer localizer = m_context.getLocalizer();
				int r = 1;
				// An empty modelId means the value was cleared, so the prompt uses
				// noValueMessageKey with the WBS name as its argument; otherwise messageKey is
				// formatted with the caller's arguments.
				if (modelId.isEmpty()){
					r = JOptionPane.showConfirmDialog(m_table, localizer.getFormattedLocalString(noValueMessageKey,new Object[]{getWbsName()}), 
							localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);
				} else {
					r = JOptionPane.showConfirmDialog(m_table, localizer.getFormattedLocalString(messageKey,messageArgs), 
							localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);
				}
				// JOptionPane.OK_OPTION equals YES_OPTION, so answering Yes confirms the cascade,
				// and No or closing the dialog skips it.
				if (r == JOptionPane.OK_OPTION){
					
					applyToChildren(parentToChildMap.get(
							getBO().getRawString(ProjwbsDef.FLD_WbsId)
					), parentToChildMap, modelId, modelName, viewId, viewName);
				}
			}	
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void initializeModel(List<BOTableRow> data){
		// The model's columns come from the current column selection resolved against the general
		// field list, and the current permissions set what can be edited.
		m_model = new WbsTableModel(getDisplayColumns(m_currentColumns, m_fieldList), null, m_canEdit, m_canEditCost);
		populateModel(data);
		m_table.setModel(m_model);
	}
	
	@Override
	protected void setPicklistColumns(TreeTableColumnFactory factory, String colName){
		// Only the parent WBS name column gets a ParentWbsColumn, by mapping the STRING type in
		// this factory; all other picklist columns use the base behaviour.
		if (colName.equals(ProjwbsDef.FLD_ParentWbsName)){
			// STRING: parent WBS column type
			factory.setColumnForType(FieldType.STRING, new TreeTableColumnFactory.ColumnCreator() {
				
				@Override
				public FieldTableColumn getColumnForType(String columnName,
						String columnLabel) {
					return new ParentWbsColumn(columnName, columnLabel, m_context.getGanttContainer().getLocalizer(), m_context.getGanttContainer().getGanttProperties(), m_context);
				}
			});
		} else {
			super.setPicklistColumns(factory, colName);
		}
	}
	
	protected List<BOTableRow> loadData() {
		List<BOTableRow> data = new ArrayList<BOTableRow>();

		if (isValidNode()) {
			try {
			 // Each load replaces m_dataStore, so objects from an earlier node are not reachable
			 // through it afterwards.
			 m_dataStore = RemoteRequest.loadData(getDataLoader());
			 initBOFormatting();
			 Projwbs wbs = m_dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(getWbsId()));
			 // put gantt wbs into data store for later reference
			 Projwbs ganttClean = getWbsFromGantt();
			 // When the loader returns no matching WBS, the Gantt copy is cloned, given the
			 // panel's UDF definitions and added to the store. This lets apply and parentChanged
			 // later find it by the same id.
			 if (wbs == null){
				 wbs = (Projwbs)ganttClean.clone();
				 wbs.getBODef().importUDFFieldDefs(m_udfFieldDefs);
				 wbs.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);
				 m_dataStore.addBusinessObject(wbs);
			 }
			 // Gantt values overwrite the loaded fields of the store's WBS, so the row shows what
			 // the Gantt currently holds.
			 SyncWbsHelper.pullWbsFromGantt(wbs, getWbsFromGantt(), m_dataStore.getLoadedFields(Projwbs.class).split(","));
			 WbsTableRowImpl row = new WbsTableRowImpl(this);
			 row.setBusinessObject(wbs);
			 data.add(row);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return data;
	}
	
	@Override
	public void reloadData(ActivityGanttTreeNode node){
		m_node = node;
		// The old store and rows are dropped, and permissions are recomputed for the new node
		// before any data is loaded.
		m_dataStore = null;
		m_model.removeAllRows();
		m_canEdit = canEdit();
		m_canEditCost = canEditCost();
		((WbsTableModel)m_model).setCanEdit(m_canEdit);
		((WbsTableModel)m_model).setCanEditCost(m_canEditCost);
		rowSelectionChanged(0);
		if (isValidNode()){
			populateModel(loadData());
			// initialize UDFs, if not done
			if (m_udfFieldDefs  == null){
				loadUDFFieldDefs();
				m_model.updateColumnsInModel(getDisplayColumns(m_currentColumns, m_fieldList));
			}
			createColumnDropDown();
		}
	}
	
	@Override
	protected TreeTableColumnFactory getColumnFactory() {
		TreeTableColumnFactory factory = super.getColumnFactory();
		// ENUM: project status column type
		factory.setColumnForType(FieldType.ENUM, new TreeTableColumnFactory.ColumnCreator() {
			
			@Override
			public FieldTableColumn getColumnForType(String columnName,
					String columnLabel) {
				return new ProjectStatusColumn(
						columnName, columnLabel);
			}
		});
		
		return factory;
	}

	public void parentChanged() {
		try {
			// The push happens first, so regrouping reads the parent id from the node's Gantt WBS
			// after the edited value has reached it.
			SyncWbsHelper.pushWbsToGantt(m_dataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(getWbsId())), getWbsFromGantt(), m_dataStore.getLoadedFields(Projwbs.class).split(","));
			((ActivitiesContainer)m_context.getGanttContainer()).regroupWbs(m_node, m_node.getProjwbs().getParentWbsId());
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
	}

	public void obsChanged(String obsId, String obsName) {
		try {
			// The confirmation comes before the map is built, and only descendants receive the new
			// OBS id and name; the current WBS is not changed here.
			int r = showAssignObsConfirmDialog(obsName);	
			if (r == JOptionPane.OK_OPTION){
				Map<String, Set<Projwbs>> parentToChildMap = WbsHierarchyUtil.buildParentToChildMap(m_context.getRemoteDataStore().getBusinessObjects(Projwbs.class));
				applyToChildren(parentToChildMap.get(
						getBO().getRawString(ProjwbsDef.FLD_WbsId)
				), parentToChildMap, obsId, obsName, ProjwbsDef.FLD_ObsId, ProjwbsDef.FLD_ObsName);
			}	
		} catch (PhoenixException e) {
			e.printStackTrace();
		}
		
	}

	protected int showAssignObsConfirmDialog(String obsName) {
		StringLocalizer localizer = m_context.getLocalizer();
		return JOptionPane.showConfirmDialog(m_table, localizer.getFormattedLocalString("txt.applyObsToChildren",new Object[]{obsName}), 
				localizer.getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);
	}

	protected Set<String> getUneditableColumns() {
		Set<String> uneditableFields = new HashSet<String>();
		// Returns an empty set whenever getBO() is a Projwbs; otherwise the parent WBS name column
		// and every current column prefixed "UDF_" or "UDF:" are included.
		if (!(getBO() instanceof Projwbs)){
			uneditableFields.add(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ParentWbsName).getName());
			// UDF columns are not editable here
			for (String f : m_currentColumns){
				if (f.startsWith("UDF_") || f.startsWith("UDF:")){
					uneditableFields.add(f);
				}
			}
		}
		return uneditableFields;
	}
	
	/**
	 * Recursively sets the given id and name on all descendants of a WBS.
	 * 
	 * @param children - the direct children to update
	 * @param parentMap - wbs id to child WBS map
	 * @param newId - wbs id, OBS id, etc
	 * @param newName - wbs name, OBS name, etc
	 * @param idField - the id field to update
	 * @param nameField - the name field to update
	 * @throws PhoenixException
	 */
	protected void applyToChildren(Set<Projwbs> children, Map<String, Set<Projwbs>> parentMap, String newId, String newName, String idField, String nameField) throws PhoenixException{
		// A null set means the WBS has no entry in the map, which ends that branch. For A with
		// child B and grandchild C, B is updated, then C, and C's lookup returns null. A itself is
		// never changed here.
		if (children == null) return;
		for (Projwbs wbs: children){
			wbs.setValue(idField, newId);
			wbs.setValue(nameField, newName);
			applyToChildren(parentMap.get(wbs.getWbsId()), parentMap, newId, newName, idField, nameField);
		}
	}
}
