// Stand-in for ILOG JViews (not served by any registry): the base of drawable objects (keeps its bounds, colours, name and owner).
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public abstract class IlvGraphic {
    protected IlvRect bbox = new IlvRect();
    private String name, toolTipText;
    private Color foreground = Color.black, background = Color.white;
    private IlvObjectInteractor interactor;
    private boolean selectable = true, movable = true, editable = true, visible = true;
    IlvManager bag;

    public IlvRect boundingBox() { return boundingBox(null); }
    public IlvRect boundingBox(IlvTransformer t) { IlvRect r = new IlvRect(bbox); if (t != null) t.apply(r); return r; }
    public void moveResize(IlvRect r) { bbox.setRect(r); }
    /**
     * An empty body in this stub, so a graphic draws nothing unless a subclass overrides it; in
     * JViews this method is abstract and every concrete graphic must implement it.
     */
    public void draw(Graphics g, IlvTransformer t) {}
    public IlvSelection makeSelection() { return new IlvSelection(this); }
    public IlvManager getGraphicBag() { return bag; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getToolTipText() { return toolTipText; }
    public void setToolTipText(String s) { toolTipText = s; }
    public Color getForeground() { return foreground; }
    public void setForeground(Color c) { foreground = c; }
    public Color getBackground() { return background; }
    public void setBackground(Color c) { background = c; }
    public IlvObjectInteractor getObjectInteractor() { return interactor; }
    public void setObjectInteractor(IlvObjectInteractor i) { interactor = i; }
    public boolean isSelectable() { return selectable; }
    public void setSelectable(boolean b) { selectable = b; }
    public boolean isMovable() { return movable; }
    public void setMovable(boolean b) { movable = b; }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean b) { editable = b; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean b) { visible = b; }
    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) { return boundingBox(t).contains(tp); }
}
