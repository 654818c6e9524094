/*
 * A top-level window placed at the screen origin and sized to the whole screen, with a white
 * background and a 3-pixel empty border. Closing it, while it is visible, switches
 * FullScreenAction back to windowed mode.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.pelsavia.pvapplets.rsrcplanning.guisupport.actions.FullScreenAction;

import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

public class RsrcPlanFrame extends JFrame
{
    private static final long serialVersionUID = -1811360882370057589L;

    class FSWindowListener extends WindowAdapter
    {
        public void windowClosing(WindowEvent e)
        {
            // Only a visible frame switches back, through a new FullScreenAction set to windowed
            // mode.
            if (isVisible())
            {
                // zoom out of fullscreen.
                FullScreenAction action = new FullScreenAction();
                action.setWindowMode(false);
            }
        }
    }

    public RsrcPlanFrame(String title) throws HeadlessException
    {
        super(title);
        setLocation(0, 0);

        setSize(getToolkit().getScreenSize().width, getToolkit()
            .getScreenSize().height);

        setBackground(Color.WHITE);
        getRootPane().setBorder(new EmptyBorder(3, 3, 3, 3));
        // leave full-screen mode when the user closes the window

        addWindowListener(new FSWindowListener());
    }

}
