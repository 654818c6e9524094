// Stand-in for ILOG JViews (not served by any registry): makes the renderer that draws an activity.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;

public interface IlvActivityRendererFactory {
    IlvActivityRenderer createActivityRenderer(IlvActivity activity);
}
