// Stand-in for ILOG JViews (not served by any registry): IlvActivityRenderer.
package ilog.views.gantt.graphic.renderer;

public abstract class IlvActivityRenderer {
}
