// Stand-in for ILOG JViews (not served by any registry): prints a manager view on one page, fitted to the page.
package ilog.views.print;

import ilog.views.IlvManagerView;
import ilog.views.util.print.*;
import java.awt.*;
import java.awt.print.PageFormat;

public class IlvManagerPrintingController extends IlvPrintingController {
    public IlvManagerPrintingController(IlvManagerView view) {
        super(new IlvPrintableDocument(view.getName(), new PageFormat()) {
            @Override protected IlvPage[] createPages() {
                IlvPage p = new IlvPage();
                p.addPrintableObject(new IlvPrintableComponent(getImageableBounds()) {
                    protected Component getComponent() { return view; }
                    protected Rectangle getSource() { return new Rectangle(0, 0, view.getWidth(), view.getHeight()); }
                });
                return new IlvPage[] {p};
            }
        });
    }
}
