/*
 * Translates between the service layer's transfer objects (sessions, documents, folders, search
 * criteria, audit entries) and the UCR model types. Most conversions first copy same-named bean
 * properties by reflection, then move the fields the two sides model differently, notably ids,
 * dates and flags that UCR content keeps as string properties. The string encoding written by
 * convert(CRTO) is the one convert(UCRContent) parses back. Audit types map both ways through one
 * static bidirectional map filled in the static block.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.workflow.audit.AuditLog;
import com.pelsavia.workflow.audit.AuditEntry;
import com.pelsavia.common.cr.CRAuditType;
import com.pelsavia.common.util.StringNameValuePair;
import com.pelsavia.ucr.UCRAuditEntry;
import com.pelsavia.ucr.UCRAuditHistory;
import com.pelsavia.ucr.UCRAuditType;
import com.pelsavia.ucr.UCRContent;
import com.pelsavia.ucr.UCRContentType;
import com.pelsavia.ucr.UCRDocument;
import com.pelsavia.ucr.UCRFolder;
import com.pelsavia.ucr.UCRSearchCriteria;
import com.pelsavia.ucr.UCRSession;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class TOConverter
{
    /**
     * CRAuditType keys to UCRAuditType values; filled once at class load and read by both
     * audit-type conversions.
     */
    private static BidiMap auditTypeMap;
    
    public TOConverter() {
        // With a null default, a value BeanUtils cannot convert to Integer is copied as null
        // instead of zero. The registration is global to ConvertUtils, not per instance.
        ConvertUtils.register(new IntegerConverter(null), Integer.class);
    }
    
    public UCRSession convert(final CRSessionTO source) {
        final UCRSession destination = new UCRSession();
        this.copyProperties(destination, source);
        if (source.getAuthenticationToken() != null) {
            // The token travels as a session property under "WSFPRPC_TOKEN" rather than a bean
            // field; TokenTracker reads and writes the same key.
            destination.setProperty("WSFPRPC_TOKEN", source.getAuthenticationToken());
        }
        return destination;
    }
    
    public CRSessionTO convert(final UCRSession source) {
        final CRSessionTO destination = new CRSessionTO();
        destination.setUserId(source.getUserId());
        if (source.getProperty("WSFPRPC_TOKEN") != null) {
            // User id and token are set before the bean copy, so a same-named readable property on
            // the source can overwrite them.
            destination.setAuthenticationToken((String)source.getProperty("WSFPRPC_TOKEN"));
        }
        this.copyProperties(destination, source);
        return destination;
    }
    
    private void copyProperties(final Object destination, final Object source) {
        // A null source leaves the destination untouched.
        if (source != null) {
            try {
                BeanUtils.copyProperties(destination, source);
            }
            catch (Exception e) {
                // Copy failures are printed to standard error and not rethrown, so the caller
                // keeps whatever was copied before the failure.
                e.printStackTrace();
            }
        }
    }
    
    public UCRContent convert(final CRTO source) {
        UCRContent destination = null;
        // Document-only fields are stored as string properties; every other CRType becomes a
        // folder.
        if (source.getType() == CRType.Document) {
            destination = new UCRDocument();
            destination.setProperty("LocalFilePath", ((CRDocumentTO)source).getFilepath());
            // The template flag is always written, as "true" or "false".
            destination.setProperty("Template", String.valueOf(((CRDocumentTO)source).isTemplate()));
            final Integer checkedOutUserId = ((CRDocumentTO)source).getCheckedoutByUserId();
            if (checkedOutUserId != null) {
                // A null check-out user or date is left unset rather than written as text.
                destination.setProperty("CheckedOutUserId", String.valueOf(checkedOutUserId));
            }
            final Date checkedoutDate = ((CRDocumentTO)source).getCheckedoutDate();
            if (checkedoutDate != null) {
                // Dates are stored as epoch milliseconds in decimal, e.g. 1000 ms becomes "1000",
                // which convert(UCRContent) parses back with Long.parseLong.
                destination.setProperty("CheckedOutDate", String.valueOf(checkedoutDate.getTime()));
            }
            final boolean reviewAttachment = ((CRDocumentTO)source).isReviewAttachment();
            destination.setProperty("IsReviewAttachment", Boolean.toString(reviewAttachment));
        }
        else {
            destination = new UCRFolder();
        }
        this.copyProperties(destination, source);
        final int authorUserId = source.getAuthorUserId();
        // An author id of 0 counts as no author and is not written.
        if (authorUserId != 0) {
            destination.setProperty("AuthorId", String.valueOf(authorUserId));
        }
        final String securityPolicy = (source.getSecurityPolicy() == null) ? null : source.getSecurityPolicy().toString();
        if (securityPolicy != null) {
            destination.setProperty("SecurityPolicy", securityPolicy);
        }
        if (source.getUserId() != null) {
            destination.setProperty("UserId", String.valueOf(source.getUserId()));
        }
        if (source.getProjectId() != null) {
            destination.setProperty("ProjectId", String.valueOf(source.getProjectId()));
        }
        else {
            // A missing project id is written as an empty string, while missing user and workgroup
            // ids are left out; PVSchema and OracleSecurityManager treat both forms as absent.
            destination.setProperty("ProjectId", "");
        }
        if (source.getWorkgroupId() != null) {
            destination.setProperty("WorkgroupId", String.valueOf(source.getWorkgroupId()));
        }
        return destination;
    }
    
    public CRTO convert(final UCRContent source) {
        CRTO destination = null;
        // Reverse of convert(CRTO): string properties are parsed back into typed fields, and null
        // or empty values are skipped instead of parsed.
        if (source.getUCRContentType() == UCRContentType.Document) {
            destination = new CRDocumentTO();
            ((CRDocumentTO)destination).setFilepath(source.getProperty("LocalFilePath"));
            ((CRDocumentTO)destination).setTemplate(Boolean.parseBoolean(source.getProperty("Template")));
            final String checkedOutUserId = source.getProperty("CheckedOutUserId");
            // A non-empty but non-numeric value makes Integer.valueOf throw NumberFormatException;
            // the other numeric parses below behave the same.
            if (checkedOutUserId != null && !checkedOutUserId.isEmpty()) {
                ((CRDocumentTO)destination).setCheckedoutByUserId(Integer.valueOf(checkedOutUserId));
            }
            final String checkedoutDate = source.getProperty("CheckedOutDate");
            if (checkedoutDate != null && !checkedoutDate.isEmpty()) {
                ((CRDocumentTO)destination).setCheckedoutDate(new Date(Long.parseLong(checkedoutDate)));
            }
            final String accessTime = source.getProperty("LastAccessedTime");
            if (this.hasText(accessTime)) {
                ((CRDocumentTO)destination).setAccessTime(new Date(Long.parseLong(accessTime)));
            }
            final String workflowId = source.getProperty("WorkflowId");
            if (this.hasText(workflowId)) {
                ((CRDocumentTO)destination).setWorkflowId(workflowId);
            }
            final String workflowStatus = source.getProperty("WorkflowStatus");
            if (this.hasText(workflowStatus)) {
                ((CRDocumentTO)destination).setReviewStatus(workflowStatus);
            }
            destination.setLink(source.isReference());
            // Link uuids are copied only for references; other documents keep them unset.
            if (destination.isLink()) {
                destination.setLinkUuid(source.getReferenceId());
                destination.setLinkParentUuid(source.getParentUuid());
            }
        }
        else {
            destination = new CRFolderTO();
        }
        this.copyProperties(destination, source);
        final String authorUserId = source.getProperty("AuthorId");
        if (this.hasText(authorUserId)) {
            destination.setAuthorUserId(Integer.parseInt(authorUserId));
        }
        final String securityPolicyName = source.getProperty("SecurityPolicy");
        // Always assigned, so a missing or unrecognised policy name sets the policy to null even
        // if the bean copy filled it.
        destination.setSecurityPolicy(this.getSecurityPolicy(securityPolicyName));
        final String userId = source.getProperty("UserId");
        final String projectId = source.getProperty("ProjectId");
        final String workgroupId = source.getProperty("WorkgroupId");
        if (this.hasText(userId)) {
            destination.setUserId(Integer.valueOf(userId));
        }
        if (this.hasText(projectId)) {
            destination.setProjectId(Integer.valueOf(projectId));
        }
        if (this.hasText(workgroupId)) {
            destination.setWorkgroupId(Integer.valueOf(workgroupId));
        }
        return destination;
    }
    
    private boolean hasText(final String value) {
        // True for any non-null, non-empty string; whitespace alone counts as text.
        return value != null && !value.isEmpty();
    }
    
    public CRSecurityPolicy getSecurityPolicy(final String name) {
        CRSecurityPolicy securityPolicy = null;
        if (name != null) {
            try {
                // The name must match a CRSecurityPolicy constant exactly, case included; any
                // other name yields null.
                securityPolicy = CRSecurityPolicy.valueOf(name);
            }
            catch (IllegalArgumentException ex) {}
        }
        return securityPolicy;
    }
    
    public AuditLog convert(final UCRAuditHistory source) {
        final AuditLog destination = new AuditLog();
        final List<UCRAuditEntry> sourceEntries = source.getEntries();
        // A null or empty entry list yields an empty AuditLog; otherwise entries are converted and
        // added in list order.
        if (sourceEntries != null) {
            if (!sourceEntries.isEmpty()) {
                for (final UCRAuditEntry auditEntry : sourceEntries) {
                    final AuditEntry converted = this.convert(auditEntry);
                    if (converted != null) {
                        destination.addEntry(converted);
                    }
                }
            }
        }
        return destination;
    }
    
    public AuditEntry convert(final UCRAuditEntry source) {
        final AuditEntry destination = new AuditEntry();
        this.copyProperties(destination, source);
        // Set after the bean copy so the mapped enum is what remains; a type not in the map gives
        // null.
        destination.setAuditType(this.convert(source.getUCRAuditType()));
        return destination;
    }
    
    public CRDocumentVersionTO convertToVersionedDoc(final UCRDocument ucrDoc) {
        // Fields are copied explicitly rather than through BeanUtils, and the workflow fields are
        // set only when present.
        CRDocumentVersionTO destination = new CRDocumentVersionTO();
        destination.setAuthor(ucrDoc.getAuthor());
        destination.setComment(ucrDoc.getComment());
        destination.setLastModifiedDate(ucrDoc.getLastModifiedDate());
        destination.setNumber(ucrDoc.getVersion());
        destination.setUuid(ucrDoc.getUuid());
        final String workflowStatus = ucrDoc.getProperty("WorkflowStatus");
        if (this.hasText(workflowStatus)) {
            destination.setReviewStatus(workflowStatus);
        }
        final String workflowId = ucrDoc.getProperty("WorkflowId");
        if (this.hasText(workflowId)) {
            destination.setWorkflowId(workflowId);
        }
        return destination;
    }
    
    public UCRSearchCriteria convert(final CRSearchCriteriaTO source) {
        final UCRSearchCriteria destination = new UCRSearchCriteria();
        // Authors and last-modified users are rebuilt below from the name/value pairs, so only
        // their ids and names reach the criteria.
        this.copyProperties(destination, source);
        final List<StringNameValuePair> authorList = source.getAuthors();
        if (authorList != null && authorList.size() > 0) {
            Map<String, String> authorMap = new HashMap<String, String>();
            for (StringNameValuePair pair : authorList) {
                String userId = pair.getId();
                String userLabel = pair.getLabel();
                // Keeps the text before the first hyphen, trimmed, e.g. label "u1 - Label" maps
                // its id to "u1"; a label with no hyphen is kept whole. A duplicate id keeps the
                // last label.
                String userName = userLabel.split("-", 2)[0];
                authorMap.put(userId, userName.trim());
            }
            destination.setAuthorList(authorMap);
        }
        final List<StringNameValuePair> lastMods = source.getLastModifiedBy();
        // Reset after the bean copy, then refilled with the pair ids in list order.
        destination.setLastModifiedBy(null);
        if (lastMods != null && !lastMods.isEmpty()) {
            for (StringNameValuePair pair : lastMods) {
                destination.addLastModifiedBy(pair.getId());
            }
        }
        return destination;
    }
    
    public CRAuditType convert(final UCRAuditType ucrAuditType) {
        // Reverse lookup in the bidirectional map; a value not in it gives null.
        return (CRAuditType)TOConverter.auditTypeMap.getKey(ucrAuditType);
    }
    
    public UCRAuditType convert(final CRAuditType crAuditType) {
        // Forward lookup; a key not in the map gives null.
        return (UCRAuditType)TOConverter.auditTypeMap.get(crAuditType);
    }
    
    public String convertUCRFactoryKey(final String factoryKey) {
        // Prefixes the key, e.g. "Document" becomes "UCRDocument".
        return "UCR" + factoryKey;
    }
    
    static {
        // A BidiMap keeps keys and values one-to-one, so putting an already used value again
        // removes its earlier key.
        TOConverter.auditTypeMap = new DualHashBidiMap();
        TOConverter.auditTypeMap.put(CRAuditType.ApprovedReview, UCRAuditType.ApprovedReview);
        TOConverter.auditTypeMap.put(CRAuditType.CheckedIn, UCRAuditType.CheckedIn);
        TOConverter.auditTypeMap.put(CRAuditType.CheckedOut, UCRAuditType.CheckedOut);
        TOConverter.auditTypeMap.put(CRAuditType.Created, UCRAuditType.Created);
        TOConverter.auditTypeMap.put(CRAuditType.Downloaded, UCRAuditType.Downloaded);
        TOConverter.auditTypeMap.put(CRAuditType.Moved, UCRAuditType.Moved);
        TOConverter.auditTypeMap.put(CRAuditType.RejectedReview, UCRAuditType.RejectedReview);
        TOConverter.auditTypeMap.put(CRAuditType.StartedReview, UCRAuditType.StartedReview);
        TOConverter.auditTypeMap.put(CRAuditType.TerminatedReview, UCRAuditType.TerminatedReview);
        TOConverter.auditTypeMap.put(CRAuditType.UndoCheckOut, UCRAuditType.UndoCheckOut);
        TOConverter.auditTypeMap.put(CRAuditType.Unknown, UCRAuditType.Unknown);
        TOConverter.auditTypeMap.put(CRAuditType.Updated, UCRAuditType.Updated);
        TOConverter.auditTypeMap.put(CRAuditType.Viewed, UCRAuditType.Viewed);
        TOConverter.auditTypeMap.put(CRAuditType.ViewedHistory, UCRAuditType.ViewedHistory);
    }
}
