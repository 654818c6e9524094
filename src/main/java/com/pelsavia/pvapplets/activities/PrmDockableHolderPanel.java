/*
 * Supplies a docking manager that builds TabFrameContainer instances for its frame containers, so
 * dockable frames held by this panel sit in that container type. The panel overrides
 * createDockingManager to return the private manager, and that manager overrides
 * createFrameContainer.
 */
package com.pelsavia.pvapplets.activities;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableHolderPanel;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.FrameContainer;

import java.awt.Container;

import javax.swing.RootPaneContainer;

public class PrmDockableHolderPanel extends DockableHolderPanel {

    private static final long serialVersionUID = -4991810791137418938L;

    public PrmDockableHolderPanel(RootPaneContainer container) {
        super(container);
    }

    protected DockingManager createDockingManager(RootPaneContainer container) {
        return new PrmDockingManager(container, this);
    }

    private class PrmDockingManager extends DefaultDockingManager {

        public PrmDockingManager(RootPaneContainer rootContainer, Container contentContainer) {
            super(rootContainer, contentContainer);
        }

        /**
         * Builds the TabFrameContainer bound to this manager and passes it through
         * customizeFrameContainer before returning it.
         */
        public FrameContainer createFrameContainer() {
            TabFrameContainer container = new TabFrameContainer(this);
            customizeFrameContainer(container);
            return container;
        }
    }

}
