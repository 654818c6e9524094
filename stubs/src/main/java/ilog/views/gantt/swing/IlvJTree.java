// Stand-in for ILOG JViews (not served by any registry): IlvJTree.
package ilog.views.gantt.swing;

public class IlvJTree extends javax.swing.JTree {
}
