package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export a list of
 * ResourceCurve objects.
 */
public abstract class ResourceCurveExporter extends BusinessObjectXmlExporter
{
    /**
     * Adds the specified formatter to this BusinessObjectXmlExporter.
     *
     * @param   session     The active <code>Session</code> object
     * @param   formatter   The <code>XMLFormatter</code> to use when
     *                      exporting data
     */
    protected ResourceCurveExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the Resource Curve business objects to the specified stream according
     * to the parameters provided. 
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceCurve.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    @Override
    public void export(PrintStream ps, String[] fields, String sWhereClause,
                        String sOrderBy) throws ServerException,
                                                            NetworkException,
                                                            BusinessObjectException
    {
        exportResourceCurves(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports the ResourceCurve business objects to the specified stream according
     * to the parameters provided.
     * <p>
     * Each ResourceCurve in the list returned from loading the database is exported.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>ResourceCurve.getWritableFields</code>
     *                      will be exported.
     * @param   sWhereClause   Where clause to use to narrow the business
     *                      object list. May be <code>null</code>.
     * @param   sOrderBy    Order by clause to use to specify the business
     *                      object order. May be <code>null</code>.
     * @exception ServerException
     *                      Error occurred on the server
     * @exception NetworkException
     *                      Error occurred during network transmission
     * @exception BusinessObjectException
     *                      A general BusinessObject framework exception has occurred.
     */
    private void exportResourceCurves(PrintStream ps, String[] fields,
                        String sWhereClause, String sOrderBy)
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // Rejected before any output, so no partial root element is written.
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // Checked outside the try block, because the finally clause flushes this stream.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Null fields fall back to ResourceCurve.getWritableFields(). The curve values themselves
        // come from getCurveValues in writeDetails, not from this field list.
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                ResourceCurve.getWritableFields(),
                false, false);
                
        // The loader needs an array while writeObjects needs the set; both hold the same resolved
        // fields.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            BOIterator<ResourceCurve> boi = session.getEnterpriseLoadManager().loadResourceCurves(fields,
                                                            sWhereClause, sOrderBy);

            // Process the ResourceCurve.
            writeObjects(ps, boi, 1, hsFields, null);
                                           
            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Flushes whatever was written, even when the load or write throws.
            ps.flush();
        }
    }

    /**
     * Writes the curve values of the specified business object to the print stream.
     *
     * @param	ps		 	<code>PrintStream</code> where Business Object information will
     * 						be exported.
     * @param	bo		 	Business Object to export.
     * @param   fields      Set of Strings containing the list of fields to export
     * @param 	iSpacingMultiple 	The whitespace indent spacing multiple.
     * @exception ServerException 	Error occurred on the server
     * @exception NetworkException 	Error occurred during network transmission
     * @exception BusinessObjectException 	A general BusinessObject framework exception has occurred.
     */
    @Override
    protected void writeDetails(PrintStream ps, BusinessObject bo,
                        Set<String> fields, int iSpacingMultiple) throws ServerException,
                                            NetworkException, BusinessObjectException
    {
        // The cast holds because writeObjects here iterates only ResourceCurve objects.
        ResourceCurve resourceCurve = (ResourceCurve)bo;

        try
        {
            // When the curve values were not loaded, the catch below drops the whole Values block
            // without an error.
            double[] curveValues = resourceCurve.getCurveValues();
            // An empty array writes nothing at all, not even an empty Values element.
            if(curveValues.length > 0)
            {
                writeOpenTag(ps, iSpacingMultiple, "Values");
                String sPadding = getPadding(iSpacingMultiple + 1);
                for(int i = 0; i < curveValues.length; i++)
                {
                    // Tag suffixes step by 5 from the index, so values 0, 1, 2 become Value0,
                    // Value5, Value10. Readers of the output depend on these names.
                    String sTag = "Value" + (i * 5);
                    writeDoubleElement(ps, sPadding, sTag, curveValues[i], lineSeparator);
                }
                writeCloseTag(ps, iSpacingMultiple, "Values");
            }
        }
        catch(FieldNotLoadedException fnle)
        {
        }
    }
}
