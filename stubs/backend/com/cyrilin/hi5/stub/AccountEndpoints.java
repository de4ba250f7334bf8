// Part of the stand-in backend (StubBackend): the account's own data (saved products, notifications and their
// settings, the account menu, areas, password change, account deletion, wallet history and top-up, currency,
// locale), the merchant's pages (page by slug, social links, merchant and pre-built pages, contact messages)
// and the merchant upgrade request (store and contact types, the request kept per account, the portal's
// membership pages).
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AccountEndpoints {
  private AccountEndpoints() {}

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("saveProduct", AccountEndpoints::saveProduct);
    routes.put("getMySavedProducts", AccountEndpoints::savedProducts);
    routes.put("getNotifications", AccountEndpoints::notifications);
    routes.put("SeenUnseenNotification", AccountEndpoints::seenNotification);
    routes.put("hideNotification", AccountEndpoints::hideNotification);
    routes.put("GetMyNotificationSetting", AccountEndpoints::pushSettings);
    routes.put("MyNotificationSetting", AccountEndpoints::pushSettings);
    routes.put("getMenu", AccountEndpoints::menu);
    routes.put("area", AccountEndpoints::areas);
    routes.put("changePassword", AccountEndpoints::changePassword);
    routes.put("deleteAccount", AccountEndpoints::deleteAccount);
    routes.put("walletHistory", AccountEndpoints::walletHistory);
    routes.put("addUserWallet", AccountEndpoints::addUserWallet);
    routes.put("updateCurrencies", AccountEndpoints::updateCurrency);
    routes.put("updateLocale", r -> Res.ok(Json.obj("status", true, "message", "Locale updated", "locale", r.lang)));
    routes.put("page", AccountEndpoints::page);
    routes.put("socialLinks", r -> Res.ok(r.store.list("social_links")));
    routes.put("merchantPage", AccountEndpoints::merchantPage);
    routes.put("prebuildPageWebview", AccountEndpoints::prebuiltPage);
    routes.put("contactUs", AccountEndpoints::contactUs);
    routes.put("merchantStoreAndContactType", AccountEndpoints::merchantTypes);
    routes.put("getProfileMerchant", AccountEndpoints::merchantProfile);
    routes.put("merchant", r -> r.path(0).isEmpty() ? merchantRequest(r) : portalPage(r));
  }

  // ---------------------------------------------------------------- saved products

  /** Saves (saved=1) or unsaves (saved=0) a product for the account. */
  static Res saveProduct(Req r) {
    Store.Account a = r.requireUser();
    JsonObject p = r.store.find("products", r.intParam("product_id", -1));
    if (p == null) return Res.error(404, "product_id", "Product not found.");
    Set<Integer> set = r.store.savedProducts.computeIfAbsent(a.id, k -> new LinkedHashSet<>());
    boolean save = !r.param("saved", "1").equals("0");
    if (save) set.add(Json.num(p, "id"));
    else set.remove(Json.num(p, "id"));
    return OrderEndpoints.message(save ? "Product saved" : "Product removed from saved");
  }

  /** PaginatedProducts: the account's saved products, latest saved first. */
  static Res savedProducts(Req r) {
    Store.Account a = r.requireUser();
    List<Integer> ids = new ArrayList<>(r.store.savedProducts.getOrDefault(a.id, Set.of()));
    CatalogEndpoints.Ctx c = new CatalogEndpoints.Ctx(r, false);
    List<JsonObject> out = new ArrayList<>();
    for (int i = ids.size() - 1; i >= 0; i--) {
      JsonObject p = CatalogEndpoints.product(r.store, ids.get(i));
      if (p != null) out.add(CatalogEndpoints.productJson(c, p));
    }
    return Res.ok(OrderEndpoints.paged(r, out, "products", 10));
  }

  // ---------------------------------------------------------------- notifications

  static String ago(String created) {
    try {
      long minutes = Duration.between(LocalDateTime.parse(created.replace(' ', 'T')), LocalDateTime.now()).toMinutes();
      if (minutes < 1) return "Just now";
      if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
      if (minutes < 24 * 60) return minutes / 60 + (minutes < 120 ? " hour ago" : " hours ago");
      return created.substring(0, 10);
    } catch (RuntimeException e) {
      return created;
    }
  }

  /** PaginatedNotification: the account's notifications, newest first. */
  static Res notifications(Req r) {
    Store.Account a = r.requireUser();
    List<JsonObject> own = r.store.notifications.getOrDefault(a.id, List.of());
    List<JsonObject> out = new ArrayList<>();
    for (int i = own.size() - 1; i >= 0; i--) {
      JsonObject n = own.get(i);
      out.add(Json.obj("id", Json.num(n, "id"), "title", n.get("title"), "body", n.get("body"), "type", Json.str(n, "type"), "activity", Json.str(n, "type"),
          "is_unread", Json.num(n, "is_unread"), "notifiable_id", a.id, "notifiable_type", "user", "sender_id", 0, "booking_id", Json.num(n, "booking_id"),
          "order_id", Json.num(n, "order_id"), "product", null, "time", ago(Json.str(n, "created")), "created_at", Json.str(n, "created")));
    }
    JsonObject page = OrderEndpoints.paged(r, out, "notifications", 10);
    int unread = 0;
    for (JsonObject n : own) unread += Json.num(n, "is_unread");
    page.addProperty("unread_count", unread);
    return Res.ok(page);
  }

  static JsonObject ownNotification(Req r, Store.Account a) {
    for (JsonObject n : r.store.notifications.getOrDefault(a.id, List.of())) if (Json.num(n, "id") == OrderEndpoints.toInt(r.path(0))) return n;
    throw Res.fail(404, "id", "Notification not found.");
  }

  /** Marks one of the account's notifications as seen. */
  static Res seenNotification(Req r) {
    ownNotification(r, r.requireUser()).addProperty("is_unread", 0);
    return OrderEndpoints.message("Notification marked as read");
  }

  static Res hideNotification(Req r) {
    Store.Account a = r.requireUser();
    r.store.notifications.get(a.id).remove(ownNotification(r, a));
    return OrderEndpoints.message("Notification removed");
  }

  /** MyNotificationSetting of the account (all on at first); a POST with fields changes those sent. */
  static Res pushSettings(Req r) {
    Store.Account a = r.requireUser();
    JsonObject set = r.store.pushSettings.computeIfAbsent(a.id, k -> Json.obj("recommendations", 1, "special_discount_offer", 1, "new_arrival_items", 1));
    for (String k : new String[] {"recommendations", "special_discount_offer", "new_arrival_items"}) {
      if (r.has(k)) set.addProperty(k, r.param(k, "1").matches("0|false") ? 0 : 1);
    }
    JsonObject out = set.deepCopy();
    out.addProperty("status", true);
    out.addProperty("message", "Notification settings");
    return Res.ok(out);
  }

  // ---------------------------------------------------------------- account

  private static final Set<String> ACCOUNT_ONLY = Set.of("my_profile", "my_order", "MyFavorite", "shipping_address", "wallet", "change_password", "merchant_upgrade");

  /** GetMenu: the seed menu (a guest sees no entries that need an account). */
  static Res menu(Req r) {
    Store.Account a = r.user();
    boolean guest = a == null || a.type.equals("guest");
    JsonArray out = new JsonArray();
    for (JsonElement e : r.store.list("menu")) {
      JsonObject m = e.getAsJsonObject();
      if (guest && ACCOUNT_ONLY.contains(Json.str(m, "slug"))) continue;
      out.add(Json.obj("id", Json.num(m, "id"), "slug", Json.str(m, "slug"), "name", m.get("name"), "icon", Json.str(m, "icon"), "image", Json.str(m, "icon"),
          "subTitle", "", "is_web_view", Json.num(m, "is_web_view")));
    }
    return Res.ok(out);
  }

  /** GenderPojo-shaped areas of a country (the account's when none is sent). */
  static Res areas(Req r) {
    Store.Account a = r.user();
    int country = r.intParam("country_id", a == null ? r.store.defaultId("default_country_id") : a.countryId);
    JsonArray out = new JsonArray();
    for (JsonElement e : r.store.list("areas")) {
      JsonObject ar = e.getAsJsonObject();
      if (Json.num(ar, "country_id") == country) out.add(Json.obj("id", Json.num(ar, "id"), "name", ar.get("name")));
    }
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** A new password when the current one is right. */
  static Res changePassword(Req r) {
    Store.Account a = r.requireUser();
    if (a.type.equals("guest")) return Res.error(422, "current_password", "Please sign in first.");
    if (!r.store.checkPassword(a, r.param("current_password", ""))) return Res.error(422, "current_password", "The current password is incorrect.");
    String password = r.param("password", "");
    if (password.length() < 6) return Res.error(422, "password", "The password must be at least 6 characters.");
    if (!password.equals(r.param("password_confirmation", ""))) return Res.error(422, "password_confirmation", "The password confirmation does not match.");
    r.store.setPassword(a, password);
    return OrderEndpoints.message(r.store.tr("your_password_is_updated_successfully", r.lang));
  }

  /** Deletes the account: its sign-in then fails and each of its tokens gets 400 (the app's "session ended"). */
  static Res deleteAccount(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    s.accounts.remove(a.id);
    s.tokens.entrySet().removeIf(t -> {
      if (t.getValue() != a.id) return false;
      s.deadTokens.add(t.getKey());
      return true;
    });
    s.guestsByDevice.values().removeIf(id -> id == a.id);
    s.carts.remove(a.id);
    System.out.println("[stub] account " + a.id + " deleted");
    return OrderEndpoints.message("Your account has been deleted");
  }

  /** WalletTransactionPojo: the account's wallet lines, newest first, in its currency. */
  static Res walletHistory(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject cur = OrderEndpoints.currency(s, a.currencyId);
    List<JsonObject> lines = s.walletLines.getOrDefault(a.id, List.of());
    List<JsonObject> out = new ArrayList<>();
    for (int i = lines.size() - 1; i >= 0; i--) {
      JsonObject l = lines.get(i);
      out.add(Json.obj("type", Json.str(l, "type"), "amount", OrderEndpoints.money(s, a, l.get("amount").getAsDouble()), "currency", Json.str(cur, "code"),
          "note", Json.str(l, "note"), "created_at", Json.str(l, "created_at")));
    }
    JsonObject page = OrderEndpoints.pagedData(r, out, 10);
    page.addProperty("wallet_balance", OrderEndpoints.money(s, a, a.wallet));
    return Res.ok(page);
  }

  /** Adds a captured wallet payment (tap_id) of the amount to the account's wallet. */
  static Res addUserWallet(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    double amount = OrderEndpoints.num(r.param("amount"));
    if (amount <= 0) return Res.error(422, "amount", "Please enter an amount.");
    JsonObject p = s.payments.get(r.param("tap_id", ""));
    if (p != null && Math.abs(p.get("amount").getAsDouble() - amount) > 0.0005) return Res.error(422, "amount", "The amount does not match the payment.");
    OrderEndpoints.usePayment(s, a, r.param("tap_id"), "wallet");
    double kwd = OrderEndpoints.toKwd(s, a, amount);
    a.wallet += kwd;
    OrderEndpoints.walletLine(s, a, "credit", kwd, "Top-up " + r.param("tap_id", ""));
    JsonObject cur = OrderEndpoints.currency(s, a.currencyId);
    return Res.ok(Json.obj("status", true, "message", Json.str(cur, "code") + " " + OrderEndpoints.money(s, a, kwd) + " has been added to your wallet",
        "wallet_balance", OrderEndpoints.money(s, a, a.wallet)));
  }

  /** Auth with the account's currency changed (prices are then sent in it). */
  static Res updateCurrency(Req r) {
    Store.Account a = r.requireUser();
    JsonObject c = r.store.find("currencies", OrderEndpoints.toInt(r.path(0)));
    if (c == null) return Res.error(404, "id", "Currency not found.");
    a.currencyId = Json.num(c, "id");
    return Res.ok(r.store.authJson(a, r.token, a.type.equals("guest") ? 0 : 1, "Currency updated"));
  }

  // ---------------------------------------------------------------- pages

  static JsonObject pageBySlug(Store s, String slug) {
    for (JsonElement e : s.list("pages")) if (Json.str(e.getAsJsonObject(), "slug").equals(slug)) return e.getAsJsonObject();
    return null;
  }

  private static final Set<String> PREBUILT = Set.of("more_about_cyrilin", "about-us", "contact-us");

  /** page/null?slug=: PageDetails of a page; for more_about_cyrilin, the GetMenu of the other pages. */
  static Res page(Req r) {
    Store s = r.store;
    String slug = r.param("slug", "");
    if (slug.equals("more_about_cyrilin")) {
      JsonArray out = new JsonArray();
      for (JsonElement e : s.list("pages")) {
        JsonObject p = e.getAsJsonObject();
        if (PREBUILT.contains(Json.str(p, "slug"))) continue;
        out.add(Json.obj("id", Json.num(p, "id"), "slug", Json.str(p, "slug"), "name", p.get("title"), "icon", "", "image", "", "subTitle", "", "is_web_view", 0));
      }
      return Res.ok(out);
    }
    JsonObject p = pageBySlug(s, slug);
    if (p == null) return Res.error(404, "slug", "Page not found.");
    return Res.ok(Json.obj("status", true, "page_name", p.get("title"), "name", p.get("title"), "description", p.get("content")));
  }

  /** merchantPage/merchant-info/{salon}: the salon's page; merchantPage/{slug}/{merchant}: PageDetails of a page. */
  static Res merchantPage(Req r) {
    if (r.path(0).equals("merchant-info")) return BookingEndpoints.salonInfo(r, OrderEndpoints.toInt(r.path(1)));
    JsonObject p = pageBySlug(r.store, r.path(0));
    if (p == null) return Res.error(404, "slug", "Page not found.");
    return Res.ok(Json.obj("status", true, "page_name", p.get("title"), "name", p.get("title"), "description", p.get("content")));
  }

  /** prebuildPageWebview/contact-us|about-us: the page as HTML (contact-us with the support number). */
  static Res prebuiltPage(Req r) {
    Store s = r.store;
    JsonObject p = pageBySlug(s, r.path(0));
    if (p == null || !r.path(0).matches("contact-us|about-us")) return OrderEndpoints.html("Not found", "<p>No such page.</p>");
    String body = Json.text(p.get("content"), r.lang, s);
    if (r.path(0).equals("contact-us")) {
      String phone = s.setting("customer_support_number");
      body += "<p><a id=\"call\" href=\"tel:" + phone.replace(" ", "") + "\">" + phone + "</a></p>";
    }
    return OrderEndpoints.html(Json.text(p.get("title"), r.lang, s), body);
  }

  /** ContactUsPojo {message}: keeps a message (an empty one is refused). */
  static Res contactUs(Req r) {
    String message = r.param("message", "");
    if (message.isEmpty()) return Res.error(422, "message", r.store.tr("please_enter_message", r.lang));
    Store.Account a = r.user();
    r.store.contactMessages.add(Json.obj("user_id", a == null ? 0 : a.id, "message", message, "created", OrderEndpoints.now()));
    System.out.println("[stub] contact message from " + (a == null ? "a visitor" : "account " + a.id) + ": " + message);
    return OrderEndpoints.message("Thank you for contacting us. We will get back to you soon.");
  }

  // ---------------------------------------------------------------- merchant upgrade

  static JsonObject option(Store s, String key, int id) {
    JsonObject o = s.find(key, id);
    return o == null ? null : Json.obj("id", id, "name", o.get("name"), "country_code", "");
  }

  /** SelectionModelForMerchant: {contact_role, store_type}. */
  static Res merchantTypes(Req r) {
    JsonArray roles = new JsonArray();
    JsonArray types = new JsonArray();
    for (JsonElement e : r.store.list("contact_roles")) roles.add(option(r.store, "contact_roles", Json.num(e.getAsJsonObject(), "id")));
    for (JsonElement e : r.store.list("store_types")) types.add(option(r.store, "store_types", Json.num(e.getAsJsonObject(), "id")));
    return Res.ok(Json.obj("contact_role", roles, "store_type", types));
  }

  /** MerchantUser: the account's merchant request; 404 when it has made none. */
  static Res merchantProfile(Req r) {
    Store.Account a = r.requireUser();
    JsonObject m = r.store.merchantRequests.get(a.id);
    return m == null ? Res.error(404, "merchant", "No merchant request yet.") : Res.ok(m);
  }

  /**
   * The merchant portal's membership pages (merchant.portal.vendorhub.example/merchant/<page>?merchant_id=): the package
   * page with links that play the portal's redirects (webviewMembershipSuccess, webviewMembershipCancel), and the
   * memberships page.
   */
  static Res portalPage(Req r) {
    JsonObject m = null;
    for (JsonObject e : r.store.merchantRequests.values()) if (Json.num(e, "id") == r.intParam("merchant_id", -1)) m = e;
    if (m == null) return OrderEndpoints.html("Membership", "<p id=\"error\">Unknown merchant.</p>");
    String store = Json.str(m, "store_name");
    String query = "?merchant_id=" + Json.num(m, "id");
    String base = "https://" + r.header("Host") + "/merchant/";
    switch (r.path(0)) {
      case "webview":
        return OrderEndpoints.html("Membership packages", "<p id=\"store\">" + store + "</p><p>Business membership, 12 months</p>"
            + "<p><a id=\"buy\" href=\"" + base + "webviewMembershipSuccess" + query + "\">Buy</a></p>"
            + "<p><a id=\"cancel\" href=\"" + base + "webviewMembershipCancel" + query + "\">Cancel</a></p>");
      case "purchasedMembershipWebview":
        return OrderEndpoints.html("My memberships", "<p id=\"store\">" + store + "</p><p id=\"status\">"
            + (Json.num(m, "profile_status") == 2 ? "Pending for approval" : "Active") + "</p>"
            + "<p><a id=\"cancel\" href=\"" + base + "webviewMembershipCancel" + query + "\">Back</a></p>");
      default:
        return OrderEndpoints.html("Membership", "<p id=\"store\">" + store + "</p>");
    }
  }

  /** Keeps the account's merchant request (CreateMerchant): MerchantUser, pending approval (profile_status 2). */
  static Res merchantRequest(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject body = r.jsonObject();
    List<String[]> errors = new ArrayList<>();
    String[][] required = {{"name", "The name field is required."}, {"email", "The email field is required."},
        {"mobile_number", "The mobile number field is required."}, {"store_name", "The store name field is required."},
        {"number_of_branches", "The number of branches field is required."}};
    for (String[] f : required) if (r.param(f[0], "").isEmpty()) errors.add(f);
    if (!r.param("email", "").isEmpty() && !r.param("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(new String[] {"email", "The email must be a valid email address."});
    JsonObject role = option(s, "contact_roles", r.intParam("contact_role_id", -1));
    JsonObject type = option(s, "store_types", r.intParam("store_type_id", -1));
    if (role == null) errors.add(new String[] {"contact_role_id", "Please select your role."});
    if (type == null) errors.add(new String[] {"store_type_id", "Please select the store type."});
    JsonElement loc = body.get("store_location");
    if (loc == null || !loc.isJsonObject() || Json.str(loc.getAsJsonObject(), "address").isEmpty()) errors.add(new String[] {"store_location", "The store location field is required."});
    if (!errors.isEmpty()) return Res.errors(422, errors);
    JsonObject location = Json.obj();
    for (String k : new String[] {"address", "country", "city", "name", "country_id", "latitude", "longitude", "state", "postal_code"}) {
      location.addProperty(k, Json.str(loc.getAsJsonObject(), k));
    }
    JsonObject m = Json.obj("id", s.merchantRequests.containsKey(a.id) ? Json.num(s.merchantRequests.get(a.id), "id") : s.nextRecordId(), "user_id", a.id,
        "name", r.param("name", ""), "email", r.param("email", ""), "country_code", r.param("country_code", ""), "flag_country_code", r.param("flag_country_code", ""),
        "mobile_number", r.param("mobile_number", ""), "contact_role_id", role, "store_name", r.param("store_name", ""), "store_type_id", type,
        "store_location", location, "number_of_branches", r.param("number_of_branches", ""), "website_social_media", r.param("website_social_media", ""),
        "profile_status", 2, "status", 0, "created", OrderEndpoints.now());
    s.merchantRequests.put(a.id, m);
    a.appliedMerchant = true;
    System.out.println("[stub] merchant request of account " + a.id + ": " + r.param("store_name", ""));
    return Res.ok(m);
  }
}
