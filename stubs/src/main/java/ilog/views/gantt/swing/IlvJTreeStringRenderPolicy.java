// Stand-in for ILOG JViews (not served by any registry): how a tree column shows and edits a row: a string property with a tree cell renderer and editor.
package ilog.views.gantt.swing;

import ilog.views.gantt.property.IlvAbstractStringProperty;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

public class IlvJTreeStringRenderPolicy {
    private final IlvAbstractStringProperty property;
    private TreeCellRenderer renderer;
    public IlvJTreeStringRenderPolicy(IlvAbstractStringProperty property) { this.property = property; }
    public IlvAbstractStringProperty getProperty() { return property; }
    public TreeCellRenderer getRenderer() { if (renderer == null) renderer = new DefaultTreeCellRenderer(); return renderer; }
    public TreeCellEditor getEditor() { return new javax.swing.DefaultCellEditor(new JTextField()); }
}
