// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

/** A search argument for searches within one workspace. */
public class WorkspaceSearchArgument extends SearchArgument {
}
