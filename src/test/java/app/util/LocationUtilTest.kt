/*
 * Checks LocationUtil against Robolectric's shadow LocationManager. isLocationEnabled is true when
 * either the GPS or the network provider is on. openLocationSettings starts the system page for
 * location source settings.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUtilTest {
    @Test
    fun eitherProviderCountsAndSettingsOpenOnTheLocationPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val locations = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With both providers off the check must fail; turning on only the network provider then
        // shows that one provider is enough.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertFalse(LocationUtil.isLocationEnabled(activity))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertTrue(LocationUtil.isLocationEnabled(activity))
        LocationUtil.openLocationSettings(activity)
        // The started intent is read back from the shadow activity and is never actually launched.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}
