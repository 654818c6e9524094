package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.JTextComponent;

/**
 * MouseEnterExitListener is used to provide rollover capabilities to JComponents. 
 * It displays the visual hint to the end users whenever mouse hovers over the component.
 * e.g. it shows an underline for button text or a LineBorder around the component.
 * 
 */

public class MouseEnterExitListener extends MouseAdapter implements FocusListener
{
    /**
     * border thickness
     */
    protected static final int BORDER_THICKNESS = 1;
    /**
     * hand cursor is shown when mouse enters it
     */
    protected static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

    /**
     * Hovered button text is wrapped in these tags to underline it. The nowrap cell keeps it on
     * one line.
     */
    protected static final String HTML_BEGIN_HOVER_TAGS =
            "<html><table cellpadding=0 cellspacing=0 border=0><tr><td nowrap><u>";
    
    protected static final String HTML_END_HOVER_TAGS =
            "</u></td></tr></table></html>";
    
    /**
     * This has the same 1-pixel inset on every side as the hover LineBorder.
     */
    public static final Border DEFAULT_EMPTY_BORDER = new EmptyBorder
            (
                    BORDER_THICKNESS, BORDER_THICKNESS, BORDER_THICKNESS, BORDER_THICKNESS
            );
    /** default enter border */
    protected Border m_defaultEnterBorder = new LineBorder(Color.ORANGE, BORDER_THICKNESS);
    /** current enter border */
    protected Border m_itemEnterBorder;
    /** current border for the component */
    protected Border m_oldBorder;

    protected Color m_itemEnterColor = new Color(107, 166, 231);
    protected Color m_oldColor;
    protected Font m_oldFont;

    /**
     * keeps track of component.
     * This component, we use when we want to reverts to old component border and color.
     */
    protected JComponent m_lastComponent;

    public MouseEnterExitListener()
    {
    }

    public MouseEnterExitListener(JComponent c)
    {
        this();
        setMouseListener(c);
    }
    
    /**
     * We do not want to set MouseEnterExitListener on those component which border insets are less than 1.
     * 
     * @param c An instance of JComponent to add mouse listeners.
     */
    public void setMouseListener(JComponent c)
    {
        // Components without a border are skipped, since mouseEntered reads insets from the saved
        // border.
        Border oldBorder = c.getBorder();
        if(oldBorder == null)
        {
            return;
        }
    
        // Each side needs at least 1 pixel of inset so the 1-pixel hover line can be taken out of
        // it without resizing the component.
        Insets insets = oldBorder.getBorderInsets(c);
        // Skip components whose border insets are less than 1.
        if(insets == null ||
                insets.bottom <= 0 ||
                insets.left <= 0 ||
                insets.right <= 0 ||
                insets.top <= 0)
        {
            return;
        }
    
        // The listener is removed before being added, so repeated calls never register it twice.
        c.removeMouseListener(this);
        c.removeFocusListener(this);
        c.addMouseListener(this);
        c.addFocusListener(this);
    }

    /**
     * remove mouse listener
     * 
     * @param c component to remove mouse listeners.
     */
    public void removeMouseListener(JComponent c)
    {
        if(c != null)
        {
            c.removeMouseListener(this);
            c.removeFocusListener(this);
        }
    }
    
    /**
     * set mouse listener for the all textfield, button, combobox, spinner etc.
     * 
     * @param c component
     */
    public void setMouseListenerForAll(JComponent c)
    {
        // Only text components and buttons get the listener themselves; every other container is
        // only searched for children.
        if(c instanceof JTextComponent || c instanceof AbstractButton)
        {
            setMouseListener(c);
        }
        // JSpinner editor holds a text component, so set the listener on it explicitly.
        if(c instanceof JSpinner)
        {
            // If the editor is also among the children, the remove-then-add in setMouseListener
            // keeps it from being registered twice.
            setMouseListenerForAll(((JSpinner)c).getEditor());
        }
        Component[] children = c.getComponents();
        for(Component child : children)
        {
            if(child instanceof JComponent)
            {
                setMouseListenerForAll((JComponent)child);
            }
        }
    }
    /**
     * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e)
    {
        // The cast holds because this listener is only added through methods that take a
        // JComponent.
        mouseEntered((JComponent)e.getComponent());
    }
    /**
     * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e)
    {
        mouseExited((JComponent)e.getComponent(), false);
    }
    
    /**
     * mouse is entered for a given component c.
     * If component is a text component, it should be editable.
     * If component has border, change border color.
     * If JComponent is AbstractButton, underline its text.
     * 
     * @param the current JComponent. e.g. JTextField, JTextAreas, JCombobox etc
     */
    protected void mouseEntered(JComponent c)
    {
        // Disabled components and read-only text components get no hover effect.
        if(!c.isEnabled())
        {
            return;
        }
        // if component is JTextField, it must be editable as well.
        if(c instanceof JTextComponent)
            if(!((JTextComponent)c).isEditable())
                return;

        // save old border and background color
        // when we reset the border, it sets to old border object.
        m_oldBorder = c.getBorder();

        m_oldColor = c.getBackground();
        m_oldFont = c.getFont();
        
        // The insets are read again because the border may have changed since the listener was
        // added.
        Insets insets = m_oldBorder.getBorderInsets(c);
        if(insets != null &&
                insets.bottom > 0 &&
                insets.left > 0 &&
                insets.right > 0 &&
                insets.top > 0)
        {
            // The outer line uses 1 pixel of each inset and the inner empty border takes the rest,
            // so content does not move. For example, old insets 2,5,2,5 become a 1-pixel line plus
            // an empty 1,4,1,4.
            m_itemEnterBorder = BorderFactory.createCompoundBorder
                                (
                                    m_defaultEnterBorder, 
                                    BorderFactory.createEmptyBorder
                                    (
                                        insets.top - BORDER_THICKNESS,
                                        insets.left - BORDER_THICKNESS,
                                        insets.bottom - BORDER_THICKNESS,
                                        insets.right - BORDER_THICKNESS
                                    )
                                );
            c.setBorder(m_itemEnterBorder);
        }

        // buttons are handles in a separate way.
        if(c instanceof AbstractButton)
        {
            // updateRenderer only replaces the HTML view, so getText still returns the plain text
            // that mouseExited restores.
            String text = ((AbstractButton)c).getText();
            // do not do anything, if button text length is 0 or the text treats like html string.
            if(text != null && text.length() > 0 && !BasicHTML.isHTMLString(text))
            {
                // update renderer by using underline HTML tags
                BasicHTML.updateRenderer(c, HTML_BEGIN_HOVER_TAGS + text + HTML_END_HOVER_TAGS);
                // The hand cursor is set only when the text was underlined.
                c.setCursor(HAND_CURSOR);
            }
        }
        // save the last component.
        m_lastComponent = c;
    }

    /**
     * mouse is exited for a given component c.
     * If border is changed by the rollover property, reset to make old border.
     * Clear the saved color.
     * 
     * @param the current JComponent. e.g. JTextField, JTextAreas, JCombobox etc
     */
    protected void mouseExited(JComponent c, boolean resetOldValues)
    {
        // we just want to get old values for the last component,
        // just return if last component is not current one.
        if(c != m_lastComponent)
        {
            // The saved values belong to m_lastComponent only. An exit or focus loss from any
            // other component is ignored.
            return;
        }

        // The old border is restored only if the hover border is still installed, so a border set
        // in the meantime is kept. resetOldValues forces the restore.
        if(resetOldValues || m_itemEnterBorder == c.getBorder())
        {
            c.setBorder(m_oldBorder);
        }
        m_oldBorder = null;

        // buttons are handles in a separate way.
        if(c instanceof AbstractButton)
        {
            // reset old text
            BasicHTML.updateRenderer(c, ((AbstractButton)c).getText());
            // The cursor always returns to the default, not to any cursor the button had before.
            c.setCursor(Cursor.getDefaultCursor());
        }
        // clear saved color
        m_oldColor = null;
        // Clearing this makes a second exit or focus loss for the same component do nothing.
        m_lastComponent = null;
    }

    /**
     * Restores the old border of the last hovered component, if any.
     *
     */
    public void resetLastComponent()
    {
        if(m_lastComponent != null)
        {
            // This forces the old border back even if the hover border was replaced.
            mouseExited(m_lastComponent, true);
        }
    }

    /**
     * This listener ignores focus gained events.
     *
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e)
    {
    }

    /**
     * reset the component to old values
     *
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e)
    {
        // Losing focus ends the hover state just as the mouse leaving does.
        mouseExited((JComponent)e.getComponent(), false);
    }
}
