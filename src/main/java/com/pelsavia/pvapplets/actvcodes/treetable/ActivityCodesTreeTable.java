/*
 * Mirrors a tree of activity-code nodes into an ILOG Gantt model so it shows as a tree table, with
 * each node wrapped as an IlogActivityCodesTreeTableNode activity. Inserts, removals and moves
 * from outside are applied to the Gantt model, mostly inside
 * setAdjusting(true)/setAdjusting(false) brackets. Cell edits reach setNodeValue through the
 * columns' setValue hooks. Structural changes and edits update m_editedNodes and can mark the
 * shared ActivityCodesContext dirty. A node's wrapper comes from the base mapping or, failing
 * that, from a walk down from its nearest mapped ancestor. The tree column installs the banded UI,
 * hides the root row and wires editors bound to this table.
 */
package com.pelsavia.pvapplets.actvcodes.treetable;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.actvcodes.editors.ActvCodesTreeCellEditor;
import com.pelsavia.pvapplets.actvcodes.renderers.StringTreeCellRenderer;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.renderers.ColorCellRenderer;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTableNode;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.property.IlvActivityNameProperty;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;
import ilog.views.gantt.swing.IlvJTreeStringRenderPolicy;
import ilog.views.gantt.swing.IlvTreeColumn;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class ActivityCodesTreeTable extends
        IlogTreeTable<ActvCodesTreeNode>
        implements MutableTreeTable<ActvCodesTreeNode>
{
    /**
     * Holds changed nodes until clearEditedNodes; getEditedNodes hands out this live set, not a
     * copy.
     */
    protected Set<ActvCodesTreeNode> m_editedNodes = new HashSet<ActvCodesTreeNode>();

    protected IlogTreeTableNode<ActvCodesTreeNode> wrapNode(ActvCodesTreeNode node)
    {
        return new IlogActivityCodesTreeTableNode(node);
    }

    @Override
    public void expandAll()
    {
        expandChildren(m_chart.getGanttModel().getRootActivity());
    }

    /**
     * Expands node and then recurses depth-first into each child, so every row in the model ends
     * up expanded, the root included.
     */
    private void expandChildren(IlvActivity node)
    {
        IlvGanttModel model = m_chart.getGanttModel();
        int count = model.getChildActivityCount(node);

        m_chart.expandRow(node);

        for (int i = 0; i < count; i++)
            expandChildren(model.getChild(node, i));
    }

    @Override
    public TreePath getPathForRow(int row)
    {
        // Rebuilds the tree path by prepending each ancestor. Example: a visible row for B under
        // root > A gives TreePath [root, A, B]. A row index with no visible row gives null.
        List<ActvCodesTreeNode> nodes = new ArrayList<ActvCodesTreeNode>();

        IlogTreeTableNode<ActvCodesTreeNode> ilogNode =
            (IlogTreeTableNode<ActvCodesTreeNode>) m_chart.getVisibleRow(row);
        if (ilogNode == null)
            return null;
        ActvCodesTreeNode node = ilogNode.getNode();
        ActvCodesTreeNode parent = node;

        while (parent != null)
        {
            nodes.add(0, parent);
            parent = (ActvCodesTreeNode) parent.getParent();
        }

        return new TreePath(nodes.toArray(new ActvCodesTreeNode[nodes.size()]));
    }

    protected IlvGanttModel createModel(ActvCodesTreeNode root)
    {
        IlvDefaultGanttModel model = new IlvDefaultGanttModel();

        IlvActivity rootAct = wrapNode(root);
        // The whole build is bracketed by the adjusting flag, which the tree column's expand
        // listener checks before forwarding events.
        model.setAdjusting(true);
        model.setRootActivity(rootAct);
        addChildren(model, root, rootAct);

        // Gives the root activity a row height of 1; the root row is also hidden in
        // ActivityCodesTreeColumn.
        m_chart.setRowHeight(rootAct, 1);
        model.setAdjusting(false);

        return model;
    }

    private void addToModel(IlvDefaultGanttModel model, IlvActivity parent,
        ActvCodesTreeNode node)
    {
        IlvActivity wrapNode = wrapNode(node);
        model.addActivity(wrapNode, parent);
        addChildren(model, node, wrapNode);
    }

    /**
     * Leaf nodes add nothing. Each child is wrapped and added under parent, and addToModel
     * recurses back here, so the whole subtree is added in child order.
     */
    private void addChildren(IlvDefaultGanttModel model, ActvCodesTreeNode node, IlvActivity parent)
    {
        if (!node.isLeaf())
        {
            for (int c = 0; c < node.getChildCount(); c++)
                addToModel(model, parent, (ActvCodesTreeNode) node.getChildAt(c));
        }
    }

    /**
     * Adapts a FieldTableColumn to an ILOG column. Values are read from the node's user object at
     * this column's index and written through setNodeValue, and the field column's renderer and
     * editor are reused.
     */
    protected IlvAbstractJTableColumn createIlogColumn(final FieldTableColumn col)
    {
        return new IlvAbstractJTableColumn(col.getHeaderValue())
        {

            public void setValue(IlvHierarchyNode node, Object value)
            {
                setNodeValue(node, value);
            }

            public Object getValue(IlvHierarchyNode node)
            {
                return getActvCodesNode(node).getValue(getColumnIndex());
            }

            protected TableCellRenderer createRenderer()
            {
                return new TableCellRenderer()
                {

                    public Component getTableCellRendererComponent(JTable table,
                        Object value, boolean isSelected, boolean hasFocus, int row, int column)
                    {
                        Component comp =
                            col.getRenderer().getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);

                        // The row's tree node is looked up from the table row, not taken from
                        // value, so the background follows the node shown in that row.
                        ActvCodesTreeNode node =
                            (ActvCodesTreeNode) getPathForRow(row).getLastPathComponent();
                        // Color cells in the activity code value grid keep the delegate renderer's
                        // own background; in other grids they are recolored below like any cell.
                        if (comp instanceof ColorCellRenderer)
                        {
                            ActvCodesNode tmp =
                                (ActvCodesNode) node.getUserObject();
                            if (tmp.getActvCodesGridType() == ActvCodeGridType.ACTIVITY_CODE_VALUE_GRID)
                                return comp;
                        }

                        // Nodes without a color keep whatever background the delegate renderer
                        // set. Selected rows get the node color blended with the look-and-feel
                        // selection background.
                        if (node.getColor() != null)
                        {
                            Color bgColor = node.getColor();
                            if (isSelected)
                            {
                                bgColor =
                                    PaintHelper.blurColors(
                                        bgColor,
                                        UIManager.getColor("Table.selectionBackground"));
                            }

                            comp.setBackground(bgColor);
                        }
                        return comp;
                    }
                };
            }

            protected TableCellEditor createEditor()
            {
                return col.getEditor();
            }

            public boolean isEditable(IlvHierarchyNode node)
            {
                return ActivityCodesTreeTable.this.isCellEditable(node, this);
            }
        };
    }

    private ActvCodesNode getActvCodesNode(IlvHierarchyNode node)
    {
        return (ActvCodesNode) (((IlogActivityCodesTreeTableNode) node).getNode()).getUserObject();
    }

    protected IlvTreeColumn createTreeColumn(TreeColumn column)
    {
        return new ActivityCodesTreeColumn(column.getHeaderValue());
    }

    /**
     * childIndices and removedChildren are parallel arrays: index i removes one child of parent
     * and drops removedChildren[i] from the edited set.
     */
    public void removeNodes(ActvCodesTreeNode parent, int[] childIndices, ActvCodesTreeNode[] removedChildren)
    {
        m_chart.getGanttModel().setAdjusting(true);

        IlogTreeTableNode<ActvCodesTreeNode> ilogParent = getWrapperNode(parent);
        for (int i = 0; i < childIndices.length; i++)
        {
            m_chart.getGanttModel().removeActivity(ilogParent, childIndices[i]);
            removeFromEditedNodes(removedChildren[i]);
        }

        m_chart.getGanttModel().setAdjusting(false);
    }

    /**
     * childIndices and actvCodesTreeNodes are parallel arrays. Each node is wrapped at its index,
     * and then its existing descendants are wrapped beneath it, all inside one adjusting bracket.
     */
    public void insertNodes(ActvCodesTreeNode parent, int[] childIndices, ActvCodesTreeNode[] actvCodesTreeNodes)
    {
        m_chart.getGanttModel().setAdjusting(true);

        IlogTreeTableNode<ActvCodesTreeNode> ilogNode = getWrapperNode(parent);
        for (int i = 0; i < childIndices.length; i++)
        {
            IlogTreeTableNode<ActvCodesTreeNode> node = insertNodeAt(ilogNode, actvCodesTreeNodes[i], childIndices[i]);
            addDescendants(node);
        }

        m_chart.getGanttModel().setAdjusting(false);
    }

    /**
     * Wraps each child at its own index and recurses, collapsing each new row and finally ilogNode
     * itself, so an inserted subtree appears collapsed. Each wrapped descendant also passes
     * through addToEditedNodes via insertNodeAt.
     */
    private void addDescendants(IlogTreeTableNode<ActvCodesTreeNode> ilogNode)
    {
        ActvCodesTreeNode node = ilogNode.getNode();

        for (int i = 0; i < node.getChildCount(); i++)
        {
            ActvCodesTreeNode child = (ActvCodesTreeNode) node.getChildAt(i);
            IlogTreeTableNode<ActvCodesTreeNode> newNode = insertNodeAt(
                ilogNode, child, i);
            addDescendants(newNode);
            m_chart.collapseRow(newNode);
        }
        m_chart.collapseRow(ilogNode);
    }

    public void insertNode(ActvCodesTreeNode insertedNode)
    {
        m_chart.getGanttModel().setAdjusting(true);

        // insertedNode must already be attached to its parent in the tree, since its model
        // position is taken from parent.getIndex.
        ActvCodesTreeNode parent = (ActvCodesTreeNode) insertedNode.getParent();
        IlogTreeTableNode<ActvCodesTreeNode> node =
            insertNodeAt(getWrapperNode(parent), insertedNode,
                parent.getIndex(insertedNode));
        addDescendants(node);

        m_chart.getGanttModel().setAdjusting(false);
    }

    private IlogTreeTableNode<ActvCodesTreeNode> insertNodeAt(
        IlogTreeTableNode<ActvCodesTreeNode> parent, ActvCodesTreeNode insertedNode, int index)
    {
        // Every insert goes through here, so a new node is recorded as edited whenever
        // addToEditedNodes accepts it.
        IlogTreeTableNode<ActvCodesTreeNode> node = wrapNode(insertedNode);
        m_chart.getGanttModel().addActivity(node, parent, index);
        addToEditedNodes(insertedNode);
        return node;
    }

    /**
     * Moves the existing wrapper rather than re-wrapping it. Both wrappers are resolved through
     * getWrapperNode, so an unmapped child or parent is found by searching from a mapped ancestor.
     * No adjusting bracket is set here.
     */
    public void move(ActvCodesTreeNode child, ActvCodesTreeNode parent, int newChildIndex)
    {
        m_chart.getGanttModel().moveActivity(getWrapperNode(child),
            getWrapperNode(parent), newChildIndex);
        addToEditedNodes(child);
    }

    /**
     * Gives inner classes access to the outer table, where their own this refers to the column or
     * policy.
     */
    private ActivityCodesTreeTable getTreeTable()
    {
        return this;
    }

    /**
     * Only empties the set; the context's dirty flag set in addToEditedNodes is left as it is.
     */
    public void clearEditedNodes()
    {
        m_editedNodes.clear();
    }

    /**
     * The editing accessors delegate to the underlying JTable, and setNodeValue relies on
     * getEditingColumn to pick the value index.
     */
    public TableCellEditor getCellEditor()
    {
        return getTable().getCellEditor();
    }

    public Set<ActvCodesTreeNode> getEditedNodes()
    {
        return m_editedNodes;
    }

    public int getEditingColumn()
    {
        return getTable().getEditingColumn();
    }

    public boolean isEditing()
    {
        return getTable().isEditing();
    }

    /**
     * Only cells whose user object is an ActvCodesNode can be editable, and then only where that
     * object allows the column's index.
     */
    private boolean isCellEditable(IlvHierarchyNode wrappedNode,
        IlvAbstractJTableColumn column)
    {
        ActvCodesTreeNode node =
            ((IlogActivityCodesTreeTableNode) wrappedNode).getNode();

        if (node.getUserObject() instanceof ActvCodesNode)
        {
            ActvCodesNode userObject =
                (ActvCodesNode) node.getUserObject();
            return userObject.isCellEditable(column.getColumnIndex());
        }
        return false;
    }

    /**
     * Adds a changed node and its changed or erroneous descendants to the edited nodes.
     *
     * @param editedNode
     */
    private void addToEditedNodes(ActvCodesTreeNode editedNode)
    {
        ActvCodesNode nodeUserObject =
            (ActvCodesNode) editedNode.getUserObject();
        // do not add if a value hasn't been changed
        // do not add EPS, PROJECT, GLOBAL
        if (nodeUserObject.isNodeValuesChanged())
        {
            if (nodeUserObject.isProjectNode() == false &&
                nodeUserObject.isEpsNode() == false &&
                nodeUserObject.isGlobalNode() == false)
            {
                // The dirty flag and the set change only together, so EPS, project and global
                // nodes never mark the context dirty.
                ActivityCodesContext.getInstance().setDirty(true);
                getEditedNodes().add(editedNode);
                addEditedChildNodes(editedNode);
            }
        }
    }

    /**
     * Walks the whole subtree at any depth. It adds children that changed or carry an error, and
     * it keeps descending below children that qualify for neither.
     */
    private void addEditedChildNodes(ActvCodesTreeNode node)
    {
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            ActvCodesTreeNode childNode =
                (ActvCodesTreeNode) node.getChildAt(i);
            ActvCodesNode childNodeUserObject =
                (ActvCodesNode) childNode.getUserObject();

            if (childNodeUserObject.isNodeValuesChanged() || childNodeUserObject.isErrorNode())
            {
                getEditedNodes().add(childNode);
            }
            addEditedChildNodes(childNode);
        }
    }

    /**
     * Does nothing when the set is empty. Descendants are visited only beneath nodes whose own
     * values changed, so a node with no changes stops the walk for its subtree.
     */
    private void removeFromEditedNodes(ActvCodesTreeNode node)
    {
        if (m_editedNodes.size() > 0)
        {
            if (((ActvCodesNode) node.getUserObject()).isNodeValuesChanged())
            {
                m_editedNodes.remove(node);
                for (int i = 0; i < node.getChildCount(); i++)
                    removeFromEditedNodes((ActvCodesTreeNode) node.getChildAt(i));
            }
        }
    }

    /**
     * The value index comes from the table's editing column, not from the column whose setter
     * called this, so the value lands in whichever column the table is editing.
     */
    private void setNodeValue(IlvHierarchyNode ilogNode, Object value)
    {
        ActvCodesTreeNode node = ((IlogActivityCodesTreeTableNode) ilogNode).getNode();
        ActvCodesNode actvCodesNode = (ActvCodesNode) node.getUserObject();

        actvCodesNode.setValue(getEditingColumn(), value);

        addToEditedNodes(node);
    }

    protected IlogTreeTableNode<ActvCodesTreeNode> getWrapperNode(ActvCodesTreeNode node)
    {
        IlogTreeTableNode<ActvCodesTreeNode> wrapperNode =
            super.getWrapperNode(node);
        // The base mapping can miss a node, and the fallback tries ancestors from nearest to
        // farthest. Example: X under A under B, with only B mapped, pushes A and then B. Popping B
        // leaves [A], and findWrapperInDescendants then goes from B's wrapper to A's and then to
        // X's.
        if (wrapperNode == null)
        {
            // Look in the descendants of the ancestor that has a mapped
            // wrapper to find the wrapper mapped to the node.
            IlogTreeTableNode<ActvCodesTreeNode> ancestorWrapper = null;
            Stack<ActvCodesTreeNode> ancestors = new Stack<ActvCodesTreeNode>();

            ActvCodesTreeNode ancestor = (ActvCodesTreeNode) node.getParent();
            while (ancestorWrapper == null && ancestor != null)
            {
                ancestorWrapper = super.getWrapperNode(ancestor);
                ancestors.push(ancestor);
                ancestor = (ActvCodesTreeNode) ancestor.getParent();
            }

            if (ancestorWrapper != null)
            {
                // the top of the stack is the ancestor that owns the wrapper
                ancestors.pop();
                wrapperNode = findWrapperInDescendants(node, ancestorWrapper,
                    ancestors);
            }
            else if (node == getRoot())
                wrapperNode = (IlogTreeTableNode<ActvCodesTreeNode>) m_chart.getGanttModel().getRootActivity();
        }

        return wrapperNode;
    }

    /**
     * Matches the next node popped from descendants, or node itself once the stack is empty,
     * against the wrapper's children. It returns null as soon as a level has no matching child.
     */
    private IlogTreeTableNode<ActvCodesTreeNode> findWrapperInDescendants(
        ActvCodesTreeNode node,
        IlogTreeTableNode<ActvCodesTreeNode> ancestorWrapper,
        Stack<ActvCodesTreeNode> descendants)
    {
        if (ancestorWrapper.getNode() == node)
            return ancestorWrapper;

        int numChildren =
            m_chart.getGanttModel().getChildActivityCount(ancestorWrapper);
        ActvCodesTreeNode targetChild =
            descendants.isEmpty() ? node : descendants.pop();

        for (int i = 0; i < numChildren; i++)
        {
            IlogTreeTableNode<ActvCodesTreeNode> child =
                (IlogTreeTableNode<ActvCodesTreeNode>) m_chart.getGanttModel().getChildActivity(
                    ancestorWrapper, i);
            if (child.getNode() == targetChild)
                return findWrapperInDescendants(node, child, descendants);
        }

        return null;
    }

    private class ActivityCodesTreeColumn extends IlvTreeColumn
    {

        public ActivityCodesTreeColumn(Object headerValue)
        {
            // Uses the custom renderer policy and a width of 250. The root row is hidden both in
            // the chart and in the JTree, and rows are painted by the banded UI.
            super(headerValue, new ActivityCodesTreeRendererPolicy(), 250);
            setRootExpandIconVisible(true);
            m_chart.setRootRowVisible(false);
            getTree().setRootVisible(false);

            getTree().setUI(new ActivityCodesBandedTreeUI());

            // Forward expand events to the table's listeners unless the model is adjusting
            getTree().addTreeWillExpandListener(new TreeWillExpandListener()
            {

                // Collapse events are not forwarded.
                public void treeWillCollapse(TreeExpansionEvent event)
                    throws ExpandVetoException
                {
                }

                public void treeWillExpand(TreeExpansionEvent event)
                    throws ExpandVetoException
                {
                    IlogActivityCodesTreeTableNode lastPathComponent =
                        (IlogActivityCodesTreeTableNode) event.getPath().getLastPathComponent();
                    TreeWillExpandListener[] listeners =
                        m_listeners.getListeners(TreeWillExpandListener.class);
                    if (!m_chart.getGanttModel().isAdjusting())
                    {
                        for (TreeWillExpandListener listener : listeners)
                            listener.treeWillExpand(new TreeExpansionEvent(
                                this, new TreePath(
                                    lastPathComponent.getNode())));
                    }
                }
            });

            // One editor instance is shared by the tree and the table column. The renderer
            // policy's getEditor builds a separate one on each call.
            ActvCodesTreeCellEditor editor = new ActvCodesTreeCellEditor(getTreeTable());
            getTree().setCellEditor(editor);
            getColumn().setCellEditor(editor);
        }

        public void setValue(IlvHierarchyNode node, Object value)
        {
            setNodeValue(node, value);
        }

        public boolean isEditable(IlvHierarchyNode node)
        {
            return ActivityCodesTreeTable.this.isCellEditable(node, this);
        }

        public String getValueAsText(IlvHierarchyNode node)
        {
            String name = getActvCodesNode(node).getName();
            // A null name shows as empty text.
            return (name != null) ? name : "";
        }
    }

    private class ActivityCodesTreeRendererPolicy extends IlvJTreeStringRenderPolicy
    {

        public ActivityCodesTreeRendererPolicy()
        {
            super(new IlvActivityNameProperty());
        }

        @Override
        public TreeCellRenderer getRenderer()
        {
            // Each call builds a new renderer.
            return new StringTreeCellRenderer();
        }

        @Override
        public TreeCellEditor getEditor()
        {
            return new ActvCodesTreeCellEditor(getTreeTable());
        }
    }
}
