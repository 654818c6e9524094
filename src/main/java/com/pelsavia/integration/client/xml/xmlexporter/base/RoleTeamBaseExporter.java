package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for exporting role teams as XML, each followed by the roles that belong to it.
 */
public abstract class RoleTeamBaseExporter
       extends BusinessObjectExporter
{
    protected RoleTeamBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports RoleTeam business objects based on the specified query criteria.
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the fields to export.
     * @param sWhereClause  the "where clause".
     * @param sOrderBy      the "order by" clause.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportByWhereClause(PrintStream ps,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy)
                  throws ServerException,
                         NetworkException,
                         BusinessObjectException
    {
        // All work is done in the private helper so the null checks and the flush in its finally
        // block apply to every call.
        processExportRoleTeams(ps, fields, sWhereClause, sOrderBy);
    }

    /**
     * Helper method for exportByWhereClause(...).
     * 
     * @param ps            the <code>PrintStream</code>.
     * @param fields        the set of fields to export.
     * @param sWhereClause  the "where clause".
     * @param sOrderBy      the "order by" clause.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    private void processExportRoleTeams(PrintStream ps,
                                        String[] fields,
                                        String sWhereClause,
                                        String sOrderBy)
                 throws ServerException,
                        NetworkException,
                        BusinessObjectException
    {
        // Checked before anything is written, so a missing session fails without leaving a partial
        // document on the stream.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
        
        // The requested fields are checked against this exporter's field set and the writable role
        // team fields, with UDF handling left off.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              RoleTeam.getWritableFields(),
                                              false,  /*booleanSkipUDF*/
                                              false); /*booleanAutoLoadUDFIds*/
        // The load below takes an array; turning the set back into one drops duplicate field
        // names.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
            // The header goes out before the load, so a failed load leaves a header with no
            // closing root tag.
            writeHeader(ps);
            
            BOIterator<RoleTeam> boi = m_session.getEnterpriseLoadManager().loadRoleTeams(fields, sWhereClause, sOrderBy);
            // Member roles are written through exportSpecialChildObjects while each team is
            // exported.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            writeRootClosingTag(ps);
        }
        finally
        {
            // Runs even on failure, so any partial output reaches the stream.
            ps.flush();
        }
    }
    
    /**
     * This function exports the RoleTeam object's Roles
     * 
     * @param ps                 the object's "root" <code>PrintStream</code>.
     * @param bo                 the parent <code>BusinessObject</code> instance.
     * @param fields             the fields to write out.
     * @param iSpacingMultiple   the indent multiple.
     * @throws BusinessObjectException 
     * @throws NetworkException 
     * @throws ServerException 
     */
    protected void exportSpecialChildObjects(PrintStream ps,
                                             BusinessObject bo,
                                             Set<String> fields,
                                             int iSpacingMultiple) throws ServerException, NetworkException, BusinessObjectException
    {
    	 // The cast throws ClassCastException if this exporter is handed anything but a RoleTeam.
    	 RoleTeam roleTeam = (RoleTeam)bo;
         // Export each member role underneath the role team
         String sPadding = getSpacing(iSpacingMultiple + 1);
         
         // Only these three fields are loaded because only they are written below; a new element
         // needs its field added here too.
         BOIterator<Role> boiRoles = roleTeam.loadRoles(new String[] { "ObjectId", "Id", "Name" }, null, null);
         // A team with no roles writes no MemberRole elements at all, not an empty wrapper.
         while(boiRoles.hasNext())
         {
        	Role role = boiRoles.next();
         	// The wrapper sits at the caller's indent while its children use one extra level of
         	// padding.
         	writeOpeningTag(ps, iSpacingMultiple, "MemberRole");
         	writeElement(ps, sPadding, "Id", role.getId(), m_sLineSeparator);
         	writeElement(ps, sPadding, "Name", role.getName(), m_sLineSeparator);
         	// The element order Id, Name, ObjectId differs from the load order and is what appears
         	// in the output.
         	writeElement(ps, sPadding, "ObjectId", role.getObjectId(), m_sLineSeparator);
         	writeClosingTag(ps, iSpacingMultiple, "MemberRole");
         }
    }
}
