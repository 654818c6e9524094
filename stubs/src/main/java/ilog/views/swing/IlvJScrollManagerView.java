// Stand-in for ILOG JViews (not served by any registry): a scroll pane around a manager view.
package ilog.views.swing;

import ilog.views.IlvManagerView;
import javax.swing.JScrollPane;

public class IlvJScrollManagerView extends JScrollPane {
    public IlvJScrollManagerView(IlvManagerView view) { super(view); }
    public IlvManagerView getView() { return (IlvManagerView) getViewport().getView(); }
}
