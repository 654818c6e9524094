/*
 * Combo box filled with a 64-color palette, drawn by a renderer that paints each cell as a plain
 * swatch. One renderer panel is reused for every cell: each render call stores the cell's color
 * and chooses a white or red outer border by selection state. Paint then applies the stored color
 * as background just before drawing.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

class ColorComboBox 
        extends JComboBox
{
    public ColorComboBox() 
    {
        super();
        // Four levels per channel give 4×4×4 = 64 items in an order where blue changes fastest, so
        // item 1 is (0,0,128) and item 4 is (0,128,0).
        int n = 4;
        int[] values = new int[n];
        values[0] = 0;
        values[1] = 128;
        values[2] = 192;
        values[3] = 255;
        for (int r=0; r<n; r++)
        for (int g=0; g<n; g++)
        for (int b=0; b<n; b++) {
            Color c = new Color(values[r],values[g],values[b]);
            addItem(c);
        }
            
        setRenderer(new ColorComboRenderer());
    }


    class ColorComboRenderer 
            extends JPanel 
            implements ListCellRenderer 
    {
        protected Border m_defaultBorder = 
            new CompoundBorder(new LineBorder(Color.white,2),
                               new MatteBorder(1,1,2,2,Color.black));

        protected Border m_selectionBorder = 
            new CompoundBorder(new LineBorder(Color.red,2),
                               new MatteBorder(1,1,2,2,Color.black));
                               
        protected Color m_color = Color.black;
        
        public ColorComboRenderer() 
        {
        }
        
        public Component getListCellRendererComponent( 
            JList list, Object obj, int row, boolean sel, boolean hasFocus) 
        {
            // A value that is not a Color keeps the color from the previous cell.
            if (obj instanceof Color) 
                m_color = (Color)obj;
                
            if (!sel) 
                setBorder(m_defaultBorder);
            else
                setBorder(m_selectionBorder);
              
            return this;
        }

        public void paint(Graphics g) 
        {
            // The background is set at paint time because the panel is shared, so the color stored
            // by the most recent render call is the one drawn.
            setBackground(m_color);
            super.paint(g);
        }
    }
}   // end ColorComboBox
