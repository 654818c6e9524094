// Stand-in for ILOG JViews (not served by any registry): IlvSDMView.
package ilog.views.sdm;

public class IlvSDMView extends ilog.views.IlvManagerView {
}
