/*
 * Writes an ActivityStepTemplate business object as XML child elements by overriding the hooks of
 * the same-named exporter in the objects package. getElementName and getObjectId supply the tag
 * and the identifier. writeBusinessObject emits one element per requested field.
 * getSupportedFields advertises the eight field names that writeBusinessObject can emit, and
 * getIgnoredFields excludes none. The class keeps no instance state, so its output depends only on
 * the object and the field set passed in.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityStepTemplateExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityStepTemplateExporter
{
    /**
     * Hands the session and spacing cache straight to the parent exporter; nothing else is stored
     * here.
     */
    public ActivityStepTemplateExporter(Session session,
                                 SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * The cast means every object given to this exporter must be an ActivityStepTemplate; any
     * other BusinessObject subtype fails with ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((ActivityStepTemplate)boSec).getObjectId();
    }

    /**
     * Constant tag for the enclosing element; changing it changes the XML that any reader of this
     * export must expect.
     */
    @Override
    protected String getElementName()
    {
        return "ActivityStepTemplate";
    }

    /**
     * Output order is fixed by the sequence of checks below, not by the iteration order of
     * setFieldNames. Names must match exactly, including case. A name that is not tested here is
     * skipped silently, and an empty set writes nothing. strSpace and lineSeparator are passed
     * unchanged to every writer.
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
        ActivityStepTemplate ast = (ActivityStepTemplate)bo;

        // write field values
        
        if (setFieldNames.contains("CreateDate")) {
            // The audit fields can be null, so isNull is tested first and a missing value becomes
            // a writeNilElement call. Present dates go through formatDateTime and are written as
            // string elements.
            if (ast.isNull("CreateDate")) {
                writeNilElement(out, strSpace, "CreateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateDate",
                                          formatDateTime(ast.getCreateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("CreateUser")) {
            if (ast.isNull("CreateUser")) {
                writeNilElement(out, strSpace, "CreateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateUser",
                                          ast.getCreateUser(), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateDate")) {
            if (ast.isNull("LastUpdateDate")) {
                writeNilElement(out, strSpace, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateDate",
                                          formatDateTime(ast.getLastUpdateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateUser")) {
            if (ast.isNull("LastUpdateUser")) {
                writeNilElement(out, strSpace, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateUser",
                                          ast.getLastUpdateUser(), lineSeparator);
            }
        }
        // Name, ObjectId and SequenceNumber have no isNull test; their getter values go straight
        // to the writers.
        if (setFieldNames.contains("Name")) {
            writeStringElement(out, strSpace, "Name", ast.getName(), lineSeparator);
        }
        if (setFieldNames.contains("ObjectId")) {
            writeObjectIdElement(out, strSpace, "ObjectId",
                                        ast.getObjectId(), lineSeparator);
        }
        if (setFieldNames.contains("SequenceNumber")) {
            writeIntElement2(out, strSpace, "SequenceNumber",
                                          ast.getSequenceNumber(), lineSeparator);
        }
        // Unlike SequenceNumber, StepCount can be null and takes the nil branch; both integers are
        // written through writeIntElement2.
        if (setFieldNames.contains("StepCount")) {
            if (ast.isNull("StepCount")) {
                writeNilElement(out, strSpace, "StepCount", lineSeparator);
            } else {
                writeIntElement2(out, strSpace, "StepCount",
                                              ast.getStepCount(), lineSeparator);
            }
        }
    }

    /**
     * Builds a new HashSet from fieldNames on every call, so a caller may change the returned set
     * without affecting this exporter. A field added to writeBusinessObject is only advertised
     * once it is also added to fieldNames.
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
     * The eight emitted field names, listed in the same order as the checks in
     * writeBusinessObject.
     */
    private static final String[] fieldNames =
    {
        "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", 
        "Name", "ObjectId", "SequenceNumber", "StepCount" 
    };

    /**
     * Returns a new empty array on each call, meaning no field of this type is excluded from
     * export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        String[] strIgnore = new String[0];
        return strIgnore;
    }
}
