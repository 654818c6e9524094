package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.constants.WindowId;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.SortableTableModel;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.controls.table.model.ProjectTableModel;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.dataif.IDrProject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog panel that lists the timesheet projects and can launch the URL of
 * the selected project.
 */

public final class ProjectsPanel extends PMDialogPanel
        implements ChangeListener, ListSelectionListener {
    /** the panel that holds projects */
    private final JPanel tablePanel = new JPanel();

    /** the scroll pane that holds the project table */
    private final JScrollPane tableScrollPane = new JScrollPane();

    /** the table that holds the projects */
    SortableTable table;

    /** list of projects */
    List projects = new ArrayList();

    /** the panel that holds the buttons at the bottom of the panel */
    private final JPanel buttonPanel = new JPanel();

    /** the help button */
    final JButton helpButton = new JButton();

    /** the close button */
    final JButton closeButton = new JButton();

    /** the launch button */
    final JButton launchButton = new JButton();

    /**
     * The default constructor, builds everything that can be done without the
     * dialog's parent window
     */
    public ProjectsPanel() {
        buildLayout(); // Add the project table and buttons.

        // one listener handles the launch and close buttons
        ProjectsButtonListener buttonListener = new ProjectsButtonListener(this);
        // The same listener serves both buttons; it can tell them apart by their action commands
        // "OK" and "Cancel".
        launchButton.addActionListener(buttonListener);
        closeButton.addActionListener(buttonListener);

        // add a listener for the column selection of the table
        table.getColumnModel().getSelectionModel().addListSelectionListener(
            new ProjectsColumnListener(this));

        // add help
        HelpLinks hlp = new HelpLinks();
        hlp.attach(helpButton, "common/window_projects.htm");

        // Set accessible attributes.
        table.getAccessibleContext().setAccessibleDescription(Messages
            .getString("AD_PROJECT_TS_DLG"));
        tableScrollPane.getAccessibleContext().setAccessibleName(Messages
            .getString("AD_NO_PROJECT_DLG"));
        // With no projects the scroll pane holds focus, so it carries the accessible name and
        // focus listener.
        tableScrollPane.addFocusListener(new FieldFocusListener());
    }

    /**
     * Constructor to be called by application code.
     * 
     * @param parent
     *            parent window
     * @param title
     *            dialog's title
     */
    public ProjectsPanel(Component parent, String title) {
        // The default constructor builds the components first; the dialog is then created around
        // them and packed before its bounds and focus keys are set.
        this();
        initDialog(parent, title, true);
        getAppDialog().pack();
        setDefaultButton(closeButton);

        // initialize the focus traversal keys
        initFocusTraversalKeys();

        setResizable(true);
        // Called here once so the launch button reflects the initial selection after the dialog is
        // built.
        updateLaunchButton();
    }

    @Override
    public final WindowId getWindowId() {
        return WindowId.WID_PROJECTS;
    }

    /**
     * initialize the traversal keys for the components
     */
    private void initFocusTraversalKeys() {
        // buttons traversal
        Set forwardKeys = new HashSet();
        forwardKeys.add(KeyStroke.getKeyStroke("RIGHT"));
        forwardKeys.add(KeyStroke.getKeyStroke("TAB"));
        // Ctrl+Tab is included so that focus can leave a component that consumes plain Tab.
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            InputEvent.CTRL_MASK));

        // reverse traversal for buttons
        Set backwardKeys = new HashSet();
        backwardKeys.add(KeyStroke.getKeyStroke("LEFT"));
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            InputEvent.SHIFT_MASK));
        // Each button shares these sets, so arrow keys move between the buttons in panel order:
        // help, launch, close.
        backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));

        // Setting traversal keys replaces the defaults, so TAB and Shift+TAB must be in the sets
        // to keep working.
        helpButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
            forwardKeys);
        helpButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
            backwardKeys);
        closeButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
            forwardKeys);
        closeButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
            backwardKeys);
        launchButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
            forwardKeys);
        launchButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
            backwardKeys);
    }

    /**
     * create the components for this panel and then create the layout to
     * represent them
     */
    private void buildLayout() {
        // With no image loader the panel is left empty and table stays null, so the constructor's
        // later uses of table would fail; this path only suits a panel that is never built as a
        // GUI.
        if (Messages.images == null) {
            return; // Don't do anything if we're not showing the gui.
        }

        setMinimumSize(new Dimension(600, 300));
        setLayout(new BorderLayout(4, 4));

        // first build the list of projects
        createTable();

        // now layout the table panel and add the project table to it
        configureTablePanel();
        add(tablePanel, BorderLayout.CENTER);

        // now configure the button panel and add it to the display
        configureButtons();
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private void configureButtons() {
        // set up panel
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 5, 5));

        Image closeIcon = Messages.images.getImage(
            "CCLOSE");
        Image helpIcon = Messages.images.getImage(
            "CHELP");
        Image launchIcon = Messages.images.getImage(
            "CLAPP");

        // set up buttons
        helpButton.setText(Messages.getString("CMD_HELP"));
        helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
        helpButton.setIcon(new ImageIcon(helpIcon));
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setAlignmentY((float) 0.5);
        helpButton.setActionCommand("jbutton");
        helpButton.setIcon(new ImageIcon(helpIcon));

        // set up buttons
        closeButton.setText(Messages.getString("CMD_CLOSE"));
        closeButton.setMnemonic(Messages.getMnemonic("CMD_CLOSE_MNEMONIC"));
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setAlignmentY((float) 0.5);
        closeButton.setActionCommand("Cancel");
        closeButton.setIcon(new ImageIcon(closeIcon));
        closeButton.setVisible(true);

        launchButton.setText(Messages.getString("CMD_LAUNCH"));
        launchButton.setMnemonic(Messages.getMnemonic("CMD_LAUNCH_MNEMONIC"));
        launchButton.setIcon(new ImageIcon(launchIcon));
        // Disabled until a selected project has a non-blank URL; updateLaunchButton keeps it in step
        // with the selection.
        launchButton.setEnabled(false);
        launchButton.setHorizontalAlignment(SwingConstants.LEFT);
        launchButton.setAlignmentY((float) 0.5);
        launchButton.setActionCommand("OK");

        // add the buttons to the button panel
        buttonPanel.add(helpButton);
        // Order in the panel sets the visual and arrow-key order of the buttons.
        buttonPanel.add(launchButton);
        buttonPanel.add(closeButton);
    }

    /**
     * sets up the layout of the project list
     */
    private void configureTablePanel() {
        tablePanel.setLayout(new BorderLayout(4, 4));
        tablePanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        // insert the project table into the scroll panel
        tablePanel.add(tableScrollPane, BorderLayout.CENTER);

        tableScrollPane.setOpaque(true);

        // The table must already exist, which is why createTable runs before configureTablePanel.
        tableScrollPane.setViewportView(table);

    }

    /**
     * initializes the table of projects
     */
    private void createTable() {
        // fetch the projects from the timesheet
        reloadProjects();

        ImageIcon specialCellImage = Messages.images.getIcon(
            "PROJ");

        ProjectTableModel projectModel = new ProjectTableModel(projects);
        table = TableFactory.createTable(projectModel,
            specialCellImage, TabId.TABID_PROJECTS);
        // Every row selection change rechecks whether launch can be enabled.
        table.getSelectionModel().addListSelectionListener(this);

        // configure the table
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setShowGrid(false);

        // select the first project, or let the scroll pane take the focus
        // when there are none
        if (projects.size() > 0) {
            // Selecting row 0 fires valueChanged, which sets the launch button state for the first
            // project before the dialog is shown.
            table.changeSelection(0, 0, false, false);
        } else {
            // With no projects the table cannot take focus, so the scroll pane takes it instead
            // and keyboard users still land on the list area.
            tableScrollPane.setFocusable(true);
            table.setFocusable(false);
        }
    }

    /**
     * fetch all of the timesheet projects and sort them
     */
    private void reloadProjects() {
        projects = fetchProjects();
        // A failed fetch returns null after showing an error; an empty list keeps the sort and the
        // table model working with zero rows.
        if (projects == null) {
            projects = new ArrayList();
        }
        // Sorting happens before the table model is built, so model row indexes match positions in
        // projects.
        Collections.sort(projects, new ProjectComparator(this));
    }

    /**
     * get the list of timesheet projects, or null if they cannot be fetched
     */
    private static List fetchProjects() {
        List projects = null;
        try {
            projects = ServiceLocator.getService()
                .getTimesheetProjects();
        } catch (Exception e) {
            Messages.showError(e, "GET PROJECT LIST ERROR");
        }

        return projects;
    }

    /**
     * Enables the launch button when the selected project has a URL.
     */
    final void updateLaunchButton() {
        // get the selected row (can be -1 if nothing is selected in table)
        boolean launchEnabled = false;
        // The selected row is a view index; it is mapped through the table to a model row because
        // sorting can reorder the view, and projects is indexed in model order.
        int modelRow, viewRow = table.getSelectedRow();
        if (viewRow != -1) {
            modelRow = table.getModelRow(viewRow);
            IDrProject project = (IDrProject) projects
                .get(modelRow);
            String url = project.getProjUrl();
            if (url != null && url.length() > 0) {
                // make sure it has some non-space chars
                url = url.trim();
                // A URL made only of spaces leaves the launch button disabled, so openProjectUrl
                // is only reachable for a URL with visible characters.
                launchEnabled = (url.length() != 0);
            }
        }
        launchButton.setEnabled(launchEnabled);
    }

    final void openProjectUrl() {
        // determine if there a url entry that can be opened
        int modelRow, viewRow = table.getSelectedRow();
        if (viewRow != -1) {
            // determine the real model row and ask it for the url
            SortableTableModel model = (SortableTableModel) table
                .getModel();
            // The view row is converted through the table model here rather than
            // table.getModelRow; both must give the same model index for the launch button state
            // and the opened URL to agree.
            modelRow = model.getModelRow(viewRow);
            IDrProject proj = (IDrProject) projects.get(modelRow);
            String url = proj.getProjUrl();

            // if no url or an empty url then exit
            if (url == null || url.length() == 0) {
                return;
            }

            url = url.trim();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Messages.openUrl(url, "PROJECTWND");
        }
    }

    final void close() {
        dispose();
    }

    /** open the help for the dialog */
    static void openHelp(ActionEvent e) {
        Messages.main.showHelp("common/window_projects.htm", e);
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        System.out.println("stateChanged");
    }
    
    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // Runs for every selection event, including those while the selection is still adjusting.
        updateLaunchButton();
    }

}
