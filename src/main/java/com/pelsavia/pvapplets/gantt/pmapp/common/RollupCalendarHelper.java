package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;

/**
 * Tracks whether every counted child of a parent shares one calendar id; the id comes out of
 * getRollupCalendar only while that holds.
 */
public class RollupCalendarHelper {

    protected boolean m_useChildCalendar = true;
    protected String m_calendarId;
    protected PmAppTreeNode m_parent;

    /**
     * Constructor
     * 
     * @param parent the parent node to calculate the rollup calendar on.
     */
    public RollupCalendarHelper(PmAppTreeNode parent) {
        // Seeds the candidate id from the first child, or null if there is no child, the field is
        // missing or it cannot be read.
        m_calendarId = getFieldValueFromFirstLeaf(parent, BOCalendarDef.FLD_CalendarId);
        m_parent = parent;
    }

    /**
     * Determine the best calendar to use for the parent node based on that
     * parent's child nodes
     * 
     * @param node a descendant to roll-up calculate the calendarId on.
     * @param index index of the node
     * @param parent the parent node
     * @throws PhoenixException if the calendar field cannot be read
     */
    public void rollupCalendarForOneRow(PmAppTreeNode node, int index, PmAppTreeNode parent)
            throws PhoenixException {
        if (isValidNode(node)) {
            validateChildCalendar(node, index);
            // Marking the parent lets an enclosing group see it as non-empty in isValidNode.
            parent.setHasLeafChildren(true);
        }
    }

    /**
     * Validate a child's calendar. Determines best calendar for the parent
     * 
     * @param node A descendant node to process
     * @param index of the node
     * @throws PhoenixException if the calendar field cannot be read
     */
    protected void validateChildCalendar(PmAppTreeNode node, int index) throws PhoenixException {
        if (m_useChildCalendar) {
            // A group at index 0 replaces the seeded id with its own, so the first group's
            // calendar becomes the candidate.
            if (m_calendarId == null || (node.isGroup() && index == 0)) {
                m_calendarId = node.getBO().getRawString(BOCalendarDef.FLD_CalendarId);
            }

            // Once a child's id differs, or no id is known, the flag stays false and later
            // children are not examined.
            m_useChildCalendar = (m_calendarId == null) ? false : m_calendarId.equals(
                    node.getBO().getRawString(BOCalendarDef.FLD_CalendarId));
        }
    }

    /**
     * Get the rolled-up calendar id
     * 
     * @return the calendar id, or null if the children use different calendars
     */
    public String getRollupCalendar() {
        if (m_useChildCalendar) {
            return m_calendarId;
        }
        else {
            return null;
        }
    }

    /**
     * Leaves always count; groups count only when they already have leaf children.
     */
    protected boolean isValidNode(PmAppTreeNode node) {
        // Make sure we consider an empty group invalid.
        return !node.isGroup() || node.hasLeafChildren();
    }

    protected final String getFieldValueFromFirstLeaf(PmAppTreeNode parent, String fieldName) {
        if (parent.getChildCount() > 0) {
            PmAppTreeNode node = (PmAppTreeNode) parent.getChildAt(0);
            try {
                if (!node.getBO().fieldExists(fieldName))
                    return null;
                return node.getBO().getRawString(fieldName);
            }
            catch (PhoenixException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
