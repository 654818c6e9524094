// Stand-in for ILOG JViews (not served by any registry): IlvAction.
package ilog.views.gantt.action;

public abstract class IlvAction extends javax.swing.AbstractAction {
}
