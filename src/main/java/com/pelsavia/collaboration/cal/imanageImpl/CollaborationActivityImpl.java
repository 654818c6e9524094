/*
 * Wraps an iManage ActivityType so its description can be read as an audit action. Two static
 * tables hold the same fourteen pairs in both directions: numeric code strings map to
 * message-style keys, and the keys map back to the codes. getAction treats the activity's
 * description as a code and translates it through the first table. getCodeForDescription uses the
 * reverse table. Both tables are filled once when the class loads and are shared by every
 * instance.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.auditlogging.ActivityType;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.AuditEntry2;

import java.util.Hashtable;

public class CollaborationActivityImpl implements AuditEntry2 {
    /**
     * Keyed by code string, valued by message key; when a code is added here, the inverse pair
     * must also be added to descriptionToCode so that both lookups agree.
     */
    protected static final Hashtable<String, String> codeToDescription = new Hashtable<String, String>();
    /**
     * Inverse of codeToDescription: every key here is a value there and vice versa.
     */
    protected static final Hashtable<String, String> descriptionToCode = new Hashtable<String, String>();

    ActivityType activityType;

    static {
        codeToDescription.put("16", "document_history.auditentry.checkin_new");
        codeToDescription.put("17", "document_history.auditentry.checkin_replace");
        codeToDescription.put("18", "document_history.auditentry.checkout");
        codeToDescription.put("20", "document_history.auditentry.download");
        codeToDescription.put("10", "document_history.auditentry.new_document");
        codeToDescription.put("19", "document_history.auditentry.undo_checkout");
        codeToDescription.put("14", "document_history.auditentry.update_document_profile");
        codeToDescription.put("15", "document_history.auditentry.update_version_profile");
        codeToDescription.put("21", "document_history.auditentry.view_document");
        codeToDescription.put("24", "document_history.auditentry.review_approved");
        codeToDescription.put("23", "document_history.auditentry.review_initiated");
        codeToDescription.put("25", "document_history.auditentry.review_rejected");
        codeToDescription.put("26", "document_history.auditentry.review_terminated");
        codeToDescription.put("11", "document_history.auditentry.move_document");

        descriptionToCode.put("document_history.auditentry.view_document", "21");
        descriptionToCode.put("document_history.auditentry.checkin_new", "16");
        descriptionToCode.put("document_history.auditentry.checkin_replace", "17");
        descriptionToCode.put("document_history.auditentry.checkout", "18");
        descriptionToCode.put("document_history.auditentry.download", "20");
        descriptionToCode.put("document_history.auditentry.new_document", "10");
        descriptionToCode.put("document_history.auditentry.undo_checkout", "19");
        descriptionToCode.put("document_history.auditentry.update_document_profile", "14");
        descriptionToCode.put("document_history.auditentry.update_version_profile", "15");
        descriptionToCode.put("document_history.auditentry.review_approved", "24");
        descriptionToCode.put("document_history.auditentry.review_initiated", "23");
        descriptionToCode.put("document_history.auditentry.review_rejected", "25");
        descriptionToCode.put("document_history.auditentry.review_terminated", "26");
        descriptionToCode.put("document_history.auditentry.move_document", "11");


    }

    protected CollaborationActivityImpl(ActivityType iManageActivityType) {
        this.activityType = iManageActivityType;
    }

    public String getAction() throws PhoenixException {
        try {
            // The description is used as a lookup code, so "18" becomes
            // "document_history.auditentry.checkout", while a description with no entry is
            // returned unchanged. Any failure is rethrown as PhoenixException, including a null
            // activityType or a null description, because Hashtable.containsKey rejects null keys.
            if (codeToDescription.containsKey(activityType.getDescription()))
                return codeToDescription.get(activityType.getDescription());
            else
                return activityType.getDescription();
        } catch (Exception ex) {
            throw new PhoenixException("Unable to get Audit activity description information for the document", ex);
        }
    }

    protected ActivityType getActivityType() throws PhoenixException {
        return activityType;
    }

    /**
     * Reverse lookup, so "document_history.auditentry.download" gives "20"; a description that is
     * not in the table throws PhoenixException instead of returning null.
     */
    protected static String getCodeForDescription(String desc) throws PhoenixException {
        if (descriptionToCode.containsKey(desc))
            return descriptionToCode.get(desc);
        else
            throw new PhoenixException("CollaborationActivityImpl:getImanageActivityTypeDescription, unable to find ActivityType" + desc);
    }
}
