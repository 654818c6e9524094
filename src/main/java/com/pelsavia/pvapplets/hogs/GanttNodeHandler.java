/*
 * Builds a tree of Gantt bar groups from SAX events, using a stack of open groups that starts with
 * the root group given to the constructor. Each gantt-bar element becomes a bar in the group on
 * top of the stack. The start of each gantt-bar-group pushes a new child group and its end pops
 * it, so tags must be balanced for bars to land in the right group.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class GanttNodeHandler extends DefaultHandler {
	public final String GANTT = "gantt";
	public final String GANTT_BAR = "gantt-bar";
	public final String GANTT_BAR_GROUP = "gantt-bar-group";

	private SpreadData m_data;
	private Stack<GanttBarGroup> m_ganttBarGroupStack;

	public GanttNodeHandler(GanttBarGroup group, SpreadData data) {
		m_data = data;
		m_ganttBarGroupStack = new Stack<GanttBarGroup>();
		m_ganttBarGroupStack.push(group);
	}

	public void startElement(String nsURI, String localName, String qName,
			Attributes attrs) {
		// Tag names are matched on the qualified name, ignoring case; any other element is
		// ignored.
		if (qName.equalsIgnoreCase(GANTT_BAR)) {
			openGanttBar(attrs);
		}

		else if (qName.equalsIgnoreCase(GANTT_BAR_GROUP)) {
			openGanttBarGroup(attrs);
		}
	}

	public void endElement(String nsURI, String localName, String qName) {
		if (qName.equalsIgnoreCase(GANTT_BAR_GROUP)) {
			closeGanttBarGroup();
		}
	}

	public void openGanttBar(Attributes attrs) {
		try {
			GanttElementConfig config = m_data.lookupBarConfig(attrs
					.getValue("type"));
			GanttElement bar = config.createBar(attrs, m_data
					.getTimeUnitCount());
			m_ganttBarGroupStack.peek().addBar(bar);
		} catch (java.lang.NumberFormatException e) {
			e.printStackTrace();
		}
	}

	public void openGanttBarGroup(Attributes attrs) {
		String key = attrs.getValue("id");

		GanttBarGroup bg = new GanttBarGroup(attrs.getValue("name"));
		bg.setKey(key);
		//expanded only when the expand attribute is true; the loaded flag is set separately
		bg.setExpanded("true".equalsIgnoreCase(attrs.getValue("expand")));
		m_ganttBarGroupStack.peek().addBarGroup(bg);
		//mark the parent group as loaded before the new group is pushed
		m_ganttBarGroupStack.peek().setLoaded(true);
		m_ganttBarGroupStack.push(bg);
	}

	public void closeGanttBarGroup() {
		m_ganttBarGroupStack.pop();
	}

}
