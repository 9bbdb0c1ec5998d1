package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shop server stand-in, wine-knowledge area: advertorial classifies and articles, the category menus, the home
 * rotations. Data from shop-data.json under "knowledge": "classifys" (flat records {classifyId, level, parentId,
 * classifyName, englishName, iconText, score, title, summary, url, bannerImageUrl}; parentId 0 = a root of its
 * level), "articles" ({articleId, classifyId, title, summary, addTime, ...} as bean Article), "category"
 * ({type, menuList} as bean Menu) and "rotations" (bean BannerRes {imgUrlText, type, data}).
 * GET /api/advertorial/classify/level/{n}: n 1-4 answers the roots of that level, any other n the classify of
 * that id with its children ("classifys") and its page (title, summary, url, bannerImageUrl); each listed
 * classify carries its children as nextClassify.
 * /api/advertorial/classify/aricle/list (classifyId, page, keyword): the articles of a classify and the ones
 * below it (classifyId 1-4: a whole level) whose title or summary holds the keyword, newest first;
 * /api/advertorial/article/list/new (page, keyword): the same over all articles. Both answer
 * {advertorialArticleList, pageEntity{hasMore}} by pages of PAGE_SIZE.
 */
public class KnowledgeApi {
    static final int PAGE_SIZE = 10;
    private final ShopServer s;

    private KnowledgeApi(ShopServer s) {
        this.s = s;
    }

    public static void register(ShopServer s) {
        final KnowledgeApi a = new KnowledgeApi(s);
        s.prefix("/api/advertorial/classify/level/", a::classify);
        s.route("/api/advertorial/classify/aricle/list", req -> a.articles(req, a.under(req.need("classifyId"))));
        s.route("/api/advertorial/article/list/new", req -> a.articles(req, null));
        s.route("/api/category/list", req -> a.data().getAsJsonObject("category"));
        s.route("/api/advertorial/rotation/list/index", req -> ShopServer.ok("rotations", a.data().get("rotations")));
    }

    private JsonObject data() {
        return s.obj("knowledge");
    }

    private List<JsonObject> classifys() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("classifys")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int id(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ShopServer.fail(400, "No such classify: " + v);
        }
    }

    private List<JsonObject> children(int parentId, int level) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : classifys()) {
            if (c.get("parentId").getAsInt() == parentId && (parentId != 0 || c.get("level").getAsInt() == level)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The classify as listed: its stored fields and its children as nextClassify. */
    private JsonObject listed(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonArray next = new JsonArray();
        for (JsonObject child : children(c.get("classifyId").getAsInt(), 0)) {
            next.add(child.deepCopy());
        }
        o.add("nextClassify", next);
        return o;
    }

    private Object classify(ShopServer.Request req) {
        int n = id(req.rest);
        JsonArray list = new JsonArray();
        if (n >= 1 && n <= 4) {
            for (JsonObject c : children(0, n)) {
                list.add(listed(c));
            }
            return ShopServer.ok("classifys", list);
        }
        JsonObject c = find(n);
        for (JsonObject child : children(n, 0)) {
            list.add(listed(child));
        }
        return ShopServer.ok("classifys", list, "title", c.get("title"), "summary", c.get("summary"),
                "url", c.get("url"), "bannerImageUrl", c.get("bannerImageUrl"));
    }

    private JsonObject find(int classifyId) {
        for (JsonObject c : classifys()) {
            if (c.get("classifyId").getAsInt() == classifyId) {
                return c;
            }
        }
        throw ShopServer.fail(400, "No such classify: " + classifyId);
    }

    /** The ids of the classify and all below it; 1-4: every classify of that level. */
    private List<Integer> under(String classifyId) {
        int n = id(classifyId);
        List<Integer> ids = new ArrayList<>();
        List<JsonObject> open = n >= 1 && n <= 4 ? children(0, n) : new ArrayList<JsonObject>();
        if (open.isEmpty()) {
            open.add(find(n));
        }
        while (!open.isEmpty()) {
            JsonObject c = open.remove(0);
            int id = c.get("classifyId").getAsInt();
            ids.add(id);
            open.addAll(children(id, 0));
        }
        return ids;
    }

    private Object articles(ShopServer.Request req, List<Integer> classifyIds) {
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String text = (AccountApi.str(a, "title") + " " + AccountApi.str(a, "summary")).toLowerCase(Locale.ROOT);
            if ((classifyIds == null || classifyIds.contains(a.get("classifyId").getAsInt())) && text.contains(keyword)) {
                found.add(a);
            }
        }
        found.sort((x, y) -> AccountApi.str(y, "addTime").compareTo(AccountApi.str(x, "addTime")));
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject a : found.subList(from, to)) {
            list.add(a);
        }
        return ShopServer.ok("advertorialArticleList", list, "pageEntity", ShopServer.ok("hasMore", to < found.size()));
    }
}
