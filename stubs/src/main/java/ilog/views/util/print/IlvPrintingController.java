// Stand-in for ILOG JViews (not served by any registry): prints, previews and sets up a printable document.
package ilog.views.util.print;

import java.awt.*;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.*;

public class IlvPrintingController {
    private IlvPrintableDocument document;
    private PrinterJob job;
    private int previewMode;
    private ComponentOrientation orientation = ComponentOrientation.UNKNOWN;
    public IlvPrintingController(IlvPrintableDocument document) { this.document = document; }
    public IlvPrintableDocument getDocument() { return document; }
    public void setDocument(IlvPrintableDocument d) { document = d; }
    public PrinterJob getPrinterJob() { if (job == null) job = PrinterJob.getPrinterJob(); return job; }
    public void print() throws PrinterException { PrinterJob j = getPrinterJob(); j.setPageable(document); if (j.printDialog()) j.print(); }
    public void setPreviewMode(int m) { previewMode = m; }
    public void setComponentOrientation(ComponentOrientation o) { orientation = o; }
    public ComponentOrientation getComponentOrientation() { return orientation; }
    public void printPreview(Window owner) { Window w = createPrintPreviewWindow(owner); if (w != null) w.setVisible(true); }
    protected Window createPrintPreviewWindow(Window owner) {
        JDialog d = owner instanceof Frame ? new JDialog((Frame) owner, document.getTitle(), true) : new JDialog((Dialog) owner, document.getTitle(), true);
        int[] page = {0};
        JPanel view = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                java.awt.print.PageFormat pf = document.getPageFormat();
                double s = Math.min(getWidth() / pf.getWidth(), getHeight() / pf.getHeight());
                Graphics2D g2 = (Graphics2D) g.create();
                g2.scale(s, s); g2.setColor(Color.white); g2.fillRect(0, 0, (int) pf.getWidth(), (int) pf.getHeight());
                try { document.print(g2, pf, page[0]); } catch (PrinterException e) { g2.drawString(String.valueOf(e.getMessage()), 20, 20); }
                g2.dispose();
            }
        };
        view.setPreferredSize(new Dimension(425, 550));
        JButton prev = new JButton("<"), next = new JButton(">");
        prev.addActionListener(e -> { page[0] = Math.max(0, page[0] - 1); view.repaint(); });
        next.addActionListener(e -> { page[0] = Math.min(Math.max(0, document.getNumberOfPages() - 1), page[0] + 1); view.repaint(); });
        JPanel bar = new JPanel(); bar.add(prev); bar.add(next);
        d.getContentPane().add(bar, BorderLayout.NORTH); d.getContentPane().add(view, BorderLayout.CENTER);
        d.pack();
        return d;
    }
    public void setupDialog(Window owner, boolean print, boolean preview) { IlvDocumentSetupDialog d = createSetupDialog(owner, print, preview); if (d != null) { d.pack(); d.setLocationRelativeTo(owner); d.setVisible(true); } }
    public IlvDocumentSetupDialog createSetupDialog(Window owner, boolean print, boolean preview) {
        return owner instanceof Dialog ? new IlvDocumentSetupDialog((Dialog) owner, this, print, preview) : new IlvDocumentSetupDialog((Frame) owner, this, print, preview);
    }
}
