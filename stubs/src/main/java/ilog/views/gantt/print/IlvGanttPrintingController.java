// Stand-in for ILOG JViews (not served by any registry): prints, previews and sets up the printable document of a chart.
package ilog.views.gantt.print;

import ilog.views.util.print.IlvDocumentSetupDialog;
import ilog.views.util.print.IlvPrintingController;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

public class IlvGanttPrintingController extends IlvPrintingController {
    public IlvGanttPrintingController(IlvGanttPrintableDocument document) { super(document); }
    @Override public IlvDocumentSetupDialog createSetupDialog(Window owner, boolean print, boolean preview) {
        return owner instanceof Dialog ? new IlvGanttDocumentSetupDialog((Dialog) owner, this, print, preview) : new IlvGanttDocumentSetupDialog((Frame) owner, this, print, preview);
    }
}
