package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ThresholdParameterBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports the fields of a ThresholdParameter to XML.
 */
public class ThresholdParameterExporter extends ThresholdParameterBaseExporter
{
  /**
   * Name of the source business object
   */
  private static final String BONAME = "ThresholdParameter";

  /**
   * Constructor
   *
   * @param session the session to use
   * @param sc      cache of spacing Strings
   */
  public ThresholdParameterExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast is unchecked, so passing any object other than a ThresholdParameter throws
   * ClassCastException.
   */
  @Override
  protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((com.pelsavia.integration.client.bo.object.ThresholdParameter) bo).getObjectId();
  }

  /**
   * Getter for source BO name
   *
   * @return source BO name
   */
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Create the XML for from a ThresholdParameter and write it to the
   * provided PrintStream. Only the fields named in the provided Set
   * will be included in the XML. The XML is
   * indented with the provided strPadding.
   *
   * @param ps a PrintStream to write the XML to
   * @param bo the object to create the XML from
   * @param fields only elements representing the fields named in the set will be written
   * @param strPadding XML pre-indentation formatting (white space)
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The object is cast up front, so a wrong type fails before any element is written, even for
    // an empty field set.
    com.pelsavia.integration.client.bo.object.ThresholdParameter thresholdparameter = (com.pelsavia.integration.client.bo.object.ThresholdParameter) bo;
    // Only fields named in the set are written, always in this fixed order regardless of how the
    // set iterates; an empty set produces no output.
    if (fields.contains("CreateDate"))
    {
      // A null field is written as a nil element instead of being left out, so every requested
      // field produces one element.
      if (thresholdparameter.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(thresholdparameter.getCreateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (thresholdparameter.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser", thresholdparameter.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (thresholdparameter.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(thresholdparameter.getLastUpdateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (thresholdparameter.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser", thresholdparameter.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("Name"))
    {
      if (thresholdparameter.isNull("Name"))
      {
        writeNilElement(ps, strPadding, "Name", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "Name", thresholdparameter.getName(), m_sLineSeparator);
      }
    }

    if (fields.contains("ObjectId"))
    {
      if (thresholdparameter.isNull("ObjectId"))
      {
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ObjectId", thresholdparameter.getObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("Type"))
    {
      if (thresholdparameter.isNull("Type"))
      {
        writeNilElement(ps, strPadding, "Type", m_sLineSeparator);
      }
      else
      {
        // Type is an enum and is written through writeEnumElement using its int value. The isNull
        // check above must come first, since intValue would be called on the value returned by
        // getType.
        writeEnumElement(ps, strPadding, "Type", thresholdparameter.getType().intValue(), m_sLineSeparator);
      }
    }
  }

  /**
   * List of XML fields to write for this element when exporting *
   */
  private static final String[] EXPORT_FIELDS = {
                                                "CreateDate",
                                                "CreateUser",
                                                "LastUpdateDate",
                                                "LastUpdateUser",
                                                "Name",
                                                "ObjectId",
                                                "Type"
  };

  /**
   * Returns a list of the fields that are written for this element
   *
   * @return array of strings containing the names of the fields
   */
  @Override
  public String[] getFields()
  {
    // Hands back a copy so that callers cannot change the shared EXPORT_FIELDS array.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }

  /**
   * Returns a Set of the fields that are written for this element - used to
   * determine if the exporter should include data for a specific field.
   *
   * @return a Set of Strings containing the names of the fields to export
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   */
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // Each call returns a new mutable set holding exactly the names in EXPORT_FIELDS.
    Set<String> hs = new HashSet<>();

    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);

    return hs;
  }

  /**
   * List of object fields that should be ignored by this exporter
   *
   * @return the fields that should be ignored, return empty array if none
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // Returns an empty array, never null.
    return new String[0];
  }
}
