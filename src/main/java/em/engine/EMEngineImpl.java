/*
 * Java side of a native messaging engine. The constructor gets a native handle, and each public
 * method forwards its arguments with that handle to a private native method, turning enum
 * arguments into their int codes. The event methods pass each incoming event to registered
 * listeners, which are kept in two copy-on-write lists: one for general message events and one for
 * whiteboard events. The native library is loaded in a static block before any instance exists.
 * After destroy the handle is zero, and wrapper calls made then pass zero to the native side.
 */
package em.engine;

import em.common.EMEngine;
import em.common.IEMWBEventListener;
import em.common.IMEventListener;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMEngineImpl implements EMEngine
{
    /**
     * Handle returned by newEMEngine and passed as the first argument of every native call. A
     * value of 0 means no engine is held, either before the constructor assigns it or after
     * destroy.
     */
    protected long nativePtr = 0;

    /**
     * General listeners. Each dispatch loop walks a copy-on-write snapshot, so registering or
     * unregistering during a callback neither throws nor changes the event being delivered.
     */
    CopyOnWriteArrayList<IMEventListener> listeners = new CopyOnWriteArrayList<IMEventListener>();
    /**
     * Whiteboard listeners, fed only by onMessageReciveData and onMessageReciveDataWb.
     */
    CopyOnWriteArrayList<IEMWBEventListener> listenersWB = new CopyOnWriteArrayList<IEMWBEventListener>();

    static
    {
        // Tries every ABI that Version.getCpuAbis reports, loading a library named emsdk- followed
        // by the ABI, e.g. emsdk-arm64-v8a. The loop does not stop at the first success, and a
        // failed load is only printed, so if none loads, the first native call throws
        // UnsatisfiedLinkError.
        for (String cpuABI : Version.getCpuAbis()) {
            android.util.Log.i("EMEngineImp", "Trying to load library for " + cpuABI);
            try
            {
                System.loadLibrary("emsdk-" + cpuABI);
                android.util.Log.i("EMEngineImp", "Loading done with" + cpuABI);
            } catch (Throwable ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public EMEngineImpl()
    {
        // Creates the native engine. Every other method on this instance forwards the handle
        // stored here.
        nativePtr = newEMEngine();
    }

    public long getNativePtr()
    {
        return nativePtr;
    }

    public int anonymousLogin(String host, int port, String nickname, String apnsToken)
    {
        return anonymousLogin(nativePtr,host,port,nickname,apnsToken);
    }

    public void changeUserDisplayName(String nickname)
    {
        changeUserDisplayName(nativePtr,nickname);
    }

    /**
     * Passes the role's int code from value(), not the enum object.
     */
    public void changeUserRole(EMRoleType role)
    {
        changeUserRole(nativePtr, role.value());
    }

    public String compressLog()
    {
        return compressLog(nativePtr);
    }

    public int connect(String userName, String serverAddress, int serverPort)
    {
        return connect(nativePtr,userName,serverAddress,serverPort);
    }

    public int deleteConversation(String conversationId)
    {
        return deleteConversation(nativePtr,conversationId);
    }

    /**
     * Synchronized, so only one caller at a time runs the release. Zeroing the handle afterwards
     * lets finalize skip an engine that was already released.
     */
    public synchronized void destroy()
    {
        deleteEMEngine(nativePtr);
        nativePtr = 0;
    }

    public void enableLog(boolean enable)
    {
        enableLog(nativePtr,enable);
    }

    public int enableSecure(boolean usesecure)
    {
        return enableSecure(nativePtr,usesecure);
    }

    /**
     * Releases the native engine when the object is garbage-collected without an explicit destroy.
     * The zero check avoids releasing it a second time.
     */
    protected void finalize()
            throws Throwable
    {
        if (nativePtr != 0)
        {
            destroy();
        }
    }

    public EMMessageBody getConversationLastMessage(String conversationId)
    {
        return getConversationLastMessage(nativePtr,conversationId);
    }

    public ArrayList<EMGroupMemberInfo> getConversationMemberList(String conversationId)
    {
        return getConversationMemberList(nativePtr,conversationId);
    }

    public ArrayList<EMGroupMemberInfo> getConversationMemberListIncludeMe(String conversationId, boolean includeMe)
    {
        return getConversationMemberListIncludeMe(nativePtr,conversationId,includeMe);
    }

    public String getConversationMemberName(String conversationId,String memberId)
    {
        return getConversationMemberName(nativePtr,conversationId,memberId);
    }

    /**
     * Returns whatever list the native side builds for beginIndex and count; no range checking
     * happens on the Java side.
     */
    public ArrayList<EMMessageBody> getConversationMessage(String conversationId, int beginIndex, int count)
    {
        return getConversationMessage(nativePtr,conversationId,beginIndex,count);
    }

    public int getConversationMessageCount(String conversationId)
    {
        return getConversationMessageCount(nativePtr,conversationId);
    }

    public int getConversationUnreadMessageCount(String conversationId)
    {
        return getConversationUnreadMessageCount(nativePtr,conversationId);
    }

    public EMConversationInfo getGroupInfo(String conversationId)
    {
        return getGroupInfo(nativePtr,conversationId);
    }

    public EMMessageBody getOneConversationMessage(String conversationId, int mid)
    {
        return getOneConversationMessage(nativePtr,conversationId,mid);
    }

    public EMUserInfo getUserInfo()
    {
        return getUserInfo(nativePtr);
    }

    public int initialize(String host, String appKey)
    {
        return initialize(nativePtr, host, appKey);
    }

    public int iterate()
    {
        return iterate(nativePtr);
    }

    public void joinNewConversation(String groupId)
    {
        joinNewConversation(nativePtr,groupId);
    }

    public int login(String host, int port, String username, String nickname, String apnsToken)
    {
        return login(nativePtr,host,port,username,nickname,apnsToken);
    }

    public void logout()
    {
        logout(nativePtr);
    }

    /**
     * Each on* method below delivers one event to every listener in registration order. There is
     * no catch, so a listener that throws stops delivery to the listeners after it, and the
     * exception reaches the caller.
     */
    public void onAllMessagesReceived(EMMessagesReceived msgs)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onAllMessagesReceived(msgs);
        }
    }

    public void onConversationMemberUpdateSuccessed()
    {
        for (IMEventListener listener : listeners)
        {
            listener.onConversationMemberUpdateSuccessed();
        }
    }

    public void onError(EMError error)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onError(error);
        }
    }

    public void onGroupMemberInfo(EMGroupMemberInfo info)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onGroupMemberInfo(info);
        }
    }

    public void onGroupMemberNameUpdated(EMGroupMemberInfo info)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onGroupMemberNameUpdated(info);
        }
    }

    public void onJoinConversationSucceed(EMConversationInfo conv)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onJoinConversationSucceed(conv);
        }
    }

    public void onLoginSucceed()
    {
        for (IMEventListener listener : listeners)
        {
            listener.onLoginSucceed();
        }
    }

    public void onMessageNotSupported(EMMessageBody msg)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onMessageNotSupported(msg);
        }
    }

    /**
     * General listeners get the message first, then whiteboard listeners. Compare
     * onMessageReciveDataWb, which reaches only the whiteboard list.
     */
    public void onMessageReciveData(EMMessageBody msg)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onMessageReciveData(msg);
        }
        for (IEMWBEventListener wblistener : listenersWB)
        {
            wblistener.onMessageReciveData(msg);
        }
    }

    public void onMessageReciveDataWb(EMMessageBody msg){
        for (IEMWBEventListener wblistener : listenersWB)
        {
            wblistener.onMessageReciveData(msg);
        }
    }

    public void onMessageSendSucceed(EMMessageSendBlock msg)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onMessageSendSucceed(msg);
        }
    }

    public void onOcrMessageReceiveData(EMMessageBody msg)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onOcrMessageReceiveData(msg);
        }
    }

    public void onRegister(boolean ok)
    {
        for (IMEventListener listener : listeners)
        {
            listener.onRegister(ok);
        }
    }

    public void refreshConversationMemberList()
    {
        refreshConversationMemberList(nativePtr);
    }

    /**
     * Only adds to the Java list and returns 0 in every case. Duplicates are kept, so a listener
     * registered twice receives each event twice.
     */
    public int registerEventHandler(IMEventListener ml)
    {
        listeners.add(ml);
        return 0;
    }

    public int registerWBEventHandler(IEMWBEventListener ml){
        listenersWB.add(ml);
        return 0;
    }

    public int release()
    {
        return release(nativePtr);
    }

    public String sendMessage(MessageCateGory category, String toSomeOne, String content)
    {
        return sendMessage(nativePtr,category,toSomeOne,content);
    }

    public String sendOCRMessage(String toSomeOne, String ocrText, boolean last)
    {
        return sendOCRMessage(nativePtr,toSomeOne,ocrText,last);
    }

    /**
     * The native logType is always 1 here, and logFileSizeMax is passed through as a string
     * without parsing.
     */
    public void setLog(String logPath, String logFileName, String logFileSizeMax, int logFileCountMax)
    {
        setLog(nativePtr, 1, logPath, logFileName, logFileSizeMax, logFileCountMax);
    }

    private native void setLog(long ptr,int logType,String logPath, String logFileName, String logFileSizeMax, int logFileCountMax);

    public int setPageLength(int length)
    {
        return setPageLength(nativePtr,length);
    }

    public int setRootCA(String CAPath)
    {
        return setRootCA(nativePtr,CAPath);
    }

    /**
     * Removes only the first matching entry, so a listener registered twice stays subscribed once.
     * An unknown listener is ignored, and the result is always 0.
     */
    public int unregisterEventHandler(IMEventListener ml)
    {
        listeners.remove(ml);
        return 0;
    }

    public int unregisterWBEventHandler(IEMWBEventListener ml){
        listenersWB.remove(ml);
        return 0;
    }

    /**
     * Login with a login type and topic: the type's value() code and the topic go to
     * anonymousWithGroupID. The next overload also sends the role's code through
     * anonymousWithGroupIDAndRole.
     */
    public int anonymousLogin(String host, int port, String nickname,String apnsToken,LoginUserType logintype,String topic){
        return anonymousWithGroupID(nativePtr,host,port,nickname,apnsToken,logintype.value(),topic);
    }

    public int anonymousLogin(String host, int port, String nickname,String apnsToken,LoginUserType logintype,String topic,EMRoleType role){
        return anonymousWithGroupIDAndRole(nativePtr,host,port,nickname,apnsToken,logintype.value(),topic,role.value());
    }

    //for native call

    private native int anonymousLogin(long ptr,String host, int port, String nickname,String apnsToken);

    /**
     * Native entry points, resolved in the emsdk library loaded above. Each takes the engine
     * handle as its first argument.
     */
    private native  int anonymousWithGroupID(long ptr,String host, int port, String nickname,String apnsToken,int loginType,String conversationId);

    private native  int anonymousWithGroupIDAndRole(long ptr,String host, int port, String nickname,String apnsToken,int loginType,String groupID,int role);

    private native void changeUserDisplayName(long ptr,String nickname);

    private native void changeUserRole(long ptr, int role);

    private native String compressLog(long ptr);

    private native int connect(long ptr, String userName,String serverAddress,int serverPort);

    private native int deleteConversation(long ptr,String conversationId);

    /**
     * Frees the native engine. In this class it is called only from destroy.
     */
    private native void deleteEMEngine(long ptr);

    private native void enableLog(long ptr, boolean enable);

    private native int enableSecure(long ptr,boolean usesecure);

    private native EMMessageBody getConversationLastMessage(long ptr,String conversationId);

    private native ArrayList<EMGroupMemberInfo> getConversationMemberList(long ptr,String conversationId);

    private native ArrayList<EMGroupMemberInfo> getConversationMemberListIncludeMe(long ptr,String conversationId, boolean includeMe);

    private native String getConversationMemberName(long ptr,String conversationId,String memberId);

    private native ArrayList<EMMessageBody> getConversationMessage(long ptr,String conversationId, int beginIndex, int count);

    private native int getConversationMessageCount(long ptr,String conversationId);

    private native int getConversationUnreadMessageCount(long ptr,String conversationId);

    private native EMConversationInfo getGroupInfo(long ptr,String conversationId);

    private native EMMessageBody getOneConversationMessage(long ptr,String conversationId, int mid);

    private native EMUserInfo getUserInfo(long ptr);

    private native int initialize(long ptr, String appKey, String ectryptionKey);

    private native int iterate(long ptr);

    private native void joinNewConversation(long ptr, String groupId);

    private native int login(long ptr, String host, int port, String username, String nickname, String apnsToken);

    private native void logout(long ptr);

    /**
     * Returns the handle that the constructor stores in nativePtr.
     */
    private native long newEMEngine();

    private native void refreshConversationMemberList(long ptr);

    private native int registerEventHandler(long ptr,IMEventListener ml);

    private native int registerWBEventHandler(long ptr,IEMWBEventListener ml);

    private native int release(long ptr);

    private native String sendMessage(long ptr,MessageCateGory category, String toSomeOne, String content);

    private native String sendOCRMessage(long ptr,String toSomeOne, String ocrText, boolean last);

    private native int setPageLength(long ptr, int length);

    private native int setRootCA(long ptr, String CAPath);

    private native int unregisterEventHandler(long ptr,IMEventListener l);

    private native int unregisterWBEventHandler(long ptr,IEMWBEventListener l);
}
