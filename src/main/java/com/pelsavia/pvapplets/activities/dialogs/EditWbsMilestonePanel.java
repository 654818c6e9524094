/*
 * Edits the milestone steps (WbsStep objects) of the current WBS node in an easy-edit table that
 * shows a percent-complete figure above it. loadData fetches the node's steps into m_dataStore
 * through a remote loader and merges in pending edits from the shared Gantt data store.
 * initializeModel then wraps each step in a row of a model sorted by sequence number. The toolbar
 * actions call addRow, deleteRow and the move/navigation commands, and apply pushes the edits back
 * to the Gantt. The percent label is recomputed after each load, add, delete, and edit of a weight
 * or complete flag. Button enablement follows the selection and the node's edit rights.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.schema.client.WbsStep;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.guisupport.activities.data.WbsStepDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.pvapplets.activities.StepsHelper;
import com.pelsavia.pvapplets.activities.gantt.NextWbsAction;
import com.pelsavia.pvapplets.activities.gantt.PreviousWbsAction;
import com.pelsavia.pvapplets.activities.gantt.commands.AddWbsMilestoneAction;
import com.pelsavia.pvapplets.activities.gantt.commands.DeleteEasyEditRowAction;
import com.pelsavia.pvapplets.activities.gantt.commands.MoveDownStepAction;
import com.pelsavia.pvapplets.activities.gantt.commands.MoveUpStepAction;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.model.EasyEditTableModel;
import com.pelsavia.pvapplets.activities.widgets.table.columns.WbsMilestoneFieldList;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;

public class EditWbsMilestonePanel
    extends AbstractWbsEasyEditPanel
{
    private static final long serialVersionUID = 6660737456742812836L;
    /**
     * The first step addRow creates; every later new step gets a fresh row added to this step's
     * PrmRowSet instead of a standalone object.
     */
    private WbsStep     m_newStep;
    private JButton     m_addStepBtn;
    private JButton     m_deleteBtn;
    private JButton     m_shiftUp;
    private JButton     m_shiftDown;
    /**
     * Built at field initialization so createTopBar can place it; only calcPercentField sets its
     * text.
     */
    private JLabel      m_percentField = new JLabel();

    public EditWbsMilestonePanel(ActivityGanttTreeNode node, GanttContext context)
    {
        super(node, context);
        // Edit rights are read once here and again in reloadData whenever the panel switches to
        // another node.
        m_canEdit = canEdit();
        m_title = m_context.getLocalizer().getLocalString("gantt.wbsmilestone.title");
        
        // The table has no model until initializeModel runs.
        m_table = new JTable();
        m_fieldList = new WbsMilestoneFieldList(m_context.getLocalizer());
    }

    @Override
    public void apply()
    {
        if (m_table.isEditing())
        {
            // Committing an open cell edit first puts the last typed value into the row, so the
            // dirty check below sees it and the value is not lost.
            m_table.getCellEditor().stopCellEditing();
        }
        
        if (m_deletedBOs.size() > 0 || isPanelDirty())
        {
            applyToGantt(WbsStep.class);
            
            // Cleared only after applying, so the next apply does not send the same deletions
            // again.
            m_deletedBOs.clear();
        }
    }

    @Override
    protected void createTopBar()
    {
        super.createTopBar();
        
        // The percent bar sits above the toolbar in m_toolbarPanel and copies the toolbar's
        // preferred size, so the toolbar must already exist when this runs.
        JPanel percentPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 15, 0));
        percentPanel.setBorder(BorderFactory.createEmptyBorder(8, 5, 5, 5));
        percentPanel.setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
        JLabel percentLabel = new JLabel(m_context.getLocalizer().getLocalString("gantt.wbsmilestone.percent"));
        percentLabel.setFont(percentLabel.getFont().deriveFont(Font.BOLD));
        percentPanel.add(percentLabel);
        percentPanel.add(m_percentField);
        percentPanel.setPreferredSize(m_toolbar.getPreferredSize());
        m_toolbarPanel.add(percentPanel, BorderLayout.NORTH);
    }
    
    @Override
    protected void createToolbar()
    {
        // Buttons are icon-only because their text is cleared. Delete and the two move buttons
        // start disabled until rowSelectionChanged enables them for a selection.
        m_toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                UIConstants.TOOLBAR_GRADIENT_END_COLOR);

        m_nextNode = (JButton) ButtonFactory.getButton(new NextWbsAction(this, m_context));
        m_nextNode.setText("");
        m_prevNode = (JButton) ButtonFactory.getButton(new PreviousWbsAction(this, m_context));
        m_prevNode.setText("");
        m_addStepBtn = (JButton) ButtonFactory.getButton(new AddWbsMilestoneAction(this, m_context));
        m_addStepBtn.setText("");
        m_addStepBtn.setEnabled(m_canEdit);
        m_deleteBtn = (JButton) ButtonFactory.getButton(new DeleteEasyEditRowAction(this, m_context));
        m_deleteBtn.setText("");
        m_deleteBtn.setEnabled(false);
        m_shiftDown = (JButton) ButtonFactory.getButton(new MoveDownStepAction(this, m_context));
        m_shiftDown.setText("");
        m_shiftDown.setEnabled(false);
        m_shiftUp = (JButton) ButtonFactory.getButton(new MoveUpStepAction(this, m_context));
        m_shiftUp.setText("");
        m_shiftUp.setEnabled(false);
        
        m_toolbar.add(m_addStepBtn);
        m_toolbar.add(m_deleteBtn);
        m_toolbar.add(m_shiftDown);
        m_toolbar.add(m_shiftUp);
        m_toolbar.add(m_prevNode);
        m_toolbar.add(m_nextNode);
        
        UIConstants.adjustToolbarMargin(m_toolbar, true);
        
        // The menu items reuse the navigation buttons' Action objects, so enabling or disabling an
        // action affects the button and the menu item together.
        m_JMenu = new JMenu();
        m_JMenu.add(new JMenuItem(m_prevNode.getAction()));
        m_JMenu.add(new JMenuItem(m_nextNode.getAction()));
        
        initKeyStroke();
    }
    
    @Override
    protected Class<? extends BusinessObject> getBOType()
    {
        return WbsStep.class;
    }
    
    @Override
    protected String getColumnsType()
    {
        // No column type is given; the columns come from m_fieldList's default fields in
        // initializeModel.
        return null;
    }
    
    @Override
    public AbstractRemoteDataLoader getDataLoader()
    {
        try
        {
            // The loader is bound to the current WBS id. On a PhoenixException this prints the
            // trace and returns null.
            return new WbsStepDataLoader(m_session, getWbsId());
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String getIcon()
    {
        return "WBS_Milestone.gif";
    }
    
    @Override
    protected String getPanelKey()
    {
        return WbsStepDef.WBSSTEP_BO_NAME;
    }
    
    @Override
    protected void initializeColumns()
    {
        m_fieldList.initDefaultFields();
    }

    @Override
    protected void initializeModel(List<BOTableRow> rows)
    {
        List<String> fields = m_fieldList.getDefaultFields();

        // Rows are kept sorted by WbsMilestoneComparator, and m_canEdit decides whether cells can
        // be edited.
        m_model = new EasyEditTableModel(getDisplayColumns(fields, m_fieldList), new WbsMilestoneComparator(), m_canEdit);

        populateModel(rows);

        m_table.setModel(m_model);
        
        // Runs after populateModel because the percentage is computed over all model rows.
        calcPercentField();
    }

    @Override
    protected List<BOTableRow> loadData()
    {
        List<BOTableRow> list = new ArrayList<BOTableRow>();
        // An invalid node yields an empty list.
        if (isValidNode())
        {
            try
            {
                // Order matters: load the store, set up formatting, then overlay the Gantt's
                // pending changes before building rows, so the table shows unsaved edits and not
                // only server data.
                m_dataStore = RemoteRequest.loadData(getDataLoader());
                initBOFormatting();
                syncWithDataStore();
                for (WbsStep step: (Set<WbsStep>) (Set) m_dataStore.getBusinessObjects(WbsStep.class))
                {
                    BOTableRowImpl row = new WbsMilestoneTableRowImpl();
                    row.setBusinessObject(step);
                    list.add(row);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
           
        }
        return list;
    }
    
    private void calcPercentField()
    {
        try
        {
            // The result is derived from each row's step weight and complete flag. If the
            // calculation fails, the label falls back to "0%".
            Percent percentComplete = StepsHelper.calcPercentComplete(m_model.getAllRows(), WbsStepDef.FLD_StepWeight,
                    WbsStepDef.FLD_CompleteFlag);
            m_percentField.setText(m_context.getSession().getFormatter().percentToString(percentComplete));
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            m_percentField.setText("0%");
        }
    }
    
    private void syncWithDataStore()
        throws Exception
    {
        // These sets come from the Gantt's shared store, which holds edits not yet saved.
        Set<WbsStep> deleted = (Set<WbsStep>) (Set) getGanttDataStore().getDeletedBusinessObjects(WbsStep.class);
        Set<WbsStep> all = (Set<WbsStep>) (Set) getGanttDataStore().getBusinessObjects(WbsStep.class);
        WbsStep resource;
        
        String wbsId = getWbsId();
        
        for (WbsStep step : deleted)
        {
            // Steps deleted in the Gantt are dropped from the freshly loaded store.
            resource = m_dataStore.getBusinessObject(WbsStep.class, step.getObjectId());
            if (resource != null)
            {
                m_dataStore.removeBusinessObject(resource);
            }
        }

        // A loaded step with the same object id is replaced by the Gantt's instance, so its edits
        // win.
        for (WbsStep step : all)
        {
            resource = m_dataStore.getBusinessObject(WbsStep.class,
                    step.getObjectId());
            if (resource != null)
            {
                m_dataStore.removeBusinessObject(resource);
                m_dataStore.addBusinessObject(step);
            }
            else if (step.getObjectId().getPrimaryKeyValue() < 0
                    && step.getWbsId().equals(wbsId))
            {
                m_dataStore.addBusinessObject(step);
            }
        }
    }
    
    @Override
    public void reloadData(ActivityGanttTreeNode node)
    {
        // The old store and rows are discarded before the rights check, so rowSelectionChanged(0)
        // below sets the buttons for an empty table.
        m_node = node;
        m_dataStore = null;
        m_model.removeAllRows();

        // refresh the components
        m_canEdit = canEdit();
        ((EasyEditTableModel) m_model).setCanEdit(m_canEdit);
        rowSelectionChanged(0);
        if (isValidNode())
        {
            // Rows are only reloaded for a valid node; otherwise the table stays empty.
            populateModel(loadData());
            calcPercentField();
        }
    }
    
    public void addRow()
    {
        try
        {
            WbsStep newResource;
            // The first call creates a standalone step with an empty name. Later calls add a row
            // to m_newStep's row set and bind a new WbsStep to it.
            if (m_newStep == null)
            {
                m_newStep = new WbsStep(m_session);
                m_newStep.setValue(WbsStepDef.FLD_StepName, "");
                newResource = m_newStep;
            }
            else
            {
                newResource = new WbsStep(m_session);
                PrmRowSet rs = m_newStep.getPrmRowSet();
                int row = rs.addNew();
                newResource.setBOValue(rs, row);
            }
            // The object id comes from the shared Gantt store, so it is unique there and not only
            // within this panel.
            newResource.setObjectId(getGanttDataStore().getNewObjectId());
            newResource.setWbsId(getWbsId());
            // New milestones default to weight 1, a name made unique among existing rows, a
            // sequence number derived from all current rows, and not complete.
            newResource.setRawValue(WbsStepDef.FLD_StepWeight, Double.valueOf(1));
            newResource.setRawValue(WbsStepDef.FLD_StepName, getUniqueName("(New Milestone)", WbsStepDef.FLD_StepName));
            newResource.setSequenceNum(String.valueOf(StepsHelper.getNewSequenceNumber(WbsStepDef.FLD_SequenceNum,
                    m_model.getAllRows())));
            newResource.setRawValue(WbsStepDef.FLD_CompleteFlag, YesNo.NO.toString());
            BOTableRowImpl newTableRow = new WbsMilestoneTableRowImpl();
            newTableRow.setBusinessObject(newResource);
            m_model.addTableRow(newTableRow);
            calcPercentField();
            // Selects the model row at index rowCount - 1, which also triggers the
            // selection-driven button updates.
            m_table.setRowSelectionInterval(m_model.getRowCount() - 1, m_model.getRowCount() - 1);
        }
        catch (Exception pe)
        {
            pe.printStackTrace();
        }
    }

    @Override
    public void deleteRow()
    {
        super.deleteRow();
        // A removed row's weight and complete flag no longer count, so the percentage is
        // recomputed.
        calcPercentField();
    }

    @Override
    protected void rowSelectionChanged(int row)
    {
       super.rowSelectionChanged(row);
       
       boolean singleSelection = m_table.getSelectedRowCount() == 1;
       int rowCount = m_model.getRowCount();
       // Delete needs at least one selected row. Up needs a single selection not on row 0, and
       // down needs a single selection not on the last row, and every action needs edit rights.
       // For example, with 3 rows and row 2 selected, up is enabled and down is disabled.
       m_ComponentAssociationManager.setEnabled(m_deleteBtn.getAction(),
               m_table.getSelectedRowCount() > 0 && m_canEdit);
       m_ComponentAssociationManager.setEnabled(m_shiftUp.getAction(),
               singleSelection && row > 0 && m_canEdit);
       m_ComponentAssociationManager.setEnabled(m_shiftDown.getAction(),
               singleSelection && row < rowCount - 1 && m_canEdit);
       m_ComponentAssociationManager.setEnabled(m_addStepBtn.getAction(), m_canEdit);
    }
    
    /**
     * Orders rows by ascending sequence number, and breaks ties by step name. For example,
     * sequence 2 against 5 gives -3, so the first row sorts earlier.
     */
    private class WbsMilestoneComparator
        implements Serializable, Comparator<BOTableRow>
    {
        private static final long serialVersionUID = -1780985471898510700L;
        
        @Override
        public int compare(BOTableRow tr1, BOTableRow tr2)
        {
            try
            {
                BusinessObject bo1 = tr1.getBusinessObject();
                BusinessObject bo2 = tr2.getBusinessObject();
                
                int value1 = bo1.getRawInt(WbsStepDef.FLD_SequenceNum);
                int value2 = bo2.getRawInt(WbsStepDef.FLD_SequenceNum);
                int compare = value1 - value2;
                if (compare == 0)
                {
                    compare = bo1.getRawString(WbsStepDef.FLD_StepName).compareTo(
                            bo2.getRawString(WbsStepDef.FLD_StepName));
                }

                return compare;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
    
    /**
     * Table rows that normalize weight input and keep the percent label current.
     */
    private class WbsMilestoneTableRowImpl extends BOTableRowImpl
    {
        @Override  
        protected void updateValue(Object val, String fieldName)
            throws PhoenixException
        {
            if (fieldName.equals(WbsStepDef.FLD_StepWeight))
            {
                // The value is parsed from its string form and stored as its absolute value, so
                // typing -2.5 saves 2.5. Text that is not numeric makes Double.valueOf throw
                // NumberFormatException.
                Double d = Double.valueOf(val.toString());
                val = Math.abs(d.doubleValue()); 
            }
            super.updateValue(val, fieldName);
            // Only the two fields that feed the percentage trigger a recalculation.
            if (fieldName.equals(WbsStepDef.FLD_CompleteFlag) || fieldName.equals(WbsStepDef.FLD_StepWeight))
            {
                calcPercentField();
            }
            
        }
    }
}
