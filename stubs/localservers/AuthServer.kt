// Stand-in for the sign-in and entitlement service, reached through the auth SDK's server address
// setting (authServerAddressOverride): it hands out access tokens, answers the content access status
// as not authorized until a test's own call to authorize() adds a purchase or a TV provider signs in,
// lists the TV providers of a file, keeps account sign-up and sign-in in memory and accepts password
// resets for known emails. It registers store receipts only for the group a test authorized, and hands
// out media tokens for the groups of the access methods in use. A TV provider's web login, once
// registered, adds that provider's access method (droppable, granting the groups the file gives the
// provider, its authorizedResourceGroups); dropping access removes it. A test may expire or revoke the
// tokens handed out, end the subscription, sign the account out elsewhere, or take the service down (its
// gateway then answers 502). It runs on 127.0.0.1 with its API under /auth/.
package localservers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

class AuthServer(private val providersFile: File? = null, port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val accounts = Collections.synchronizedMap(mutableMapOf<String, String>())
    private val failedSignIns = mutableMapOf<String, Int>()
    private var signedIn: String? = null
    private var signedInProvider: JsonObject? = null
    private var tokens = 0
    private val refreshTokens = Collections.synchronizedSet(mutableSetOf<String>())
    private val expired = Collections.synchronizedSet(mutableSetOf<String>())
    private val revoked = Collections.synchronizedSet(mutableSetOf<String>())
    private val events = Collections.synchronizedList(mutableListOf<String>())

    /** While true the service is down: its gateway answers every request with 502 and a page. */
    @Volatile
    var down = false

    /** The resource group the device may watch, once a test has authorized it; none otherwise. */
    @Volatile
    var authorizedGroup: String? = null
        private set

    /** Each request whole, in order. */
    val received: MutableList<Request> = java.util.concurrent.CopyOnWriteArrayList()

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String) {
        fun header(name: String) = headers[name.lowercase()]
    }

    /** The address to put into the authServerAddressOverride setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/auth/"

    init {
        server.createContext("/auth/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** For a test only: from now on the device may watch [group] (a subscription of the Play store). */
    fun authorize(group: String) {
        authorizedGroup = group
    }

    /** For a test: the subscription has ended; the device may watch nothing. */
    fun endSubscription() {
        authorizedGroup = null
    }

    /** For a test: an account that exists already. */
    fun addAccount(email: String, password: String) {
        accounts[email] = password
    }

    /** For a test: the access tokens handed out so far have expired; their refresh tokens still work. */
    fun expireTokens() {
        expired += (1..tokens).map { "access-$it" }
    }

    /** For a test: the tokens handed out so far are revoked, refresh tokens too. */
    fun revokeTokens() {
        revoked += (1..tokens).flatMap { listOf("access-$it", "refresh-$it") }
    }

    /** For a test: the account is signed out elsewhere; the device hears of it with its next token refresh. */
    fun signOutElsewhere() {
        signedIn = null
        events += """{"type":"userLoggedOut","occurredAt":"2026-12-01T10:00:00Z"}"""
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/auth/")
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().decodeToString()
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        received += Request(method, path, query, exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }, body)
        val json = if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        when {
            down -> send(exchange, 502, "<html>Bad gateway</html>", "text/html")
            method == "POST" && path == "accessToken/refresh" && json.get("refreshToken")?.asString.let { it !in refreshTokens || it in revoked } ->
                error(exchange, 401, "InvalidToken")
            method == "POST" && (path == "accessToken" || path == "accessToken/refresh") -> {
                tokens++
                refreshTokens += "refresh-$tokens"
                val news = if (path == "accessToken") "" else synchronized(events) { ",\"events\":$events".also { events.clear() } }
                send(exchange, 200, """{"applicationAccessToken":"access-$tokens","deviceRefreshToken":"refresh-$tokens"$news}""")
            }
            token in revoked -> error(exchange, 401, "InvalidToken")
            token in expired -> error(exchange, 401, "ExpiredToken")
            path.startsWith("account/profiles") || path.startsWith("migration/") || path == "analyticsIds" -> profilesMigrationIds(exchange, method, path, json)
            // the app's client may use its resource group; what the device may watch is the access status
            path.startsWith("access/authorization/") -> send(exchange, 204)
            path == "access/status" -> send(exchange, 200, status())
            method == "POST" && path == "mediaToken" -> accessMethods().firstOrNull { m ->
                m.getAsJsonArray("authorizedResourceGroups").any { it.asString == json.get("resourceId")?.asString }
            }?.let {
                tokens++
                send(exchange, 200, """{"mediaToken":"media-$tokens","authorizedAccessMethod":$it}""")
            } ?: error(exchange, 403, "MissingPermission")
            // the device drops its droppable access methods: the TV provider's
            method == "DELETE" && path == "access" -> {
                signedInProvider = null
                send(exchange, 204)
            }
            method == "POST" && path.startsWith("access/purchase/") -> if (authorizedGroup == null) {
                error(exchange, 400, "InvalidTransactionToken")
            } else {
                send(
                    exchange, 200,
                    """{"subscriptions":[{"productId":"monthly","status":"active","purchasedFrom":"${path.substringAfterLast('/')}","expiresAt":"2027-01-01T00:00:00Z",""" +
                        """"term":"P1M","paymentStatus":"paid","startDate":"2026-01-01T00:00:00Z","cancelled":false,"willAutoRenew":true}]}"""
                )
            }
            path == "mvpds" -> {
                val all = providers()
                val listed = if (query["listType"] == "top") all.take(TOP_PROVIDERS) else all
                send(exchange, 200, """{"providers":$listed,"totalCount":${all.size}}""")
            }
            path.startsWith("mvpds/") && "/login" in path -> providerLogin(exchange, path)
            path.startsWith("mvpds/") -> provider(path.removePrefix("mvpds/"))?.let {
                send(exchange, 200, """{"cobranding":{"name":${it.get("primaryName")},"logoUrl":${it.get("pickerLogoUrl")}}}""")
            } ?: error(exchange, 404, "NotFound")
            path.startsWith("access/mvpd/") && path.endsWith("/authenticationUrl") ->
                provider(path.split('/')[2])?.let { send(exchange, 200, """{"authenticationUrl":"${url}mvpds/${path.split('/')[2]}/login"}""") }
                    ?: error(exchange, 404, "NotFound")
            method == "POST" && path.startsWith("access/mvpd/") && path.endsWith("/webLogin") ->
                provider(path.split('/')[2])?.let { signedInProvider = it; send(exchange, 204) } ?: error(exchange, 404, "NotFound")
            method == "POST" && (path == "account/signUp" || path == "account/signUpAndSignIn") -> {
                val email = json.get("email")?.asString.orEmpty()
                when {
                    !email.contains('@') -> error(exchange, 400, "InvalidEmailFormat")
                    accounts.containsKey(email) -> error(exchange, 409, "EmailAlreadyInUse")
                    else -> {
                        accounts[email] = json.get("password")?.asString.orEmpty()
                        if (path == "account/signUpAndSignIn") signedIn = email
                        send(exchange, 204)
                    }
                }
            }
            method == "POST" && path == "account/signIn" -> {
                val email = json.get("email")?.asString.orEmpty()
                when {
                    signedIn != null -> error(exchange, 400, "InvalidRequest")
                    (failedSignIns[email] ?: 0) >= MAX_FAILED_SIGN_INS -> error(exchange, 403, "AccountLocked")
                    accounts[email] != null && accounts[email] == json.get("password")?.asString -> {
                        failedSignIns.remove(email)
                        signedIn = email
                        send(exchange, 204)
                    }
                    else -> {
                        failedSignIns[email] = (failedSignIns[email] ?: 0) + 1
                        error(exchange, 401, "AuthenticationFailed")
                    }
                }
            }
            method == "POST" && path == "account/password/forgot" ->
                if (accounts.containsKey(json.get("email")?.asString)) send(exchange, 204) else error(exchange, 404, "NotFound")
            method == "PUT" && path == "account/password" -> when (val email = signedIn) {
                null -> error(exchange, 401, "MissingAuthorization")
                else -> if (accounts[email] == json.get("password")?.asString) {
                    accounts[email] = json.get("newPassword")?.asString.orEmpty()
                    send(exchange, 204)
                } else {
                    error(exchange, 400, "InvalidPassword")
                }
            }
            method == "GET" && path == "account" -> signedIn?.let {
                send(exchange, 200, """{"id":"account-${it.hashCode()}","email":"$it","verified":true,"createdAt":"2026-01-01T00:00:00Z","updatedAt":"2026-01-01T00:00:00Z"}""")
            } ?: error(exchange, 401, "MissingAuthorization")
            else -> error(exchange, 404, "NotFound")
        }
    }

    // The account's user profiles (list and select, the calls the app makes), the old app's sign-in carried over
    // (migration/noggin1x: the old user id and token, checked against the old app's users a test names) and the
    // device's marketing ids (PUT analyticsIds: an Adobe visitor id and/or an Adjust id pair).

    private val profiles = Collections.synchronizedMap(mutableMapOf<String, MutableList<JsonObject>>())
    private var currentProfile: String? = null
    private val oldAppUsers = Collections.synchronizedMap(mutableMapOf<String, String>())

    /** For a test: [email] is signed in on this device; its main profile and a kids' profile for each name. */
    fun signInWithProfiles(email: String, vararg kids: String, avatar: String? = null) {
        val list = (listOf("Grown-up") + kids).mapIndexed { i, name ->
            JsonParser.parseString("""{"id":"profile-${email.hashCode()}-$i","isMain":${i == 0},"isKids":${i > 0},"customAttributes":{"firstName":"$name"}}""")
                .asJsonObject.apply { avatar?.let { addProperty("avatar", it) } }
        }
        accounts.putIfAbsent(email, "")
        profiles[email] = list.toMutableList()
        signedIn = email
        currentProfile = null
    }

    /** For a test: a user of the old app version, who signed in there with [authToken]. */
    fun addOldAppUser(userId: String, authToken: String) {
        oldAppUsers[userId] = authToken
    }

    /** The signed-in account's current profile: the one selected on this device, else its main profile. */
    private fun profileStatus(): String {
        val list = signedIn?.let { profiles[it] } ?: return ""
        val id = currentProfile?.takeIf { c -> list.any { it.get("id").asString == c } } ?: list.firstOrNull { it.get("isMain").asBoolean }?.get("id")?.asString
        return id?.let { ""","currentProfileId":"$it"""" } ?: ""
    }

    private fun profilesMigrationIds(exchange: HttpExchange, method: String, path: String, json: JsonObject) {
        val list = signedIn?.let { profiles.getOrPut(it) { mutableListOf() } }
        when {
            method == "POST" && path.startsWith("migration/") -> {
                val userId = json.get("userId")?.asString
                if (userId != null && oldAppUsers[userId] == json.get("authToken")?.asString) send(exchange, 204) else error(exchange, 401, "InvalidToken")
            }
            method == "PUT" && path == "analyticsIds" -> if (json.has("adobeMarketingCloudId") || json.getAsJsonObject("adjust")?.has("adid") == true) {
                send(exchange, 204)
            } else {
                error(exchange, 400, "InvalidRequest")
            }
            list == null -> error(exchange, 401, "MissingAuthorization")
            method == "GET" && path == "account/profiles" -> send(exchange, 200, """{"profiles":$list}""")
            method == "POST" && path.endsWith("/select") -> list.find { it.get("id").asString == path.split('/')[2] }?.let {
                currentProfile = it.get("id").asString
                send(exchange, 200, """{"profile":$it}""")
            } ?: error(exchange, 404, "NotFound")
            else -> error(exchange, 404, "NotFound")
        }
    }

    // ---- a TV provider's login page, as the authentication URL hands it out ----------------------------------

    /**
     * mvpds/{code}/login: the provider's sign-in page; its link, mvpds/{code}/login/return, signs the subscriber
     * in and redirects to the app's callback (the redirectUrl the app sent for the provider's authentication
     * URL) with an authorization code.
     */
    private fun providerLogin(exchange: HttpExchange, path: String) {
        val code = path.split('/')[1]
        val provider = provider(code) ?: return error(exchange, 404, "NotFound")
        if (!path.endsWith("/return")) {
            val name = provider.get("primaryName").asString
            return send(exchange, 200, "<html><body><h1>$name</h1><a href=\"login/return\">Sign in to $name</a></body></html>", "text/html")
        }
        val callback = synchronized(received) { received.lastOrNull { it.path == "access/mvpd/$code/authenticationUrl" } }?.query?.get("redirectUrl")
            ?: return error(exchange, 400, "InvalidRequest")
        exchange.responseHeaders.add("Location", "$callback?authorizationCode=code-$code-${received.size}")
        send(exchange, 302)
    }

    /** The device's access methods in use: the purchase of the group a test authorized, the signed-in TV provider's. */
    private fun accessMethods(): List<JsonObject> {
        val purchase = authorizedGroup?.let {
            """{"type":"inAppPurchase","id":"purchase-1","providerCode":"googlePlay","authorizedResourceGroups":["$it"],""" +
                """"droppable":false,"createdAt":"2026-01-01T00:00:00Z","providerUserId":"user-1","productId":"monthly"}"""
        }
        val mvpd = signedInProvider?.let {
            """{"type":"mvpd","id":"mvpd-1","providerCode":${it.get("code")},"authorizedResourceGroups":${it.get("authorizedResourceGroups") ?: "[]"},"droppable":true,""" +
                """"createdAt":"2026-01-01T00:00:00Z","providerUserId":"subscriber-1","cobranding":{"name":${it.get("primaryName")},"logoUrl":${it.get("pickerLogoUrl")}}}"""
        }
        return listOfNotNull(purchase, mvpd).map { JsonParser.parseString(it).asJsonObject }
    }

    private fun status(): String {
        val account = signedIn?.let { ""","accountId":"account-${it.hashCode()}"""" } ?: ""
        return """{"deviceId":"device-1","accessMethodsInUse":${accessMethods()},"messages":[]$account${profileStatus()}}"""
    }

    private fun providers() = providersFile?.takeIf { it.isFile }
        ?.let { file -> JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("providers").map { it.asJsonObject } }
        .orEmpty()

    private fun provider(code: String) = providers().find { it.get("code")?.asString == code }

    private fun error(exchange: HttpExchange, code: Int, errorCode: String) = send(
        exchange, code,
        """{"errorCode":"$errorCode","developerMessage":"$errorCode","userMessageTitle":"$errorCode","userMessageBody":"$errorCode"}"""
    )

    private fun send(exchange: HttpExchange, code: Int, body: String? = null, type: String = "application/json") {
        val bytes = body?.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private companion object {
        /** The short list of providers the picker shows first. */
        const val TOP_PROVIDERS = 5
        const val MAX_FAILED_SIGN_INS = 3
    }
}
