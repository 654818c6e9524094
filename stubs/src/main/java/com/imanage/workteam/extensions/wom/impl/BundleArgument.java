// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.workteam.extensions.wom.impl;

import com.imanage.cms.api.workteam.Folder;
import java.util.*;

/** Asks for one page of a folder's content: kinds of items, sort order, depth, page size and offset. */
public class BundleArgument {
    /** A kind of item to bring back, with the properties to look ahead for. */
    public static class ReturnedItem {
        final Class<?> type;
        final List<String> properties;

        public ReturnedItem(Class<?> type, List<String> properties) { this.type = type; this.properties = properties; }
    }

    /** Sort by a property, ascending or descending. */
    public static class OrderCriteriaItem {
        final String property;
        final boolean ascending;

        public OrderCriteriaItem(String property, boolean ascending) { this.property = property; this.ascending = ascending; }
    }

    int depth = 1, maxChildItems, childItemsToSkip;
    Folder rootParent;
    List<ReturnedItem> returnedItems = new ArrayList<ReturnedItem>();
    List<OrderCriteriaItem> orderCriteria = new ArrayList<OrderCriteriaItem>();

    public void setDepth(int depth) { this.depth = depth; }
    public void setRootParent(Folder folder) { rootParent = folder; }
    public void setReturnedItems(List<ReturnedItem> items) { returnedItems = items; }
    public void setMaxChildItems(int max) { maxChildItems = max; }
    public void setChildItemsToSkip(int skip) { childItemsToSkip = skip; }
    public void setOrderCriteria(List<OrderCriteriaItem> criteria) { orderCriteria = criteria; }
}
