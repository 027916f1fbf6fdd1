/*
 * Callback base registered through EMEngine.registerEventHandler. Each method has an empty body,
 * so a subclass overrides just the events it cares about, such as login, message arrival, send
 * results, errors, conversation joins and member updates. Events that are not overridden are
 * silently dropped.
 */
package em.common;

public  class IMEventListener {
	/**
	 * login succeed
	 */
	public void onLoginSucceed(){}
	public void onAllMessagesReceived(EMEngine.EMMessagesReceived count){}
	public void onMessageReciveData(EMEngine.EMMessageBody message){}
	public void onMessageNotSupported(EMEngine.EMMessageBody message){}
	/**
	 * send data succeed
     */
	public void onMessageSendSucceed(EMEngine.EMMessageSendBlock seq){}
	public void onError(EMEngine.EMError error){}
	public void onJoinConversationSucceed(EMEngine.EMConversationInfo conversationInfo){}
	public void onRegister(boolean success){}

	public void onGroupMemberInfo(EMEngine.EMGroupMemberInfo memberInfo){}
	public void onConversationMemberUpdateSuccessed(){}

    public void onGroupMemberNameUpdated(EMEngine.EMGroupMemberInfo memberInfo){}
    public void onOcrMessageReceiveData(EMEngine.EMMessageBody message){}
}
