/*
 * Adds a calendar type to the shared template line of name, action and rename.
 */
package com.pelsavia.common.importtemplate;

import com.pelsavia.common.importtemplate.enm.CalendarType;

/** Import template line for a calendar. */
public class CalendarCustomization extends ImportCustomization
{
    /**
     * One of global, project or resource.
     */
    private CalendarType type;

    public CalendarType getType() { return type; }
    public void setType(CalendarType type) { this.type = type; }
}
