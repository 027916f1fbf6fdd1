/*
 * Callback base registered through EWBEngine.registerEventHandler. Every method has an empty body,
 * so a subclass overrides only the events it handles.
 */
package em.common;

import android.graphics.Bitmap;

public class IEWBEventLinstener {
	public void onSurfaceBitmap(Bitmap bitmap) {
	}


	public void onAllMessagesReceived(EMEngine.EMMessagesReceived count) {
	}


	/**
	 * send data succeed
	 */
	public void onMessageSendSucceed(EMEngine.EMMessageSendBlock seq) {
	}

	public void onError(EMEngine.EMError error) {
	}

    public void onConnectionStatus(EWBEngine.ConnectionStatus connectionStatus) {
    }
}
