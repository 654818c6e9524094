/*
 * Lets any component be the view of a JScrollPane, which asks it through the Scrollable methods
 * for its viewport size, its scroll steps and whether it should stretch to the viewport. By
 * default the panel keeps its preferred size, and it fills a direction only when the viewport is
 * larger than that size. The two flags set in the constructor can make it always fill a direction
 * instead. Scroll steps are fixed fractions of the panel's current size, not of the visible area.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**This class is used to wrap AWT components so that they can be included in
 * a {@link javax.swing.JScrollPane}.
 *
 */
public class ScrollablePanel
        extends JPanel
        implements Scrollable {

    private static final long serialVersionUID = -5873678989272908366L;

    /**
     * Set only through the constructor; when true, the panel always fills that direction of the
     * viewport no matter what its preferred size is.
     */
    private final boolean autoVerticalResizingAllowed;
    private final boolean autoHorizontalResizingAllowed;


    public ScrollablePanel() {
        autoHorizontalResizingAllowed = false;
        autoVerticalResizingAllowed = false;
    }

    public ScrollablePanel(boolean verticalAutoResize, boolean horizontalAutoResize) {
        autoVerticalResizingAllowed = verticalAutoResize;
        autoHorizontalResizingAllowed = horizontalAutoResize;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        // The preferred viewport size is the full preferred size, so a scroll pane sized from it
        // will try to show the whole panel.
        return this.getPreferredSize();
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle aVisibleRect,
            int anOrientation,
            int aDirection) {
        if (anOrientation == SwingConstants.VERTICAL) {
            // A page step is 10% of the panel's own height or width, whatever the orientation and
            // direction; a 500-pixel-high panel scrolls 50 pixels vertically.
            return (int) (((this.getHeight() / 100.0D) * 10));
        } else {
            return (int) (((this.getWidth() / 100.0D) * 10));
        }

    }

    @Override
    public boolean getScrollableTracksViewportHeight() {

        if (this.autoVerticalResizingAllowed) {
            return true;
        }
        Dimension viewportSize;
        Dimension preferredSize = this.getPreferredSize();
        Component parent = this.getParent();
        // Without a JViewport parent there is nothing to fill, so false is returned; otherwise the
        // panel stretches only while the viewport is taller than it wants to be.
        if (parent instanceof JViewport) {
            viewportSize = parent.getSize();
            return viewportSize.height
                    > preferredSize.height;
        }

        return false;
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {

        if (this.autoHorizontalResizingAllowed) {
            return true;
        }
        Dimension viewportSize;
        Dimension preferredSize = this.getPreferredSize();
        Component parent = this.getParent();
        if (parent instanceof JViewport) {
            viewportSize = parent.getSize();
            return viewportSize.width
                    > preferredSize.width;
        }

        return false;
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle aVisibleRect,
            int anOrientation,
            int aDirection) {

        if (anOrientation == SwingConstants.VERTICAL) {
            // Integer division happens first, so a 250-pixel height gives 2 * 3 = 6, and any size
            // below 100 gives 0.
            return ((this.getHeight() / 100) * 3);
        } else {
            return ((this.getWidth() / 100) * 3);
        }

    }

}
