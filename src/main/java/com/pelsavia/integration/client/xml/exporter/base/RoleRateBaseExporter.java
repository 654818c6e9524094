package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for RoleRate XML export. RoleRate rows are reached either by ObjectId or through a single
 * parent Role, never through a global where-clause query.
 */
public abstract class RoleRateBaseExporter extends BusinessObjectExporter
{
    protected RoleRateBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Outputs the XML for all instances that match the fields in the provided
     * where clause.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param parent The parent of the objects contained within the BOIterator.
     * Will be null if the parent is unknown or if the object being output
     * has no parent (like an EPS for example).
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param sWhereClause The where clause that dictates which objects are
     * returned. Null can be passed to pull all records.
     * @param sOrderBy The order that the records will be returned.
     */    
    public void exportByWhereClause(PrintStream psWithUTF8,
                                    BusinessObject parent,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {                
        // A null parent also fails this instanceof test, so a where-clause export always needs a
        // Role. The where clause and order-by are never passed on; the parent alone picks the
        // record.
        if (!(parent instanceof Role))
            throw new BusinessObjectException("Only Role objects may be specified as the parent.");
        
        // Passing null objIds selects the parent-Role branch in processExportRoleRates.
        processExportRoleRates(psWithUTF8, null, (Role)parent, fields);
    }

    /**
     * Outputs the XML for each specified instance. The union of fields specified
     * for the each instance will be retrieved. A null value will result in the
     * default fields for the given BusinessObject being retrieved.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     * @param objIds The object ids belonging to the BusinessObjects being
     * exported.
     */
    public void exportByObjectId(PrintStream psWithUTF8,
                                 String[] fields,
                                 ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // An empty array is rejected here because a null objIds is what downstream code reads as
        // "load from parent Role".
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportRoleRates(psWithUTF8, objIds, null, fields);
    }

    /**
     * Processes the logic to export RoleRate instances.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param objIds The object ids of the RoleRate instances to export. Object
     * ids will only be specified if exporting by object ids. Otherwise, set
     * this value to null.
     * @param parentRole The parent Role of the RoleRate instances. Needs to 
     * be specified only if exporting by where clause. Set to null if exporting
     * by object ids.
     * @param fields The fields to retrieve. A null value will result in the default
     * fields for the given BusinessObject being retrieved.
     */    
    private void processExportRoleRates(PrintStream psWithUTF8,
                                        ObjectId[] objIds,
                                        Role parentRole,
                                        String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
    {        
        // Both checks run before any output, so a failed precondition never leaves a half-written
        // document.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The validated set is used twice: as an array for the load call and as a set for the
        // exporter, so both see the same fields.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), RoleRate.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            // The two branches are exclusive: a non-null objIds wins and parentRole is then
            // unused.
            if (objIds != null)
            {
                BOIterator<RoleRate> boi = RoleRate.load(m_session, fields, objIds);
                exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);
            }
            else
            {
                // Only one RoleRate is loaded per Role, and it is written as a single element
                // rather than iterated.
                RoleRate rolerate = parentRole.loadRoleRate(fields);

                exportBusinessObject(psWithUTF8, 1, rolerate, hsFields, null);
            }

            // The root closing tag is written only on success. The finally block still flushes
            // whatever was written, so a failure can leave unterminated XML on the stream.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }
}
