// Part of the stand-in backend (StubBackend): one reply (status and JSON, or raw bytes) and the error shape.
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.List;

final class Res {
  final int status;
  final JsonElement json;
  final byte[] raw;
  final String type;

  private Res(int status, JsonElement json, byte[] raw, String type) {
    this.status = status;
    this.json = json;
    this.raw = raw;
    this.type = type;
  }

  static Res ok(JsonElement json) {
    return json(200, json);
  }

  static Res json(int status, JsonElement json) {
    return new Res(status, json, null, "application/json; charset=utf-8");
  }

  static Res raw(byte[] bytes, String type) {
    return new Res(200, null, bytes, type);
  }

  /**
   * {"status":false,"message":m,"errors":[{"field":f,"message":m}]}: the app shows errors[0].message, else
   * message (BaseActivity.validJson, ErrorResponse). A 400 means "session ended" to the app, so validation
   * errors use 422 and credentials 401.
   */
  static Res error(int status, String field, String message) {
    JsonArray errors = new JsonArray();
    errors.add(Json.obj("field", field, "message", message));
    return json(status, Json.obj("status", false, "message", message, "errors", errors));
  }

  static Res error(int status, String message) {
    return error(status, "", message);
  }

  /** Errors as a list of lists ({"errors":[[{"field","message"}]]}), the shape MerchantError reads. */
  static Res errors(int status, List<String[]> fieldMessages) {
    JsonArray errors = new JsonArray();
    for (String[] fm : fieldMessages) {
      JsonArray one = new JsonArray();
      one.add(Json.obj("field", fm[0], "message", fm[1]));
      errors.add(one);
    }
    return json(status, Json.obj("status", false, "message", fieldMessages.get(0)[1], "errors", errors));
  }

  static Fail fail(int status, String field, String message) {
    return new Fail(error(status, field, message));
  }

  /** Thrown by a handler to answer with an error. */
  static final class Fail extends RuntimeException {
    final Res res;

    Fail(Res res) {
      super(null, null, false, false);
      this.res = res;
    }
  }
}
