/*
 * Shows the role hierarchy as a lazily loaded check-box tree and tracks which roles are checked.
 * Children load when a node expands, and when a level arrives, nodes whose ids are in
 * m_initialRoleIds get checked. Each change of the checks notifies the registered listeners, which
 * read the result through getSelectedRoles. A change of view carries the current checks over by
 * storing them as initial ids before the tree is rebuilt.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.pvapplets.common.widgets.tree.MainPanel;
import com.pelsavia.pvapplets.common.widgets.tree.TreeNodeTORenderer;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;
import com.pelsavia.pvapplets.common.widgets.tree.model.TreeNodeTOModel;
import com.pelsavia.pvapplets.staffinganalysis.checktreetable.CheckTreeSelectionEvent;
import com.pelsavia.pvapplets.staffinganalysis.checktreetable.CheckTreeSelectionListener;
import com.pelsavia.pvapplets.staffinganalysis.checktreetable.PrmCheckBoxTree;
import com.pelsavia.to.tree.TreeNodeTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Role tree with a check box on each node; the checked selectable nodes are the roles shown by
 * the staffing analysis. The roles checked at start come from the selectedRoleIds property.
 */
public class RoleHierarchy extends MainPanel implements TreeExpansionListener, TreeSelectionListener, TreeModelListener
{
    private static final long serialVersionUID = 1L;

    private TreeNodeTOModel m_treeModel;
    private PrmCheckBoxTree m_tree;
    /**
     * Ids to check as their nodes load; filled from the property, replaced on each view change and
     * not emptied in between, so reloaded nodes with these ids are checked again.
     */
    private final Set<String> m_initialRoleIds = new HashSet<String>();
    private final List<CheckTreeSelectionListener> m_listeners = new ArrayList<CheckTreeSelectionListener>();

    public RoleHierarchy(TreeContext context, Properties props)
    {
        super(context, props);
        String ids = props.getProperty(StaffingAnalysisApp.SELECTED_ROLE_IDS_PARAM);
        if(ids != null && ids.length() > 0)
        {
            // For example "r1,r2" yields r1 and r2; the parts are not trimmed, so "r1, r2" keeps a
            // leading space on the second id.
            m_initialRoleIds.addAll(Arrays.asList(ids.split(",")));
        }
    }

    @Override
    protected JComponent createTreeComponent()
    {
        m_treeModel = new TreeNodeTOModel(m_context.getTreeDataLoader(), m_context.getLocalizer());
        m_treeModel.setViewConfig(m_currentConfig);
        m_tree = new PrmCheckBoxTree(m_treeModel);
        m_tree.setDigIn(false);
        m_tree.setShowsRootHandles(true);
        // The root stays hidden and its children show expand handles, so the top level looks like
        // the tree's roots.
        m_tree.setRootVisible(false);
        m_tree.setCellRenderer(new TreeNodeTORenderer());
        m_tree.addTreeExpansionListener(this);
        m_treeModel.addTreeModelListener(this);
        // The selection listener sits on the check-box selection model rather than on the tree's
        // own selection model.
        m_tree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(this);
        return m_tree;
    }

    @Override
    protected void reloadTree()
    {
        m_treeModel.clearTree();
        m_treeModel.expandNode(null);
    }

    @Override
    public void viewChanged(ViewEvent event)
    {
        m_initialRoleIds.clear();
        // The checked ids must be read before clearSelection below; the rebuilt tree then checks
        // them again as their nodes load. With nothing checked the string is empty and the set
        // holds only an empty id.
        m_initialRoleIds.addAll(Arrays.asList(getSelectedRoles().split(",")));
        super.viewChanged(event);
        m_treeModel.setViewConfig(m_currentConfig);
        m_tree.getCheckBoxTreeSelectionModel().clearSelection();
        reloadTree();
    }

    public void search(SearchEvent event)
    {
        m_treeModel.searchTree(event.getSearchName(), event.getSearchText(), event.isCaseSensitive(), event.isMatchAnywhere());
    }

    public void treeExpanded(TreeExpansionEvent event)
    {
        // Loads the expanded node's children on demand; collapsing does nothing, so loaded
        // children stay.
        m_treeModel.expandNode((TreeNodeTO)event.getPath().getLastPathComponent());
    }

    public void treeCollapsed(TreeExpansionEvent event)
    {
    }

    /** Checks the newly loaded nodes that stand for roles checked before. */
    public void treeStructureChanged(TreeModelEvent e)
    {
        TreePath parent = e.getTreePath();
        // A change with no path gives no parent whose children could be checked.
        if(parent == null)
        {
            return;
        }
        for(TreeNodeTO child : ((TreeNodeTO)parent.getLastPathComponent()).getChildren())
        {
            // Nodes that are not selectable are never checked from the initial ids, even when
            // their id matches.
            if(child.isSelectable() && m_initialRoleIds.contains(child.getNodeId()))
            {
                m_tree.getCheckBoxTreeSelectionModel().addSelectionPath(parent.pathByAddingChild(child));
            }
        }
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        // The event names only this tree as its source; listeners call getSelectedRoles for the
        // checked ids.
        CheckTreeSelectionEvent event = new CheckTreeSelectionEvent(this);
        for(CheckTreeSelectionListener listener : m_listeners)
        {
            listener.checkTreeSelectionChanged(event);
        }
    }

    public void addCheckTreeSelectionListener(CheckTreeSelectionListener listener)
    {
        m_listeners.add(listener);
    }

    /** The ids of the checked roles, comma separated, each once. */
    public String getSelectedRoles()
    {
        // A LinkedHashSet drops repeated ids and keeps the order of the paths, so checked paths
        // ending in r1, r2, r1 give "r1,r2"; checked nodes that are not selectable are left out.
        Set<String> ids = new LinkedHashSet<String>();
        TreePath[] paths = m_tree.getCheckBoxTreeSelectionModel().getSelectionPaths();
        for(int i = 0; paths != null && i < paths.length; i++)
        {
            TreeNodeTO node = (TreeNodeTO)paths[i].getLastPathComponent();
            if(node.isSelectable())
            {
                ids.add(node.getNodeId());
            }
        }
        StringBuilder sb = new StringBuilder();
        for(String id : ids)
        {
            sb.append(sb.length() > 0 ? "," : "").append(id);
        }
        return sb.toString();
    }

    /** Lets the user pick another grouping of the roles, or not. */
    public void toggleGroupBy(boolean enabled)
    {
        m_groupByPane.getViewDropDown().setEnabled(enabled);
    }
}
