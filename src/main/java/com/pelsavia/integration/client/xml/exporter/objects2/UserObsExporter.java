/*
 * Writes UserOBS business objects as XML by overriding the hooks of the objects-package
 * UserOBSExporter it extends, which receives the session and spacing cache and supplies the line
 * separator and writers. writeBusinessObject emits the requested fields in the alphabetical order
 * of fieldNames. getSupportedFields returns those 10 names, and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserObsExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.UserOBSExporter
{
  public UserObsExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The unchecked cast throws ClassCastException for any object that is not a UserOBS.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((UserOBS)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "UserOBS";
  }

  /**
   * Writes only names found in the caller's set, in the order of the tests below. For example,
   * fields {UserName, OBSName} gives OBSName first, then UserName. Names not tested here are
   * skipped, and an empty set writes nothing.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    UserOBS userobs = (UserOBS)bo;
    // Text and date fields ask isNull first, so a missing value is written as a nil element.
    if(fields.contains("CreateDate"))
    {
      if(userobs.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(userobs.getCreateDate()), lineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      if(userobs.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", userobs.getCreateUser(), lineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
      if(userobs.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(userobs.getLastUpdateDate()), lineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      if(userobs.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", userobs.getLastUpdateUser(), lineSeparator);
    }
    if(fields.contains("OBSName"))
    {
      if(userobs.isNull("OBSName"))
        writeNilElement(ps, strPadding, "OBSName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "OBSName", userobs.getOBSName(), lineSeparator);
    }
    // OBSObjectId, ProjectProfileObjectId and UserObjectId have no isNull test and go straight to
    // writeObjectIdElement when requested.
    if(fields.contains("OBSObjectId"))
      writeObjectIdElement(ps, strPadding, "OBSObjectId", userobs.getOBSObjectId(), lineSeparator);
    if(fields.contains("ProfileName"))
    {
      if(userobs.isNull("ProfileName"))
        writeNilElement(ps, strPadding, "ProfileName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ProfileName", userobs.getProfileName(), lineSeparator);
    }
    if(fields.contains("ProjectProfileObjectId"))
      writeObjectIdElement(ps, strPadding, "ProjectProfileObjectId", userobs.getProjectProfileObjectId(), lineSeparator);
    if(fields.contains("UserName"))
    {
      if(userobs.isNull("UserName"))
        writeNilElement(ps, strPadding, "UserName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "UserName", userobs.getUserName(), lineSeparator);
    }
    if(fields.contains("UserObjectId"))
      writeObjectIdElement(ps, strPadding, "UserObjectId", userobs.getUserObjectId(), lineSeparator);
  }

  /**
   * Holds 10 distinct names in the same order as the tests in writeBusinessObject.
   */
  private static final String fieldNames[] = {
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "OBSName", "OBSObjectId", "ProfileName", "ProjectProfileObjectId", "UserName", "UserObjectId"
  };

  /**
   * Copies fieldNames into a new HashSet on each call, so the caller owns the returned set.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);

    return hs;
  }

  /**
   * A new empty array on each call: no UserOBS field is excluded.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
