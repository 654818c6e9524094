/*
 * Writes the chosen fields of one ActivityStepTemplate business object as XML child elements,
 * using writing, padding, line-separator and date helpers it inherits from its base exporter.
 * getObjectId and getBOName give the object's id and element name, and exportFields emits the
 * elements. A field is written only when its name is in the requested set, in the order the code
 * lists them, and nullable fields become nil elements. getFields and getFieldsSet both build fresh
 * copies of one constant field list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityStepTemplateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  ActivityStepTemplate Exporter Class for writing out ActivityStepTemplate objects to XML.
 *
 */
public class ActivityStepTemplateExporter extends ActivityStepTemplateBaseExporter
{

	/**
	 * Constructor for the ActivityStepTemplateExporter object
	 */
	public ActivityStepTemplateExporter(Session sess, SpacingCache sc)
	{
		super(sess, sc);
	}

	/**
	 * Returns the objectId of the ActivityStepTemplate
	 *
	 * @param bo ActivityStepTemplate as type BusinessObject
	 * @return ObjectId
	 * @exception BusinessObjectException If the ObjectId could not be retrieved from the BusinessObject
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		// The cast throws ClassCastException if bo is not an ActivityStepTemplate.
		return ((ActivityStepTemplate)bo).getObjectId();
	}

	private static final String BONAME =  "ActivityStepTemplate";

	/**
	 * Returns the name of the ActivityStepTemplate BO
	 *
	 * @return String
	 */
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * The set only filters: output order comes from this code, not from the set's iteration order.
	 * An empty set writes nothing, and names that match no branch are silently ignored.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws ServerException, NetworkException, BusinessObjectException
	{
		ActivityStepTemplate activitysteptemplate = (ActivityStepTemplate)bo;
		
		if(fields.contains("CreateDate"))
		{
			if(activitysteptemplate.isNull("CreateDate"))
			{
				writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator);
			}
			else
			{
				// The date passes through processXMLDate before it is written; a null date never
				// reaches it because isNull is checked first.
				writeElement(ps,strPadding,"CreateDate",processXMLDate(activitysteptemplate.getCreateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("CreateUser"))
		{
			if(activitysteptemplate.isNull("CreateUser"))
			{
				writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"CreateUser",activitysteptemplate.getCreateUser(),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateDate"))
		{
			if(activitysteptemplate.isNull("LastUpdateDate"))
			{
				writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateDate",processXMLDate(activitysteptemplate.getLastUpdateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateUser"))
		{
			if(activitysteptemplate.isNull("LastUpdateUser"))
			{
				writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateUser",activitysteptemplate.getLastUpdateUser(),m_sLineSeparator);
			}
		}
		// Name, ObjectId and SequenceNumber are written directly, with no isNull check and no nil
		// element.
		if(fields.contains("Name"))
		{
			writeElement(ps,strPadding,"Name",activitysteptemplate.getName(),m_sLineSeparator);
		}
		if(fields.contains("ObjectId"))
		{
			writeElement(ps,strPadding,"ObjectId",activitysteptemplate.getObjectId(),m_sLineSeparator);
		}
		if(fields.contains("SequenceNumber"))
		{
			writeElement(ps,strPadding,"SequenceNumber",activitysteptemplate.getSequenceNumber(),m_sLineSeparator);
		}
		if(fields.contains("StepCount"))
		{
			if(activitysteptemplate.isNull("StepCount"))
			{
				writeNilElement(ps,strPadding,"StepCount",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"StepCount",activitysteptemplate.getStepCount(),m_sLineSeparator);
			}
		}
	}

	/**
	 * getFields and getFieldsSet both read this list, so a name added here should also get a
	 * branch in exportFields, or it will be offered but never written.
	 */
	private static final String[] EXPORT_FIELDS = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
		"StepCount"
	};

	/**
	 * Gets the available fields for the ActivityStepTemplate XML Element in an array.
	 *
	 * @return the string[]
	 */
	public String[] getFields()
	{
		// A copy is returned, so a caller that changes the array leaves the shared constant
		// intact.
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Gets the available fields for the ActivityStepTemplate XML Element in a set.
	 *
	 * @return the Set
	 * @exception BusinessObjectException the business object exception
	 */
	public Set<String> getFieldsSet() throws BusinessObjectException
	{
		// A new set is built on each call; it keeps no order.
		Set<String> hs = new HashSet<String>();
		for(int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// An empty array means no fields are ignored for this type.
		return new String[0];
	}
}
