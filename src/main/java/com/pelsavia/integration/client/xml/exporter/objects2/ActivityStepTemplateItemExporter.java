/*
 * Serializes one activity step template item as XML child elements onto a PrintStream, emitting
 * only the fields the caller names. writeBusinessObject tests each requested name against a fixed
 * alphabetical list and writes the matching element. It writes a nil element for fields that have
 * an isNull check and report null. getSupportedFields exposes the same ten names held in
 * fieldNames, so a new field needs both an entry there and a matching branch in
 * writeBusinessObject to be exported. getIgnoredFields reports the one UDF name that
 * writeBusinessObject never writes.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class used to serialize objects of the type 
 * <code>com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem</code>
 * to the output stream of a <code>PrintStream</code> object.
 * <p/>
 * <blockquote><pre style="font-size:smaller">
 * The following data members contained in the <code>ActivityStepTemplateItem</code> object 
 * are not supported by this class.
 *
 *   <code>UDFTypesAssigned</code>
 *</pre></blockquote>
 */
public class ActivityStepTemplateItemExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityStepTemplateItemExporter 
{
    // See base class.
    public ActivityStepTemplateItemExporter
        (Session session, SpacingCache spacingCache)
    {
        // Passes the session and spacing cache straight to the superclass; the only per-instance
        // state this subclass adds is the udfTypes array.
        super(session, spacingCache);
    }

    // See base class.
    @Override
    protected ObjectId getObjectId
        (BusinessObject obj)
            throws BusinessObjectException
    {
        // The cast has no type check, so a BusinessObject of any other class raises
        // ClassCastException here instead of returning an id.
        return ((ActivityStepTemplateItem) obj).getObjectId();
    }

    // See base class.
    @Override
    protected String getElementName()
    {
        // The element name is a fixed literal that matches the class this exporter casts to.
        return "ActivityStepTemplateItem";
    }

    // See base class.
    @Override
    protected void writeBusinessObject
        (PrintStream ps, BusinessObject obj, Set<String> fields,
         String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the same unchecked cast as in getObjectId, and every branch below reads through
        // bo. Elements come out in the order of these tests, not the iteration order of the fields
        // set, and a name that no test matches is skipped without error. For example, fields =
        // {"Weight", "Name"} writes Name and then Weight (or a nil Weight), and skips the other
        // eight fields.
        ActivityStepTemplateItem bo = (ActivityStepTemplateItem) obj;

        // This field has no isNull branch, so when it is requested the element is written straight
        // from the getter's value.
        if (fields.contains("ActivityStepTemplateObjectId"))
            writeObjectIdElement(ps, strPadding, "ActivityStepTemplateObjectId",
                                 bo.getActivityStepTemplateObjectId(),
                                 lineSeparator);

        if (fields.contains("CreateDate"))
        {
            // The isNull key is the same string as the requested field name. The date passes
            // through formatDateTime only when a value exists, so a null date never reaches the
            // formatter.
            if (bo.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateDate",
                                   formatDateTime(bo.getCreateDate()),
                                   lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (bo.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "CreateUser",
                                   bo.getCreateUser(), lineSeparator);
        }

        if (fields.contains("Description"))
        {
            if (bo.isNull("Description"))
                writeNilElement(ps, strPadding, "Description", lineSeparator);
            else
                writeStringElement(ps, strPadding, "Description",
                                   bo.getDescription(), lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (bo.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateDate",
                                   formatDateTime(bo.getLastUpdateDate()),
                                   lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (bo.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, "LastUpdateUser",
                                   bo.getLastUpdateUser(), lineSeparator);
        }

        // Name, ObjectId and SequenceNumber are written without a nil branch, unlike the audit
        // date and user fields before them.
        if (fields.contains("Name"))
            writeStringElement(ps, strPadding, "Name", bo.getName(),
                               lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(ps, strPadding, "ObjectId", bo.getObjectId(),
                                 lineSeparator);

        // SequenceNumber goes through writeIntElement, while Weight below goes through
        // writeDoubleElement.
        if (fields.contains("SequenceNumber"))
            writeIntElement(ps, strPadding, "SequenceNumber",
                                       bo.getSequenceNumber(), lineSeparator);

        if (fields.contains("Weight"))
        {
            // A null Weight becomes a nil element rather than a numeric value.
            if (bo.isNull("Weight"))
                writeNilElement(ps, strPadding, "Weight", lineSeparator);
            else
                writeDoubleElement(ps, strPadding, "Weight",
                                   bo.getWeight(), lineSeparator);
        }
    }

    /**
     * An array containing the names of the fields currently supported by this
     * XML exporter class.
     */
    private static final String[] fieldNames =
    {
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

    // See base class.
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A fresh HashSet is built on every call, so a caller that adds or removes names cannot
        // change fieldNames or what later calls return. With ten distinct names, the set holds 10
        // entries.
        Set<String> hs = new HashSet<String>();

        for (int iter = 0; iter < fieldNames.length; iter++)
            hs.add(fieldNames[iter]);

        return hs;
    }

    /**
     * A private array containing the names of any UDF (User Defined Fields)
     * related fields.
     */
    private final String[] udfTypes =
    {
        "UDFTypesAssigned",
    };

    // See base class.
    @Override
    protected String[] getIgnoredFields()
    {
        // Return a copy of the UDF related field names.

        int iNumFields = udfTypes.length;
        String[] fields = new String[iNumFields];

        // Copying udfTypes means a caller that edits the returned array cannot change this
        // instance's list of ignored fields; with one entry, the result has length 1.
        System.arraycopy(udfTypes, 0, fields, 0, iNumFields);

        return fields;
    }
}
