/*
 * Lets callers register a handler for events of a class type.
 */
package component.registry;

public interface EventBus {
    public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber);
}
