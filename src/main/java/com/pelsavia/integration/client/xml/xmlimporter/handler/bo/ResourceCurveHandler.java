/*
 * Imports resource curves matched by name, with an empty filter key. A curve whose matched
 * database record has IsDefault set true is neither created nor updated, so default curves keep
 * their stored values.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

public class ResourceCurveHandler extends DefaultProcessor
{

  public ResourceCurveHandler(ImportContext context)
    throws XMLImporterException
  {
    super(context);

    createMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  public String getFilterKey(Node node)
    throws XMLImporterException
  {
    // An empty filter key places no filter on the candidate curves.
    return "";
  }

  public boolean preConvertForCreate(Node fileNode, Match match)
    throws XMLImporterException, XMLProcessingException
  {
    if (!super.preConvertForCreate(fileNode, match))
    {
      return false;
    }

    // With no match there is no database record to check, so only the base class decides.
    if (match != null)
    {
      Node dbNode = match.getDBNode();
      String isDefault = dbNode.getValue("IsDefault");
      if (isTrue(isDefault))
        return false;
    }

    return true;
  }

  public boolean preConvertForUpdate(Node fileNode, Node dbNode)
    throws XMLImporterException, XMLProcessingException
  {
    // The IsDefault check runs before the base class, so the base pre-update step is skipped
    // entirely for a default curve.
    if (dbNode != null)
    {
      String isDefault = dbNode.getValue("IsDefault");
      if (isTrue(isDefault))
      {
        return false;
      }
    }

    return super.preConvertForUpdate(fileNode, dbNode);
  }

}
