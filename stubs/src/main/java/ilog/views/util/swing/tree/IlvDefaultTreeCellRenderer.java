// Stand-in for ILOG JViews (not served by any registry): the default tree cell renderer of chart tree columns.
package ilog.views.util.swing.tree;

public class IlvDefaultTreeCellRenderer extends javax.swing.tree.DefaultTreeCellRenderer {
}
