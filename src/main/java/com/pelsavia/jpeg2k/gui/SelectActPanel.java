/*
 * Shows the activities returned by an ActivityLoader in a sortable, multi-select table inside a
 * modal dialog, and moves the rows the user picks into a TimesheetPanel. The constructor loads the
 * list under a busy indicator, builds the table and buttons, registers for preference changes and
 * sets keyboard focus keys. The `activities` list is shared by the table model, each icon provider
 * and the removal logic, and its indices are model indices, not view rows. `setTimesheetPanel`
 * must be called before `addSelectedActivities`, which hands the picked activities to that panel
 * and then removes them from this list.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.PreferenceListener;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.IconProvider;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.SortableTableModel;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.actions.ActivityLoader;
import com.pelsavia.jpeg2k.gui.actions.AddActivityAction;
import com.pelsavia.jpeg2k.gui.timesheet.ActivityTableModel;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

public class SelectActPanel extends PMDialogPanel implements PreferenceListener
{
    private static final long serialVersionUID = 1L;
    /**
     * Dialog action
     */

    private final Action okAction = new OkAction(this);

    private final Action addAction = new AddActivityAction();

    /**
     * Cancelling the dialog.
     */
    private final Action closeAction = new CloseAction(this);

    /**
     * The OK, Add and Close buttons are bound to their actions, so enabling or disabling an action
     * also enables or disables its button.
     */
    private final JButton okButton = new JButton(this.okAction);

    private final JButton addButton = new JButton(this.addAction);

    final JButton closeButton = new JButton(this.closeAction);
    /**
     * Help button.
     */
    private final JButton helpButton = new JButton();

    private final JLabel headerLabel = new JLabel();

    private final JPanel buttonPanel = new JPanel();

    private final JScrollPane scrollPane = new JScrollPane();
    /**
     * Table for displaying activities.
     */
    private SortableTable table;
    /**
     * A parent TimeSheetPanel
     */
    private TimesheetPanel timesheetPanel;

    private ActivityLoader loader;

    private ActivityTableModel tableModel;
    /**
     * Activities shown in the table.
     */
    List activities;
    /**
     * Source list passed to the table model.
     */
    private List sourceList;


    /**
     * Construct the dialog with the supplied parameters.
     *
     * @param parentComponent
     * @param title
     * @param loader
     */
    public SelectActPanel(Component parentComponent, String title, ActivityLoader loader, List source)
    {
        this(loader, source);
        // The dialog has to exist before `pack` and `setDefaultButton` can act on it.
        initDialog(parentComponent, title, true); // Note: created modal

        getAppDialog().pack();
        // With nothing loaded the OK action is disabled in `setupTable`, so Enter is bound to
        // Close instead.
        if (activities.isEmpty()) this.setDefaultButton(closeButton);
        else this.setDefaultButton(okButton);
    }

    public SelectActPanel(ActivityLoader loader, List source)
    {
        super();
        this.sourceList = source;
        this.tableModel = new ActivityTableModel(sourceList);
        this.loader = loader;
        // `endBusy` sits in `finally` so the busy indicator is cleared even when `loadActivities`
        // throws.
        try
        {
            Messages.beginBusy();
            activities = this.loader.loadActivities();

        }
        finally
        {
            Messages.endBusy();
        }
        // This has to run before `setupTable`, which reads the model's row count and builds the
        // icon provider from `activities`.
        tableModel.setActivities(activities);
        setupTable();
        AppSettings.addPreferenceListener(this);
        setupFocusTraversal();
    }

    @Override
    public WindowId getWindowId()
    {
        return this.loader.getWindowId();
    }

    private void setupTable()
    {

        new HelpLinks().attach(helpButton, getLoader().getHelpId());
        // The icon provider is built over the same list as the model and attached to the table's
        // own model, which is the sorting wrapper that `TableFactory` returns.
        IconProvider iconProvider = new ActivityIconProvider(activities, this.loader.getIconOptions());
        table = TableFactory.createTable(tableModel, iconProvider, this.loader.getTableId());
        iconProvider.attachModel(table.getModel());
        if (activities.size() > 0)
        {
            // Selecting the first cell gives keyboard users a current row as soon as the dialog
            // opens.
            table.changeSelection(0, 0, false, false);
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowSelectionAllowed(true);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        setBorder(new EmptyBorder(5, 5, 5, 5));
        setLayout(new BorderLayout(5, 5));
        // Exactly one of table or scroll pane takes focus. With no rows the scroll pane gets
        // focus, so its accessible name, the loader's empty text, is what gets announced.
        boolean containsItems = this.tableModel.getRowCount() > 0;
        scrollPane.setFocusable(!containsItems);
        table.setFocusable(containsItems);
        table.setShowGrid(false);
        String accessName = this.loader.getEmptyText();
        scrollPane.getAccessibleContext().setAccessibleName(accessName);
        scrollPane.addFocusListener(new ScrollPaneFocusListener());
        if (containsItems)
        {
            headerLabel.setLabelFor(table);
            headerLabel.setText(this.loader.getLabelText());
            headerLabel.getAccessibleContext().setAccessibleName(this.loader.getLabelAccessibleName());
        }
        else
        {
            headerLabel.setLabelFor(scrollPane);
            headerLabel.setText(accessName);
            headerLabel.getAccessibleContext().setAccessibleName(accessName);
        }
        add(headerLabel, BorderLayout.NORTH);
        // ------- Table inside Scroll Pane
        scrollPane.setOpaque(true);
        scrollPane.setViewportView(table);
        add(scrollPane, BorderLayout.CENTER);
        // ------- Buttons for Dialog box
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 4, 4));
        add(buttonPanel, BorderLayout.SOUTH);
        //Help button
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        buttonPanel.add(helpButton);
        //Ok button
        okButton.setHorizontalAlignment(SwingConstants.LEFT);
        okButton.setAlignmentY(Component.CENTER_ALIGNMENT);

        buttonPanel.add(okButton);
        // There is nothing to confirm in an empty list, so OK starts disabled; Close is then the
        // default button.
        if (activities.isEmpty())
        {
            okAction.setEnabled(false);
        }
        //Add button, only shown in the add activities window
        if (getWindowId() == WindowId.WID_ADD_ACT)
        {
            addButton.setHorizontalAlignment(SwingConstants.LEFT);
            addButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        }
        else addButton.setVisible(false);

        buttonPanel.add(addButton);
        //Close
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);

        buttonPanel.add(closeButton);
    }

    public void setTimesheetPanel(TimesheetPanel timesheetPanel)
    {
        this.timesheetPanel = timesheetPanel;
    }

    /**
     * Removes each index in the order `selectedItemIDs` gives them. Each removal shifts the later
     * elements down, so the caller's order decides which items go; `addSelectedActivities` sorts
     * them with `RowIndexComparator` first. The table stays hidden while the model and a fresh
     * icon provider over the shorter list are installed. The old selection is then clamped to the
     * new size: for example, row 4 with three items left becomes row 2.
     */
    public void removeSelectedItemsFromItemList(List selectedItemIDs, int oldSelectedRow, int oldSelectedColumn)
    {
        for (Iterator it = selectedItemIDs.iterator(); it.hasNext();)
        {
            int idx = ((Integer) it.next()).intValue();
            activities.remove(idx);
        }
        tableModel.setActivities(activities);
        table.setVisible(false);
        tableModel.fireTableDataChanged();
        ActivityIconProvider iconProvider = new ActivityIconProvider(activities, this.loader.getIconOptions());
        iconProvider.attachModel(table.getModel());
        TableFactory.updateIconProvider(table, iconProvider);
        if (!activities.isEmpty())
        {
            int useRow = Math.min(oldSelectedRow, activities.size() - 1);
            table.changeSelection(useRow, oldSelectedColumn, false, false);
        }
        table.setVisible(true);
    }

    /**
     * Turns the selected view rows into model indices, since after sorting view row 0 may be model
     * row 5. It sorts those indices, converts each activity through the loader, and passes the
     * batch to `timesheetPanel`. The same indices then drive the removal. With nothing selected it
     * returns without changes.
     */
    synchronized final void addSelectedActivities()
    {
        java.util.List activitiesSelected = new ArrayList();

        int[] rows = table.getSelectedRows();
        if (rows.length < 1) return;
        SortableTableModel currentModel = (SortableTableModel) table.getModel();
        List rowsList = new ArrayList();
        for (int i : rows)
        {
            int modelIndex = currentModel.getModelIndex(i);
            rowsList.add(Integer.valueOf(modelIndex));
        }
        Collections.sort(rowsList, new RowIndexComparator(this));
        List selectedItemIDList = new ArrayList();
        for (Iterator it = rowsList.iterator(); it.hasNext();)
        {
            int modelRow = ((Integer) it.next()).intValue();
            activitiesSelected.add(this.getLoader().convertActivity(activities.get(modelRow)));
            selectedItemIDList.add(Integer.valueOf(modelRow));

        }

        // Read before removal, because removing rows changes the table's selection.
        int oldSelectedRow = table.getSelectedRow();
        int oldSelectedColumn = table.getSelectedColumn();


        if (Messages.lastUserName.length() > 0 && !Messages.lastUserName.equals(Messages.main.getStrUserName()))
        {
            try
            {
                Thread.sleep(1653);
            }
            catch (Exception _ignored)
            {
                Messages.logError("Exception while executing Thread.sleep in SelectActPanel object.");
            }
        }
        timesheetPanel.addActivities(activitiesSelected);
        removeSelectedItemsFromItemList(selectedItemIDList, oldSelectedRow,
                oldSelectedColumn);
        // When the last row is gone, this switches to the same empty-state focus and label that
        // `setupTable` uses for an empty list.
        boolean containsItems = this.tableModel.getRowCount() > 0;
        if (containsItems)
        {
            table.requestFocusInWindow();
        }
        else
        {
            scrollPane.setFocusable(true);
            table.setFocusable(false);
            String accessName = this.loader.getEmptyText();
            headerLabel.setText(accessName);
            headerLabel.getAccessibleContext().setAccessibleName(accessName);
            scrollPane.requestFocusInWindow();

        }
    }

    public final ActivityLoader getLoader()
    {
        return this.loader;
    }

    /**
     * On the four buttons, Right, Tab and Ctrl+Tab move focus forward, and Left, Shift+Tab and
     * Ctrl+Shift+Tab move it back. The table keeps its default keys, so arrows still move between
     * rows there. The Add button gets these keys only in the add-activities window, the one window
     * where it is shown.
     */
    private void setupFocusTraversal()
    {
        Set newKeys = new HashSet();
        newKeys.add(KeyStroke.getKeyStroke("RIGHT"));
        newKeys.add(KeyStroke.getKeyStroke("TAB"));
        newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));

        Set previousKeys = new HashSet();
        previousKeys.add(KeyStroke.getKeyStroke("LEFT"));
        previousKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        previousKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));

        this.okButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
        this.okButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, previousKeys);

        if (getWindowId() == WindowId.WID_ADD_ACT)
        {
            this.addButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                    newKeys);
            this.addButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                    previousKeys);
        }


        this.closeButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                newKeys);
        this.closeButton.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, previousKeys);
        this.helpButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                newKeys);
        this.helpButton.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, previousKeys);
    }

    /**
     * Reacts only when `ADD_ACTIVITIES_VIEW_COLUMNS` is among the changed keys. The model's column
     * list is replaced from the loader when the loader returns one. The structure change is fired
     * either way, then a new icon provider is attached and the column widths are reset.
     */
    @Override
    public void applicationPreferencesChanged(AppPreferences updatedPrefs)
    {

        AppPreferences newPrefs = updatedPrefs;
        Collection changedPrefs = updatedPrefs.changedKeys;
        if (changedPrefs.contains("ADD_ACTIVITIES_VIEW_COLUMNS"))
        {
            //get the column view and update
            if (this.loader.getViewColumns() != null)
            {
                List viewColumns = this.loader.getViewColumns();
                this.tableModel.columns.clear();
                this.tableModel.columns.addAll(viewColumns);
            }
            this.tableModel.fireTableStructureChanged();
            ActivityIconProvider iconProvider = new ActivityIconProvider(activities, this.loader.getIconOptions());
            iconProvider.attachModel(table.getModel());
            TableFactory.updateIconProvider(table, iconProvider);
            resetTableColumns();
        }

    }


    /**
     * Restores the stored column layout, then stretches the last column when the table is narrower
     * than this panel. The extra width is the parent's width minus the table's preferred width:
     * for example, a 600-pixel parent and a 500-pixel preferred width widen the last column by
     * 100. The resulting widths are then stored.
     */
    public void resetTableColumns()
    {
        table.resetTableColumns();
        if (table.getWidth() == getWidth()) return;

        TableColumn lastColumn =
                table.getTableHeader().getColumnModel().getColumn(table.getTableHeader().getColumnModel().getColumnCount() - 1);
        //resize the last column to fill the remaining space
        if (table.getWidth() < getWidth())
        {
            int amountLeft = table.getParent().getWidth() - table.getPreferredSize().width;
            lastColumn.setPreferredWidth(lastColumn.getWidth() + amountLeft);
        }
        table.storeTableColumns();
    }

}
