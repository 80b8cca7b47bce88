// Stand-in for the device's app store billing service, the service the served Play Billing library binds to
// (the action com.android.vending.billing.InAppBillingService.BIND in the store's package): a Binder that
// answers the store's billing interface by its transaction codes. Billing is supported; the details of the
// subscriptions the app asks for come with plain values; the device owns no purchases, so the app is unpaid.
// A purchase flow opens the store's purchase screen (PurchaseScreen), which ends cancelled, unless a test's own
// call to payNext() paid for that product first: then the screen ends with the purchase, which the store lists
// from then on. No key is made: a purchase's signature is left empty.
package localservers

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONObject

class StoreService(private val context: Context) : Binder() {

    private val toPay = mutableSetOf<String>()
    private val owned = mutableListOf<JSONObject>()
    private var flows = 0

    /** For a test only: the next purchase flow for [productId] is paid for. */
    @Synchronized
    fun payNext(productId: String) {
        toPay += productId
    }

    @Synchronized
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) {
            reply?.writeString(DESCRIPTOR)
            return true
        }
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the billing API version
        data.readString() // the calling package
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA -> if (data.readString() in TYPES) OK else BILLING_UNAVAILABLE
            GET_SKU_DETAILS, GET_SKU_DETAILS_EXTRA -> skuDetails(data.readString(), bundle(data))
            // The real billing service's getBuyIntent also takes the product type and a developer
            // payload after the product id; this stub never reads them. So a purchase is made and
            // recorded the same way whatever type was asked for.
            GET_BUY_INTENT, GET_BUY_INTENT_EXTRA -> buyIntent(data.readString()!!)
            GET_PURCHASES, GET_PURCHASES_EXTRA -> ownedPurchases(data.readString())
            ACKNOWLEDGE -> acknowledge(data.readString())
            else -> return false
        }
        reply?.writeNoException()
        when (answer) {
            is Int -> reply?.writeInt(answer)
            is Bundle -> reply?.apply { writeInt(1); answer.writeToParcel(this, 0) }
        }
        return true
    }

    private fun bundle(data: Parcel): Bundle? = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    private fun skuDetails(type: String?, skus: Bundle?): Bundle {
        val details = skus?.getStringArrayList(ITEM_ID_LIST).orEmpty().map { sku ->
            JSONObject()
                .put("productId", sku).put("type", type).put("title", "Subscription $sku").put("description", "")
                .put("price", "\$4.99").put("price_amount_micros", 4_990_000L).put("price_currency_code", "USD")
                .put("subscriptionPeriod", "P1M").put("freeTrialPeriod", "").put("skuDetailsToken", "details-$sku")
                .toString()
        }
        return response(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(details)) }
    }

    private fun buyIntent(sku: String): Bundle {
        val screen = Intent().setComponent(PURCHASE_SCREEN)
        if (toPay.remove(sku)) {
            val purchase = JSONObject()
                .put("orderId", "order-${owned.size + 1}").put("packageName", context.packageName).put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", "store-token-${owned.size + 1}").put("acknowledged", false).put("autoRenewing", true)
            owned += purchase
            screen.putExtra(PURCHASE, purchase.toString())
        }
        val pending = PendingIntent.getActivity(context, ++flows, screen, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return response(OK).apply { putParcelable("BUY_INTENT", pending) }
    }

    private fun ownedPurchases(type: String?): Bundle {
        // The real store lists each purchase under the type it was bought as, so in-app products
        // show under "inapp". Here every recorded purchase shows only under subs, and an "inapp"
        // query always gets an empty list.
        val listed = if (type == SUBS) owned else emptyList()
        return response(OK).apply {
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(listed.map { it.getString("productId") }))
            putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(listed.map { it.toString() }))
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(listed.map { "" }))
        }
    }

    private fun acknowledge(token: String?): Bundle {
        val purchase = owned.find { it.getString("purchaseToken") == token } ?: return response(ITEM_NOT_OWNED)
        purchase.put("acknowledged", true)
        return response(OK)
    }

    private fun response(code: Int) = Bundle().apply { putInt(RESPONSE_CODE, code) }

    /** The store's purchase screen: it ends at once, with the purchase its intent carries, else cancelled. */
    class PurchaseScreen : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val purchase = intent.getStringExtra(PURCHASE)
            if (purchase != null) {
                setResult(RESULT_OK, Intent().putExtra(RESPONSE_CODE, OK).putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", ""))
            } else {
                setResult(RESULT_CANCELED, Intent().putExtra(RESPONSE_CODE, USER_CANCELED))
            }
            finish()
        }
    }

    companion object {
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        private const val STORE_PACKAGE = "com.android.vending"
        val SERVICE = ComponentName(STORE_PACKAGE, StoreService::class.java.name)
        val PURCHASE_SCREEN = ComponentName(STORE_PACKAGE, PurchaseScreen::class.java.name)

        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_SKU_DETAILS = 2
        private const val GET_BUY_INTENT = 3
        private const val GET_PURCHASES = 4
        private const val GET_BUY_INTENT_EXTRA = 8
        private const val IS_BILLING_SUPPORTED_EXTRA = 10
        private const val GET_PURCHASES_EXTRA = 11
        private const val GET_SKU_DETAILS_EXTRA = 901
        private const val ACKNOWLEDGE = 902

        private const val SUBS = "subs"
        private val TYPES = setOf(SUBS, "inapp")
        private const val ITEM_ID_LIST = "ITEM_ID_LIST"
        private const val RESPONSE_CODE = "RESPONSE_CODE"
        private const val PURCHASE = "purchase"
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_NOT_OWNED = 8
    }
}
