/*
 * Builds a business event reporting a change to a timesheet's status. createEvent asks
 * buildTimesheetElement for a DOM element and wraps it with a qualified name. That element holds a
 * TimesheetUpdated node with the resource, status date, timesheet period and updating user, plus
 * NewValues and OldValues nodes that each carry one Status. Building the document and root
 * element, and setting element text, is done by the base class.
 */
package com.pelsavia.bo.events;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.server.Timesheet;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Date;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TimesheetEventBuilder extends BaseEventBuilder
{
	public BusinessEvent createEvent(Timesheet timesheet, 
									 User updatedByUser, 
									 Date statusDate,
									 TimesheetStatus newStatus,
									 TimesheetStatus oldStatus)
	{
		// Stays null if building throws or yields no element, because exceptions are logged here
		// and not rethrown, so callers get null instead of an exception.
		BusinessEvent event = null;
		try
		{
			Element element = buildTimesheetElement(timesheet, updatedByUser, statusDate, newStatus, oldStatus);
			if( element!=null )
			{
				event = new BusinessEvent(buildQName(), element);
			}	
		}
		catch(Exception e)
		{
			LogMgrRegistry.getLogger(TimesheetEventBuilder.class).error("Exception occured building timesheet event.", e);
		}
		return event;
	}
	
	private QName buildQName()
	{
		// The local name is "Timesheet" followed by the UPDATED opcode's description, so every
		// event from this builder carries the same name whatever the status moves to.
		return new QName("http://xmlns.oracle.com/Primavera/P6/V7/Common/Event", "Timesheet"+EventOpcode.UPDATED.getDescription());
	}
	
	private Element buildTimesheetElement(Timesheet timesheet, 
										 User updatedByUser, 
										 Date statusDate,
										 TimesheetStatus newStatus,
										 TimesheetStatus oldStatus) throws ParserConfigurationException, PhoenixException
	{
		Document doc = createDocument();
		Element root = createRootElement(doc);
		// The data nodes go under mainNode, which sits under the root, but the method returns the
		// document element (the root), so the result includes the TimesheetUpdated wrapper.
		Element mainNode = doc.createElement("TimesheetUpdated");
		root.appendChild(mainNode);
		
		Element rsrcIdElem = doc.createElement("ResourceId");
		setElementValue(rsrcIdElem, timesheet.getResourceShortName());
		mainNode.appendChild(rsrcIdElem);
		
		Element rsrcNameItem = doc.createElement("ResourceName");
		setElementValue(rsrcNameItem, timesheet.getResourceName());
		mainNode.appendChild(rsrcNameItem);

		Element rsrcObjIdElem = doc.createElement("ResourceObjectId");
		setElementValue(rsrcObjIdElem, timesheet.getResourceId());
		mainNode.appendChild(rsrcObjIdElem);
		
		Element statusDateElem = doc.createElement("StatusDate");
		setElementValue(statusDateElem, statusDate);
		mainNode.appendChild(statusDateElem);
		
		Element tsPeriodObjIdElem = doc.createElement("TimesheetPeriodObjectId");
		setElementValue(tsPeriodObjIdElem, timesheet.getTimeSheetId());
		mainNode.appendChild(tsPeriodObjIdElem);
		
		Element userNameElem = doc.createElement("UserName");
		setElementValue(userNameElem, updatedByUser.getUserName());
		mainNode.appendChild(userNameElem);
		
		Element userObjIdElem = doc.createElement("UserObjectId");
		setElementValue(userObjIdElem,updatedByUser.getObjectId());
		mainNode.appendChild(userObjIdElem);
		
		Element newValueElem = doc.createElement("NewValues");
		// NewValues gets newStatus and OldValues gets oldStatus, each built by the same helper.
		appendStatus(doc, newValueElem, newStatus);
		mainNode.appendChild(newValueElem);
		
		Element oldValueElem = doc.createElement("OldValues");
		appendStatus(doc, oldValueElem, oldStatus);
		mainNode.appendChild(oldValueElem);
		
		return doc.getDocumentElement();
	}
	
	private void appendStatus(Document doc, Element parentElem, TimesheetStatus status)
	{
		Element statusElem = doc.createElement("Status");
		// The server-side status maps to the event enum of the same name through its string form,
		// and that enum's description becomes the element text.
		com.pelsavia.bo.events.enm.TimesheetStatus eventTimesheetStatus = com.pelsavia.bo.events.enm.TimesheetStatus.fromString(status.toString());
		setElementValue(statusElem, eventTimesheetStatus.getDescription());
		parentElem.appendChild(statusElem);
	}
}
