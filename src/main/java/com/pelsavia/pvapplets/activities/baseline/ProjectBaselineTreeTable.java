/*
 * Mirrors a tree of ProjectBaselineTreeNode into an ILOG gantt model by wrapping each node in an
 * IlogProjectBaselineTreeTableNode activity, and keeps that model in step as nodes are inserted,
 * removed or moved. Batch changes are bracketed by setAdjusting(true) and setAdjusting(false).
 * Cells read and write through each node's ProjectBaselineObject by column index. Editability, the
 * dirty flag and the per-project primary baseline map are delegated to the owning
 * ProjectBaselineDialog. Wrappers for nodes added after the model was built are found by
 * descending from the nearest wrapped ancestor.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.PaintHelper;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class ProjectBaselineTreeTable extends IlogTreeTable<ProjectBaselineTreeNode>
        implements MutableTreeTable<ProjectBaselineTreeNode> {
    /**
     * Cells in this column stay editable even when the dialog denies baseline maintenance. Writing
     * it on a project node also updates the user's baseline id map.
     */
    public static final int PRIMARYBASELINE_COLUMN_INDEX = 4;
    public static final int PROJECTBASELINE_COLUMN_INDEX = 3;
    /**
     * Owning dialog, consulted for permission checks, the dirty flag, the current User and the
     * primary baseline id map.
     */
    private ProjectBaselineDialog m_container;

    public ProjectBaselineTreeTable(ProjectBaselineDialog container) {
        m_container = container;
    }

    /**
     * Each call creates a new wrapper, so the result must be added to the model exactly once.
     */
    protected IlogTreeTableNode<ProjectBaselineTreeNode> wrapNode(ProjectBaselineTreeNode node) {
        return new IlogProjectBaselineTreeTableNode(node);
    }

    @Override
    public void expandAll() {
        expandChildren(m_chart.getGanttModel().getRootActivity());
    }

    /**
     * Expands this row first, then recurses depth-first into each model child, so every descendant
     * row is expanded, leaves included.
     */
    private void expandChildren(IlvActivity node) {
        IlvGanttModel model = m_chart.getGanttModel();
        int count = model.getChildActivityCount(node);

        m_chart.expandRow(node);
        for (int i = 0; i < count; i++) {
            expandChildren(model.getChild(node, i));
        }
    }

    /**
     * Walks parent links from the row's node and prepends each one, so the path runs root first; a
     * row showing C under B under root A gives [A, B, C]. Returns null when no visible row exists
     * at that index.
     */
    public TreePath getPathForRow(int row) {
        List<ProjectBaselineTreeNode> nodes = new ArrayList<>();
        IlogTreeTableNode<ProjectBaselineTreeNode> ilogNode = (IlogTreeTableNode<ProjectBaselineTreeNode>) m_chart
                .getVisibleRow(row);

        if (ilogNode == null) {
            return null;
        }

        ProjectBaselineTreeNode node = ilogNode.getNode();

        // Populate the tree path
        ProjectBaselineTreeNode parent = node;
        while (parent != null) {
            nodes.add(0, parent);
            parent = (ProjectBaselineTreeNode) parent.getParent();
        }

        return new TreePath(nodes.toArray(new ProjectBaselineTreeNode[nodes.size()]));
    }

    @Override
    protected IlvGanttModel createModel(ProjectBaselineTreeNode root) {
        IlvDefaultGanttModel model = new IlvDefaultGanttModel();
        IlvActivity rootAct = wrapNode(root);

        model.setAdjusting(true);
        model.setRootActivity(rootAct);

        addChildren(model, root, rootAct);

        m_chart.setRowHeight(rootAct, 1); // Hide root node
        model.setAdjusting(false);

        return model;
    }

    /**
     * The wrapper is added under its parent before its own children, so each child's parent
     * activity already exists when the child is added.
     */
    private void addToModel(IlvDefaultGanttModel model, IlvActivity parent, ProjectBaselineTreeNode node) {
        IlvActivity wrapNode = wrapNode(node);

        model.addActivity(wrapNode, parent);
        addChildren(model, node, wrapNode);
    }

    /**
     * Children are visited in tree order, so the model's child order matches the tree's.
     */
    private void addChildren(IlvDefaultGanttModel model, ProjectBaselineTreeNode node, IlvActivity parent) {
        if (!node.isLeaf()) {
            for (int c = 0; c < node.getChildCount(); c++) {
                addToModel(model, parent, (ProjectBaselineTreeNode) node.getChildAt(c));
            }
        }
    }

    @Override
    protected IlvAbstractJTableColumn createIlogColumn(final FieldTableColumn col) {
        return new IlvAbstractJTableColumn(col.getHeaderValue()) {
            public void setValue(IlvHierarchyNode node, Object value) {
                setNodeValue(node, value);
            }

            public Object getValue(IlvHierarchyNode node) {
                return getProjectBaselineObject(node).getValue(getColumnIndex());
            }

            protected TableCellRenderer createRenderer() {
                return new TableCellRenderer() {
                    @Override
                    public Component getTableCellRendererComponent(JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column) {
                        // Starts from the field column's renderer, then overrides background and
                        // foreground per node.
                        Component comp = col.getRenderer().getTableCellRendererComponent(table,
                                value, isSelected, hasFocus, row, column);
                        // Maps the table row back to its tree node; this assumes the row is a
                        // visible row.
                        ProjectBaselineTreeNode node = (ProjectBaselineTreeNode) getPathForRow(row)
                                .getLastPathComponent();

                        if (node.getColor() != null) {
                            Color bgColor = node.getColor();

                            if (isSelected) {
                                // A selected row blends the node's color with the look-and-feel
                                // selection color instead of replacing it, so the node color stays
                                // visible.
                                bgColor = PaintHelper.blurColors(bgColor,
                                        UIManager.getColor("Table.selectionBackground"));
                            }

                            comp.setBackground(bgColor);
                        }

                        if (node.getUserObject() != null) {

                            String fieldName = col.getFieldName();
                            // Summary baseline name, primary baseline name and data date are
                            // shaded as uneditable on rows that are not project nodes, unless the
                            // row is selected.
                            if (((ProjwbsDef.FLD_SummaryBaselineProjectName.equals(fieldName) || "PrimaryBaselineProjectName"
                                    .equals(fieldName)
                                    || ProjwbsDef.FLD_ProjectDataDate.equals(fieldName))
                                    && !((ProjectBaselineObject) node
                                            .getUserObject()).isProjectNode())
                                    && !isSelected) {
                                comp.setBackground(UIConstants.UNEDITABLE_CELL_COLOR);
                            }

                            // On a project node, the summary baseline cell is disabled when the
                            // dialog reports that a baseline cannot be assigned to it.
                            if (ProjwbsDef.FLD_SummaryBaselineProjectName.equals(fieldName)
                                    && ((ProjectBaselineObject) node.getUserObject())
                                            .isProjectNode()
                                    && !m_container.canAssignBaseline(node)) {
                                comp.setEnabled(false);
                            }

                            // Applied whenever a user object exists, so this overrides any
                            // foreground chosen by the delegate renderer.
                            comp.setForeground(Color.BLACK);
                        }

                        return comp;
                    }
                };
            }

            @Override
            protected TableCellEditor createEditor() {
                return col.getEditor();
            }

            public boolean isEditable(IlvHierarchyNode node) {
                return isCellEditable(node, this);
            }
        };
    }

    /**
     * Returns null when the wrapper holds no tree node.
     */
    private ProjectBaselineObject getProjectBaselineObject(IlvHierarchyNode node) {
        ProjectBaselineTreeNode treeNode = ((IlogProjectBaselineTreeTableNode) node).getNode();
        if (treeNode == null) {
            return null;
        } else {
            return (ProjectBaselineObject) treeNode.getUserObject();
        }
    }

    @Override
    protected IlvTreeColumn createTreeColumn(TreeColumn column) {
        return new ProjectBaselineTreeColumn(column.getHeaderValue());
    }

    /**
     * The child's index is read before it leaves the tree, because afterwards getIndex would no
     * longer find it. That same index then removes the matching activity from the parent's
     * wrapper.
     */
    public void removeLeafNode(ProjectBaselineTreeNode child) {
        ProjectBaselineTreeNode parent = (ProjectBaselineTreeNode) child.getParent();
        int idx = parent.getIndex(child);

        parent.removeAndSyncUserObjectAt(child);

        m_chart.getGanttModel().setAdjusting(true);
        IlogTreeTableNode<ProjectBaselineTreeNode> ilogParent = getWrapperNode(parent);
        m_chart.getGanttModel().removeActivity(ilogParent, idx);
        m_chart.getGanttModel().setAdjusting(false);
    }

    @Override
    public void insertNodes(ProjectBaselineTreeNode parent, int[] childIndices,
            ProjectBaselineTreeNode[] ProjectBaselineTreeNodes) {
        m_chart.getGanttModel().setAdjusting(true);

        IlogTreeTableNode<ProjectBaselineTreeNode> ilogNode = getWrapperNode(parent);

        for (int i = 0; i < childIndices.length; i++) {
            addDescendants(
                    insertNodeAt(ilogNode, ProjectBaselineTreeNodes[i], childIndices[i]));
        }

        m_chart.getGanttModel().setAdjusting(false);
    }

    /**
     * Adds every tree child in tree order and recurses. Each new node is collapsed after its
     * subtree is built, and the given node is collapsed last, so an inserted subtree appears
     * folded.
     */
    private void addDescendants(IlogTreeTableNode<ProjectBaselineTreeNode> ilogNode) {
        ProjectBaselineTreeNode node = ilogNode.getNode();

        for (int i = 0; i < node.getChildCount(); i++) {
            ProjectBaselineTreeNode child = (ProjectBaselineTreeNode) node.getChildAt(i);
            IlogTreeTableNode<ProjectBaselineTreeNode> newNode = insertNodeAt(ilogNode, child, i);
            addDescendants(newNode);
            m_chart.collapseRow(newNode);
        }

        m_chart.collapseRow(ilogNode);
    }

    /**
     * Unlike insertNodeAt, this also attaches the node to the tree through
     * insertAndSyncUserObjectAt. It adds no descendants and does not toggle adjusting.
     */
    public IlogTreeTableNode<ProjectBaselineTreeNode> insertLeafNodeAt(ProjectBaselineTreeNode parent,
            ProjectBaselineTreeNode insertedNode, int index) {
        parent.insertAndSyncUserObjectAt(insertedNode, index);
        IlogTreeTableNode<ProjectBaselineTreeNode> node = wrapNode(insertedNode);
        m_chart.getGanttModel().addActivity(node, getWrapperNode(parent), index);
        return node;
    }

    /**
     * Touches only the gantt model; the tree node must already be in place.
     */
    private IlogTreeTableNode<ProjectBaselineTreeNode> insertNodeAt(
            IlogTreeTableNode<ProjectBaselineTreeNode> parent, ProjectBaselineTreeNode insertedNode,
            int index) {
        IlogTreeTableNode<ProjectBaselineTreeNode> node = wrapNode(insertedNode);
        m_chart.getGanttModel().addActivity(node, parent, index);
        return node;
    }

    /**
     * Clears any previous selection so only this row stays selected. The table scrolls to column 0
     * of the row only when the table part is showing.
     */
    public void selectVisibleRow(IlvHierarchyNode aNode) {
        m_chart.deSelectAllRows();
        m_chart.selectRow(aNode, true);
        m_chart.makeRowVisible(aNode);

        if (m_chart.isTableVisible()) {
            m_chart.getTable().scrollRectToVisible(
                    m_chart.getTable().getCellRect(m_chart.getVisibleRowIndex(aNode), 0, true));
        }
    }

    @Override
    public void move(ProjectBaselineTreeNode child, ProjectBaselineTreeNode parent,
            int newChildIndex) {
        // Only the wrapper activities move; the tree nodes are not repositioned here.
        m_chart.getGanttModel().moveActivity(getWrapperNode(child), getWrapperNode(parent),
                newChildIndex);
    }

    @Override
    public void collapseAll() {
        IlvGanttModel model = m_chart.getGanttModel();
        IlvActivity root = model.getRootActivity();
        int count = model.getChildActivityCount(root);

        for (int i = 0; i < count; i++) {
            m_chart.collapseRow(model.getChild(root, i));
        }
    }

    @Override
    public TableCellEditor getCellEditor() {
        return getTable().getCellEditor();
    }

    public void cancelCellEditing() {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
    }

    /**
     * Returns true when nothing is being edited, so callers can treat that as success. Otherwise
     * it returns the editor's answer, which is false when the editor keeps editing.
     */
    public boolean stopCellEditing() {
        if (isEditing()) {
            return getCellEditor().stopCellEditing();
        } else {
            return true;
        }
    }

    public int getEditingColumn() {
        return getTable().getEditingColumn();
    }

    public boolean isEditing() {
        return getTable().isEditing();
    }

    /**
     * Without maintain permission, only the primary baseline column can be editable; column 3 then
     * gives false, while column 4 falls through to the object's own rule. If the permission check
     * throws, the exception is printed and the object rule decides. Nodes whose user object is not
     * a ProjectBaselineObject are never editable.
     */
    private boolean isCellEditable(IlvHierarchyNode wrappedNode, IlvAbstractJTableColumn column) {
        ProjectBaselineTreeNode node = ((IlogProjectBaselineTreeTableNode) wrappedNode).getNode();
        try {
            if ((!m_container.canMaintainBaseline(node))
                    && PRIMARYBASELINE_COLUMN_INDEX != column.getColumnIndex()) {
                return false;
            }
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
        if (node.getUserObject() instanceof ProjectBaselineObject) {
            return ((ProjectBaselineObject) node.getUserObject())
                    .isCellEditable(column.getColumnIndex());
        } else {
            return false;
        }
    }

    /**
     * The dialog is marked dirty before the write. The column comes from the table's current
     * editing column rather than the column object, so this expects to run while an edit is in
     * progress.
     */
    private void setNodeValue(IlvHierarchyNode ilogNode, Object value) {
        m_container.setDirty(true);
        ProjectBaselineTreeNode node = ((IlogProjectBaselineTreeTableNode) ilogNode).getNode();
        ProjectBaselineObject projectBaselineObject = (ProjectBaselineObject) node.getUserObject();
        int col = getEditingColumn();
        projectBaselineObject.setValue(col, value);
        if (col == PRIMARYBASELINE_COLUMN_INDEX
                && ((ProjectBaselineObject) node.getUserObject()).isProjectNode()) {
            updatePrimaryBaselineForSelectedProject(value, projectBaselineObject);
        }
    }

    /**
     * A value that is not a ProjectBaselineObject, such as null, stores an empty id for the
     * project. The map is keyed by project id and handed whole to the User as
     * BaselineProjectIdMap; if that throws, the exception is printed and the map entry remains.
     */
    private void updatePrimaryBaselineForSelectedProject(Object value,
            ProjectBaselineObject projectBaselineObject) {
        String primaryBaselineId = "";
        if (value instanceof ProjectBaselineObject) {
            primaryBaselineId = ((ProjectBaselineObject) value).getProjectId();
        }

        User user = m_container.getUser();
        Map<String, String> primaryBaselineIdMap = m_container.getPrimaryBaselineIDMap();
        String projectId = projectBaselineObject.getProjectId();
        primaryBaselineIdMap.put(projectId, primaryBaselineId);

        try {
            user.setRawValue("BaselineProjectIdMap", primaryBaselineIdMap);
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the wrapper for a node.
     */
    @Override
    protected IlogTreeTableNode<ProjectBaselineTreeNode> getWrapperNode(ProjectBaselineTreeNode node) {
        IlogTreeTableNode<ProjectBaselineTreeNode> wrapperNode = super.getWrapperNode(node);
        if (wrapperNode == null) {
            // If the desired node wasn't wrapped by this tree table, then it would not
            // have been initially created along with the gantt chart model. We therefore
            // need to search through the descendants of nearest ancestor in the gantt
            // chart model to find the node.
            IlogTreeTableNode<ProjectBaselineTreeNode> ancestorWrapper = null;
            // Ancestors are pushed nearest first, so after the loop the top of the stack is the
            // wrapped ancestor. For D under C under B with only B wrapped, the loop pushes C then
            // B; popping B leaves [C], and the search descends B to C to D.
            Stack<ProjectBaselineTreeNode> ancestors = new Stack<>();
            ProjectBaselineTreeNode ancestor = (ProjectBaselineTreeNode) node.getParent();

            while ((ancestorWrapper == null) && (ancestor != null)) {
                ancestors.push(ancestor);
                ancestorWrapper = super.getWrapperNode(ancestor);
                ancestor = (ProjectBaselineTreeNode) ancestor.getParent();
            }

            if (ancestorWrapper != null) {
                // The last ancestor pushed is the one that is actually wrapped.
                ancestors.pop();
                wrapperNode = findWrapperInDescendants(node, ancestorWrapper, ancestors);
            } else if (node == getRoot()) {
                wrapperNode = (IlogTreeTableNode<ProjectBaselineTreeNode>) m_chart
                        .getGanttModel().getRootActivity();
            }
        }

        return wrapperNode;
    }

    /**
     * Each call pops the next ancestor on the path, or targets the node itself once the stack is
     * empty. It then scans this wrapper's model children for the one wrapping that target and
     * recurses into it. Returns null if any level has no match; the stack is consumed as it goes.
     */
    private IlogTreeTableNode<ProjectBaselineTreeNode> findWrapperInDescendants(ProjectBaselineTreeNode node,
            IlogTreeTableNode<ProjectBaselineTreeNode> ancestorWrapper, Stack<ProjectBaselineTreeNode> descendants) {
        if (ancestorWrapper.getNode() == node) {
            return ancestorWrapper;
        }

        int numChildren = m_chart.getGanttModel().getChildActivityCount(ancestorWrapper);
        ProjectBaselineTreeNode targetChild = descendants.isEmpty() ? node : descendants.pop();

        for (int i = 0; i < numChildren; i++) {
            IlogTreeTableNode<ProjectBaselineTreeNode> child = (IlogTreeTableNode<ProjectBaselineTreeNode>) m_chart
                    .getGanttModel().getChildActivity(ancestorWrapper, i);

            if (child.getNode() == targetChild) {
                return findWrapperInDescendants(node, child, descendants);
            }
        }

        return null;
    }

    /**
     * Returns null when no visible row exists at that index.
     */
    public ProjectBaselineTreeNode getNodeForRow(int row) {
        IlogTreeTableNode<ProjectBaselineTreeNode> ilogNode = (IlogTreeTableNode<ProjectBaselineTreeNode>) m_chart
                .getVisibleRow(row);

        if (ilogNode == null) {
            return null;
        }

        return ilogNode.getNode();
    }

    public ProjectBaselineTreeNode getSelectedTreeNode() {
        // A negative row means nothing is selected.
        int row = getSelectedRow();

        if (row < 0) {
            return null;
        }

        return getNodeForRow(row);
    }

    public ProjectBaselineObject getSelectedNodeUserObject() {
        ProjectBaselineTreeNode selectedNode = getSelectedTreeNode();

        if (selectedNode == null) {
            return null;
        }

        return (ProjectBaselineObject) selectedNode.getUserObject();
    }

    @Override
    public void insertNode(ProjectBaselineTreeNode insertedNode) {
        // The position is the node's current index under its tree parent, so the node must already
        // be attached there.
        m_chart.getGanttModel().setAdjusting(true);

        ProjectBaselineTreeNode parent = (ProjectBaselineTreeNode) insertedNode.getParent();

        addDescendants(insertNodeAt(getWrapperNode(parent), insertedNode,
                parent.getIndex(insertedNode)));

        m_chart.getGanttModel().setAdjusting(false);
    }

    @Override
    public void removeNodes(ProjectBaselineTreeNode parent, int[] childIndices,
            ProjectBaselineTreeNode[] removedChildren) {
        // Indices are applied in array order against the model's current children, and each
        // removal shifts the positions of later siblings.
        m_chart.getGanttModel().setAdjusting(true);

        IlogTreeTableNode<ProjectBaselineTreeNode> ilogParent = getWrapperNode(parent);

        for (int i = 0; i < childIndices.length; i++) {
            m_chart.getGanttModel().removeActivity(ilogParent, childIndices[i]);
        }

        m_chart.getGanttModel().setAdjusting(false);
    }

    @Override
    public void clearEditedNodes() {
        // NOT USED FOR PROJECT BASELINE
    }

    @Override
    public Set<ProjectBaselineTreeNode> getEditedNodes() {
        // NOT USED FOR PROJECT BASELINE
        return null;
    }

    /**
     * Invalidation and redraw run inside one redraw session, so the sheet repaints once.
     */
    public void repaint() {
        m_chart.getGanttSheet().beginRedrawSession(true);
        m_chart.getGanttSheet().invalidateView();
        m_chart.getGanttSheet().reDrawViews();
        m_chart.getGanttSheet().endRedrawSession();
    }

    /**
     * Tree column 200 pixels wide. The chart hides the root row while the tree itself keeps its
     * root visible.
     */
    private class ProjectBaselineTreeColumn extends IlvTreeColumn {
        public ProjectBaselineTreeColumn(Object headerValue) {
            super(headerValue, new ProjectBaselineTreeRendererPolicy(), 200);
            setRootExpandIconVisible(true);
            m_chart.setRootRowVisible(false);
            getTree().setRootVisible(true);

            getTree().setUI(new ProjectBaselineBandedTreeUI());
            // Expansions are forwarded to the table's own listeners with a one-element path
            // holding the bare tree node. This happens only while the model is not adjusting, so
            // batch insertions and model building fire no expansion events.
            getTree().addTreeWillExpandListener(new TreeWillExpandListener() {
                @Override
                public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
                }

                @Override
                public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                    IlogProjectBaselineTreeTableNode lastPathComponent = (IlogProjectBaselineTreeTableNode) event
                            .getPath()
                            .getLastPathComponent();

                    TreeWillExpandListener[] listeners = (m_listeners
                            .getListeners(TreeWillExpandListener.class));

                    if (!m_chart.getGanttModel().isAdjusting()) {

                        for (TreeWillExpandListener listener : listeners) {
                            listener.treeWillExpand(new TreeExpansionEvent(this,
                                    new TreePath(lastPathComponent.getNode())));
                        }

                    }
                }
            });

            // One editor instance serves both the tree and the table column, so either route edits
            // through the same component.
            ProjectBaselineTreeCellEditor editor = new ProjectBaselineTreeCellEditor(m_container);
            getTree().setCellEditor(editor);
            getColumn().setCellEditor(editor);
        }

        public void setValue(IlvHierarchyNode node, Object value) {
            setNodeValue(node, value);
        }

        public boolean isEditable(IlvHierarchyNode node) {
            return isCellEditable(node, this);
        }

        public String getValueAsText(IlvHierarchyNode node) {
            // A null name is shown as an empty string.
            String name = getProjectBaselineObject(node).getName();
            return (name != null) ? name : "";
        }
    }

    private class ProjectBaselineTreeRendererPolicy extends IlvJTreeStringRenderPolicy {
        public ProjectBaselineTreeRendererPolicy() {
            super(new IlvActivityNameProperty());
        }

        /**
         * Returns a new StringTreeCellRenderer bound to this table on every call.
         */
        public TreeCellRenderer getRenderer() {
            return new StringTreeCellRenderer(ProjectBaselineTreeTable.this);
        }
    }
}
