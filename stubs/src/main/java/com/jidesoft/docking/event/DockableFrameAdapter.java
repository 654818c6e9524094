// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking.event;

/** A dockable frame listener that ignores every event; subclasses pick the ones they want. */
public class DockableFrameAdapter implements DockableFrameListener {
    public void dockableFrameAdded(DockableFrameEvent e) { }
    public void dockableFrameRemoved(DockableFrameEvent e) { }
    public void dockableFrameShown(DockableFrameEvent e) { }
    public void dockableFrameHidden(DockableFrameEvent e) { }
    public void dockableFrameDocked(DockableFrameEvent e) { }
    public void dockableFrameFloating(DockableFrameEvent e) { }
    public void dockableFrameAutohidden(DockableFrameEvent e) { }
    public void dockableFrameMaximized(DockableFrameEvent e) { }
    public void dockableFrameRestored(DockableFrameEvent e) { }
    public void dockableFrameTabShown(DockableFrameEvent e) { }
    public void dockableFrameTabHidden(DockableFrameEvent e) { }
    public void dockableFrameActivated(DockableFrameEvent e) { }
    public void dockableFrameDeactivated(DockableFrameEvent e) { }
}
