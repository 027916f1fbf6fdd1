/*
 * Declares the contract of the messaging engine together with the value types that cross it. Six
 * nested classes (MessageType, MessageCateGory, GroupType, EMErrorType, EMRoleType, LoginUserType)
 * act as int-coded enumerations. In each one, a private constructor appends the instance to a
 * per-class static registry, and fromInt scans that registry to turn a raw int back into the
 * shared constant. The other nested classes hold data in public fields. They serve as results of
 * the engine methods and as arguments to the IMEventListener and IEWBEventLinstener callbacks.
 * EMGroupMemberInfo converts its raw role int through EMRoleType.fromInt.
 */
package em.common;

import java.util.ArrayList;
import java.util.Vector;

public interface EMEngine {
	/**
	 * Int-coded message type with codes 0 to 2. The constructor is private and is only called by
	 * the constants below, so each code maps to exactly one instance and values can be compared
	 * with ==.
	 */
	class MessageType {

		protected final int mValue;
		private final String mStringValue;
		/**
		 * Registry filled by the constructor in declaration order. It must stay declared above the
		 * constants: static initializers run top to bottom, so a constant created first would call
		 * addElement on a null Vector and class initialization would fail.
		 */
		private static Vector<MessageType> values = new Vector<MessageType>();
		/**
		 * Registration happens before mStringValue is set, but fromInt reads only mValue, which is
		 * already assigned at that point.
		 */
		private MessageType(int value,String stringValue) {
			mValue = value;
			MessageType.values.addElement(this);
			mStringValue = stringValue;
		}
		/**
		 * Linear search that returns the first registered constant whose code equals i; for
		 * example, fromInt(2) yields WB. A code with no constant, such as 3, throws a
		 * RuntimeException instead of returning null, so callers converting external ints must
		 * expect that.
		 */
		public static MessageType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				MessageType obj = (MessageType) values.elementAt(j);

				if (obj.mValue == i) {
					return obj;
				}
			}

			throw new RuntimeException("MessageType not found [" + i + "]");
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		/**
		 * Constants register in this order, so fromInt compares against PUBLIC first.
		 */
		public static MessageType PUBLIC = new MessageType(0,"PUBLIC");
		public static MessageType PRIVATE = new MessageType(1,"PRIVATE");
		public static MessageType WB = new MessageType(2,"WB");
	}
	/**
	 * Message category codes 0 to 4, registered and resolved exactly like MessageType; fromInt(5)
	 * or any negative code throws.
	 */
	class MessageCateGory {

		protected final int mValue;
		private final String mStringValue;
		/**
		 * Same ordering rule as MessageType.values: this field must precede the constants.
		 */
		private static Vector<MessageCateGory> values = new Vector<MessageCateGory>();
		private MessageCateGory(int value,String stringValue) {
			mValue = value;
			MessageCateGory.values.addElement(this);
			mStringValue = stringValue;
		}
		public static MessageCateGory fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				MessageCateGory obj = (MessageCateGory) values.elementAt(j);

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
		public static MessageCateGory CATEGORY_TXT = new MessageCateGory(0,"CATEGORY_TXT");
		public static MessageCateGory CATEGORY_WB = new MessageCateGory(1,"CATEGORY_WB");
		public static MessageCateGory CATEGORY_CMD = new MessageCateGory(2,"CATEGORY_CMD");
        public static MessageCateGory CATEGORY_SXT = new MessageCateGory(3,"CATEGORY_SXT");
        public static MessageCateGory CATEGORY_OCR = new MessageCateGory(4,"CATEGORY_OCR");
	}
	/**
	 * Conversation kind, 0 for P2P and 1 for GROUP, using the same registry and lookup scheme and
	 * throwing on any other code.
	 */
	class GroupType {

		protected final int mValue;
		private final String mStringValue;
		private static Vector<GroupType> values = new Vector<GroupType>();
		private GroupType(int value,String stringValue) {
			mValue = value;
			GroupType.values.addElement(this);
			mStringValue = stringValue;
		}
		public static GroupType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				GroupType obj = (GroupType) values.elementAt(j);

				if (obj.mValue == i) {
					return obj;
				}
			}

			throw new RuntimeException("GroupType not found [" + i + "]");
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		public static GroupType P2P = new GroupType(0,"P2P");
		public static GroupType GROUP = new GroupType(1,"GROUP");
	}
	/**
	 * Error source codes 0 to 8, stored in EMError.type. Unlike the classes above, its lookup
	 * never throws.
	 */
	public class EMErrorType {
		protected final int mValue;
		private final String mStringValue;
		private static Vector<EMErrorType> values = new Vector<EMErrorType>();
		private EMErrorType(int value,String stringValue) {
			mValue = value;
			EMErrorType.values.addElement(this);
			mStringValue = stringValue;
		}
		/**
		 * An unregistered code falls back to Unknown. For example, fromInt(42) returns Unknown,
		 * whose own code is 0, so the result alone does not show whether the input was 0 or an
		 * unknown number.
		 */
		public static EMErrorType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				EMErrorType obj = (EMErrorType) values.elementAt(j);

				if (obj.mValue == i) {
					return obj;
				}
			}
			return Unknown;
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		public static EMErrorType Unknown = new EMErrorType(0,"Unknown");
		public static EMErrorType SDK = new EMErrorType(1,"SDK");
		public static EMErrorType SERVER = new EMErrorType(2,"SERVER");
		public static EMErrorType LOCATE = new EMErrorType(3,"LOCATE");
		public static EMErrorType LOGIN = new EMErrorType(4,"LOGIN");
		public static EMErrorType HELLO = new EMErrorType(5,"HELLO");
        public static EMErrorType SUBSCRIBE  = new EMErrorType(6,"SUBSCRIBE");
        public static EMErrorType PUBLISH = new EMErrorType(7,"PUBLISH");
        public static EMErrorType CONNDISCONNECT = new EMErrorType(8,"CONNDISCONNECT");
	}
	/**
	 * Member role codes. HOST is 0, and the sentinel UNKNOW is -1, which lies outside the range of
	 * real roles.
	 */
	public class EMRoleType {
		protected final int mValue;
		private final String mStringValue;
		private static Vector<EMRoleType> values = new Vector<EMRoleType>();
		private EMRoleType(int value,String stringValue) {
			mValue = value;
			EMRoleType.values.addElement(this);
			mStringValue = stringValue;
		}
		/**
		 * Falls back to UNKNOW for unregistered codes, so EMGroupMemberInfo can convert any int
		 * without throwing. For example, fromInt(1) gives PANELIST and fromInt(7) gives UNKNOW.
		 */
		public static EMRoleType fromInt(int i) {
			for (int j = 0; j < values.size(); j++) {
				EMRoleType obj = (EMRoleType) values.elementAt(j);

				if (obj.mValue == i) {
					return obj;
				}
			}
			return UNKNOW;
		}

		public String toString() {
			return mStringValue;
		}

		public int value() {
			return mValue;
		}
		/**
		 * UNKNOW is registered first, so fromInt(-1) finds it in the loop on the first comparison
		 * rather than through the fallback.
		 */
		public static EMRoleType UNKNOW = new EMRoleType(-1,"UNKNOW");
		public static EMRoleType HOST = new EMRoleType(0,"HOST");
		public static EMRoleType PANELIST = new EMRoleType(1,"PANELIST");
		public static EMRoleType ATTENDEE = new EMRoleType(2,"ATTENDEE");
	}

    /**
     * Identity kind taken by the six-argument and seven-argument anonymousLogin overloads; codes 0
     * to 2, and fromInt throws on any other code.
     */
    class LoginUserType{
        protected final int mValue;
        private final String mStringValue;
        private static Vector<LoginUserType> values = new Vector<LoginUserType>();
        private LoginUserType(int value,String stringValue) {
            mValue = value;
            LoginUserType.values.addElement(this);
            mStringValue = stringValue;
        }
        public static LoginUserType fromInt(int i) {
            for (int j = 0; j < values.size(); j++) {
                LoginUserType obj = (LoginUserType) values.elementAt(j);

                if (obj.mValue == i) {
                    return obj;
                }
            }

            throw new RuntimeException("LoginUserType not found [" + i + "]");
        }

        public String toString() {
            return mStringValue;
        }

        public int value() {
            return mValue;
        }
        public static LoginUserType LOGIN_NONE = new LoginUserType(0,"LOGIN_NONE");
        public static LoginUserType LOGIN_UID = new LoginUserType(1,"LOGIN_UID");
        public static LoginUserType LOGIN_DEVICEID = new LoginUserType(2,"LOGIN_DEVICEID");
    }
	/**
	 * Engine operations. The handlers passed to the register methods are ordinary classes with
	 * empty callbacks, so a caller subclasses them and overrides only what it needs.
	 */
	int getConversationUnreadMessageCount(String converSationId);
	int initialize(String app_key, String app_name);
	int release();
	int connect(String serverHost, String serverAddr, int serverPort);
	int enableSecure(boolean enable);
	void enableLog(boolean enable);
	void setLog(String level, String mode, String path, int size);
	String compressLog();
	int iterate();
	int registerEventHandler(IMEventListener handler);
	int unregisterEventHandler(IMEventListener handler);
	int registerWBEventHandler(IEMWBEventListener handler);
	int unregisterWBEventHandler(IEMWBEventListener handler);
	int setPageLength(int length);
	int anonymousLogin(String username, int password, String tenantId, String evUserId);
	int anonymousLogin(String displayName, int compId, String key, String userId, LoginUserType loginType, String loginAccount);
	int anonymousLogin(String displayName, int compId, String key, String userId, LoginUserType loginType, String loginAccount, EMRoleType role);
	int login(String username, int password, String tentantId, String coreUserId, String evUserId);
	void logout();
	String sendMessage(MessageCateGory category, String receiverId, String msg);
	String sendOCRMessage(String receiverId, String msg,boolean isEncrypted);
	EMConversationInfo getGroupInfo(String group_id);
	ArrayList<EMGroupMemberInfo> getConversationMemberList(String conversationId);
	ArrayList<EMGroupMemberInfo> getConversationMemberListIncludeMe(String conversationId, boolean isfilter);
	void refreshConversationMemberList();
	String getConversationMemberName(String conversationId, String memberId);
	ArrayList<EMMessageBody> getConversationMessage(String conversationId, int startSeq, int count);
	void changeUserDisplayName(String userDisplayName);
	void changeUserRole(EMRoleType role);
	EMMessageBody getOneConversationMessage(String receId, int msg_seq);
	EMMessageBody getConversationLastMessage(String group_id);
	void joinNewConversation(String receiver);
	int deleteConversation(String receiver);
	int setRootCA(String path);
	int getConversationMessageCount(String converSationId);
	EMUserInfo getUserInfo();

	/**
	 * Message record with public mutable fields. The full constructor stores each of its arguments
	 * in a field. The no-argument constructor leaves every reference null and every int 0 for
	 * callers that fill the fields directly.
	 */
	class EMMessageBody {
		public int num;
		public String groupId;
		public int seq;
		public String content;//消息内容
		public String from;//消息来源
		public String time;//消息接收时间
		public String receiveId;
		public String receiveName;
		public int status;
		public int type;
		public String name;
        public String msgId;
        public String external_info;
		public EMMessageBody(int num, String groupId, int seq, String content, String from, String time, String sender, String senderId, int status, int type, String name,String msgId,String external_info) {
			this.num = num;
			this.groupId = groupId;
			this.seq = seq;
			this.content = content;
			this.from = from;
			this.time = time;
			this.receiveId = sender;
			this.receiveName = senderId;
			this.status = status;
			this.type = type;
			this.name = name;
			this.msgId = msgId;
			this.external_info = external_info;
		}

		/**
		 * Debug rendering of every field. String fields appear in single quotes, so a null one
		 * prints as, for example, content='null'.
		 */
		@Override
		public String toString() {
			return "EMMessageBody{" +
				"num=" + num +
				", groupId='" + groupId + '\'' +
				", seq=" + seq +
				", content='" + content + '\'' +
				", from='" + from + '\'' +
				", time='" + time + '\'' +
				", receiveId='" + receiveId + '\'' +
				", receiveName='" + receiveName + '\'' +
				", status=" + status +
				", type=" + type +
				", name='" + name + '\'' +
                ", msgId='" + msgId + '\'' +
                ", external_info='" + external_info + '\'' +
				'}';
		}
		public EMMessageBody() {


		}
	}
	/**
	 * Send result passed to onMessageSendSucceed, made of the message id plus an int code.
	 */
	class EMMessageSendBlock {
		public String msgId;
		public int code;

		public EMMessageSendBlock(String msgId, int code) {
			this.msgId = msgId;
			this.code = code;

		}

		/**
		 * The int code is printed inside quotes, for example code='0'.
		 */
		@Override
		public String toString() {
			return "EMMessageSendBlock{" +
				"msgId='" + msgId + '\'' +
				", code='" + code + '\'' +
				'}';
		}


	}

	/**
	 * Batch notice passed to onAllMessagesReceived, made of a conversation id, a message count and
	 * a seq number.
	 */
	class EMMessagesReceived {
		public String groupId;
		public int count;//消息数量
		public int seq;

		public EMMessagesReceived(String groupId, int count, int seq) {
			this.groupId = groupId;
			this.count = count;
			this.seq = seq;
		}

		@Override
		public String toString() {
			return "EMMessagesReceived{" +
				"groupId='" + groupId + '\'' +
				", count=" + count +
				", seq=" + seq +
				'}';

		}

		public EMMessagesReceived( ) {


		}
	}
	/**
	 * User record returned by getUserInfo. Its toString labels itself UserInfo, so log lines will
	 * not show the EMUserInfo class name.
	 */
	class EMUserInfo{
		public String userid;
		public String username;
		public boolean on_line;

		public EMUserInfo(String userid, String username, boolean on_line) {
			this.userid = userid;
			this.username = username;
			this.on_line = on_line;
		}

		@Override
		public String toString() {
			return "UserInfo{" +
				"userid='" + userid + '\'' +
				", username='" + username + '\'' +
				", on_line=" + on_line +
				'}';
		}
	}
	/**
	 * Conversation descriptor returned by getGroupInfo and passed to onJoinConversationSucceed.
	 * The no-argument constructor leaves converSationType null, which toString prints as
	 * converSationType=null.
	 */
	class EMConversationInfo {
		public String converSationName;
		public String converSationId;
		public GroupType converSationType;
		public boolean on_line;


		public EMConversationInfo(String converSationName, String converSationId, GroupType converSationType, boolean on_line) {
			this.converSationName = converSationName;
			this.converSationId = converSationId;
			this.converSationType = converSationType;
			this.on_line = on_line;
		}

		public EMConversationInfo() {

		}

		/**
		 * converSationType is rendered through GroupType.toString, for example
		 * converSationType=P2P.
		 */
		@Override
		public String toString() {
			return "EMConversationInfo{" +
				"converSationName='" + converSationName + '\'' +
				", converSationId='" + converSationId + '\'' +
				", converSationType=" + converSationType +
				", on_line=" + on_line +
				'}';
		}
	}
	/**
	 * Error report delivered to both listeners' onError. type classifies the source through
	 * EMErrorType, and arg holds a variable list of extra strings. The no-argument constructor
	 * leaves type null, and toString then prints type=null.
	 */
	class EMError {
		public EMErrorType type;
		public String action;//哪个接口错误
		public String msgid;
		public int code;//错误码
		public String msg;//错误消息
		public String reason;//错误原因
		public ArrayList<String> arg;//不确定参数

		public EMError() {


		}

		@Override
		public String toString() {
			return "EMError{" +
				"type=" + type +
				", action='" + action + '\'' +
				", msgid='" + msgid + '\'' +
				", code=" + code +
				", msg='" + msg + '\'' +
				", reason='" + reason + '\'' +
				", arg=" + arg +
				'}';
		}

		public EMError(EMErrorType type, String action, String msgid, int code, String msg, String reason, ArrayList<String> arg) {
			this.type = type;
			this.action = action;
			this.msgid = msgid;
			this.code = code;
			this.msg = msg;
			this.reason = reason;
			this.arg = arg;
		}
	}
	/**
	 * Member record used by the member-list methods and the member callbacks. roleType defaults to
	 * UNKNOW, so an instance built with the no-argument constructor never holds a null role.
	 */
	class EMGroupMemberInfo {
		public String groupId;
		public String name;//成员名称
		public String emUserId;
		public String evUserId;
		public String imageUrl;
		public boolean on_line;
		public EMRoleType roleType = EMRoleType.UNKNOW;
		public EMGroupMemberInfo(String groupId, String name, String emUserId, String evUserId, String imageUrl, boolean on_line, int role) {
			this.groupId = groupId;
			this.name = name;
			this.emUserId = emUserId;
			this.evUserId = evUserId;
			this.imageUrl = imageUrl;
			this.on_line = on_line;
			// Raw role ints go through EMRoleType.fromInt, which never throws: 0 gives HOST, 2
			// gives ATTENDEE, and any unregistered value gives UNKNOW.
			this.roleType = EMRoleType.fromInt(role);
		}

		@Override
		public String toString() {
			return "EMGroupMemberInfo{" +
				"groupId='" + groupId + '\'' +
				", name='" + name + '\'' +
				", emUserId='" + emUserId + '\'' +
				", evUserId='" + evUserId + '\'' +
				", imageUrl='" + imageUrl + '\'' +
				", on_line=" + on_line + '\'' +
				", role_type=" + roleType +
				'}';
		}
		public EMGroupMemberInfo( ) {

		}
	}
}
