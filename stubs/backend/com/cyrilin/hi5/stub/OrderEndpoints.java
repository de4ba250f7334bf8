// Part of the stand-in backend (StubBackend): checkout and orders (pickup stores, coupons, placing an order
// from the cart, reorders, the payment page with its gateway redirects, payment checks, my orders, order
// details, cancelling, product reviews) and the shipping addresses; also the helpers for money in the
// account's currency and paging that BookingEndpoints and AccountEndpoints share. Orders are priced with
// CatalogEndpoints' cart helpers, so they match what CheckOutCart showed.
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers checkout, order, payment and address requests from the in-memory Store. Each handler
 * reads request parameters, checks them against seed data, and then either changes the store's
 * maps (payments, orders, carts, addresses, wallet lines) or returns a 422 or 404 error. Payments
 * never reach a real card gateway. paymentWebView records an initiated payment and serves a local
 * HTML page whose links lead to gatewayReturn, which settles the payment. placeOrder later claims
 * a captured payment through usePayment, which records its use so it cannot pay twice.
 */
final class OrderEndpoints {
  private OrderEndpoints() {}

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("merchant-stores", OrderEndpoints::merchantStores);
    routes.put("checkCouponCode", OrderEndpoints::checkCouponCode);
    routes.put("PlaceOrder", r -> placeOrder(r, false));
    routes.put("reOrder", r -> placeOrder(r, true));
    routes.put("reOrderValidation", OrderEndpoints::reOrderValidation);
    routes.put("paymentWebView", OrderEndpoints::paymentWebView);
    routes.put("paymentSuccess", r -> gatewayReturn(r, "captured"));
    routes.put("Result", r -> gatewayReturn(r, "captured"));
    routes.put("paymentCancel", r -> gatewayReturn(r, "cancelled"));
    routes.put("paymentFailed", r -> gatewayReturn(r, "failed"));
    routes.put("checkPaymentStatus", OrderEndpoints::checkPaymentStatus);
    routes.put("GetMyOrders", OrderEndpoints::myOrders);
    routes.put("GetMyOrderDetails", OrderEndpoints::orderDetails);
    routes.put("cancelOrder", OrderEndpoints::cancelOrder);
    routes.put("productReview", OrderEndpoints::productReview);
    routes.put("shippingAddress", OrderEndpoints::shippingAddresses);
    routes.put("newShippingAddress", OrderEndpoints::newShippingAddress);
    routes.put("selectAddress", OrderEndpoints::selectAddress);
    routes.put("deleteAddress", OrderEndpoints::deleteAddress);
  }

  // ---------------------------------------------------------------- shared helpers

  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

  static String now() {
    return LocalDateTime.now().format(TIME);
  }

  /** The seed currency of an id (the merchant's default for an unknown one); "rate" converts from KWD. */
  static JsonObject currency(Store s, int id) {
    JsonObject c = s.find("currencies", id);
    return c != null ? c : s.find("currencies", s.defaultId("default_currency_id"));
  }

  static double rate(JsonObject currency) {
    return currency.has("rate") ? currency.get("rate").getAsDouble() : 1;
  }

  /** An amount with the currency's decimal places, no grouping: "12.500". */
  static String fmt(double v, JsonObject currency) {
    return String.format(Locale.ROOT, "%." + Json.str(currency, "decimal_places") + "f", v);
  }

  /** A seed (KWD) amount in the account's currency. */
  static String money(Store s, Store.Account a, double kwd) {
    JsonObject c = currency(s, a == null ? 0 : a.currencyId);
    return fmt(kwd * rate(c), c);
  }

  /** An amount the app sent in the account's currency, back in KWD. */
  static double toKwd(Store s, Store.Account a, double amount) {
    return amount / rate(currency(s, a.currencyId));
  }

  static double num(String v) {
    try {
      return v == null ? 0 : Double.parseDouble(v.replace(",", "").trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static int toInt(String v) {
    return (int) num(v);
  }

  /** One page of items: {key: [...], pagination_urls: {...}} as PaginatedProducts/PaginatedSalon/PaginatedNotification read it. */
  static JsonObject paged(Req r, List<? extends JsonElement> all, String key, int perPage) {
    int last = Math.max(1, (all.size() + perPage - 1) / perPage);
    int page = Math.max(1, Math.min(r.intParam("page", 1), last + 1));
    int from = (page - 1) * perPage;
    int to = Math.min(all.size(), from + perPage);
    JsonArray items = new JsonArray();
    for (int i = from; i < to; i++) items.add(all.get(i));
    String path = "https://" + r.header("Host") + "/api/v2/" + r.name;
    return Json.obj(key, items, "pagination_urls", Json.obj("current_page", page, "first_page_url", path + "?page=1", "from", to > from ? from + 1 : null,
        "last_page", last, "last_page_url", path + "?page=" + last, "next_page_url", page < last ? path + "?page=" + (page + 1) : null, "path", path,
        "per_page", perPage, "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null, "to", to > from ? to : null, "total", all.size()));
  }

  /** {total_page, data} as the v2 list models (MerchantList, ActiveBookingList, WalletTransactionPojo) read it. */
  static JsonObject pagedData(Req r, List<? extends JsonElement> all, int perPage) {
    int last = Math.max(1, (all.size() + perPage - 1) / perPage);
    int page = Math.max(1, r.intParam("page", 1));
    JsonArray items = new JsonArray();
    for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
    return Json.obj("status", true, "total_page", last, "data", items);
  }

  static Res message(String message) {
    return Res.ok(Json.obj("status", true, "message", message));
  }

  static Res html(String title, String body) {
    String page = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
        + title + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>" + title + "</h2>" + body + "</body></html>";
    return Res.raw(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
  }

  // ---------------------------------------------------------------- coupons and stores

  static JsonObject coupon(Store s, String code, String type) {
    for (JsonElement e : s.list("coupons")) {
      JsonObject c = e.getAsJsonObject();
      String t = Json.str(c, "type");
      if (Json.str(c, "code").equalsIgnoreCase(code.trim()) && (t.equals("all") || t.equalsIgnoreCase(type))) return c;
    }
    return null;
  }

  /** PickupLocationPojo: {"data":[{id, name, address, latitude, longitude, status}]}. */
  static Res merchantStores(Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement e : r.store.list("merchant_stores")) out.add(e);
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** CheckCouponCodePojo for a seed coupon: its share of amount (in the account's currency); an unknown code gets 422. */
  static Res checkCouponCode(Req r) {
    Store.Account a = r.requireUser();
    String code = r.param("coupon_code", "");
    if (code.isEmpty()) return Res.error(422, "coupon_code", "The coupon code field is required.");
    JsonObject c = coupon(r.store, code, r.param("type", "shop"));
    if (c == null) return Res.error(422, "coupon_code", "This coupon code is invalid or has expired.");
    double amount = num(r.param("amount"));
    if (amount <= 0) return Res.error(422, "amount", "There is nothing to apply the coupon to.");
    JsonObject cur = currency(r.store, a.currencyId);
    double pct = c.get("percentage").getAsDouble();
    String off = fmt(amount * pct / 100, cur);
    return Res.ok(Json.obj("status", true, "message", "Coupon applied", "coupon_code", Json.str(c, "code"), "coupon_amount", off, "coupon_type", "percentage",
        "percentage", String.format(Locale.ROOT, "%.2f", pct), "admin_coupon_amount", off, "merchant_coupon_amount", fmt(0, cur)));
  }

  // ---------------------------------------------------------------- payments

  /**
   * The gateway's page for an amount ({BASE_URL}paymentWebView?amount=..&user_id=..[&type=wallet][&selected_payment_gateway=..]):
   * a payment record and links that play the gateway's redirects (paymentSuccess?tap_id= or, for MyFatoorah,
   * Result?paymentId=; paymentFailed; paymentCancel).
   */
  static Res paymentWebView(Req r) {
    Store s = r.store;
    Store.Account a = s.accounts.get(r.intParam("user_id", -1));
    if (a == null) a = r.user();
    if (a == null) return html("Payment", "<p id=\"error\">Unknown user.</p>");
    double amount = num(r.param("amount"));
    if (amount <= 0) return html("Payment", "<p id=\"error\">Nothing to pay.</p>");
    String gateway = r.param("selected_payment_gateway", "tap");
    String id = "pay_" + s.hex(8);
    JsonObject cur = currency(s, a.currencyId);
    s.payments.put(id, Json.obj("id", id, "user_id", a.id, "amount", amount, "currency", Json.str(cur, "code"), "type", r.param("type", "order"),
        "gateway", gateway, "status", "initiated", "used_by", ""));
    String base = "https://" + r.header("Host") + "/api/v2/";
    String success = gateway.equalsIgnoreCase("myfatoorah") ? base + "Result?paymentId=" + id : base + "paymentSuccess?tap_id=" + id;
    // The page asks for no card details and charges nothing. Following its Pay now link marks the
    // payment captured, which a real gateway would do only after a successful charge.
    return html("Payment", "<p>Pay <b id=\"amount\">" + Json.str(cur, "code") + " " + fmt(amount, cur) + "</b> with <b>" + gateway + "</b></p>"
        + "<p>Payment id: <code id=\"payment-id\">" + id + "</code></p>"
        + "<p><a id=\"pay\" href=\"" + success + "\">Pay now</a></p>"
        + "<p><a id=\"decline\" href=\"" + base + "paymentFailed?tap_id=" + id + "\">Decline</a></p>"
        + "<p><a id=\"cancel\" href=\"" + base + "paymentCancel?tap_id=" + id + "\">Cancel</a></p>");
  }

  /** The page a gateway redirect lands on; it sets the payment's state (a used or settled payment stays as it is). */
  static Res gatewayReturn(Req r, String status) {
    String id = r.param("tap_id", r.param("paymentId", ""));
    JsonObject p = r.store.payments.get(id);
    if (p == null) return html("Payment", "<p id=\"error\">Unknown payment.</p>");
    if (Json.str(p, "status").equals("initiated")) p.addProperty("status", status);
    return html("Payment", "<p id=\"status\">Payment " + id + ": " + Json.str(p, "status") + "</p>");
  }

  /** {"success":true} for a payment of the caller that the gateway captured, {"success":false} for a cancelled or failed one. */
  static Res checkPaymentStatus(Req r) {
    Store.Account a = r.user();
    JsonObject p = r.store.payments.get(r.param("payment_id", ""));
    if (p == null || (a != null && Json.num(p, "user_id") != a.id)) return Res.error(422, "payment_id", "This payment was not found.");
    // A payment that is still initiated is reported as captured, so a status check on its own
    // settles it without any gateway redirect. A real gateway would report an unpaid charge as not
    // captured.
    if (Json.str(p, "status").equals("initiated")) p.addProperty("status", "captured");
    boolean ok = !Json.str(p, "status").matches("cancelled|failed");
    return Res.ok(Json.obj("status", true, "success", ok, "payment_id", Json.str(p, "id"), "payment_status", Json.str(p, "status"),
        "amount", p.get("amount"), "currency", Json.str(p, "currency"), "message", ok ? "Payment captured" : "Payment " + Json.str(p, "status")));
  }

  /** Takes a captured payment of the account for a use ("order 1001", "wallet"); 422 when it is unknown, not captured or used. */
  static JsonObject usePayment(Store s, Store.Account a, String id, String use) {
    JsonObject p = s.payments.get(id == null ? "" : id);
    if (p == null || Json.num(p, "user_id") != a.id) throw Res.fail(422, "tap_id", "The payment was not found.");
    if (!Json.str(p, "status").equals("captured")) throw Res.fail(422, "tap_id", "The payment was not completed.");
    if (!Json.str(p, "used_by").isEmpty()) throw Res.fail(422, "tap_id", "This payment was already used.");
    p.addProperty("used_by", use);
    return p;
  }

  /** A wallet line of the account (amount in KWD). */
  static void walletLine(Store s, Store.Account a, String type, double kwd, String note) {
    s.walletLines.computeIfAbsent(a.id, k -> new ArrayList<>()).add(Json.obj("type", type, "amount", kwd, "note", note, "created_at", now()));
  }

  // ---------------------------------------------------------------- addresses

  static List<JsonObject> addresses(Store s, Store.Account a) {
    return s.addresses.computeIfAbsent(a.id, k -> new ArrayList<>());
  }

  static JsonObject address(Store s, Store.Account a, int id) {
    for (JsonObject ad : addresses(s, a)) if (Json.num(ad, "id") == id) return ad;
    return null;
  }

  private static final String[] ADDRESS_FIELDS = {"address", "city", "country", "postal_code", "latitude", "longitude", "address_type", "apartment_no",
      "block", "building", "floor", "house", "office_no", "street", "street_lane"};

  /** ShippingAddress: {"address_data":[AddressData]}. */
  static Res shippingAddresses(Req r) {
    Store.Account a = r.requireUser();
    return Res.ok(Json.obj("status", true, "address_data", Json.arr(addresses(r.store, a))));
  }

  /** A new address of the account from the fields sent (pin: address, city, country, coordinates; typed: type, block, street, ...). */
  static Res newShippingAddress(Req r) {
    Store.Account a = r.requireUser();
    JsonObject ad = Json.obj("id", r.store.nextRecordId(), "is_selected", 0);
    for (String f : ADDRESS_FIELDS) ad.addProperty(f, r.param(f, ""));
    if (Json.str(ad, "street").isEmpty()) ad.addProperty("street", r.param("street_name", ""));
    if (Json.str(ad, "address_type").isEmpty()) ad.addProperty("address_type", r.param("type", "house").toLowerCase(Locale.ROOT));
    boolean typed = !(Json.str(ad, "block") + Json.str(ad, "street") + Json.str(ad, "house") + Json.str(ad, "building")).isEmpty();
    if (Json.str(ad, "address").isEmpty() && !typed) return Res.error(422, "address", "The address field is required.");
    if (!typed && Json.str(ad, "latitude").isEmpty()) return Res.error(422, "latitude", "Please pick the address on the map.");
    if (Json.str(ad, "address").isEmpty()) ad.addProperty("address", BookingEndpoints.addressText(ad));
    List<JsonObject> list = addresses(r.store, a);
    if (list.isEmpty() || r.param("is_selected", "0").equals("1")) {
      list.forEach(x -> x.addProperty("is_selected", 0));
      ad.addProperty("is_selected", 1);
    }
    list.add(ad);
    return Res.ok(Json.obj("status", true, "message", "Address added successfully", "id", Json.num(ad, "id"), "address_data", ad));
  }

  /** Selects one address of the account (the others are unselected). */
  static Res selectAddress(Req r) {
    Store.Account a = r.requireUser();
    JsonObject ad = address(r.store, a, r.intParam("id", r.intParam("address_id", -1)));
    if (ad == null) return Res.error(404, "id", "Address not found.");
    addresses(r.store, a).forEach(x -> x.addProperty("is_selected", x == ad && !r.param("is_selected", "1").equals("0") ? 1 : 0));
    return message("Address selected");
  }

  static Res deleteAddress(Req r) {
    Store.Account a = r.requireUser();
    JsonObject ad = address(r.store, a, toInt(r.path(0)));
    if (ad == null) return Res.error(404, "id", "Address not found.");
    List<JsonObject> list = addresses(r.store, a);
    list.remove(ad);
    if (Json.num(ad, "is_selected") == 1 && !list.isEmpty()) list.get(0).addProperty("is_selected", 1);
    return message("Address deleted successfully");
  }

  // ---------------------------------------------------------------- orders (priced as CatalogEndpoints prices the cart)

  /** A line in the cart's form {product_id, product_variant_id, product_variant_child_id, quantity, addon_ids} from a cart line or an old order's cart. */
  static JsonObject cartLine(JsonObject c) {
    int product = Json.num(c, "product_id");
    if (product == 0 && c.has("product") && c.get("product").isJsonObject()) product = Json.num(c.getAsJsonObject("product"), "id");
    int qty = 0;
    for (String k : new String[] {"quantity", "purchase_qty", "customers_cart_quantity", "qty"}) if (qty == 0 && c.has(k) && !c.get(k).isJsonNull()) qty = Json.num(c, k);
    JsonArray addons = new JsonArray();
    if (c.has("addon_ids")) addons = c.getAsJsonArray("addon_ids").deepCopy();
    else if (c.has("addons") && c.get("addons").isJsonArray()) for (JsonElement e : c.getAsJsonArray("addons")) addons.add(Json.num(e.getAsJsonObject(), "product_id"));
    return Json.obj("product_id", product, "product_variant_id", Json.num(c, "product_variant_id"), "product_variant_child_id", Json.num(c, "product_variant_child_id"),
        "quantity", Math.max(qty, 1), "addon_ids", addons);
  }

  /** The lines checked against the seed (product, variant, option and add-ons exist, enough stock); 422 otherwise. */
  static List<JsonObject> checkedLines(Req r, List<JsonObject> cart) {
    List<JsonObject> lines = new ArrayList<>();
    for (JsonObject raw : cart) {
      JsonObject l = cartLine(raw);
      JsonObject p = CatalogEndpoints.product(r.store, Json.num(l, "product_id"));
      JsonObject v = p == null ? null : CatalogEndpoints.variantOf(p, Json.num(l, "product_variant_id"));
      JsonObject ch = CatalogEndpoints.childOf(v, Json.num(l, "product_variant_child_id"));
      boolean ok = p != null && (v != null || p.getAsJsonArray("variants").size() == 0) && (ch != null || v == null || !v.has("children"));
      for (JsonElement e : l.getAsJsonArray("addon_ids")) ok &= CatalogEndpoints.product(r.store, e.getAsInt()) != null;
      if (!ok) throw Res.fail(422, "carts", r.store.tr("this_order_is_no_longer_available_now", r.lang));
      if (CatalogEndpoints.stockOf(p, v, ch) < Json.num(l, "quantity")) throw Res.fail(422, "carts", Json.text(p.get("name"), r.lang, r.store) + ": out of stock.");
      l.addProperty("merchant_id", Json.num(p, "merchant_id"));
      lines.add(l);
    }
    return lines;
  }

  /** The lines sent as "carts" (a reorder), else the account's cart. */
  static List<JsonObject> requestedCart(Req r, Store.Account a, boolean fromBody) {
    List<JsonObject> cart = new ArrayList<>();
    JsonElement carts = r.jsonObject().get("carts");
    if (!fromBody) cart.addAll(r.store.carts.getOrDefault(a.id, List.of()));
    else if (carts != null && carts.isJsonArray()) for (JsonElement e : carts.getAsJsonArray()) cart.add(e.getAsJsonObject());
    return cart;
  }

  static BigDecimal big(JsonObject o, String key) {
    return new BigDecimal(Json.str(o, key).isEmpty() ? "0" : Json.str(o, key));
  }

  /**
   * PlaceOrder (the account's cart, then emptied) and reOrder (the lines sent): priced like CheckOutCart (sale prices,
   * add-ons, taxes, delivery fee; none for pickup), the coupon on that total as the app checks it, the wallet share taken,
   * a card payment that was captured; an order notification; ConfirmOrderResponse.
   */
  static Res placeOrder(Req r, boolean reorder) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    List<JsonObject> lines = checkedLines(r, requestedCart(r, a, reorder));
    if (lines.isEmpty()) return Res.error(422, "carts", reorder ? "There is nothing to reorder." : "Your cart is empty.");
    boolean pickup = r.param("delivery_type", "delivery").equalsIgnoreCase("pickup");
    JsonObject store = null;
    JsonObject address = null;
    if (pickup) {
      store = s.find("merchant_stores", r.intParam("merchant_store_id", -1));
      if (store == null) return Res.error(422, "merchant_store_id", "Please select a pickup point address.");
    } else {
      address = address(s, a, r.intParam("shipping_address_id", -1));
      if (address == null) return Res.error(422, "shipping_address_id", s.tr("you_have_not_add_any_delivery_address", r.lang));
    }
    String code = r.param("coupon_code", "");
    JsonObject coupon = code.isEmpty() ? null : coupon(s, code, "shop");
    if (!code.isEmpty() && coupon == null) return Res.error(422, "coupon_code", "This coupon code is invalid or has expired.");
    CatalogEndpoints.Ctx c = new CatalogEndpoints.Ctx(r, false);
    BigDecimal bill = BigDecimal.ZERO;
    BigDecimal full = BigDecimal.ZERO;
    for (JsonObject l : lines) {
      l.addProperty("id", s.nextRecordId());
      l.addProperty("price", c.str(CatalogEndpoints.unit(c, l, false)));
      l.addProperty("discounted_price", c.str(CatalogEndpoints.unit(c, l, true)));
      l.addProperty("product_amount", c.str(CatalogEndpoints.amount(c, l, true)));
      bill = bill.add(CatalogEndpoints.amount(c, l, true));
      full = full.add(CatalogEndpoints.amount(c, l, false));
    }
    BigDecimal[] taxable = CatalogEndpoints.taxable(c, lines);
    JsonArray taxes = taxable[0].signum() > 0 ? CatalogEndpoints.taxes(c, taxable[0], taxable[1].intValue(), Json.num(lines.get(0), "merchant_id")) : new JsonArray();
    BigDecimal tax = BigDecimal.ZERO;
    for (JsonElement e : taxes) tax = tax.add(big(e.getAsJsonObject(), "user_total"));
    BigDecimal fee = pickup ? BigDecimal.ZERO : c.conv(Json.str(s.seed, "delivery_fee"));
    BigDecimal total = bill.add(tax).add(fee);
    BigDecimal off = coupon == null ? BigDecimal.ZERO
        : total.multiply(coupon.get("percentage").getAsBigDecimal()).divide(BigDecimal.valueOf(100), c.places, RoundingMode.HALF_UP);
    total = total.subtract(off);
    BigDecimal balance = BigDecimal.valueOf(a.wallet).multiply(c.rate).setScale(c.places, RoundingMode.DOWN);
    BigDecimal wallet = BigDecimal.valueOf(Math.max(0, num(r.param("wallet_total")))).setScale(c.places, RoundingMode.HALF_UP).min(balance).min(total);
    String method = r.param("payment_method", "cash").toLowerCase(Locale.ROOT);
    if (method.equals("wallet") && wallet.compareTo(total) < 0) return Res.error(422, "wallet_total", "Your wallet balance does not cover this order.");
    int id = s.nextRecordId();
    JsonObject payment = null;
    if (!method.matches("cash|wallet|coupon") && total.compareTo(wallet) > 0) payment = usePayment(s, a, r.param("tap_id"), "order " + id);
    if (wallet.signum() > 0) {
      double kwd = wallet.doubleValue() / c.rate.doubleValue();
      a.wallet = Math.max(0, a.wallet - kwd);
      walletLine(s, a, "debit", kwd, "Order #" + id);
    }
    JsonObject order = Json.obj("id", id, "user_id", a.id, "status", "Active", "created", now(), "currency_id", Json.num(currency(s, a.currencyId), "id"),
        "rate", c.rate, "delivery_type", pickup ? "pickup" : "delivery", "address", address == null ? null : address.deepCopy(),
        "store_id", store == null ? 0 : Json.num(store, "id"), "payment_method", method,
        "payment_status", payment != null || method.matches("wallet|coupon") ? "Paid" : "Unpaid", "tap_id", payment == null ? "" : Json.str(payment, "id"),
        "coupon_code", coupon == null ? "" : Json.str(coupon, "code"), "coupon_percentage", coupon == null ? "" : Json.str(coupon, "percentage"),
        "full", c.str(full), "bill", c.str(bill), "tax", c.str(tax), "fee", c.str(fee), "coupon", c.str(off), "wallet", c.str(wallet), "total", c.str(total),
        "taxes", taxes, "notes", r.param("order_notes", ""), "lines", Json.arr(lines));
    s.orders.put(id, order);
    if (!reorder) s.carts.remove(a.id);
    s.notify(a, "order", Json.obj("en", "Order placed", "ar", "تم تقديم الطلب"),
        Json.obj("en", "Your order #" + id + " of " + c.code + " " + c.str(total) + " was placed.", "ar", "تم تقديم طلبك رقم " + id + " بقيمة " + c.str(total) + " " + c.code + "."),
        id, 0);
    System.out.println("[stub] order " + id + " placed by account " + a.id + " (" + method + ", " + c.code + " " + c.str(total) + ")");
    return Res.ok(Json.obj("status", true, "message", s.tr("your_can_order_successfully_placed", r.lang), "date", Json.str(order, "created"), "order_no", id,
        "transaction_id", Json.str(order, "tap_id"), "transaction_date", Json.str(order, "created"),
        "transaction_status", payment != null ? "CAPTURED" : Json.str(order, "payment_status").toUpperCase(Locale.ROOT), "order_detail", orderJson(r, a, order)));
  }

  /** GeneralResponse: order_now (every line of the old order can be had again) and the delivery fee. */
  static Res reOrderValidation(Req r) {
    Store.Account a = r.requireUser();
    List<JsonObject> cart = requestedCart(r, a, true);
    boolean ok = !cart.isEmpty();
    try {
      if (ok) checkedLines(r, cart);
    } catch (Res.Fail f) {
      ok = false;
    }
    CatalogEndpoints.Ctx c = new CatalogEndpoints.Ctx(r, false);
    return Res.ok(Json.obj("status", true, "order_now", ok, "message", ok ? "You can place this order again" : r.store.tr("this_order_is_no_longer_available_now", r.lang),
        "shipping_fee", c.str(c.conv(Json.str(r.store.seed, "delivery_fee")))));
  }

  /** ActiveOrder: the order's amounts in the currency it was placed in (its products as the cart shows them). */
  static JsonObject orderJson(Req r, Store.Account a, JsonObject o) {
    Store s = r.store;
    CatalogEndpoints.Ctx c = new CatalogEndpoints.Ctx(r, false);
    JsonObject cur = currency(s, Json.num(o, "currency_id"));
    String orderId = String.valueOf(Json.num(o, "id"));
    JsonArray carts = new JsonArray();
    for (JsonElement e : o.getAsJsonArray("lines")) {
      JsonObject l = e.getAsJsonObject();
      JsonObject j = CatalogEndpoints.lineJson(c, l);
      for (String k : new String[] {"price", "discounted_price", "product_amount"}) j.add(k, l.get(k));
      boolean rated = false;
      for (JsonObject rv : s.productReviews.getOrDefault(Json.num(l, "product_id"), List.of())) rated |= Json.num(rv, "user_id") == a.id && Json.str(rv, "order_trx_id").equals(orderId);
      j.getAsJsonObject("product").addProperty("is_rated", rated);
      carts.add(j);
    }
    BigDecimal full = big(o, "full");
    BigDecimal save = full.subtract(big(o, "bill")).add(big(o, "coupon"));
    boolean coupon = big(o, "coupon").signum() > 0;
    JsonObject base = currency(s, 0);
    String date = LocalDateTime.parse(Json.str(o, "created"), TIME).format(DateTimeFormatter.ofPattern("dd MMMM yyyy HH 'h':mm 'm'", Locale.ENGLISH));
    return Json.obj("order_id", orderId, "date", date, "status", Json.str(o, "status"),
        "payment_method", Json.str(o, "payment_method").equals("credit_card") ? "credit card" : Json.str(o, "payment_method"),
        "payment_status", Json.str(o, "payment_status"), "p_Currency", Json.str(cur, "code"),
        "address", o.get("address").isJsonObject() ? o.get("address") : Json.obj("id", 0, "is_selected", 0), "carts", carts,
        "price", Json.str(o, "full"), "carts_total", Json.str(o, "bill"), "shipping_Fee", Json.str(o, "fee"), "total_amount", Json.str(o, "total"),
        "payment_total_amount", big(o, "total").subtract(big(o, "wallet")).toPlainString(),
        "base_total_amount", fmt(big(o, "total").doubleValue() / o.get("rate").getAsDouble(), base), "you_save", save.toPlainString(),
        "percent_age_discount", (full.signum() > 0 ? save.multiply(BigDecimal.valueOf(100)).divide(full, 0, RoundingMode.HALF_UP) : BigDecimal.ZERO) + "%",
        "user_currency", s.currencyJson(cur, true), "base_currency", s.currencyJson(base, false),
        "wallet_total", big(o, "wallet").signum() > 0 ? Json.str(o, "wallet") : "", "coupon_code", Json.str(o, "coupon_code"),
        "coupon_amount", coupon ? Json.str(o, "coupon") : "", "coupon_type", coupon ? "percentage" : "",
        "coupon_percentage", coupon ? Json.str(o, "coupon_percentage") : "", "admin_coupon_amount", coupon ? Json.str(o, "coupon") : "",
        "merchant_coupon_amount", coupon ? "0" : "", "order_tax_type", 0, "order_taxes", o.get("taxes"), "delivery_type", Json.str(o, "delivery_type"),
        "merchant_store", s.find("merchant_stores", Json.num(o, "store_id")), "order_notes", Json.str(o, "notes"));
  }

  static JsonObject ownOrder(Req r, Store.Account a, int id) {
    JsonObject o = r.store.orders.get(id);
    if (o == null || Json.num(o, "user_id") != a.id) throw Res.fail(404, "order_id", "Order not found.");
    return o;
  }

  /** MyOrders: the account's orders, newest first, by status (cancelled ones with the completed). */
  static Res myOrders(Req r) {
    Store.Account a = r.requireUser();
    JsonArray active = new JsonArray();
    JsonArray progress = new JsonArray();
    JsonArray shipped = new JsonArray();
    JsonArray pending = new JsonArray();
    List<JsonObject> all = new ArrayList<>(r.store.orders.values());
    for (int i = all.size() - 1; i >= 0; i--) {
      JsonObject o = all.get(i);
      if (Json.num(o, "user_id") != a.id) continue;
      String st = Json.str(o, "status");
      (st.equals("Active") ? active : st.equals("InProgress") ? progress : st.equals("Pending") ? pending : shipped).add(orderJson(r, a, o));
    }
    return Res.ok(Json.obj("status", true, "active_orders", active, "in_progress_orders", progress, "shipped_orders", shipped, "pending_orders", pending));
  }

  /** OrderDetailsRes: {"data": ActiveOrder}. */
  static Res orderDetails(Req r) {
    Store.Account a = r.requireUser();
    return Res.ok(Json.obj("status", true, "data", orderJson(r, a, ownOrder(r, a, toInt(r.path(0))))));
  }

  /** Cancels an active or pending order; what was paid (by card or wallet) goes back to the wallet. */
  static Res cancelOrder(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject o = ownOrder(r, a, r.intParam("order_id", -1));
    if (!Json.str(o, "status").matches("Active|Pending")) return Res.error(422, "order_id", "This order can no longer be cancelled.");
    o.addProperty("status", "Cancel");
    BigDecimal paid = Json.str(o, "payment_status").equals("Paid") ? big(o, "total") : big(o, "wallet");
    if (paid.signum() > 0) {
      double kwd = paid.doubleValue() / o.get("rate").getAsDouble();
      a.wallet += kwd;
      walletLine(s, a, "credit", kwd, "Refund of order #" + Json.num(o, "id"));
    }
    return message("Your order #" + Json.num(o, "id") + " has been cancelled");
  }

  /** A rating (1 to 5) and review of a product in one of the account's orders; a second one for the same order replaces it. */
  static Res productReview(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    int productId = r.intParam("product_id", -1);
    String orderId = r.param("order_trx_id", "");
    JsonObject o = s.orders.get(toInt(orderId));
    boolean inOrder = false;
    if (o != null && Json.num(o, "user_id") == a.id) for (JsonElement e : o.getAsJsonArray("lines")) inOrder |= Json.num(e.getAsJsonObject(), "product_id") == productId;
    if (!inOrder) return Res.error(422, "product_id", "You can rate products of your own orders only.");
    double rating = num(r.param("rating"));
    if (rating < 1 || rating > 5) return Res.error(422, "rating", "Please give a rating from 1 to 5.");
    List<JsonObject> reviews = s.productReviews.computeIfAbsent(productId, k -> new ArrayList<>());
    reviews.removeIf(x -> Json.num(x, "user_id") == a.id && Json.str(x, "order_trx_id").equals(orderId));
    reviews.add(Json.obj("id", s.nextRecordId(), "user_id", a.id, "rating", rating, "review", r.param("review", ""), "time", now(), "order_trx_id", orderId));
    return message("Thank you for your review");
  }
}
