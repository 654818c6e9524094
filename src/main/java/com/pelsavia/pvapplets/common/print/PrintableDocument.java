package com.pelsavia.pvapplets.common.print;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A class representing a printable document.
 * 
 */
public abstract class PrintableDocument implements Pageable, Printable {
    protected Date m_date = new Date();
    protected List<PrintablePage> m_pages = new ArrayList<PrintablePage>();

    protected PrintableTemplatePage m_templatePage;
    protected String m_name = "";
    protected Map<String, PredefinedField> m_predefinedFieldMap;
    protected PrintSetupInfo m_printSetupInfo;

    public PrintableDocument(String name) {
        super();
        m_name = name;
    }

    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException {
        m_date = new Date();

        // Compared by reference, so an equal but different PageFormat still clears the pages and
        // rebuilds the template.
        if (pageFormat != getPageFormat()) {
            setPageFormat( pageFormat );
        }
        
        // Runs on every page request; subclasses decide whether an existing page list is reused.
        createPages();

        // Page does not exist.
        if (pageIndex >= m_pages.size()) {
            return NO_SUCH_PAGE;
        }

        // Print the requested page.
        PrintablePage page = getPage(pageIndex);
        // Attached again at each print because pages may have been rebuilt by createPages.
        page.setDocument(this);
        return page.print(graphics, pageFormat, pageIndex);
    }

    /**
     * @see java.awt.print.Pageable#getPrintable(int)
     */
    public Printable getPrintable(int pageIndex) {
        return getPage(pageIndex);
    }

    /**
     * Get the print page related to an index.
     * 
     * @param index
     *            The index.
     * @return The page or null.
     */
    public PrintablePage getPage(int index) {
        createPages();

        if ((index >= 0) && (index < m_pages.size())) {
            return m_pages.get(index);
        } else {
            return null;
        }
    }

    public PrintablePage[] getPages(){
        createPages();
        return m_pages.toArray(new PrintablePage[m_pages.size()]);
    }
    
    /**
     * Get the PageFormat.
     * 
     * @return The pageFormat.
     */
    public PageFormat getPageFormat() {
        return getPrintSetupInfo().getPageFormat();
    }

    /**
     * Set the PageFormat to a given value.
     * 
     * @param pf
     *            The pageFormat to set.
     */
    public void setPageFormat(PageFormat pf) {
        // If page format is changed the pages are
        // invalid and need to be re-created.
        m_pages.clear();
        getPrintSetupInfo().setPageFormat( pf );
        // If new PageFormat is different,
        // then the existing TemplatePage must change.
        m_templatePage = null;
        getTemplatePage();
    }

    /**
     * Return a reference to our PrintSetupInfo object;
     * create and initialize a default one if necessary.
     */
    public PrintSetupInfo getPrintSetupInfo() {
        if (m_printSetupInfo == null) {
            // Going through the setter clears the pages and builds the template page for the new
            // settings.
            m_printSetupInfo = new PrintSetupInfo();
            // forces the pages to update
            setPrintSetupInfo(m_printSetupInfo);
        }
        return m_printSetupInfo;
    }

    /**
     * Set the print setup info.
     * 
     * @param psi
     *            The psi to set.
     */
    public void setPrintSetupInfo(PrintSetupInfo psi) {
        // If page format is changed the pages are
        // invalid and need to be re-created.
        m_pages.clear();
        m_printSetupInfo = psi;

        // If new PrintSetupInfo is different,
        // then the existing TemplatePage must change.
        m_templatePage = null;
        getTemplatePage();
    }

    /**
     * Internal method to scrap the current TemplatePage.
     */
    protected void resetTemplatePage() {
        m_templatePage = null;
    }

    /**
     * Internal method to get this instance's TemplatePage.
     * The TemplatePage gets re-created from its print setup info
     * if necessary. This can occur if the page format changed
     * and the template page is null since previous call (changing
     * the format triggers a reset for example).
     * 
     * @return The template page or null if no complement is needed.
     */
    public PrintableTemplatePage getTemplatePage() {
        // No reset has occurred, just send the existing template.
        if (m_templatePage != null) {
            return m_templatePage;
        }

        Footer footer = null;
        Header header = null;

        // Create header/footer from print info
        // to create footer to add to template page
        PrintSetupInfo.HeaderFooterInfo hfInfo = m_printSetupInfo.getHeader();
        if (hfInfo != null) {
            header = new Header(hfInfo);
        }
        
        hfInfo = m_printSetupInfo.getFooter();
        if (hfInfo != null) {
            footer = new Footer(hfInfo);
        }

        // No template page if neither header or footer present
        if ((header == null) && (footer == null)) {
            // Returns null without caching, so each call tries again.
            return null;
        }

        // Create the template page
        m_templatePage = new PrintableTemplatePage(this);
        m_templatePage.setHeader(header);
        m_templatePage.setFooter(footer);

        return m_templatePage;
    }

    /**
     * Get this document's bounds.
     * 
     * @return The imageable bounds.
     */
    public Rectangle2D.Double getImageableBounds() {
        PageFormat pf = getPageFormat();
        // Defaults are page's: X,Y,W,H
        double x = pf.getImageableX();
        double y = pf.getImageableY();
        double w = pf.getImageableWidth();
        double h = pf.getImageableHeight();
        PrintableTemplatePage ptp = getTemplatePage();

        // Not having a header or footer is possible...
        if (ptp != null && ptp.getHeader() != null) {
            // Vertical start of the image area
            // is now moved down by header height.
            double height = ptp.getHeader().getHeight();

            // Header can't be higher than height * 1/3
            if (height > h / 3d) {
                height = h / 3d;
            }

            y += height;

            // Image height is reduced by the header height
            // as well.
            h -= height;
        }

        // If moved y is past the bottom of the image area
        // we don't want to go past the bottom of the area
        // even if the header would "take" this amount
        // out of the area.
        y = Math.min(pf.getImageableY() + pf.getImageableHeight(), y);

        // Same for footer
        // somewhat
        if (ptp != null && ptp.getFooter() != null) {
            double height = ptp.getFooter().getHeight();

            // Footer can't be higher than height * 1/3
            if (height > pf.getImageableHeight() / 3d) {
                height = pf.getImageableHeight() / 3d;
            }

            // Adjust the area height by the footer's.
            h -= height;
        }

        // Keep a minimal image height.
        if (h < 20) {
            h = 20;
        }

        return new Rectangle2D.Double(x, y, w, h);
    }

    /**
     * Make sure the pages are there and related to this instance.
     */
    protected void handlePages() {
        createPages();

        for (PrintablePage page : m_pages) {
            page.setDocument(this);
        }
    }

    /**
     * Recreate the pages. They represent this document and this instance is
     * related to each page as well. If they already exist, they may be changed.
     */
    protected abstract void createPages();

    /**
     * Get the number of pages related to this document.
     * 
     * @return The number of pages.
     */
    public int getNumberOfPages() {
        handlePages();
        return m_pages.size();
    }

    /**
     * @see java.awt.print.Pageable#getPageFormat(int)
     */
    public PageFormat getPageFormat(int i) {
        return getPageFormat();
    }

    /**
     * Get this document's name/title/short description.
     * 
     * @return The name.
     */
    public String getName() {
        return m_name;
    }

    /**
     * Set this document's name.
     * 
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        m_name = name;
    }

    /**
     * Set this document's pre-defined fields map to a shared map.
     * 
     * @param predefinedFieldMap
     *            The shared map.
     */
    public void setPredefinedFieldMap(
            Map<String, PredefinedField> predefinedFieldMap) {
        m_predefinedFieldMap = predefinedFieldMap;
    }

    /**
     * Get the pre-defined map for this document.
     * 
     * @return The predefinedFieldMap.
     */
    public Map<String, PredefinedField> getPredefinedFieldMap() {
        if (m_predefinedFieldMap == null) {
            // Built on first use; a map given through the setter takes the place of this default.
            m_predefinedFieldMap = PredefinedField.createDefaultMap(null);
        }

        return m_predefinedFieldMap;
    }
}
