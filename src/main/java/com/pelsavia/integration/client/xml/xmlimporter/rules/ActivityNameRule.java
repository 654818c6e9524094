package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Rules for objects matched on ActivityObjectId and Name.
 **/
public class ActivityNameRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public ActivityNameRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // Name is unique only within an activity, so both fields must match.
    configureMatcher("<MatchRule><And>"
        + "<Field>ActivityObjectId</Field>"
        + "<Field>Name</Field>" 
        + "</And></MatchRule>");
  }

  /**
   * Filter to only objects from this project.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // The activity reference is mapped first so that ActivityObjectId is compared by database id.
    mapReference(node, "Activity", "ActivityObjectId");
    return "ProjectObjectId = " + this.context.getProjectDbId();
  }
}
