/*
 * Adapts the base checker to ActivityCode, ProjectCode and ResourceCode nodes, whose allowed
 * CodeValue length comes from the matching code-type node, found by old id through the context's
 * lookup. prepare shortens CodeValue to that length before any checks run. getCodeLength feeds the
 * same length into the base class's renaming limit. storeNode loads database nodes once per
 * database code type instead of once per node, unless the project already exists.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

public class CodeValueChecker extends BaseUniquenessChecker
{
  /**
   * Database ids of code types whose nodes are already loaded.
   */
  private final Set<ObjectId> savedCodeTypeIds = new HashSet<ObjectId>();

  public CodeValueChecker(ImportContext context, ImportStep handler, DbNodeStore store)
                                                                                      throws XMLImporterException
  {
    super(context, handler, store);
  }

  @Override
  protected void prepare(Node node, Node refNode)
  {
    try
    {
      // Any failure, such as a non-numeric length or a missing code-type node, is caught below, so
      // CodeValue is then left at its original length.
      String codeLength = getCodeLength(node);
      int limit = Integer.parseInt(codeLength);
      String value = node.getValue("CodeValue");
      if (value != null && value.length() > limit)
      {
        String newValue = value.substring(0, limit).trim();
        String msg =
                     MessageFormat.format("{0} : CodeValue was shortened from ''{1}'' to ''{2}''.",
                                          ObjectLogFormatter.describe(node, context.getBOHelper()),
                                          value,
                                          newValue);
        logger.log(Level.CONFIG, msg);

        node.setValue("CodeValue", newValue);
        refNode.setValue("CodeValue", newValue);
      }
    }
    catch (Exception e)
    {
      // if there is any exception, do not enforce code value length limit.
      logger.log(Level.CONFIG,
                 " XMLImportCodeValueUniquenessChecker: Error while converting code length.",
                 e);
    }
  }

  @Override
  protected String getCodeLength(Node node)
  {
    String sCodeTypeOid = node.getValue("CodeTypeObjectId");
    ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
    // The type node name is the node name plus "Type", for example "ActivityCodeType" for an
    // ActivityCode node.
    Node codeTypeNode = context.getDbLookup().getNodeByOldId(node.getName() + "Type", codeTypeOid);
    String len = codeTypeNode.getValue("Length");

    // An empty length falls back to "7", which is written back to the type node so later calls
    // read the same value.
    if (len == null || len.length() == 0)
    {
      len = "7";
      codeTypeNode.setValue("Length", len);
    }

    return len;
  }

  @Override
  protected void storeNode(Node node) throws XMLImporterException
  {
    // Delegates to the base method, including its skip for project-specific imports.
    if (context.isProjectExists())
    {
      // use default logic if project already exists in db
      super.storeNode(node);
      return;
    }

    // load the nodes of each code type only once
    ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
    String codeTypeName = context.getBOHelper().getClassName() + "Type";
    ObjectId dbCodeTypeOid = context.getDbLookup().getNewId(codeTypeName, codeTypeOid);
    // A code type not yet mapped to a database id has nothing to load, so the method returns.
    if (dbCodeTypeOid == null)
    {
      return;
    }

    if (savedCodeTypeIds.contains(dbCodeTypeOid))
    {
      return;
    }

    store.load(handler.buildFilterKey(node));
    // The id is added only after load returns, so a load that throws is tried again for the next
    // node.
    savedCodeTypeIds.add(dbCodeTypeOid);
  }

}
