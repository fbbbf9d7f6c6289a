// Stand-in (stub) for the Method Financial API server, used by the tests and the example.
// It is NOT the real service: it keeps records in memory and answers every path generically.
package com.lorlevik.api.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MethodStubServer(private val port: Int = 0) {
    private class ApiError(val status: Int, val type: String, override val message: String) : Exception(message)

    private val mapper = jacksonObjectMapper()
    private val random = SecureRandom()
    private val records = LinkedHashMap<String, ObjectNode>() // record path -> record, in creation order
    private val singletons = HashMap<String, ObjectNode>()   // collection path -> singleton record
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    fun start(): MethodStubServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val pool = Executors.newFixedThreadPool(4)
        http.executor = pool
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        executor = pool
        return this
    }

    fun port(): Int = server?.address?.port ?: error("server not started")

    fun baseUrl(): String = "http://127.0.0.1:${port()}"

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to mapper.createObjectNode().put("success", true).also {
                it.set<JsonNode>("data", route(exchange))
                it.putNull("message")
            }
        } catch (e: ApiError) {
            val error = mapper.createObjectNode().put("type", e.type).put("message", e.message)
            e.status to mapper.createObjectNode().put("success", false).also {
                it.putObject("data").set<JsonNode>("error", error)
                it.put("message", e.message)
            }
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): JsonNode {
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        // Any non-blank bearer key passes this check, whereas the Method API accepts only keys it
        // has issued.
        if (!auth.startsWith("Bearer ") || auth.removePrefix("Bearer ").isBlank()) {
            throw ApiError(401, "INVALID_AUTHORIZATION", "Missing or invalid Authorization bearer key")
        }
        val segments = exchange.requestURI.rawPath.split("/").filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            .let { if (it.firstOrNull() == "simulate") it.drop(1) else it } // a simulate call acts on the real records
        val path = "/" + segments.joinToString("/")
        val method = exchange.requestMethod.uppercase()
        val body = if (method in setOf("POST", "PUT", "PATCH")) parseBody(exchange) else null
        val isRecord = segments.isNotEmpty() && isId(segments, segments.lastIndex)
        synchronized(records) {
            for (i in segments.indices) {
                val prefix = "/" + segments.take(i + 1).joinToString("/")
                if (isId(segments, i) && prefix !in records) throw notFound(prefix)
            }
            val now = Instant.now().toString()
            return when {
                method == "GET" && isRecord -> records.getValue(path)
                method == "GET" -> singletons[path] ?: mapper.createArrayNode().addAll(children(path))
                method == "DELETE" && isRecord -> {
                    records.keys.removeIf { it.startsWith("$path/") }
                    singletons.keys.removeIf { it.startsWith("$path/") }
                    records.remove(path)!!
                }
                method == "DELETE" -> singletons.remove(path) ?: run {
                    // a singleton-like collection (POST to create, DELETE to end): removes what it holds
                    val removed = children(path).ifEmpty { throw notFound(path) }
                    records.keys.removeIf { it.startsWith("$path/") }
                    mapper.createArrayNode().addAll(removed)
                }
                body == null -> throw ApiError(405, "METHOD_NOT_ALLOWED", "Method $method is not allowed")
                isRecord -> records.getValue(path).setAll<ObjectNode>(body).put("updated_at", now)
                // Any collection path accepts a POST here and stores whatever JSON object arrives,
                // whereas the Method API serves only its defined endpoints.
                method == "POST" -> {
                    val id = newId(segments.lastOrNull().orEmpty())
                    val record = mapper.createObjectNode().setAll<ObjectNode>(body)
                        .put("id", id).put("created_at", now).put("updated_at", now)
                    records[if (path == "/") "/$id" else "$path/$id"] = record
                    record
                }
                else -> singletons.getOrPut(path) {
                    mapper.createObjectNode().put("id", newId(segments.lastOrNull().orEmpty())).put("created_at", now)
                }.setAll<ObjectNode>(body).put("updated_at", now)
            }
        }
    }

    /** A segment is a record id when it has the id format and follows a collection (non-id) segment. */
    private fun isId(segments: List<String>, i: Int): Boolean =
        i > 0 && ID_PATTERN.matches(segments[i]) && !isId(segments, i - 1)

    private fun children(path: String): List<ObjectNode> {
        val base = if (path == "/") "/" else "$path/"
        return records.filterKeys { it.startsWith(base) && '/' !in it.substring(base.length) }.values.toList()
    }

    private fun parseBody(exchange: HttpExchange): ObjectNode {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val node = try {
            if (text.isBlank()) mapper.createObjectNode() else mapper.readTree(text)
        } catch (e: Exception) {
            null
        }
        if (node !is ObjectNode) {
            throw ApiError(400, "INVALID_REQUEST", "Request body must be a JSON object")
        }
        return node
    }

    private fun newId(segment: String): String {
        val prefix = segment.lowercase().filter { it in 'a'..'z' }.take(3).padEnd(2, 'x')
        return prefix + "_" + (1..11).map { ALPHANUMERICS[random.nextInt(ALPHANUMERICS.length)] }.joinToString("") + random.nextInt(10)
    }

    private fun notFound(path: String) = ApiError(404, "RESOURCE_NOT_FOUND", "No record found at $path")

    private companion object {
        val ID_PATTERN = Regex("^[a-z]{2,5}_(?=[A-Za-z]*[0-9])[A-Za-z0-9]+$") // ids hold a digit; path words do not
        const val ALPHANUMERICS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("METHOD_STUB_PORT")?.toIntOrNull() ?: 4010
    val server = MethodStubServer(port).start()
    println("Method API stub listening on ${server.baseUrl()}")
    Thread.currentThread().join()
}
