package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Google Play Billing for the premium products. Every query needs a connected client: where no
 * store service exists the client never connects, so nothing is owned and no product loads.
 */
class BillingUtils private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: BillingUtils? = null

        fun getInstance(): BillingUtils {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingUtils().also { INSTANCE = it }
            }
        }
    }

    private var billingClient: BillingClient? = null
    // Completes with whether the client connected; where no store service exists, at once with false.
    private var connected = CompletableDeferred<Boolean>()

    @Volatile
    private var productDetailsList: List<ProductDetails> = emptyList()
    private var onPurchaseCompleteListener: (() -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { handlePurchase(it) }
        }
    }

    fun init(context: Context) {
        // A client that is still connected is kept, so its purchases can be read at once.
        if (billingClient?.isReady == true) return
        connected = CompletableDeferred()
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connected.complete(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                connected.complete(false)
            }
        })
    }

    /**
     * The owned purchases, one-time and subscriptions, once the client has connected. A client
     * that can't connect owns nothing, and the splash is held for a few seconds at most.
     */
    suspend fun restorePurchases(): List<Purchase> {
        val client = billingClient ?: return emptyList()
        if (withTimeoutOrNull(3000) { connected.await() } != true) return emptyList()
        return queryOwnedPurchases(client, BillingClient.ProductType.INAPP) +
                queryOwnedPurchases(client, BillingClient.ProductType.SUBS)
    }

    /**
     * Each pair is a product id and its type (BillingClient.ProductType).
     */
    fun fetchProductList(productList: List<Pair<String, String>>) {
        val client = billingClient ?: return
        if (!client.isReady) return
        val products = productList.map { (productId, productType) ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsList = detailsList.toList()
            }
        }
    }

    fun getProductDetailsList(): List<ProductDetails> = productDetailsList

    /**
     * Called on the main thread once a purchase is complete and acknowledged.
     */
    fun setOnPurchaseCompleteListener(listener: () -> Unit) {
        onPurchaseCompleteListener = listener
    }

    /**
     * Completes the purchases of this type that the store already holds as paid.
     */
    fun queryPurchase(productType: String) {
        val client = billingClient ?: return
        if (!client.isReady) return
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.forEach { handlePurchase(it) }
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        val client = billingClient ?: return
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // A subscription is bought through one of its offers: the first one.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
            productDetailsParams.setOfferToken(it.offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        client.launchBillingFlow(activity, flowParams)
    }

    private suspend fun queryOwnedPurchases(client: BillingClient, productType: String): List<Purchase> {
        return suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    }

    /**
     * Only paid purchases complete; an unacknowledged one is acknowledged first, as the store
     * refunds purchases left unacknowledged.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (purchase.isAcknowledged) {
            notifyPurchaseComplete()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                notifyPurchaseComplete()
            }
        }
    }

    private fun notifyPurchaseComplete() {
        mainHandler.post { onPurchaseCompleteListener?.invoke() }
    }
}
