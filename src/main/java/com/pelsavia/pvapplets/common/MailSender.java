/*
 * Contract for sending an email and for asking the user to choose an address, shown over a given
 * component.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.PhoenixException;

import javax.swing.JComponent;

public interface MailSender {
	
	public boolean sendEmail(String from, String to, String cc, String bcc,
		String subject, String body) throws PhoenixException;

	public String getEmailAddress(JComponent parentComponent);
	
}
