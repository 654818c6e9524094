package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The EPSSpendingPlanExporter class is responsible for exporting data from business
 * objects belonging to the EPSSpendingPlan class to an XML document.
 */
public class EPSSpendingPlanExporter 
		extends com.pelsavia.integration.client.xml.xmlexporter.objects.EPSSpendingPlanExporter
{
	
	public EPSSpendingPlanExporter(Session session, XMLFormatter formaterIn)
	{
		// All setup is left to the EPS spending plan base exporter.
		super(session, formaterIn);
	}
	
    /**
     * Gets the name of the XML tag which represents the classes
     * that this exporter deals with.
     */
	protected String getTagName()
    {
        // This string names the XML element for each EPSSpendingPlan.
        return "EPSSpendingPlan";
    }
	
    /**
     * Writes each requested field of the given EPSSpendingPlan as an XML element.
     */
	protected void writeBody(
    	PrintStream ps, 
    	BusinessObject bo, 
    	Set<String> fields, 
    	String strPadding)
        throws ServerException, NetworkException, BusinessObjectException 
    {

    	// The cast throws ClassCastException for any other business object type.
    	EPSSpendingPlan epsspendingplan = ((EPSSpendingPlan)bo);
    	
		// Process each field in the fields Set, writing a value in XML.
        //
        // BenefitPlan
        if (fields.contains("BenefitPlan"))
        {
            // A null benefit plan is written as a nil element so that the element stays present in
            // the output.
            if (epsspendingplan.isNull("BenefitPlan")) 
            {
                writeNilElement(ps, strPadding, "BenefitPlan",
                        lineSeparator);            
            }
            else
            {
                writeCostElement(ps, strPadding, "BenefitPlan",
                        epsspendingplan.getBenefitPlan(), lineSeparator);
            }
        }
    	
        // CreateDate
        if (fields.contains("CreateDate"))
        {
           if (epsspendingplan.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDate(epsspendingplan.getCreateDate()), lineSeparator);
            }
        }
        // CreateUser
        if (fields.contains("CreateUser")) 
        {
            writeStringElement(ps, strPadding, "CreateUser",
                    epsspendingplan.getCreateUser(), lineSeparator);
        }
        // Date
        if (fields.contains("Date"))
        {
            // Date has no isNull check, unlike CreateDate and LastUpdateDate, so its value is
            // always handed to formatDate.
            writeStringElement(ps, strPadding, "Date",
                    formatDate(epsspendingplan.getDate()), lineSeparator);
        }
        // EPSId
        if (fields.contains("EPSId"))
        {
            writeStringElement(ps, strPadding, "EPSId",
                    epsspendingplan.getEPSId(), lineSeparator);
        }
        // EPSName
        if (fields.contains("EPSName")) 
        {
            writeStringElement(ps, strPadding, "EPSName",
                    epsspendingplan.getEPSName(), lineSeparator);
        }
        // EPSObjectId
        if (fields.contains("EPSObjectId"))
        {
            // EPSObjectId is written directly, without a nil check.
            writeObjectIdElement(ps, strPadding, "EPSObjectId",
                    epsspendingplan.getEPSObjectId(), lineSeparator);
        }
        // LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
           if (epsspendingplan.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "LastUpdateDate",
                        formatDate(epsspendingplan.getLastUpdateDate()), lineSeparator);
            }
        }
        // LastUpdateUser
        if (fields.contains("LastUpdateUser")) 
        {
            writeStringElement(ps, strPadding, "LastUpdateUser",
                    epsspendingplan.getLastUpdateUser(), lineSeparator);
        }
        // ObjectId
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    epsspendingplan.getObjectId(), lineSeparator);
        }
        // SpendingPlan
        if (fields.contains("SpendingPlan"))
        {
            if (epsspendingplan.isNull("SpendingPlan"))
            {
                writeNilElement(ps, strPadding, "SpendingPlan", lineSeparator);
            }
            else
            {
                // SpendingPlan uses the cost writer, the same as BenefitPlan.
                writeCostElement(ps, strPadding, "SpendingPlan",
                        epsspendingplan.getSpendingPlan(), lineSeparator);
            }
        }
    }

	/**
	 * These names must match the strings tested in writeBody; the trailing comma is legal Java and
	 * adds no element.
	 */
	private static final String[] fieldNames = 
	{
		"BenefitPlan",
		"CreateDate",
		"CreateUser",
		"Date",
		"EPSId",
		"EPSName",
		"EPSObjectId",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"SpendingPlan",
	};

	/**
	 * Gets the set of field names that may be exported from this class.
	 * 
	 * @return hs set of field names that may be exported from this class
	 */
	public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new set is built on every call, so callers own the returned set.
        Set<String> hs = new HashSet<String>();

        for ( int i=0; i< fieldNames.length; i++)
        {
            hs.add(fieldNames[i]);
        }

        return hs;
    }
	
	/**
	 * @return an empty array, as this exporter uses no extra fields.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		// A new empty array is returned on each call, so this exporter never adds extra fields.
		return new String[0];
	}
	
}
