// Stands in for the app's download host, which can't be had: an HTTP server (the JDK's) on this
// machine's loopback that serves the files of one folder, [folder]. GET `<base>/` answers the
// config list, `{"ver":1,"data":[{"file_name","type"}]}`, one entry per file of the folder (sorted by
// name, type numbered from 0); GET `<base>/<label>/<name>` answers the file `<name>` (the tips JSON
// is one of them), 404 when the folder has none. Nothing is served outside the base: other paths
// answer 404. Point config.AppConfig.downloadBaseUrl at [url].
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object StandInFileServer {
    /** The folder served; nothing is served while it is null. */
    @Volatile
    var folder: File? = null

    private val server by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/download/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    /**
     * The base address, "http://<loopback>:<port>/download", without a closing slash (the app adds its
     * own). The hidden label is empty, so file addresses hold "//": a first path segment keeps that
     * from reading as a host.
     */
    val url: String
        get() = "http://${server.address.hostString}:${server.address.port}/download"

    private fun answer(exchange: HttpExchange) {
        val root = folder
        val path = exchange.requestURI.path.removePrefix("/download")
        val name = path.trim('/').substringAfterLast('/')
        val file = root?.let { File(it, name) }
        when {
            root == null -> reply(exchange, 404, "no folder is served".toByteArray())
            path == "/" -> reply(exchange, 200, configList(root).toString().toByteArray())
            file == null || !file.isFile -> reply(exchange, 404, "no such file: $name".toByteArray())
            else -> reply(exchange, 200, file.readBytes())
        }
    }

    private fun configList(root: File): JsonObject {
        val data = JsonArray()
        root.listFiles { f -> f.isFile }.orEmpty().sortedBy { it.name }.forEachIndexed { i, f ->
            data.add(JsonObject().apply { addProperty("file_name", f.name); addProperty("type", i) })
        }
        return JsonObject().apply { addProperty("ver", 1); add("data", data) }
    }

    private fun reply(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
