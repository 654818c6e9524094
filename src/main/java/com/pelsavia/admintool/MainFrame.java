/*
 * Top-level window that builds the AdminMain view into its content pane, sizes and centres itself,
 * and passes window-close requests to AdminMain.confirmExit. It also answers AdminMain's
 * EditorContext queries: it returns itself as the frame, allows editing according to the
 * showHidden flag, and isDirty always reports true.
 */
package com.pelsavia.admintool;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** 
 * Main frame of the admin tool. It hosts the AdminMain editor view
 * and serves as its editor context.
 */

public class MainFrame extends JFrame implements EditorContext
{
    AdminMain adminMain;
    private final ResourceBundle guiBundle;
    private final ResourceBundle treeBundle;
    private final boolean showHidden;

    MainFrame(
        ResourceBundle guiBundle,
        ResourceBundle adminTreeBundle,
        String caption,
        boolean showHidden)
    {
        super(caption);
        this.guiBundle = guiBundle;
        this.treeBundle = adminTreeBundle;
        this.showHidden = showHidden;
    }

    public void showWindow()
    {
        // Nothing is built in the constructor; the view exists only after this call, so adminMain
        // is null before it.
        buildWindow();
        setVisible(true);
    }

    private void buildWindow()
    {
        adminMain = new AdminMain(guiBundle, treeBundle, this);
        adminMain.setStandalone(true);
        adminMain.buildView(getContentPane());

        JPanel mainPanal = adminMain.getTreePanel();
        mainPanal.setPreferredSize(new Dimension(640, 460));
        mainPanal.setMinimumSize(new Dimension(640, 460));

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we)
            {
                adminMain.confirmExit();
            }
        });
        
        // pack must come before centering, since centerWindow reads the size that pack computes.
        pack();
        centerWindow(this);
    }

    private void centerWindow(Container win)
    {
        GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().
            getDefaultScreenDevice();
        Rectangle bounds = gd.getDefaultConfiguration().getBounds();

        Dimension winDim = win.getSize();
        // Centres horizontally and places the window a third of the way down; a 640x500 window on
        // a 1920x1080 screen lands at (640, 193).
        Point loc = new Point((bounds.width - winDim.width) / 2, 
            (bounds.height - winDim.height) / 3);

        win.setLocation(loc);
    }

    // -- EditorContext interface methods --
    @Override
    public void showStatus(String str)
    {
        // No-op.
    }

    @Override
    public Frame getFrame()
    {
        return this;
    }

    @Override
    public boolean isEditable()
    {
        // Editing is allowed exactly when hidden elements are shown.
        return showHidden;
    }

    @Override
    public boolean isDirty()
    {
        return true; 
    }
}
