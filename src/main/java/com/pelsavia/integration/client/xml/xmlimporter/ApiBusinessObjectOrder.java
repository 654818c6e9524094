package com.pelsavia.integration.client.xml.xmlimporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order of the child elements of APIBusinessObjects and of a Project element in an XML file,
 * the same order the importer reads them in (ImportOrder); Project follows the global objects.
 */
public class ApiBusinessObjectOrder
{
    private static final List<String> NODE_ORDER;

    static
    {
        // Copied so that adding Project does not change the list that ImportOrder returns.
        List<String> order = new ArrayList<String>(ImportOrder.getGlobalImportOrderList());
        order.add("Project");
        NODE_ORDER = Collections.unmodifiableList(order);
    }

    public static List<String> getNodeOrder()
    {
        return NODE_ORDER;
    }

    public static List<String> getProjectNodeOrder()
    {
        // A read-only view over the returned list, not a copy.
        return Collections.unmodifiableList(ImportOrder.getProjectImportOrderList());
    }
}
