/*
 * Renders a three-part text band (left, center, right) on printed pages, above or below the
 * document's imageable bounds. The constructor builds a transparent panel holding three labels
 * placed west, center and east, and fills them from the left, center and right sections of a
 * HeaderFooterInfo. At print time the page range decides whether anything is drawn. The page
 * number, total pages and document name in the document's predefined field map are then updated,
 * and the label text is recomputed from the stored templates. Finally the panel is sized to the
 * page width, clipped in height and painted at a translated origin. getHeight, getBound and print
 * dereference getPage() without a check, so a page must be attached before they are called.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class HeaderFooter extends PrintableObject
{
    public static final int LEFT_TEXT = 0;
    public static final int CENTER_TEXT = 1;
    public static final int RIGHT_TEXT = 2;

    protected static final int s_LabelCount = 3;
    protected Rectangle2D.Double m_area = null;
    protected PrintSetupInfo.HeaderFooterInfo m_headerFooterInfo;

    protected JPanel m_containerPanel;
    protected JLabel[] m_label = new JLabel[s_LabelCount];
    /**
     * Holds the raw section text from the info; the labels show this text after field
     * substitution, so the templates must stay here for each page to be recomputed.
     */
    protected String[] m_labelText = new String[s_LabelCount];

    protected HeaderFooter(PrintSetupInfo.HeaderFooterInfo info)
    {
        m_headerFooterInfo = info;
        m_containerPanel = new JPanel(new BorderLayout(2, 2));
        m_containerPanel.setOpaque(false);
        m_containerPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        m_containerPanel.setLocation(0, 0);

        m_label[LEFT_TEXT] = createLabel(JLabel.LEFT);
        m_label[CENTER_TEXT] = createLabel(JLabel.CENTER);
        m_label[RIGHT_TEXT] = createLabel(JLabel.RIGHT);
        // Runs before the labels are added to the panel; it only sets label text, color and font,
        // so the order does not matter to the layout.
        updateLabels();

        //  fix up the container
        m_containerPanel.add(m_label[LEFT_TEXT], BorderLayout.WEST);
        m_containerPanel.add(m_label[CENTER_TEXT], BorderLayout.CENTER);
        m_containerPanel.add(m_label[RIGHT_TEXT], BorderLayout.EAST);

    }

    private JLabel createLabel(int alignment)
    {
        JLabel label = new JLabel();
        label.setHorizontalAlignment(alignment);
        label.setVerticalAlignment(JLabel.TOP);
        label.setOpaque(false);
        label.setBorder(BorderFactory.createEmptyBorder());

        return label;
    }
    /**
     * Reloads all three sections from the info on every call, so later changes to the info are
     * picked up; adjustSize calls this, which means getHeight and getBound also refresh the text.
     */
    protected void updateLabels()
    {
        PrintSetupInfo.HeaderFooterSectionInfo[] sectionInfo = {m_headerFooterInfo.left,
                  m_headerFooterInfo.center, m_headerFooterInfo.right};
        for (int i = 0; i < s_LabelCount ; i++)
        {
            m_labelText[i] = sectionInfo[i].text;
            setText(i, m_labelText[i]);
            setColor(i, sectionInfo[i].color);
            setFont(i, sectionInfo[i].font);
        }
    }
    public Rectangle2D.Double getArea()
    {
        return m_area;
    }

    public void setArea(Rectangle2D.Double rect)
    {
        m_area = rect;
    }

    public void setArea(double x, double y, double w, double h)
    {
        m_area = new Rectangle2D.Double(x, y, w, h);
    }

    public void setText(int textLoc, String text)
    {
        // Without an attached page there is no field map, so the raw template text is shown
        // unchanged.
        if (getPage() != null)
        {
          Map<String, PredefinedField> predefinedFieldMap = getPage().getDocument().getPredefinedFieldMap();
          m_label[textLoc].setText(PrintUtil.calcHeaderFooterText(m_labelText[textLoc],
                                            predefinedFieldMap));
        }
        else
          m_label[textLoc].setText(m_labelText[textLoc]);
    }
    public void setColor(int textLoc, Color color)
    {
        m_label[textLoc].setForeground(color);
    }
    public void setFont(int textLoc, Font font)
    {
        m_label[textLoc].setFont(font);
    }

    protected boolean isHeader()
    {
        return true;
    }

    /**
     * Sizes the panel first, because the preferred height depends on the current text and fonts.
     */
    public double getHeight()
    {
        adjustSize();
        return m_containerPanel.getPreferredSize().getHeight();
    }

    protected void adjustSize()
    {
        updateLabels();
        PageFormat pf = getPage().getDocument().getPageFormat();
        int pagewidth = (int)pf.getImageableWidth();

        Dimension d = m_containerPanel.getPreferredSize();
        // Only the width is forced, to the imageable width truncated to an int (540.9 becomes
        // 540); the height stays the panel's preferred height.
        d.width = pagewidth;
        m_containerPanel.setPreferredSize(d);
        m_containerPanel.setSize(d);

        PrintUtil.adjustHeaderFooterPreviewPanel(m_containerPanel,
                                                 m_label[LEFT_TEXT],
                                                 m_label[CENTER_TEXT],
                                                 m_label[RIGHT_TEXT]);
    }

    /**
     * Always returns PAGE_EXISTS, even when nothing is drawn, so it never ends the print job.
     * pageRange FIRST_PAGE means first page only, LAST_PAGE last page only, NO_PAGES never; any other
     * value means every page.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException
    {
        if (m_headerFooterInfo.isEmpty())
            return PAGE_EXISTS;   //  no text

        // A document with 5 pages and LAST_PAGE draws only at pageIndex 4, because 5 - 1 = 4.
        switch (m_headerFooterInfo.pageRange)
        {
            case PrintSetupInfo.FIRST_PAGE:
                //  first page only
                if (pageIndex != 0)
                    return PAGE_EXISTS;
                break;

            case PrintSetupInfo.LAST_PAGE:
                //  last page only
                int pageCount = getPage().getDocument().getNumberOfPages();
                if (pageIndex != (pageCount - 1))
                    return PAGE_EXISTS;
                break;

            case PrintSetupInfo.NO_PAGES:
                //  no page
                return PAGE_EXISTS;

            default:
                break;
        }

        // The field values must be set for this page before getBound measures the panel, since
        // substituted text can change its size.
        replaceLabelText(pageIndex);

        Rectangle2D.Double imageRect = getPage().getDocument().getImageableBounds();
        Graphics2D g2d = (Graphics2D)graphics;
        Rectangle2D textRect = getBound();
        double textHeight = textRect.getHeight();
        double ty = 0;

        if (isHeader())
        {
            // Places the header directly above the imageable bounds, using the full height of the
            // text.
            ty = imageRect.y - textHeight;

            //  If the header doesn't fit above the imageable area,
            //  clip it to the space that is left
            if (ty < pageFormat.getImageableY() - 2)
            {
                //truncate the header
                ty = pageFormat.getImageableY();
                textHeight = (imageRect.y - ty);
            }

            printText(g2d, (float)imageRect.x, (float)ty, textRect.getWidth(),
            					imageRect.width, textHeight);
        }
        else //  footer need to clip to bottom of page
        {
            // Starts the footer at the bottom edge of the imageable bounds. Example: bounds y 50
            // and height 700 give ty 750; with a page bottom of 756 and a text height of 20, 770
            // exceeds 756, so the height shrinks to 6.
            ty = imageRect.y + imageRect.height;
            double pageBottomY =  pageFormat.getImageableY() +
                                        pageFormat.getImageableHeight() ;
            if (ty + textHeight > pageBottomY)
            {
                textHeight = pageBottomY - ty ;
            }
            printText(g2d, (float)imageRect.x, (float)(imageRect.y + imageRect.height),
            		textRect.getWidth(), imageRect.width, textHeight);
        }
        return PAGE_EXISTS;
    }

    /**
     * The rectangle always has origin 0,0; only its size is meaningful, and that size is the
     * page-width preferred size after adjustSize.
     */
    public Rectangle2D getBound()
    {
        adjustSize();
        Dimension d = m_containerPanel.getPreferredSize();
        return new Rectangle2D.Double(0, 0, d.width, d.height);
    }

    private void printText(Graphics2D g2d,
                           float tx, float ty,
                           double textWidth, double imgWidth, double maxheight)
    {
        // Paints in a translated coordinate space so the panel can draw at its own origin; the
        // matching translate back restores the caller's origin for later drawing.
        g2d.translate(tx, ty);

        //  Make sure the size is set before printing.
        Dimension d = m_containerPanel.getPreferredSize();
        d.width = (int)textWidth;
        // The height is clipped to the space that print computed, but the panel is never made
        // taller than its preferred height.
        d.height = Math.min(d.height, (int)maxheight);
        m_containerPanel.setPreferredSize(d);
        m_containerPanel.setSize(d.width, d.height);
        m_containerPanel.setMinimumSize(d);
        //  force the layout before printing
        m_containerPanel.getLayout().layoutContainer(m_containerPanel);
        m_containerPanel.print(g2d);
        g2d.translate(-tx, -ty);
    }
    protected void replaceLabelText(int pageIndex)
    {
        PrintableDocument doc = getPage().getDocument();
        Map<String, PredefinedField> predefinedFieldMap = doc.getPredefinedFieldMap();

        PredefinedField pf =
            predefinedFieldMap.get(PredefinedField.PAGE_NUMBER_FIELD_NAME);
        // Page numbers are 1-based, so pageIndex 0 becomes "1". Fields missing from the map are
        // skipped.
        if (pf != null)
            pf.setValue(Integer.toString(pageIndex + 1));
        pf = predefinedFieldMap.get(PredefinedField.TOTAL_PAGES_FIELD_NAME);
        if (pf != null)
            pf.setValue(Integer.toString(doc.getNumberOfPages()));
        pf = predefinedFieldMap.get(PredefinedField.DOCUMENT_NAME_FIELD_NAME);
        if (pf != null)
            pf.setValue(doc.getName());

        for (int i = 0; i < s_LabelCount; i++)
        {
            m_label[i].setText(PrintUtil.calcHeaderFooterText(m_labelText[i],
                                              predefinedFieldMap));
        }
    }
}
