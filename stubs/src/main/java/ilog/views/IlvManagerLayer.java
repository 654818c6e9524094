// Stand-in for ILOG JViews (not served by any registry): one layer of a manager: keeps its graphics and draws them.
package ilog.views;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class IlvManagerLayer {
    private final List<IlvGraphic> objects = new ArrayList<>();
    private boolean visible = true;
    void add(IlvGraphic g) { objects.add(g); }
    void remove(IlvGraphic g) { objects.remove(g); }
    public int getCardinal() { return objects.size(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean b) { visible = b; }
    /**
     * The view argument is ignored; JViews can hide a layer in one view only.
     */
    public boolean isVisible(IlvManagerView view) { return visible; }
    public IlvRect computeBBox(IlvTransformer t) {
        IlvRect r = new IlvRect();
        for (IlvGraphic g : objects) r.add(g.boundingBox(t));
        return r;
    }
    protected void draw(Graphics g, IlvManagerView view) { for (IlvGraphic o : objects) if (o.isVisible()) o.draw(g, view.getTransformer()); }
    public void print(Graphics g, IlvRect rect, IlvTransformer t) { for (IlvGraphic o : objects) if (o.isVisible()) o.draw(g, t); }
    /**
     * Only trect is tested; rect is ignored in this stub.
     */
    public void mapIntersects(IlvRect rect, IlvRect trect, IlvApplyObject f, Object arg, IlvTransformer t) {
        for (IlvGraphic o : new ArrayList<>(objects)) if (o.boundingBox(t).intersects(trect)) f.apply(o, arg);
    }
    public void paint(Graphics g, IlvManagerView view) { if (isVisible(view)) draw(g, view); }
}
