// Stand-in for ILOG JViews (not served by any registry): something drawn on a printed page, in points.
package ilog.views.util.print;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class IlvPrintableObject {
    private Color color = Color.black;
    public Color getColor() { return color; }
    public void setColor(Color c) { color = c; }
    public abstract void print(Graphics2D g);
}
