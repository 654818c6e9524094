package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UDFValueExporter extends AbstractXMLExporter
{
    protected UDFValueExporter( Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>UDFValue</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      Ignored; the values are loaded by the where clause only.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>UDFValue</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param sWhereClause Optional expression to provide custom search capability
        *                    that is equivalent to a WHERE clause in a SQL statement.
        *
        * @param sOrderBy    Optional string that specifies the sort order of the
        *                    objects.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByWhereClause(
    PrintStream			ps,
    BusinessObject		parent,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The parent is ignored
        exportUDFValues( ps, (ObjectId[]) null, fields, sWhereClause, sOrderBy);
    }

    /**
        * Exports <code>UDFValue</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>UDFValue</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param objIds      An array of <code>ObjectIds</code> that
        *                    identify the objects to load.
        *                    This cannot be null or of zero length.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
      */
    @Override
    public void exportByObjectIds(
    PrintStream			ps,
    String[]			fields,
    ObjectId[]			objIds )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // An empty id array is rejected because a null objIds means a where-clause load in
        // exportUDFValues.
        if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
        exportUDFValues( ps, objIds, fields, null, null );
    }

    // Core implementations of the public export methods
    private void exportUDFValues(
    PrintStream			ps,
    ObjectId[]			objIds,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Validation comes before the header, so a failed call leaves the stream unwritten.
        if ( session == null )
      throw new IllegalArgumentException("Session may not be null.");

        if ( ps == null )
      throw new IllegalArgumentException("PrintStream may not be null.");

        // Both flags are false, like the other exporters without child codes or spreads.
        Set<String> hsFields = selectFields(
        fields,
        getSupportedFields(),
        UDFValue.getDefaultXMLExportFields(),
        false, false );

        // The load is given the resolved field set, not the caller's possibly null array.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
      writeXmlHeader(ps);
      BOIterator<UDFValue> boi;
      if ( objIds != null )
      {
          boi = UDFValue.load( session, fields, objIds );
      }
      else
      {
          // With no ids, values come from the enterprise load manager, filtered only by the where
          // clause.
          boi = session.getEnterpriseLoadManager().loadUDFValues(
        fields, sWhereClause, sOrderBy );
      }

      exportAll(ps, boi, 1, hsFields, null );
      writeRootClose(ps);
        }
        finally
      {
            // The flush runs even after an exception; closing the stream is left to the caller.
            ps.flush();
      }
    }
}
