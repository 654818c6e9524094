// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.imanage.cms.exceptions.workteam.ObjectNotFoundException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** An object kept by the server: id, profile properties, parent, owner, security and dates. */
public class Item {
    final Library library;
    Container parent;
    final String id;
    final Map<String, Object> props = new HashMap<String, Object>();
    Map<String, Object> saved;
    SecurityPolicy securityPolicy;
    boolean policyInherited = true, stored;
    User owner, modifiedBy, lockedBy;
    Date createdDate = new Date(), modifiedDate = createdDate;

    Item(Library library, Container parent) {
        this.library = library;
        this.parent = parent;
        this.id = library == null ? UUID.randomUUID().toString() : library.store.nextId(getClass());
        owner = modifiedBy = library == null ? null : library.actor();
    }

    public String getId() throws WorkteamException { return id; }
    public String getName() throws WorkteamException { return str("APP::NAME"); }
    public void setName(String name) throws WorkteamException { props.put("APP::NAME", name); }
    public String getDescription() throws WorkteamException { return str("APP::DESCRIPTION"); }
    public void setDescription(String d) throws WorkteamException { props.put("APP::DESCRIPTION", d); }

    String str(String p) { Object v = props.get(p); return v == null ? null : v.toString(); }

    public Object getPropertyValue(String property) throws WorkteamException {
        if (property.endsWith("::ID")) return id;
        return props.get(property);
    }

    public void setPropertyValue(String property, Object value) throws WorkteamException { props.put(property, value); }
    public void setPropertyValueString(String property, String value) throws WorkteamException { props.put(property, value); }

    public SecurityPolicy getSecurityPolicy() throws WorkteamException {
        return policyInherited && parent != null ? parent.getSecurityPolicy() : securityPolicy;
    }

    public void setSecurityPolicy(SecurityPolicy policy) throws WorkteamException { securityPolicy = policy; policyInherited = false; }
    public void setIsSecurityPolicyInherited(Boolean inherited) throws WorkteamException { policyInherited = inherited; }
    public Library getLibrary() throws WorkteamException { return library; }
    public Item getParent() throws WorkteamException { return parent; }

    public Workspace getWorkspace() throws WorkteamException {
        Item i = this;
        while (i != null && !(i instanceof Workspace)) i = i.parent;
        return (Workspace) i;
    }

    public User getOwner() throws WorkteamException { return owner; }
    public void setOwner(User owner) throws WorkteamException { this.owner = owner; }
    public Date getCreatedDate() throws WorkteamException { return createdDate; }
    public Date getModifiedDate() throws WorkteamException { return modifiedDate; }
    public User getModifiedBy() throws WorkteamException { return modifiedBy; }

    /** Saves the object: the first update adds it to its parent and makes it findable by id. */
    public void update() throws WorkteamException {
        modifiedDate = new Date();
        saved = new HashMap<String, Object>(props);
        modifiedBy = library == null ? null : library.actor();
        if (!stored) {
            stored = true;
            if (library != null) library.store.items.put(id, this);
            if (parent != null) parent.children.add(this);
        }
    }

    public boolean isNew() throws WorkteamException { return !stored; }
    public boolean isLocked() throws WorkteamException { return lockedBy != null; }

    /** Locks for, or unlocks by, the acting user; an object locked by another user stays as it is. */
    public void setLocked(boolean locked) throws WorkteamException {
        checkLock();
        lockedBy = locked ? library.actor() : null;
    }

    void checkLock() throws WorkteamException {
        if (lockedBy != null && lockedBy != library.actor()) throw new WorkteamException(this + " is locked by " + lockedBy);
    }

    /** Reloads the profile from the store, dropping changes not saved with update. */
    public void refresh() throws WorkteamException {
        synchronized (library.store) {
            if (library.store.items.get(id) != this) throw new ObjectNotFoundException("No object " + id + " in library " + library.store.name);
        }
        if (saved != null) { props.clear(); props.putAll(saved); }
    }

    /** Deletes the object; a container's child goes to the workspace trash. */
    public void delete() throws WorkteamException {
        checkLock();
        if (parent != null) parent.trash(this); else remove();
    }

    /** Keeps an audit entry about this object in the library's audit trail. */
    public void addAuditEntry(AuditEntry entry) throws WorkteamException {
        synchronized (library.store) { library.store.audit.put(entry, this); }
    }

    void remove() {
        if (parent != null) parent.children.remove(this);
        if (library != null) library.store.items.remove(id);
        stored = false;
    }

    public String toString() { Object n = props.get("APP::NAME"); return n == null ? id : n.toString(); }
}
