// Stand-in for ILOG JViews (not served by any registry): draws an activity graphic and answers hit, tooltip and popup questions about it.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.interactor.IlvActivityGraphicSelection;
import ilog.views.gantt.property.IlvAbstractStringProperty;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import java.awt.Graphics;
import javax.swing.JPopupMenu;

public abstract class IlvActivityRenderer {
    private String popupMenuName;
    private IlvAbstractStringProperty displayedProperty;
    public abstract void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t);
    public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
        IlvRect r = ag.getDefinitionRect();
        if (t != null) t.apply(r);
        return r;
    }
    public IlvSelection makeSelection(IlvActivityGraphic ag) { return new IlvActivityGraphicSelection(ag); }
    public boolean isRedrawNeeded(ActivityEvent e) { return true; }
    public String getToolTipText(IlvActivityGraphic ag, IlvPoint p, IlvTransformer t) { return ag.getActivity().getName(); }
    public IlvAbstractStringProperty getDisplayedProperty() { return displayedProperty; }
    public void setDisplayedProperty(IlvAbstractStringProperty p) { displayedProperty = p; }
    public String getPopupMenuName() { return popupMenuName; }
    public void setPopupMenuName(String s) { popupMenuName = s; }
    public JPopupMenu getPopupMenu(IlvActivityGraphic ag, IlvPoint p, IlvTransformer t, IlvManagerView view, IlvPopupMenuManager manager) {
        JPopupMenu menu = IlvPopupMenuManager.getRegisteredMenu(getPopupMenuName());
        if (menu != null) menu.putClientProperty(IlvPopupMenuManager.CONTEXT_KEY, new IlvPopupMenuContext(view, ag));
        return menu;
    }
}
