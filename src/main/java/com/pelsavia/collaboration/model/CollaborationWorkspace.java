package com.pelsavia.collaboration.model;

/** The server workspace that holds the collaboration spaces. */
public interface CollaborationWorkspace {
    /**
     * Returns the library's own Workspace type, not a model interface.
     */
    com.imanage.cms.api.workteam.Workspace getWorkspace();
}
