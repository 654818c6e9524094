/*
 * Writes the properties of one ResourceRate business object as elements on a PrintStream, through
 * the helpers inherited from ResourceRateBaseExporter. exportFields casts the object once and
 * walks a fixed sequence of checks in the same order as EXPORT_FIELDS. Nullable fields go to
 * writeNilElement when isNull reports no value, while the rest go straight to writeElement, with
 * dates first passed through processXMLDate. getFields and getFieldsSet expose the 16 names that
 * exportFields handles, as an array copy and as a new HashSet. getObjectId and getBOName return
 * the object's ID and the fixed name "ResourceRate".
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceRateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * BO Exporter for Resource Rate.
 *
 */
public class ResourceRateExporter extends ResourceRateBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code> object; used to get BO object(s) on
     * which to perform export.
     * @param sc <code>SpacingCache</code>; used for spacing in output.
     */
    public ResourceRateExporter(
        Session session,
        SpacingCache sc
    )
    {
        // Both arguments pass straight to the base constructor; this class keeps no instance state
        // of its own.
        super(session, sc);
    }

    /**
     * Gets object ID of the given object.
     *
     * @param bo object
     * @return object ID of the given object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast assumes a ResourceRate; any other BusinessObject raises ClassCastException.
        return ((ResourceRate)bo).getObjectId();
    }

    /**
     * Returns base exporter BO name; used for tag name in output.
     *
     * @return base exporter BO name; used for tag name in output
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Called internally to export the requested fields.
     *
     * @param ps output stream
     * @param bo object on which to get properties for export
     * @param fields fields to include in export
     * @param strPadding padding to insert into output
     * @throws ServerException on Server error
     * @throws NetworkException on transport error
     * @throws BusinessObjectException on BO error
     */
    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String>   fields,
        String        strPadding
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // A bo of the wrong type fails at this cast, before any output reaches ps.
        final ResourceRate resourcerate = (ResourceRate) bo;

        // The output order is fixed by these blocks, whatever order fields iterates in. Unknown
        // names are ignored, and an empty set writes nothing.
        if(fields.contains("CreateDate"))
		{
			if (resourcerate.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateDate",
									 processXMLDate(resourcerate.getCreateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("CreateUser"))
		{
			if (resourcerate.isNull("CreateUser"))
			{
				writeNilElement(ps, strPadding, "CreateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateUser",
									 resourcerate.getCreateUser(),
									 m_sLineSeparator);
			}
		}
        // EffectiveDate has no isNull test, so processXMLDate always receives getEffectiveDate()'s
        // result. ObjectId and ResourceObjectId below are likewise written without one.
        if(fields.contains("EffectiveDate"))
		{
			writeElement(ps, strPadding, "EffectiveDate",
									 processXMLDate(resourcerate.getEffectiveDate()),
									 m_sLineSeparator);
		}
        if(fields.contains("LastUpdateDate"))
		{
			if (resourcerate.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateDate",
									 processXMLDate(resourcerate.getLastUpdateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("LastUpdateUser"))
		{
			if (resourcerate.isNull("LastUpdateUser"))
			{
				writeNilElement(ps, strPadding, "LastUpdateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateUser",
									 resourcerate.getLastUpdateUser(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("MaxUnitsPerTime"))
		{
			if (resourcerate.isNull("MaxUnitsPerTime"))
			{
				writeNilElement(ps, strPadding, "MaxUnitsPerTime",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "MaxUnitsPerTime",
									 resourcerate.getMaxUnitsPerTime(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ObjectId"))
		{
			writeElement(ps, strPadding, "ObjectId",
									 resourcerate.getObjectId(),
									 m_sLineSeparator);
		}
        if(fields.contains("PricePerUnit"))
		{
			if (resourcerate.isNull("PricePerUnit"))
			{
				writeNilElement(ps, strPadding, "PricePerUnit",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PricePerUnit",
									 resourcerate.getPricePerUnit(),
									 m_sLineSeparator);
			}
		}
        // PricePerUnit through PricePerUnit5 are five separate properties, each with its own
        // isNull test and getter, so requesting one of them writes only that one.
        if(fields.contains("PricePerUnit2"))
		{
			if (resourcerate.isNull("PricePerUnit2"))
			{
				writeNilElement(ps, strPadding, "PricePerUnit2",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PricePerUnit2",
									 resourcerate.getPricePerUnit2(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("PricePerUnit3"))
		{
			if (resourcerate.isNull("PricePerUnit3"))
			{
				writeNilElement(ps, strPadding, "PricePerUnit3",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PricePerUnit3",
									 resourcerate.getPricePerUnit3(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("PricePerUnit4"))
		{
			if (resourcerate.isNull("PricePerUnit4"))
			{
				writeNilElement(ps, strPadding, "PricePerUnit4",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PricePerUnit4",
									 resourcerate.getPricePerUnit4(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("PricePerUnit5"))
		{
			if (resourcerate.isNull("PricePerUnit5"))
			{
				writeNilElement(ps, strPadding, "PricePerUnit5",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PricePerUnit5",
									 resourcerate.getPricePerUnit5(),
									 m_sLineSeparator);
			}
		}
        // Here ResourceId and ResourceName do get an isNull test, unlike in ResourceHourExporter,
        // where both are written directly.
        if(fields.contains("ResourceId"))
		{
			if (resourcerate.isNull("ResourceId"))
			{
				writeNilElement(ps, strPadding, "ResourceId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ResourceId",
									 resourcerate.getResourceId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ResourceName"))
		{
			if (resourcerate.isNull("ResourceName"))
			{
				writeNilElement(ps, strPadding, "ResourceName",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ResourceName",
									 resourcerate.getResourceName(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ResourceObjectId"))
		{
			writeElement(ps, strPadding, "ResourceObjectId",
									 resourcerate.getResourceObjectId(),
									 m_sLineSeparator);
		}
        // ShiftPeriodObjectId is the last block. A new field added to EXPORT_FIELDS also needs a
        // block here, or requesting it writes nothing.
        if(fields.contains("ShiftPeriodObjectId"))
		{
			if (resourcerate.isNull("ShiftPeriodObjectId"))
			{
				writeNilElement(ps, strPadding, "ShiftPeriodObjectId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ShiftPeriodObjectId",
									 resourcerate.getShiftPeriodObjectId(),
									 m_sLineSeparator);
			}
		}
    }

    /**
     * Called internally to get the fields ignored in export; none here.
     *
     * @return fields ignored in export
     */
    protected String[] getIgnoredFields()
    {
        // A new empty array is returned on every call instead of null.
        return new String[] {};
    }

    /**
     * List of fields available for export.
     */
    private static final String[] EXPORT_FIELDS = new String[]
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
        "ShiftPeriodObjectId",


    };

    /**
     * The copy keeps callers from changing the static EXPORT_FIELDS. It holds 16 names, and the
     * two blank lines after the trailing comma add no elements.
     */
    public String[] getFields()
    {
        String[] fields = null;
        // Taking the length once sizes the new array and bounds the copy, so the two always agree.
        final int iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS,
                         0,
                         fields,
                         0,
                         iNumFields);
        return fields;
    }

    /**
     * Returns a new HashSet on every call, so callers may change it freely. It has no defined
     * order; passing it to exportFields requests all 16 fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
              hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * BO name.
     */
    private static final String BONAME = "ResourceRate";
}
