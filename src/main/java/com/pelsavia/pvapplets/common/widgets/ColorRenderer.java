package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A color renderer.
 */
public class ColorRenderer
    extends DefaultListCellRenderer
{
    /**
     * Creates a new renderer.
     */
    public ColorRenderer()
    {
        m_panel = new JPanel(new BorderLayout());
        m_emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        m_focusBorder = BorderFactory
                .createCompoundBorder(
                        UIConstants.DASHED_FOCUS_BORDER1,
                        BorderFactory.createLineBorder(Color.WHITE));
        
        // the renderer is placed inside a panel, which is returned as the
        // rendering component
        m_panel.setOpaque(true);
        // This renderer sits inside m_panel, and the panel is what the list gets, so the border
        // and background apply to the inner label.
        m_panel.add(this, BorderLayout.CENTER);
        setOpaque(true);
    }

    /**
     * Returns the list cell renderer component.
     *
     * @param list the JList we're painting
     * @param value the value returned by list.getModel().getElementAt(index)
     * @param index the cell's index
     * @param isSelected true if the specified cell was selected
     * @param cellHasFocus true if the specified cell has focus
     */
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
    {

        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The value's text from the superclass is discarded; the cell shows only color.
        setText("");

        if (isSelected)
            setBorder(m_focusBorder);        
        else
            setBorder(m_emptyBorder);

        if (value != null)
        {
            // text is drawn in the background color, so it stays invisible
            // while still giving the row its height
            Color color = getColor(value);
            setBackground(color);
            setForeground(color);
            // Text in the same color as the background is invisible but sets the cell's width and
            // height.
            setText("WWWWW");
        }

        return m_panel;
    }

    /**
     * Returns the Color object associated with specified value.  
     * @param value
     * @return the color for the value
     */
    protected Color getColor(Object value)
    {
        // A null value never reaches this method, because the caller checks for it first.
        return GroupColorManager.getColorObject(value.toString());
    }
    
    private Border m_emptyBorder;
    private JPanel m_panel;
    private Border m_focusBorder;
}
