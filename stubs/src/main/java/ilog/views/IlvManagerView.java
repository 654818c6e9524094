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
    public IlvManagerView(IlvManager manager) { this.manager = manager; }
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
    public IlvGraphic getGraphic(java.awt.Point p) {
        IlvPoint ip = new IlvPoint(p.x, p.y);
        for (java.util.Enumeration<IlvGraphic> e = manager.getObjects(); e.hasMoreElements();) { IlvGraphic g = e.nextElement(); if (g.boundingBox(transformer).contains(ip)) return g; }
        return null;
    }
    public void setAntialiasing(boolean b) { antialiasing = b; }
    public boolean isAntialiasing() { return antialiasing; }
    public void setKeepingAspectRatio(boolean b) { keepingAspectRatio = b; }
    public void setWheelZoomingEnabled(boolean b) { wheelZoomingEnabled = b; }
    public boolean isWheelZoomingEnabled() { return wheelZoomingEnabled; }
    public IlvManagerViewInteractor getInteractor() { return interactor; }
    public void setInteractor(IlvManagerViewInteractor i) {
        if (interactor != null) interactor.detach();
        interactor = i;
        if (i != null) i.attach(this);
    }
    public void invalidateView() { repaint(); }
    @Override protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (antialiasing) ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; i < manager.getLayersCount(); i++) manager.getManagerLayer(i).paint(g, this);
    }
}
