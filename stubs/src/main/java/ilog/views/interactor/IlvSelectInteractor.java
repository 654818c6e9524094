// Stand-in for ILOG JViews (not served by any registry): the interactor that selects graphics in a view.
package ilog.views.interactor;

import ilog.views.IlvManagerViewInteractor;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;

/**
 * Handles only mouse presses: the drag, move and edition flags are never read and dragging moves
 * nothing, unlike JViews, where dragging moves the selected objects.
 */
public class IlvSelectInteractor extends IlvManagerViewInteractor implements ManagerSelectionListener {
    private boolean dragAllowed = true, editionAllowed = true, moveAllowed = true, objectInteractorEnabled = true, multipleSelectionMode;
    public void setDragAllowed(boolean b) { dragAllowed = b; }
    public void setEditionAllowed(boolean b) { editionAllowed = b; }
    public void setMoveAllowed(boolean b) { moveAllowed = b; }
    public void setObjectInteractorEnabled(boolean b) { objectInteractorEnabled = b; }
    public void setMultipleSelectionMode(boolean b) { multipleSelectionMode = b; }
    @Override protected void attach(ilog.views.IlvManagerView v) { super.attach(v); getManager().addManagerSelectionListener(this); }
    @Override protected void detach() { if (getManager() != null) getManager().removeManagerSelectionListener(this); super.detach(); }
    public void selectionChanged(ManagerSelectionChangedEvent event) {}
    @Override protected void processEvent(java.awt.event.MouseEvent e) {
        if (e.getID() != java.awt.event.MouseEvent.MOUSE_PRESSED) return;
        ilog.views.IlvGraphic g = getManagerView().getGraphic(e.getPoint());
        if (g != null && objectInteractorEnabled && g.getObjectInteractor() != null && g.getObjectInteractor().processEvent(g, e, this::getTransformer)) return;
        ilog.views.IlvManager m = g == null || g.getGraphicBag() == null ? getManager() : g.getGraphicBag();
        if (!(multipleSelectionMode && e.isShiftDown())) getManager().deSelectAll(true, true);
        if (g != null && g.isSelectable()) m.setSelected(g, true, true);
        getManagerView().repaint();
    }
}
