// Stand-in for ILOG JViews (not served by any registry): IlvActivityBar.
package ilog.views.gantt.graphic.renderer;

public class IlvActivityBar extends IlvActivityRenderer {
}
