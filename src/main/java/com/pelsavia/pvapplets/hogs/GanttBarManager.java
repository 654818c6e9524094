package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

/**
 * The GanttBarManager takes in a name given to a GanttElementClass and then
 * performs a lookup based on the parameter. It is a static manager
 * that iterates through several subclasses of GanttElementClasses to retrieve
 * the data from each particular class. Values 'bar', 'progress',
 * 'summary', 'reverseprogress', and 'milestone' are recognized and their corresponding
 * classes are returned by their respective conditionals.
 * Another notable feature is the methodology that GanttBarManager uses for creating
 * Gantt objects based on their particular values, similar to a factory method. In this method,
 * similar name-based conditionals are used to create the differentiated Bar type, each a subclass
 * of GanttElement.
 *
 * @see GanttBar
 * @see GanttElement
 * @see GanttElementClass
 **/
public class GanttBarManager
{
    /**
     * Shared single instances, so every element of one kind uses the same painter object.
     */
    public static final GanttBarClass m_barClass = new GanttBarClass();
	public static final ProgressBarClass m_progressClass = new ProgressBarClass();
	public static final GanttMilestoneClass m_milestoneClass = new GanttMilestoneClass();
	public static final SummaryBarClass m_summaryClass = new SummaryBarClass();
	public static final ReverseProgressBarClass m_reverseprogressClass = new ReverseProgressBarClass();

	/**
	 * lookupGanttClass takes the name of the GanttElementClass
	 * and creates lookup comparisons to specific class values based
	 * on that String name. it returns the corresponding class, or null if none matches.
	 */
    public static GanttElementClass lookUpGanttClass(String name)
	{
		// Names are matched case-insensitively; a null name throws here, unlike createBar.
		name = name.toLowerCase();
		if(name.equals("bar"))
			return m_barClass;
		else if(name.equals("progress"))
			return m_progressClass;
		else if(name.equals("milestone"))
			return m_milestoneClass;
		else if(name.equals("summary"))
			return m_summaryClass;
		else if(name.equals("reverseprogress"))
			return m_reverseprogressClass;
		else
			return null;
    }

	/**
	 * createBar is a sort of factory method defined to conditionally create,
	 * based on the class type given as a parameter. the interpretative factory method
	 * takes in the attributes from a call and creates a new Gantt bar or other
	 * element based on the input parameters.
	 */
    public static GanttElement createBar(Attributes attrs, int timescaleCount)
    {
        // The element type comes from the class attribute; a missing attribute or an unknown name
        // gives null, so callers must check.
        String name = attrs.getValue("class");
        if(name == null)
            return null;
        name = name.toLowerCase();
        // These names must match those in lookUpGanttClass, or an element would have no painter.
        if(name.equals("bar"))
            return  new GanttBar(attrs, timescaleCount);
		else if(name.equals("progress"))
			return new ProgressBar(attrs, timescaleCount);
		else if(name.equals("milestone"))
			return new GanttMilestone(attrs, timescaleCount);
		else if(name.equals("summary"))
			return new SummaryBar(attrs, timescaleCount);
		else if(name.equals("reverseprogress"))
			return new ReverseProgressBar(attrs, timescaleCount);
        else
            return null;
    }
}
