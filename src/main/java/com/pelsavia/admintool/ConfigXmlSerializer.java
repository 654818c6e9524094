package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.AdminNodeEventingConfigLeaf;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.PasswordLeaf;

import java.util.Iterator;
import java.util.Map;

/**
 * Serializes an admin node tree into an XML String. Password leaves are
 * either encrypted or masked with '*', eventing config leaves are written
 * as CDATA and other leaf values are XML-escaped.
 */
public class ConfigXmlSerializer
{ 
    /**
     * The root must be a FolderNode. Anything else fails with a ClassCastException in appendNode.
     */
    public static String serialize(AbstractNode an, boolean bEncryptPassword)
    {
        StringBuilder sb = new StringBuilder();
        appendNode(sb, an, bEncryptPassword);
        return sb.toString();
    }

    private static void appendNode(StringBuilder sb, AbstractNode an, boolean bEncryptPassword)
    {
        // Each opening tag starts on a new line, but closing tags do not. A folder "a" with the
        // leaf value "x&y" gives "\n<a>x&amp;y</a>".
        sb.append("\n<").append(an.getActualValue()).append(attributesToString(an)).append('>');

        int iNumChildren = ((FolderNode)an).getChildCount();
        for (int i = 0; i < iNumChildren; i++)
        {
            AbstractNode anChild = ((FolderNode)an).getChildAt(i);
            if (anChild.isFolder())
                appendNode(sb, anChild, bEncryptPassword);
            else
            {
                // A leaf is the element's only value: write it and stop.
                if (anChild instanceof AdminNodeEventingConfigLeaf)
                    sb.append("<![CDATA[").append(anChild.getActualValue()).append("]]>");
                else
                if (anChild instanceof PasswordLeaf)
                {
                    // If encryption fails, an IllegalStateException is thrown.
                    String strPass = ""; 
                    if (bEncryptPassword)
                    {
                        try
                        {
                            strPass = PasswordCipher.encryptWrapped(anChild.getUserReadableValue());
                        }
                        catch (PhoenixException e) 
                        {
                            throw new IllegalStateException("Password encryption failed", e);
                        }
                    }
                    else
                    {
                        // Masking keeps the length: "secret" becomes "******".
                        int iLen = anChild.getUserReadableValue().length();
                        StringBuilder sbp = new StringBuilder( iLen );
                        for (int j = 0; j < iLen; j++)
                        {
                            sbp.append('*');
                        }
                        strPass = sbp.toString();
                    }
                    sb.append("<![CDATA[").append(strPass).append("]]>");
                }
                else
                    sb.append(ConfigNameUtils.escapeXml(anChild.getActualValue()));
                break;
            }
        }
        sb.append("</").append(an.getActualValue()).append('>');
    }

    private static String attributesToString(AbstractNode an)
    {
        Map<String, String> hm = an.getAttributes();
        if (hm == null || hm.isEmpty())
            return "";

        StringBuilder sb = new StringBuilder();
        // Attributes are written in the map's iteration order, and their values are XML-escaped.
        Iterator<Map.Entry<String, String>> it = hm.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, String> entry = it.next();
            String strKey = entry.getKey();
            String strValue = entry.getValue();
            sb.append(' ').append(strKey).append("=\"").append(strValue == null ? null : ConfigNameUtils.escapeXml(strValue).replace("\"", "&quot;")).append('"');
        }
        return sb.toString();
    }
}
