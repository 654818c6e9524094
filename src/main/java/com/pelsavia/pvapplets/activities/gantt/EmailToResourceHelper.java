/*
 * Sends notification emails about resource assignment changes on an activity through a
 * DefaultMailSender built from the given properties. sendEmailToResources checks the user's alert
 * flag and sender address, collects the addresses of changed and existing assignments as
 * comma-joined lists, and optionally asks for confirmation. It then mails the changed resources
 * and, only after that, notifies the existing ones. Subjects and bodies are built from localized
 * strings together with the activity's project, WBS, name and dates.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.DefaultMailSender;
import com.pelsavia.pvapplets.common.MailSender;

import java.awt.Component;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Used as a helper class for sending email to resources.
 * 
 */

public class EmailToResourceHelper
{
    private User m_user;
    
    private StringLocalizer m_localizer;
    
    private MailSender m_sender;
    
    public EmailToResourceHelper(StringLocalizer localizer, User user, 
            Properties props)
    {
        m_user = user;
        m_localizer = localizer;
        m_sender = new DefaultMailSender(props, m_localizer);
    }
    
    /**
     * Sends an email to the changed resources and, if any, a notification
     * to the existing resources of the activity.
     * 
     * Nothing is sent if the user has email alerts turned off, has no email
     * address, or declines the prompt (when prompting is turned on).
     */
    public void sendEmailToResources(List<Assignment> changedAssignments,
            List<Assignment> existingAssignments, Activity activity, 
            boolean delete, JComponent parentComponent)
    {
        // A PhoenixException from any field read or send is printed and ends the method, so any
        // mail not yet sent is dropped.
        try
        {
            //assume all assignments have the same primary/is primary settings
            
            if (!m_user.getRawBoolean(UserDef.FLD_ResourceEmailAlert))
                return;
            
            // A null or blank sender address shows an error dialog and sends nothing.
            String fromEmail = m_user.getRawString(UserDef.FLD_EmailAddress);
            
            if (fromEmail == null || fromEmail.trim().length() == 0)
            {
                showErrorMessage(parentComponent, 
                        m_localizer.getLocalString("error.noSenderEmailAddress"));
                
                return;
                
            }
            
            // Both lists skip assignments without an address and end with a trailing comma, for
            // example "addr1,addr2,"; an empty string means no address was found.
            String changeList = createCsvString(changedAssignments, AssignmentDef.FLD_EmailAddress);
            String existList = createCsvString(existingAssignments, AssignmentDef.FLD_EmailAddress);
            
            int cOption = JOptionPane.YES_OPTION;
            
            // The prompt appears only when at least one address exists; without the prompt,
            // cOption stays YES_OPTION and the mail is sent.
            if (m_user.getRawBoolean(UserDef.FLD_PromptSendEmail) &&
                    (changeList.length() > 0 || existList.length() > 0))
                cOption = promptSendEmail(parentComponent);

            if (cOption != JOptionPane.YES_OPTION)
                return;
            
            // The primary flag comes from the first changed assignment only and is forced to false
            // for deletions, so changedAssignments must be non-empty when delete is false.
            boolean isPrimary = delete ? false : changedAssignments.get(0)
                    .getRawBoolean(AssignmentDef.FLD_PrimaryResourceFlag);
                        
            // Existing resources are notified only when at least one changed resource has an
            // address, and their message body never includes the primary-resource line.
            if (changeList.length() > 0)
            {   
                m_sender.sendEmail(fromEmail, changeList, 
                    "", "", getEmailSubject(activity, delete), 
                    getEmailContent(activity, isPrimary));

                if (existList.length() > 0)
                {
                    m_sender.sendEmail(fromEmail, existList, "", "", 
                        getExistingEmailSubject(changedAssignments, activity, delete), 
                        getEmailContent(activity, false));
                }
            }
            else
            {   
                // When no changed resource has an address, the error names the first changed
                // assignment's resource, even if existing resources have addresses.
                showErrorMessage(parentComponent, 
                    m_localizer.getFormattedLocalString("txt.noresourceemailaddress", 
                        new Object[] {changedAssignments.get(0).getRawString(AssignmentDef.FLD_ResourceName)}));
            }
        }
        catch(PhoenixException pe)
        {
            pe.printStackTrace();
        }
    }
    
    /**
     * Converts the list of assignments into a CSV string of the given field's values.
     * @param list
     * @param pathspec
     * @return
     * @throws PhoenixException
     */
    private String createCsvString(List<Assignment> list, String pathspec)
            throws PhoenixException
    {
        // Null values are skipped, so an empty or all-null list gives an empty string.
        StringBuilder sb = new StringBuilder();
        
        for (Assignment a : list)
        {
            String str = a.getRawString(pathspec);
            if (str != null)
                sb.append(str).append(",");
        }
        
        return sb.toString();
    }
    
    /**
     * Shows an error message dialog.
     * @param parent
     * @param errorMsg
     */
    protected void showErrorMessage(Component parent, String errorMsg)
    {
        JOptionPane.showMessageDialog(parent, errorMsg, 
            m_localizer.getLocalString("title.primavera"), 
                JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Prompts the user whether or not to send the email
     * @param parent
     * @return
     */
    protected int promptSendEmail(Component parent)
    {
        return JOptionPane.showConfirmDialog(parent, 
            m_localizer.getLocalString("confirm.sendEmail"), 
                m_localizer.getLocalString("title.primavera"), 
                    JOptionPane.YES_NO_OPTION);
    }
    
    private String getEmailSubject(Activity a, boolean delete) 
            throws PhoenixException
    {
        // Deletions and assignments use different subject keys; both pass the activity name as
        // argument 0.
        String key = delete ? "txt.email_rsrc_delete" : "txt.resourceassigned";
        
        return m_localizer.getFormattedLocalString(key, 
                                new Object[] {a.getActivityName()});
    }
    
    private String getExistingEmailSubject(List<Assignment> changedAssignments,
            Activity a, boolean delete) throws PhoenixException
    {
        // The notification subject also carries the changed resources' names as a comma-joined
        // string, including the trailing comma.
        String key = delete ? "txt.resourcedeletenotify" : "txt.resourceassignnotify";
        
        String changeList = createCsvString(changedAssignments, AssignmentDef.FLD_ResourceName);
        
        return m_localizer.getFormattedLocalString(key, 
            new Object[] {a.getRawString(ActivityDef.FLD_ActivityName), changeList});
    }
    
    private String getEmailContent(Activity a, boolean isPrimaryRsrc)
    {
        // Builds one "label: value" line per field, each ending in CRLF, followed by the
        // primary-resource sentence when isPrimaryRsrc is true. If a read fails, the body stops at
        // that point, and the part built so far is still returned.
        StringBuilder sb = new StringBuilder();
        
        try
        {
            sb.append(m_localizer.getLocalString("lbl.project")).append(": ");
            sb.append(a.getRawString(ActivityDef.FLD_ProjectName)).append("\r\n");
            
            sb.append(m_localizer.getLocalString("lbl.wbs")).append(": ");
            sb.append(a.getRawString(ActivityDef.FLD_WbsName)).append("\r\n");
            
            sb.append(m_localizer.getLocalString("lbl.activity")).append(": ");
            sb.append(a.getRawString(ActivityDef.FLD_ActivityName)).append("\r\n");
            
            sb.append(m_localizer.getLocalString("lbl.start")).append(": ");
            sb.append(a.getStartDate()).append("\r\n");
            
            sb.append(m_localizer.getLocalString("lbl.finish")).append(": ");
            sb.append(a.getFinishDate()).append("\r\n");
            
            if (isPrimaryRsrc)
                sb.append(m_localizer.getLocalString("txt.youArePrimaryresource"));
        }
        catch(PhoenixException pe)
        {
            pe.printStackTrace();
        }
        
        return sb.toString();
    }
}
