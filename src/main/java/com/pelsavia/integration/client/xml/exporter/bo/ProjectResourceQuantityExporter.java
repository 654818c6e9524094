/*
 * Writes a ProjectResourceQuantity business object as a run of XML elements, one for each property
 * name the caller asks for. It does this through the writeElement, writeNilElement and
 * processXMLDate helpers and the m_sLineSeparator field inherited from
 * ProjectResourceQuantityBaseExporter. exportFields walks a fixed sequence of checks against the
 * requested name set, so elements always come out in that sequence whatever order the set iterates
 * in. EXPORT_FIELDS holds the same eighteen names in the same order. getFields and getFieldsSet
 * hand out fresh copies of it, so a caller can take the full set, trim it and pass it back to
 * exportFields, while getObjectId and getBOName supply the object's key and the constant type
 * name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectResourceQuantityBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class provides the BO exporter for ProjectResourceQuantity.
 */

public class ProjectResourceQuantityExporter extends ProjectResourceQuantityBaseExporter
{
    /**
     * Constant name handed out by getBOName; it is the same text as the business object type that
     * exportFields and getObjectId cast to.
     */
    private static final String BONAME = "ProjectResourceQuantity";

    /**
     * Create exporter.
     *
     * @param   session  the Session object
     */
    public ProjectResourceQuantityExporter(Session session, SpacingCache sc)
    {
        // Keeps no state of its own: the session and spacing cache go straight to the base
        // exporter.
        super(session, sc);
    }


    /**
     * Get the object's id.
     *
     * @param   bo  the BO
     *
     * @return  the objectId
     *
     * @throws  BusinessObjectException  if there is a problem with the data.
     */
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // The cast assumes the caller only passes ProjectResourceQuantity objects; any other
        // BusinessObject subtype fails with ClassCastException rather than returning an id.
        return ((ProjectResourceQuantity)bo).getObjectId();
    }
    
    /**
     * Returns BONAME, the fixed "ProjectResourceQuantity" text, on every call.
     */
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Export fields to stream with given indentation. Only export 'fields'.
     * 
     * @param   printStream  stream
     * @param   bo           BO to export
     * @param   fields       the list of fields to export
     * @param   strPadding   the indent string
     * 
     * @throws  ServerException       if any error is reported by Primavera Integration API server 
     * @throws  NetworkException      if any network error occurs 
     * @throws  BusinessObjectException  if there is a problem with the data.
     */
    protected void exportFields(PrintStream printStream, BusinessObject bo,
                                Set<String> fields, String strPadding )
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Casting once up front means a wrong object type fails before anything is written to the
        // stream. Each block below runs only when its name is in fields, so an empty set writes
        // nothing and names that no block tests are skipped without any error.
        ProjectResourceQuantity exportObject =   ((ProjectResourceQuantity) bo);
        // Most properties follow this pattern: when isNull reports the property as null,
        // writeNilElement emits a nil element and the getter is never called; otherwise the
        // getter's value is written. For example, with fields {"CommittedFlag","Quantity"} and
        // isNull("CommittedFlag") true, the output is a nil CommittedFlag element followed by a
        // Quantity value element.
        if( fields.contains("CommittedFlag" ) )
        {
            if( exportObject.isNull("CommittedFlag") )
            {
                writeNilElement(printStream, strPadding, "CommittedFlag", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "CommittedFlag", exportObject.getCommittedFlag(), m_sLineSeparator);
            }
        }
        if( fields.contains("CreateDate" ) )
        {
            if( exportObject.isNull("CreateDate") )
            {
                writeNilElement(printStream, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                // Date properties go through processXMLDate before writing, so the element holds
                // that method's result rather than the raw date value.
                writeElement(printStream, strPadding, "CreateDate", processXMLDate(exportObject.getCreateDate()), m_sLineSeparator );
            }
        }
        if( fields.contains("CreateUser" ) )
        {
            if( exportObject.isNull("CreateUser") )
            {
                writeNilElement(printStream, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "CreateUser", exportObject.getCreateUser(), m_sLineSeparator);
            }
        }
        if( fields.contains("FinancialPeriod1ObjectId" ) )
        {
            if( exportObject.isNull("FinancialPeriod1ObjectId") )
            {
                writeNilElement(printStream, strPadding, "FinancialPeriod1ObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "FinancialPeriod1ObjectId", exportObject.getFinancialPeriod1ObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("FinancialPeriod1Quantity" ) )
        {
            if( exportObject.isNull("FinancialPeriod1Quantity") )
            {
                writeNilElement(printStream, strPadding, "FinancialPeriod1Quantity", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "FinancialPeriod1Quantity", exportObject.getFinancialPeriod1Quantity(), m_sLineSeparator);
            }
        }
        if( fields.contains("FinancialPeriod2ObjectId" ) )
        {
            if( exportObject.isNull("FinancialPeriod2ObjectId") )
            {
                writeNilElement(printStream, strPadding, "FinancialPeriod2ObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "FinancialPeriod2ObjectId", exportObject.getFinancialPeriod2ObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("FinancialPeriod2Quantity" ) )
        {
            if( exportObject.isNull("FinancialPeriod2Quantity") )
            {
                writeNilElement(printStream, strPadding, "FinancialPeriod2Quantity", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "FinancialPeriod2Quantity", exportObject.getFinancialPeriod2Quantity(), m_sLineSeparator);
            }
        }
        if( fields.contains("IsBaseline" ) )
        {
            // IsBaseline has no isNull check, so a requested IsBaseline always produces a value
            // element, never a nil one.
            writeElement(printStream, strPadding, "IsBaseline", exportObject.getIsBaseline(), m_sLineSeparator);
        }
        if( fields.contains("LastUpdateDate" ) )
        {
            if( exportObject.isNull("LastUpdateDate") )
            {
                writeNilElement(printStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "LastUpdateDate", processXMLDate(exportObject.getLastUpdateDate()), m_sLineSeparator );
            }
        }
        if( fields.contains("LastUpdateUser" ) )
        {
            if( exportObject.isNull("LastUpdateUser") )
            {
                writeNilElement(printStream, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "LastUpdateUser", exportObject.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        if( fields.contains("MonthStartDate" ) )
        {
            // Like IsBaseline, MonthStartDate skips the nil check and is always passed through
            // processXMLDate and written as a value.
            writeElement(printStream, strPadding, "MonthStartDate", processXMLDate(exportObject.getMonthStartDate()), m_sLineSeparator );
        }
        if( fields.contains("ProjectObjectId" ) )
        {
            if( exportObject.isNull("ProjectObjectId") )
            {
                writeNilElement(printStream, strPadding, "ProjectObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ProjectObjectId", exportObject.getProjectObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("ProjectResourceObjectId" ) )
        {
            // ProjectResourceObjectId, and Quantity just below, are also written without a nil
            // check.
            writeElement(printStream, strPadding, "ProjectResourceObjectId", exportObject.getProjectResourceObjectId(), m_sLineSeparator);
        }
        if( fields.contains("Quantity" ) )
        {
            writeElement(printStream, strPadding, "Quantity", exportObject.getQuantity(), m_sLineSeparator);
        }
        if( fields.contains("ResourceObjectId" ) )
        {
            if( exportObject.isNull("ResourceObjectId") )
            {
                writeNilElement(printStream, strPadding, "ResourceObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ResourceObjectId", exportObject.getResourceObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("RoleObjectId" ) )
        {
            if( exportObject.isNull("RoleObjectId") )
            {
                writeNilElement(printStream, strPadding, "RoleObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "RoleObjectId", exportObject.getRoleObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("WBSObjectId" ) )
        {
            if( exportObject.isNull("WBSObjectId") )
            {
                writeNilElement(printStream, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "WBSObjectId", exportObject.getWBSObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("WeekStartDate" ) )
        {
            // WeekStartDate is the last of the five properties exported without a nil check; it is
            // converted with processXMLDate like the other dates.
            writeElement(printStream, strPadding, "WeekStartDate", processXMLDate(exportObject.getWeekStartDate()), m_sLineSeparator );
        }
    }
    
    /**
     * Master list of exportable names, kept in the same order as the blocks in exportFields. A
     * name added here without a matching block is accepted into the set but never written, and a
     * block without an entry here is never reached through getFieldsSet.
     */
    private static final String EXPORT_FIELDS[] = {
        "CommittedFlag","CreateDate","CreateUser","FinancialPeriod1ObjectId","FinancialPeriod1Quantity","FinancialPeriod2ObjectId",
        "FinancialPeriod2Quantity","IsBaseline","LastUpdateDate","LastUpdateUser","MonthStartDate","ProjectObjectId",
        "ProjectResourceObjectId","Quantity","ResourceObjectId","RoleObjectId","WBSObjectId","WeekStartDate"
    };
    

    /**
     * @return  the list of properties to export
     */
    public String[] getFields()
    {
        // Copies the static array so a caller that edits the returned array cannot change
        // EXPORT_FIELDS for other callers or later exports.
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
      
    /**
     * @return   a set of fields to export 
     * @throws   BusinessObjectException  if there is a problem with the data.
     */
    public Set<String> getFieldsSet()
            throws BusinessObjectException
    {        
        // Builds a new HashSet on each call, so the caller may add or remove names freely; passing
        // it unchanged to exportFields writes all eighteen properties.
        Set<String> hs = new HashSet<String>();
        
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        
        return hs;
    }

	/**
	 * An empty array means this exporter names no properties to skip.
	 */
	@Override
	protected String[] getIgnoredFields() {
		return new String[0];
	}

}
