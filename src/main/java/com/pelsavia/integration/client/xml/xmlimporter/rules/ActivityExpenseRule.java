package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Rules for ActivityExpense objects.
 **/
public class ActivityExpenseRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public ActivityExpenseRule(ImportContext context) throws XMLImporterException
  {
    // A file node matches an existing expense only when both ActivityObjectId and ExpenseItem are
    // equal.
    super(context);
    configureMatcher("<MatchRule><And>"
        + "<Field>ActivityObjectId</Field>" + "<Field>ExpenseItem</Field>"
        + "</And></MatchRule>");
  }

  /**
   * Filter based on the project object id
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // Maps the file's activity reference before matching, so the ActivityObjectId comparison uses
    // the database id.
    mapReference(node, "Activity", "ActivityObjectId");
    return "ProjectObjectId = " + this.context.getProjectDbId();
  }

  /**
   * Removes an empty PricePerUnit field.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption option, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    // The base cleanup runs first; this rule only adds handling for PricePerUnit.
    super.removeUnresolvedReferences(option, node);

    // PricePerUnit may be an empty string; drop it so it is treated as unset.
    if (node.containsField("PricePerUnit"))
    {
      String ppu = node.getValue("PricePerUnit");
      // A field that is present but empty is removed, since an empty string would not read as an
      // unset price.
      if (ppu == null || ppu.length() == 0)
        node.removeField("PricePerUnit");
    }
  }
}
