package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.ActivityStep;
import com.pelsavia.bo.schema.client.ActivityStepTemplateItem;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.guisupport.activities.data.ActivityStepDataLoader;
import com.pelsavia.guisupport.activities.data.StepTemplateDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.StepsHelper;
import com.pelsavia.pvapplets.activities.gantt.commands.AddActivityStepAction;
import com.pelsavia.pvapplets.activities.gantt.commands.AddStepFromTemplateAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.gantt.commands.MoveDownStepAction;
import com.pelsavia.pvapplets.activities.gantt.commands.MoveUpStepAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.EasyEditTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.ActivityStepFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Panel for displaying/editing steps in a table.
 */
public class EditStepsPanel
  extends AbstractEasyEditPanel
{
  ////////////////////////////////////////////////////////////////
  // CONSTANTS
  ////////////////////////////////////////////////////////////////

  /**
   * Static variable used for <code>ObjectOutputStream</code> and
   * <code>ObjectInputStream</code>.
   */
  private static final long serialVersionUID = -495792344136343842L;

  ////////////////////////////////////////////////////////////////
  // Instance Variables
  ////////////////////////////////////////////////////////////////
  /**
   * The add step button.
   */
  private JButton m_addStep;

  /**
   * The delete step button.
   */
  private JButton m_deleteStep;



  /**
   * The shift up step button.
   */
  private JButton m_shiftUp;

  /**
   * The shift down step button.
   */
  private JButton m_shiftDown;

  /**
   * The add step from template button.
   */
  private JButton m_addStepTemplate;

  /**
   * The drop down column menu button.
   */
  private DropDownButton m_columnsBtn;

  ////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////

  /**
   * Constructor.
   *
   * @param node  The tree node selected in the tree panel at the left.
   * @param context  The context object for Gantt Charts.
   */
  public EditStepsPanel(
    ActivityGanttTreeNode node,
    GanttContext          context)
  {
    super(node, context);

    m_canEdit = canEdit();

    m_title = context.getGanttContainer().getLocalizer().getLocalString(
      "tab.activity.steps");

    m_fieldList = new ActivityStepFieldList(
        m_context.getGanttContainer().getLocalizer());
  }


  ////////////////////////////////////////////////////////////////
  // Protected Methods
  ////////////////////////////////////////////////////////////////

  /**
   * Creates the table model, fills it with the given rows and sets it on the
   * table.
   */
  protected void initializeModel(List<BOTableRow> data)
  {
    m_model = new EasyEditTableModel(
      getDisplayColumns(m_currentColumns, m_fieldList),
      new ActivityStepComparator(),
      m_canEdit);

    populateModel(data);
    m_table.setModel(m_model);
  }

  /**
   * Initializes the data and creates the columns drop down.
   */
  protected void initData()
  {
    super.initData();
    createColumnDropDown();
  }


  /**
   * Reloads the panel data.  Setup the table model.
   *
   * @param node  Tree node selected in the Gantt Chart tree at the left side
   *   of the GanttChart container.
   */
  public void reloadData(ActivityGanttTreeNode node)
  {
    m_node = node;
    // The old panel store is cleared here, and loadData only fills it again for a node that is not
    // a group.
    m_dataStore = null;

    // Clear out the table model.
    m_model.removeAllRows();

    // Now we can check to see if we can edit the panel.
    m_canEdit = canEdit();
    ((EasyEditTableModel)m_model).setCanEdit(m_canEdit);
    // Row 0 is passed after the model was emptied, so that the buttons are enabled for the new
    // edit rights.
    rowSelectionChanged(0);


    if (!m_node.isGroup())
    {
      populateModel(loadData());
    }
  }

  /**
   * Gets the key of this panel.
   */
  protected String getPanelKey()
  {
    return ActivityDef.FLD_StepList;

  }

  protected void createToolbar()
  {
    initializeButtons();

    m_toolbar = new GradientToolbar(
      UIConstants.TOOLBAR_GRADIENT_START_COLOR,
      UIConstants.TOOLBAR_GRADIENT_END_COLOR);


    m_toolbar.add(m_addStep);
    m_toolbar.add(m_addStepTemplate);
    m_toolbar.add(m_deleteStep);
    m_toolbar.add(m_shiftUp);
    m_toolbar.add(m_shiftDown);
    m_toolbar.add(m_columnsBtn);

    m_toolbar.add(m_prevNode);
    m_toolbar.add(m_nextNode);

    UIConstants.adjustToolbarMargin(m_toolbar, true);

    m_JMenu = new JMenu();
    m_JMenu.add(new JMenuItem(m_addStep.getAction()));
    m_JMenu.add(new JMenuItem(m_addStepTemplate.getAction()));
    m_JMenu.add(new JMenuItem(m_deleteStep.getAction()));
    m_JMenu.add(new JMenuItem(m_shiftUp.getAction()));
    m_JMenu.add(new JMenuItem(m_shiftDown.getAction()));
    m_JMenu.add(new JMenuItem(m_columnsBtn.getAction()));
    m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
    m_JMenu.add(new JMenuItem(m_nextNode.getAction()));

    initKeyStroke();
  }


  /**
   * @see com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel#getDeleteMessage()
   */
  protected String getDeleteMessage()
  {
    return "editor.delete.step";
  }

  ////////////////////////////////////////////////////////////////
  // Private Methods
  ////////////////////////////////////////////////////////////////

  /**
   * Initializes the Add step, Delete step, Shift up, Shift down, and Add step
   * from template buttons.
   */
  private void initializeButtons()
  {
    m_addStep = (JButton)ButtonFactory.getButton(
      new AddActivityStepAction(this, m_context));
    m_addStep.setText("");
    m_addStep.setEnabled(m_canEdit);

    m_deleteStep = (JButton)ButtonFactory.getButton(
      new DeleteEasyEditRowAction(this, m_context));
    m_deleteStep.setText("");
    // Deleting needs an existing selection; the shift buttons start disabled until a row is
    // selected.
    m_deleteStep.setEnabled(m_canEdit && m_table.getSelectedRowCount() > 0);

    m_shiftUp = (JButton)ButtonFactory.getButton(
      new MoveUpStepAction(this, m_context));
    m_shiftUp.setText("");
    m_shiftUp.setEnabled(false);

    m_shiftDown = (JButton)ButtonFactory.getButton(
      new MoveDownStepAction(this, m_context));
    m_shiftDown.setText("");
    m_shiftDown.setEnabled(false);

    m_addStepTemplate = (JButton)ButtonFactory.getButton(
      new AddStepFromTemplateAction(this, m_context));
    m_addStepTemplate.setText("");
    m_addStepTemplate.setEnabled(m_canEdit);

    //Columns button
    Icon columnIcon = ImageIconFactory.getInstance().getImageIcon(
                                                       "columns_menu.gif");
    m_columnsBtn    = new DropDownButton(m_menu, columnIcon, columnIcon);
    m_columnsBtn.setText("");
    m_columnsBtn.setEnabled(true);
  }


  /**
   * Initializes the columns to be displayed and loads the saved or default
   * columns.
   */
  protected void initializeColumns()
  {
    m_fieldList.initDefaultFields();

    // Saved columns are loaded only when no columns are set yet, so columns already chosen in this
    // session are kept.
    if((m_currentColumns == null) ||
      (m_currentColumns.isEmpty()))
    {
      loadSavedColumns(getColumnsType());
    }
  }
  /**
   * Loads the panel data.
   *
   * @return  The list of built <code>BOTableRow</code> objects for the
   *   panel data.
   */
  protected List<BOTableRow> loadData()
  {
    List<BOTableRow> data = new ArrayList<BOTableRow>();

    if (!m_node.isGroup())
    {
      try
      {
        // Reload the dataSet
        m_dataStore = RemoteRequest.loadData(
          (ActivityStepDataLoader)getDataLoader());
        initBOFormatting();

        // delete the deleted BOs in DS
        removeDeletedStepsFromDS();
        // add modified activity step data  to DS
        addNewOrModifiedStepsFromDS();


        BusinessObject   currentBO;
        // The raw Set cast is needed because the store returns the business objects without the
        // step type; every element is treated as an ActivityStep.
        Set<ActivityStep> boSet = (Set<ActivityStep>)(Set)m_dataStore.getBusinessObjects(ActivityStep.class);
        Collection<ActivityStep>       bos      = boSet;


        //
        // Build a table row for each step in the data store
        //
        Iterator<ActivityStep> iterator = bos.iterator();
        while (iterator.hasNext())
        {
          // Get the current bo in the Set
          currentBO = iterator.next();

          // Create a new TableRow
          BOTableRowImpl obj = new BOTableRowImpl();

          // Set the business object
          obj.setBusinessObject((ActivityStep)currentBO);

          // Add the row to the list of rows
          data.add(obj);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    return data;
  }

  private void removeDeletedStepsFromDS()
    throws PhoenixException
  {
     // remove the deleted activity steps
    Set<ActivityStep> bos = (Set<ActivityStep>)(Set)getGanttDataStore().getDeletedBusinessObjects(
        ActivityStep.class);
    for (ActivityStep bo: bos)
    {
      ActivityStep aStep  =  m_dataStore.getBusinessObject(ActivityStep.class ,
          bo.getObjectId());
      if(aStep != null)
      {
        m_dataStore.removeBusinessObject(aStep);
      }// if there is activity step exists
    }
  }


  /**
   * Gets the data loader for this panel.
   *
   * @return  The data loader for this panel.
   */
  public AbstractRemoteDataLoader getDataLoader()
  {
    try
    {
      String activityId = m_node.getBO().getValue(
        ActivityDef.FLD_ActivityId);
      return new ActivityStepDataLoader(activityId, m_session,
                                        getLoadFields(getColumnsType()));
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
    }

    // Null is returned when the activity id cannot be read; loadData casts the result and would
    // then fail inside its own try block.
    return null;
  }
  /**
   * Replaces steps in the panel data store with the ones modified in the
   * Gantt data store and adds the new steps of the current activity.
   */
  private void addNewOrModifiedStepsFromDS()
    throws Exception
  {
    // add modified or newly added ones back to the DS
    Set<ActivityStep> bos = (Set<ActivityStep>)(Set)getGanttDataStore().getBusinessObjects(
        ActivityStep.class);
    for (ActivityStep aStep: bos)
    {
      ActivityStep aStepInDS = m_dataStore.getBusinessObject(
          ActivityStep.class,
          aStep.getObjectId());

      // if there is activity step exists
      if (aStepInDS != null)
      {
         // remove the old step
        m_dataStore.removeBusinessObject(aStepInDS);
        // add the newly added one first
        m_dataStore.addBusinessObject(aStep);

      }
      else if (aStep.getObjectId().getPrimaryKeyValue() < 0 &&
               aStep.getActivityId().equals(m_node.getBO().getRawString(
                   ActivityDef.FLD_ActivityId)))
      {
        m_dataStore.addBusinessObject(aStep);// add a newly add activity step to the activty step list
      }

    }
  }


  public void apply()
  {
    // A cell still being edited is committed first, so that its value is included in the dirty
    // check and in what is applied.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();

    // Nothing is sent to the Gantt when there are no deletions and no edits.
    if ((m_deletedBOs.size() > 0) || (isPanelDirty()))
    {
      if (applyToGantt(ActivityStep.class))
      {
        // The step name column in the Gantt is refreshed only when applying succeeded.
        updateColumnInGantt(ActivityDef.FLD_StepList, ActivityStepDef.FLD_ActivityStepName);
      }

      // clear the deleted bos
      m_deletedBOs.clear();
    }
  }

  /**
   * Shows the step template pick dialog for adding steps based on step
   * templates.
   */
  public void showStepTemplatePickDialog()
  {
    try
    {
      // Title of the Dialog
      String title = m_context.getGanttContainer().getLocalizer().
        getLocalString("gantt.easyedit.activitysteps.title");

      // Create a pick list of steps templates
      PickDialog pd = PickDialogFactory.getDialogForType(
        this,
        ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME,
        "",
        m_context.getGanttContainer().getGanttProperties(),
        m_dataStore,
        m_context.getGanttContainer().getLocalizer(),
        m_toolbar);
      pd.setTitle(title);

      // Show the dialog
      pd.setVisible(true);

      // Disable the add step from template button.
      m_addStepTemplate.setEnabled(false);

      // Set the flag that indicates the pick list is visible.  While set, the
      // add step from template button stays disabled.
      m_picklistVisible = true;

      // Both closing and closed reset the flag and the buttons, because a dialog can be closed
      // without a windowClosing event, for example when it is disposed directly.
      pd.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            // Reset the pick list visible flag when the pick dialog closes.
            m_picklistVisible = false;

            // Reset the enable state of the buttons.
            rowSelectionChanged(0);
          }

          public void windowClosed(WindowEvent e)
          {
            // Reset the pick list visible flag when the pick dialog closes.
            m_picklistVisible = false;

            // Reset the enable state of the buttons.
            rowSelectionChanged(0);
          }
        });

      // Add the single assignment listener.  When a step template is picked,
      // its steps are added.
      pd.addSingleAssignmentListener(new SingleAssignmentListener()
        {
          public void assignObject(ObjectIdType obj, Map<String,Serializable> props)
          {
            addFromStepTemplate(obj.getId());
          }
        });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void addActivityStep()
  {
    try
    {
      if (m_table.isEditing())
      {
        m_table.getCellEditor().stopCellEditing();
      }

      ActivityStep newStep;
      newStep = new ActivityStep(m_session);

      newStep.setRawValue(ActivityStepDef.FLD_ActivityStepName, getUniqueName(
          "(New step)", ActivityStepDef.FLD_ActivityStepName));

      // need to set a negative number.
      newStep.setObjectId(getGanttDataStore().getNewObjectId());
      newStep.setWeight("1.0");
      newStep.setRawValue(ActivityStepDef.FLD_CompleteFlag, "N");
      newStep.setPercentComplete("0");
      String actId = m_node.getBO().getRawString(
        ActivityDef.FLD_ActivityId);
      newStep.setActivityId(actId);
      // The sequence number is computed from all rows currently in the model, so the new step
      // sorts after the existing ones.
      newStep.setSequenceNum(String.valueOf(StepsHelper.
                                            getNewSequenceNumber(
                                                ActivityStepDef.
                                                FLD_SequenceNum,
                                                m_model.getAllRows())));
      newStep.setProjectId(m_node.getBO().getRawString(
          ActivityDef.FLD_ProjectId));

      newStep.getBODef().importUDFFieldDefs(m_udfFieldDefs);
      newStep.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);


      // Create a new TableRow
      BOTableRowImpl obj = new BOTableRowImpl();

      // Set the business object
      obj.setBusinessObject(newStep);

      m_model.addTableRow(obj);
      // The new row is selected at the last index, which assumes addTableRow appends it at the
      // end.
      m_table.setRowSelectionInterval(m_model.getRowCount() - 1,
                                       m_model.getRowCount() - 1);
    }
    catch (PhoenixException pe)
    {
      pe.printStackTrace();
    }
  }

  public void addFromStepTemplate(String stepTemplate)
  {
    try
    {
      Set<ActivityStepTemplateItem> steps;
      Collection<ActivityStepTemplateItem>      templateItems;

      ActivityStepTemplateItem currentItem;

      // Load the items of the selected step template
      steps = (Set<ActivityStepTemplateItem>)(Set)RemoteRequest.loadData(
          new StepTemplateDataLoader(stepTemplate, m_session)).getBusinessObjects(
          ActivityStepTemplateItem.class);

      templateItems = steps;

      // Iterate over all the ActivityStepTemplateItem's
      Iterator<ActivityStepTemplateItem> i = templateItems.iterator();
      while (i.hasNext())
      {
        // Get the current ActivityStepTemplateItem this hash set
        currentItem = i.next();

        m_model.addTableRow(createStepFromTemplateItem(currentItem));
      }

      // Sort the list of steps
      m_model.sortList();

      // Set the selected row to the last row because it has focus
      if (m_model.getRowCount() > 0)
      {
        m_table.setRowSelectionInterval(m_model.getRowCount() - 1,
                                         m_model.getRowCount() - 1);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Gets the icon of this panel.
   */
  public String getIcon()
  {
    return "steps_add.gif";
  }

  /**
   * If the selected row changes, made changes to the GUI.  For example,
   * disable certain buttons and menu items.
   */
  protected void rowSelectionChanged(
    int viewRow)
  {
    // Call the upper method.
    super.rowSelectionChanged(viewRow);

    // Moving up and down is offered only for exactly one selected row, and only when it is not
    // already at the top or bottom of the view.
    boolean singleSelection = m_table.getSelectedRowCount() == 1;
    int numRows = m_model.getRowCount();

    m_ComponentAssociationManager.setEnabled(
      m_deleteStep.getAction(),
      (m_table.getSelectedRowCount() > 0) && m_canEdit);

    m_ComponentAssociationManager.setEnabled(
      m_shiftUp.getAction(),
      (singleSelection && (viewRow > 0) && m_canEdit));

    m_ComponentAssociationManager.setEnabled(
      m_shiftDown.getAction(),
      (singleSelection && (viewRow < (numRows - 1)) && m_canEdit));

    m_ComponentAssociationManager.setEnabled(
      m_addStep.getAction(),
      m_canEdit);

    m_ComponentAssociationManager.setEnabled(
      m_addStepTemplate.getAction(),
      m_canEdit && !m_picklistVisible);
  }

  /**
   * Creates an activity step from an activity step template item object.
   * @param item ActivityStepTemplateItem
   * @return BOTableRow
   */
  private BOTableRow createStepFromTemplateItem(ActivityStepTemplateItem item)
    throws PhoenixException
  {
    ActivityStep newStep = new ActivityStep(m_session);
    BOTableRowImpl tr = new BOTableRowImpl();
    newStep.setActivityStepName(item.getName());
    // Each template item becomes a separate new step with its own Gantt object id; the activity
    // step template item itself is not linked to it.
    newStep.setObjectId(getGanttDataStore().getNewObjectId());
    newStep.setPercentComplete("0");
    newStep.setSequenceNum(item.getSequenceNumber());
    newStep.setValue(ActivityStepDef.FLD_Weight,
                     item.getValue(ActivityStepTemplateItemDef.FLD_Weight));

    newStep.setActivityId(m_node.getBO().
                          getRawString(ActivityDef.FLD_ActivityId));

    newStep.getBODef().importUDFFieldDefs(m_udfFieldDefs);
    newStep.getPrmRowSet().setUDFFieldDefs(m_udfFieldDefs);

    tr.setBusinessObject(newStep);
    return tr;
  }

  /**
   * Gets the business object type shown in this panel.
   */
  protected Class <? extends BusinessObject> getBOType()
  {
    return ActivityStep.class;
  }


   /**
    * @see com.pelsavia.pvapplets.activities.dialogs.AbstractEasyEditPanel#getColumnsType()
    */
   protected String getColumnsType()
   {
     return ActivityViewDef.FLD_SelectedStepsColumns;
   }


  ////////////////////////////////////////////////////////////////
  // INNER CLASSES
  ////////////////////////////////////////////////////////////////

  /**
   * Inner class for comparing ActivityStep objects by Sequence Number.
   */
  private class ActivityStepComparator
    implements Serializable,
               Comparator<BOTableRow>
  {
    /**
     * Compares two ActivityStep objects by sequence number.
     *
     * @param tr1  The first row.
     * @param tr2  The second row.
     *
     * @return  0 if equal, a negative value if the first is less than the
     *   second, or a positive value if the first is greater than the second.
     */
    public int compare(BOTableRow tr1, BOTableRow tr2)
    {
      try
      {
        BusinessObject bo1 = tr1.getBusinessObject();
        BusinessObject bo2 = tr2.getBusinessObject();

        int value1 = bo1.getRawInt(ActivityStepDef.FLD_SequenceNum);
        int value2 = bo2.getRawInt(ActivityStepDef.FLD_SequenceNum);

        // Sequence numbers are subtracted rather than compared, so two values far enough apart to
        // overflow an int would give the wrong sign; equal sequence numbers fall through to a name
        // comparison so that rows with the same number still get a stable order.
        int compare = value1 - value2;

        if (compare == 0)
        {
          // If we are here then the Sequence Numbers are equal in which case
          // we'll compare by the step name.
          compare = (bo1.getRawString(ActivityStepDef.FLD_ActivityStepName)).compareTo(
            bo2.getRawString(ActivityStepDef.FLD_ActivityStepName));
        }

        return compare;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Any failure while reading the fields, such as a missing value, makes the two rows compare
      // as equal instead of stopping the sort.
      return 0;
    }
  }
}
