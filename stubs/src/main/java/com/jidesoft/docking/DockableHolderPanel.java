// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/** The panel of a window in which its docking manager lays out the dockable frames. */
public class DockableHolderPanel extends JPanel {
    private final DockingManager dockingManager;

    public DockableHolderPanel(RootPaneContainer container) {
        super(new BorderLayout());
        dockingManager = createDockingManager(container);
    }

    protected DockingManager createDockingManager(RootPaneContainer container) { return new DefaultDockingManager(container, this); }

    public DockingManager getDockingManager() { return dockingManager; }
}
