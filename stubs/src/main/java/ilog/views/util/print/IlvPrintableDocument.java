// Stand-in for ILOG JViews (not served by any registry): a document of pages to print, with a page format, header and footer; it is both Pageable and Printable.
package ilog.views.util.print;

import java.awt.*;
import java.awt.print.*;

public class IlvPrintableDocument implements Pageable, Printable {
    public static final int TOP_TO_BOTTOM = 0, LEFT_TO_RIGHT = 1;
    private final String title;
    private PageFormat pageFormat;
    private IlvHeader header;
    private IlvFooter footer;
    private int pageOrder;
    private IlvPage[] pages;
    public IlvPrintableDocument(String title, PageFormat pageFormat) { this.title = title; this.pageFormat = pageFormat == null ? new PageFormat() : pageFormat; }
    public String getTitle() { return title; }
    public PageFormat getPageFormat() { return pageFormat; }
    public void setPageFormat(PageFormat f) { pageFormat = f; invalidate(); }
    public IlvHeader getHeader() { return header; }
    public void setHeader(IlvHeader h) { header = h; }
    public IlvFooter getFooter() { return footer; }
    public void setFooter(IlvFooter f) { footer = f; }
    public int getPageOrder() { return pageOrder; }
    public void setPageOrder(int o) { pageOrder = o; invalidate(); }
    public void invalidate() { pages = null; }
    protected IlvPage[] createPages() { return new IlvPage[0]; }
    private IlvPage[] pages() { if (pages == null) pages = createPages(); return pages; }
    public IlvPage getPage(int i) { return i >= 0 && i < pages().length ? pages()[i] : null; }
    public int getNumberOfPages() { return pages().length; }
    public PageFormat getPageFormat(int i) { return pageFormat; }
    public Printable getPrintable(int i) { return this; }
    /** The body area of a page: the imageable area less room for the header and footer. */
    public IlvUnit.Rectangle getImageableBounds() {
        double band = 18;
        return new IlvUnit.Rectangle(pageFormat.getImageableX(), pageFormat.getImageableY() + band, pageFormat.getImageableWidth(), Math.max(1, pageFormat.getImageableHeight() - 2 * band), IlvUnit.POINTS);
    }
    public int print(Graphics g, PageFormat pf, int index) throws PrinterException {
        IlvPage p = getPage(index);
        if (p == null) return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.black);
        if (header != null) header.print(g2, pf.getImageableX(), pf.getImageableY() + 12, pf.getImageableWidth());
        if (footer != null) footer.print(g2, pf.getImageableX(), pf.getImageableY() + pf.getImageableHeight() - 4, pf.getImageableWidth());
        return p.print(g, pf, index);
    }
}
