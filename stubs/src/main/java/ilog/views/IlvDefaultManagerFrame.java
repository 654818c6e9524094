// Stand-in for ILOG JViews (not served by any registry): the default titled frame of a sub-manager.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;

public class IlvDefaultManagerFrame implements IlvManagerFrame {
    private boolean showingTitle = true;
    private Color titleColor = Color.black;
    private String title;
    private int titleJustification;
    private Paint background = Color.white;
    public IlvDefaultManagerFrame() {}
    public void setShowingTitle(boolean b) { showingTitle = b; }
    public void setTitleColor(Color c) { titleColor = c; }
    public String getTitle() { return title; }
    public void setTitle(String s) { title = s; }
    public void setTitleJustification(int j) { titleJustification = j; }
    public Paint getBackground() { return background; }
    public void setBackground(Paint p) { background = p; }
    /**
     * Empty body, so this stub paints no title background, while the JViews frame fills the title
     * area here.
     */
    protected void drawTitleBackground(IlvManager mgr, IlvRect box, Graphics g, IlvTransformer t) {}
}
