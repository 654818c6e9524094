/*
 * Shows a print preview of a JTable with two radio buttons that switch between printing scaled to
 * the page width and printing at full size. The chosen button's action command is stored as the
 * page-size mode, and getPrintable reads that mode to ask the table for a matching Printable. That
 * Printable is wrapped so that the given header lines are drawn at the top of each page and the
 * table is printed in the space left below them.
 */
package com.pelsavia.pvapplets.common.print;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JToolBar;

public class TablePrintPreview extends AbstractPrintPreview
{

    private static final long serialVersionUID = -4717041680142162850L;

    /**
     * Radio button action commands, compared against m_pageSizeMode in getPrintable.
     */
    private static final String FIT_TO_PAGE_WIDTH = "0";
    private static final String FULL_SIZE = "1";

    private JTable m_target;
    /**
     * Starts as fit-to-width, matching the radio button that addAdditionalToolbarOptions marks as
     * selected.
     */
    private String m_pageSizeMode = FIT_TO_PAGE_WIDTH;
    private List<String> m_headerText;

    public TablePrintPreview(JTable target, String title, StringLocalizer stringLocalizer,
        URL imagesURL, List<String> headerText)
    {
        super(title, stringLocalizer, imagesURL);

        // Both fields are assigned before initFrame(), so getPrintable and the toolbar code find
        // them set if frame setup reaches them.
        m_target = target;
        m_headerText = headerText;

        initFrame();
    }

    protected void addAdditionalToolbarOptions(JPanel toolbarPanel) {
        JToolBar tb = new JToolBar();

        ActionListener pageSizeLst = new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    // The button's action command becomes the mode, so getPrintable picks the
                    // matching print mode when the printable is rebuilt.
                    m_pageSizeMode = e.getActionCommand();
                    changePrintable();
                }
        };

        JRadioButton fitToPageWidthView = new JRadioButton(
            m_stringLocalizer.getLocalString("applet.printpreview.fitToPageWidth"));

        fitToPageWidthView.setSelected(true);
        fitToPageWidthView.setActionCommand(FIT_TO_PAGE_WIDTH);
        fitToPageWidthView.addActionListener(pageSizeLst);

        JRadioButton fullSizeView = new JRadioButton(
            m_stringLocalizer.getLocalString("applet.printpreview.fullSize"));

        fullSizeView.setActionCommand(FULL_SIZE);
        fullSizeView.addActionListener(pageSizeLst);

        // The group makes the two buttons mutually exclusive, so the mode is always the last one
        // clicked.
        ButtonGroup group = new ButtonGroup();
        group.add(fitToPageWidthView);
        group.add(fullSizeView);

        tb.add(fitToPageWidthView);
        tb.add(fullSizeView);
        tb.setFloatable(false);

        toolbarPanel.add(tb);
    }

    protected Printable getPrintable()
    {
        Printable tablePrintable = null;

        // Header format is null and the footer reads the localized page label followed by the page
        // number, filled in through MessageFormat's {0}.
        if(FIT_TO_PAGE_WIDTH.equals(m_pageSizeMode))
        {
            tablePrintable = m_target.getPrintable(JTable.PrintMode.FIT_WIDTH, null,
                new MessageFormat(m_stringLocalizer.getLocalString("applet.printpreview.page") + " {0}"));
        }

        if(FULL_SIZE.equals(m_pageSizeMode))
        {
            tablePrintable = m_target.getPrintable(JTable.PrintMode.NORMAL, null,
                new MessageFormat(m_stringLocalizer.getLocalString("applet.printpreview.page") + " {0}"));
        }

        // The wrapper is added only when a mode matched; otherwise null is returned unwrapped.
        if (tablePrintable != null)
            tablePrintable = new WrapPrintable(tablePrintable, m_headerText);

        return tablePrintable;
    }

    /**
     * Draws the header lines, then passes the delegate a PageFormat whose imageable area starts
     * below them and is shorter by their total height.
     */
    private static class WrapPrintable implements Printable
    {
        private Printable m_delegate;
        private List<String> m_headerText;

        public WrapPrintable(Printable delegate, List<String> headerText)
        {
            m_delegate = delegate;
            m_headerText = headerText;
        }

        public int print(Graphics g, final PageFormat pf, int page)
            throws PrinterException
        {
            double totalY = 0;
            Graphics2D g2d = (Graphics2D) g;

            // Move origin from 0,0 to imageable origin
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            for (Iterator<String> iter = m_headerText.iterator(); iter.hasNext();)
            {
                String headerLine = iter.next();
                Rectangle2D rect = g.getFontMetrics().getStringBounds(headerLine, g);
                // getStringBounds gives a negative Y for text above the baseline, so its absolute
                // value places the baseline such that the top of the text sits at the current
                // origin.
                int ty = (int) Math.ceil(Math.abs(rect.getY()));

                g2d.setColor(Color.BLACK);
                g2d.drawString(headerLine, 0, ty);
                g2d.translate(0, rect.getHeight());

                totalY += rect.getHeight();
            }

            // Move origin back
            g2d.translate(-pf.getImageableX(), -(pf.getImageableY()+totalY));

            final double yAdjust = totalY;

            // Only the imageable getters are overridden; with totalY 28 the table starts 28 units
            // lower and has 28 units less height. An empty header list leaves totalY at 0 and the
            // page area unchanged.
            PageFormat format = new PageFormat(){

                public double getImageableX()
                {
                    return pf.getImageableX();
                }

                public double getImageableY()
                {
                    return pf.getImageableY() + yAdjust;
                }

                public double getImageableWidth()
                {
                    return pf.getImageableWidth();
                }

                public double getImageableHeight()
                {
                    return pf.getImageableHeight() - yAdjust;
                }
            };

            return m_delegate.print(g, format, page);
        }

    }
}
