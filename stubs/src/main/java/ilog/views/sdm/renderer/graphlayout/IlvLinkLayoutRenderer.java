// Stand-in for ILOG JViews (not served by any registry): IlvLinkLayoutRenderer.
package ilog.views.sdm.renderer.graphlayout;

public class IlvLinkLayoutRenderer extends ilog.views.sdm.renderer.IlvSDMRenderer {
}
