/*
 * Shows a city's address name in a list row and, on tap, returns that address as the hosting
 * activity's OK result, then finishes the activity.
 */
package al

import android.app.Activity
import android.content.Intent
import android.view.View
import gk.CityItemBinding
import yk.CityItem

class CityItemViewHolder(private val binding: CityItemBinding) : BaseItemHolder(binding.root) {

    override fun bind(
        itemData: Item?,
        position: Int
    ) {
        val cityItem = itemData?.data as? CityItem
        binding.cityName.text = cityItem?.address?.name

        binding.root.setOnClickListener {
            returnCityResult(cityItem, it)
        }
    }

    private fun returnCityResult(cityItem: CityItem?, view: View) {
        // If the row's context is not an Activity, a tap sets no result and finishes nothing.
        val activity = binding.root.context as? Activity
        activity?.let {
            val resultIntent = Intent().apply {
                putExtra("result_city_data", cityItem?.address)
            }
            it.setResult(Activity.RESULT_OK, resultIntent)
            it.finish()
        }
    }
}
