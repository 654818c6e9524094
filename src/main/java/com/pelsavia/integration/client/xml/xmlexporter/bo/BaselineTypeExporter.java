/*
 * Writes baseline types as XML elements, one per requested field name. exportFields casts the
 * business object and goes through seven fixed checks in order, writing an element for each name
 * found in the requested set. getFields and getFieldsSet return the same seven names as an array
 * copy and as a new set, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.BaselineTypeBaseExporter;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class BaselineTypeExporter extends BaselineTypeBaseExporter 
{
		private static final String BONAME = "BaselineType";
		
		/**
		   * Constructor
		   * 
		   * @param session the session to export from
		   * @param sc the spacing cache used for output padding
		   */
		 public BaselineTypeExporter(Session session, SpacingCache sc)
		{
			super(session, sc);
		}

		
		/**
		 * A cast with no instanceof test, so any object that is not a BaselineType throws
		 * ClassCastException.
		 */
		protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((BaselineType) bo).getObjectId();
		}
		
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BaselineTypeBaseExporter#getBOName()
		 */
		protected String getBOName()
		{
			return BONAME;
		}
		
		/**
		   * Writes the requested baseline type fields into the output stream. 
		   * 
		   * @see com.pelsavia.integration.client.xml.xmlexporter.base.BaselineTypeBaseExporter#exportFields(PrintStream, BusinessObject, Set, String)
		   */
		protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
		{
			// The output order comes from the order of the checks below, not from the order of the
			// set. For example, {"Name", "CreateDate"} writes CreateDate first. Names that are not
			// listed produce no output, and an empty set writes nothing.
			BaselineType baselineType = (BaselineType) bo;
			
			// Pull values from source utility and write them out in XML format
			if (fields.contains("CreateDate")) {
				// Only the two dates have a null branch. processXMLDate is reached only when
				// isNull reports the date as set; otherwise a nil element is written.
				if (baselineType.isNull("CreateDate")) {
					writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "CreateDate", processXMLDate(baselineType.getCreateDate()), m_sLineSeparator);
				}
			}

			// Fields without an isNull check, such as the users, Name, ObjectId and
			// SequenceNumber, pass the getter result directly to writeElement.
			if (fields.contains("CreateUser")) {
				writeElement(ps, strPadding, "CreateUser", baselineType.getCreateUser(), m_sLineSeparator);
			}

			if (fields.contains("LastUpdateDate")) {
				if (baselineType.isNull("LastUpdateDate")) {
					writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(baselineType.getLastUpdateDate()), m_sLineSeparator);
				}
			}

			if (fields.contains("LastUpdateUser")) {
				writeElement(ps, strPadding, "LastUpdateUser", baselineType.getLastUpdateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Name")) {
				writeElement(ps, strPadding, "Name", baselineType.getName(), m_sLineSeparator);
			}
			
			if (fields.contains("ObjectId")) {
				writeElement(ps, strPadding, "ObjectId", baselineType.getObjectId(), m_sLineSeparator);
			}
			
			if (fields.contains("SequenceNumber")) {
				writeElement(ps, strPadding, "SequenceNumber", baselineType.getSequenceNumber(), m_sLineSeparator);
			}
		}
			
		/**
		  * The fields used for exporting the baseline type BO. 
		  */
		private static final String[] EXPORT_FIELDS = {
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"SequenceNumber"
		};
		
			
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BaselineTypeBaseExporter#getFields()
		 */
		public String[] getFields() 
		{
	        // Copies all seven names into a new array so the shared static EXPORT_FIELDS cannot be
	        // changed through the returned reference.
	        int iNumFields = EXPORT_FIELDS.length;
	        String[] fields = new String[iNumFields];
	        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
	        return fields;
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BaselineTypeBaseExporter#getFieldsSet()
		 */
			public Set<String> getFieldsSet() throws BusinessObjectException 
			{  
				// A new HashSet of the seven distinct names is built on each call, so its size is
				// 7 and changes to it do not affect later calls.
				Set<String> hs = new HashSet<String>();
				for (int i = 0; i < EXPORT_FIELDS.length; i++) {
					hs.add(EXPORT_FIELDS[i]);
				}
				return hs;
			}
			

			
		/**
	     * No fields are ignored, so an empty array is returned.
	     */
		@Override
		protected String[] getIgnoredFields() {
			// Returns a new zero-length array each call; callers iterating it do nothing.
			return new String[] {};
		}	
	}
