// Stand-in for ILOG JViews (not served by any registry): the interactor that pans a view by dragging.
package ilog.views.interactor;

import ilog.views.IlvTransformer;
import java.awt.event.MouseEvent;

public class IlvPanInteractor extends ilog.views.IlvManagerViewInteractor {
    private int lastX, lastY;
    @Override protected void processEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            IlvTransformer t = getTransformer();
            getManagerView().setTransformer(new IlvTransformer(t.getx11(), t.getx12(), t.getx21(), t.getx22(), t.getx0() + e.getX() - lastX, t.gety0() + e.getY() - lastY));
        }
        lastX = e.getX(); lastY = e.getY();
    }
}
