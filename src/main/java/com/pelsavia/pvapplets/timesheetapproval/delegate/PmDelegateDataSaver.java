/*
 * Saves the timesheet delegate assignments edited on the client, and when mail can be sent it
 * notifies the delegates who were assigned or removed. save reads a list of PmDelegateNode objects
 * from the store and sorts each one into an insert, update or delete. The prepare methods run
 * inside that loop: they fill the row builders and group nodes by delegate user id in the email
 * maps. The collect methods must run before their update or delete, because they read the stored
 * values that those writes replace. The notify methods then turn the maps into one mail per
 * delegate, and nothing in this class clears the fields between calls.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.rules.calc.CEParmBuilder;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * DataSaver for Timesheet - Assign Delegates feature.
 */
public class PmDelegateDataSaver extends AbstractRemoteDataSaver
{
    private static final long serialVersionUID = 2174981727702364715L;

    /**
     * Maps a delegate user id to the active nodes newly assigned to that delegate. It is filled by
     * prepareInserts and prepareUpdates, and notifyActivation sends one mail per key.
     */
    private final Map<String, List<PmDelegateNode>> m_assignedEmailMap = new HashMap<String, List<PmDelegateNode>>();

    /**
     * Maps a TimesheetDelegateId string to the active nodes marked for deletion.
     * collectDeletesToEmail later copies the stored delegate user, email and name into these
     * nodes.
     */
    private final Map<String, PmDelegateNode> m_deletedNodesMap = new HashMap<String, PmDelegateNode>();

    /**
     * Maps a delegate user id to the nodes whose delegate is to be told of a removal. For a
     * reassigned row the key is the previous delegate's id, and notifyDeActivation sends one mail
     * per key.
     */
    private final Map<String, List<PmDelegateNode>> m_removedEmailMap = new HashMap<String, List<PmDelegateNode>>();

    /**
     * Maps a TimesheetDelegateId string to its updated node. It is only filled when email is
     * available.
     */
    private final Map<String, PmDelegateNode> m_updatedNodesMap = new HashMap<String, PmDelegateNode>();

    /**
     * Maps a TimesheetDelegateId string to the email of the delegate the row pointed to before the
     * update. save writes these addresses back onto the nodes between the activation and removal
     * mails.
     */
    private final Map<String, String> m_previousEmailMap = new HashMap<String, String>();

    private PSessionCommands m_session;

    /**
     * Ids of the rows to remove, all passed to a single DAO delete call.
     */
    private final Set<ObjectId> m_delegatesForDelete = new HashSet<ObjectId>();

    /**
     * Ids of the updated rows, used to load their stored values before the update overwrites them.
     */
    private final Set<String> m_delegatesForUpdate = new HashSet<String>();

    /**
     * Display names of delegates who should have been mailed but have no address. The set lists a
     * repeated name once, and save turns it into an EmailNotFoundException at the end.
     */
    private final Set<String> m_usersWithoutEmail = new HashSet<String>();

    /**
     * The logged-in approver, loaded at the start of save. Its name goes into the mail bodies and
     * its email is the sender for activation mails.
     */
    private User m_currentUser;

    /**
     * Starts false and is only ever set to true, by setEmailAvailable.
     */
    private boolean m_emailAvailable;

    /**
     * Default public constructor.
     */
    public PmDelegateDataSaver()
    {
        super();
    }

    /**
     * Writes inserts first, then updates, then deletes, then sends the mails, and only afterwards
     * reports missing addresses. When that exception is thrown, all database changes and mails for
     * the call are already done.
     */
    @Override
    public void save(RemoteDataStore store) throws RemoteDataException
    {
        m_session = store.getSession();
        List pmDelegateNodes = (List) store.getProperty("pmDelegateNodes");

        try
        {
            UserDef udef = UserDef.USER_DEF;
            // Loads the session user by id so its email can decide whether notifications are
            // possible.
            User u = ClientDAOFactory.getInstance().getDAO(User.class)
                    .load(m_session, udef.getQueryFields(),
                            new ObjectId(m_session.getUserId()));
            m_currentUser = u;
            String pmEmail = u.getEmailAddress();

            // Must run before the loop, because every prepare method checks m_emailAvailable.
            setEmailAvailable(pmEmail);

            // There are two separate builders, so inserts and updates go to the server as separate
            // row sets, one row per node.
            CEParmBuilder inserterPRS = new CEParmBuilder(
                    TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, true);
            CEParmBuilder updaterPRS = new CEParmBuilder(
                    TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, true);
            for (Iterator iter = pmDelegateNodes.iterator(); iter.hasNext();)
            {
                PmDelegateNode node = (PmDelegateNode) iter.next();
                String delegId = node.getDelegateId();
                String delegUserId = node.getDelegateUserId();

                // The decision table is as follows. Delegate id and user id both present means
                // update. Delegate id present but user id blank means delete. Delegate id blank
                // but user id present means insert. Both blank means the node is ignored.
                if ((delegId != null) && (delegId.trim().length() != 0))
                {
                	if ((delegUserId != null)
                    		&& (delegUserId.trim().length() != 0))
                    {
                    	prepareUpdates(updaterPRS, node, delegId);
                    }
                    else
                    {
                    	prepareDeletes(node, delegId);
                    }
                }
                else
                {
                    if (((delegUserId != null) && (delegUserId.trim().length() > 0)))
                    {
                    	prepareInserts(inserterPRS, node);
                    }
                }
            }

            PrmRowSet createObjRS = inserterPRS.getPrmRowSet();
            if (createObjRS.size() > 0)
            {
                ReqMgrFactory
                        .getReqMgr()
                        .createObjects(
                                m_session.getRequest(),
                                TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME,
                                createObjRS);
            }

            PrmRowSet updateObjRS = updaterPRS.getPrmRowSet();
            if (updateObjRS.size() > 0)
            {
                // Must come before updateObjects, because it compares the stored DelegateUserId
                // and email with the node before the update replaces them.
                if (m_emailAvailable)
                {
                    collectUpdatesToEmail();
                }

                ReqMgrFactory.getReqMgr().updateObjects(m_session.getRequest(),
                        TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME,
                        updateObjRS);
            }

            if (m_delegatesForDelete.size() > 0)
            {
                // Must come before the delete, because the stored delegate user, email and name
                // are only readable while the rows still exist.
                if (m_emailAvailable)
                {
                    collectDeletesToEmail();
                }

                ClientDAOFactory
                        .getInstance()
                        .getDAO(TimesheetDelegate.class)
                        .delete(
                                m_session,
                                m_delegatesForDelete
                                        .toArray(new ObjectId[m_delegatesForDelete
                                                .size()]));
            }

            if (m_emailAvailable)
            {
                // Activation mails go out first, while the nodes still carry the new delegates'
                // addresses.
                notifyActivation();

                // Puts each reassigned row's previous delegate email back onto its node, so
                // notifyDeActivation mails the delegate who lost the project.
                for (Entry<String, String> prev : m_previousEmailMap.entrySet())
                {
                    m_updatedNodesMap.get(prev.getKey()).setEmailAddress(prev.getValue());
                }

                notifyDeActivation(pmEmail);
            }

            // Joins the names with ", " and then drops the trailing two characters. For example,
            // names A and B give "A, B, " and then "A, B". HashSet order is not fixed, so the
            // order of names can vary.
            if (m_usersWithoutEmail.size() > 0)
            {
                StringBuilder temp = new StringBuilder();
                for (String s : m_usersWithoutEmail)
                {
                    temp.append(s).append(", ");
                }
                temp.delete(temp.length() - 2, temp.length());

                throw new EmailNotFoundException(m_session
                        .getStringLocalizer()
                        .getFormattedLocalString(
                                "timesheet_delegate_no_email_msg",
                                new Object[] { temp.toString() }));
            }

        }
        catch (PrmRowSetException e)
        {
            // Checked persistence errors are rethrown wrapped as RemoteDataException. The
            // unchecked NumberFormatException from the prepare methods is not caught here.
            throw new RemoteDataException(e.getMessage(), e);
        }
        catch (PhoenixException e)
        {
            throw new RemoteDataException(e.getMessage(), e);
        }
    }

    /**
     * Loads the rows about to be deleted with an OR clause over m_delegatesForDelete. Only rows
     * with a project id that were active when marked (present in m_deletedNodesMap) are used. The
     * client node had a blank delegate user id, so the stored row supplies who to notify, and the
     * node is grouped under that stored user id.
     */
    private void collectDeletesToEmail() throws PhoenixException
    {
        TimesheetDelegate[] delegatesToDelete = ClientDAOFactory
                .getInstance()
                .getDAO(TimesheetDelegate.class)
                .load(
                        m_session,
                        "TimesheetDelegateId, DelegateUserId, DelegateUserName, DelegateUserEmail, ProjectId",
                        SQLStatementUtil.getKeyORClause(
                                "TimesheetDelegateId",
                                m_delegatesForDelete));

        for (TimesheetDelegate td : delegatesToDelete)
        {
            if (td.getProjectId() != null)
            {
                PmDelegateNode nodeForUpdate = m_deletedNodesMap.get(td
                        .getTimesheetDelegateId());
                if (nodeForUpdate != null)
                {
                    nodeForUpdate.setDelegateUserId(td.getDelegateUserId());
                    nodeForUpdate.setEmailAddress(td.getDelegateUserEmail());
                    nodeForUpdate.setDelegateName(td.getDelegateUserName());
                    // A stored delegate with no email cannot be mailed, so the delegate's name is
                    // reported instead.
                    if ((nodeForUpdate.getEmailAddress() != null)
                            && (nodeForUpdate.getEmailAddress().trim().length() != 0))
                    {
                        updateEmailMap(m_removedEmailMap, nodeForUpdate);
                    }
                    else
                    {
                        m_usersWithoutEmail.add(nodeForUpdate.getDelegateName());
                    }
                }
            }
        }
    }

    /**
     * Detects reassignment by comparing the stored DelegateUserId with the node's id, ignoring
     * case. For example, if row 5 is stored with user 12 and the node now says 30, the node is
     * listed under "12" in m_removedEmailMap and user 12's email is recorded under "5". The same
     * node may also sit under "30" in m_assignedEmailMap.
     */
    private void collectUpdatesToEmail() throws PhoenixException
    {
        TimesheetDelegate[] delegates = ClientDAOFactory
                .getInstance()
                .getDAO(TimesheetDelegate.class)
                .load(
                        m_session,
                        "TimesheetDelegateId, DelegateUserId, DelegateUserEmail",
                        SQLStatementUtil.getKeyORClause(
                                "TimesheetDelegateId", m_delegatesForUpdate));

        if ((delegates != null) && (delegates.length > 0))
        {
            for (int i = 0; i < delegates.length; i++)
            {
                TimesheetDelegate td = delegates[i];
                String delegUserId = td.getDelegateUserId();
                String delegId = td.getTimesheetDelegateId();
                PmDelegateNode node = m_updatedNodesMap.get(delegId);
                if ((delegUserId != null)
                        && (!delegUserId.equalsIgnoreCase(node.getDelegateUserId())))
                {
                    String oldEmail = td.getDelegateUserEmail();

                    if ((oldEmail != null)
                            && (oldEmail.trim().length() != 0))
                    {
                        m_previousEmailMap.put(delegId, oldEmail);
                        List<PmDelegateNode> nodeList = m_removedEmailMap.get(delegUserId);
                        if (nodeList == null)
                        {
                            nodeList = new ArrayList<PmDelegateNode>();
                            m_removedEmailMap.put(delegUserId, nodeList);
                        }
                        nodeList.add(node);
                    }
                    else
                    {
                        m_usersWithoutEmail.add(node.getDelegateName());
                    }
                }
            }
        }
    }

    /**
     * Adds one row carrying the row id, the active flag as "Y"/"N", the session user as approver,
     * and the delegate and project ids. Integer.valueOf throws NumberFormatException for ids that
     * are not numeric.
     */
    private void prepareUpdates(CEParmBuilder updaterPRS,
            PmDelegateNode node, String delegId) throws PrmRowSetException
    {
        updaterPRS.addRow();

        updaterPRS.setValue(TimesheetDelegateDef.FLD_TimesheetDelegateId,
                Integer.valueOf(delegId));
        updaterPRS.setValue(TimesheetDelegateDef.FLD_ActiveFlag,
                node.isActive().booleanValue() ? "Y" : "N");
        updaterPRS.setValue(TimesheetDelegateDef.FLD_ApproverUserId,
                m_session.getUserId());
        updaterPRS.setValue(TimesheetDelegateDef.FLD_DelegateUserId,
                Integer.valueOf(node.getDelegateUserId()));
        updaterPRS.setValue(TimesheetDelegateDef.FLD_ProjectId, Integer.valueOf(
                node.getProjectId()));

        // Active nodes are grouped for assignment mails and inactive ones for removal mails, under
        // the node's current delegate user id. Each updated id is tracked even without an address,
        // so the reassignment check covers every updated row.
        if (m_emailAvailable)
        {
            if ((node.getEmailAddress() != null)
                    && (node.getEmailAddress().trim().length() > 0))
            {
                if (node.isActive().booleanValue() == true)
                {
                    updateEmailMap(m_assignedEmailMap, node);
                }
                else
                {
                    updateEmailMap(m_removedEmailMap, node);
                }
            }
            else
            {
                m_usersWithoutEmail.add(node.getDelegateName());
            }

            m_delegatesForUpdate.add(delegId);
            m_updatedNodesMap.put(delegId, node);
        }
    }

    private void prepareDeletes(PmDelegateNode node, String delegId)
    {
        // The id is always queued for deletion. Only active nodes are kept for mail, so removing
        // an inactive delegate sends nothing.
        m_delegatesForDelete.add(ObjectId.fromString(delegId));

        if (m_emailAvailable)
        {
            if (node.isActive().booleanValue())
            {
                m_deletedNodesMap.put(delegId, node);
            }
        }
    }

    private void prepareInserts(CEParmBuilder inserterPRS, PmDelegateNode node)
            throws PrmRowSetException
    {
        // The row id is not set, so the new row's id comes from createObjects.
        inserterPRS.addRow();
        inserterPRS.setValue(TimesheetDelegateDef.FLD_ActiveFlag,
                node.isActive().booleanValue() ? "Y" : "N");
        inserterPRS.setValue(TimesheetDelegateDef.FLD_ApproverUserId,
                m_session.getUserId());
        inserterPRS.setValue(TimesheetDelegateDef.FLD_DelegateUserId,
                Integer.valueOf(node.getDelegateUserId()));
        inserterPRS.setValue(TimesheetDelegateDef.FLD_ProjectId, Integer.valueOf(
                node.getProjectId()));

        if (m_emailAvailable)
        {
            // Unboxes the Boolean, so a null active flag throws NullPointerException. Inactive
            // inserts send no mail and are not reported as missing an email.
            if (node.isActive() == true)
            {
                if ((node.getEmailAddress() != null)
                        && (node.getEmailAddress().trim().length() > 0))
                {
                    updateEmailMap(m_assignedEmailMap, node);
                }
                else
                {
                    m_usersWithoutEmail.add(node.getDelegateName());
                }
            }
        }
    }

    /**
     * Both the mail server setting and the approver email must be non-blank. Because the flag is
     * never reset to false, a true value from an earlier call would remain.
     */
    private void setEmailAvailable(String approverEmail)
    {
        String mailServer = ReqMgrFactory
                .getReqMgr()
                .getStringSetting(
                        "Services.MailService.EmailNotificationServer");
        if ((mailServer != null) && (mailServer.trim().length() > 0)
                && (approverEmail != null)
                && (approverEmail.trim().length() > 0))
        {
            m_emailAvailable = true;
        }
    }

    /**
     * For each delegate, the body is the localized removal text with the approver's name, then one
     * "short name , name" line per project, then a fixed English closing line. The mail goes to
     * the address of the last node in the list, and the body is rebuilt before the next delegate.
     */
    private void notifyDeActivation(String approverEmail)
            throws PhoenixException
    {
        StringLocalizer sl = m_session.getStringLocalizer();
        StringBuilder body = new StringBuilder(sl.getFormattedLocalString(
                "timesheet.delegate.removal.pm.notification",
                new Object[] { m_currentUser.getUserName() }));
        for (Entry<String, List<PmDelegateNode>> entry : m_removedEmailMap
                .entrySet())
        {
            List<PmDelegateNode> nodes = entry.getValue();
            String toEmail = "";
            for (PmDelegateNode n : nodes)
            {
                body.append(System.getProperty("line.separator"));
                body.append(n.getProjectShortName()).append(" , ").append(
                        n.getProjectName());
                toEmail = n.getEmailAddress();
            }

            if (nodes.size() > 0)
            {
                body.append(System.getProperty("line.separator"));
                body.append("Thank you for your assistance.");
                RemoteRequest.sendMail(approverEmail, toEmail, null, null, sl
                        .getLocalString("timesheet.delegate.email.subject"),
                        body.toString());

                body = new StringBuilder(sl.getFormattedLocalString(
                        "timesheet.delegate.removal.pm.notification",
                        new Object[] { m_currentUser.getUserName() }));
            }
        }
    }

    /**
     * Works like notifyDeActivation, with two differences. The closing line is a localized contact
     * message, and the sender is the current user's address with empty cc and bcc strings.
     */
    private void notifyActivation() throws PhoenixException
    {
        StringLocalizer sl = m_session.getStringLocalizer();
        StringBuilder body = new StringBuilder(sl.getFormattedLocalString(
                "timesheet.delegate.assigned.pm.notification",
                new Object[] { m_currentUser.getUserName() }));

        for (Entry<String, List<PmDelegateNode>> entry : m_assignedEmailMap
                .entrySet())
        {
            List<PmDelegateNode> nodes = entry.getValue();
            String toEmail = "";
            for (PmDelegateNode n : nodes)
            {
                body.append(System.getProperty("line.separator"));
                body.append(n.getProjectShortName()).append(" , ").append(
                        n.getProjectName());
                toEmail = n.getEmailAddress();
            }

            if (nodes.size() > 0)
            {
                body.append(System.getProperty("line.separator"));
                body.append(sl.getFormattedLocalString(
                        "timesheet.delegate.contact.pm",
                        new String[] { m_currentUser.getUserName() }));
                RemoteRequest.sendMail(m_currentUser.getEmailAddress(),
                        toEmail, "", "", sl
                                .getLocalString("timesheet.delegate.email.subject"),
                        body.toString());

                body = new StringBuilder(sl.getFormattedLocalString(
                        "timesheet.delegate.assigned.pm.notification",
                        new Object[] { m_currentUser.getUserName() }));
            }
        }
    }

    /**
     * Groups nodes under getDelegateUserId, creating the list the first time an id is seen, so
     * every stored list holds at least one node.
     */
    private void updateEmailMap(Map<String, List<PmDelegateNode>> emailMap,
            PmDelegateNode updatedNode)
    {
        if (emailMap.containsKey(updatedNode.getDelegateUserId()))
        {
            List<PmDelegateNode> nodeList = emailMap.get(updatedNode
                    .getDelegateUserId());
            nodeList.add(updatedNode);
        }
        else
        {
            List<PmDelegateNode> nodeList = new ArrayList<PmDelegateNode>();
            nodeList.add(updatedNode);
            emailMap.put(updatedNode.getDelegateUserId(), nodeList);
        }
    }
}
