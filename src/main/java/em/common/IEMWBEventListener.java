/*
 * Base class for whiteboard message callbacks; a subclass overrides onMessageReciveData to receive
 * messages.
 */
package em.common;

public class IEMWBEventListener {
	public void onMessageReciveData(EMEngine.EMMessageBody message) {
	}
}
