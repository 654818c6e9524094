/*
 * Writes one ActivityOwner business object as XML child elements by overriding hooks of the
 * inherited exporter from the objects package. getElementName gives the tag and getObjectId gives
 * the identity. writeBusinessObject emits one element for each requested field in a fixed order.
 * getSupportedFields advertises the same eight names held in fieldNames, so the list and the if
 * blocks must stay in step. No state is kept between calls beyond the static name list.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityOwnerExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityOwnerExporter
{

  public ActivityOwnerExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Casts the generic object to ActivityOwner and reads its identity, so passing any other
   * business object type fails with a ClassCastException instead of returning a wrong id.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ActivityOwner)bo).getObjectId();
  }

  /**
   * The returned string is the XML tag written for each object, so renaming it changes the
   * produced document, not just this class.
   */
  @Override
  protected String getElementName()
  {
    return "ActivityOwner";
  }

  /**
   * Output order follows these if blocks, not the iteration order of requestedFields, so a set
   * holding CreateDate and ActivityObjectId still writes ActivityObjectId first. Names are matched
   * case-sensitively and exactly. An empty set writes nothing, and names not tested here are
   * silently skipped.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityOwner activityowner = (ActivityOwner)bo;

    // isNull is checked before the getter, so a missing value becomes a nil element rather than a
    // call to getActivityObjectId on an empty field.
    if (requestedFields.contains("ActivityObjectId"))
    {
      if (activityowner.isNull("ActivityObjectId"))
        writeNilElement(out, strPadding, "ActivityObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ActivityObjectId", 
            activityowner.getActivityObjectId(),
            lineSeparator);
    }

    // Dates are turned into text by the inherited formatDateTime and then written as ordinary
    // string elements; there is no separate date element writer.
    if (requestedFields.contains("CreateDate"))
    {
      if (activityowner.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            activityowner.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (activityowner.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", activityowner
            .getCreateUser(),
            lineSeparator);
    }

    // IsBaseline has no nil branch, so whenever it is requested its value always comes from
    // getIsBaseline.
    if (requestedFields.contains("IsBaseline"))
    {
      writeBooleanElement(out, strPadding, "IsBaseline", activityowner
          .getIsBaseline(),
          lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (activityowner.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            activityowner.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      if (activityowner.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", activityowner
            .getLastUpdateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("ProjectObjectId"))
    {
      if (activityowner.isNull("ProjectObjectId"))
        writeNilElement(out, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ProjectObjectId", activityowner
            .getProjectObjectId(), lineSeparator);
    }

    if (requestedFields.contains("UserObjectId"))
    {
      if (activityowner.isNull("UserObjectId"))
        writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "UserObjectId", activityowner
            .getUserObjectId(), lineSeparator);
    }

  }

  /**
   * Must name exactly the fields tested in writeBusinessObject. A name only here is advertised but
   * never written, and a name only there is written but never advertised.
   */
  private static final String[] fieldNames = new String[] { 
	"ActivityObjectId", "CreateDate", "CreateUser", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ProjectObjectId", "UserObjectId"
	};

  /**
   * Builds a new HashSet on every call, so a caller that adds or removes entries does not affect
   * fieldNames or later calls.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for( int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    return hs;
  }

  /**
   * Returns a new empty array each time, meaning no field of this object is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
