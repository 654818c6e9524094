/*
 * Writes the chosen fields of one ActivityStepTemplateItem business object as XML child elements
 * through helpers from its base exporter. getObjectId and getBOName identify the object and name
 * its element. exportFields writes each requested field in a fixed order, turning nullable fields
 * into nil elements. A second constructor also stores a map of UDF values keyed by object id.
 * getIgnoredFields reports UDFTypesAssigned, and getFields and getFieldsSet copy the export list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityStepTemplateItemBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  ActivityStepTemplateItem Exporter Class for writing out ActivityStepTemplateItem objects to XML.
 *
 */
public class ActivityStepTemplateItemExporter extends ActivityStepTemplateItemBaseExporter
{

	/**
	 * Constructor for the ActivityStepTemplateItemExporter object
	 */
	public ActivityStepTemplateItemExporter(Session sess, SpacingCache sc)
	{
		super(sess, sc);
	}

	/**
	 * Constructor for the ActivityStepTemplateItemExporter object
	 *
	 * @param hmUDFValue UDF values keyed by object id
	 */
	public ActivityStepTemplateItemExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue)
	{
		// Chaining to the two-argument constructor sets up the base exporter before setUDFValueMap
		// stores the map, so the map is applied to an already initialised object.
		this(session, sc);
		setUDFValueMap(hmUDFValue);
	}

	/**
	 * Returns the objectId of the ActivityStepTemplateItem
	 *
	 * @param bo ActivityStepTemplateItem as type BusinessObject
	 * @return ObjectId
	 * @exception BusinessObjectException If the ObjectId could not be retrieved from the BusinessObject
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		// The cast throws ClassCastException if bo is of another type.
		return ((ActivityStepTemplateItem)bo).getObjectId();
	}

	private static final String BONAME =  "ActivityStepTemplateItem";

	/**
	 * Returns the name of the ActivityStepTemplateItem BO
	 *
	 * @return String
	 */
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Each branch runs only when its name is in fields, so with {"Name", "Weight"} only those two
	 * elements are written, Name first and Weight second, whatever order the set iterates in.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws ServerException, NetworkException, BusinessObjectException
	{
		ActivityStepTemplateItem activitysteptemplateitem = (ActivityStepTemplateItem)bo;

		if(fields.contains("ActivityStepTemplateObjectId"))
		{
			// The parent template id is written with no isNull check, so no nil element is
			// produced for it.
			writeElement(ps,strPadding,"ActivityStepTemplateObjectId",activitysteptemplateitem.getActivityStepTemplateObjectId(),m_sLineSeparator);
		}
		if(fields.contains("CreateDate"))
		{
			if(activitysteptemplateitem.isNull("CreateDate"))
			{
				writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator);
			}
			else
			{
				// Only non-null dates reach processXMLDate; a null date is written as a nil
				// element instead.
				writeElement(ps,strPadding,"CreateDate",processXMLDate(activitysteptemplateitem.getCreateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("CreateUser"))
		{
			if(activitysteptemplateitem.isNull("CreateUser"))
			{
				writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"CreateUser",activitysteptemplateitem.getCreateUser(),m_sLineSeparator);
			}
		}
		if(fields.contains("Description"))
		{
			if(activitysteptemplateitem.isNull("Description"))
			{
				writeNilElement(ps,strPadding,"Description",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"Description",activitysteptemplateitem.getDescription(),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateDate"))
		{
			if(activitysteptemplateitem.isNull("LastUpdateDate"))
			{
				writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateDate",processXMLDate(activitysteptemplateitem.getLastUpdateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateUser"))
		{
			if(activitysteptemplateitem.isNull("LastUpdateUser"))
			{
				writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateUser",activitysteptemplateitem.getLastUpdateUser(),m_sLineSeparator);
			}
		}
		if(fields.contains("Name"))
		{
			// Name, ObjectId and SequenceNumber, like ActivityStepTemplateObjectId, skip the
			// isNull check.
			writeElement(ps,strPadding,"Name",activitysteptemplateitem.getName(),m_sLineSeparator);
		}
		if(fields.contains("ObjectId"))
		{
			writeElement(ps,strPadding,"ObjectId",activitysteptemplateitem.getObjectId(),m_sLineSeparator);
		}
		if(fields.contains("SequenceNumber"))
		{
			writeElement(ps,strPadding,"SequenceNumber",activitysteptemplateitem.getSequenceNumber(),m_sLineSeparator);
		}
		if(fields.contains("Weight"))
		{
			if(activitysteptemplateitem.isNull("Weight"))
			{
				writeNilElement(ps,strPadding,"Weight",m_sLineSeparator);
			}
			else
			{
				// Weight is checked for null first, so an unset weight becomes a nil element and
				// is not written as a value.
				writeElement(ps,strPadding,"Weight",activitysteptemplateitem.getWeight(),m_sLineSeparator);
			}
		}
	}

	/**
	 * Both getFields and getFieldsSet read this list. Keep it in step with the branches in
	 * exportFields, or a listed name will never be written.
	 */
	private static final String[] EXPORT_FIELDS = {
		"ActivityStepTemplateObjectId",
		"CreateDate",
		"CreateUser",
		"Description",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber",
		"Weight"
	};

	/**
	 * Gets the available fields for the ActivityStepTemplateItem XML Element in an array.
	 *
	 * @return the string[]
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Gets the available fields for the ActivityStepTemplateItem XML Element in a set.
	 *
	 * @return the Set
	 * @exception BusinessObjectException the business object exception
	 */
	public Set<String> getFieldsSet() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();
		for(int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}
		return hs;
	}
	
	/**
	 * Unlike the static export list, this is an instance field, so each exporter holds its own
	 * array.
	 */
	private final String[] IGNORED_FIELDS = {"UDFTypesAssigned"};
	
	@Override
	protected String[] getIgnoredFields()
	{
		// A copy is returned, so callers cannot change the ignored list held by this exporter.
		int iNumFields = IGNORED_FIELDS.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}
}
