package component.registry;

/**
 * A receiver of the events of type T that an EventBus delivers to it (EventBus.subscribe). Nothing
 * in the app subscribes yet, so no delivery method is declared here.
 */
public interface EventHandler<T> {
}
