package com.pelsavia.pvapplets.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.gantt.dialogs.EmailAddressPickDialog;

import java.util.Properties;

import javax.swing.JComponent;

/**
 * Sends mail through RemoteRequest and picks recipient addresses with a dialog.
 */
public class DefaultMailSender implements MailSender {
	
	protected EmailAddressPickDialog m_emailPickDialog;   // dialog box used to select the email address
	protected JComponent m_parentComponent;
	protected Properties m_properties;
	protected StringLocalizer m_localizer;  
	
	public DefaultMailSender(Properties properties, StringLocalizer sl) {
		m_properties = properties;
		m_localizer = sl;		
	}
	
	/**
	 * Actually sends email
	 */
	public boolean sendEmail(String from, String to, String cc, String bcc, String subject,
		String body) throws PhoenixException {
	
		RemoteRequest.sendMail(from, to, cc, bcc, subject, body);
		
		// Always returns true; a failure shows up only as the PhoenixException thrown by sendMail.
		return true;
		
	}
	
	/**
	 * Launches a PickEmailAddress dialog to allow the user to select an email
	 * address or enter one manually.
	 * @param parentComponent The parent component of this dialog
	 */
	public String getEmailAddress(JComponent parentComponent) {

		EmailAddressPickDialog pd;
		
		// The dialog is reused only for the same parent component; its available list is reset
		// before it is shown again. A different parent gets a new dialog, which is then cached.
		if(m_parentComponent == parentComponent && m_emailPickDialog != null)
		{
			pd = m_emailPickDialog;
			pd.resetAvailableList();
		}
		else
		{
			pd = EmailAddressPickDialog.getInstance(parentComponent, m_properties, m_localizer);
			m_parentComponent = parentComponent;
			m_emailPickDialog = pd;
			pd.setModal(true);			
		}
		
		// The dialog is modal, so this call blocks until the user closes it. The chosen address is
		// read only after that.
		pd.setVisible(true);
		
		return pd.getEmailAddress();
		
	}
    
	
}
