// Stand-in for ILOG JViews (not served by any registry): IlvDocumentSetupDialog.
package ilog.views.util.print;

public class IlvDocumentSetupDialog extends javax.swing.JDialog {
}
