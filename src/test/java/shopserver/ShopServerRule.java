package shopserver;

import org.junit.rules.ExternalResource;

/**
 * Starts a fresh shop server stand-in (data seeded from stubs/shopserver/shop-data.json) on a free port of
 * 127.0.0.1 for each test and points the app's HTTP layer at it through the system property shop.server.
 * Use: {@code @Rule public ShopServerRule shop = new ShopServerRule();} then shop.server().
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;

    public ShopServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new ShopServer();
        server.start(0);
        System.setProperty("shop.server", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("shop.server");
        server.stop();
    }
}
