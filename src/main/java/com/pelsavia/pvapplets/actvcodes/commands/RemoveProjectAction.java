/*
 * Removes the selected project node from the project view. When node.removeProject succeeds, the
 * table is notified and the project is dropped from the context's selected project items. The
 * dictionary view is then refreshed and the context marked dirty. A row is selected in a later
 * event whether or not the removal succeeded.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.util.DictionaryViewHelper;
import com.pelsavia.pvapplets.common.actvcodes.ProjectItem;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Class to handles actions specific to the Remove Project on Project View.
 *
 */
public class RemoveProjectAction extends BaseAction
{
    private static final long serialVersionUID = 7791691443008034188L;

    /**
     * Constructor.
     */
    public RemoveProjectAction()
    {
        super(ActivityCodesContext.getInstance().getLocalizer(), "activitycodes.action.removeproject");
        setIcon("remove_project.gif");
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        ActivityCodesContainer container = ActivityCodesContext.getInstance().getContainer();
        final MutableTreeTable<ActvCodesTreeNode> treeTable = container.getTreeTable();
        int[] row = treeTable.getSelectedRows();
        container.cancelCellEditing();

        if (row.length == 1)
        {
            int selectedRow = row[0];

            ActvCodesTreeNode selectedNode = (ActvCodesTreeNode)treeTable.getPathForRow(selectedRow).getLastPathComponent();

            // Computed before removal, while the siblings are intact. It is the previous sibling's
            // child index used as the table row, or 0 for a first child; for example, a third
            // child gives 1.
            final int rowToSelectOnRemove = selectedNode.getPreviousSibling() == null ? 0 
                    : selectedNode.getParent().getIndex(selectedNode.getPreviousSibling());

            if (removeProject(treeTable, selectedNode))
            {
                ActvCodesNode nodeUserObject = (ActvCodesNode)selectedNode.getUserObject();

                // The id is read from the node's user object, which is still reachable after
                // detaching.
                updateContext(nodeUserObject.getId());

                // Refreshes the dictionary view after the selected project list changes.
                DictionaryViewHelper.updateDictionaryView();
                ActivityCodesContext.getInstance().setDirty(true);
            }

            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // select the row at the previous sibling's index
                    treeTable.setRowSelectionInterval(rowToSelectOnRemove, rowToSelectOnRemove);
                }
            });
        }
    }

    /**
     * A null list means no explicit selection yet, so every Projwbs in the dictionary view store
     * is treated as selected. A list is built from them, the removed project is taken out and the
     * result is stored. Otherwise the existing list is edited in place.
     */
    private void updateContext(String projectId)
    {
        ActivityCodesContext instance = ActivityCodesContext.getInstance();

        if (instance.getSelectedProjectItems() == null)
        {
            Set<Projwbs> businessObjects = instance.getDictionaryViewStore().getBusinessObjects(Projwbs.class);
            List<Item> list = new ArrayList<Item>();
            for (Projwbs projwbs : businessObjects)
            {
                list.add(new ProjectItem(projwbs));
            }
            removeProject(projectId, list);
            instance.setSelectedProjectItems(list);
        }
        else
        {
            removeProject(projectId, instance.getSelectedProjectItems());
        }
    }

    /**
     * Linear search by identifier; only the first match is removed, and with no match the list is
     * unchanged. Each item must be a ProjectItem for the cast.
     */
    private void removeProject(String projId, List<Item> selectedProjects)
    {
        Item match = null;

        for (Item selectedProject : selectedProjects)
        {
            if (((ProjectItem)selectedProject).getIdentifier().equals(projId))
            {
                match = selectedProject;
                break;
            }
        }

        if (match != null)
        {
            selectedProjects.remove(match);
        }
    }

    public boolean removeProject(MutableTreeTable<ActvCodesTreeNode> treeTable, ActvCodesTreeNode node)
    {
        ActvCodesTreeNode parent = (ActvCodesTreeNode)node.getParent();
        // The index is taken before removeProject, while the node is still a child of this parent.
        int childIndex = parent.getIndex(node);

        // The table is notified only when the node reports a successful removal, and that result
        // is returned to the caller.
        if (node.removeProject())
        {
            treeTable.removeNodes(parent, new int[] { childIndex }, new ActvCodesTreeNode[] { node });
            return true;
        }
        return false;
    }
}
