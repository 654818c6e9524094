/*
 * Turns the string properties of a JRImportableImpl into a CRFolderTO or a CRDocumentTO. Both
 * builders fill the shared fields through populateCommonFields, and buildDocument also sets the
 * file path and template flag.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.TOConverter;

import org.apache.jackrabbit.util.Text;

/**
 *  Builds content repository folder and document transfer objects
 *  from importable Jackrabbit items.
 *
 */
public class UpgradeTOBuilder
{
    private TOConverter converter;

    public UpgradeTOBuilder ()
    {
        this.converter = new TOConverter();
    }

    public CRFolderTO buildFolder (JRImportableImpl importable)
    {
        CRFolderTO folder = new CRFolderTO();
        populateCommonFields(folder, importable);

        return folder;
    }

    public CRDocumentTO buildDocument (JRImportableImpl importable)
    {
        CRDocumentTO doc = new CRDocumentTO();
        populateCommonFields(doc, importable);

        doc.setFilepath(importable.getPropertyValue("FilePath"));
        // Boolean.valueOf gives true only for "true" in any letter case; a missing or other value
        // yields false.
        doc.setTemplate(Boolean.valueOf(importable.getPropertyValue("Template")));

        return doc;
    }

    private void populateCommonFields (CRTO crto, JRImportableImpl importable)
    {
        // Unescapes the JCR escaping of characters that are illegal in item names before the title
        // is stored.
        crto.setTitle(Text.unescapeIllegalJcrChars(importable.getPropertyValue("Title")));
        crto.setAuthor(importable.getPropertyValue("Author"));
        // Unlike the optional ids below, this is parsed unconditionally, so a missing or
        // non-numeric AuthorUserId throws NumberFormatException.
        crto.setAuthorUserId(Integer.valueOf(importable.getPropertyValue("AuthorUserId")));
        crto.setSecurityPolicy(converter.getSecurityPolicy(importable.getPropertyValue("SecurityPolicy")));

        // Optional fields are copied only when present, so absent ones keep the transfer object's
        // defaults.
        String parentUuid = importable.topFolderUuid();
        if (parentUuid != null)
        {
            crto.setParentUuid(parentUuid);
        }

        if (importable.getProjectId() != null)
        {
            crto.setProjectId(Integer.valueOf(importable.getProjectId()));
        }

        if (importable.getUserId() != null)
        {
            crto.setUserId(Integer.valueOf(importable.getUserId()));
        }

        if (importable.getWorkgroupId() != null)
        {
            crto.setWorkgroupId(Integer.valueOf(importable.getWorkgroupId()));
        }
    }
}
