package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

import javax.mail.Address;

/**
 * Service to send e-mail messages from the server.
 */
public interface MailService {

    /**
     * Add an e-mail message to the service's transmission queue.  This
     * message may then be delivered at some later time.
     *
     * @param from The from address
     * @param to The list of recipients
     * @param cc The list of recipients to which the message is copied
     * @param bcc The list of recipients to which the message is copied and
     * which the other recipients do not know about
     * @param subject The subject text
     * @param body The body text
     *
     * @throws PhoenixException If the message could not be queued.
     */
    public void addMessage(Address from, Address[] to, Address[] cc,
                           Address[] bcc, String subject, String body)
        throws PhoenixException;
}
