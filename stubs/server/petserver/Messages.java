// Stand-in server: the message centre's endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 消息: the notices one user's act leaves another (likes and collections of a post, comments and
 * replies, @mentions, follows), each unread until its list is read, and the system messages.
 * The private messages are Chat's.
 */
public class Messages {

    /** What fromUserId did to userId: kind "favor" (type 0 like, 1 collect), "reply", "attention" (@), "follow". */
    public static class Notice {
        public String userId;
        public String fromUserId;
        public String kind;
        public int type;
        public Community.Post post;
        public String content;
        public String time;
        public boolean read;
    }

    public static class SystemMessage {
        public String content;
        public String time;
    }

    /** Newest last. */
    public final List<Notice> notices = new ArrayList<>();
    public final List<SystemMessage> systemMessages = new ArrayList<>();
    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    static void register(PetServer server) {
        Messages messages = server.keep(new Messages(server.store));
        Store store = server.store;
        server.on("api/checkNewMessage", body -> {
            String user = store.user(PetServer.str(body, "identifier")).identifier;
            Map<String, Integer> data = new LinkedHashMap<>();
            data.put("attentionCount", messages.unread(user, "attention"));
            data.put("favorCount", messages.unread(user, "favor"));
            data.put("followCount", messages.unread(user, "follow"));
            data.put("replyCount", messages.unread(user, "reply"));
            data.put("messageCount", server.area(Chat.class).unread(user));
            return data;
        });
        server.on("api/listPostReplyMessage", body -> messages.postNotices(server, body, "reply"));
        server.on("api/listUserAttention", body -> messages.postNotices(server, body, "attention"));
        // 赞和收藏
        server.on("api/listPostMessage", body -> {
            List<Object> list = new ArrayList<>();
            for (Notice notice : messages.read(body, "favor")) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userId", notice.fromUserId);
                data.put("nickname", store.users.get(notice.fromUserId).nickname);
                data.put("postId", notice.post.postId);
                data.put("postTitle", title(notice.post));
                data.put("time", notice.time);
                data.put("type", notice.type);
                list.add(data);
            }
            return server.area(Community.class).page(list, body, "page", null);
        });
        server.on("api/listSysMessage", body -> {
            store.user(PetServer.str(body, "identifier"));
            List<Object> list = new ArrayList<>();
            for (int i = messages.systemMessages.size() - 1; i >= 0; i--) {
                list.add(messages.systemMessages.get(i));
            }
            return server.area(Community.class).page(list, body, "page", null);
        });
        // 最近联系人: whom the user follows, newest first; type 0 a friend (who follows back), 1 followed only
        server.on("api/listUserRecently", body -> {
            Community community = server.area(Community.class);
            String user = store.user(PetServer.str(body, "identifier")).identifier;
            String keyword = PetServer.str(body, "keyword");
            List<String> followed = new ArrayList<>(community.follows.getOrDefault(user, java.util.Collections.emptySet()));
            List<Object> list = new ArrayList<>();
            for (int i = followed.size() - 1; i >= 0; i--) {
                Store.User other = store.users.get(followed.get(i));
                if (keyword == null || other.nickname.contains(keyword)) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("name", other.nickname);
                    data.put("nickname", other.nickname);
                    data.put("headImageUrl", other.headImageUrl);
                    data.put("grade", String.valueOf(other.grade));
                    data.put("type", community.follows(other.identifier, user) ? 0 : 1);
                    list.add(data);
                }
            }
            return community.page(list, body, "page", null);
        });
    }

    /** Leaves the user a notice of what fromUserId did; one's own acts leave none. */
    void notice(String userId, String fromUserId, String kind, int type, Community.Post post, String content) {
        if (userId.equals(fromUserId)) {
            return;
        }
        Notice notice = new Notice();
        notice.userId = userId;
        notice.fromUserId = fromUserId;
        notice.kind = kind;
        notice.type = type;
        notice.post = post;
        notice.content = content;
        notice.time = Community.now();
        notices.add(notice);
    }

    /** A notice to each user whose nickname the text names after an @. */
    void mentions(String fromUserId, Community.Post post, String text) {
        for (Store.User user : store.users.values()) {
            if (text != null && user.nickname != null && text.contains("@" + user.nickname)) {
                notice(user.identifier, fromUserId, "attention", 0, post, text);
            }
        }
    }

    /** Adds a system message, as an administrator would. */
    public void addSystemMessage(String content) {
        SystemMessage message = new SystemMessage();
        message.content = content;
        message.time = Community.now();
        systemMessages.add(message);
    }

    /** The user's unread notices of the kind. */
    public int unread(String userId, String kind) {
        int count = 0;
        for (Notice notice : notices) {
            count += notice.userId.equals(userId) && notice.kind.equals(kind) && !notice.read ? 1 : 0;
        }
        return count;
    }

    /** The requesting user's notices of the kind, newest first, all marked read. */
    List<Notice> read(JsonObject body, String kind) {
        String user = store.user(PetServer.str(body, "identifier")).identifier;
        List<Notice> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice notice = notices.get(i);
            if (notice.userId.equals(user) && notice.kind.equals(kind)) {
                notice.read = true;
                list.add(notice);
            }
        }
        return list;
    }

    /** Comment or @ notices as their rows read them (BackMessage.MessageData). */
    private PetServer.Page postNotices(PetServer server, JsonObject body, String kind) {
        List<Object> list = new ArrayList<>();
        for (Notice notice : read(body, kind)) {
            Store.User from = store.users.get(notice.fromUserId);
            Community.Post post = notice.post;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("replyUserId", from.identifier);
            data.put("replyNickname", from.nickname);
            data.put("replyHeadImageUrl", from.headImageUrl);
            data.put("replyGrade", String.valueOf(from.grade));
            data.put("replySex", from.sex);
            data.put("content", notice.content);
            data.put("time", notice.time);
            data.put("postId", post.postId);
            // the post quoted under a reply or a mention in a reply; a mention in the post itself quotes nothing
            data.put("title", Objects.equals(notice.content, post.content) ? "" : title(post));
            data.put("postImageType", post.video != null ? "2" : post.images.isEmpty() ? "0" : "1");
            data.put("postImageUrl", post.video != null ? post.video.coverUrl : post.images.isEmpty() ? "" : post.images.get(0));
            list.add(data);
        }
        return server.area(Community.class).page(list, body, "page", null);
    }

    private static String title(Community.Post post) {
        return Community.empty(post.title) ? post.content : post.title;
    }
}
