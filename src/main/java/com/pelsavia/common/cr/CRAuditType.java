package com.pelsavia.common.cr;

/**
 * The action recorded in the audit history of a content repository document.
 */
public enum CRAuditType
{
    /**
     * ordinal() and compareTo follow this order, so inserting a value shifts the later ones.
     */
    Unknown,
    Created,
    Updated,
    Viewed,
    ViewedHistory,
    Downloaded,
    CheckedOut,
    CheckedIn,
    UndoCheckOut,
    Moved,
    StartedReview,
    ApprovedReview,
    RejectedReview,
    TerminatedReview
}
