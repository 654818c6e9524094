/*
 * Lets the user view and edit the earned value settings of one WBS node in a Gantt view: the
 * technique used for percent complete, and how the estimate to complete is computed. The
 * constructor records the node and its edit rights. init() must run next to build the two option
 * sections and the toolbar, fill them and then attach listeners. Values are loaded into a private
 * RemoteDataStore and merged with the Gantt's shared store through SyncWbsHelper. Listener edits
 * go into the local Projwbs and mark the panel and Gantt container dirty, and apply() pushes them
 * back to the shared record. reloadData() retargets the panel with listeners suspended.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.EarnedValueComputeType;
import com.pelsavia.enm.EarnedValueETCComputeType;
import com.pelsavia.guisupport.activities.data.GenericWbsDataLoader;
import com.pelsavia.guisupport.util.WbsHierarchyUtil;
import com.pelsavia.pvapplets.activities.AbstractNavigateGanttNodeHelper;
import com.pelsavia.pvapplets.activities.NavigateWbsHelper;
import com.pelsavia.pvapplets.activities.gantt.ApplyEVToChildrenAction;
import com.pelsavia.pvapplets.activities.gantt.NextWbsAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousWbsAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EditEarnedValuePanel extends JPanel
    implements EasyEditPanel
{
    private static final long serialVersionUID = 5383838827925154709L;

    /**
     * Fields requested by getDataLoader for the local store; apply() pushes whatever fields that
     * store reports as loaded, so adding a field here widens what apply() writes back.
     */
    private static final String[] m_loadFields = {
        ProjwbsDef.FLD_WbsId,
        ProjwbsDef.FLD_EarnedValueComputeType,
        ProjwbsDef.FLD_EarnedValueETCUserValue,
        ProjwbsDef.FLD_EarnedValueUserPercent,
        ProjwbsDef.FLD_EarnedValueETCComputeType,
        ProjwbsDef.FLD_ProjectFlag,
        ProjwbsDef.FLD_ProjectId
    };

    /**
     * Source of the localizer, the session, the shared Gantt data store and the Gantt container
     * that navigation and dirty marking act on.
     */
    private GanttContext m_context;

    /**
     * Node being edited; reloadData replaces it, and every id lookup in the panel goes through it.
     */
    private ActivityGanttTreeNode m_node;

    private JRadioButton m_actPercentCplt;

    private JRadioButton m_milestonePercentCplt;

    private JRadioButton m_totalPercentCplt;

    private JRadioButton m_halfPercentCplt;

    private JRadioButton m_customPercentCplt;

    private JRadioButton m_remainCostOption;

    private JRadioButton m_performanceFactorOption;

    private JRadioButton m_performanceFactor1;

    private JRadioButton m_performanceFactorCPI;

    private JRadioButton m_performanceFactorSPI;

    private JRadioButton m_performanceFactorCustom;

    private JFormattedTextField m_customPerformanceFactor;

    private JSpinner m_percentCompleteSpin;

    private JCheckBox m_useRsrcCurves;

    /**
     * Cached result of canEdit(), refreshed in the constructor and in reloadData; when false,
     * populateGUI disables every control after filling it.
     */
    private boolean m_canEdit;

    /**
     * Local copy of the node's WBS data, or null before loading, after a failed load, after
     * reloadData and after applyChangesAndClear; getProjwbs and setValue return false or null
     * while it is null.
     */
    private RemoteDataStore m_dataStore;

    /**
     * True once a listener has changed the local record and apply() has not yet pushed it
     * successfully.
     */
    private boolean m_isDirty = false;

    /**
     * Set while reloadData refills the controls so that the programmatic selections made there are
     * not taken as user edits and do not mark the panel dirty.
     */
    private boolean m_suspendListeners = false;

    private StringLocalizer m_localizer;

    private JButton m_nextNode;

    private JButton m_prevNode;

    private JButton m_applyToChildren;

    /**
     * Finds the neighbouring WBS rows for the previous and next toolbar actions.
     */
    private AbstractNavigateGanttNodeHelper m_navigationHelper;

    /**
     * Holds menu items for the three toolbar actions only so initKeyStroke can read their
     * accelerators; it is not added to any container in this class.
     */
    private JMenu m_JMenu;

    public EditEarnedValuePanel(ActivityGanttTreeNode node,
        GanttContext context)
    {
        // m_context and m_node must be assigned before canEdit() runs, because it reads both.
        m_context = context;
        m_node = node;
        m_canEdit = canEdit();
        m_localizer = context.getLocalizer();
        m_navigationHelper = new NavigateWbsHelper(m_context);
    }

    /**
     * The controls are created before populateGUI and listeners are attached after it, so the
     * initial fill fires no listener and leaves the panel clean.
     */
    public void init()
    {
        setLayout(new BorderLayout(0, 0));

        JPanel mainPanel = createJPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        mainPanel.add(createPerformancePanel());
        mainPanel.add(new JSeparator(SwingConstants.VERTICAL));
        mainPanel.add(createETCPanel());

        JToolBar tbar = createToolbar();
        // For a project node or a node without a WBS, the controls stay at their creation defaults
        // and no data is loaded.
        if (isValidNode())
        {
            populateGUI();
        }

        addListeners();

        JScrollPane sp = new JScrollPane(mainPanel);
        add(tbar, BorderLayout.NORTH);
        add(sp, BorderLayout.CENTER);
    }

    private JPanel createPerformancePanel()
    {
        JPanel perfPanel = createJPanel();
        // Odd rows are 3dlu gaps and even rows hold the controls; the spinner sits in column 4 of
        // the last row, beside the custom option that spans columns 1 to 3.
        perfPanel.setLayout(new FormLayout(
            "pref,10dlu,75dlu,pref,40dlu",
            "3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref"));
        perfPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        CellConstraints cc = new CellConstraints();

        m_actPercentCplt = new JRadioButton(
            m_localizer.getLocalString("enm.EarnedValueComputeType.EC_Cmp_pct"));
        m_actPercentCplt.setBackground(Color.WHITE);
        m_milestonePercentCplt = new JRadioButton(
            m_localizer.getLocalString("enm.EarnedValueComputeType.EC_MS"));
        m_milestonePercentCplt.setBackground(Color.WHITE);
        m_totalPercentCplt = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.zerohundred"));
        m_totalPercentCplt.setBackground(Color.WHITE);
        m_halfPercentCplt = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.fiftyfifty"));
        m_halfPercentCplt.setBackground(Color.WHITE);
        m_customPercentCplt = new JRadioButton(
            m_localizer.getLocalString("enm.EarnedValueComputeType.EC_User_pct"));
        m_customPercentCplt.setBackground(Color.WHITE);
        m_useRsrcCurves = new JCheckBox(
            m_localizer.getLocalString("gantt.earnedvalue.curves"));
        m_useRsrcCurves.setBackground(Color.WHITE);

        // Integer percent from 0 to 100 in steps of 1; it starts disabled and is only enabled when
        // the custom percent option is selected.
        m_percentCompleteSpin = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
        m_percentCompleteSpin.setBackground(Color.WHITE);
        m_percentCompleteSpin.setEnabled(false);

        // One group for the five techniques; the resource curve checkbox stays outside it because
        // it refines the activity percent option instead of replacing it.
        ButtonGroup grp = new ButtonGroup();
        grp.add(m_actPercentCplt);
        grp.add(m_milestonePercentCplt);
        grp.add(m_totalPercentCplt);
        grp.add(m_halfPercentCplt);
        grp.add(m_customPercentCplt);

        perfPanel.add(
            createSectionHeaderLabel(
                m_localizer.getLocalString("gantt.earnedvalue.performancetitle")),
            cc.xyw(1, 2, 4, CellConstraints.LEFT, CellConstraints.CENTER));
        perfPanel.add(m_actPercentCplt, cc.xyw(1, 4, 4));
        // Starts in column 3 so it appears indented under the activity percent complete option.
        perfPanel.add(m_useRsrcCurves, cc.xyw(3, 6, 3));
        perfPanel.add(m_milestonePercentCplt, cc.xyw(1, 8, 4));
        perfPanel.add(m_totalPercentCplt, cc.xyw(1, 10, 4));
        perfPanel.add(m_halfPercentCplt, cc.xyw(1, 12, 4));
        perfPanel.add(m_customPercentCplt, cc.xyw(1, 14, 3));
        perfPanel.add(m_percentCompleteSpin, cc.xyw(4, 14, 1));

        return perfPanel;
    }

    private JToolBar createToolbar()
    {
        JToolBar tBar = new GradientToolbar(
            UIConstants.TOOLBAR_GRADIENT_START_COLOR,
            UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        m_nextNode = (JButton)ButtonFactory.getButton(new NextWbsAction(this,
            m_context));
        // Clearing the text leaves the buttons icon-only; the actions keep their names, which
        // initKeyStroke uses as keys.
        m_nextNode.setText("");

        m_prevNode = (JButton)ButtonFactory.getButton(new PreviousWbsAction(this,
            m_context));
        m_prevNode.setText("");

        m_applyToChildren = (JButton)ButtonFactory.getButton(new ApplyEVToChildrenAction(
            this,
            m_context));
        m_applyToChildren.setText("");
        // Stays disabled until populateGUI enables it according to m_canEdit.
        m_applyToChildren.setEnabled(false);

        tBar.add(m_applyToChildren);
        tBar.add(m_prevNode);
        tBar.add(m_nextNode);

        UIConstants.adjustToolbarMargin(tBar, true);

        // The menu items share the buttons' Action objects, so their accelerators come from the
        // same actions.
        m_JMenu = new JMenu();
        m_JMenu.add(new JMenuItem(m_prevNode.getAction())); // previous
        // wbs
        m_JMenu.add(new JMenuItem(m_nextNode.getAction())); // next
        // wbs
        m_JMenu.add(new JMenuItem(m_applyToChildren.getAction())); // apply
        // to
        // children

        initKeyStroke();

        return tBar;
    }

    /**
     * Items without an accelerator are skipped. Each remaining item's key is bound in this panel's
     * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map to the item's text, and that text maps to the
     * item's action, so the shortcuts work while focus is anywhere inside the panel; two items
     * with the same text would share one action map entry.
     */
    protected void initKeyStroke()
    {
        Component[] subMenus = m_JMenu.getMenuComponents();
        for (Component submenu : subMenus)
        {
            if (submenu instanceof JMenuItem)
            {
                JMenuItem item = (JMenuItem)submenu;
                KeyStroke key = item.getAccelerator(); // Get all of
                // the
                // accelerators;
                if (key != null)
                {
                    String actionName = item.getText();
                    Action action = item.getAction();

                    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key,
                        actionName);
                    getActionMap().put(actionName, action);
                }
            }
        }
    }

    /**
     * Every section panel gets a white background to match the white radio buttons placed on it.
     */
    private JPanel createJPanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(Color.WHITE);
        return panel;
    }

    private JPanel createETCPanel()
    {
        JPanel etcPanel = createJPanel();
        etcPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        CellConstraints cc = new CellConstraints();
        etcPanel.setLayout(new FormLayout(
            "pref,10dlu,pref,pref",
            "3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref,3dlu,pref"));
        m_remainCostOption = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.remaincost"));
        m_remainCostOption.setBackground(Color.WHITE);
        m_performanceFactorOption = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.perfoption"));
        m_performanceFactorOption.setBackground(Color.WHITE);
        m_performanceFactor1 = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.perfone"));
        m_performanceFactor1.setBackground(Color.WHITE);
        m_performanceFactorCPI = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.perfcpi"));
        m_performanceFactorCPI.setBackground(Color.WHITE);
        m_performanceFactorSPI = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.perfspi"));
        m_performanceFactorSPI.setBackground(Color.WHITE);
        m_performanceFactorCustom = new JRadioButton(
            m_localizer.getLocalString("gantt.earnedvalue.perfcustom"));
        m_performanceFactorCustom.setBackground(Color.WHITE);
        // Accepts decimals with up to ten fraction digits; it starts disabled and is only enabled
        // for the custom performance factor.
        m_customPerformanceFactor = new JFormattedTextField(new DecimalFormat(
            "0.##########"));
        m_customPerformanceFactor.setBackground(Color.WHITE);
        m_customPerformanceFactor.setColumns(10);
        m_customPerformanceFactor.setEnabled(false);

        // grp1 chooses between remaining cost and performance factor; grp2 chooses which factor
        // applies and only matters when the performance factor option is selected.
        ButtonGroup grp1 = new ButtonGroup();
        grp1.add(m_remainCostOption);
        grp1.add(m_performanceFactorOption);

        ButtonGroup grp2 = new ButtonGroup();
        grp2.add(m_performanceFactor1);
        grp2.add(m_performanceFactorCPI);
        grp2.add(m_performanceFactorSPI);
        grp2.add(m_performanceFactorCustom);

        etcPanel.add(
            createSectionHeaderLabel(m_localizer.getLocalString("gantt.earnedvalue.etctitle")),
            cc.xyw(1, 2, 4, CellConstraints.LEFT, CellConstraints.CENTER));
        etcPanel.add(m_remainCostOption, cc.xyw(1, 4, 4));
        etcPanel.add(m_performanceFactorOption, cc.xyw(1, 6, 4));
        etcPanel.add(m_performanceFactor1, cc.xyw(3, 8, 1));
        etcPanel.add(m_performanceFactorCPI, cc.xyw(3, 10, 1));
        etcPanel.add(m_performanceFactorSPI, cc.xyw(3, 12, 1));

        // The custom factor row goes in a nested panel with the same column spec so the text field
        // can sit right after the radio button in the last row.
        JPanel bottomPanel = createJPanel();
        bottomPanel.setLayout(new FormLayout("pref,10dlu,pref,pref",
            "3dlu,pref,3dlu,pref"));
        bottomPanel.add(m_performanceFactorCustom, cc.xyw(3, 2, 1));
        bottomPanel.add(m_customPerformanceFactor, cc.xyw(4, 2, 1));
        etcPanel.add(bottomPanel, cc.xyw(1, 14, 4));
        return etcPanel;
    }

    private JLabel createSectionHeaderLabel(String label)
    {
        JLabel lbl = new JLabel(label);
        lbl.setFont(lbl.getFont().deriveFont(Font.BOLD));

        return lbl;
    }

    /**
     * Editing requires a valid WBS node, a project that is neither MS Project managed nor locked,
     * and WBS change rights from the privileges stored under user_privileges in the shared store;
     * a lookup failure is printed and treated as read-only.
     */
    private boolean canEdit()
    {
        if (!isValidNode())
        {
            return false;
        }

        try
        {
            UserAccessControl uac = (UserAccessControl)m_context.getRemoteDataStore()
                .getProperty("user_privileges");
            String projectId = getProjectId();
            String wbsId = getWbsId();
            boolean isProjectLocked = uac.isMSProjectManaged(projectId)
                || uac.isProjectLocked(projectId);

            return !isProjectLocked && uac.canChangeWbs(wbsId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    protected String getProjectId() throws PhoenixException
    {
        // Read from the node's record in the shared Gantt data, not from the local store, so it
        // works before loadData has run.
        return m_node.getProjwbs().getRawString(ProjwbsDef.FLD_ProjectId);
    }

    /**
     * Copies the local record's loaded fields onto the matching record in the shared Gantt store.
     * The dirty flag is cleared only when the push succeeds, so a failed push leaves the edits
     * pending for the next apply.
     */
    public void apply()
    {
        if (m_isDirty)
        {
            try
            {
                SyncWbsHelper.pushWbsToGantt(getProjwbs(),
                    getWbsFromGantt(getWbsId()),
                    m_dataStore.getLoadedFields(Projwbs.class).split(","));
                m_isDirty = false;
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks in the context's shared store, in contrast to getProjwbs, which reads the panel's
     * local copy.
     */
    private Projwbs getWbsFromGantt(String wbsId)
    {
        return m_context.getRemoteDataStore().getBusinessObject(
            Projwbs.class,
            ObjectId.fromString(wbsId));
    }

    /**
     * The local store is dropped after a successful apply, so the next populate loads fresh data
     * instead of reusing edited objects.
     */
    public void applyChangesAndClear()
    {
        if (isValidNode() && m_dataStore != null)
        {
            apply();
            if (!m_isDirty)
            {
                m_dataStore = null;
            }
        }
    }

    public String getIcon()
    {
        return "earned-value2.gif"; //$NON-NLS-1$
    }

    public StringLocalizer getLocalizer()
    {
        return m_context.getLocalizer();
    }

    public ActivityGanttTreeNode getNode()
    {
        return m_node;
    }

    public JPanel getPanel()
    {
        return this;
    }

    public String getTitle()
    {
        return m_localizer.getLocalString("tab.earnedvalue"); //$NON-NLS-1$
    }

    /**
     * A project-level node has its project flag set and is excluded, along with every node that is
     * not a WBS node; a read failure is printed and the node treated as invalid.
     */
    public boolean isValidNode()
    {
        try
        {
            // only wbs nodes can have earned value scheme
            return m_node.isProjwbsNode()
                && !m_node.getProjwbs().getRawBoolean(
                    ProjwbsDef.FLD_ProjectFlag);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Nulling m_dataStore drops any unapplied edits held for the previous node and forces
     * populateGUI to load fresh data; an invalid node only gets its controls disabled.
     */
    public void reloadData(ActivityGanttTreeNode node)
    {
        m_node = node;
        m_suspendListeners = true;
        m_dataStore = null;
        m_isDirty = false;
        m_canEdit = canEdit();
        if (isValidNode())
        {
            populateGUI();
        }
        else
        {
            setAllEnabled(false);
        }
        m_suspendListeners = false;
    }

    /*
     * (non-javadoc)
     * 
     * @see
     * com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel#setDefaultRowSelection
     * ()
     */
    public void setDefaultRowSelection()
    {
        /* no-op */
    }

    /**
     * Resolves the parent id from the local record and looks it up in the local store, so it must
     * run after loadData and returns null if that store is not loaded.
     */
    private Projwbs getParentWbs() throws PhoenixException
    {
        String parentWbsId = getProjwbs().getParentWbsId();
        return m_dataStore.getBusinessObject(Projwbs.class,
            ObjectId.fromString(parentWbsId));
    }

    /**
     * These four fields are the ones copied from the shared record into the local one before the
     * controls are set.
     */
    private void populateGUI()
    {
        String[] fields = {ProjwbsDef.FLD_EarnedValueComputeType,
            ProjwbsDef.FLD_EarnedValueETCUserValue,
            ProjwbsDef.FLD_EarnedValueUserPercent,
            ProjwbsDef.FLD_EarnedValueETCComputeType};

        // A failed load leaves m_dataStore null and every control disabled.
        loadData();
        if (m_dataStore == null)
        {
            setAllEnabled(false);
            return;
        }
        // Enables everything first; the steps below then disable the controls that do not apply to
        // the stored values.
        setAllEnabled(true);
        m_applyToChildren.setEnabled(m_canEdit);

        try
        {
            String wbsId = getWbsId();
            Projwbs businessObject;
            // A negative id marks a WBS not yet saved; the local store cannot hold it, so the
            // shared copy is added to it and then given defaults based on its parent.
            if (Integer.parseInt(wbsId) < 0)
            {// new wbs
                businessObject = m_context.getRemoteDataStore().getBusinessObject(
                    Projwbs.class,
                    ObjectId.fromString(wbsId));
                m_dataStore.addBusinessObject(businessObject);

                // first pull in values from container parent
                Projwbs parentWbs = getParentWbs();
                SyncWbsHelper.pullWbsFromGantt(
                    parentWbs,
                    getWbsFromGantt(parentWbs.getWbsId()),
                    fields);

                // overwrite any values put from parent with GUI defaults
                SyncWbsHelper.populateDefaultValues(
                    businessObject,
                    getParentWbs(),
                    fields);
            }
            else
            {
                businessObject = m_dataStore.getBusinessObject(
                    Projwbs.class,
                    ObjectId.fromString(wbsId));
                SyncWbsHelper.pullWbsFromGantt(
                    businessObject,
                    getWbsFromGantt(wbsId),
                    fields);
            }

            // populate compute perc complete type
            String computeType = businessObject.getRawString(ProjwbsDef.FLD_EarnedValueComputeType);
            if (computeType == null)
            {
                computeType = EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE.toString();
            }

            // The checkbox and spinner are reset before choosing a radio, so only the resource
            // curve and custom branches turn them back on.
            m_useRsrcCurves.setEnabled(false);
            m_useRsrcCurves.setSelected(false);
            m_percentCompleteSpin.setEnabled(false);
            // Both the plain and the resource curve variants select the activity radio; the
            // checkbox shows which one is stored.
            if (computeType.equals(EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE.toString())
                || computeType.equals(EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE.toString()))
            {
                m_actPercentCplt.setSelected(true);
                m_useRsrcCurves.setEnabled(true);
                if (computeType.equals(
                    EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE.toString()))
                {
                    m_useRsrcCurves.setSelected(true);
                }
            }
            else if (computeType.equals(
                EarnedValueComputeType.WBS_MILESTONES_PERCENT_COMPLETE.toString()))
            {
                m_milestonePercentCplt.setSelected(true);
            }
            else if (computeType.equals(EarnedValueComputeType.ZERO_HUNDRED.toString()))
            {
                m_totalPercentCplt.setSelected(true);
            }
            else if (computeType.equals(EarnedValueComputeType.FIFTY_FIFTY.toString()))
            {
                m_halfPercentCplt.setSelected(true);
            }
            else
            {
                // Any stored type not matched above, including the custom type, is shown as custom
                // percent with the spinner enabled.
                m_customPercentCplt.setSelected(true);
                m_percentCompleteSpin.setEnabled(true);
            }

            // The stored user percent is a fraction and the spinner shows whole percent. For
            // example, 0.375 becomes 37.5 and then 38, because the value is rounded.
            Double d = businessObject.getRawDouble(ProjwbsDef.FLD_EarnedValueUserPercent)
                * 100;
            m_percentCompleteSpin.setValue((int)Math.round(d));

            // populate ETC compute type
            String etcComputeType = businessObject.getRawString(ProjwbsDef.FLD_EarnedValueETCComputeType);
            if (etcComputeType == null)
            {
                etcComputeType = EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY.toString();
            }

            if (etcComputeType.equals(EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY.toString()))
            {
                m_remainCostOption.setSelected(true);
                setPerformanceFactorOptionsEnabled(false);
            }
            else
            {
                m_performanceFactorOption.setSelected(true);
                setPerformanceFactorOptionsEnabled(true);
                if (etcComputeType.equals(EarnedValueETCComputeType.PF_1.toString()))
                {
                    m_performanceFactor1.setSelected(true);
                }
                else if (etcComputeType.equals(EarnedValueETCComputeType.PF_CPI.toString()))
                {
                    m_performanceFactorCPI.setSelected(true);
                }
                else if (etcComputeType.equals(EarnedValueETCComputeType.PF_CPI_SPI.toString()))
                {
                    m_performanceFactorSPI.setSelected(true);
                }
                else
                {
                    // Any stored factor type not matched above is shown as the custom factor with
                    // its text field enabled.
                    m_performanceFactorCustom.setSelected(true);
                    m_customPerformanceFactor.setEnabled(true);
                }
            }

            // get custom pf value
            String etcUserValue = businessObject.getRawString(ProjwbsDef.FLD_EarnedValueETCUserValue);
            // The custom factor text is filled whatever ETC type is selected, so it keeps the last
            // stored value even while disabled.
            m_customPerformanceFactor.setText(etcUserValue != null
                ? etcUserValue
                : "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Read-only users still see the stored settings, but every control, including the apply to
        // children action, is disabled.
        if (!m_canEdit)
        {
            setAllEnabled(false);
        }
    }

    /**
     * Exceptions are printed and leave m_dataStore unchanged, which populateGUI right after a
     * reset sees as null.
     */
    private void loadData()
    {
        try
        {
            RemoteDataLoader loader = getDataLoader();
            m_dataStore = RemoteRequest.loadData(loader);
        }
        catch (Exception pe)
        {
            pe.printStackTrace();
        }
    }

    /**
     * Marks both this panel and the Gantt container, so the container knows there are pending
     * edits.
     */
    private void setPanelDirty(boolean isDirty)
    {
        m_isDirty = isDirty;
        m_context.getGanttContainer().setDirty(isDirty);
    }

    private RemoteDataLoader getDataLoader() throws PhoenixException
    {
        Projwbs wbs = m_node.getProjwbs();
        // The loader is given the node's WBS id and its parent's id, along with the fields in
        // m_loadFields.
        return new GenericWbsDataLoader(
            null,
            m_loadFields,
            m_context.getSession(),
            wbs.getWbsId(),
            false,
            wbs.getParentWbsId());
    }

    /**
     * Returns null when there is no node or the node has no WBS record, which makes getProjwbs
     * return null.
     */
    private String getWbsId() throws PhoenixException
    {
        if (m_node != null && m_node.getProjwbs() != null)
        {
            return m_node.getProjwbs().getValue(ProjwbsDef.FLD_WbsId);
        }

        return null;
    }

    /**
     * Reads from the local store only; returns null before loading or after the store is dropped.
     */
    private Projwbs getProjwbs() throws PhoenixException
    {
        String wbsId = getWbsId();
        if (wbsId != null && m_dataStore != null)
        {
            return m_dataStore.getBusinessObject(
                Projwbs.class,
                ObjectId.fromString(wbsId));
        }
        return null;
    }

    /**
     * Every listener checks m_suspendListeners, so the refills made by reloadData leave the record
     * and the dirty flag unchanged.
     */
    private void addListeners()
    {
        // percent complete based
        m_actPercentCplt.addItemListener(new PerformancePctOptionListener(EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE.toString()));
        m_milestonePercentCplt.addItemListener(new PerformancePctOptionListener(EarnedValueComputeType.WBS_MILESTONES_PERCENT_COMPLETE.toString()));
        m_totalPercentCplt.addItemListener(new PerformancePctOptionListener(EarnedValueComputeType.ZERO_HUNDRED.toString()));
        m_halfPercentCplt.addItemListener(new PerformancePctOptionListener(EarnedValueComputeType.FIFTY_FIFTY.toString()));
        m_customPercentCplt.addItemListener(new PerformancePctOptionListener(EarnedValueComputeType.CUSTOM_PERCENT_COMPLETE.toString()));
        m_useRsrcCurves.addItemListener(new PerformancePctOptionListener(
            EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE.toString()));
        // The spinner shows whole percent and the record stores a fraction, so 38 is stored as
        // 0.38.
        m_percentCompleteSpin.getModel().addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if (!m_suspendListeners)
                {
                    Object o = ((SpinnerNumberModel)e.getSource()).getValue();
                    double d = Double.parseDouble(o.toString());
                    d /= 100.0d;
                    setValue(ProjwbsDef.FLD_EarnedValueUserPercent, d);
                    setPanelDirty(true);
                }
            }
        });

        // performance factor
        m_remainCostOption.addItemListener(new GenericPerformanceFactorOptionListener(EarnedValueETCComputeType.REMAINING_COST_FOR_ACTIVITY.toString()));
        m_performanceFactorOption.addItemListener(new UsePerformanceFactorOptionsListener());
        m_performanceFactor1.addItemListener(new GenericPerformanceFactorOptionListener(EarnedValueETCComputeType.PF_1.toString()));
        m_performanceFactorCPI.addItemListener(new GenericPerformanceFactorOptionListener(EarnedValueETCComputeType.PF_CPI.toString()));
        m_performanceFactorSPI.addItemListener(new GenericPerformanceFactorOptionListener(EarnedValueETCComputeType.PF_CPI_SPI.toString()));
        m_performanceFactorCustom.addItemListener(new GenericPerformanceFactorOptionListener(EarnedValueETCComputeType.PF_CUSTOM.toString()));
        // The custom factor is committed both when the field loses focus and when an action event
        // fires on it.
        m_customPerformanceFactor.addFocusListener(getFocusAdapter());
        m_customPerformanceFactor.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                updatePerformanceFactor();
            }
        });
    }

    private FocusListener getFocusAdapter()
    {
        FocusListener fl = new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                updatePerformanceFactor();
            }
        };
        return fl;
    }

    /**
     * The text is parsed as a Double and stored as the ETC user value; the panel is marked dirty
     * only when setValue reports a write.
     */
    private void updatePerformanceFactor()
    {
        if (m_suspendListeners)
        {
            return;
        }

        String currText = m_customPerformanceFactor.getText();
        if (setValue(ProjwbsDef.FLD_EarnedValueETCUserValue, Double.valueOf(currText)))
        {
            setPanelDirty(true);
        }
    }

    /**
     * Covers every control, including both the apply to children button and its shared Action,
     * which the menu item also uses.
     */
    private void setAllEnabled(boolean enable)
    {
        m_actPercentCplt.setEnabled(enable);
        m_milestonePercentCplt.setEnabled(enable);
        m_totalPercentCplt.setEnabled(enable);
        m_halfPercentCplt.setEnabled(enable);
        m_customPercentCplt.setEnabled(enable);
        m_remainCostOption.setEnabled(enable);
        m_performanceFactorOption.setEnabled(enable);
        m_performanceFactor1.setEnabled(enable);
        m_performanceFactorCPI.setEnabled(enable);
        m_performanceFactorSPI.setEnabled(enable);
        m_performanceFactorCustom.setEnabled(enable);
        m_customPerformanceFactor.setEnabled(enable);
        m_percentCompleteSpin.setEnabled(enable);
        m_useRsrcCurves.setEnabled(enable);
        m_applyToChildren.getAction().setEnabled(enable);
        m_applyToChildren.setEnabled(enable);
    }

    /**
     * Includes the custom factor text field, so disabling the options also locks the value.
     */
    private void setPerformanceFactorOptionsEnabled(boolean enabled)
    {
        m_performanceFactor1.setEnabled(enabled);
        m_performanceFactorCPI.setEnabled(enabled);
        m_performanceFactorSPI.setEnabled(enabled);
        m_performanceFactorCustom.setEnabled(enabled);
        m_customPerformanceFactor.setEnabled(enabled);
    }

    /**
     * Returns true only after writing the value into the local record. It returns false when no
     * local record exists, when the stored raw string equals the value, or when a read or write
     * fails.
     */
    private boolean setValue(String fieldName, Object value)
    {
        try
        {
            Projwbs wbs = getProjwbs();
            if (wbs == null)
            {
                return false;
            }

            String currentValue = wbs.getRawString(fieldName);
            if (currentValue != null && currentValue.equals(value))
            {
                return false;
            }
            wbs.setRawValue(fieldName, value);
            return true;
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
        return false;
    }

    /**
     * Each instance writes one compute type into the earned value compute type field. It is
     * attached to the five technique radios and to the resource curve checkbox.
     */
    private class PerformancePctOptionListener extends AbstractWbsItemListener
    {
        public PerformancePctOptionListener(String value)
        {
            super(ProjwbsDef.FLD_EarnedValueComputeType, value);
        }

        public void itemStateChanged(ItemEvent e)
        {
            // Radios in a ButtonGroup get a DESELECTED event for the old choice and a SELECTED
            // event for the new one; only the checkbox acts on deselection.
            if (m_suspendListeners)
            {
                return;
            }

            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                // Choosing the activity radio enables the checkbox, and choosing any other radio
                // clears and disables it. Checking the checkbox only writes its own type.
                Object source = e.getSource();
                if (source == m_actPercentCplt)
                {
                    m_useRsrcCurves.setEnabled(true);
                }
                else if (source != m_useRsrcCurves)
                {
                    // If the checkbox was checked, clearing it fires its DESELECTED branch, which
                    // writes activity percent; the setValue below runs afterwards so the newly
                    // chosen radio's type is what remains stored.
                    m_useRsrcCurves.setSelected(false);
                    m_useRsrcCurves.setEnabled(false);
                }

                // update user value if changed
                setValue(super.m_field, super.m_value);

                m_percentCompleteSpin.setEnabled(source == m_customPercentCplt);

                // update panel
                setPanelDirty(true);
            }
            else
            {
                // Unchecking the resource curve box falls back to plain activity percent complete
                // while the activity radio stays selected.
                if (e.getSource() == m_useRsrcCurves)
                {
                    setValue(
                        super.m_field,
                        EarnedValueComputeType.ACTIVITY_PERCENT_COMPLETE.toString());
                    setPanelDirty(true);
                }
            }

        }
    }

    /**
     * Each instance writes one ETC compute type, used by the remaining cost radio and by the four
     * factor radios.
     */
    private class GenericPerformanceFactorOptionListener extends AbstractWbsItemListener
    {
        public GenericPerformanceFactorOptionListener(String value)
        {
            super(ProjwbsDef.FLD_EarnedValueETCComputeType, value);
        }

        public void itemStateChanged(ItemEvent e)
        {
            if (!m_suspendListeners
                && e.getStateChange() == ItemEvent.SELECTED)
            {
                // Choosing remaining cost greys out the factor sub-options; the text field is
                // enabled only for the custom factor.
                if (e.getSource() == m_remainCostOption)
                {
                    setPerformanceFactorOptionsEnabled(false);
                }

                m_customPerformanceFactor.setEnabled(e.getSource() == m_performanceFactorCustom);
                setValue(super.m_field, super.m_value);
                setPanelDirty(true);
            }
        }
    }

    /**
     * Writes no value of its own. When the performance factor option is chosen it enables the
     * sub-options and makes the selected sub-option's listener write its ETC type, as if that
     * radio had just been chosen.
     */
    private class UsePerformanceFactorOptionsListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            if (m_suspendListeners)
            {
                return;
            }

            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                setPerformanceFactorOptionsEnabled(true);

                // this is a pretty crappy, but it prevents duplication of
                // a wbs update operation by
                // relying on a the appropriate individual perf factor to
                // perform the value update
                if (m_performanceFactor1.isSelected())
                {
                    fireItemEvent(m_performanceFactor1);
                }
                else if (m_performanceFactorCPI.isSelected())
                {
                    fireItemEvent(m_performanceFactorCPI);
                }
                else if (m_performanceFactorSPI.isSelected())
                {
                    fireItemEvent(m_performanceFactorSPI);
                }
                else if (m_performanceFactorCustom.isSelected())
                {
                    fireItemEvent(m_performanceFactorCustom);
                }
                else
                {
                    // With no sub-option chosen yet, selecting the first factor fires its own
                    // listener through the ButtonGroup, so that one writes its type.
                    m_performanceFactor1.setSelected(true);
                }

                m_customPerformanceFactor.setEnabled(m_performanceFactorCustom.isSelected());
            }
        }

        /**
         * Calls the first registered item listener directly with a synthetic SELECTED event, so it
         * relies on the listener added in addListeners being first on the button.
         */
        private void fireItemEvent(AbstractButton source)
        {
            // fire itemStateChanged() on appropriate listener
            source.getItemListeners()[0].itemStateChanged(new ItemEvent(
                source,
                1,
                source,
                ItemEvent.SELECTED));
        }
    }

    /**
     * When the current node qualifies for the helper, the search starts after it, otherwise at the
     * node itself; if nothing follows, it wraps to the first qualifying node under the root and
     * selects that row.
     */
    public void jumpToNextNode()
    {
        GanttTreeNode node = m_navigationHelper.getNextNode(m_navigationHelper.isNodeValid(m_node)
            ? m_navigationHelper.getNext(m_node)
            : m_node);

        if (node == null)
        {
            // get the first wbs
            node = m_navigationHelper.getNextNode(m_context.getGanttContainer().getRootNode());
        }
        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }

    public void jumpToPrevNode()
    {
        // Searches backward from the node before the current one; if nothing precedes it, it wraps
        // to the last leaf of the tree and searches backward from there.
        GanttTreeNode node = m_navigationHelper.getPreviousNode(m_navigationHelper.getPrevious(m_node));
        if (node == null)
        {
            // get the last wbs
            node = m_navigationHelper.getPreviousNode((GanttTreeNode)m_context.getGanttContainer().getRootNode().getLastLeaf());
        }
        m_navigationHelper.selectRowInTree(node, m_context.getGanttContainer());
    }

    /**
     * Does nothing unless the user confirms. It then copies the settings down to every descendant
     * of the edited WBS and marks the panel dirty.
     */
    public void applyEarnedValueSettingsToChildren()
    {
        try
        {
            int i = JOptionPane.showConfirmDialog(
                this,
                m_localizer.getLocalString("gantt.earnedvalue.message"), //$NON-NLS-1$
                m_localizer.getLocalString("title.primavera"), //$NON-NLS-1$
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);

            if (i == JOptionPane.YES_OPTION)
            {
                // The map goes from a WBS id to the set of its child records and is built from
                // every Projwbs in the shared store.
                Map map = WbsHierarchyUtil.buildParentToChildMap(
                    m_context.getRemoteDataStore().getBusinessObjects(
                        Projwbs.class));

                Projwbs projwbs = getProjwbs();
                // The local record, including any edits not yet applied, is the base, and the
                // descendants come from the shared store.
                applyToChildren(
                    (Set<Projwbs>)map.get(projwbs.getWbsId()),
                    map,
                    projwbs);

                setPanelDirty(true);
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first over the parent-to-child map: each child is synced from the same base record and
     * then its own children are processed. A null set marks a leaf and ends the recursion.
     */
    private void applyToChildren(Set<Projwbs> children,
        Map<String, Set<Projwbs>> parentMap, Projwbs baseWbs)
        throws PhoenixException
    {
        if (children == null)
        {
            return;
        }

        Iterator<Projwbs> iter = children.iterator();
        Projwbs wbs;
        while (iter.hasNext())
        {
            wbs = iter.next();
            SyncWbsHelper.syncEarnedValueSettings(baseWbs, wbs);
            applyToChildren(parentMap.get(wbs.getWbsId()), parentMap, baseWbs);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.pvapplets.activities.dialogs.EasyEditPanel#setIgnoreTableEvents
     * (boolean)
     */
    public void setIgnoreTableEvents(boolean ignoreEvents)
    {
    }
}
