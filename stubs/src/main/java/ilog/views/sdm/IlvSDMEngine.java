// Stand-in for ILOG JViews (not served by any registry): links a diagram model to a grapher: builds a graphic per model object through the renderer, and keeps the selection.
package ilog.views.sdm;

import ilog.views.*;
import ilog.views.sdm.model.IlvSDMModel;
import ilog.views.sdm.renderer.IlvSDMRenderer;
import java.util.*;

public class IlvSDMEngine {
    private IlvSDMModel model;
    private IlvSDMRenderer renderer = new IlvSDMRenderer();
    private final IlvGrapher grapher;
    private final Map<Object, IlvGraphic> graphics = new LinkedHashMap<>();
    private final Set<Object> selected = new LinkedHashSet<>();
    private int renderingDoneMode;
    private IlvManagerView view;

    public IlvSDMEngine(IlvGrapher grapher) { this.grapher = grapher; }
    void setView(IlvManagerView v) { view = v; }
    public IlvGrapher getGrapher() { return grapher; }
    public IlvSDMModel getModel() { return model; }
    /**
     * Each model change notice calls readModel, which removes and rebuilds every graphic, unlike
     * JViews, where the engine updates only the objects the model event names.
     */
    public void setModel(IlvSDMModel m) { model = m; if (m != null) m.addModelListener(() -> { if (model == m) readModel(); }); readModel(); }
    public IlvSDMRenderer getRenderer() { return renderer; }
    public void setRenderer(IlvSDMRenderer r) { renderer = r == null ? new IlvSDMRenderer() : r; readModel(); }
    public int getRenderingDoneMode() { return renderingDoneMode; }
    public void setRenderingDoneMode(int mode) { renderingDoneMode = mode; }
    public IlvGraphic getGraphic(Object obj) { return graphics.get(obj); }
    public Object getObject(IlvGraphic g) { for (Map.Entry<Object, IlvGraphic> e : graphics.entrySet()) if (e.getValue() == g) return e.getKey(); return null; }

    public void readModel() {
        for (IlvGraphic g : graphics.values()) if (g.getGraphicBag() != null) g.getGraphicBag().removeObject(g, false);
        graphics.clear();
        if (model == null) return;
        List<Object> links = new ArrayList<>();
        Deque<Object> todo = new ArrayDeque<>(Collections.list(model.getObjects()));
        while (!todo.isEmpty()) {
            Object o = todo.pop();
            if (o == null || graphics.containsKey(o)) continue;
            if (model.isLink(o)) { links.add(o); continue; }
            IlvGraphic g = renderer.createNodeGraphic(this, o);
            if (g != null) { renderer.customize(this, o, g, null); renderer.addNodeGraphic(this, o, g, false); graphics.put(o, g); }
            Enumeration<?> c = model.getChildren(o);
            if (c != null) while (c.hasMoreElements()) todo.add(c.nextElement());
        }
        for (Object l : links) {
            IlvGraphic from = graphics.get(model.getFrom(l)), to = graphics.get(model.getTo(l));
            if (from == null || to == null) continue;
            IlvGraphic g = renderer.createLinkGraphic(this, l, from, to);
            if (g != null) { renderer.customize(this, l, g, null); renderer.addLinkGraphic(this, l, g, false); graphics.put(l, g); }
        }
        renderer.renderingDone(this);
        if (view != null) view.repaint();
    }
    public void setSelected(Object obj, boolean select) {
        if (obj == null) return;
        if (select) selected.add(obj); else selected.remove(obj);
        IlvGraphic g = graphics.get(obj);
        if (g != null && g.getGraphicBag() != null) g.getGraphicBag().setSelected(g, select, true);
    }
    public boolean isSelected(Object obj) { return selected.contains(obj); }
    public Enumeration<?> getSelectedObjects() { return Collections.enumeration(new ArrayList<>(selected)); }
    public void scrollToObject(Object obj) {
        IlvGraphic g = graphics.get(obj);
        if (g != null && view != null) view.scrollRectToVisible(g.boundingBox(view.getTransformer()).getBounds());
    }
}
