/*
 * Configures a bold, opaque, focusable label whose gradient and text colors come from the
 * look-and-feel's internal-frame title colors, with one set for the active state and one for the
 * inactive state. Subclasses call init once after construction. It applies the active colors, the
 * Tab-based focus traversal keys, and the focus and mouse listeners. It also registers a window
 * focus listener on the application frame, and setColors can be called again later to switch
 * between the two color sets.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.controls.JGradientLabel;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Simple common base for the view header labels. Put in a common base so that some of the
 * simple methods get called once in the base. It is basically just a label that paints itself
 * with a gradient background.
 */
public abstract class ViewHeaderBaseLabel extends JGradientLabel
{

    // Constructors

    protected ViewHeaderBaseLabel()
    {
    }

    // Methods

    protected void init()
    {
        setBorder(new EmptyBorder(2,2,2,2));
        setFont(getFont().deriveFont(Font.BOLD));
        setOpaque(true);
        setFocusable(true);
        setColors(true);
        setRequestFocusEnabled(true);
        
        // Tab and Ctrl+Tab move focus forward, and Shift+Tab and Ctrl+Shift+Tab move it backward;
        // these sets replace the component's default traversal keys.
        Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>();
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
        Set<KeyStroke> backKeys = new HashSet<KeyStroke>();
        backKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        backKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backKeys);
        addFocusListener(new FieldFocusListener(UIManager.getColor("HeaderPanel.focus")));
        addMouseListener(new HeaderMouseListener(this));
        // The window focus listener needs a frame, so the static application frame is used when
        // set, otherwise the frame held by Messages.main; if both are null, the call below throws
        // NullPointerException.
        JFrame frame = JPegMain.s_frame;
        if (frame == null)
        {
            frame = Messages.main.m_appletJFrame;
        }        
        frame.addWindowFocusListener(new HeaderWindowFocusListener(this));
    }

    /**
     * Sets the gradient colors, state of the component.
     */
    protected void setColors(
            boolean currentDocumentState)
    {
        // When the toolkit reports no value for this desktop property, it is treated as false, so
        // the look-and-feel gradient keys are tried.
        Boolean xpProp = (Boolean)Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive");
        if (xpProp == null)
        {
            xpProp = Boolean.FALSE;
        }
        if (currentDocumentState)
        {
            // Clearing first means a gradient color from an earlier inactive call is not reused;
            // the inactive branch has no such reset, so with the theme active it keeps whatever
            // m_color2 already held unless that is null.
            m_color2 = null;
            if (!xpProp.booleanValue())
            {
                m_color2 = UIManager.getColor("InternalFrame.activeTitleGradient");
            }
            // Fallback when the theme is active or the look-and-feel has no gradient color: a
            // lighter shade of the inactive title background.
            if (m_color2 == null)
            {
                m_color2 = UIManager.getColor("InternalFrame.inactiveTitleBackground").brighter();
            }
            setBackground(UIManager.getColor("InternalFrame.activeTitleBackground"));
            setForeground(UIManager.getColor("InternalFrame.activeTitleForeground"));
        }
        else
        {
            if (!xpProp.booleanValue())
            {
                m_color2 = UIManager.getColor("InternalFrame.inactiveTitleGradient");
            }
            if (m_color2 == null)
            {
                // The inactive fallback is brightened twice, so it comes out lighter than the
                // active fallback built from the same base color.
                m_color2 = UIManager.getColor("InternalFrame.inactiveTitleBackground").brighter().brighter();
            }
            setBackground(UIManager.getColor("InternalFrame.inactiveTitleBackground"));
            setForeground(UIManager.getColor("InternalFrame.inactiveTitleForeground"));
        }
    }

    //constants ...........................................................................................

    private static final long serialVersionUID = -203890091884992782L;

}
