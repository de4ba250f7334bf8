/*
 * Backs several screens with network results and with values that screens share in memory. Most
 * request methods create a new MutableLiveData and store it in a field. They then start an RxJava
 * call from RetrofitClient.getApi() on a new thread, observe the result on the main thread, and
 * hand that LiveData to the observer built by MainRepository.forRXLiveDataWithLoader. Paged lists
 * instead use Paging 3 Pagers of ten items without placeholders, cached in viewModelScope so
 * loaded pages are kept while the ViewModel lives. The cart badge count is read from and written
 * back to ConstantValues.prefs.currentUser and mirrored in one LiveData.
 */
package com.cyrilin.hi5.ui.main.viewmodels

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.cyrilin.hi5.data.api.IsAPICalling
import com.cyrilin.hi5.data.api.MainRepository
import com.cyrilin.hi5.data.api.Resource
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.AddOnPojo
import com.cyrilin.hi5.data.model.GenderPojo
import com.cyrilin.hi5.data.model.brand.BrandProduct
import com.cyrilin.hi5.data.model.checkOut.ConfirmOrderResponse
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.countries.Countries
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.getAutoSuggestedTabs.AutoSuggestedText
import com.cyrilin.hi5.data.model.getCarts.MyCart
import com.cyrilin.hi5.data.model.grab.BeTheFirstToGrab
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.data.model.languageString.TranslationStringItem
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder
import com.cyrilin.hi5.data.model.my_orders.MyOrders
import com.cyrilin.hi5.data.model.newArrival.NewArrial
import com.cyrilin.hi5.data.model.notification.Notification
import com.cyrilin.hi5.data.model.notification_settings.MyNotificationSetting
import com.cyrilin.hi5.data.model.page_desc.PageDetails
import com.cyrilin.hi5.data.model.products.PaginatedProducts
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.salon.Salon
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchant
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.ui.main.pagingdatasource.BrandsProductDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.InfluencerDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.NewArrivalCategoryDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.NotificationDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.ProductDetailsDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.ProductsByAutoSuggestDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.ProductsByInfulencerDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.ProductsDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.SavedProductDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.SavedSalonDataSource
import com.cyrilin.hi5.ui.main.pagingdatasource.SupplierProductDataSource
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * The public MutableLiveData and Flow fields below are read and written directly by callers, so
 * values pass between screens only when those screens hold this same instance.
 */
class SharedViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This instance is never replaced. Observers obtained from updatedBadgeCount and from
     * either updateBadgeCount therefore share one stream.
     */
    private var badgeCountLiveData = MutableLiveData<Int>()
    /**
     * Assigned only at the start of countries(), so it stays uninitialized until countries() has
     * run once.
     */
    private lateinit var countriesLiveData: MutableLiveData<Resource<Countries>>
    /**
     * Assigned only inside the gender getter, so each read of gender replaces it.
     */
    private lateinit var genderLiveData: MutableLiveData<Resource<GenderPojo>>
    /**
     * Written by setSharedActiveOrderLiveData or directly by callers; a new observer receives the
     * last order set.
     */
    var sharedActiveOrderLiveData  = MutableLiveData<ActiveOrder>()
    /**
     * Shared by placeOrder and reOrder; each call replaces it, so the field refers to whichever of
     * the two ran last.
     */
    private var placeOrderLiveData = MutableLiveData<Resource<ConfirmOrderResponse>>()
    private var beTheFirstGrabLiveData = MutableLiveData<Resource<BeTheFirstToGrab>>()
    /**
     * Never replaced by getBrandProducts, so every call delivers into this one instance and all of
     * its observers see each response.
     */
    private var brandsProductData = MutableLiveData<Resource<BrandProduct>>()
    private var newsProductData = MutableLiveData<Resource<NewArrial>>()
    /**
     * Never replaced by getSupplier, so repeated calls push each new response to every observer
     * already attached.
     */
    private var supplierProduct = MutableLiveData<Resource<BrandProduct>>()
    private var myOrdersLiveData =  MutableLiveData<Resource<MyOrders>>()
    /**
     * Shared by getMyNotificationSetting and setMyNotificationSetting, and replaced by both.
     */
    private var notificationSettingLiveData = MutableLiveData<Resource<MyNotificationSetting>>()
    var postCheckOutSharedData = MutableLiveData<PostCheckOut>()
    /**
     * Written both asynchronously by confirmOrdershared and synchronously by
     * setComfirmOrderShared.
     */
    var confirmOrderSharedData = MutableLiveData<ConfirmOrderResponse>()
    /**
     * Shared by getPageDetailsFromSlug and getMerchantPageWebView and assigned only by them.
     */
    private lateinit var pageLiveData: MutableLiveData<Resource<PageDetails>>

    /**
     * Written by setAddressData, which also accepts null, so observers must handle a null address.
     */
    var addressDataMutable = MutableLiveData<AddressData>()
    /**
     * Written only by callers directly; no method here sets it.
     */
    var pickupPointAddress = MutableLiveData<AddressData>()
    private var authModelLiveData = MutableLiveData<Resource<Auth>>()
    var paginatedProductsbyCatIdLiveData: MutableLiveData<Resource<PaginatedProducts>>? = null
    private var getAutoSuggestedTabsLiveData = MutableLiveData<Resource<AutoSuggestedText>>()
    private var getAutoSuggestedTextLiveData = MutableLiveData<Resource<AutoSuggestedText>>()
    /**
     * Never replaced by productDetailById, so an observer attached for one product also receives
     * the results of later product requests.
     */
    var productDetailByIdLiveData = MutableLiveData<Resource<Product>>()
    /**
     * Never replaced by productAddOnById; it behaves the same way as productDetailByIdLiveData.
     */
    var productAddOnByIdLiveData = MutableLiveData<Resource<AddOnPojo>>()
    /**
     * Assigned only by requestPaginatedRelatedProducts, and replaced on each call.
     */
    private lateinit var paginatedRelatedProductsLiveData: MutableLiveData<Resource<PaginatedProducts>>
    private var getMyCartLiveData = MutableLiveData<Resource<MyCart>>()
    private var paginatedProductsLiveData = MutableLiveData<Resource<PaginatedProducts>>()
    /**
     * Each of these four holds the last flow built by the methods that assign it, and is null
     * until one of them runs.
     */
    var productsByInfulencerFlow : Flow<PagingData<Product>>? = null
    var searchProductsFlow: Flow<PagingData<Product>>? = null
    /**
     * Overwritten by getSupplierDetailsFragment, getProductDetailsDataSource,
     * getSavedProductListDataSource and getBrandsDetailsFragment, so it refers to whichever list
     * was built last.
     */
    var productsBySupplierFlow: Flow<PagingData<Product>>? = null
    var salonProduct: Flow<PagingData<Salon>>? = null



    // Cache for stored products flows
    private val productFlowCache = mutableMapOf<String, Flow<PagingData<Product>>>()
    /**
     * Assigned only inside the selectionModelForMerchant getter, and replaced on every read.
     */
    private lateinit var selectionModelForMerchantLiveData: MutableLiveData<Resource<SelectionModelForMerchant>>
    /**
     * Shared by reOrderValidation, deleteAllCart and cancelOrder, which all return GeneralResponse
     * results through it.
     */
    private lateinit var deleteAllCartMutable: MutableLiveData<Resource<GeneralResponse>>
    /**
     * Shared by both languagesString overloads.
     */
    private lateinit var authLiveData: MutableLiveData<Resource<ArrayList<TranslationStringItem>>>

    /**
     * Replaces authModelLiveData and sends the id as text, for example 3 becomes "3". Only the
     * returned instance receives this response.
     */
    fun updateCurrencies(id: Int): LiveData<Resource<Auth>> {
        authModelLiveData = MutableLiveData()
        RetrofitClient.getApi().updateCurrencies(id.toString())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    authModelLiveData
                )
            )
        return authModelLiveData
    }

    // Function to insert data into LiveData
    fun confirmOrdershared(it: ConfirmOrderResponse){
        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and if several posts happen before that, only the last one is delivered.
        confirmOrderSharedData.postValue(it)
    }

    fun setComfirmOrderShared(data: ConfirmOrderResponse){
        // setValue reaches observers at once but has to be called on the main thread, unlike
        // confirmOrdershared.
        confirmOrderSharedData.value=data
    }

    /**
     * Each call builds a new Pager, so the returned flow starts again from the first page. The
     * factory creates a new ProductsByInfulencerDataSource with the same id and paramMap whenever
     * the Pager needs a new source, such as after a refresh.
     */
    fun productsByInfulencer(id: Int, paramMap: String):Flow<PagingData<Product>> {
        productsByInfulencerFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ProductsByInfulencerDataSource(id, paramMap) }
        ).flow.cachedIn(viewModelScope)
        // The field is nullable, so !! is needed to return it, even though it was assigned just
        // above.
        return productsByInfulencerFlow!!
    }
    /**
     * Builds its list the same way as productsByInfulencer; each new ProductsDataSource receives
     * the map s passed to this call.
     */
    fun searchProducts(s: HashMap<String, String>): Flow<PagingData<Product>> {
        searchProductsFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ProductsDataSource(s) }
        ).flow.cachedIn(viewModelScope)
        return searchProductsFlow!!
    }

    /**
     * A new instance per call keeps a later order attempt from delivering into an observer
     * attached for an earlier one.
     */
    fun placeOrder(postCheckOut: PostCheckOut):MutableLiveData<Resource<ConfirmOrderResponse>> {
        placeOrderLiveData = MutableLiveData()
        RetrofitClient.getApi().placeOrder(postCheckOut)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    placeOrderLiveData
                )
            )
        return placeOrderLiveData
    }

    /**
     * Calls the reOrder endpoint but overwrites the same placeOrderLiveData field that placeOrder
     * uses.
     */
    fun reOrder(postCheckOut: PostCheckOut):MutableLiveData<Resource<ConfirmOrderResponse>> {
        placeOrderLiveData = MutableLiveData()
        RetrofitClient.getApi().reOrder(postCheckOut)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    placeOrderLiveData
                )
            )
        return placeOrderLiveData
    }
    /**
     * The validation result is a GeneralResponse and is stored in deleteAllCartMutable, the field
     * also used for cart deletion and order cancelling.
     */
    fun reOrderValidation(postCheckOut: PostCheckOut):MutableLiveData<Resource<GeneralResponse>> {
        deleteAllCartMutable = MutableLiveData()
        RetrofitClient.getApi().reOrderValidation(postCheckOut)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    deleteAllCartMutable
                )
            )
        return deleteAllCartMutable
    }

    /**
     * The map is handed unchanged to the beTheFirstGrab endpoint.
     */
    fun getBeTheFirstGrab(mapString: HashMap<String, String>):MutableLiveData<Resource<BeTheFirstToGrab>> {
        beTheFirstGrabLiveData = MutableLiveData()
        RetrofitClient.getApi().beTheFirstGrab(mapString)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    beTheFirstGrabLiveData
                )
            )
        return beTheFirstGrabLiveData
    }

    /**
     * The apiToken is sent as its own argument next to the query map.
     */
    fun getNewArrivalProduct(apiToken: String,mapString:HashMap<String, String>):MutableLiveData<Resource<NewArrial>> {
        newsProductData = MutableLiveData()
        RetrofitClient.getApi().getNewArrivalProducts(apiToken,mapString)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    newsProductData
                )
            )
        return newsProductData
    }

    /**
     * Replaces notificationSettingLiveData, so a pending setMyNotificationSetting result still
     * goes to the instance that method returned.
     */
    fun getMyNotificationSetting() : MutableLiveData<Resource<MyNotificationSetting>> {
        notificationSettingLiveData = MutableLiveData()
        RetrofitClient.getApi().getNotificationSetting()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    notificationSettingLiveData
                )
            )
        return notificationSettingLiveData
    }
    /**
     * The response to a settings update has the same MyNotificationSetting type as the read
     * request.
     */
    fun setMyNotificationSetting(map: HashMap<String, String>): MutableLiveData<Resource<MyNotificationSetting>> {
        notificationSettingLiveData = MutableLiveData()
        RetrofitClient.getApi().setNotificationSetting(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    notificationSettingLiveData
                )
            )
        return notificationSettingLiveData
    }


    /**
     * Posts the cart count stored on the current user and returns the same instance as
     * updatedBadgeCount. When no user is stored, nothing is posted and observers keep their
     * previous value.
     */
    fun updateBadgeCount(): MutableLiveData<Int> {
        if (ConstantValues.prefs.currentUser!=null) {
            badgeCountLiveData.postValue(ConstantValues.prefs.currentUser!!.userCartCount)
        }
        return badgeCountLiveData
    }

    /**
     * Unlike cancelOrder, this also passes isAPICalling to forRXLiveDataWithLoader.
     */
    fun deleteAllCart(isAPICalling: IsAPICalling): LiveData<Resource<GeneralResponse>> {
        deleteAllCartMutable = MutableLiveData()

        RetrofitClient.getApi().deleteAllCart()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    isAPICalling,
                    deleteAllCartMutable
                )
            )
        return deleteAllCartMutable
    }

    /**
     * Stores into deleteAllCartMutable, so it replaces any instance from deleteAllCart or
     * reOrderValidation.
     */
    fun cancelOrder(map: HashMap<String, String>): LiveData<Resource<GeneralResponse>> {
        deleteAllCartMutable = MutableLiveData()
        RetrofitClient.getApi().cancelOrder(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    deleteAllCartMutable
                )
            )
        return deleteAllCartMutable
    }
    /**
     * Takes no parameters and replaces myOrdersLiveData on every call.
     */
    fun myOrdersRequest(): LiveData<Resource<MyOrders>> {
        myOrdersLiveData = MutableLiveData()
        RetrofitClient.getApi().myOrdersRequest()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    myOrdersLiveData
                )
            )
        return myOrdersLiveData
    }
    /**
     * First sets the count on the user object, then assigns the object back to prefs, then runs
     * Utils.dataRefresh(activity), and only then posts the count. With no stored user none of this
     * happens. For example, emptying the cart with count 0 sets userCartCount to 0, and badge
     * observers receive 0.
     */
    fun updateBadgeCount(activity: FragmentActivity, count: Int) {
        Timber.tag("TAG").d("updateBadgeCount: $count")
        if (ConstantValues.prefs.currentUser!=null) {
            // Changes a local reference, and that same object is assigned back to prefs below.
            val currentUser = ConstantValues.prefs.currentUser!!
            currentUser.userCartCount = count
            // Persist the updated count back to preferences
            ConstantValues.prefs.currentUser = currentUser
            Timber.tag("TAG").d("updateBadgeCount: ${ConstantValues.prefs.currentUser?.userCartCount}")
            // Runs before the count is posted to badge observers.
            Utils.dataRefresh(activity)
            badgeCountLiveData.postValue(count)
        }
    }
    /**
     * Returns the existing field on every read and never creates a new instance, unlike the gender
     * and selectionModelForMerchant getters.
     */
    val updatedBadgeCount: MutableLiveData<Int> get() {
        return badgeCountLiveData
    }

    /**
     * Replaces authLiveData; the other overload also passes isAPICalling to the observer.
     */
    fun languagesString(languageCode: String): LiveData<Resource<ArrayList<TranslationStringItem>>> {
        authLiveData = MutableLiveData()
        RetrofitClient.getApi().languagesString(languageCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    authLiveData
                )
            )
        return authLiveData
    }
    /**
     * Same request as the single-argument overload, with isAPICalling also given to
     * forRXLiveDataWithLoader.
     */
    fun languagesString(
        languageCode: String,
        isAPICalling: IsAPICalling
    ): LiveData<Resource<ArrayList<TranslationStringItem>>> {
        authLiveData = MutableLiveData()
        RetrofitClient.getApi().languagesString(languageCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    isAPICalling,
                    authLiveData
                )
            )
        return authLiveData
    }

    /**
     * The map is passed unchanged to getMyCart, and a new LiveData is returned per call.
     */
    fun getMyCart(
        map: HashMap<String, String>,
        isAPICalling: IsAPICalling
    ):  LiveData<Resource<MyCart>> {
        getMyCartLiveData = MutableLiveData()
        RetrofitClient.getApi().getMyCart(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    isAPICalling,
                    getMyCartLiveData
                )
            )
        return getMyCartLiveData
    }
    /**
     * Sends no page or filter arguments to the endpoint.
     */
    fun requestPaginatedProducts(): MutableLiveData<Resource<PaginatedProducts>> {
        // The field is replaced before subscribing, so only the returned instance receives the response.
        paginatedProductsLiveData = MutableLiveData()
        RetrofitClient.getApi().getPaginatedProducts()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    paginatedProductsLiveData
                )
            )
        return paginatedProductsLiveData
    }

    /**
     * Replaces the lateinit field first, which also initializes it on the first call.
     */
    fun requestPaginatedRelatedProducts(productId: String): MutableLiveData<Resource<PaginatedProducts>> {
        paginatedRelatedProductsLiveData = MutableLiveData()
        RetrofitClient.getApi().getPaginatedRelatedProducts(productId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    paginatedRelatedProductsLiveData
                )
            )
        return paginatedRelatedProductsLiveData
    }
    /**
     * Unlike most requests here, the field is not replaced, so every caller gets the same instance
     * and its last value.
     */
    fun productDetailById(productId: String): MutableLiveData<Resource<Product>> {
        RetrofitClient.getApi().productDetailById(productId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    productDetailByIdLiveData
                )
            )
        return productDetailByIdLiveData
    }
    /**
     * Delivers into the shared productAddOnByIdLiveData, so observers from earlier calls also get
     * this product's add-ons.
     */
    fun productAddOnById(productId: String): MutableLiveData<Resource<AddOnPojo>> {
        RetrofitClient.getApi().addonProducts(productId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    productAddOnByIdLiveData
                )
            )
        return productAddOnByIdLiveData
    }

    /**
     * Reads ConstantValues.languageCode when called, so a language change affects only requests
     * made afterwards.
     */
    fun countries(): LiveData<Resource<Countries>> {
        countriesLiveData = MutableLiveData()
        RetrofitClient.getApi().country(ConstantValues.languageCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    countriesLiveData
                )
            )
        return countriesLiveData
    }

    /**
     * Each read of this property starts a network request and returns a new LiveData. Reading it
     * twice therefore sends two requests and gives two different instances.
     */
    val gender: LiveData<Resource<GenderPojo>> get() {
        genderLiveData = MutableLiveData()
        RetrofitClient.getApi().getGender()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    genderLiveData
                )
            )
        return genderLiveData
    }

    /**
     * Like gender, every read starts a new request and replaces the backing field.
     */
    val selectionModelForMerchant: MutableLiveData<Resource<SelectionModelForMerchant>> get() {
        selectionModelForMerchantLiveData = MutableLiveData()
        RetrofitClient.getApi().getSelectionModelForMerchant()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    selectionModelForMerchantLiveData
                )
            )
        return selectionModelForMerchantLiveData
    }

    /**
     * Replaces pageLiveData, so a pending getMerchantPageWebView result goes only to the instance
     * it returned.
     */
    fun getPageDetailsFromSlug(languageCode: String, slug: HashMap<String, String>): MutableLiveData<Resource<PageDetails>> {
        pageLiveData = MutableLiveData()
        RetrofitClient.getApi().getPageDetailsFromSlug(languageCode, slug)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    pageLiveData
                )
            )
        return pageLiveData
    }
    /**
     * Sends only the slug and uses the same pageLiveData field as getPageDetailsFromSlug.
     */
    fun getMerchantPageWebView(slug: String): MutableLiveData<Resource<PageDetails>> {
        pageLiveData = MutableLiveData()
        RetrofitClient.getApi().merchantPageWebView(slug)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    pageLiveData
                )
            )
        return pageLiveData
    }

    /**
     * Uses postValue, so it can be called from any thread; a null argument is posted as is.
     */
    fun setAddressData(addressData: AddressData?) {
        addressDataMutable.postValue(addressData)
    }
    // Function to insert data into LiveData
    fun setSharedActiveOrderLiveData(data: ActiveOrder) {
        sharedActiveOrderLiveData.postValue(data)
    }
    /**
     * Tabs and text suggestions use separate fields, so these two requests do not replace each
     * other's LiveData.
     */
    fun getAutoSuggestedTabs(s: HashMap<String, String>): MutableLiveData<Resource<AutoSuggestedText>> {
        getAutoSuggestedTabsLiveData = MutableLiveData()
        RetrofitClient.getApi().getAutoSuggestedTabs(s)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    getAutoSuggestedTabsLiveData
                )
            )
        return getAutoSuggestedTabsLiveData
    }
    /**
     * Replaces only getAutoSuggestedTextLiveData; a pending tab request still delivers to its own
     * instance.
     */
    fun getAutoSuggestedText(s: HashMap<String, String>): MutableLiveData<Resource<AutoSuggestedText>> {
        getAutoSuggestedTextLiveData = MutableLiveData()
        RetrofitClient.getApi().getAutoSuggestedText(s)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    getAutoSuggestedTextLiveData
                )
            )
        return getAutoSuggestedTextLiveData
    }

    /**
     * Not stored in any field, so callers must keep the returned flow; calling again starts a new
     * list from the first page.
     */
    fun getPaginatedNotification(s: HashMap<String, String>): Flow<PagingData<Notification>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { NotificationDataSource(s) }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Stores the flow in productsBySupplierFlow, replacing any product-details, saved-product or
     * brand flow kept there.
     */
    fun getSupplierDetailsFragment(id: Int, paramMap: HashMap<String, String>): Flow<PagingData<Product>> {
        productsBySupplierFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { SupplierProductDataSource(id, paramMap) }
        ).flow.cachedIn(viewModelScope)
        return productsBySupplierFlow!!

    }
    /**
     * The factory creates a ProductDetailsDataSource from id and paramMap; the result also
     * overwrites productsBySupplierFlow.
     */
    fun getProductDetailsDataSource(id: String, paramMap: HashMap<String, String>): Flow<PagingData<Product>> {
        productsBySupplierFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ProductDetailsDataSource(id, paramMap) }
        ).flow.cachedIn(viewModelScope)
        return productsBySupplierFlow!!

    }
    /**
     * Saved products also go through productsBySupplierFlow, so this replaces any supplier or
     * brand list held there.
     */
    fun getSavedProductListDataSource( paramMap: HashMap<String, String>): Flow<PagingData<Product>> {
        productsBySupplierFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { SavedProductDataSource( paramMap) }
        ).flow.cachedIn(viewModelScope)
        return productsBySupplierFlow!!

    }
    /**
     * Uses the separate salonProduct field because it pages Salon items rather than Product.
     */
    fun getSavedSalonList( paramMap: HashMap<String, String>): Flow<PagingData<Salon>> {
        salonProduct = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { SavedSalonDataSource( paramMap) }
        ).flow.cachedIn(viewModelScope)
        return salonProduct!!

    }

    /**
     * Overwrites productsBySupplierFlow as well; a new BrandsProductDataSource is created for each
     * new source the Pager needs.
     */
    fun getBrandsDetailsFragment(id: Int, paramMap: HashMap<String, String>): Flow<PagingData<Product>> {
        productsBySupplierFlow = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { BrandsProductDataSource(id, paramMap) }
        ).flow.cachedIn(viewModelScope)
        return productsBySupplierFlow!!

    }

    /**
     * Returns a new uncached-by-field flow on each call; the map is handed to
     * NewArrivalCategoryDataSource.
     */
    fun getNewArrivalCategory(id: HashMap<String, String>): Flow<PagingData<Product>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { NewArrivalCategoryDataSource(id) }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * A getter that builds a new Pager on every read, so each access starts a separate influencer
     * list from the first page.
     */
    val influencers: Flow<PagingData<Influencer>> get() {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { InfluencerDataSource() }
        ).flow.cachedIn(viewModelScope)
    }
    /**
     * Does not replace supplierProduct, so the response also reaches observers attached through
     * earlier calls.
     */
    fun getSupplier(mapString: HashMap<String, String>):MutableLiveData<Resource<BrandProduct>> {
        RetrofitClient.getApi().getSupplierProduct(mapString)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    supplierProduct
                )
            )

        return supplierProduct
    }
    /**
     * Writes into the long-lived brandsProductData instead of a new instance.
     */
    fun getBrandProducts(mapString: HashMap<String, String>):MutableLiveData<Resource<BrandProduct>> {
        RetrofitClient.getApi().getBrandProducts(mapString)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(
                    brandsProductData
                )
            )

        return brandsProductData
    }

    /**
     * The single string s is passed to each new ProductsByAutoSuggestDataSource; the flow is not
     * kept in a field.
     */
    fun getProductByAutoSuggestedTab(s: String): Flow<PagingData<Product>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ProductsByAutoSuggestDataSource(s) }
        ).flow.cachedIn(viewModelScope)
    }


    // Refresh cache when needed
    fun refreshProductDetailsDataSource(
        id: String,
        paramMap: HashMap<String, String>
    ) {
        // Removing the entry affects only productFlowCache; flows already returned to callers keep
        // the pages they have loaded.
        val cacheKey = createCacheKey(id, paramMap)
        productFlowCache.remove(cacheKey)
    }

    /**
     * Uses neither productFlowCache nor productsBySupplierFlow and returns a new flow on every
     * call.
     */
    fun getProductDetailsDataSourceNew(
        id: String,
        paramMap: HashMap<String, String>
    ):Flow<PagingData<Product>>{
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ProductDetailsDataSource(id, paramMap) }
        ).flow.cachedIn(viewModelScope)

    }

    /**
     * Sorting by key makes the same parameters give the same key whatever their insertion order.
     * For example, id "42" with {size=M, color=red} gives "products_42color=red&size=M", and an
     * empty map gives "products_42".
     */
    private fun createCacheKey(productId: String, params: HashMap<String, String>): String {
        // Sort params for consistent cache keys
        val sortedParams = params.toSortedMap().entries
            .joinToString("&") { "${it.key}=${it.value}" }
        // The id and the parameter string are joined with no separator between them.
        return "products_${productId}$sortedParams"
    }

    /**
     * Empties only the map; flows already collected elsewhere are not cancelled.
     */
    fun clearProductCache() {
        productFlowCache.clear()
    }
}
