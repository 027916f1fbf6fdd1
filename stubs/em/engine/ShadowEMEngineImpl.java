// Stand-in for the IM SDK's native library (libemsdk, not to be had): a Robolectric shadow of the
// native methods of the project's em.engine.EMEngineImpl, registered in robolectric.properties.
// One in-memory IM server per process; each EMEngineImpl is one client of it.
package em.engine;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import em.common.EMEngine;

/**
 * The server keeps groups (conversations) with their members and roles and their messages. A
 * message to a group id goes to every member, one to a member's IM id is private (type 1) to that
 * member, and a panelist message (CATEGORY_CMD / CATEGORY_SXT) reaches the host and panelists
 * only. The sender gets onMessageSendSucceed, the receivers onMessageReciveData and
 * onAllMessagesReceived; joins, leaves, renames and role changes give the group's members
 * onGroupMemberInfo and onConversationMemberUpdateSuccessed. Callbacks arrive on the main looper.
 */
@Implements(className = "em.engine.EMEngineImpl", isInAndroidSdk = false)
public class ShadowEMEngineImpl {

    /** The client of one engine. */
    private static final class Client {
        final long ptr;
        final EMEngineImpl engine;
        String userId = "";
        String externalId = "";
        String name = "";
        int role = -1;
        boolean loggedIn;
        final StringBuilder log = new StringBuilder();

        Client(long ptr, EMEngineImpl engine) {
            this.ptr = ptr;
            this.engine = engine;
        }
    }

    /** A group: members by IM id, messages in order, and how far each member has read. */
    private static final class Group {
        final String id;
        final Map<String, Client> members = new LinkedHashMap<>();
        final List<EMEngine.EMMessageBody> messages = new ArrayList<>();
        /** For each message: the IM ids that may see it. */
        final List<List<String>> audience = new ArrayList<>();
        final Map<String, Integer> read = new HashMap<>();

        Group(String id) {
            this.id = id;
        }
    }

    private static final Object SERVER = new Object();
    private static final Map<Long, Client> CLIENTS = new HashMap<>();
    private static final Map<String, Group> GROUPS = new HashMap<>();
    private static long nextPtr = 1;
    private static int nextUser = 1;
    private static int nextMessage = 1;

    @RealObject
    private EMEngineImpl realObject;

    @Implementation
    protected long newEMEngine() {
        synchronized (SERVER) {
            long ptr = nextPtr++;
            CLIENTS.put(ptr, new Client(ptr, realObject));
            return ptr;
        }
    }

    @Implementation
    protected void deleteEMEngine(long ptr) {
        synchronized (SERVER) {
            Client c = CLIENTS.get(ptr);
            if (c != null) leaveAll(c);
            CLIENTS.remove(ptr);
        }
    }

    @Implementation
    protected int release(long ptr) {
        logout(ptr);
        return 0;
    }

    @Implementation
    protected int enableSecure(long ptr, boolean secure) {
        return client(ptr) == null ? -1 : 0;
    }

    @Implementation
    protected int anonymousWithGroupIDAndRole(long ptr, String host, int port, String nickname, String apnsToken,
                                              int loginType, String groupID, int role) {
        return signIn(ptr, host, nickname, apnsToken, role);
    }

    @Implementation
    protected int anonymousWithGroupID(long ptr, String host, int port, String nickname, String apnsToken,
                                       int loginType, String groupID) {
        return signIn(ptr, host, nickname, apnsToken, -1);
    }

    /** The account login: the user name is the account's id on the server. */
    @Implementation
    protected int login(long ptr, String host, int port, String username, String nickname, String apnsToken) {
        return signIn(ptr, host, nickname, username, -1);
    }

    private int signIn(long ptr, String host, String nickname, String externalId, int role) {
        Client c = client(ptr);
        if (c == null) return -1;
        if (host == null || host.isEmpty()) {
            EMEngine.EMError error = new EMEngine.EMError(EMEngine.EMErrorType.LOGIN, "login", null, 401,
                    "No IM server", "no host", null);
            post(c, () -> c.engine.onError(error));
            return 0;
        }
        synchronized (SERVER) {
            if (!c.loggedIn) c.userId = "em" + (nextUser++);
            c.loggedIn = true;
            c.name = nickname == null ? "" : nickname;
            c.externalId = externalId == null ? "" : externalId;
            c.role = role;
            c.log.append("login ").append(c.userId).append(' ').append(c.name).append('\n');
        }
        post(c, c.engine::onLoginSucceed);
        return 0;
    }

    @Implementation
    protected void joinNewConversation(long ptr, String groupId) {
        Client c = client(ptr);
        if (c == null || groupId == null || groupId.isEmpty()) return;
        Group g;
        synchronized (SERVER) {
            if (!c.loggedIn) {
                EMEngine.EMError error = new EMEngine.EMError(EMEngine.EMErrorType.SUBSCRIBE, "join", null, 403,
                        "Not logged in", "login first", null);
                post(c, () -> c.engine.onError(error));
                return;
            }
            g = GROUPS.get(groupId);
            if (g == null) GROUPS.put(groupId, g = new Group(groupId));
            g.members.put(c.userId, c);
            c.log.append("join ").append(groupId).append('\n');
        }
        EMEngine.EMConversationInfo info =
                new EMEngine.EMConversationInfo(groupId, groupId, EMEngine.GroupType.GROUP, true);
        post(c, () -> c.engine.onJoinConversationSucceed(info));
        membersChanged(g, c);
    }

    @Implementation
    protected int deleteConversation(long ptr, String groupId) {
        Client c = client(ptr);
        if (c == null) return -1;
        Group g;
        synchronized (SERVER) {
            g = GROUPS.get(groupId);
            if (g == null || g.members.remove(c.userId) == null) return -1;
        }
        membersChanged(g, c);
        return 0;
    }

    @Implementation
    protected void logout(long ptr) {
        Client c = client(ptr);
        if (c == null) return;
        synchronized (SERVER) {
            if (!c.loggedIn) return;
            c.loggedIn = false;
        }
        leaveAll(c);
    }

    private void leaveAll(Client c) {
        List<Group> left = new ArrayList<>();
        synchronized (SERVER) {
            for (Group g : GROUPS.values()) if (g.members.remove(c.userId) != null) left.add(g);
        }
        for (Group g : left) membersChanged(g, c);
    }

    @Implementation
    protected void changeUserDisplayName(long ptr, String nickname) {
        Client c = client(ptr);
        if (c == null || nickname == null) return;
        synchronized (SERVER) {
            c.name = nickname;
        }
        for (Group g : groupsOf(c)) membersChanged(g, c);
    }

    @Implementation
    protected void changeUserRole(long ptr, int role) {
        Client c = client(ptr);
        if (c == null) return;
        synchronized (SERVER) {
            c.role = role;
        }
        for (Group g : groupsOf(c)) membersChanged(g, c);
    }

    @Implementation
    protected void refreshConversationMemberList(long ptr) {
        Client c = client(ptr);
        if (c != null) post(c, c.engine::onConversationMemberUpdateSuccessed);
    }

    /** Tells every member of [g] that [who] joined, left or changed. */
    private void membersChanged(Group g, Client who) {
        List<Client> members;
        synchronized (SERVER) {
            members = new ArrayList<>(g.members.values());
            if (!members.contains(who)) members.add(who);
        }
        EMEngine.EMGroupMemberInfo info = member(g.id, who);
        for (Client m : members) {
            post(m, () -> {
                m.engine.onGroupMemberInfo(info);
                m.engine.onConversationMemberUpdateSuccessed();
            });
        }
    }

    @Implementation
    protected String sendMessage(long ptr, EMEngine.MessageCateGory category, String toSomeOne, String content) {
        Client c = client(ptr);
        if (c == null) return "";
        EMEngine.EMMessageBody body;
        List<Client> receivers = new ArrayList<>();
        synchronized (SERVER) {
            Group g = GROUPS.get(toSomeOne);
            Client to = null;
            if (g == null) {
                for (Group each : GROUPS.values()) {
                    if (each.members.containsKey(c.userId) && each.members.containsKey(toSomeOne)) {
                        g = each;
                        to = each.members.get(toSomeOne);
                        break;
                    }
                }
            }
            String msgId = "msg" + (nextMessage++);
            if (!c.loggedIn || g == null || !g.members.containsKey(c.userId)) {
                EMEngine.EMError error = new EMEngine.EMError(EMEngine.EMErrorType.PUBLISH, "sendMessage", msgId, 404,
                        "Not in this conversation", toSomeOne, null);
                post(c, () -> c.engine.onError(error));
                return msgId;
            }
            boolean panelists = category == EMEngine.MessageCateGory.CATEGORY_CMD
                    || category == EMEngine.MessageCateGory.CATEGORY_SXT;
            List<String> audience = new ArrayList<>();
            for (Client m : g.members.values()) {
                boolean sees = m == c || (to != null ? m == to : !panelists || m.role == 0 || m.role == 1);
                if (sees) audience.add(m.userId);
                if (sees && m != c) receivers.add(m);
            }
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            body = new EMEngine.EMMessageBody(g.messages.size() + 1, g.id, g.messages.size() + 1, content, c.userId,
                    utc.format(new Date()), to != null ? to.userId : g.id, to != null ? to.name : "", 0,
                    to != null ? EMEngine.MessageType.PRIVATE.value() : EMEngine.MessageType.PUBLIC.value(),
                    c.name, msgId, c.externalId);
            g.messages.add(body);
            g.audience.add(audience);
            g.read.put(c.userId, g.messages.size());
            c.log.append("send ").append(msgId).append(" to ").append(toSomeOne).append('\n');
        }
        EMEngine.EMMessageSendBlock sent = new EMEngine.EMMessageSendBlock(body.msgId, 0);
        post(c, () -> c.engine.onMessageSendSucceed(sent));
        for (Client r : receivers) {
            post(r, () -> {
                r.engine.onMessageReciveData(body);
                r.engine.onAllMessagesReceived(new EMEngine.EMMessagesReceived(body.groupId,
                        getConversationUnreadMessageCount(r.ptr, body.groupId), body.seq));
            });
        }
        return body.msgId;
    }

    /** The messages of [groupId] that this member may see; count 0 means all from [beginIndex]. */
    @Implementation
    protected ArrayList<EMEngine.EMMessageBody> getConversationMessage(long ptr, String groupId, int beginIndex, int count) {
        Client c = client(ptr);
        ArrayList<EMEngine.EMMessageBody> list = new ArrayList<>();
        if (c == null) return list;
        synchronized (SERVER) {
            Group g = GROUPS.get(groupId);
            if (g == null || !g.members.containsKey(c.userId)) return list;
            for (int i = 0; i < g.messages.size(); i++) {
                if (g.audience.get(i).contains(c.userId)) list.add(g.messages.get(i));
            }
            g.read.put(c.userId, g.messages.size());
        }
        int from = Math.min(Math.max(beginIndex, 0), list.size());
        int to = count <= 0 ? list.size() : Math.min(list.size(), from + count);
        return new ArrayList<>(list.subList(from, to));
    }

    @Implementation
    protected EMEngine.EMMessageBody getConversationLastMessage(long ptr, String groupId) {
        Client c = client(ptr);
        if (c == null) return null;
        synchronized (SERVER) {
            Group g = GROUPS.get(groupId);
            if (g == null) return null;
            for (int i = g.messages.size() - 1; i >= 0; i--) {
                if (g.audience.get(i).contains(c.userId)) return g.messages.get(i);
            }
            return null;
        }
    }

    @Implementation
    protected EMEngine.EMMessageBody getOneConversationMessage(long ptr, String groupId, int seq) {
        Client c = client(ptr);
        if (c == null) return null;
        synchronized (SERVER) {
            Group g = GROUPS.get(groupId);
            if (g == null || seq < 1 || seq > g.messages.size() || !g.audience.get(seq - 1).contains(c.userId)) return null;
            return g.messages.get(seq - 1);
        }
    }

    @Implementation
    protected int getConversationUnreadMessageCount(long ptr, String groupId) {
        Client c = client(ptr);
        if (c == null) return 0;
        synchronized (SERVER) {
            Group g = GROUPS.get(groupId);
            if (g == null) return 0;
            Integer read = g.read.get(c.userId);
            int unread = 0;
            for (int i = read == null ? 0 : read; i < g.messages.size(); i++) {
                if (g.audience.get(i).contains(c.userId) && !c.userId.equals(g.messages.get(i).from)) unread++;
            }
            return unread;
        }
    }

    /** The other members of [groupId]. */
    @Implementation
    protected ArrayList<EMEngine.EMGroupMemberInfo> getConversationMemberList(long ptr, String groupId) {
        Client c = client(ptr);
        ArrayList<EMEngine.EMGroupMemberInfo> list = new ArrayList<>();
        synchronized (SERVER) {
            Group g = GROUPS.get(groupId);
            if (c == null || g == null) return list;
            for (Client m : g.members.values()) if (m != c) list.add(member(groupId, m));
        }
        return list;
    }

    @Implementation
    protected EMEngine.EMUserInfo getUserInfo(long ptr) {
        Client c = client(ptr);
        if (c == null) return null;
        synchronized (SERVER) {
            return new EMEngine.EMUserInfo(c.userId, c.name, c.loggedIn);
        }
    }

    /** Zips this engine's log into the temporary folder and returns the archive's path. */
    @Implementation
    protected String compressLog(long ptr) {
        Client c = client(ptr);
        if (c == null) return "";
        File zip = new File(System.getProperty("java.io.tmpdir"), "emsdk-" + ptr + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("emsdk.log"));
            synchronized (SERVER) {
                out.write(c.log.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.closeEntry();
        } catch (IOException e) {
            return "";
        }
        return zip.getAbsolutePath();
    }

    private static EMEngine.EMGroupMemberInfo member(String groupId, Client m) {
        return new EMEngine.EMGroupMemberInfo(groupId, m.name, m.userId, m.externalId, "", m.loggedIn, m.role);
    }

    private static List<Group> groupsOf(Client c) {
        List<Group> list = new ArrayList<>();
        synchronized (SERVER) {
            for (Group g : GROUPS.values()) if (g.members.containsKey(c.userId)) list.add(g);
        }
        return list;
    }

    private static Client client(long ptr) {
        synchronized (SERVER) {
            return CLIENTS.get(ptr);
        }
    }

    /** Delivers a callback to [c]'s engine on the main looper, as the SDK's network thread would. */
    private static void post(Client c, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
