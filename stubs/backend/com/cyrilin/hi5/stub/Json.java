// Part of the stand-in backend (StubBackend): JSON helpers for building and finishing its replies.
package com.cyrilin.hi5.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.Collection;
import java.util.Map;

final class Json {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  private Json() {}

  static JsonElement parse(String s) {
    return JsonParser.parseString(s);
  }

  /** obj("a", 1, "b", "x") is {"a":1,"b":"x"}; values go through {@link #of}. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
    return o;
  }

  static JsonArray arr(Collection<?> items) {
    JsonArray a = new JsonArray();
    for (Object x : items) a.add(of(x));
    return a;
  }

  static JsonElement of(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) return arr((Collection<?>) v);
    if (v instanceof Map) {
      JsonObject o = new JsonObject();
      ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), of(x)));
      return o;
    }
    return new JsonPrimitive(String.valueOf(v));
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static int num(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? 0 : e.getAsInt();
  }

  /** A seed object keyed by language codes ({"en":..,"ar":..}) is one localized text. */
  static boolean isText(JsonElement e, Store store) {
    if (!e.isJsonObject() || !e.getAsJsonObject().has("en")) return false;
    for (String k : e.getAsJsonObject().keySet()) if (!store.languageCodes.contains(k)) return false;
    return true;
  }

  /** The text of a localized value in lang (English when lang has none); other values as they are. */
  static String text(JsonElement e, String lang, Store store) {
    if (e == null || e.isJsonNull()) return "";
    if (!isText(e, store)) return e.getAsString();
    JsonObject o = e.getAsJsonObject();
    return o.has(lang) ? o.get(lang).getAsString() : o.get("en").getAsString();
  }

  /** The reply as sent: localized texts in lang, and "/images/..." paths as URLs on the requested host. */
  static JsonElement finish(JsonElement e, String lang, String host, Store store) {
    if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
    if (isText(e, store)) return new JsonPrimitive(text(e, lang, store));
    if (e.isJsonObject()) {
      JsonObject o = new JsonObject();
      for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), finish(x.getValue(), lang, host, store));
      return o;
    }
    if (e.isJsonArray()) {
      JsonArray a = new JsonArray();
      for (JsonElement x : e.getAsJsonArray()) a.add(finish(x, lang, host, store));
      return a;
    }
    if (e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/")) return new JsonPrimitive("https://" + host + e.getAsString());
    return e;
  }
}
