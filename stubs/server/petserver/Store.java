// Stand-in server's in-memory data (see PetServer).
package petserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the stand-in server holds across areas: the app version and the users. Each area's
 * endpoints keep their own data in their own class and find users here.
 */
public class Store {

    /** A user, with the fields the app reads from a login (LoginBackBean.DataBean). */
    public static class User {
        public String identifier;
        public String phone;
        public String email;
        public String password;
        public String nickname;
        public String headImageUrl = "";
        public String token;
        public String weixin;
        public int shop;
        public int grade = 1;
        /** 个人资料: "男" or "女", the age and the signature, as the profile editor sends them. */
        public String sex = "";
        public String age = "";
        public String signon = "";
    }

    /** Users by identifier. */
    public final Map<String, User> users = new LinkedHashMap<>();

    /** Adds a user with a new identifier and token. */
    public User addUser(String phone, String email, String password, String nickname) {
        User user = new User();
        user.identifier = String.valueOf(10000 + users.size() + 1);
        user.token = "token-" + user.identifier;
        user.phone = phone;
        user.email = email;
        user.password = password;
        user.nickname = nickname;
        users.put(user.identifier, user);
        return user;
    }

    /** The user a request names, or a refusal. */
    public User user(String identifier) {
        User user = identifier == null ? null : users.get(identifier);
        if (user == null) {
            throw new PetServer.Fail("404", "用户不存在");
        }
        return user;
    }

    /** The newest app version that api/appUpdate offers. */
    public static class AppVersion {
        public int versionCode = 1;
        public int force;
        public String remark = "";
        public String url = "";
    }

    public final AppVersion appVersion = new AppVersion();
}
