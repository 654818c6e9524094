// Stand-in for ILOG JViews (not served by any registry): a container of graphic objects in layers, with a selection.
package ilog.views;

import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;
import java.awt.Graphics;
import java.util.*;

public class IlvManager extends IlvGraphic {
    private final List<IlvManagerLayer> layers = new ArrayList<>();
    private final List<IlvGraphic> objects = new ArrayList<>();
    private final Set<IlvGraphic> selected = new LinkedHashSet<>();
    private final List<ManagerSelectionListener> listeners = new ArrayList<>();
    private IlvManagerFrame frame = new IlvDefaultManagerFrame();

    public IlvManager() { layers.add(new IlvManagerLayer()); }
    public void addLayer(IlvManagerLayer layer, int index) { layers.add(Math.max(0, Math.min(index, layers.size())), layer); }
    public int getLayersCount() { return layers.size(); }
    public IlvManagerLayer getManagerLayer(int i) { return layers.get(i); }
    public void addObject(IlvGraphic g, boolean redraw) { if (!objects.contains(g)) { objects.add(g); g.bag = this; layers.get(0).add(g); } }
    public void removeObject(IlvGraphic g, boolean redraw) { objects.remove(g); selected.remove(g); for (IlvManagerLayer l : layers) l.remove(g); g.bag = null; }
    public Enumeration<IlvGraphic> getObjects() { return Collections.enumeration(new ArrayList<>(objects)); }
    public int getCardinal() { return objects.size(); }
    /**
     * Calls the function and nothing more; JViews also handles the redraw of the object's old and
     * new regions, which this stub skips, so redraw is ignored.
     */
    public void applyToObject(IlvGraphic g, IlvApplyObject f, Object arg, boolean redraw) { f.apply(g, arg); }
    /**
     * Empty here; in JViews this marks the object's region to be redrawn.
     */
    public void invalidateRegion(IlvGraphic g) {}
    public IlvTransformer getDrawingTransformer(IlvManagerView view) { return view.getTransformer(); }
    /**
     * Empty here, while JViews redraws all views of the manager.
     */
    public void reDraw() {}
    public IlvManagerFrame getFrame() { return frame; }
    public void setFrame(IlvManagerFrame f) { frame = f; }
    public boolean isSelected(IlvGraphic g) { return selected.contains(g); }
    public void setSelected(IlvGraphic g, boolean select, boolean redraw) {
        if (select ? selected.add(g) : selected.remove(g)) fire(g);
    }
    /**
     * The traverse flag is ignored: only this manager's own selection is cleared, not that of
     * nested managers as in JViews.
     */
    public void deSelectAll(boolean redraw, boolean traverse) { for (IlvGraphic g : new ArrayList<>(selected)) setSelected(g, false, redraw); }
    public IlvGraphic[] getSelectedObjects() { return selected.toArray(new IlvGraphic[0]); }
    public void addManagerSelectionListener(ManagerSelectionListener l) { listeners.add(l); }
    public void removeManagerSelectionListener(ManagerSelectionListener l) { listeners.remove(l); }
    /**
     * This stub adds to the same list as plain selection listeners, so only this manager's own
     * selection changes reach it, not those of nested managers.
     */
    public void addManagerTreeSelectionListener(ManagerSelectionListener l) { listeners.add(l); }
    public void removeManagerTreeSelectionListener(ManagerSelectionListener l) { listeners.remove(l); }
    private void fire(IlvGraphic g) { ManagerSelectionChangedEvent e = new ManagerSelectionChangedEvent(this, g); for (ManagerSelectionListener l : new ArrayList<>(listeners)) l.selectionChanged(e); }
    @Override public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect();
        for (IlvGraphic g : objects) r.add(g.boundingBox(t));
        return r;
    }
    @Override public void draw(Graphics g, IlvTransformer t) { for (IlvGraphic o : objects) if (o.isVisible()) o.draw(g, t); }
}
