package com.cyrilin.hi5.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.cyrilin.hi5.stub.StubBackend;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stand-in backend must be up before the Application starts (App.onCreate already calls it): test classes
 * call {@link #backend()} from a @BeforeClass method.
 *
 * Drives the app under Robolectric the way a user and the device would: starts the stand-in backend and the
 * launcher Activity, launches the Activities the app starts, runs the main looper and lets background work
 * finish, and carries out the start command's actions. Used by {@link AppSession} and by the tests.
 */
public final class AppDriver {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private final Map<Activity, Intent> startedBy = new HashMap<>();
  public final StringBuilder log = new StringBuilder();
  /** Intents that no Activity here takes (a share chooser, another app), in the order the app sent them. */
  public final List<Intent> outside = new ArrayList<>();

  public static void backend() {
    StubBackend.start(443);
  }

  /** Starts the backend, grants the manifest's permissions, gives the device a location and starts the launcher. */
  public AppDriver start() {
    freshInstall();
    if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    SmsTap.install();
    StubBackend.start(443);
    // frames come at 60 Hz of the looper's clock, as on a device (the splash keeps its window undrawn until it ends)
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    Application app = RuntimeEnvironment.getApplication();
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
      if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    giveLocation(app);
    giveNetwork(app);
    watchRecreates(app);
    installProviders(app);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    launch(launch);
    settle();
    return this;
  }

  /**
   * The device's location and its GPS and network providers switched on. Robolectric keeps that state per
   * Context's LocationManager (a device has one location service), so each started Activity is given it too.
   */
  private static void giveLocation(android.content.Context context) {
    String[] ll = System.getProperty("stub.location", "29.3759,47.9774").split(",");
    LocationManager lm = (LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
    for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      Location l = new Location(provider);
      l.setLatitude(Double.parseDouble(ll[0]));
      l.setLongitude(Double.parseDouble(ll[1]));
      l.setTime(System.currentTimeMillis());
      shadowOf(lm).setProviderEnabled(provider, true);
      shadowOf(lm).simulateLocation(l);
    }
  }

  /** The device is online: its networks carry the internet capability, as a connected device's do (Coil asks for it). */
  private static void giveNetwork(Application app) {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    for (android.net.Network n : cm.getAllNetworks()) {
      android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
      shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
      shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
      shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
      shadowOf(cm).setNetworkCapabilities(n, caps);
    }
  }

  private static AppDriver running;
  private static Application watched;
  private static Activity recreating;

  /**
   * An Activity's recreate() (a language change) is carried out as a device does: the new window gets its frame
   * before it takes the focus, and it stands in the old one's place (its result goes where the old one's would).
   */
  private void watchRecreates(Application app) {
    if (watched != app) {
      watched = app;
      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityPaused(Activity a) {
          if (!a.isChangingConfigurations()) return;
          recreating = a;
          org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
        @Override public void onActivityCreated(Activity a, android.os.Bundle b) {
          if (recreating == null || recreating.getClass() != a.getClass()) return;
          running.startedBy.put(a, running.startedBy.remove(recreating));
          giveLocation(a);
          recreating = null;
        }
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {}
      });
    }
    running = this;
  }

  private static boolean startedBefore;

  /**
   * Each test class runs in a fresh JVM (a fresh process); a second start in the same JVM begins as a fresh
   * install too: the app's session store (kept for the process's life) forgets the earlier start.
   */
  private static void freshInstall() {
    if (startedBefore) {
      try {
        Object session = com.cyrilin.hi5.utils.constants.ConstantValues.Companion.getPrefs();
        Field f = session.getClass().getDeclaredField("prefs");
        f.setAccessible(true);
        ((android.content.SharedPreferences) f.get(session)).edit().clear().commit();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    startedBefore = true;
  }

  /** Creates the manifest's content providers that the host has not (Robolectric skips some), as Android would. */
  @SuppressWarnings("unchecked")
  private static void installProviders(Application app) {
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      if (info.providers == null) return;
      for (android.content.pm.ProviderInfo p : info.providers) {
        android.content.ContentProviderClient c = app.getContentResolver().acquireContentProviderClient(p.authority);
        if (c != null) {
          c.close();
          continue;
        }
        Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(p.name), p.authority);
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Tests share one sandbox, so the app's session store (ConstantValues.prefs, made once) outlives a test and
   * keeps its sign-in: empties it (and the token and user held beside it), as on a fresh install. Call before start().
   */
  public static void freshApp() {
    com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefsInstance().clearData();
    com.cyrilin.hi5.utils.constants.ConstantValues.Companion.setAPI_TOKEN("");
    com.cyrilin.hi5.data.app.App.Companion.userSet(null);
  }

  public Activity current() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  @SuppressWarnings("unchecked")
  private void launch(Intent intent) {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName cn = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
    if (cn == null) {
      // no Activity here takes it (a share chooser, another app's screen): it leaves the app
      outside.add(intent);
      say("sent outside the app: " + intent);
      return;
    }
    Class<? extends Activity> cls;
    try {
      cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
    } catch (ClassNotFoundException e) {
      System.out.println("no activity class " + cn);
      return;
    }
    boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    if (!clearTask && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
      // as Android does: the running instance and every Activity above it finish, a new instance starts
      for (int i = stack.size() - 1; i >= 0; i--) {
        if (stack.get(i).get().getClass() != cls) continue;
        while (stack.size() > i) destroy(stack.remove(stack.size() - 1));
        break;
      }
    }
    Activity top = current();
    if (clearTask) {
      for (int i = stack.size() - 1; i >= 0; i--) destroy(stack.get(i));
      stack.clear();
    } else if (top != null && !top.isFinishing()) {
      stack.get(stack.size() - 1).pause().stop();
    }
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
    stack.add(c);
    startedBy.put(c.get(), intent);
    c.setup();
    giveLocation(c.get());
    say("started " + cls.getSimpleName());
  }

  private void destroy(ActivityController<? extends Activity> c) {
    try {
      Activity a = c.get();
      if (!a.isDestroyed()) {
        if (a.getWindow() != null && !isStopped(a)) c.pause().stop();
        c.destroy();
      }
    } catch (RuntimeException e) {
      say("destroy failed: " + e);
    }
  }

  private static boolean isStopped(Activity a) {
    return a instanceof FragmentActivity
        && !((FragmentActivity) a).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
  }

  /**
   * Runs the main looper and waits for background work until nothing changes for a while. The app's HTTP calls
   * still running count as work not done, as the looper's queue does, however long their answers take (each
   * call ends by its client's timeouts).
   */
  public void settle() {
    settle(1500, 30000);
  }

  public void settle(long quietMs, long maxMs) {
    long start = System.currentTimeMillis();
    long lastChange = start;
    org.robolectric.shadows.ShadowApplication instr = shadowOf(RuntimeEnvironment.getApplication());
    while (true) {
      boolean changed = callsInFlight() > 0;
      if (!changed && System.currentTimeMillis() - start >= maxMs) break;
      ShadowLooper main = shadowOf(Looper.getMainLooper());
      if (!main.isIdle()) {
        main.idle();
        changed = true;
      }
      main.idleFor(Duration.ofMillis(100));
      // a recreate ran with frames on demand; frames come at 60 Hz again
      if (!org.robolectric.shadows.ShadowChoreographer.isPaused()) org.robolectric.shadows.ShadowChoreographer.setPaused(true);
      Intent next;
      while ((next = instr.getNextStartedActivity()) != null) {
        launch(next);
        changed = true;
      }
      changed |= reapFinished();
      if (changed) lastChange = System.currentTimeMillis();
      else if (System.currentTimeMillis() - lastChange > quietMs) break;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /** The dispatchers of the app's OkHttp clients: RetrofitHelper's, and each one that RetrofitClient has built. */
  private final java.util.Set<okhttp3.Dispatcher> dispatchers = Collections.newSetFromMap(new java.util.WeakHashMap<>());

  /** The app's HTTP calls that are queued or running. */
  private int callsInFlight() {
    try {
      Field helper = com.cyrilin.hi5.data.api.RetrofitHelper.class.getDeclaredField("client");
      helper.setAccessible(true);
      okhttp3.OkHttpClient c = (okhttp3.OkHttpClient) helper.get(null);
      if (c != null) dispatchers.add(c.dispatcher());
      Field client = com.cyrilin.hi5.data.api.RetrofitClient.class.getDeclaredField("retrofit");
      client.setAccessible(true);
      retrofit2.Retrofit r = (retrofit2.Retrofit) client.get(null);
      if (r != null) dispatchers.add(((okhttp3.OkHttpClient) r.callFactory()).dispatcher());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    int n = 0;
    for (okhttp3.Dispatcher d : dispatchers) n += d.runningCallsCount() + d.queuedCallsCount();
    return n;
  }

  /** Destroys finished Activities, hands their result back and resumes the one below. */
  private boolean reapFinished() {
    boolean changed = false;
    for (int i = stack.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> c = stack.get(i);
      Activity a = c.get();
      if (!a.isFinishing()) continue;
      boolean wasTop = i == stack.size() - 1;
      stack.remove(i);
      destroy(c);
      say("finished " + a.getClass().getSimpleName());
      changed = true;
      if (wasTop && !stack.isEmpty()) {
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        Intent req = startedBy.get(a);
        try {
          if (req != null) shadowOf(below.get()).receiveResult(req, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        } catch (RuntimeException notForResult) {
          // the finished Activity was not started for a result
        }
        if (!below.get().isFinishing()) below.restart().resume();
      }
    }
    return changed;
  }

  // ------------------------------------------------------------------ views

  /** The window roots of the current Activity, topmost last: its window, then dialogs and bottom sheets. */
  public List<View> roots() {
    List<View> out = new ArrayList<>();
    for (View r : allRoots()) {
      Activity owner = activityOf(r.getContext());
      if (owner == null || owner == current()) out.add(r);
    }
    return out;
  }

  private static Activity activityOf(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper) {
      if (c instanceof Activity) return (Activity) c;
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static List<View> allRoots() {
    try {
      Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
      Object g = wmg.getMethod("getInstance").invoke(null);
      Field f = wmg.getDeclaredField("mViews");
      f.setAccessible(true);
      List<View> views = new ArrayList<>((List<View>) f.get(g));
      views.removeIf(v -> !v.isShown() || v.getWindowToken() == null && v.getParent() == null && !v.isAttachedToWindow());
      return views;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public View find(String idName) {
    Activity a = current();
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    if (id == 0) id = a.getResources().getIdentifier(idName, "id", "android"); // a dialog's own buttons: button1...
    if (id == 0) throw new IllegalArgumentException("no id named " + idName);
    List<View> roots = roots();
    Collections.reverse(roots);
    for (View r : roots) {
      View v = findShown(r, id);
      if (v != null) return v;
    }
    throw new IllegalArgumentException("no shown view with id " + idName);
  }

  private static View findShown(View v, int id) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v.getId() == id) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View found = findShown(g.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  public void click(String idName) {
    View v = find(idName);
    // a finger on a disabled view does nothing
    if (!v.isEnabled()) {
      say("clicked " + idName + " (disabled: nothing happens)");
    } else {
      if (!v.performClick()) v.callOnClick();
      say("clicked " + idName);
    }
    settle();
  }

  public void type(String idName, String text) {
    View v = find(idName);
    if (!(v instanceof TextView)) throw new IllegalArgumentException(idName + " is no text field");
    v.requestFocus();
    ((TextView) v).setText(text);
    say("typed into " + idName);
    settle();
  }

  public void item(String idName, int n) {
    View v = find(idName);
    if (v instanceof RecyclerView) {
      RecyclerView rv = (RecyclerView) v;
      rv.scrollToPosition(n);
      settle(300, 5000);
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
      if (h == null) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 2000), View.MeasureSpec.AT_MOST));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        h = rv.findViewHolderForAdapterPosition(n);
      }
      if (h == null) throw new IllegalArgumentException(idName + " has no item " + n);
      if (!h.itemView.performClick()) clickFirstClickable(h.itemView);
    } else if (v instanceof ViewPager2) {
      ((ViewPager2) v).setCurrentItem(n, false);
    } else if (v instanceof ViewPager) {
      ((ViewPager) v).setCurrentItem(n, false);
    } else if (v instanceof TabLayout) {
      ((TabLayout) v).getTabAt(n).select();
    } else if (v instanceof android.widget.RatingBar) {
      // a row of stars: N stars are chosen
      ((android.widget.RatingBar) v).setRating(n);
    } else if (v instanceof android.widget.Spinner) {
      ((android.widget.Spinner) v).setSelection(n);
    } else if (v instanceof AdapterView) {
      AdapterView<?> av = (AdapterView<?>) v;
      View child = av.getChildAt(n - av.getFirstVisiblePosition());
      av.performItemClick(child, n, av.getItemIdAtPosition(n));
    } else {
      throw new IllegalArgumentException(idName + " is no list or pager");
    }
    say("item " + n + " of " + idName);
    settle();
  }

  /** A finger drags item n of the list from right to left (touch events through the list), e.g. to reveal a row's options. */
  public void swipe(String idName, int n) {
    RecyclerView rv = (RecyclerView) find(idName);
    rv.scrollToPosition(n);
    settle(300, 5000);
    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
    if (h == null) throw new IllegalArgumentException(idName + " has no item " + n);
    View row = h.itemView;
    float y = row.getTop() + row.getHeight() / 2f;
    float from = rv.getWidth() * 0.9f;
    float to = rv.getWidth() * 0.1f;
    long down = android.os.SystemClock.uptimeMillis();
    rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
    for (int i = 1; i <= 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
          android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10f, y, 0));
    }
    rv.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, to, y, 0));
    say("swiped item " + n + " of " + idName);
    settle();
  }

  private static boolean clickFirstClickable(View v) {
    if (v.isClickable() && v.performClick()) return true;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (clickFirstClickable(g.getChildAt(i))) return true;
    }
    return false;
  }

  public void back() {
    Activity a = current();
    List<View> roots = roots();
    View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
    // a dialog or bottom sheet is the top-most window (whichever fragment manager showed it): Back goes to it
    for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (top != null && d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == top) {
        d.onBackPressed();
        say("back (dialog)");
        settle();
        return;
      }
    }
    if (a instanceof androidx.activity.ComponentActivity) ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
    else a.onBackPressed();
    say("back");
    settle();
  }

  /**
   * Plays the payment gateway's part: tells the shown WebView's client that the page moved to url; "#ID" moves to
   * the target of the link with that id on the shown page (the stand-in gateway's "pay", "decline", "cancel").
   */
  public void web(String url) {
    WebView wv = null;
    List<View> roots = roots();
    Collections.reverse(roots);
    for (View r : roots) if ((wv = findWebView(r)) != null) break;
    if (wv == null) throw new IllegalStateException("no WebView shown");
    if (url.startsWith("#")) url = link(wv, url.substring(1));
    WebViewClient client = shadowOf(wv).getWebViewClient();
    // as WebView does since API 24: the request form (whose default asks the url form)
    if (client == null || !client.shouldOverrideUrlLoading(wv, mainFrameRequest(url))) {
      if (client != null) {
        client.onPageStarted(wv, url, null);
        client.onPageFinished(wv, url);
      }
    }
    say("web page " + url);
    settle();
  }

  /** The target of the link with that id on the page at url, fetched once as the WebView would have (Robolectric's loads nothing). */
  private static String link(WebView wv, String id) {
    String page = shadowOf(wv).getLastLoadedUrl();
    String html = fetchedPages.get(pageKey(wv, page));
    if (html == null) {
      try (java.io.InputStream in = new java.net.URL(page).openStream()) {
        fetchedPages.put(pageKey(wv, page), html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
      } catch (IOException e) {
        throw new IllegalStateException("page " + page + " not loaded: " + e);
      }
    }
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a id=\"" + java.util.regex.Pattern.quote(id) + "\" href=\"([^\"]*)\"").matcher(html);
    if (!m.find()) throw new IllegalStateException("no link #" + id + " on " + page);
    return m.group(1).replace("&amp;", "&");
  }

  private static android.webkit.WebResourceRequest mainFrameRequest(String url) {
    android.net.Uri uri = android.net.Uri.parse(url);
    return new android.webkit.WebResourceRequest() {
      @Override public android.net.Uri getUrl() { return uri; }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  /**
   * Plays the camera's part: the shown barcode scanner (zxing's CaptureActivity) reads a code with these contents
   * and returns it as a decode does (RESULT_OK with SCAN_RESULT), to the caller's Activity Result launcher.
   */
  public void scan(String contents) {
    Intent data = new Intent(com.google.zxing.client.android.Intents.Scan.ACTION);
    data.putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, contents);
    data.putExtra(com.google.zxing.client.android.Intents.Scan.RESULT_FORMAT, "EAN_13");
    current().setResult(Activity.RESULT_OK, data);
    current().finish();
    say("scanned " + contents);
    settle();
  }

  private static WebView findWebView(View v) {
    if (v instanceof WebView && v.isShown()) return (WebView) v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        WebView w = findWebView(g.getChildAt(i));
        if (w != null) return w;
      }
    }
    return null;
  }

  /** The code of the newest text message the device got: the sign-in stand-ins print "SMS code for N: C" and "OTP for N: C". */
  public static String smsCode() {
    return SmsTap.last;
  }

  /** The link in the newest mail the stand-in backend sent: it prints "Password reset link for E: URL". */
  public static String mailLink() {
    return SmsTap.link;
  }

  /** Opens a link as the device does when the user taps it in another app (the mail app): the app's link filter takes it. */
  public void open(String url) {
    Application app = RuntimeEnvironment.getApplication();
    launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    say("opened " + url);
    settle();
  }

  /** Reads the text messages off the console the stand-ins print them to, and passes every line on. */
  private static final class SmsTap extends java.io.PrintStream {
    private static final java.util.regex.Pattern CODE = java.util.regex.Pattern.compile("(?:SMS code|OTP) for .*: (\\d+)");
    private static final java.util.regex.Pattern LINK = java.util.regex.Pattern.compile("Password reset link for .*: (https://\\S+)");
    static volatile String last;
    static volatile String link;

    private SmsTap(java.io.PrintStream out) {
      super(out, true);
    }

    static void install() {
      if (!(System.out instanceof SmsTap)) System.setOut(new SmsTap(System.out));
    }

    @Override
    public void println(String line) {
      java.util.regex.Matcher m = CODE.matcher(String.valueOf(line));
      if (m.matches()) last = m.group(1);
      java.util.regex.Matcher l = LINK.matcher(String.valueOf(line));
      if (l.matches()) link = l.group(1);
      super.println(line);
    }
  }

  /** Plays FCM's part: delivers a data message to the app's messaging service. */
  public void push(Map<String, String> data) {
    com.cyrilin.hi5.fcm.MyFirebaseMessagingService s = Robolectric.setupService(com.cyrilin.hi5.fcm.MyFirebaseMessagingService.class);
    com.google.firebase.messaging.RemoteMessage.Builder b = new com.google.firebase.messaging.RemoteMessage.Builder("186@fcm.googleapis.com");
    b.setData(data);
    s.onMessageReceived(b.build());
    say("pushed " + data);
    settle();
  }

  /** A new start: the app's Activities end, as when the user closes it, and the launcher starts it again; the saved prefs and the backend's data stay. */
  public void restart() {
    for (int i = stack.size() - 1; i >= 0; i--) destroy(stack.get(i));
    stack.clear();
    Application app = RuntimeEnvironment.getApplication();
    launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    say("restarted");
    settle();
  }

  /** The shown screen is re-created from its saved state, as on a rotation. */
  public void recreate() {
    current().recreate();
    say("recreated");
    settle();
  }

  /** The app closes: its screens end, so that nothing of theirs (the app-wide loading flag) runs into the next test's app. */
  public void close() {
    while (current() != null) {
      current().finish();
      settle();
    }
  }

  /** Taps the newest notification the app posted: its content intent is sent. */
  public void tapNotification() throws Exception {
    android.app.NotificationManager nm = (android.app.NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    List<android.app.Notification> all = shadowOf(nm).getAllNotifications();
    if (all.isEmpty()) throw new IllegalStateException("no notification shown");
    all.get(all.size() - 1).contentIntent.send();
    say("tapped notification");
    settle();
  }

  // ------------------------------------------------------------------ reading the screen

  /** Every visible text, with its view's id name, topmost window last. */
  public List<String> texts() {
    List<String> out = new ArrayList<>();
    for (View r : roots()) collectTexts(r, out);
    return out;
  }

  private static void collectTexts(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      CharSequence s = t.getText();
      if ((s == null || s.length() == 0) && v instanceof EditText && t.getHint() != null) s = "[hint] " + t.getHint();
      if (s != null && s.length() > 0) out.add(idName(v) + ": " + s.toString().replace('\n', ' '));
    }
    if (v instanceof WebView && v.isShown()) {
      String page = pageText((WebView) v);
      if (!page.isEmpty()) out.add(idName(v) + ": [web] " + page);
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
    }
  }

  private static final Map<String, String> fetchedPages = new HashMap<>();

  /** A page is fetched once per WebView that loads it, as each load is (a payment page makes a new payment). */
  private static String pageKey(WebView wv, String url) {
    return System.identityHashCode(wv) + " " + url;
  }

  /** The text of the page a WebView shows: its loaded HTML, else the page at its URL, fetched once (Robolectric's renders nothing). */
  private static String pageText(WebView wv) {
    org.robolectric.shadows.ShadowWebView w = shadowOf(wv);
    String html = w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : w.getLastLoadData() != null ? w.getLastLoadData().data : null;
    String url = w.getLastLoadedUrl();
    if (html == null && url != null && url.startsWith("http")) {
      html = fetchedPages.computeIfAbsent(pageKey(wv, url), k -> {
        String u = url;
        try (java.io.InputStream in = new java.net.URL(u).openStream()) {
          return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
          return "(page not loaded: " + e + ")";
        }
      });
    }
    if (html == null) return "";
    return html.replaceAll("(?s)<(head|script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
  }

  public static String idName(View v) {
    if (v.getId() == View.NO_ID) return "-";
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return String.valueOf(v.getId());
    }
  }

  private int toastsSeen;

  /** The resumed Activity, its fragments, dialogs and texts, and the newest toast shown since the last call. */
  public String screen() {
    StringBuilder sb = new StringBuilder();
    Activity a = current();
    sb.append("activity: ").append(a == null ? "none" : a.getClass().getSimpleName()).append('\n');
    if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), "  ", sb);
    for (String t : texts()) sb.append("  text ").append(t).append('\n');
    if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsSeen) {
      toastsSeen = org.robolectric.shadows.ShadowToast.shownToastCount();
      sb.append("  toast ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
    }
    return sb.toString();
  }

  private static void fragments(List<Fragment> list, String indent, StringBuilder sb) {
    for (Fragment f : list) {
      if (!f.isAdded()) continue;
      boolean dialog = f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null;
      if (!f.isVisible() && !dialog) continue;
      sb.append(indent).append(dialog ? "dialog: " : "fragment: ").append(f.getClass().getSimpleName()).append('\n');
      fragments(f.getChildFragmentManager().getFragments(), indent + "  ", sb);
    }
  }

  public void shot(String file) throws IOException {
    List<View> roots = roots();
    View base = roots.isEmpty() ? current().getWindow().getDecorView() : roots.get(0);
    Bitmap b = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    for (View r : roots) {
      int[] at = new int[2];
      r.getLocationOnScreen(at);
      c.save();
      c.translate(at[0], at[1]);
      r.draw(c);
      c.restore();
    }
    File f = new File(file);
    if (f.getParentFile() != null) f.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    say("wrote " + f + " (" + b.getWidth() + "x" + b.getHeight() + ")");
  }

  private void say(String s) {
    log.append(s).append('\n');
    System.out.println(s);
  }
}
