/*
 * Exports users as XML to a PrintStream and nests each user's resource requests inside that user's
 * element. The export entry delegates to a private routine that checks the session and stream,
 * resolves fields, loads users, and writes header, users and footer in that order. The
 * writeExtraDetails override adds the resource request block and tells three cases apart: a
 * request list that was not loaded, one that is null, and one that has entries. The stream is
 * flushed in a finally block on every exit.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class UserExporter extends BusinessObjectXmlExporter
{
  protected UserExporter(
    Session     session, 
    XMLFormatter formatter)
  {
    super(session, formatter);
  }


  @Override
  public void export(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    exportUsers(ps, fields, sWhereClause, sOrderBy);
  }

  private void exportUsers(
    PrintStream ps, 
    String[]    fields, 
    String      sWhereClause, 
    String      sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // Verify parameters.
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // Clean and merge the fields with the file format criteria
    Set<String> hsFields = resolveFields(
      fields, 
      getSupportedFields(), 
      User.getWritableFields(), 
      false, 
      false);

    // Converted to an array for the load call; the Set itself is what writeObjects receives.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeXmlHeader(ps);

      BOIterator<User> boi = session.getEnterpriseLoadManager().loadUsers(
        fields, sWhereClause, sOrderBy);

      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Delivers partial output even when loading or writing throws, and does not close the
      // stream.
      ps.flush();
    }
  }

  /**
   * Overrides the superclass hook to add a ResourceRequests block for each user; hsFields is not
   * consulted, so the block's presence depends only on what getResourceRequests returns or throws.
   */
  @Override
  protected void writeExtraDetails(
    PrintStream     ps, 
    BusinessObject bo, 
    Set<String>     hsFields, 
    int             iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The cast assumes every object passed in is a User; any other type throws ClassCastException.
    User user = (User)bo;

    try
    {
      // Resource Requests
      ResourceRequest[] resourceRequests = user.getResourceRequests();

      // A null list is written as a nil element rather than an empty pair of tags, so readers can
      // tell null apart from an empty array, which still produces an open and close tag with
      // nothing between them.
      if (resourceRequests == null)
      {
        // The nil element takes a padding string rather than a spacing multiple, so the padding is
        // built here from the same level.
        String sPadding = getPadding(iSpacingMultiple);
        writeNilElement(ps, sPadding, "ResourceRequests", lineSeparator);
      }
      else
      {
        // Each request is indented one level deeper than the enclosing tags; for example, at
        // multiple 2 with three requests, the open and close tags sit at level 2 and all three
        // requests sit at level 3.
        writeOpenTag(ps, iSpacingMultiple, "ResourceRequests");
        
        for (int i = 0; i < resourceRequests.length; i++)
        {
          writeResourceRequest(ps, resourceRequests[i], iSpacingMultiple + 1);
        }

        // Written at the same spacing multiple as the open tag so that the pair lines up.
        writeCloseTag(ps, iSpacingMultiple, "ResourceRequests");
      }
    }
    catch (FieldNotLoadedException e)
    {
      // Resource requests were not loaded; nothing to write.
    }
  }
}
