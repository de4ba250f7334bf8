/*
 * Runs a scripted session of the app under Robolectric, driven by the system property app.actions
 * (default "dump"). Each space-separated action is split into a verb and an argument at its first
 * colon and passed to the matching AppDriver call. A single AppDriver is started before the loop,
 * so every action acts on the state the earlier ones left. An unknown verb throws and ends the run
 * as a failure.
 */
package com.cyrilin.hi5.dev;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, outside the test suite (its name matches none of surefire's patterns).
 * Started by {@link RunApp}. The actions come from the system property app.actions, separated by spaces:
 * click:ID, type:ID=TEXT, item:ID:N, swipe:ID:N, back, wait:MS, dump, shot:FILE.png, web:URL, scan:TEXT, push:K=V,K=V, notification, sms:ID, restart, mail, open:URL.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
  /**
   * Runs once for the class, before the driver in run() is started.
   */
  @org.junit.BeforeClass
  public static void backend() {
    AppDriver.backend();
  }

  @Test
  public void run() throws Exception {
    String actions = System.getProperty("app.actions", "dump");
    AppDriver app = new AppDriver().start();
    // Trimming first keeps leading spaces from producing an empty first token; the isEmpty check
    // still catches a blank property, which splits to one empty string.
    for (String action : actions.trim().split("\\s+")) {
      if (action.isEmpty()) continue;
      int colon = action.indexOf(':');
      String verb = colon < 0 ? action : action.substring(0, colon);
      // Spaces separate actions, so %20 carries a space inside an argument: type:search=hair%20cut
      // types "hair cut".
      String arg = colon < 0 ? "" : action.substring(colon + 1).replace("%20", " ");
      switch (verb) {
        case "click": app.click(arg); break;
        case "type": {
          // Splits at the first '=', so the text itself may contain '='.
          int eq = arg.indexOf('=');
          app.type(arg.substring(0, eq), arg.substring(eq + 1));
          break;
        }
        case "item": {
          // The last colon separates the count, so "menuRecyclerView:2" gives ID menuRecyclerView
          // and 2 even if the ID holds colons.
          int c = arg.lastIndexOf(':');
          app.item(arg.substring(0, c), Integer.parseInt(arg.substring(c + 1)));
          break;
        }
        case "swipe": {
          int c = arg.lastIndexOf(':');
          app.swipe(arg.substring(0, c), Integer.parseInt(arg.substring(c + 1)));
          break;
        }
        case "back": app.back(); break;
        // wait:500 passes 500 and 30500 to settle.
        case "wait": app.settle(Long.parseLong(arg), Long.parseLong(arg) + 30000); break;
        case "dump": System.out.print(app.screen()); break;
        case "shot": app.shot(arg); break;
        case "web": app.web(arg); break;
        case "scan": app.scan(arg); break;
        case "push": {
          Map<String, String> data = new LinkedHashMap<>();
          // Pairs split at their first '='; LinkedHashMap keeps them in the order given, as in
          // push:a=1,b=2.
          for (String kv : arg.split(",")) {
            int eq = kv.indexOf('=');
            data.put(kv.substring(0, eq), kv.substring(eq + 1));
          }
          app.push(data);
          break;
        }
        case "notification": app.tapNotification(); break;
        case "restart": app.restart(); break;
        // Types the code from AppDriver.smsCode() into the field named by the argument.
        case "sms": app.type(arg, AppDriver.smsCode()); break;
        case "mail": app.open(AppDriver.mailLink()); break;
        case "open": app.open(arg); break;
        // Throwing skips the remaining actions and fails the run.
        default: throw new IllegalArgumentException("unknown action " + action);
      }
    }
  }
}
