// Part of the stand-in backend (StubBackend): salons and bookings (salon list and reviews, home services, a
// salon's services, saving salons, the salon info page, specialists with their free time slots, creating,
// listing, showing, cancelling, completing and rating bookings, saved salons).
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class BookingEndpoints {
  private BookingEndpoints() {}

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("merchantList", BookingEndpoints::merchantList);
    routes.put("merchantReviewList", BookingEndpoints::merchantReviewList);
    routes.put("homeService", BookingEndpoints::homeService);
    routes.put("merchantProductList", BookingEndpoints::merchantProductList);
    routes.put("saveSalon", BookingEndpoints::saveSalon);
    routes.put("getMySavedSalon", BookingEndpoints::savedSalons);
    routes.put("getSpecialist", BookingEndpoints::specialists);
    routes.put("createBooking", BookingEndpoints::createBooking);
    routes.put("bookingList", BookingEndpoints::bookingList);
    routes.put("bookingDetail", BookingEndpoints::bookingDetail);
    routes.put("cancelReasonList", BookingEndpoints::cancelReasons);
    routes.put("cancelBookingProduct", r -> cancel(r, "cancel_description", "user"));
    routes.put("bookingProductCancel", r -> cancel(r, "description", "merchant"));
    routes.put("cancelBooking", r -> cancel(r, "description", "user"));
    routes.put("bookingProductComplete", BookingEndpoints::complete);
    routes.put("createBookingRating", BookingEndpoints::rate);
  }

  static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

  // ---------------------------------------------------------------- salons

  /** The salon (seed "salons") a request's merchant_id names: the first value, as the app sends the salon's before its own 186. */
  static JsonObject salonOf(Req r) {
    List<String> ids = r.params("merchant_id");
    JsonObject salon = ids.isEmpty() ? null : r.store.find("salons", OrderEndpoints.toInt(ids.get(0)));
    if (salon == null) throw Res.fail(404, "merchant_id", "Salon not found.");
    return salon;
  }

  /** [rating, count]: the seed's with the ratings given in the app. */
  static double[] rating(Store s, JsonObject salon) {
    double count = Json.num(salon, "rating_count");
    double sum = salon.get("rating").getAsDouble() * count;
    for (JsonObject rv : s.salonReviews.getOrDefault(Json.num(salon, "id"), List.of())) {
      sum += rv.get("rating").getAsDouble();
      count++;
    }
    return new double[] {count == 0 ? 0 : Math.round(sum / count * 10) / 10.0, count};
  }

  static boolean saved(Store s, Store.Account a, int salonId) {
    return a != null && s.savedSalons.getOrDefault(a.id, Set.of()).contains(salonId);
  }

  /** Kilometres between two points (0 when the first is not given). */
  static double distance(double lat, double lng, JsonObject salon) {
    if (lat == 0 && lng == 0 || Math.abs(lat) > 90) return 0;
    double la1 = Math.toRadians(lat);
    double la2 = Math.toRadians(salon.get("latitude").getAsDouble());
    double dLa = la2 - la1;
    double dLo = Math.toRadians(salon.get("longitude").getAsDouble() - lng);
    double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
    return Math.round(6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 100) / 100.0;
  }

  static JsonObject homeServiceJson(JsonObject h) {
    return Json.obj("id", Json.num(h, "id"), "name", h.get("name"), "image", Json.str(h, "image"), "is_address", Json.num(h, "is_address"), "is_shop", 0);
  }

  /** MerchantData: one salon in a list. */
  static JsonObject salonListJson(Store s, Store.Account a, JsonObject salon, double lat, double lng) {
    JsonArray services = new JsonArray();
    for (JsonElement id : salon.getAsJsonArray("home_service_ids")) {
      JsonObject h = s.find("home_services", id.getAsInt());
      if (h != null) services.add(Json.obj("id", String.valueOf(Json.num(h, "id")), "name", h.get("name"), "image", Json.str(h, "image")));
    }
    double[] rt = rating(s, salon);
    int id = Json.num(salon, "id");
    return Json.obj("id", id, "name", salon.get("name"), "image", Json.str(salon, "image"), "logo", Json.str(salon, "logo"), "address", salon.get("address"),
        "rating", rt[0], "rating_count", (int) rt[1], "distance", distance(lat, lng, salon), "saved", saved(s, a, id), "is_published", 1,
        "home_services", services, "country_code", Json.str(s.find("countries", Json.num(salon, "country_id")), "phone_code"),
        "mobile_number", Json.str(salon, "mobile_number"));
  }

  /** Merchant: the salon's header on its page. */
  static JsonObject merchantJson(Store s, Store.Account a, JsonObject salon) {
    double[] rt = rating(s, salon);
    int id = Json.num(salon, "id");
    return Json.obj("id", id, "name", salon.get("name"), "image", Json.str(salon, "image"), "logo", Json.str(salon, "logo"), "rating", rt[0],
        "rating_count", (int) rt[1], "is_whatsapp", 1, "merchant_latitude", salon.get("latitude"), "merchant_longitude", salon.get("longitude"),
        "saved", saved(s, a, id), "address_locality", salon.get("address"), "merchant_mobile_number", Json.str(salon, "mobile_number"),
        "whatsapp_no", Json.str(salon, "mobile_number"), "facebook_url", "", "youtube_url", "", "instagram_url", "", "twitter_url", "");
  }

  static boolean matches(JsonObject salon, String key, String value) {
    if (value.isEmpty() || OrderEndpoints.toInt(value) == 0) return true;
    int v = OrderEndpoints.toInt(value);
    JsonElement e = salon.get(key);
    if (e.isJsonArray()) {
      for (JsonElement x : e.getAsJsonArray()) if (x.getAsInt() == v) return true;
      return false;
    }
    return e.getAsInt() == v;
  }

  /** MerchantList: salons by country, gender, salon category, service category, home service and name, nearest first when a location is sent. */
  static Res merchantList(Req r) {
    Store s = r.store;
    Store.Account a = r.user();
    double lat = OrderEndpoints.num(r.param("latitude"));
    double lng = OrderEndpoints.num(r.param("longitude"));
    String search = r.param("search", "").toLowerCase(Locale.ROOT);
    String serviceCategory = r.param("service_category_id", "");
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : s.list("salons")) {
      JsonObject salon = e.getAsJsonObject();
      if (!matches(salon, "country_id", r.param("country_id", "")) || !matches(salon, "gender_ids", r.param("gender_id", ""))
          || !matches(salon, "salon_category_id", r.param("merchant_category_id", "")) || !matches(salon, "home_service_ids", r.param("home_service_id", ""))) continue;
      if (!search.isEmpty() && !salon.get("name").toString().toLowerCase(Locale.ROOT).contains(search)) continue;
      if (OrderEndpoints.toInt(serviceCategory) != 0) {
        boolean offers = false;
        for (JsonElement sv : s.list("services")) {
          JsonObject o = sv.getAsJsonObject();
          offers |= Json.num(o, "salon_id") == Json.num(salon, "id") && Json.num(o, "service_category_id") == OrderEndpoints.toInt(serviceCategory);
        }
        if (!offers) continue;
      }
      found.add(salonListJson(s, a, salon, lat, lng));
    }
    if (distance(lat, lng, s.list("salons").get(0).getAsJsonObject()) > 0) found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
    return Res.ok(OrderEndpoints.pagedData(r, found, 10));
  }

  /** MerchantReviewList: the salon's reviews, newest first (those given in the app, then the seed's). */
  static Res merchantReviewList(Req r) {
    Store s = r.store;
    JsonObject salon = s.find("salons", OrderEndpoints.toInt(r.path(0)));
    if (salon == null) return Res.error(404, "id", "Salon not found.");
    List<JsonObject> reviews = new ArrayList<>();
    List<JsonObject> own = s.salonReviews.getOrDefault(Json.num(salon, "id"), List.of());
    for (int i = own.size() - 1; i >= 0; i--) reviews.add(own.get(i));
    for (JsonElement e : s.list("salon_reviews")) {
      JsonObject rv = e.getAsJsonObject();
      if (Json.num(rv, "salon_id") == Json.num(salon, "id")) reviews.add(Json.obj("id", Json.num(rv, "id"), "rating", rv.get("rating"), "review", rv.get("review"),
          "created_at", Json.str(rv, "created_at"), "user", Json.str(rv, "user")));
    }
    return Res.ok(OrderEndpoints.pagedData(r, reviews, 20));
  }

  /** HomeServicePojo: where a service is given (at the salon, at home: is_address 1 needs an address). */
  static Res homeService(Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement e : r.store.list("home_services")) out.add(homeServiceJson(e.getAsJsonObject()));
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** MerchantCategoryProductList: the salon, its service categories and their services for a home service, and its slider. */
  static Res merchantProductList(Req r) {
    Store s = r.store;
    Store.Account a = r.user();
    JsonObject salon = salonOf(r);
    int salonId = Json.num(salon, "id");
    int home = r.intParam("home_service_id", 0);
    Set<Integer> wanted = new HashSet<>();
    for (String c : r.params("service_category_id[]")) if (OrderEndpoints.toInt(c) != 0) wanted.add(OrderEndpoints.toInt(c));
    JsonArray categories = new JsonArray();
    JsonArray withProducts = new JsonArray();
    for (JsonElement ce : s.list("service_categories")) {
      JsonObject cat = ce.getAsJsonObject();
      JsonArray products = new JsonArray();
      for (JsonElement se : s.list("services")) {
        JsonObject sv = se.getAsJsonObject();
        if (Json.num(sv, "salon_id") != salonId || Json.num(sv, "service_category_id") != Json.num(cat, "id")) continue;
        if (home != 0 && Json.num(sv, "home_service_id") != home) continue;
        products.add(Json.obj("id", Json.num(sv, "id"), "name", sv.get("name"), "description", Json.num(sv, "duration") + " min", "image", Json.str(sv, "image"),
            "quantity", 0, "service_time", String.valueOf(Json.num(sv, "duration")), "min_qty", 1, "max_qty", 1,
            "price", Double.parseDouble(OrderEndpoints.money(s, a, OrderEndpoints.num(Json.str(sv, "price"))))));
      }
      if (products.size() == 0) continue;
      categories.add(Json.obj("id", Json.num(cat, "id"), "name", cat.get("name"), "image", Json.str(cat, "image"), "products", new JsonArray()));
      if (wanted.isEmpty() || wanted.contains(Json.num(cat, "id"))) {
        withProducts.add(Json.obj("id", Json.num(cat, "id"), "name", cat.get("name"), "image", Json.str(cat, "image"), "products", products));
      }
    }
    JsonArray slider = new JsonArray();
    for (JsonElement e : s.list("sliders")) {
      JsonObject sl = e.getAsJsonObject();
      if (Json.num(sl, "salon_id") == salonId) slider.add(Json.obj("id", Json.num(sl, "id"), "type", "image", "path", Json.str(sl, "image")));
    }
    return Res.ok(Json.obj("status", true, "total_page", 1, "data",
        Json.obj("merchant", merchantJson(s, a, salon), "categories", categories, "category_product", withProducts, "merchant_slider", slider)));
  }

  /** Saves (saved=1) or unsaves (saved=0) a salon for the account. */
  static Res saveSalon(Req r) {
    Store.Account a = r.requireUser();
    JsonObject salon = salonOf(r);
    Set<Integer> set = r.store.savedSalons.computeIfAbsent(a.id, k -> new java.util.LinkedHashSet<>());
    boolean save = !r.param("saved", "1").equals("0");
    if (save) set.add(Json.num(salon, "id"));
    else set.remove(Json.num(salon, "id"));
    return OrderEndpoints.message(save ? "Salon saved" : "Salon removed from saved");
  }

  /** PaginatedSalon: the account's saved salons (latest saved first). */
  static Res savedSalons(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    List<Integer> ids = new ArrayList<>(s.savedSalons.getOrDefault(a.id, Set.of()));
    List<JsonObject> out = new ArrayList<>();
    for (int i = ids.size() - 1; i >= 0; i--) {
      JsonObject salon = s.find("salons", ids.get(i));
      if (salon == null) continue;
      JsonObject o = salonListJson(s, a, salon, OrderEndpoints.num(r.param("latitude")), OrderEndpoints.num(r.param("longitude")));
      o.addProperty("rating", String.valueOf(o.get("rating").getAsDouble()));
      out.add(o);
    }
    return Res.ok(OrderEndpoints.paged(r, out, "salon", 10));
  }

  /** {name, description}: the salon's page (address, hours, phone, services) as HTML. */
  static Res salonInfo(Req r, int id) {
    Store s = r.store;
    JsonObject salon = s.find("salons", id);
    if (salon == null) return Res.error(404, "id", "Salon not found.");
    StringBuilder html = new StringBuilder("<h3>").append(Json.text(salon.get("name"), r.lang, s)).append("</h3><p>")
        .append(Json.text(salon.get("address"), r.lang, s)).append("</p><p>").append(Json.str(salon, "opening")).append(" - ")
        .append(Json.str(salon, "closing")).append("</p><p>").append(Json.str(salon, "mobile_number")).append("</p><ul>");
    for (JsonElement e : s.list("services")) {
      JsonObject sv = e.getAsJsonObject();
      if (Json.num(sv, "salon_id") == id) html.append("<li>").append(Json.text(sv.get("name"), r.lang, s)).append(" (").append(Json.num(sv, "duration")).append(" min)</li>");
    }
    return Res.ok(Json.obj("status", true, "name", salon.get("name"), "page_name", salon.get("name"), "description", html.append("</ul>").toString()));
  }

  // ---------------------------------------------------------------- specialists and time slots

  static LocalTime time(String slot) {
    String t = slot.trim().toUpperCase(Locale.ENGLISH);
    try {
      return t.endsWith("M") ? LocalTime.parse(t.length() == 7 ? "0" + t : t, SLOT) : LocalTime.parse(t.length() == 4 ? "0" + t : t);
    } catch (DateTimeParseException e) {
      return null;
    }
  }

  /** The day asked for (today when none); 422 for one in the past or not a date. */
  static LocalDate day(String date) {
    try {
      LocalDate d = date == null || date.isBlank() ? LocalDate.now() : LocalDate.parse(date.trim());
      if (d.isBefore(LocalDate.now())) throw Res.fail(422, "date", "Please choose today or a later date.");
      return d;
    } catch (DateTimeParseException e) {
      throw Res.fail(422, "date", "The date is not valid.");
    }
  }

  /** Whether a specialist has a booked service (not cancelled) at that day and time. */
  static boolean taken(Store s, int specialistId, LocalDate date, LocalTime time) {
    for (JsonObject b : s.bookings.values()) {
      for (JsonElement e : b.getAsJsonArray("products")) {
        JsonObject p = e.getAsJsonObject();
        if (Json.num(p, "specialist_id") == specialistId && !Json.str(p, "status").equals("Cancelled") && Json.str(p, "date").equals(date.toString())
            && time.equals(time(Json.str(p, "time_slot")))) return true;
      }
    }
    return false;
  }

  /** The seed slots within the salon's hours that are still free and not past. */
  static List<LocalTime> freeSlots(Store s, JsonObject salon, int specialistId, LocalDate date) {
    LocalTime open = time(Json.str(salon, "opening"));
    LocalTime close = time(Json.str(salon, "closing"));
    LocalDateTime now = LocalDateTime.now();
    List<LocalTime> out = new ArrayList<>();
    for (JsonElement e : s.list("time_slots")) {
      LocalTime t = time(e.getAsString());
      if (t == null || t.isBefore(open) || !t.isBefore(close) || !date.atTime(t).isAfter(now) || taken(s, specialistId, date, t)) continue;
      out.add(t);
    }
    return out;
  }

  /** SpecialList: the salon's specialists with their free slots on the date ("16:00"). */
  static Res specialists(Req r) {
    Store s = r.store;
    JsonObject salon = salonOf(r);
    LocalDate date = day(r.param("date"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : s.list("specialists")) {
      JsonObject sp = e.getAsJsonObject();
      if (Json.num(sp, "salon_id") != Json.num(salon, "id")) continue;
      JsonArray slots = new JsonArray();
      // the app reads a slot as "HH:mm" (TimeSlotAdapter) and books it as "hh:mm a"
      for (LocalTime t : freeSlots(s, salon, Json.num(sp, "id"), date)) slots.add(t.format(DateTimeFormatter.ofPattern("HH:mm")));
      out.add(Json.obj("id", Json.num(sp, "id"), "name", sp.get("name"), "image", Json.str(sp, "image"), "rating", sp.get("rating"), "slot", slots));
    }
    return Res.ok(OrderEndpoints.pagedData(r, out, 10));
  }

  // ---------------------------------------------------------------- bookings

  /**
   * A booking of services (product_array: [{service_product_id, qty, date, specialist_id, time_slot, instruction}]) at a
   * salon: each slot must be free; an address for a home service; card payments captured, wallet and coupon taken;
   * a booking notification. {message, booking_id, qr_code}.
   */
  static Res createBooking(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject salon = salonOf(r);
    JsonArray items;
    try {
      items = Json.parse(r.param("product_array", "[]")).getAsJsonArray();
    } catch (RuntimeException e) {
      return Res.error(422, "product_array", "Please select a service.");
    }
    if (items.size() == 0) return Res.error(422, "product_array", "Please select a service.");
    JsonObject home = s.find("home_services", r.intParam("home_service_id", 0));
    if (home == null) home = s.list("home_services").get(0).getAsJsonObject();
    JsonObject address = null;
    if (Json.num(home, "is_address") == 1) {
      address = OrderEndpoints.address(s, a, r.intParam("address_id", -1));
      if (address == null) return Res.error(422, "address_id", "Please select the address for the home service.");
    }
    JsonArray products = new JsonArray();
    Set<String> chosen = new HashSet<>();
    double subtotal = 0;
    for (JsonElement e : items) {
      if (!e.isJsonObject()) return Res.error(422, "product_array", "Please select a service.");
      JsonObject it = e.getAsJsonObject();
      JsonObject sv = s.find("services", Json.num(it, "service_product_id"));
      if (sv == null || Json.num(sv, "salon_id") != Json.num(salon, "id")) return Res.error(422, "service_product_id", "This service is not offered by the salon.");
      String name = Json.text(sv.get("name"), r.lang, s);
      JsonObject sp = s.find("specialists", Json.num(it, "specialist_id"));
      if (sp == null || Json.num(sp, "salon_id") != Json.num(salon, "id")) return Res.error(422, "specialist_id", "Please select a specialist for " + name + ".");
      LocalDate date = day(Json.str(it, "date"));
      LocalTime t = time(Json.str(it, "time_slot"));
      if (t == null || !freeSlots(s, salon, Json.num(sp, "id"), date).contains(t) || !chosen.add(Json.num(sp, "id") + " " + date + " " + t)) {
        return Res.error(422, "time_slot", "The time slot " + Json.str(it, "time_slot") + " on " + date + " is already booked. Please choose another one.");
      }
      int qty = Math.max(1, Json.num(it, "qty"));
      double price = OrderEndpoints.num(Json.str(sv, "price"));
      subtotal += price * qty;
      products.add(Json.obj("id", s.nextRecordId(), "service_id", Json.num(sv, "id"), "specialist_id", Json.num(sp, "id"), "qty", qty, "price", price,
          "date", date.toString(), "time_slot", t.format(SLOT), "instruction", Json.str(it, "instruction"), "status", "Active", "cancel_reason", "",
          "cancelled_by", ""));
    }
    String code = r.param("coupon_code", "");
    JsonObject coupon = code.isEmpty() ? null : OrderEndpoints.coupon(s, code, "booking");
    if (!code.isEmpty() && coupon == null) return Res.error(422, "coupon_code", "This coupon code is invalid or has expired.");
    double couponKwd = coupon == null ? 0 : subtotal * coupon.get("percentage").getAsDouble() / 100;
    double due = subtotal - couponKwd;
    double walletKwd = Math.min(Math.min(OrderEndpoints.toKwd(s, a, OrderEndpoints.num(r.param("wallet_total"))), a.wallet), due);
    String method = r.param("payment_method", "cash").toLowerCase(Locale.ROOT);
    if (method.matches("wallet|coupon") && walletKwd < due - 0.0005) return Res.error(422, "payment_method", "The wallet and coupon do not cover this booking.");
    int id = s.nextRecordId();
    JsonObject payment = null;
    if (!method.matches("cash|wallet|coupon") && due - walletKwd > 0.0005) payment = OrderEndpoints.usePayment(s, a, r.param("tap_id"), "booking " + id);
    if (walletKwd > 0) {
      a.wallet -= walletKwd;
      OrderEndpoints.walletLine(s, a, "debit", walletKwd, "Booking #" + id);
    }
    JsonObject cur = OrderEndpoints.currency(s, a.currencyId);
    int unique = 10000 + id;
    JsonObject booking = Json.obj("id", id, "unique_id", unique, "user_id", a.id, "salon_id", Json.num(salon, "id"), "home_service_id", Json.num(home, "id"),
        "address", address == null ? null : address.deepCopy(), "payment_method", method, "payment_status", method.equals("cash") ? "Unpaid" : "Paid",
        "tap_id", payment == null ? "" : Json.str(payment, "id"), "wallet", walletKwd, "coupon_code", coupon == null ? "" : Json.str(coupon, "code"),
        "coupon_percentage", coupon == null ? 0 : coupon.get("percentage").getAsDouble(), "coupon", couponKwd, "refund", 0.0,
        "currency_id", Json.num(cur, "id"), "rate", OrderEndpoints.rate(cur), "status", "Active", "booking_tag", "personal", "created", OrderEndpoints.now(),
        "is_rated", 0, "rating", 0.0, "review", "", "qr_code", "/images/qr-booking-" + unique + ".png", "products", products);
    s.bookings.put(id, booking);
    JsonObject first = products.get(0).getAsJsonObject();
    s.notify(a, "booking", Json.obj("en", "Booking confirmed", "ar", "تم تأكيد الحجز"),
        Json.obj("en", "Your booking #" + unique + " at " + Json.text(salon.get("name"), "en", s) + " on " + Json.str(first, "date") + " " + Json.str(first, "time_slot") + " is confirmed.",
            "ar", "تم تأكيد حجزك رقم " + unique + " في " + Json.text(salon.get("name"), "ar", s) + " بتاريخ " + Json.str(first, "date") + " " + Json.str(first, "time_slot") + "."),
        0, id);
    System.out.println("[stub] booking " + id + " made by account " + a.id + " at salon " + Json.num(salon, "id") + " (" + method + ")");
    return Res.ok(Json.obj("status", true, "message", "Your booking has been confirmed", "booking_id", id, "unique_id", unique,
        "qr_code", Json.str(booking, "qr_code")));
  }

  static void restatus(JsonObject b) {
    boolean active = false;
    boolean completed = false;
    for (JsonElement e : b.getAsJsonArray("products")) {
      String st = Json.str(e.getAsJsonObject(), "status");
      active |= st.equals("Active");
      completed |= st.equals("Completed");
    }
    b.addProperty("status", active ? "Active" : completed ? "Completed" : "Cancelled");
  }

  static JsonObject ownBooking(Req r, Store.Account a, int id) {
    JsonObject b = r.store.bookings.get(id);
    if (b == null || (Json.num(b, "user_id") != a.id && !salonOwner(r.store, a, b))) throw Res.fail(404, "booking_id", "Booking not found.");
    return b;
  }

  /** Whether the account is the merchant of the booking's salon (seed users with user_type "merchant" and salon_id). */
  static boolean salonOwner(Store s, Store.Account a, JsonObject b) {
    return a.type.equals("merchant") && Json.num(s.find("users", a.id), "salon_id") == Json.num(b, "salon_id");
  }

  /** "personal" for the customer's own booking, "business" for a booking at the merchant's salon. */
  static String tag(Store.Account a, JsonObject b) {
    return Json.num(b, "user_id") == a.id ? "personal" : "business";
  }

  static String addressText(JsonObject ad) {
    if (ad == null) return "";
    if (!Json.str(ad, "address").isEmpty()) return Json.str(ad, "address");
    StringBuilder sb = new StringBuilder();
    for (String f : new String[] {"block", "street", "house", "building", "floor", "apartment_no", "office_no", "city"}) {
      if (!Json.str(ad, f).isEmpty()) sb.append(sb.length() > 0 ? ", " : "").append(Json.str(ad, f));
    }
    return sb.toString();
  }

  /** ActiveBookingData (list) when full is false, BookingData (detail) when true. */
  static JsonObject bookingJson(Req r, Store.Account a, JsonObject b, boolean full) {
    Store s = r.store;
    JsonObject salon = s.find("salons", Json.num(b, "salon_id"));
    JsonObject cur = OrderEndpoints.currency(s, Json.num(b, "currency_id"));
    double rate = b.get("rate").getAsDouble();
    double lat = OrderEndpoints.num(r.param("latitude"));
    double lng = OrderEndpoints.num(r.param("longitude"));
    double[] rt = rating(s, salon);
    double subtotal = 0;
    int minutes = 0;
    JsonArray names = new JsonArray();
    JsonArray products = new JsonArray();
    StringBuilder reasons = new StringBuilder();
    for (JsonElement e : b.getAsJsonArray("products")) {
      JsonObject p = e.getAsJsonObject();
      JsonObject sv = s.find("services", Json.num(p, "service_id"));
      JsonObject sp = s.find("specialists", Json.num(p, "specialist_id"));
      if (!Json.str(p, "status").equals("Cancelled")) subtotal += p.get("price").getAsDouble() * Json.num(p, "qty");
      minutes += Json.num(sv, "duration");
      names.add(sv.get("name"));
      if (!Json.str(p, "cancel_reason").isEmpty()) reasons.append(reasons.length() > 0 ? "; " : "").append(Json.str(p, "cancel_reason"));
      products.add(Json.obj("id", Json.num(p, "id"), "name", sv.get("name"), "price", Math.round(p.get("price").getAsDouble() * rate * 1000) / 1000.0,
          "service_product_image", Json.str(sv, "image"), "qty", Json.num(p, "qty"), "service_time", Json.num(sv, "duration"),
          "specialist", sp == null ? "" : sp.get("name"), "specialist_image", sp == null ? "" : Json.str(sp, "image"), "date", Json.str(p, "date"),
          "time_slot", Json.str(p, "time_slot"), "status", Json.str(p, "status"), "instruction", Json.str(p, "instruction"),
          "cancel_reason", Json.str(p, "cancel_reason"), "cancelled_by", Json.str(p, "cancelled_by")));
    }
    subtotal -= b.get("coupon").getAsDouble();
    JsonObject address = b.get("address").isJsonObject() ? b.getAsJsonObject("address") : null;
    JsonObject o = Json.obj("id", Json.num(b, "id"), "unique_id", Json.num(b, "unique_id"), "merchant", salon.get("name"), "merchant_logo", Json.str(salon, "logo"),
        "merchant_address", salon.get("address"), "address", address == null ? "" : addressText(address), "distance", distance(lat, lng, salon),
        "payment_method", Json.str(b, "payment_method"), "payment_status", Json.str(b, "payment_status"), "status", Json.str(b, "status"),
        "sub_total", OrderEndpoints.fmt(Math.max(subtotal, 0) * rate, cur), "created_at", Json.str(b, "created"), "merchant_rating", rt[0], "rating_count", rt[1],
        "booking_tag", tag(a, b), "user_currency", Json.str(cur, "code"),
        "home_service", homeServiceJson(s.find("home_services", Json.num(b, "home_service_id"))),
        "refund_amount", b.get("refund").getAsDouble() > 0 ? OrderEndpoints.fmt(b.get("refund").getAsDouble() * rate, cur) : "");
    if (!full) {
      o.addProperty("latitude", address == null ? Json.str(salon, "latitude") : Json.str(address, "latitude"));
      o.addProperty("longitude", address == null ? Json.str(salon, "longitude") : Json.str(address, "longitude"));
      o.addProperty("message", "");
      o.add("service_products", names);
      return o;
    }
    Store.Account owner = s.accounts.get(Json.num(b, "user_id"));
    o.addProperty("sub_total", Math.round(Math.max(subtotal, 0) * rate * 1000) / 1000.0);
    o.addProperty("is_rated", Json.num(b, "is_rated"));
    o.addProperty("user_id", Json.num(b, "user_id"));
    o.addProperty("merchant_id", Json.num(salon, "id"));
    o.addProperty("merchant_image", Json.str(salon, "image"));
    o.addProperty("merchant_mobile_number", Json.str(salon, "mobile_number"));
    o.addProperty("user_mobile_number", owner == null ? "" : owner.phoneCode + owner.mobile);
    o.addProperty("review", Json.str(b, "review"));
    o.add("rating", b.get("rating"));
    o.addProperty("service_time", minutes);
    o.addProperty("merchant_timezone", "Asia/Kuwait");
    o.add("latitude", address == null || Json.str(address, "latitude").isEmpty() ? null : Json.of(OrderEndpoints.num(Json.str(address, "latitude"))));
    o.add("longitude", address == null || Json.str(address, "longitude").isEmpty() ? null : Json.of(OrderEndpoints.num(Json.str(address, "longitude"))));
    o.add("merchant_latitude", salon.get("latitude"));
    o.add("merchant_longitude", salon.get("longitude"));
    o.add("service_products", products);
    o.add("cancel_reason", reasons.length() == 0 ? null : Json.of(reasons.toString()));
    for (String k : new String[] {"facebook_url", "instagram_url", "twitter_url", "youtube_url"}) o.addProperty(k, "");
    o.addProperty("whatsapp_no", Json.str(salon, "mobile_number"));
    double w = b.get("wallet").getAsDouble();
    double c = b.get("coupon").getAsDouble();
    o.addProperty("wallet_total", w > 0 ? OrderEndpoints.fmt(w * rate, cur) : "");
    o.addProperty("coupon_code", Json.str(b, "coupon_code"));
    o.addProperty("coupon_amount", c > 0 ? OrderEndpoints.fmt(c * rate, cur) : "");
    o.addProperty("coupon_type", c > 0 ? "percentage" : "");
    o.addProperty("coupon_percentage", c > 0 ? String.format(Locale.ROOT, "%.2f", b.get("coupon_percentage").getAsDouble()) : "");
    o.addProperty("qr_code", Json.str(b, "qr_code"));
    return o;
  }

  /**
   * ActiveBookingList: the account's bookings and, for a merchant, those at its salon, newest first: status Active, or
   * Past (completed and cancelled); booking_tag (personal, business) filters unless "all".
   */
  static Res bookingList(Req r) {
    Store.Account a = r.requireUser();
    boolean past = r.param("status", "Active").equalsIgnoreCase("Past");
    String tag = r.param("booking_tag", "all");
    List<JsonObject> out = new ArrayList<>();
    List<JsonObject> all = new ArrayList<>(r.store.bookings.values());
    for (int i = all.size() - 1; i >= 0; i--) {
      JsonObject b = all.get(i);
      if (Json.num(b, "user_id") != a.id && !salonOwner(r.store, a, b) || past == Json.str(b, "status").equals("Active")) continue;
      if (!tag.equalsIgnoreCase("all") && !tag.equalsIgnoreCase(tag(a, b))) continue;
      out.add(bookingJson(r, a, b, false));
    }
    return Res.ok(OrderEndpoints.pagedData(r, out, 10));
  }

  /** BookingDetail: {"data": BookingData}. */
  static Res bookingDetail(Req r) {
    Store.Account a = r.requireUser();
    return Res.ok(Json.obj("status", true, "data", bookingJson(r, a, ownBooking(r, a, r.intParam("booking_id", -1)), true)));
  }

  /** CancelReasonList: {"data":[{id, name}]}. */
  static Res cancelReasons(Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement e : r.store.list("cancel_reasons")) out.add(Json.obj("id", String.valueOf(Json.num(e.getAsJsonObject(), "id")), "name", e.getAsJsonObject().get("name")));
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** The active services of the booking named in booking_product_id[] (all of them when none is named). */
  static List<JsonObject> chosenProducts(Req r, JsonObject b) {
    Set<Integer> ids = new HashSet<>();
    for (String v : r.params("booking_product_id[]")) ids.add(OrderEndpoints.toInt(v));
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : b.getAsJsonArray("products")) {
      JsonObject p = e.getAsJsonObject();
      if (!ids.isEmpty() && !ids.contains(Json.num(p, "id"))) continue;
      if (!Json.str(p, "status").equals("Active")) {
        if (!ids.isEmpty()) throw Res.fail(422, "booking_product_id", "This service is already " + Json.str(p, "status").toLowerCase(Locale.ROOT) + ".");
        continue;
      }
      out.add(p);
    }
    if (out.isEmpty()) throw Res.fail(422, "booking_product_id", "Please select a service.");
    return out;
  }

  /** Cancels services of a booking with a reason (seed cancel_reason_id and/or the words sent); a paid share goes back to the wallet. CancelBooking. */
  static Res cancel(Req r, String descriptionField, String by) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject b = ownBooking(r, a, r.intParam("booking_id", -1));
    if (by.equals("merchant") && !salonOwner(s, a, b)) return Res.error(403, "booking_id", "Only the salon can do this.");
    List<JsonObject> chosen = chosenProducts(r, b);
    JsonObject reason = s.find("cancel_reasons", r.intParam("cancel_reason_id", -1));
    String words = r.param(descriptionField, "");
    if (reason == null && words.isEmpty()) return Res.error(422, "cancel_reason_id", "Please select a cancel reason.");
    String text = reason == null ? words : Json.text(reason.get("name"), r.lang, s) + (words.isEmpty() ? "" : ": " + words);
    double refund = 0;
    for (JsonObject p : chosen) {
      p.addProperty("status", "Cancelled");
      p.addProperty("cancel_reason", text);
      p.addProperty("cancelled_by", by);
      refund += p.get("price").getAsDouble() * Json.num(p, "qty");
    }
    restatus(b);
    Store.Account owner = s.accounts.get(Json.num(b, "user_id"));
    if (!Json.str(b, "payment_status").equals("Unpaid") && owner != null) {
      double all = 0;
      for (JsonElement e : b.getAsJsonArray("products")) all += e.getAsJsonObject().get("price").getAsDouble() * Json.num(e.getAsJsonObject(), "qty");
      refund = all == 0 ? 0 : refund * (all - b.get("coupon").getAsDouble()) / all;
      owner.wallet += refund;
      b.addProperty("refund", b.get("refund").getAsDouble() + refund);
      OrderEndpoints.walletLine(s, owner, "credit", refund, "Refund of booking #" + Json.num(b, "unique_id"));
    }
    String msg = Json.str(b, "status").equals("Cancelled") ? s.tr("my_booking_your_booking_has_been_cabncelled", r.lang) : "The selected services have been cancelled";
    return Res.ok(Json.obj("status", true, "id", String.valueOf(Json.num(b, "id")), "message", msg));
  }

  /** Marks services of a booking as done (the salon's action; all active ones when none is named). */
  static Res complete(Req r) {
    Store.Account a = r.requireUser();
    JsonObject b = ownBooking(r, a, r.intParam("booking_id", -1));
    if (!salonOwner(r.store, a, b)) return Res.error(403, "booking_id", "Only the salon can do this.");
    for (JsonObject p : chosenProducts(r, b)) p.addProperty("status", "Completed");
    restatus(b);
    return Res.ok(Json.obj("status", true, "id", String.valueOf(Json.num(b, "id")), "message", "The services have been completed"));
  }

  /** The account's rating (1 to 5) and review of a booking with a completed service, once; it becomes a review of the salon. */
  static Res rate(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject b = ownBooking(r, a, r.intParam("booking_id", -1));
    if (Json.num(b, "user_id") != a.id) return Res.error(403, "booking_id", "Only the customer can rate a booking.");
    boolean done = false;
    for (JsonElement e : b.getAsJsonArray("products")) done |= Json.str(e.getAsJsonObject(), "status").equals("Completed");
    if (!done) return Res.error(422, "booking_id", "You can rate a booking once a service is completed.");
    if (Json.num(b, "is_rated") == 1) return Res.error(422, "booking_id", "You have already rated this booking.");
    double rating = OrderEndpoints.num(r.param("rating"));
    if (rating < 1 || rating > 5) return Res.error(422, "rating", "Please give a rating from 1 to 5.");
    b.addProperty("is_rated", 1);
    b.addProperty("rating", rating);
    b.addProperty("review", r.param("review", ""));
    s.salonReviews.computeIfAbsent(Json.num(b, "salon_id"), k -> new ArrayList<>()).add(Json.obj("id", s.nextRecordId(), "rating", rating,
        "review", r.param("review", ""), "created_at", OrderEndpoints.now(), "user", a.name, "user_id", a.id, "booking_id", Json.num(b, "id")));
    return OrderEndpoints.message("Thank you for your rating");
  }
}
