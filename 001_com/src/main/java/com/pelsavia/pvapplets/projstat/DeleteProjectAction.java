package com.pelsavia.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.statistics.StatisticsContainer;

import ilog.views.gantt.IlvHierarchyNode;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Deletes the selected project rows of the scorecard. A project is deleted only when the cached
 * delete-project privilege of its WBS id is true; the deletion is saved with the other changes.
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
        m_deletePrivilegeCache = deletePrivilegeCache;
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
        boolean deleted = false;
        for (IlvHierarchyNode row : m_container.getChart().getSelectedRows())
        {
            if (!(row instanceof GanttTreeNode) || ((GanttTreeNode) row).isGroup())
            {
                continue;
            }
            GanttTreeNode node = (GanttTreeNode) row;
            try
            {
                if (!Boolean.TRUE.equals(m_deletePrivilegeCache.get(node.getBO().getValue(ProjwbsDef.FLD_WbsId))))
                {
                    continue;
                }
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
                continue;
            }
            m_container.getDataStore().deleteBusinessObject(node.getBO());
            m_container.getChart().getGanttModel().removeActivity(node);
            deleted = true;
        }
        if (deleted)
        {
            m_container.setDirty(true);
        }
        return deleted;
    }
}
