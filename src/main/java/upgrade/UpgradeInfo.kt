package upgrade

/** An upgrade that the app already knows of and hands to the upgrade check (UpgradeConfig2.getUpgradeInfo). */
open class UpgradeInfo
