// Stands in for the JIDE docking framework that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import java.awt.Insets;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/** Holds docked frames as tabs; the selected tab's frame is told it is shown. */
public class FrameContainer extends JTabbedPane {
    protected final DockingManager dockingManager;
    private boolean hideTabArea;
    private DockableFrame selected;

    public FrameContainer(DockingManager dockingManager) {
        this.dockingManager = dockingManager;
        addChangeListener(e -> {
            DockableFrame now = (DockableFrame) getSelectedComponent();
            if (now == selected) return;
            if (selected != null && indexOfComponent(selected) >= 0) selected.fire(DockableFrameEvent.DOCKABLE_FRAME_TABHIDDEN);
            selected = now;
            if (now != null) now.fire(DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN);
        });
    }

    public void addTab(DockableFrame frame) { addTab(frame.getTabTitle(), frame.getFrameIcon(), frame); }

    public void setShowTabArea(boolean show) {
        hideTabArea = !show;
        updateUI();
    }

    public void updateUI() {
        if (!hideTabArea) super.updateUI();
        else setUI(new BasicTabbedPaneUI() {
            protected int calculateTabAreaHeight(int placement, int runs, int maxHeight) { return 0; }
            protected int calculateTabAreaWidth(int placement, int runs, int maxWidth) { return 0; }
            protected Insets getContentBorderInsets(int placement) { return new Insets(0, 0, 0, 0); }
        });
    }
}
