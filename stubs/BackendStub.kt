// Stand-in for the app's backend server, which can't be had here. A JDK HttpServer on loopback
// holds the data of stubs/data.json in memory and serves the endpoints of ApiService under /api/:
// accounts and passwords are checked, deletes and updates applied, uploads kept and served back.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class BackendStub(dataFile: File) {
    private val gson = Gson()
    // what the backend holds, open to the tests that run it in-process
    val data: MutableMap<String, MutableList<JsonObject>> =
        gson.fromJson(dataFile.readText(), object : TypeToken<MutableMap<String, MutableList<JsonObject>>>() {}.type)
    val uploads = mutableMapOf<String, ByteArray>()
    private var nextId = 1000
    private lateinit var server: HttpServer

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/"

    fun start(port: Int): BackendStub {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        return this
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes()
        val method = exchange.requestMethod
        if (path[0] == "uploads" && method == "GET") {
            val bytes = uploads[path.getOrNull(1)] ?: return send(exchange, 404, "not found".toByteArray(), "text/plain")
            return send(exchange, 200, bytes, "application/octet-stream")
        }
        if (path[0] != "api" || path.size < 2) return send(exchange, 404, "not found".toByteArray(), "text/plain")
        val json by lazy { if (body.isEmpty()) JsonObject() else gson.fromJson(String(body), JsonObject::class.java) }
        val answer: Any = when {
            method == "POST" && path[1] == "login" -> login(json)
            method == "POST" && path[1] == "signup" -> signup(json)
            method == "POST" && path[1] == "upload" -> upload(body, exchange.requestHeaders.getFirst("Host"))
            method == "GET" && path.size == 2 && path[1] != "users" && path[1] in data -> data.getValue(path[1])
            method == "POST" && path.size == 2 && path[1] == "products" -> addProduct(json)
            method == "PUT" && path.size == 3 -> update(path[1], path[2], json.text("title").trim())
            method == "DELETE" && path.size == 3 -> delete(path[1], path[2])
            else -> return send(exchange, 404, "not found".toByteArray(), "text/plain")
        }
        send(exchange, 200, gson.toJson(answer).toByteArray(), "application/json; charset=utf-8")
    }

    private fun login(json: JsonObject): JsonObject {
        val user = data.getValue("users").find { it.text("email") == json.text("email") }
        if (user == null || user.text("password") != json.text("password")) {
            return answer(false, "Sai email hoặc mật khẩu")
        }
        return answer(true, "Đăng nhập thành công").apply {
            addProperty("id", user.text("id"))
            addProperty("role", user.text("role"))
        }
    }

    private fun signup(json: JsonObject): JsonObject {
        val email = json.text("email")
        if (email.isBlank() || json.text("password").isBlank()) return answer(false, "Email và mật khẩu không được để trống")
        if (data.getValue("users").any { it.text("email") == email }) return answer(false, "Email đã được sử dụng")
        val id = (nextId++).toString()
        data.getValue("users").add(json.deepCopy().apply { addProperty("id", id) })
        return answer(true, "Đăng ký thành công").apply { addProperty("id", id) }
    }

    private fun upload(bytes: ByteArray, host: String): JsonObject {
        if (bytes.isEmpty()) return answer(false, "Ảnh trống")
        val name = "${nextId++}.img"
        uploads[name] = bytes
        return answer(true, "Đã tải ảnh lên").apply { addProperty("url", "http://$host/uploads/$name") }
    }

    private fun addProduct(json: JsonObject): JsonObject {
        if (json.text("name").isBlank()) return answer(false, "Tên sản phẩm không được để trống")
        val id = (nextId++).toString()
        data.getValue("products").add(json.deepCopy().apply { addProperty("id", id) })
        return answer(true, "Đã thêm sản phẩm").apply { addProperty("id", id) }
    }

    // Categories and ingredients are renamed; a blank or taken name is refused
    private fun update(collection: String, id: String, title: String): JsonObject {
        val items = data[collection] ?: return answer(false, "Không tìm thấy $id")
        val item = items.find { it.text(keyOf(collection)) == id } ?: return answer(false, "Không tìm thấy $id")
        if (title.isEmpty()) return answer(false, "Tên không được để trống")
        if (items.any { it !== item && it.text("title") == title }) return answer(false, "Tên đã tồn tại")
        item.addProperty("title", title)
        return answer(true, "Cập nhật thành công")
    }

    private fun delete(collection: String, id: String): JsonObject {
        val removed = data[collection]?.removeIf { it.text(keyOf(collection)) == id } ?: false
        return if (removed) answer(true, "Đã xóa") else answer(false, "Không tìm thấy $id")
    }

    // Categories are keyed by idc, everything else by id
    private fun keyOf(collection: String) = if (collection == "categories") "idc" else "id"

    private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun answer(success: Boolean, message: String) = JsonObject().apply {
        addProperty("success", success)
        addProperty("message", message)
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Serves on 127.0.0.1; arguments: port (8080) and data file (stubs/data.json). */
fun main(args: Array<String>) {
    val stub = BackendStub(File(args.getOrElse(1) { "stubs/data.json" })).start(args.getOrElse(0) { "8080" }.toInt())
    println("Backend stand-in at ${stub.baseUrl}")
}
