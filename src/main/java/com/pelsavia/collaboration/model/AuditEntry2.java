/*
 * Audit entry for document history that exposes only its action, together with string keys for the
 * actions a document can go through, such as checkout, check-in, review steps and moves.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

public interface AuditEntry2
{
	/**
	 * These keys are plain String constants that share one prefix, so comparing an action against
	 * them needs equals rather than ==.
	 */
	String VIEW_DOCUMENT = "document_history.auditentry.view_document";
	String CHECKIN_NEW = "document_history.auditentry.checkin_new";
	String CHECKIN_REPLACE = "document_history.auditentry.checkin_replace";
	String DOWNLOAD = "document_history.auditentry.download";
	
	String NEW_DOCUMENT = "document_history.auditentry.new_document";
	String UNDO_CHECKOUT = "document_history.auditentry.undo_checkout";
	String UPDATE_DOCUMENT_PROFILE = "document_history.auditentry.update_document_profile";
	String UPDATE_VERSION_PROFILE = "document_history.auditentry.update_version_profile";
	String CHECKOUT = "document_history.auditentry.checkout";
	
	String REVIEW_APPROVED = "document_history.auditentry.review_approved";
	String REVIEW_INITIATED = "document_history.auditentry.review_initiated";
	String REVIEW_REJECTED = "document_history.auditentry.review_rejected";
	String REVIEW_TERMINATED = "document_history.auditentry.review_terminated";
	
	String MOVE_DOCUMENT = "document_history.auditentry.move_document";
	
	String getAction() throws PhoenixException;

}
