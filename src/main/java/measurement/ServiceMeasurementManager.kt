/*
 * Backs MeasurementManagerBase with the MeasurementManager returned by Context.getSystemService.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

internal class ServiceMeasurementManager(context: Context) :
    MeasurementManagerBase(
        context.getSystemService(MeasurementManager::class.java),
    )
