package com.pelsavia.pvapplets.hogs;

import java.util.EventObject;

/**
 * Carries the source group and its new selected state.
 */
public class GroupSelectionEvent extends EventObject {

	private static final long serialVersionUID = -7469233100634150117L;
	protected boolean m_selected;
    
    /** A new event notifying a change in whether a <b>GanttBarGroup</b> is selected or not.
     * 
     * @param source */
    public GroupSelectionEvent(GanttBarGroup source, boolean selected) {
        super(source);
        m_selected = selected;
    }

    /** The <b>GanttBarGroup</b> is selected or not. */
    public boolean isSelected() {
        return m_selected;
    }
}
