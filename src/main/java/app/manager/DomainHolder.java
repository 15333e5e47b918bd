package app.manager;

/**
 * The type Domain holder.
 */
public final class DomainHolder
{
    /**
     * The constant instance.
     */
    public static final DomainHolder instance = new DomainHolder();
    /**
     * Volatile, so a read through getDomain on any thread sees the latest write; nothing in this
     * class writes it.
     */
    private static volatile String domain = "vk.com";

    private DomainHolder()
    {
    }

    /**
     * Gets domain.
     *
     * @return the domain
     */
    public static final String getDomain()
    {
        return domain;
    }
}
