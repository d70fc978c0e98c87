package yk

import java.io.Serializable

/** A city to choose, with its address. */
class CityItem(val address: Address?) {

    /** A city's address: its name. */
    class Address(val name: String?) : Serializable
}
