// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.ObjectNotFoundException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.io.IOException;
import java.io.InputStream;
import java.util.*;

/** A document: a profile and its numbered versions. */
public class Document extends Container {
    Document(Library library, Container parent) { super(library, parent); }

    /** Makes version 1 from the given content. */
    public Version setInitialVersion(InputStream in, int length) throws WorkteamException {
        if (!children.isEmpty()) throw new WorkteamException(this + " already has versions");
        Version v = new Version(library, this, 1);
        v.write(in, length);
        children.add(v);
        v.stored = true;
        synchronized (library.store) { library.store.items.put(v.id, v); }
        return v;
    }

    Version latest() {
        Version last = null;
        for (Item i : children) if (i instanceof Version) last = (Version) i;
        return last;
    }

    public Version getLatestVersion() throws WorkteamException {
        Version v = latest();
        if (v == null) throw new ObjectNotFoundException(this + " has no version");
        return v;
    }

    public Version getVersion(Integer number) throws WorkteamException {
        for (Version v : getAllChildren(Version.class)) if (v.number == number) return v;
        throw new ObjectNotFoundException(this + " has no version " + number);
    }

    /** The document audit entries recorded about this document or its versions, oldest first. */
    public Collection<DocumentAuditEntry> getAllAuditEntries() throws WorkteamException {
        List<DocumentAuditEntry> l = new ArrayList<DocumentAuditEntry>();
        synchronized (library.store) {
            for (Map.Entry<AuditEntry, Item> e : library.store.audit.entrySet())
                if (e.getKey() instanceof DocumentAuditEntry && (e.getValue() == this || e.getValue().parent == this)) l.add((DocumentAuditEntry) e.getKey());
        }
        return l;
    }

    public Collection<Version> getAllVersions() throws WorkteamException { return getAllChildren(Version.class); }

    static byte[] read(InputStream in, long length) throws WorkteamException {
        try {
            byte[] b = in.readAllBytes();
            if (length >= 0 && b.length != length) throw new WorkteamException("Expected " + length + " bytes, got " + b.length);
            return b;
        } catch (IOException e) {
            throw new WorkteamException("Cannot read content: " + e.getMessage());
        }
    }
}
