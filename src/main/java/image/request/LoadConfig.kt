package image.request

/** Options an image loader applies to its loads. */
class LoadConfig
