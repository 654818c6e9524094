// Stand-in for ILOG JViews (not served by any registry): IlvTimeScale.
package ilog.views.gantt.scale;

public class IlvTimeScale extends javax.swing.JComponent {
}
