/*
 * Adds a new project to the scorecard. It creates a project-type Projwbs in the container's data
 * store and appends a tree node for it under the root. It then fills in the parent EPS and the
 * responsible manager, marks the node modified and the container dirty, and opens the first column
 * for editing. When m_initParentWBS or m_initObs is set, addProject first opens a
 * ScorecardEPSOBSPopup. Its save closure copies the picked values into the defaults and clears
 * those flags, so later projects skip the popup, and only then inserts the row. setParentEPS and
 * setResponsibleManager reach that popup only while it is open.
 */
package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.BOFieldCustomColumn;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.table.TableColumn;

/**
 * Adds a project row to the scorecard and starts editing its first column. The project's parent
 * EPS is the EPS the scorecard is filtered by (filter type 4) or the default parent EPS, and its
 * responsible manager the default OBS. Where a default is missing, the EPS/OBS popup asks for it
 * first; the values chosen there become the defaults for later projects.
 */
public class AddProjectAction extends AbstractAction
{
    private static final long serialVersionUID = 1L;

    /**
     * This is the filter type for which m_filterId and m_filterName name an EPS that becomes the
     * new project's parent in place of the default.
     */
    private static final int EPS_FILTER = 4;

    private final StatisticsContainer m_container;
    private int m_filterType;
    private String m_filterId;
    private String m_filterName;
    private String m_filterByProjectCodeId;
    private String m_defaultWbsId;
    private String m_defaultWbsName;
    private String m_defaultObsId;
    private String m_defaultObsName;
    /**
     * When true, the popup asks for the responsible manager before the next insert; the save
     * closure clears it.
     */
    private boolean m_initObs;
    private boolean m_initParentWBS;
    private JComponent m_rootPanel;
    private String m_firstColumnFieldName;
    /**
     * This is non-null only from the moment the popup opens until its save closure runs.
     */
    private ScorecardEPSOBSPopup m_popup;

    public AddProjectAction(StatisticsContainer container)
    {
        m_container = container;
    }

    public void setFilterType(int filterType) { m_filterType = filterType; }

    public void setFilterId(String filterId) { m_filterId = filterId; }

    public void setFilterName(String filterName) { m_filterName = filterName; }

    public void setFilterByProjectCodeId(String filterByProjectCodeId) { m_filterByProjectCodeId = filterByProjectCodeId; }

    public void setDefaultWbsId(String id) { m_defaultWbsId = id; }

    public void setDefaultWbsName(String name) { m_defaultWbsName = name; }

    public void setDefaultObsId(String id) { m_defaultObsId = id; }

    public void setDefaultObsName(String name) { m_defaultObsName = name; }

    public void setInitObs(boolean initObs) { m_initObs = initObs; }

    public void setInitParentWBS(boolean initParentWBS) { m_initParentWBS = initParentWBS; }

    public void setRootPanel(JComponent rootPanel) { m_rootPanel = rootPanel; }

    public void setFirstColumnFieldName(String fieldName) { m_firstColumnFieldName = fieldName; }

    /** Sets the parent EPS picked for the open EPS/OBS popup. */
    public void setParentEPS(String id, String value)
    {
        // Nothing happens when no popup is open, for example after it has been saved.
        if (m_popup != null)
        {
            m_popup.setParentEPS(id, value);
        }
    }

    /** Sets the responsible manager picked for the open EPS/OBS popup. */
    public void setResponsibleManager(String id, String value)
    {
        if (m_popup != null)
        {
            m_popup.setResponsibleManager(id, value);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        addProject();
    }

    /**
     * @return whether the project row was added now; false when the popup asks for the missing
     *         defaults first (the row is added when the popup is saved) or when adding failed.
     */
    public boolean addProject()
    {
        // Both defaults are already known, so the row is inserted at once without a popup.
        if (!m_initParentWBS && !m_initObs)
        {
            return insertProject();
        }
        // The two flags tell the popup which values to ask for. The row is inserted only when this
        // closure runs.
        m_popup = new ScorecardEPSOBSPopup(new ScorecardEPSOBSPopup.SaveClosure()
        {
            public void execute()
            {
                if (m_initParentWBS)
                {
                    m_defaultWbsId = m_popup.getParentWbsId();
                    m_defaultWbsName = m_popup.getParentWbsName();
                    m_initParentWBS = false;
                }
                if (m_initObs)
                {
                    m_defaultObsId = m_popup.getObsId();
                    m_defaultObsName = m_popup.getObsName();
                    m_initObs = false;
                }
                // The reference is cleared before the insert, so setParentEPS and
                // setResponsibleManager no longer reach the closed popup.
                m_popup = null;
                // The result is dropped here because addProject already returned false when the
                // popup opened.
                insertProject();
            }
        }, m_initParentWBS, m_initObs, m_container.getGanttProperties(), m_container.getDataStore(), m_container.getLocalizer());
        m_popup.showDialog(m_rootPanel, m_container.getLocalizer());
        return false;
    }

    private boolean insertProject()
    {
        try
        {
            Projwbs projwbs = new Projwbs(m_container.getSession(), m_container.getDataStore().getNewObjectId());
            // The object is marked as a project, which is also the type DeleteProjectAction
            // requires before it deletes a row.
            projwbs.setRawValue(ProjwbsDef.FLD_ProjwbsType, ProjwbsType.PROJECT.toString());
            m_container.getDataStore().addBusinessObject(projwbs);

            GanttTreeNode node = new ScorecardGanttTreeNode(m_container.getGanttContext());
            node.setIsGroup(false);
            node.setUserObject(projwbs);
            GanttTreeNode root = m_container.getRootNode();
            root.add(node);
            // The node goes into the Gantt model at the last child position, matching root.add,
            // which appended it. For example, with three existing children it lands at index 3.
            m_container.getChart().getGanttModel().addActivity(node, root, root.getChildCount() - 1);

            boolean epsFilter = m_filterType == EPS_FILTER;
            // With filter type 4 the filter's EPS id and name are used; otherwise the default
            // parent EPS is used.
            node.setValue(ProjwbsDef.FLD_ParentWbsId, new ObjectIdType(epsFilter ? m_filterId : m_defaultWbsId,
                epsFilter ? m_filterName : m_defaultWbsName));
            node.setValue(ProjwbsDef.FLD_ObsId, new ObjectIdType(m_defaultObsId, m_defaultObsName));
            // Recording the node as modified and setting the container dirty makes the new project
            // part of the next save.
            m_container.addToModifiedNodes(node);
            m_container.setDirty(true);
            editFirstColumn(node);
            return true;
        }
        catch (PhoenixException e)
        {
            // A PhoenixException from any step is only printed, and the caller receives false.
            e.printStackTrace();
            return false;
        }
    }

    private void editFirstColumn(GanttTreeNode node)
    {
        // The row is scrolled into view before its index is looked up. A negative row stops the
        // loop before any column is tried.
        m_container.getChart().makeRowVisible(node);
        IlvJTable table = m_container.getlockedTable();
        int row = table.getRow(node);
        for (int col = 0; row >= 0 && col < table.getColumnCount(); col++)
        {
            TableColumn column = table.getColumnModel().getColumn(col);
            // The first column whose field name equals m_firstColumnFieldName is edited. If none
            // matches, nothing is selected or edited.
            if (column instanceof BOFieldCustomColumn
                && ((BOFieldCustomColumn) column).getFieldName().equals(m_firstColumnFieldName))
            {
                // The cell is selected before editCellAt, and focus is then requested, so typing
                // goes straight into the editor.
                table.changeSelection(row, col, false, false);
                table.editCellAt(row, col);
                table.requestFocusInWindow();
                return;
            }
        }
    }
}
