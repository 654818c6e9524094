package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.controls.ChildPanelContainer;
import com.pelsavia.jpeg2k.controls.ChildPanelManager;
import com.pelsavia.jpeg2k.controls.JImagePanel;
import com.pelsavia.jpeg2k.listeners.LogoutListener;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Application's main panel. Contains a split panel with the view panels
 * on top and the tab panels below.
 */
public class MainPanel extends JPanel implements LogoutListener {

    private ChildPanelContainer topContainer    = new ChildPanelContainer();
    private ChildPanelContainer bottomContainer = new ChildPanelContainer();
    private JPanel  spacerPanel     = new JPanel();
    private JPanel  fillerPanel     = new JPanel();
    private JPanel  placeholderPanel = new JPanel();
    private JImagePanel
                    backgroundPanel = new JImagePanel();

    private JLabel  iconLabel       = new JLabel();
    private JLabel  headerLabel     = new JLabel();
    private JLabel  statusLabel     = new JLabel();
    private JPanel  centerPanel     = new JPanel();
    private JPanel  reservePanel    = new JPanel();
    private JPanel  navBarPanel     = new JPanel();
    public  JSplitPane     m_splitMain     = new JSplitPane();
    private ImageIcon busyIcon;
    private ImageIcon idleIcon;

    public  ChildPanelManager m_tabPanelManager;
    public  ChildPanelManager m_panelManager;

    private JPegMain mainApp   = null;
    private int defaultDividerHeight = -1;
    String currentForm;
    private boolean statusBusy;

    /**
     * Default constructor
     */
    public MainPanel() {
        setLayout(new BorderLayout());
        setSize(800, 600);
        centerPanel.setLayout(new BorderLayout(0, 0));
        add(centerPanel, BorderLayout.CENTER);
        navBarPanel.setLayout(new GridBagLayout());

        m_splitMain.setDividerSize(5);
        m_splitMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A resize weight of 1.0 gives all extra height to the top view when the panel grows, so
        // the tab area keeps its height.
        m_splitMain.setResizeWeight(1.0);
        centerPanel.add(BorderLayout.CENTER, m_splitMain);

        topContainer.setLayout(new BorderLayout(0, 0));
        m_splitMain.setTopComponent(topContainer);

        bottomContainer.setLayout(new BorderLayout(0, 0));
        m_splitMain.setBottomComponent(bottomContainer);
    }

    /**
     * Main application constructor. Stores reference to the application.
     *
     * @param mainApp Main application instance
     */
    public MainPanel(JPegMain mainApp) {
        this();
        this.mainApp = mainApp;
        // Managers must exist before the logout listener is added below, because loggedout() calls
        // register on m_panelManager.
        initPanelManagers();
        // Reads Messages.edition and Messages.images without a null check, so both must be set
        // before this constructor runs.
        updateBackgroundImage();
        // Places the divider at 40% of the current height.
        m_splitMain.setDividerLocation(0.4);
        Messages.main.addLogoutListener(this);
    }

    public ChildPanelManager getPanelManager() {
        return m_panelManager;
    }

    /**
     * Initialize form panel managers.
     */
    private void initPanelManagers() {
        // Don't do any of the work if images haven't been loaded yet
        if (Messages.images == null) {
            return;
        }

        m_panelManager = new ChildPanelManager(topContainer);
        // Only the top manager listens for layout events; the tab manager is not registered.
        Messages.main.addLayoutListener(m_panelManager);

        m_tabPanelManager = new ChildPanelManager(bottomContainer);
        m_panelManager.register("TIMESHEET",
                                TimesheetPanel.class, "Timesheet");
        m_panelManager.register("TASKS",
                                ActivityViewPanel.class, "Activities");
        m_tabPanelManager.register("INFOTAB",
                                   ActivityDetailsPanel.class, "Detail Tab");
    }

    /**
     * Hands the current bottom child panel to the detail panel so its tabs turn off. Any failure,
     * including a ClassCastException when the child is not an ActivityDetailsPanel, is logged and
     * swallowed.
     */
    public void disableScreenNavigation() {
        try {
            if (bottomContainer == null) {
                return;
            }
            if (bottomContainer.getCurrentChildPanel() == null) {
                return;
            }
            ActivityDetailsPanel detailPanel;
            detailPanel = (ActivityDetailsPanel) bottomContainer.getCurrentChildPanel();
            detailPanel.enableTabs(false);
        } catch (Exception e) {
            Messages.logError(e);
        }
    }

    /**
     * Unlike disableScreenNavigation, this has no catch block, so a bad cast or any other failure
     * reaches the caller.
     */
    public void enableScreenNavigation() {
        if (bottomContainer == null) {
            return;
        }
        if (bottomContainer.getCurrentChildPanel() == null) {
            return;
        }
        ActivityDetailsPanel detailPanel;
        detailPanel = (ActivityDetailsPanel) bottomContainer.getCurrentChildPanel();
        detailPanel.enableTabs(true);
    }

    /**
     * Set the flag indicating that the tab panel should be
     * displayed with its associated form.
     */
    public void setTabsVisible(boolean show) {
        if (show) {
            // Creates the detail tab lazily, on the first show only. If show fails, the stack
            // trace is printed and the container is still made visible with no child.
            if (bottomContainer.getCurrentChildPanel() == null) {
                try {
                    m_tabPanelManager.show("INFOTAB");
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
            AppSettings.tabsVisible = true;
            // The container is re-attached because the hide branch removes it from the split pane.
            m_splitMain.setBottomComponent(bottomContainer);
            bottomContainer.setVisible(true);
            // Needs a laid-out split pane; with a height of 0 the divider location goes negative.
            setDividerLocDefault();
        } else {
            AppSettings.tabsVisible = false;
            // Removing the container, not just hiding it, lets the top view take the full height.
            m_splitMain.remove(bottomContainer);
            bottomContainer.setVisible(false);
            // if focus is lost or inside the hidden tab panel, move it to
            // the current view panel
            ChildPanelManager panelManager = m_panelManager;
            ChildPanel currentPanel = panelManager.currentPanel;
            if (currentPanel != null) {
                KeyboardFocusManager fm =
                    KeyboardFocusManager.getCurrentKeyboardFocusManager();
                Component focusOwner = fm.getFocusOwner();
                // Focus left inside a removed container would be stranded, so it moves to the
                // component after the current view panel.
                if (focusOwner == null ||
                        bottomContainer.isAncestorOf(focusOwner)) {
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().
                    focusNextComponent(currentPanel);
                }
            }
        }
    }

    /**
     * Set the divider location for the split panel using
     * the default height for tab panels, or the height already stored
     * if the value is >= 0.
     */
    public void setDividerLocDefault() {
        // The stored height is set only once. Whichever of this method or setDividerLocInit runs
        // first decides it, and this method fixes it at 310.
        if (defaultDividerHeight < 0) {
            defaultDividerHeight = 310;
        }
        // The divider sits at the given height from the bottom; for example, a 900-pixel split
        // gives a location of 590.
        m_splitMain.setDividerLocation(m_splitMain.getHeight() -
                                       defaultDividerHeight);
    }

    /**
     * Set the divider location to display the specified tab panel.
     */
    public void setDividerLocInit() {
        if (m_splitMain.getRightComponent() == null) {
            return;
        }
        // Uses the bottom component's minimum height only when nothing has been stored yet.
        if (defaultDividerHeight < 0) {
            defaultDividerHeight =
                m_splitMain.getRightComponent().getMinimumSize().height;
        }
        m_splitMain.setDividerLocation(m_splitMain.getHeight() -
                                       defaultDividerHeight);
    }


    /**
     * Update the background image to reflect the
     * desired image for the selected skin.
     */
    private void updateBackgroundImage() {
        Image backImg = null;
        // The skin name is compared exactly, so it is case sensitive; any other value falls back
        // to the default image.
        if (Messages.edition.code.equals("atP3e")) {
            backImg = Messages.images.getImage("TBARTPE");
        } else {
            backImg = Messages.images.getImage("TBART");
        }
        backgroundPanel.setBackgroundImage(backImg);
    }

    /**
     * Status updates with a busy flag are ignored.
     *
     * @param on    idle/done status
     * @param text  busy status
     */
    public void setStatus(boolean on, String text) {
    }

    /**
     * Set the status bar.
     *
     * @param text  status text
     */
    public void setStatus(String text) {
        // Empty text is ignored, so this can never clear the label. A null text throws a
        // NullPointerException.
        if (text.length() != 0) {
            statusLabel.setText(" " + text);
        }
    }

    /**
     * Clears the header icon and shows or hides the wait cursor.
     *
     * @param start TRUE for busy or FALSE for idle
     */
    private void refreshHeaderIcon(boolean start) {
        // Both branches clear the icon; only the wait-cursor call differs.
        if (start) {
            iconLabel.setIcon(null);
            iconLabel.repaint();
            Messages.showWaitCursor();
        } else {
            iconLabel.setIcon(null);
            iconLabel.repaint();
            Messages.hideWaitCursor();
        }
    }

    public void setHeaderLabel(String s) {
        headerLabel.setText(s);
    }

    /**
     * Show the indicated layout panel.
     *
     * @param formId    identifier of the layout window
     */
    public void setChildForm(String formId) {
        // Any formId other than "TIMESHEET" shows "TASKS", including unknown ids. A null formId
        // throws before either branch runs.
        if (formId.equals("TIMESHEET")) {
            try {
                currentForm = "TIMESHEET";
                // lastForm is updated before show, so a failed show still records the form as last
                // used.
                if (AppSettings.rememberForm == true) {
                    AppSettings.lastForm = "TIMESHEET";
                }
                m_panelManager.show("TIMESHEET");
                mainApp.setTsMenuChecked(true);
            } catch (Exception pe) {
                pe.printStackTrace();
            }
        } else {
            try {
                currentForm = "TASKS";
                if (AppSettings.rememberForm == true) {
                    AppSettings.lastForm = "TASKS";
                }
                m_panelManager.show("TASKS");
                mainApp.setTsMenuChecked(false);
            } catch (Exception pe) {
                pe.printStackTrace();
            }
        }
    }

    /**
     * Show or hide the navigation bar.
     *
     * @param show show flag
     */
    public void setNavBarVisible(boolean show) {
        // Visibility is always forced on; showing or hiding works by adding or removing the panel
        // from the NORTH slot.
        navBarPanel.setVisible(true);
        if (show) {
            centerPanel.add(BorderLayout.NORTH, navBarPanel);
        } else {
            centerPanel.remove(navBarPanel);
        }
        revalidate();
    }

    /**
     * Title bar action button handler.
     *
     * @param e action event
     */
    public void cmdMain_actionPerformed(ActionEvent e) {
        CommandThread commandThread = new CommandThread(this);
        commandThread.start();
        // The wait cursor is shown after the thread starts, so the command may already be running.
        // It has to be hidden elsewhere.
        Messages.showWaitCursor();
    }

    public String getCurrentChildForm() {
        return currentForm;
    }

    /**
     * Inherited by LogoutListener.
     */
    @Override
    public void userSwitched() {
    }

    /**
     * Inherited by LogoutListener. Recreates the TimesheetPanel in the
     * panel manager.
     */
    @Override
    public void loggedout() {
        // Registering "TIMESHEET" again after logout replaces the old timesheet panel, so the next
        // user gets a fresh one.
        Messages.logInfo("MainPanel.loggedout. Recreating TimesheetPanel in panelManager");
        m_panelManager.register("TIMESHEET",
                                TimesheetPanel.class, "Timesheet");
    }
}
