// Part of the stand-in backend (StubBackend): the endpoints of the app's start-up (settings, languages, app
// controls, translation strings, onboarding, currencies, countries, genders, default setting, guest cart
// clearing, notification switch) and the placeholder images that seed paths like /images/logo.png point at.
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class StartEndpoints {
  private StartEndpoints() {}

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("get-settings", StartEndpoints::settings);
    routes.put("languages", StartEndpoints::languages);
    routes.put("appControls", StartEndpoints::appControls);
    routes.put("languageString01", StartEndpoints::languageStrings);
    routes.put("onBoarding", StartEndpoints::onBoarding);
    routes.put("getCurrencies", StartEndpoints::currencies);
    routes.put("country", StartEndpoints::countries);
    routes.put("gender", StartEndpoints::genders);
    routes.put("getDefaultSetting", StartEndpoints::defaultSetting);
    routes.put("guestUserClearCart", StartEndpoints::guestUserClearCart);
    routes.put("notificationSetting", StartEndpoints::notificationSetting);
    routes.put("images", StartEndpoints::image);
  }

  /** {"status":true,"data":{key:value}}, every value a string: the app reads "data" into a String map. */
  static Res settings(Req r) {
    List<String> ids = r.params("merchant_id");
    if (!ids.isEmpty() && !ids.contains(Json.str(r.store.seed, "merchant_id"))) return Res.error(404, "merchant_id", "Merchant not found");
    JsonObject data = r.store.seed.getAsJsonObject("settings").deepCopy();
    // the merchant's dashboard switches: STUB_MAINTENANCE=1 in the environment turns maintenance on, -Dstub.setting.KEY=VALUE sets any
    if ("1".equals(System.getenv("STUB_MAINTENANCE"))) data.addProperty("is_maintenance_mode", "1");
    for (String k : System.getProperties().stringPropertyNames()) if (k.startsWith("stub.setting.")) data.addProperty(k.substring(13), System.getProperty(k));
    return Res.ok(Json.obj("status", true, "message", "Merchant settings", "data", data));
  }

  /** [LanguagesListItem]: {id, is_rtl, language_code, name}. */
  static Res languages(Req r) {
    return Res.ok(r.store.list("languages"));
  }

  /** [AppControlsItem]: {meta_key, meta_value}. */
  static Res appControls(Req r) {
    JsonArray a = new JsonArray();
    r.store.seed.getAsJsonObject("app_controls").entrySet().forEach(e -> a.add(Json.obj("meta_key", e.getKey(), "meta_value", e.getValue())));
    return Res.ok(a);
  }

  /** [TranslationStringItem]: {key, value} in the Accept-Language language. */
  static Res languageStrings(Req r) {
    JsonArray a = new JsonArray();
    for (String key : r.store.seed.getAsJsonObject("translations").keySet()) a.add(Json.obj("key", key, "value", r.store.tr(key, r.lang)));
    return Res.ok(a);
  }

  /** [OnBoardingItem]: one per language, {locale, data:[{header_text, description, image, tab_ipad_image}], button texts}. */
  static Res onBoarding(Req r) {
    Store s = r.store;
    JsonArray out = new JsonArray();
    for (JsonElement l : s.list("languages")) {
      String code = Json.str(l.getAsJsonObject(), "language_code");
      JsonArray pages = new JsonArray();
      for (JsonElement e : s.list("onboarding")) {
        JsonObject p = e.getAsJsonObject();
        pages.add(Json.obj("header_text", Json.text(p.get("title"), code, s), "description", Json.text(p.get("description"), code, s),
            "image", Json.str(p, "image"), "tab_ipad_image", Json.str(p, "tab_image")));
      }
      out.add(Json.obj("locale", code, "data", pages, "on_boarding_skip_button", s.tr("on_boarding_skip_button", code),
          "next_button", s.tr("next_button", code), "finish_button", s.tr("finish_button", code),
          "change_language_button", s.tr("change_language_button", code)));
    }
    return Res.ok(out);
  }

  /** [DefaultCurrency]; default_currency is 1 for the account's currency (the merchant's for no account). */
  static Res currencies(Req r) {
    Store.Account a = r.user();
    int current = a != null ? a.currencyId : r.store.defaultId("default_currency_id");
    JsonArray out = new JsonArray();
    for (JsonElement c : r.store.list("currencies")) out.add(r.store.currencyJson(c.getAsJsonObject(), Json.num(c.getAsJsonObject(), "id") == current));
    return Res.ok(out);
  }

  /** Countries: [{id, name, country_code}]. */
  static Res countries(Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement c : r.store.list("countries")) out.add(r.store.countryJson(Json.num(c.getAsJsonObject(), "id")));
    return Res.ok(out);
  }

  /** GenderPojo: {"data":[{id, name}]}. */
  static Res genders(Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement g : r.store.list("genders")) out.add(Json.obj("id", Json.num(g.getAsJsonObject(), "id"), "name", g.getAsJsonObject().get("name")));
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** The account's (else the merchant's) country and gender, all as strings as the app reads them with getString. */
  static Res defaultSetting(Req r) {
    Store s = r.store;
    Store.Account a = r.user();
    int countryId = a != null ? a.countryId : s.defaultId("default_country_id");
    int genderId = a != null && a.genderId > 0 ? a.genderId : s.defaultId("default_gender_id");
    JsonObject country = s.countryJson(countryId);
    JsonObject gender = s.find("genders", genderId);
    JsonObject currency = s.find("currencies", a != null ? a.currencyId : s.defaultId("default_currency_id"));
    return Res.ok(Json.obj("status", true, "default_gender", String.valueOf(genderId), "gender_name", gender.get("name"),
        "country_id", String.valueOf(Json.num(country, "id")), "country_name", country.get("name"),
        "country_code", Json.str(country, "country_code"), "default_country", Json.str(country, "country_code"),
        "default_currency", s.currencyJson(currency, true)));
  }

  /** Empties the cart of the caller's guest account (by token, else by device); a signed-in user's cart stays. */
  static Res guestUserClearCart(Req r) {
    Store.Account a = r.user();
    if ((a == null || !a.type.equals("guest")) && r.store.guestsByDevice.containsKey(r.device())) a = r.store.guest(r.device());
    int cleared = 0;
    if (a != null && a.type.equals("guest")) {
      List<JsonObject> lines = r.store.carts.remove(a.id);
      cleared = lines == null ? 0 : lines.size();
    }
    return Res.ok(Json.obj("status", true, "message", "Guest cart cleared", "cleared_items", cleared));
  }

  /** Reads, or with is_notification sets, the push switch of the account (else of the device). */
  static Res notificationSetting(Req r) {
    Store.Account a = r.user();
    String key = a != null ? "u" + a.id : "d" + r.device();
    if (r.has("is_notification")) {
      r.store.notificationSwitch.put(key, r.param("is_notification", "1").matches("0|false") ? 0 : 1);
      System.out.println("[stub] notifications of " + (a != null ? "account " + a.id : "device " + r.device()) + " turned " + (r.store.notificationSwitch.get(key) == 1 ? "on" : "off"));
    }
    int on = r.store.notificationSwitch.getOrDefault(key, 1);
    return Res.ok(Json.obj("status", true, "message", on == 1 ? "Notifications on" : "Notifications off", "is_notification", on));
  }

  private static final int[] PALETTE = {0xB0306A, 0x2E7D32, 0x1565C0, 0xEF6C00, 0x6A1B9A, 0x00838F, 0xC62828, 0x5D4037};

  /** /images/NAME.png: a plain 240x240 PNG in a colour chosen by the name, so different images tell apart. */
  static Res image(Req r) throws IOException {
    int rgb = PALETTE[Math.floorMod(r.path(0).hashCode(), PALETTE.length)];
    return Res.raw(png(240, 240, rgb), "image/png");
  }

  static byte[] png(int w, int h, int rgb) throws IOException {
    byte[] row = new byte[1 + 3 * w];
    for (int x = 0; x < w; x++) {
      row[1 + 3 * x] = (byte) (rgb >> 16);
      row[2 + 3 * x] = (byte) (rgb >> 8);
      row[3 + 3 * x] = (byte) rgb;
    }
    ByteArrayOutputStream pixels = new ByteArrayOutputStream();
    try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
      for (int y = 0; y < h; y++) z.write(row);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
    chunk(out, "IDAT", pixels.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    d.writeInt(data.length);
    d.write(t);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }
}
