package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.print.DefaultPrintPreview;
import com.pelsavia.pvapplets.common.print.PredefinedField;
import com.pelsavia.pvapplets.common.print.PrintSetupInfo;
import com.pelsavia.pvapplets.common.print.PrintSetupPanel;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeTableColumnFactory;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Base for the applet's panels. It supplies the toolbar, key bindings, column creation and print
 * support.
 */
public abstract class TimesheetApprovalPanel extends JPanel {

	private static final long serialVersionUID = -978253894635065559L;

	protected static final String FILTER_KEY = "filter";

	/*
	 * Context used for storing session/container and session communication.
	 */
	protected final TimesheetApprovalContext m_context;

	/*
	 * Group menu for changing grouping on table.
	 */
	protected JPopupMenu m_groupMenu;

	/*
	 * Filter menu for filtering displayed rows.
	 */
	protected JPopupMenu m_filterMenu;


	protected PrintSetupInfo m_printSetupInfo;

	protected String m_userPrintFooterField = UserDef.FLD_TimesheetListPrintFooter;
	protected String m_userPrintHeaderField = UserDef.FLD_TimesheetListPrintHeader;
	protected String m_userPrintPageField = UserDef.FLD_TimesheetListPrintPage;

	/**
	 * Constructor requiring AppletContext used for creation.
	 *
	 * @param context
	 *            AppletContext to pass along into components.
	 */
	public TimesheetApprovalPanel(TimesheetApprovalContext context) {
		// createToolbarPanel is called from this constructor, before any subclass fields are
		// initialised, so overrides must not rely on them.
		super(new BorderLayout());
		m_context = context;
		add(createToolbarPanel(), BorderLayout.NORTH);
	}

	/**
	 * Expands all group items.
	 */
	public abstract void expandAll();

	/**
	 * Collapses all group items.
	 */
	public abstract void collapseAll();


	/**
	 * Creates the toolbar panel placed at the top of the panel.
	 *
	 * @return toolbar panel.
	 */
	protected abstract Component createToolbarPanel();

	/**
	 * Binds a button's action to a key stroke.
	 *
	 * @param button
	 *            button to bind.
	 * @param keyStroke
	 *            Accelerator Key.
	 */
	protected void bindEvent(AbstractButton button, KeyStroke keyStroke) {
		if (keyStroke != null) {
			// The button's toString() is the link between the input map and the action map, so
			// both puts must use the same key. Bindings fire whenever focus is anywhere inside
			// this panel.
			getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke,
					button.toString());
			getActionMap().put(button.toString(), button.getAction());
		}
	}

	/**
	 * Adds an item to the menu.
	 *
	 * @param rootMenu
	 *            menu to be added to.
	 * @param buttonGroup
	 *            group that button should belong to.
	 * @param menuItem
	 *            menu item to be added.
	 */
	protected void addMenuItem(JPopupMenu rootMenu, ButtonGroup buttonGroup,
			JMenuItem menuItem) {
		KeyStroke keyStroke = menuItem.getAccelerator();
		bindEvent(menuItem, keyStroke);
		// Adding the item to the button group makes it mutually exclusive with the other items in
		// that group.
		buttonGroup.add(menuItem);
		rootMenu.add(menuItem);
	}

	/**
	 * Creates a button from a BaseAction.
	 *
	 * @param action
	 *            action to turn into a button.
	 * @return button from the given action.
	 */
	protected AbstractButton createButton(BaseAction action) {
		AbstractButton button = ButtonFactory.getToolbarButton(action);
		KeyStroke keyStroke = (KeyStroke) action
				.getValue(BaseAction.ACCELERATOR_KEY);
		bindEvent(button, keyStroke);
		return button;
	}

	/**
	 * Gets a button with the specified iconPath
	 *
	 * @param iconPath
	 *            name of the icon to show on the button.
	 * @return button showing the icon.
	 */
	protected AbstractButton createButton(String iconPath) {
		AbstractButton button = ButtonFactory.getButton();
		button.setIcon(ImageIconFactory.getInstance().getImageIcon(iconPath));
		return button;
	}

    /**
     * Creates list of columns that we care about for the tsa tree table, in the same order as listed.
     *
     * @param fieldList           List of field ids to create columns for.
     * @param allFields           List of all fields.
     * @param treeColumnName      Field id of the column shown as the tree column.
     * @return List of FieldColumns which represent the columns making up the tree table.
     */
    protected List<FieldColumn> createColumns( List<String> fieldList, FieldList allFields, String treeColumnName ) {
		TreeTableColumnFactory factory = new TimesheetApprovalColumnFactory();
		// Type STRING and every type without its own creator are rendered as localized strings.
		factory.setColumnForType(FieldType.STRING, new TreeTableColumnFactory.StringColumnCreator(m_context
				.getLocalizer()));
		factory.setDefaultColumnCreator(new TreeTableColumnFactory.StringColumnCreator(m_context
				.getLocalizer()));

		List<FieldColumn> cols = new ArrayList<FieldColumn>();
		for (String fieldId : fieldList) {
			String label = allFields.getLocalizedFieldName(fieldId);
			// Only the field named treeColumnName becomes the tree column. Every other field goes
			// through the factory and is wrapped for a white background.
			if (treeColumnName.equals(fieldId)) {
				cols.add(new TreeColumn(fieldId, label));
			}
			else {
				FieldTableColumn column = factory.getColumnForType(fieldId,
						allFields.getFieldType( fieldId ), label );
				cols.add(column);
			}
		}

		return cols;
	}

	/**
	 * Loads the print setup information from the user preferences
	 *
	 * @return print setup information
	 */
	protected PrintSetupInfo loadPrintSetupInfo() {
		PrintSetupInfo psi = PrintSetupInfo.getDefaultPrintSetupInfo();
		// The default footer centre shows a localized page X of Y. The placeholders are filled in
		// when the page is printed.
		psi.getFooter().center.text = m_context.getLocalizer().getFormattedLocalString("applet.printpreview.pageOf", new Object[] { "[page_number]", "[total_pages]" });

		User user = m_context.getContainer().getUserObject();
		// Failures while parsing saved preferences are swallowed, so the defaults built above are
		// used.
		try {
			PrintSetupInfo.populate(psi, user.getRawString(m_userPrintPageField), user.getRawString(m_userPrintHeaderField), user.getRawString(m_userPrintFooterField));
		}
		catch(Exception ex) {
		}
		return psi;
	}

	/**
	 * Retrieve the current print setup info.
	 *
	 * @return print setup info
	 */
	public PrintSetupInfo getPrintSetupInfo() {
		// Loaded lazily and cached; reloaded() clears the cache so the next call reads the user
		// preferences again.
		if(m_printSetupInfo == null) {
			m_printSetupInfo = loadPrintSetupInfo();
		}

		return m_printSetupInfo;
	}

	/**
	 * Sets and saves the print setup info in the user preferences.
	 *
	 * @param psi the PrintSetupInfo to save.
	 */
	public void setPrintSetupInfo(PrintSetupInfo psi) {
		// The cache is updated even if writing to the user object fails, so this session still
		// uses the new setup.
		m_printSetupInfo = psi;

		User user = m_context.getContainer().getUserObject();
		try {
			user.setValue(m_userPrintPageField, PrintSetupInfo.pageToString(m_printSetupInfo));
			user.setValue(m_userPrintHeaderField, PrintSetupInfo.headerFooterInfoToXML(m_printSetupInfo.getHeader()));
			user.setValue(m_userPrintFooterField, PrintSetupInfo.headerFooterInfoToXML(m_printSetupInfo.getFooter()));
		}
		catch(Exception ex) {
		}
	}

	public void printAction() {
		printAction(true);
	}
	/**
	 * Prints the panel's printable, optionally showing the print dialog first.
	 */
	public void printAction(boolean showDialog) {
		Printable printable = getPrintable();
		if (printable == null) {
			return;
		}

		try
		{
			PrinterJob pj = PrinterJob.getPrinterJob();
			pj.setPrintable(printable, getPrintSetupInfo().getPageFormat());
			// A Pageable printable replaces the single-format setup, so its own page formats are
			// used.
			if (printable instanceof Pageable) {
				pj.setPageable((Pageable) printable);
			}

			boolean printAccepted = true;
			if (showDialog) {
				printAccepted = pj.printDialog();
			}

			if (printAccepted) {
				// The wait cursor is reset even when the print job fails, because PrinterException
				// is caught before the reset.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					pj.print();
				}
				catch (PrinterException ex) {
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		catch (Exception e) {
			// Printing failures are ignored.
		}
	}

	/**
	 * Shows a print preview of the panel's printable.
	 */
	public void printPreviewAction() {
		Printable printable = getPrintable();
		if (printable == null) {
			return;
		}

		String title = m_context.getLocalizer().getLocalString("applet.printpreview.printPreview");

		new DefaultPrintPreview(title, printable, m_context.getLocalizer(), null, getPrintSetupInfo().getPageFormat());
	}

	/**
	 * Show the print setup dialog and possible modify the page format.
	 */
	public void printSetupAction() {
		PrintSetupInfo psi = getPrintSetupInfo();
		PrintSetupPanel psPanel = new PrintSetupPanel(m_context.getLocalizer(), getPredefinedFieldMap());
		psPanel.setPrintSetupInfo(psi);
		if (psPanel.showDialog(this, m_context.getLocalizer().getLocalString("applet.printpreview.pageSetup"))) {
			// The dialog edits the cached instance in place, and the result is saved only when the
			// dialog is confirmed.
			psPanel.fillPrintSetupInfo(psi);
			setPrintSetupInfo(psi);
		}
	}

	protected Map<String, PredefinedField> getPredefinedFieldMap() {
		Map<String, PredefinedField> pfMap = PredefinedField.createDefaultMap(m_context.getLocalizer());
		StringLocalizer sl = m_context.getLocalizer();

		User user = m_context.getContainer().getUserObject();
		try {
			// A failure here, such as a missing formatter, skips the remaining user and date
			// fields but still keeps the defaults.
			PredefinedField pf = new PredefinedField("user_name", sl.getLocalString("fld.User.UserName"), user.getUserName());
			pfMap.put("user_name", pf);

			// This assumes createDefaultMap includes a "datetime" entry, stamped with the time the
			// map is built.
			pfMap.get("datetime").setValue(m_context.getFormatter().dateToString(new Date()));
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

		GlobalPreferences gp = m_context.getContainer().getGlobalPreferences();
		String fieldNames[] = new String[] {
			GlobalPreferencesDef.FLD_HeaderLabel1,
			GlobalPreferencesDef.FLD_HeaderLabel2,
			GlobalPreferencesDef.FLD_HeaderLabel3,
			GlobalPreferencesDef.FLD_FooterLabel1,
			GlobalPreferencesDef.FLD_FooterLabel2,
			GlobalPreferencesDef.FLD_FooterLabel3,
			GlobalPreferencesDef.FLD_CustomLabel1,
			GlobalPreferencesDef.FLD_CustomLabel2,
			GlobalPreferencesDef.FLD_CustomLabel3
		};

		// A failure stops the loop, so labels after the failing field are left out of the map.
		try {
			for (String fieldName : fieldNames) {
				PredefinedField pf = new PredefinedField(fieldName, sl.getLocalString("fld.GlobalPreferences." + fieldName), gp.getRawString(fieldName));
				pfMap.put(fieldName, pf);
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

		return pfMap;
	}

	/**
	 * Derived classes should override this function if they want to print themselves.
	 */
	public Printable getPrintable() {
		return null;
	}

	public void reloaded() {
		m_printSetupInfo = null;
	}

	/**
	 * Wraps a renderer and gives unselected cells a white background.
	 *
	 */
	protected class TimesheetApprovalCellRenderer implements TableCellRenderer {
		private TableCellRenderer m_renderer;

		public TimesheetApprovalCellRenderer(TableCellRenderer renderer) {
			m_renderer = renderer;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
		 *      java.lang.Object, boolean, boolean, int, int)
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			Component comp = m_renderer.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);

			// Selected cells keep the highlight from the wrapped renderer.
			if (!isSelected) {
				comp.setBackground(Color.WHITE);
			}

			return comp;
		}
	}

	/**
	 * Wraps a column so that its renderer uses a white background.
	 *
	 */
	private class TimesheetApprovalColumn extends FieldTableColumn {
		private FieldTableColumn m_column;

		/**
		 * Constructor requiring previously constructed column.
		 *
		 * @param column
		 *            column to wrap.
		 */
		public TimesheetApprovalColumn(FieldTableColumn column) {
			super(column.getFieldName(), column.getHeaderValue());
			m_column = column;
		}

		public TableCellEditor getEditor() {
			return m_column.getEditor();
		}

		public TableCellRenderer getRenderer() {
			// A new wrapper is made on every call around the wrapped column's current renderer.
			return new TimesheetApprovalCellRenderer(m_column.getRenderer());
		}

		public Class<?> getColumnClass() {
			return m_column.getColumnClass();
		}
	}

	/**
	 * Used to override the renderer for all field columns.
	 *
	 */
	private class TimesheetApprovalColumnFactory extends TreeTableColumnFactory {

		public FieldTableColumn getColumnForType(String fieldName, int fieldType,
				String headerValue) {
			return new TimesheetApprovalColumn(super.getColumnForType(fieldName,
					fieldType, headerValue));
		}
	}
}
