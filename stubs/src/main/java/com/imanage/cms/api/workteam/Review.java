// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.security.NoPrivilegeException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.io.File;
import java.io.OutputStream;
import java.util.*;

/** A review of one version by a list of reviewers; their review logs decide the version's review status. */
public class Review extends Container {
    /** ANYONE: one approval is enough; EVERYONE: all must approve; SERIAL: all, one after the other. */
    public enum ReviewType { ANYONE, EVERYONE, SERIAL }

    final Version version;
    ReviewType reviewType = ReviewType.EVERYONE;
    Date dueDate;
    final List<User> reviewers = new ArrayList<User>(), pending = new ArrayList<User>(), completed = new ArrayList<User>();

    Review(Library library, Version version) {
        super(library, version.parent);
        this.version = version;
    }

    public ReviewType getReviewType() throws WorkteamException { return reviewType; }
    public void setReviewType(ReviewType t) throws WorkteamException { reviewType = t; }
    public Date getDueDate() throws WorkteamException { return dueDate; }
    public void setDueDate(Date d) throws WorkteamException { dueDate = d; }
    public VersionProfileCopy getVersion() throws WorkteamException { return version; }
    public Collection<User> getAllReviewers() throws WorkteamException { return new ArrayList<User>(reviewers); }
    public Collection<User> getCompletedReviewers() throws WorkteamException { return new ArrayList<User>(completed); }
    public List<User> getPendingReviewers() throws WorkteamException { return new ArrayList<User>(pending); }

    public void setPendingReviewers(List reviewers) throws WorkteamException {
        pending.clear();
        for (Object o : reviewers) {
            if (!(o instanceof User)) throw new WorkteamException("Not a user: " + o);
            pending.add((User) o);
            if (!this.reviewers.contains(o)) this.reviewers.add((User) o);
        }
    }

    public VersionProfileCopy getCopy(OutputStream out) throws WorkteamException { version.getCopy(out); return version; }
    public VersionProfileCopy getCopy(File file) throws WorkteamException { version.getCopy(file); return version; }

    /** A log for the logged-on reviewer; it takes effect when updated. */
    public ReviewLog createReviewLog(ReviewLog.ConclusionType conclusion) throws WorkteamException {
        User u = library.actor();
        if (!pending.contains(u)) throw new NoPrivilegeException(u + " is not a pending reviewer of " + version);
        if (reviewType == ReviewType.SERIAL && pending.get(0) != u) throw new NoPrivilegeException("It is not yet the turn of " + u);
        return new ReviewLog(library, this, conclusion);
    }

    void conclude(ReviewLog log) {
        User u = log.reviewer;
        ReviewLog.ConclusionType conclusion = log.conclusion;
        pending.remove(u);
        if (!completed.contains(u)) completed.add(u);
        version.reviewLogs.add(log);
        if (conclusion == ReviewLog.ConclusionType.REJECTED) version.setReviewStatus(Version.ReviewStatus.REJECTED);
        else if (reviewType == ReviewType.ANYONE || pending.isEmpty()) version.setReviewStatus(Version.ReviewStatus.APPROVED);
        if (version.reviewStatus != Version.ReviewStatus.UNDER_REVIEW) pending.clear();
    }

    public void delete() throws WorkteamException {
        super.delete();
        Workspace w = version.getWorkspace();
        if (w != null) w.reviewList.reviews.remove(this);
        if (version.review == this) version.review = null;
    }

    public void update() throws WorkteamException {
        boolean first = !stored;
        modifiedDate = new Date();
        saved = new HashMap<String, Object>(props);
        if (first) {
            if (pending.isEmpty()) throw new WorkteamException("A review needs reviewers");
            stored = true;
            synchronized (library.store) { library.store.items.put(id, this); }
            version.review = this;
            version.setReviewStatus(Version.ReviewStatus.UNDER_REVIEW);
            Workspace w = version.getWorkspace();
            if (w != null) w.reviewList.reviews.add(this);
        }
    }
}
