/*
 * Shows one rendered page image at an adjustable scale inside a white panel with a gray shadow
 * border. m_source keeps the full-size image and m_img holds the image that is painted.
 * setScaledSize clears m_img and posts recalcImage to the event thread, which builds a smooth
 * scaled copy. If paint runs before that copy exists, it makes a fast scaled copy instead, or uses
 * the source image directly at scale 1.0.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * <p>Title: The PagePreview class is used to display a Page preview</p>
 *
 */

class PagePreview extends JPanel
{
    private static final long serialVersionUID = -1480074234471007738L;
    protected Image m_img,  //  image to display the preview
            m_source;  //  image to use for scaled images (m_img is set to 
    //  this when size is "not scaled")
    protected int m_h,  // h and w of unscaled image
            m_w;
    /**
     * setScaledSize sets renderedScale equal to scale, so the check in recalcImage passes for any
     * scale other than 1.0.
     */
    double renderedScale = 1.0,
            scale = 1.0;

    public PagePreview(int w, int h, Image source)
    {
        m_w = w;
        m_h = h;
        m_source = source;
        m_img = m_source;

        setBackground(Color.WHITE);
        Border outBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.GRAY),
                        BorderFactory.createMatteBorder(0, 0, 2, 2, Color.GRAY.darker()));
        setBorder(BorderFactory.createCompoundBorder(outBorder, BorderFactory.createLineBorder(Color.BLACK)));
    }

    public void setScaledSize(double scale)
    {
        this.scale = scale;
        renderedScale = this.scale;
        m_img = null;

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                recalcImage();
                repaint();
            }
        });
    }

    /**
     * Adds the border insets to the scaled page size. The border gives a left inset of 1, a right
     * inset of 4, a top inset of 1 and a bottom inset of 4, so a 612-wide page at scale 0.5 is 306
     * + 1 + 4 = 311 wide.
     */
    public Dimension getPreferredSize()
    {
        Insets ins = getInsets();
        return new Dimension((int) (m_w * scale + ins.left + ins.right),
                (int) (m_h * scale + ins.top + ins.bottom));
    }

    /**
     * The maximum and minimum sizes match the preferred size so layouts never stretch or shrink
     * the preview away from its scaled size.
     */
    public Dimension getMaximumSize()
    {
        return getPreferredSize();
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    private void recalcImage()
    {
        // At scale 1.0 no scaled copy is built; paint then falls back to using the source image
        // directly.
        if ((scale == 1.0) || (renderedScale != scale))
            return;
        m_img = m_source.getScaledInstance((int) (m_w * scale),
                (int) (m_h * scale), Image.SCALE_SMOOTH);
        m_img.flush();
        renderedScale = scale;
    }

    public void paint(Graphics g)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        if (m_img == null)
        //  we weren't able to do recalcImage above
        {
            if (scale != 1.0)
            {
                m_img = m_source.getScaledInstance((int) (m_w * scale),
                        (int) (m_h * scale), Image.SCALE_FAST);
                m_img.flush();
            }
            else
                m_img = m_source;
        }
        g.drawImage(m_img, 0, 0, this);
        paintBorder(g);
    }
}
