package db

import java.io.InputStream

/** A web resource response that a resource interceptor chain yields. */
class Response2(val statusCode: Int, val mimeType: String?, val encoding: String?, val data: InputStream?)
