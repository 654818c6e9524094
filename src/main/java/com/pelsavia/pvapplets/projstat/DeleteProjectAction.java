package com.pelsavia.pvapplets.projstat;

import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.swing.IlvJTable;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Deletes the selected project rows of the scorecard, except those whose WBS id the privilege
 * cache marks false (ids missing from it may be deleted, as Scorecard enables the button for
 * them). The deletion is saved with the other changes.
 */
public class DeleteProjectAction extends AbstractAction
{
    private static final long serialVersionUID = 1L;

    private final StatisticsContainer m_container;

    /** WBS id to whether the user may delete that project. */
    private Map<String, Boolean> m_deletePrivilegeCache = new HashMap<String, Boolean>();

    public DeleteProjectAction(StatisticsContainer container)
    {
        m_container = container;
    }

    public void setDeletePrivilegeCache(Map<String, Boolean> deletePrivilegeCache)
    {
        // The map is kept as given, and Scorecard reads this same map through the getter.
        m_deletePrivilegeCache = deletePrivilegeCache;
    }

    public Map<String, Boolean> getDeletePrivilegeCache()
    {
        return m_deletePrivilegeCache;
    }

    public void actionPerformed(ActionEvent e)
    {
        deleteNodes();
    }

    /**
     * @return whether any project was deleted.
     */
    public boolean deleteNodes()
    {
        List<GanttTreeNode> nodes = new ArrayList<GanttTreeNode>();
        IlvJTable table = m_container.getlockedTable();
        // Nodes are collected first and removed afterwards, so removing activities cannot shift
        // the selected row indexes still being read.
        for (int row : table.getSelectedRows())
        {
            GanttTreeNode node = (GanttTreeNode) table.getNode(row);
            // Null nodes, groups, non-project rows and projects cached as false are skipped
            // without notice. A missing cache entry counts as allowed.
            if (node != null && !node.isGroup()
                && ProjwbsType.PROJECT.toString().equals(node.getBO().getFieldValue(ProjwbsDef.FLD_ProjwbsType))
                && !Boolean.FALSE.equals(m_deletePrivilegeCache.get(node.getBO().getFieldValue(ProjwbsDef.FLD_WbsId))))
            {
                nodes.add(node);
            }
        }
        for (GanttTreeNode node : nodes)
        {
            m_container.getDataStore().deleteBusinessObject(node.getBO());
            m_container.getChart().getGanttModel().removeActivity(node);
        }
        // The scorecard is marked dirty only when at least one project was deleted.
        if (!nodes.isEmpty())
        {
            m_container.setDirty(true);
        }
        return !nodes.isEmpty();
    }
}
