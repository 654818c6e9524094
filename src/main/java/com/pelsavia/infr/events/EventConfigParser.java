/*
 * Turns the eventing XML into an EventConfig and back again. Reading sets, for each BO element,
 * the create and update flags from its attributes, and enables, for each Process element, the job
 * type it names. Writing walks the EventConfig lists, so the output follows list order, not input
 * order.
 */
package com.pelsavia.infr.events;

import com.pelsavia.enm.JobType;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads and writes the EventingConfig setting:
 * &lt;EventingConfig&gt;&lt;BO name="Activity" create="true" update="false"/&gt;...&lt;Process type="JT_Sched"/&gt;&lt;/EventingConfig&gt;
 */
public final class EventConfigParser
{
    private EventConfigParser() { }

    /** The configuration in the XML; with no or unreadable XML, one that publishes nothing. */
    public static EventConfig getEventConfig(String xml)
    {
        EventConfig config = new EventConfig();
        // Null or blank input returns the empty config without parsing anything.
        if (xml == null || xml.trim().length() == 0) return config;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            NodeList bos = root.getElementsByTagName("BO");
            for (int i = 0; i < bos.getLength(); i++) {
                Element bo = (Element)bos.item(i);
                // A missing attribute, or any text other than "true" in any letter case, reads as
                // false. A later BO element with the same name overrides an earlier one.
                config.setBOCreateEnabled(bo.getAttribute("name"), Boolean.parseBoolean(bo.getAttribute("create")));
                config.setBOUpdateEnabled(bo.getAttribute("name"), Boolean.parseBoolean(bo.getAttribute("update")));
            }
            NodeList processes = root.getElementsByTagName("Process");
            for (int i = 0; i < processes.getLength(); i++) {
                JobType jt = JobType.getJobType(((Element)processes.item(i)).getAttribute("type"));
                // Types that map to JobType.NULL are skipped instead of enabled.
                if (jt != JobType.NULL) config.setProcessEventEnabled(jt, true);
            }
        } catch (Exception e) {
            // Any failure drops what was already read and returns an empty config, so partly valid
            // XML enables nothing.
            return new EventConfig();
        }
        return config;
    }

    public static String toXMLString(EventConfig config)
    {
        StringBuilder sb = new StringBuilder("<EventingConfig>");
        // Names outside BO_EVENTS are not written, and a BO with both flags false is left out.
        for (String bo : EventConfig.BO_EVENTS)
            if (config.isBOCreateEnabled(bo) || config.isBOUpdateEnabled(bo))
                sb.append("<BO name=\"").append(bo).append("\" create=\"").append(config.isBOCreateEnabled(bo))
                  .append("\" update=\"").append(config.isBOUpdateEnabled(bo)).append("\"/>");
        for (JobType jt : EventConfig.PROCESS_EVENTS)
            if (config.isProcessEventEnabled(jt)) sb.append("<Process type=\"").append(jt).append("\"/>");
        return sb.append("</EventingConfig>").toString();
    }
}
