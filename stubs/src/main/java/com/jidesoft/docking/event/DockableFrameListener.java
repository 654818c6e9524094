// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking.event;

import java.util.EventListener;

/** Hears what happens to a dockable frame. */
public interface DockableFrameListener extends EventListener {
    void dockableFrameAdded(DockableFrameEvent e);
    void dockableFrameRemoved(DockableFrameEvent e);
    void dockableFrameShown(DockableFrameEvent e);
    void dockableFrameHidden(DockableFrameEvent e);
    void dockableFrameDocked(DockableFrameEvent e);
    void dockableFrameFloating(DockableFrameEvent e);
    void dockableFrameAutohidden(DockableFrameEvent e);
    void dockableFrameMaximized(DockableFrameEvent e);
    void dockableFrameRestored(DockableFrameEvent e);
    void dockableFrameTabShown(DockableFrameEvent e);
    void dockableFrameTabHidden(DockableFrameEvent e);
    void dockableFrameActivated(DockableFrameEvent e);
    void dockableFrameDeactivated(DockableFrameEvent e);
}
