/*
 * Abstract vk implementation whose subclasses supply resolve(), which returns an fw4.
 */
package unnamed;

public abstract class BaseResolver implements vk {
    public abstract fw4 resolve();
}
