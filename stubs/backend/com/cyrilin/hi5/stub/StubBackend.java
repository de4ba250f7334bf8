// Stand-in for the app's backend server (dashboard/live/staging.storefront.example and
// merchant.portal.vendorhub.example): an HTTPS server on 127.0.0.1 that answers the app's API from
// seed.json and an in-memory Store. Not part of the app; the tests and the start command run it.
package com.cyrilin.hi5.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every host is served the same way. The endpoint's name is the first path segment after any number of
 * leading "api/v2/" segments (RetrofitClient's base already ends in api/v2/, RetrofitHelper's does not), so
 * /api/v2/x and /api/v2/api/v2/x reach the same handler; later segments are its path parameters.
 */
public final class StubBackend {

  /** One endpoint. Throw {@link Res#fail} to answer with an error. */
  public interface Handler {
    Res handle(Req r) throws Exception;
  }

  /** Endpoint name to handler; each area's class adds its own. */
  static final Map<String, Handler> ROUTES = new HashMap<>();

  static {
    StartEndpoints.register(ROUTES);
    AuthEndpoints.register(ROUTES);
    CatalogEndpoints.register(ROUTES);
    OrderEndpoints.register(ROUTES);
    BookingEndpoints.register(ROUTES);
    AccountEndpoints.register(ROUTES);
  }

  private static StubBackend running;

  private final HttpsServer server;
  private final ExecutorService pool;
  final Store store;

  private StubBackend(HttpsServer server, ExecutorService pool, Store store) {
    this.server = server;
    this.pool = pool;
    this.store = store;
  }

  /** Starts the server once per JVM; later calls do nothing. A port already taken is left to whoever serves it. */
  public static synchronized void start(int port) {
    if (running != null) return;
    try {
      Store store = new Store(Json.parse(Files.readString(seedFile().toPath(), StandardCharsets.UTF_8)).getAsJsonObject());
      HttpsServer server;
      try {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      } catch (BindException e) {
        System.out.println("[stub] port " + port + " is already served; using that server");
        return;
      }
      server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
      ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        return t;
      });
      StubBackend backend = new StubBackend(server, pool, store);
      server.createContext("/", backend::serve);
      server.setExecutor(pool);
      server.start();
      running = backend;
      System.out.println("[stub] backend on https://127.0.0.1:" + port);
    } catch (Exception e) {
      throw new IllegalStateException("stub backend did not start", e);
    }
  }

  public static synchronized void stop() {
    if (running == null) return;
    running.server.stop(0);
    running.pool.shutdownNow();
    running = null;
  }

  /** The running server's store (null when this JVM does not run the server). */
  public static synchronized Store store() {
    return running == null ? null : running.store;
  }

  /** Runs the server alone: StubBackend [port], with the same -Djavax.net.ssl.trustStore settings. */
  public static void main(String[] args) throws InterruptedException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
    new CountDownLatch(1).await();
  }

  /** -Dstub.seed, else seed.json beside the hosts file given to the JVM, else stubs/backend/seed.json. */
  private static File seedFile() {
    String seed = System.getProperty("stub.seed");
    if (seed != null) return new File(seed);
    String hosts = System.getProperty("jdk.net.hosts.file");
    if (hosts != null && new File(hosts).getAbsoluteFile().getParentFile() != null) {
      File f = new File(new File(hosts).getAbsoluteFile().getParentFile(), "seed.json");
      if (f.isFile()) return f;
    }
    return new File("stubs/backend/seed.json");
  }

  /** The key pair made by keytool at build time; the same file is the JVM's trust store. */
  private static SSLContext sslContext() throws Exception {
    String path = System.getProperty("javax.net.ssl.trustStore", "target/stub-backend.p12");
    char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(path)) {
      keys.load(in, password);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(keys, password);
    SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
    ctx.init(kmf.getKeyManagers(), null, null);
    return ctx;
  }

  private void serve(HttpExchange ex) {
    String host = "";
    Res res;
    byte[] body;
    try {
      Req r = new Req(ex, store);
      host = r.host;
      Handler h = ROUTES.get(r.name);
      synchronized (store) {
        try {
          if (store.deadTokens.contains(r.token)) res = Res.error(400, "Your account is deleted");
          else if (h == null) res = Res.error(404, "Unknown endpoint: " + r.name);
          else res = h.handle(r);
        } catch (Res.Fail f) {
          res = f.res;
        }
        body = res.raw != null ? res.raw : Json.GSON.toJson(Json.finish(res.json, r.lang, r.host, store)).getBytes(StandardCharsets.UTF_8);
      }
    } catch (Exception e) {
      e.printStackTrace();
      res = Res.error(500, String.valueOf(e));
      body = Json.GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
    }
    try {
      ex.getResponseHeaders().set("Content-Type", res.type);
      ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
      System.out.println("[stub] " + ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> " + res.status);
    } catch (Exception e) {
      System.out.println("[stub] " + ex.getRequestURI() + " failed: " + e);
    } finally {
      ex.close();
    }
  }
}
