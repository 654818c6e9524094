// Stand-in for ILOG JViews (not served by any registry): a Swing tree used by chart tree columns.
package ilog.views.gantt.swing;

public class IlvJTree extends javax.swing.JTree {
}
