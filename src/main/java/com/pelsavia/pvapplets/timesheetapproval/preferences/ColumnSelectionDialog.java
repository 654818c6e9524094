/*
 * Shows a dialog where the user picks and orders timesheet or timesheet-detail columns in a
 * picklist, then reports the chosen field names to registered listeners. Callers set the selection
 * mode, the current columns and any excluded fields before calling showDialog, because those
 * values are read when the field list and picklist are built. OK publishes the picklist's
 * selection and closes the dialog. Cancel closes without notifying anyone, and Default only
 * refills the picklist with the field list's defaults. OK and Cancel both clear the dialog
 * reference, so the next show builds fresh panels.
 */
package com.pelsavia.pvapplets.timesheetapproval.preferences;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.ColumnSelectionListener;
import com.pelsavia.pvapplets.common.FieldList;
import com.pelsavia.pvapplets.common.TimesheetFieldList;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.PlainDialogSectionHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class ColumnSelectionDialog {
	
	/**
	 * These are the only modes setSelectionMode accepts. The mode picks the field list class and
	 * is passed on when listing available columns.
	 */
	public static final int TIMESHEET_COLUMN_SELECTION = 0;
	public static final int TIMESHEET_DETAIL_COLUMN_SELECTION = 1;
	private FieldList fieldList;

	/**
	 * Used as the main container for the field list selection UI.
	 */
	private JDialog contentFrame;
	
	/**
	 * The main content panel.
	 */
	private JPanel contentPanel;
	
	/**
	 * The new selected fields (if any).    
	 */
	private List<String> selectedColumns;
	
	private final List<ColumnSelectionListener> selectionListeners;
	
	private Picklist pickList;
	
	/**
	 * Field names withheld from both picklist sides. Duplicates collapse because it is a set.
	 */
	private final Set<String> excludedBoFields = new HashSet<String>();

	/**
	 * String Localizer
	 */
	private final StringLocalizer stringLocalizer;
	
	/**
	 * Stays -1 until setSelectionMode is called. showDialog treats any value other than
	 * TIMESHEET_COLUMN_SELECTION, including -1, as the detail mode.
	 */
	private int selectionMode = -1;

	
	/**
	 * Constructor.
	 * 
	 * @param session
	 *            the Phoenix session.
	 */
	public ColumnSelectionDialog(PSessionCommands session)
	{
		this.stringLocalizer = session.getStringLocalizer();
		this.selectionListeners = new ArrayList<ColumnSelectionListener>();
	}

	/**
	 * Displays the dialog.
	 * 
	 * @param parentComponent Parent component
	 * @param title
	 *            The title of the dialog box.
	 */
	public void showDialog(JComponent parentComponent, String title)
	{
		
		// The field list is rebuilt on every show, and so are the panels below once the dialog
		// is gone, including a dialog disposed by its window close button.
		if(selectionMode==TIMESHEET_COLUMN_SELECTION)
			fieldList = new TimesheetFieldList(stringLocalizer);
		else
			fieldList = new TimesheetDetailsFieldList(stringLocalizer);
		
		// An existing dialog is reused only while it is still displayable. Otherwise the header,
		// picklist and footer are all recreated, with empty panels padding the west and east
		// sides.
		if(contentFrame==null || !contentFrame.isDisplayable())
		{
			
			contentPanel = new JPanel(new BorderLayout(5, 5));
			
			final JOptionPane pane = new JOptionPane(title);
			// The option pane only supplies the dialog window. Its own message and buttons are
			// replaced when the content pane is set below.
			contentFrame = pane.createDialog(parentComponent, title);
			
			
			
			contentPanel.add(createHeaderPanel(stringLocalizer.getLocalString("tsa.selectColumnsForDisplay")), BorderLayout.NORTH);
			contentPanel.add(createPickListPanel(), BorderLayout.CENTER);
			contentPanel.add(createFooterPanel(), BorderLayout.SOUTH);
							
			contentPanel.add(new JPanel(), BorderLayout.WEST); 
			contentPanel.add(new JPanel(), BorderLayout.EAST);
			
			
		}
		
		contentFrame.setContentPane(contentPanel);
		
		contentFrame.setSize(550, 350);
		contentFrame.setLocationRelativeTo(contentFrame.getParent());
		contentFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		contentFrame.setVisible(true);
	}
	
	
	private JPanel createPickListPanel() {
		Properties properties = getPicklistProperties();
		
		// Both lists are built with excludedBoFields. The selected side starts from the columns
		// last passed to setSelectedColumns.
		List<Item> selectedColumnsList = fieldList.getSelectedColumns(selectedColumns, excludedBoFields);
		List<Item> availableColumns = fieldList.getAvailableColumns(selectionMode, excludedBoFields);
		
		pickList = new Picklist(availableColumns, selectedColumnsList,
				properties, stringLocalizer);
		pickList.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		return pickList;
	}
	
	/**
	 * Utility method to create the footer panel.
	 */
	private JPanel createFooterPanel()
	{
		JPanel footerRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		JPanel footerLeftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5)); 
		final JPanel footerPanel = new JPanel(new BorderLayout());
		
		final AbstractButton acceptButton = ButtonFactory.getPrimaveraButton();
		final AbstractButton cancelButton = ButtonFactory.getPrimaveraButton();
		final AbstractButton defaultButton = ButtonFactory.getPrimaveraButton();
				
		footerPanel.setBorder(BorderFactory.createMatteBorder(2, 0, 0, 0, Color.GRAY));
		
		acceptButton.setText(stringLocalizer.getLocalString("global.ok"));
		cancelButton.setText(stringLocalizer.getLocalString("global.cancel"));
		defaultButton.setText(stringLocalizer.getLocalString("cmd.default"));
				
		// All three buttons get one common size so the footer lines up.
		PrmSwingUtils.sizeUniformly(new JComponent[]{acceptButton, cancelButton, defaultButton});
		
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Cancel closes without notifying listeners. Nulling the field makes the next
				// showDialog build new panels.
				contentFrame.dispose();
				contentFrame = null;
			}
		});

		acceptButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The work is deferred to a later event-queue turn. Listeners receive field names
				// converted from the picklist's selected items before the dialog is disposed.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						//If they clicked the ok button, then they would like to add/reorder
						//their fields.
						fireColumnSelectionChanged(fieldList.getFieldsFromItems(pickList.getSelectedItems()));
						contentFrame.dispose();
						contentFrame = null;
					}
				});
			}
		});
		
		defaultButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				// Resets only the picklist's selected side to the defaults. Nothing reaches
				// listeners until OK is pressed.
				loadDefaultSelected();
			}
		});
		
		
		footerLeftPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
		footerRightPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 37));	//align the buttons properly
		
		footerLeftPanel.add(defaultButton);
		
		footerRightPanel.add(acceptButton);
		footerRightPanel.add(cancelButton);
		
		footerPanel.add(BorderLayout.WEST, footerLeftPanel);
		footerPanel.add(BorderLayout.EAST, footerRightPanel);
			
		return footerPanel;
	}
	
	/**
	 * Create the layout panel for the header of the dialog.
	 * @param title The dialog title.
	 * @return The header pop panel.
	 */
	protected JPanel createHeaderPanel(String title)
	{
		final JPanel headerPanel = new JPanel(new BorderLayout());
		headerPanel.add(new PlainDialogSectionHeaderPanel(title), BorderLayout.CENTER);
		headerPanel.setBorder(new EmptyBorder(5, 0, 5, 0));
		return headerPanel;
	}

	
	/**
	 * Protected so a subclass can supply other picklist settings. A new Properties object is built
	 * on each call.
	 */
	protected Properties getPicklistProperties() {
		final Properties properties = new Properties();
		properties.setProperty("BulkMove", "false");		
		properties.setProperty("MaxColumnCount", "30");	//max is 30 columns
			
		return properties;
	}

	public void setSelectedColumns(List<String> newSelectedColumns)
	{
		// Stored as given and read only when the picklist is next built.
		this.selectedColumns = newSelectedColumns;
		
	}
	
	public void setSelectionMode(int selectionMode) {
		// Any other value throws IllegalArgumentException and leaves the current mode unchanged.
		if(selectionMode == TIMESHEET_COLUMN_SELECTION || selectionMode == TIMESHEET_DETAIL_COLUMN_SELECTION)
			this.selectionMode = selectionMode;
		else
			throw new IllegalArgumentException("Invalid selection mode. Selection mode must be either TIMESHEET_COLUMN_SELECTION "
					+ "or TIMESHEET_DETAIL_COLUMN_SELECTION");
	}
	
	private void loadDefaultSelected() {
		List<String> defaultSelectedColumns = fieldList.getDefaultFields();
		// The defaults go through the same exclusion set as the initial selection.
		pickList.resetSelectedItems(fieldList.getSelectedColumns(defaultSelectedColumns, excludedBoFields));
	}
	
	/**
	 * Listeners are kept in insertion order and may repeat, so one added twice is notified twice.
	 * Removal drops only the first match.
	 */
	public void addColumnSelectionListener(ColumnSelectionListener listener) {
		this.selectionListeners.add(listener);
	}
	
	public void removeColumnSelectionListener(ColumnSelectionListener listener) {
		this.selectionListeners.remove(listener);
	}
	
	private void fireColumnSelectionChanged(List<String> newColumnSelection) {
		// Every listener receives the same list instance, in registration order.
		for(ColumnSelectionListener listener : this.selectionListeners) {
			listener.columnsUpdated(newColumnSelection);
		}
	}
	
	public void addExcludedBoField(String newExcludedBoField) {
		// Null names are ignored rather than stored.
		if(newExcludedBoField!=null)
			excludedBoFields.add(newExcludedBoField);
	
	}
	
}
