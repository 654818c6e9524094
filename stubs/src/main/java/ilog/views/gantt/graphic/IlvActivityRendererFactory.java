// Stand-in for ILOG JViews (not served by any registry): IlvActivityRendererFactory.
package ilog.views.gantt.graphic;

public interface IlvActivityRendererFactory {
}
