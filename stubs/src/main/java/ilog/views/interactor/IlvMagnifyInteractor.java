// Stand-in for ILOG JViews (not served by any registry): the interactor that magnifies part of a view.
package ilog.views.interactor;

public class IlvMagnifyInteractor extends ilog.views.IlvManagerViewInteractor {
    private boolean permanent;
    public void setPermanent(boolean b) { permanent = b; }
    @Override protected void processEvent(java.awt.event.MouseEvent e) {
        if (e.getID() != java.awt.event.MouseEvent.MOUSE_PRESSED) return;
        double f = e.isShiftDown() ? 1 / 1.5 : 1.5;
        getManagerView().zoom(new ilog.views.IlvPoint(e.getX(), e.getY()), f, f, true);
        if (!permanent) getManagerView().setInteractor(null);
    }
}
