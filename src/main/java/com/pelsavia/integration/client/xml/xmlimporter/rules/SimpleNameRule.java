package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

/**
 * Rules for objects matching on name only.
 **/
public class SimpleNameRule extends ParentFirstImporter
{
  /**
   * Constructor
   * 
   * @param context
   *          the context to use
   * @throws XMLImporterException 
   */
  public SimpleNameRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // Only Name identifies a match; ParentFirstImporter decides the processing order.
    configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  /**
   * No-op. Returns empty string.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // An empty filter means candidates are not narrowed by project.
    return "";
  }
}
