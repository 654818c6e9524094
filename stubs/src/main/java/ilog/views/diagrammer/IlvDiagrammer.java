// Stand-in for ILOG JViews (not served by any registry): IlvDiagrammer.
package ilog.views.diagrammer;

public class IlvDiagrammer extends javax.swing.JPanel {
}
