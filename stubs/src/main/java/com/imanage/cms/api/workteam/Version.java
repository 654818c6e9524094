// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.io.*;
import java.util.*;

/** One version of a document: its content, check-out state and review. */
public class Version extends VersionProfileCopy {
    public enum ReviewStatus { NORMAL, UNDER_REVIEW, APPROVED, REJECTED, TERMINATED, PUBLISHED }

    /** How a check-in is stored: over this version, as a new version, or replacing the content. */
    public enum Type { ORIGINAL, NEW_VERSION, REPLACEMENT }

    String fileExtension;
    Date streamModified = new Date();
    Review review;
    final List<ReviewLog> reviewLogs = new ArrayList<ReviewLog>();

    Version(Library library, Document parent, int number) { super(library, parent, number); }

    byte[] content() { return content; }

    void write(InputStream in, long length) throws WorkteamException {
        content = Document.read(in, length);
        streamModified = new Date();
    }

    public void setApplicationFormat(ApplicationFormat f) throws WorkteamException { applicationFormat = f; }
    public void setComment(String c) throws WorkteamException { comment = c; }
    public void setCheckInDueDate(Date d) throws WorkteamException { checkInDueDate = d; }
    public User getCheckedOutBy() throws WorkteamException { return checkedOutBy; }

    public String getFileExtension() throws WorkteamException {
        return fileExtension != null ? fileExtension : applicationFormat == null ? null : applicationFormat.getExtension();
    }

    public void setFileExtension(String e) throws WorkteamException { fileExtension = e; }
    public Date getStreamModifiedTime() throws WorkteamException { return streamModified; }

    public Boolean getIsVersionDeletable() throws WorkteamException { return checkedOutBy == null && reviewStatus != ReviewStatus.UNDER_REVIEW; }
    public Boolean getIsVersionFrozen() throws WorkteamException { return reviewStatus == ReviewStatus.APPROVED || reviewStatus == ReviewStatus.PUBLISHED; }

    public void checkOut(OutputStream out, String comment) throws WorkteamException {
        lockFor(null, comment);
        getCopy(out);
    }

    public void checkOut(OutputStream out) throws WorkteamException { checkOut(out, null); }

    public void checkOut(File file, String comment) throws WorkteamException {
        lockFor(file.getAbsolutePath(), comment);
        getCopy(file);
    }

    public void checkOut(File file) throws WorkteamException { checkOut(file, null); }

    private void lockFor(String path, String comment) throws WorkteamException {
        if (checkedOutBy != null && checkedOutBy != library.actor()) throw new WorkteamException("Checked out by " + checkedOutBy);
        checkedOutBy = library.actor();
        checkOutDate = new Date();
        checkOutPath = path;
        if (comment != null) this.comment = comment;
    }

    public void undoCheckOut() throws WorkteamException {
        if (checkedOutBy == null) throw new WorkteamException(this + " is not checked out");
        checkedOutBy = null;
        checkOutDate = null;
        checkOutPath = null;
    }

    public void undoCheckOut(DocumentAuditEntry entry) throws WorkteamException {
        undoCheckOut();
        entry.record(this);
    }

    /** Stores the content as this version, as a new version or replacing this one's, and releases the check-out unless kept. */
    public Version checkIn(InputStream in, long length, Type type, boolean keepCheckedOut) throws WorkteamException {
        byte[] b = Document.read(in, length);
        Version target = this;
        if (type == Type.NEW_VERSION) {
            Document d = (Document) parent;
            target = new Version(library, d, d.latest().number + 1);
            target.applicationFormat = applicationFormat;
            target.fileExtension = fileExtension;
            target.comment = comment;
            d.children.add(target);
            target.stored = true;
            synchronized (library.store) { library.store.items.put(target.id, target); }
        }
        target.content = b;
        target.streamModified = new Date();
        target.update();
        if (!keepCheckedOut) { checkedOutBy = null; checkOutDate = null; checkOutPath = null; }
        else if (target != this) { target.checkedOutBy = checkedOutBy; target.checkOutDate = checkOutDate; checkedOutBy = null; }
        return target;
    }

    public Version checkIn(File file, Type type, boolean keepCheckedOut) throws WorkteamException {
        try (InputStream in = new FileInputStream(file)) {
            return checkIn(in, file.length(), type, keepCheckedOut);
        } catch (IOException e) {
            throw new WorkteamException("Cannot read " + file + ": " + e.getMessage());
        }
    }

    public void getCopy(OutputStream out) throws WorkteamException {
        try {
            out.write(content);
            out.flush();
        } catch (IOException e) {
            throw new WorkteamException("Cannot write content: " + e.getMessage());
        }
    }

    public void getCopy(OutputStream out, DocumentAuditEntry entry) throws WorkteamException {
        getCopy(out);
        entry.record(this);
    }

    public void getCopy(File file) throws WorkteamException {
        try (OutputStream out = new FileOutputStream(file)) {
            getCopy(out);
        } catch (IOException e) {
            throw new WorkteamException("Cannot write " + file + ": " + e.getMessage());
        }
    }

    public void getCopy(File[] files) throws WorkteamException { for (File f : files) getCopy(f); }
    public void getCopy(OutputStream[] outs) throws WorkteamException { for (OutputStream o : outs) getCopy(o); }

    /** A copy in the given format: only the version's own format can be given, as no converter is installed. */
    public void getCopyAsRendition(OutputStream out, ApplicationFormat format) throws WorkteamException {
        if (format != null && applicationFormat != null && format != applicationFormat)
            throw new WorkteamException("No rendition from " + applicationFormat.getName() + " to " + format.getName());
        getCopy(out);
    }

    public void getCopyAsRendition(File file, ApplicationFormat format) throws WorkteamException {
        try (OutputStream out = new FileOutputStream(file)) {
            getCopyAsRendition(out, format);
        } catch (IOException e) {
            throw new WorkteamException("Cannot write " + file + ": " + e.getMessage());
        }
    }

    public Review getReview() throws WorkteamException { return review; }

    public Review createReview() throws WorkteamException {
        if (review != null && reviewStatus == ReviewStatus.UNDER_REVIEW) throw new WorkteamException(this + " is already under review");
        return new Review(library, this);
    }

    public void terminateReview() throws WorkteamException {
        if (reviewStatus != ReviewStatus.UNDER_REVIEW) throw new WorkteamException(this + " is not under review");
        setReviewStatus(ReviewStatus.TERMINATED);
    }

    public void terminateReview1(DocumentAuditEntry entry) throws WorkteamException {
        terminateReview();
        entry.record(this);
    }

    void setReviewStatus(ReviewStatus s) { reviewStatus = s; reviewStatusDate = new Date(); }

    public Collection<ReviewLog> getReviewLogs() throws WorkteamException { return new ArrayList<ReviewLog>(reviewLogs); }
}
