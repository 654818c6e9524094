package com.pelsavia.pvapplets.gantt.print;

import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.print.IlvGanttPrintableDocument;
import ilog.views.gantt.print.IlvGanttPrintingController;
import ilog.views.util.print.IlvDocumentSetupDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Locale;

/**
 * Overrides the methods in parent class to use the customized setup dialog
 * and print preview.
 */
public class GanttPrintingController extends IlvGanttPrintingController {
    /**
     * The context.
     */
    protected final GanttContext m_context;

    public GanttPrintingController(final IlvGanttPrintableDocument doc,
                                   final GanttContext context) {
        super(doc);
        m_context = context;
    }

    /* (non-Javadoc)
     * @see ilog.views.gantt.print.IlvGanttPrintingController#createSetupDialog(java.awt.Window, boolean, boolean)
     */
    @Override
    public IlvDocumentSetupDialog createSetupDialog(Window owner,
                                                    boolean print,
                                                    boolean preview) {
        // the dialog is created with the container's locale as default locale,
        // the previous default is restored afterwards
        Locale backUpLocale = Locale.getDefault();
        // Locale.setDefault is JVM-wide, so while the dialog is built the whole JVM sees the
        // container's locale. The finally block restores the saved default even if construction
        // throws.
        try {
            Locale.setDefault(m_context.getGanttContainer().getLocale());
            return getSetupDialog(owner, print, preview);
        } finally {
            Locale.setDefault(backUpLocale);
        }
    }

    /**
     * Create our customized setup dialog for the given owner.
     */
    GanttDocumentSetupDialog getSetupDialog(Window owner,
                                                    boolean print,
                                                    boolean preview) {
        // Any owner that is not a Dialog goes to the Frame constructor, so it must be a Frame or
        // null.
        if (owner instanceof Dialog) {
            return new GanttDocumentSetupDialog((Dialog) owner,
                                                      this,
                                                      print,
                                                      preview, m_context);
        } else {
            return new GanttDocumentSetupDialog((Frame) owner,
                                                      this,
                                                      print,
                                                      preview, m_context);
        }
    }

    /**
     * Override this method to use a localized title.
     */
    @Override
    protected Window createPrintPreviewWindow(final Window owner) {
        // The preview window gets a localized title and wraps the current document. The owner
        // argument is not passed on; null is given in its place.
        return new GanttPrintPreview(
                m_context.getLocalizer().getLocalString("applet.printpreview.printPreview"),
                 new GanttChartPrintable(getDocument()),
                 null,
                 m_context);
    }

    /**
     * Get the gantt container.
     *
     * @return the gantt container.
     */
    public GanttContainer getGanttContainer() {
        return m_context.getGanttContainer();
    }
}
