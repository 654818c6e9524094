/*
 * Exports a FundingSource business object to XML through the hooks of the same-named exporter in
 * the objects package. Beyond the element tag and the object id, it also exposes the parent object
 * id through getParentObjectId. writeBusinessObject writes each of the nine names in fieldNames
 * when the caller requests it, in a fixed order. getSupportedFields returns those nine names, and
 * getIgnoredFields returns an empty list.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class FundingSourceExporter extends com.pelsavia.integration.client.xml.exporter.objects.FundingSourceExporter
{
    /**
     * Passes both arguments to the parent constructor; the subclass keeps nothing itself.
     */
    public FundingSourceExporter(Session session,
                                 SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * The cast requires a FundingSource; any other BusinessObject throws ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((FundingSource)boSec).getObjectId();
    }

    /**
     * Supplies the parent id of the same object, using the same cast as getObjectId.
     * writeBusinessObject also exports this value as the ParentObjectId element.
     */
    @Override
    protected ObjectId getParentObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((FundingSource)boSec).getParentObjectId();
    }

    /**
     * Element tag; the export format depends on this exact text.
     */
    @Override
    protected String getElementName()
    {
        return "FundingSource";
    }

    /**
     * The fully qualified cast names the same FundingSource class that is imported above. The
     * order of the checks below sets the element order and matches fieldNames. Requested names are
     * matched exactly, and names with no check are dropped silently.
     */
    @Override
    protected void
      writeBusinessObject(PrintStream out,
                          BusinessObject bo,
                          Set<String> setFieldNames,
                          String strSpace)
      throws ServerException, NetworkException,
      BusinessObjectException
    {
        com.pelsavia.integration.client.bo.object.FundingSource
          fs = (com.pelsavia.integration.client.bo.object.FundingSource)bo;

        // write field values
        
        if (setFieldNames.contains("CreateDate")) {
            // Nullable fields are tested with isNull first, so an absent value produces
            // writeNilElement rather than a call on the getter's result. Date values are converted
            // by formatDateTime before being written as strings.
            if (fs.isNull("CreateDate")) {
                writeNilElement(out, strSpace, "CreateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateDate",
                                          formatDateTime(fs.getCreateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("CreateUser")) {
            if (fs.isNull("CreateUser")) {
                writeNilElement(out, strSpace, "CreateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateUser",
                                          fs.getCreateUser(), lineSeparator);
            }
        }
        // Description is a nullable text field handled the same way as the audit fields.
        if (setFieldNames.contains("Description")) {
            if (fs.isNull("Description")) {
                writeNilElement(out, strSpace, "Description", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "Description",
                                          fs.getDescription(), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateDate")) {
            if (fs.isNull("LastUpdateDate")) {
                writeNilElement(out, strSpace, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateDate",
                                          formatDateTime(fs.getLastUpdateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateUser")) {
            if (fs.isNull("LastUpdateUser")) {
                writeNilElement(out, strSpace, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateUser",
                                          fs.getLastUpdateUser(), lineSeparator);
            }
        }
        // Name and ObjectId are written directly, with no isNull test.
        if (setFieldNames.contains("Name")) {
            writeStringElement(out, strSpace, "Name", fs.getName(), lineSeparator);
        }
        if (setFieldNames.contains("ObjectId")) {
            writeObjectIdElement(out, strSpace, "ObjectId",
                                        fs.getObjectId(), lineSeparator);
        }
        // ParentObjectId can be null, presumably for a source with no parent. A present value is
        // written through the object-id writer, and a null one as a nil element.
        if (setFieldNames.contains("ParentObjectId")) {
            if (fs.isNull("ParentObjectId")) {
                writeNilElement(out, strSpace, "ParentObjectId", lineSeparator);
            } else {
                writeObjectIdElement(out, strSpace, "ParentObjectId",
                                            fs.getParentObjectId(), lineSeparator);
            }
        }
        // SequenceNumber has no null test and is written with writeIntElement2.
        if (setFieldNames.contains("SequenceNumber")) {
            writeIntElement2(out, strSpace, "SequenceNumber",
                                          fs.getSequenceNumber(), lineSeparator);
        }
    }

    /**
     * Builds a new set from fieldNames each time, so the caller owns the result. A field added to
     * writeBusinessObject must be added to fieldNames to be reported.
     */
    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        Set<String> sName = new HashSet<String>();

        for (int i = 0; i < fieldNames.length; i++)
        {
            sName.add(fieldNames[i]);
        }

        return sName;
    }

    /**
     * Nine names, listed in the order writeBusinessObject writes them.
     */
    private static final String[] fieldNames =
    {
        "CreateDate", "CreateUser", "Description", "LastUpdateDate", 
        "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", 
        "SequenceNumber" 
    };

    /**
     * A fresh empty array on each call; no field is excluded.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        String[] strIgnore = new String[0];
        return strIgnore;
    }
}
