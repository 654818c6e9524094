// Stand-in for ILOG JViews (not served by any registry): IlvActivityGraphic.
package ilog.views.gantt.graphic;

public class IlvActivityGraphic extends ilog.views.IlvGraphic {
}
