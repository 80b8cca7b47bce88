// Stand-in for the sign-in and entitlement service, reached through the auth SDK's server address
// setting (authServerAddressOverride): it hands out access tokens, answers the content access status
// as not authorized (only a test's own call to authorize() changes that), lists the TV providers of
// a file, keeps account sign-up and sign-in in memory and accepts password resets. It runs on
// 127.0.0.1 with its API under /auth/.
package localservers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class AuthServer(private val providersFile: File? = null, port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val accounts = Collections.synchronizedMap(mutableMapOf<String, String>())
    private var signedIn: String? = null
    private var tokens = 0

    /** The resource group the device may watch, once a test has authorized it; none otherwise. */
    @Volatile
    var authorizedGroup: String? = null
        private set

    /** Each request as "METHOD path", in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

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

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/auth/")
        val method = exchange.requestMethod
        requests += "$method $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val json = if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        when {
            method == "POST" && (path == "accessToken" || path == "accessToken/refresh") -> {
                tokens++
                send(exchange, 200, """{"applicationAccessToken":"access-$tokens","deviceRefreshToken":"refresh-$tokens"}""")
            }
            // the app's client may use its resource group; what the device may watch is the access status
            path.startsWith("access/authorization/") -> send(exchange, 204)
            path == "access/status" -> send(exchange, 200, status())
            path == "mvpds" -> send(exchange, 200, providersFile?.takeIf { it.isFile }?.readText() ?: """{"providers":[],"totalCount":0}""")
            path.startsWith("mvpds/") -> error(exchange, 404, "NotFound")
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
                if (accounts[email] != null && accounts[email] == json.get("password")?.asString) {
                    signedIn = email
                    send(exchange, 204)
                } else {
                    error(exchange, 401, "AuthenticationFailed")
                }
            }
            method == "POST" && path == "account/password/forgot" -> send(exchange, 204)
            method == "GET" && path == "account" -> signedIn?.let {
                send(exchange, 200, """{"id":"account-${it.hashCode()}","email":"$it","verified":true,"createdAt":"2026-01-01T00:00:00Z","updatedAt":"2026-01-01T00:00:00Z"}""")
            } ?: error(exchange, 401, "MissingAuthorization")
            else -> error(exchange, 404, "NotFound")
        }
    }

    private fun status(): String {
        val group = authorizedGroup
        val methods = if (group == null) "" else
            """{"type":"inAppPurchase","id":"purchase-1","providerCode":"googlePlay","authorizedResourceGroups":["$group"],""" +
                """"droppable":false,"createdAt":"2026-01-01T00:00:00Z","providerUserId":"user-1","productId":"monthly"}"""
        val account = signedIn?.let { ""","accountId":"account-${it.hashCode()}"""" } ?: ""
        return """{"deviceId":"device-1","accessMethodsInUse":[$methods],"messages":[]$account}"""
    }

    private fun error(exchange: HttpExchange, code: Int, errorCode: String) = send(
        exchange, code,
        """{"errorCode":"$errorCode","developerMessage":"$errorCode","userMessageTitle":"$errorCode","userMessageBody":"$errorCode"}"""
    )

    private fun send(exchange: HttpExchange, code: Int, body: String? = null) {
        val bytes = body?.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
