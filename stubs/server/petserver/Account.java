// Stand-in server: start-up and account endpoints (see PetServer).
package petserver;

import java.util.LinkedHashMap;
import java.util.Map;

class Account {

    static void register(PetServer server) {
        Store store = server.store;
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
}
