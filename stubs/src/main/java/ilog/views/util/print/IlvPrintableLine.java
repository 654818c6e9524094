// Stand-in for ILOG JViews (not served by any registry): a line on a printed page.
package ilog.views.util.print;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class IlvPrintableLine extends IlvPrintableObject {
    private final IlvUnit.Point from, to;
    public IlvPrintableLine(IlvUnit.Point from, IlvUnit.Point to) { this.from = from; this.to = to; }
    public void print(Graphics2D g) { g.setColor(getColor()); g.draw(new Line2D.Double(from.getX(), from.getY(), to.getX(), to.getY())); }
}
