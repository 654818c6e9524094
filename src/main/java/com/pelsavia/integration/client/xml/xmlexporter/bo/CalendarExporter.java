/*
 * Writes calendars as XML elements, one for each requested field name. exportFields casts the
 * business object once and checks fifteen names in a fixed order. Dates, ids and IsBaseline can
 * become nil elements, and the calendar Type is written as its description text through
 * writeEnumElement. getFields and getFieldsSet return those fifteen names as an array copy and as
 * a new set, and getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.CalendarBaseExporter;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CalendarExporter extends CalendarBaseExporter 
{
		private static final String BONAME = "Calendar";
		
		/**
		   * Constructor
		   * 
		   * @param session the session to export from
		   * @param sc the spacing cache used for output padding
		   */
		 public CalendarExporter(Session session, SpacingCache sc)
		{
			super(session, sc);
		}

		
		/**
		 * An unchecked cast, so passing a business object that is not a Calendar throws
		 * ClassCastException.
		 */
		protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((Calendar) bo).getObjectId();
		}
		
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CalendarBaseExporter#getBOName()
		 */
		protected String getBOName()
		{
			return BONAME;
		}
		
		/**
		   * Writes the requested calendar fields into the output stream. 
		   * 
		   * @see com.pelsavia.integration.client.xml.xmlexporter.base.CalendarBaseExporter#exportFields(PrintStream, BusinessObject, Set, String)
		   */
		protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
		{
			// The local is named activityType but holds the Calendar. Output order follows the
			// checks below, not the set's iteration order. For example, {"Type",
			// "BaseCalendarObjectId"} writes BaseCalendarObjectId first and Type last. Names that
			// are not checked and an empty set write nothing.
			Calendar activityType = (Calendar) bo;
			
			// Pull values from source utility and write them out in XML format
			if (fields.contains("BaseCalendarObjectId")) {
				// BaseCalendarObjectId is tested with isNull, so a calendar whose object reports
				// no base calendar produces a nil element instead of a writeElement call.
				if (activityType.isNull("BaseCalendarObjectId")) {
					writeNilElement(ps, strPadding, "BaseCalendarObjectId", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "BaseCalendarObjectId", activityType.getBaseCalendarObjectId(), m_sLineSeparator);
				}
			}
			
			if (fields.contains("CreateDate")) {
				// A date goes through processXMLDate only when isNull reports it as present;
				// otherwise a nil element is written.
				if (activityType.isNull("CreateDate")) {
					writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "CreateDate", processXMLDate(activityType.getCreateDate()), m_sLineSeparator);
				}
			}

			if (fields.contains("CreateUser")) {
				writeElement(ps, strPadding, "CreateUser", activityType.getCreateUser(), m_sLineSeparator);
			}

			if (fields.contains("HoursPerDay")) {
				// The four hours fields have no isNull branch, so each getter's value is passed
				// directly to writeElement.
				writeElement(ps, strPadding, "HoursPerDay", activityType.getHoursPerDay(), m_sLineSeparator);
			}

			if (fields.contains("HoursPerMonth")) {
				writeElement(ps, strPadding, "HoursPerMonth", activityType.getHoursPerMonth(), m_sLineSeparator);
			}

			if (fields.contains("HoursPerWeek")) {
				writeElement(ps, strPadding, "HoursPerWeek", activityType.getHoursPerWeek(), m_sLineSeparator);
			}
			
			if (fields.contains("HoursPerYear")) {
				writeElement(ps, strPadding, "HoursPerYear", activityType.getHoursPerYear(), m_sLineSeparator);
			}
			
			if (fields.contains("IsBaseline")) {
				// IsBaseline has a nil branch, while IsDefault below has none and always goes to
				// writeElement.
				if (activityType.isNull("IsBaseline")) {
					writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "IsBaseline", activityType.getIsBaseline(), m_sLineSeparator);
				}
			}
			
			if (fields.contains("IsDefault")) {
				writeElement(ps, strPadding, "IsDefault", activityType.getIsDefault(), m_sLineSeparator);
			}
			
			if (fields.contains("LastUpdateDate")) {
				if (activityType.isNull("LastUpdateDate")) {
					writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activityType.getLastUpdateDate()), m_sLineSeparator);
				}
			}
			
			if (fields.contains("LastUpdateUser")) {
				writeElement(ps, strPadding, "LastUpdateUser", activityType.getLastUpdateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Name")) {
				writeElement(ps, strPadding, "Name", activityType.getName(), m_sLineSeparator);
			}
			
			if (fields.contains("ObjectId")) {
				writeElement(ps, strPadding, "ObjectId", activityType.getObjectId(), m_sLineSeparator);
			}
			
			if (fields.contains("ProjectObjectId")) {
				// ProjectObjectId is nil-checked the same way as BaseCalendarObjectId.
				if (activityType.isNull("ProjectObjectId")) {
					writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
				} else {
					writeElement(ps, strPadding, "ProjectObjectId", activityType.getProjectObjectId(), m_sLineSeparator);
				}
			}
			
			if (fields.contains("Type")) {
				// Type is written through writeEnumElement as the string from
				// getType().getDescription(), not as the type value itself, and there is no isNull
				// branch.
				writeEnumElement(ps, strPadding, "Type", activityType.getType().getDescription(), m_sLineSeparator);
			}
		}
			
		/**
		  * The fields used for exporting the calendar BO. 
		  */
		private static final String[] EXPORT_FIELDS = {
			"BaseCalendarObjectId",
			"CreateDate",
			"CreateUser",
			"HoursPerDay",
			"HoursPerMonth",
			"HoursPerWeek",
			"HoursPerYear",
			"IsBaseline",
			"IsDefault",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"ProjectObjectId",
			"Type"
		};
		
			
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CalendarBaseExporter#getFields()
		 */
		public String[] getFields() 
		{
	        // Copies all fifteen names into a new array, so the static EXPORT_FIELDS shared by
	        // every instance stays unchanged.
	        int iNumFields = EXPORT_FIELDS.length;
	        String[] fields = new String[iNumFields];
	        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
	        return fields;
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CalendarBaseExporter#getFieldsSet()
		 */
			public Set<String> getFieldsSet() throws BusinessObjectException 
			{  
				// Each call fills a new HashSet with the fifteen distinct names, giving a set of
				// size 15 that the caller owns.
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
			// Returns a new empty array: calendars have no ignored field names.
			return new String[] {};
		}	
	}
