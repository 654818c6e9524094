package com.pelsavia.ucr;

/**
 * Creates repositories and their sessions by factory key ("UCR" + repository type, e.g. UCRJackRabbit).
 * The repository for a key is the class com.pelsavia.ucr.&lt;key&gt;, which implements UniversalContentRepository.
 */
public class UCRRepositoryFactory
{
    /**
     * Created eagerly when the class loads, and shared by every caller of getInstance.
     */
    private static final UCRRepositoryFactory INSTANCE = new UCRRepositoryFactory();

    public static UCRRepositoryFactory getInstance() { return INSTANCE; }

    /**
     * The key is not used here; every call returns a new UCRSession.
     */
    public UCRSession createSession(String factoryKey) { return new UCRSession(); }

    public UniversalContentRepository createRepository(String factoryKey) throws UniversalContentRepositoryException
    {
        try {
            // The key becomes a class name in this package, for example UCRJackRabbit; the class
            // needs an accessible no-argument constructor.
            return (UniversalContentRepository)Class.forName(UCRRepositoryFactory.class.getPackage().getName() + "." + factoryKey)
                .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // A missing class, a failed constructor and a failed cast all arrive here, wrapped
            // with the original cause.
            throw new UniversalContentRepositoryException("No content repository available for " + factoryKey, e);
        }
    }
}
