// Stand-in for the feed server (country detection, app configuration, screens, navigation, promoted
// content): the files of a feed folder served by their path on 127.0.0.1, where the LOCALHOST feed
// type points. A path with no file answers 404. Images may be absent. A query's pageNumber and pageSize
// (page size else the file's pagination's) take that page of a file's items, its pagination telling that page.
package localservers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class FeedServer(private val folder: File, private val port: Int = PORT) {

    private var server: HttpServer? = null

    /** The paths asked for, in order, with the status of each answer. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    fun start(): FeedServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val file = File(folder, path.trimStart('/')).takeIf { it.isFile && it.canonicalPath.startsWith(folder.canonicalPath) }
                val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=').toIntOrNull() }
                val body = file?.readBytes()?.let { if ("pageNumber" in query || "pageSize" in query) page(it, query["pageNumber"] ?: 1, query["pageSize"]) else it }
                requests += "${if (body != null) 200 else 404} $path"
                exchange.responseHeaders.add("Content-Type", if (path.endsWith(".png")) "image/png" else "application/json")
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
                exchange.close()
            }
            start()
        }
        return this
    }

    private fun page(bytes: ByteArray, number: Int, size: Int?): ByteArray {
        val feed = JsonParser.parseString(String(bytes)) as? JsonObject ?: return bytes
        val items = (feed.get("data") as? JsonObject)?.get("items") as? JsonArray ?: return bytes
        val pagination = (feed.get("metadata") as? JsonObject)?.get("pagination") as? JsonObject
        val pageSize = size ?: pagination?.get("pageSize")?.asInt ?: items.size()
        feed.getAsJsonObject("data").add("items", JsonArray().apply { items.drop((number - 1) * pageSize).take(pageSize).forEach(::add) })
        pagination?.addProperty("page", number)
        pagination?.addProperty("pageSize", pageSize)
        return feed.toString().toByteArray()
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    companion object {
        /** The port of the LOCALHOST feed type (res/values/core.xml, api_type_localhost). */
        const val PORT = 18765
    }
}
