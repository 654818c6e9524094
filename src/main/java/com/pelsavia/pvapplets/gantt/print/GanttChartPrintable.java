/*
 * Prints a Gantt chart by exposing a printable document as a single Printable. Each print call
 * applies the given page format to the document and then delegates drawing to the document's page
 * at the requested index.
 */
package com.pelsavia.pvapplets.gantt.print;

import ilog.views.util.print.IlvPage;
import ilog.views.util.print.IlvPrintableDocument;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public class GanttChartPrintable extends IlvPage
{

    public GanttChartPrintable(IlvPrintableDocument printableDocument)
    {
        this.printableDocument = printableDocument;
    }

    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        int result = Printable.NO_SUCH_PAGE;

        try
        {
            printableDocument.setPageFormat(pageFormat);
            Printable page = printableDocument.getPage(pageIndex);
            result = page.print(graphics, pageFormat, pageIndex);
        }
        catch (Exception e)
        {
            // Any failure, such as an index past the last page, reports NO_SUCH_PAGE, which tells
            // the print system there are no more pages.
            result = Printable.NO_SUCH_PAGE;
        }

        return result;
    }

    IlvPrintableDocument printableDocument;

}
