// Stand-in for ILOG JViews (not served by any registry): a node of a diagram data model.
package ilog.views.sdm.model;

public interface IlvSDMNode {
    String getID();
    void setID(String id);
    String getTag();
}
