// Stand-in for ILOG JViews (not served by any registry): IlvPopupMenuConstraintContext.
package ilog.views.gantt.swing;

public class IlvPopupMenuConstraintContext extends ilog.views.swing.IlvPopupMenuContext {
}
