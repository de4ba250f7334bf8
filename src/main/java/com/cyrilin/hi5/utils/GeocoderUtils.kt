package com.cyrilin.hi5.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/**
 * Reverse geocoding of a LatLng with android.location.Geocoder. The lookups block the calling
 * thread until the geocoder answers. They give "" when latLng is null, nothing is found or the
 * geocoder fails.
 */
class GeocoderUtils(context: Context) {

    private val geocoder = Geocoder(context, Locale.getDefault())

    fun getCountryFromLatLng(latLng: LatLng?): String = getAddress(latLng)?.countryName ?: ""

    fun getLocalityFromLatLng(latLng: LatLng?): String = getAddress(latLng)?.locality ?: ""

    @Suppress("DEPRECATION")
    private fun getAddress(latLng: LatLng?): Address? {
        if (latLng == null) return null
        return try {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }
}
