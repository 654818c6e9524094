package com.pelsavia.collaboration.model;

/**
 * Reordering the constants of either enum changes their ordinal values.
 */
public interface CollaborationVersion {
    /** Review state of a version. */
    enum ReviewStatus { NOT_STARTED, UNDER_REVIEW, APPROVED, REJECTED, PUBLISHED, TERMINATED }

    /** How a version came to be. */
    enum Type { ORIGINAL, NEW_VERSION, REPLACEMENT }
}
