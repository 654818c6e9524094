/*
 * Exports a ProjectThreshold business object to XML by overriding the hooks of the same-named
 * exporter in the objects package. getElementName and getObjectId supply the tag and the
 * identifier. writeBusinessObject writes any of the twenty-two names in fieldNames that the caller
 * requests, in a fixed order. Each value uses a writer that fits its kind: string, formatted
 * date-time, integer, double, boolean or object id. getSupportedFields reports those names, and
 * getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectThresholdExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectThresholdExporter
{
    /**
     * Passes the session and spacing cache to the parent; this subclass keeps no state of its own.
     */
    public ProjectThresholdExporter(Session session,
                                 SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * The cast requires a ProjectThreshold; any other BusinessObject throws ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject boSec)
      throws BusinessObjectException
    {
        return ((ProjectThreshold)boSec).getObjectId();
    }

    /**
     * Enclosing element tag; readers of the export depend on this exact text.
     */
    @Override
    protected String getElementName()
    {
        return "ProjectThreshold";
    }

    /**
     * The checks below run in case-sensitive alphabetical order, which is the same as fieldNames.
     * That is why OBSObjectId comes before ObjectId: 'B' (66) sorts before 'b' (98). Element order
     * never depends on how setFieldNames iterates. Names must match exactly, and unknown names are
     * dropped silently.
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
        // The fully qualified type is the same ProjectThreshold class that is imported above.
        com.pelsavia.integration.client.bo.object.ProjectThreshold pt = (com.pelsavia.integration.client.bo.object.ProjectThreshold)bo;

        // write field values
        
        if (setFieldNames.contains("CreateDate")) {
            // Nullable fields are tested with isNull first, so a missing value becomes
            // writeNilElement. Present dates are formatted with formatDateTime and written as
            // string elements.
            if (pt.isNull("CreateDate")) {
                writeNilElement(out, strSpace, "CreateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateDate",
                                          formatDateTime(pt.getCreateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("CreateUser")) {
            if (pt.isNull("CreateUser")) {
                writeNilElement(out, strSpace, "CreateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "CreateUser",
                                          pt.getCreateUser(), lineSeparator);
            }
        }
        // DetailToMonitor has no null test; it is turned into a primitive with intValue() and
        // written by writeIntElement. IssuePriority and Status follow the same pattern.
        if (setFieldNames.contains("DetailToMonitor")) {
            writeIntElement(out, strSpace, "DetailToMonitor",
                                          pt.getDetailToMonitor().intValue(), lineSeparator);
        }
        if (setFieldNames.contains("FromDate")) {
            if (pt.isNull("FromDate")) {
                writeNilElement(out, strSpace, "FromDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "FromDate",
                                          formatDateTime(pt.getFromDate()), lineSeparator);
            }
        }
        // The date expressions are nullable text, written separately from the FromDate and ToDate
        // values they sit beside.
        if (setFieldNames.contains("FromDateExpression")) {
            if (pt.isNull("FromDateExpression")) {
                writeNilElement(out, strSpace, "FromDateExpression", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "FromDateExpression",
                                          pt.getFromDateExpression(), lineSeparator);
            }
        }
        // IsBaseline is written straight to writeBooleanElement with no isNull test.
        if (setFieldNames.contains("IsBaseline")) {
            writeBooleanElement(out, strSpace, "IsBaseline",
                                          pt.getIsBaseline(), lineSeparator);
        }
        if (setFieldNames.contains("IssuePriority")) {
            writeIntElement(out, strSpace, "IssuePriority",
                                          pt.getIssuePriority().intValue(), lineSeparator);
        }
        if (setFieldNames.contains("LastUpdateDate")) {
            if (pt.isNull("LastUpdateDate")) {
                writeNilElement(out, strSpace, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateDate",
                                          formatDateTime(pt.getLastUpdateDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("LastUpdateUser")) {
            if (pt.isNull("LastUpdateUser")) {
                writeNilElement(out, strSpace, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "LastUpdateUser",
                                          pt.getLastUpdateUser(), lineSeparator);
            }
        }
        // LowerThreshold and UpperThreshold are nullable doubles; a present value goes to
        // writeDoubleElement.
        if (setFieldNames.contains("LowerThreshold")) {
            if (pt.isNull("LowerThreshold")) {
                writeNilElement(out, strSpace, "LowerThreshold", lineSeparator);
            } else {
                writeDoubleElement(out, strSpace, "LowerThreshold",
                                          pt.getLowerThreshold(), lineSeparator);
            }
        }
        // OBSObjectId, ObjectId, ProjectObjectId and ThresholdParameterObjectId are all written
        // through the object-id writer without an isNull test.
        if (setFieldNames.contains("OBSObjectId")) {
            writeObjectIdElement(out, strSpace, "OBSObjectId",
                                        pt.getOBSObjectId(), lineSeparator);
        }
        if (setFieldNames.contains("ObjectId")) {
            writeObjectIdElement(out, strSpace, "ObjectId",
                                        pt.getObjectId(), lineSeparator);
        }
        // ProjectId is a nullable string, separate from the ProjectObjectId reference written
        // next.
        if (setFieldNames.contains("ProjectId")) {
            if (pt.isNull("ProjectId")) {
                writeNilElement(out, strSpace, "ProjectId", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "ProjectId",
                                            pt.getProjectId(), lineSeparator);
            }
        }
        if (setFieldNames.contains("ProjectObjectId")) {
            writeObjectIdElement(out, strSpace, "ProjectObjectId",
                                        pt.getProjectObjectId(), lineSeparator);
        }
        if (setFieldNames.contains("Status")) {
            writeIntElement(out, strSpace, "Status",
                                          pt.getStatus().intValue(), lineSeparator);
        }
        if (setFieldNames.contains("ThresholdParameterObjectId")) {
            writeObjectIdElement(out, strSpace, "ThresholdParameterObjectId",
                                        pt.getThresholdParameterObjectId(), lineSeparator);
        }
        if (setFieldNames.contains("ToDate")) {
            if (pt.isNull("ToDate")) {
                writeNilElement(out, strSpace, "ToDate", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "ToDate",
                                          formatDateTime(pt.getToDate()), lineSeparator);
            }
        }
        if (setFieldNames.contains("ToDateExpression")) {
            if (pt.isNull("ToDateExpression")) {
                writeNilElement(out, strSpace, "ToDateExpression", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "ToDateExpression",
                                          pt.getToDateExpression(), lineSeparator);
            }
        }
        if (setFieldNames.contains("UpperThreshold")) {
            if (pt.isNull("UpperThreshold")) {
                writeNilElement(out, strSpace, "UpperThreshold", lineSeparator);
            } else {
                writeDoubleElement(out, strSpace, "UpperThreshold",
                                          pt.getUpperThreshold(), lineSeparator);
            }
        }
        // The three WBS fields are each nullable; the code and name are written as strings, and
        // the WBS reference uses the object-id writer.
        if (setFieldNames.contains("WBSCode")) {
            if (pt.isNull("WBSCode")) {
                writeNilElement(out, strSpace, "WBSCode", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "WBSCode",
                                          pt.getWBSCode(), lineSeparator);
            }
        }
        if (setFieldNames.contains("WBSName")) {
            if (pt.isNull("WBSName")) {
                writeNilElement(out, strSpace, "WBSName", lineSeparator);
            } else {
                writeStringElement(out, strSpace, "WBSName",
                                          pt.getWBSName(), lineSeparator);
            }
        }
        if (setFieldNames.contains("WBSObjectId")) {
            if (pt.isNull("WBSObjectId")) {
                writeNilElement(out, strSpace, "WBSObjectId", lineSeparator);
            } else {
                writeObjectIdElement(out, strSpace, "WBSObjectId",
                                            pt.getWBSObjectId(), lineSeparator);
            }
        }
    }

    /**
     * Builds a new set from fieldNames on every call, so the caller owns the result. Keep
     * fieldNames in step with writeBusinessObject so that every written field is advertised.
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
     * Twenty-two names, in the same case-sensitive alphabetical order that writeBusinessObject
     * uses.
     */
    private static final String[] fieldNames =
    {
        "CreateDate", "CreateUser", "DetailToMonitor", "FromDate", 
        "FromDateExpression", "IsBaseline", "IssuePriority", "LastUpdateDate", 
        "LastUpdateUser", "LowerThreshold", "OBSObjectId", "ObjectId", 
        "ProjectId", "ProjectObjectId", "Status", "ThresholdParameterObjectId", 
        "ToDate", "ToDateExpression", "UpperThreshold", "WBSCode", 
        "WBSName", "WBSObjectId" 
    };

    /**
     * Each call returns a new empty array, so no ProjectThreshold field is excluded from export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        String[] strIgnore = new String[0];
        return strIgnore;
    }
}
