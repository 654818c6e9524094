/*
 * Writes one project funding record as XML child elements, covering only the fields the caller
 * asked for. writeBusinessObject emits them in a fixed alphabetical order. The amount, fund share
 * and dates become nil elements when unset, dates are formatted as date-time strings, and ids,
 * flags and user names go through their typed writers. getSupportedFields lists the same names the
 * write method tests, and getElementName and getObjectId give the element tag and the record's id.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** Concrete ProjectFunding writer for the exporter package (objects and objects2 have only abstract ones); field writing as in the xmlexporter version. */
class ProjectFundingWriter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectFundingExporter
{

  /**
   * The spacing cache is handed to the base exporter unchanged.
   */
  ProjectFundingWriter(Session session, SpacingCache formatter)
  {
    super(session, formatter);
  }
  
  

  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    // The cast means only ProjectFunding objects may be passed; anything else throws
    // ClassCastException.
    return ((ProjectFunding)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ProjectFunding";
  }

  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    ProjectFunding projectfunding = (ProjectFunding)bo;

    // Each block runs only if the field was requested, so an unrequested field leaves no element
    // at all, and the order of the blocks is the order of elements in the output.
    if ( fields.contains("Amount"))
    {
       // A null amount becomes a nil element rather than an empty or zero one, so an absent amount
       // and a zero amount stay distinguishable.
       if (projectfunding.isNull("Amount"))
          writeNilElement(out, padding, "Amount", lineSeparator);
       else
       writeCostElement(out, padding, "Amount", projectfunding.getAmount(), lineSeparator);
    }

    // Dates are written as formatted date-time text through the string writer, not as a separate
    // date element type.
    if ( fields.contains("CreateDate"))
    {
       if (projectfunding.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDateTime(projectfunding.getCreateDate()), lineSeparator);
    }

    // No null check here: the value goes straight to the string writer.
    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", projectfunding.getCreateUser(), lineSeparator);

    if ( fields.contains("FundShare"))
    {
       if (projectfunding.isNull("FundShare"))
          writeNilElement(out, padding, "FundShare", lineSeparator);
       else
       writePercentElement(out, padding, "FundShare", projectfunding.getFundShare(), lineSeparator);
    }

    if ( fields.contains("FundingSourceObjectId"))
        writeObjectIdElement(out, padding, "FundingSourceObjectId", projectfunding.getFundingSourceObjectId(), lineSeparator);

    if ( fields.contains("IsBaseline"))
        writeBooleanElement(out, padding, "IsBaseline", projectfunding.getIsBaseline(), lineSeparator);

    if ( fields.contains("LastUpdateDate"))
    {
       if (projectfunding.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDateTime(projectfunding.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", projectfunding.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("ObjectId"))
        writeObjectIdElement(out, padding, "ObjectId", projectfunding.getObjectId(), lineSeparator);

    if ( fields.contains("ProjectId"))
        writeStringElement(out, padding, "ProjectId", projectfunding.getProjectId(), lineSeparator);

    if ( fields.contains("ProjectObjectId"))
        writeObjectIdElement(out, padding, "ProjectObjectId", projectfunding.getProjectObjectId(), lineSeparator);
  }

  /**
   * Must list the same names tested in writeBusinessObject; a field missing here would not be
   * reported as supported.
   */
  private final static String[] fieldNames =
  {


    "Amount",
    "CreateDate",
    "CreateUser",
    "FundShare",
    "FundingSourceObjectId",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // A fresh set is built on each call, so callers may change it freely.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  @Override
  protected String[] getIgnoredFields()
  {
    return new String[] { };
  }
}
