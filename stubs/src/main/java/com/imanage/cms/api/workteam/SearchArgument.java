// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** What to search for: a profile condition, full-text words, the kinds of items, where, and how many. */
public class SearchArgument {
    public enum FullTextMatching { DOCUMENT_ONLY, PROFILE_ONLY, DOCUMENT_AND_PROFILE }

    /** A kind of item to return and the properties wanted for it. */
    public static class SearchReturnedItem {
        final Class<?> type;
        final String[] properties;

        public SearchReturnedItem(Class<?> type, String[] properties) {
            this.type = type;
            this.properties = properties;
        }
    }

    String profileCondition, fullTextCondition;
    FullTextMatching fullTextMatching = FullTextMatching.DOCUMENT_AND_PROFILE;
    int itemsToReturn, itemsToSkip;
    SearchReturnedItem[] returnedItems;
    Container searchParent;

    public void setProfileCondition(String c) throws WorkteamException { Condition.check(c); profileCondition = c; }
    public void setFullTextCondition(String c) throws WorkteamException { fullTextCondition = c; }
    public void setFullTextMatching(FullTextMatching m) throws WorkteamException { fullTextMatching = m; }
    public void setItemsToReturn(int n) throws WorkteamException { itemsToReturn = n; }
    public void setItemsToSkip(int n) throws WorkteamException { itemsToSkip = n; }
    public void setReturnedItems(SearchReturnedItem[] items) throws WorkteamException { returnedItems = items; }
    public void setSearchParent(Container parent) throws WorkteamException { searchParent = parent; }

    boolean returns(Item i) {
        if (returnedItems == null || returnedItems.length == 0) return !(i instanceof Version);
        for (SearchReturnedItem r : returnedItems) if (r.type.isInstance(i)) return true;
        return false;
    }

    boolean matches(Item i) {
        if (profileCondition != null && profileCondition.trim().length() > 0 && !Condition.eval(profileCondition, i)) return false;
        return fullTextCondition == null || fullTextCondition.trim().length() == 0 || relevance(i) > 0;
    }

    /** How many of the full-text words the item holds, in its content and (unless DOCUMENT_ONLY) its profile. */
    int relevance(Item i) {
        if (fullTextCondition == null) return 0;
        StringBuilder text = new StringBuilder();
        if (fullTextMatching != FullTextMatching.PROFILE_ONLY && i instanceof Document) {
            Version v = ((Document) i).latest();
            if (v != null) text.append(new String(v.content(), java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        if (fullTextMatching != FullTextMatching.DOCUMENT_ONLY) text.append(' ').append(i.props.values());
        String t = text.toString().toLowerCase();
        int n = 0;
        for (String w : fullTextCondition.toLowerCase().split("[\\s,]+"))
            if (w.length() > 0 && t.contains(w)) n++;
        return n;
    }

    <T> List<T> limit(List<T> l) {
        int from = Math.min(Math.max(itemsToSkip, 0), l.size());
        int to = itemsToReturn > 0 ? Math.min(l.size(), from + itemsToReturn) : l.size();
        return new ArrayList<T>(l.subList(from, to));
    }
}
