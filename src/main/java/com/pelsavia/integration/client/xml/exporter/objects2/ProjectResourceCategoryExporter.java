/*
 * Writes ProjectResourceCategory business objects as XML elements by overriding hooks of the
 * same-named exporter in the objects package. The object carries only audit fields, a name and its
 * ObjectId. writeBusinessObject emits each requested field in a fixed order through the inherited
 * helpers. getSupportedFields and getIgnoredFields report six writable fields and no ignored ones.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceCategoryExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectResourceCategoryExporter
{
  public ProjectResourceCategoryExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast throws ClassCastException if the object is not a ProjectResourceCategory.
    return ((ProjectResourceCategory)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ProjectResourceCategory";
  }

  /**
   * Only fields present in the set are written, always in the order of the blocks below. The four
   * audit fields write a nil element when unset, and Name and ObjectId are written unguarded. For
   * example, fields {"ObjectId","CreateUser"} with CreateUser unset writes a nil CreateUser and
   * then ObjectId.
   */
  @Override
  protected void writeBusinessObject(PrintStream printStream, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectResourceCategory category = (ProjectResourceCategory)bo;

    if (fields.contains("CreateDate"))
    {
      if (category.isNull("CreateDate")) {
        writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
      }
      else {
        // The create date is converted with formatDateTime before being written as text.
        writeStringElement(printStream, strPadding, "CreateDate", formatDateTime(category.getCreateDate()), lineSeparator);
      }
    }if (fields.contains("CreateUser"))
    {
      if (category.isNull("CreateUser")) {
        writeNilElement(printStream, strPadding, "CreateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "CreateUser", category.getCreateUser(), lineSeparator);
      }
    }if (fields.contains("LastUpdateDate"))
    {
      if (category.isNull("LastUpdateDate")) {
        writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateDate", formatDateTime(category.getLastUpdateDate()), lineSeparator);
      }
    }if (fields.contains("LastUpdateUser"))
    {
      if (category.isNull("LastUpdateUser")) {
        writeNilElement(printStream, strPadding, "LastUpdateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateUser", category.getLastUpdateUser(), lineSeparator);
      }
    }if (fields.contains("Name"))
    {
      // Name has no isNull check, unlike the audit fields above.
      writeStringElement(printStream, strPadding, "Name", category.getName(), lineSeparator);
    }
    if (fields.contains("ObjectId"))
      writeObjectIdElement(printStream, strPadding, "ObjectId", category.getObjectId(), lineSeparator);
  }

  /**
   * Must stay in step with the field tests in writeBusinessObject, since these are the names
   * reported as supported.
   */
  private static final String[] fieldNames = { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId" };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Copies the array into a fresh HashSet on every call, so the static array cannot be changed
    // through the result.
    Set<String> supportedFields = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) {
      supportedFields.add(fieldNames[i]);
    }
    return supportedFields;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array means nothing is skipped for this object type.
    return new String[0];
  }
}
