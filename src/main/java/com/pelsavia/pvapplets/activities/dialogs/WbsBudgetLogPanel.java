/*
 * Shows the budget change log of one WBS node in an editable table, with an editable original
 * budget field and two read-only labels for the current and proposed budgets. loadData fetches
 * logs through a remote loader into a local data store. It then drops logs already deleted in the
 * shared gantt data store and overlays unsaved new or edited logs from it. Each log is wrapped in
 * a row type that recomputes the totals after amount or status edits. User edits to the original
 * budget mark the panel dirty through the value listener, except while m_ignoreOrigBudChangeEvents
 * is set during loads. apply writes the original budget back to the node's WBS object before the
 * base class applies the logs.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.BudgetChangeLog;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.value.Cost;
import com.pelsavia.enm.BudgetChangeStatus;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.budgetlog.WbsBudgetLogDataLoader;
import com.pelsavia.pvapplets.activities.budgetlog.WbsBudgetLogModel;
import com.pelsavia.pvapplets.activities.gantt.commands.AddWbsBudgetLogAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.widgets.table.columns.WbsBudgetLogFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.FlowLayout;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

public class WbsBudgetLogPanel extends AbstractWbsEasyEditPanel
  implements PropertyChangeListener
{
  private static final long serialVersionUID = -5177574328119709078L;
  
  /**
   * Used both as the column count of the original budget field and as the width passed to setSize
   * for the two total labels.
   */
  private static int TEXT_FIELD_SIZE = 15;
  
  private JButton m_addLog;
  
  private JButton m_deleteBtn;
  
  /**
   * Holds a Number value rendered and parsed by OriginalBudgetFormatter; its "value" property
   * drives propertyChange.
   */
  protected JFormattedTextField m_originalBudgetTextField;
  
  /**
   * Shows original budget plus approved amounts, or the placeholder text when costs are hidden.
   */
  protected JLabel m_currentBudgetTextField = new JLabel();
  
  /**
   * Shows original budget plus approved and pending amounts, or the placeholder text when costs
   * are hidden.
   */
  protected JLabel m_proposedBudgetTextField = new JLabel();
  
  /**
   * When false, amounts in rows and all three budget fields show placeholder text instead of
   * figures; recomputed on every reloadData.
   */
  private boolean m_canViewCosts = false;
  
  /**
   * Set only by propertyChange and cleared only by reloadData; it makes isPanelDirty true and lets
   * applyToGantt write the field back.
   */
  private boolean m_originalBudgetChanged = false;
  
  /**
   * True while the panel loads data itself, so setValue calls on the original budget field are not
   * taken as user edits.
   */
  private boolean m_ignoreOrigBudChangeEvents = false;
  
  public WbsBudgetLogPanel(ActivityGanttTreeNode node, GanttContext ganttContext)
  {
    super(node, ganttContext);
    
    // Permissions are computed before the field and toolbar are built, because createTopBar and
    // initializeButtons read m_canEdit.
    m_canEdit = canEdit();
    
    m_canViewCosts = canViewCosts();
    
    m_title = m_context.getLocalizer().getLocalString("tab.wbsdetails.budgetlog");
    
    m_table = new JTable();
    
    m_fieldList = new WbsBudgetLogFieldList(m_context.getGanttContainer().getLocalizer());
    
    m_originalBudgetTextField = new JFormattedTextField(new OriginalBudgetFormatter(
      m_session.getFormatter()));
    m_originalBudgetTextField.setColumns(TEXT_FIELD_SIZE);
    
    // Listening only to "value" means propertyChange sees committed values, not each keystroke.
    m_originalBudgetTextField.addPropertyChangeListener("value", this);
  }
  
  /**
   * Adds a row of three bold label/value pairs above the toolbar; the original budget field is
   * editable only with edit rights.
   */
  protected void createTopBar()
  {
    super.createTopBar();
    
    JPanel topRowPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 20, 5));
    topRowPanel.setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
    
    m_originalBudgetTextField.setEditable(m_canEdit);
    
    m_currentBudgetTextField.setSize(TEXT_FIELD_SIZE, 
      m_currentBudgetTextField.getHeight());
    m_proposedBudgetTextField.setSize(TEXT_FIELD_SIZE, 
      m_proposedBudgetTextField.getHeight());
    
    topRowPanel.add(getLabel("tab.wbsdetails.budgetlog.originalbudget"));
    topRowPanel.add(m_originalBudgetTextField);
    topRowPanel.add(getLabel("tab.wbsdetails.budgetlog.currentbudget"));
    topRowPanel.add(m_currentBudgetTextField);
    topRowPanel.add(getLabel("tab.wbsdetails.budgetlog.proposedbudget"));
    topRowPanel.add(m_proposedBudgetTextField);
    
    m_toolbarPanel.add(topRowPanel, "North");
  }
  
  private JLabel getLabel(String text)
  {
    JLabel label = new JLabel(m_context.getLocalizer().getLocalString(text));
    label.setFont(label.getFont().deriveFont(Font.BOLD));
    
    return label;
  }
  
  /**
   * Editing needs a valid node, a project that is neither locked nor managed by MS Project, and
   * the financial change privilege for this WBS; any exception gives false.
   */
  protected boolean canEdit()
  {
    try
    {
      if (!isValidNode()) {
        return false;
      }
      UserAccessControl uac = (UserAccessControl)
        getGanttDataStore().getProperty("user_privileges");
      String projectId = getProjectId();
      String wbsId = getWbsId();
      boolean isProjectLocked = (uac.isMSProjectManaged(projectId)) || 
        (uac.isProjectLocked(projectId));
      
      return (!isProjectLocked) && (uac.canChangeFinancial(wbsId));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * The flag is raised around the base initialization so value changes made while data is first
   * loaded do not mark the panel dirty.
   */
  protected void initData()
  {
    m_ignoreOrigBudChangeEvents = true;
    super.initData();
    m_ignoreOrigBudChangeEvents = false;
  }
  
  /**
   * Unlike canEdit, this defaults to true for an invalid node or a failed privilege lookup, so
   * only an explicit canViewFinancial denial hides costs.
   */
  private boolean canViewCosts()
  {
    try
    {
      if (!isValidNode()) {
        return true;
      }
      UserAccessControl uac = (UserAccessControl)
        getGanttDataStore().getProperty("user_privileges");
      String wbsId = getWbsId();
      
      return uac.canViewFinancial(wbsId);
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
    return true;
  }
  
  /**
   * Change numbers that do not parse as integers are ignored. For example, rows numbered 1, 2 and
   * 4 give 3, and an empty table gives 1.
   */
  private int getNextChangeNumber()
  {
    Integer largest = Integer.valueOf(1);
    List<BOTableRow> allRows = m_model.getAllRows();
    Set<Integer> currentIds = new HashSet();
    try
    {
      if (allRows != null) {
        for (BOTableRow row : allRows)
        {
          String tmp = row.getBusinessObject().getValue(BudgetChangeLogDef.FLD_ChangeNumber);
          try
          {
            Integer i = Integer.valueOf(tmp);
            currentIds.add(i);
          }
          catch (NumberFormatException nfe) {}
        }
      }
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
    // smallest positive number not yet used by a row
    while (currentIds.contains(largest)) {
      largest = Integer.valueOf(largest.intValue() + 1);
    }
    return largest.intValue();
  }
  
  public void deleteRow()
  {
    // The base class removes the row first, so the totals recomputed below no longer include it;
    // if recalculation fails, the labels keep their old values.
    super.deleteRow();
    try
    {
      recalcBudgetLogs();
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Stopping an active cell edit first commits the typed value into the model before the dirty
   * check, so it is not lost.
   */
  public void apply()
  {
    if (m_table.isEditing()) {
      m_table.getCellEditor().stopCellEditing();
    }
    // Nothing is applied when no rows were deleted and nothing is dirty. The deleted list is
    // cleared only after a successful pass through this branch.
    if ((m_deletedBOs.size() > 0) || (isPanelDirty()))
    {
      applyToGantt(BudgetChangeLog.class);
      
      m_deletedBOs.clear();
    }
  }
  
  protected boolean applyToGantt(Class<? extends BusinessObject> clz)
  {
    try
    {
      // The field's formatted text is written, not its value, and only after a user edit with edit
      // rights; a failure is printed and the base apply still runs.
      if ((m_canEdit) && (m_originalBudgetChanged)) {
        m_node.getProjwbs().setOriginalBudget(m_originalBudgetTextField.getText());
      }
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
    return super.applyToGantt(clz);
  }
  
  protected boolean isPanelDirty()
  {
    return (m_originalBudgetChanged) || (super.isPanelDirty());
  }
  
  /**
   * The buttons are created first because both the toolbar and the menu reuse their actions, so
   * enabling an action affects both places at once.
   */
  protected void createToolbar()
  {
    initializeButtons();
    
    m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, 
      UIConstants.TOOLBAR_GRADIENT_END_COLOR);
    m_toolbar.add(m_addLog);
    m_toolbar.add(m_deleteBtn);
    

    m_toolbar.add(m_prevNode);
    m_toolbar.add(m_nextNode);
    
    UIConstants.adjustToolbarMargin(m_toolbar, true);
    

    m_JMenu = new JMenu();
    
    m_JMenu.add(new JMenuItem(m_addLog.getAction()));
    
    m_JMenu.add(new JMenuItem(m_deleteBtn.getAction()));
    

    m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
    m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
    

    initKeyStroke();
  }
  
  private void initializeButtons()
  {
    m_addLog = ((JButton)ButtonFactory.getButton(new AddWbsBudgetLogAction(this, 
      m_context)));
    m_addLog.setText("");
    m_addLog.setEnabled(m_canEdit);
    
    m_deleteBtn = 
      ((JButton)ButtonFactory.getButton(new DeleteEasyEditRowAction(this, 
      m_context)));
    m_deleteBtn.setText("");
    m_deleteBtn.setEnabled(m_canEdit);
  }
  
  protected Class<? extends BusinessObject> getBOType()
  {
    return BudgetChangeLog.class;
  }
  

  protected String getColumnsType()
  {
    return null;
  }
  
  /**
   * Returns null when there is no node or its WBS id cannot be read.
   */
  public AbstractRemoteDataLoader getDataLoader()
  {
    if (m_node != null) {
      try
      {
        String wbsId = m_node.getProjwbs().getValue(ProjwbsDef.FLD_WbsId);
        return new WbsBudgetLogDataLoader(wbsId, m_session);
      }
      catch (PhoenixException e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }
  
  public String getIcon()
  {
    return "budget_log.gif";
  }
  
  protected String getPanelKey()
  {
    return BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME;
  }
  
  protected void initializeColumns()
  {
    m_fieldList.initDefaultFields();
  }
  
  protected void initializeModel(List<BOTableRow> rows)
  {
    // The model keeps rows ordered by BudgetLogComparator, meaning by change date, and receives
    // the edit right so it can lock cells.
    m_model = new WbsBudgetLogModel(getDisplayColumns(m_fieldList
      .getDefaultFields(), m_fieldList), new BudgetLogComparator(), 
      m_canEdit);
    



    populateModel(rows);
    


    m_table.setModel(m_model);
  }
  
  /**
   * The order matters: the remote store is loaded, logs deleted in the gantt store are removed,
   * then local new or edited logs are overlaid. Only then are rows built. On any exception, the
   * rows built so far are returned.
   */
  protected List<BOTableRow> loadData()
  {
    List<BOTableRow> list = new ArrayList();
    if (isValidNode()) {
      try
      {
        m_dataStore = RemoteRequest.loadData(getDataLoader());
        initBOFormatting();
        

        removeDeletedLogsFromDS();
        

        addNewOrModifiedDocsFromDS();
        
        Set<BudgetChangeLog> logs = (Set<BudgetChangeLog>) (Set) m_dataStore.getBusinessObjects(
          BudgetChangeLog.class);
        Iterator<BudgetChangeLog> iter = logs.iterator();
        while (iter.hasNext())
        {
          BudgetChangeLog log = iter.next();
          BOTableRowImpl impl = new WbsBudgetLogTableRowImpl();
          impl.setBusinessObject(log);
          list.add(impl);
        }
        // The field must hold its value before rollupCurrentProposedBudget runs, because the
        // rollup parses the field's text as the original budget.
        if (m_canViewCosts)
        {
          m_originalBudgetTextField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
          m_originalBudgetTextField.setValue(getBO().getRawDouble(
            ProjwbsDef.FLD_OriginalBudget));
        }
        else
        {
          // PERSIST keeps the placeholder text on focus loss; COMMIT_OR_REVERT would fall back to
          // the null value, which the formatter shows as zero.
          m_originalBudgetTextField.setFocusLostBehavior(JFormattedTextField.PERSIST);
          m_originalBudgetTextField.setValue(null);
          m_originalBudgetTextField.setText("-- -- --");
        }
        
        rollupCurrentProposedBudget(list);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return list;
  }
  
  /**
   * The original budget is parsed from the field's text, so an unapplied edit is already included.
   * For example, original 1000 with one approved +200 and one pending +50 gives current 1200 and
   * proposed 1250. Other statuses add nothing.
   */
  private void rollupCurrentProposedBudget(List<BOTableRow> rows)
    throws PhoenixException
  {
    if (!m_canViewCosts)
    {
      m_currentBudgetTextField.setText("-- -- --");
      m_proposedBudgetTextField.setText("-- -- --");
      return;
    }
    Formatter formatter = m_session.getFormatter();
    Cost originalBudget = formatter.stringToCost(m_originalBudgetTextField
      .getText());
    Cost proposedBudget = new Cost(originalBudget);
    Cost currentBudget = new Cost(originalBudget);
    for (BOTableRow row : rows)
    {
      BusinessObject bo = row.getBusinessObject();
      String status = bo.getRawString(BudgetChangeLogDef.FLD_BudgetChangeStatus);
      double cost = bo.getRawDouble(BudgetChangeLogDef.FLD_Amount);
      if (status.equals(BudgetChangeStatus.APPROVED.toString()))
      {
        currentBudget.setDoubleValue(currentBudget.doubleValue() + cost);
        proposedBudget.setDoubleValue(proposedBudget.doubleValue() + cost);
      }
      else if (status.equals(BudgetChangeStatus.PENDING.toString()))
      {
        proposedBudget.setDoubleValue(proposedBudget.doubleValue() + cost);
      }
    }
    m_currentBudgetTextField.setText(formatter.costToString(currentBudget));
    m_proposedBudgetTextField.setText(formatter.costToString(proposedBudget));
  }
  
  /**
   * Local copies win. A log the remote store also holds is replaced by the gantt store's version.
   * A log unknown to it is added only if its primary key is negative and its WBS id matches this
   * node; logs of other WBS nodes are skipped.
   */
  protected void addNewOrModifiedDocsFromDS()
    throws Exception
  {
    Set<BudgetChangeLog> modifiedLogs = (Set<BudgetChangeLog>) (Set)
      getGanttDataStore().getBusinessObjects(BudgetChangeLog.class
      );
    Iterator<BudgetChangeLog> iter = modifiedLogs.iterator();
    while (iter.hasNext())
    {
      BudgetChangeLog log = iter.next();
      BudgetChangeLog businessObject = m_dataStore
        .getBusinessObject(BudgetChangeLog.class, log.getObjectId());
      if (businessObject != null)
      {
        m_dataStore.removeBusinessObject(businessObject);
        m_dataStore.addBusinessObject(log);
      }
      else if ((log.getObjectId().getPrimaryKeyValue() < 0L) && 
        (log.getWbsId().equals(
        m_node.getProjwbs().getRawString(ProjwbsDef.FLD_WbsId))))
      {
        m_dataStore.addBusinessObject(log);
      }
    }
  }
  
  /**
   * Drops from the freshly loaded store any log the gantt store marks as deleted but not yet
   * saved, so it does not reappear in the table.
   */
  private void removeDeletedLogsFromDS()
    throws PhoenixException
  {
    Set<BudgetChangeLog> deletedLogs = (Set<BudgetChangeLog>) (Set)
      getGanttDataStore().getDeletedBusinessObjects(BudgetChangeLog.class
      );
    Iterator<BudgetChangeLog> iter = deletedLogs.iterator();
    while (iter.hasNext())
    {
      BudgetChangeLog log = iter.next();
      BudgetChangeLog businessObject = m_dataStore
        .getBusinessObject(BudgetChangeLog.class, log.getObjectId());
      if (businessObject != null) {
        m_dataStore.removeBusinessObject(businessObject);
      }
    }
  }
  
  /**
   * Switches the panel to another node. The ignore flag stays raised across the whole reset and
   * load, so clearing and refilling the field never sets m_originalBudgetChanged.
   */
  public void reloadData(ActivityGanttTreeNode node)
  {
    m_node = node;
    m_dataStore = null;
    
    m_ignoreOrigBudChangeEvents = true;
    m_originalBudgetChanged = false;
    m_originalBudgetTextField.setText("");
    m_currentBudgetTextField.setText("");
    m_proposedBudgetTextField.setText("");
    
    m_model.removeAllRows();
    
    // Permissions depend on the node, so they are recomputed and pushed to the field and the model
    // before rows are loaded.
    m_canEdit = canEdit();
    m_canViewCosts = canViewCosts();
    
    m_originalBudgetTextField.setEditable(m_canEdit);
    ((WbsBudgetLogModel)m_model).setCanEditWbs(m_canEdit);
    
    // Refreshes the add and delete action states for the emptied table.
    rowSelectionChanged(0);
    
    if (isValidNode()) {
      populateModel(loadData());
    }
    m_ignoreOrigBudChangeEvents = false;
  }
  
  /**
   * Adding needs only edit rights; deleting also needs at least one selected row.
   */
  protected void rowSelectionChanged(int row)
  {
    super.rowSelectionChanged(row);
    
    m_ComponentAssociationManager.setEnabled(m_addLog.getAction(), m_canEdit);
    m_ComponentAssociationManager.setEnabled(m_deleteBtn.getAction(), 
      (m_table.getSelectedRowCount() > 0) && (m_canEdit));
  }
  
  /**
   * Creates a pending log with amount 0 and today's date for the current WBS and project. It takes
   * the next free change number and a new id from the gantt data store, then appends the row and
   * selects the last table row.
   */
  public void addWbsBudgetLog()
  {
    try
    {
      // clear milliseconds, seconds, minutes, hour and AM/PM
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MILLISECOND, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MINUTE, 0);
      
      // Setting the 12-hour HOUR to 0 together with AM gives 00:00 of the current day.
      cal.set(Calendar.HOUR, 0);
      cal.set(Calendar.AM_PM, Calendar.AM);
      
      BudgetChangeLog budgetLog = new BudgetChangeLog(m_session);
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_Amount, "0.0");
      
      budgetLog.setWbsId(m_node.getProjwbs().getRawString(WBSDef.FLD_WbsId));
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_ChangeDate, new Timestamp(cal.getTime().getTime()));
      
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_Responsible, null);
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_BudgetChangeStatus, 
        BudgetChangeStatus.PENDING.toString());
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_Reason, null);
      budgetLog.setRawValue(BudgetChangeLogDef.FLD_ChangeNumber, Integer.valueOf(
        getNextChangeNumber()));
      

      budgetLog.setObjectId(getGanttDataStore().getNewObjectId());
      
      budgetLog.setProjectId(m_node.getProjwbs().getRawString(WBSDef.FLD_ProjectId));
      WbsBudgetLogTableRowImpl tr = new WbsBudgetLogTableRowImpl();
      tr.setBusinessObject(budgetLog);
      
      m_model.addTableRow(tr);
      
      m_table.setRowSelectionInterval(m_model.getRowCount() - 1, 
        m_model.getRowCount() - 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Recomputes the totals from every row currently in the model, including unsaved ones.
   */
  protected void recalcBudgetLogs()
    throws PhoenixException
  {
    rollupCurrentProposedBudget(m_model.getAllRows());
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    if ((!m_ignoreOrigBudChangeEvents) && 
      (source == m_originalBudgetTextField))
    {
      Object oldValue = evt.getOldValue();
      Object newValue = evt.getNewValue();
      // Only a non-null value that differs from the old one counts, and only with edit rights; the
      // flag then stays set until the next reloadData.
      if ((m_canEdit) && (newValue != null) && (!newValue.equals(oldValue)))
      {
        m_originalBudgetChanged = true;
        setPanelDirty(true);
      }
    }
  }
  
  /**
   * Converts between the field's text and a Cost using the session formatter. Empty text becomes a
   * zero cost and null renders as zero.
   */
  private class OriginalBudgetFormatter extends JFormattedTextField.AbstractFormatter
  {
    private static final long serialVersionUID = -5659562626727257449L;
    private final Formatter m_formatter;
    
    public OriginalBudgetFormatter(Formatter formatter)
    {
      m_formatter = formatter;
    }
    
    public Object stringToValue(String text)
      throws ParseException
    {
      if ((text == null) || (text.length() == 0)) {
        return new Cost(0.0);
      }
      try
      {
        return m_formatter.stringToCost(text);
      }
      catch (PhoenixException pe)
      {
        // Shows the parse error to the user, then rethrows it as a ParseException so the field
        // rejects the text.
        JOptionPane.showMessageDialog(m_originalBudgetTextField, pe
          .getMessage(), m_context.getLocalizer().getLocalString(
          "title.primavera"), JOptionPane.ERROR_MESSAGE);
        
        ParseException parseEx = new ParseException(pe.getMessage(), 0);
        parseEx.initCause(pe);
        throw parseEx;
      }
    }
    
    public String valueToString(Object value)
      throws ParseException
    {
      try
      {
        if (value == null) {
          return m_formatter.costToString(new Cost(0.0));
        }
        Cost c = new Cost((Number)value);
        return m_formatter.costToString(c);
      }
      catch (PhoenixException pe)
      {
        ParseException parseEx = new ParseException(pe.getMessage(), 0);
        parseEx.initCause(pe);
        throw parseEx;
      }
    }
  }
  
  /**
   * Row type used for log rows. After an amount or status edit it refreshes the budget totals. It
   * hides amounts from users without cost privileges.
   */
  private class WbsBudgetLogTableRowImpl
    extends BOTableRowImpl
  {
    protected void updateValue(Object value, String fieldName)
      throws PhoenixException
    {
      super.updateValue(value, fieldName);
      if ((fieldName.equals(BudgetChangeLogDef.FLD_Amount)) || 
        (fieldName.equals(BudgetChangeLogDef.FLD_BudgetChangeStatus))) {
        recalcBudgetLogs();
      }
    }
    
    public Object getValue(String fieldName)
    {
      // hide amounts from users without cost privileges
      if ((fieldName.equals(BudgetChangeLogDef.FLD_Amount)) && (!m_canViewCosts)) {
        return "-- -- --";
      }
      return super.getValue(fieldName);
    }
  }
  
  /**
   * Orders rows by change date, earliest first; a PhoenixException while reading either date makes
   * the two rows compare as equal.
   */
  private static class BudgetLogComparator
    implements Serializable, Comparator<BOTableRow>
  {
    private static final long serialVersionUID = 7727863291583060094L;
    
    public int compare(BOTableRow row1, BOTableRow row2)
    {
      try
      {
        Timestamp ts1 = (Timestamp)row1.getBusinessObject().getRawValue(BudgetChangeLogDef.FLD_ChangeDate);
        
        Timestamp ts2 = (Timestamp)row2.getBusinessObject().getRawValue(BudgetChangeLogDef.FLD_ChangeDate);
        
        return ts1.compareTo(ts2);
      }
      catch (PhoenixException pe) {}
      return 0;
    }
  }
}
