// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import java.io.InputStream;
import java.util.Collection;
import javax.swing.RootPaneContainer;

/** Keeps a window's dockable frames, by key, and shows, hides and activates them. */
public interface DockingManager {
    void addFrame(DockableFrame frame);
    void removeFrame(String key);
    void removeFrame(String key, boolean keepLayout);
    void removeAllFrames();
    RootPaneContainer getRootPaneContainer();
    DockableFrame getFrame(String key);
    void showFrame(String key);
    void showFrame(String key, boolean activate);
    void hideFrame(String key);
    void activateFrame(String key);
    /** Shows the frame alone, hiding the other docked ones; again, brings them back. */
    void toggleMaximizeFrame(String key);
    /** Moves the frame to a button on the side bar that shows it in a popup; again, docks it back. */
    void toggleAutohideFrame(String key);
    /** Closes the popup of an auto-hidden frame. */
    void hideAutohideFrame(String key);
    /** Floats a docked frame in its own window, or docks a floating one. */
    void toggleFloatingFrame(String key);
    String getActiveFrameKey();
    Collection<String> getAllFrames();
    Collection<String> getAllFrameNames();
    String[] getAllVisibleFrameKeys();
    /** Shows the frames as laid out initially: each in its context's order. */
    void loadLayoutData();
    /** Restores a layout saved as "visible" and "active" frame keys; an unreadable one gives the initial layout. */
    void loadLayoutFrom(InputStream in);
    void setFloatAllTabs(boolean b);
    void setFloatable(boolean b);
    void setFloatingFramesVisible(boolean b);
    void setUseFrameBounds(boolean b);
    FrameContainer createFrameContainer();
}
