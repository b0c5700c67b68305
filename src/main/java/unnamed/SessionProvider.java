/*
 * Interface extending nh1 that supplies a Session through getSession.
 */
package unnamed;

public interface SessionProvider extends nh1
{
    Session getSession();
}
