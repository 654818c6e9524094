// Stand-in for ILOG JViews (not served by any registry): IlvGraphLayoutRenderer.
package ilog.views.sdm.renderer.graphlayout;

public class IlvGraphLayoutRenderer extends ilog.views.sdm.renderer.IlvSDMRenderer {
}
