package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

/**
 * 
 * The GanttBar class implements the GanttElement class. Specifically, it is used as the standard,
 * rectangular Gantt bar which represents on-going tasks and the planned duration of the project overall
 */
public class GanttBar extends GanttElement
{
    public GanttBar(Attributes attrs, int timescaleCount)
    {
        // All parsing and layout come from GanttElement; this type only marks the plain bar.
        super(attrs, timescaleCount);
    }
}
