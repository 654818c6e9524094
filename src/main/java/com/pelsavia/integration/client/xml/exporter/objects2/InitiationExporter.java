/*
 * Exports an Initiation business object to XML by overriding the hooks of the same-named exporter
 * in the objects package. getElementName and getObjectId provide the tag and the identifier.
 * writeBusinessObject walks a fixed sequence of seventeen field checks and writes each one the
 * caller asked for, using a writer that fits the value's kind: string, formatted date-time,
 * integer, boolean or object id. getSupportedFields reports the same seventeen names from
 * fieldNames, and getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class InitiationExporter extends com.pelsavia.integration.client.xml.exporter.objects.InitiationExporter
{
    /**
     * Forwards the session and spacing cache to the parent; the subclass adds no state.
     */
    public InitiationExporter(Session session,
                                 SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * The object must be an Initiation, otherwise the cast throws ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((Initiation)boSec).getObjectId();
    }

    /**
     * Tag of the enclosing element; consumers of the export match on this string.
     */
    @Override
    protected String getElementName()
    {
        return "Initiation";
    }

    /**
     * Output order follows the checks below, not the order of setFieldNames, and matches
     * fieldNames. Names must match exactly, including case. Unrequested or unknown names produce
     * no output, so an empty set writes nothing.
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
        // The local i is the cast object; it is unrelated to the loop counter i in
        // getSupportedFields.
        Initiation i = (Initiation)bo;

        // write field values
        
        if (setFieldNames.contains("CreateDate")) {
            // Most fields here can be null: isNull is checked first and a missing value becomes
            // writeNilElement. Present dates are formatted with formatDateTime and written as
            // strings.
            if (i.isNull("CreateDate")) {
                writeNilElement(out, strSpace, "CreateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateDate",
                                          formatDateTime(i.getCreateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("CreateUser")) {
            if (i.isNull("CreateUser")) {
                writeNilElement(out, strSpace, "CreateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateUser",
                                          i.getCreateUser(), lineSeparator);
            }
        }
        if (setFieldNames.contains("CurrentStageName")) {
            if (i.isNull("CurrentStageName")) {
                writeNilElement(out, strSpace, "CurrentStageName", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CurrentStageName",
                                          i.getCurrentStageName(), lineSeparator);
            }
        }
        // CurrentStageNumber is a nullable integer written with writeIntElement2.
        if (setFieldNames.contains("CurrentStageNumber")) {
            if (i.isNull("CurrentStageNumber")) {
                writeNilElement(out, strSpace, "CurrentStageNumber", lineSeparator);
            } else {
                writeIntElement2(out, strSpace, "CurrentStageNumber",
                                              i.getCurrentStageNumber(), lineSeparator);
            }
        }
        if (setFieldNames.contains("InitiatedDate")) {
            if (i.isNull("InitiatedDate")) {
                writeNilElement(out, strSpace, "InitiatedDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "InitiatedDate",
                                          formatDateTime(i.getInitiatedDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("InitiatorName")) {
            if (i.isNull("InitiatorName")) {
                writeNilElement(out, strSpace, "InitiatorName", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "InitiatorName",
                                          i.getInitiatorName(), lineSeparator);
            }
        }
        // InitiatorObjectId is a nullable reference, so a present value goes through the object-id
        // writer.
        if (setFieldNames.contains("InitiatorObjectId")) {
            if (i.isNull("InitiatorObjectId")) {
                writeNilElement(out, strSpace, "InitiatorObjectId", lineSeparator);
            } else {
                writeObjectIdElement(out, strSpace, "InitiatorObjectId",
                                            i.getInitiatorObjectId(), lineSeparator);
            }
        }
        // IsBaseline has no isNull test; its getter value goes straight to writeBooleanElement.
        if (setFieldNames.contains("IsBaseline")) {
            writeBooleanElement(out, strSpace, "IsBaseline",
                                          i.getIsBaseline(), lineSeparator);
        }
        if (setFieldNames.contains("LastUpdateDate")) {
            if (i.isNull("LastUpdateDate")) {
                writeNilElement(out, strSpace, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateDate",
                                          formatDateTime(i.getLastUpdateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateUser")) {
            if (i.isNull("LastUpdateUser")) {
                writeNilElement(out, strSpace, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateUser",
                                          i.getLastUpdateUser(), lineSeparator);
            }
        }
        // In this exporter, Name and ObjectId are also guarded by isNull, so either one can come
        // out as a nil element.
        if (setFieldNames.contains("Name")) {
            if (i.isNull("Name")) {
                writeNilElement(out, strSpace, "Name", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "Name",
                                          i.getName(), lineSeparator);
            }
        }
        if (setFieldNames.contains("ObjectId")) {
            if (i.isNull("ObjectId")) {
                writeNilElement(out, strSpace, "ObjectId", lineSeparator);
            } else {
                writeObjectIdElement(out, strSpace, "ObjectId",
                                            i.getObjectId(), lineSeparator);
            }
        }
        // ProcessFlag, like IsBaseline, is written directly as a boolean with no null test.
        if (setFieldNames.contains("ProcessFlag")) {
            writeBooleanElement(out, strSpace, "ProcessFlag",
                                          i.getProcessFlag(), lineSeparator);
        }
        if (setFieldNames.contains("ProjectObjectId")) {
            if (i.isNull("ProjectObjectId")) {
                writeNilElement(out, strSpace, "ProjectObjectId", lineSeparator);
            } else {
                writeObjectIdElement(out, strSpace, "ProjectObjectId",
                                            i.getProjectObjectId(), lineSeparator);
            }
        }
        // StageModifiedFlag is the one boolean guarded by isNull, so it can come out as a nil
        // element.
        if (setFieldNames.contains("StageModifiedFlag")) {
            if (i.isNull("StageModifiedFlag")) {
                writeNilElement(out, strSpace, "StageModifiedFlag", lineSeparator);
            } else {
                writeBooleanElement(out, strSpace, "StageModifiedFlag",
                                              i.getStageModifiedFlag(), lineSeparator);
            }
        }
        // Status has no null test. Its getter result is turned into a primitive with intValue()
        // and written by writeIntElement, not writeIntElement2.
        if (setFieldNames.contains("Status")) {
            writeIntElement(out, strSpace, "Status",
                                          i.getStatus().intValue(), lineSeparator);
        }
        // WorkflowTemplateId is nullable and is written as a string element, not through the
        // object-id writer.
        if (setFieldNames.contains("WorkflowTemplateId")) {
            if (i.isNull("WorkflowTemplateId")) {
                writeNilElement(out, strSpace, "WorkflowTemplateId", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "WorkflowTemplateId",
                                            i.getWorkflowTemplateId(), lineSeparator);
            }
        }
    }

    /**
     * Builds a new HashSet from fieldNames on every call, so callers may change it freely. A field
     * added to writeBusinessObject must also be added to fieldNames to be advertised.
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
     * Seventeen names, in the same order as the checks in writeBusinessObject; that order is
     * case-sensitive alphabetical.
     */
    private static final String[] fieldNames =
    {
        "CreateDate", "CreateUser", "CurrentStageName", "CurrentStageNumber", 
        "InitiatedDate", "InitiatorName", "InitiatorObjectId", "IsBaseline", 
        "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", 
        "ProcessFlag", "ProjectObjectId", "StageModifiedFlag", "Status", 
        "WorkflowTemplateId" 
    };

    /**
     * Returns a new empty array per call: no Initiation field is excluded.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        String[] strIgnore = new String[0];
        return strIgnore;
    }
}
