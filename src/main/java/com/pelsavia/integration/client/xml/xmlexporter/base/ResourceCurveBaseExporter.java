package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * ResourceCurve exporter base class. Note that this class should not be
 * instantiated directly because BusinessObjectExporter defines more methods 
 * than needed for exporting resource curve, including importing of objects 
 * from XML. 
 */
public abstract class ResourceCurveBaseExporter
    extends BusinessObjectExporter
{
    /** 
     * Constructor with specified session.
     * @param session the Session object
     */
    protected ResourceCurveBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /** 
     * Export all resource curves that meet the where-clause criteria.
     * The xml is sent to an output stream.
     *
     * @param ps  the PrintStream object to which the xml is sent
     * @param fields  list of field names, such as 
     *                <code>{"Id", "Name", "ObjectId"}</code>
     * @param sWhereClause  field based criteria 
     * @param sOrderBy  field based sorting criteria
     *
     * @exception ServerException  if a server error was thrown
     * @exception NetworkException  if a network error was thrown
     * @exception BusinessObjectException  if a field could not be accessed
     */
    public void
    exportByWhereClause(PrintStream ps,
                        String[] fields,
                        String sWhereClause,
                        String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        processExportResourceCurves(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Common method to perform the task of exporting business objects based
     * on a where clause, by invoking the EnterpriseLoadManager, and passing
     * the results to the process method to create the XML.
     * 
     * @param ps the PrintStream to which the XML is written
     * @param fields the list of fields to include, or <code>null</code>
     *        to use all top level business object fields
     * @param sWhereClause the where clause or <code>null</code> to include
     *        all business objects.
     * @param sOrderBy order by clause or <code>null</code> to order
     *        by Id & ObjectId
     * 
     * @throws ServerException if a server error occurred
     * @throws NetworkException if there was a network error
     * @throws BusinessObjectException if there was a business object error
     */
    private void
    processExportResourceCurves(PrintStream ps,
                                String[] fields,
                                String sWhereClause,
                                String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // validate the session, print stream and fields
        if (m_session == null)
        {
            // The session and stream are checked before any output is written.
            throw new IllegalArgumentException(
                        "Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException(
                        "PrintStream may not be null.");
        }

        // The field names are validated against the known fields and the writable fields of the
        // resource curve; the same set is used for loading and writing.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ResourceCurve.getWritableFields(),
                                              false,
                                              false);
        // The array sent to the load manager is rebuilt from the validated set.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before loading, so a load failure leaves a partial document.
            writeHeader(ps);

            BOIterator<ResourceCurve> boi = 
                m_session.getEnterpriseLoadManager().loadResourceCurves(fields,
                                                   sWhereClause,
                                                   sOrderBy);
            // Spacing level 1 puts each curve one step inside the root; the curve values are added
            // through exportSpecialFields.
            exportBusinessObjectCollection(ps,
                                           boi,
                                           1,
                                           hsFields,
                                           null);
            // The root element is closed only when the export finishes without an exception.
            writeRootClosingTag(ps);
        }
        finally
        {
            // The flush runs even on failure; the caller owns the stream, which is not closed
            // here.
            ps.flush();
        }
    }

    /**
     * Exports the curve values of the given resource curve, if loaded.
     * 
     * @param ps the PrintStream to which the xml is written
     * @param bo the ResourceCurve object whose values will be exported
     * @param fields set of fields to export
     * @param iSpacingMultiple initial spacing
     *
     * @throws ServerException if a server error occurred
     * @throws NetworkException if there was a network error
     * @throws BusinessObjectException if there was a data access error
     */
    protected void
    exportSpecialFields(PrintStream ps,
                        BusinessObject bo,
                        Set<String> fields,
                        int iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ResourceCurve resourcecurve = (ResourceCurve)bo;
        
        try
        {
            // This throws FieldNotLoadedException when the curve values were not among the loaded
            // fields; the catch below turns that into no output.
            double[] curveValues = resourcecurve.getCurveValues();
            
            // An empty array writes nothing, not even an empty Values element.
            if (curveValues.length > 0)
            {
                writeOpeningTag(ps, iSpacingMultiple, "Values");

                // The individual values sit one spacing level deeper than the Values element.
                String sPadding = getSpacing(iSpacingMultiple + 1);
                
                // write out the curve values, tagged in steps of 5
                for (int i = 0;  i < curveValues.length; i++)
                {
                    // Element names advance in steps of 5 by array index, for example index 0
                    // gives Value0, index 3 gives Value15 and index 20 gives Value100.
                    String sTag = "Value" + (i*5);
                    writeElement(ps, 
                                 sPadding,
                                 sTag, 
                                 curveValues[i], 
                                 m_sLineSeparator);
                }

                writeClosingTag(ps, iSpacingMultiple, "Values");
            }
        }
        catch (FieldNotLoadedException e)
        {
            // do nothing
        }
    }
}
