/*
 * Writes one Role business object as XML child elements through hooks of the inherited exporter
 * from the objects package. Besides the element name and identity, it also supplies a parent
 * identity through getParentObjectId. writeBusinessObject emits each requested field in a fixed
 * order, writing nil elements for the fields it checks with isNull. The eleven names in fieldNames
 * feed getSupportedFields.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleExporter extends com.pelsavia.integration.client.xml.exporter.objects.RoleExporter
{

  public RoleExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Casts to Role to read the identity; any other type raises a ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((Role)bo).getObjectId();
  }

  /**
   * Supplies the parent role's identity straight from the getter. ParentObjectId is treated as
   * nullable in writeBusinessObject, so this returns whatever getParentObjectId gives for a role
   * without a parent.
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((Role)bo).getParentObjectId();
  }

  /**
   * Tag written around each role's fields.
   */
  @Override
  protected String getElementName()
  {
    return "Role";
  }

  /**
   * Writes only requested fields, in the order below regardless of the set's order; an empty set
   * writes nothing and unknown names are skipped.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    Role role = (Role)bo;

    // CalculateCostFromUnits has no nil branch, so when requested it is always written as a
    // boolean element.
    if (requestedFields.contains("CalculateCostFromUnits"))
    {
      writeBooleanElement(out, strPadding, "CalculateCostFromUnits", role
          .getCalculateCostFromUnits(),
          lineSeparator);
    }

    if (requestedFields.contains("CreateDate"))
    {
      if (role.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            role.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (role.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser",
            role.getCreateUser(), lineSeparator);
    }

    if (requestedFields.contains("Id"))
    {
      writeStringElement(out, strPadding, "Id", role.getId(), lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (role.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            role.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      writeStringElement(out, strPadding, "LastUpdateUser", role
          .getLastUpdateUser(), lineSeparator);
    }

    if (requestedFields.contains("Name"))
    {
      writeStringElement(out, strPadding, "Name", role.getName(),
          lineSeparator);
    }

    if (requestedFields.contains("ObjectId"))
    {
      writeObjectIdElement(out, strPadding, "ObjectId", role.getObjectId(),
          lineSeparator);
    }

    // A null parent becomes a nil element, so top-level roles still produce a ParentObjectId tag
    // when it is requested.
    if (requestedFields.contains("ParentObjectId"))
    {
      if (role.isNull("ParentObjectId"))
        writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ParentObjectId", role
            .getParentObjectId(), lineSeparator);
    }

    // Responsibilities is the one free-text field here guarded by isNull, yielding a nil element
    // when unset.
    if (requestedFields.contains("Responsibilities"))
    {
      if (role.isNull("Responsibilities"))
        writeNilElement(out, strPadding, "Responsibilities", lineSeparator);
      else
        writeStringElement(out, strPadding, "Responsibilities", role
            .getResponsibilities(), lineSeparator);
    }
    
    // SequenceNumber is handed unconverted to writeIntElement2.
    if (requestedFields.contains("SequenceNumber"))
    {
      writeIntElement2(out, strPadding, "SequenceNumber", role.getSequenceNumber(), lineSeparator);
    }

  }

  /**
   * Eleven names that must stay in step with the branches of writeBusinessObject, or a field is
   * written but not advertised, or advertised but never written.
   */
  private static final String[] fieldNames = new String[] { "CalculateCostFromUnits", "CreateDate",
    "CreateUser", "Id", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId",
	"Responsibilities", "SequenceNumber" };

  /**
   * Fresh HashSet per call, so callers may change it without affecting fieldNames.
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
   * Empty array each call: no Role field is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
