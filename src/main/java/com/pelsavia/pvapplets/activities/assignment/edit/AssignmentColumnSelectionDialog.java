/*
 * Shows a modal dialog where the user moves assignment columns between an available list and a
 * selected list, then reports the chosen field names to registered listeners. The picklist is
 * built from the selected columns, selection mode and excluded fields only when the dialog is
 * first created, or again after OK or Cancel has cleared it, so callers set these before
 * showDialog. showDialog puts header, picklist and footer panels around a new AssignmentFieldList.
 * The footer buttons reset the picklist to the field list's defaults, publish the picklist's items
 * as field names, or discard the dialog.
 */
package com.pelsavia.pvapplets.activities.assignment.edit;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.activities.widgets.table.columns.AssignmentFieldList;
import com.pelsavia.pvapplets.common.ColumnSelectionListener;
import com.pelsavia.pvapplets.common.FieldList;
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

public class AssignmentColumnSelectionDialog {
	/**
	 * Replaced by a new AssignmentFieldList on every showDialog call; it converts field names to
	 * picklist items and back.
	 */
	private FieldList fieldList;
	/**
	 * Null until the first showDialog and again after OK or Cancel, which makes the next
	 * showDialog rebuild every panel; closing the window only disposes it, so the old panel and
	 * picklist are reused.
	 */
	private JDialog contentFrame;
	private JPanel contentPanel;

	/**
	 * Field names placed in the Selected list when the picklist is built; stays null unless
	 * setSelectedColumns was called, and is handed to the field list as is.
	 */
	private List<String> selectedColumns;
	private final List<ColumnSelectionListener> selectionListeners;
	private Picklist pickList;
	/**
	 * Field names kept out of the picklist; nulls are never stored and repeated names collapse
	 * because this is a set.
	 */
	private final Set<String> excludedBoFields = new HashSet<String>();
	private final StringLocalizer stringLocalizer;

	// Selection mode passed to the field list when building the available columns
	private int selectionMode = -1;

	public AssignmentColumnSelectionDialog(PSessionCommands session) {
		this.stringLocalizer = session.getStringLocalizer();
		this.selectionListeners = new ArrayList<ColumnSelectionListener>();
	}

	public void showDialog(JComponent parentComponent, String title) {
		// A new field list is made even when the existing dialog is reused, so the Default and OK
		// handlers work against this instance.
		this.fieldList = new AssignmentFieldList(stringLocalizer);

		// create the dialog and its components
		if (contentFrame == null) {

			contentPanel = new JPanel(new BorderLayout(5, 5));
			JOptionPane pane = new JOptionPane(title);
			contentFrame = pane.createDialog(parentComponent, title);
			contentPanel.add(createHeaderPanel(stringLocalizer.getLocalString("tsa.selectColumnsForDisplay")), BorderLayout.NORTH);
			contentPanel.add(createPickListPanel(), BorderLayout.CENTER);
			contentPanel.add(createFooterPanel(), BorderLayout.SOUTH);

			// Empty panels fill the side regions so the picklist sits inset from the dialog edges.
			contentPanel.add(new JPanel(), BorderLayout.WEST);
			contentPanel.add(new JPanel(), BorderLayout.EAST);
		}

		// JOptionPane.createDialog returns a modal dialog, so setVisible(true) blocks until the
		// dialog is hidden or disposed.
		contentFrame.setContentPane(contentPanel);
		contentFrame.setSize(550, 350);
		contentFrame.setLocationRelativeTo(contentFrame.getParent());
		contentFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		contentFrame.setVisible(true);
	}

	/**
	 * Creates the left list of available columns and the right list of selected columns.
	 */
	private JPanel createPickListPanel() {
		Properties properties = getPicklistProperties();

		// Uses the field names and exclusions present at build time; later calls to those setters
		// only show up in a rebuilt dialog.
		List<Item> selectedColumns = fieldList.getSelectedColumns(this.selectedColumns, this.excludedBoFields);
		// selectionMode is still -1 unless setSelectionMode was called beforehand.
		List<Item> availableColumns = fieldList.getAvailableColumns(this.selectionMode, this.excludedBoFields);

		pickList = new Picklist(availableColumns, selectedColumns, properties, stringLocalizer);
		pickList.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		return pickList;
	}

	/**
	 * Creates the bottom panel of the screen consisting of the "Default", "OK" and "Cancel" buttons.
	 */
	private JPanel createFooterPanel() {
		JPanel footerRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		JPanel footerLeftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		JPanel footerPanel = new JPanel(new BorderLayout());

		// Create the buttons
		final AbstractButton acceptButton = ButtonFactory.getPrimaveraButton();
		final AbstractButton cancelButton = ButtonFactory.getPrimaveraButton();
		final AbstractButton defaultButton = ButtonFactory.getPrimaveraButton();

		footerPanel.setBorder(BorderFactory.createMatteBorder(2, 0, 0, 0, Color.GRAY));
		acceptButton.setText(stringLocalizer.getLocalString("global.ok")); //$NON-NLS-1$
		cancelButton.setText(stringLocalizer.getLocalString("global.cancel")); //$NON-NLS-1$
		defaultButton.setText(stringLocalizer.getLocalString("cmd.default")); //$NON-NLS-1$

		// Resize all the buttons to have a uniform width
		PrmSwingUtils.sizeUniformly(new JComponent[] { acceptButton, cancelButton, defaultButton });

		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Clearing the reference forces the next showDialog to build a fresh picklist from
				// the current settings.
				AssignmentColumnSelectionDialog.this.contentFrame.dispose();
				AssignmentColumnSelectionDialog.this.contentFrame = null;
			}

		});

		acceptButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Delayed response
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// Runs after the click event finishes, on the event thread: the items
						// still in the Selected list become field names and listeners are notified
						// before the dialog is disposed.
						List<String> selectedColumns = fieldList.getFieldsFromItems(pickList.getSelectedItems());
						fireColumnSelectionChanged(selectedColumns);

						AssignmentColumnSelectionDialog.this.contentFrame.dispose();
						AssignmentColumnSelectionDialog.this.contentFrame = null;
					}
				});
			}
		});

		defaultButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Only the picklist changes here; listeners hear of it only if OK is pressed
				// afterwards.
				loadDefaultSelected();
			}
		});

		// The borders position the buttons at specific distances from the panel edges
		footerLeftPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
		footerRightPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 37));
		footerLeftPanel.add(defaultButton);
		footerRightPanel.add(acceptButton);
		footerRightPanel.add(cancelButton);
		footerPanel.add(BorderLayout.WEST, footerLeftPanel);
		footerPanel.add(BorderLayout.EAST, footerRightPanel);

		return footerPanel;
	}

	protected JPanel createHeaderPanel(String title) {
		JPanel headerPanel = new JPanel(new BorderLayout());

		headerPanel.add(new PlainDialogSectionHeaderPanel(title), BorderLayout.CENTER);
		headerPanel.setBorder(new EmptyBorder(5, 0, 5, 0));

		return headerPanel;
	}

	/**
	 * Return the properties to be used by the pick list.
	 */
	protected Properties getPicklistProperties() {
		Properties properties = new Properties();
		// Subclasses may override to give the picklist other settings; values are stored as text,
		// as Properties requires.
		properties.setProperty("BulkMove", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty("MaxColumnCount", "30"); //$NON-NLS-1$ //$NON-NLS-2$

		return properties;
	}

	/** Sets the columns that will be in the "Selected" picklist. */
	public void setSelectedColumns(List<String> newSelectedColumns) {
		this.selectedColumns = newSelectedColumns;
	}

	/** Sets the selection mode used to build the available columns. */
	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	/** Resets the "Selected" picklist to the default columns. */
	private void loadDefaultSelected() {
		List<String> defaultSelectedColumns = fieldList.getDefaultFields();
		// Default field names pass through the same exclusion set as the initial selection.
		pickList.resetSelectedItems(fieldList.getSelectedColumns(defaultSelectedColumns, this.excludedBoFields));
	}

	/** Adds a column selection listener. */
	public void addColumnSelectionListener(ColumnSelectionListener listener) {
		this.selectionListeners.add(listener);
	}

	/** Removes a column selection listener. */
	public void removeColumnSelectionListener(ColumnSelectionListener listener) {
		this.selectionListeners.remove(listener);
	}

	/** Informs column selection listeners that the column selection has changed. */
	private void fireColumnSelectionChanged(List<String> newColumnSelection) {
		// Listeners are called in registration order, each receiving the same list instance.
		for (ColumnSelectionListener listener : this.selectionListeners) {
			listener.columnsUpdated(newColumnSelection);
		}
	}

	public void addExcludedBoField(String newExcludedBoField) {
		// Null names are ignored; a field added after the picklist is built has no effect until
		// the dialog is rebuilt.
		if (newExcludedBoField != null) {
			this.excludedBoFields.add(newExcludedBoField);
		}
	}
}
