package protocol

/** What the host app hands the watermark module: its switch and the share of screenshot events to send. */
class WatermarkProtocol(val config: Config?) {

    class Config(val enable: Boolean, val sampleRate: Float?)
}
