package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Abstract class that can be extended, without the formatter, to export user licenses.
 */
public abstract class UserLicenseExporter extends BusinessObjectXmlExporter
{
    /**
     * Adds the specified formatter to this BusinessObjectXmlExporter.
     *
     * @param   session     The active <code>Session</code> object
     * @param   formatter   The <code>XMLFormatter</code> to use when
     *                      exporting data
     */
    protected UserLicenseExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Exports the UserLicense business objects to the specified stream according
     * to the parameters provided. 
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>UserLicense.getWritableFields</code>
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
        exportUserLicenses(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Exports the UserLicense business objects to the specified stream according
     * to the parameters provided.
     * <p>
     * Each UserLicense in the list returned from loading the database is exported.
     *
     * @param   ps          <code>PrintStream</code> where Business Object
     *                      information will be exported.
     * @param   fields      Fields to export. May be <code>null</code>. If
     *                      <code>null</code> is specified, the fields
     *                      returned from <code>UserLicense.getWritableFields</code>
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
    private void exportUserLicenses(PrintStream ps, String[] fields,
                        String sWhereClause, String sOrderBy)
                            throws ServerException, NetworkException,
                                            BusinessObjectException
    {
        // A missing session is reported before anything is written, so a bad call never leaves a
        // half-open root element on the stream.
        if(session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // Checked before the try block, because the finally clause calls flush on this stream and
        // would fail on null.
        if(ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // Null fields fall back to the writable fields of UserLicense. The two false flags differ
        // from the true, true passed by ProjectExporter; their meaning lies in resolveFields.
        Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                UserLicense.getWritableFields(),
                false, false);
                
        // The loader takes an array while writeObjects takes the set, so both forms of the same
        // resolved fields are kept.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        // The root start is written before the load, so a load failure leaves an opened root
        // without its close on the stream.
        try
        {
            // Write the root open element
            writeXmlHeader(ps);

            // The load uses the resolved field array rather than the caller's, so only validated
            // fields are requested.
            BOIterator<UserLicense> boi = session.getEnterpriseLoadManager().loadUserLicenses(fields,
                                                            sWhereClause, sOrderBy);

            // Process the UserLicense.
            writeObjects(ps, boi, 1, hsFields, null);
                                           
            // Write the root close element
            writeXmlFooter(ps);
        }
        finally
        {
            // Runs on success and on failure, so whatever was written before an exception still
            // reaches the stream.
            ps.flush();
        }
    }
}
