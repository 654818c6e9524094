package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.handlers.ImportPersister;

/**
 * Picks the import handler for the business object class of the current import context.
 */
public class HandlerFactory2
{
    public static ImportPersister create(ImportContext xmlc)
    {
        // The class name is matched exactly and is case sensitive; any other name, including an
        // unknown one, gets the default handler.
        String boName = xmlc.getBOHelper().getClassName();

        // Use ResourceHandler for Resource BO
        if ("Resource".equals(boName))
        {
            return new ResourceHandler(xmlc);
        }
        // Use ResourceAssignmentImporter for ResourceAssignment BO
        else if ("ResourceAssignment".equals(boName))
        {
            return new ResourceAssignmentImporter(xmlc);
        }
        // or use default handler for anything else
        else
            return new BusinessObjectHandler(xmlc);

    }
}
