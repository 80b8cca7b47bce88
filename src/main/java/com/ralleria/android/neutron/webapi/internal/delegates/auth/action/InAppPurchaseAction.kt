/*
 * Base class for in-app purchase actions that report to JavaScript. It exposes the `JsExecutor`
 * and purchase operations to subclasses and supplies a two-step error conversion: from the
 * auth-suite `InAppPurchaseErrorModel`, to the web model, to a `JsExecutionError`. Subclasses
 * chain the two steps in that order, as `GetSubscriptionOptionsAction` does.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action

import com.sybenia.shared.rx.ComputationScheduler
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsActionErrorModel
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper

abstract class InAppPurchaseAction(
    internal val jsExecutor: JsExecutor,
    internal val inAppPurchaseOperations: InAppPurchaseOperations,
    private val inAppPurchaseErrorModelMapper: WebInAppPurchaseErrorModelMapper,
    entityFlattenerFactory: EntityFlattener.Factory
) {

    /**
     * Built once per action and reused for every error, this decoder turns a
     * `WebInAppPurchaseErrorModel` into its string form.
     */
    private val inAppPurchaseErrorDecoder =
        entityFlattenerFactory.create(JsActionErrorModel.WebInAppPurchaseErrorModel::class)

    /**
     * First step; it only delegates to the injected mapper.
     */
    internal fun convertToWebInAppPurchaseErrorModel(
        inAppPurchaseErrorModel: InAppPurchaseErrorModel
    ): JsActionErrorModel.WebInAppPurchaseErrorModel {
        return inAppPurchaseErrorModelMapper.fromAuthSuiteErrorModel(
            inAppPurchaseErrorModel
        )
    }

    @ComputationScheduler
    internal fun convertToJsExecutionError(
        model: JsActionErrorModel.WebInAppPurchaseErrorModel
    ): JsExecutionError {
        // The error carries the model's message separately, plus the whole model serialized by the
        // decoder, so the JavaScript side receives both.
        return JsExecutionError.fromConvertedActionErrorModel(
            model.message,
            inAppPurchaseErrorDecoder.toString(model)
        )
    }
}
