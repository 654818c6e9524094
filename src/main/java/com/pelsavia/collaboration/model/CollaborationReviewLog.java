package com.pelsavia.collaboration.model;

/** The outcome a reviewer recorded on a review. */
public interface CollaborationReviewLog {
}
