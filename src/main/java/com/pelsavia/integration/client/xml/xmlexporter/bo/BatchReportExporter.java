/*
 * Writes batch reports as XML elements for each requested field name. exportFields casts the
 * business object and tests eight names in a fixed order, calling writeElement or writeNilElement
 * with the given padding and the inherited line separator. getFields and getFieldsSet publish the
 * same eight names, and getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.BatchReportBaseExporter;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class BatchReportExporter extends BatchReportBaseExporter 
{
		private static final String BONAME = "BatchReport";
		
		/**
		   * Constructor
		   * 
		   * @param session the session to export from
		   * @param sc the spacing cache used for output padding
		   */
		public BatchReportExporter(Session session, SpacingCache sc)
		{
			super(session, sc);
		}
		
		/**
		 * Casts directly to BatchReport; a business object of another type throws
		 * ClassCastException.
		 */
		protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((BatchReport) bo).getObjectId();
		}
		
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BatchReportBaseExporter#getBOName()
		 */
		protected String getBOName()
		{
			return BONAME;
		}
		
		/**
		   * Writes the requested batch report fields into the output stream. 
		   * 
		   * @see com.pelsavia.integration.client.xml.xmlexporter.base.BatchReportBaseExporter#exportFields(PrintStream, BusinessObject, Set, String)
		   */
		protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
		{
			// Elements come out in the order of the checks below, whatever order the set holds.
			// For example, {"ProjectObjectId", "Name"} writes Name and then ProjectObjectId.
			// Unlisted names and an empty set produce no output.
			BatchReport batchReport = (BatchReport) bo;
			
			// Pull values from source utility and write them out in XML format
			if (fields.contains("CreateDate")) {
				// For a date, isNull is checked first so that processXMLDate only formats a
				// present value; an absent date becomes a nil element.
				if (batchReport.isNull("CreateDate")) {
					writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "CreateDate", processXMLDate(batchReport.getCreateDate()), m_sLineSeparator);
				}
			}

			if (fields.contains("CreateUser")) {
				writeElement(ps, strPadding, "CreateUser", batchReport.getCreateUser(), m_sLineSeparator);
			}

			if (fields.contains("IsBaseline")) {
				// IsBaseline is a non-date field that still gets a nil branch, so a missing flag
				// is written as a nil element rather than passed to writeElement.
				if (batchReport.isNull("IsBaseline")) {
					writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "IsBaseline", batchReport.getIsBaseline(), m_sLineSeparator);
				}
			}

			if (fields.contains("LastUpdateDate")) {
				if (batchReport.isNull("LastUpdateDate")) {
					writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(batchReport.getLastUpdateDate()), m_sLineSeparator);
				}
			}
			
			// The user, Name and ObjectId fields have no isNull test and go straight to
			// writeElement with whatever the getter returns.
			if (fields.contains("LastUpdateUser")) {
				writeElement(ps, strPadding, "LastUpdateUser", batchReport.getLastUpdateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Name")) {
				writeElement(ps, strPadding, "Name", batchReport.getName(), m_sLineSeparator);
			}
			
			if (fields.contains("ObjectId")) {
				writeElement(ps, strPadding, "ObjectId", batchReport.getObjectId(), m_sLineSeparator);
			}
			
			if (fields.contains("ProjectObjectId")) {
				// ProjectObjectId also has a nil branch, so writeElement only receives a project
				// id that the object reports as set.
				if (batchReport.isNull("ProjectObjectId")) {
					writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "ProjectObjectId", batchReport.getProjectObjectId(), m_sLineSeparator);
				}
			}
		}
			
		/**
		  * The fields used for exporting the batch report BO. 
		  */
		private static final String[] EXPORT_FIELDS = {
			"CreateDate",
			"CreateUser",
			"IsBaseline",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"ProjectObjectId"
		};
		
			
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BatchReportBaseExporter#getFields()
		 */
		public String[] getFields() 
		{
	        // Returns a fresh eight-element copy, keeping the static array unchanged no matter
	        // what callers do with the result.
	        int iNumFields = EXPORT_FIELDS.length;
	        String[] fields = new String[iNumFields];
	        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
	        return fields;
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.BatchReportBaseExporter#getFieldsSet()
		 */
			public Set<String> getFieldsSet() throws BusinessObjectException 
			{  
				// Builds a new set on each call; with eight distinct names, its size is 8.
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
			// A new empty array on each call: no field names are excluded for this type.
			return new String[] {};
		}

	}
