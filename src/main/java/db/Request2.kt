package db

/** A web resource request as a resource interceptor chain passes it on. */
class Request2(val url: String, val method: String = "GET", val headers: Map<String, String> = emptyMap())
