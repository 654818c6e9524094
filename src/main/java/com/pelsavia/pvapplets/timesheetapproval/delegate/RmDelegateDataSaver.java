/*
 * Saves the first timesheet delegate in a data store and mails the affected delegate users when a
 * mail server setting and the current user's email are both present. save picks create, update or
 * delete from whether the delegate has an object id and a delegate user id, and it sets flags and
 * message text for assigned, replaced or removed mails. After the database call it adds a list of
 * the approver's timesheet resources to each message and sends the mails from the current user's
 * address. The data store must carry the session and the userEmailAddress property, and may carry
 * rmDelegateUserName.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;

import java.sql.Types;
import java.util.Set;

public class RmDelegateDataSaver extends AbstractRemoteDataSaver
{

    private static final long serialVersionUID = 3976913824118843391L;

    public void save(RemoteDataStore dataStore) throws RemoteDataException
    {
        Set<TimesheetDelegate> delegates = dataStore.getBusinessObjects(TimesheetDelegate.class);

        // An empty set does nothing. If the set holds several delegates, only the one the iterator
        // returns first is saved.
        if (delegates.size() > 0)
        {
            TimesheetDelegate delegate = delegates.iterator().next();
            // Stays empty unless an active update swaps in a different user, in which case it
            // holds the address the replacement mail goes to.
            String prevUserEmail = "";
            try
            {
                // A blank or null server setting turns off every notification below, but the
                // create, update or delete still runs.
                String emailSettings = ReqMgrFactory.getReqMgr().getStringSetting("Services.MailService.EmailNotificationServer");

                boolean emailSettingsConfigured = false;
                boolean isAdminSuperUser = false;
                Resource[] resources = null;

                PSessionCommands session = dataStore.getSession();
                // The current user is loaded to supply the sender address, the name placed in the
                // message text, and the admin superuser flag.
                User user = ClientDAOFactory.getInstance().getDAO(User.class).load(session, UserDef.USER_DEF.getQueryFields(), new ObjectId(session.getUserId()));
                String loginAddr = user.getEmailAddress();
                StringLocalizer localizer = session.getStringLocalizer();
                
                boolean bSendAssignNotification = false;
                boolean bSendReplaceNotification = false;
                boolean bSendRemoveNotification = false;

                // Both the server setting and the sender address must be non-blank. For example, a
                // server that is set but an empty user email leaves emailSettingsConfigured false
                // and resources null.
                if (emailSettings != null && emailSettings.trim().length() > 0 && loginAddr != null && loginAddr.trim().length() > 0)
                {
                    emailSettingsConfigured = true;

                    // parseBoolean returns true only for the text "true" in any case, so null or
                    // any other value counts as not a superuser.
                    isAdminSuperUser = Boolean.parseBoolean(user.getIsAdminSuperUser());

                    // Load the timesheet resources linked to a user, bypassing resource load security;
                    // non-superusers only get the resources whose timesheets they approve
                    PRequestOptions bypassResourceOnLoadSecurity = new PRequestOptions();
                    // Bypassing resource security lets the query reach resources the session would
                    // otherwise filter out, and the where clause below does the narrowing instead.
                    bypassResourceOnLoadSecurity.setOption(PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD, "Resource");

                    StringBuilder sb = new StringBuilder();
                    sb.append("TimesheetFlag = ? and ActiveFlag = ? and ");
                    sb.append("rsrc.user_id is not null");
                    
                    // Bind params fill the placeholders in order. The two 'Y' values go to
                    // TimesheetFlag and ActiveFlag, and the user id, added only for
                    // non-superusers, goes to TSApprovalUserId.
                    bypassResourceOnLoadSecurity.addBindParam(Types.CHAR,
                            'Y');
                    
                    bypassResourceOnLoadSecurity.addBindParam(Types.CHAR,
                            'Y');
                    
                    // Superusers get every active timesheet resource that has a linked user, while
                    // others get only the resources whose timesheets they approve. Only this
                    // branch adds the order by.
                    if(!isAdminSuperUser)
                    {
                        sb.append(" and TSApprovalUserId = ?");
                        sb.append(" order by ResourceName");                                   
                        
                        bypassResourceOnLoadSecurity.addBindParam(Types.INTEGER,
                             session.getUserId());
                    }

                    // DISTINCT drops duplicate rows for the same selected resource fields.
                    resources = ClientDAOFactory.getInstance().getDAO(Resource.class)
                                .load(session, "DISTINCT ResourceId, ResourceName, ResourceShortName, EmailAddress", sb.toString(), bypassResourceOnLoadSecurity);
                }

                StringBuilder msgAssigned = new StringBuilder();
                StringBuilder msgRemoved = new StringBuilder();

                // No object id means the row has never been stored. A new row with a blank
                // delegate user id saves nothing and sends nothing.
                if(delegate.getObjectId() == null)
                {
                    // This is a newly added delegate...
                    if (delegate.getDelegateUserId() != null && delegate.getDelegateUserId().trim().length() > 0)
                    {
                        ClientDAOFactory.getInstance().getDAO(TimesheetDelegate.class).create(delegate);

                        // The active flag is compared as text, so only "true" in any case triggers
                        // the assigned mail.
                        if (delegate.getActiveFlag().equalsIgnoreCase("true") && emailSettingsConfigured)
                        {
                            msgAssigned.append(localizer.getFormattedLocalString("timesheet.delegate.assigned.notification",
                                                new Object[]{user.getUserName()}));
                            bSendAssignNotification = true;
                        }
                    }
                }
                else
                {
                    // This is an existing delegate...
                    if (delegate.getDelegateUserId() != null && delegate.getDelegateUserId().trim().length() != 0)
                    {
                        // This is NOT an existing delegate being deleted!  So, update existing Delegate...
                        if(emailSettingsConfigured)
                        {
                          // If the delegate is active:
                          //   - added user is different from the existing delegate => 'removal' notification to the existing delegate
                          //     and 'assigned' notification to the added user
                          //   - added user is same as the existing delegate => 'assigned' notification
                          
                          if (delegate.getActiveFlag().equalsIgnoreCase("true"))
                          {
                              // The stored row is read before the update so that its delegate user
                              // id and email can be compared with the edited delegate.
                              TimesheetDelegate timesheetDelegate = ClientDAOFactory.getInstance().getDAO(TimesheetDelegate.class)
                                      .load(session, "DelegateUserId, DelegateUserEmail", delegate.getObjectId());

                              if(timesheetDelegate != null)
                              {
                                  String delegateId = timesheetDelegate.getDelegateUserId();

                                  // User ids are compared as text, ignoring case. For example,
                                  // stored 42 and edited 57 gives the old delegate a removal mail
                                  // and the new one an assigned mail, while equal ids send only
                                  // the assigned mail.
                                  if(delegateId != null && !delegateId.equalsIgnoreCase(delegate.getDelegateUserId()))
                                  {
                                      prevUserEmail = timesheetDelegate.getDelegateUserEmail();

                                      // 'Replaced by' for existing delegate...
                                      msgRemoved.append(localizer.getFormattedLocalString("timesheet.delegate.removal.notification", new Object[]{user.getUserName()}));
                                      bSendReplaceNotification = true;
                                  }
                              }

                              // Notification for the newly added delegate...
                              msgAssigned.append(localizer.getFormattedLocalString("timesheet.delegate.assigned.notification", new Object[]{user.getUserName()}));
                              bSendAssignNotification = true;
                          }
                          else
                          {
                              // Notification for the removed delegate...
                              msgRemoved.append(localizer.getFormattedLocalString("timesheet.delegate.removal.notification", new Object[]{user.getUserName()}));
                              bSendRemoveNotification = true;
                          }
                        }

                        // The update runs whether or not mail is configured, and only after the
                        // stored values have been read for comparison.
                        ClientDAOFactory.getInstance().getDAO(TimesheetDelegate.class).update(delegate);
                    }
                    else
                    {
                        // This is an existing delegate being deleted!
                        ClientDAOFactory.getInstance().getDAO(TimesheetDelegate.class).delete(session, delegate.getObjectId());

                        // send a removed notification
                        if(emailSettingsConfigured)
                        {
                            // Notification for the removed delegate...
                            msgRemoved.append(localizer.getFormattedLocalString("timesheet.delegate.removal.notification", new Object[]{user.getUserName()}));
                            // A stored row with a blank delegate user id means deletion. The
                            // removal mail goes to the userEmailAddress property, which the dialog
                            // fills from the delegate it held.
                            bSendRemoveNotification = true;
                        }
                    }
                }

                // Every database change above has already been made, so a failure in this block
                // does not undo the create, update or delete.
                if(emailSettingsConfigured)
                {                    
                    // Append the list of loaded resources to each notification and send it from the current user's address

                    StringBuilder resourcesList = new StringBuilder();
                    // resources was assigned in the same branch that set emailSettingsConfigured.
                    // Each entry adds a new line holding the short name, a comma and the full
                    // name.
                    for(int i = 0;i  < resources.length; i++)
                    {
                        resourcesList.append(System.getProperty("line.separator"));
                        resourcesList.append(resources[i].getResourceShortName()); 
                        resourcesList.append(" , ");
                        resourcesList.append(resources[i].getResourceName());
                    }

                    // The dialog sets this from the selected user's properties. This one address
                    // receives both the assigned mail and the plain removal mail.
                    String userEmailAddress = (String)dataStore.getProperty("userEmailAddress");

                    // If no email for this delegate user and notification settings are configured, throw an exception...
                    if(userEmailAddress == null || userEmailAddress.trim().length() == 0)
                    {
                        // Name the delegate by the selected display name, falling back to the stored delegate name
                        String delegateUserName = (String)dataStore.getProperty("rmDelegateUserName");
                        if(delegateUserName == null || delegateUserName.trim().length() == 0)
                        {
                            delegateUserName = delegate.getDelegateUserName();
                        }
                        // Thrown before any mail goes out. The delegate is named by the dialog's
                        // display value, or by the delegate's stored name when that value is
                        // blank.
                        throw new EmailNotFoundException(session.getStringLocalizer().getFormattedLocalString("timesheet_delegate_no_email_msg", new Object[]{delegateUserName}));
                    }

                    // Actual notification send here for any assign/replace/remove scenarios...
                    if(bSendAssignNotification)
                    {
                        msgAssigned.append(resourcesList);

                        // Sent from the current user's address to the userEmailAddress recipient,
                        // with the resource list added after the assigned text.
                        RemoteRequest.sendMail(loginAddr, userEmailAddress, null, null, localizer.getLocalString("timesheet.delegate.email.subject"), msgAssigned.toString());
                    }

                    if(bSendReplaceNotification)
                    {
                        msgRemoved.append(resourcesList);

                        // The replacement mail goes to the previous delegate's email, which was
                        // read from the stored row before the update.
                        RemoteRequest.sendMail(loginAddr, prevUserEmail, null, null, localizer.getLocalString("timesheet.delegate.email.subject"), msgRemoved.toString());
                    }

                    if(bSendRemoveNotification)
                    {
                        msgRemoved.append(resourcesList);

                        // Reached only for an inactive update or a delete. The replace flag is
                        // never set in those cases, so msgRemoved gets the resource list only
                        // once.
                        RemoteRequest.sendMail(loginAddr, userEmailAddress, null, null, localizer.getLocalString("timesheet.delegate.email.subject"), msgRemoved.toString());
                    }
                }
            }
            catch(PhoenixException ex)
            {
                // The PhoenixException's own message is passed on, with the exception kept as the
                // cause.
                throw new RemoteDataException(ex.getMessage(), ex);
            }
        }
    }
}
