/*
 * Writes activity step template items as XML elements, one element per requested field. The
 * inherited export machinery is expected to call exportFields with a business object, the set of
 * field names to write, and the padding for each line. exportFields checks the requested names in
 * a fixed order, so the output order does not depend on how the set iterates. getFields and
 * getFieldsSet expose the ten supported names, and getIgnoredFields exposes the one name the
 * export leaves out. The second constructor also hands over a per-ObjectId map of UDF values.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateItemBaseExporter;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityStepTemplateItemExporter extends ActivityStepTemplateItemBaseExporter 
{
		/**
		 * Element name returned by getBOName; it has to match the ActivityStepTemplateItem type
		 * that every cast in this class expects.
		 */
		private static final String BONAME = "ActivityStepTemplateItem";
		
		/**
		   * Constructor
		   * 
		   * @param session the session to export from
		   * @param sc the spacing cache used for output padding
		   */
		public ActivityStepTemplateItemExporter(Session session, SpacingCache sc)
		{
			super(session, sc);
		}
		
		/**
		 * Runs the two-argument constructor first, so the base exporter is fully set up before the
		 * UDF map is stored. The map's keys are ObjectIds and its values are lists of UDFValue.
		 */
		public ActivityStepTemplateItemExporter(Session session, SpacingCache sc,Map<ObjectId, List<UDFValue>> hmUDFValue)
		{
			this(session, sc);
			setUDFValueMap(hmUDFValue);
		}
		
		/**
		 * Casts without a type check, so passing any other business object type throws
		 * ClassCastException instead of returning null.
		 */
		protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((ActivityStepTemplateItem) bo).getObjectId();
		}
		
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateItemBaseExporter#getBOName()
		 */
		protected String getBOName()
		{
			return BONAME;
		}
		
		/**
		   * Writes the requested activity step template item fields into the output stream. 
		   * 
		   * @see com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateItemBaseExporter#exportFields(PrintStream, BusinessObject, Set, String)
		   */
		protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
		{
			// The checks below run in declaration order, not set order. For example, fields
			// {"Weight", "Name"} writes Name before Weight. A name not checked here, such as
			// "UDFTypesAssigned", writes nothing, and an empty set writes no elements at all.
			ActivityStepTemplateItem activityStepTemplateItem = (ActivityStepTemplateItem) bo;
			
			// Pull values from source utility and write them out in XML format
			if (fields.contains("ActivityStepTemplateObjectId")) {
				// Fields that have no isNull branch, like this one, pass the getter's value
				// straight to writeElement.
				writeElement(ps, strPadding, "ActivityStepTemplateObjectId", activityStepTemplateItem.getActivityStepTemplateObjectId(), m_sLineSeparator);
			}
			
			if (fields.contains("CreateDate")) {
				// Dates are tested for null first, so processXMLDate only ever receives a value
				// the object reports as set; a null date becomes a nil element instead.
				if (activityStepTemplateItem.isNull("CreateDate")) {
					writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "CreateDate", processXMLDate(activityStepTemplateItem.getCreateDate()), m_sLineSeparator);
				}
			}
			
			if (fields.contains("CreateUser")) {
				writeElement(ps, strPadding, "CreateUser", activityStepTemplateItem.getCreateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Description")) {
				writeElement(ps, strPadding, "Description", activityStepTemplateItem.getDescription(), m_sLineSeparator);
			}
			
			if (fields.contains("LastUpdateDate")) {
				if (activityStepTemplateItem.isNull("LastUpdateDate")) {
					writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activityStepTemplateItem.getLastUpdateDate()), m_sLineSeparator);
				}
			}
			
			if (fields.contains("LastUpdateUser")) {
				writeElement(ps, strPadding, "LastUpdateUser", activityStepTemplateItem.getLastUpdateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Name")) {
				writeElement(ps, strPadding, "Name", activityStepTemplateItem.getName(), m_sLineSeparator);
			}
			
			if (fields.contains("ObjectId")) {
				writeElement(ps, strPadding, "ObjectId", activityStepTemplateItem.getObjectId(), m_sLineSeparator);
			}
			
			if (fields.contains("SequenceNumber")) {
				writeElement(ps, strPadding, "SequenceNumber", activityStepTemplateItem.getSequenceNumber(), m_sLineSeparator);
			}
			
			if (fields.contains("Weight")) {
				// Weight is the only non-date field here that has a nil branch; the other non-date
				// fields go straight to writeElement.
				if (activityStepTemplateItem.isNull("Weight")) {
					writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "Weight", activityStepTemplateItem.getWeight(), m_sLineSeparator);
				}
			}
		}
			
		/**
		  * The fields used for exporting the activity step template item BO. 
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
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateItemBaseExporter#getFields()
		 */
		public String[] getFields() 
		{
	        // Returns a fresh copy of the ten names, so a caller that edits the result cannot
	        // change the static array shared by all instances.
	        int iNumFields = EXPORT_FIELDS.length;
	        String[] fields = new String[iNumFields];
	        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
	        return fields;
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateItemBaseExporter#getFieldsSet()
		 */
			public Set<String> getFieldsSet() throws BusinessObjectException 
			{  
				// Builds a new HashSet on each call, so callers may modify it freely. Because the
				// names are distinct, its size equals EXPORT_FIELDS.length, which is 10.
				Set<String> hs = new HashSet<String>();
				for (int i = 0; i < EXPORT_FIELDS.length; i++) {
					hs.add(EXPORT_FIELDS[i]);
				}
				return hs;
			}
			
			/**
		     * The fields skipped during export.
		     */
		    private final String[] IGNORED_FIELDS = {
		        "UDFTypesAssigned"};

		    protected String[] getIgnoredFields()
			{
				// Returns a copy of the single ignored name, for the same reason getFields copies
				// its array. Unlike EXPORT_FIELDS, IGNORED_FIELDS is an instance field.
				int iNumFields = IGNORED_FIELDS.length;
				String[] fields = new String[iNumFields];
				System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields );
				return fields;
			}	

	}
