// Part of the stand-in backend (StubBackend): the seed data (seed.json) and the in-memory state that requests
// change (accounts, tokens, OTP codes, password resets, guests, carts, notification switches).
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

  /** One account: a registered user or a guest. */
  public static final class Account {
    public int id;
    public String type = "user";
    public String name = "";
    public String email = "";
    public String phoneCode = "";
    public String mobile = "";
    public String flagCode = "";
    public String dateOfBirth;
    public String livesIn = "";
    public String googleId = "";
    public String deviceUid = "";
    public String deviceToken = "";
    public String image = "";
    public int genderId;
    public int countryId;
    public int nationalityId;
    public int currencyId;
    public double wallet;
    public boolean appliedMerchant;
    String salt = "";
    String passwordHash = "";
  }

  final JsonObject seed;
  final Set<String> languageCodes = new HashSet<>();
  public final Map<Integer, Account> accounts = new LinkedHashMap<>();
  final Map<String, Integer> tokens = new HashMap<>();
  /** Tokens of deleted accounts: any request with one gets 400, which the app takes as "session ended". */
  final Set<String> deadTokens = new HashSet<>();
  /** Last OTP code sent, by "+965 55512345"-style number or by email. */
  public final Map<String, String> otps = new HashMap<>();
  /** Password reset token to account id. */
  public final Map<String, Integer> resets = new HashMap<>();
  final Map<String, Integer> guestsByDevice = new HashMap<>();
  /** Cart lines by account id (the shop endpoints fill them). */
  public final Map<Integer, List<JsonObject>> carts = new HashMap<>();
  /** Push notification switch by account ("u1") or device ("d..."). */
  final Map<String, Integer> notificationSwitch = new HashMap<>();
  /** Orders, bookings, payments and merchant requests by their id (OrderEndpoints, BookingEndpoints, AccountEndpoints). */
  public final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
  public final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
  public final Map<String, JsonObject> payments = new HashMap<>();
  public final Map<Integer, JsonObject> merchantRequests = new HashMap<>();
  /** Per account id: shipping addresses, wallet lines and notifications (newest last), push settings. */
  public final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
  public final Map<Integer, List<JsonObject>> walletLines = new HashMap<>();
  public final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
  public final Map<Integer, JsonObject> pushSettings = new HashMap<>();
  /** Saved product and salon ids per account id. */
  public final Map<Integer, Set<Integer>> savedProducts = new HashMap<>();
  public final Map<Integer, Set<Integer>> savedSalons = new HashMap<>();
  /** Reviews written in the app: per product id {id, rating, review, time, user_id, order_trx_id}, per salon id {id, rating, review, created_at, user}. */
  public final Map<Integer, List<JsonObject>> productReviews = new HashMap<>();
  public final Map<Integer, List<JsonObject>> salonReviews = new HashMap<>();
  /** Messages sent through contactUs: {user_id, message, created}. */
  public final List<JsonObject> contactMessages = new java.util.ArrayList<>();
  private int lastRecordId = 1000;
  private final SecureRandom random = new SecureRandom();
  private int lastId;

  Store(JsonObject seed) {
    this.seed = seed;
    for (JsonElement l : list("languages")) languageCodes.add(Json.str(l.getAsJsonObject(), "language_code"));
    for (JsonElement e : list("users")) {
      JsonObject u = e.getAsJsonObject();
      Account a = new Account();
      a.id = Json.num(u, "id");
      if (u.has("user_type")) a.type = Json.str(u, "user_type");
      a.name = Json.str(u, "name");
      a.email = Json.str(u, "email");
      a.phoneCode = Json.str(u, "country_code");
      a.mobile = Json.str(u, "mobile_no");
      a.flagCode = Json.str(u, "flag_country_code");
      a.dateOfBirth = u.has("date_of_birth") ? Json.str(u, "date_of_birth") : null;
      a.livesIn = Json.str(u, "lives_in");
      a.genderId = Json.num(u, "gender_id");
      a.countryId = Json.num(u, "country_id");
      a.nationalityId = Json.num(u, "nationality_id");
      a.currencyId = Json.num(u, "currency_id");
      a.image = "/images/avatar-" + a.id + ".png";
      setPassword(a, Json.str(u, "password"));
      accounts.put(a.id, a);
      lastId = Math.max(lastId, a.id);
    }
  }

  // ---------------------------------------------------------------- seed

  JsonArray list(String key) {
    JsonElement e = seed.get(key);
    return e == null ? new JsonArray() : e.getAsJsonArray();
  }

  JsonObject find(String key, int id) {
    for (JsonElement e : list(key)) if (Json.num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
    return null;
  }

  String setting(String key) {
    return Json.str(seed.getAsJsonObject("settings"), key);
  }

  /** Sets one merchant setting (get-settings) and returns the value it had: a test's merchant with other choices. */
  public synchronized String putSetting(String key, String value) {
    String old = setting(key);
    seed.getAsJsonObject("settings").addProperty(key, value);
    return old;
  }

  int defaultId(String key) {
    return Integer.parseInt(setting(key));
  }

  /** A translation string in lang (English when missing). */
  String tr(String key, String lang) {
    return Json.text(seed.getAsJsonObject("translations").get(key), lang, this);
  }

  // ---------------------------------------------------------------- accounts and tokens

  Account newAccount(String type) {
    Account a = new Account();
    a.id = ++lastId;
    a.type = type;
    a.genderId = defaultId("default_gender_id");
    a.countryId = defaultId("default_country_id");
    a.currencyId = defaultId("default_currency_id");
    a.image = "/images/avatar-" + a.id + ".png";
    accounts.put(a.id, a);
    return a;
  }

  String issueToken(Account a) {
    String t = hex(20);
    tokens.put(t, a.id);
    return t;
  }

  Account byToken(String token) {
    Integer id = tokens.get(token);
    return id == null ? null : accounts.get(id);
  }

  Account byEmail(String email) {
    for (Account a : accounts.values()) if (!a.email.isEmpty() && a.email.equalsIgnoreCase(email.trim()) && !a.type.equals("guest")) return a;
    return null;
  }

  /** By country code and number, comparing digits only (leading zeros of the number ignored). */
  Account byMobile(String phoneCode, String mobile) {
    String code = digits(phoneCode);
    String number = digits(mobile).replaceFirst("^0+", "");
    if (number.isEmpty()) return null;
    for (Account a : accounts.values()) {
      if (!a.type.equals("guest") && digits(a.mobile).replaceFirst("^0+", "").equals(number) && (code.isEmpty() || digits(a.phoneCode).equals(code))) return a;
    }
    return null;
  }

  Account byGoogleId(String googleId) {
    for (Account a : accounts.values()) if (!a.googleId.isEmpty() && a.googleId.equals(googleId)) return a;
    return null;
  }

  /** The guest account of a device, made on first use. */
  Account guest(String device) {
    Account a = accounts.get(guestsByDevice.getOrDefault(device, -1));
    if (a == null) {
      a = newAccount("guest");
      a.name = "Guest";
      a.deviceUid = device;
      guestsByDevice.put(device, a.id);
    }
    return a;
  }

  void setPassword(Account a, String password) {
    a.salt = hex(8);
    a.passwordHash = hash(a.salt, password);
  }

  boolean checkPassword(Account a, String password) {
    return !a.passwordHash.isEmpty() && a.passwordHash.equals(hash(a.salt, password));
  }

  /** A new code of seed "otp_length" digits. */
  String otp() {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < Json.num(seed, "otp_length"); i++) s.append(random.nextInt(10));
    return s.toString();
  }

  String hex(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  static String digits(String s) {
    return s == null ? "" : s.replaceAll("\\D", "");
  }

  private static String hash(String salt, String password) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- shapes the app reads

  /** {id, name, country_code} (SelectionModelForMerchantItem). */
  JsonObject countryJson(int id) {
    JsonObject c = find("countries", id);
    if (c == null) c = find("countries", defaultId("default_country_id"));
    return Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "country_code", Json.str(c, "country_code"));
  }

  /** DefaultCurrency: {code, decimal_places, default_currency, id, symbol, title}. */
  JsonObject currencyJson(JsonObject c, boolean isDefault) {
    return Json.obj("id", Json.num(c, "id"), "code", Json.str(c, "code"), "title", c.get("title"), "symbol", Json.str(c, "symbol"),
        "decimal_places", Json.str(c, "decimal_places"), "default_currency", isDefault ? 1 : 0);
  }

  int cartCount(Account a) {
    return carts.getOrDefault(a.id, List.of()).size();
  }

  /** The app's User model. */
  JsonObject userJson(Account a) {
    JsonObject currency = find("currencies", a.currencyId);
    JsonObject gender = find("genders", a.genderId);
    String decimals = currency == null ? "3" : Json.str(currency, "decimal_places");
    return Json.obj(
        "id", a.id,
        "name", a.name,
        "email", a.email,
        "country_code", a.phoneCode,
        "flag_country_code", a.flagCode,
        "mobile_no", a.mobile,
        "date_of_birth", a.dateOfBirth,
        "gender", gender == null ? "" : gender.get("name"),
        "gender_id", a.genderId,
        "country", countryJson(a.countryId),
        "nationality", a.nationalityId == 0 ? null : countryJson(a.nationalityId),
        "image", a.image,
        "is_applied_merchant", a.appliedMerchant,
        "lives_in", a.livesIn,
        "locale", "",
        "user_type", a.type,
        "merchant_login_status", 0,
        "merchant_token", "",
        "wallet_balance", String.format(java.util.Locale.ROOT, "%." + decimals + "f", a.wallet * (currency == null || !currency.has("rate") ? 1 : currency.get("rate").getAsDouble())),
        "user_cart_count", cartCount(a),
        "default_currency", currency == null ? null : currencyJson(currency, true));
  }

  /** The Auth model: {token, user, is_registered, message} (with "status"). */
  JsonObject authJson(Account a, String token, int isRegistered, String message) {
    return Json.obj("status", true, "message", message, "token", token, "is_registered", isRegistered, "user", userJson(a));
  }

  // ---------------------------------------------------------------- orders, bookings, notifications

  /** A new id for an order, booking, address, notification or review (one sequence for all). */
  int nextRecordId() {
    return ++lastRecordId;
  }

  /** Adds a notification for an account's own event (an order placed, a booking made) and returns it; title and body may be localized. */
  JsonObject notify(Account a, String type, Object title, Object body, int orderId, int bookingId) {
    JsonObject n = Json.obj("id", nextRecordId(), "type", type, "title", title, "body", body, "order_id", orderId, "booking_id", bookingId,
        "is_unread", 1, "created", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
    notifications.computeIfAbsent(a.id, k -> new java.util.ArrayList<>()).add(n);
    return n;
  }
}
