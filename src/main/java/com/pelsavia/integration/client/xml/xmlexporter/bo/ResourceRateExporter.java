/*
 * Writes the requested fields of one ResourceRate business object as XML elements, through helpers
 * inherited from ResourceRateBaseExporter. exportFields tests each known field name against the
 * caller's set in a fixed order that matches EXPORT_FIELDS. When isNull reports a value missing it
 * writes a nil element; otherwise it writes the getter's value, converting dates with
 * processXMLDate. getFields and getFieldsSet publish the same 16 names, so the static list and the
 * checks must change together.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceRateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRateExporter extends ResourceRateBaseExporter
{
    /**
     * Passes the session and spacing cache to the base exporter; this class keeps neither itself.
     */
    public ResourceRateExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casts to ResourceRate, so any other business object type fails with a ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((ResourceRate)bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Only names present in fields produce output, and the output order is fixed by the sequence
     * of checks rather than by the set. An empty set writes nothing, and unknown names are skipped
     * without error. For example, fields {"PricePerUnit3", "CreateUser"} writes CreateUser and
     * then PricePerUnit3, and if PricePerUnit3 is null it becomes a nil element.
     */
    @Override
    protected void exportFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String strPadding)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        ResourceRate resourcerate = (ResourceRate) bo;

        if (fields.contains("CreateDate")) {
            if (resourcerate.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcerate.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser")) {
            writeElement(ps, strPadding, "CreateUser", resourcerate.getCreateUser(),
                         m_sLineSeparator);
        }

        // Unlike CreateDate and LastUpdateDate, EffectiveDate has no isNull test, so whenever it
        // is selected its value goes straight through processXMLDate.
        if (fields.contains("EffectiveDate")) {
            writeElement(ps, strPadding, "EffectiveDate", processXMLDate(resourcerate.getEffectiveDate()),
                         m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate")) {
            if (resourcerate.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcerate.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser")) {
            writeElement(ps, strPadding, "LastUpdateUser", resourcerate.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if (fields.contains("MaxUnitsPerTime")) {
            if (resourcerate.isNull("MaxUnitsPerTime")) {
                writeNilElement(ps, strPadding, "MaxUnitsPerTime", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "MaxUnitsPerTime", resourcerate.getMaxUnitsPerTime(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ObjectId")) {
            writeElement(ps, strPadding, "ObjectId", resourcerate.getObjectId(),
                         m_sLineSeparator);
        }

        // The five price fields are handled identically, each with its own isNull test, so one
        // rate can export some tiers as values and others as nil elements.
        if (fields.contains("PricePerUnit")) {
            if (resourcerate.isNull("PricePerUnit")) {
                writeNilElement(ps, strPadding, "PricePerUnit", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "PricePerUnit", resourcerate.getPricePerUnit(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("PricePerUnit2")) {
            if (resourcerate.isNull("PricePerUnit2")) {
                writeNilElement(ps, strPadding, "PricePerUnit2", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "PricePerUnit2", resourcerate.getPricePerUnit2(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("PricePerUnit3")) {
            if (resourcerate.isNull("PricePerUnit3")) {
                writeNilElement(ps, strPadding, "PricePerUnit3", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "PricePerUnit3", resourcerate.getPricePerUnit3(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("PricePerUnit4")) {
            if (resourcerate.isNull("PricePerUnit4")) {
                writeNilElement(ps, strPadding, "PricePerUnit4", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "PricePerUnit4", resourcerate.getPricePerUnit4(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("PricePerUnit5")) {
            if (resourcerate.isNull("PricePerUnit5")) {
                writeNilElement(ps, strPadding, "PricePerUnit5", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "PricePerUnit5", resourcerate.getPricePerUnit5(),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("ResourceId")) {
            writeElement(ps, strPadding, "ResourceId", resourcerate.getResourceId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ResourceName")) {
            writeElement(ps, strPadding, "ResourceName", resourcerate.getResourceName(),
                         m_sLineSeparator);
        }

        // ResourceObjectId is written without an isNull test, unlike ShiftPeriodObjectId below.
        if (fields.contains("ResourceObjectId")) {
            writeElement(ps, strPadding, "ResourceObjectId", resourcerate.getResourceObjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ShiftPeriodObjectId")) {
            if (resourcerate.isNull("ShiftPeriodObjectId")) {
                writeNilElement(ps, strPadding, "ShiftPeriodObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ShiftPeriodObjectId", resourcerate.getShiftPeriodObjectId(),
                             m_sLineSeparator);
            }
        }
    }

    /**
     * Returns a new copy of the 16-entry EXPORT_FIELDS, so changes a caller makes to the array do
     * not reach the static list.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a fresh, unordered HashSet on every call; passing it to exportFields selects all 16
     * fields.
     */
    @Override
    public Set<String> getFieldsSet ()
    throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No fields are excluded for rates, so a new zero-length array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

    /**
     * Exportable field names, in the same alphabetical order as the checks in exportFields; a name
     * added here also needs a matching check there, or it is listed but never written.
     */
    private static final String[] EXPORT_FIELDS =
    {
        "CreateDate",
        "CreateUser",
        "EffectiveDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "MaxUnitsPerTime",
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "ShiftPeriodObjectId"
    };

    private static final String BONAME = "ResourceRate";

}
