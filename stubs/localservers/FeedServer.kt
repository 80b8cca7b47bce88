// Stand-in for the feed server (country detection, app configuration, screens, navigation, promoted
// content): the files of a feed folder served by their path on 127.0.0.1, where the LOCALHOST feed
// type points. The query is not read; a path with no file answers 404. Images may be absent.
package localservers

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class FeedServer(private val folder: File, private val port: Int = PORT) {

    private var server: HttpServer? = null

    /** The paths asked for, in order, with the status of each answer. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): FeedServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val file = File(folder, path.trimStart('/')).takeIf { it.isFile && it.canonicalPath.startsWith(folder.canonicalPath) }
                val body = file?.readBytes()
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

    fun stop() {
        server?.stop(0)
        server = null
    }

    companion object {
        /** The port of the LOCALHOST feed type (res/values/core.xml, api_type_localhost). */
        const val PORT = 18765
    }
}
