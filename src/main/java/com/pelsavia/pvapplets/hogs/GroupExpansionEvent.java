package com.pelsavia.pvapplets.hogs;

import java.util.EventObject;

/**
 * Carries the source group and its new expanded state.
 */
public class GroupExpansionEvent extends EventObject {

	private static final long serialVersionUID = 5252769403731890521L;
	protected boolean m_expanded;
    
    /** A new event notifying a change in whether a <b>GanttBarGroup</b> is expanded or not. 
     * 
     * @param source */
    public GroupExpansionEvent(GanttBarGroup source, boolean expanded) {
        super(source);
        m_expanded = expanded;
    }

    /** Whether the source <b>GanttBarGroup</b> is expanded or not. */
    public boolean isExpanded() {
        return m_expanded;
    }
}
