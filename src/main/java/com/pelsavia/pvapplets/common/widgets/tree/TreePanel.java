package com.pelsavia.pvapplets.common.widgets.tree;

import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext;
import com.pelsavia.pvapplets.common.widgets.tree.event.SearchEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.TreeNodeSelectionEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.TreeNodeSelectionListener;
import com.pelsavia.pvapplets.common.widgets.tree.event.ViewEvent;
import com.pelsavia.pvapplets.common.widgets.tree.model.TreeNodeTOModel;
import com.pelsavia.to.tree.TreeNodeTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

public class TreePanel
    extends MainPanel
    implements TreeExpansionListener, TreeSelectionListener
{
    protected JTree m_tree;

    protected TreeNodeTOModel m_treeModel;

    /**
     * List of node selection listeners
     */
    private List<TreeNodeSelectionListener> m_listeners = new ArrayList<TreeNodeSelectionListener>();
    
    

    public TreePanel(TreeContext context, Properties properties)
    {
        super(context, properties);
    }

    @Override
    protected JComponent createTreeComponent()
    {

        // The model is built before the JTree because the tree needs it in its constructor, and
        // the view config must be set before the first load.
        m_treeModel =
            new TreeNodeTOModel(m_context.getTreeDataLoader(), m_context.getLocalizer());

        m_treeModel.setViewConfig(m_currentConfig);

        m_tree = new JTree(m_treeModel);

        // Root node is hidden; top-level nodes show handles.
        m_tree.setShowsRootHandles(true);
        m_tree.setRootVisible(false);

        m_tree.setCellRenderer(new TreeNodeTORenderer());
        // The filtering model is installed before the mode is set, so the single selection mode
        // applies to it and not to the replaced default.
        m_tree.setSelectionModel(new TreeNodeTOSelectionModel());
        m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        m_tree.addTreeExpansionListener(this);
        m_tree.addTreeSelectionListener(this);

        return m_tree;
    }

    /**
     * Clearing first and then expanding null reloads only the top level; previously expanded nodes
     * stay collapsed.
     */
    @Override
    protected void reloadTree()
    {
        // Fully remove tree
        m_treeModel.clearTree();

        // Now load the top level again.
        m_treeModel.expandNode(null);
    }

    //############HANDLERS############
    //

    // <--TREECONTROLLISTENER-->
    public void treeCollapsed(TreeExpansionEvent event)
    {

    }

    /**
     * React to TreeExpansionEvent (when a tree node is expanded): request children and put them under the node.
     */
    public void treeExpanded(TreeExpansionEvent event)
    {
        // Children are fetched lazily, each time a node is expanded.
        TreeNodeTO node = (TreeNodeTO)event.getPath().getLastPathComponent();
        m_treeModel.expandNode(node);
    }

    public void search(SearchEvent event)
    {
        m_treeModel.searchTree(event.getSearchName(), event.getSearchText(),
            event.isCaseSensitive(), event.isMatchAnywhere());
    }

    //####<--SELECTIONLISTENER-->
    //

    public void valueChanged(TreeSelectionEvent e)
    {

        // With single tree selection the current selection is always the only element.
        TreeNodeTO node = (TreeNodeTO)e.getPath().getLastPathComponent();
        // Selection events also fire on deselection, when the path is the one removed; listeners
        // then get no node, so they can clear what they show.
        fireTreeNodeSelectionEvent(e.isAddedPath() ? node : null);
    }

    //########LISTENER METHODS#########
    //

    private void fireTreeNodeSelectionEvent(TreeNodeTO nodeTO)
    {
        for (TreeNodeSelectionListener listener : m_listeners)
        {

            listener.nodeSelected(new TreeNodeSelectionEvent(nodeTO));
        }
    }

    /**
     * 
     * @param listener Listener for a tree node selection event
     */
    public void addTreeNodeSelectionListener(TreeNodeSelectionListener listener)
    {
        m_listeners.add(listener);
    }

    /**
     * 
     * @param listener Remove a tree node selection listener
     */
    public void removeTreeNodeSelectionListener(TreeNodeSelectionListener listener)
    {
        m_listeners.remove(listener);
    }

    /**
     * The superclass updates m_currentConfig first; the model must receive it before the reload or
     * the old grouping is loaded.
     */
    @Override
    public void viewChanged(ViewEvent event)
    {
        super.viewChanged(event);

        // update the view for the tree
        m_treeModel.setViewConfig(m_currentConfig);

        // Since we changed the view, we need to reload the tree.
        reloadTree();
    }
}
