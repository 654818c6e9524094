/*
 * Server-side static entry points for Gantt work. Load, store and update simply delegate to the
 * request or store object passed in. Mail sending validates the addresses and parses them into
 * javax.mail addresses before handing them to ReqMgr.sendMail.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.ReqMgr;
import com.pelsavia.bo.session.GanttData;
import com.pelsavia.bo.session.GanttDataRequest;
import com.pelsavia.bo.session.GanttDataStore;
import com.pelsavia.bo.session.GanttException;
import com.pelsavia.infr.mail.EmailAddressUtil;
import com.pelsavia.infr.queue.MinimalTORemoteMarker;

import javax.mail.Address;

public class GanttHelper
  implements MinimalTORemoteMarker
{
  public static GanttData loadGanttData(GanttDataRequest req)
    throws GanttException
  {
    return req.loadData();
  }

  public static void storeGanttData(GanttData ganttData, GanttDataStore ganttDataStore)
    throws GanttException
  {
    ganttDataStore.storeData(ganttData);
  }

  public static GanttData updateGanttData(GanttData ganttData, GanttDataStore ganttDataStore)
    throws GanttException
  {
    return ganttDataStore.updateData(ganttData);
  }

  public static void sendMail(String fromAddress, String toList, String ccList, String bccList, String subject, String message)
    throws PhoenixException
  {
    // Both guards reject null as well as empty strings, each with a message aimed at the end user.
    if ((fromAddress == null) || (fromAddress.length() == 0)) {
      throw new PhoenixException("You need an E-mail address assigned in order to use this feature");
    }
    if ((toList == null) || (toList.length() == 0)) {
      throw new PhoenixException("The desired recipients do not have a valid e-mail address");
    }

    Address from;
    Address[] to;
    Address[] cc;
    Address[] bcc;
    try
    {
      // Only the first parsed address is used as the sender, even when the from string holds
      // several.
      from = EmailAddressUtil.toAddresses(fromAddress)[0];
      to = EmailAddressUtil.toAddresses(toList);
      cc = EmailAddressUtil.toAddresses(ccList);
      bcc = EmailAddressUtil.toAddresses(bccList);
    }
    catch (Exception e) {
      throw new PhoenixException("Invalid mail address.", e);
    }

    ReqMgr.sendMail(from, to, cc, bcc, subject, message);
  }
}
