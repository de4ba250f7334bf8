// Part of the stand-in backend (StubBackend): the sign-in endpoints (email and password, OTP codes by "SMS" or
// e-mail printed to stdout, mobile login, registration, Google, guest, forgotten and reset passwords, profile).
package com.cyrilin.hi5.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AuthEndpoints {
  private AuthEndpoints() {}

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("loginWithEmail", AuthEndpoints::loginWithEmail);
    routes.put("sendOtp", AuthEndpoints::sendOtp);
    routes.put("loginWithMobileNo", AuthEndpoints::loginWithMobileNo);
    routes.put("registerWithEmail", AuthEndpoints::registerWithEmail);
    routes.put("googleLogin", AuthEndpoints::googleLogin);
    routes.put("skipLogin", AuthEndpoints::skipLogin);
    routes.put("forgotPassword", AuthEndpoints::forgotPassword);
    routes.put("resetPassword", AuthEndpoints::resetPassword);
    routes.put("getProfile", AuthEndpoints::getProfile);
    routes.put("updateProfile", AuthEndpoints::updateProfile);
  }

  private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

  private static String required(Req r, String key, String message) {
    String v = r.param(key, "");
    if (v.isEmpty()) throw Res.fail(422, key, message);
    return v;
  }

  /**
   * Keeps the device the account signed in on (its id and push token). The device guest's cart becomes the
   * account's when that is empty (the cart screen checks out a guest's cart once the guest has signed in).
   */
  private static Store.Account signedIn(Store.Account a, Req r) {
    a.deviceUid = r.device();
    a.deviceToken = r.param("device_token", a.deviceToken);
    Integer guest = r.store.guestsByDevice.get(r.device());
    if (!a.type.equals("guest") && guest != null && r.store.carts.containsKey(guest) && r.store.carts.getOrDefault(a.id, List.of()).isEmpty()) {
      r.store.carts.put(a.id, r.store.carts.remove(guest));
    }
    return a;
  }

  /** "+96555512345" for a mobile number, the address for an e-mail; null when the request has neither. */
  private static String recipient(Req r) {
    if (r.has("email")) return r.param("email", "").toLowerCase(Locale.ROOT);
    if (r.has("mobile_no")) return "+" + Store.digits(r.param("country_code", "")) + Store.digits(r.param("mobile_no", ""));
    return null;
  }

  /** Auth for an e-mail and a password that match. */
  static Res loginWithEmail(Req r) {
    String email = required(r, "email", "The email field is required.");
    String password = required(r, "password", "The password field is required.");
    Store.Account a = r.store.byEmail(email);
    if (a == null || !r.store.checkPassword(a, password)) return Res.error(401, "email", "These credentials do not match our records.");
    return Res.ok(r.store.authJson(signedIn(a, r), r.store.issueToken(a), 1, "Login successfully"));
  }

  /** Makes a code for a mobile number or an e-mail, "sends" it (stdout) and returns it: the app compares it itself. */
  static Res sendOtp(Req r) {
    String to = recipient(r);
    if (to == null) return Res.error(422, "mobile_no", "The mobile no field is required.");
    String code = r.store.otp();
    r.store.otps.put(to, code);
    System.out.println("OTP for " + to + ": " + code);
    return Res.ok(Json.obj("status", true, "message", "Otp sent successfully", "otp", code));
  }

  /** Auth for a known e-mail or mobile number; 403 for an unknown one, which the app takes as a new user. */
  static Res loginWithMobileNo(Req r) {
    if (recipient(r) == null) return Res.error(422, "mobile_no", "The mobile no field is required.");
    Store.Account a = r.has("email") ? r.store.byEmail(r.param("email", "")) : r.store.byMobile(r.param("country_code", ""), r.param("mobile_no", ""));
    if (a == null) return Res.error(403, "mobile_no", "This account is not registered.");
    return Res.ok(r.store.authJson(signedIn(a, r), r.store.issueToken(a), 1, "Login successfully"));
  }

  /** A new account with a password (e-mail and/or mobile number); Auth signed in. */
  static Res registerWithEmail(Req r) {
    Store s = r.store;
    String name = required(r, "name", "The name field is required.");
    String email = r.param("email", "");
    String mobile = r.param("mobile_no", "");
    String password = r.param("password", "");
    if (email.isEmpty() && mobile.isEmpty()) return Res.error(422, "email", "The email field is required.");
    if (!email.isEmpty() && !email.matches(EMAIL)) return Res.error(422, "email", "The email must be a valid email address.");
    if (password.length() < 6) return Res.error(422, "password", "The password must be at least 6 characters.");
    if (!email.isEmpty() && s.byEmail(email) != null) return Res.error(422, "email", "The email has already been taken.");
    if (!mobile.isEmpty() && s.byMobile(r.param("country_code", ""), mobile) != null) return Res.error(422, "mobile_no", "The mobile no has already been taken.");
    Store.Account a = s.newAccount("user");
    a.name = name;
    a.email = email;
    a.mobile = mobile;
    a.phoneCode = mobile.isEmpty() ? "" : r.param("country_code", "");
    a.flagCode = mobile.isEmpty() ? "" : r.param("flag_country_code", "");
    if (s.find("genders", r.intParam("gender_id", 0)) != null) a.genderId = r.intParam("gender_id", 0);
    if (s.find("countries", r.intParam("country_id", 0)) != null) a.countryId = a.nationalityId = r.intParam("country_id", 0);
    a.currencyId = Json.num(s.find("countries", a.countryId), "currency_id");
    s.setPassword(a, password);
    System.out.println("[stub] registered account " + a.id + " " + (email.isEmpty() ? "" : email + " ") + a.phoneCode + a.mobile);
    return Res.ok(s.authJson(signedIn(a, r), s.issueToken(a), 1, "Registered successfully"));
  }

  /** Signs in the account of a Google id (or its e-mail), making one on first use (is_registered 0). */
  static Res googleLogin(Req r) {
    Store s = r.store;
    String googleId = r.param("google_id", "");
    String email = r.param("email", "");
    if (googleId.isEmpty() && email.isEmpty()) return Res.error(422, "google_id", "The google id field is required.");
    Store.Account a = googleId.isEmpty() ? null : s.byGoogleId(googleId);
    if (a == null && !email.isEmpty()) a = s.byEmail(email);
    int registered = a == null ? 0 : 1;
    if (a == null) {
      a = s.newAccount("user");
      a.email = email;
      a.name = r.param("name", email);
    }
    if (!googleId.isEmpty()) a.googleId = googleId;
    return Res.ok(s.authJson(signedIn(a, r), s.issueToken(a), registered, "Login successfully"));
  }

  /** The device's guest account, signed in. */
  static Res skipLogin(Req r) {
    Store.Account g = r.store.guest(r.device());
    return Res.ok(r.store.authJson(signedIn(g, r), r.store.issueToken(g), 0, "Welcome, guest"));
  }

  /** "Mails" (stdout) a reset link with its token for a known e-mail; the link opens the app (its link filter). */
  static Res forgotPassword(Req r) {
    String email = required(r, "email", "The email field is required.");
    Store.Account a = r.store.byEmail(email);
    if (a == null) return Res.error(422, "email", "We can't find a user with that email address.");
    String token = r.store.hex(16);
    r.store.resets.put(token, a.id);
    System.out.println("Password reset link for " + a.email + ": https://live.storefront.example/reset-password?token=" + token
        + "&email=" + java.net.URLEncoder.encode(a.email, java.nio.charset.StandardCharsets.UTF_8));
    return Res.ok(Json.obj("status", true, "message", "We have emailed your password reset link!"));
  }

  /** New password by a reset token (with its e-mail if given), or for the signed-in user. */
  static Res resetPassword(Req r) {
    Store s = r.store;
    String password = r.param("password", "");
    if (password.length() < 6) return Res.error(422, "password", "The password must be at least 6 characters.");
    if (!password.equals(r.param("password_confirmation", ""))) return Res.error(422, "password_confirmation", "The password confirmation does not match.");
    String token = r.param("token", "");
    Store.Account a = token.isEmpty() ? r.user() : s.accounts.get(s.resets.getOrDefault(token, -1));
    if (a != null && !token.isEmpty() && r.has("email") && !a.email.equalsIgnoreCase(r.param("email", ""))) a = null;
    if (a == null || a.type.equals("guest")) return Res.error(422, "token", "This password reset token is invalid.");
    s.resets.remove(token);
    s.setPassword(a, password);
    return Res.ok(Json.obj("status", true, "message", "Your password has been reset!"));
  }

  /** Auth of the signed-in account (a guest too). */
  static Res getProfile(Req r) {
    Store.Account a = r.requireUser();
    return Res.ok(r.store.authJson(a, r.token, a.type.equals("guest") ? 0 : 1, "Profile"));
  }

  /** Changes the fields sent (name, e-mail, mobile, birth date, lives in, nationality, gender, country); Auth. */
  static Res updateProfile(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    List<String[]> errors = new ArrayList<>();
    String email = r.param("email", null);
    String mobile = r.param("mobile_no", null);
    String code = r.param("country_code", a.phoneCode);
    if (email != null && !email.matches(EMAIL)) errors.add(new String[] {"email", "The email must be a valid email address."});
    else if (email != null && s.byEmail(email) != null && s.byEmail(email) != a) errors.add(new String[] {"email", "The email has already been taken."});
    Store.Account other = mobile == null ? null : s.byMobile(code, mobile);
    if (other != null && other != a) errors.add(new String[] {"mobile_no", "The mobile no has already been taken."});
    if (r.has("name") && r.param("name", "").isBlank()) errors.add(new String[] {"name", "The name field is required."});
    if (!errors.isEmpty()) return Res.errors(422, errors);
    a.name = r.param("name", a.name);
    if (email != null) a.email = email;
    if (mobile != null) {
      a.mobile = mobile;
      a.phoneCode = code;
      a.flagCode = r.param("flag_country_code", a.flagCode);
    }
    a.dateOfBirth = r.param("date_of_birth", a.dateOfBirth);
    if (r.body.containsKey("lives_in")) a.livesIn = r.param("lives_in", "");
    int nationality = r.intParam("nationality", r.intParam("nationality_id", 0));
    if (s.find("countries", nationality) != null) a.nationalityId = nationality;
    if (s.find("genders", r.intParam("gender_id", 0)) != null) a.genderId = r.intParam("gender_id", 0);
    if (s.find("countries", r.intParam("country_id", 0)) != null) a.countryId = r.intParam("country_id", 0);
    return Res.ok(s.authJson(a, r.token, 1, "Profile updated successfully"));
  }
}
