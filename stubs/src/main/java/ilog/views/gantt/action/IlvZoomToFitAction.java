// Stand-in for ILOG JViews (not served by any registry): IlvZoomToFitAction.
package ilog.views.gantt.action;

public class IlvZoomToFitAction extends IlvAction {
}
