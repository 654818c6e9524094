/*
 * Builds a read-only page that shows the current resource's name with the "RSRC" icon, then its
 * e-mail and office phone, with an empty value where a field is null; the page stays empty when
 * there is no resource.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.support.ImageLoader;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.datarec.DrRsrcDetail;

import javax.swing.JLabel;

/** The user's resource as the server knows it: name, e-mail and phone (read only). */
public class ResourceTab extends SettingsTab {
  public ResourceTab(ImageLoader images) {
    super("TAB_RESOURCE");
    // Messages.main is checked first because getCurrentResource calls main without a null check.
    DrRsrcDetail r = Messages.main == null ? null : Messages.getCurrentResource();
    if (r == null) return;
    add(new JLabel(r.getRsrcName(), images.getIcon("RSRC"), JLabel.LEADING));
    add(new JLabel(Messages.getString("LBL_E_MAIL") + ": " + (r.getEmailAddr() == null ? "" : r.getEmailAddr())));
    add(new JLabel(Messages.getString("LBL_OFFICE_PHONE") + ": " + (r.getOfficePhone() == null ? "" : r.getOfficePhone())));
  }
}
