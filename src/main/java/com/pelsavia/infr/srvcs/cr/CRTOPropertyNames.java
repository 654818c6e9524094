package com.pelsavia.infr.srvcs.cr;

/**
 * This class defines the property names used by the content repository
 * transfer objects.
 *
 */
public final class CRTOPropertyNames {

    /**
     * Attribute ProjectId holds the project's id.
     */
    public static final String PROP_PROJECTID = "ProjectId";

    /**
     * Attribute UserId holds ID of a user.
     */
    public static final String PROP_USERID = "UserId";

    /**
     * Attribute WorkspaceId holds ID of a workspace.
     */
    public static final String PROP_WORKSPACEID = "WorkspaceId";

     /**
     * Attribute Title holds user friendly string
     */
    public static final String PROP_TITLE = "Title";

    /**
     * Attribute FilePath holds URI of the file
     */
    public static final String PROP_FILEPATH = "FilePath";

    /**
     * Attribute Template holds boolean value to indicate whether
     * a resource is used as a template.
     */
    public static final String PROP_TEMPLATE = "Template";

    /**
     * Attribute Author holds username of the author of this version
     */
    public static final String PROP_AUTHOR = "Author";

    /**
     * Attribute Comment holds the comment of a version
     */
    public static final String PROP_COMMENT = "Comment";

    /**
     * Attribute CreationDate holds a dateTime that the version was created
     */
    public static final String PROP_CREATIONDATE = "CreationDate";

    /**
     * Attribute Editor holds the username who last modified this document
     */
    public static final String PROP_EDITOR = "Editor";

    /**
     * Attribute SecurityPolicy holds a securityPolicy applied to this resource
     */
    public static final String PROP_SECURITYPOLICY = "SecurityPolicy";

    /**
     * Attribute AuditHistory is used while getting the audit history
     */
    public static final String PROP_AUDIT = "AuditHistory";

    /**
     * Attribute version will show the PM repository version.
     */
    public static final String PROP_PMVERSION = "Version";

    /**
     * Attribute recentDocuments holds the recently accessed documents
     */
    public static final String PROP_RECENTDOCUMENTS = "Documents";

    /**
     * Portal type names; unlike the PROP_ constants above, these identify a portal view rather
     * than a property of a transfer object.
     */
    public static final String RECENT_PORTAL_TYPE = "Recent";
    public static final String WORKGROUPACTIVITIES_PORTAL_TYPE = "WorkgroupActivities";
    /**
     * The project document tab uses the value "CRDocuments", not "ProjectDocTab", so match on the
     * constant rather than on the name.
     */
    public static final String PROJECTDOCTAB_PORTAL_TYPE = "CRDocuments";
    public static final String PERSONAL_PORTAL_TYPE = "Personal";
    public static final String PROJECT_PORTAL_TYPE = "Project";
    public static final String WORKGROUP_PORTAL_TYPE = "Workgroup";

    /**
     * Attribute LastModifiedDate holds a time that this Document was modified at last
     */
    public static final String PROP_LASTMODIFIED_TIME = "LastModifiedDate";

    /**
     * JCR custom property to store the workflow id
     */
    public static final String PROP_WORKFLOWID = "workflowId";

    /**
     * JCR custom property to store the workflow status
     */
    public static final String PROP_WORKFLOWSTATUS = "workflowStatus";

    /**
     * JCR custom property to store the workflow action
     */
    public static final String PROP_WORKFLOWACTION = "workflowAction";

    /*
     * A set of properties of the document data read from the CMCM repository.
     */

    /** Attribute ProjectId holds the project to which a document belongs. */
    public static final String PROP_PRMPROJECTID = "ProjectId";

    /** Attribute UserId holds the ID of a user. */
    public static final String PROP_PRMUSERID = "UserId";

    /** Attribute WorkgroupId holds the ID of the workgroup associated with a document. */
    public static final String PROP_PRMWORKGROUPID = "WorkgroupId";

    /**
     * Attribute ActivityId holds the ID of the Activity associated with a document.
     */
    public static final String PROP_PRMACTIVITYID = "ActivityId";

    /** Attribute IsRecentDocument indicates if the document is a recent document. */
    public static final String PROP_PRMISRECENTDOCUMENT = "IsRecentDocument";

    /** JCR custom property to store the workflow id. */
    public static final String PROP_PRMWORKFLOWID = "WorkflowId";

    /**
     * Attribute CheckedOutUserId holds the Id of the user who has checked out the document.
     */
    public static final String PROP_PRMCHECKEDOUTUSERID = "CheckedOutUserId";

    /**
     * Attribute CheckedOutDate holds the time at which the document was checked out.
     */
    public static final String PROP_PRMCHECKEDOUTDATE = "CheckedOutDate";

    /** JCR custom property to store the workflow status. */
    public static final String PROP_PRMWORKFLOWSTATUS = "WorkflowStatus";

    /**
     * JCR custom property to store the workflow action.
     */
    public static final String PROP_PRMWORKFLOWACTION = "WorkflowAction";

    /** Attribute IsReviewAttachment indicates if the document is associated with a review. */
    public static final String PROP_PRMISREVIEWATTACHMENT = "IsReviewAttachment";

    /** Attribute SourceDocumentUuid holds the unique ID of the source document. */
    public static final String PROP_PRMSOURCEDOCUMENTUUID = "SourceDocumentUuid";

}
