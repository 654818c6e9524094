// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

/** A custom-field lookup value; its properties (such as EXT::SID) describe it. */
public class Metadata extends Item {
    Metadata(Library library, Container parent) { super(library, parent); }
}
