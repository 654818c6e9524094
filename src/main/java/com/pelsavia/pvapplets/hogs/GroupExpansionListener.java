package com.pelsavia.pvapplets.hogs;

import java.util.EventListener;

/** Listener for a change to whether a <b>GanttBarGroup</b> is expanded to show all bars or collapsed
 *  to show only the first bar in the group. */

public interface GroupExpansionListener extends EventListener {
    
    /**
     * Called when a group is expanded or collapsed.
     */
    public void stateChanged(GroupExpansionEvent ge);

}
