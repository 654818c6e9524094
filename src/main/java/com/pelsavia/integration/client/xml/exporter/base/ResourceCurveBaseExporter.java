/*
 * Writes resource curves as XML to a PrintStream, chosen either by a where clause and order over
 * all curves or by a list of ObjectIds. Both public entry points pass into one private routine,
 * which checks the session and stream, settles the field list, writes the header, loads the curves
 * and exports them at spacing level 1. It then closes the root element and flushes the stream
 * whatever happens. An override of exportSpecialFields adds each curve's numeric values as a
 * nested Values element.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ResourceCurveBaseExporter extends BusinessObjectExporter
{
    protected ResourceCurveBaseExporter(Session session, SpacingCache sc)
	{
		super(session, sc);
	}

	/**
	 * The parent argument is not consulted; the where clause and order go to the session's global
	 * object manager.
	 */
	public void exportByWhereClause(PrintStream ps,
									BusinessObject parent,
									String[] fields,
									String sWhereClause,
									String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		processExportResourceCurves(ps, null, fields, sWhereClause, sOrderBy);
	}

	public void exportByObjectId(PrintStream ps,
								 String[] fields,
								 ObjectId[] objIds)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		// A null objIds is how the shared routine picks the where-clause path, so an empty or null
		// id list must stop here.
		if (objIds == null || objIds.length == 0)
		{
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		}

		processExportResourceCurves(ps, objIds, fields, null, null);
	}

	private void processExportResourceCurves(PrintStream ps,
											 ObjectId[] objIds,
											 String[] fields,
											 String sWhereClause,
											 String sOrderBy)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
		if (m_session == null)
		{
			throw new IllegalArgumentException("Session may not be null.");
		}

		if (ps == null)
		{
			throw new IllegalArgumentException("PrintStream may not be null.");
		}

	    Set<String> hsFields = validateFields(fields,
											  getFieldsSet(),
											  ResourceCurve.getDefaultXMLExportFields(),
											  false,
											  false);
		// Turning the validated set into an array makes the loader fetch the same fields that the
		// export is given as hsFields.
		fields = hsFields.toArray(new String[hsFields.size()]);

		BOIterator<ResourceCurve> boi;

		try
		{
			// The header is written before anything is loaded, so a load failure leaves a partial
			// document, which the finally block still flushes.
			writeHeader(ps);
		
			if (objIds != null)
			{
				boi = ResourceCurve.load(m_session, fields, objIds);
			}
			else
			{
				boi = m_session.getGlobalObjectManager().loadResourceCurves(fields, sWhereClause, sOrderBy);
			}
			
			exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

			writeRootClosingTag(ps);
		}
		finally
		{
			ps.flush();
		}
	}

    @Override
	protected void exportSpecialFields(PrintStream ps,
                                       BusinessObject bo,
                                       Set<String> fields,
                                       int iSpacingMultiple)
	throws ServerException,
		NetworkException,
		BusinessObjectException
	{
	    ResourceCurve resourcecurve = (ResourceCurve) bo;

        double[] curveValues = null;
        // If the curve values were not loaded, the FieldNotLoadedException is swallowed and the
        // curve simply has no Values element.
        try
        {
            curveValues = resourcecurve.getCurveValues();
            // An empty array writes no Values element at all. Otherwise three values {0.0, 0.5,
            // 1.0} become Value0, Value5 and Value10, one spacing level inside Values.
            if (curveValues.length > 0)
            {
                writeOpeningTag(ps, iSpacingMultiple, "Values");
                String sPadding = getSpacing(iSpacingMultiple + 1);
                for (int i=0; i<curveValues.length; i++)
                {
                    // value tags are numbered in steps of five
                    String sTag = "Value" + (i * 5);
                    writeElement(ps, sPadding, sTag, curveValues[i], m_sLineSeparator);
                }
                writeClosingTag(ps, iSpacingMultiple, "Values");
            }
        }
        catch (FieldNotLoadedException e)
        {
        }
	}
}
