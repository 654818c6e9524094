// Stand-in for ILOG JViews (not served by any registry): IlvGraphModel.
package ilog.views.graphlayout;

public class IlvGraphModel {
}
