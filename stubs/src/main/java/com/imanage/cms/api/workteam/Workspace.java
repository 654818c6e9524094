// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A collaboration workspace: projects, folders, members, security policies, reviews and a trash. */
public class Workspace extends Container {
    final List<SecurityPolicy> policies = new ArrayList<SecurityPolicy>();
    final List<Trustee> members = new ArrayList<Trustee>();
    final List<Item> trash = new ArrayList<Item>();
    final ReviewList reviewList = new ReviewList(this);

    Workspace(Library library, Container parent) { super(library, parent); }

    public Project createProject() throws WorkteamException { return new Project(library, this); }
    public Folder createFolder() throws WorkteamException { return new Folder(library, this); }
    public Collection getAllProjects() throws WorkteamException { return getAllChildren(Project.class); }

    public Collection<Folder> getAllFoldersByType(String type) throws WorkteamException {
        List<Folder> l = new ArrayList<Folder>();
        collectFolders(this, type, l);
        return l;
    }

    private static void collectFolders(Container c, String type, List<Folder> l) {
        for (Item i : c.children)
            if (i instanceof Container) {
                if (i instanceof Folder && ((Folder) i).isOfType(type)) l.add((Folder) i);
                collectFolders((Container) i, type, l);
            }
    }

    public SecurityPolicy createSecurityPolicy() throws WorkteamException { return new SecurityPolicy(library, this); }
    public Collection<SecurityPolicy> getAllSecurityPolicies() throws WorkteamException { return new ArrayList<SecurityPolicy>(policies); }
    public void deleteSecurityPolicy(SecurityPolicy policy) throws WorkteamException { policies.remove(policy); }
    public void addTrusteeContainerMember(TrusteeContainer member) throws WorkteamException { if (!members.contains(member)) members.add(member); }

    /** Members matching the condition, including the users of member groups and domains. */
    public Collection<Trustee> searchMembers(SearchArgument arg) throws WorkteamException {
        Set<Trustee> all = new LinkedHashSet<Trustee>();
        for (Trustee t : members) {
            all.add(t);
            if (t instanceof TrusteeContainer) all.addAll(((TrusteeContainer) t).members);
        }
        List<Trustee> l = new ArrayList<Trustee>();
        for (Trustee t : all) if (arg.matches(t)) l.add(t);
        return arg.limit(l);
    }

    public SearchResultList search(SearchArgument arg) throws WorkteamException {
        Container root = arg.searchParent != null ? arg.searchParent : this;
        List<Item> found = new ArrayList<Item>();
        collect(root, arg, found);
        SearchResultList results = new SearchResultList();
        List<Item> kept = arg.limit(found);
        results.overflow = kept.size() < found.size();
        for (Item i : kept) results.add(new SearchResult(i, arg));
        return results;
    }

    private static void collect(Container c, SearchArgument arg, List<Item> found) {
        for (Item i : c.children) {
            if (arg.returns(i) && arg.matches(i)) found.add(i);
            if (i instanceof Container && !(i instanceof Version)) collect((Container) i, arg, found);
        }
    }

    public ReviewList getReviewList() throws WorkteamException { return reviewList; }
    public DocumentAuditEntry createDocumentAuditEntry() throws WorkteamException { return new DocumentAuditEntry(this); }
    public void purgeAllTrashItems() throws WorkteamException { trash.clear(); }
    public Facility getFacility() throws WorkteamException { return (Facility) parent; }
}
