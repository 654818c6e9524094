package com.pelsavia.pvapplets.activities;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.FrameContainer;

import java.util.HashSet;
import java.util.Set;

/**
 * Frame container that hides its tab area when one of the frames listed in
 * HIDEABLE_TABS (by key) is added to it.
 */
public class TabFrameContainer extends FrameContainer {

    /**
     * Generated SVUID
     */
    private static final long serialVersionUID = -6754263520176824525L;

    /**
     * Holds the keys of the frames whose tab area should be hidden
     */
    private static final Set<String> HIDEABLE_TABS = new HashSet<String>();

    static {
        // These keys are matched exactly and case-sensitively against the frame key in addTab.
        HIDEABLE_TABS.add("ganttview");
        HIDEABLE_TABS.add("pertview");
        HIDEABLE_TABS.add("calendarview");
        HIDEABLE_TABS.add("tableview");
    }

    /**
     * Sole constructor
     *
     * @param dockingManager the docking manager
     */
    public TabFrameContainer(DockingManager dockingManager) {
        super(dockingManager);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addTab(DockableFrame frame) {
        // Add the tab as usual
        super.addTab(frame);

        // Hide the tab area if the frame is hideable.
        if (HIDEABLE_TABS.contains(frame.getKey())) {
            // The tab area stays hidden after this, even when other frames are added later;
            // nothing here shows it again.
            setShowTabArea(false);
        }
    }

}
