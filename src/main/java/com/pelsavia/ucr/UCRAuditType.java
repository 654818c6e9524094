package com.pelsavia.ucr;

/** Actions recorded in a document's audit history. */
public enum UCRAuditType
{
    /**
     * Listed alphabetically, so ordinal and compareTo follow name order; adding a constant in the
     * middle shifts later ordinals.
     */
    ApprovedReview, CheckedIn, CheckedOut, Created, Downloaded, Moved, RejectedReview, StartedReview,
    TerminatedReview, UndoCheckOut, Unknown, Updated, Viewed, ViewedHistory
}
