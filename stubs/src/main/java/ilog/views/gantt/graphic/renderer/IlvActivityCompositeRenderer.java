// Stand-in for ILOG JViews (not served by any registry): IlvActivityCompositeRenderer.
package ilog.views.gantt.graphic.renderer;

public class IlvActivityCompositeRenderer extends IlvActivityRenderer {
}
