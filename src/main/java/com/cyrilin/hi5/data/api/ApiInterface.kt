/*
 * Declares the backend's HTTP endpoints as one Retrofit interface, which Retrofit turns into a
 * proxy that builds each request from the annotations. Paths with or without the version prefix
 * are relative, so they resolve against the base URL given to the Retrofit instance. Three return
 * styles are mixed: Observable or Single of Response<T> need an RxJava 2 call adapter and deliver
 * every HTTP status as a Response, suspend functions return the parsed body and throw on a non-2xx
 * status, and Call<ResponseBody> leaves parsing and closing the raw body to the caller. Most
 * methods add merchant_id with a default of "186": as a query parameter on GET and as a form field
 * on form-encoded requests.
 */
package com.cyrilin.hi5.data.api

import com.google.gson.JsonElement
import com.cyrilin.hi5.data.model.AddOnPojo
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.GenderPojo
import com.cyrilin.hi5.data.model.addQuantityToCart.AddSubQuantityToCart
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.brand.BrandProduct
import com.cyrilin.hi5.data.model.categories.PaginatedCategories
import com.cyrilin.hi5.data.model.checkOut.ConfirmOrderResponse
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.countries.Countries
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.getAutoSuggestedTabs.AutoSuggestedText
import com.cyrilin.hi5.data.model.getCarts.MyCart
import com.cyrilin.hi5.data.model.grab.BeTheFirstToGrab
import com.cyrilin.hi5.data.model.influencers.PaginatedInfluencers
import com.cyrilin.hi5.data.model.languageString.TranslationStringItem
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.merchant.CreateMerchant
import com.cyrilin.hi5.data.model.merchant.MerchantUser
import com.cyrilin.hi5.data.model.my_orders.MyOrders
import com.cyrilin.hi5.data.model.newArrival.NewArrial
import com.cyrilin.hi5.data.model.notification.PaginatedNotification
import com.cyrilin.hi5.data.model.notification_settings.MyNotificationSetting
import com.cyrilin.hi5.data.model.onBoarding.OnBoardingItem
import com.cyrilin.hi5.data.model.page_desc.PageDetails
import com.cyrilin.hi5.data.model.products.PaginatedProducts
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.salon.PaginatedSalon
import com.cyrilin.hi5.data.model.shippingAddress.ShippingAddress
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchant
import com.cyrilin.hi5.data.model.socialLinks.SocialLinks
import com.cyrilin.hi5.data.model.user.Auth
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Default arguments work because Kotlin callers reach these methods through generated
 * default-argument helpers that pass the full parameter list to the proxy; Java callers get no
 * defaults and must pass every argument, merchant_id included.
 */
interface ApiInterface {


    /**
     * langCode is sent unchanged as the Accept-Language header. The reply is read straight into an
     * ArrayList, so the body's root must deserialize as a list.
     */
    @GET("languageString01")
    fun languagesString(@Header("Accept-Language") langCode: String,@Query("merchant_id") merchant_id: String="186"): Observable<Response<ArrayList<TranslationStringItem>>>

    @GET("country")
    fun country(@Header("Accept-Language") langCode: String,@Query("merchant_id") merchant_id: String="186"): Observable<Response<Countries>>

    @FormUrlEncoded
    @POST("changeCountry")
    fun changeCountry(@FieldMap map: HashMap<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST(version+"checkPaymentStatus")
    fun checkPaymentStatus(@Header("Authorization") token: String, @FieldMap map: Map<String, @JvmSuppressWildcards Any?>,@Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The Int id is inserted into the path, so id 42 requests hideNotification/42?merchant_id=186.
     * readNotification below builds its URL the same way.
     */
    @GET("hideNotification/{id}")
    fun hideNotification(@Path("id") id:Int,@Query("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @GET("SeenUnseenNotification/{id}")
    fun readNotification(@Path("id") id:Int,@Query("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    /**
     * The literal null segment is fixed, so the page is chosen only by the map's entries. These go
     * into the query string ahead of merchant_id, in the map's own iteration order.
     */
    @GET("page/null")
    fun getPageDetailsFromSlug(@Header("Accept-Language") langCode: String,@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): Observable<Response<PageDetails>>

    /**
     * The names are crossed: the first argument (named id) fills {slug}, and the second (named
     * merchant_id, default "186") fills {id}. So merchantPageWebView("terms") requests
     * merchantPage/terms/186. Path values are URL-encoded, so a slash in the slug goes out as %2F
     * instead of opening a new segment.
     */
    @GET("merchantPage/{slug}/{id}")
    fun merchantPageWebView(@Path("slug") id: String,@Path("id") merchant_id: String="186"): Observable<Response<PageDetails>>

    @FormUrlEncoded
    @POST("MyNotificationSetting")
    fun setNotificationSetting(@FieldMap map: Map<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<MyNotificationSetting>>

    /**
     * As a suspend function it returns the deserialized body directly. A non-2xx status is thrown
     * as retrofit2.HttpException and a network failure as an IOException, so callers must catch
     * both; the other suspend methods behave the same way.
     */
    @GET("getMySavedSalon")
    suspend fun getMySavedSalonPaging(@QueryMap mapString: HashMap<String, String>, @Query("merchant_id") merchant_id: String="186"): PaginatedSalon

    @GET("GetMyNotificationSetting")
    fun getNotificationSetting(@Query("merchant_id") merchant_id: String="186"): Observable<Response<MyNotificationSetting>>

    @GET("getMenu")
    fun getMenu(@Query("merchant_id") merchant_id: String="186"): Observable<Response<GetMenu>>

    /**
     * The slug is part of the literal path, so merchant_id is appended after it:
     * page/null?slug=more_about_cyrilin&merchant_id=186.
     */
    @GET("page/null?slug=more_about_cyrilin")
    fun getMoreMenu(@Query("merchant_id") merchant_id: String="186"): Observable<Response<GetMenu>>

    @GET("SearchProducts")
    suspend fun searchProducts(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedProducts

    @GET("popularCategories")
     suspend fun getPopularCategories(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedCategories

    @GET("categoryOfTheMonthForDashboard")
    suspend fun getCategoryOfTheMonth(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedCategories


    /**
     * Returns the same BrandProduct model as getSupplierProduct, so both endpoints must answer in
     * that shape for parsing to succeed.
     */
    @GET("brand")
    fun getBrandProducts(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):Observable<Response<BrandProduct>>

    @GET("supplier")
    fun getSupplierProduct(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):Observable<Response<BrandProduct>>

    @GET("getInfluencers")
    suspend fun getInfluencers(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedInfluencers

    @GET
    fun getMerchantSetting(@Url url: String,@Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    @FormUrlEncoded
    @POST("forgotPassword")
    fun forgotPassword(@FieldMap map: HashMap<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @FormUrlEncoded
    @POST("changePassword")
    fun changePassword(@FieldMap map: HashMap<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @GET("gender")
    fun getGender(@Query("merchant_id") merchant_id: String="186"): Observable<Response<GenderPojo>>

    @GET("onBoarding")
    fun onBoardingList(@Query("merchant_id") merchant_id: String="186"):Observable<Response<ArrayList<OnBoardingItem>>>

    @GET("productsBySupplier/{id}")
    suspend fun supplierBProducts(@Path("id") id: String, @QueryMap paramMap: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedProducts

    @GET("relatedProducts/{id}")
    fun getPaginatedRelatedProducts(@Path("id") id: String,@Query("merchant_id") merchant_id: String="186"): Observable<Response<PaginatedProducts>>

    @GET("shippingAddress")
    fun getShippingAddress(@Query("merchant_id") merchant_id: String="186"):Observable<Response<ShippingAddress>>

    @FormUrlEncoded
    @POST("newShippingAddress")
    fun postAddress(@FieldMap map: HashMap<String, String>,@Field("merchant_id") merchant_id: String="186"):Observable<Response<GeneralResponse>>

    @FormUrlEncoded
    @POST("selectAddress")
    fun selectedAddress(@FieldMap map: HashMap<String, String>,@Field("merchant_id") merchant_id: String="186"):Observable<Response<GeneralResponse>>

    /**
     * Neither a body nor merchant_id is sent; only the id in the path identifies the address.
     */
    @DELETE("deleteAddress/{id}")
    fun deleteAddress(@Path("id") id: String):Observable<Response<GeneralResponse>>

    /**
     * The PostCheckOut object is written as the request body by the registered converter, and the
     * reply is parsed back into the same type. This request adds no merchant_id parameter.
     */
    @POST("CheckOutCart")
    fun checkOutCart(@Body map: PostCheckOut):Observable<Response<PostCheckOut>>

    @GET("beTheFirstGrabDashboard")
    fun beTheFirstGrab(@QueryMap mapString: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):Observable<Response<BeTheFirstToGrab>>

    /**
     * getPaginatedProducts, newArrivalProductsCate and newArrivalProducts all call
     * newArrivalProducts1. This one takes no query map, so merchant_id is the only parameter sent,
     * and the result comes as an Observable rather than a suspend result.
     */
    @GET("newArrivalProducts1")
    fun getPaginatedProducts(@Query("merchant_id") merchant_id: String="186"):Observable<Response<PaginatedProducts>>

    @GET("newArrivalProducts1")
    suspend fun newArrivalProductsCate(@QueryMap mapString: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    /**
     * The Authorization header is passed explicitly. The token string is sent exactly as given, so
     * any scheme prefix must already be part of it.
     */
    @GET("newArrivalProductsForDashboard")
    fun getNewArrivalProducts(@Header("Authorization") token: String,@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):Observable<Response<NewArrial>>

    @GET("productDetail/{id}")
    fun productDetailById(@Path("id") id: String,@Query("merchant_id") merchant_id: String="186"):Observable<Response<Product>>

    @GET("appControls")
    fun appControlsList(@Query("merchant_id") merchant_id: String="186"):Observable<Response<AppControls>>

    @GET("languages")
    fun languages(@Query("merchant_id") merchant_id: String="186"):Observable<Response<ArrayList<LanguagesListItem>>>

    @GET("getProfile")
    fun getProfile(@Query("merchant_id") merchant_id: String="186"):Observable<Response<Auth>>

    /**
     * Sends the same request as getProfile, but a Single emits exactly one Response or one error
     * and then ends.
     */
    @GET("getProfile")
    fun getProfile1(@Query("merchant_id") merchant_id: String="186"):Single<Response<Auth>>

    @GET("getNotifications")
    suspend fun getNotification(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedNotification

    @GET("getProfileMerchant")
    fun getProfileMerchant(@Query("merchant_id") merchant_id: String="186"):Observable<Response<MerchantUser>>

    @GET("getMySavedProducts")
    suspend fun getSavedProductPaging(@QueryMap mapString: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    @GET("GetMyOrders")
    fun myOrdersRequest(@Query("merchant_id") merchant_id: String="186"):Observable<Response<MyOrders>>

    @POST("merchant")
    fun merchant(@Body map: CreateMerchant):Observable<Response<MerchantUser>>

    /**
     * The category id fills {id}, and the map entries come before merchant_id. For example, id "7"
     * with a map of page=2 requests productsByCategoryNew/7?page=2&merchant_id=186.
     */
    @GET("productsByCategoryNew/{id}")
    suspend fun getPaginatedProductsByCatIdPaging(@Path("id") id: String,@QueryMap mapString: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    @GET("productsByBrand/{id}")
    suspend fun brandProducts(@Path("id") id: String,@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    @GET("productsByInfulencer/{id}")
    suspend fun productsByInfulencer(@Path("id") id: String,@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    @FormUrlEncoded
    @POST("saveProduct")
    fun saveProduct(@FieldMap map: HashMap<String, String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @GET("productsForYourInterestForDashboard")
    suspend fun productsForYourInterest(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    @GET("allCategoriesNew")
    suspend fun allCategories1(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedCategories

    /**
     * Builds a request identical to newArrivalProductsCate; only the method name and the parameter
     * name differ.
     */
    @GET("newArrivalProducts1")
    suspend fun newArrivalProducts(@QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"):PaginatedProducts

    /**
     * Sends no body and no merchant_id. Compare deleteAllCartNative, which passes a token and a
     * device id in headers.
     */
    @DELETE("deleteAllCart")
    fun deleteAllCart():Observable<Response<GeneralResponse>>

    /**
     * The cart line id goes into the path, while the map entries and merchant_id go into the form
     * body. addQuantityToCart, deleteCart and subQuantityToCart share this shape, and all three
     * parse the reply as AddSubQuantityToCart.
     */
    @FormUrlEncoded
    @POST("addQuantityToCart/{id}")
    fun addQuantityToCart(@Path("id") id: String, @FieldMap map: Map<String,String>, @Field("merchant_id") merchant_id: String="186"):Observable<Response<AddSubQuantityToCart>>

    @FormUrlEncoded
    @POST("deleteCart/{id}")
    fun deleteCart(@Path("id") id: String, @FieldMap map: Map<String,String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<AddSubQuantityToCart>>

    @FormUrlEncoded
    @POST("subQuantityToCart/{id}")
    fun subQuantityToCart(@Path("id") id: String, @FieldMap map: Map<String,String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<AddSubQuantityToCart>>

    /**
     * Posts the same PostCheckOut body as checkOutCart, but parses the reply as
     * ConfirmOrderResponse.
     */
    @POST("PlaceOrder")
    fun placeOrder(@Body map: PostCheckOut):Observable<Response<ConfirmOrderResponse>>

    /**
     * A form-encoded PUT that sends no merchant_id. The reply stays a raw JsonElement, so callers
     * read fields by name instead of through a model class.
     */
    @FormUrlEncoded
    @PUT("interestAction/{id}")
    fun interestAction(@Path("id") id: String,@FieldMap map: Map<String,String>): Observable<Response<JsonElement>>

    @FormUrlEncoded
    @POST("productReview")
    fun productReview(@FieldMap map: Map<String,String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    /**
     * The currency id travels in the path, and merchant_id is the only form field.
     */
    @FormUrlEncoded
    @POST("updateCurrencies/{id}")
    fun updateCurrencies(@Path("id") id: String,  @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @GET("getCurrencies")
    fun getCurrencies(@Query("merchant_id") merchant_id: String="186"):Observable<Response<ArrayList<DefaultCurrency>>>


    @GET("getAutoSuggestedTabs")
    fun getAutoSuggestedTabs(@QueryMap map: HashMap<String, String>, @Query("merchant_id") merchant_id: String="186"): Observable<Response<AutoSuggestedText>>

    @GET("getAutoSuggestedText")
    fun getAutoSuggestedText(@QueryMap map: HashMap<String, String>, @Query("merchant_id") merchant_id: String="186"): Observable<Response<AutoSuggestedText>>

    @GET("getProdustsByAutoSuggestedTab/{id}")
    suspend fun getProductsByAutoSuggestedTab(@Path("id") id: String, @QueryMap map: HashMap<String, String>,@Query("merchant_id") merchant_id: String="186"): PaginatedProducts

    @FormUrlEncoded
    @POST("saveSalon")
    fun saveSalon(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    /**
     * reOrderValidation and reOrder post the same PostCheckOut body. Validation answers with a
     * GeneralResponse, while reOrder answers with ConfirmOrderResponse.
     */
    @POST("reOrderValidation")
    fun reOrderValidation(@Body map: PostCheckOut): Observable<Response<GeneralResponse>>

    @POST("reOrder")
    fun reOrder(@Body map: PostCheckOut): Observable<Response<ConfirmOrderResponse>>

    @FormUrlEncoded
    @POST("addToCart")
    fun addToCart(@FieldMap map: HashMap<String,String>,  @Field("merchant_id") merchant_id: String="186"): Observable<Response<AddToCart>>

    @GET("addonProducts/{id}")
    fun addonProducts(@Path("id") id: String, @Query("merchant_id") merchant_id: String="186"): Observable<Response<AddOnPojo>>

    /**
     * Fetching the cart uses a form POST, so the map's entries and merchant_id travel in the body
     * rather than the URL.
     */
    @FormUrlEncoded
    @POST("getMyCart")
    fun getMyCart(@FieldMap map: HashMap<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<MyCart>>

    @GET("merchantStoreAndContactType")
    fun getSelectionModelForMerchant(@Query("merchant_id") merchant_id: String="186"): Observable<Response<SelectionModelForMerchant>>

    @FormUrlEncoded
    @POST("cancelOrder")
    fun cancelOrder(@FieldMap map: HashMap<String,String>,@Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @FormUrlEncoded
    @POST("loginWithEmail")
    fun loginWithEmail(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("registerWithEmail")
    fun signUp(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("updateProfile")
    fun updateProfile(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("facebookLogin")
    fun facebookLogin(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("googleLogin")
    fun googleLogin(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("skipLogin")
    fun skipLogin(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<Auth>>

    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Observable<Response<GeneralResponse>>

    @GET("socialLinks")
    fun socialLinks(@Header("Accept-Language") langCode: String, @Query("merchant_id") merchant_id: String="186"): Observable<Response<SocialLinks>>

    /**
     * merchant_id is the only parameter, and the reply stays an untyped JsonElement.
     */
    @GET("updateLocale")
    fun updateLocaleObservable(@Query("merchant_id") merchant_id: String="186"): Observable<Response<JsonElement>>

    /**
     * The path spells out api/v2/ instead of using version, which produces the same URL. The
     * caller must read and close the raw body.
     */
    @FormUrlEncoded
    @POST("api/v2/loginWithEmail")
    fun loginWithEmailNative(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/v2/loginWithMobileNo")
    fun loginWithMobile(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>


    companion object {
        // version is a compile-time constant, which is what lets it be concatenated inside
        // annotation arguments. Changing it moves every endpoint built from it; for example,
        // version + "getSlider" gives "api/v2/getSlider".
        const val version = "api/v2/"
    }


    /**
     * type is added to the query string before merchant_id. For example, type "1" requests
     * api/v2/getSlider?type=1&merchant_id=186.
     */
    @GET(version +"getSlider")
    fun getSlider(
        @Header("Authorization") token: String
        , @Query("type") type: String,
        @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version +"getCategoryForDashboard")
    fun getCategoryNative(@Header("Authorization") token: String, @QueryMap mapString: Map<String, @JvmSuppressWildcards Any>, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version +"newArrivalProductsForDashboard")
    fun getNewArrival(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version +"allCategoriesNew")
    fun getAllCategoriesNew(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>


    @GET(version +"categoryOfTheMonthForDashboard")
    fun getCategoryMonthLeadingNative(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * All filters go into the query string in parameter order:
     * api/v2/bestSpecialist?country_id=1&gender_id=2&page=3&merchant_id=186. page is a String, so
     * the caller converts any number to a String before calling.
     */
    @GET(version+"bestSpecialist")
    fun getBestSpecialist(@Header("Authorization") token: String, @Query("country_id") countryId: String, @Query("gender_id") genderId: String ,@Query("page") page: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @FormUrlEncoded
    @POST(version+"bestSalon")
    fun bestSalon(@Header("Authorization") token: String, @Field("latitude") latitude: Double, @Field("longitude") longitude: Double,
                                                @Field("gender_id") genderId: String, @Field("country_id") countryId: String,
                                                @Field("merchant_category_id") merchantCategoryId: String,
                                                @Query("page") page: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"cancelReasonList")
    fun cancelReasonList(@Header("Authorization") token: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * All five values are required form fields. amount and currency are Strings, so their
     * formatting is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST(version+"checkCouponCode")
    fun  checkCouponCode(@Header("Authorization") token: String, @Field("amount") amount: String,
                                                 @Field("coupon_code") coupon_code: String,
                                                 @Field("type") type: String, @Field("currency") currency: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>
    @FormUrlEncoded
    @POST(version+"getGlobalTax")
    fun globalTax(@Header("Authorization") token: String, @FieldMap map: Map<String, String>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>


    @GET(version+"checkServiceAvailable")
    fun checkServiceAvailable(@Header("Authorization") token: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * Posts to the versioned updateProfile path with a token header and returns the raw body.
     * updateProfile above uses the unversioned path and a parsed Auth.
     */
    @FormUrlEncoded
    @POST(version+"updateProfile")
    fun complete(@Header("Authorization") token: String, @FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>


    /**
     * The parameter named bookingId is sent under the key country_id.
     */
    @GET(version+"area")
    fun getArea(@Header("Authorization") token: String, @Query("country_id") bookingId: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"infulencerProductCategory/{id}")
    fun infulencerProductCategoryNative(@Header("Authorization") token: String, @Path("id") id: String, @QueryMap map: HashMap<String, String>, @Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    @GET(version+"productsByBrandCategory/{id}")
    fun productsByBrandCategoryNative(@Header("Authorization") token: String, @Path("id") id: String, @QueryMap map: HashMap<String, String>, @Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    @GET(version+"supplierByProductCategory/{id}")
    fun supplierBProductsNative(@Header("Authorization") token: String, @Path("id") id: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>, @Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    @POST(version+"addUserWallet")
    @FormUrlEncoded
    fun addUserWallet(@Header("Authorization") token: String,
                      @Field( "amount") amount:String,
                      @Field( "tap_id") tap_id:String,
                      @Field( "selected_payment_gateway") selected_payment_gateway:String, @Field("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    /**
     * The page number travels in the query string next to merchant_id.
     */
    @GET(version+"walletHistory")
    fun getWalletTransaction(@Header("Authorization")
                             token: String,
                             @Query("page") page: String, @Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    @GET(version+"merchantCategoryList")
    fun getMerchantCategoryList(@Header("Authorization") token: String, @Query("gender_id") genderId: String, @Query("country_id") countryId: String,
                           @Query("home_service_id") home_service_id: String,
                           @Query("page") page:String, @Query("merchant_id") merchant_id: String="186"):Call<ResponseBody>

    /**
     * Overloads the token-less reOrder above, and Kotlin picks it when a token comes first. It
     * posts to the versioned path and hands back the raw body.
     */
    @POST(version+"reOrder")
    fun reOrder(@Header("Authorization") token: String, @Body map: PostCheckOut):Call<ResponseBody>

    /**
     * The second header replaces User-Agent with the caller's device id. OkHttp adds its own
     * default User-Agent only when a request has none, so the default is not sent. There is no
     * merchant_id parameter; the body is the serialized PostCheckOut.
     */
    @POST(version+"PlaceOrder")
    fun placeOrderNative(@Header("Authorization") token: String,@Header("User-Agent") device_Ids: String,@Body map: PostCheckOut, ):Call<ResponseBody>

    @GET(version+"getDefaultSetting")
    fun defaultSetting(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The map values follow the same Any? rules as checkPaymentStatus, so every key must map to a
     * non-null value.
     */
    @FormUrlEncoded
    @POST(version+"sendOtp")
    fun getOtp(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The deletion is requested with a plain GET. The token header and the merchant_id query make
     * up the whole request.
     */
    @GET(version+"deleteAccount")
    fun deleteAccount(@Header("Authorization") token: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"paymentMethodList")
    fun paymentMethod(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * merchant_id comes before id and has a default. A caller that wants to keep the default
     * must name the argument, as in getBannerProducts(id = "2").
     */
    @GET(version+"get-banner-products")
    fun getBannerProducts(@Query("merchant_id") merchant_id: String="186", @Query("id") id:String): Call<ResponseBody>

    /**
     * Sends the same form fields as googleLogin, but to the versioned path, and returns the raw
     * body instead of a parsed Auth.
     */
    @POST(version+"googleLogin")
    @FormUrlEncoded
    fun googleLoginNative(@FieldMap map: HashMap<String, String>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * A DELETE with no body and no merchant_id. As in placeOrderNative, the device id replaces the
     * User-Agent header.
     */
    @DELETE(version+"deleteAllCart")
    fun deleteAllCartNative(@Header("Authorization") token: String,@Header("User-Agent") deviceId:String): Call<ResponseBody>

    /**
     * A POST without a body. Because the method is not form-encoded, merchant_id travels as a
     * query parameter, and Retrofit sends an empty request body.
     */
    @POST(version+"guestUserClearCart")
    fun guestUserCartClear(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"productsForYourInterestForDashboard")
    fun getProductForYourInterest(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"newArrivalProductsCategory")
    fun newArrivalProductsCategoryNative(@Header("Authorization") token: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"getCategoryPageData")
    fun getCategoryPageData(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"get-category-products")
    fun getCategoryProducts(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * A null date is left out of the form body rather than sent as an empty value. The merchantId
     * argument is sent as merchant_id.
     */
    @FormUrlEncoded
    @POST(version+"getSpecialist")
    fun getSpecialists(@Header("Authorization") token: String, @Field("merchant_id") merchantId: String, @Field("date") date: String?, @Field("page") page: String): Call<ResponseBody>

    @GET(version+"get-home-pages-settings")
    fun getShopHomeSettings(@Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @FormUrlEncoded
    @POST(version+"contactUs")
    fun contactUs(@Header("Authorization") token: String, @Field("message") message: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @FormUrlEncoded
    @POST(version+"notificationSetting")
    fun notificationSetting(@Header("Authorization") token: String, @Header("User-Agent") deviceuId:String, @FieldMap map: HashMap<String, Any>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"homeService")
    fun getHomeService(@Header("Authorization") token: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"getHomepageServices")
    fun getHomepageServices(@Header("Authorization") token: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @FormUrlEncoded
    @POST(version+"getSubCategory")
    fun getSubCategory(@Header("Authorization") token: String, @Field("category_id") category_id: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @POST(version+"serviceItemCategoryList")
    @FormUrlEncoded
    fun getServiceItemCategoryList(@Header("Authorization") token: String,
                                        @Field("home_service_id") home_service_id: String,
                                        @Query("page") page:String,
                                        @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @POST(version+"merchantList")
    @FormUrlEncoded
    fun merchantListPage(@Query("page") page: String,@Header("Authorization") token: String, @Field("merchant_category_id") merchantCategoryId: String,
                                                                                                          @Field("latitude") latitude: String, @Field("longitude") longitude: String, @Field("country_id")
                                                                                                          countryId: String, @Field("gender_id") genderId: String, @Field("search") search: String,
                                                                                                          @Field("service_category_id") service_category_id: String,
                                                                                                          @Field("home_service_id") homeserviceid: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The list is expanded into one field per element under the bracketed key. So [3, 5] becomes
     * service_category_id[]=3&service_category_id[]=5, with the brackets percent-encoded, and an
     * empty list adds no entries. merchant_id has no default here and must always be passed.
     */
    @POST(version+"merchantProductList")
    @FormUrlEncoded
    fun merchantProductList(@Header("Authorization") token: String, @Field("merchant_id") merchantId: String,
                            @Field("service_category_id[]") serviceCategoryId: ArrayList<Int>,
                            @Field("home_service_id") homeServiceId: String): Call<ResponseBody>

    @GET(version+"merchant-stores")
    fun getPickupPointAddress( @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The Int id fills {id}, so 9 requests api/v2/merchantReviewList/9?merchant_id=186.
     */
    @GET(version+"merchantReviewList/{id}")
    fun merchantReviewList(@Header("Authorization") token: String, @Path("id") id: Int, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @GET(version+"GetMyOrderDetails/{id}")
    fun getMyOrderDetails(@Header("Authorization") token:String, @Path("id") id: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * The literal merchant-info segment sits in front of {id}. The id is URL-encoded, so a slash
     * in it cannot add a segment.
     */
    @GET(version+"merchantPage/merchant-info/{id}")
    fun merchantPage(@Header("Authorization") token:String, @Path("id") id: String, @Query("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * Map values are stringified with toString. As with every field map, a null value makes
     * Retrofit throw.
     */
    @POST(version+"createBooking")
    @FormUrlEncoded
    fun createBooking(@Header("Authorization") token: String, @FieldMap map: HashMap<String, Any>, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * latitude and longitude are sent as their Double toString form next to booking_id and
     * merchant_id.
     */
    @POST(version+"bookingDetail")
    @FormUrlEncoded
    fun getBookingDetail(@Header("Authorization") token: String, @Field("latitude") latitude: Double,
                         @Field("longitude") longitude: Double,
                         @Field("booking_id") bookingId: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @POST(version+"cancelBooking")
    @FormUrlEncoded
    fun cancelBooking(@Header("Authorization") token: String, @Field("booking_id") bookingId: String,
                         @Field("cancel_reason_id") cancelReasonId: String,
                         @Field("description") description: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * cancelBookingProducts and bookingProductCancel send the same kinds of values, but to
     * different paths and with different keys for the free text: cancel_description here,
     * description there. The product ids are expanded as in merchantProductList.
     */
    @POST(version+"cancelBookingProduct")
    @FormUrlEncoded
    fun cancelBookingProducts(@Header("Authorization") token: String, @Field("booking_id") bookingId: String,
                              @Field("booking_product_id[]") bookingProductId: ArrayList<Int>,
                         @Field("cancel_reason_id") cancelReasonId: String,
                         @Field("cancel_description") cancelDescription: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    @POST(version+"bookingProductCancel")
    @FormUrlEncoded
    fun bookingProductCancel(@Header("Authorization") token: String, @Field("booking_id") bookingId: String,
                              @Field("booking_product_id[]") bookingProductId: ArrayList<Int>,
                              @Field("cancel_reason_id") cancelReasonId: String,
                              @Field("description") cancelDescription: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * Each product id becomes its own booking_product_id[] field. An empty list sends only
     * booking_id and merchant_id.
     */
    @POST(version+"bookingProductComplete")
    @FormUrlEncoded
    fun bookingProductComplete(@Header("Authorization") token: String, @Field("booking_id") booking_id: String,
                              @Field("booking_product_id[]") bookingProductId: ArrayList<Int>,
                              @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * rating is a String, so any numeric score is sent exactly as the caller formats it.
     */
    @POST(version+"createBookingRating")
    @FormUrlEncoded
    fun createBookingRating(@Header("Authorization") token: String, @Field("booking_id") bookingId: String,
                               @Field("rating") rating: String,
                               @Field("review") review: String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

    /**
     * page is the only query parameter. status, the coordinates, booking_tag and merchant_id
     * travel in the form body.
     */
    @POST(version+"bookingList")
    @FormUrlEncoded
    fun bookingList(@Header("Authorization") token: String, @Field("status") status: String,
                    @Field("latitude") latitude: Double,
                    @Field("longitude") longitude: Double,
                    @Field("booking_tag") booking_tag: String,
                    @Query("page") page:String, @Field("merchant_id") merchant_id: String="186"): Call<ResponseBody>

}
