package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for RoleTeam XML export. RoleTeam rows load globally, and each team's member roles are
 * written as nested elements.
 */
public abstract class RoleTeamBaseExporter extends BusinessObjectExporter
{
    protected RoleTeamBaseExporter(Session session, SpacingCache sc)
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
        // The parent argument is ignored here; RoleTeams are loaded through the global object
        // manager, filtered only by the where clause.
        processExportRoleTeams(psWithUTF8, null, fields, sWhereClause, sOrderBy);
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
        // A null objIds is the signal for a where-clause load, so an empty or missing array must
        // be rejected rather than passed on.
        if (objIds == null || objIds.length == 0)
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        
        processExportRoleTeams(psWithUTF8, objIds, fields, null, null);
    }

    private void processExportRoleTeams(PrintStream psWithUTF8,
                                        ObjectId[] objIds,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The checks come before writeHeader so that invalid input produces no partial output.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (psWithUTF8 == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        // The resulting set drives both the server load and the per-object field output, keeping
        // the two consistent.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), RoleTeam.getDefaultXMLExportFields(),
                                              false, false);
        
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            writeHeader(psWithUTF8);

            BOIterator<RoleTeam> boi;
            
            // A non-null objIds selects an ObjectId load; otherwise the where clause and order-by
            // go to the global manager.
            if (objIds != null)
                boi = RoleTeam.load(m_session, fields, objIds);
            else
                boi = m_session.getGlobalObjectManager().loadRoleTeams(fields, sWhereClause, sOrderBy);

            exportBusinessObjectCollection(psWithUTF8, boi, 1, hsFields, null);

            // The closing tag is skipped if an export call throws, but the stream is still
            // flushed.
            writeRootClosingTag(psWithUTF8);
        }
        finally
        {
            psWithUTF8.flush();
        }
    }

    /**
     * This method is called from the implementing class once all fields except
     * the special child objects have been output.
     * 
     * @param psWithUTF8 The output PrintStream. Note that this assumes the
     * stream is using UTF-8 encoding.
     * @param bo The BusinessObject to be output.
     * @param fields The union of fields that will be exported.
     * @param iSpacingMultiple The padding before each line will be the spacing
     * unit multiplied by this value.
     */    
    protected void exportSpecialChildObjects(PrintStream psWithUTF8,
                                             BusinessObject bo,
                                             Set<String> fields,
                                             int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // The caller must pass a RoleTeam; any other type fails this cast with ClassCastException.
        RoleTeam roleTeam = (RoleTeam)bo;

        // Child elements sit one level deeper than the MemberRole tag itself.
        String sPadding = getSpacing(iSpacingMultiple + 1);

        // This field list is fixed and ignores the caller's fields set. All three values are
        // needed for the elements written below.
        BOIterator<Role> boiRoles =

            roleTeam.loadRoles(new String[] {"ObjectId", "Id", "Name"}, null, null);

        // An empty team writes no MemberRole elements at all.
        while (boiRoles.hasNext())
        {
            Role role = boiRoles.next();

            writeOpeningTag(psWithUTF8, iSpacingMultiple, "MemberRole");
            
            writeElement(psWithUTF8, sPadding, "Id", role.getId(), m_sLineSeparator);
            writeElement(psWithUTF8, sPadding, "Name", role.getName(), m_sLineSeparator);
            writeElement(psWithUTF8, sPadding, "ObjectId", role.getObjectId(), m_sLineSeparator);

            writeClosingTag(psWithUTF8, iSpacingMultiple, "MemberRole");
        }
    }    
}
