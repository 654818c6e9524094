// Stand-in for ILOG JViews (not served by any registry): IlvSubGraphRenderer.
package ilog.views.sdm.renderer;

public class IlvSubGraphRenderer extends IlvSDMRenderer {
}
