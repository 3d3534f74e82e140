/*
 * Backs MeasurementManagerBase with the MeasurementManager returned by the static
 * MeasurementManager.get.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

internal class StaticMeasurementManager(context: Context) :
    MeasurementManagerBase(
        MeasurementManager.get(context),
    )
