/*
 * Printing controller that supplies the scorecard document setup dialog instead of the inherited
 * one. It passes the printable document and the Gantt context through to the inherited controller.
 */
package com.pelsavia.pvapplets.gantt.print;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.print.IlvGanttPrintableDocument;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

public class ScorecardPrintingController
    extends GanttPrintingController
{

    public ScorecardPrintingController(IlvGanttPrintableDocument doc,
                                      GanttContext context) {
        super(doc, context);
    }


    /**
     * Chooses the dialog constructor by the owner's type. A Dialog owner uses the Dialog
     * constructor, and any other window is cast to Frame, so the parent must be a Dialog or a
     * Frame. The new dialog gets this controller and the inherited context.
     */
    protected GanttDocumentSetupDialog getSetupDialog(Window parent,
                                                      boolean showPrintButton,
                                                      boolean showPrintPreviewButton) {
        if (parent instanceof Dialog) {
            return new ScorecardDocumentSetupDialog((Dialog)parent, this, showPrintButton,
                                                    showPrintPreviewButton,
                                                    m_context);
        }
        else {
            return new ScorecardDocumentSetupDialog((Frame)parent, this, showPrintButton,
                                                    showPrintPreviewButton,
                                                    m_context);
        }
    }

}
