// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import java.util.ArrayList;

/** The results of a search, telling whether more matched than were returned. */
public class SearchResultList extends ArrayList<SearchResult> {
    boolean overflow;

    public boolean didOverFlow() { return overflow; }
}
