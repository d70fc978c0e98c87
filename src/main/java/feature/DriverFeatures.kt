package feature

/** The driver's features, as the server keeps them. */
class DriverFeatures {

    /** A change of the driver's features. */
    class Update {

        /** One feature's new value. */
        class Feature {
            var value: String? = null
        }
    }
}
