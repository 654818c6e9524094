package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToggleButton;

/**
 * Factory class for creating AbstractButton instances that desire
 * to implement default behaviors (hand cursor behavior, for example).
 */
public abstract class ButtonFactory
{
    /**
     * Returns AbstractButton instance with hand cursor action.
     */
    public static AbstractButton getButton()
    {
        JButton button = new JButton();
        // Every factory button gets the hand cursor; transparent, non-focusable buttons match
        // toolbar use.
        button.addMouseListener(new HandCursorMouseAdapter(button));
        
        button.setOpaque(false);
        button.setFocusable(false);
        
        return button;
    }
    
    /**
     * Returns AbstractButton instance with hand cursor action and the
     * specified action.
     */
    public static AbstractButton getButton(Action action)
    {
        AbstractButton button = getButton();
        // setAction replaces the tooltip, text and icon with the action's own, so the tooltip has
        // to be set afterwards.
        button.setAction(action);
        
        // default the tooltip text to long description value (if present)
        button.setToolTipText(
            (String) action.getValue(Action.LONG_DESCRIPTION));
            
        return button;
    }
    
    /**
     * Returns a new toolbar button with the given action.
     */
    public static AbstractButton getToolbarButton(Action action)
    {
        AbstractButton button = getButton(action);
        
        // always clear out the text
        button.setText("");
        
        return button;
    }
    
    /**
     * Returns a new toolbar button.
     */
    public static AbstractButton getToolbarButton()
    {
        AbstractButton button = getButton();
        button.setText("");
        
        return button;
    }
    
    /**
     * Returns an AbstractButton instance with hand cursor action that acts
     * like a toggle.
     */
    public static AbstractButton getToggleButton()
    {
        AbstractButton button = new JToggleButton();
        button.addMouseListener(new HandCursorMouseAdapter(button));
        
        button.setOpaque(false);
        button.setFocusable(false);
        
        return button;
    }
    
    /**
     * Returns a button that uses a PrimaveraButtonUI
     */
    public static AbstractButton getPrimaveraButton(Action action)
    {
        AbstractButton button = getButton(action);
        // The action-based variant keeps the non-focusable default of getButton.
        button.setUI(new PrimaveraButtonUI());
        
        return button;
    }
    
    /**
     * Returns a button that uses a PrimaveraButtonUI
     */
    public static AbstractButton getPrimaveraButton()
    {
        AbstractButton button = getButton();
        button.setUI(new PrimaveraButtonUI());
        
        // Unlike the other factory buttons, Primavera buttons can take keyboard focus and show it.
        button.setFocusable(true);
        button.setFocusPainted(true);
        
        return button;
    }
    
    /**
     * Returns a button that uses a PrimaveraButtonUI
     */
    public static AbstractButton getPrimaveraButton(String title)
    {
        AbstractButton button = getPrimaveraButton();
        button.setText(title);
        
        return button;
    }
    
    /**
     * Returns an AbstractButton instance with hand cursor action that acts
     * like a toggle.
     */
    public static AbstractButton getToggleButton(Action action)
    {
        AbstractButton button = getToggleButton();
        button.setAction(action);
        
        // default the tooltip text to long description value (if present)
        button.setToolTipText(
            (String) action.getValue(Action.LONG_DESCRIPTION));
            
        return button;
    }

    private ButtonFactory()
    {
        // prevent instantiation
    }
}
