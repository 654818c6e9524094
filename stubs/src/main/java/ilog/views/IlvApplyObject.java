// Stand-in for ILOG JViews (not served by any registry): a callback applied to a graphic object.
package ilog.views;

public interface IlvApplyObject {
    void apply(IlvGraphic obj, Object arg);
}
