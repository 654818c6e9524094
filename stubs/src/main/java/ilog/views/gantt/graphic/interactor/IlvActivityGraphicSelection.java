// Stand-in for ILOG JViews (not served by any registry): IlvActivityGraphicSelection.
package ilog.views.gantt.graphic.interactor;

public class IlvActivityGraphicSelection extends ilog.views.IlvSelection {
}
