// Stand-in for ILOG JViews (not served by any registry): IlvSDMRenderer.
package ilog.views.sdm.renderer;

public class IlvSDMRenderer {
}
