/*
 * Toggle button that opens a given popup menu directly below itself when clicked. Its selected
 * state follows the menu: selected while the menu shows, cleared once it hides or is cancelled.
 * The button registers itself as both its own action listener and the menu's popup listener, so
 * the menu passed to the constructor must not be null.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * DropDown button class.  When pressed, displays the source menu.
 */
public class DropDownButton
    extends JToggleButton
    implements ActionListener, PopupMenuListener
{
    /**
     * Constructs a new DropDownButton.
     */
    public DropDownButton(JPopupMenu menu)
    {
        super();
        
        m_menu = menu;
        // Listening to the menu is what clears the toggle when the menu closes by any route, not
        // only through a click on the button.
        m_menu.addPopupMenuListener(this);
        
        addActionListener(this);
        addMouseListener(new HandCursorMouseAdapter(this));
        
        setOpaque(false);
        setFocusable(false);
    }
    
    /**
     * Constructs a new DropDownButton with the given
     *  icons.
     */
    public DropDownButton(JPopupMenu menu, Icon icon, Icon rolloverIcon)
    {
        this(menu);
        
        setIcon(icon);
        
        setRolloverEnabled(true);
        setRolloverIcon(rolloverIcon);
        // The rollover icon doubles as the selected icon, so the button keeps that look while its
        // menu is open.
        setSelectedIcon(rolloverIcon);
    }
    
    /**
     * Displays the source menu below the button.
     */
    public void actionPerformed(ActionEvent event)
    {
        // The point (0, height) in button coordinates places the menu's top-left corner at the
        // button's bottom-left corner.
        m_menu.show(this, 
            0, this.getHeight());
    }


    public void popupMenuCanceled(PopupMenuEvent e)
    {
        setSelected(false);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        setSelected(false);
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        setSelected(true);
    }

    private JPopupMenu m_menu;
    
    private static final long serialVersionUID = -8043439126563619384L;
}
