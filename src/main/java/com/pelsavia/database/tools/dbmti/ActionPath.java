package com.pelsavia.database.tools.dbmti;

/**
 * Path of action set names from the root of the action tree.
 */
public final class ActionPath
{
    private final String[] m_path;

    public ActionPath(String[] path)
    {
        // The path is cloned in and out, so callers cannot change the stored array.
        m_path = path.clone();
    }

    public String[] getPath()
    {
        return m_path.clone();
    }

    @Override
    public String toString()
    {
        // For example, {"a", "b"} gives "/a/b".
        return "/" + String.join("/", m_path);
    }
}
