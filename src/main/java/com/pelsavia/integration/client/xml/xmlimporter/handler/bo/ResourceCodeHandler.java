/*
 * Imports resource code values as a hierarchy. A code matches when its code type, parent and code
 * value all agree. Candidates are filtered to the database id of the code type, which must be
 * present.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

public class ResourceCodeHandler extends HierarchyProcessor
{
  public ResourceCodeHandler(ImportContext context)
    throws XMLImporterException
  {
    super(context);

    createMatcher("<MatchRule><And><Field>CodeTypeObjectId</Field>" +
                  "<Field>ParentObjectId</Field><Field>CodeValue</Field>"+
                  "</And></MatchRule>");
  }

  public String getFilterKey(Node node)
    throws XMLImporterException
  {
    // verifyParentNotNull yields the database id of the code type, and that id, not the file's,
    // goes into the filter.
    ObjectId dbCodeTypeObjectId = verifyParentNotNull(node, "ResourceCodeType",
                                                      "CodeTypeObjectId");
    return "CodeTypeObjectId = " + dbCodeTypeObjectId.toString();
  }
}
