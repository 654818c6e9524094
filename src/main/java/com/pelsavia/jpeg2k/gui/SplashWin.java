/*
 * A borderless window that shows the `SPLASH` image from `Messages.images` inside a panel with a
 * raised bevel border, starting at 582×463. When the native window is first created, `addNotify`
 * enlarges it once by its insets; `frameSizeAdjusted` keeps that from happening again. `dismiss`
 * hides the window and releases it. Window events go to a `SplashWindowListener` that is given
 * this window.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.controls.JImagePanel;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Splash Window.
 */
public class SplashWin extends JWindow
{
    private static final long serialVersionUID = -2223255177674381468L;

    private JPanel backPanel = new JPanel();

    private JImagePanel splashImagePanel = new JImagePanel();

    private boolean frameSizeAdjusted = false;

    public SplashWin()
    {
        this(null);
    }

    /**
     * Creates the splash window for the given owner.
     *
     * @param owner
     */
    public SplashWin(Frame owner)
    {
        super(owner);
        getContentPane().setLayout(new BorderLayout(0, 0));
        setSize(582, 463);
        setVisible(false);
        getBackPanel().setBorder(BorderFactory.createRaisedBevelBorder());
        getBackPanel().setLayout(new BorderLayout(0, 0));
        this.getContentPane().add(BorderLayout.CENTER, getBackPanel());
        getBackPanel().setBounds(0, 0, 582, 463);
        getSplashImagePanel().setLayout(null);
        getBackPanel().add(BorderLayout.CENTER, getSplashImagePanel());
        getSplashImagePanel().setBounds(3, 3, 419, 270);
        // The listener receives this window, so it can act on the splash itself.
        addWindowListener(new SplashWindowListener(this));

        // Runs last, once the image panel is in place to receive the background.
        initPanel();

    }

    /**
     * Initializes the panel with the splash image.
     */
    public void initPanel()
    {
        // No images loaded means no splash image; the panel is shown without a background.
        if (Messages.images == null) return; //-prevent unnecessary NPE

        // Called from the constructor and public, so the image can be set again later.
        getSplashImagePanel().setBackgroundImage(Messages.images.getImage("SPLASH"));
    }

    @Override
    public void setVisible(boolean b)
    {
        super.setVisible(b);
    }

    @Override
    public void addNotify()
    {
        // The size is read before `super.addNotify()`, because the insets are only known once the
        // native peer exists. For example, with insets of 2 on every side, 582×463 becomes
        // 586×467.
        Dimension size = getSize();
        super.addNotify();

        if (isFrameSizeAdjusted())
            return;
        // Set before resizing and never cleared, so later `addNotify` calls keep the size as it
        // is.
        setFrameSizeAdjusted(true);

        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width,
                insets.top + insets.bottom + size.height);
    }

    /**
     * Hides the window first, then disposes of it to release its native resources.
     */
    final void dismiss()
    {
        this.setVisible(false);
        this.dispose();
    }

    protected final JPanel getBackPanel()
    {
        return backPanel;
    }

    protected final boolean isFrameSizeAdjusted()
    {
        return frameSizeAdjusted;
    }

    protected final void setFrameSizeAdjusted(boolean b)
    {
        frameSizeAdjusted = b;
    }

    protected final JImagePanel getSplashImagePanel()
    {
        return splashImagePanel;
    }
}
