package feature

import com.google.gson.Gson

/** The JSON parser that feature configs share. */
object JsonParser {

  @JvmField
  val instance = Gson()
}
