// Stand-in for ILOG JViews (not served by any registry): a Swing component, or part of it, printed into an area of a page.
package ilog.views.util.print;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class IlvPrintableComponent extends IlvPrintableObject {
    private final IlvUnit.Rectangle area;
    protected IlvPrintableComponent(IlvUnit.Rectangle area) { this.area = area; }
    public IlvUnit.Rectangle getArea() { return area; }
    /** The part of the component to print, in its own coordinates. */
    protected abstract Rectangle getSource();
    protected abstract Component getComponent();
    public void print(Graphics2D g) {
        Component c = getComponent();
        Rectangle src = getSource();
        if (c == null || src.width <= 0 || src.height <= 0) return;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.clip(area.toRectangle2D());
        g2.translate(area.getX(), area.getY());
        g2.scale(area.getWidth() / src.width, area.getHeight() / src.height);
        g2.translate(-src.x, -src.y);
        c.printAll(g2);
        g2.dispose();
    }
}
