// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A folder of documents, discussions or news, with sub-folders. */
public class Folder extends Container {
    public enum ContentType {
        DOCUMENT_FOLDER("documentFolder"), DISCUSSION_FOLDER("discussionFolder"), NEWS_FOLDER("newsFolder");
        final String code;
        ContentType(String code) { this.code = code; }
    }

    String datasource;

    Folder(Library library, Container parent) { super(library, parent); }

    /** A view of another folder, in the same place. */
    protected Folder(Folder folder) { super(folder.library, folder.parent); }

    public Folder createFolder() throws WorkteamException { return new Folder(library, this); }
    public Document createDocument() throws WorkteamException { return new Document(library, this); }
    public DiscussionThread createDiscussionThread() throws WorkteamException { return new DiscussionThread(library, this); }
    public News createNews() throws WorkteamException { return new News(library, this); }
    public void deleteFolder(Folder folder) throws WorkteamException { if (folder.parent == this) trash(folder); }
    public void deleteDocument(Document document) throws WorkteamException { if (document.parent == this) trash(document); }
    public void setDatasource(String datasource) throws WorkteamException { this.datasource = datasource; }
    public void setFolderContentTypeObj(ContentType type) throws WorkteamException { contentType = type.code; }
    public Collection<Folder> getAllSubFolders() throws WorkteamException { return getAllChildren(Folder.class); }

    public Collection<Object> getAllFolderContent() throws WorkteamException {
        List<Object> l = new ArrayList<Object>();
        for (Item i : children) if (!(i instanceof Folder)) l.add(i);
        return l;
    }

    public <T> Collection<T> getAllFolderContentByType(Class<T> type) throws WorkteamException { return getAllChildren(type); }

    boolean isOfType(String type) {
        return type.equalsIgnoreCase(contentType) || type.equalsIgnoreCase(datasource);
    }
}
