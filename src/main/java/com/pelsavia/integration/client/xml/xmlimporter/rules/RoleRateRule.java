package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Rules for objects matched on role and effective date.
 **/
public class RoleRateRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public RoleRateRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // A role can have several rates; the effective date tells them apart within one role.
    configureMatcher("<MatchRule><And>"
        + "<Field>RoleObjectId</Field>" 
        + "<Field>EffectiveDate</Field>"
        + "</And></MatchRule>");
  }

  /**
   * Do not filter these.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // An empty filter means no project restriction.
    return "";
  }

}
