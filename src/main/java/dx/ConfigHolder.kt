package dx

import com.didichuxing.apollo.sdk.Apollo

/**
 * The remote config of the device tools (the JVMTI agent): whether they are on, and the ABIs they
 * are blocked on, listed comma-separated under the toggle's "blocked_abis" param.
 */
object ConfigHolder {

  private const val TOGGLE = "hhdriver_device_tools_config"

  @JvmStatic
  fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE, false).allow()

  @JvmStatic
  fun getBlockedAbis(): Collection<String> =
    Apollo.getToggle(TOGGLE, false).experiment.getString("blocked_abis", "")
      .split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
