// Stand-in for ILOG JViews (not served by any registry): IlvDefaultTreeCellRenderer.
package ilog.views.util.swing.tree;

public class IlvDefaultTreeCellRenderer extends javax.swing.tree.DefaultTreeCellRenderer {
}
