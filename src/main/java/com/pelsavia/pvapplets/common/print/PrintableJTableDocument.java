package com.pelsavia.pvapplets.common.print;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * This class allows Tables print.
 * You can assign one table and a title to this class,
 * and the generated pages will be a JTABLE like pages. It
 * means that the table may be divided into several parts (valid
 * header, data and bottom rectangles in every page).
 *
 */
public class PrintableJTableDocument extends PrintableDocument
{
    /**
     * Single table whose columns are printed; subclasses may spread the column range over several
     * tables through getTable.
     */
    protected JTable m_table;
    protected int m_fromCol = 0;
    /**
     * A negative value means "up to the last column"; getToCol resolves it against the current
     * column count.
     */
    protected int m_toCol = -1;

    public PrintableJTableDocument(JTable table, String docName)
    {
        super(docName);
        m_table = table;
    }

    public PrintableJTableDocument(String docName)
    {
        super(docName);
    }

    @Override
    protected void createPages()
    {
        // Pages are built only once; createPagesFromTablesWithZoomFactor clears the list, so an
        // empty list is the only trigger.
        if (m_pages.size() == 0)
        {
            double zoomFactor = 1;

            PrintSetupInfo printSetupInfo = getPrintSetupInfo();
            int scaleMode = printSetupInfo.getScaleMode();
            // SCALE_FIT_TO fits the column range onto a given number of pages across; any other
            // mode uses the percentage scale.
            if (scaleMode == PrintSetupInfo.SCALE_FIT_TO) // fit to a number of pages
            {
                Rectangle2D.Double imageRect = getImageableBounds();
                Insets pageMargin = getPageMargin();
                int pages = printSetupInfo.getFitToPage();
                // A non-positive page count is treated as one page.
                if (pages <= 0)
                {
                    pages = 1;
                }
                // More pages than displayed columns cannot be filled, so the page count is capped
                // at the column count.
                pages = Math.min(getDisplayColumnCount(), pages);
                // One unit is kept back so a rounded-up right border line still fits on the page.
                double pageWidth = imageRect.width - pageMargin.left - pageMargin.right - 1;
                if (pages == 1)
                {
                    // The extra unit matches the right border line, for example a 1001 wide table
                    // on a 500 wide page gives 0.5.
                    zoomFactor = pageWidth / (getTotalWidth() + 1);
                }
                else
                {
                    zoomFactor = calcZoomFactor(pages, pageWidth);
                }
            }
            else // SCALE
            {
                // The scale is a percentage, for example 75 gives a zoom factor of 0.75.
                zoomFactor = (double)printSetupInfo.getScale() / 100;
            }
            createPagesFromTablesWithZoomFactor(zoomFactor);
        }
    }

    /**
     * Calc the most suitable zoom factor for a doc which has pageCount pages
     *
     * @param pageCount page count
     * @param realPageWidth the printable width in a page
     * @return the zoom factor
     */
    protected double calcZoomFactor(int pageCount, double realPageWidth)
    {
        double totalWidth = getTotalWidth();

        // the most suitable zoomFactor is calced by following equation:
        //                                realPageWidth
        //      pageCount ------------------------------------- = totalWidth,  in which realPageWidth = width * zoomFactor
        //                          zoomFactor
        //
        // then the zoomFactor would be: realPageWidth * pageCount / totalWidth
        //
        // According to this zoomFactor, the page contain the companent which shouldn't be divided is
        // not suitable. The revised algorithm is below:
        // 1. Calc the biggest width [accumWidth] of all accumulative page with the zoomFactor
        // 2. Use realPageWidth /accumWidth instead of zoomFactor; if the new zoomFactor is still the
        //    same with the old one, return the new one; otherwise go to the step 1
        double directZoomFactor = realPageWidth * pageCount / totalWidth;

        int fromCol = getFromCol();
        int toCol = getToCol();
        // Widths are indexed relative to fromCol, so index 0 is the first printed column.
        int[] colWidth = new int[getDisplayColumnCount()];
        JTable prevTable = null;
        int thisTableStartCol = 0;
        for (int i = fromCol; i <= toCol; i++)
        {
            JTable table = getTable(i);
            if (table != prevTable && prevTable != null)
            {
                // Column indexes are global across tables, so the local index is the global one
                // minus the first column of the current table.
                thisTableStartCol = i;
            }
            Rectangle rect = table.getCellRect(0, i - thisTableStartCol, true);
            colWidth[i - fromCol] = rect.width;
            prevTable = table;
        }
        double newZoomFactor = directZoomFactor; // set according to the formula
        double lastGoodZoomFactor = directZoomFactor;
        int maxCalculatedPathWidth = 0;
        // The outer loop only bounds the number of refinement passes; it stops early once the zoom
        // factor settles.
        for (int i = 0; i < colWidth.length; i++)
        {
            int currentPageWidthSum = 0;
            int currentPageIndex = 0;
            for (int j = 0; j < colWidth.length; j++)
            {
                // normal compute
                currentPageWidthSum += colWidth[j];
                // The last page takes all remaining columns, so no break is tested there.
                if (currentPageIndex < pageCount - 1 &&
                    currentPageWidthSum * newZoomFactor > realPageWidth)
                {
                    // A column that alone overflows, or whose first half still fits, stays on the
                    // current page and the next page starts empty.
                    if (currentPageWidthSum == colWidth[j] ||
                        (currentPageWidthSum - colWidth[j] / 2d) * newZoomFactor <= realPageWidth)
                    {
                        // the curretn component must be put into a new page
                        // or it can be divided into previous page and current page (half in this and half in that)
                        maxCalculatedPathWidth = Math.max(maxCalculatedPathWidth, currentPageWidthSum);
                        currentPageWidthSum = 0;
                    }
                    else
                    {
                        // put the current component into a new page
                        maxCalculatedPathWidth = Math.max(maxCalculatedPathWidth, currentPageWidthSum - colWidth[j]);
                        // Otherwise the column moves whole to the next page and starts its width
                        // sum.
                        currentPageWidthSum = colWidth[j];
                    }
                    currentPageIndex++;
                }
            }
            maxCalculatedPathWidth = Math.max(maxCalculatedPathWidth, currentPageWidthSum);
            // The widest page must fit, for example a widest page of 800 on a 400 wide page gives
            // 0.5.
            double tmpZoomFactor = realPageWidth / maxCalculatedPathWidth;
            // Exact equality means this pass produced the same split as the last one.
            if (tmpZoomFactor == lastGoodZoomFactor) // successful
            {
                break;
            }
            // The next pass uses the midpoint of the old and new factors to damp oscillation
            // between two splits.
            newZoomFactor = (lastGoodZoomFactor + tmpZoomFactor) / 2;
            lastGoodZoomFactor = tmpZoomFactor;
        }
        // If no pass settles, the factor from the last pass is returned.
        return lastGoodZoomFactor;
    }

    /**
     * An unrealized header has height 0, so its preferred height is used instead.
     */
    protected int getTableHeaderHeight(JTableHeader tableHeader)
    {
        int tableHeaderHeight = tableHeader.getHeight();
        if (tableHeaderHeight == 0)
        {
            tableHeaderHeight = tableHeader.getPreferredSize().height;
        }

        return tableHeaderHeight;
    }

    protected int getTableHeaderHeight()
    {
        return getTableHeaderHeight(m_table.getTableHeader());
    }

    protected int getTableRowCount()
    {
        return m_table.getRowCount();
    }

    protected int getTableColumnCount()
    {
        return m_table.getColumnCount();
    }

    protected int getTableRowMargin()
    {
        return m_table.getRowMargin();
    }

    protected int getTableRowHeight(int row)
    {
        return m_table.getRowHeight(row);
    }

    protected int getTotalWidth()
    {
        return PrintUtil.getTableWidth(m_table, getFromCol(), getToCol());
    }

    protected Insets getPageMargin()
    {
        // Fixed two-unit margins on every side, in page units before zooming.
        return new Insets(2, 2, 2, 2);
    }

    /**
     * Splits the rows into vertical bands that fit the page height; addPages then splits each band
     * into column pages.
     */
    protected void createPagesFromTablesWithZoomFactor(double zoomFactor)
    {
        m_pages.clear();
        Insets pageMargin = getPageMargin();
        Rectangle2D.Double imageRect = getImageableBounds();

        int tableHeaderHeight = getTableHeaderHeight();
        int bottomHeight = getBottomHeight();

        // Page sizes are divided by the zoom factor to give table units, for example a 700 high
        // area at 0.5 holds 1400 units of table.
        double rectHeight = (imageRect.height - pageMargin.top - pageMargin.bottom) / zoomFactor;
        double rectWidth = (imageRect.width - pageMargin.left - pageMargin.right) / zoomFactor;
        // The one-unit shift lets the left and top grid lines land inside the printable area.
        double tableLeft = (pageMargin.left + imageRect.x) / zoomFactor - 1;
        double tableTop = (pageMargin.top + imageRect.y) / zoomFactor - 1;

        Rectangle tableHeaderRect = new Rectangle((int)tableLeft, (int)tableTop, (int)rectWidth, tableHeaderHeight);
        Rectangle tableDataRect = new Rectangle((int)tableLeft, (int)tableTop + tableHeaderHeight,
                                                (int)rectWidth, (int)rectHeight - tableHeaderHeight);
        Rectangle tableBottomRect = new Rectangle((int)tableLeft, tableDataRect.y + tableDataRect.height,
                                                  (int)rectWidth, bottomHeight);
        double tableDataHeight = rectHeight - tableHeaderHeight; // = tableDataRect.height

        int nextRow = 0;
        int totalRow = getTableRowCount();
        int fromRow = 0;
        // A table with no rows still gets a page with its header and bottom component.
        boolean needAttachEmptyPage = totalRow <= 0;

        while (fromRow < totalRow)
        {
            int pageRowHeight = 0;

            for (nextRow = fromRow; nextRow < totalRow; nextRow++)
            {
                int currentRowHeight = getTableRowHeight(nextRow);
                // The first row of a band is always taken, even if taller than the page, so the
                // loop always advances.
                if (nextRow > fromRow && pageRowHeight + currentRowHeight > tableDataHeight)
                {
                    break;
                }

                pageRowHeight += currentRowHeight;
            }
            tableDataRect.height = pageRowHeight;
            tableBottomRect.y = tableDataRect.y + tableDataRect.height - 1;

            int toRow = nextRow - 1;
            // The last band also has to hold the bottom component; if it does not fit, it goes
            // onto an extra empty page.
            if (nextRow >= totalRow) // if it is the last page
            {
                if (pageRowHeight + bottomHeight > tableDataHeight)
                {
                    //need attach an empty page
                    needAttachEmptyPage = true;

                }
                else
                {
                    // A toRow one past the last row tells addPage to add the bottom component on
                    // this page.
                    toRow++;
                }
            }

            addPages(zoomFactor, tableHeaderRect, tableDataRect, tableBottomRect, fromRow, toRow);
            fromRow = nextRow;

            // Stop here so the extra page is added after the last data band.
            if (needAttachEmptyPage)
            {
                break;
            }
        }

        if (needAttachEmptyPage)
        {
            nextRow = totalRow;
            fromRow = totalRow;
            // The extra page holds only the header and the bottom component, with no data rows.
            tableBottomRect.y = tableDataRect.y;
            tableBottomRect.height = bottomHeight;
            tableDataRect.height = 0;
            // fromRow and toRow both equal the row count, so addPage creates no data table and
            // adds the bottom component.
            addPages(zoomFactor, tableHeaderRect, tableDataRect, tableBottomRect, fromRow, nextRow);
        }
    }

    /**
     * Add page(s) for specified rect region; will create some pages depends on
     * the column number and rectangle sizes.
     *
     * @param zoomFactor
     * @param totalTableHeaderRect
     * @param totalTableDataRect
     * @param totalTableBottomRect
     * @param fromRow
     * @param toRow
     */
    protected void addPages(double zoomFactor, Rectangle totalTableHeaderRect, Rectangle totalTableDataRect,
                            Rectangle totalTableBottomRect, int fromRow, int toRow)
    {
        // max width for printable component
        CalcColumnInfo calcInfo  = new CalcColumnInfo();
        calcInfo.fromRow = fromRow;
        calcInfo.toRow = toRow;
        // The data rect width is the usable page width in table units.
        int tableWidth = totalTableDataRect.width;
        int lastCol = getToCol(); // total column
        int currentColIndex = getFromCol();
        // calcInfo.fromTableCol and toTableCol are local to the current table, while
        // currentColIndex is global.
        calcInfo.startColumn = 0;
        calcInfo.fromTableCol = currentColIndex;
        calcInfo.toTableCol = currentColIndex;
        calcInfo.headerRect = (Rectangle)totalTableHeaderRect.clone();
        calcInfo.dataRect = (Rectangle)totalTableDataRect.clone();
        calcInfo.bottomRect = (Rectangle)totalTableBottomRect.clone();
        JTable prevTable = null;
        calcInfo.colGroupWidth = 0;
        calcInfo.pageWidth = 0;
        PrintablePage pp = null;

        calcInfo.bottomX = 0;

        while (currentColIndex <= lastCol)
        {
            Rectangle rect;

            JTable table = getTable(currentColIndex);
            if (pp == null)
            {
                pp = new PrintablePage(this, zoomFactor, zoomFactor);
                calcInfo.pageWidth = 0;
            }

            boolean needNewPage = false;
            boolean needAddTable = false;
            rect = table.getCellRect(calcInfo.fromRow, calcInfo.toTableCol, true);

            // The first column counts as the same table, so no table switch is triggered before
            // anything is gathered.
            boolean isSameTable = (table == prevTable || prevTable == null);
            if (!isSameTable)
            {
                needAddTable = true;
            }
            else
            {
                // we are in same table or it is pages' first column
                if (currentColIndex > 0 && calcInfo.pageWidth + calcInfo.colGroupWidth + rect.width > tableWidth)
                {
                    needNewPage = true;
                }
            }

            // now let's create a new page
            if (needNewPage || needAddTable)
            {
                calcInfo.headerRect.width = calcInfo.colGroupWidth;
                calcInfo.dataRect.width = calcInfo.colGroupWidth;
                calcInfo.bottomRect.width = calcInfo.colGroupWidth;
                calcInfo.bottomRect.y = calcInfo.dataRect.y + calcInfo.dataRect.height;

                if (needAddTable)
                {
                    // toTableCol points at the current column, which does not belong to the group
                    // being flushed, so it is excluded for this call.
                    calcInfo.toTableCol--;
                    addPage(pp, prevTable, calcInfo);
                    calcInfo.toTableCol++;
                    // The next table's part starts to the right of the flushed group on the same
                    // page.
                    calcInfo.headerRect.x += calcInfo.colGroupWidth;
                    calcInfo.dataRect.x += calcInfo.colGroupWidth;
                    calcInfo.bottomRect.x += calcInfo.colGroupWidth;
                    calcInfo.pageWidth += calcInfo.colGroupWidth;
                    // The first column of the new table is tested to decide whether it still fits
                    // beside the part already placed.
                    rect = table.getCellRect(calcInfo.fromRow, 0, true);
                    calcInfo.toTableCol = 0;
                    calcInfo.bottomX = 0;
                    if (calcInfo.pageWidth + rect.width > tableWidth)
                    {
                        // we need a new page
                        m_pages.add(pp);
                        pp = null;
                        calcInfo.pageWidth = 0;
                        calcInfo.headerRect = (Rectangle)totalTableHeaderRect.clone();
                        calcInfo.dataRect = (Rectangle)totalTableDataRect.clone();
                    }
                }
                else
                {
                    calcInfo.toTableCol--;
                    addPage(pp, table, calcInfo);
                    calcInfo.toTableCol++;
                    m_pages.add(pp);
                    pp = null;
                    calcInfo.headerRect = (Rectangle)totalTableHeaderRect.clone();
                    calcInfo.dataRect = (Rectangle)totalTableDataRect.clone();
                    calcInfo.bottomRect = (Rectangle)totalTableBottomRect.clone();
                    // bottomX tracks the horizontal offset into the bottom component, so the next
                    // page continues where this one stopped.
                    calcInfo.bottomX += calcInfo.colGroupWidth;
                }
                calcInfo.fromTableCol = calcInfo.toTableCol;
                calcInfo.startColumn = currentColIndex;
                calcInfo.colGroupWidth = 0;
            }

            // The last column always flushes the pending group, including the current column's
            // width.
            if (currentColIndex == lastCol) // add current group into a new page
            {
                rect = table.getCellRect(calcInfo.fromRow, calcInfo.toTableCol, true);
                calcInfo.headerRect.width = calcInfo.colGroupWidth + rect.width;
                calcInfo.dataRect.width = calcInfo.colGroupWidth + rect.width;

                if (pp == null)
                {
                    pp = new PrintablePage(this, zoomFactor, zoomFactor);
                }
                // The page is added to the list before it is filled; both refer to the same page
                // object.
                m_pages.add(pp);
                addPage(pp, table, calcInfo);
                pp = null;
            }

            // update info of last handled table
            if (isSameTable)
            {
                calcInfo.toTableCol++;
            }
            else
            {
                // A table switch resets the group to the new table's first column, so the next
                // column is local column 1.
                calcInfo.fromTableCol = 0;
                calcInfo.toTableCol = 1;
                calcInfo.bottomX = 0;
            }
            prevTable = table;
            currentColIndex++;
            // rect holds the current column's width, taken from the new table after a switch.
            calcInfo.colGroupWidth += rect.width;
        }
    }

    /**
     * Every column belongs to the single table here; the group subclass maps global columns to
     * tables.
     */
    protected JTable getTable(int fromCol)
    {
        return m_table;
    }
    
    protected int getComponentColumn(int col)
    {
        return (0);
    }

    /**
     * Adds the header, data and, on the last rows, the bottom component of
     * the column range described by calcInfo to the page.
     *
     * @param pp the page to add to
     * @param table the table to print
     * @param calcInfo rows, columns and rectangles to print
     */
    private void addPage(PrintablePage pp, JTable table, CalcColumnInfo calcInfo)
    {
        JTableHeader tableHeader = table.getTableHeader();
        int componentColumnIndex = getComponentColumn(calcInfo.startColumn);
        
        int rowCount = table.getRowCount();
        PrintableTableHeader pth = new PrintableTableHeader(tableHeader, calcInfo.headerRect,
                                                            calcInfo.fromTableCol, calcInfo.toTableCol);
        PrintableTable pt = null;
        int toRow = calcInfo.toRow;
        // toRow one past the last row marks the page holding the final rows, which also carries
        // the bottom component.
        boolean addBottomComponent = calcInfo.toRow >= rowCount;
        if (addBottomComponent)
        {
            toRow--;
        }
        if (rowCount > 0 && calcInfo.fromRow < rowCount)
        {
            pt = new PrintableTable(table, calcInfo.dataRect,
                                    calcInfo.fromRow, calcInfo.fromTableCol, toRow, calcInfo.toTableCol);
        }

        // Later parts of a page after the first table omit the left border so it is not drawn
        // twice at the join.
        if (componentColumnIndex > 0 && calcInfo.pageWidth > 0)
        {
           pth.setLeftBorderLineColor(null);
           if (pt != null)
           {
               pt.setLeftBorderLineColor(null);
           }
        }

        pp.addPrintableObject(pth);
        if (pt != null)
        {
            pp.addPrintableObject(pt);
        }

        if (addBottomComponent) //  if it is the last page, a extra row needed for some bottom information,
                                // for example summary data
        {
            // The bottom component is chosen by table index in the group, not by column.
            JComponent bottomComponent = getBottomComponent(0, componentColumnIndex);
            addBottomComponentIntoPage(pp, bottomComponent, calcInfo);
        }
    }

    private void addBottomComponentIntoPage(PrintablePage page, JComponent bottomComponent, CalcColumnInfo calcInfo)
    {
        calcInfo.bottomRect.x = calcInfo.dataRect.x;
        if (bottomComponent instanceof JTable)
        {
            // A bottom table is cut to the same column range as the data above it and never drawn
            // wider than the data.
            Rectangle rect = PrintUtil.calcTableRect((JTable)bottomComponent, 0, calcInfo.fromTableCol,
                                                     0, calcInfo.toTableCol);
            calcInfo.bottomRect.width = Math.min(rect.width, calcInfo.dataRect.width);
            calcInfo.bottomRect.height = rect.height;
            calcInfo.bottomRect.x = calcInfo.dataRect.x;
            PrintableTable pt =
                new PrintableTable((JTable)bottomComponent, calcInfo.bottomRect, 0, calcInfo.fromTableCol,
                                   0, calcInfo.toTableCol);
            if (calcInfo.pageWidth > 0)
            {
                pt.setLeftBorderLineColor(null);
            }
            page.addPrintableObject(pt);
        }
        else if (bottomComponent instanceof JTableHeader)
        {
            page.addPrintableObject(new PrintableTableHeader((JTableHeader)bottomComponent, calcInfo.bottomRect,
                                                             calcInfo.fromTableCol, calcInfo.toTableCol));
        }
        else if (bottomComponent != null)
        {
            Dimension d = bottomComponent.getSize();
            // An unrealized component has zero size, so its preferred size is used.
            if (d.height == 0 || d.width == 0)
            {
                d = bottomComponent.getPreferredSize();
            }
            calcInfo.bottomRect.width = Math.min(d.width, calcInfo.dataRect.width);
            calcInfo.bottomRect.height = d.height;
            Rectangle compArea = new Rectangle(d.width, d.height);
            // Only the slice starting at bottomX and as wide as the data is printed, so a wide
            // component continues across pages.
            compArea.x = calcInfo.bottomX;
            compArea.width = calcInfo.bottomRect.width;
            page.addPrintableObject(new PrintableComponent(bottomComponent, calcInfo.bottomRect, compArea));
        }
    }

    /**
     * Returns the component printed below the table's last row, for example
     * a summary of the table content.
     *
     * @param row the row index
     * @param col the component column index
     * @return the bottom component, or null if there is none
     */
    protected JComponent getBottomComponent(int row, int col)
    {
        // no bottom component by default
        return null;
    }


    /**
     * Height reserved below the last row for the bottom component; zero when there is none.
     */
    protected int getBottomHeight()
    {
        return 0;
    }

    protected class CalcColumnInfo
    {
        Rectangle bottomRect;
        Rectangle dataRect;
        Rectangle headerRect;

        int bottomX;
        int pageWidth;
        int colGroupWidth;
        int fromTableCol;
        int fromRow;
        int startColumn;
        int toTableCol;
        int toRow;
    }

    public int getFromCol()
    {
        return m_fromCol;
    }

    public void setFromCol(int col)
    {
        m_fromCol = col;
    }

    /**
     * A negative end column means the last column of the table.
     */
    public int getToCol()
    {
        int endCol = m_toCol;
        if (endCol < 0)
        {
            endCol = getTableColumnCount() - 1;
        }
        return endCol;
    }

    public void setToCol(int col)
    {
        m_toCol = col;
    }

    /**
     * Count of columns printed, inclusive of both ends, for example columns 2 to 5 give 4.
     */
    public int getDisplayColumnCount()
    {
        return getToCol() - getFromCol() + 1;
    }
}
