// Stand-in for ILOG JViews (not served by any registry): a Swing view showing a manager through a transformer.
package ilog.views;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.JComponent;

public class IlvManagerView extends JComponent {
    private IlvManager manager;
    private IlvTransformer transformer = new IlvTransformer();
    private boolean antialiasing = true, keepingAspectRatio, wheelZoomingEnabled;
    private IlvManagerViewInteractor interactor;

    public IlvManagerView() { this(new IlvManager()); }
    public IlvManagerView(IlvManager manager) {
        this.manager = manager;
        setOpaque(true);
        java.awt.event.MouseAdapter forward = new java.awt.event.MouseAdapter() {
            @Override public void mousePressed(java.awt.event.MouseEvent e) { if (interactor != null) interactor.processEvent(e); }
            @Override public void mouseReleased(java.awt.event.MouseEvent e) { if (interactor != null) interactor.processEvent(e); }
            @Override public void mouseDragged(java.awt.event.MouseEvent e) { if (interactor != null) interactor.processEvent(e); }
        };
        addMouseListener(forward); addMouseMotionListener(forward);
        addMouseWheelListener(e -> { if (wheelZoomingEnabled) { double f = e.getWheelRotation() < 0 ? 1.1 : 1 / 1.1; zoom(new IlvPoint(e.getX(), e.getY()), f, f, true); } });
    }
    public IlvManager getManager() { return manager; }
    public void setManager(IlvManager m) { manager = m; repaint(); }
    public IlvTransformer getTransformer() { return transformer; }
    public void setTransformer(IlvTransformer t) { transformer = t; repaint(); }
    public void zoom(IlvPoint p, double sx, double sy, boolean redraw) {
        IlvTransformer t = transformer;
        transformer = new IlvTransformer(t.getx11() * sx, t.getx12() * sx, t.getx21() * sy, t.getx22() * sy, p.x + (t.getx0() - p.x) * sx, p.y + (t.gety0() - p.y) * sy);
        if (redraw) repaint();
    }
    public void fitTransformerToContent() {
        IlvRect r = manager.boundingBox();
        if (r.width <= 0 || r.height <= 0 || getWidth() <= 0 || getHeight() <= 0) { transformer = new IlvTransformer(); return; }
        double sx = getWidth() / r.width, sy = getHeight() / r.height;
        if (keepingAspectRatio) sx = sy = Math.min(sx, sy);
        transformer = new IlvTransformer(sx, 0, 0, sy, -r.x * sx, -r.y * sy);
        repaint();
    }
    /** The innermost graphic under the point, looking into nested managers. */
    public IlvGraphic getGraphic(java.awt.Point p) { return pick(manager, new IlvPoint(p.x, p.y)); }
    private IlvGraphic pick(IlvManager m, IlvPoint p) {
        java.util.List<IlvGraphic> all = java.util.Collections.list(m.getObjects());
        for (int i = all.size() - 1; i >= 0; i--) {
            IlvGraphic g = all.get(i);
            if (!g.isVisible() || !g.boundingBox(getTransformer()).contains(p)) continue;
            IlvGraphic inner = g instanceof IlvManager ? pick((IlvManager) g, p) : null;
            return inner != null ? inner : g;
        }
        return null;
    }
    public void setAntialiasing(boolean b) { antialiasing = b; }
    public void setKeepingAspectRatio(boolean b) { keepingAspectRatio = b; }
    public void setWheelZoomingEnabled(boolean b) { wheelZoomingEnabled = b; }
    public IlvManagerViewInteractor getInteractor() { return interactor; }
    public void setInteractor(IlvManagerViewInteractor i) {
        if (interactor != null) interactor.detach();
        interactor = i;
        if (i != null) i.attach(this);
    }
    public void invalidateView() { repaint(); }
    @Override protected void paintComponent(Graphics g) {
        if (isOpaque()) { g.setColor(getBackground()); g.fillRect(0, 0, getWidth(), getHeight()); }
        if (antialiasing) ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; i < manager.getLayersCount(); i++) manager.getManagerLayer(i).paint(g, this);
    }
}
