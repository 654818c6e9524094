/*
 * Builds the sync request as an XML string from project ids, flags and the two system ids fixed at
 * construction. A new DOM document gets one root element, one text child per value, and an
 * optional period child, then is serialized with a default identity transformer. Any failure along
 * the way is logged and rethrown as AIAException, so callers deal with a single exception type.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;

import java.io.StringWriter;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AIAMessageBuilderImpl implements AIAMessageBuilder
{

    /**
     * Name of the root element that every built message carries.
     */
    public static final String SYNC_PROJECT_LIST_ABM_ELEMENT = "SyncProjectListABM";
    private String senderSystemId;
    private String targetSystemId;
    private PrimLogger logger = LogMgrRegistry.getLogger2(AIAMessageBuilderImpl.class);

    public AIAMessageBuilderImpl(String senderSystemId, String targetSystemId)
    {
        this.senderSystemId = senderSystemId;
        this.targetSystemId = targetSystemId;
    }

    @Override
    public String buildMessageXML(Collection<ObjectId> projectIds, boolean syncProject, boolean syncBudget, boolean syncTimesheet, ObjectId tsPeriodId) throws AIAException
    {
        try
        {
            DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = fact.newDocumentBuilder();

            Document doc = builder.newDocument();

            Element root = doc.createElement(SYNC_PROJECT_LIST_ABM_ELEMENT);
            doc.appendChild(root);

            // Each id becomes its own ProjectObjectId child, in the collection's iteration order;
            // an empty collection yields none, and a null entry would fail on toString and surface
            // as AIAException.
            for (ObjectId projectId : projectIds)
            {
                addTextElement(doc, root, "ProjectObjectId", projectId.toString());
            }
            // Flags are written as "true" or "false"; for example, two ids with syncTimesheet
            // false give 2 + 5 = 7 children.
            addTextElement(doc, root, "SyncProject", String.valueOf(syncProject));
            addTextElement(doc, root, "SyncProjectBudget", String.valueOf(syncBudget));
            addTextElement(doc, root, "SyncProjectTime", String.valueOf(syncTimesheet));
            addTextElement(doc, root, "SenderSystemID", senderSystemId);
            addTextElement(doc, root, "TargetSystemID", targetSystemId);

            // The period id is written only when timesheets are synced; with syncTimesheet false,
            // a given tsPeriodId is dropped silently.
            if (syncTimesheet && tsPeriodId != null)
            {
                addTextElement(doc, root, "TimePeriodObjectId", tsPeriodId.toString());
            }

            StringWriter writer = new StringWriter();
            // The identity transform writes the DOM as-is, with default output settings and the
            // XML declaration included.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        }
        catch (Exception e)
        {
            logger.error("Error building AIA xml", e);
            throw new AIAException("Error building AIA xml", e);
        }
    }

    private void addTextElement(Document doc, Element root, String elementName, String content)
    {
        Element element = doc.createElement(elementName);
        // Per DOM rules, null content leaves the element empty, so a missing system id still
        // produces its tag.
        element.setTextContent(content);
        root.appendChild(element);
    }

    public String getTargetSystemId()
    {
        return targetSystemId;
    }

    /**
     * Affects only messages built later; the sender id has no setter and stays as constructed.
     */
    public void setTargetSystemId(String targetSystemId)
    {
        this.targetSystemId = targetSystemId;
    }
}
