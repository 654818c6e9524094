/*
 * Exports role teams as XML to a PrintStream. A private routine checks its inputs, resolves fields
 * against the supported and writable sets, writes the header, loads the matching teams and writes
 * them through writeObjects before the footer. The writeExtraDetails override adds a MemberRole
 * element for every role in each team. This triggers one extra role load per team.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class RoleTeamExporter extends BusinessObjectXmlExporter
{
  protected RoleTeamExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  public void export(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportRoleTeams(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportRoleTeams(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The resolved set replaces the caller's array so the team load and the output use the same
    // fields.
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), RoleTeam.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // If the team load, writing a team, or a per-team role load throws, the output has no
      // footer; the finally block still flushes it.
      writeXmlHeader(ps);

      BOIterator<RoleTeam> boi = session.getEnterpriseLoadManager().loadRoleTeams(fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      ps.flush();
    }
  }

  @Override
  protected void writeExtraDetails(PrintStream ps, BusinessObject bo, Set<String> fields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast relies on writeObjects passing back only the RoleTeam objects it was given from
    // loadRoleTeams.
    RoleTeam roleTeam = (RoleTeam) bo;

    // Child elements sit one spacing level deeper than the MemberRole tags. For example, with
    // iSpacingMultiple 2 the tags use level 2 and their children use level 3.
    String sPadding = getPadding(iSpacingMultiple + 1);
    // The three getters used below read only these fields, so this list must grow with any field
    // added to the MemberRole output.
    String[] fieldsToLoad = {"ObjectId", "Id", "Name"};

    // Write out the Id, Name and ObjectId of each role that belongs to this role team.
    BOIterator<Role> boiRoles = roleTeam.loadRoles(fieldsToLoad, null, null);
    // A team with no roles writes no MemberRole elements at all, rather than an empty wrapper.
    while (boiRoles.hasNext())
    {
      Role role = boiRoles.next();

      writeOpenTag(ps, iSpacingMultiple, "MemberRole");
      writeString(ps, sPadding, "Id", role.getId(), formatter);
      writeString(ps, sPadding, "Name", role.getName(), formatter);
      // ObjectId goes through writeValue while Id and Name go through writeString, matching their
      // non-string and string values.
      writeValue(ps, sPadding, "ObjectId", role.getObjectId(), formatter);
      writeCloseTag(ps, iSpacingMultiple, "MemberRole");
    }
  }
}
