/*
 * Shows the dependencies of one activity in a Swing tab. A pair of radio buttons chooses
 * predecessors or successors, a table lists the matching dependency records, and a read-only
 * detail panel on the right shows the selected record. setNewActivity copies the given summary,
 * fetches all dependencies for its task id from the shared service, and refreshDependTable then
 * filters them into m_depTaskListForDisplay, which the table model displays. Radio switches and
 * date or time-unit preference changes re-run that filter without a new fetch, and table selection
 * changes fill the detail fields through valueChanged. A null summary or a task id of -99 empties
 * the table and clears the details.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.AppPreferences;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.StatusCodes;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.TabMouseListener;
import com.pelsavia.jpeg2k.gui.model.DependTableModel;
import com.pelsavia.jpeg2k.gui.model.FocusKeys;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrTaskDepend;
import com.pelsavia.pr.common.datarec.DrTaskSummary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registers itself as the table's list-selection listener and as the item listener of both radio
 * buttons, so one instance handles table selection and the predecessor/successor switch.
 */
public class ActivityDetailsRelationshipsTab extends ActivityDetailsBaseTabPanel implements ActivityDetailsTab, ListSelectionListener {
    
    private static final long serialVersionUID = -4290492175150203L;
    
    /**
     * Holds the activity currently shown; null when no activity is set, and checked by every
     * refresh before filtering.
     */
    protected DrTaskSummary m_taskSummary = null;
    
    /**
     * Contains all loaded dependencies of the current activity.
     */
    protected List m_depTaskList = new ArrayList();
    
    /**
     * Contains the data for display.
     */
    protected List m_depTaskListForDisplay = new ArrayList();
    
    /**
     * Stays null until initGUI builds it through TableFactory, so listeners can only be wired
     * after initGUI has run.
     */
    protected SortableTable m_depTaskTable = null;
    
    /**
     * Table model that renders m_depTaskListForDisplay; its show-predecessors flag is kept in step
     * with m_predRadioButton in itemStateChanged.
     */
    protected DependTableModel m_model;
    
    /**
     * Starts selected in initGUI. Its ButtonGroup with m_succRadioButton keeps exactly one of the
     * two selected, and that choice decides which records refreshDependTable keeps.
     */
    protected JRadioButton m_predRadioButton = new JRadioButton();
    
    protected JRadioButton m_succRadioButton = new JRadioButton();
    
    protected JScrollPane m_depTaskScrollPane = new JScrollPane();
    
    /**
     * Sits at the bottom of the details panel, and updateAccessibleNames resets its accessible
     * name each time the details change.
     */
    protected JLabel m_dummyLabel = new JLabel();
    
    protected JLabel m_depDetailsHeaderLabel = new JLabel();
    
    protected JLabel m_depEndDateLabel = new JLabel();
    
    protected JLabel m_depOfficePhoneLabel = new JLabel();
    
    protected JLabel m_depPriRsrcLabel = new JLabel();
    
    protected JLabel m_depRsrcEmailLabel = new JLabel();
    
    protected JLabel m_depStartDateLabel = new JLabel();
    
    protected JLabel m_depStatusLabel = new JLabel();
    
    protected JLabel m_depTaskTableLabel = new JLabel();
    
    protected JTextField m_depPriRsrcTextField = new JTextField();
    
    protected JTextField m_depRsrcEmailTextField = new JTextField();
    
    protected JTextField m_depStartDateTextField = new JTextField();
    
    protected JTextField m_depStatusTextField = new JTextField();
    
    protected JTextField m_depEndDateTextField = new JTextField();
    
    protected JTextField m_depOfficePhoneTextField = new JTextField();
    
    
    
    /**
     * Registers for preference notifications, which arrive in applicationPreferencesChanged.
     */
    public ActivityDetailsRelationshipsTab() {
        super();
        init();
        AppSettings.addPreferenceListener(this);
    }
    
    
    /**
     * Always allows the activity to be deleted from this tab.
     */
    @Override
    public boolean canDeleteActivity() {
        return true;
    }
    
    
    /**
     * Lays out the radio row at the top, the labelled dependency table in the centre and the
     * detail fields on the east side.
     */
    @Override
    protected void initGUI() {
        
        ButtonGroup depBG = new ButtonGroup();
        depBG.add(m_predRadioButton);
        depBG.add(m_succRadioButton);
        
        m_predRadioButton.setSelected(true);
        
        this.setLayout(new BorderLayout());
        this.setVisible(false);
        
        JPanel contentPanel = new JPanel(new BorderLayout());
        JPanel depDetailsPanel = new JPanel(new BorderLayout());
        JPanel depTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.add(contentPanel, BorderLayout.CENTER);
        contentPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        contentPanel.add(depTypePanel, BorderLayout.NORTH);
        
        m_predRadioButton.setMnemonic('P');
        depTypePanel.add(m_predRadioButton);
        m_succRadioButton.setMnemonic('S');
        depTypePanel.add(m_succRadioButton);
        
        m_predRadioButton.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FocusKeys.forwardKeys);
        m_succRadioButton.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, FocusKeys.backwardKeys);
        
        m_depTaskScrollPane.setOpaque(true);
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(m_depTaskScrollPane, BorderLayout.CENTER);
        tablePanel.add(m_depTaskTableLabel, BorderLayout.NORTH);
        contentPanel.add(tablePanel, BorderLayout.CENTER);
        
        m_model = new DependTableModel();
        m_depTaskTable = TableFactory.createTable(m_model, m_model, TabId.TABID_ACTDET_REL);
        // The model receives the same list instance that refreshDependTable later clears and
        // refills, and setDepends is called again after each refill.
        m_model.setDepends(m_depTaskListForDisplay);
        
        m_depTaskTable.setFocusable(true);
        m_depTaskTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Single selection means getSelectedRow identifies the one record whose details are shown.
        m_depTaskTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_depTaskTable.setRowSelectionAllowed(true);
        m_depTaskTable.setColumnSelectionAllowed(false);
        
        m_depTaskScrollPane.getViewport().add(m_depTaskTable);
        
        JPanel fieldsPanel = new JPanel(new BorderLayout());
        
        depDetailsPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        this.add(depDetailsPanel, BorderLayout.EAST);
        
        m_depTaskTable.setBounds(0, 0, 0, 0);
        m_depTaskTable.setShowGrid(false);
        
        JPanel fieldsWrapperPanel = new JPanel(new BorderLayout());
        fieldsWrapperPanel.add(fieldsPanel, BorderLayout.NORTH);
        depDetailsPanel.add(m_depDetailsHeaderLabel, BorderLayout.NORTH);
        depDetailsPanel.add(fieldsWrapperPanel, BorderLayout.CENTER);
        depDetailsPanel.add(m_dummyLabel, BorderLayout.SOUTH);
        
        // Width 300 with the radio row's height, so the details header lines up with the radio
        // buttons on the left.
        m_depDetailsHeaderLabel.setPreferredSize(new Dimension(300, depTypePanel.getPreferredSize().height));
        
        // Six rows by two columns: rows alternate labels and fields, so each label sits directly
        // above its field. The left column holds status, start and end; the right column holds
        // resource, e-mail and phone.
        fieldsPanel.setLayout(new GridLayout(6, 2, 8, 2));
        fieldsPanel.add(m_depStatusLabel);
        fieldsPanel.add(m_depPriRsrcLabel);
        
        fieldsPanel.add(m_depStatusTextField);
        fieldsPanel.add(m_depPriRsrcTextField);
        
        fieldsPanel.add(m_depStartDateLabel);
        fieldsPanel.add(m_depRsrcEmailLabel);
        
        fieldsPanel.add(m_depStartDateTextField);
        fieldsPanel.add(m_depRsrcEmailTextField);
        
        fieldsPanel.add(m_depEndDateLabel);
        fieldsPanel.add(m_depOfficePhoneLabel);
        
        fieldsPanel.add(m_depEndDateTextField);
        fieldsPanel.add(m_depOfficePhoneTextField);
        
        // All six detail fields are display-only and are filled solely by the selection handling.
        m_depPriRsrcTextField.setEditable(false);
        
        m_depStatusTextField.setEditable(false);
        
        m_depStartDateTextField.setEditable(false);
        
        m_depEndDateTextField.setEditable(false);
        
        m_depRsrcEmailTextField.setEditable(false);
        
        m_depOfficePhoneTextField.setEditable(false);
        
    }
    
    
    @Override
    public int getTabTitleKey() {
        return 2004;
    }
    
    
    /**
     * Only changes to the date or time-unit format keys trigger a refresh. That refresh re-filters
     * the cached m_depTaskList and resets the model without calling the service.
     */
    @Override
    public void applicationPreferencesChanged(AppPreferences newPrefs) {
        Collection changedKeys = newPrefs.changedKeys;
        if (changedKeys.contains("TIME_UNIT_FORMAT") || changedKeys.contains("DATE_FORMAT")) {
            refreshDependTable();
        }
    }
    
    
    /**
     * One TabMouseListener instance is shared by the table, its header, the scroll pane, the radio
     * buttons, the labels, the fields and the panel itself.
     */
    @Override
    protected void initKeyboardsAndListeners() {
        
        TabMouseListener tabMouseListener = new TabMouseListener();
        
        m_depTaskTable.getSelectionModel().addListSelectionListener(this);
        m_depTaskTable.addMouseListener(tabMouseListener);
        
        m_predRadioButton.addItemListener(this);
        m_predRadioButton.addMouseListener(tabMouseListener);
        
        m_succRadioButton.addItemListener(this);
        m_succRadioButton.addMouseListener(tabMouseListener);
        
        // Each binding pairs a label with the component it describes and two message keys. A null
        // entry means there is no described component or no label; the last binding carries only
        // the scroll pane.
        LabelBinding[] bindings = {
                new LabelBinding(m_depOfficePhoneLabel, m_depOfficePhoneTextField, "LBL_OFFICE_PHONE", "LBL_OFFICE_PHONE"),
                new LabelBinding(m_depPriRsrcLabel, m_depPriRsrcTextField, "LBL_PRIMARY_RES", "LBL_PRIMARY_RES"),
                new LabelBinding(m_depRsrcEmailLabel, m_depRsrcEmailTextField, "LBL_E_MAIL", "LBL_E_MAIL"),
                new LabelBinding(m_depStartDateLabel, m_depStartDateTextField, "1028", "1028"),
                new LabelBinding(m_depEndDateLabel, m_depEndDateTextField, "1029", "1029"),
                new LabelBinding(m_depStatusLabel, m_depStatusTextField, "LBL_DOC_STATUS", "LBL_DOC_STATUS"),
                new LabelBinding(m_depDetailsHeaderLabel, null, "LBL_REL_DETAILS", "LBL_REL_DETAILS"),
                new LabelBinding(m_depTaskTableLabel, m_depTaskTable, "LBL_PRED", "LBL_PRED"),
                new LabelBinding(m_predRadioButton, null, "LBL_PRED", "AD_ADRE_SHOW_PREDESSOR_TASKS"),
                new LabelBinding(m_succRadioButton, null, "LBL_SUCC", "AD_ADRE_SHOW_SUCCESSOR_TASKS"),
                new LabelBinding(null, m_depTaskScrollPane, null, null)
        };
        setLabelsAndFocusListeners(bindings);
        
        m_depTaskTableLabel.addMouseListener(tabMouseListener);
        m_depOfficePhoneLabel.addMouseListener(tabMouseListener);
        m_depPriRsrcLabel.addMouseListener(tabMouseListener);
        m_depRsrcEmailLabel.addMouseListener(tabMouseListener);
        m_depStartDateLabel.addMouseListener(tabMouseListener);
        m_depEndDateLabel.addMouseListener(tabMouseListener);
        m_depStatusLabel.addMouseListener(tabMouseListener);
        m_depDetailsHeaderLabel.addMouseListener(tabMouseListener);
        
        m_depOfficePhoneTextField.addMouseListener(tabMouseListener);
        m_depPriRsrcTextField.addMouseListener(tabMouseListener);
        m_depRsrcEmailTextField.addMouseListener(tabMouseListener);
        m_depStartDateTextField.addMouseListener(tabMouseListener);
        m_depOfficePhoneLabel.addMouseListener(tabMouseListener);
        m_depEndDateTextField.addMouseListener(tabMouseListener);
        m_depStatusTextField.addMouseListener(tabMouseListener);
        
        m_depTaskTable.getTableHeader().addMouseListener(tabMouseListener);
        
        m_depTaskScrollPane.addMouseListener(tabMouseListener);
        
        this.addMouseListener(tabMouseListener);
    }
    
    
    /**
     * Builds the accessible names of the six detail labels from the dependency's task name. A null
     * dependency passes a null name, so the names no longer mention a task.
     */
    private void updateAccessibleNames(DrTaskDepend dep) {
        String depName = null;
        if (dep != null) {
            depName = dep.getTaskName();
        }
        setAccessibleNameForComponent(m_depStatusLabel, "LBL_DOC_STATUS", "AD_ADRE_DEP_ACTIVITY_STATUS", depName);
        setAccessibleNameForComponent(m_depPriRsrcLabel, "LBL_PRIMARY_RES", "AD_ADRE_DEP_ACTIVITY_PRIMARY_RESOURCE", depName);
        setAccessibleNameForComponent(m_depStartDateLabel, "1028", "AD_ADRE_DEP_ACTIVITY_START_DATE", depName);
        setAccessibleNameForComponent(m_depEndDateLabel, "1029", "AD_ADRE_DEP_ACTIVITY_FINISH_DATE", depName);
        setAccessibleNameForComponent(m_depRsrcEmailLabel, "LBL_E_MAIL", "AD_ADRE_DEP_ACTIVITY_EMAIL", depName);
        setAccessibleNameForComponent(m_depOfficePhoneLabel, "LBL_OFFICE_PHONE", "AD_ADRE_DEP_ACTIVITY_OFFICE_PHONE", depName);
        
        m_dummyLabel.getAccessibleContext().setAccessibleName(" ");
        m_dummyLabel.getAccessibleContext().setAccessibleName("");
    }
    
    
    /**
     * Picks one of two label forms. With no activity, or a task id of -99, it shows the plain
     * predecessor or successor caption and an empty accessible name. Otherwise it formats a
     * message with the activity name and uses it as both text and accessible name; for example,
     * with successors selected and activity "Pour slab", it formats AD_ADRE_DEP_SUCCESSOR_TASKS
     * with {"Pour slab"}.
     */
    private void updateTableLabel() {
        String labelKey = null;
        String elementName = null;
        if ((m_taskSummary == null) || (m_taskSummary.getTaskId() == -99)) {
            if (m_predRadioButton.isSelected()) {
                labelKey = "LBL_PRED";
            } else {
                labelKey = "LBL_SUCC";
            }
            m_depTaskTableLabel.getAccessibleContext().setAccessibleName("");
            m_depTaskTableLabel.setText(Messages.getString(labelKey));
        } else {
            if (m_predRadioButton.isSelected()) {
                labelKey = "AD_ADRE_DEP_PREDESSOR_TASKS";
            } else {
                labelKey = "AD_ADRE_DEP_SUCCESSOR_TASKS";
            }
            elementName = m_taskSummary.getTaskName();
            String tmp = Messages.getString(labelKey, new Object[] { elementName });
            m_depTaskTableLabel.getAccessibleContext().setAccessibleName(tmp);
            m_depTaskTableLabel.setText(tmp);
        }
    }
    
    
    /**
     * Wraps the incoming summary in a new DrTaskSummary, updates the table label, and enables or
     * disables the controls by whether a summary is present. It then either empties the table or
     * fetches this task's dependencies and filters them.
     */
    @Override
    public void setNewActivity(IDrTaskSummary summary) {
        
        m_taskSummary = null;
        
        DrTaskSummary tmpObj = null;
        if (summary != null) {
            tmpObj = new DrTaskSummary(summary);
        }
        m_taskSummary = tmpObj;
        
        updateTableLabel();
        
        if (m_taskSummary != null) {
            m_predRadioButton.setEnabled(true);
            m_succRadioButton.setEnabled(true);
            
            m_depStatusTextField.setEnabled(true);
            m_depPriRsrcTextField.setEnabled(true);
            m_depOfficePhoneTextField.setEnabled(true);
            m_depRsrcEmailTextField.setEnabled(true);
            m_depStartDateTextField.setEnabled(true);
            m_depEndDateTextField.setEnabled(true);
            
            m_depTaskTable.setEnabled(true);
            
        } else {
            m_predRadioButton.setEnabled(false);
            m_succRadioButton.setEnabled(false);
            
            m_depStatusTextField.setEnabled(false);
            m_depPriRsrcTextField.setEnabled(false);
            m_depOfficePhoneTextField.setEnabled(false);
            m_depRsrcEmailTextField.setEnabled(false);
            m_depStartDateTextField.setEnabled(false);
            m_depEndDateTextField.setEnabled(false);
            
            m_depTaskTable.setEnabled(false);
        }
        
        if ((m_taskSummary == null) || (m_taskSummary.getTaskId() == -99)) {
            
            // Clearing the shared list and handing it back to the model empties the table before
            // the refresh sets the no-tasks accessible text.
            m_depTaskListForDisplay.clear();
            
            m_model.setDepends(m_depTaskListForDisplay);
            
            refreshDependTable();
            
            clearDetailFields();
            
        } else {
            // Locks on the service object so this fetch does not run at the same time as other
            // code that synchronizes on the same service.
            synchronized (ServiceLocator.getService()) {
                m_depTaskList = ServiceLocator.getService().getTaskDepends(m_taskSummary.getTaskId());
            }
            refreshDependTable();
        }
    }
    
    
    /**
     * Rebuilds the display list from the cached m_depTaskList. In predecessor mode it keeps
     * records whose task id is the current task; in successor mode it keeps records whose
     * predecessor id is the current task. Example: with current id 7, the record (task 7, pred 3)
     * shows under predecessors and (task 9, pred 7) shows under successors.
     */
    private void refreshDependTable() {
        
        if ((m_taskSummary != null) && (m_taskSummary.getTaskId() != -99)) {
            // Read before the list is rebuilt so the same row index can be reselected afterwards.
            int rowNo = m_depTaskTable.getSelectedRow();
            
            boolean isPredTable = m_predRadioButton.isSelected();
            
            m_depTaskListForDisplay.clear();
            
            Iterator it = m_depTaskList.iterator();
            DrTaskDepend dep;
            while (it.hasNext()) {
                dep = (DrTaskDepend) it.next();
                
                if (isPredTable) {
                    if (dep.getTaskId() == m_taskSummary.getTaskId()) {
                        m_depTaskListForDisplay.add(dep);
                    }
                } else {
                    if (dep.getPredTaskId() == m_taskSummary.getTaskId()) {
                        m_depTaskListForDisplay.add(dep);
                    }
                }
            }
            
            m_model.setDepends(m_depTaskListForDisplay);
            
            String activityName = null;
            // The activity name is passed on only when at least one row matched; an empty list
            // leaves it null.
            if (m_depTaskListForDisplay.size() > 0) {
                activityName = m_taskSummary.getTaskName();
            }
            
            if (m_predRadioButton.isSelected()) {
                setTableFocusAndAccessibleName(m_depTaskScrollPane, m_depTaskTable, "AD_ADRE_NO_PREDESSOR_TASKS", "AD_ADRE_NO_PREDESSOR_TASKS_FOR_ACTIVITY", activityName);
            } else {
                setTableFocusAndAccessibleName(m_depTaskScrollPane, m_depTaskTable, "AD_ADRE_NO_SUCCESSOR_TASKS", "AD_ADRE_NO_SUCCESSOR_TASKS_FOR_ACTIVITY", activityName);
            }
            
            // Keeps the old row index if it still exists, otherwise selects row 0. Example: row 4
            // was selected and the new view has 2 rows, so row 0 is selected. Any change in
            // selection reaches valueChanged, which fills the details.
            if (m_depTaskTable.getRowCount() != 0) {
                if ((rowNo >= 0) && (rowNo < m_depTaskTable.getRowCount())) {
                    m_depTaskTable.setRowSelectionInterval(rowNo, rowNo);
                } else {
                    m_depTaskTable.setRowSelectionInterval(0, 0);
                }
            }
        } else {
            // With no usable activity, it passes a one-element array holding null as the message
            // argument.
            if (m_predRadioButton.isSelected()) {
                setTableFocusAndAccessibleName(m_depTaskScrollPane, m_depTaskTable, "AD_ADRE_NO_PREDESSOR_TASKS", "AD_ADRE_NO_PREDESSOR_TASKS_FOR_ACTIVITY", new Object[] { null });
            } else {
                setTableFocusAndAccessibleName(m_depTaskScrollPane, m_depTaskTable, "AD_ADRE_NO_SUCCESSOR_TASKS", "AD_ADRE_NO_SUCCESSOR_TASKS_FOR_ACTIVITY", new Object[] { null });
            }
        }
        
    }
    
    
    /**
     * Maps the selected view row to the model row through getSelectedModelRow before fetching the
     * record, so a sorted table still shows the right dependency. With no rows, no selection or a
     * null record, it clears the fields and accessible names instead.
     */
    private void showSelectedDependency() {
        if (m_depTaskTable.getRowCount() > 0) {
            int rowNo = m_depTaskTable.getSelectedRow();
            
            if (rowNo > -1) {
                DrTaskDepend depObj = m_model.getDependAt(m_depTaskTable.getSelectedModelRow());
                
                if (depObj != null) {
                    String tmpStr;
                    tmpStr = depObj.getStatusCode();
                    // The raw status code is turned into a message key by StatusCodes, then into
                    // display text by Messages.
                    tmpStr = Messages.getString(StatusCodes.getStatusCode(tmpStr));
                    setTextSynchronized(m_depStatusTextField, tmpStr);
                    
                    tmpStr = depObj.getRsrcName();
                    setTextSynchronized(m_depPriRsrcTextField, tmpStr);
                    
                    tmpStr = depObj.getRsrcOfficePhone();
                    setTextSynchronized(m_depOfficePhoneTextField, tmpStr);
                    
                    tmpStr = depObj.getRsrcEmailAddr();
                    setTextSynchronized(m_depRsrcEmailTextField, tmpStr);
                    // Moves the caret to the start so the beginning of a long address stays
                    // visible in the narrow field.
                    m_depRsrcEmailTextField.setCaretPosition(0);
                    
                    // The end-date field receives the formatted date range built from start and
                    // end, while the start-date field below receives only the formatted start
                    // date.
                    tmpStr = (DateFormatter.format(MessageFormatter.dateRange(depObj.getStartDate(), depObj.getEndDate())));
                    
                    setTextSynchronized(m_depStartDateTextField, DateFormatter.format(depObj.getStartDate()));
                    setTextSynchronized(m_depEndDateTextField, tmpStr);
                    
                    updateAccessibleNames(depObj);
                    
                    return;
                }
            }
        }
        
        clearDetailFields();
        
        updateAccessibleNames(null);
    }
    
    
    /**
     * Enables or disables both radio buttons, all six detail fields and the table together.
     */
    private void setControlsEnabled(boolean enabled) {
        m_predRadioButton.setEnabled(enabled);
        m_succRadioButton.setEnabled(enabled);
        
        m_depStatusTextField.setEnabled(enabled);
        m_depPriRsrcTextField.setEnabled(enabled);
        m_depOfficePhoneTextField.setEnabled(enabled);
        m_depRsrcEmailTextField.setEnabled(enabled);
        m_depStartDateTextField.setEnabled(enabled);
        m_depEndDateTextField.setEnabled(enabled);
        
        m_depTaskTable.setEnabled(enabled);
    }
    
    
    /**
     * Empties all six detail fields through setTextSynchronized.
     */
    private void clearDetailFields() {
        this.setTextSynchronized(m_depStatusTextField, "");
        this.setTextSynchronized(m_depPriRsrcTextField, "");
        this.setTextSynchronized(m_depOfficePhoneTextField, "");
        this.setTextSynchronized(m_depRsrcEmailTextField, "");
        this.setTextSynchronized(m_depStartDateTextField, "");
        this.setTextSynchronized(m_depEndDateTextField, "");
    }
    
    
    /**
     * Repeats setNewActivity's enable/disable logic and its empty-or-fetch step for the current
     * summary without replacing it, so the dependency list is fetched again from the service.
     */
    private void reloadDependencies() {
        if (m_taskSummary != null) {
            m_predRadioButton.setEnabled(true);
            m_succRadioButton.setEnabled(true);
            
            m_depStatusTextField.setEnabled(true);
            m_depPriRsrcTextField.setEnabled(true);
            m_depOfficePhoneTextField.setEnabled(true);
            m_depRsrcEmailTextField.setEnabled(true);
            m_depStartDateTextField.setEnabled(true);
            m_depEndDateTextField.setEnabled(true);
            
            m_depTaskTable.setEnabled(true);
            
        } else {
            m_predRadioButton.setEnabled(false);
            m_succRadioButton.setEnabled(false);
            
            m_depStatusTextField.setEnabled(false);
            m_depPriRsrcTextField.setEnabled(false);
            m_depOfficePhoneTextField.setEnabled(false);
            m_depRsrcEmailTextField.setEnabled(false);
            m_depStartDateTextField.setEnabled(false);
            m_depEndDateTextField.setEnabled(false);
            
            m_depTaskTable.setEnabled(false);
        }
        
        if ((m_taskSummary == null) || (m_taskSummary.getTaskId() == -99)) {
            m_depTaskListForDisplay.clear();
            
            m_model.setDepends(m_depTaskListForDisplay);
            
            refreshDependTable();
            
            clearDetailFields();
            
        } else {
            synchronized (ServiceLocator.getService()) {
                m_depTaskList = ServiceLocator.getService().getTaskDepends(m_taskSummary.getTaskId());
            }
            refreshDependTable();
        }
    }
    
    
    /**
     * Acts only on SELECTED events. Switching buttons in a ButtonGroup also fires a DESELECTED
     * event for the other button, so without this check the refresh would run twice. The label and
     * the model's mode are updated before re-filtering.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        Object src = event.getSource();
        if ((src == m_predRadioButton) || (src == m_succRadioButton)) {
            int stateChange = event.getStateChange();
            if (stateChange == ItemEvent.SELECTED) {
                updateTableLabel();
                m_model.setShowPredecessors(m_predRadioButton.isSelected());
                refreshDependTable();
            }
            return;
        }
    }
    
    
    /**
     * Skips events while the selection is still adjusting, then fills the detail fields the same
     * way showSelectedDependency does, clearing them when no record is selected.
     */
    @Override
    public void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            if (m_depTaskTable.getRowCount() > 0) {
                int rowNo = m_depTaskTable.getSelectedRow();
                
                if (rowNo > -1) {
                    DrTaskDepend depObj = m_model.getDependAt(m_depTaskTable.getSelectedModelRow());
                    
                    if (depObj != null) {
                        String tmpStr;
                        tmpStr = depObj.getStatusCode();
                        tmpStr = Messages.getString(StatusCodes.getStatusCode(tmpStr));
                        setTextSynchronized(m_depStatusTextField, tmpStr);
                        
                        tmpStr = depObj.getRsrcName();
                        setTextSynchronized(m_depPriRsrcTextField, tmpStr);
                        
                        tmpStr = depObj.getRsrcOfficePhone();
                        setTextSynchronized(m_depOfficePhoneTextField, tmpStr);
                        
                        tmpStr = depObj.getRsrcEmailAddr();
                        setTextSynchronized(m_depRsrcEmailTextField, tmpStr);
                        m_depRsrcEmailTextField.setCaretPosition(0);
                        
                        tmpStr = (DateFormatter.format(MessageFormatter.dateRange(depObj.getStartDate(), depObj.getEndDate())));
                        
                        setTextSynchronized(m_depStartDateTextField, DateFormatter.format(depObj.getStartDate()));
                        setTextSynchronized(m_depEndDateTextField, tmpStr);
                        
                        updateAccessibleNames(depObj);
                        
                        return;
                    }
                }
                
            }
            
            clearDetailFields();
            
            updateAccessibleNames(null);
            
        }
    }
    
    
    /**
     * Nothing depends on the logged-in user here, so login leaves the tab unchanged.
     */
    @Override
    public void newUserLoggedIn() {
    }
    
    
    /**
     * Logout likewise leaves the tab's state unchanged.
     */
    @Override
    public void userLoggedOut() {
    }
    
}
