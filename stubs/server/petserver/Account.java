// Stand-in server: start-up and account endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class Account {
    /** 已发送的验证码: 手机号或邮箱 -> 最近一次发出的验证码 */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    static void register(PetServer server) {
        Store store = server.store;
        Account account = server.keep(new Account());
        // 发送验证码: type "1" 发到手机, "2" 发到邮箱
        server.on("api/sendVerifyCode", body -> {
            account.codes.put(to(body), String.format("%06d", account.random.nextInt(1000000)));
            return null;
        });
        // 校验验证码 (找回密码的第一步, 验证码留给 resetPassword)
        server.on("api/verifyCode", body -> {
            account.checkCode(body, false);
            return null;
        });
        // 注册: 验证码正确后按手机号或邮箱建用户; 已注册的返回 401 和其 identifier
        server.on("api/register", body -> {
            String to = account.checkCode(body, true);
            Store.User user = find(store, PetServer.str(body, "type"), to);
            if (user != null) {
                throw new PetServer.Fail("401", "用户已存在", Collections.singletonMap("identifier", user.identifier));
            }
            boolean phone = "1".equals(PetServer.str(body, "type"));
            user = store.addUser(phone ? to : null, phone ? null : to, PetServer.str(body, "password"), to);
            return Collections.singletonMap("identifier", user.identifier);
        });
        server.on("api/resetPassword", body -> {
            String to = account.checkCode(body, true);
            Store.User user = known(find(store, PetServer.str(body, "type"), to));
            user.password = PetServer.str(body, "password");
            return null;
        });
        // 登录: username 是手机号 (type "1") 或邮箱 (type "2"), 密码按客户端发来的比较
        server.on("api/login", body -> {
            Store.User user = known(find(store, PetServer.str(body, "type"), PetServer.str(body, "username")));
            if (!Objects.equals(user.password, PetServer.str(body, "password"))) {
                throw new PetServer.Fail("403", "密码错误");
            }
            return user;
        });
        server.on("api/wxLogin", body -> {
            String openid = PetServer.str(body, "openid");
            for (Store.User user : store.users.values()) {
                if (openid != null && openid.equals(user.weixin)) {
                    return user;
                }
            }
            throw new PetServer.Fail("404", "该微信未绑定账号");
        });
        // 绑定 (type "1") 或解绑 (type "2") 微信; 带验证码时先核对发往 phone 的验证码
        server.on("api/bindWeixin", body -> {
            if (PetServer.str(body, "verifyCode") != null) {
                account.checkCode(body, true);
            }
            Store.User user = store.user(PetServer.str(body, "identifier"));
            user.weixin = "1".equals(PetServer.str(body, "type")) ? PetServer.str(body, "openid") : null;
            return null;
        });
        // 版本检查: 返回服务器上的最新版本, 由客户端比较版本号
        server.on("api/appUpdate", body -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionCode", store.appVersion.versionCode);
            data.put("force", store.appVersion.force);
            data.put("remark", store.appVersion.remark);
            data.put("url", store.appVersion.url);
            return data;
        });
    }

    /** 验证码发往的手机号或邮箱 */
    private static String to(JsonObject body) {
        return PetServer.str(body, "1".equals(PetServer.str(body, "type")) ? "phone" : "email");
    }

    private String checkCode(JsonObject body, boolean use) {
        String to = to(body);
        String code = codes.get(to);
        if (code == null || !code.equals(PetServer.str(body, "verifyCode"))) {
            throw new PetServer.Fail("402", "验证码错误");
        }
        if (use) {
            codes.remove(to);
        }
        return to;
    }

    private static Store.User find(Store store, String type, String name) {
        for (Store.User user : store.users.values()) {
            if (name != null && name.equals("1".equals(type) ? user.phone : user.email)) {
                return user;
            }
        }
        return null;
    }

    private static Store.User known(Store.User user) {
        if (user == null) {
            throw new PetServer.Fail("404", "用户不存在");
        }
        return user;
    }
}
