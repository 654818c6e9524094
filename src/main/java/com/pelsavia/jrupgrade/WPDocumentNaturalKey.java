package com.pelsavia.jrupgrade;

/**
 *  The natural key for a WorkProductDocument, used to uniquely
 *  distinguish similarly named documents with the same author.
 *
 */
public class WPDocumentNaturalKey
{
    private Integer projectId;
    private String originalTitle;
    private String authorName;

    /**
     * A null projectId is allowed and appears as "null" in toString.
     */
    public WPDocumentNaturalKey (Integer projectId, String origTitle, String authorName)
    {
        this.projectId = projectId;
        this.originalTitle = origTitle;
        this.authorName = authorName;
    }

    public Integer getProjectId ()
    {
        return this.projectId;
    }

    public String getOriginalTitle ()
    {
        return this.originalTitle;
    }

    public String getAuthorName ()
    {
        return this.authorName;
    }

    /**
     * There is no equals or hashCode override, so two keys with the same values are still
     * different map keys.
     */
    @Override
    public String toString ()
    {
        return "ProjectId=" + projectId + ", OriginalTitle=" + originalTitle + ", AuthorName=" + authorName;
    }
}
