// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.workteam.extensions.wom.impl;

import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.api.workteam.Item;
import com.imanage.cms.api.workteam.Library;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A library view that prepares folder pages ahead (bundles) and hands them out by folder. */
public class BundleLibrary extends Library {
    private final Map<Folder, BundleContainer> bundles = new HashMap<Folder, BundleContainer>();

    public BundleLibrary(Library library) { super(library); }

    public void prepBundle(final BundleArgument arg) throws WorkteamException {
        if (arg.rootParent == null) throw new WorkteamException("No root folder to bundle");
        List<Object> all = new ArrayList<Object>();
        for (Object o : arg.rootParent.getAllChildren()) {
            boolean wanted = arg.returnedItems.isEmpty();
            for (BundleArgument.ReturnedItem r : arg.returnedItems) wanted |= r.type.isInstance(o);
            if (wanted) all.add(o);
        }
        final List<BundleArgument.OrderCriteriaItem> order = arg.orderCriteria;
        Collections.sort(all, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                for (BundleArgument.OrderCriteriaItem c : order) {
                    int r = compareValues(value((Item) a, c.property), value((Item) b, c.property));
                    if (r != 0) return c.ascending ? r : -r;
                }
                return 0;
            }
        });
        int from = Math.min(Math.max(arg.childItemsToSkip, 0), all.size());
        int to = arg.maxChildItems > 0 ? Math.min(all.size(), from + arg.maxChildItems) : all.size();
        bundles.put(arg.rootParent, new BundleContainer(arg.rootParent, new ArrayList<Object>(all.subList(from, to)), to < all.size()));
    }

    private static Object value(Item i, String property) {
        try {
            return i.getPropertyValue(property);
        } catch (WorkteamException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable<Object>) a).compareTo(b);
        return a.toString().compareToIgnoreCase(b.toString());
    }

    /** The prepared page of the folder, or the folder itself when none was prepared. */
    public Object getObjectById(Folder folder) throws WorkteamException {
        BundleContainer b = bundles.get(folder);
        return b != null ? b : folder;
    }
}
