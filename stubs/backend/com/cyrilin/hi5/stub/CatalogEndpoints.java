// Part of the stand-in backend (StubBackend): the home dashboards (salon and shop), service area, account country,
// categories, brands, suppliers (the shop's merchants), influencers, search, product details and the cart.
// Lists are computed from seed.json and paged; carts live in Store.carts per account (a guest too), priced from
// the seed in the account's currency, with the seed's taxes and delivery fee.
package com.cyrilin.hi5.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Maps route names to handlers that answer from the seed data held by the request's Store, each
 * handler returning a Res. List handlers narrow the seed products or categories with filter,
 * inCategory or by. Then productPage or categoryPage cuts page pageOf(r) of PAGE_SIZE items and
 * adds paging links built from the request host and path. Product, variant and cart-line JSON is
 * shaped through a Ctx made per request, which picks the cart owner and the currency used for
 * prices and in-cart quantities. The cart handlers change the owner's line list inside Store.carts
 * in place, so later requests for that owner see the change. With no user and no known device
 * guest, Ctx works on an empty list that is never stored. Line ids come from one counter per Store
 * in LINE_IDS.
 */
final class CatalogEndpoints {
  private CatalogEndpoints() {}

  static final int PAGE_SIZE = 6;
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final Pattern ADDON = Pattern.compile("addon\\[(\\d+)]\\[product_id]");
  /** Last cart line id per running store. */
  private static final Map<Store, int[]> LINE_IDS = new WeakHashMap<>();

  static void register(Map<String, StubBackend.Handler> routes) {
    routes.put("getSlider", CatalogEndpoints::sliders);
    routes.put("checkServiceAvailable", CatalogEndpoints::serviceAvailable);
    routes.put("changeCountry", CatalogEndpoints::changeCountry);
    routes.put("merchantCategoryList", CatalogEndpoints::merchantCategories);
    routes.put("serviceItemCategoryList", CatalogEndpoints::serviceCategories);
    routes.put("bestSpecialist", CatalogEndpoints::bestSpecialists);
    routes.put("bestSalon", CatalogEndpoints::bestSalons);
    routes.put("getHomepageServices", CatalogEndpoints::homepageServices);
    routes.put("getCategoryForDashboard", r -> categoryPage(r, topCategories(r.store)));
    routes.put("categoryOfTheMonthForDashboard", r -> categoryPage(r, filter(r.store.list("categories"), c -> Json.num(c, "of_the_month") == 1)));
    routes.put("getCategoryPageData", CatalogEndpoints::categoryPageData);
    routes.put("getSubCategory", CatalogEndpoints::subCategories);
    routes.put("newArrivalProductsForDashboard", r -> productPage(r, newArrivals(r.store)));
    routes.put("newArrivalProducts1", r -> productPage(r, inCategory(newArrivals(r.store), r.intParam("category_id", 0))));
    routes.put("newArrivalProductsCategory", r -> categoriesOf(r, newArrivals(r.store)));
    routes.put("productsForYourInterestForDashboard", CatalogEndpoints::forYourInterest);
    routes.put("beTheFirstGrabDashboard", CatalogEndpoints::beTheFirstToGrab);
    routes.put("get-home-pages-settings", CatalogEndpoints::shopHomeSettings);
    routes.put("get-category-products", CatalogEndpoints::categoryProducts);
    routes.put("get-banner-products", CatalogEndpoints::bannerProducts);
    routes.put("productsByCategoryNew", r -> productPage(r, inCategory(inCategory(products(r.store), pathId(r)), r.intParam("sub_category_id", 0))));
    routes.put("brand", r -> Res.ok(Json.obj("status", true, "data", brief(r.store.list("brands")))));
    routes.put("supplier", r -> Res.ok(Json.obj("status", true, "data", brief(r.store.list("suppliers")))));
    routes.put("getInfluencers", CatalogEndpoints::influencers);
    routes.put("productsByBrand", r -> productPage(r, inCategory(by(r, "brand_id"), r.intParam("category_id", 0))));
    routes.put("productsBySupplier", r -> productPage(r, inCategory(by(r, "supplier_id"), r.intParam("category_id", 0))));
    routes.put("productsByInfulencer", r -> productPage(r, inCategory(by(r, "influencer_ids"), r.intParam("category_id", 0))));
    routes.put("productsByBrandCategory", r -> categoriesOf(r, by(r, "brand_id")));
    routes.put("supplierByProductCategory", r -> categoriesOf(r, by(r, "supplier_id")));
    routes.put("infulencerProductCategory", r -> categoriesOf(r, by(r, "influencer_ids")));
    routes.put("getAutoSuggestedTabs", CatalogEndpoints::suggestedTabs);
    routes.put("getAutoSuggestedText", CatalogEndpoints::suggestedText);
    routes.put("SearchProducts", CatalogEndpoints::search);
    routes.put("getProdustsByAutoSuggestedTab", r -> productPage(r, inCategory(products(r.store), pathId(r))));
    routes.put("productDetail", CatalogEndpoints::productDetail);
    routes.put("relatedProducts", CatalogEndpoints::relatedProducts);
    routes.put("addonProducts", CatalogEndpoints::addonProducts);
    routes.put("addToCart", CatalogEndpoints::addToCart);
    routes.put("getMyCart", r -> Res.ok(cartJson(new Ctx(r, false), null)));
    routes.put("addQuantityToCart", r -> changeQuantity(r, 1));
    routes.put("subQuantityToCart", r -> changeQuantity(r, -1));
    routes.put("deleteCart", r -> changeQuantity(r, 0));
    routes.put("deleteAllCart", CatalogEndpoints::deleteAllCart);
    routes.put("getGlobalTax", CatalogEndpoints::globalTax);
    routes.put("CheckOutCart", CatalogEndpoints::checkOutCart);
  }

  // ---------------------------------------------------------------- small helpers

  static JsonObject t(String en, String ar) {
    return Json.obj("en", en, "ar", ar);
  }

  static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> keep) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
    return out;
  }

  static List<Integer> ids(JsonObject o, String key) {
    List<Integer> out = new ArrayList<>();
    JsonElement e = o.get(key);
    if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
    else if (e != null && !e.isJsonNull()) out.add(e.getAsInt());
    return out;
  }

  static int pathId(Req r) {
    try {
      return Integer.parseInt(r.path(0));
    } catch (NumberFormatException e) {
      throw Res.fail(404, "id", "Not found");
    }
  }

  static Res notFound(String what) {
    return Res.error(404, "id", what + " not found");
  }

  /** An error whose message is localized ({"en":..,"ar":..}), in the Res.error shape. */
  static Res fail(int status, String field, JsonElement message) {
    JsonArray errors = new JsonArray();
    errors.add(Json.obj("field", field, "message", message));
    return Res.json(status, Json.obj("status", false, "message", message, "errors", errors));
  }

  /** The texts of a localized value in every language, lower case (for search). */
  static String allTexts(Store s, JsonElement e) {
    StringBuilder b = new StringBuilder();
    for (String l : s.languageCodes) b.append(Json.text(e, l, s).toLowerCase(Locale.ROOT)).append(' ');
    return b.toString();
  }

  static String slug(Store s, JsonObject o) {
    return Json.text(o.get("name"), "en", s).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
  }

  static String now() {
    return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
  }

  /** The country and gender a request is about: its parameters, else the account's, else the merchant's. */
  static int countryOf(Req r) {
    Store.Account a = r.user();
    return r.intParam("country_id", a != null && a.countryId > 0 ? a.countryId : r.store.defaultId("default_country_id"));
  }

  static int genderOf(Req r) {
    Store.Account a = r.user();
    return r.intParam("gender_id", a != null && a.genderId > 0 ? a.genderId : r.store.defaultId("default_gender_id"));
  }

  // ---------------------------------------------------------------- paging

  static <T> List<T> page(List<T> all, int page) {
    int from = Math.min((page - 1) * PAGE_SIZE, all.size());
    return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
  }

  static int pageOf(Req r) {
    return Math.max(1, r.intParam("page", 1));
  }

  static int lastPage(int total) {
    return Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
  }

  /** PaginationUrls: current_page, last_page, per_page, from, to, total and the page links. */
  static JsonObject paging(Req r, int total, int page) {
    int last = lastPage(total);
    String base = "https://" + r.host + r.ex.getRequestURI().getRawPath() + "?page=";
    int from = (page - 1) * PAGE_SIZE + 1;
    boolean any = from <= total;
    return Json.obj("current_page", page, "first_page_url", base + 1, "from", any ? from : null, "last_page", last,
        "last_page_url", base + last, "next_page_url", page < last ? base + (page + 1) : null, "path", base.substring(0, base.length() - 6),
        "per_page", PAGE_SIZE, "prev_page_url", page > 1 ? base + (page - 1) : null, "to", any ? Math.min(page * PAGE_SIZE, total) : null, "total", total);
  }

  // ---------------------------------------------------------------- prices and the caller's cart

  /** One request's view: the cart's account (the caller, else the device's guest), its lines and currency. */
  static final class Ctx {
    final Req r;
    final Store s;
    final Store.Account owner;
    final List<JsonObject> lines;
    final BigDecimal rate;
    final int places;
    final String code;

    Ctx(Req r, boolean create) {
      this.r = r;
      s = r.store;
      Store.Account a = r.user();
      if (a == null && (create || s.guestsByDevice.containsKey(r.device()))) a = s.guest(r.device());
      owner = a;
      lines = a == null ? new ArrayList<>() : s.carts.computeIfAbsent(a.id, k -> new ArrayList<>());
      JsonObject c = s.find("currencies", a != null && a.currencyId > 0 ? a.currencyId : s.defaultId("default_currency_id"));
      rate = c.has("rate") ? c.get("rate").getAsBigDecimal() : BigDecimal.ONE;
      places = Integer.parseInt(Json.str(c, "decimal_places"));
      code = Json.str(c, "code");
    }

    /** A seed amount (merchant currency) in the caller's currency. */
    BigDecimal conv(String amount) {
      return new BigDecimal(amount.isEmpty() ? "0" : amount).multiply(rate).setScale(places, RoundingMode.HALF_UP);
    }

    String str(BigDecimal v) {
      return v.setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    /** Quantity in the cart of a product (variant, child: 0 for any). */
    int inCart(int productId, int variantId, int childId) {
      int q = 0;
      for (JsonObject l : lines) {
        if (Json.num(l, "product_id") == productId && (variantId == 0 || Json.num(l, "product_variant_id") == variantId)
            && (childId == 0 || Json.num(l, "product_variant_child_id") == childId)) q += Json.num(l, "quantity");
      }
      return q;
    }
  }

  /** Seconds left of a product's sale (0 when it has no sale, or it ended). */
  static long timeLeft(JsonObject p) {
    String ends = Json.str(p, "discount_ends_at");
    if (ends.isEmpty() || new BigDecimal(Json.str(p, "discounted_price")).compareTo(new BigDecimal(Json.str(p, "price"))) >= 0) return 0;
    return Math.max(0, Duration.between(LocalDateTime.now(ZoneOffset.UTC), LocalDateTime.parse(ends, TIME)).getSeconds());
  }

  /** {price, discounted_price} of a product or one of its variants: the sale price only while the sale runs. */
  static String[] prices(JsonObject p, JsonObject variant) {
    JsonObject o = variant != null ? variant : p;
    String price = Json.str(o, "price");
    return new String[] {price, timeLeft(p) > 0 ? Json.str(o, "discounted_price") : price};
  }

  // ---------------------------------------------------------------- seed lookups

  static List<JsonObject> products(Store s) {
    return filter(s.list("products"), p -> true);
  }

  static JsonObject product(Store s, int id) {
    return s.find("products", id);
  }

  static List<JsonObject> inCategory(List<JsonObject> products, int categoryId) {
    if (categoryId == 0) return products;
    return products.stream().filter(p -> ids(p, "category_ids").contains(categoryId)).collect(Collectors.toList());
  }

  /** Products whose key (brand_id, supplier_id, influencer_ids) holds the path id. */
  static List<JsonObject> by(Req r, String key) {
    int id = pathId(r);
    return products(r.store).stream().filter(p -> ids(p, key).contains(id)).collect(Collectors.toList());
  }

  static List<JsonObject> newArrivals(Store s) {
    List<JsonObject> out = filter(s.list("products"), p -> Json.num(p, "is_new") == 1);
    out.sort(Comparator.comparingInt((JsonObject p) -> Json.num(p, "id")).reversed());
    return out;
  }

  static List<JsonObject> topCategories(Store s) {
    return filter(s.list("categories"), c -> Json.num(c, "parent_id") == 0);
  }

  static JsonObject variantOf(JsonObject p, int id) {
    for (JsonElement e : p.getAsJsonArray("variants")) if (Json.num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
    return null;
  }

  static JsonObject childOf(JsonObject v, int id) {
    if (v == null || !v.has("children")) return null;
    for (JsonElement e : v.getAsJsonArray("children")) if (Json.num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
    return null;
  }

  // ---------------------------------------------------------------- shapes

  /** [{id, name, image}] (BrandsProductData) of seed entries. */
  static JsonArray brief(JsonArray items) {
    JsonArray out = new JsonArray();
    for (JsonElement e : items) {
      JsonObject o = e.getAsJsonObject();
      out.add(Json.obj("id", Json.num(o, "id"), "name", o.get("name"), "image", Json.str(o, "image")));
    }
    return out;
  }

  /** Category: {id, name, image, custom_banner, slug, sub_category:[{id, name, image}]}. */
  static JsonObject categoryJson(Store s, JsonObject c) {
    JsonArray subs = new JsonArray();
    for (JsonObject sub : filter(s.list("categories"), x -> Json.num(x, "parent_id") == Json.num(c, "id"))) {
      subs.add(Json.obj("id", Json.num(sub, "id"), "name", sub.get("name"), "image", Json.str(sub, "image")));
    }
    return Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "image", Json.str(c, "image"), "custom_banner", null,
        "slug", slug(s, c), "description", "", "sub_category", subs);
  }

  static JsonObject influencerJson(JsonObject i) {
    return Json.obj("id", Json.num(i, "id"), "name", i.get("name"), "profile_img_path", Json.str(i, "image"), "image", Json.str(i, "image"));
  }

  /** Children: a second-level option of a variant, with its own stock. */
  static JsonObject childJson(Ctx c, JsonObject p, JsonObject v, JsonObject ch) {
    int qty = c.inCart(Json.num(p, "id"), Json.num(v, "id"), Json.num(ch, "id"));
    return Json.obj("id", Json.num(ch, "id"), "stock", Json.num(ch, "stock"), "icon", "", "image", "", "product_in_cart_qty", qty,
        "is_selected_in_cart", qty > 0, "variant_name", ch.get("type"), "variant_option_value", ch.get("value"),
        "variant_option_value_type", "text", "variant_option_value_name", ch.get("value"), "variant_type", "text", "variant_chart", new JsonArray());
  }

  /** ProductVariant: a first-level option with its prices, stock, children and the product's size chart. */
  static JsonObject variantJson(Ctx c, JsonObject p, JsonObject v) {
    int pid = Json.num(p, "id");
    int vid = Json.num(v, "id");
    boolean color = v.has("color");
    String[] pr = prices(p, v);
    JsonArray children = new JsonArray();
    if (v.has("children")) for (JsonElement ch : v.getAsJsonArray("children")) children.add(childJson(c, p, v, ch.getAsJsonObject()));
    JsonArray chart = new JsonArray();
    for (JsonElement e : p.getAsJsonArray("variants")) {
      JsonObject o = e.getAsJsonObject();
      if (o.has("chart")) chart.add(Json.obj("option_value_id", Json.num(o, "id"), "option_value_name", o.get("value"), "attributes", o.get("chart")));
    }
    String image = v.has("image") ? Json.str(v, "image") : p.getAsJsonArray("images").get(0).getAsString();
    int qty = c.inCart(pid, vid, 0);
    return Json.obj("id", vid, "product_id", pid, "variant_name", v.get("type"), "variant_option_value", color ? Json.str(v, "color") : v.get("value"),
        "variant_option_value_id", vid, "variant_option_value_name", v.get("value"), "variant_option_value_type", color ? "color" : "text",
        "variant_type", color ? "color" : "text", "icon", color ? image : "", "image", image, "is_children", children.size() > 0,
        "is_selected_in_cart", qty > 0, "product_in_cart_qty", qty, "price", c.str(c.conv(pr[0])), "discounted_price", c.str(c.conv(pr[1])),
        "stock", Json.num(v, "stock"), "children", children, "variant_chart", chart);
  }

  /** The app's Product, with the caller's cart quantities and prices in the caller's currency. */
  static JsonObject productJson(Ctx c, JsonObject p) {
    Store s = c.s;
    int id = Json.num(p, "id");
    String[] pr = prices(p, null);
    BigDecimal price = c.conv(pr[0]);
    BigDecimal disc = c.conv(pr[1]);
    JsonArray images = new JsonArray();
    JsonArray paths = p.getAsJsonArray("images");
    for (int i = 0; i < paths.size(); i++) {
      String path = paths.get(i).getAsString();
      images.add(Json.obj("id", id * 1000 + i, "image_id", id * 1000 + i, "image_name", path.substring(path.lastIndexOf('/') + 1),
          "image_path", path, "image_type", "image", "product_id", id));
    }
    JsonArray variants = new JsonArray();
    for (JsonElement v : p.getAsJsonArray("variants")) variants.add(variantJson(c, p, v.getAsJsonObject()));
    JsonArray categories = new JsonArray();
    for (int cid : ids(p, "category_ids")) {
      JsonObject cat = s.find("categories", cid);
      if (cat != null) categories.add(categoryJson(s, cat));
    }
    JsonArray reviews = new JsonArray();
    double sum = 0;
    boolean rated = false;
    List<JsonObject> written = new ArrayList<>(s.productReviews.getOrDefault(id, List.of()));
    java.util.Collections.reverse(written);
    written.addAll(filter(s.list("product_reviews"), x -> Json.num(x, "product_id") == id));
    for (JsonObject rv : written) {
      Store.Account author = s.accounts.get(Json.num(rv, "user_id"));
      sum += rv.get("rating").getAsDouble();
      rated |= c.owner != null && author == c.owner;
      reviews.add(Json.obj("id", Json.num(rv, "id"), "rating", rv.get("rating").getAsDouble(), "review", rv.get("review"),
          "time", rv.has("time") ? Json.str(rv, "time") : Json.str(rv, "created_at"), "user", author == null ? null : s.userJson(author),
          "order_trx_id", rv.has("order_trx_id") ? Json.str(rv, "order_trx_id") : Json.str(rv, "order_no")));
    }
    String rating = reviews.size() > 0 ? String.format(Locale.ROOT, "%.2f", sum / reviews.size()) : Json.str(p, "rating");
    JsonObject supplier = s.find("suppliers", Json.num(p, "supplier_id"));
    int percentOff = price.signum() == 0 ? 0 : price.subtract(disc).multiply(BigDecimal.valueOf(100)).divide(price, 0, RoundingMode.HALF_UP).intValue();
    int qty = c.inCart(id, 0, 0);
    JsonArray sections = new JsonArray();
    sections.add(Json.obj("title", t("Details", "التفاصيل"), "description", p.get("description")));
    return Json.obj("id", id, "name", p.get("name"), "descriptions", p.get("description"), "about_deal", "", "location", "",
        "sku", Json.str(p, "sku"), "barcode", Json.str(p, "barcode"), "price", c.str(price), "discounted_price", c.str(disc),
        "percent_off", String.valueOf(percentOff), "time_left", timeLeft(p), "available_stock", Json.num(p, "stock"),
        "label", p.has("label") ? p.get("label") : null, "merchant_id", Json.num(p, "merchant_id"),
        "merchant_name", supplier == null ? "" : supplier.get("name"), "brand_id", Json.num(p, "brand_id"),
        "product_have_variants", variants.size() > 0, "product_variants", variants,
        "product_image", paths.get(0).getAsString(), "thumb_image", paths.get(0).getAsString(), "product_images", images,
        "product_in_cart_qty", qty, "product_in_user_cart_count", qty, "cartQuantity", qty,
        "product_saved", c.owner != null && s.savedProducts.getOrDefault(c.owner.id, Set.of()).contains(id),
        "share_url", "https://" + c.r.host + "//product-share/" + id, "product_rating", rating, "is_rated", rated,
        "product_reviews", reviews, "product_categories", categories, "product_sections", sections,
        "is_global_tax_enable", Json.num(p, "is_global_tax_enable"), "product_tax", new JsonArray());
  }

  static JsonArray productsJson(Ctx c, List<JsonObject> products) {
    JsonArray out = new JsonArray();
    for (JsonObject p : products) out.add(productJson(c, p));
    return out;
  }

  /** PaginatedProducts: {pagination_urls, products} for the page asked. */
  static Res productPage(Req r, List<JsonObject> products) {
    int page = pageOf(r);
    return Res.ok(Json.obj("status", true, "pagination_urls", paging(r, products.size(), page), "products", productsJson(new Ctx(r, false), page(products, page))));
  }

  /** PaginatedCategories: {pagination_urls, categories}. */
  static Res categoryPage(Req r, List<JsonObject> categories) {
    int page = pageOf(r);
    JsonArray out = new JsonArray();
    for (JsonObject c : page(categories, page)) out.add(categoryJson(r.store, c));
    return Res.ok(Json.obj("status", true, "pagination_urls", paging(r, categories.size(), page), "categories", out));
  }

  /** GetCategories: {categories} of the top categories that hold any of the products; 404 when none. */
  static Res categoriesOf(Req r, List<JsonObject> products) {
    JsonArray out = new JsonArray();
    for (JsonObject c : topCategories(r.store)) {
      if (!inCategory(products, Json.num(c, "id")).isEmpty()) out.add(categoryJson(r.store, c));
    }
    if (out.size() == 0) return Res.error(404, "category_id", "Data not found");
    return Res.ok(Json.obj("status", true, "categories", out));
  }

  // ---------------------------------------------------------------- sliders, service area, country

  /** SliderPojo {data:[HomeSliderItem]}: type "shop", or "booking"/"salon" for the salon home. Unused ids are 0. */
  static Res sliders(Req r) {
    Store s = r.store;
    String type = r.param("type", "shop").equals("shop") ? "shop" : "salon";
    Ctx c = new Ctx(r, false);
    JsonArray out = new JsonArray();
    for (JsonObject sl : filter(s.list("sliders"), x -> Json.str(x, "type").equals(type))) {
      String image = Json.str(sl, "image");
      JsonObject cat = type.equals("shop") ? s.find("categories", Json.num(sl, "category_id")) : s.find("salon_categories", Json.num(sl, "category_id"));
      JsonObject inf = s.find("influencers", Json.num(sl, "influencer_id"));
      JsonObject p = type.equals("shop") ? product(s, Json.num(sl, "product_id")) : null;
      out.add(Json.obj("id", Json.num(sl, "id"), "type", type, "img_name", image.substring(image.lastIndexOf('/') + 1), "img_path", image,
          "img_type", "image", "title", sl.get("title"), "sub_title", sl.get("sub_title"), "url_type", Json.str(sl, "url_type"),
          "redirect_url", "", "slug", "", "product_id", p == null ? 0 : Json.num(p, "id"), "product", p == null ? null : productJson(c, p),
          "category_id", cat == null ? 0 : Json.num(cat, "id"), "category", cat == null ? null : type.equals("shop") ? categoryJson(s, cat)
              : Json.obj("id", Json.num(cat, "id"), "name", cat.get("name"), "image", Json.str(cat, "image"), "sub_category", new JsonArray()),
          "category_name", cat == null ? "" : cat.get("name"), "influencer_id", inf == null ? 0 : Json.num(inf, "id"),
          "infulencer", inf == null ? null : influencerJson(inf), "influencer_name", inf == null ? "" : inf.get("name"),
          "merchant_id", sl.has("salon_id") ? Json.str(sl, "salon_id") : null));
    }
    return Res.ok(Json.obj("status", true, "data", out));
  }

  static boolean salonMatches(JsonObject salon, int country, int gender, int homeService, int salonCategory) {
    return Json.num(salon, "country_id") == country && ids(salon, "gender_ids").contains(gender)
        && (homeService == 0 || ids(salon, "home_service_ids").contains(homeService))
        && (salonCategory == 0 || Json.num(salon, "salon_category_id") == salonCategory);
  }

  /** {is_salon, is_shop}: salons for the country and gender, suppliers shipping to the country (and the merchant's switches). */
  static Res serviceAvailable(Req r) {
    Store s = r.store;
    int country = countryOf(r);
    int gender = genderOf(r);
    boolean salon = s.setting("is_service").equals("1") && !filter(s.list("salons"), x -> salonMatches(x, country, gender, 0, 0)).isEmpty();
    boolean shop = s.setting("is_shop").equals("1") && !filter(s.list("suppliers"), x -> ids(x, "country_ids").contains(country)).isEmpty();
    return Res.ok(Json.obj("status", true, "is_salon", salon ? 1 : 0, "is_shop", shop ? 1 : 0, "country_id", country, "gender_id", gender));
  }

  /** Moves the account to another country (and its currency); Auth. */
  static Res changeCountry(Req r) {
    Store s = r.store;
    Store.Account a = r.requireUser();
    JsonObject country = s.find("countries", r.intParam("country_id", 0));
    if (country == null) return Res.error(422, "country_id", "The selected country id is invalid.");
    a.countryId = Json.num(country, "id");
    if (s.find("currencies", Json.num(country, "currency_id")) != null) a.currencyId = Json.num(country, "currency_id");
    return Res.ok(s.authJson(a, r.token, a.type.equals("guest") ? 0 : 1, "Country changed successfully"));
  }

  // ---------------------------------------------------------------- salon home

  /** {total_page, data} of one page. */
  static JsonObject salonPage(Req r, JsonArray all) {
    int page = pageOf(r);
    JsonArray data = new JsonArray();
    List<JsonElement> items = new ArrayList<>();
    all.forEach(items::add);
    page(items, page).forEach(data::add);
    return Json.obj("status", true, "total_page", lastPage(all.size()), "current_page", page, "data", data);
  }

  /** CategoryPojo: salon categories that have a salon for the country, gender (and home service). */
  static Res merchantCategories(Req r) {
    Store s = r.store;
    int country = countryOf(r);
    int gender = genderOf(r);
    int homeService = r.intParam("home_service_id", 0);
    JsonArray out = new JsonArray();
    for (JsonObject c : filter(s.list("salon_categories"), x -> true)) {
      if (!filter(s.list("salons"), x -> salonMatches(x, country, gender, homeService, Json.num(c, "id"))).isEmpty()) {
        out.add(Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "image", Json.str(c, "image")));
      }
    }
    return Res.ok(salonPage(r, out));
  }

  /** Service categories that have a service (at the home service given); ids as strings (ServiceCategory). */
  static List<JsonObject> serviceCategoriesFor(Store s, int homeService) {
    return filter(s.list("service_categories"), c -> !filter(s.list("services"),
        x -> Json.num(x, "service_category_id") == Json.num(c, "id") && (homeService == 0 || Json.num(x, "home_service_id") == homeService)).isEmpty());
  }

  static Res serviceCategories(Req r) {
    JsonArray out = new JsonArray();
    for (JsonObject c : serviceCategoriesFor(r.store, r.intParam("home_service_id", 0))) {
      out.add(Json.obj("id", Json.str(c, "id"), "name", c.get("name"), "image", Json.str(c, "image")));
    }
    return Res.ok(salonPage(r, out));
  }

  /** BestSpecialistPojo: specialists of the salons for the country and gender, best rated first. */
  static Res bestSpecialists(Req r) {
    Store s = r.store;
    int country = countryOf(r);
    int gender = genderOf(r);
    List<JsonObject> list = filter(s.list("specialists"), x -> {
      JsonObject salon = s.find("salons", Json.num(x, "salon_id"));
      return salon != null && salonMatches(salon, country, gender, 0, 0);
    });
    list.sort(Comparator.comparingDouble((JsonObject x) -> x.get("rating").getAsDouble()).reversed());
    JsonArray out = new JsonArray();
    for (JsonObject x : list) {
      out.add(Json.obj("id", Json.num(x, "id"), "merchant_id", Json.str(x, "salon_id"), "name", x.get("name"), "image", Json.str(x, "image"),
          "rating", x.get("rating").getAsDouble()));
    }
    return Res.ok(salonPage(r, out));
  }

  static double km(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 6371 * 2 * Math.asin(Math.sqrt(h));
  }

  /** BestSalonPojo: salons for the country, gender (and merchant category), best rated first, with the distance. */
  static Res bestSalons(Req r) {
    Store s = r.store;
    int country = countryOf(r);
    int gender = genderOf(r);
    double lat = Double.parseDouble(r.param("latitude", "0"));
    double lon = Double.parseDouble(r.param("longitude", "0"));
    Store.Account a = r.user();
    List<JsonObject> list = filter(s.list("salons"), x -> salonMatches(x, country, gender, 0, r.intParam("merchant_category_id", 0)));
    list.sort(Comparator.comparingDouble((JsonObject x) -> BookingEndpoints.rating(s, x)[0]).reversed());
    String countryCode = Json.str(s.find("countries", country), "country_code");
    JsonArray out = new JsonArray();
    for (JsonObject x : list) {
      JsonArray homeServices = new JsonArray();
      for (int hs : ids(x, "home_service_ids")) {
        JsonObject h = s.find("home_services", hs);
        if (h != null) homeServices.add(Json.obj("id", Json.str(h, "id"), "name", h.get("name"), "image", Json.str(h, "image")));
      }
      double d = lat == 0 && lon == 0 ? 0 : Math.round(km(lat, lon, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble()) * 10) / 10.0;
      double[] rating = BookingEndpoints.rating(s, x);
      out.add(Json.obj("id", Json.num(x, "id"), "name", x.get("name"), "country_code", countryCode, "logo", Json.str(x, "logo"),
          "image", Json.str(x, "image"), "address", x.get("address"), "rating", rating[0], "rating_count", (int) rating[1],
          "distance", d, "saved", a != null && s.savedSalons.getOrDefault(a.id, Set.of()).contains(Json.num(x, "id")), "home_services", homeServices));
    }
    return Res.ok(salonPage(r, out));
  }

  /** {data: HomeCategoryService}: four tiles, each with the service categories offered at its home service. */
  static Res homepageServices(Req r) {
    Store s = r.store;
    JsonObject data = new JsonObject();
    for (JsonObject slot : filter(s.list("homepage_services"), x -> true)) {
      int n = Json.num(slot, "slot");
      data.add("slider_" + n + "_image", slot.get("image"));
      data.add("slider_" + n + "_title", slot.get("title"));
      data.add("slider_" + n + "_sub_title", slot.get("sub_title"));
      data.add("slider_" + n + "_button_text", slot.get("button_text"));
      JsonArray cats = new JsonArray();
      for (JsonObject c : serviceCategoriesFor(s, Json.num(slot, "home_service_id"))) {
        cats.add(Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "image", Json.str(c, "image"), "is_published", 1, "user_id", 0));
      }
      data.add("service_categories_" + n, cats);
    }
    return Res.ok(Json.obj("status", true, "data", data));
  }

  // ---------------------------------------------------------------- shop home, categories, brands, influencers

  /** {data:{popular_category, shop_by_brand, influencer, all_category}, order}: the category tab's sections. */
  static Res categoryPageData(Req r) {
    Store s = r.store;
    List<JsonObject> popular = filter(s.list("categories"), c -> !inCategory(products(s), Json.num(c, "id")).isEmpty());
    popular.sort(Comparator.comparingInt((JsonObject c) -> inCategory(products(s), Json.num(c, "id")).size()).reversed());
    JsonArray pop = new JsonArray();
    for (JsonObject c : popular.subList(0, Math.min(PAGE_SIZE, popular.size()))) pop.add(categoryJson(s, c));
    JsonArray all = new JsonArray();
    for (JsonObject c : topCategories(s)) all.add(categoryJson(s, c));
    JsonArray brands = brief(s.list("brands"));
    JsonArray influencers = brief(s.list("influencers"));
    JsonObject data = Json.obj("popular_category", pop, "shop_by_brand", brands, "influencer", influencers, "all_category", all);
    JsonArray order = new JsonArray();
    for (JsonElement e : s.list("category_page_sections")) if (data.has(e.getAsString())) order.add(e);
    return Res.ok(Json.obj("status", true, "data", data, "order", order));
  }

  /** {subcategories:[{id, name, image}]} of a category (form field category_id). */
  static Res subCategories(Req r) {
    int id = r.intParam("category_id", 0);
    if (r.store.find("categories", id) == null) return notFound("Category");
    return Res.ok(Json.obj("status", true, "subcategories", categoryJson(r.store, r.store.find("categories", id)).get("sub_category")));
  }

  static Res influencers(Req r) {
    int page = pageOf(r);
    List<JsonObject> all = filter(r.store.list("influencers"), x -> true);
    JsonArray out = new JsonArray();
    for (JsonObject i : page(all, page)) out.add(influencerJson(i));
    return Res.ok(Json.obj("status", true, "pagination_urls", paging(r, all.size(), page), "influencers", out));
  }

  /** {success, product} (BeTheFirstToGrab): products on sale and in stock, the sale ending soonest first. */
  static Res beTheFirstToGrab(Req r) {
    List<JsonObject> list = filter(r.store.list("products"), p -> timeLeft(p) > 0 && Json.num(p, "stock") > 0);
    list.sort(Comparator.comparingLong(CatalogEndpoints::timeLeft));
    JsonArray out = productsJson(new Ctx(r, false), page(list, 1));
    return Res.ok(Json.obj("success", out.size() > 0, "product", out));
  }

  /**
   * Products in stock and not in the caller's cart: those sharing a category with the cart first, then by rating.
   * Both shapes the app reads: {success, product} and {pagination_urls, products}.
   */
  static Res forYourInterest(Req r) {
    Ctx c = new Ctx(r, false);
    Set<Integer> cartCategories = new LinkedHashSet<>();
    for (JsonObject l : c.lines) cartCategories.addAll(ids(product(r.store, Json.num(l, "product_id")), "category_ids"));
    List<JsonObject> list = filter(r.store.list("products"), p -> Json.num(p, "stock") > 0 && c.inCart(Json.num(p, "id"), 0, 0) == 0);
    list.sort(Comparator.comparingInt((JsonObject p) -> ids(p, "category_ids").stream().anyMatch(cartCategories::contains) ? 0 : 1)
        .thenComparing(p -> -Double.parseDouble(Json.str(p, "rating"))));
    int page = pageOf(r);
    JsonArray out = productsJson(c, page(list, page));
    return Res.ok(Json.obj("success", out.size() > 0, "product", out, "pagination_urls", paging(r, list.size(), page), "products", out));
  }

  /** ShopHomePojo: banners and the displayed collections, each sub-collection the first products of its category. */
  static Res shopHomeSettings(Req r) {
    Store s = r.store;
    Ctx c = new Ctx(r, false);
    JsonObject home = s.seed.getAsJsonObject("shop_home");
    JsonArray banners = new JsonArray();
    for (JsonElement e : home.getAsJsonArray("banners")) {
      JsonObject b = e.getAsJsonObject();
      banners.add(Json.obj("id", Json.num(b, "id"), "image", Json.str(b, "image"), "text_color", Json.str(b, "text_color"),
          "banner_height", Json.str(b, "banner_height"), "main_title", b.get("main_title"), "sub_title", b.get("sub_title"),
          "button_text", b.get("button_text"), "products", b.get("product_ids")));
    }
    JsonArray collections = new JsonArray();
    for (JsonElement e : home.getAsJsonArray("collections")) {
      JsonObject col = e.getAsJsonObject();
      JsonArray subs = new JsonArray();
      for (JsonElement x : col.getAsJsonArray("sub")) {
        JsonObject sub = x.getAsJsonObject();
        subs.add(Json.obj("name", sub.get("name"), "category_id", Json.num(sub, "category_id"),
            "products", productsJson(c, page(inCategory(products(s), Json.num(sub, "category_id")), 1))));
      }
      collections.add(Json.obj("name", col.get("name"), "is_display", Json.str(col, "is_display"), "sub_products", subs));
    }
    return Res.ok(Json.obj("status", true, "data", Json.obj("is_banner_show", Json.str(home, "is_banner_show"), "banners", banners, "collection_products", collections)));
  }

  /** RivaProductPojo: the top categories that have products, each with its first products. */
  static Res categoryProducts(Req r) {
    Ctx c = new Ctx(r, false);
    JsonArray out = new JsonArray();
    for (JsonObject cat : topCategories(r.store)) {
      List<JsonObject> list = inCategory(products(r.store), Json.num(cat, "id"));
      if (!list.isEmpty()) out.add(Json.obj("id", Json.num(cat, "id"), "name", cat.get("name"), "image", Json.str(cat, "image"), "products", productsJson(c, page(list, 1))));
    }
    return Res.ok(Json.obj("status", true, "data", out));
  }

  /** PaginatedProducts of a home banner's products (query id = the banner's id). */
  static Res bannerProducts(Req r) {
    int id = r.intParam("id", 0);
    for (JsonElement e : r.store.seed.getAsJsonObject("shop_home").getAsJsonArray("banners")) {
      JsonObject b = e.getAsJsonObject();
      if (Json.num(b, "id") != id) continue;
      List<JsonObject> list = new ArrayList<>();
      for (int pid : ids(b, "product_ids")) if (product(r.store, pid) != null) list.add(product(r.store, pid));
      return productPage(r, list);
    }
    return notFound("Banner");
  }

  // ---------------------------------------------------------------- search

  /** Products where every word of searchable_val is in a name (product, brand, category), or the barcode or SKU equals it. */
  static List<JsonObject> searchProducts(Store s, String query) {
    String q = query.trim().toLowerCase(Locale.ROOT);
    if (q.isEmpty()) return products(s);
    String[] words = q.split("\\s+");
    return products(s).stream().filter(p -> {
      if (Json.str(p, "barcode").equalsIgnoreCase(q) || Json.str(p, "sku").equalsIgnoreCase(q)) return true;
      StringBuilder hay = new StringBuilder(allTexts(s, p.get("name")));
      JsonObject brand = s.find("brands", Json.num(p, "brand_id"));
      if (brand != null) hay.append(allTexts(s, brand.get("name")));
      for (int cid : ids(p, "category_ids")) if (s.find("categories", cid) != null) hay.append(allTexts(s, s.find("categories", cid).get("name")));
      for (String w : words) if (!hay.toString().contains(w)) return false;
      return true;
    }).collect(Collectors.toList());
  }

  static Res search(Req r) {
    return productPage(r, searchProducts(r.store, r.param("searchable_val", "")));
  }

  /** Categories whose name holds the text (the top ones for no text), as suggestions with ids (tabs). */
  static List<JsonObject> matchingCategories(Store s, String q) {
    String text = q.trim().toLowerCase(Locale.ROOT);
    if (text.isEmpty()) return topCategories(s);
    return filter(s.list("categories"), c -> allTexts(s, c.get("name")).contains(text));
  }

  static Res suggestedTabs(Req r) {
    JsonArray out = new JsonArray();
    for (JsonObject c : matchingCategories(r.store, r.param("searchable_val", ""))) out.add(Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "image", Json.str(c, "image")));
    return Res.ok(out);
  }

  /** Matching categories (with ids, loaded by tab) and matching product names (no id, searched as text), at most 10. */
  static Res suggestedText(Req r) {
    String q = r.param("searchable_val", "");
    JsonArray out = new JsonArray();
    if (q.isBlank()) return Res.ok(out);
    for (JsonObject c : matchingCategories(r.store, q)) out.add(Json.obj("id", Json.num(c, "id"), "name", c.get("name"), "image", Json.str(c, "image")));
    String text = q.trim().toLowerCase(Locale.ROOT);
    for (JsonObject p : products(r.store)) {
      if (out.size() >= 10) break;
      if (allTexts(r.store, p.get("name")).contains(text)) out.add(Json.obj("id", null, "name", p.get("name"), "image", p.getAsJsonArray("images").get(0).getAsString()));
    }
    return Res.ok(out);
  }

  // ---------------------------------------------------------------- product details

  static Res productDetail(Req r) {
    JsonObject p = product(r.store, pathId(r));
    return p == null ? notFound("Product") : Res.ok(productJson(new Ctx(r, false), p));
  }

  /** Other products of the same top category or brand, same category first. */
  static Res relatedProducts(Req r) {
    JsonObject p = product(r.store, pathId(r));
    if (p == null) return notFound("Product");
    List<Integer> cats = ids(p, "category_ids");
    List<JsonObject> list = filter(r.store.list("products"), x -> Json.num(x, "id") != Json.num(p, "id")
        && (Json.num(x, "brand_id") == Json.num(p, "brand_id") || ids(x, "category_ids").contains(cats.get(0))));
    list.sort(Comparator.comparingInt(x -> ids(x, "category_ids").contains(cats.get(0)) ? 0 : 1));
    return productPage(r, list);
  }

  /** AddOnPojo {categories:[{category_id, category_name, products}]}: the product's add-ons by their first category. */
  static Res addonProducts(Req r) {
    Store s = r.store;
    JsonObject p = product(s, pathId(r));
    if (p == null) return notFound("Product");
    Ctx c = new Ctx(r, false);
    JsonArray out = new JsonArray();
    for (int addonId : ids(p, "addon_ids")) {
      JsonObject a = product(s, addonId);
      JsonObject cat = s.find("categories", ids(a, "category_ids").get(0));
      JsonObject group = null;
      for (JsonElement g : out) if (Json.num(g.getAsJsonObject(), "category_id") == Json.num(cat, "id")) group = g.getAsJsonObject();
      if (group == null) {
        group = Json.obj("category_id", Json.num(cat, "id"), "category_name", cat.get("name"), "products", new JsonArray());
        out.add(group);
      }
      group.getAsJsonArray("products").add(productJson(c, a));
    }
    return Res.ok(Json.obj("status", true, "categories", out));
  }

  // ---------------------------------------------------------------- cart
  // A line in Store.carts: {id, product_id, product_variant_id, product_variant_child_id (0 for none), quantity,
  // addon_ids, merchant_id (the supplier), device_id, created_at, updated_at}. One merchant per cart.

  static synchronized int nextLineId(Store s) {
    return ++LINE_IDS.computeIfAbsent(s, k -> new int[1])[0];
  }

  /** Unit price of a line's product or variant (sale price while the sale runs), in the caller's currency. */
  static BigDecimal unit(Ctx c, JsonObject line, boolean sale) {
    JsonObject p = product(c.s, Json.num(line, "product_id"));
    String[] pr = prices(p, variantOf(p, Json.num(line, "product_variant_id")));
    return c.conv(sale ? pr[1] : pr[0]);
  }

  /** A line's amount: unit x quantity plus each add-on once (as the cart screen adds them). */
  static BigDecimal amount(Ctx c, JsonObject line, boolean sale) {
    BigDecimal sum = unit(c, line, sale).multiply(BigDecimal.valueOf(Json.num(line, "quantity")));
    for (int a : ids(line, "addon_ids")) {
      String[] pr = prices(product(c.s, a), null);
      sum = sum.add(c.conv(sale ? pr[1] : pr[0]));
    }
    return sum;
  }

  static int stockOf(JsonObject p, JsonObject variant, JsonObject child) {
    return child != null ? Json.num(child, "stock") : variant != null ? Json.num(variant, "stock") : Json.num(p, "stock");
  }

  /** A cart line (getCarts.Cart); product_amount is the unit price, which the cart summary multiplies by the quantity. */
  static JsonObject lineJson(Ctx c, JsonObject line) {
    JsonObject p = product(c.s, Json.num(line, "product_id"));
    JsonObject v = variantOf(p, Json.num(line, "product_variant_id"));
    JsonObject ch = childOf(v, Json.num(line, "product_variant_child_id"));
    int id = Json.num(line, "id");
    JsonArray addons = new JsonArray();
    List<Integer> addonIds = ids(line, "addon_ids");
    for (int i = 0; i < addonIds.size(); i++) {
      JsonObject a = product(c.s, addonIds.get(i));
      String[] pr = prices(a, null);
      addons.add(Json.obj("id", id * 100 + i + 1, "product_id", Json.num(a, "id"), "product_variant_id", 0, "product_variant_child_id", 0,
          "price", c.str(c.conv(pr[0])), "discounted_price", c.str(c.conv(pr[1])), "customers_cart_quantity", 1, "purchase_qty", 1,
          "product_amount", c.str(c.conv(pr[1])), "merchant_id", Json.num(a, "merchant_id"), "is_global_tax_enable", Json.num(a, "is_global_tax_enable"),
          "product_tax", new JsonArray(), "addons", new JsonArray(), "product", productJson(c, a)));
    }
    return Json.obj("id", id, "product_id", Json.num(p, "id"), "customers_cart_quantity", Json.num(line, "quantity"), "purchase_qty", Json.num(line, "quantity"),
        "message", null, "product", productJson(c, p), "product_variant", v == null ? null : variantJson(c, p, v),
        "product_variant_child", ch == null ? null : childJson(c, p, v, ch), "product_variant_id", Json.num(line, "product_variant_id"),
        "product_variant_child_id", Json.num(line, "product_variant_child_id"), "price", c.str(unit(c, line, false)),
        "discounted_price", c.str(unit(c, line, true)), "product_amount", c.str(unit(c, line, true)), "merchant_id", Json.num(line, "merchant_id"),
        "is_global_tax_enable", Json.num(p, "is_global_tax_enable"), "product_tax", new JsonArray(), "addons", addons);
  }

  /** MyCart / AddSubQuantityToCart: {carts, discount ("0" for none), total_price, cart_items_count[, message]}. */
  static JsonObject cartJson(Ctx c, JsonElement message) {
    JsonArray lines = new JsonArray();
    BigDecimal total = BigDecimal.ZERO;
    BigDecimal full = BigDecimal.ZERO;
    for (JsonObject l : c.lines) {
      lines.add(lineJson(c, l));
      total = total.add(amount(c, l, true));
      full = full.add(amount(c, l, false));
    }
    BigDecimal discount = full.subtract(total);
    return Json.obj("status", true, "message", message, "carts", lines, "discount", discount.signum() == 0 ? "0" : c.str(discount),
        "total_price", c.str(total), "cart_items_count", c.lines.size(), "currency", c.code);
  }

  /** The caller's line of the path id, else a 404. */
  static JsonObject line(Ctx c) {
    int id = pathId(c.r);
    for (JsonObject l : c.lines) if (Json.num(l, "id") == id) return l;
    throw new Res.Fail(fail(404, "id", t("This item is no longer in your cart.", "هذا المنتج لم يعد في سلتك.")));
  }

  /** "Out of stock", or how many more can be had (left: stock minus what the cart holds already). */
  static JsonObject stockMessage(int left) {
    return left <= 0 ? t("No more of this item is in stock.", "لا يتوفر مخزون إضافي من هذا المنتج.")
        : t("Only " + left + " more of this item in stock.", "المتوفر من هذا المنتج " + left + " فقط.");
  }

  /**
   * Adds a product (variant, child variant, add-ons addon[i][product_id], customers_cart_quantity) to the caller's
   * cart, or raises the quantity of the same line. 403 (is_merchant_duplicate 1) when the cart holds another
   * merchant's items; 422 for a missing choice or too little stock.
   */
  static Res addToCart(Req r) {
    Store s = r.store;
    Ctx c = new Ctx(r, true);
    JsonObject p = product(s, r.intParam("product_id", 0));
    if (p == null) return fail(422, "product_id", t("This product is not available.", "هذا المنتج غير متاح."));
    int vid = r.intParam("product_variant_id", 0);
    int cid = r.intParam("product_variant_child_id", 0);
    JsonObject v = variantOf(p, vid);
    JsonObject ch = childOf(v, cid);
    if (p.getAsJsonArray("variants").size() > 0 && v == null) return fail(422, "product_variant_id", t("Please select a variant.", "يرجى اختيار أحد الخيارات."));
    if (v == null && vid != 0) return fail(422, "product_variant_id", t("This variant is not available.", "هذا الخيار غير متاح."));
    if (v != null && v.has("children") && ch == null) return fail(422, "product_variant_child_id", t("Please select an option.", "يرجى اختيار أحد الخيارات الفرعية."));
    List<Integer> addons = new ArrayList<>();
    for (String key : r.body.keySet()) {
      Matcher m = ADDON.matcher(key);
      if (m.matches()) addons.add(Integer.parseInt(r.param(key, "0")));
    }
    for (int a : addons) {
      if (!ids(p, "addon_ids").contains(a)) return fail(422, "addon", t("This add-on is not available for this product.", "هذه الإضافة غير متاحة لهذا المنتج."));
    }
    int merchant = Json.num(p, "merchant_id");
    if (!c.lines.isEmpty() && Json.num(c.lines.get(0), "merchant_id") != merchant) {
      JsonObject other = s.find("suppliers", Json.num(c.lines.get(0), "merchant_id"));
      JsonObject message = new JsonObject();
      for (String l : s.languageCodes) {
        message.addProperty(l, l.equals("ar")
            ? "سلتك تحتوي على منتجات من " + Json.text(other.get("name"), l, s) + ". هل تريد إفراغ السلة وإضافة هذا المنتج؟"
            : "Your cart has items from " + Json.text(other.get("name"), l, s) + ". Empty the cart and add this item?");
      }
      JsonArray errors = new JsonArray();
      errors.add(Json.obj("field", "product_id", "message", message, "merchant_id", Json.num(other, "id"), "is_merchant_duplicate", 1, "merchant_name", other.get("name")));
      return Res.json(403, Json.obj("status", false, "message", message, "errors", errors));
    }
    int qty = Math.max(1, r.intParam("customers_cart_quantity", 1));
    int left = stockOf(p, v, ch) - c.inCart(Json.num(p, "id"), vid, cid);
    if (qty > left) return fail(422, "product_id", stockMessage(left));
    JsonObject line = null;
    for (JsonObject l : c.lines) {
      if (Json.num(l, "product_id") == Json.num(p, "id") && Json.num(l, "product_variant_id") == vid && Json.num(l, "product_variant_child_id") == cid
          && ids(l, "addon_ids").equals(addons)) line = l;
    }
    if (line == null) {
      line = Json.obj("id", nextLineId(s), "product_id", Json.num(p, "id"), "product_variant_id", vid, "product_variant_child_id", cid, "quantity", 0,
          "addon_ids", addons, "merchant_id", merchant, "device_id", r.param("device_id", r.device()), "created_at", now());
      c.lines.add(line);
    }
    line.addProperty("quantity", Json.num(line, "quantity") + qty);
    line.addProperty("updated_at", now());
    JsonObject supplier = s.find("suppliers", merchant);
    JsonObject cart = Json.obj("id", Json.num(line, "id"), "customer_id", c.owner.id, "customers_cart_quantity", Json.num(line, "quantity"),
        "customers_cart_date_added", Json.str(line, "created_at"), "device_id", Json.str(line, "device_id"), "final_price", c.str(amount(c, line, true)),
        "is_expired", 0, "is_guest", c.owner.type.equals("guest") ? 1 : 0, "is_order", 0, "product_id", Json.num(p, "id"),
        "product_variant_id", vid == 0 ? null : vid, "product_variant_child_id", cid == 0 ? null : cid,
        "created_at", Json.str(line, "created_at"), "updated_at", Json.str(line, "updated_at"));
    return Res.ok(Json.obj("status", true, "message", t("Item added to your cart.", "تمت إضافة المنتج إلى سلتك."), "cart", cart,
        "cart_items_count", c.lines.size(), "merchant_id", String.valueOf(merchant), "is_merchant_duplicate", 0, "merchant_name", supplier.get("name")));
  }

  /** +1 or -1 on a line (at 0 it goes), or 0: remove it; the whole cart back. 403 when stock runs out. */
  static Res changeQuantity(Req r, int step) {
    Ctx c = new Ctx(r, false);
    JsonObject l = line(c);
    int qty = Json.num(l, "quantity") + step;
    if (step > 0) {
      JsonObject p = product(c.s, Json.num(l, "product_id"));
      JsonObject v = variantOf(p, Json.num(l, "product_variant_id"));
      int left = stockOf(p, v, childOf(v, Json.num(l, "product_variant_child_id")))
          - c.inCart(Json.num(p, "id"), Json.num(l, "product_variant_id"), Json.num(l, "product_variant_child_id"));
      if (left < step) return fail(403, "quantity", t("Maximum quantity selected: no more in stock.", "تم اختيار الحد الأقصى: لا يوجد مخزون إضافي."));
    }
    if (step == 0 || qty <= 0) c.lines.remove(l);
    else {
      l.addProperty("quantity", qty);
      l.addProperty("updated_at", now());
    }
    JsonObject message = step == 0 || qty <= 0 ? t("Item removed from your cart.", "تمت إزالة المنتج من سلتك.") : t("Cart updated.", "تم تحديث السلة.");
    return Res.ok(cartJson(c, message));
  }

  static Res deleteAllCart(Req r) {
    Ctx c = new Ctx(r, false);
    int n = c.lines.size();
    c.lines.clear();
    return Res.ok(Json.obj("status", true, "message", t("All items were removed from your cart.", "تمت إزالة جميع المنتجات من سلتك."), "cleared_items", n));
  }

  /** The seed's taxes on an amount: GlobalTaxData rows. */
  static JsonArray taxes(Ctx c, BigDecimal taxable, int quantity, int merchant) {
    JsonArray out = new JsonArray();
    for (JsonObject tx : filter(c.s.list("taxes"), x -> true)) {
      String value = Json.str(tx, "value");
      BigDecimal amount = Json.str(tx, "type").equals("percentage")
          ? taxable.multiply(new BigDecimal(value)).divide(BigDecimal.valueOf(100), c.places, RoundingMode.HALF_UP)
          : c.conv(value).multiply(BigDecimal.valueOf(quantity));
      out.add(Json.obj("id", Json.num(tx, "id"), "tax_id", Json.num(tx, "id"), "merchant_id", merchant, "tax_name", tx.get("name"), "name", tx.get("name"),
          "tax_type", Json.str(tx, "type"), "type", Json.str(tx, "type"), "tax_value", value, "value", value, "amount", value, "qnt", quantity,
          "user_total", c.str(amount), "user_tax_amount", c.str(amount)));
    }
    return out;
  }

  /** Taxable amount and quantity of the cart lines (products with is_global_tax_enable 1). */
  static BigDecimal[] taxable(Ctx c, List<JsonObject> lines) {
    BigDecimal sum = BigDecimal.ZERO;
    int qty = 0;
    for (JsonObject l : lines) {
      if (Json.num(product(c.s, Json.num(l, "product_id")), "is_global_tax_enable") != 1) continue;
      sum = sum.add(amount(c, l, true));
      qty += Json.num(l, "quantity");
    }
    return new BigDecimal[] {sum, BigDecimal.valueOf(qty)};
  }

  /** {data:[GlobalTaxData]}: tax on the caller's taxable cart lines (on sub_total when the cart is empty). */
  static Res globalTax(Req r) {
    Ctx c = new Ctx(r, false);
    BigDecimal[] base = c.lines.isEmpty() ? new BigDecimal[] {new BigDecimal(r.param("sub_total", "0").replace(",", "")), BigDecimal.ONE} : taxable(c, c.lines);
    int merchant = c.lines.isEmpty() ? r.intParam("merchant_id", 0) : Json.num(c.lines.get(0), "merchant_id");
    return Res.ok(Json.obj("status", true, "data", taxes(c, base[0], base[1].intValue(), merchant)));
  }

  /**
   * Checks the cart lines sent (all when none) against stock and prices them: PostCheckOut with the carts, cart_bill,
   * discount, delivery_fee (seed), globalTax, total_amount and check_out_currency. 422 with item_id per short line.
   */
  static Res checkOutCart(Req r) {
    Ctx c = new Ctx(r, false);
    if (c.owner == null || c.owner.type.equals("guest")) return fail(403, "user", t("Please log in to check out.", "يرجى تسجيل الدخول لإتمام الطلب."));
    JsonObject body = r.jsonObject();
    Set<Integer> sent = new LinkedHashSet<>();
    if (body.has("carts")) for (JsonElement e : body.getAsJsonArray("carts")) sent.add(Json.num(e.getAsJsonObject(), "id"));
    List<JsonObject> lines = c.lines.stream().filter(l -> sent.isEmpty() || sent.contains(Json.num(l, "id"))).collect(Collectors.toList());
    if (lines.isEmpty()) return fail(422, "carts", t("Your cart is empty.", "سلتك فارغة."));
    JsonArray errors = new JsonArray();
    for (JsonObject l : lines) {
      JsonObject p = product(c.s, Json.num(l, "product_id"));
      JsonObject v = variantOf(p, Json.num(l, "product_variant_id"));
      int stock = stockOf(p, v, childOf(v, Json.num(l, "product_variant_child_id")));
      int wanted = c.inCart(Json.num(p, "id"), Json.num(l, "product_variant_id"), Json.num(l, "product_variant_child_id"));
      if (wanted > stock) errors.add(Json.obj("field", "quantity", "message", stock <= 0 ? stockMessage(0)
          : t("Only " + stock + " in stock: please lower the quantity.", "المتوفر " + stock + " فقط: يرجى تقليل الكمية."), "item_id", Json.num(l, "id")));
    }
    if (errors.size() > 0) return Res.json(422, Json.obj("status", false, "message", errors.get(0).getAsJsonObject().get("message"), "errors", errors));
    JsonArray carts = new JsonArray();
    BigDecimal bill = BigDecimal.ZERO;
    BigDecimal full = BigDecimal.ZERO;
    for (JsonObject l : lines) {
      carts.add(lineJson(c, l));
      bill = bill.add(amount(c, l, true));
      full = full.add(amount(c, l, false));
    }
    BigDecimal[] base = taxable(c, lines);
    int merchant = Json.num(lines.get(0), "merchant_id");
    JsonArray tax = base[0].signum() > 0 ? taxes(c, base[0], base[1].intValue(), merchant) : new JsonArray();
    BigDecimal taxTotal = BigDecimal.ZERO;
    for (JsonElement e : tax) taxTotal = taxTotal.add(new BigDecimal(Json.str(e.getAsJsonObject(), "user_total")));
    BigDecimal delivery = c.conv(Json.str(c.s.seed, "delivery_fee"));
    BigDecimal total = bill.add(taxTotal).add(delivery);
    String discount = full.subtract(bill).signum() == 0 ? "0" : c.str(full.subtract(bill));
    JsonObject out = body.deepCopy();
    out.addProperty("success", true);
    out.add("carts", carts);
    out.addProperty("cart_bill", c.str(bill));
    out.addProperty("total_price", c.str(bill));
    out.addProperty("discount", discount);
    out.addProperty("delivery_fee", c.str(delivery));
    out.addProperty("total_amount", c.str(total));
    out.add("globalTax", tax);
    out.addProperty("is_global_tax_enable", tax.size() > 0 ? 1 : 0);
    out.addProperty("Currency", c.code);
    out.addProperty("PaidCurrency", c.code);
    out.addProperty("PaidCurrencyValue", c.rate.toPlainString());
    if (!out.has("merchant_id") || Json.str(out, "merchant_id").isEmpty()) out.addProperty("merchant_id", Json.str(c.s.seed, "merchant_id"));
    out.add("check_out_currency", Json.obj("cart_bill", c.str(bill), "currency_code", c.code, "delivery_fee", c.str(delivery), "discount", discount,
        "total_amount", c.str(total)));
    out.add("errors", new JsonArray());
    return Res.ok(out);
  }
}
