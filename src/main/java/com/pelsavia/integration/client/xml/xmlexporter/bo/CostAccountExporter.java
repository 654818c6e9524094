/*
 * Writes cost accounts as XML elements for each requested field name. It also exposes each
 * account's own id and its parent's id. exportFields casts once and checks ten names in a fixed
 * order. Dates and ParentObjectId become nil elements when isNull reports them unset. getFields
 * and getFieldsSet list the same ten names, and getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.CostAccountBaseExporter;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CostAccountExporter extends CostAccountBaseExporter 
{
		private static final String BONAME = "CostAccount";
		
		/**
		   * Constructor
		   * 
		   * @param session the session to export from
		   * @param sc the spacing cache used for output padding
		   */
		 public CostAccountExporter(Session session, SpacingCache sc)
		{
			super(session, sc);
		}

		
		/**
		 * Casts without checking, so a business object of another type throws ClassCastException.
		 */
		protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((CostAccount) bo).getObjectId();
		}
		
		/**
		 * Returns the parent id through the same unchecked cast. Unlike exportFields, it does not
		 * test isNull, so it returns whatever getParentObjectId gives for an account with no
		 * parent.
		 */
		protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException
		{
			return ((CostAccount) bo).getParentObjectId();
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CostAccountBaseExporter#getBOName()
		 */
		protected String getBOName()
		{
			return BONAME;
		}
		
		/**
		   * Writes the requested cost account fields into the output stream. 
		   * 
		   * @see com.pelsavia.integration.client.xml.xmlexporter.base.CostAccountBaseExporter#exportFields(PrintStream, BusinessObject, Set, String)
		   */
		protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
		{
			// The checks below set the element order regardless of set order. For example,
			// {"SequenceNumber", "Id"} writes Id before SequenceNumber. Unlisted names and an
			// empty set write nothing.
			CostAccount costAccount = (CostAccount) bo;
			
			// Pull values from source utility and write them out in XML format
            if (fields.contains("CreateDate"))
	           	 {
	                // The if and else here have no braces, so each branch is exactly one call. A
	                // statement added to either branch must come with braces, or it will run
	                // outside the condition.
	                if (costAccount.isNull("CreateDate"))
	                   writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
	                else
	                   writeElement(ps, strPadding, "CreateDate", processXMLDate(costAccount.getCreateDate()),
	                                m_sLineSeparator);
	           	 }
            
            // This if also has no braces and governs only the next writeElement call.
            if (fields.contains("CreateUser"))
              	   writeElement(ps, strPadding, "CreateUser", costAccount.getCreateUser(), m_sLineSeparator);
			
			if (fields.contains("Description")) {
				writeElement(ps, strPadding, "Description", costAccount.getDescription(), m_sLineSeparator);
			}
			
			// Id, Description, the users, Name, ObjectId and SequenceNumber have no isNull test
			// and are passed directly to writeElement.
			if (fields.contains("Id")) {
				writeElement(ps, strPadding, "Id", costAccount.getId(), m_sLineSeparator);
			}
			
	           if (fields.contains("LastUpdateDate"))
	       		 {
	                 if (costAccount.isNull("LastUpdateDate"))
	                     writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
	                 else
	                     writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(costAccount.getLastUpdateDate()),
	                                 m_sLineSeparator);
	       		 }
			
			if (fields.contains("LastUpdateUser")) {
				writeElement(ps, strPadding, "LastUpdateUser", costAccount.getLastUpdateUser(), m_sLineSeparator);
			}
			
			if (fields.contains("Name")) {
				writeElement(ps, strPadding, "Name", costAccount.getName(), m_sLineSeparator);
			}
			
			if (fields.contains("ObjectId")) {
				writeElement(ps, strPadding, "ObjectId", costAccount.getObjectId(), m_sLineSeparator);
			}
			
            if (fields.contains("ParentObjectId"))
	        	{
	                 // A missing parent is written as a nil element, so writeElement only receives
	                 // a parent id that the object reports as set.
	                 if (costAccount.isNull("ParentObjectId"))
	                     writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
	                 else
	                     writeElement(ps, strPadding, "ParentObjectId", costAccount.getParentObjectId(), m_sLineSeparator);
	        	}
			
			if (fields.contains("SequenceNumber")) {
				writeElement(ps, strPadding, "SequenceNumber", costAccount.getSequenceNumber(), m_sLineSeparator);
			}
		}
			
		/**
		  * The fields used for exporting the cost account BO. 
		  */
		private static final String[] EXPORT_FIELDS = {
			"CreateDate",
			"CreateUser",
			"Description",
			"Id",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"ParentObjectId",
			"SequenceNumber"
		};
		
			
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CostAccountBaseExporter#getFields()
		 */
		public String[] getFields() 
		{
	        // Returns a new ten-element copy, so callers cannot change the shared static array.
	        int iNumFields = EXPORT_FIELDS.length;
	        String[] fields = new String[iNumFields];
	        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
	        return fields;
		}
		
		/**
		 * 
		 * @see com.pelsavia.integration.client.xml.xmlexporter.base.CostAccountBaseExporter#getFieldsSet()
		 */
			public Set<String> getFieldsSet() throws BusinessObjectException 
			{  
				// A new set of the ten distinct names is built on each call, so its size is 10.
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
			// Returns a new zero-length array: no field is excluded for cost accounts.
			return new String[] {};
		}	
	}
