/*
 * Chooses which uniqueness checker an import uses, based on the class name of the context's
 * business-object helper. Project gets the checker that also tests EPS Ids; ActivityCode,
 * ProjectCode and ResourceCode get the code-length checker; every other type gets the base
 * implementation.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;

public class UniquenessCheckerFactory
{
    public static UniquenessChecker createUniquenessChecker(
        ImportContext context,
        ImportHandler handler,
        Store store)
        throws XMLImporterException
    {
        // Without a session no checker is built and null is returned, so callers must handle a
        // null result.
        if (context.getSession() == null)
        {
            return null;
        }
        
        InternalBOHelper<? extends BusinessObject> boHelper =
            context.getBOHelper();

        String objectName = boHelper.getClassName();

        // Names are matched exactly and case-sensitively, so any other spelling falls through to
        // the base checker.
        if ("Project".equals(objectName))
        {
            return new ProjectUniquenessChecker(context, handler, store);
        }
        else if ("ActivityCode".equals(objectName)
            || "ProjectCode".equals(objectName)
            || "ResourceCode".equals(objectName))
        {
            CodeValueUniquenessChecker codeValUCChecker = new CodeValueUniquenessChecker(context, handler, store);
            return codeValUCChecker;
        }
        UniquenessChecker ucChecker = new UniquenessCheckerImpl(context, handler, store);
        return ucChecker;
    }
}
