// Stand-in for ILOG JViews (not served by any registry): the left, center and right texts (and fonts) of a page header or footer.
package ilog.views.util.print;

import java.awt.Font;
import java.awt.Graphics2D;

public class IlvHeaderFooter {
    private String left, center, right;
    private Font leftFont, centerFont, rightFont;
    public IlvHeaderFooter(String left, String center, String right) { this.left = left; this.center = center; this.right = right; }
    public String getLeftSection() { return left; }
    public String getCenterSection() { return center; }
    public String getRightSection() { return right; }
    public Font getLeftSectionFont() { return leftFont; }
    public void setLeftSectionFont(Font f) { leftFont = f; }
    public Font getCenterSectionFont() { return centerFont; }
    public void setCenterSectionFont(Font f) { centerFont = f; }
    public Font getRightSectionFont() { return rightFont; }
    public void setRightSectionFont(Font f) { rightFont = f; }
    void print(Graphics2D g, double x, double y, double w) {
        String[] t = {left, center, right};
        Font[] f = {leftFont, centerFont, rightFont};
        for (int i = 0; i < 3; i++) {
            if (t[i] == null || t[i].isEmpty()) continue;
            if (f[i] != null) g.setFont(f[i]);
            int sw = g.getFontMetrics().stringWidth(t[i]);
            g.drawString(t[i], (float) (i == 0 ? x : i == 1 ? x + (w - sw) / 2 : x + w - sw), (float) y);
        }
    }
}
