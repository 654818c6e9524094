// Stand-in for ILOG JViews (not served by any registry): a diagram link between two nodes.
package ilog.views.sdm.model;

public class IlvDefaultSDMLink extends IlvDefaultSDMNode {
    private IlvSDMNode from, to;
    public IlvDefaultSDMLink(String tag) { super(tag); }
    public IlvSDMNode getFrom() { return from; }
    public void setFrom(IlvSDMNode n) { from = n; }
    public IlvSDMNode getTo() { return to; }
    public void setTo(IlvSDMNode n) { to = n; }
}
