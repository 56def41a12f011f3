/*
 * Lists purchasable products and buys the selected one through BillingUtils. The activity is
 * itself the (ProductDetails) -> Unit callback handed to PremiumAdapter, and invoke keeps the
 * given product in mProduct, which the upgrade button buys. A completed purchase saves the premium
 * flag, turns ads off, returns RESULT_OK and finishes. On each resume, purchases are queried for
 * the held product's type.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.ui.activity

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter.PremiumAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseActivity
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ActivityPremiumBinding
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.BillingUtils
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.utils.SharedPrefManager
import com.android.billingclient.api.ProductDetails
import com.sonbn.remi.mylib.ads.AdResume
import com.sonbn.remi.mylib.ads.AdmobUtils

class PremiumActivity : BaseActivity<ActivityPremiumBinding>(
    ActivityPremiumBinding::inflate
), (ProductDetails) -> Unit {

    private var mProduct: ProductDetails? = null

    private val mAdapter by lazy { PremiumAdapter(this,this) }

    private val billingUtils by lazy {
        BillingUtils.getInstance()
    }

    /**
     * Replaces the held product; this is the one the upgrade button will buy.
     */
    override fun invoke(productDetails: ProductDetails) {
        mProduct = productDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before returning RESULT_OK, the premium flag is stored and ads are disabled.
        billingUtils.setOnPurchaseCompleteListener {
            SharedPrefManager.setPremium(this, true)
            AdmobUtils.setShowAds(false)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Until a product is held, mProduct is null and an empty type string is passed.
        billingUtils.queryPurchase(mProduct?.productType ?:"")
    }

    override fun initViews() {
        // Adds this screen to AdResume's list of activities where resume ads are not shown.
        AdResume.insertActivityDisableAd(PremiumActivity::class.java)
        setupRecyclerView()
        binding.tvPrivacyPolicy.paintFlags = binding.tvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    override fun initEvents() {
        binding.tvPrivacyPolicy.setOnClickListener {
            openChromeTab("https://policy.example/privacy-policy.html")
        }
        binding.tvUpgrade.setOnClickListener {
            // Does nothing when no product is held, for example when the product list was empty.
            mProduct?.let { it1 -> billingUtils.launchPurchaseFlow(this, it1) }
        }
        binding.imgClose.setOnClickListener {
            finish()
        }
    }

    private fun openChromeTab(url: String) {
        try {
            val customTabIntent = CustomTabsIntent.Builder().build()
            customTabIntent.launchUrl(this, Uri.parse(url))
        } catch (ignored: Exception) {}
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@PremiumActivity)
        }
        // Two null placeholder rows are shown first; they stay in place if no products are
        // available.
        mAdapter.refresh(mutableListOf(null,null))
        setupView(billingUtils.getProductDetailsList())
    }

    private fun setupView(productDetailsList: List<ProductDetails?>) {
        // An empty list leaves the placeholders and disables upgrade at half opacity.
        if (productDetailsList.isNotEmpty()){
            mAdapter.refresh(productDetailsList.toMutableList())
            // The first product is preselected and held, so upgrade works without a tap.
            mProduct = productDetailsList[0]
            mAdapter.setItemSelected(0)
            binding.tvUpgrade.alpha = 1f
            binding.tvUpgrade.isEnabled = true
        } else {
            binding.tvUpgrade.alpha = 0.5f
            binding.tvUpgrade.isEnabled = false
        }
    }
}
