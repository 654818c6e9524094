/*
 * Base panel that lists the documents attached to a gantt node, loaded from a remote data store
 * and reconciled with the gantt's own store. loadData fetches the store, reads the
 * auto_view_enabled flag, drops documents the gantt has deleted, lets a subclass merge in new or
 * modified ones, and then wraps each ActivityDocument in a table row. The toolbar buttons and the
 * popup menu share the same Action objects. rowSelectionChanged enables those actions from the
 * edit rights, the selection count, the presence of a content repository id and whether the pick
 * dialog is open. Choosing an entry in the pick dialog adds a new ActivityDocument row, and the
 * subclass sets its parent; apply pushes edits and deletions back to the gantt.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.gantt.commands.AddDocumentAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ViewAutoVueDocumentAction;
import com.pelsavia.pvapplets.activities.gantt.commands.ViewDocumentAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityDocumentFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.gantt.ExternalMethodInvoker;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public abstract class AbstractDocumentsPanel extends AbstractEasyEditPanel {
	private static final long serialVersionUID = -2434175112413542665L;

	private JButton             m_addDocBtn;
	private JButton             m_deleteDocBtn;
	private JButton             m_viewDocBtn;
    private JButton             m_viewAutoVueBtn;
	private AbstractButton      m_columnsBtn;
	/**
	 * Reloaded from the data store's auto_view_enabled property on every loadData call, and false
	 * when that property is absent; it gates only the AutoVue view action.
	 */
	private boolean				m_autoViewEnabled = false;

	public AbstractDocumentsPanel(ActivityGanttTreeNode node, GanttContext ganttContext) {
		super(node, ganttContext);
		// Edit rights depend on the node, so they are computed here and computed again in
		// reloadData when the panel switches nodes.
		m_canEdit = canEdit();
		m_title = ganttContext.getGanttContainer().getLocalizer().getLocalString("lbl.activitydocuments");
		m_hasUdfFields = false;
		m_fieldList = new ActivityDocumentFieldList(m_context.getGanttContainer().getLocalizer());
	}

	public void apply() {
		// Ending an in-progress cell edit first commits the typed value to the model before
		// dirtiness is checked.
		if (m_table.isEditing())
			m_table.getCellEditor().stopCellEditing();

		// Nothing is pushed unless there are pending deletions or edits; clearing the deleted list
		// afterwards stops the same deletions from being applied again on the next apply.
		if (m_deletedBOs.size() > 0 || isPanelDirty()) {
			applyToGantt(ActivityDocument.class);
			m_deletedBOs.clear();
		}
	}

	protected void initData() {
		super.initData();
		createColumnDropDown();
	}

	protected void createToolbar() {
		// The buttons must exist before the toolbar and the menu below read their actions.
		initializeButtons();
		
		m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
		m_toolbar.add(m_addDocBtn);
		m_toolbar.add(m_deleteDocBtn);
		m_toolbar.add(m_viewDocBtn);
		m_toolbar.add(m_viewAutoVueBtn);
		m_toolbar.add(m_columnsBtn);
		m_toolbar.add(m_prevNode);
		m_toolbar.add(m_nextNode);
		UIConstants.adjustToolbarMargin(m_toolbar, true);
		
		// The menu items are built from the buttons' own Action objects, so an action serves both
		// the toolbar and the popup menu.
		m_JMenu = new JMenu();
		m_JMenu.add(new JMenuItem(m_addDocBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_deleteDocBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_viewDocBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_viewAutoVueBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_columnsBtn.getAction()));
		m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
		m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
		
	    initKeyStroke();
	}

	private void initializeButtons() {
		m_addDocBtn = (JButton) ButtonFactory.getButton(new AddDocumentAction(this, m_context));
		m_addDocBtn.setText("");
		m_addDocBtn.setEnabled(m_canEdit);

		m_deleteDocBtn = (JButton) ButtonFactory.getButton(new DeleteEasyEditRowAction(this, m_context));
		m_deleteDocBtn.setText("");
		m_deleteDocBtn.setEnabled(m_canEdit);

		m_viewDocBtn = (JButton) ButtonFactory.getButton(new ViewDocumentAction(this, m_context));
		m_viewDocBtn.setText("");
		// Both view buttons start disabled; rowSelectionChanged turns them on only when exactly
		// one viewable row is selected.
		m_viewDocBtn.setEnabled(false);

        m_viewAutoVueBtn = (JButton) ButtonFactory.getButton(new ViewAutoVueDocumentAction(this, m_context));
        m_viewAutoVueBtn.setText("");
        m_viewAutoVueBtn.setEnabled(false);

        Icon columnIcon = ImageIconFactory.getInstance().getImageIcon("columns_menu.gif");
		// The columns drop-down wraps m_menu and stays enabled whatever the edit rights are.
		m_columnsBtn = new DropDownButton(m_menu, columnIcon, columnIcon);
		m_columnsBtn.setText("");
		m_columnsBtn.setEnabled(true);
	}

	public String getIcon() {
		return "document.gif";
	}

	protected String getPanelKey() {
		return ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME;
	}

	protected void initializeColumns() {
		m_fieldList.initDefaultFields();
		// Saved columns are loaded only when no column set is current, so an existing column
		// choice is kept.
		if (m_currentColumns == null || m_currentColumns.isEmpty()) {
			loadSavedColumns(getColumnsType());
		}
	}

	protected void initializeModel(List<BOTableRow> rows) {
		m_model = new BOTableModel(getDisplayColumns(m_fieldList.getDefaultFields(), m_fieldList));
		populateModel(rows);
		m_table.setModel(m_model);
	}

	/**
	 * Returns an empty list for an invalid node. Any exception is printed and swallowed, and the
	 * rows built before the failure are still returned.
	 */
	protected List<BOTableRow> loadData() {
		List<BOTableRow> l = new ArrayList<BOTableRow>();
		if (isValidNode()) {
			try {
				m_dataStore = RemoteRequest.loadData(getDataLoader());
				Boolean b = (Boolean) m_dataStore.getProperty("auto_view_enabled");
				m_autoViewEnabled = (b != null ? b.booleanValue() : false);
				initBOFormatting();
				// Documents the gantt has already deleted are removed from the freshly loaded
				// store, so they do not reappear as rows.
				removeDeletedDocsFromDS();
				addNewOrModifiedDocsFromDS();
				Set<ActivityDocument> docs = m_dataStore.getBusinessObjects(ActivityDocument.class);
				for (ActivityDocument doc: docs) {
					BOTableRowImpl tr = new BOTableRowImpl();
					tr.setBusinessObject(doc);
					l.add(tr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return l;
	}

	/**
	 * Subclass hook, called by loadData after gantt deletions are removed and before rows are
	 * built, that brings the gantt's new or changed documents into m_dataStore.
	 */
	protected abstract void addNewOrModifiedDocsFromDS() throws Exception;

	/**
	 * Each deleted document is looked up by object id, and documents missing from the loaded store
	 * are skipped.
	 */
	private void removeDeletedDocsFromDS() throws PhoenixException {
		Set<ActivityDocument> deletedDocs = getGanttDataStore().getDeletedBusinessObjects(ActivityDocument.class);
		for (ActivityDocument doc : deletedDocs) {
			ActivityDocument dataStoreDoc = m_dataStore.getBusinessObject(ActivityDocument.class, doc.getObjectId());
			if (dataStoreDoc != null) {
				m_dataStore.removeBusinessObject(dataStoreDoc);
			}
		}
	}

	/**
	 * Clears the rows and the store, recomputes the edit rights and refreshes the action states
	 * before loading, so the buttons reflect the new node even when it is invalid and nothing
	 * loads.
	 */
	public void reloadData(ActivityGanttTreeNode node) {
		m_node = node;
		m_dataStore = null;
		m_model.removeAllRows();
		m_canEdit = canEdit();
		rowSelectionChanged(0);
		if (isValidNode()) {
			List<BOTableRow> l = loadData();
			populateModel(l);
		}
	}
	
	/**
	 * Acts on the selected row and returns silently when the document has no content repository
	 * id.
	 */
	public void viewDocument(boolean isAutoVue) {
		if (m_table.isEditing())
			m_table.getCellEditor().stopCellEditing();
		int row = m_table.getSelectedRow();
	    try {
	      ActivityDocument doc = (ActivityDocument) m_model.getTableRow(row).getBusinessObject();
	
	      String crDocId =doc.getContentRepositoryDocumentId();
	      if ((crDocId == null) || (crDocId.trim().length() == 0)) {
	        return;
	      }
	      Map<String, String> parentMap =
	        (Map<String, String>) m_dataStore.getProperty("doc_to_parent_uuid");
	
	      String parentUuid = parentMap.get(crDocId);
	      // A non-empty version string must parse as a number; an empty version is passed as is.
	      String version = doc.getDocumentVersion();
	      if (version != null && version.trim().length() > 0)
	        version = Double.valueOf(version).toString();
	
	      // Viewing is delegated to the invoker with the repository id, the normalized version,
	      // the AutoVue choice, the parent uuid and the title.
	      ExternalMethodInvoker invoker = m_context.getJavascriptInvoker();
	
	      invoker.viewDocument(crDocId,
	                           version,
	                           isAutoVue,
	                           parentUuid,
	                           doc.getDocumentTitle());
	    } catch (PhoenixException pe) {
	      pe.printStackTrace();
	    }
	  }

	/**
	 * Add needs edit rights and a closed pick dialog, and delete needs edit rights and at least
	 * one selected row. Both view actions need a non-application context, exactly one selected row
	 * and a repository id on the given row; AutoVue also needs m_autoViewEnabled.
	 */
	protected void rowSelectionChanged(int row) {			
		super.rowSelectionChanged(row);
		
		m_ComponentAssociationManager.setEnabled(m_addDocBtn.getAction(), m_canEdit && !m_picklistVisible);
		m_ComponentAssociationManager.setEnabled(m_deleteDocBtn.getAction(), m_table.getSelectedRowCount() > 0 && m_canEdit);
		m_ComponentAssociationManager.setEnabled(m_viewDocBtn.getAction(), !m_context.isApplication() && m_table.getSelectedRowCount() == 1 && canViewDocument(row));
		m_ComponentAssociationManager.setEnabled(m_viewAutoVueBtn.getAction(), !m_context.isApplication() && m_table.getSelectedRowCount() == 1 && canViewDocument(row) && m_autoViewEnabled);
	}	

	/**
	 * Returns false only for a null or blank repository id; when reading the id throws
	 * PhoenixException it still returns true.
	 */
	private boolean canViewDocument(int row) {
        ActivityDocument doc = (ActivityDocument) m_model.getTableRow(row).getBusinessObject();
        try {
            String crDocId = doc.getContentRepositoryDocumentId();
            if ((crDocId == null) || (crDocId.trim().length() == 0)) {
                return false;
            }
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
        return true;
    }
	
	public void displayDocumentPickDialog() {
		try {
			String title = m_context.getLocalizer().getLocalString("tab.activity.doc");
			Properties props = m_context.getGanttContainer().getGanttProperties();
			Projwbs wbs = ((ActivitiesContainer) m_context.getGanttContainer()).getProject(m_node);
			// The project WBS id of the current node is stored in the properties handed to the
			// dialog.
			props.put("ProjectWbsId", wbs.getWbsId());
			final PickDialog pd = PickDialogFactory.getDialogForType(this, WPDocumentDef.FLD_DocumentId, title, props, getGanttDataStore(), 
					m_context.getGanttContainer().getLocalizer(), m_toolbar);
			pd.setVisible(true);
			// Setting m_picklistVisible keeps rowSelectionChanged from re-enabling Add while the
			// dialog is open; both close events clear the flag and recompute the action states.
			m_addDocBtn.setEnabled(false);
			m_picklistVisible = true;
			pd.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					m_picklistVisible = false;
					rowSelectionChanged(0);
				}
				public void windowClosed(WindowEvent we) {
					m_picklistVisible = false;
					rowSelectionChanged(0);
				}
			});
			// Each selection becomes one new document row. A PhoenixException, such as the
			// already-assigned error, is shown in a message box over the pick dialog instead of
			// being thrown.
			pd.addSingleAssignmentListener(new SingleAssignmentListener() {
				public void assignObject(ObjectIdType objIdType, Map<String, Serializable> properties) {
					try {
						createDocumentAssignment(objIdType, properties);
					} catch (PhoenixException pe) {
						JOptionPane.showMessageDialog(pd, pe.getMessage());
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void createDocumentAssignment(ObjectIdType objIdType, Map<String, Serializable> properties) throws PhoenixException {
		if (m_table.isEditing())
			m_table.getCellEditor().stopCellEditing();

		// verify that it isn't already assigned
		if (checkForExistingAssignment(objIdType.getId()))
			throw new PhoenixException(m_context.getGanttContainer().getLocalizer().getLocalString("err.docalreadyassigned"));

		// create the new document assignment.
		ActivityDocument document = new ActivityDocument(m_session);
		document.setDocumentId(objIdType.getId());
		document.setRawValue(WPDocumentDef.FLD_DocumentTitle, objIdType.getValue());
		document.setRawValue(ActivityDocumentDef.FLD_DocumentStatusName, properties.get(WPDocumentDef.FLD_DocumentStatusName));
		document.setRawValue(ActivityDocumentDef.FLD_PublicLocation, properties.get(WPDocumentDef.FLD_PublicLocation));
		document.setRawValue(ActivityDocumentDef.FLD_ContentRepositoryDocumentId, properties.get(WPDocumentDef.FLD_ContentRepositoryDocumentId));
		String version = (String) properties.get(WPDocumentDef.FLD_Version);
		// A missing version is stored as an empty string, which viewDocument then passes through
		// without parsing.
		if (version == null)
			version = "";

		document.setRawValue(ActivityDocumentDef.FLD_DocumentVersion, version);
		// The new object id comes from the gantt data store, so it does not clash with ids already
		// held there.
		document.setObjectId(getGanttDataStore().getNewObjectId());
		
		setParentObjectId(document);
		
		// The row is added only to the table model; apply later pushes it to the gantt.
		BOTableRowImpl tr = new BOTableRowImpl();
		tr.setBusinessObject(document);
		m_model.addTableRow(tr);
	}

	/**
	 * Subclass hook that links the new document to its owning object before its row is added.
	 */
	protected abstract void setParentObjectId(ActivityDocument document) throws PhoenixException;

	/**
	 * Linear scan over all rows. If reading a row's id throws, the scan stops and the method
	 * returns false.
	 */
	protected boolean checkForExistingAssignment(String documentId) {
		List<BOTableRow> tRows = m_model.getAllRows();
		try {
			for (BOTableRow tr : tRows) {
				if (documentId.equals(((ActivityDocument) tr.getBusinessObject()).getDocumentId()))
					return true;
			}
		} catch (PhoenixException pe) {
			pe.printStackTrace();
		}
		return false;
	}

	protected Class<? extends BusinessObject> getBOType() {
		return WPDocument.class;
	}
	
	/**
	 * Key for the saved column set that initializeColumns loads.
	 */
	protected String getColumnsType() {
		return ActivityViewDef.FLD_SelectedDocumentsColumns;
	}
}
