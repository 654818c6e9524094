/*
 * Chooses the checker for the current import step by business-object class: ProjectChecker for
 * Project, CodeValueChecker for the three code classes, and BaseUniquenessChecker for everything
 * else. Without a session in the context it returns null and builds no checker.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

public class CheckerFactory
{
  public static ImportChecker create(ImportContext context, ImportStep handler, DbNodeStore store)
                                                                                                      throws XMLImporterException
  {
    if (context.getSession() == null)
    {
      return null;
    }

    ImportChecker ucChecker;
    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
    String objectName = boHelper.getClassName();
    if ("Project".equals(objectName))
    {
      ucChecker = new ProjectChecker(context, handler, store);
    }
    else if ("ActivityCode".equals(objectName) || "ProjectCode".equals(objectName) || "ResourceCode".equals(objectName))
    {
      CodeValueChecker codeValUCChecker = new CodeValueChecker(context, handler, store);
      ucChecker = codeValUCChecker;
    }
    else
    {
      ucChecker = new BaseUniquenessChecker(context, handler, store);
    }
    return ucChecker;
  }

}
