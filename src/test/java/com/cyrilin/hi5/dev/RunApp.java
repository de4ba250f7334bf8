package com.cyrilin.hi5.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from the command line under Robolectric (not a test): ./run-app.sh ACTION...
 * Robolectric needs its runner to set up the Android sandbox, so this runs {@link AppSession} through JUnitCore.
 */
public final class RunApp {
  public static void main(String[] args) {
    if (args.length > 0) System.setProperty("app.actions", String.join(" ", args));
    Result r = new JUnitCore().run(Request.method(AppSession.class, "run"));
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
