// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

/** A news item in a news folder. */
public class News extends Message {
    News(Library library, Container parent) { super(library, parent, null); }
}
