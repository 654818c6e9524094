// Stand-in for ILOG JViews (not served by any registry): IlvNodeSideFilter.
package ilog.views.graphlayout;

public interface IlvNodeSideFilter {
}
