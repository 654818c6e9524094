/*
 * Builds a dialog where the user picks a project, finds its activities and assigns the chosen ones
 * to the current resource, optionally also adding them to the current timesheet. The private
 * constructor lays out a project table above a search area and a results table, localizes the
 * controls when images are loaded, and wires the listeners; the public constructor then creates
 * the dialog and restores a shared SearchState, which saveSearchState later writes back.
 * searchActivities turns the selected project and the search inputs into an
 * ActivitySearchModel.search call. confirmAssign asks the user and hands off to an AssignThread,
 * while assignActivities builds DrTaskRsrc records, calls ProgressReporterService and fires the
 * refresh or add events. canAssign decides from the current timesheet's status whether
 * assign-and-add is offered.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.ProjectTableModel;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.common.ActivitySearchModel;
import com.pelsavia.jpeg2k.gui.model.FocusKeys;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.ProgressReporterService;
import com.pelsavia.pr.common.dataif.IDrProject;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetTask;
import com.pelsavia.pr.common.datarec.DrTaskRsrc;
import com.pelsavia.pr.common.datarec.DrTaskSearchResult;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Assignment dialog panel. Most controls are package-private fields, so listener and thread
 * classes given this panel can read and change them directly.
 */
public final class AddUnActPanel extends PMDialogPanel
{
    private static final long serialVersionUID = 5427416854920511282L;

    /**
     * Tab, Ctrl+Tab and Down arrow. setupFocusTraversal installs this as filterParentRadio's
     * forward set, so Down also moves focus onward from that radio.
     */
    private static final Set FORWARD_TRAVERSAL_KEYS = new HashSet(Arrays.asList(new KeyStroke[] { KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0) }));
    /**
     * Shift+Tab, Ctrl+Shift+Tab and Up arrow. setupFocusTraversal installs this as searchRadio's
     * backward set, so Up also moves focus back from that radio.
     */
    private static final Set BACKWARD_TRAVERSAL_KEYS = new HashSet(Arrays.asList(new KeyStroke[] { KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0) }));

    /**
     * Project whose activities were last searched. searchActivities sets it from the selected
     * project row, and assignActivities reads its multi-assign flag.
     */
    IDrProject selectedProject;

    /**
     * Tab and Ctrl+Tab only. setupFocusTraversal gives this set to every search-panel control as
     * its forward keys. The set replaces the component's own set, so arrow keys do not move focus
     * there.
     */
    private static final Set forwardTabKeys = new HashSet(Arrays.asList(new KeyStroke[] { KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK) }));

    /**
     * Shift+Tab and Ctrl+Shift+Tab only. This is the backward counterpart of forwardTabKeys, given
     * to the same search-panel controls.
     */
    private static final Set backwardTabKeys = new HashSet(Arrays.asList(new KeyStroke[] { KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK) }));

    JButton searchButton = new JButton();
    private JLabel projectLabel = new JLabel();

    /**
     * Holds two entries, added in the private constructor: index 0 is nameFieldString and index 1
     * is assignFieldString. searchActivities turns index 0 into search field 1 and any other index
     * into 0.
     */
    JComboBox searchFieldCombo = new JComboBox();

    /**
     * Project rows come from the ServiceLocator service. The table can present them in a different
     * order from the model, so the code converts between view and model rows with getViewRow and
     * getModelRow.
     */
    ProjectTableModel projectModel = new ProjectTableModel(ServiceLocator.getService());
    SortableTable projectTable = TableFactory.createTable(projectModel,
            Messages.images.getColumns("PROJ"), TabId.TABID_ASSING_PROJ);

    JTextField searchText = new JTextField(8);
    JRadioButton filterParentRadio = new JRadioButton();
    JRadioButton searchRadio = new JRadioButton();
    private JLabel resultsLabel = new JLabel();
    JScrollPane resultsScroll = new JScrollPane();
    private JScrollPane projectScroll = new JScrollPane();

    /**
     * Holds the current search results. It is passed to createTable twice, as the data model and
     * also as the source of the column layout.
     */
    ActivitySearchModel activityModel = new ActivitySearchModel();
    SortableTable activityTable = TableFactory.createTable(activityModel, activityModel,
            TabId.TABID_ASSING_ACT);

    JButton helpButton = new JButton();
    JButton assignButton = new JButton();
   JButton assignAndAddButton = new JButton();
    JButton closeButton = new JButton();
    private JLabel conjunctionLabel = new JLabel(Messages.getString("CONJ_FOR"));;

    /**
     * Shared with the caller. It is restored in the public constructor and written back by
     * saveSearchState, which does nothing when it is null.
     */
    SearchState searchState;
    /**
     * Puts both radio buttons in one group so that selecting one deselects the other. The buttons
     * are added only when Messages.images is loaded.
     */
    private ButtonGroup filterGroup = new ButtonGroup();

    /**
     * Builds and wires all controls through the private constructor before the dialog is created,
     * so initDialog, the default button and the restored state all act on finished components.
     * state must not be null, because restoreState reads its fields without checking.
     */
    public AddUnActPanel(Component par, String title, boolean modal,
            SearchState state)
    {
        this();
        initDialog(par, title, modal);
        setResizable(true);
        
        // Enter triggers assign-and-add only while canAssign reports that the current timesheet
        // accepts entries. Otherwise Enter triggers plain assign.
        setDefaultButton(canAssign() ? assignAndAddButton : assignButton);
        setFocusTraversalPolicyProvider(true);
        setFocusTraversalPolicy(new FocusOrderPolicy(this));
        
        // restore the saved search state
        SearchState searchState = state;
        // Runs after the private constructor has chosen its defaults (parent filter, first
        // project), so the saved text, field, mode and project replace them.
        restoreState(searchState);
        
        // initialize ref
        this.searchState = state;
    }
    
    private AddUnActPanel()
    {
        setLayout(new BorderLayout(5, 5));

        // LOCALIZATION
        boolean isLocalized = false;
        // When Messages.images is null, the localized block below is skipped. That block sets the
        // selection modes, icons, texts, mnemonics, scroll-pane sizes, the radio grouping and the
        // default selections.
        if (Messages.images != null)
        {
            isLocalized = true;
        }

        JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
        JPanel projectPanel = new JPanel(new BorderLayout(5, 5));
        JPanel searchPanel = new JPanel(new BorderLayout());
        JPanel resultsPanel = new JPanel(new BorderLayout(5, 5));
        JPanel activityPanel = new JPanel(new BorderLayout());
        // In a vertical split the "left" component is placed on top. Projects sit above, and the
        // search controls and results sit below.
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        resultsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectLabel.setAlignmentX((float) 0.0);
        projectPanel.add(projectLabel, BorderLayout.NORTH);

        projectScroll.setViewportView(projectTable);
        projectPanel.add(projectScroll, BorderLayout.CENTER);
        splitPane.setLeftComponent(projectPanel);

        searchPanel.setBorder(
                BorderFactory.createTitledBorder(Messages.getString("LBL_SEARCH_ACT")));
        searchPanel.add(filterParentRadio, BorderLayout.NORTH);

        // Both labels are read by message key. They feed the combo entries and the width
        // calculation below.
        String assignFieldString = Messages.getString("1025");
        String nameFieldString = Messages.getString("1026");

        searchFieldCombo.addItem(nameFieldString);
        searchFieldCombo.addItem(assignFieldString);
        // The width comes from maxLabelWidth over both labels, so the combo fits the wider label
        // plus padding.
        searchFieldCombo.setPreferredSize(new Dimension(maxLabelWidth(
                new String[] { assignFieldString, nameFieldString }), 0));

        // One SearchAction instance is bound to Ctrl+Enter on both radio buttons, so a search can
        // be run from either mode without moving to the Search button.
        SearchAction searchAction = new SearchAction(this);

        // Ctrl+Enter on the "Search" radio button runs the search.
        searchRadio.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK),
                "search");

        // Do the same for the "Filter per Parent" radio button.
        filterParentRadio.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK),
                "search");

        // The action-map key "search" must match the input-map entries above, or Ctrl+Enter does
        // nothing.
        searchRadio.getActionMap().put("search", searchAction);
        filterParentRadio.getActionMap().put("search", searchAction);

        // Lays the mode radio, field combo, conjunction label, text field and Search button out in
        // a single row, with 10-pixel struts between the later items.
        Box vbox = new Box(BoxLayout.LINE_AXIS);
        vbox.add(searchRadio);
        vbox.add(searchFieldCombo);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(conjunctionLabel);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(searchText);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(searchButton);
        searchPanel.add(vbox, BorderLayout.CENTER);

        // The search controls sit above the results, and both fill the lower half of the split
        // pane.
        activityPanel.add(resultsPanel, BorderLayout.CENTER);
        activityPanel.add(searchPanel, BorderLayout.NORTH);

        resultsScroll.setViewportView(activityTable);
        resultsPanel.add(resultsLabel, BorderLayout.NORTH);
        resultsPanel.add(resultsScroll, BorderLayout.CENTER);

        splitPane.setRightComponent(activityPanel);
        mainPanel.add(splitPane, BorderLayout.CENTER);
        add(mainPanel, BorderLayout.CENTER);

        // A weight of 0.5 shares extra height equally between the project half and the activity
        // half when the dialog is resized.
        splitPane.setResizeWeight(.5);

        // Neither radio is selected yet at this point, so the field combo starts disabled.
        searchFieldCombo.setEnabled(searchRadio.isSelected());

        //
        // Button panel
        //
        JPanel sub_BtnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        sub_BtnPanel.add(helpButton);
        sub_BtnPanel.add(assignButton);
        sub_BtnPanel.add(assignAndAddButton);
        sub_BtnPanel.add(closeButton);
        add(sub_BtnPanel, BorderLayout.SOUTH);
        // Keeps the button row inside the dialog's own focus cycle instead of making it a separate
        // cycle.
        sub_BtnPanel.setFocusCycleRoot(false);

        if (isLocalized)
        {
            // Several activities can be selected and assigned together, but only one project at a
            // time, since searchActivities reads a single selected project row.
            activityTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            activityTable.setShowGrid(false);

            projectTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            projectTable.setShowGrid(false);

            // Starts in parent-filter mode with the text field disabled. restoreState in the
            // public constructor may then switch the mode.
            searchText.setEnabled(false);
            filterParentRadio.setSelected(true);

            resultsScroll.setOpaque(true);
            projectScroll.setOpaque(true);

            // Size the scroll panes from the font metrics.
            FontMetrics fm = getFontMetrics(getFont());
            // Makes the scroll panes ten text lines high and fifty 'W' characters wide. For
            // example, a 16-pixel line height and an 11-pixel 'W' give 550 by 160 pixels.
            int panelHeight = fm.getHeight() * 10;
            int panelWidth = fm.charWidth('W') * 50;

            resultsScroll.setPreferredSize(new Dimension(panelWidth,
                    panelHeight));
            projectScroll.setPreferredSize(new Dimension(panelWidth,
                    panelHeight));

            // Localize button text and commands
            ImageIcon cancelIcon = new ImageIcon(Messages.images.getImage("CCLOSE"));

            ImageIcon assignIcon = new ImageIcon(Messages.images.getImage("AASSIGNNOADD"));

            ImageIcon assignAddIcon = new ImageIcon(Messages.images.getImage("AASSIGNADD"));

            ImageIcon searchIcon = new ImageIcon(Messages.images.getImage("CSEARCH"));

            ImageIcon helpIcon = new ImageIcon(Messages.images.getImage("CHELP"));

            closeButton.setIcon(cancelIcon);
            assignButton.setIcon(assignIcon);
            assignAndAddButton.setIcon(assignAddIcon);
            searchButton.setIcon(searchIcon);
            helpButton.setIcon(helpIcon);
            // The Search button is marked as able to be a default button, so it can be the target
            // of Enter.
            searchButton.setDefaultCapable(true);

            // Adds both radios to filterGroup, which makes the two search modes mutually
            // exclusive.
            filterGroup.add(filterParentRadio);
            filterGroup.add(searchRadio);

            projectLabel.setLabelFor(projectTable);
            resultsLabel.setLabelFor(activityTable);
            projectLabel.setText(Messages.getString("LBL_SELECT_PROJECT"));
            resultsLabel.setText(Messages.getString("LBL_SEARCH_RESULTS"));

            filterParentRadio.setText(Messages.getString("RDB_FILTER_PARENT"));
            filterParentRadio.getAccessibleContext()
                    .setAccessibleName(Messages.getString("ACC_RDB_FILTER_PARENT"));

            searchRadio.setText(Messages.getString("CMD_SEARCH"));
            searchRadio.getAccessibleContext()
                    .setAccessibleName(Messages.getString("ACC_RDB_FILTER_FIELD"));

            searchFieldCombo.getAccessibleContext().setAccessibleName(
                    Messages.getString("ACC_DD_SEARCH_FIELD"));
            searchText.getAccessibleContext().setAccessibleName(
                    Messages.getString("AD_SEARCH_CRITERIA"));

            // The results scroll pane's accessible name is set from the AD_NO_RESULTS key while
            // the table is empty after construction.
            resultsScroll.getAccessibleContext().setAccessibleName(
                    Messages.getString("AD_NO_RESULTS"));

            searchButton.setText(Messages.getString("CMD_SEARCH"));
            searchButton.setMnemonic((int)Messages.getMnemonic("CMD_SEARCH_MNEMONIC"));

            helpButton.setText(Messages.getString("CMD_HELP"));
            helpButton.setMnemonic((int)Messages.getMnemonic("CMD_HELP_MNEMONIC"));

            assignButton.setText(Messages.getString("CMD_ASSIGN"));
            assignButton.setMnemonic((int)Messages.getMnemonic("CMD_ASSIGN_MNEMONIC"));

            assignButton.getAccessibleContext().setAccessibleName(
                    Messages.getString("ACC_ASSIGN_BUTTON"));
            assignButton.setToolTipText(Messages.getString("ACC_ASSIGN_BUTTON"));

            assignAndAddButton.setText(Messages.getString("CMD_ASSIGN_AND_ADD"));
            assignAndAddButton.setMnemonic((int)Messages.getMnemonic("CMD_ASSIGN_AND_ADD_MNEMONIC"));

            assignAndAddButton.getAccessibleContext().setAccessibleName(
                    Messages.getString("ACC_ADD_AND_ASSIGN_BUTTON"));
            assignAndAddButton.setToolTipText(Messages
                    .getString("ACC_ADD_AND_ASSIGN_BUTTON"));

            closeButton.setText(Messages.getString("CMD_CLOSE"));
            closeButton.setMnemonic((int)Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));

            closeButton.getAccessibleContext().setAccessibleName(
                    Messages.getString("ACC_CANCEL_BUTTON"));
            closeButton.setToolTipText(Messages.getString("ACC_CANCEL_BUTTON"));

            helpButton.setHorizontalAlignment(SwingConstants.LEFT);
            helpButton.setAlignmentY(Component.CENTER_ALIGNMENT);

            assignButton.setHorizontalAlignment(SwingConstants.LEFT);
            helpButton.setAlignmentY(Component.CENTER_ALIGNMENT);

            closeButton.setHorizontalAlignment(SwingConstants.LEFT);
            closeButton.setAlignmentY(Component.CENTER_ALIGNMENT);

            searchButton.setHorizontalAlignment(SwingConstants.LEFT);

            // pre-initialize dialog grab focus
            activityTable.setFocusable(false);
            projectTable.setFocusable(true);
            resultsScroll.setFocusable(true);
            projectScroll.setFocusable(true);

            // select the first project
            if (projectModel.getRowCount() > 0)
            {
                projectTable.changeSelection(0, 0, false, false);
            }

            // action for the project table
            projectTable.setAction(new ProjectSelectionAction(this));
        }

        // size the container
        this.setSize(this.getPreferredSize());

        // One listener instance is shared by the search, assign, assign-and-add and close buttons.
        ButtonActionListener3 bal3 = new ButtonActionListener3(this);
        searchButton.addActionListener(bal3);

        FilterItemListener filterListener = new FilterItemListener(this);
        filterParentRadio.addItemListener(filterListener);
        searchRadio.addItemListener(filterListener);

        HelpLinks link = new HelpLinks();
        // Attaches this help page path to the Help button.
        link.attach(helpButton, "activities/window_assign_act.htm");

        assignButton.addActionListener(bal3);
        assignAndAddButton.addActionListener(bal3);
        closeButton.addActionListener(bal3);

        // The same FieldFocusListener instance is attached to both scroll panes and the search
        // text field.
        FieldFocusListener filterListener2 = new FieldFocusListener();
        projectScroll.addFocusListener(filterListener2);
        resultsScroll.addFocusListener(filterListener2);
        searchText.addFocusListener(filterListener2);


        // The search field gets mouse, key, property and caret listeners, and each is given this
        // panel.
        searchText.addMouseListener(new SearchFieldMouseListener(this));
        searchText.addKeyListener(new SearchFieldKeyListener(this));
        searchText.addPropertyChangeListener(new SearchFieldPropertyListener(this));
        searchText.addCaretListener(new SearchFieldCaretListener(this));

        // Listens on the results model, so changes made by a search or by row removal reach the
        // listener after construction.
        activityTable.getModel().addTableModelListener(new ActivityModelListener(this));

        // Sets the initial button state. With no results both assign buttons are disabled; with,
        // say, 3 rows and canAssign false, only plain assign is enabled.
        assignButton.setEnabled(activityTable.getRowCount() > 0);
        assignAndAddButton.setEnabled((activityTable.getRowCount() > 0) && canAssign());

        PanelFocusListener panelListener = new PanelFocusListener(this);
        searchFieldCombo.addActionListener(panelListener);
        searchRadio.addActionListener(panelListener);
        filterParentRadio.addActionListener(panelListener);
        projectTable.addFocusListener(panelListener);
       searchButton.addMouseListener(panelListener);

        searchText.addFocusListener(new SearchFieldFocusListener(this));
        
        // Must run after every control exists, because it replaces the traversal keys on specific
        // components.
        setupFocusTraversal();
    }

    /**
     * Loads the saved search text, field, mode and project from the caller's state. The state must
     * not be null here, even though saveSearchState allows a null state.
     */
    private void restoreState(SearchState searchState)
    {
        // The state must not be null here, even though saveSearchState allows a null state.
        searchText.setText(searchState.text);
        // The combo has two entries, so a fieldIndex outside -1..1 makes JComboBox throw
        // IllegalArgumentException.
        searchFieldCombo.setSelectedIndex(searchState.fieldIndex);
        // Both radios are set explicitly, because without localization they are not in filterGroup
        // and would not deselect each other.
        filterParentRadio.setSelected(searchState.filterByParent);
        searchRadio.setSelected(!searchState.filterByParent);

        // select appropriate row of table.
        int viewRow = 0;
        if (projectTable.getRowCount() > 0)
        {
            if (searchState.projectRow >= 0)
            {
                // The saved value is a model row. It is clamped to the last row and then mapped to
                // its current view position; for example, a saved row 7 with 5 rows becomes model
                // row 4.
                viewRow = projectTable.getViewRow(
                        Math.min(searchState.projectRow, projectTable.getRowCount() - 1));
            }
            // Replaces the first-row selection made by the private constructor; it is skipped when
            // there are no projects.
            projectTable.changeSelection(viewRow, 0, false, false);
        }
    }

    @Override
    public final WindowId getWindowId()
    {
        // Identifies this dialog as the assign-activities window.
        return WindowId.WID_ASSIGN_ACT;
    }

    /**
     * Writes the current search inputs and selected project model row back into the shared
     * SearchState so the next dialog can restore them. It does nothing when no state was
     * given.
     */
    void saveSearchState()
    {
        // Returns without writing anything when the caller passed no state.
        if (searchState == null)
        {
            return;
        }

        searchState.text = searchText.getText();
        searchState.filterByParent = filterParentRadio.isSelected();
        searchState.fieldIndex = searchFieldCombo.getSelectedIndex();
        // Stores the model row, not the view row, so restoreState can map it to the right view row
        // even if the table order has changed.
        searchState.projectRow = projectTable.getSelectedModelRow();
    }

    /**
     * Builds the same project, search and results layout that the private constructor builds
     * inline, using the shared fields. Each call adds another two entries to searchFieldCombo and
     * adds the panels to this container again.
     */
    private void buildSearchPanel()
    {
        JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
        JPanel projectPanel = new JPanel(new BorderLayout(5, 5));
        JPanel searchPanel = new JPanel(new BorderLayout());
        JPanel resultsPanel = new JPanel(new BorderLayout(5, 5));
        JPanel activityPanel = new JPanel(new BorderLayout());
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        resultsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        projectLabel.setAlignmentX((float) 0.0);
        projectPanel.add(projectLabel, BorderLayout.NORTH);

        projectScroll.setViewportView(projectTable);
        projectPanel.add(projectScroll, BorderLayout.CENTER);
        splitPane.setLeftComponent(projectPanel);

        searchPanel.setBorder(
                BorderFactory.createTitledBorder(Messages.getString("LBL_SEARCH_ACT")));
        searchPanel.add(filterParentRadio, BorderLayout.NORTH);

        String assignFieldString = Messages.getString("1025");
        String nameFieldString = Messages.getString("1026");

        searchFieldCombo.addItem(nameFieldString);
        searchFieldCombo.addItem(assignFieldString);
        searchFieldCombo.setPreferredSize(new Dimension(maxLabelWidth(
                new String[] { assignFieldString, nameFieldString }), 0));

        SearchAction searchAction = new SearchAction(this);

        // Ctrl+Enter on the "Search" radio button runs the search.
        searchRadio.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK),
                "search");

        // Do the same for the "Filter per Parent" radio button.
        filterParentRadio.getInputMap().put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_MASK),
                "search");

        searchRadio.getActionMap().put("search", searchAction);
        filterParentRadio.getActionMap().put("search", searchAction);

        Box vbox = new Box(BoxLayout.LINE_AXIS);
        vbox.add(searchRadio);
        vbox.add(searchFieldCombo);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(conjunctionLabel);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(searchText);
        vbox.add(Box.createHorizontalStrut(10));
        vbox.add(searchButton);
        searchPanel.add(vbox, BorderLayout.CENTER);

        activityPanel.add(resultsPanel, BorderLayout.CENTER);
        activityPanel.add(searchPanel, BorderLayout.NORTH);

        resultsScroll.setViewportView(activityTable);
        resultsPanel.add(resultsLabel, BorderLayout.NORTH);
        resultsPanel.add(resultsScroll, BorderLayout.CENTER);

        splitPane.setRightComponent(activityPanel);
        mainPanel.add(splitPane, BorderLayout.CENTER);
        add(mainPanel, BorderLayout.CENTER);

        splitPane.setResizeWeight(.5);

        searchFieldCombo.setEnabled(searchRadio.isSelected());
    }

    /**
     * Assigns traversal keys to each component individually. The search controls get plain Tab
     * sets, and the four buttons get the FocusKeys sets.
     */
    private void setupFocusTraversal()
    {
        // Set up focus traversal keys for the search panel components
        //
        Component[] searchPanelComponents = new Component[] {
                filterParentRadio, searchRadio, searchFieldCombo, searchText,
                searchButton };

        // Gives every search-panel control only the Tab-based sets, so arrow keys keep their
        // normal meaning inside the combo and the text field.
        for (int i = 0, n = searchPanelComponents.length; i < n; i++)
        {
            Component c = searchPanelComponents[i];
            c.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                    backwardTabKeys);
            c.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                    forwardTabKeys);
        }

      // The dialog buttons use the FocusKeys sets instead of the local Tab sets.
      helpButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                FocusKeys.forwardKeys);
        helpButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                FocusKeys.backwardKeys);
        assignButton.setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, 
                FocusKeys.forwardKeys);
        assignButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                FocusKeys.backwardKeys);
        assignAndAddButton.setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                FocusKeys.forwardKeys);
        assignAndAddButton.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                FocusKeys.backwardKeys);
        closeButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                FocusKeys.forwardKeys);
        closeButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                FocusKeys.backwardKeys);

        // Extra traversal keys for the radio buttons
        //
        filterParentRadio.setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                FORWARD_TRAVERSAL_KEYS);
        searchRadio.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                BACKWARD_TRAVERSAL_KEYS);
        
    }

    /**
     * Returns the width of the widest string in the combo's font, never less than 10, plus four
     * 'W' widths of padding. For example, labels of 60 and 85 pixels with an 11-pixel 'W' give 85
     * + 44 = 129. An empty array gives 10 plus the padding.
     */
    private int maxLabelWidth(String[] strings)
    {
        int maxWidth = 10, n = strings.length;

        FontMetrics fm = getFontMetrics(searchFieldCombo.getFont());

        for (int i = 0; i < n; i++)
        {
            String s = strings[i];

            maxWidth = Math.max(maxWidth, fm.stringWidth(s));
        }
        maxWidth += fm.stringWidth("WWWW");

        return maxWidth;
    }

    /**
     * Builds the same right-aligned button row as the private constructor and adds it at the south
     * edge.
     */
    private void buildButtonPanel()
    {
        // Button panel
        JPanel sub_BtnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        sub_BtnPanel.add(helpButton);
        sub_BtnPanel.add(assignButton);
        sub_BtnPanel.add(assignAndAddButton);
        sub_BtnPanel.add(closeButton);
        add(sub_BtnPanel, BorderLayout.SOUTH);
        sub_BtnPanel.setFocusCycleRoot(false);
    }

    /**
     * Repeats the listener wiring done in the private constructor. Each call adds another set of
     * listeners rather than replacing the existing ones.
     */
    private void addListeners()
    {
        ButtonActionListener3 bal3 = new ButtonActionListener3(this);
        searchButton.addActionListener(bal3);

        FilterItemListener filterListener = new FilterItemListener(this);
        filterParentRadio.addItemListener(filterListener);
        searchRadio.addItemListener(filterListener);

        HelpLinks link = new HelpLinks();
        link.attach(helpButton, "activities/window_assign_act.htm");

        assignButton.addActionListener(bal3);
        assignAndAddButton.addActionListener(bal3);
        closeButton.addActionListener(bal3);

        FieldFocusListener filterListener2 = new FieldFocusListener();
        projectScroll.addFocusListener(filterListener2);
        resultsScroll.addFocusListener(filterListener2);
        searchText.addFocusListener(filterListener2);


        searchText.addMouseListener(new SearchFieldMouseListener(this));
        searchText.addKeyListener(new SearchFieldKeyListener(this));
        searchText.addPropertyChangeListener(new SearchFieldPropertyListener(this));
        searchText.addCaretListener(new SearchFieldCaretListener(this));

        activityTable.getModel().addTableModelListener(new ActivityModelListener(this));

        // Sets the buttons' enabled state once, from the current result count and canAssign.
        assignButton.setEnabled(activityTable.getRowCount() > 0);
        assignAndAddButton.setEnabled((activityTable.getRowCount() > 0) && canAssign());

        PanelFocusListener panelListener = new PanelFocusListener(this);
        searchFieldCombo.addActionListener(panelListener);
        searchRadio.addActionListener(panelListener);
        filterParentRadio.addActionListener(panelListener);
        projectTable.addFocusListener(panelListener);
       searchButton.addMouseListener(panelListener);
        searchText.addFocusListener(new SearchFieldFocusListener(this));
    }

    /**
     * Decides whether the current timesheet can take new activities; the result picks the default
     * button and enables assign-and-add.
     */
    static boolean canAssign()
    {
        // A timesheetId of -99 returns false before any timesheet lookup.
        int dataId = AppSettings.timesheetId;
        if (dataId == -99)
        {
            return false;
        }
        IDrTimesheetDetail tsDetail = Messages.getTimesheetManager()
                .getCurrentTimesheetDetail();
        // When the timesheet manager has no current detail, the timesheet is loaded through the
        // service. A DataSourceException from that load counts as "cannot assign".
        if (tsDetail == null)
        {
            ProgressReporterService progressReporterService = ServiceLocator
                    .getService();
            try
            {
                tsDetail = progressReporterService.loadTimesheetData(
                        AppSettings.timesheetId);
            }
            catch (DataSourceException e)
            {
                return false;
            }
        }

        if (tsDetail != null)
        {
            final String status = tsDetail.getStatusCode();
            // An approval level of -1 skips the status check, so any loaded timesheet passes.
            // Otherwise only TS_Active, TS_ReActive and TS_Reject pass, and any other status code
            // returns false.
            if (Messages.main.getAppPrefer().getTsApprovalLevel() != -1)
            {
                if (!(status.equals("TS_Active")
                        || status.equals("TS_ReActive")
                        || status.equals("TS_Reject")))
                    return false;
            }
            return true;
        }
        // Returns false when the load returned no detail.
        return false;
    }

    boolean hasSearchCriteria()
    {
        // Parent-filter mode needs no typed text, so it always counts as having criteria.
        if (filterParentRadio.isSelected())
        {
            return true;
        }
        // In text mode the trimmed text must be non-empty; for example, "  " gives false and " ab
        // " gives true.
        if (searchText.getText().trim().length() > 0)
        {
            return true;
        }
        return false;
    }

    //
    // Localization
    //
    private void localizeControls()
    {
        // Does nothing without loaded images, which matches the isLocalized check in the private
        // constructor. Otherwise it repeats that localized block.
        if (Messages.images == null)
        {
            return;
        }

        // Allows several activities to be selected for assignment, but only one project.
        activityTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        activityTable.setShowGrid(false);

        projectTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        projectTable.setShowGrid(false);

        searchText.setEnabled(false);
        filterParentRadio.setSelected(true);

        resultsScroll.setOpaque(true);
        projectScroll.setOpaque(true);

        // Size the scroll panes from the font metrics.
        FontMetrics fm = getFontMetrics(getFont());
        // Uses the same sizing rule as the private constructor: ten line heights by fifty 'W'
        // widths.
        int panelHeight = fm.getHeight() * 10;
        int panelWidth = fm.charWidth('W') * 50;

        resultsScroll.setPreferredSize(new Dimension(panelWidth, panelHeight));
        projectScroll.setPreferredSize(new Dimension(panelWidth, panelHeight));

        // Localize button text and commands
        ImageIcon cancelIcon = new ImageIcon(Messages.images.getImage("CCLOSE"));

        ImageIcon assignIcon = new ImageIcon(Messages.images.getImage("AASSIGNNOADD"));

        ImageIcon assignAddIcon = new ImageIcon(Messages.images.getImage("AASSIGNADD"));

        ImageIcon searchIcon = new ImageIcon(Messages.images.getImage("CSEARCH"));

        ImageIcon helpIcon = new ImageIcon(Messages.images.getImage("CHELP"));

        closeButton.setIcon(cancelIcon);
        assignButton.setIcon(assignIcon);
        assignAndAddButton.setIcon(assignAddIcon);
        searchButton.setIcon(searchIcon);
        helpButton.setIcon(helpIcon);
        searchButton.setDefaultCapable(true);

        // Groups the two radios so that only one search mode is selected at a time.
        filterGroup.add(filterParentRadio);
        filterGroup.add(searchRadio);

        projectLabel.setLabelFor(projectTable);
        resultsLabel.setLabelFor(activityTable);
        projectLabel.setText(Messages.getString("LBL_SELECT_PROJECT"));
        resultsLabel.setText(Messages.getString("LBL_SEARCH_RESULTS"));

        filterParentRadio.setText(Messages.getString("RDB_FILTER_PARENT"));
        filterParentRadio.getAccessibleContext()
                .setAccessibleName(Messages.getString("ACC_RDB_FILTER_PARENT"));

        searchRadio.setText(Messages.getString("CMD_SEARCH"));
        searchRadio.getAccessibleContext()
                .setAccessibleName(Messages.getString("ACC_RDB_FILTER_FIELD"));

        searchFieldCombo.getAccessibleContext().setAccessibleName(
                Messages.getString("ACC_DD_SEARCH_FIELD"));
        searchText.getAccessibleContext().setAccessibleName(
                Messages.getString("AD_SEARCH_CRITERIA"));

        resultsScroll.getAccessibleContext().setAccessibleName(
                Messages.getString("AD_NO_RESULTS"));

        searchButton.setText(Messages.getString("CMD_SEARCH"));
        searchButton.setMnemonic((int) Messages.getMnemonic("CMD_SEARCH_MNEMONIC"));

        helpButton.setText(Messages.getString("CMD_HELP"));
        helpButton.setMnemonic((int) Messages.getMnemonic("CMD_HELP_MNEMONIC"));

        assignButton.setText(Messages.getString("CMD_ASSIGN"));
        assignButton.setMnemonic((int) Messages.getMnemonic("CMD_ASSIGN_MNEMONIC"));

        assignButton.getAccessibleContext().setAccessibleName(
                Messages.getString("ACC_ASSIGN_BUTTON"));
        assignButton.setToolTipText(Messages.getString("ACC_ASSIGN_BUTTON"));

        assignAndAddButton.setText(Messages.getString("CMD_ASSIGN_AND_ADD"));
        assignAndAddButton.setMnemonic((int) Messages.getMnemonic("CMD_ASSIGN_AND_ADD_MNEMONIC"));

        assignAndAddButton.getAccessibleContext().setAccessibleName(
                Messages.getString("ACC_ADD_AND_ASSIGN_BUTTON"));
        assignAndAddButton.setToolTipText(Messages.getString("ACC_ADD_AND_ASSIGN_BUTTON"));

        closeButton.setText(Messages.getString("CMD_CLOSE"));
        closeButton.setMnemonic((int) Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));

        closeButton.getAccessibleContext().setAccessibleName(
                Messages.getString("ACC_CANCEL_BUTTON"));
        closeButton.setToolTipText(Messages.getString("ACC_CANCEL_BUTTON"));

        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(Component.CENTER_ALIGNMENT);

        assignButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY(Component.CENTER_ALIGNMENT);

        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setAlignmentY(Component.CENTER_ALIGNMENT);

        searchButton.setHorizontalAlignment(SwingConstants.LEFT);

        // pre-initialize dialog grab focus
        activityTable.setFocusable(false);
        projectTable.setFocusable(true);
        resultsScroll.setFocusable(true);
        projectScroll.setFocusable(true);

        // select the first project
        if (projectModel.getRowCount() > 0)
        {
            projectTable.changeSelection(0, 0, false, false);
        }

        // action for the project table
        projectTable.setAction(new ProjectSelectionAction(this));
    }

    void searchActivities()
    {
        // With no projects there is nothing to search, so the method returns quietly and shows no
        // message.
        if (projectTable.getRowCount() == 0)
        {
            return;
        }

        // Depends on a project row being selected. The constructor and restoreState select one
        // whenever the table has rows.
        int projectViewRow = projectTable.getSelectedRow();
        int projectModelRow = projectTable.getModelRow(projectViewRow);

        // Remembered for assignActivities, which checks this project's multi-assign flag on the
        // rows it found.
        selectedProject = projectModel.getProject(projectModelRow);

        int projId = selectedProject.getProjId();
        String searchType = null;
        String searchTerm = "";

        if (filterParentRadio.isSelected())
        {
            // Parent mode sends type "R" with an empty term. Text mode sends type "C" with the
            // trimmed text.
            searchType = "R";
        }
        else
        {
            searchType = "C";
            searchTerm = searchText.getText().trim();
            // A blank term in text mode shows a prompt and returns focus to the field, and no
            // search is run.
            if (searchTerm.trim().length() == 0)
            {
                Messages.showMessage(Messages.getString("MSG_ENTER_SEARCH"));
                searchText.requestFocus();
                return;
            }
        }
        // now search...
        int searchField = 0;
        // Combo index 0 (nameFieldString) sends field 1, and index 1 (assignFieldString) sends
        // field 0.
        if (searchFieldCombo.getSelectedIndex() == 0)
        {
            searchField = 1;
        }
        activityModel.search(projId, searchType, searchTerm, searchField);

        // With results, the first row is selected so the assign buttons act on it at once. With
        // none, a message is shown.
        if (activityModel.getRowCount() <= 0)
        {
            Messages.showMessage(Messages.getString("MSG_NO_RESULTS_FOUND"));
        }
        else
        {
            activityTable.setRowSelectionInterval(0, 0);
        }
        // Only one of the two takes focus: the table when it has rows, the scroll pane when it is
        // empty.
        activityTable.setFocusable(activityModel.getRowCount() > 0);
        resultsScroll.setFocusable(activityModel.getRowCount() <= 0);
    }

    /**
     * Assigns the selected results to the current resource. When andAdd is true it also asks the
     * service to add them to the current timesheet.
     */
    void assignActivities(boolean andAdd)
    {
        int rowSelections[] = activityTable.getSelectedModelRows();
        // Returns with no service call when no result row is selected.
        if (rowSelections == null || rowSelections.length < 1)
        {
            return;
        }

        List taskRsrcs = new ArrayList();
        for (int i = 0; i < rowSelections.length; i++)
        {
            int selectedRow = rowSelections[i];
            // Builds one DrTaskRsrc per selected row, using the current resource's role. The
            // primary flag is true only when the result already has a non-blank resource name.
            DrTaskSearchResult result = activityModel.getResult(selectedRow);
            try
            {
                DrTaskRsrc taskRsrc = new DrTaskRsrc();

                taskRsrc.setTaskId(result.getTaskId());
                taskRsrc.setRoleId(Messages.getCurrentResource().getRoleId());
                taskRsrc.setPrimaryFlag((result.getRsrcName() != null) &&
                        (result.getRsrcName().trim().length() > 0));
                taskRsrcs.add(taskRsrc);
            }
            catch (Exception ex)
            {
                Messages.handleException(ex);
            }
        }

        IDrStatus assignStatus = null;
        List assignAndAddResponse = new ArrayList();
            
        try
        {
            ProgressReporterService service = ServiceLocator.getService();
            if (!andAdd)
            {
                // Only the first element of the service's result is used, as the overall status.
                assignStatus = 
                        (IDrStatus) service.assignActivities(taskRsrcs).get(
                                  0);
            }
            else
            {
                // add and assign is true at this point:
                List resultList = service.assignAndAddActivities(
                        AppSettings.timesheetId, taskRsrcs);

                // get assignment status
                assignStatus = (IDrStatus) resultList.get(0);
                resultList.remove(0);

                // collect all assigned activities
                while (resultList.size() > 0)
                {
                    // don't consider status objects
                    if (!(resultList.get(0) instanceof IDrStatus))
                    {
                        assignAndAddResponse.add((IDrTimesheetTask) resultList.get(0));
                    }
                    resultList.remove(0);
                }
            }

            // A failed status shows the message that statusMessage maps from its code. A null
            // status shows nothing.
            if (assignStatus != null)
            {
                if (!assignStatus.getSuccess())
                {
                    int statusCode = assignStatus.getStatusCode();
                    String msg = statusMessage(statusCode);
                    Messages.showMessage(msg);
                }
            }
        }
        catch (DataSourceException ex)
        {
            Messages.handleException(ex);
        }  

        // Plain assign refreshes the views right away. Assign-and-add refreshes only on success,
        // further down.
        if (!andAdd)
        {
            // set up refresh for tsViews.
            Messages.main.fireDataRefreshed();
        }
        
        // If the project does not allow multiple assignments, remove the
        // selected tasks from the results
        if (!selectedProject.getRsrcMultiAssignFlag())
        {
            int[] rows = activityTable.getSelectedModelRows();
            
            if (rows != null && rows.length >= 1)
            {
                activityModel.removeRows(rows);

                // select first row
                if (activityModel.getRowCount() > 0)
                {
                    activityTable.setRowSelectionInterval(0, 0);
                }
            }
        }
        
        // if the operation was a business success, add the assigned tasks
        // to the timesheet and reset the view
        
        if (andAdd && assignStatus != null && assignStatus.getSuccess())
        {
            Messages.main.fireActivitiesAdded(assignAndAddResponse);
 
            // reload views in order to reflect changes
            Messages.main.fireDataRefreshed();
        }        
    }
    
    // Maps the status code of a failed assignment to a message.
    private static String statusMessage(int statusCode)
    {    
        String msg;
     
        // Logs the raw code before it is mapped.
        Messages.debug("Status Code = " + statusCode);
     
        // Code 7 selects the ERR_CANNOT_ASSIGN_COMPLETE_TASK message, and every other code selects
        // ERR_UNKNOWN.
        switch (statusCode)
        {
            case 7:
      msg = Messages.getString("ERR_CANNOT_ASSIGN_COMPLETE_TASK");
                break;
            default:
                msg = Messages.getString("ERR_UNKNOWN");
        }
                    
        return msg;
    }

    /**
     * Removes the selected rows from the results without assigning them, then selects the first
     * remaining row so that a selection stays in place.
     */
    private void removeSelectedResults()
    {
        int[] selectedRows = activityTable.getSelectedModelRows();
        if (selectedRows == null || selectedRows.length < 1)
        {
            return;
        }

        activityModel.removeRows(selectedRows);

        // select first row
        if (activityModel.getRowCount() > 0)
        {
            activityTable.setRowSelectionInterval(0, 0);
        }
        return;
    }

    /**
     * Starts a RefreshSearchThread given this panel, then calls Messages.showProgress. The thread
     * is started first, so the work is under way before the progress call is made.
     */
    private void startAssignment()
    {
        // get a thread going for the refresh
        RefreshSearchThread refreshThread = new RefreshSearchThread(this);
        refreshThread.start();

        Messages.showProgress();
    } // startAssignment

    // Confirmation message: By default assign
    void confirmAssign(boolean addFlag)
    {
        // Returns without asking when nothing is selected.
        int rowSelections[] = activityTable.getSelectedModelRows();
        if (rowSelections == null || rowSelections.length == 0)
        {
            return;
        }

        String assignedActivityString = Messages.getString("MSG_ASSIGN_CONFIRM_PARAM1");
        String assignedActivitiesString = Messages.getString("MSG_ASSIGN_CONFIRM_PARAM1_PLURAL");
        String assignString = Messages.getString("MSG_ASSIGN_CONFIRM_PARAM2");
        String assignPluralString = Messages.getString("MSG_ASSIGN_CONFIRM_PARAM2_PLURAL");

        // Chooses the singular or plural wording from the selection count: 1 row gives the
        // singular keys, and 3 rows give the plural ones.
        String activityText = rowSelections.length == 1 ? assignedActivityString
                : assignedActivitiesString;
        String assignText = rowSelections.length == 1 ? assignString : assignPluralString;

        String msg;

        // Assign-and-add with one row uses the SN template without a count. Several rows use the
        // PL template with the count. Plain assign always passes the count.
        if (addFlag)
        {
            if (rowSelections.length == 1)
            {
                msg = MessageFormatter.formatForDialog(Messages.format(
                        "MSG_ASSIGN_AND_ADD_CONFIRM_SN", activityText, assignText));
            }
            else
            {
                msg = MessageFormatter.formatForDialog(Messages.format(
                        "MSG_ASSIGN_AND_ADD_CONFIRM_PL",
                        Integer.toString(rowSelections.length), activityText, assignText));
            }
        }
        else
        {
            msg = MessageFormatter.formatForDialog(Messages.format("MSG_ASSIGN_CONFIRM",
                    Integer.toString(rowSelections.length), activityText, assignText));
        }

        int response = JOptionPane.showConfirmDialog(JPegMain.parent, msg,
                "Timesheet Desk", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // YES_OPTION and OK_OPTION share the same value in JOptionPane, so Yes continues. No, or
        // closing the dialog, returns without assigning.
        if (response != JOptionPane.OK_OPTION)
        {
            return;
        }

        // The assignment is passed to an AssignThread together with addFlag, and the progress
        // indicator is shown after the thread starts.
        AssignThread aThread = new AssignThread(this, addFlag);
        aThread.start();

        Messages.showProgress();
    } // confirmAssign
}
