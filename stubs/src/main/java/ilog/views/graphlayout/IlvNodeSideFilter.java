// Stand-in for ILOG JViews (not served by any registry): decides which side of a node a link may connect to.
package ilog.views.graphlayout;

public interface IlvNodeSideFilter {
    boolean accept(IlvGraphModel graphModel, Object link, boolean origin, Object node, int side);
}
