/*
 * Declares one report overload for each account, sign-in, password, subscription and
 * welcome-screen event, each with an empty default body, so an implementing tracker overrides only
 * the events it records and every other event passed to it has no effect. Report classes call
 * tracker.report(this), and Kotlin picks the overload from the argument's static type at compile
 * time. A new report type therefore needs a matching overload here or elsewhere on the tracker;
 * otherwise the call either fails to compile or falls to a more general overload. No state is
 * held, so calls may arrive in any order.
 */
package com.quadafen.playplex.reporting.tracker

import com.quadafen.playplex.reporting.reports.AccountCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionCreationSuccessReport
import com.quadafen.playplex.reporting.reports.SubscriptionRestorationSuccessReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutButtonClickedReport
import com.quadafen.playplex.reporting.reports.action.AccountSignOutSuccessReport
import com.quadafen.playplex.reporting.reports.action.AccountSubscriptionCreatedSuccessReport
import com.quadafen.playplex.reporting.reports.page.AccountChangeEmailReport
import com.quadafen.playplex.reporting.reports.page.AccountChangePasswordReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountCreationSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountDetailsEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPassSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountResetPasswordReport
import com.quadafen.playplex.reporting.reports.page.AccountSettingsScreenEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSignInSuccessReport
import com.quadafen.playplex.reporting.reports.page.AccountSignOutEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.AccountSubscriptionPurchaseReport
import com.quadafen.playplex.reporting.reports.page.AccountVerificationEmailSentReport
import com.quadafen.playplex.reporting.reports.page.ErrorPageAccountReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionEnteredReport
import com.quadafen.playplex.reporting.reports.page.SubscriptionSuccessEnteredReport
import com.quadafen.playplex.reporting.reports.page.WelcomeScreenEnteredReport

interface AccountAndSubscriptionTracker {
    /**
     * Empty by default, like every overload below; AccountCreationSuccessReport is a different
     * type from AccountCreationSuccessEnteredReport further down, so each needs its own override
     * to be recorded.
     */
    fun report(accountCreationSuccessReport: AccountCreationSuccessReport) {}
    fun report(subscriptionCreationSuccessReport: SubscriptionCreationSuccessReport) {}
    fun report(subscriptionRestorationSuccessReport: SubscriptionRestorationSuccessReport) {}
    fun report(signOutButtonClickedReport: AccountSignOutButtonClickedReport) {}
    fun report(accountSignOutSuccessReport: AccountSignOutSuccessReport) {}
    /**
     * Parameter names differ between overloads, report here and longer names elsewhere; only the
     * argument's type decides which overload runs, though the names matter to callers using named
     * arguments.
     */
    fun report(report: AccountSubscriptionCreatedSuccessReport) {}
    fun report(accountChangeEmailReport: AccountChangeEmailReport) {}
    fun report(accountChangePasswordReport: AccountChangePasswordReport) {}
    fun report(accountCreationEnteredReport: AccountCreationEnteredReport) {}
    fun report(accountCreationSuccessEnteredReport: AccountCreationSuccessEnteredReport) {}
    fun report(accountDetailsEnteredReport: AccountDetailsEnteredReport) {}
    fun report(accountResetPassEnteredReport: AccountResetPassEnteredReport) {}
    fun report(accountResetPassSuccessEnteredReport: AccountResetPassSuccessEnteredReport) {}
    fun report(accountResetPasswordReport: AccountResetPasswordReport) {}
    fun report(accountSettingsScreenEnteredReport: AccountSettingsScreenEnteredReport) {}
    fun report(accountSignInEnteredReport: AccountSignInEnteredReport) {}
    fun report(accountSignInSuccessReport: AccountSignInSuccessReport) {}
    fun report(accountSignOutEnteredReport: AccountSignOutEnteredReport) {}
    fun report(report: AccountSubscriptionEnteredReport) {}
    fun report(report: AccountSubscriptionPurchaseReport) {}
    fun report(accountVerificationEmailSentReport: AccountVerificationEmailSentReport) {}
    fun report(errorPageReport: ErrorPageAccountReport) {}
    fun report(subscriptionEnteredReport: SubscriptionEnteredReport) {}
    fun report(subscriptionSuccessEnteredReport: SubscriptionSuccessEnteredReport) {}
    /**
     * Receives the instance that WelcomeScreenEnteredReport.track passes to report when that call
     * resolves to this overload; left as is, the welcome-screen event is dropped.
     */
    fun report(welcomeScreenEnteredReport: WelcomeScreenEnteredReport) {}
}
