// Stand-in for ILOG JViews (not served by any registry): IlvActivityLabel.
package ilog.views.gantt.graphic.renderer;

public class IlvActivityLabel extends IlvActivityRenderer {
}
