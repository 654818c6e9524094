/*
 * Exports ActivityStepTemplateItem records that match a where clause and order to a PrintStream as
 * XML, and adds each object's UDF fields. The public method delegates to a private routine. That
 * routine rejects a null session or stream, reduces the requested fields with validateFields,
 * writes the header, loads the items through the session's load manager, and exports the
 * collection before closing the root element. Its last validateFields flag is true, unlike the
 * other exporters in this package that pass false for both. The exportSpecialFields override
 * supplies the extra per-object output.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 Abstract base class for exporting ActivityStepTemplateItem objects.
*/
public abstract class ActivityStepTemplateItemBaseExporter
    extends BusinessObjectExporter
{
    /**
     Constructs a new ActivityStepTemplateItemBaseExporter onto a given 
     Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected ActivityStepTemplateItemBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    public void exportByWhereClause(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        processExportActivityStepTemplateItems(
            ps, 
            fields, 
            sWhereClause, 
            sOrderBy
            );
    }

    private void processExportActivityStepTemplateItems(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
         // Both checks run before anything is written, so bad arguments leave the stream
         // untouched.
         if (m_session == null)
             throw new IllegalArgumentException("Session may not be null.");

         if (ps == null)
             throw new IllegalArgumentException("PrintStream may not be null.");

         Set<String> hsFields = validateFields(
             fields,
             this.getFieldsSet(),
             ActivityStepTemplateItem.getWritableFields(),
             false,
             true
             );

         // The loaded fields come from the validated set, converted to an array in that set's
         // iteration order.
         fields = hsFields.toArray(new String[hsFields.size()]);

         try
         {
             // Output starts before the query runs; a load failure leaves a header with no
             // matching root close.
             writeHeader(ps);

             BOIterator<ActivityStepTemplateItem> boi
                 = m_session.getEnterpriseLoadManager().loadActivityStepTemplateItems(
                     fields, 
                     sWhereClause, 
                     sOrderBy
                     );

             exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

             writeRootClosingTag(ps);
         }
         finally
         {
             // Runs on success and on failure alike, so partial output is not held back in the
             // stream's buffer.
             ps.flush();
         }
    }

    /*
     Override to export the UDF fields of the ActivityStepTemplateItem.
    */
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacingMultiple
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        // The field set passed in is not consulted, so UDF output is written at the given spacing
        // level no matter which fields were requested.
        exportUDFFields(ps, bo, iSpacingMultiple);
    }
}
