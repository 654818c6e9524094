/*
 * Holds one search hit: its display text, relevance, business object id and name, stored fields
 * packed into one string, and project and WBS ids. Most fields are fixed by the constructor; only
 * the URL and the business object name can change afterwards. Two results count as the same hit
 * when their boId matches, which suits deduplicating hits in sets or maps.
 */
package com.pelsavia.infr.srvcs;

public class SearchResultTO {

    private final String displayField;

    /**
     * Not set by the constructor, so it stays null until setURL is called.
     */
    private String url;

    private final int relevance;

    private final String boId;

    private String boName;

    private final String storedFields;

    private final String projId;

    private final String wbsId;

    /**
     * Creates new instance of SearchResultTO.
     * 
     * @param displayField   - Display field
     * @param boId  - VObject id.
     * @param boName - Business object name
     * @param storedfields - Stored fields encoded as a String
     * @param projId - Project id.
     * @param wbsId - Wbs id.
     * @param relevance - Relevance.
     */
    public SearchResultTO(final String displayField, final String boId,
            final String boName, final String storedfields,
            final String projId, final String wbsId, final int relevance) {
        this.displayField = displayField;
        this.relevance = relevance;
        this.boId = boId;
        this.storedFields = storedfields;
        this.projId = projId;
        this.wbsId = wbsId;
        this.boName = boName;
    }

    public String getDisplayField() {
        return this.displayField;
    }

    public String getURL() {
        return this.url;
    }

    public void setURL(final String URL) {
        this.url = URL;
    }

    public int getRelevance() {
        return this.relevance;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultTO)) {
            return false;
        }

        // Only boId decides equality, ignoring case, so ids "AB12" and "ab12" match even if
        // relevance or display text differ; a null boId on the other object throws
        // NullPointerException.
        final SearchResultTO obj2 = (SearchResultTO) obj;
        return obj2.boId.equalsIgnoreCase(this.boId);
    }

    /**
     * Hash comes from boId alone, so boId must be non-null or this throws NullPointerException.
     */
    public int hashCode() {
        return this.boId.hashCode();
    }

    /**
     * @return Returns the boId.
     */
    public String getBoId() {
        return this.boId;
    }

    public String getStoredfields() {
        return this.storedFields;
    }

    public String getProjId() {
        return this.projId;
    }

    public String getWbsId() {
        return this.wbsId;
    }

    public String getBoName() {
        return this.boName;
    }

    public void setBoName(final String boName) {
        this.boName = boName;
    }

    public String toString() {
        // Prints only name, id and display text, e.g. SearchResultTO[BO:Task ID:42 DISPLAY:Plan].
        final StringBuilder sb = new StringBuilder(100);
        sb.append("SearchResultTO[");
        sb.append("BO:").append(this.boName);
        sb.append(" ID:").append(this.boId);
        sb.append(" DISPLAY:").append(this.displayField);
        sb.append("]");

        return sb.toString();
    }
}
