package com.pelsavia.pvapplets.gantt.print;

import com.pelsavia.pvapplets.gantt.GanttContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.IlvTimeUtil;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.print.IlvGanttPrintableDocument;
import ilog.views.gantt.print.IlvPrintableGanttSheet;
import ilog.views.gantt.print.IlvPrintableTimeScale;
import ilog.views.gantt.print.IlvScaledPrintablePage;
import ilog.views.gantt.scale.IlvTimeScale;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.util.print.IlvPage;
import ilog.views.util.print.IlvPrintableLine;
import ilog.views.util.print.IlvPrintableRectangle;
import ilog.views.util.print.IlvPrintableTable;
import ilog.views.util.print.IlvPrintableTableHeader;
import ilog.views.util.print.IlvUnit;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.JTableHeader;

/*
 * This class determines what is printed and how it is printed. Besides the
 * gantt components, the tables will be printed on every page of a band if
 * the repeatTable is true, otherwise only on the first one.
 */
public class GanttPrintableDocument extends IlvGanttPrintableDocument {
    /**
     * The context.
     */
    protected final GanttContext m_context;
    /**
     * The table on the left of the divider in the hierarchy chart.
     */
    protected IlvJTable m_leftTable;

    /**
     * The start and finish date specified by the user if any.
     */
    protected Date m_specifiedStartDate;
    protected Date m_specifiedFinishDate;

    /**
     * Constructor.
     *
     * @param title
     * @param symTable
     *            - the table on the left of the divider
     * @param chart
     *            - the hierarchy chart
     * @param dividerPos
     *            - the position of the divider, or in other words, the ratio
     *            between the left table and the right table
     * @param pagesPerBand
     *            - number of pages on the horizontal axis
     * @param context
     */
    public GanttPrintableDocument(String title,
                                  IlvJTable symTable, IlvHierarchyChart chart,
                                  double dividerPos,
                                  int pagesPerBand,
                                  GanttContext context) {
        // Only the right table's column count and a default PageFormat go to the base document.
        // The left table is kept here and laid out separately in createPages.
        super(title, chart, chart.getTable().getColumnCount(),
              false,
              dividerPos,
              pagesPerBand,
              new PageFormat());
        m_leftTable = symTable;
        m_context = context;
    }

    /**
     * Create the pages.
     *
     * See the comments within method for how the printable document is layed
     * out. Every page's boundaries on the y-axis will match as follows:
     * <ol>
     * <li>Rows will not be split onto another page (unless the user defines a
     * page with a height less than that of a single row).</li>
     * <li>As many rows will be placed onto a page as will fit</li>
     * </ol>
     *
     * @return an array of {@link IlvPage} in the document's page order
     */
    protected IlvPage[] createPages() {
        // Pages form a grid. Each band is a run of whole visible rows, and each band is cut
        // horizontally into pagesPerBand slices of time. With no visible rows the document has no
        // pages.
        IlvHierarchyChart chart = getChart();
        // total number of rows
        int totalRow = chart.getVisibleRowCount();
        if (totalRow == 0) {
            return new IlvPage[0];
        }

        // A 1-point inset on each side of the imageable area; the available width and height below
        // are reduced by it.
        Insets pageMargin = new Insets(1, 1, 1, 1);

        // the page body
        IlvUnit.Rectangle bandArea = getImageableBounds();

        JTableHeader rightTableHeader = chart.getTable().getTableHeader();
        JTableHeader leftTableHeader = m_leftTable.getTableHeader();

        IlvJTable rightTable = chart.getTable();
        IlvGanttSheet ganttsheet = chart.getGanttSheet();
        IlvTimeScale timescale = chart.getTimeScale();

        // One extra point to the right of the left table leaves room for the divider line drawn
        // after its data. The left rectangles use the width without that point, and everything to
        // their right starts after it.
        int leftTableWidth = getTableWidth(m_leftTable) + 1;
        int rightTableWidth = getTableWidth(chart.getTable());

        int tableTotalWidth = leftTableWidth + rightTableWidth;

        int tableHeaderHeight = leftTableHeader.getHeight();

        // A header that has not been laid out yet reports height 0, so its preferred height is
        // used instead.
        if (tableHeaderHeight == 0) {
            tableHeaderHeight = leftTableHeader.getPreferredSize().height;
        }

        double availableWidth = bandArea.getWidthAs(IlvUnit.POINTS) -
                                pageMargin.left -
                                pageMargin.right;
        double availableHeight = bandArea.getHeightAs(IlvUnit.POINTS) -
                                 pageMargin.top -
                                 pageMargin.bottom;

        double dividerPos = getDividerPosition();
        boolean repeatTable = getRepeatTable();
        int pagesPerBand = getPagesPerBand();

        // the maximum table width on each page shouldn't exceed 90% of band area and
        // it also shouldn't be less than 10%
        double zoom;

        if (tableTotalWidth == 0) {
            // it's not expected
            zoom = 1;
        } else {
            // The divider passed in is replaced by the share the tables would take at full size,
            // clamped to 10%..90% of the width. Zoom only ever shrinks. For example, tables 1400
            // pt wide on 700 pt available give 2.0, which is clamped to 0.9, so zoom = 700 * 0.9 /
            // 1400 = 0.45 and the tables fill 90% of the page. Below 10%, zoom is capped at 1 and
            // the tables print at natural size. This clamped value also drives the time split in
            // getIlvTimeInterval.
            dividerPos = tableTotalWidth / availableWidth;
            if (dividerPos > 0.9) {
                dividerPos = 0.9;
            }
            if (dividerPos < 0.1) {
                dividerPos = 0.1;
            }
            zoom = availableWidth * dividerPos / tableTotalWidth;
            if (zoom > 1) {
                zoom = 1;
            }
        }

        // the scaled printable area
        double anvilWidth = availableWidth / zoom;
        // Pages are scaled by zoom, so all geometry here is in unscaled points. Dividing by zoom
        // makes the anvil fill the available area once scaled: in the example above, 700 / 0.45 is
        // about 1556 unscaled points wide.
        double anvilHeight = availableHeight / zoom;
        // the left and top edge of the anvil
        double anvilX = (pageMargin.left + bandArea.getXAs(IlvUnit.POINTS)) / zoom;
        double anvilY = (pageMargin.top + bandArea.getYAs(IlvUnit.POINTS)) / zoom;

        // header's left edge
        double headerX = anvilX;
        // header's top edge
        double headerY = anvilY;
        // header's height
        double headerHeight = tableHeaderHeight;

        // data's left edge
        double dataX = anvilX;
        // data's top edge
        double dataY = anvilY + headerHeight;
        // data's width
        double dataWidth = anvilWidth;
        // data's height
        double dataHeight = anvilHeight - headerHeight;

        double leftTableHeaderX = headerX;
        double leftTableHeaderY = headerY;
        double leftTableHeaderW = leftTableWidth - 1;
        double leftTableHeaderH = headerHeight;

        double leftTableDataX = dataX;
        double leftTableDataY = dataY;
        double leftTableDataW = leftTableWidth - 1;
        double leftTableDataH = dataHeight;

        double rightTableHeaderX = headerX + leftTableWidth;
        double rightTableHeaderY = headerY;
        double rightTableHeaderW = rightTableWidth;
        double rightTableHeaderH = headerHeight;

        // The gantt sheet takes whatever width the two tables leave. All headers share the top
        // headerHeight, and the data areas take the rest.
        double sheetHeaderX = headerX + leftTableWidth + rightTableWidth;
        double sheetHeaderY = headerY;
        double sheetHeaderW = anvilWidth - tableTotalWidth;
        double sheetHeaderH = headerHeight;

        double rightTableDataX = dataX + leftTableWidth;
        double rightTableDataY = dataY;
        double rightTableDataW = rightTableWidth;
        double rightTableDataH = dataHeight;

        double sheetDataX = dataX + leftTableWidth + rightTableWidth;
        double sheetDataY = dataY;
        double sheetDataW = anvilWidth - tableTotalWidth;
        double sheetDataH = dataHeight;

        // print the full table header on leftmost side, the remaining
        // table parts on the right side.
        IlvUnit.Rectangle leftTableHeaderVisible =
                new IlvUnit.Rectangle(leftTableHeaderX,
                                      leftTableHeaderY,
                                      leftTableHeaderW,
                                      leftTableHeaderH,
                                      IlvUnit.POINTS);
        IlvUnit.Rectangle leftTableDataVisible = new IlvUnit.Rectangle(leftTableDataX,
                                                                       leftTableDataY,
                                                                       leftTableDataW,
                                                                       leftTableDataH,
                                                                       IlvUnit.POINTS);
        IlvUnit.Rectangle rightTableHeaderVisible =
                new IlvUnit.Rectangle(rightTableHeaderX,
                                      rightTableHeaderY,
                                      rightTableHeaderW,
                                      rightTableHeaderH,
                                      IlvUnit.POINTS);
        IlvUnit.Rectangle sheetHeaderVisible =
                new IlvUnit.Rectangle(sheetHeaderX,
                                      sheetHeaderY,
                                      sheetHeaderW,
                                      sheetHeaderH,
                                      IlvUnit.POINTS);
        IlvUnit.Rectangle rightTableDataVisible =
                new IlvUnit.Rectangle(rightTableDataX,
                                      rightTableDataY,
                                      rightTableDataW,
                                      rightTableDataH,
                                      IlvUnit.POINTS);
        IlvUnit.Rectangle sheetDataVisible = new IlvUnit.Rectangle(sheetDataX,
                                                                   sheetDataY,
                                                                   sheetDataW,
                                                                   sheetDataH,
                                                                   IlvUnit.POINTS);

        // the printable table and gantt sheet areas
        IlvUnit.Rectangle tablevisible = new IlvUnit.Rectangle(anvilX,
                                                               anvilY,
                                                               anvilWidth,
                                                               anvilHeight,
                                                               IlvUnit.POINTS);

        IlvUnit.Rectangle headerVisible = new IlvUnit.Rectangle(anvilX,
                                                                anvilY,
                                                                anvilWidth,
                                                                headerHeight,
                                                                IlvUnit.POINTS);

        IlvUnit.Rectangle dataVisible = new IlvUnit.Rectangle(dataX,
                                                              dataY,
                                                              dataWidth,
                                                              dataHeight,
                                                              IlvUnit.POINTS);

        List<IlvPage> pageList = new ArrayList<IlvPage>();
        IlvTimeInterval[] timeIntervals = getIlvTimeInterval(dividerPos);
        // the main pages
        // for each row split over pages vertically
        int nextPageFirstRow;
        // Each band starts at the first row not yet placed. That row is always taken, even if it
        // is taller than the data area, so the loop always advances. Further rows are added while
        // the running total stays within dataHeight.
        for (int i = 0; i < totalRow; i = nextPageFirstRow) {
            // For each page do a check: if the total of the row and the next
            // one will fit, add it on too.
            int dataMaxHeight = chart.getRowHeight(chart.getVisibleRow(i));
            int pageFirstRow = i;
            for (nextPageFirstRow = pageFirstRow + 1; nextPageFirstRow < totalRow; nextPageFirstRow++) {
                IlvHierarchyNode row = chart.getVisibleRow(nextPageFirstRow);
                int rowHeight = chart.getRowHeight(row);
                if (dataMaxHeight + rowHeight > dataHeight) {
                    break;
                }
                dataMaxHeight += rowHeight;
            }

            // Update the data height for each table and gantt sheet area
            rightTableDataVisible.setSize(rightTableDataVisible.getWidth(),
                                          dataMaxHeight);
            // These data rectangles are shared by all bands and resized to this band's rows, so
            // the divider line and the printed data end at the last row placed.
            leftTableDataVisible.setSize(leftTableDataVisible.getWidth(),
                                         dataMaxHeight);
            sheetDataVisible.setSize(sheetDataVisible.getWidth(), dataMaxHeight);
            dataVisible.setSize(dataVisible.getWidth(), dataMaxHeight);

            // if the chart is not visible, we should print the table data only
            GanttContainer gc = m_context.getGanttContainer();
            // When the gantt sheet is hidden, only table content is printed and each band gets a
            // single page (see below).
            boolean isChartVisible = gc.getChart().isGanttSheetVisible();

            // create a page for each horizontal slice of the gantt sheet
            for (int j = 0; j < pagesPerBand; j++) {
                // Pages carrying tables (every page if repeatTable, otherwise only the first of a
                // band) place the sheet to the right of the tables. Other pages give the full
                // anvil width to the time scale and sheet.
                IlvScaledPrintablePage ganttPage = new IlvScaledPrintablePage(zoom,
                                                                              zoom);

                // timeIntervals has exactly getPagesPerBand() entries, so j stays in range.
                Date start = timeIntervals[j].getStart();
                IlvDuration duration = timeIntervals[j].getDuration();

                // should print the table data and chart data
                // for the first page on every band
                if (repeatTable || j == 0) {
                    // table header and data can only be printed if there is a width > 0
                    if (tableTotalWidth > 0) {
                        // Add the first part of the table on the page
                        // First add the table headers for left table
                        // and right table if enabled
                        ganttPage.addPrintableObject(
                                new IlvPrintableTableHeader(leftTableHeader,
                                                            leftTableHeaderVisible,
                                                            0,
                                                            1));

                        // A right table of zero width gets neither header nor data.
                        if (rightTableWidth > 0) {
                            ganttPage.addPrintableObject(
                                    new IlvPrintableTableHeader(rightTableHeader,
                                                                rightTableHeaderVisible,
                                                                0,
                                                                1));
                        }

                        // Add the left table data on the page
                        ganttPage.addPrintableObject(
                                new IlvPrintableTable(m_leftTable,
                                                      leftTableDataVisible,
                                                      0,
                                                      pageFirstRow,
                                                      1));
                        // draw a line along the right side of table
                        double tableDivX = leftTableDataVisible.getX() +
                                           leftTableDataVisible.getWidth();
                        // The divider runs down the gap left by the extra point in leftTableWidth,
                        // from the top to the bottom of this band's left table data, in the
                        // table's grid color.
                        double tableDivY = leftTableDataVisible.getY() +
                                           leftTableDataVisible.getHeight();
                        IlvPrintableLine line =
                                new IlvPrintableLine(new IlvUnit.Point(tableDivX,
                                                                       leftTableDataVisible.getY(),
                                                                       IlvUnit.POINTS),
                                                     new IlvUnit.Point(tableDivX,
                                                                       tableDivY,
                                                                       IlvUnit.POINTS));
                        line.setColor(m_leftTable.getGridColor());
                        ganttPage.addPrintableObject(line);

                        // add table data for right side
                        if (rightTableWidth > 0) {
                            ganttPage.addPrintableObject(
                                    new IlvPrintableTable(rightTable,
                                                          rightTableDataVisible,
                                                          0,
                                                          pageFirstRow,
                                                          1));
                        }
                    }

                    // add chart data
                    if (isChartVisible) {
                        // draw the chart
                        // first time scale
                        ganttPage.addPrintableObject(
                                new IlvPrintableTimeScale(timescale,
                                                          sheetHeaderVisible,
                                                          start,
                                                          duration));
                        // then gantt sheet
                        ganttPage.addPrintableObject(
                                new IlvPrintableGanttSheet(ganttsheet,
                                                           sheetDataVisible,
                                                           start,
                                                           duration,
                                                           pageFirstRow,
                                                           1));
                    }
                } else { // No table part
                    // draw the chart on remaining pages
                    if (isChartVisible) {
                        // draw the chart
                        // first time scale
                        ganttPage.addPrintableObject(
                                new IlvPrintableTimeScale(timescale,
                                                          headerVisible,
                                                          start,
                                                          duration));
                        // then gantt sheet
                        ganttPage.addPrintableObject(
                                new IlvPrintableGanttSheet(ganttsheet,
                                                           dataVisible,
                                                           start, duration,
                                                           pageFirstRow,
                                                           1));
                    }
                }

                // Every page gets a frame around the whole anvil, even when it holds no content.
                ganttPage.addPrintableObject(new IlvPrintableRectangle(tablevisible));
                pageList.add(ganttPage);

                // With pagesPerBand set to 1, the inner loop stops after this page. The page-order
                // step below then uses 1 as the band width, which matches the list.
                if (!isChartVisible) {
                    // without the chart, a single page per band is printed
                    pagesPerBand = 1;
                }
            }
        }

        // compute the page order
        IlvPage[] pageArray = new IlvPage[pageList.size()];
        // pageList is filled band by band, then slice by slice, so index = band * xStep + slice.
        // Order TOP_TO_BOTTOM reads it column by column: 2 bands of 3 pages give b0s0, b1s0, b0s1, b1s1, b0s2,
        // b1s2. yStep divides exactly because every band adds xStep pages.
        if (getPageOrder() == TOP_TO_BOTTOM) { // top to bottom, then left to right
            int idx = 0;
            int xStep = pagesPerBand; // nb of horizontal divisions on the band
            int yStep = pageList.size() / xStep; // nb of vertical divisions on the band

            for (int x = 0; x < xStep; x++) {
                for (int y = 0; y < yStep; y++) {
                    pageArray[idx++] = pageList.get(y * xStep + x);
                }
            }
        } else { // left to right, then top to bottom
            pageList.toArray(pageArray);
        }

        return pageArray;
    }

    /**
     * Splits the time span between the start and the end of the document into
     * one consecutive time interval per page of a band; the last interval
     * always finishes at the end.
     *
     * @param divLoc
     *            - divider position
     * @return the array of IlvTimeInterval
     */
    protected IlvTimeInterval[] getIlvTimeInterval(double divLoc) {
        // The span from getStart() to getEnd() is cut into pagesPerBand consecutive intervals,
        // each starting where the previous one ended.
        int pagesPerBand = getPagesPerBand();
        Date start = getStart();
        IlvDuration duration = IlvTimeUtil.subtract(getEnd(), start);
        long len = duration.getMillis();
        IlvTimeInterval[] intervals = new IlvTimeInterval[pagesPerBand];

        boolean repeatTable = getRepeatTable();
        long timelen;

        // When the table is printed only on the first page, that page has less room for time, so
        // the divider share is taken off its length. For example, len = 1000 ms, 3 pages and
        // divLoc 0.5 give timelen = 1000 / 2.5 = 400 and a first page of 1000 - 800 = 200. With
        // repeatTable every page gets len / pagesPerBand, and the first page also takes the
        // remainder of that integer division.
        if (!repeatTable && len != 0) {
            timelen = (long)(len / (pagesPerBand - divLoc));
        } else {
            timelen = len / pagesPerBand;
        }

        long leadingPageLen = len - timelen * (pagesPerBand - 1);

        for (int i = 0; i < pagesPerBand; i++) {
            IlvDuration pageLen = null;
            // The last interval is measured to getEnd() from the running start, so rounding never
            // leaves a gap. With one page per band, this branch wins over the first-page branch.
            if (i == pagesPerBand - 1) {
                // the last page runs up to the end
                pageLen = IlvTimeUtil.subtract(getEnd(), start);
            } else if (i == 0) {
                pageLen = new IlvDuration(leadingPageLen);
            } else {
                pageLen = new IlvDuration(timelen);
            }

            intervals[i] = new IlvTimeInterval(start, pageLen);

            start = pageLen.add(start);
        }

        return intervals;
    }

    /**
     * Get the table width
     *
     * @param table
     *            the table
     * @return the width of the table
     */
    private int getTableWidth(final IlvJTable table) {
        int colCount = table.getColumnCount();
        // A table without columns has width 0.
        if (colCount <= 0) {
            return 0;
        }
        // Row 0 is used only for column geometry. The right edge of the last column is the table
        // width in pixels, which the layout then uses as points.
        Rectangle rect = table.getCellRect(0, colCount - 1, false);

        return rect.x + rect.width;
    }

    /**
     * Get the start date of the gantt chart to be printed.
     *
     * @return the start date
     */
    public Date getSpecifiedStartDate() {
        return m_specifiedStartDate;
    }

    /**
     * Set the start date of the gantt chart to be printed.
     *
     * @param date
     *            the start date of the chart
     */
    public void setSpecifiedStartDate(final Date date) {
        this.m_specifiedStartDate = date;
    }

    /**
     * Get the finish date of the gantt chart to be printed.
     *
     * @return the finish date
     */
    public Date getSpecifiedFinishDate() {
        return m_specifiedFinishDate;
    }

    /**
     * Set the finish date of the gantt chart to be printed.
     *
     * @param date
     *            the finish date of the chart
     */
    public void setSpecifiedFinishDate(final Date date) {
        this.m_specifiedFinishDate = date;
    }
}
