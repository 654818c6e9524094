// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking.event;

import com.jidesoft.docking.DockableFrame;
import java.awt.AWTEvent;

/** Something happened to a dockable frame; the id says what. */
public class DockableFrameEvent extends AWTEvent {
    public static final int DOCKABLE_FRAME_ADDED = 4001, DOCKABLE_FRAME_REMOVED = 4002, DOCKABLE_FRAME_SHOWN = 4003,
        DOCKABLE_FRAME_HIDDEN = 4004, DOCKABLE_FRAME_DOCKED = 4005, DOCKABLE_FRAME_FLOATING = 4006,
        DOCKABLE_FRAME_AUTOHIDDEN = 4007, DOCKABLE_FRAME_MAXIMIZED = 4008, DOCKABLE_FRAME_TABSHOWN = 4009,
        DOCKABLE_FRAME_RESTORED = 4010, DOCKABLE_FRAME_ACTIVATED = 4011, DOCKABLE_FRAME_DEACTIVATED = 4012,
        DOCKABLE_FRAME_TABHIDDEN = 4013;

    public DockableFrameEvent(DockableFrame frame, int id) { super(frame, id); }

    public DockableFrame getDockableFrame() { return (DockableFrame) getSource(); }
}
