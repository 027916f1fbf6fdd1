/*
 * Declares the whiteboard engine contract: drawing settings (shape, line width, pen and fill
 * colours, undo behaviour), undo and clear, canvas resize, teardown and listener registration. Its
 * three nested classes follow the int-coded pattern of the EMEngine types. A private constructor
 * adds each constant to a static registry, and fromInt scans that registry in declaration order,
 * throwing a RuntimeException for an unknown code.
 */
package em.common;

import java.util.Vector;

public interface EWBEngine {
	/**
	 * Undo behaviour codes 0 to 3, passed to setUndoType. fromInt(4) throws.
	 */
	class EwbUndoType {

		protected final int mValue;
		private final String mStringValue;
		/**
		 * Must stay above the constants so that it is initialised before the first constructor
		 * call registers an instance.
		 */
		private static Vector<EwbUndoType> values = new Vector<EwbUndoType>();
		private EwbUndoType(int value,String stringValue) {
			mValue = value;
			EwbUndoType.values.addElement(this);
			mStringValue = stringValue;
		}
		public static EwbUndoType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				EwbUndoType obj = (EwbUndoType) values.elementAt(j);

				if (obj.mValue == i) {
					return obj;
				}
			}

			throw new RuntimeException("EwbUndoType not found [" + i + "]");
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		public static EwbUndoType TYPE_NOACTON = new EwbUndoType(0,"TYPE_NOACTON");
		public static EwbUndoType TYPE_3SEC = new EwbUndoType(1,"TYPE_3SEC");
		public static EwbUndoType TYPE_5SEC = new EwbUndoType(2,"TYPE_5SEC");
		public static EwbUndoType TYPE_10SEC = new EwbUndoType(3,"TYPE_10SEC");
	}
	/**
	 * Drawing shape codes. They start at 1, so fromInt(0) throws instead of returning a default
	 * shape.
	 */
	class ShapeType {
		/**
		 * Declared before the fields here, but still above the constants, which is the position
		 * the registration needs.
		 */
		private static Vector<ShapeType> values = new Vector<ShapeType>();
		protected final int mValue;
		private final String mStringValue;
		private ShapeType(int value, String stringValue) {
			mValue = value;
			ShapeType.values.addElement(this);
			mStringValue = stringValue;
		}
		public static ShapeType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				ShapeType obj = (ShapeType) values.elementAt(j);
				if (obj.mValue == i) {
					return obj;
				}
			}
			throw new RuntimeException("ShapeType not found [" + i + "]");
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		public static ShapeType OVAL_FILL = new ShapeType(1, "OVAL_FILL");
		public static ShapeType OVAL_CURVE = new ShapeType(2, "OVAL_CURVE");
		public static ShapeType RECTANGLE_FILL = new ShapeType(3, "RECTANGLE_FILL");
		public static ShapeType RECTANGLE_CURVE = new ShapeType(4, "RECTANGLE_CURVE");
		public static ShapeType TRIANGLE_FILL = new ShapeType(5, "TRIANGLE_FILL");
		public static ShapeType TRIANGLE_CURVE = new ShapeType(6, "TRIANGLE_CURVE");
		public static ShapeType LINE = new ShapeType(7, "LINE");
		public static ShapeType PENCIL = new ShapeType(8, "PENCIL");
	}
	  /**
	   * Two connection states, 0 for disconnected and 1 for connected, delivered through
	   * IEWBEventLinstener.onConnectionStatus. Any other code throws.
	   */
	  class ConnectionStatus {

	  	protected final int mValue;
	  	private final String mStringValue;
	  	private static Vector<ConnectionStatus> values = new Vector<ConnectionStatus>();

	  	private ConnectionStatus(int value,String stringValue) {
	  		mValue = value;
	  		ConnectionStatus.values.addElement(this);
	  		mStringValue = stringValue;
	  	}
	  	public static ConnectionStatus fromInt(int i) {
	  		for (int j = 0; j < values.size(); j++) {
	  			ConnectionStatus obj = (ConnectionStatus) values.elementAt(j);

	  			if (obj.mValue == i) {
	  				return obj;
	  			}
	  		}

	  		throw new RuntimeException("MessageCateGory not found [" + i + "]");
	  	}

	  	public String toString() {
	  		return mStringValue;
	  	}

	  	public int value() {
	  		return mValue;
	  	}

	    public static ConnectionStatus STATUS_DISCONNECTED = new ConnectionStatus(0, "STATUS_DISCONNECTED");
        public static ConnectionStatus STATUS_CONNECTED = new ConnectionStatus(1, "STATUS_CONNECTED");
	}
	 int registerEventHandler(IEWBEventLinstener listener);

	 int unregisterEventHandler(IEWBEventLinstener listener);

	 void setShapeType(ShapeType shape);

	 boolean undo(int time);

	 void clear();

	 void setLineWidth(int width);

	void setUndoType(EwbUndoType undoType);

	void setPenColor(float r, float g, float b, float alpha);

	void setFillColor(float r, float g, float b, float alpha);

	 void resizeCanvas(int width, int height);
    void destroyWhiteboard();
}
