package com.pelsavia.to.admin;

import java.io.Serializable;

/**
 * Plain serializable holder for AutoVue settings; every field starts null and no setter checks its
 * argument.
 */
public class AutovueTO  implements Serializable
{
    private static final long serialVersionUID = 8623134050302667921L;

    private String              m_crType;
    private String              m_autovueUrl;
    private String              m_host;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing an unset value into a
     * boolean throws a NullPointerException.
     */
    private Boolean             m_autovueEnabled;


    /**
     * @return the crType
     */
    public String getCrType()
    {
        return m_crType;
    }

    /**
     * @param crType the crType to set
     */
    public void setCrType(String crType)
    {
        m_crType = crType;
    }

    /**
     * @param m_autovueEnabled the m_autovueEnabled to set
     */
    public void setAutovueEnabled(Boolean m_autovueEnabled)
    {
        this.m_autovueEnabled = m_autovueEnabled;
    }

    /**
     * @return the m_autovueEnabled
     */
    public Boolean getAutovueEnabled()
    {
        return m_autovueEnabled;
    }

    /**
     * @param m_autovueUrl the m_autovueUrl to set
     */
    public void setAutovueUrl(String m_autovueUrl)
    {
        this.m_autovueUrl = m_autovueUrl;
    }

    /**
     * @return the m_autovueUrl
     */
    public String getAutovueUrl()
    {
        return m_autovueUrl;
    }

    /**
     * @return the m_host
     */
    public String getHost()
    {
        return m_host;
    }

    /**
     * @param host the host to set
     */
    public void setHost(String host)
    {
        m_host = host;
    }

}
