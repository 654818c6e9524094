// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** One match of a search. */
public class SearchResult {
    private final Item item;
    private final Integer relevance;
    private final boolean wantsVersion;

    SearchResult(Item item, SearchArgument arg) {
        this.item = item;
        this.relevance = arg.relevance(item);
        boolean v = false;
        if (arg.returnedItems != null) for (SearchArgument.SearchReturnedItem r : arg.returnedItems) v |= r.type == Version.class;
        wantsVersion = v;
    }

    public Item getItem() throws WorkteamException { return item; }

    /** For a document, its latest version when versions were asked for; otherwise null. */
    public Item getSubItem() throws WorkteamException { return wantsVersion && item instanceof Document ? ((Document) item).latest() : null; }

    public String getId() throws WorkteamException { return item.getId(); }
    public String getName() throws WorkteamException { return item.getName(); }
    public String getDescription() throws WorkteamException { return item.getDescription(); }
    public Integer getRelevance() throws WorkteamException { return relevance; }
}
