/*
 * Pairs a language id with its display name; toString returns the display name, which a Swing
 * combo box shows, while getLanguageId gives the code to pass on.
 */
package com.pelsavia.pvapplets.common.widgets.login;

/**
 * Utility class for language info.
 */
public class PrmLanguage {
    /**
     * Neither argument is checked, so a null is stored as given.
     */
    public PrmLanguage(String langId, String langDisplayName) {
        m_languageId = langId;
        m_languageDisplayName = langDisplayName;
    }

    @Override
    public String toString() {
        return m_languageDisplayName;
    }

    public String getLanguageDisplayName() {
        return m_languageDisplayName;
    }

    public String getLanguageId() {
        return m_languageId;
    }

    private String m_languageId;
    private String m_languageDisplayName;
}
