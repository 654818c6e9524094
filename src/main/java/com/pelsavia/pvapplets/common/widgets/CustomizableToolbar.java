package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseListener;

/**
 * Helper class for adding toolbar buttons that can be customized.
 */
public class CustomizableToolbar
    extends GradientToolbar
{
    /**
     * Constructs a new CustomizableToolbar.
     */
    public CustomizableToolbar(Color color1, Color color2, MouseListener listener)
    {
        super(color1, color2);
        
        m_listener = listener;
        // The same listener is shared by the toolbar and every component added, so clicks anywhere
        // reach one handler.
        addMouseListener(m_listener);
    }

    /**
     * This implementation adds the toolbar's MouseListener instance
     * before adding the component to the toolbar.
     * 
     * @see javax.swing.JToolBar#add(java.awt.Component)
     */
    public Component add(Component c)
    {
        // Only components added through this override get the listener; other add overloads skip
        // it.
        c.addMouseListener(m_listener);
        
        return super.add(c);
    }
    
    /**
     * Returns the MouseListener added to this toolbar and all components.
     * 
     * @return a MouseListener instance
     */
    public MouseListener getMouseListener()
    {
        return m_listener;
    }
    
    private MouseListener m_listener;
    
    private static final long serialVersionUID = -7898817372316096610L;
}
