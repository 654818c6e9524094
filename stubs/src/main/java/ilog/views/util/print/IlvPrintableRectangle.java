// Stand-in for ILOG JViews (not served by any registry): a frame on a printed page.
package ilog.views.util.print;

import java.awt.Graphics2D;

public class IlvPrintableRectangle extends IlvPrintableObject {
    private final IlvUnit.Rectangle rect;
    public IlvPrintableRectangle(IlvUnit.Rectangle rect) { this.rect = rect; }
    public void print(Graphics2D g) { g.setColor(getColor()); g.draw(rect.toRectangle2D()); }
}
