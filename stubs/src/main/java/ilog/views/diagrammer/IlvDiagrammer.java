// Stand-in for ILOG JViews (not served by any registry): a Swing diagram component: an SDM view over a model, with zoom, selection, layout and printing.
package ilog.views.diagrammer;

import ilog.views.*;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.interactor.IlvPanInteractor;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.print.IlvManagerPrintingController;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMView;
import ilog.views.sdm.renderer.graphlayout.IlvGraphLayoutRenderer;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.*;

public class IlvDiagrammer extends JPanel {
    public interface PrinterExceptionHandler {
        void exceptionThrown(PrinterException exception, IlvDiagrammer diagrammer);
    }
    private final IlvSDMView view = new IlvSDMView();
    private double zoomFactor = 2;
    private boolean panMode, selectMode;
    private IlvManagerPrintingController printing;
    public IlvDiagrammer() { super(new BorderLayout()); add(view, BorderLayout.CENTER); view.setBackground(java.awt.Color.white); }
    public IlvSDMEngine getEngine() { return view.getSDMEngine(); }
    public IlvSDMView getView() { return view; }
    public void setScrollable(boolean b) {
        removeAll();
        add(b ? new JScrollPane(view) : view, BorderLayout.CENTER);
        revalidate();
    }
    public void setZoomFactor(double f) { zoomFactor = f; }
    public void zoomIn() { view.zoom(new IlvPoint(0, 0), zoomFactor, zoomFactor, true); updateSize(); }
    public void zoomOut() { view.zoom(new IlvPoint(0, 0), 1 / zoomFactor, 1 / zoomFactor, true); updateSize(); }
    public void resetZoom() { view.setTransformer(new IlvTransformer()); updateSize(); }
    public void fitToContents() { view.fitTransformerToContent(); }
    private void updateSize() {
        IlvRect r = view.getManager().boundingBox(view.getTransformer());
        view.setPreferredSize(new Dimension((int) Math.ceil(r.x + r.width) + 20, (int) Math.ceil(r.y + r.height) + 20));
        view.revalidate(); view.repaint();
    }
    public boolean isPanMode() { return panMode; }
    public void setPanMode(boolean b) { panMode = b; if (b) { selectMode = false; view.setInteractor(new IlvPanInteractor()); } }
    public void setSelectMode(boolean b) { selectMode = b; if (b) { panMode = false; view.setInteractor(new IlvSelectInteractor()); } }
    public void setSelected(Object obj, boolean b) { getEngine().setSelected(obj, b); }
    public boolean isSelected(Object obj) { return getEngine().isSelected(obj); }
    private void layout(IlvGraphLayout l) {
        if (l == null) return;
        l.attach(view.getSDMEngine().getGrapher());
        try { l.performLayout(); } catch (IlvGraphLayoutException e) { e.printStackTrace(); }
        updateSize();
    }
    public void layoutAllNodes() { if (getEngine().getRenderer() instanceof IlvGraphLayoutRenderer) layout(((IlvGraphLayoutRenderer) getEngine().getRenderer()).getGraphLayout()); else updateSize(); }
    /**
     * This stub only recomputes the preferred size from the contents and lays out no links, unlike
     * JViews, where this method runs the link layout.
     */
    public void layoutLinks() { updateSize(); }
    private IlvManagerPrintingController printing() { if (printing == null) printing = new IlvManagerPrintingController(view); return printing; }
    public void print(boolean showDialog, boolean fit, PrinterExceptionHandler handler) throws PrinterException {
        PrinterJob job = printing().getPrinterJob();
        job.setPageable(printing().getDocument());
        if (showDialog && !job.printDialog()) return;
        try { job.print(); } catch (PrinterException e) { if (handler == null) throw e; handler.exceptionThrown(e, this); }
    }
    public void printPreview() { printing().printPreview(SwingUtilities.getWindowAncestor(this)); }
    public void pageSetup() { printing().setupDialog(SwingUtilities.getWindowAncestor(this), false, false); }
}
