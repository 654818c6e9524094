/*
 * Writes EPSFunding business objects as XML elements, one child element per requested field, by
 * overriding the hooks of the same-named exporter in the objects package. writeBusinessObject
 * casts the object once and checks each supported name against the caller's field set, always in
 * the same alphabetical order. Nullable fields become nil elements, dates go through
 * formatDateTime, and Amount and FundShare use the cost and percent writers. The columns array is
 * the single list that getSupportedFields copies, so it must match the names tested in
 * writeBusinessObject.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSFundingExporter extends com.pelsavia.integration.client.xml.exporter.objects.EPSFundingExporter
{
    public EPSFundingExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * The cast is unchecked, so any BusinessObject that is not an EPSFunding fails here with
     * ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSFunding)bo).getObjectId();
    }
    
    @Override
    protected String getElementName()
    {
        return "EPSFunding";
    }
    
    @Override
    protected void writeBusinessObject(PrintStream ps, 
        BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The object is cast once and reused by every field block below.
        EPSFunding epsfunding =
            (EPSFunding)bo;

        // Each block runs only when its name is in fields, and the blocks run in this fixed order,
        // so element order never depends on how the set iterates. For example, fields {"ObjectId",
        // "Amount", "Bogus"} writes Amount and then ObjectId, while Bogus matches no block and
        // writes nothing.
        if (fields.contains("Amount")) 
        {
            // A null Amount is written as a nil element. Otherwise the value goes through
            // writeCostElement rather than a plain number writer.
            if (epsfunding.isNull("Amount"))
                writeNilElement(ps, strPadding, "Amount", lineSeparator);
            else
                writeCostElement(ps, strPadding, 
                    "Amount", epsfunding.getAmount(), lineSeparator);
        }
        if (fields.contains("CreateDate")) 
        {
            // A non-null date is turned into text by formatDateTime and written as a string
            // element.
            if (epsfunding.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateDate", formatDateTime(epsfunding.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (epsfunding.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateUser", epsfunding.getCreateUser(), lineSeparator);
        }
        // This block has no isNull branch, so whatever getEPSId returns goes straight to
        // writeStringElement.
        if (fields.contains("EPSId")) 
        {
            writeStringElement(ps, strPadding, 
                "EPSId", epsfunding.getEPSId(), lineSeparator);
        }
        if (fields.contains("EPSName")) 
        {
            if (epsfunding.isNull("EPSName"))
                writeNilElement(ps, strPadding, "EPSName", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "EPSName", epsfunding.getEPSName(), lineSeparator);
        }
        if (fields.contains("EPSObjectId")) 
        {
            // EPSObjectId, FundingSourceObjectId and ObjectId are also written without a nil
            // branch.
            writeObjectIdElement(ps, strPadding, 
                "EPSObjectId", epsfunding.getEPSObjectId(), lineSeparator);
        }
        if (fields.contains("FundShare")) 
        {
            // A null FundShare gives a nil element. Otherwise the value is written with the
            // percent writer.
            if (epsfunding.isNull("FundShare"))
                writeNilElement(ps, strPadding, "FundShare", lineSeparator);
            else
                writePercentElement(ps, strPadding, 
                    "FundShare", epsfunding.getFundShare(), lineSeparator);
        }
        if (fields.contains("FundingSourceObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "FundingSourceObjectId", epsfunding.getFundingSourceObjectId(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (epsfunding.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateDate", formatDateTime(epsfunding.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (epsfunding.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateUser", epsfunding.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ObjectId", epsfunding.getObjectId(), lineSeparator);
        }
    }
    
    /**
     * These are the 11 names that writeBusinessObject tests, in the same order. A name added here
     * without a matching block is reported by getSupportedFields but never written, and a block
     * without an entry here is left out of that set.
     */
    private static final String[] columns = 
    { 
        "Amount", 
        "CreateDate", 
        "CreateUser", 
        "EPSId", 
        "EPSName", 
        "EPSObjectId", 
        "FundShare", 
        "FundingSourceObjectId", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "ObjectId" 
    };
    
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new set is built on each call, so a caller that changes the result leaves columns and
        // later calls untouched.
        Set<String> hs = new HashSet<String>();
        
        for (int i = 0; i < columns.length; i++)
            hs.add(columns[i]);
        
        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // No field is ignored. A new empty array is returned on each call.
        return new String[0];
    }
}
