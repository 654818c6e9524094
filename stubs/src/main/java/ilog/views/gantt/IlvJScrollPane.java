// Stand-in for ILOG JViews (not served by any registry): a scroll pane whose viewport background can be set.
package ilog.views.gantt;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JScrollPane;

public class IlvJScrollPane extends JScrollPane {
    public IlvJScrollPane(Component view) { super(view); }
    public void setViewportBackground(Color c) { getViewport().setBackground(c); }
}
