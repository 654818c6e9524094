/*
 * Groups printable objects into one printed page and draws them under the page's own scale.
 * Objects are kept in insertion order and given a back-reference to the page when added. print
 * draws the document's template page first, then applies this page's x and y scale to the
 * graphics, draws each object in order and restores the previous transform.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;

/**
 * this class is a container class which contains some PrintableObjects.
 *
 */
public class PrintablePage
    implements Printable
{
    protected List<PrintableObject> m_PrintableObjectList;
    protected PrintableDocument m_doc;
    private double m_xScale;
    private double m_yScale;

    public PrintablePage(PrintableDocument doc)
    {
        this(doc, 1, 1);
    }

    public PrintablePage(PrintableDocument doc, double xScale, double yScale)
    {
        m_PrintableObjectList = new ArrayList<PrintableObject>();
        m_xScale = xScale;
        m_yScale = yScale;
        m_doc = doc;
    }

    public int getPrintableCount()
    {
        return m_PrintableObjectList.size();
    }

    public PrintableObject getPrintableObject(int index)
    {
        return m_PrintableObjectList.get(index);
    }

    public void addPrintableObject(PrintableObject printableObject)
    {
        m_PrintableObjectList.add(printableObject);
        printableObject.setPage(this);
    }

    public void removePrintableObject(PrintableObject printableObject)
    {
        // The back-reference is cleared only when the object was actually in the list.
        if (m_PrintableObjectList.remove(printableObject))
        {
            printableObject.setPage(null);
        }
    }

    public void setDocument(PrintableDocument doc)
    {
        m_doc = doc;
    }

    public PrintableDocument getDocument()
    {
        return m_doc;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        PrintablePage templatePage = m_doc.getTemplatePage();
        // The template is drawn before this page's scale is applied, so its header and footer use
        // the template's own scale rather than this page's zoom; the identity check stops the
        // template from printing itself again.
        if (templatePage != null && templatePage != this)
        {
            templatePage.print(graphics, pageFormat, pageIndex);
        }

        Graphics2D g2d = (Graphics2D)graphics;

        AffineTransform oldTransform = g2d.getTransform();
        AffineTransform newTransform = g2d.getTransform();
        // apply the page scale and snap the translation to whole pixels
        AffineTransform applyTransform = new AffineTransform(m_xScale, 0, 0, m_yScale, 0, 0);
        newTransform.concatenate(applyTransform);
        // Flooring the translation keeps content on whole device units, for example an offset of
        // 10.6 becomes 10.
        newTransform.setTransform(newTransform.getScaleX(),
                                  newTransform.getShearY(),
                                  newTransform.getShearX(),
                                  newTransform.getScaleY(),
                                  Math.floor(newTransform.getTranslateX()), 
                                  Math.floor(newTransform.getTranslateY()));
        g2d.setTransform(newTransform);
        
        for (PrintableObject printableObject : m_PrintableObjectList)
        {
            // Set again on every print, so an object shared by several pages sees the page
            // currently printing.
            printableObject.setPage(this);
            printableObject.print(graphics, pageFormat, pageIndex);
        }

        g2d.setTransform(oldTransform);

        // Returns PAGE_EXISTS whatever pageIndex is passed.
        return PAGE_EXISTS;
    }

}
