/*
 * Builds a localized "waiting for your approval" message and its recipient list for an initiation
 * moving to its next workflow stage. The constructor copies the submitted date, WBS name and
 * requestor name from the initiation, the review type from the next stage, and the comma-separated
 * approver ids as given. The config-only base hooks all throw, so callers must use the
 * transaction-taking variants instead. Calling enableForce first changes three things: the subject
 * key, whether the enable setting is checked, and whether recipients are filtered by their
 * notification settings.
 */
package com.pelsavia.oriweb;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.NotificationOptions;
import com.pelsavia.bo.common.NotificationSender;
import com.pelsavia.bo.schema.client.Initiation;
import com.pelsavia.collaboration.initiation.workflow.WorkflowStage;

public class InitiationNotification extends NotificationSender
{
	private static final long serialVersionUID = 2269307438389817256L;
    /**
     * SQL condition that keeps only users whose NotificationSettings contains a 'Y' anywhere; it
     * is prepended with " and " unless forced.
     */
    private static final String NOTIFICATION_FILTER = "NotificationSettings like '%Y%'";

	private String submittedDate;
    private String requestorName;
    private String wbsName;
    private String approvers;
    private String initiationType;
    private boolean forced;

	public InitiationNotification(PSessionCommands sessionCommands, 
			  Initiation inititation, WorkflowStage nextStage, String nextApprovers) 
	throws PhoenixException
	{
		super(sessionCommands);
		forced = false;
		approvers = nextApprovers;
		submittedDate = inititation.getSubmittedDate();
		wbsName = inititation.getRawString("WbsName");
		requestorName = inititation.getRawString("RequestorActualName");	
		initiationType = nextStage.getReviewType();
		setAdding(true);
	}

	public void enableForce()
	{
		forced = true;
	}
	
	@Override
	protected boolean isEnabled(NotificationOptions config)
	{
		// Always fails, so enablement has to be decided through isInitiationNotificationEnabled.
		throw new AbstractMethodError();
	}

    protected boolean isInitiationNotificationEnabled(NotificationOptions config)
    {
        // Because of short-circuit evaluation, when forced the config is never read.
        return forced ||config.getEnableInitiationNotifications();
    }
	
	@Override
	protected Message createContent() {
		throw new AbstractMethodError();
	}
	

	/**
	 * The subject uses the force or normal key followed by ": " and the WBS name; the body then
	 * has four lines: the approval prompt, the name, the initiator and the date initiated.
	 */
	protected Message buildMessage(PTransaction transaction)
	throws PhoenixException
	{
		Message msg = new Message();
        if (forced)
        {
            msg.setSubject(transaction.getStringLocalizer().getLocalString("txt.mailnotifysubjectinitiationforce")
        				    + ": " + wbsName);
        }
        else
        {
            msg.setSubject(transaction.getStringLocalizer().getLocalString("txt.mailnotifysubjectinitiation")
        				    + ": " + wbsName);
        }

        msg.addBodyLn(transaction.getStringLocalizer().getLocalString("txt.mailnotifybodyworkflowwaitingyourapproval")
        		+ ":");
        msg.addBodyLn(transaction.getStringLocalizer().getLocalString("txt.mailnotifybodyinitiationname")
        		+ ": " + wbsName);
        msg.addBodyLn(transaction.getStringLocalizer().getLocalString("txt.mailnotifybodyinitiationinitiator")
        		+ ": " + requestorName);
        msg.addBodyLn(transaction.getStringLocalizer().getLocalString("txt.mailnotifybodyinitiationdateinitiated")
        		+ ": " + submittedDate);
        
        return msg;
	}
	
	
	@Override
	protected RecipientList loadRecipientList() 
	{
		throw new AbstractMethodError();
	} 

	
	protected RecipientList buildRecipientList(PTransaction transaction)
	throws PhoenixException
	{
		RecipientList recipients = new RecipientList();
		// Null or empty approvers yields an empty list without touching the user filter.
		if ((approvers != null) && (approvers.length() > 0))
		{
		    // This overwrites the approvers field, so getApprovers afterwards returns the trimmed
		    // value; repeating the call trims nothing more.
		    trimToFirstApprover();
		    // For example, approvers "u1,u2" with review type "1", not forced, gives
		    // NOTIFICATION_FILTER + " and " + the OR clause over UserId for u1 and u2; when
		    // forced, only the OR clause is used.
		    recipients.addFromUserFilter(
		            (forced ? "" : NOTIFICATION_FILTER + " and ") 
		            + SQLStatementUtil.getORClause(
		                    "UserId", 
		                    approvers.split(",")));
		}

		return recipients;
	}
     
    /**
     * Only for review type "2", keeps the text before the first comma, so "u1,u2" becomes "u1"; a
     * list without a comma is left as is.
     */
    private void trimToFirstApprover()
    throws PhoenixException
    {
        if (initiationType.equals("2"))
        {
            int index = approvers.indexOf(",");
            if (index >= 0)
            {
                approvers = approvers.substring(0, index);
            }
        }
    }


	/**
	 * @return the submittedDate
	 */
	public final String getSubmittedDate()
	{
		return submittedDate;
	}
	/**
	 * @return the requestorName
	 */
	public final String getRequestorName()
	{
		return requestorName;
	}
	/**
	 * @return the wbsName
	 */
	public final String getWbsName()
	{
		return wbsName;
	}
	/**
	 * @return the initiationType
	 */
	public final String getInitiationType()
	{
		return initiationType;
	}

	/**
	 * @return the approvers
	 */
	public final String getApprovers()
	{
		return approvers;
	}
	
	
}
