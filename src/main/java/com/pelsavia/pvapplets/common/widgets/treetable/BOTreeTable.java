/*
 * Bridges BOTreeTableNode trees to the ILOG Gantt chart. createModel mirrors the node tree,
 * depth-first, into an IlvDefaultGanttModel of wrapped activities. createIlogColumn exposes each
 * field column as an ILOG column that reads values from the raw nodes, and getPathForRow turns a
 * visible chart row back into a path of raw nodes. syncLeafNodes later brings the chart's child
 * order back in line with the raw nodes' current order and restores collapsed rows. All of these
 * methods work through the inherited m_chart.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.BOTreeTableNodeTreeColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogBOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.BOTreeTableCellStyler;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;
import ilog.views.gantt.swing.IlvTreeColumn;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

public abstract class BOTreeTable extends IlogTreeTable<BOTreeTableNode>
{
    /**
     * Calls collapseRow only on the root activity's direct children; deeper activities are not
     * passed to it.
     */
    @Override
    public void collapseAll()
    {
        IlvGanttModel model = this.m_chart.getGanttModel();
        IlvActivity root = model.getRootActivity();
        int count = model.getChildActivityCount(root);

        for (int i = 0; i < count; i++)
        {
            m_chart.collapseRow(model.getChild(root, i));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.pvapplets.common.widgets.treetable.TreeTable#getPathForRow
     * (int)
     */
    @Override
    public TreePath getPathForRow(int row)
    {
        // Walks parent links from the row's node up to the top, inserting each node at index 0 so
        // the path runs from the root down. For a leaf under one group the list ends as [root,
        // group, leaf]. The root is included even though createModel hides the root row.
        List<BOTreeTableNode> nodes = new ArrayList<BOTreeTableNode>();

        IlogBOTreeTableNode node = (IlogBOTreeTableNode) m_chart.getVisibleRow(
            row);

        // A null row node gives a null path rather than an empty one.
        if (node == null)
        {
            return null;
        }

        BOTreeTableNode currentNode = node.getNode();

        while (currentNode != null)
        {
            nodes.add(0, currentNode);

            currentNode = currentNode.getParent();
        }

        return new TreePath(nodes.toArray(new BOTreeTableNode[nodes.size()]));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.pvapplets.common.widgets.treetable.ilog.IlogTreeTable#createTreeColumn
     * (com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn)
     */
    @Override
    protected IlvTreeColumn createTreeColumn(TreeColumn column)
    {
        return new BOTreeTableNodeTreeColumn(column, this);
    }

    /**
     * Creates an Ilog column for a grid column.
     * 
     * @param col
     *            grid column to wrap.
     * @return wrapped IlvAbstractJTableColumn.
     */
    @Override
    protected IlvAbstractJTableColumn createIlogColumn(final FieldTableColumn col)
    {
        // The column's header value comes from col. Cell values are read from the raw node by
        // col's field name, and the editor and renderer are also taken from col.
        IlvAbstractJTableColumn ilvColumn = new IlvAbstractJTableColumn(col
            .getHeaderValue())
        {
            @Override
            public Object getValue(IlvHierarchyNode node)
            {
                // A node whose raw node has no parent is the tree root; it shows an empty string
                // in every field column.
                if (((IlogBOTreeTableNode) node).getNode().getParent() == null)
                {
                    return "";
                }

                return ((IlogBOTreeTableNode) node).getNode().getValue(col
                    .getFieldName());
            }

            @Override
            protected TableCellEditor createEditor()
            {
                return col.getEditor();
            }

            @Override
            protected TableCellRenderer createRenderer()
            {
                // Create a wrapper that just gets the underlying renderer
                // and calls getTableCellRendererComponent().
                return new TableCellRenderer()
                {
                    @Override
                    public Component getTableCellRendererComponent(
                        JTable table, Object value, boolean isSelected,
                        boolean hasFocus, int row, int column)
                    {
                        Component renderer = col.getRenderer()
                            .getTableCellRendererComponent(table, value,
                                isSelected, hasFocus, row, column);

                        // Column index 0 is left unstyled. Other columns look up the row's node
                        // through getPathForRow and style the renderer with it, passing along the
                        // selection state.
                        if (column > 0)
                        {
                            BOTreeTableCellStyler.styleRendererComponent(
                                renderer, (BOTreeTableNode) BOTreeTable.this
                                    .getPathForRow(row).getLastPathComponent(),
                                isSelected);
                        }

                        return renderer;
                    }
                };
            }
        };

        return ilvColumn;
    }

    @Override
    protected IlvGanttModel createModel(BOTreeTableNode root)
    {
        // The model is marked as adjusting while the whole tree is added, and the flag is cleared
        // once the tree is complete. The root is wrapped and set first, because each later
        // addActivity names an existing parent. The root row is hidden so first-level nodes appear
        // as top rows.
        IlvDefaultGanttModel model = new IlvDefaultGanttModel();

        IlvActivity rootAct = this.wrapNode(root);

        model.setAdjusting(true);
        model.setRootActivity(rootAct);
        m_chart.setRootRowVisible(false);

        // addChildren and addToModel recurse together. Each child is wrapped and added under its
        // parent's activity, then its own children follow, which gives depth-first order matching
        // each node's child order.
        addChildren(model, root, rootAct);

        model.setAdjusting(false);

        return model;
    }

    private void addToModel(
        IlvDefaultGanttModel model,
        IlvActivity parent,
        BOTreeTableNode node)
    {
        IlvActivity wrapNode = this.wrapNode(node);
        model.addActivity(wrapNode, parent);

        addChildren(model, node, wrapNode);

    }

    private void addChildren(
        IlvDefaultGanttModel model,
        BOTreeTableNode node,
        IlvActivity parent)
    {
        // isLeaf guards the getChildren call, so leaf nodes are never asked for their children.
        if (!node.isLeaf())
        {
            for (BOTreeTableNode child : node.getChildren())
            {
                addToModel(model, parent, child);
            }
        }
    }

    @Override
    public void syncLeafNodes()
    {
        // Reordering starts at the hidden root row and recurses through the whole model within a
        // single adjusting bracket.
        final IlogBOTreeTableNode rootNode = (IlogBOTreeTableNode) m_chart
            .getRootRow();

        m_chart.getGanttModel().setAdjusting(true);

        reorderChildren(rootNode);

        m_chart.getGanttModel().setAdjusting(false);
    }

    private void reorderChildren(IlogBOTreeTableNode node)
    {
        // Children are read in the Gantt model's order, which can differ from the raw node's
        // order. Each child is put into originalOrder at its index in the raw parent: model order
        // [B, A] with raw order [A, B] gives originalOrder [A, B]. This relies on getIndexOfChild
        // returning each of 0..childCount-1 exactly once.
        int childCount = m_chart.getGanttModel().getChildCount(node);

        if (childCount > 0)
        {
            BOTreeTableNode rawNode = node.getNode();

            IlogBOTreeTableNode[] originalOrder = new IlogBOTreeTableNode[childCount];

            for (int i = 0; i < childCount; i++)
            {
                IlogBOTreeTableNode child = (IlogBOTreeTableNode) m_chart
                    .getGanttModel().getChild(node, i);

                originalOrder[rawNode.getIndexOfChild(child.getNode())] = child;

            }

            // The collapsed state is read before any move, so it can be restored once the moves
            // are done.
            boolean collapse = !m_chart.isRowExpanded(node);

            for (int i = 0; i < childCount; i++)
            {
                // Each child's subtree is reordered first, then the child itself is moved to
                // position i. After the loop the model's order matches the raw order at every
                // level below this node.
                reorderChildren(originalOrder[i]);

                m_chart.getGanttModel().moveActivity(originalOrder[i], node, i);

            }

            if (collapse)
            {
                m_chart.collapseRow(node);
            }
        }
    }
}
