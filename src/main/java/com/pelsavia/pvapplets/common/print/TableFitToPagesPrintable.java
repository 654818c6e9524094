package com.pelsavia.pvapplets.common.print;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JTable;

/**
 * Prints a table across a fixed grid of pages, shrinking it (never enlarging) so it fits, and
 * repeats the column header on every page.
 */
public class TableFitToPagesPrintable implements Printable
{
    /** The table associated with this object. */
    private JTable m_table;

    /** String localizer for the table's locale. */
    private StringLocalizer m_stringLocalizer;

    /** The number of pages wide into which the table should print. */
    private int m_pagesWide;

    /** The number of pages tall into which the table should print. */
    private int m_pagesTall;

    /**
     * Constructor
     * @param table JTable to print.
     * @param pagesWide The number of pages wide into which the table should be printed.
     * @param pagesTall The number of pages tall into which the table should be printed.
     * @param stringLocalizer The StringLocalizer to use.
     */
    public TableFitToPagesPrintable(JTable table, int pagesWide,
        int pagesTall, StringLocalizer stringLocalizer)
    {
        m_table = table;
        m_pagesWide = pagesWide;
        m_pagesTall = pagesTall;
        m_stringLocalizer = stringLocalizer;
    }

    /**
     * @param g Graphics object to use
     * @param pageFormat Page format to use
     * @param pageIndex Page to print
     * @return Success/failure code
     * @throws PrinterException Technical difficulty with the printer
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.setColor(Color.black);

        int fontHeight = g2.getFontMetrics().getHeight();
        int fontDesent = g2.getFontMetrics().getDescent();

        //leave room for page number
        double pageHeight = pageFormat.getImageableHeight() - fontHeight;
        double pageWidth  = pageFormat.getImageableWidth();
        double tableWidth =
            m_table.getColumnModel().getTotalColumnWidth();

        //make space between rows
        double tableHeight = (m_table.getRowHeight() +
            m_table.getRowMargin()) * m_table.getRowCount();

        double widthScale = 1;
        double heightScale = 1;

        double viewableWidth  = m_pagesWide * pageWidth;
        double viewableHeight = m_pagesTall * pageHeight;

        if(tableWidth >= viewableWidth)
        {
            widthScale = viewableWidth / tableWidth;
        }

        if(tableHeight >= viewableHeight)
        {
            heightScale = viewableHeight / tableHeight;
        }

        // Taking the smaller of the two factors keeps the aspect ratio and makes the table fit in
        // both directions; with two pages wide of 500 each and a 2000-wide table the width factor
        // is 0.5.
        double scale = Math.min(widthScale, heightScale);

        //don't scale the table up. Scale it only down.
        if(scale > 1)
        {
            scale = 1;
        }

        double headerHeightOnPage =
            m_table.getTableHeader().getHeight() * scale;

        double pageHeightForTable = pageHeight - headerHeightOnPage;

        //make sure pages tall and wide are not more than
        //needed if the table does not fill all of them.
        m_pagesTall = (int)Math.min(m_pagesTall,
            Math.ceil((tableHeight * scale) / pageHeight));

        m_pagesWide = (int)Math.min(m_pagesWide,
            Math.ceil((tableWidth  * scale) / pageWidth) );

        // Because the fields are overwritten on every call, later calls start from the already
        // reduced counts, not from the constructor values.
        int totalNumPages = m_pagesTall * m_pagesWide;

        if(pageIndex >= totalNumPages)
        {
            //indicate no more pages to be printed
            return Printable.NO_SUCH_PAGE;
        }
        else
        {
            // Move origin from 0, 0 to imageable origin.
            g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            //draw page number at the bottom center of page
            g2.drawString(m_stringLocalizer.getLocalString("applet.printpreview.page")
                + ": " + (pageIndex + 1), (int)pageWidth/2-35, (int)(pageHeight + fontHeight -
                    fontDesent));

            //find current page position as row and column
            int pageX = pageIndex % m_pagesWide;
            // Pages are numbered row by row across the grid; with 3 pages wide, index 4 is column
            // 1 of row 1.
            int pageY = (pageIndex - pageX) / m_pagesWide;

            // The clip is set after the translations, so these starts are in table coordinates and
            // pick out only this page's slice.
            int pageXStart = (int)Math.ceil(pageX * pageWidth);
            // Rows advance by the height left after the header, so each page repeats the header
            // above its own slice of rows.
            int pageYStart = (int)Math.ceil(pageY * pageHeightForTable);

            //move origin to start at the point shown below in the page. Assume the
            //table is printed over multiple pages. Page 4 gets translated to the origin.
            //  |--------|--------|--------|
            //  |        |        |        |
            //  | page 1 | page 2 | page 3 |
            //  |        |        | * ___  |<-g2.translate(0, headerHeightOnPage);
            //  |--------|--------|-|     |-|<-g2.translate(-pageX * pageWidth, -pageY * pageHeightForTable);
            //  |        |        |         |
            //  | page 4 | page 5 | page 6  |
            //  |        |        |         |
            //  |--------|--------|--------|

            g2.translate(0, headerHeightOnPage);
            g2.translate(-pageX * pageWidth, -pageY * pageHeightForTable);

            g2.setClip(pageXStart, pageYStart, (int)Math.ceil(pageWidth),
                (int)Math.ceil(pageHeightForTable));

            // Scaling comes after translate and clip, so offsets and clip stay in unscaled page
            // units while the table paints at the reduced size.
            g2.scale(scale, scale);

            m_table.paint(g2);

            // The scale is undone before the translations back; a translate made under the scale
            // would be scaled too.
            g2.scale(1d/scale, 1d/scale);

            //put origin back to its oringinal position (where headerHeightOnPage
            //is zero) for the next page's location
            g2.translate(0, pageY * pageHeightForTable);
            // With the header offset removed, only the horizontal page offset remains, so the
            // header paints at the top of the page in the same column slice as the rows.
            g2.translate(0, -headerHeightOnPage);

            //paint the column headings for this page
            g2.setClip(pageXStart, 0, (int)Math.ceil(pageWidth),
                (int)Math.ceil( headerHeightOnPage ));

            g2.scale(scale, scale);

            m_table.getTableHeader().paint(g2);

            return Printable.PAGE_EXISTS;
        }
    }
}
