// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.Date;

/** The profile of one document version: number, format, comment, check-out and review state, size. */
public class VersionProfileCopy extends Container {
    final int number;
    ApplicationFormat applicationFormat;
    String comment, checkOutPath;
    Date checkOutDate, checkInDueDate, reviewStatusDate;
    User checkedOutBy;
    Version.ReviewStatus reviewStatus = Version.ReviewStatus.NORMAL;
    byte[] content = new byte[0];

    VersionProfileCopy(Library library, Container parent, int number) { super(library, parent); this.number = number; }

    public Integer getVersionNumber() throws WorkteamException { return number; }
    public ApplicationFormat getApplicationFormat() throws WorkteamException { return applicationFormat; }
    public String getComment() throws WorkteamException { return comment; }
    public String getName() throws WorkteamException { return parent == null ? super.getName() : parent.getName(); }
    public Date getCheckInDueDate() throws WorkteamException { return checkInDueDate; }
    public Date getCheckOutDate() throws WorkteamException { return checkOutDate; }
    public String getCheckOutPath() throws WorkteamException { return checkOutPath; }
    public boolean isCheckedOut_b() throws WorkteamException { return checkedOutBy != null; }
    public boolean isLatest_b() throws WorkteamException { return parent == null || ((Document) parent).latest() == this; }
    public Version.ReviewStatus getReviewStatus() throws WorkteamException { return reviewStatus; }
    public Date getReviewStatusModifiedDate() throws WorkteamException { return reviewStatusDate; }
    public Long getSize() throws WorkteamException { return (long) content.length; }
}
