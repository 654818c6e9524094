// Stand-in for ILOG JViews (not served by any registry): IlvJScrollManagerView.
package ilog.views.swing;

public class IlvJScrollManagerView extends javax.swing.JScrollPane {
}
