/*
 * Wraps the Play Billing client for one one-time product. It connects, loads product details,
 * launches the purchase flow, and turns returned purchases into stored rows and analytics events.
 * onCreate must run before any other call, because it assigns the lateinit billingClient and
 * registers the AppsFlyer validator listener. After a successful setup, product details fill
 * oneTimeProductDetailMap and owned purchases are queried again. Each purchased, signature-checked
 * item is either acknowledged and stored at once on the refresh path, or first sent to AppsFlyer
 * validation, whose callback resumes the same handling. Premium status is derived from the
 * repository rows, so it changes only when rows are inserted or deleted there.
 */
package com.landetor.core.inapp.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener
import com.appsflyer.AppsFlyerLib
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.firebase.FirebaseManager
import com.landetor.core.firebase.RemoteConfigHelper
import com.landetor.core.utils.Utils
import com.currencyconv.currencyconverter.CurrencyConversionHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import db.PurchaseObject
import db.PurchasesRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Singleton, so one billing connection, one coroutine scope and one set of validation hand-off
 * fields are shared by every caller. It is itself the listener for purchase updates, connection
 * state and product details.
 */
@Singleton
class InAppHelper @Inject constructor(
    @ApplicationContext val context: Context,
    internal val purchasesRepo: PurchasesRepository,
    private val fireBaseManager: FirebaseManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val currencyConversionHelper: CurrencyConversionHelper,
    private val adsRevenueHelper: AdsRevenueHelper,
    private val appEventsHelper: AppEventsHelper,
    private val utils: Utils
) : PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {

    private val TAG: String = "InAppHelper"

    /**
     * Assigned only in onCreate; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started here.
     * Default dispatcher means repository work runs off the main thread unless a launch overrides
     * it.
     */
    private val externalScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Selects the mode of queryOneTimeProductPurchases. It is true after refreshPurchases, so
     * stored rows for the known products are replaced. It is false after a flow is launched, so
     * the results are treated as purchase-flow results.
     */
    private var fromResume = false

    private var _isPlayPassUser = false
    val isPlayPassUser: Boolean
        get() = _isPlayPassUser

    /**
     * Any stored row counts as premium, whatever its product or purchase state; an empty table
     * maps to false.
     */
    val isUserPremium: LiveData<Boolean> =
        purchasesRepo.allPurchasedItems.map { listOfPurchasedItem ->
            var purchased = false
            if (listOfPurchasedItem.isNotEmpty()) {
                purchased = true
            }
            return@map purchased
        }

    /**
     * One-shot events for observers. Canceled is posted on USER_CANCELED. Complete is posted only
     * when a purchase-flow purchase of a loaded product is stored.
     */
    val isUserCanceled = SingleLiveData<Boolean>()
    val isUserCompletePurchase = SingleLiveData<Boolean>()

    /**
     * Divisor that turns Play's price micros into currency units, e.g. 4990000 / 1000000 = 4.99.
     */
    private val million = 1000000.toDouble()

    /**
     * Hand-off to the AppsFlyer validation callback, which receives no purchase argument and reads
     * the latest purchase saved here. It must be set before onValidateInApp runs.
     */
    lateinit var purchaseBeforeValidation: Purchase
    var skusBeforeValidation: List<String>? = null


    private var clickedPlanId = ""

    /**
     * Creates billingClient, so it must precede onResume, onDestroy and any launch. The validator
     * listener is registered first, so validation results have a receiver.
     */
    fun onCreate() {
        setAppFlyerValidationListener()
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun onResume() {
        // Skips the refresh while a purchase flow is open. The flow's result arrives through
        // onPurchasesUpdated, and a refresh would set fromResume and delete the stored rows for
        // the known products in the meantime.
        if (!billingFlowInProcess.value) {
            externalScope.launch {
                refreshPurchases()
            }
        }
    }

    fun onDestroy() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * On success the backoff resets to one second, then product details and owned purchases are
     * requested. Any other code schedules another connection attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            reconnectMilliseconds = 1000
            queryOneTimeProductDetails()
            refreshPurchases()
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * Delay before the next reconnect. It doubles after each scheduled attempt and is reset by a
     * successful setup.
     */
    private var reconnectMilliseconds = 1000L
    /**
     * Main-looper handler, so reconnect attempts run on the main thread whichever thread reported
     * the failure.
     */
    private val handler = Handler(Looper.getMainLooper())
    private fun retryBillingServiceConnectionWithExponentialBackoff() {

        handler.postDelayed(
            { billingClient.startConnection(this@InAppHelper) },
            reconnectMilliseconds
        )
        // Successive delays are 1000, 2000, 4000 ms and so on. After 512000 the doubled 1024000 is
        // clamped to 900000, so retries settle at one every 15 minutes.
        reconnectMilliseconds = min(
            reconnectMilliseconds * 2,
            900000L
        )
    }

    /**
     * Builds one INAPP entry per id in LIST_OF_ONE_TIME_PRODUCTS. The answer arrives in
     * onProductDetailsResponse on this object.
     */
    private fun queryOneTimeProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in LIST_OF_ONE_TIME_PRODUCTS) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        params.setProductList(productList).let { productDetailsParams ->
            billingClient.queryProductDetailsAsync(productDetailsParams.build(), this)
        }
    }

    /*
     Queries the owned one-time purchases. When coming from resume, the stored entries for the
     one-time products are replaced by the ones returned here.
     */
    fun queryOneTimeProductPurchases() {
        // Reconnects when not ready; a successful setup then triggers its own refreshPurchases.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }

        // The billingResult is not inspected. With fromResume the product ids are passed, so their
        // stored rows are deleted first. Otherwise null marks the results as purchase-flow
        // results, which routes them through AppsFlyer validation.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, purchases ->
            if (fromResume) {
                processPurchases(purchases, LIST_OF_ONE_TIME_PRODUCTS)
            } else {
                processPurchases(purchases, null)
            }
        }
    }

    /**
     * Receives the one time product details requested after the billing setup
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Wraps the raw code in BillingResponse to classify it. Codes that match neither branch
        // are ignored without logging.
        val responseCode = BillingResponse(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        if (responseCode.isOk) {
            processProductDetails(productDetailsList)
        } else if (responseCode.isTerribleFailure) {
            // These response codes are not expected.
            Log.w(TAG, "onProductDetailsResponse - Unexpected error: ${billingResult.responseCode} $debugMessage")
        }
    }

    private fun processProductDetails(prodList: List<ProductDetails>) {

        if (prodList.isEmpty()) {
            postProductDetails(emptyList())
        } else {
            postProductDetails(prodList)
        }
    }


    /**
     * Keyed by product id and filled only with INAPP details. The launch, the price getters and
     * the purchase handling all look up entries here, so they find nothing until the details
     * response arrives.
     */
    var oneTimeProductDetailMap = HashMap<String, ProductDetails>()

    private fun postProductDetails(productDetailsList: List<ProductDetails>) {
        for (pd in productDetailsList) {
            // SUBS entries are dropped. A repeated product id overwrites the earlier entry.
            when (pd.productType) {
                BillingClient.ProductType.SUBS -> {
                }

                BillingClient.ProductType.INAPP -> oneTimeProductDetailMap[pd.productId] = pd
            }
        }
    }


    /**
     * When purchase finished and returned to app
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // OK passes null as skusToUpdate, so the purchases are handled as flow purchases. Other
        // codes besides USER_CANCELED only clear the in-flow flag below.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                processPurchases(purchases, null)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                isUserCanceled.postValue(true)
            }
        }
        // Runs for every response code, so onResume refreshes are allowed again once the flow
        // ends.
        externalScope.launch {
            billingFlowInProcess.emit(false)
        }
    }


    /**
     * Check purchase signature validity
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        return Security.verifyPurchase(
            purchase.originalJson, purchase.signature
        )
    }

    /**
     * Sets fromResume before querying, so the callback replaces stored rows. It is shared by
     * onResume and by setup success.
     */
    private fun refreshPurchases() {
        fromResume = true
        queryOneTimeProductPurchases()
    }

    /*
     * Purchases
     * Handles the purchased items and puts them in db
     */
    private fun processPurchases(
        purchasesList: List<Purchase>?,
        skusToUpdate: List<String>?
    ) {
        // All work runs in the Default-dispatcher scope. A null list skips everything, including
        // the acknowledgement log.
        externalScope.launch {
            purchasesList?.let { purchases ->
                if (skusToUpdate != null) {
                    // Refresh path only. Existing rows for the known ids are removed, so
                    // afterwards the table holds only what this query reports for them.
                    for (replaceProductID in skusToUpdate) {
                        purchasesRepo.deletePurchaseWithSku(replaceProductID)
                    }
                }

                // A null skusToUpdate means the results came from the purchase flow; a list means
                // a refresh.
                val fromPurchaseFlow = skusToUpdate == null
                for (purchase in purchases) {
                    // A purchase listing several products is handled once per product, so
                    // validation requests and events repeat for it.
                    for (productID in purchase.products) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                // Only PURCHASED items with a valid signature go on to be
                                // acknowledged and stored. Items that fail the check are skipped
                                // without any log.
                                if (isSignatureValid(purchase)) {
                                    // For purchases from the purchase flow, handling continues
                                    // from the AppsFlyer validation callback
                                    purchaseBeforeValidation = purchase
                                    skusBeforeValidation = skusToUpdate
                                    // Captures price and currency into inappDetailBought before
                                    // the events that read it. If the details are not loaded yet,
                                    // the previous values stay.
                                    oneTimeProductDetailMap[productID]?.let { productDetails ->
                                        seOneTimeBoughtObject(productDetails)
                                    }
                                    // The refresh path acknowledges and stores directly. The flow
                                    // path first logs completion and asks AppsFlyer to validate,
                                    // and onValidateInApp continues from the saved hand-off
                                    // fields.
                                    if (!fromPurchaseFlow) {
                                        continuePurchaseHandlingAfterAppsFlyerValidation(
                                            purchase, skusToUpdate
                                        )
                                    } else {
                                        logPurchaseCompletedFirebaseEvent(inappDetailBought.subsId)
                                        val myKey =
                                            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlgFg1lgVlamdH55l1tvWFSaiiSQoKngYeIXhMS9LZe+QYDCUG49eDRW66OtG+nzKqSAo9thGr+AeKf95zQoJhGnfm4EGiNEpfgc2ryFKp/rdSVw/sEXSzLcQTQu414YLV+WlE0QjTr9mLgEO1GiOu/Wn/vR6qAaKYrAtZHeSClGr3fk+30NHVM/cKGq5j27gaq43lRo9wzzAkfVIk1WgBIHKzcLnZLFH0WNhsun55L+gv9y0Wp5qUb+otuLkken0Ve9lY+iP9GxJeMkmdHSajls/IMV5i3zx3euh4CnE88Xnf8UAwWSHgvYanj/VAzN3Sl9CSDzvyQZaXAzp01nKAwIDAQAB"
                                        // Passes myKey, the Play signature and JSON of the
                                        // purchase, and the revenue and currency from
                                        // inappDetailBought. The outcome comes back through the
                                        // listener registered in setAppFlyerValidationListener.
                                        AppsFlyerLib.getInstance()
                                            .validateAndLogInAppPurchase(
                                                context,
                                                myKey,
                                                purchase.signature,
                                                purchase.originalJson,
                                                inappDetailBought.revenue,
                                                inappDetailBought.currency,
                                                null
                                            )
                                    }
                                }
                            }

                            Purchase.PurchaseState.PENDING -> {
                                // Pending purchases are only logged, not stored. They do not make
                                // the user premium until a later query reports them as purchased.
                                logPurchasePendingFirebaseEvent(inappDetailBought.subsId)
                            }

                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                // Do nothing.
                            }
                        }
                    }
                }

                logAcknowledgementStatus(purchases)
            }
        }
    }


    /**
     * Insert the purchased products to db
     */
    private fun insertPurchaseInDbAndLogFirebaseEvents(purchase: Purchase, fromPurchaseFlow: Boolean) {
        // Inserts one row per product id with purchase time and state; both paths reach this
        // insert.
        externalScope.launch {
            for (productID in purchase.products) {
                purchasesRepo.insert(
                    PurchaseObject(
                        productID,
                        purchase.purchaseTime,
                        purchase.purchaseState
                    )
                )

                // Only flow purchases of loaded products add revenue and signal completion.
                // Restored purchases are stored without either.
                if (fromPurchaseFlow && oneTimeProductDetailMap[productID] != null) {
                    oneTimeProductDetailMap[productID]?.let { productDetails ->
                        logRevenueForOneTimePurchase(productDetails)
                        // Means this purchase done from button not from Restore Purchase
                        isUserCompletePurchase.postValue(true)

                    }
                }
            }
        }
    }

    /**
     * Starts with empty strings and zero. seOneTimeBoughtObject replaces it, and the event and
     * revenue methods read it.
     */
    private var inappDetailBought: InappDetailData = InappDetailData("", "", "", "", 0L)
    internal fun seOneTimeBoughtObject(productDetails: ProductDetails) {

        // The !! throws when the details carry no one-time offer.
        val oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails()!!
        // For example, 2990000 micros becomes 2.99, and "%.2f" renders "2.99". String.format uses
        // the default locale, so the decimal separator may be a comma.
        val myPrice = oneTimePurchaseOfferDetails.getPriceAmountMicros().div(million)
        inappDetailBought = InappDetailData(
            productDetails.productId,
            String.format("%.2f", myPrice),
            oneTimePurchaseOfferDetails.getFormattedPrice(),
            oneTimePurchaseOfferDetails.getPriceCurrencyCode(),
            oneTimePurchaseOfferDetails.getPriceAmountMicros()
        )
    }

    /**
     * The revenue comes from inappDetailBought through getSubsPriceInUSD, not from the argument.
     */
    internal fun logRevenueForOneTimePurchase(productDetails: ProductDetails) {
        val subsPrice = getSubsPriceInUSD()
        adsRevenueHelper.setTotalRevenueForUser(subsPrice)
    }

    /**
     * One time Purchase flows.
     */

    private val billingFlowInProcess = MutableStateFlow(false)

    /**
     * Does nothing until product details are loaded. Otherwise it clears fromResume, so the flow's
     * result is treated as a new purchase. The !! throws if the map lacks this particular id.
     */
    fun launchRegularOneTimeBillingFlow(activity: Activity) {
        if (oneTimeProductDetailMap != null && !oneTimeProductDetailMap.isEmpty()) {
            fromResume = false

            val productToLaunch = oneTimeProductDetailMap["ai_rt_lifetime_medium"]
            launchOneTimeBillingFlow(activity, productToLaunch!!)
        }
    }


    private fun launchOneTimeBillingFlow(activity: Activity, productToLaunch: ProductDetails) {
        clickedPlanId = "";

        val sku: String = productToLaunch.productId
        logPurchaseStartedFirebaseEvent(sku)

        // launchBillingFlow is called on the main dispatcher with the given activity.
        externalScope.launch(Dispatchers.Main) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productToLaunch).build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    productDetailsParamsList
                )
                .build()
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The flag is set only when the flow actually opened; onPurchasesUpdated clears
                // it.
                billingFlowInProcess.emit(true)
            }
        }
    }

    /**
     * subs offers
     */

    /**
     * Returns the lowest priced offer amongst a list of eligible offers
     */
    private fun leastPricedOfferToken(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
    ): String {
        // Scans every pricing phase of every offer and keeps the token of the offer that owns the
        // smallest phase price. For example, with phases 0 and 4990000, the offer holding the 0
        // phase wins. An empty list returns an empty token.
        var offerToken = String()
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Int.MAX_VALUE

        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails) {
                for (price in offer.pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < lowestPrice) {
                        // Micros are Long and are truncated to Int for the running minimum.
                        lowestPrice = price.priceAmountMicros.toInt()
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Returns the eligible offers filtered from a list based on the tag associated with the offer
     */
    private fun retrieveEligibleOffers(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        tag: String,
    ): List<ProductDetails.SubscriptionOfferDetails> {
        // Keeps offers whose tag list contains tag exactly, in input order.
        val eligibleOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        for (offerDetail in offerDetails) {
            if (offerDetail.offerTags.contains(tag)) {
                eligibleOffers.add(offerDetail)
            }
        }
        return eligibleOffers
    }

    /**
     * Returns the eligible offers that match the full offer id
     */
    private fun retrieveEligibleOffersUsingOfferId(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
        offerId: String,
    ): ProductDetails.SubscriptionOfferDetails? {
        // Returns the first offer whose id equals offerId, or null when none match.
        val eligibleOffers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        for (offerDetail in offerDetails) {
            if (offerDetail.offerId == offerId) {
                eligibleOffers.add(offerDetail)
            }
        }
        return eligibleOffers.firstOrNull()
    }


    internal fun logAcknowledgementStatus(
        purchasesList: List<Purchase>,
    ) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

        // Up to MAX_RETRY_ATTEMPT attempts, with i running from 1 to 3.
        var i = 1
        while (i <= MAX_RETRY_ATTEMPT) {
            // Default code used when the callback has not supplied one.
            var appStatusCode = BillingResponse(500)
            var result: BillingResult? = null
            // The when below acts on whatever appStatusCode holds once this call returns.
            billingClient.acknowledgePurchase(
                params
            ) { billingResult ->
                appStatusCode = BillingResponse(billingResult.responseCode)
                result = billingResult
            }
            when {
                appStatusCode.isOk -> {
                    return true
                }

                appStatusCode.canFailGracefully -> {
                    // Successful purchase, but we are not entitled to the functionality.
                    // This variant can in theory not be hit for acknowledge purchase call.
                    return true // Report as a success.
                }

                appStatusCode.isRecoverableError -> {
                    // Retry to ack because these errors may be recoverable.
                    val sleepTime = 500L * 2.0.pow(i.toDouble()).toLong()
                    delay(sleepTime)
                    // No retry message after the last attempt, since the loop then ends and
                    // returns false.
                    if (i < MAX_RETRY_ATTEMPT) {
                        Log.w(
                            TAG,
                            "Retrying(" + i + ") to acknowledge for token " + purchaseToken +
                                    " - code: " + result!!.responseCode +
                                    ", message: " + result!!.debugMessage
                        )
                    }
                }

                appStatusCode.isNonrecoverableError || appStatusCode.isTerribleFailure -> {
                    // Do nothing. Fall out and report failure below.
                    return false
                }
            }
            i++
        }
        // Reached when every attempt gave a recoverable error or a code matching no branch.
        return false
    }

    /***
     * Analytics and revenue tracking stuff
     * Returns the price of the bought product in USD
     */
    private fun getSubsPriceInUSD(): Double {
        // Converts the stored currency and revenue value through CurrencyConversionHelper. Before
        // any purchase these are the empty and zero defaults.
        val priceInUSD = convertRevenueToUSD(inappDetailBought.currency, inappDetailBought.revenueValue)
        return priceInUSD
    }

    /**
     * Formatted price of the lifetime product, or empty when it is not available
     */
    fun getDurableProductPrice(): String {
        // Any missing piece, such as unloaded details or no one-time offer, is caught and turned
        // into an empty string.
        return try {
            val durableProductDetails = oneTimeProductDetailMap["ai_rt_lifetime_medium"]!!
            durableProductDetails.oneTimePurchaseOfferDetails!!.formattedPrice
        } catch (e: Exception) {
            ""
        }
    }

    fun getDurableProductPriceDouble(): Double {
        return try {
            val durableProductDetails = oneTimeProductDetailMap["ai_rt_lifetime_medium"]!!
            // Same lookup as getDurableProductPrice, returning units: e.g. 9990000 micros gives
            // 9.99. Any failure gives 0.0.
            durableProductDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.div(million)
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * Converts other currencies (types) to USD
     */
    private fun convertRevenueToUSD(
        currency: String,
        revenue: Double
    ): Double {
        return currencyConversionHelper.GetRevenueInUSD(currency, revenue)
    }

    /**
     * AppsFlyer
     */
    private fun setAppFlyerValidationListener() {
        // The callbacks read the shared inappDetailBought, purchaseBeforeValidation and
        // skusBeforeValidation. They therefore act on the most recent purchase recorded by
        // processPurchases.
        val appsFlyerInAppPurchaseValidatorListener = object :
            AppsFlyerInAppPurchaseValidatorListener {

            override fun onValidateInApp() {
                logPurchaseValidatedFirebaseEvent(inappDetailBought.subsId)
                continuePurchaseHandlingAfterAppsFlyerValidation(
                    purchaseBeforeValidation, skusBeforeValidation
                )
            }

            override fun onValidateInAppFailure(error: String) {
                // On failure the purchase is neither acknowledged nor stored; only the event
                // method is called.
                logPurchaseFailedFirebaseEvent(inappDetailBought.subsId)

            }
        }
        AppsFlyerLib.getInstance()
            .registerValidatorListener(context, appsFlyerInAppPurchaseValidatorListener)
    }

    /**
     * Called directly on the refresh path and from onValidateInApp. Acknowledgement and insert run
     * in separate coroutines, so the row is written whatever the acknowledgement returns.
     */
    fun continuePurchaseHandlingAfterAppsFlyerValidation(
        purchase: Purchase, skusToUpdate: List<String>?
    ) {
        externalScope.launch {
            acknowledgePurchase(purchase.purchaseToken)
        }
        val fromPurchaseFlow = skusToUpdate == null
        insertPurchaseInDbAndLogFirebaseEvents(purchase, fromPurchaseFlow)
    }

    private fun logPurchaseStartedFirebaseEvent(sku: String) {
        // The sku argument is not part of the logged event.
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer), false, "inapp_offer_click"
        )
    }

    internal fun logPurchasePendingFirebaseEvent(sku: String) {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer), false, "in_app_purchase_pending"
        )
    }

    private fun logPurchaseValidatedFirebaseEvent(sku: String) {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer), false, "in_app_purchase_validated"
        )
    }

    private fun logPurchaseFailedFirebaseEvent(sku: String) {
    }

    internal fun logPurchaseCompletedFirebaseEvent(sku: String) {
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer), false, "in_app_bought"
        )

        val subsPrice = getSubsPriceInUSD()
        // Its value parameter is the USD result divided by one million.
        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase), false, "ltv_iap", AppEventsHelper.ParameterObject("type", "inapp"), AppEventsHelper.ParameterObject("value", subsPrice / million), AppEventsHelper.ParameterObject("currency", "USD")
        )

        appEventsHelper.logEvent(
            listOf(AppEventsHelper.AnalyticsType.Firebase, AppEventsHelper.AnalyticsType.AppsFlyer), false, "in_app_purchase_completed"
        )

    }

    fun logRemoveAdsClicked() {
    }

    /**
     * MAX_RETRY_ATTEMPT bounds acknowledgement attempts. The product list drives both the details
     * query and the refresh-time row deletions.
     */
    companion object {
        /**
         * One-timePurchases
         */
        private const val MAX_RETRY_ATTEMPT = 3
        private val LIST_OF_ONE_TIME_PRODUCTS = mutableListOf("ai_rt_lifetime_medium")
    }

}
