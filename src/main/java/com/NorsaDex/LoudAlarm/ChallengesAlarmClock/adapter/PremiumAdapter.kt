package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.adapter

import android.content.Context
import androidx.core.view.isVisible

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.base.BaseRecyclerViewAdapter
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding.ItemPremiumBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * The plans of the premium screen. A null row is a loading placeholder that shows no plan and
 * cannot be chosen.
 */
class PremiumAdapter(
    private val context: Context,
    private val onSelect: (ProductDetails) -> Unit
) : BaseRecyclerViewAdapter<ProductDetails, ItemPremiumBinding>(ItemPremiumBinding::inflate) {

    private var positionSelected = 0

    override fun bind(binding: ItemPremiumBinding, position: Int, item: ProductDetails?) {
        binding.imgCheckbox.isSelected = item != null && position == positionSelected
        binding.tvMostPopular.isVisible = item?.productType == BillingClient.ProductType.INAPP
        if (item == null) {
            binding.tvName.text = ""
            binding.tvDescription.text = ""
            binding.tvPrice.text = ""
            binding.tvPrice1.text = ""
            return
        }

        // A one-time product is the lifetime plan; a subscription is the monthly plan.
        if (item.productType == BillingClient.ProductType.INAPP) {
            binding.tvName.text = context.getString(R.string.lifetime)
            binding.tvDescription.text = context.getString(R.string.lifetime_description)
            binding.tvPrice.text = item.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            binding.tvPrice1.text = ""
        } else {
            binding.tvName.text = context.getString(R.string.monthly)
            binding.tvDescription.text = context.getString(R.string.monthly_description)
            // The last pricing phase is the recurring price; earlier phases are trial or intro
            // offers.
            binding.tvPrice.text = item.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
            binding.tvPrice1.text = "/${context.getString(R.string.month)}"
        }

        binding.root.setOnClickListener {
            setItemSelected(position)
        }
    }

    /**
     * Marks the plan at index and hands it to onSelect. A placeholder row is marked but not
     * handed on.
     */
    fun setItemSelected(index: Int) {
        // The previous index is kept so the old row can be redrawn as unselected.
        val previousPosition = positionSelected
        positionSelected = index
        notifyItemChanged(previousPosition, ProductDetails::class)
        notifyItemChanged(positionSelected, ProductDetails::class)
        items[index]?.let { onSelect(it) }
    }

}
