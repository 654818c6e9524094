// Stand-in for ILOG JViews (not served by any registry): the interactor that magnifies part of a view.
package ilog.views.interactor;

public class IlvMagnifyInteractor extends ilog.views.IlvManagerViewInteractor {
    private boolean permanent;
    public void setPermanent(boolean b) { permanent = b; }
    public boolean isPermanent() { return permanent; }
}
